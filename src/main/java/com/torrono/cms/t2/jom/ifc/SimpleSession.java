package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * Adds getLibrary overloads that take server, database and user name directly and return a
 * Library, rather than using a login method of CMSConnection.
 */
public interface SimpleSession extends Session
{

	/**
	 * This method can be used for server enablement. This method opens a
	 * connection and logs into the given Library. The login process of the Bonsai
	 * server will be bypassed.
	 * 
	 * @param serverName
	 *          Server name
	 * @param databaseName
	 *          Database name
	 * @param username
	 *          User name
	 * @return Library object representing the opened connection
	 * @throws GeneralException
	 */
	public Library getLibrary(String serverName, String databaseName, String username) throws GeneralException;

	/**
	 * Each longer overload keeps the shorter one's parameters in the same order and appends
	 * clientType, then encryption, then supportsDIT2.
	 */
	public Library getLibrary(String serverName, String databaseName, String username, Boolean encryption) throws GeneralException;

	public Library getLibrary(String serverName, String databaseName, String username, String clientType, Boolean encryption)
			throws GeneralException;

	/**
	 * supportsDIT2 is the only difference from the previous overload.
	 */
	public Library getLibrary(String serverName, String databaseName, String username, String clientType, Boolean encryption, Boolean supportsDIT2)
			throws GeneralException;

	/**
	 * This method can be used for server enablement. This method bypasses the 2T
	 * DIT check in the server login. {@link #getLibrary} can also be used for
	 * bypassing the DIT check.
	 * 
	 * @see #getLibrary
	 * @param serverName
	 * @param dbName
	 * @param username
	 * @param encryptMessage
	 * @throws GeneralException
	 * @return Library to the connected database
	 */
	public Library getTrustedLibrary(String serverName, String dbName, String username, Boolean encryptMessage) throws GeneralException;

}
