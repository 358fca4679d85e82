/*
 * Builds a metadata record update request with four arguments in m_Argument: a workspace
 * IntProperty at CLong[0], a long table SID at CLong[1], an int record SID at CLong[2] and a delta
 * map at CLong[3]. A field error list result sits at CLong[1000]. Both constructors insert all
 * five slots, the no-argument one with empty properties. Unlike the document record message, the
 * workspace travels as an argument, not through the superclass.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateMetadataRecord
    extends CmsMessage
    implements CmsUpdateMetadataRecordIF
{
  //Constructor without arguments
  public CmsUpdateMetadataRecord()
  {
    super(cidCmsUpdateMetadataRecord, true, 0, intMessageVersion );
    this.setName("CmsUpdateMetadataRecord");
    //Insert argument Properties.
    m_Argument.insert(ArgWorkspaceSIDProp, new IntProperty());
    m_Argument.insert(ArgTableSID, new LongProperty());
    m_Argument.insert(ArgMetadataRecordSID, new IntProperty());
    m_Argument.insert(ArgDelta, new MapProperty());
    m_Result.insert(ResFieldErrorList, new ListProperty());
  }
  
  //Constructor with arguments
  public CmsUpdateMetadataRecord( com.torrono.cms.fc.base.CiString ArgLibraryName_,
                                  IntProperty ArgWorkspaceSIDProp_,
                                  long ArgTableSID_,
                                  int ArgMetadataRecordSID_,
                                  MapProperty ArgDelta_ )
  {
    // The superclass receives null for the workspace; the caller's IntProperty is stored in
    // m_Argument under CLong[0] instead.
    super(cidCmsUpdateMetadataRecord, ArgLibraryName_, null, true, 0, intMessageVersion);
    this.setName("CmsUpdateMetadataRecord");
    //Insert argument Properties.
    m_Argument.insert(ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
    // The table SID is held as a long, so a value such as 5000000000L, beyond int range, still
    // fits.
    m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
    m_Argument.insert(ArgMetadataRecordSID, new IntProperty(ArgMetadataRecordSID_));
    m_Argument.insert(ArgDelta, ArgDelta_);
    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  //Arguments
  protected static final Long ArgWorkspaceSIDProp = Property.CLong[0];
  /**
   * Returns the IntProperty itself rather than unwrapping it with getData, as the other getters
   * do.
   */
  public IntProperty getArgWorkspaceSIDProp() {
    return (IntProperty)m_Argument.get(ArgWorkspaceSIDProp);
  }
  protected static final Long ArgTableSID = Property.CLong[1];
  public long getArgTableSID() {
    return ((LongProperty)m_Argument.get(ArgTableSID)).getData();
  }
  protected static final Long ArgMetadataRecordSID = Property.CLong[2];
  public int getArgMetadataRecordSID() {
    return ((IntProperty)m_Argument.get(ArgMetadataRecordSID)).getData();
  }
  protected static final Long ArgDelta = Property.CLong[3];
  public MapProperty getArgDelta() {
    return (MapProperty)m_Argument.get(ArgDelta);
  }
  //Results
  protected static final Long ResFieldErrorList = Property.CLong[1000];
  public ListProperty getResFieldErrorList() {
    return (ListProperty)m_Result.get(ResFieldErrorList);
  }
  /**
   * Removes the current list entry, then inserts the given list under the same key.
   */
  public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
    m_Result.remove(ResFieldErrorList);
    m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
  }

  /**
   * Version 1, handed to super by both constructors.
   */
  final static protected int intMessageVersion = 1;
}
