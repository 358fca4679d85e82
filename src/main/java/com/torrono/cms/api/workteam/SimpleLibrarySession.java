package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Interface definition for the simple library session
 * 
 */
public interface SimpleLibrarySession extends Session {

	// /////////////////////////////////////////////////////////
	// //////////// Connection and Access ///////////////
	// /////////////////////////////////////////////////////////

	/**
	 * Logs on to the data repository adds the user profile to this object.
	 * 
	 * @param userName
	 *            user name
	 * @param password
	 *            password
	 * @param domain
	 *            windows NT domain of the user - used only for NT
	 * @return user object
	 * @throws WorkteamException
	 *             if an error occurs
	 */
	public User logon(String userName, String password, String domain)
			throws WorkteamException;

	/**
	 * Logs on to the data repository adds the user profile to this object.
	 * 
	 * @param userName
	 *            user name
	 * @param password
	 *            password
	 * @param domain
	 *            windows NT domain of the user - used only for NT
	 * @param clusterName
	 *            cluster name
	 * @return user object
	 * @throws WorkteamException
	 *             if an error occurs
	 */
	public User logon(String userName, String password, String domain,
			String clusterName) throws WorkteamException;

	/**
	 * Logs on to the data repository adds the user profile to this object.
	 * 
	 * @param userName
	 *            user name
	 * @param password
	 *            password
	 * @param domain
	 *            windows NT domain of the user - used only for NT
	 * @return user object
	 * @throws WorkteamException
	 *             if an error occurs
	 */
	public User logon1(String userName, String password, String domain)
			throws WorkteamException;

	/**
	 * Logs on to the data repository adds the user profile to this object.
	 * 
	 * @param userName
	 *            user name
	 * @param password
	 *            password
	 * @param domain
	 *            windows NT domain of the user - used only for NT
	 * @param clusterName
	 *            cluster name
	 * @return user object
	 * @throws WorkteamException
	 *             if an error occurs
	 */
	public User logon2(String userName, String password, String domain,
			String clusterName) throws WorkteamException;

	/**
	 * Gets the logged on user for the given user name.
	 * 
	 * @param userName
	 *            user name
	 * @return user object
	 * @throws WorkteamException
	 *             if an error occurs
	 */
	public User getLoggedOnUser(String userName) throws WorkteamException;
}
