/*
 * Read-only view of the version destruction time request: the version SID, the destruction time,
 * and the audit and notification record lists.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

public interface CmsSetVersionDestructionTimeIF
{
    public abstract int getArgVersionSID();

    public abstract TimeProperty getArgDestructionTime();

    public abstract ListProperty getArgAuditRecords();

    public abstract ListProperty getArgNotificationRecords();
}
