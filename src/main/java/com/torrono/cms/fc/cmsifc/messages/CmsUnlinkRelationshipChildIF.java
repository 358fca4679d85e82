/*
 * Read access to the unlink message's arguments: a long relationship-type SID, int parent and
 * child record SIDs, and the audit and notification lists.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsUnlinkRelationshipChildIF
{

    public long getArgRelationshipTypeSID();

    public int getArgParentRecordSID();

    public int getArgChildRecordSID();

    public ListProperty getArgAuditRecords();

    public ListProperty getArgNotificationRecords();
}
