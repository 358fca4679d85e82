package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * SessionManager.destroySession calls getJOMSession, which is declared on SessionImpl, on whatever
 * Session it is given. A Session passed there must therefore be a SessionImpl or a subclass, or
 * the call ends in a WorkteamException. isConnected and isWorkflowEnabled return Boolean objects
 * rather than primitives. getAppName, getServerName and the call-logging methods are the only
 * members here that declare no WorkteamException. SimpleSession and SimpleLibrarySession extend
 * this interface with their own logon methods.
 */
public interface Session {

	/**
	 * Pings the session.
	 * 
	 * @throws WorkteamException
	 */
	public void ping() throws WorkteamException;

	// /////////////////////////////////////////////////////////
	// //////////// Configuration ///////////////
	// /////////////////////////////////////////////////////////

	/**
	 * Obtain all library names valid within a session
	 * 
	 * @throws WorkteamException
	 *             if a problem occurs in connecting to the server
	 * @return a Collection of library names
	 */
	public Collection getAllLibraryNames() throws WorkteamException;

	/**
	 * This method is used to bind to a library by name and obtain an instance
	 * of a connection wrapper
	 * 
	 * @param libName
	 *            the required Library object name
	 * @return an instance of Library object
	 */
	public Library getLibraryByName(String libName) throws WorkteamException;

	/**
	 * This method is used to obtain a handle to a Library by ID
	 * 
	 * @param libId
	 *            a String giving the required Library object ID
	 * @return an instance of Library object
	 */
	public Library getLibraryById(String libId) throws WorkteamException;

	/**
	 * Obtain a reference to the Workflow Manager.
	 * 
	 * @throws WorkteamException
	 *             if there is a problem obtaining a handle
	 * @return an instance of the WorkflowManager object
	 */
	public WorkflowManager getWorkflowManager() throws WorkteamException;

	/**
	 * Retrieve the class for an object, given its ID.
	 * 
	 * @param objectId
	 *            Object ID of the required object.
	 * @return the class of the object.
	 * @throws WorkteamException
	 *             if there is an exception while performing this functionality.
	 */
	public Class getObjectTypeById(String objectId) throws WorkteamException;

	/**
	 * Get the parent workspace of an object
	 * 
	 * @param objectID
	 *            id of the object
	 * @return String the parent workspace id
	 * @throws WorkteamException
	 *             if there is an error
	 */
	public String getParentObjectId(String objectID) throws WorkteamException;

	/**
	 * Get the user object associated with the session.
	 * 
	 * @return The logged on User.
	 * @throws WorkteamException
	 *             if the session is not associated with any specific user.
	 */
	public User getLoggedOnUser() throws WorkteamException;

	/**
	 * Tells whether the session is connected.
	 * 
	 * @return true if session was connected, false otherwise
	 * @throws WorkteamException
	 *             if the session is not connected.
	 */
	public Boolean isConnected() throws WorkteamException;

	/**
	 * Logs off. This method must logoff from all associations established via
	 * this session and render this object disconnected.
	 * 
	 * @throws WorkteamException
	 *             if this session has never been in a connected state.
	 */
	public void logoff() throws WorkteamException;

	/**
	 * Logs off. This method must logoff from all associations established via
	 * this session and render this object disconnected.
	 * 
	 * @param clearCache
	 *            if true, clears caches also
	 * @throws WorkteamException
	 *             if this session has never been in a connected state.
	 */
	public void logoffWithCleanup(boolean clearCache) throws WorkteamException;

	// /////////////////////////////////////////////////////////
	// //////////// Workflow Accessor ///////////////
	// /////////////////////////////////////////////////////////

	/**
	 * Tells whether this session supports workflow.
	 * 
	 * @return <CODE>Boolean</CODE> showing if workflow is enabled. TRUE if
	 *         workflow is enabled
	 * @throws WorkteamException
	 *             if there is an exception while performing this functionality.
	 */
	public Boolean isWorkflowEnabled() throws WorkteamException;

	/**
	 * Gets the application name.
	 * 
	 * @return the name of the application that created this session.
	 */
	public String getAppName();

	/**
	 * Gets the server name.
	 * 
	 * @return the server name.
	 */
	public String getServerName();

	// /////////////////////////////////////////////////////////
	// //////////// For Troubleshooting ///////////////
	// /////////////////////////////////////////////////////////

	/**
	 * Tells the Session to start logging all calls going through it
	 */
	public void startCallLogging();

	/**
	 * Tells the session to stop logging the calls
	 */
	public void stopCallLogging();

	/**
	 * Dumps the contents of the Session's call logging
	 */
	public String getLoggingResults();
}
