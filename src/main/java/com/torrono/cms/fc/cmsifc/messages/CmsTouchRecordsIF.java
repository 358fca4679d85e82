package com.torrono.cms.fc.cmsifc.messages;

/**
 Class: CmsTouchRecords
 Name: Touch Table Records
 Comments: This message touches the records in the requested table
 which match the supplied condition and returns the number of rows touched.
 */

public interface CmsTouchRecordsIF {
   // argument accessors
   public long getArgTableSID();

   public String getArgCondition();

   // result accessors
   public int getResRowCount();

   /**
    * The row count is the only result; this message carries no field error list.
    */
   public void setResRowCount(int ResRowCount_);
}
