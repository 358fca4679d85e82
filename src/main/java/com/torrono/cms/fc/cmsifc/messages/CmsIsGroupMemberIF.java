/*
 * Declares the trustee and group SID getters and the membership result accessors.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface 
   CmsIsGroupMemberIF 
{
int getArgTrusteeSID();
int getArgGroupSID();
boolean getResIsGroupMember();
void setResIsGroupMember( boolean _Source );
}
