package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.pm.PmClientCommands;
import com.torrono.cms.fc.pm.PmClientPool;
import com.torrono.cms.fc.pm.PmServerNotAvailableException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * This class encapsulates the configuration for a node on the cluster
 */

public class ServerConfig implements Serializable
{
    /**
     * Keeps this version consistent with previous versions
     */
    static final long serialVersionUID = -1247048830688766647L;

    private CiString m_cistrServerName;
    /**
     * Keys are the service name constants below. Each getter casts the value to its own config
     * subclass, so a value stored under a key must have the type that key's getter expects.
     */
    private Hashtable m_servicesConfigured = new Hashtable();

    /**
     * Static finals that identifies the services
     */
    public static final String CMS_SERVER    = "CMS Server";
    public static final String INDEXER       = "Indexer";
    public static final String REPLICATION   = "Replication";
    public static final String NOTIFICATION  = "Notification";
    public static final String JAMES         = "James";
    public static final String WORK_ROUTE    = "Workflow";
    public static final String UPLOAD_CACHE  = "Upload Cache";
    public static final String STEST         = "Stest";
    public static final String TASK_MANAGER  = "Task Manager";
    /**
     * This key is dropped by readObject unless the indexer engine property names an engine other
     * than Lucene.
     */
    public static final String DRE           = "DRE";

    /**
     * Static, so it is not part of the serialized form.
     */
    private static CmsLogger ms_logger = CmsLogger.getLogger( ServerConfig.class );

    public ServerConfig( CiString serverName )
    {
        super();
        m_cistrServerName = serverName;
    }


    /**
     * Remove the references to the DRE if the search engine is not set or is set to Lucene
     */
    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
    	// Fields must be restored before the DRE entry can be removed, because defaultReadObject
    	// is what fills the services table.
    	in.defaultReadObject();
    	
    	// The property is read in the JVM doing the deserializing, not the one that wrote the
    	// stream, so the same stream can load with or without a DRE entry.
    	String engineName = System.getProperty( "com.torrono.indexer.engine.name" );
    	// A missing property counts as Lucene, and the comparison ignores case, so "LUCENE" also
    	// drops the DRE entry.
    	if( engineName == null || engineName.equalsIgnoreCase( "lucene" ) )
    	{
    		removeDRE();
    	}
    }

    private void writeObject( ObjectOutputStream out ) throws IOException
    {
    	// Every field is written, including any DRE entry; filtering happens only when the object
    	// is read.
    	out.defaultWriteObject();
    }
    
    /**
     * Checks the state of the this server
     * 
     * @return Boolean indicating if the server is available for clients to connect
     */
    
    public synchronized boolean isAvailable()
    {
        try
        {
            // Any exception, including one from the pool lookup, is reported as unavailable. The
            // method is synchronized, so concurrent checks on the same instance wait for the
            // remote call.
            boolean status =  PmClientPool.getInstance().isServerAvailable(m_cistrServerName.toString());
            if( ms_logger.isDebugEnabled() )
                ms_logger.debug("ServerConfig.isAvailable(): server=" + getServerName() + ", available=" + status);
            return status;
        }
        catch( Exception e )
        {
            // The failure is not logged; callers only see false.
            return false;
        }
    }
    
    
    /**
     * Gets the configuration for the local server
     * 
     * @return ServerConfig describing the local server
     * 
     * @throws IOException if the local cluster or server configuration is not defined
     */
    
    public synchronized static ServerConfig getLocalServerConfig() throws IOException
    {
        // Static synchronized, so this locks on the class object and not on any instance.
        ClusterConfig clusterConfig = ClusterConfig.getLocalClusterConfig();
        if( clusterConfig == null )
            throw new IOException( "Local cluster configuration is not defined" );
            
        ServerConfig serverConfig = clusterConfig.getLocalServerConfig();
        if( serverConfig == null )
            throw new IOException( "Local server configuration is not defined" );
        
        return serverConfig;
    }
    
    
    /**
     * Get the list of DRE's available on this server
     * 
     * @param clusterName Name of the cluster the server is part of
     * 
     * @return List of DRE info
     * 
     * @throws PmServerNotAvailableException if the program manager is not available on the server
     */
    
    public List getDreInfoList( CiString clusterName ) throws PmServerNotAvailableException
    {
        // The availability check and the client lookup are separate calls. If the server drops in
        // between, the failure comes back as a RemoteException instead.
        if( isAvailable() == false )
            throw new PmServerNotAvailableException( "server not available for server " + m_cistrServerName );

        try
        {
            PmClientCommands pmClient = PmClientPool.getInstance().getPmClient(m_cistrServerName.toString());
            return pmClient.getDreInfoList( clusterName.toString() );
        }
        catch( RemoteException e )
        {
            // Only the message is carried into the unchecked exception; the original is not
            // attached as its cause.
            throw new RuntimeException( e.getMessage() );
        }
        catch( UnknownHostException e2 )
        {
            // An unresolvable host is reported the same way as an unavailable server.
            throw new PmServerNotAvailableException( "unknown host " + m_cistrServerName );
        }
    }
    
    
    /************************************************************************/
    /* Group of methods pertaining to basic server configuration data	    */
    /************************************************************************/
    
    
    /**
     * Returns the name of the server
     * 
     * @return CiString containing the name
     */
    
    public CiString getServerName()    
    { 
    	return m_cistrServerName; 
    }
    
    
    /**
     * Sets the name of the server
     * 
     * @param cistrServerName The new name of the server
     */
    
    public void setServerName( CiString cistrServerName )   
    { 
    	m_cistrServerName = cistrServerName; 
    }

    
    /************************************************************************/
    /* Group of methods pertaining to the services configured on the server	*/
    /************************************************************************/
    
    
    /**
     * Get the services configured for this server
     * 
     * @return Map of the services hashed by the service names
     */
    
    public Map getServicesConfigured()
    {
        // The copy is shallow: the map is new, but the ServiceConfig values are shared with this
        // server, so changes to them show up here.
        return (Map) m_servicesConfigured.clone();
    }
    
    
    /**
     * Get a service configured for this server
     * 
     * @param serviceName Name of the service to get, one of the static names in this class
     * 
     * @return ServiceConfig for the service or null if not found
     */
    
    public ServiceConfig getService( String serviceName )
    {
        return (ServiceConfig) m_servicesConfigured.get( serviceName );        
    }
    
    
    /************************************************************************/
    /* Group of methods pertaining to the CMS service configuration		    */
    /************************************************************************/
    
    /**
     * Get the cms server config
     * 
     * @return CmsConfig for this server, or null if cms is not configured
     */

    public CmsConfig getCms()
    {
        return (CmsConfig) m_servicesConfigured.get( CMS_SERVER );
    }
    
    
    /**
     * Hashtable rejects null values, so passing null throws NullPointerException. Use removeCms to
     * clear the entry.
     */
    public void setCms( CmsConfig cmsConfig )
    {
        m_servicesConfigured.put( CMS_SERVER, cmsConfig );
    }

    
    /************************************************************************/
    /* Group of methods pertaining to the Indexer service configuration	    */
    /************************************************************************/
    
    /**
     * Get the indexer server config
     * 
     * @return IndexerConfig for this server, or null if indexer is not configured
     */
    
	public IndexerConfig getIndexer()
	{
        return (IndexerConfig) m_servicesConfigured.get( INDEXER );
	}
    

	public void setIndexer( IndexerConfig indexerConfig )
	{
	    m_servicesConfigured.put( INDEXER, indexerConfig );
	}
	
    /************************************************************************/
    /* Group of methods pertaining to the Replication service config	    */
    /************************************************************************/

    
    public ReplicationConfig getReplication()
    {
        return (ReplicationConfig) m_servicesConfigured.get( REPLICATION );
    }

    public void setReplication( ReplicationConfig replicationConfig )
    {
        m_servicesConfigured.put( REPLICATION, replicationConfig );
    }

    public void removeReplication()
    {
    	m_servicesConfigured.remove(REPLICATION);
    }
    

    /************************************************************************/
    /* Group of methods pertaining to the Notification service config	    */
    /************************************************************************/
    
    /**
     * Get the Notification server config
     * 
     * @return NotificationConfig for this server, or null if notification is not configured
     */
    
    public NotificationConfig getNotification()
    {
        return (NotificationConfig) m_servicesConfigured.get( NOTIFICATION );
    }

    
    /**
     * Set the Notification server config
     * 
     * @param notificationConfig The NotificationConfig
     */
    
    public void setNotification( NotificationConfig notificationConfig )
    {
        m_servicesConfigured.put( NOTIFICATION, notificationConfig );
    }

    public void removeNotification()
    {
    	m_servicesConfigured.remove(NOTIFICATION);
    }

    /************************************************************************/
    /* Group of methods pertaining to the James service config	        */
    /************************************************************************/
    
    /**
     * Get the Mail server config
     * 
     * @return JamesConfig for this server, or null if James is not configured
     */
    
    public JamesConfig getJames()
    {
        return (JamesConfig) m_servicesConfigured.get( JAMES );
    }

    
    /**
     * Set the Mail server config
     * 
     * @param jamesConfig The JamesConfig
     */
    
    public void setJames( JamesConfig jamesConfig )
    {
        m_servicesConfigured.put( JAMES, jamesConfig );
    }

    public void removeJames()
    {
    	m_servicesConfigured.remove(JAMES);
    }

	/************************************************************************/
	/* Group of methods pertaining to the Work Route service config	        */
	/************************************************************************/
	
	/**
	 * Get the Work Route server config
	 * 
	 * @return WorkRouteConfig for this server, or null if Work Route is not configured
	 */
	
	public WorkRouteConfig getWorkRoute()
	{
	    return (WorkRouteConfig) m_servicesConfigured.get( WORK_ROUTE );
	}
	
	
	/**
	 * Set the Work Route server config
	 * 
	 * @param workRouteConfig The WorkRouteConfig
	 */
	
	public void setWorkRoute( WorkRouteConfig workRouteConfig )
	{
	    m_servicesConfigured.put( WORK_ROUTE, workRouteConfig );
	}
	
	public void removeWorkRoute()
	{
		m_servicesConfigured.remove(WORK_ROUTE);
	}

	/************************************************************************/
	/* Group of methods pertaining to the Task Manager service config	        */
	/************************************************************************/
	
	/**
	 * Get the Task Manager server config
	 * 
	 * @return TaskManagerConfig for this server, or null if Task Manager is not configured
	 */
	
	public TaskManagerConfig getTaskManager()
	{
	    return (TaskManagerConfig) m_servicesConfigured.get( TASK_MANAGER );
	}
	
	
	/**
	 * Set the Task Manager server config
	 * 
	 * @param taskManagerConfig The TaskManagerConfig
	 */
	
	public void setTaskManager( TaskManagerConfig taskManagerConfig )
	{
	    m_servicesConfigured.put( TASK_MANAGER, taskManagerConfig );
	}
	
	public void removeTaskManager()
	{
		m_servicesConfigured.remove(TASK_MANAGER);
	}

	/************************************************************************/
	/* Group of methods pertaining to the Upload Cache service config		*/
	/************************************************************************/
	
	/**
	 * Get the Upload Cache server config
	 * 
	 * @return UploadCacheConfig for this server, or null if upload cache is not configured
	 */
	
	public UploadCacheConfig getUploadCache()
	{
	    return (UploadCacheConfig) m_servicesConfigured.get( UPLOAD_CACHE );
	}
	
	
	/**
	 * Set the Upload Cache server config
	 * 
	 * @param uploadCacheConfig The UploadCacheConfig
	 */
	
	public void setUploadCache( UploadCacheConfig uploadCacheConfig )
	{
	    m_servicesConfigured.put( UPLOAD_CACHE, uploadCacheConfig );
	}
	
	public void removeUploadCache()
	{
		m_servicesConfigured.remove(UPLOAD_CACHE);
	}

	public void removeCms()
	{
		m_servicesConfigured.remove(CMS_SERVER);
	}

	/**
	 * readObject calls this, so it must stay safe to call when no DRE entry exists.
	 */
	public void removeDRE()
	{
		m_servicesConfigured.remove(DRE);
	}
	
	public void removeIndexer()
	{
		m_servicesConfigured.remove(INDEXER);
	}
    
}  // End public class ServerConfig
