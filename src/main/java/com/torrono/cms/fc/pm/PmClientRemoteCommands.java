package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.config.DreInfo;

import java.net.URL;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * RMI interface to a PmServer. Every call declares RemoteException, so any call can fail in
 * transit regardless of what the server would do.
 */
public interface PmClientRemoteCommands
  extends Remote
{
  /**
   * Returns the current time in the long millisecond format on the server from 
   * where the request is coming from.
   */
  long getCurrentTimeMillis()
    throws RemoteException;
  
  /**
   * Pings the CMS_HOME so the PmServer and the user can determine if it is alive or not.
   */
  void pingPmServer() 
    throws RemoteException;
    
  void generateThreadDump( String progName, String logFileName ) 
  	throws RemoteException;
  
  /**
   * Looks up a process by image name and working directory. The long result has the same type as
   * the pid that killProcess takes.
   */
  long getProcessId( String imageName, String cwd )
  	throws RemoteException;
  
  /**
   * Kills the process.
   */
  void killProcess( long pid )
    throws RemoteException;
  
  /**
   * Gets the status of the PmServer as a String.
   *
   * //TODO Add timing information, etc.
   */
  String getPmServerStatus()
    throws RemoteException;
  
  /**
   * Shuts down this PmServer
   */
  void shutdownPmServer() 
    throws RemoteException;
 
  /*
   * gets list of installed dres
   */

  List getDreInfoList(String cmshome) throws RemoteException;
  
  // returns true if dre is running and responding
  boolean isDreOk(URL dreUrl) throws RemoteException;
  
  /**
   * A DRE is installed by CMS home, name and version, but killed and checked by its URL.
   */
  DreInfo installDre(String cmshome,String drename,String version) throws RemoteException;
  void startupDre(String cmshome) throws RemoteException;
  void killDre(URL dreUrl) throws RemoteException;
  
  /**
   * Starts a process with the image given.
   * 
   * @param cwd Working directory for application
   * @param path Relative or absolute path of application to start
   * @param args Command line arguments to pass to application
   */
  void startProgram( String cwd, String path, String args )
    throws RemoteException;
  
  /**
   * Stops a process with the imageName; means The
   * PM relies on the path to get the process
   * path and the PM relies on that to ping the process
   */
  void stopProgram(String cwd, String path)
    throws RemoteException;
  
  /**
   * Gets the status of the process with a particular
   * image name. i.e.  ServerNode.dll running.
   */
  String getProgramStatus(String cwd, String path)
    throws RemoteException;
  
  /**
   * Connects the securemanager to this rmi connection
   */
  void bindRmiServerObject( String serverName, Remote remoteObj )
    throws RemoteException;
    
  /**
   * Saving takes only the buffer, while loading and deleting are addressed by a CMS home
   * directory.
   */
  void saveEncryptedConfiguration(byte [] buffer)
    throws RemoteException;
    
 void deleteConfiguration(String cmshome)
     throws RemoteException;
    
  byte [] loadEncryptedConfiguration(String cmshome)
    throws RemoteException;
    
  /**
   * Gets the workroute service that this pm server should have running locally.
   * If not defined null is returned.
   */
  String getWorkrouteServer( String homeDirectory )
    throws RemoteException;

  /**
   * Get the value of the installed workroute library that should be used
   * for this sms home on this machine.
   */
  String getWorkrouteLibrary(String cmsHome)
    throws RemoteException;
  
  /**
   * Get the value of the installed poe library that should be used
   * for this sms home on this machine.
   */
  String getPOELibrary(String cmsHome)
    throws RemoteException;

  /**
   * Get the host name associated with this Pm Server.
   */
  String getHostName()
    throws RemoteException;
  /*
   * Saves the encrypted configuration.
   */
  void syncSaveEncryptedConfiguration(byte [] buffer)
        throws RemoteException;
         
  /**
   * Conditional form of syncSaveEncryptedConfiguration that takes the same buffer.
   */
  void syncSaveEncryptedConfigurationIfNewer(byte [] buffer)
        throws RemoteException;
         
   /**
    * Also declares NotBoundException, so callers must handle a missing RMI binding as well as
    * transport failures.
    */
   int getRmiRegistryPort(String secret)
        throws RemoteException, NotBoundException;
  
   /**
    * Like getRmiRegistryPort, this can fail with NotBoundException.
    */
   int getPmPort()
        throws RemoteException, NotBoundException;
}
