package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Argument getters only. This message has no result slots, so nothing here can be set.
 */
public interface CmsRopDeleteChildIF 
{
  /**
   * Get ArgParentSID.
   */
  int getArgParentSID();
  /**
   * Get ArgRelationshipTypeSID.
   */
  long getArgRelationshipTypeSID();
  /**
   * Get ArgChildSID.
   */
  int getArgChildSID();
  /**
   * Get ArgAuditRecords.
   */
  ListProperty getArgAuditRecords();
  /**
   * Get ArgNotificationRecords.
   */
  ListProperty getArgNotificationRecords();
}
