/*
 * Adds user logon to a session by passing it to the wrapped JOM library session and turning the
 * trustee it returns into a workteam User. Both overloads work the same way; the five-argument one
 * passes a null domain.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.LibrarySession;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Trustee;

public class LibrarySessionImpl extends SessionImpl implements LibrarySession
{
	private com.torrono.cms.t2.jom.ifc.LibrarySession mySession;

	private SessionManager mySessionManager;

	public LibrarySessionImpl(SessionManager sessionManager, com.torrono.cms.t2.jom.ifc.LibrarySession session)
	{
		super(sessionManager, session);
		mySessionManager = sessionManager;
		mySession = session;
	}

	public User logon(String applicationName, String databaseName, String libraryName, String userName, String password) throws WorkteamException
	{
		Trustee trustee = (Trustee) mySession.logon(applicationName, databaseName, libraryName, null, userName, password);
		// The trustee is wrapped with a Context for the library named at logon, found by
		// getLibraryByName, so the returned User belongs to that library.
		return (User)TrusteeImpl.getItTrustee(new Context(getLibraryByName (libraryName) ), trustee);
	}

	public User logon(String applicationName, String databaseName, String libraryName, String domainName, String userName, String password) throws WorkteamException
	{
		Trustee trustee = (Trustee) mySession.logon(applicationName, databaseName, libraryName, domainName, userName, password);
		return (User)TrusteeImpl.getItTrustee(new Context(getLibraryByName (libraryName) ), trustee);
	}
}
