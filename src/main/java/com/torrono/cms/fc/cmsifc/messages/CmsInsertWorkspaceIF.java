/*
 * Declares what CmsInsertWorkspace implements: getters for the parent workspace, workspace record,
 * and audit and notification lists, and read-write access to the field-error list and new SID.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;

public interface 
   CmsInsertWorkspaceIF 
{
IntProperty getArgParentWorkspace();
WKSWorkspace getArgWKSRecord();
ListProperty getResFieldErrorList();
void setResFieldErrorList( ListProperty _Source );
int getResWorkspaceSID();
void setResWorkspaceSID( int _Source );
ListProperty getArgAuditRecords();
ListProperty getArgNotificationRecords();
}
