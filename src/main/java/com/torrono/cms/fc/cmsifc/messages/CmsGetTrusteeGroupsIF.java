package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * CmsGetTrusteeGroups Interface Return a list of properties of a trustee's groups. Args: Resolved Library Name; Trustee SID of
 * trustee; Column Descriptor, listing columns of DITTrustee. Order Descriptor, listing columns of DITTrustee. Rows to skip, rows to
 * return. Return Values: Overflow flag; Resulting list of groups */
public interface CmsGetTrusteeGroupsIF {

  // Argument Properties
  int getArgTrusteeSID();
  ListProperty getArgColumns();
  ListProperty getArgOrder();
  int getArgRowsToSkip();
  /**
   * These return the values the constructor stored, unchecked.
   */
  int getArgRowsToReturn();

  // Result Properties
  boolean getResOverflow();

  /**
   * Takes a plain boolean. The implementation wraps it in a new BooleanProperty.
   */
  void setResOverflow( boolean ResOverflow_ );

  ListProperty getResGroups();

  /**
   * Replaces the list that getResGroups returns.
   */
  void setResGroups( ListProperty ResGroups_ );
}
