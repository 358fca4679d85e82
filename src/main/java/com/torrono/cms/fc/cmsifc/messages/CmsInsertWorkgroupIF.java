/*
 * Declares the argument getters and result accessors of the insert-workgroup message, which
 * CmsInsertWorkgroup implements over its property containers.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;

public interface 
   CmsInsertWorkgroupIF 
{
DITTrustee getArgWorkgroup();
int getArgWorkspaceSID();
ListProperty getResFieldErrorList();
void setResFieldErrorList( ListProperty _Source );
int getResWorkgroupSID();
void setResWorkgroupSID( int _Source );
}
