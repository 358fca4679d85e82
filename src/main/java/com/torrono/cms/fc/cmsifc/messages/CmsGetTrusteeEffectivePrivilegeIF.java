package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * CmsGetTrusteeEffectivePrivilege Interface
 *
 * Get a list of effective privileges for a trustee. Args: Resolved Library Name; TrusteeSID of the trustee. */
public interface CmsGetTrusteeEffectivePrivilegeIF {

  // Argument Properties
  int getArgTrusteeSID();

  // Result Properties
  ListProperty getResPrivileges();

  /**
   * Replaces the list that getResPrivileges returns.
   */
  void setResPrivileges( ListProperty ResPrivileges_ );
}
