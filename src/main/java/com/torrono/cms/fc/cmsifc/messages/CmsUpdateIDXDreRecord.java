/*
 * Builds an IDXDre record update request holding an int record SID under CLong[0] and a Dre delta
 * map under CLong[1] in m_Argument, plus a field error list result under CLong[1000]. Both
 * constructors insert all three slots, the no-argument one with empty properties. Getters cast the
 * stored property, and the SID getter unwraps the int.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateIDXDreRecord
    extends CmsMessage
    implements CmsUpdateIDXDreRecordIF
{
  //Constructor without arguments
  public CmsUpdateIDXDreRecord()
  {
    super(cidCmsUpdateIDXDreRecord, true, 0, intMessageVersion );
    this.setName("CmsUpdateIDXDreRecord");
    //Insert argument Properties.
    m_Argument.insert(ArgIDXDreRecordSID, new IntProperty());
    m_Argument.insert(ArgDreDelta, new MapProperty());
    m_Result.insert(ResFieldErrorList, new ListProperty());
  }
  
  //Constructor with arguments
  public CmsUpdateIDXDreRecord( com.torrono.cms.fc.base.CiString ArgLibraryName_,
                                int ArgIDXDreRecordSID_,
                                MapProperty ArgDreDelta_ )
  {
    // Passes null for the workspace, so the request carries only the library name alongside its
    // own arguments.
    super(cidCmsUpdateIDXDreRecord, ArgLibraryName_, null, true, 0, intMessageVersion);
    this.setName("CmsUpdateIDXDreRecord");
    //Insert argument Properties.
    m_Argument.insert(ArgIDXDreRecordSID, new IntProperty(ArgIDXDreRecordSID_));
    // The delta map is inserted as given, while the SID is wrapped in a new IntProperty; an SID of
    // 9 reads back as 9 from getArgIDXDreRecordSID.
    m_Argument.insert(ArgDreDelta, ArgDreDelta_);
    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  //Arguments
  protected static final Long ArgIDXDreRecordSID = Property.CLong[0];
  public int getArgIDXDreRecordSID() {
    return ((IntProperty)m_Argument.get(ArgIDXDreRecordSID)).getData();
  }
  protected static final Long ArgDreDelta = Property.CLong[1];
  public MapProperty getArgDreDelta() {
    return (MapProperty)m_Argument.get(ArgDreDelta);
  }
  //Results
  protected static final Long ResFieldErrorList = Property.CLong[1000];
  public ListProperty getResFieldErrorList() {
    return (ListProperty)m_Result.get(ResFieldErrorList);
  }
  /**
   * Removes the existing list entry, then inserts the given list under the same key.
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
