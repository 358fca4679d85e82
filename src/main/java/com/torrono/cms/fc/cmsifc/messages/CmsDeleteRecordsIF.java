/*
 * Exposes the table SID and condition arguments and a settable row-count result.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsDeleteRecordsIF {
   long getArgTableSID();
   String getArgCondition();
   int getResRowCount();
   void setResRowCount(int ResRowCount_);
}
