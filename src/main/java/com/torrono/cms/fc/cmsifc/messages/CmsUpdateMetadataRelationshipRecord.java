/*
 * Builds a metadata relationship record update request with four arguments in m_Argument: a
 * workspace IntProperty at CLong[0], a long table SID at CLong[1], an int relationship record SID
 * at CLong[2] and an MDARel delta map at CLong[3]. A field error list result sits at CLong[1000].
 * Both constructors insert all five slots, the no-argument one with empty properties. The
 * workspace travels as an argument rather than through the superclass, as in the metadata record
 * message.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateMetadataRelationshipRecord
    extends CmsMessage
    implements CmsUpdateMetadataRelationshipRecordIF
{
  //Constructor without arguments
  public CmsUpdateMetadataRelationshipRecord()
  {
    super(cidCmsUpdateMetadataRelationshipRecord, true, 0, intMessageVersion );
    this.setName("CmsUpdateMetadataRelationshipRecord");
    //Insert argument Properties.
    m_Argument.insert(ArgWorkspaceSIDProp, new IntProperty());
    m_Argument.insert(ArgTableSID, new LongProperty());
    m_Argument.insert(ArgMetadataRelationshipRecordSID, new IntProperty());
    m_Argument.insert(ArgMDARelDelta, new MapProperty());
    m_Result.insert(ResFieldErrorList, new ListProperty());
  }
  
  //Constructor with arguments
  public CmsUpdateMetadataRelationshipRecord( com.torrono.cms.fc.base.CiString ArgLibraryName_,
                                              IntProperty ArgWorkspaceSIDProp_,
                                              long ArgTableSID_,
                                              int ArgMetadataRelationshipRecordSID_,
                                              MapProperty ArgMDARelDelta_ )
  {
    // Passes null for the superclass workspace; the workspace comes in as the IntProperty argument
    // stored under CLong[0].
    super(cidCmsUpdateMetadataRelationshipRecord, ArgLibraryName_, null, true, 0, intMessageVersion);
    this.setName("CmsUpdateMetadataRelationshipRecord");
    //Insert argument Properties.
    m_Argument.insert(ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
    // A long table SID such as 5000000000L exceeds int range but fits the LongProperty slot.
    m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
    m_Argument.insert(ArgMetadataRelationshipRecordSID, new IntProperty(ArgMetadataRelationshipRecordSID_));
    m_Argument.insert(ArgMDARelDelta, ArgMDARelDelta_);
    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  //Arguments
  protected static final Long ArgWorkspaceSIDProp = Property.CLong[0];
  /**
   * Returns the workspace IntProperty itself, not an unwrapped int.
   */
  public IntProperty getArgWorkspaceSIDProp() {
    return (IntProperty)m_Argument.get(ArgWorkspaceSIDProp);
  }
  protected static final Long ArgTableSID = Property.CLong[1];
  public long getArgTableSID() {
    return ((LongProperty)m_Argument.get(ArgTableSID)).getData();
  }
  protected static final Long ArgMetadataRelationshipRecordSID = Property.CLong[2];
  public int getArgMetadataRelationshipRecordSID() {
    // Casts to IntProperty and unwraps; any other property type under CLong[2] raises
    // ClassCastException.
    return ((IntProperty)m_Argument.get(ArgMetadataRelationshipRecordSID)).getData();
  }
  protected static final Long ArgMDARelDelta = Property.CLong[3];
  public MapProperty getArgMDARelDelta() {
    return (MapProperty)m_Argument.get(ArgMDARelDelta);
  }
  //Results
  protected static final Long ResFieldErrorList = Property.CLong[1000];
  public ListProperty getResFieldErrorList() {
    return (ListProperty)m_Result.get(ResFieldErrorList);
  }
  /**
   * Removes the existing list entry, then inserts the replacement under the same key.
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
