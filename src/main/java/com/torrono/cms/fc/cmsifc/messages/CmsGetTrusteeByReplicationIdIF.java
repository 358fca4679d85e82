package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * CmsGetTrusteeByReplicationId Interface Get a set of properties of a specific trustee given the replication id and column list.
 * Args: Resolved Library Name; Replication ID of the trustee; Column Descriptor listing columns of DITTrustee that the caller needs;
 * Workspace SID. */
public interface CmsGetTrusteeByReplicationIdIF {

  // Argument Properties
  CiString getArgReplicationID();
  ListProperty getArgColumns();

  // Result Properties
  DITTrustee getResTrustee();

  /**
   * Replaces the trustee that getResTrustee returns. The workspace SID is declared below as an
   * argument because this message stores it in its own argument map.
   */
  void setResTrustee( DITTrustee ResTrustee_ );

  // Argument Properties
  int getArgWorkspaceSID();
}
