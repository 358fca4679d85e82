package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Internal message
 */
public class CmsAddWorkspaceToDre extends CmsMessage implements CmsAddWorkspaceToDreIF
{
  /**
   * Internal message
   */
  public CmsAddWorkspaceToDre ()
  {
    // Empty IntProperty values are registered under both keys, so the getters' casts hold for a
    // message built without arguments.
    super (cidCmsAddWorkspaceToDre,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAddWorkspaceToDre");

    // define all argument and result
    m_Argument.insert (ArgWorkspaceSID,new IntProperty ());
    m_Argument.insert (ArgIDXDreRecordSID,new IntProperty ());
  }

  /**
   * Internal message
   *
   */
  public CmsAddWorkspaceToDre (CiString ArgLibraryName_,
                               int ArgWorkspaceSID_,
                               int ArgIDXDreRecordSID_)
  {
    // Unlike messages that hand a workspace SID to the superclass, this one passes null there and
    // keeps the workspace SID as an argument.
    super (cidCmsAddWorkspaceToDre,ArgLibraryName_,null,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAddWorkspaceToDre");

    // define all argument and result
    m_Argument.insert (ArgWorkspaceSID,new IntProperty (ArgWorkspaceSID_));
    m_Argument.insert (ArgIDXDreRecordSID,new IntProperty (ArgIDXDreRecordSID_));
  }

  /**
   * get argument ArgWorkspaceSID
   */
   public int getArgWorkspaceSID ()
   {
     return ((IntProperty)m_Argument.get (ArgWorkspaceSID)).getData ();
   }

  /**
   * get argument ArgIDXDreRecordSID
   */
   public int getArgIDXDreRecordSID ()
   {
     return ((IntProperty)m_Argument.get (ArgIDXDreRecordSID)).getData ();
   }

  /**
  * head of argument property list 
  */
  protected static final Long ArgWorkspaceSID = Property.CLong[0];
  /**
   * Argument keys start at index 0 of the shared Property.CLong table.
   */
  protected static final Long ArgIDXDreRecordSID = Property.CLong[1];

  protected static final int intMessageVersion = 1;

}
