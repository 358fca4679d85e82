package com.torrono.cms.fc.cmsifc.messages;

/**
 * Getters only. The trustee SID is an int, while the privilege and target SIDs are long.
 */
public interface CmsRevokePrivilegeIF 
{
  /**
   * Get ArgPrivilegeSID.
   */
  long getArgPrivilegeSID();
  /**
   * Get ArgTargetObjectSID.
   */
  long getArgTargetObjectSID();
  /**
   * Get ArgTrusteeSID.
   */
  int getArgTrusteeSID();
}
