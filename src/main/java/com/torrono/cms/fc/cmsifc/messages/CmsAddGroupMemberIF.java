package com.torrono.cms.fc.cmsifc.messages;

/**
 * method interface for class CmsAddGroupMember
 */
public interface CmsAddGroupMemberIF
{
  /**
   * Throws ClassCastException if the key holds a property other than IntProperty.
   */
  public int getArgGroupSID ();

  public int getArgTrusteeSID ();

}
