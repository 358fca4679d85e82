/*
 * Answers directory queries over RMI as a DirSession exported through UnicastRemoteObject, taking
 * group and user data from ToolUserSessionManager and EngineSessionManager. The admin role name is
 * handled specially and yields a single administrator name. The token-less getUserList and
 * getUsers build on getGroups. Profile, directory and list-reset calls log a debug line and return
 * fixed, empty or null results.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.common.exceptions.DirOperationFailed;
import com.fujitsu.iflow.diradapter.dataobjects.AttributeData;
import com.fujitsu.iflow.diradapter.intf.DirSession;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.t2.workflow.cms.ToolUserSessionManager;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

public class DirSessionImpl extends UnicastRemoteObject implements DirSession {
  private static final String ADMIN_ROLE = "TWFAdminRole";

  /**
   * The superclass constructor exports the object on an anonymous port, which is why it may throw
   * RemoteException.
   */
  public DirSessionImpl() throws java.rmi.RemoteException {
    super();
  }

  // Return the cabinet users who belong to the group
  public String[] getUserList(String groupName, long connectToken) throws RemoteException, DirOperationFailed {
    LOGGER.debug("Entering getUserList(" + groupName + ", " + connectToken + ")");
    String[] ret = null;
    // groupName must not be null, since equals is called on it; the admin role bypasses the tool
    // manager and yields a one-element array.
    if (groupName.equals(ADMIN_ROLE)) {
      ret = new String[1];
      ret[0] = EngineSessionManager.getInstance().createFujitsuWfAdminName();
    } else {
      // Other groups are resolved by the tool manager using the caller's token.
      ret = ToolUserSessionManager.getInstance().getUserList(groupName, connectToken);
    }
    return ret;
  }

  // Return the users who belong to the group; "All Roles" yields the groups after the first
  public String[] getUserList(String groupName) throws RemoteException, DirOperationFailed {
    LOGGER.debug("Entering getUserList(" + groupName + ")");
    // Any group other than "All Roles" or the admin role yields this empty array.
    String[] ret = new String[0];
    if (groupName.equals("All Roles")) {
      String[] all = getGroups();
      // The first entry from getGroups is skipped: groups {A, B, C} give {B, C}.
      ret = new String[all.length - 1];
      for (int i = 0; i < ret.length; i++) {
        ret[i] = all[i + 1];
      }
    } else {
      if (groupName.equals(ADMIN_ROLE)) {
        ret = new String[1];
        ret[0] = EngineSessionManager.getInstance().createFujitsuWfAdminName();
      }
    }
    return ret;
  }

  // Return a string of user names who belong to the group. The string
  // user names are separated by the newSeperator string.
  public String getUsers(String groupName, String newSeperator) throws RemoteException, DirOperationFailed {

    LOGGER.debug("Entering getUsers(" + groupName + ", " + newSeperator + ")");

    // Uses the token-less overload, so only "All Roles" and the admin role produce any names here.
    String[] users = getUserList(groupName);

    StringBuffer ret = new StringBuffer("");

    // The separator goes only between entries: {a, b, c} with ";" gives "a;b;c", a single user
    // gives just the name, and no users give an empty string.
    for (int i = 0; i < users.length; i++) {
      ret.append(users[i]);
      if (i != (users.length - 1)) {
        ret.append(newSeperator);
      }
    }
    return ret.toString();
  }

  // Return the groups in the cabinet
  public String[] getGroups() throws RemoteException, DirOperationFailed {
    LOGGER.debug("Entering getGroups()");

    String[] ret = ToolUserSessionManager.getInstance().getAllRoles();

    return ret;
  }

  public AttributeData[] getUserProfile(String userID) throws RemoteException, DirOperationFailed {

    LOGGER.debug("Entering getUserProfile(" + userID + ")");

    // Fixed placeholder profile returned for every user
    AttributeData emailAttribute = new AttributeData("email", "email", "fakeemail@mail.example");
    AttributeData notificationAttribute = new AttributeData("iflownotification", "iflownotification", "true");
    AttributeData ret[] = { emailAttribute, notificationAttribute };
    return ret;

  }

  /**
   * Only logs; userProfile is concatenated into the message, so the array appears in its default
   * toString form.
   */
  public void createUserProfile(String userID, AttributeData[] userProfile)
      throws RemoteException, DirOperationFailed {
    LOGGER.debug("Entering createUserProfile(" + userID + ", " + userProfile + ")");
  }

  public void updateUserProfile(String userID, AttributeData[] userProfile)
      throws RemoteException, DirOperationFailed {
    LOGGER.debug("Entering updateUserProfile(" + userID + ", " + userProfile + ")");
  }

  public void deleteUserProfile(String userID) throws RemoteException, DirOperationFailed {
    LOGGER.debug("Entering deleteUserProfile(" + userID + ")");
  }

  /**
   * Always returns an empty array, so callers get no directories for any user.
   */
  public String[] getUserDirectories(String userID) throws RemoteException, DirOperationFailed {
    LOGGER.debug("Entering getUserDirectories(" + userID + ")");
    return new String[0];
  }

  /**
   * Returns null rather than an empty table, so callers must check before use.
   */
  public Hashtable getAllowedUsersList() throws RemoteException {
    LOGGER.debug("Entering getAllowedUsersList()");
    return null;
  }

  public Hashtable getAllowedGroupsList() throws RemoteException {
    LOGGER.debug("Entering getAllowedGroupsList()");
    return null;
  }

  /**
   * Only logs; the class keeps no user or group cache to reset.
   */
  public void resetUsersList() throws RemoteException {
    LOGGER.debug("Entering resetUsersList()");
  }

  public void resetGroupsList() throws RemoteException {
    LOGGER.debug("Entering resetGroupsList()");
  }

  /**
   * Shared by every method for its entry debug line.
   */
  private static final CmsLogger LOGGER = CmsLogger.getLogger("ddadapter.com.imanage.cms");
}
