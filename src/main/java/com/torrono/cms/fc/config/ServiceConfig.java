package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.pm.PmClientCommands;
import com.torrono.cms.fc.pm.PmClientPool;
import com.torrono.cms.fc.pm.ProgramStatusValues;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

/**
 * Base class representing the configuration for a service that can be
 *  installed on a node of the cluster
 */

public abstract class ServiceConfig implements Serializable, ProgramStatusValues
{
	/**
	 * Keeps this version consistent with previous versions
	 */
	static final long serialVersionUID = -1485234260265782652L;
	
    private ClusterConfig m_clusterConfig;

    /**
     * This is a wrapper type, so a null value has to be handled; isAutoStart treats null as false.
     */
    private Boolean m_autoStart;

    /********************************************************/
    /* Static final Strings for Service states from PM      */
    /********************************************************/
    public static final String STARTING = "starting";
    public static final String STARTED = "started";
    public static final String STOPPING = "stopping";
    public static final String STOPPED = "stopped";
	
	/**
	 * Get the name used to identify the service within the system.
	 *  
	 *  @return The name of the program
	 */
	
	abstract public String getProgramName();
	
	
    /**
     * Override the default writeObject() so that the cluster config reference is not written
     */
    private void writeObject( ObjectOutputStream out ) throws IOException
    {
        // Clearing the field keeps it off the stream, but it also clears it on the live object
        // being written. A config loses its cluster link in memory once it is serialized.
        m_clusterConfig = null;

        out.defaultWriteObject();
    }

    
    /**
     * Does nothing; see start( CiString, CiString )
     **/
    public final void start()
    {    	
    }


    /**
     * Does nothing; see stop( CiString, CiString )
     **/
    public final void stop()
    {
    }

    
    public final boolean isAutoStart()
    {
        // A null value is replaced with false and stored, so the first read also writes the field.
        if( m_autoStart == null )
            m_autoStart = new Boolean( false );
        
        return m_autoStart.booleanValue();
    }
    
    public final void setAutoStart( boolean bAutoStart )
    {
        m_autoStart = new Boolean( bAutoStart );
    }
    
    
    /**
     * Start the service on a particular server
     * 
     * @param clusterName Name of the cluster the server is part of
     * @param serverName Name of the server to start the service on
     * 
     * @throws UnknownHostException if an error occurred communicating with the Program Manager
     * @throws RemoteException if an error occurred communicating with the Program Manager
     */
    
    public final void start( CiString clusterName, CiString serverName ) throws UnknownHostException, RemoteException
    {
    	try
    	{
	        CmsLog.info.println( "ServiceConfig.start( " + getProgramName() + " ) on server " + 
	            serverName.toString() );
	        PmClientCommands pmClient = PmClientPool.getInstance()
	                                           	  .getPmClient(serverName.toString()); 
	        pmClient.startProgram( clusterName.toString(),
	                               serverName.toString(),
	                               getProgramName());               
    	}
		catch (java.rmi.RemoteException e)
		{
			CmsLog.warn.printException(e);
			throw e;
		}
		catch (java.net.UnknownHostException e)
		{
			CmsLog.warn.printException(e);
			throw e;
		}
    	catch( RuntimeException e )
    	{
			CmsLog.warn.printException(e);
    		// Any runtime failure is rethrown as a plain RuntimeException that carries only the
    		// message, so the original exception type is lost to callers.
    		throw new RuntimeException( e.getMessage() );
    	}
    }
    
    /**
     * Stop the service on a particular server
     * 
     * @param clusterName Name of the cluster the server is part of
     * @param serverName Name of the server to stop the service on
     * 
     * @throws UnknownHostException if an error occurred communicating with the Program Manager
     * @throws RemoteException if an error occurred communicating with the Program Manager
     */
    
    public final void stop( CiString clusterName, CiString serverName ) throws UnknownHostException, RemoteException
    {
    	try
    	{
	        CmsLog.info.println( "ServiceConfig.stop( " + getProgramName() + " ) on server " + 
	            serverName.toString() );
	        PmClientCommands pmClient = PmClientPool.getInstance()
	                                                .getPmClient(serverName.toString());
	        
	        // Only the cluster and program name are sent; the pooled client chosen by serverName
	        // decides which server receives the call.
	        pmClient.stopProgram( clusterName.toString(),  
	                              getProgramName());               
    	}
		catch (java.rmi.RemoteException e)
		{
			CmsLog.warn.printException(e);
			throw e;
		}
		catch (java.net.UnknownHostException e)
		{
			CmsLog.warn.printException(e);
			throw e;
		}
    }
    
    public final String getStatus( CiString clusterName, CiString serverName ) throws UnknownHostException, RemoteException  
    {
        PmClientCommands pmClient = PmClientPool.getInstance()
                                                .getPmClient(serverName.toString());          
        // No logging here; communication failures propagate directly to the caller.
        String status = pmClient.getProgramStatus( clusterName.toString(),
                                                   getProgramName() );               
        return status;
    }
    
    public final void generateThreadDump( CiString clusterName, CiString serverName ) throws UnknownHostException, RemoteException  
    {
        PmClientCommands pmClient = PmClientPool.getInstance()
                                                .getPmClient(serverName.toString());          
        pmClient.generateThreadDump( clusterName.toString(), 
                                     getProgramName() );               
        // Logged only after the remote call returns, so the message appears only on success.
        CmsLog.info.println( "ServiceConfig.generateThreadDump()" );
    }
}
