package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * LibrarySession is a session used to log on to a library.
 */
public interface LibrarySession extends Session {

	/**
	 * Returns the User who logged on.
	 */
	public User logon(String userName, String password,
							  String databaseName, String databaseCabinet, String domainName) throws WorkteamException;

	/**
	 * Same as the overload above, plus one trailing additional parameter.
	 */
	public User logon(String userName, String password,
							  String databaseName, String databaseCabinet, String domainName, String additionalParameter) throws WorkteamException;

}
