/*
 * Declares getters for both trustee SIDs and the parents flag, and the managed-result accessors.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface 
   CmsIsTrusteeManagerOfIF 
{
int getArgManagerTrusteeSID();
int getArgManagedTrusteeSID();
boolean getResIsManaged();
void setResIsManaged( boolean _Source );
boolean getArgApplyToParents();
}
