package com.torrono.cms.t2.workflow.cms;

import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.PropertyDescription;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.workflow.exceptions.WorkspaceIdTooLargeException;

/**
 * This class validates the Running Process Category
 */
public class RunningProcessValidator {

  private static final String WORKSPACE_MONIKER_FIELD = "APP::WORKSPACE_MONIKER";

  // cached field length of the workspace moniker, -1 until first read
  private static int myMaxWorkspaceMonikerLength = -1;

  /**
   * checks the length of the given workspace moniker
   * if the workspace moniker is too large it throws WorkspaceIdTooLargeException
   * @param processCategory
   * @throws WorkspaceIdTooLargeException
   * @throws WorkteamException
   */
  public static void checkRunningProcessWorkspaceMonikerLength(Category processCategory)
      throws WorkspaceIdTooLargeException, WorkteamException
  {
    String moniker = (String) processCategory.getPropertyValue(WORKSPACE_MONIKER_FIELD);
    int maxLength = getMaxWorkspaceMonikerFieldLength(processCategory);
    // A moniker exactly as long as the declared field length passes; one character more throws.
    if (moniker.length() > maxLength)
      throw new WorkspaceIdTooLargeException(
          "Running process workspace moniker is too large (maximum length " +
          maxLength + "): " + moniker);
  }

  private static int getMaxWorkspaceMonikerFieldLength(Category processCategory)
      throws WorkteamException
  {
    // The length is read from the first category passed in and reused for every later call,
    // whatever category they pass.
    if (myMaxWorkspaceMonikerLength == -1) {
      TypeDescription typeDescription = processCategory.getTypeDescription();
      PropertyDescription propertyDescription = typeDescription.getPropertyDescription(
          WORKSPACE_MONIKER_FIELD);
      myMaxWorkspaceMonikerLength = propertyDescription.getFieldLength();
    }
    return myMaxWorkspaceMonikerLength;
  }

}
