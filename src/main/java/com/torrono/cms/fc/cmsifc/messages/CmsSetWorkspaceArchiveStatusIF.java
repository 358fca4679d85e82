/*
 * Read-only view of the workspace SID and archive status arguments.
 */
package com.torrono.cms.fc.cmsifc.messages;

public  interface CmsSetWorkspaceArchiveStatusIF
{
  public int getArgWorkspaceSID();

  public int getArgArchiveStatus();

}
