package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * <p>Description: Inserts a metadata relationship record.</p>
 */

public class CmsInsertMetadataRelationshipRecord extends CmsMessage implements CmsInsertMetadataRelationshipRecordIF
{

  /**
   * Same slot layout as CmsInsertMetadataRecord: arguments at 0 to 2, results at 1000 and 1001.
   * Only the message code cidCmsInsertMetadataRelationshipRecord and the record key name differ.
   */
  protected static final Long    ArgWorkspaceSIDProp  = Property.CLong[0];
  protected static final Long    ArgTableSID  = Property.CLong[1];
  protected static final Long    ArgMDARelRecord  = Property.CLong[2];
  protected static final Long    ResFieldErrorList  = Property.CLong[1000];
  protected static final Long    ResMetadataRelationshipRecordSID  = Property.CLong[1001];

  protected static final int   intMessageVersion = 1;

  /** Constructor for IIFC.
   */
  public CmsInsertMetadataRelationshipRecord() {
    // Both constructors must pass code cidCmsInsertMetadataRelationshipRecord and this version. Defaults are inserted so every
    // getter's cast finds an entry of the right type.
    super(cidCmsInsertMetadataRelationshipRecord,
        true,
        0,
        intMessageVersion);
    setName("CmsInsertMetadataRelationshipRecord");

    m_Argument.insert(ArgWorkspaceSIDProp, new IntProperty());
    m_Argument.insert(ArgTableSID, new LongProperty());
    m_Argument.insert(ArgMDARelRecord, new MapProperty());

    m_Result.insert(ResFieldErrorList, new ListProperty());
    m_Result.insert(ResMetadataRelationshipRecordSID, new IntProperty());
  }

  /** Constructor.
   * @param ArgLibraryName_               (CiString) Name of repository to use.
   * @param ArgWorkspaceSIDProp_          (IntProperty) Workspace to use
   * @param ArgTableSID_                  (long) SID of table to insert into
   * @param ArgMDARelRecord_                 (Map) Delta array with Metadata Relationship Record
   */

  public CmsInsertMetadataRelationshipRecord (CiString     ArgLibraryName_,
      IntProperty  ArgWorkspaceSIDProp_,
      long ArgTableSID_,
      MapProperty     ArgMDARelRecord_) {

    // The base class gets null for the workspace. The caller's IntProperty is stored as argument
    // slot 0 instead.
    super(cidCmsInsertMetadataRelationshipRecord,
        ArgLibraryName_,
        null,
        true,
        0,
        intMessageVersion);
    setName("CmsInsertMetadataRelationshipRecord");

    m_Argument.insert(ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
    // The long table SID is wrapped in a LongProperty. getArgTableSID unwraps it again with
    // getData.
    m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
    m_Argument.insert(ArgMDARelRecord, ArgMDARelRecord_);

    m_Result.insert(ResFieldErrorList, new ListProperty());
    m_Result.insert(ResMetadataRelationshipRecordSID, new IntProperty());
  }

  public IntProperty getArgWorkspaceSIDProp() {
    return ((IntProperty)m_Argument.get(ArgWorkspaceSIDProp));
  }
  public long getArgTableSID() {
    return ((LongProperty)m_Argument.get(ArgTableSID)).getData();
  }

  public MapProperty getArgMDARelRecord() {
    return ((MapProperty)m_Argument.get(ArgMDARelRecord));
  }
  public ListProperty getResFieldErrorList() {
    return ((ListProperty)m_Result.get(ResFieldErrorList));
  }

  public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
    // Remove before insert, so the new list never lands on a key that is still occupied.
    m_Result.remove(ResFieldErrorList);
    m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
  }

  /**
   * The new record SID is an int, while the table SID argument is a long.
   */
  public int getResMetadataRelationshipRecordSID() {
    return ((IntProperty)m_Result.get(ResMetadataRelationshipRecordSID)).getData();
  }

  public void setResMetadataRelationshipRecordSID(int ResMetadataRelationshipRecordSID_) {
    // put overwrites the empty IntProperty created in the constructor.
    m_Result.put(ResMetadataRelationshipRecordSID, new IntProperty(ResMetadataRelationshipRecordSID_));
  }
}
