/*
 * Getters for a trash-record SID and for the audit and notification record lists.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsPurgeTrashRecordIF
{
   public int getArgTrashRecordSID();
   public ListProperty getArgAuditRecords();
   public ListProperty getArgNotificationRecords();

}
