/*
 * Describes one metadata-record insert request as a CmsMessage: arguments live in m_Argument under
 * slots 0 to 2, and results live in m_Result under slots 1000 and 1001. Either constructor fills
 * every slot, so each getter can cast straight to the expected property type. The error list and
 * the new record SID are written through the setters and read back through the getters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * <p>Description: Inserts a metadata record.</p>
 */

public class CmsInsertMetadataRecord extends CmsMessage implements CmsInsertMetadataRecordIF
{

  /**
   * Slot keys come from Property.CLong by index: workspace at 0, table at 1 and record map at 2.
   * All three are kept in this class's own argument map.
   */
  protected static final Long    ArgWorkspaceSIDProp  = Property.CLong[0];
  protected static final Long    ArgTableSID  = Property.CLong[1];
  protected static final Long    ArgMDARecord  = Property.CLong[2];
  /**
   * Result keys start at 1000 and live in m_Result, a separate map from the arguments.
   */
  protected static final Long    ResFieldErrorList  = Property.CLong[1000];
  protected static final Long    ResMetadataRecordSID  = Property.CLong[1001];

  /**
   * Both constructors pass this to the base class together with code cidCmsInsertMetadataRecord, so the two forms
   * describe the same message.
   */
  protected static final int   intMessageVersion = 1;

  /** Constructor for IIFC.
   */
  public CmsInsertMetadataRecord() {
    // No library name goes to the base here, and every property slot gets an empty default below.
    super(cidCmsInsertMetadataRecord,
        true,
        0,
        intMessageVersion);
    setName("CmsInsertMetadataRecord");

    m_Argument.insert(ArgWorkspaceSIDProp, new IntProperty());
    m_Argument.insert(ArgTableSID, new LongProperty());
    m_Argument.insert(ArgMDARecord, new MapProperty());

    m_Result.insert(ResFieldErrorList, new ListProperty());
    m_Result.insert(ResMetadataRecordSID, new IntProperty());
  }

  /** Constructor.
   * @param ArgLibraryName_               (CiString) Name of repository to use.
   * @param ArgWorkspaceSIDProp_          (IntProperty) Workspace to use
   * @param ArgTableSID_                  (long) SID of table to update
   * @param ArgMDARecord_                 (Map) Delta array with Metadata Record
   */

  public CmsInsertMetadataRecord (CiString     ArgLibraryName_,
      IntProperty  ArgWorkspaceSIDProp_,
      long ArgTableSID_,
      MapProperty     ArgMDARecord_) {

    // The third base argument is null, because the workspace is kept in the ArgWorkspaceSIDProp
    // slot instead.
    super(cidCmsInsertMetadataRecord,
        ArgLibraryName_,
        null,
        true,
        0,
        intMessageVersion);
    setName("CmsInsertMetadataRecord");

    // The caller's IntProperty and MapProperty objects are stored as given, so a null passed in
    // makes the matching getter return null.
    m_Argument.insert(ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
    m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
    m_Argument.insert(ArgMDARecord, ArgMDARecord_);

    m_Result.insert(ResFieldErrorList, new ListProperty());
    m_Result.insert(ResMetadataRecordSID, new IntProperty());
  }

  public IntProperty getArgWorkspaceSIDProp() {
    return ((IntProperty)m_Argument.get(ArgWorkspaceSIDProp));
  }

  public long getArgTableSID() {
    // Unwraps the LongProperty built from the constructor's long, so passing 17 yields 17 here.
    return ((LongProperty)m_Argument.get(ArgTableSID)).getData();
  }

  public MapProperty getArgMDARecord() {
    return ((MapProperty)m_Argument.get(ArgMDARecord));
  }
  public ListProperty getResFieldErrorList() {
    return ((ListProperty)m_Result.get(ResFieldErrorList));
  }

  public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
    m_Result.remove(ResFieldErrorList);
    m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
  }

  public int getResMetadataRecordSID() {
    return ((IntProperty)m_Result.get(ResMetadataRecordSID)).getData();
  }

  public void setResMetadataRecordSID(int ResMetadataRecordSID_) {
    // put replaces the current IntProperty with a new one, so after setResMetadataRecordSID(42)
    // the getter returns 42.
    m_Result.put(ResMetadataRecordSID, new IntProperty(ResMetadataRecordSID_));
  }
}
