package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * InsertMultipleRecords
 */

public class CmsInsertMultipleRecords extends CmsMessage implements CmsInsertMultipleRecordsIF
{

  /**
   * Only two argument slots, 0 and 1. The sole result is the field error list at 1000; this
   * message returns no new SID.
   */
  protected static final Long    ArgTableSID  = Property.CLong[0];
  protected static final Long    ArgRecords  = Property.CLong[1];
  protected static final Long    ResFieldErrorList  = Property.CLong[1000];

  protected static final int   intMessageVersion = 1;

  /** Constructor for IIFC.
   */
  public CmsInsertMultipleRecords() {
    // Code cidCmsInsertMultipleRecords and this version must match the argument constructor. The empty defaults keep the
    // getter casts valid.
    super(cidCmsInsertMultipleRecords,
        true,
        0,
        intMessageVersion);
    setName("CmsInsertMultipleRecords");

    m_Argument.insert(ArgTableSID, new LongProperty());
    m_Argument.insert(ArgRecords, new ListProperty());

    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  /** Constructor.
   * @param ArgLibraryName_               (CiString) Name of repository to use.
   * @param ArgTableSID_                  (long) SID of table to update.
   * @param ArgRecords_                   (ListProperty) List of records to insert.
   */

  public CmsInsertMultipleRecords (CiString     ArgLibraryName_,
      long ArgTableSID_,
      ListProperty     ArgRecords_) {

    super(cidCmsInsertMultipleRecords,
        ArgLibraryName_,
        null,
        true,
        0,
        intMessageVersion);
    setName("CmsInsertMultipleRecords");

    // The table SID is wrapped as a LongProperty; the records list is inserted as passed.
    m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
    m_Argument.insert(ArgRecords, ArgRecords_);

    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  public long getArgTableSID() {
    return ((LongProperty)m_Argument.get(ArgTableSID)).getData();
  }

  public ListProperty getArgRecords() {
    return ((ListProperty)m_Argument.get(ArgRecords));
  }
  public ListProperty getResFieldErrorList() {
    return ((ListProperty)m_Result.get(ResFieldErrorList));
  }

  public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
    // The existing list is removed first so insert always finds the key free.
    m_Result.remove(ResFieldErrorList);
    m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
  }
}
