package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * <p>Title: CmsInsertRecordIF</p>
 * <p>Description: InsertRecord
 */
 public interface CmsInsertRecordIF {
  /** Get the argument ArgTableSID.
   */
  public long getArgTableSID();

  /** Get the argument ArgRecord.
   */
  public MapProperty getArgRecord();
  /** Get the result ResFieldErrorList.
   */
  public ListProperty getResFieldErrorList();

  /** Set the result ResFieldErrorList.
   */
  public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}
