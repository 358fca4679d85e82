/*
 * Read-only view of the document destruction time request: the document SID, the destruction time,
 * and the audit and notification record lists.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

public interface CmsSetDocumentDestructionTimeIF
{
    public abstract int getArgDocumentSID();

    public abstract TimeProperty getArgDestructionTime();

    public abstract ListProperty getArgAuditRecords();

    public abstract ListProperty getArgNotificationRecords();
}
