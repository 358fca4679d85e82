package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Arguments are read-only through this interface. Only the error list, the content record SID and
 * the security policy SID can be set.
 */
public interface CmsRopInsertChildContentIF 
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
   * Get ArgTableSID.
   */
  long getArgTableSID();
  /**
   * Get ArgCONRecord.
   */
  MapProperty getArgCONRecord();
  /**
   * Get ArgSecurityUsageState.
   */
  int getArgSecurityUsageState();
  /**
   * Get ArgSecurityPolicy.
   */
  ACLSecurityPolicy getArgSecurityPolicy();
  /**
   * Get ArgInheritSecurity.
   */
  boolean getArgInheritSecurity();
  /**
   * Get ResFieldErrorList.
   */
  ListProperty getResFieldErrorList();
  /**
   * Set ResFieldErrorList.
   */
  void setResFieldErrorList(ListProperty ResFieldErrorList_);
  /**
   * Get ResContentRecordSID.
   */
  int getResContentRecordSID();
  /**
   * Set ResContentRecordSID.
   */
  void setResContentRecordSID(int ResContentRecordSID_);
  /**
   * Get ResSecurityPolicySID.
   */
  int getResSecurityPolicySID();
  /**
   * Set ResSecurityPolicySID.
   */
  void setResSecurityPolicySID(int ResSecurityPolicySID_);
}
