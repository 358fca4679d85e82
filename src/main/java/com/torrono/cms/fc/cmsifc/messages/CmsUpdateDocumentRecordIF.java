/*
 * Declares a document record update message's argument getters (document number, record and
 * security policy deltas, usage state, audit and notification lists, two RM strings) and its two
 * result slots.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateDocumentRecordIF {

  public int getArgDocumentNumber();

  public MapProperty getArgRecordDelta();

  public int getArgSecurityUsageState();

  public MapProperty getArgSecurityPolicyDelta();

  public ListProperty getResFieldErrorList();

  public void setResFieldErrorList(ListProperty ResFieldErrorList_);

  public int getResSecurityPolicySID();

  /**
   * Replaces the security policy SID result with the given int.
   */
  public void setResSecurityPolicySID(int ResSecurityPolicySID_);

  public ListProperty getArgAuditRecords();

  public ListProperty getArgNotificationRecords();

  public String getArgRMLocation();

  public String getArgRMApplication();

}
