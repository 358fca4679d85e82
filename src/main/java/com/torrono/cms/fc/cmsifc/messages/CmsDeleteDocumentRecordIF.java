/*
 * Exposes CmsDeleteDocumentRecord's document number and its audit and notification record lists.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsDeleteDocumentRecordIF {
   int getArgDocumentNumber();
   ListProperty getArgAuditRecords();
   ListProperty getArgNotificationRecords();
}
