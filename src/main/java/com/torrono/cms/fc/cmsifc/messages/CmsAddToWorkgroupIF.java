package com.torrono.cms.fc.cmsifc.messages;

/**
 * method interface for class CmsAddToWorkgroup
 */
public interface CmsAddToWorkgroupIF
{
  /**
   * Both getters cast the stored property to IntProperty and return its int data.
   */
  public int getArgWorkgroupSID ();

  public int getArgTrusteeSID ();

}
