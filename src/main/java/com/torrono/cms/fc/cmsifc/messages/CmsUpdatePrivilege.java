/*
 * Builds a privilege update request holding a long privilege SID under CLong[0] and a delta map
 * under CLong[1] in m_Argument, with a field error list result under CLong[1000]. Both
 * constructors insert all three slots, the no-argument one with empty properties. Getters cast the
 * stored property, and the SID getter unwraps the long.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdatePrivilege
    extends CmsMessage
    implements CmsUpdatePrivilegeIF
{
  //Constructor without arguments
  public CmsUpdatePrivilege()
  {
    super(cidCmsUpdatePrivilege, true, 0, intMessageVersion );
    this.setName("CmsUpdatePrivilege");
    //Insert argument Properties.
    m_Argument.insert(ArgPrivilegeSid, new LongProperty());
    m_Argument.insert(ArgDelta, new MapProperty());
    m_Result.insert(ResFieldErrorList, new ListProperty());
  }
  
  //Constructor with arguments
  public CmsUpdatePrivilege( com.torrono.cms.fc.base.CiString ArgLibraryName_,
                             long ArgPrivilegeSid_,
                             MapProperty ArgDelta_ )
  {
    // Passes null for the workspace, so only the library name reaches the superclass.
    super(cidCmsUpdatePrivilege, ArgLibraryName_, null, true, 0, intMessageVersion);
    this.setName("CmsUpdatePrivilege");
    //Insert argument Properties.
    m_Argument.insert(ArgPrivilegeSid, new LongProperty(ArgPrivilegeSid_));
    m_Argument.insert(ArgDelta, ArgDelta_);
    m_Result.insert(ResFieldErrorList, new ListProperty());
  }

  //Arguments
  protected static final Long ArgPrivilegeSid = Property.CLong[0];
  public long getArgPrivilegeSid() {
    return ((LongProperty)m_Argument.get(ArgPrivilegeSid)).getData();
  }
  protected static final Long ArgDelta = Property.CLong[1];
  public MapProperty getArgDelta() {
    return (MapProperty)m_Argument.get(ArgDelta);
  }
  //Results
  protected static final Long ResFieldErrorList = Property.CLong[1000];
  public ListProperty getResFieldErrorList() {
    return (ListProperty)m_Result.get(ResFieldErrorList);
  }
  /**
   * Removes the old list entry, then inserts the given list under the same key.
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
