package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Request message that carries a workspace SID and an archive status as two int arguments. It
 * defines no result entries.
 */
public class CmsSetWorkspaceArchiveStatus extends CmsMessage 
                                         implements CmsSetWorkspaceArchiveStatusIF
{
	
  public CmsSetWorkspaceArchiveStatus() 
  {
    // Both constructors must pass the same type, 3303, and the same version pair.
    super(cidCmsSetWorkspaceArchiveStatus,  /* type */
          true, /* needs a security token */
          0,     /* old style message version */
          intMessageVersion);    /* new style message version */
    setName("CmsSetWorkspaceArchiveStatus");
        
    // set the argument property list
    m_Argument.insert(ArgWorkspaceSID,new IntProperty());
    m_Argument.insert(ArgArchiveStatus,new IntProperty());
  }

  
  /**
   * The third base argument is null here, where CmsSetWorkspaceRMContainer passes the workspace
   * SID. This message carries the SID as the ArgWorkspaceSID argument instead.
   */
  public CmsSetWorkspaceArchiveStatus(CiString ArgLibraryName_,
                                      int ArgWorkspaceSID_,
                                      int ArgArchiveStatus_)
  {
    super(cidCmsSetWorkspaceArchiveStatus,    /* type */
          ArgLibraryName_,/* library name */
          null,    /* $$$ 'Session Token' will be set during runtime */
          true,   /* needs a security token */
          0,       /* old style message version */
          intMessageVersion);      /* new style message version */
    setName("CmsSetWorkspaceArchiveStatus");
        
    // set the argument property list
    m_Argument.insert(ArgWorkspaceSID,new IntProperty(ArgWorkspaceSID_));
    m_Argument.insert(ArgArchiveStatus,new IntProperty(ArgArchiveStatus_));
  }


  public int getArgWorkspaceSID()
  {
      // The cast needs an IntProperty under this key. Both constructors insert one, so the getter
      // works after either.
      int rc = ((IntProperty)m_Argument.get(ArgWorkspaceSID)).getData();
      return rc;
  }

  public int getArgArchiveStatus()
  {
      int rc = ((IntProperty)m_Argument.get(ArgArchiveStatus)).getData();
      return rc;
  }

  /**
   * Argument keys count up from CLong[0]. Changing an index moves the value to a different key.
   */
  protected static final Long ArgWorkspaceSID = Property.CLong[0];
  protected static final Long ArgArchiveStatus = Property.CLong[1];
  /**
   * Equals the new style version, 1, passed to the base constructor.
   */
  protected static final int intMessageVersion = 1;
}
