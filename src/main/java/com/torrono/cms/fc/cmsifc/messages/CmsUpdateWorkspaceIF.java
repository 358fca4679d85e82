/*
 * Declares the workspace update accessors: read-only argument getters, plus a getter and setter
 * for the result field-error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateWorkspaceIF
{
    public int getArgWorkspaceSID();
    public MapProperty getArgRecordDelta();
    public ListProperty getResFieldErrorList();
    public void setResFieldErrorList( ListProperty ResFieldErrorList_ );
    public ListProperty getArgAuditRecords();
    public ListProperty getArgNotificationRecords();
    public String getArgRMLocation();
    public String getArgRMApplication();
}
