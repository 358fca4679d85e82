package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.impl.CallCounter;

/**
 * A session represents the connection with a bonsai server and one of its
 * databases and is normally returned by the login methods of CMSConnection or
 * SimpleCMSConnection.
 * 
 * A session has methods that are used to operate on Libraries, and to change
 * session attributes.
 * 
 * 
 * @see com.torrono.cms.t2.jom.ifc.CMSConnection
 */
public interface Session
{

	/**
	 * Log off from bonsai. This will flush all pending changes to the database.
	 * 
	 * @throws GeneralException
	 *           if an underlying error occurs
	 */
	public void logoff() throws GeneralException;

	/**
	 * Determine if this session object is still connected to the server.
	 * 
	 * @return true if still connected, false otherwise.
	 * @throws GeneralException
	 *           if an underlying error occurs
	 */
	public boolean isConnected() throws GeneralException;

	/**
	 * Get the logged in Trustee object associated with this session.
	 * 
	 * @return the Trustee for this session
	 * @throws GeneralException
	 */
	public Trustee getLoggedOnTrustee() throws GeneralException;

	/**
	 * Sends a message to the server and waits for the response.
	 * 
	 * @throws GeneralException
	 *           if an underlying error occurs. For some connection errors,
	 *           SessionBrokenException is thrown indicating that you must
	 *           disconnect and relogon.
	 */
	public void ping() throws GeneralException;

	/**
	 * Returns a list of the names of all the Libraries currently available to the
	 * user represented by this session. Both local and remote Libraries are
	 * included in the list.
	 * 
	 * @return The string array of Library names.
	 * @throws GeneralException
	 * @see com.torrono.cms.t2.jom.ifc.Session#getAllLocalLibraryNames
	 * @see com.torrono.cms.t2.jom.ifc.Session#getAllRemoteLibraryNames
	 */
	public String[] getAllLibraryNames() throws GeneralException;

	/**
	 * Returns a list of the names of all local Libraries currently available to
	 * the user represented by this session.
	 * 
	 * @return The string array of local Library names.
	 * @throws GeneralException
	 */
	public String[] getAllLocalLibraryNames() throws GeneralException;

	/**
	 * Returns a list of the names of all remote Libraries currently available to
	 * the user represented by this session.
	 * 
	 * @return The string array of remote Library names.
	 * @throws GeneralException
	 */
	public String[] getAllRemoteLibraryNames() throws GeneralException;

	/**
	 * Get the name of the default POE library.
	 * 
	 * @return The String for the name of the POE Library.
	 * @throws GeneralException
	 */
	public String getPOELibraryName() throws GeneralException;

	/**
	 * Get the Library with the given name.
	 * 
	 * @param libraryName
	 *          The name of the Library.
	 * @return The Library corresponding to the given name.
	 * @throws GeneralException
	 */
	public Library getLibraryByName(String libraryName) throws GeneralException;

	/**
	 * Enables/Disables the message encryption with the server.
	 * 
	 * @param isEncrypted
	 *          Set to true to enable encryption and false to disable encryption.
	 * @throws GeneralException
	 */
	public void setEncryption(Boolean isEncrypted) throws GeneralException;

	/**
	 * Sets the timeout period while waiting for connection with the server.
	 * 
	 * @param newTimeout
	 *          Sets the timeout period in milliseconds.
	 * @throws GeneralException
	 */
	public void setTimeout(int newTimeout) throws GeneralException;

	/**
	 * Get the Application name for this session.
	 * 
	 * @return the name of the application for this Session
	 */
	public String getAppName();

	/**
	 * The session's numeric id. It is returned as a primitive int, so callers never receive null.
	 * It is separate from the Trustee returned by getLoggedOnTrustee.
	 */
	public int getSessionId();

	/**
	 * Gets the server to which this session is connected.
	 * 
	 * @return the name of the server
	 */
	public String getServerName();

	/**
	 * Takes a Library object, such as one returned by getLibraryByName on this session. It
	 * declares no GeneralException, unlike the library lookups above, so callers need no
	 * checked-exception handling for it.
	 */
	public void removeFromSession(Library library);

	/**
	 * Change the password for the current logged on trustee. This password only
	 * exists for the life of the session and can be used if the password is at
	 * the end of its lifespan or has been reset.
	 * 
	 * @param oldPassword
	 *          User's old password
	 * @param newPassword
	 *          User's new password
	 * @param confirmPassword
	 *          Confirmed new password
	 */
	public void changeLoginPassword(String oldPassword, String newPassword, String confirmPassword);

	/**
	 * Start logging calls to the server made by this session. This function
	 * should not be used. The CallCounter class is a DEBUG feature. It is not
	 * public and not supported.
	 * 
	 */
	public void startCallLogging();

	/**
	 * Stop logging calls made by this session. This function should not be
	 * used. The CallCounter class is a DEBUG feature. It is not public and not
	 * supported.
	 * 
	 */
	public void stopCallLogging();

	/**
	 * A string representation of the server call statistics.
	 * 
	 * @return String representation of the server call statistics
	 */
	public String getLoggingResults();

	/** Note, CallCounter logic is only used for debugging */
	public CallCounter getCallCounter();

	/**
	 * Unlike getAppName, getServerName and getSessionId, this check declares GeneralException, so
	 * callers must handle or propagate it, as with isConnected and ping.
	 */
	public boolean isWorkflowEnabled() throws GeneralException;
}
