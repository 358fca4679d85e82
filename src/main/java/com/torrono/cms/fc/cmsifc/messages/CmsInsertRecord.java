package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * InsertRecord
 */

public class CmsInsertRecord extends CmsMessage implements CmsInsertRecordIF
{

  /**
   * Argument slots 0 and 1, plus the field error list at result slot 1000. Unlike the metadata
   * inserts, there is no SID result.
   */
  protected static final Long    ArgTableSID  = Property.CLong[0];
  protected static final Long    ArgRecord  = Property.CLong[1];
  protected static final Long    ResFieldErrorList  = Property.CLong[1000];

  protected static final int   intMessageVersion = 1;

  /** Constructor for IIFC.
   */
  public CmsInsertRecord() {
    // Code cidCmsInsertRecord and this version are shared with the argument constructor. Defaults exist so each
    // getter's cast finds its entry.
    super(cidCmsInsertRecord,
        true,
        0,
        intMessageVersion);
    setName("CmsInsertRecord");

    m_Argument.insert(ArgTableSID, new LongProperty());
    m_Argument.insert(ArgRecord, new MapProperty());

    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  /** Constructor.
   * @param ArgLibraryName_               (CiString) Name of repository to use.
   * @param ArgTableSID_                  (long) SID of table to update
   * @param ArgRecord_                    (Map) Delta array with record to insert
   */

  public CmsInsertRecord (CiString     ArgLibraryName_,
      long ArgTableSID_,
      MapProperty     ArgRecord_) {

    super(cidCmsInsertRecord,
        ArgLibraryName_,
        null,
        true,
        0,
        intMessageVersion);
    setName("CmsInsertRecord");

    // The long table SID becomes a LongProperty, which getArgTableSID unwraps again.
    m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
    m_Argument.insert(ArgRecord, ArgRecord_);

    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  public long getArgTableSID() {
    return ((LongProperty)m_Argument.get(ArgTableSID)).getData();
  }

  public MapProperty getArgRecord() {
    return ((MapProperty)m_Argument.get(ArgRecord));
  }
  public ListProperty getResFieldErrorList() {
    return ((ListProperty)m_Result.get(ResFieldErrorList));
  }

  public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
    // The old list is removed first so insert never meets an occupied key.
    m_Result.remove(ResFieldErrorList);
    m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
  }
}
