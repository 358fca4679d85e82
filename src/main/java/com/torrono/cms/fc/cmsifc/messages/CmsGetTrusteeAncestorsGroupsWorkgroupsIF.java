package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * CmsGetTrusteeAncestorsGroupsWorkgroups Interface Return a list of SIDs of all the ancestor Groups and Workgroups a trustee is a
 * member of. Args: Resolved Library Name; Workspace SID; TrusteeSID of the trustee. */
public interface CmsGetTrusteeAncestorsGroupsWorkgroupsIF {

  // Argument Properties
  int getArgTrusteeSID();

  // Result Properties
  ListProperty getResAncestorsGroupsWorkgroups();

  /**
   * Replaces the list that getResAncestorsGroupsWorkgroups returns. The workspace SID has no
   * getter on this interface.
   */
  void setResAncestorsGroupsWorkgroups( ListProperty ResAncestorsGroupsWorkgroups_ );
}
