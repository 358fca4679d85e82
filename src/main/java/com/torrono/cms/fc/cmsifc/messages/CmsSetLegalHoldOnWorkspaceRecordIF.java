/*
 * Read-only view of the workspace legal hold request: the legal hold SID, the set flag, and the
 * audit and notification lists.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsSetLegalHoldOnWorkspaceRecordIF
{
    public abstract int getArgLegalHoldSID();

    public abstract boolean getArgSet();

    public abstract ListProperty getArgAuditRecords();

    public abstract ListProperty getArgNotificationRecords();
}
