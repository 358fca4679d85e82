package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;

/**
 * Sets the Workspace to be an RM Container.
 */
public class CmsSetWorkspaceRMContainer extends CmsMessage 
                                        implements CmsSetWorkspaceRMContainerIF
{

  /**
   * Has no argument or result entries of its own. The only data is what the base class holds.
   */
  public CmsSetWorkspaceRMContainer() 
  {
    super(cidCmsSetWorkspaceRMContainer,  /* type */
          true, /* needs a security token */
          0,     /* old style message version */
          intMessageVersion);    /* new style message version */
    setName("CmsSetWorkspaceRMContainer");
  }


  /**
   * The workspace SID given to the base constructor is the whole payload of this request.
   */
  public CmsSetWorkspaceRMContainer(CiString ArgLibraryName_,
                                    int ArgWorkspaceSID_)
  {
    super(cidCmsSetWorkspaceRMContainer, /* type */
          ArgLibraryName_, /* library name */
          new IntProperty(ArgWorkspaceSID_),   /* workspace SID */
          true,   /* needs a security token */
          0,       /* old style message version */
          intMessageVersion);      /* new style message version */
    setName("CmsSetWorkspaceRMContainer");
  }


  protected static final int intMessageVersion = 1;
}
