/*
 * Contract shared by the container copy and delete handlers; ContainerManager and each action
 * class implement it.
 */
package com.torrono.cms.api.workteam.utils.containermanagement;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface ContainerAction
{
  /**
   * Property DocumentAction matches against a source document's name when it looks for an existing
   * copy.
   */
  public static final String DOCUMENT_CONTENT_NAME = "APP::NAME";

  public Container copyToContainer(Container container) throws WorkteamException;

  public void delete(Container container) throws WorkteamException;

}
