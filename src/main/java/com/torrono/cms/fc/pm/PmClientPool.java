package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.config.ServerConfig;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.net.ServerAddressMap;
import com.torrono.cms.fc.thread.ForkThread;
import com.torrono.cms.fc.util.MapUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class PmClientPool
{
  	/**
  	 * Per-cluster passwords keyed by ClusterAddress. A missing entry reads as DEFAULT.
  	 */
  	private Map myClusterPasswords = new HashMap();
  	private String DEFAULT = "default";
	/** Singleton single object. */
	private static CmsApplicationSingleton ms_singleton = 
	  new CmsApplicationSingleton(PmClientPool.class);

  /**
   * Map containing the connections that should exist in the pool 
   * of accessible PmServers on a particular host.
   * 
   * The keys in this map are ServerAddress objects. ServerAddress objects represent 
   * a fully qualified host name of a machine and
   * a list of valid network addresses.
   * The ServerAddress.containsAddress( InetAddress address) domonstrates
   * that the host name and IP address are checked for equality. 
   * Thus this provides a way to find out if that CMS_HOME on a particular server 
   * contains a PmServer which is accessable eitehr via its host name or ip address.
   */
  private Map m_servers 
    = new ServerAddressMap( "PmClientPool.servers" );
  
  /**
   * Map containing the cluster addresses that have been added to the pool.
   * They are keyed by ClusterAddress.
   */
  private Map m_clusters = new Hashtable();
  
  
  /**
   * Cluster configs keyed by cluster name. A config with the same name replaces the earlier one.
   */
  private Map m_clusterConfigs = new Hashtable();
  
  /**
   * Map containing the connections that are available in the pool.
   * The keys in the map are ServerAddress objects.
   */
  private Map m_availableServers 
    = new ServerAddressMap( "PmClientPool.availableServers" );
  
  /**
   * Each listener is both key and value, so the map acts as a set and a listener is held once.
   */
  private Map m_clientListeners = new Hashtable();
    
  /**
   * This is the thread that monitors the PmClients to see if they are still
   * available or not.
   */
  private PmClientPoolMonitorThread m_monitorThread 
      = new PmClientPoolMonitorThread( this );
  
  /**
   * Once set, refreshClusterConfigurations keeps the local server's available entry.
   */
  private boolean m_localServerAdded = false;
  
  private boolean m_allowConnectionsToRemotePms = false;

  private static final int ADD_SERVER_WAIT_TIME = 1;
  
  private static CmsLogger ms_logger 
    = CmsLogger.getLogger( PmClientPool.class );
  
  /**
   * Creates the singleton PmClientPool object and starts a thread that
   * tries to maintain the connections in the pool.
   */
  public PmClientPool()
  {
    // Each instance starts its own monitor thread.
    m_monitorThread.start();
  }
  
  /**
   * Returns a singleton instance of the pool.
   */
  public static PmClientPool getInstance()
  {
    return (PmClientPool) ms_singleton.getInstance();
  }
  
  /**
   * Allow requesting and establishing of connections to pm servers which are not running
   * on the local machine.
   * By default this option is off.
   */
  public synchronized void setAllowConnectionsToRemotePms( boolean bool )
  {
    m_allowConnectionsToRemotePms = bool;
  }
  
  public synchronized boolean isRemoteConnectionsAllowed()
  {
    return m_allowConnectionsToRemotePms;
  }
  
  /**
   * Gets a remote interface to the PmServer running on the local machine.
   */
  public synchronized PmClientCommands getLocalPmClient() 
    throws PmServerNotAvailableException
  {
    return getPmClient( ServerAddress.getLocalServerAddress() );
  }

  /**
   * Gets a remote interface to the PmServer running on the host indicated.
   */
  public synchronized PmClientCommands getPmClient( String server ) 
    throws UnknownHostException, PmServerNotAvailableException
  {
    Assert.check(server != null, "server was null");
    
    return getPmClient( new ServerAddress( server ) );
  }

  /**
   * Add a listener of PmClient creation and deletion.
   */
  public synchronized void addPmClientListener( PmClientListener listener_ )
  {
    m_clientListeners.put(listener_, listener_);
  }

  /**
   * Remove a listener of PmClient creation and deletion.
   */
  public synchronized void removePmClientListener( PmClientListener listener_ )
  {
    m_clientListeners.remove( listener_ );
  }

  /**
   * Gets a remote interface to the PmServer running on the host indicated.
   */
  public synchronized PmClientCommands getPmClient( ServerAddress server )
    throws PmServerNotAvailableException
  {
    Assert.check(server != null, "server was null");
    return getProxyPmClient( server );
  }
  
  /**
   * Returns the first PmClient that is running in the cluster.
   * 
   * //TODO perhaps order coulde be first local then random selection of
   * other clusters.
   */
  public PmClientCommands getAvailablePmClientInCluster( ClusterAddress cluster )
  {
    Assert.check(cluster != null, "cluster was null");
    
    if( isRemoteConnectionsAllowed() )
    {
      // These lookups are not synchronized. They iterate over a copy because the monitor thread
      // adds and removes entries concurrently. "First" means first in the map's iteration order.
      // Null means no available server is in the cluster.
      Map availableServers = MapUtils.cloneMap( m_availableServers );

      Iterator it = availableServers.keySet().iterator();
      while( it.hasNext() )
      {
        ServerAddress server = (ServerAddress) it.next();
        if( cluster.containsAddress( server.getInetAddress() ) )
        {
          return (PmClientCommands)availableServers.get( server );
        }
      }
      return null;
    }
    else
    {
      // Without remote connections the cluster is only null-checked. The local server's client is
      // returned, or null if it is not available.
      PmClientCommands cmds = (PmClientCommands)m_availableServers.get( 
        ServerAddress.getLocalServerAddress() );
      
      if (cmds == null) {
	ms_logger.info("PmClientPool.getAvailablePmClientInCluster: Could not find available PmClient for server " +  ServerAddress.getLocalServerAddress().getAddressName());
      }
      return cmds;
    }
  }
  
  /**
   * Returns the all of the PmClients that are running in the cluster.
   * 
   * //TODO perhaps order coulde be first local then random selection of
   * other clusters.
   */
  public List getAvailablePmClientsInCluster( ClusterAddress cluster )
  {
    Assert.check(cluster != null, "cluster was null");
    
    List clientList = new Vector();
    
    Map availableServers = MapUtils.cloneMap( m_availableServers );

    Iterator it = availableServers.keySet().iterator();
    while( it.hasNext() )
    {
      ServerAddress server = (ServerAddress) it.next();
      if( cluster.containsAddress( server.getInetAddress() ) )
      {
        clientList.add( availableServers.get( server ) );
      }
    }
    
    return clientList;
  }
  
  /**
   * Returns the all of the PmClients that are currently running.
   */
  public List getAllAvailablePmClients()
  {
    List clientList = new Vector();
    
    Map availableServers = MapUtils.cloneMap( m_availableServers );

    Iterator it = availableServers.keySet().iterator();
    while( it.hasNext() )
    {
      ServerAddress server = (ServerAddress) it.next();
      clientList.add( availableServers.get( server ) );
    }
    
    return clientList;
  }
  
  /**
   * Gets an array of pm clients that are available for 
   * the server configurations contained in the cluster config.
   */
  public PmClientCommands[] 
    getAvailablePmClientsInConfiguration( PmClusterConfig config )
    throws UnknownHostException
  {
    Assert.check(config != null, "cluster config was null");
    
    List clientCommands = new Vector();
        
    ClusterAddress cluster = null;
    
    cluster = new ClusterAddress( config.getClusterName().toString() );
    
    Map availableServers = MapUtils.cloneMap( m_availableServers );
    
    Iterator it = availableServers.keySet().iterator();
    while( it.hasNext() )
    {
      ServerAddress server = (ServerAddress) it.next();
      // A server counts if the cluster name resolves to its address, or if the config lists it.
      // The else branch keeps it from being added twice.
      if( cluster.containsAddress( server.getInetAddress() ) )
      {
        clientCommands.add( availableServers.get( server ) );
      }
      else
      {
        if( config.containsServer( server ) )
        {
          clientCommands.add( availableServers.get( server ) );
        }
      }
    }
    
    PmClientCommands[] commandArray = 
      new PmClientCommands[ clientCommands.size() ];
    
    for( int i=0; i< commandArray.length; i++ )
    {
      commandArray[i] = (PmClientCommands) clientCommands.get(i);
    }
    
    return commandArray;
  }

  /**
   * Adds the local server to the pool. 
   * This means calling getLocalPmClient will return a valid client
   * as long as there exists a PmServer object running on the 
   * local host.
   * 
   * @exception UnknownHostException If the name of the local host cannot be determined.
   */
  public synchronized void addLocalServer() throws UnknownHostException
  {
    // Calling this again does nothing, and the flag is never cleared.
    if ( containsLocalServer() ) 
    {
      return;
    }
    ms_logger.debug("PmClientPool.addLocalServer()");
    m_localServerAdded = true;
    addServer( new ServerAddress( InetAddress.getLocalHost().getHostName() ) );
  }
  
  /**
   * Check to see if the local server exists in the list of possible servers.
   */
  public synchronized boolean containsLocalServer()
  {
    return m_localServerAdded;
  }
  
  /**
   * Adds a server to the pool and tries to connect to its PmServer.
   * Unless remote connections are allowed, only the local host is added.
   */
  private synchronized void addServer( ServerAddress server ) 
  {
    Assert.check(server != null, "server address was null");
 
    if (ms_logger.isDebugEnabled())
    {
    	ms_logger.info("PmClientPool.addServer( " + server.getAddressName() + " )" + " attempting to add");
    }
    
    // Unless remote connections are allowed, any address not matching the local host is dropped. A
    // failure to resolve the local host drops the server too.
    if( !isRemoteConnectionsAllowed() )
    {
      try
      {
    	if( !server.containsAddress( InetAddress.getLocalHost() ) )
    	{
    	  return;
    	}
      }
      catch( Exception e )
      {
    	ms_logger.warn( "", e );
    	return;
      }
    }
    
    if (ms_logger.isDebugEnabled())
    {
    	ms_logger.debug("PmClientPool.addServer( " + server.getAddressName() + " ) server added");
    }
    // The server is recorded as a candidate before the connection attempt, so the monitor thread
    // retries it on every pass even if the first ping fails.
    m_servers.put(server, server);
    // The ping runs while this pool's lock is held.
    addPmClient( server, true );
  }
  
  /**
   * Waits for the server to become available for at most the indicated
   * number of seconds.
   */
  public synchronized void waitForServerAvailable( ServerAddress server,
                                                   int seconds )
 
  {
    Assert.check(server != null, "server was null");
    
    ElapsedTime timer = new ElapsedTime();
    
    while( !isServerAvailable( server )
           &&
           (timer.getElapsedSeconds() < seconds )
         )
    {
      try
      {
        // The wait releases the pool lock so that other synchronized methods can run.
        // Interruptions are ignored, and the loop ends only on availability or timeout. For
        // seconds <= 0 it checks once and returns.
        wait( 100 );
      }
      catch( Exception e )
      {
      }
    }
  }
    
  private synchronized void addCluster( String cluster ) 
    throws UnknownHostException
  {
    Assert.check(cluster != null, "cluster was null");
    
    ClusterAddress clusterAddress = new ClusterAddress( cluster );
    
    addCluster( clusterAddress );
  }
  
  public synchronized void addClusterConfig( PmClusterConfig clusterConfig )
    throws UnknownHostException
  {
    // A refresh follows so that candidates and available servers match the full set of configs.
    privateAddClusterConfig( clusterConfig );
    
    refreshClusterConfigurations();
  }
  
  private synchronized void privateAddClusterConfig( PmClusterConfig clusterConfig )
    throws UnknownHostException
  {
    Assert.check(clusterConfig != null, "cluster config was null");
    
    m_clusterConfigs.put( clusterConfig.getClusterName(), clusterConfig );
        
    addCluster( clusterConfig.getClusterName().toString() );
    
    ClusterAddress clusterAddress 
      = new ClusterAddress( clusterConfig.getClusterName().toString() );
    
    ServerConfig[] serverConfigs = clusterConfig.getAllServers();
    for( int i=0; i< serverConfigs.length; i++ )
    {
      ServerAddress server 
        = new ServerAddress( serverConfigs[i].getServerName().toString() );
      
      // Addresses that the cluster name already resolves to were added by addCluster, so only the
      // other configured servers are added here.
      if( !clusterAddress.containsAddress( server.getInetAddress() ) )
      {
        addServer( server );
      }
    }
  }
  
  public synchronized void removeClusterConfig( PmClusterConfig clusterConfig )
    throws UnknownHostException
  {
    Assert.check(clusterConfig != null, "cluster config was null");
    
    if( !containsClusterConfig( clusterConfig ) )
    {
      return;
    }
      
    // Only the config is dropped. Its servers and cluster stay candidates until the next refresh,
    // which rebuilds them from the remaining configs.
    m_clusterConfigs.remove( clusterConfig.getClusterName() );
    
    // TODO remove the cluster from the cluster list
    // TODO remove servers from the server list
    // TODO Remove unavailable servers that are not found in the other clusters
    // TODO  anymore.

  }
  
  public synchronized void refreshClusterConfigurations()
  {
    if( ms_logger.isDebugEnabled() )
    	ms_logger.debug("PmClientPool.refreshClusterConfigurations: refreshing configurations");
    
    // Candidates and clusters are rebuilt from scratch. The configs are copied and then cleared
    // because privateAddClusterConfig puts each one back.
    m_servers.clear();
    m_clusters.clear();
    
    Map clusterConfigs = MapUtils.cloneMap( m_clusterConfigs );
    
    m_clusterConfigs.clear();
    
    if( containsLocalServer() )
    {
      try
      {
        addServer( new ServerAddress( InetAddress.getLocalHost().getHostName() ) );
      }
      catch( Exception e )
      {
        ms_logger.warn("", e);
      }
    }
    
    Iterator it = clusterConfigs.values().iterator();
    while( it.hasNext() )
    {
      PmClusterConfig config = (PmClusterConfig) it.next();
      try
      {
        if( ms_logger.isDebugEnabled() )
          ms_logger.debug("PmClientPool.refreshClusterConfigurations: adding cluster config " + config.getClusterName() );
        privateAddClusterConfig( config );
      }
      catch( Exception e )
      {
        ms_logger.warn("", e);
      }
    }
    
    Map availableServers = MapUtils.cloneMap( m_availableServers );
    it = availableServers.keySet().iterator();
    while( it.hasNext() )
    {
      ServerAddress addr = (ServerAddress) it.next();
      
      // An available entry survives a refresh if it is still a candidate, or if it is the local
      // server and addLocalServer was called. Entries dropped here are not reported to listeners.
      if( !m_servers.containsKey( addr ) && 
        (!addr.equals( ServerAddress.getLocalServerAddress() ) || !containsLocalServer() ) )
      {
        if( ms_logger.isDebugEnabled() )
    	  ms_logger.debug("PmClientPool.refreshClusterConfigurations: removing server " + addr.getAddressName() + " from the available list" );
    	  
        m_availableServers.remove( addr );
      }
    }
  }
  
  private synchronized void addCluster( ClusterAddress clusterAddress ) 
  {
    Assert.check(clusterAddress != null, "cluster address was null");
    m_clusters.put( clusterAddress , clusterAddress  );
    
    InetAddress[] addresses = clusterAddress.getAllAddresses();
    if( addresses == null )
    {
      addresses = new InetAddress[0];
    }
    for( int i=0; i< addresses.length; i++ )
    {
      ServerAddress addr = new ServerAddress( addresses[i] );
      addServer( addr );
    }
  }
  
  public synchronized boolean isServerAvailable( String server )
    throws UnknownHostException
  {
    Assert.check(server != null, "server was null");
    
    ServerAddress addr = new ServerAddress( server );
    
    boolean status = isServerAvailable( addr );
    
    if (ms_logger.isDebugEnabled())
    {
    	ms_logger.debug("PmClientPool.isServerAvailable( " + server + " ): address=" +
    			addr.getHostAddress() + ", available=" + status);
    }
    
    return status;
  }
  
  /**
   * Returns true if the server can be accessed via this PmClientPool.
   */
  public synchronized boolean isServerAvailable( ServerAddress server )
  {
    Assert.check(server != null, "server address was null");
    
    if( m_availableServers.containsKey( server ) )
    {
      return true;
    }
    
    // On a miss this asks the monitor for an early refresh. The loop below only logs, so a miss
    // always returns false.
    m_monitorThread.requestRefreshConfigurations();
    
    Iterator it = m_availableServers.keySet().iterator();
    while( it.hasNext() )
    {
      ServerAddress curAddress = (ServerAddress) it.next();
      if( ms_logger.isDebugEnabled() )
        ms_logger.debug( "PmClientPool.isServerAvailable( " + server.getAddressName() + " ): " +        		
    	  "server is available name=" + curAddress.getAddressName() + ", address=" + curAddress.getHostAddress() );
      if( curAddress.equals( server ) )
      {
        if( ms_logger.isDebugEnabled() )
          ms_logger.debug( "PmClientPool.isServerAvailable( " + server.getAddressName() + " ): " +        		
    	    "is equal server name=" + curAddress.getAddressName() + ", hashcode1=" + server.hashCode() + ", hashcode2=" + curAddress.hashCode() );
      }
      else
      {
        if( ms_logger.isDebugEnabled() )
          ms_logger.debug( "PmClientPool.isServerAvailable( " + server.getAddressName() + " ): " +        		
    	    "is not equal server name=" + curAddress.getAddressName() );
      }
    }
    
    return false;
  }
  
  /*
   * Gets the real implementation of the PmClientCommands which reflects one to one 
   * relationship between the client and the server.
   * 
   * Package level access only.
   */
  synchronized PmClient getRealPmClient( ServerAddress server )
  {
	  Assert.check(server != null, "server address was null");
	  
	  // Null when the server is not available.
	  return (PmClient) m_availableServers.get( server );
  }

  /**
   * This is not synchronized. It runs under the pool lock from addServer and without it from the
   * monitor thread. An already available server is not pinged again. Any failure leaves the server
   * out of the available list, and it is logged only when logMessages is set.
   */
  private void addPmClient(ServerAddress server, boolean logMessages) {
	  try {
		  if (!isServerAvailable(server)) {
			// We need to query the server
			// to find out if a running instance of a pm client server exists 
			// on the host.
			PmClient client = new PmClient(server);
			client.pingPmServer();
		
			// A client becomes available only after a successful ping. It is keyed by
			// client.getIpAddress(), not by the ServerAddress it was built from, and listeners are
			// told only after the put.
			m_availableServers.put( client.getIpAddress(), client );		    
			
			pmClientAvailable(client);
			  
			ms_logger.info("pm server on server hostname=" + client.getHostName() + 
											" ipaddress=" + client.getIpAddress().getHostAddress() + 
											" is available");
		  }
	  }
	  catch( Exception e )
	  {
		  if (logMessages) {
			  ms_logger.info("pm server on server " + server.getHostName() + " is unavailable", e);
		  }
	  }
  }
	  
  /**
   * Listeners are copied so that a callback may add or remove listeners. This can run with or
   * without the pool lock.
   */
  private void pmClientAvailable(PmClient client_)
  {
	  Map listeners = MapUtils.cloneMap( m_clientListeners );
	  Iterator it = listeners.values().iterator();
	  while( it.hasNext() )
	  {
		  PmClientListener listener = (PmClientListener) it.next();
		  listener.pmClientAvailable( client_ );
	  }
  }
		  
  /**
   * Called from the monitor thread without the pool lock.
   */
  private void pmClientUnavailable(PmClient client_)
  {
	Map listeners = MapUtils.cloneMap( m_clientListeners );
	Iterator it = listeners.values().iterator();
	while( it.hasNext() )
	{
		  PmClientListener listener = (PmClientListener) it.next();
		  listener.pmClientUnavailable( client_ );
	}
  }
	  

public synchronized boolean containsServer( ServerAddress server )
{
	Assert.check(server != null, "server address was null");
	  return m_servers.containsKey( server );
}

public synchronized boolean containsCluster( ClusterAddress cluster )
{
	Assert.check(cluster != null, "cluster address was null");
	return m_clusters.containsKey( cluster );
}

public synchronized boolean containsClusterConfig( PmClusterConfig clusterConfig )
{
	Assert.check(clusterConfig != null, "cluster config was null");
	return m_clusterConfigs.containsKey( clusterConfig.getClusterName() );
}

/**
 * Returns a remote interface that allows the user to 
 * make calls on the PmClient object. This object takes the place of having a socket
 * to this PM client server. This call automaticlly establishes a connection to 
 * this server.
 */
private PmClientCommands getProxyPmClient( ServerAddress server )
    throws PmServerNotAvailableException
{
  Assert.check(server != null, "server address was null");
  
  // Being a candidate is enough. The proxy is returned even when the server is not currently
  // available.
  if( containsServer( server ) )
    return new PmClientCommandsProxy( server );
   else
     throw new PmServerNotAvailableException( 
               "No connection exists to server " + server.getHostName() );
}

  /**
   * Only the first non-default password for a cluster is stored. Later calls for that cluster are
   * ignored, and passing DEFAULT stores nothing. password_ must not be null.
   */
  public void setPassWordForCluster(ClusterAddress clusterAddress_, String password_)
  {
  	synchronized(this)
  	{
  		String passWord = (String) myClusterPasswords.get(clusterAddress_);
  		if(passWord == null)
  		{
  			if(password_.equals(DEFAULT))
  			{
  				return;
  			}
  			myClusterPasswords.put(clusterAddress_, password_);		
  		}
  	}
  }
	
  /**
   * Returns DEFAULT when no password was stored for the cluster.
   */
  public String getPassWordForCluster(ClusterAddress clusterAddress_)
  {
  	//check to see if there is already a cached value for this ClusterAddress
  	String passWord;
  	synchronized(this)
  	{
  		passWord = (String) myClusterPasswords.get(clusterAddress_);
  	}
  	if(passWord == null)
  	{
  		//no value so return the default value
  		passWord = DEFAULT;
  	}
    return passWord;
  }	

  /**
   * This class monitors and manages the connections in the enclosing class PmClientPool.
   * It will make sure PmClient objects are available to be accessed by the enclosing class's members.
   */
  private static class PmClientPoolMonitorThread
    extends ForkThread
  {
	/** Timer to help me know when to log information. */
    private ElapsedTime logTimer;
	/**
	 * Gates logging of unavailable servers at ten times logFrequency. With the default of 60 s,
	 * that is at most once every 600 s.
	 */
	private ElapsedTime logExceptionTimer;
	/**
	 * Seconds between available-server logs and forced refreshes. The system property overrides
	 * it, and an unparsable value keeps 60.
	 */
	private int logFrequency;
	private boolean m_doRefreshConfigNow;
	private Object m_doRefreshConfigNowLock;
	
	private CmsLogger ms_logger;

	private final PmClientPool outer;

	/**
	 * Creates the PmClientPoolMonitor thread.
	 */
	public PmClientPoolMonitorThread( PmClientPool pool )
	{
	  outer = pool;
	  this.logTimer = new ElapsedTime();
	  this.logExceptionTimer = new ElapsedTime();
	  this.logFrequency = 60;	// log once every minute

	  this.m_doRefreshConfigNow = false;
	  this.m_doRefreshConfigNowLock = new Object();

	  this.ms_logger = CmsLogger.getLogger( PmClientPoolMonitorThread.class );
        
      setName("PmClientMonitor");
      setRunForever(true);
      setDaemon(true);
      setLoopFrequency( 10 );
	  setHungTimeInSeconds(360); // 6 minutes
	  setSlowTimeInSeconds(120); // 2 minutes
	    
	  String logFrequencyStr = System.getProperty("com.torrono.cms.pm.logfrequency");
	  if (logFrequencyStr != null) {
	  	try {
	  		logFrequency = Integer.parseInt(logFrequencyStr);
	  	}
		catch (Exception e)
		{		 
		 }
	  }
	}

	/**
	 * Refreshes the configurations when requested or when it is time to log,
	 * then tries to connect to the candidate servers and pings the available ones.
	 */
	@Override
    public void run()
    {
	  // The log flags are decided once at the start of each pass.
	  boolean logMessages = false;
	  boolean logUnavailableMessages = false;
	  if( this.logTimer.getElapsedSeconds() > this.logFrequency )
	  {
		logMessages = true;
	  }
	  if( this.logExceptionTimer.getElapsedSeconds() > this.logFrequency * 10 )
	  {
		logUnavailableMessages = true;
	  }
	  
	  if( ms_logger.isDebugEnabled() )
	  	ms_logger.debug( "PmClientPool: monitoring PmClient connections" );

      // check if someone told us to refresh the configuration information
	  boolean doRefreshConfigNow;
	  synchronized( this.m_doRefreshConfigNowLock )
	  {
	  	doRefreshConfigNow = this.m_doRefreshConfigNow;
	  }
	  // The flag is cleared before refreshing, so any request made before the clear is covered by
	  // this refresh.
	  if( logMessages || doRefreshConfigNow )
	  {
		synchronized( this.m_doRefreshConfigNowLock )
		{
		  this.m_doRefreshConfigNow = false;
		}
		// Only the refresh takes the pool lock. The connection and ping loops below work on copies
		// without it.
		this.outer.refreshClusterConfigurations();  // This calls are synchronized methods
	  }

      // go through our list of candidate connections and try to add them to the available
      // list. This process involves making a connection.
      Map servers = MapUtils.cloneMap( this.outer.m_servers );
      for (Iterator it = servers.values().iterator(); it.hasNext(); ) 
      {
        ServerAddress server = (ServerAddress) it.next();
        this.outer.addPmClient(server, logUnavailableMessages);
      }
      	
      // go through our list of available connections and ping them.
      // They might have been shutdown after we made them available.
      servers = MapUtils.cloneMap( this.outer.m_availableServers );
      for (Iterator it = servers.values().iterator(); it.hasNext(); ) 
      {
		PmClient client = (PmClient) it.next();
		try
		{
		  client.pingPmServer();
		  // A successful ping stores the client again under its current IP address.
		  this.outer.m_availableServers.put(client.getIpAddress(), client);
		  if( logMessages && ms_logger.isInfoEnabled() )
		    ms_logger.info("pm server on server " + client.getHostName() + " is available"); 
		}
		catch( Exception e )
		{
		  // Listeners are told only if this call actually removed the client. An entry already
		  // dropped by a refresh gives null here.
		  Object removedClient = this.outer.m_availableServers.remove( client.getIpAddress() );
		  if (removedClient != null) 
		  {
			ms_logger.info("pm server on server listener call is unavailable");  
			this.outer.pmClientUnavailable(client);
		  }
		  if( logUnavailableMessages )
		    ms_logger.info("pm server on server " + client.getHostName() + " is unavailable",  e);
		} 
      }
      // Each timer is reset only after a pass that logged for it.
      if (logMessages) this.logTimer.reset();
      if (logUnavailableMessages) this.logExceptionTimer.reset();
    }

	/**
	 * Tells the thread to refresh the configurations sometime before it has to
	 * do anything else.
	 */
	public void requestRefreshConfigurations()
	{
	  if( ms_logger.isDebugEnabled() )
	  	ms_logger.debug( "PmClientPool.requestRefreshConfigurations()" );
	  synchronized( this.m_doRefreshConfigNowLock )
	  {
	  	this.m_doRefreshConfigNow = true;
	  }
	  // Expires the loop timer so the refresh can happen before the full loop interval passes.
	  expireLoopTimer();
	}

  }
  
}
