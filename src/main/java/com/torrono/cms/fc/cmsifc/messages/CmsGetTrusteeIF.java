package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * CmsGetTrustee Interface Get a set of properties of a specific trustee. Args: Resolved Library Name; TrusteeSID of the trustee to
 * get the properties; Column Descriptor listing columns of DITTrustee that the caller needs. */
public interface CmsGetTrusteeIF {

  // Argument Properties
  int getArgTrusteeSID();
  ListProperty getArgColumns();

  // Result Properties
  DITTrustee getResTrustee();

  /**
   * Replaces the DITTrustee created by the constructor, which getResTrustee otherwise returns.
   */
  void setResTrustee( DITTrustee ResTrustee_ );
}
