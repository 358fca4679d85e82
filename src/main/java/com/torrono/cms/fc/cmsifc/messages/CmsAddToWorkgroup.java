package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Add a trustee to a workgroup.
 */
public class CmsAddToWorkgroup extends CmsMessage implements CmsAddToWorkgroupIF
{
  /**
   * Add a trustee to a workgroup.
   */
  public CmsAddToWorkgroup ()
  {
    // Registers both keys with empty IntProperty values, so the getters' casts succeed on a
    // message built without arguments.
    super (cidCmsAddToWorkgroup,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAddToWorkgroup");

    // define all argument and result
    m_Argument.insert (ArgWorkgroupSID,new IntProperty ());
    m_Argument.insert (ArgTrusteeSID,new IntProperty ());
  }

  /**
   * Add a trustee to a workgroup.
   *
   * @param ArgLibraryName_ database name
   * @param ArgWorkgroupSID_ The SID of the workgroup.
   * @param ArgTrusteeSID_ The user or group to add to the workgroup.
   */
  public CmsAddToWorkgroup (CiString ArgLibraryName_,
                            int ArgWorkgroupSID_,
                            int ArgTrusteeSID_)
  {
    // Null goes where workspace-scoped messages pass a workspace SID property; the workgroup and
    // trustee SIDs are ordinary arguments.
    super (cidCmsAddToWorkgroup,ArgLibraryName_,null,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAddToWorkgroup");

    // define all argument and result
    m_Argument.insert (ArgWorkgroupSID,new IntProperty (ArgWorkgroupSID_));
    m_Argument.insert (ArgTrusteeSID,new IntProperty (ArgTrusteeSID_));
  }

  /**
   * get argument ArgWorkgroupSID
   */
   public int getArgWorkgroupSID ()
   {
     return ((IntProperty)m_Argument.get (ArgWorkgroupSID)).getData ();
   }

  /**
   * get argument ArgTrusteeSID
   */
   public int getArgTrusteeSID ()
   {
     return ((IntProperty)m_Argument.get (ArgTrusteeSID)).getData ();
   }

  /**
  * head of argument property list 
  */
  protected static final Long ArgWorkgroupSID = Property.CLong[0];
  /**
   * These keys are set when the class loads, before any constructor inserts under them, so their
   * place below the constructors does not matter.
   */
  protected static final Long ArgTrusteeSID = Property.CLong[1];

  protected static final int intMessageVersion = 1;

}
