/*
 * Builds a file server update request holding a file server SID under CLong[0] and a record delta
 * map under CLong[1] in m_Argument, plus a field error list result under CLong[1000] in m_Result.
 * Both constructors insert all three slots, the no-argument one with empty properties. Getters
 * cast the stored property, and getArgFileServerSID also unwraps the int.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateFileServer
    extends CmsMessage
    implements CmsUpdateFileServerIF
{
  //Constructor without arguments
  public CmsUpdateFileServer()
  {
    super(cidCmsUpdateFileServer, true, 0, intMessageVersion );
    this.setName("CmsUpdateFileServer");
    //Insert argument Properties.
    m_Argument.insert(ArgFileServerSID, new IntProperty());
    m_Argument.insert(ArgRecordDelta, new MapProperty());
    m_Result.insert(ResFieldErrorList, new ListProperty());
  }
  
  //Constructor with arguments
  public CmsUpdateFileServer( com.torrono.cms.fc.base.CiString ArgLibraryName_,
                              int ArgFileServerSID_,
                              MapProperty ArgRecordDelta_ )
  {
    // Passes null where the document record message passes a workspace IntProperty, so this
    // request carries the library name but no workspace.
    super(cidCmsUpdateFileServer, ArgLibraryName_, null, true, 0, intMessageVersion);
    this.setName("CmsUpdateFileServer");
    //Insert argument Properties.
    m_Argument.insert(ArgFileServerSID, new IntProperty(ArgFileServerSID_));
    // The delta map is inserted as given, while the SID was wrapped in a new IntProperty; an SID
    // of 12 reads back as 12 from getArgFileServerSID.
    m_Argument.insert(ArgRecordDelta, ArgRecordDelta_);
    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  //Arguments
  protected static final Long ArgFileServerSID = Property.CLong[0];
  public int getArgFileServerSID() {
    return ((IntProperty)m_Argument.get(ArgFileServerSID)).getData();
  }
  protected static final Long ArgRecordDelta = Property.CLong[1];
  public MapProperty getArgRecordDelta() {
    return (MapProperty)m_Argument.get(ArgRecordDelta);
  }
  //Results
  protected static final Long ResFieldErrorList = Property.CLong[1000];
  public ListProperty getResFieldErrorList() {
    return (ListProperty)m_Result.get(ResFieldErrorList);
  }
  /**
   * Removes the old list entry first, then inserts the replacement under the same key.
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
