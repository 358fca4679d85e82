package com.torrono.cms.fc.cmsifc.messages;

/**
 * method interface for class CmsAddWorkspaceToDre
 */
public interface CmsAddWorkspaceToDreIF
{
  /**
   * Both SIDs are returned as int, read from IntProperty entries in the argument list.
   */
  public int getArgWorkspaceSID ();

  public int getArgIDXDreRecordSID ();

}
