package com.torrono.cms.fc.pm;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote view of a program run under the pm server. Status is one of the plain strings listed on
 * getStatus, compared without regard to case.
 */
public interface CmsProgram extends Remote, ProgramStatusValues
{
	/**
	 * gets the current status of the program.  can be one of:
	 * none
	 * starting
	 * started
	 * stopping
	 * stopped
	 * 
	 * @throws RemoteException
	 */
	
	public String getStatus() throws RemoteException;
	
	/**
	 * notifies the program that it should shutdown.  the program
	 * will immediately return then shutdown on a background thread.
	 * 
	 * @throws ProgramShutDownException
	 * @throws RemoteException
	 */
	public void shutdownProgram() throws RemoteException;
	
	
	/**
	 * tells the program to write out a thread dump
	 * 
	 * @throws RemoteException
	 */
	public void generateThreadDump() throws RemoteException;
	
	
	/**
	 * @return the local process id
	 */
	public long getProcessId() throws RemoteException;
	
	/**
	 * Ports the program can be reached on. An implementation may decline to report one, as
	 * CmsProgramAdapter does for getRmiPort.
	 */
	public int getRmiPort() throws RemoteException;
	public int getPmPort() throws RemoteException;
}
