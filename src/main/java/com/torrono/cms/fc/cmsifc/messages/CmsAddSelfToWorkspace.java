package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;

/**
 * Internal message
 */
public class CmsAddSelfToWorkspace extends CmsMessage implements CmsAddSelfToWorkspaceIF
{
  /**
   * Internal message
   */
  public CmsAddSelfToWorkspace ()
  {
    super (cidCmsAddSelfToWorkspace,true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAddSelfToWorkspace");

  }

  /**
   * Internal message
   *
   */
  public CmsAddSelfToWorkspace (CiString ArgLibraryName_,
                                int ArgWorkspaceSID_)
  {
    // The workspace SID goes to the superclass, not m_Argument, so this class defines no arguments
    // and has no getter for it.
    super (cidCmsAddSelfToWorkspace,ArgLibraryName_,new IntProperty (ArgWorkspaceSID_),true,0,intMessageVersion);

    // assign a name to this message
    setName ("CmsAddSelfToWorkspace");

  }

  protected static final int intMessageVersion = 1;

}
