package com.torrono.cms.t2.jom.impl;

/**
 * This class maps the T2 builtin type names to IDs.
 */
class typeIDs {
  /**
   * Holds constants only, so it is never instantiated.
   */
  private typeIDs(){}

  static final Integer docTypeID = new Integer(1);
  static final Integer contentTypeID = new Integer(2);
  static final Integer workspaceTypeID = new Integer(3);
  static final Integer versionTypeID = new Integer(4);
  static final Integer facilityTypeID = new Integer(5);
  static final Integer catalogTypeID = new Integer(6);
  /**
   * No constant here uses 7.
   */
  static final Integer attachmentTypeID = new Integer(8);
}
