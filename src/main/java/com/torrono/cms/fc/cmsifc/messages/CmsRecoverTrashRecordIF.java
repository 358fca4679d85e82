/*
 * Getters for the trash-record SID, the parent SID, the long relationship type SID, and the audit
 * and notification record lists.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsRecoverTrashRecordIF
{
   public int getArgTrashRecordSID();
   public int getArgParentSID();
   public long getArgRelationshipTypeSID();
   public ListProperty getArgAuditRecords();
   public ListProperty getArgNotificationRecords();

}
