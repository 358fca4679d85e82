package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * <p>Title: CmsInsertMultipleRecordsIF</p>
 * <p>Description: InsertMultipleRecords
 */
 public interface CmsInsertMultipleRecordsIF {
  /** Get the argument ArgTableSID.
   */
  public long getArgTableSID();

  /** Get the argument ArgRecords.
   */
  public ListProperty getArgRecords();
  /** Get the result ResFieldErrorList.
   */
  public ListProperty getResFieldErrorList();

  /** Set the result ResFieldErrorList.
   */
  public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}
