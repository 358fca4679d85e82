package com.torrono.cms.fc.pm;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Class <code>PmServerCommands</code> represents the commands which can be
 * sent to the PMServer.
 * 
 */
public interface PmServerCommands extends PmClientRemoteCommands {
	
	/**
	 * Used to check for proper version.
	 * @param version (to check);
	 */
	public void checkVersion(String version) throws RemoteException;

    /**
     * Registers a program with the process manager.
     * @param programName the name of the program.
     * @param programPath the path or binary name of the program.
     * @param program the program being registered.
     * @throws RemoteException
     */
	public void registerProgram(String programName, String programPath, CmsProgram program)
	throws RemoteException;

    /**
     * Returns the current server time.
     * @return the current server time
     * @throws RemoteException
     */
	public Date getCurrentTime() throws RemoteException;

	/**
	 * Like every method of this remote interface, a call may fail in transport with
	 * RemoteException, including its subclass PmServerNotAvailableException.
	 */
	public int getPmPort() throws RemoteException;
}
