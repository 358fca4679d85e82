package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * CmsGetTrusteeEffectiveWorkspacePrivileges Interface Get the effective privileges of a given trustee given a workspace. Args:
 * Resolved Library Name; Workspace SID; TrusteeSID of the trustee. */
public interface CmsGetTrusteeEffectiveWorkspacePrivilegesIF {

  // Argument Properties
  int getArgTrusteeSID();

  // Result Properties
  ListProperty getResPrivileges();

  /**
   * Replaces the privilege list. The workspace SID is held by CmsMessage and has no getter here.
   */
  void setResPrivileges( ListProperty ResPrivileges_ );
}
