/*
 * Exposes the master library, table SID and record SID arguments, plus a settable actual-action
 * result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;

public interface CmsDeleteReplicatedMetadataIF {
   CiString getArgMasterLibrary();
   long getArgTableSID();
   int getArgMetadataRecordSID();
   int getResActualAction();
   void setResActualAction(int ResActualAction_);
}
