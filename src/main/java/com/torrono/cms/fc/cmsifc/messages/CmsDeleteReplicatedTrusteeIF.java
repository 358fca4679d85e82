/*
 * Exposes CmsDeleteReplicatedTrustee's master library and ArgReplicationID arguments, plus a
 * settable actual-action result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;

public interface CmsDeleteReplicatedTrusteeIF {
   CiString getArgMasterLibrary();
   CiString getArgReplicationID();
   int getResActualAction();
   void setResActualAction(int ResActualAction_);
}
