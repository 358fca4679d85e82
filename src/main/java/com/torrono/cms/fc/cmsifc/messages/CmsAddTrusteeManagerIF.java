package com.torrono.cms.fc.cmsifc.messages;

/**
 * method interface for class CmsAddTrusteeManager
 */
public interface CmsAddTrusteeManagerIF
{
  /**
   * Returns the manager's SID; getArgManagedTrusteeSID returns the other side.
   */
  public int getArgManagerTrusteeSID ();

  public int getArgManagedTrusteeSID ();

}
