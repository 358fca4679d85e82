package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.properties.ListProperty;

/**
 Class: CmsTrashObject
 Name: Trash Object
 Comments: This message trashes the provided object using the provided trash record.
 A trash record SID is returned as the result.
 NB: This message contains both a ListProperty of Audit Records and
 a ListProperty of Notification Records.
 */

public interface CmsTrashObjectIF {
   // argument accessors
   public int getArgObjectSID();

   public long getArgObjectTableSID();

   /**
    * The trash record is returned as the same object the constructor stored.
    */
   public TMGTrashRecord getArgTrashRecord();

   // result accessors
   public ListProperty getResFieldErrorList();

   public void setResFieldErrorList(ListProperty ResFieldErrorList_);

   /**
    * The only scalar result, set after construction through setResTrashRecordSID.
    */
   public int getResTrashRecordSID();

   public void setResTrashRecordSID(int ResTrashRecordSID_);

   /**
    * Audit and notification lists are arguments with getters only, like the other arguments.
    */
   public ListProperty getArgAuditRecords();

   public ListProperty getArgNotificationRecords();

}
