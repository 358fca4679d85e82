package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.config.ServerConfig;
import com.torrono.cms.fc.config.ServiceConfig;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.thread.ForkThread;
import com.torrono.cms.fc.util.MapUtils;

import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class PmServerSyncThread extends ForkThread
{
    private final PmServer pmServer;
    private ElapsedTime reportElapsedTime;
    private boolean calledAutoProgramStart;

    public PmServerSyncThread(PmServer pmServer)
    {
        this.pmServer = pmServer;
        reportElapsedTime = new ElapsedTime();
        calledAutoProgramStart = false;
        
        setName("PmServerSync");
        setRunForever(true);
        setDaemon(true);
        
        // sync every 10 minutes
        setLoopFrequency(10 * 60);
        setHungTimeInSeconds(50 * 60);
        setSlowTimeInSeconds(20 * 60);
        
        // make sure we are in the pm client pool
        try
        {
            PmClientPool.getInstance().addLocalServer();
        }
        catch (UnknownHostException e)
        {
            CmsLog.warn.printException(e);
        }
        
        // expire the loop now, so we get a chance to start the programs when it starts
        expireLoopTimer();
    }
    
    public void run()
    {
        
        // check if all the PMs are on sync on time and log a message
        // if they are not
        checkTimeOnPms();
        
        // checks if the configurations on the local machine
        // are up to date
        checkIfConfigsAreUpToDate();
        
        // now if we have not already tried to start programs, then
        // it is time to start configured autostart programs
        if ( ! calledAutoProgramStart)
        {
            calledAutoProgramStart = true;
            startAutoStartPrograms();
        }
        
    }
    
    private void startAutoStartPrograms()
    {
        // Do this on a clone, as the cache may change while iterating
        Map clusterConfigs = MapUtils.cloneMap(pmServer.getClusterConfigCache());
        Iterator it = clusterConfigs.values().iterator();
        while (it.hasNext())
        {
            PmClusterConfig config = (PmClusterConfig) it.next();
            if (config.containsServer(ServerAddress.getLocalServerAddress()))
            {
                // get the servers on this machine
                ServerConfig[] serverConfigs = config.getAllServers();
                for (int i=0; i<serverConfigs.length; i++)
                {
                    // startup the servers on this machine
                    try
                    {
                        ServerAddress curAddr = new ServerAddress(serverConfigs[i].getServerName().toString());
                        if (curAddr.containsAddress(PmServer.getLocalHost()))
                        {
                            // start up the services which have autostart set to true
                            // on this server configuration
                            startupServerConfig(config.getClusterName(), serverConfigs[i]);                            
                        }
                    }
                    catch (Exception e)
                    {
                        CmsLog.warn.printException(e);
                    }
                }            
            }
        }
    }
    
    private void startupServerConfig(CiString clusterName, ServerConfig config)
    {
        // startup all the services with autostart set to true
        Iterator it = config.getServicesConfigured().values().iterator();
        while (it.hasNext())
        {
            ServiceConfig serviceConfig = (ServiceConfig) it.next();
            if (serviceConfig.isAutoStart())
            {
                // now check if the program is running, if not
                // then start it
                if ( ! ProgramMonitor.getInstance().hasProgram(clusterName.toString(), serviceConfig.getProgramName()))
                {
                    // try to start the program
                    try
                    {
                        pmServer.startProgram(clusterName.toString(),
                                ServerAddress.getLocalServerAddress().getHostName(), 
                                serviceConfig.getProgramName());
                    }
                    catch (Exception e)
                    {
                        CmsLog.warn.printException(e);
                    }
                }
            }
        }
    }
    
    /**
	 * Alerts the user when the clocks on the servers in the cluster are out of range (usually 1 minute)
	 */
	private void checkTimeOnPms()
	{
		boolean bException = false;
		long clientTime    = 0;
		long ourTime       = 0;

		List availableClients = PmClientPool.getInstance().getAllAvailablePmClients();
		
		// for each pm...
		Iterator clientIterator = availableClients.iterator();
		while (clientIterator.hasNext())
		{
			PmClient client   = (PmClient) clientIterator.next();
			bException = false;

			try
			{
				clientTime = client.getCurrentTimeMillis();
			}
			catch (RemoteException e)
			{
				bException = true;
				pmServer.logErrorTrans("Could not retrieve time on PM Server " + client.getHostName());	
			}
			
			try
			{
				ourTime = pmServer.getCurrentTimeMillis();
			}
			catch (RemoteException e)
			{
				bException = true;
				pmServer.logErrorTrans("Could not retrieve time on PM Server " + pmServer.getHostName());
			}
							
			if ( ! bException )
			{
				long timeDifference = Math.abs(clientTime - ourTime);

				if ( timeDifference >= PmServer.PM_TIME_SKEW_RANGE.getInt() )
				{
					pmServer.logErrorTrans("PM server times are out of sync");
					pmServer.logErrorTrans("Time on " + client.getHostName() + " is " + new Date(clientTime).toString() );
					pmServer.logErrorTrans("Time on " + pmServer.getHostName() + " is " + new Date(ourTime).toString() );						
				}
			}
		}
	}
	
    /**
	 * Checks if the configurations on the local pm server are up to date
     */
    private void checkIfConfigsAreUpToDate()
    {
        // Do this on a clone, as the cache may change while iterating
        Map clusterConfigs = MapUtils.cloneMap(pmServer.getClusterConfigCache());
        Iterator it = clusterConfigs.values().iterator();
        while (it.hasNext())
        {
            PmClusterConfig config = (PmClusterConfig) it.next();
            PmServer.ms_logger.info("PmServer.checkIfConfigsAreUpToDate(): Server Names in cluster configuration (" + config.getClusterName() + " are: " + pmServer.getAllClusterConfigServerNames(config));
			
			// first update the local configuration if another PM has a newer one
			try
			{
				pmServer.updateLocalConfigIfOlder(config.getClusterName());
			}
			catch(UnknownHostException e)
			{
				CmsLog.warn.printException(e);
			}				
			
            try
            {
                config = pmServer.getClusterConfigFromCache(config);
                if (config != null)
                {                                        
                    ClusterAddress clusterAddress = new ClusterAddress(config.getClusterName());
                    ServerAddress serverAddress = ServerAddress.getLocalServerAddress();
                    
                    if (clusterAddress.containsAddress(serverAddress.getInetAddress()))
                    {
                        // We are in this cluster so let's check if any of the
                        // other servers have outdated configurations.
                        pmServer.saveConfigurationIfNewer(config);
                    }
                    else if ( config.containsServer(serverAddress) )
                    {
                        // we are in the server list, so we should save 
                        // the configuration if newer
                        pmServer.saveConfigurationIfNewer(config);
                    }
                    else
                    {
                        // we are not in this cluster configuration,
                        // so remove the config from ourselves
                        pmServer.getClusterConfigCache().remove(clusterAddress);
                        
                        PmServer.ms_logger.info("PmServer.checkIfConfigsAreUpToDate(): removing configuration " + 
                                config.getClusterName() + 
                                ", because the local server (" + serverAddress.getHostName() + ") does not exist in the cluster configuration" + CmsLog.lineSeparator + 
                                "Server Names in configuration are: " + pmServer.getAllClusterConfigServerNames(config));
                    }
                }
            }
            catch (UnknownHostException e)
            {
                CmsLog.warn.printException(e);
            }
        }
    }	
	
}
