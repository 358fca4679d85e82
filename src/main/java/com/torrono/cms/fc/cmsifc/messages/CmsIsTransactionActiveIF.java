/*
 * Declares read and write access to the active flag and the nesting level.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface 
   CmsIsTransactionActiveIF 
{
boolean getResTransactionActive();
void setResTransactionActive( boolean _Source );
int getResEffectiveLevel();
void setResEffectiveLevel( int _Source );
}
