/*
 * Keeps one process-wide cache of cluster configurations, keyed by cluster address, and keeps it
 * in step with the PM servers of each cluster. Registering a cluster adds a placeholder config,
 * tells the PM client pool about it and loads the server's copy at once. A background monitor
 * thread then reloads every registered cluster. A loaded config replaces the cached one only if
 * updateClusterConfigIfNewer accepts it, and listeners hear of each accepted change. Saves
 * validate a config, write it through an available PM client, clear its modified flag and then
 * reload it, in that order.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ClusterListener;
import com.torrono.cms.fc.pm.PmClientCommands;
import com.torrono.cms.fc.pm.PmClientPool;
import com.torrono.cms.fc.pm.PmClusterConfig;
import com.torrono.cms.fc.pm.PmServerNotAvailableException;
import com.torrono.cms.fc.thread.ForkThread;
import com.torrono.cms.fc.util.MapUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EnterpriseConfig
{
    /**
     * Holds the shared instance that getInstance hands out; the cast in getInstance assumes the
     * singleton builds this class.
     */
    private static CmsApplicationSingleton ms_singleton = new CmsApplicationSingleton(EnterpriseConfig.class);
    private static final boolean DEBUG = true;
    /**
     * Address to ClusterConfig; this is the cache the load, save and update paths read and
     * replace.
     */
    private Hashtable m_clusterConfigs = new Hashtable();
    /**
     * Registered clusters, each address mapped to itself; the monitor thread reloads exactly
     * these.
     */
    private Map m_clusters = new Hashtable();
    /**
     * Listener mapped to itself, so adding the same listener twice leaves one entry and one
     * callback per change.
     */
    private Hashtable m_clusterListeners = new Hashtable();
    /**
     * Scratch set of service names, rebuilt on each validateClusterConfiguration call to find
     * duplicates.
     */
    private Map m_clusterServices;
    public static final String CMS_SERVER = "CMS Server";
    /**
     * Last server address resolved by validateClusterConfiguration, overwritten for each server it
     * checks.
     */
    private static InetAddress serveraddress;
    /**
     * Server map of the config most recently validated, replaced on each validation.
     */
    private Map serverList;
    private static CmsLogger ms_logger;
    
    public EnterpriseConfig()
    {
        // Each construction starts its own monitor thread, which keeps a reference to this
        // instance.
        new EnterpriseConfigMonitorThread(this).start();
    }
    
    public static EnterpriseConfig getInstance()
    {
        return (EnterpriseConfig)ms_singleton.getInstance();
    }
    
    public void addClusterListener(ClusterListener listener_)
    {
        // Hashtable methods are synchronized themselves, which is why these two methods can skip
        // the lock on this.
        m_clusterListeners.put(listener_, listener_);
    }
    
    public void removeClusterListener(ClusterListener listener_)
    {
        m_clusterListeners.remove(listener_);
    }
    
    public synchronized void addCluster(CiString cluster)
        throws UnknownHostException
    {
        Assert.check(cluster != null, "cluster is null");
        if(ms_logger.isDebugEnabled())
            ms_logger.debug("EnterpriseConfig.addCluster( " + cluster + " )");
        // Building the address can throw UnknownHostException, which passes straight to the
        // caller.
        ClusterAddress clusterAddr = new ClusterAddress(cluster);
        addCluster(clusterAddr);
    }
    
    public synchronized void addCluster(ClusterAddress clusterAddr)
    {
        Assert.check(clusterAddr != null, "cluster address is null");
        if(ms_logger.isInfoEnabled())
            ms_logger.info("EnterpriseConfig.addCluster( " + clusterAddr.getClusterName() + " )");
        // An already registered cluster returns here, so calling this again neither resets its
        // config nor reloads it.
        if(m_clusters.containsKey(clusterAddr))
            return;
        m_clusters.put(clusterAddr, clusterAddr);
        ClusterConfig clusterConfig = new ClusterConfig(clusterAddr);
        // The placeholder is marked unmodified because updateClusterConfigIfNewer refuses to
        // replace a modified config; left modified, it would block the load below.
        clusterConfig.setModified(false);
        addClusterConfig(clusterAddr, clusterConfig);
        try
        {
            // A pool failure is only logged, so the config stays cached and the load below still
            // runs.
            PmClientPool.getInstance().addClusterConfig(clusterConfig);
        }
        catch(Exception e)
        {
            CmsLog.warn.printException(e);
        }
        // With no PM client available, nothing is loaded now and the placeholder waits for the
        // monitor thread.
        loadClusterConfig(clusterAddr);
    }
    
    public synchronized void addClusterConfig(ClusterConfig clusterConfig)
        throws UnknownHostException
    {
        Assert.check(clusterConfig != null, "config is null");
        // The key is rebuilt from the config's own name, so lookups depend on ClusterAddress
        // equality, not on the object passed in.
        ClusterAddress clusterAddr = new ClusterAddress(clusterConfig.getClusterName().toString());
        // Unlike the two-argument form, which silently overwrites, this form rejects a second
        // config for the same cluster.
        if(containsClusterConfig(clusterAddr))
            throw new RuntimeException("Already contains cluster config for cluster " + clusterConfig.getClusterName());
        addClusterConfig(clusterAddr, clusterConfig);
    }
    
    public synchronized void addClusterConfig(ClusterAddress clusterAddr, ClusterConfig clusterConfig)
    {
        Assert.check(clusterAddr != null, "cluster address is null");
        Assert.check(clusterConfig != null, "config is null");
        m_clusterConfigs.put(clusterAddr, clusterConfig);
    }
    
    public synchronized boolean containsCluster(ClusterAddress clusterAddress)
    {
        Assert.check(clusterAddress != null, "cluster address is null");
        return m_clusters.containsKey(clusterAddress);
    }
    
    public synchronized boolean containsClusterConfig(ClusterAddress clusterAddr)
    {
        Assert.check(clusterAddr != null, "cluster address is null");
        return m_clusterConfigs.containsKey(clusterAddr);
    }
    
    public synchronized void updateClusterConfig(ClusterConfig clusterConfig)
        throws UnknownHostException
    {
        Assert.check(clusterConfig != null, "cluster config is null");
        // The old entry must go first, since addClusterConfig(ClusterConfig) throws when one
        // exists.
        ClusterConfig config = getClusterConfig(clusterConfig.getClusterName());
        if(config != null)
            removeClusterConfig(clusterConfig);
        addClusterConfig(clusterConfig);
        // The pool is refreshed so PM clients see the replacement straight away.
        PmClientPool.getInstance().refreshClusterConfigurations();
    }
    
    public synchronized void setReindexFlag(CiString libraryName, boolean flag)
        throws UnknownHostException, RemoteException
    {
        ClusterConfig config = ClusterConfig.getLocalClusterConfig();
        // Reloading first makes the flag change apply to the server's latest copy; the config is
        // fetched again because the reload may have replaced the cached object.
        getInstance().refreshCluster(config.getClusterName());
        config = ClusterConfig.getLocalClusterConfig();
        LocalLibraryConfig localLibConfig = config.getLocalLibrary(libraryName);
        Boolean prevFlagValue = localLibConfig.getReIndexFlag();
        // A flag that already holds the wanted value ends the call without a save.
        if(flag == prevFlagValue.booleanValue())
            return;
        if(flag)
            localLibConfig.setReIndexFlag(Boolean.TRUE);
        else
            localLibConfig.setReIndexFlag(Boolean.FALSE);
        // Registers the cluster if it is not known yet, and returns at once if it is. The edited
        // config is then cached again, so the save below writes it.
        addCluster(config.getClusterName());
        addClusterConfig(new ClusterAddress(config.getClusterName()), config);
        // Marks the edited config modified so a reload cannot replace it before the save.
        config.setModified(true);
        // Records a failure from any of the three caught kinds so the finally block knows to roll
        // back; each exception is still rethrown.
        Exception exception = null;
        try
        {
            saveClusterConfiguration(config.getClusterName());
        }
        catch(UnknownHostException e)
        {
            exception = e;
            throw e;
        }
        catch(RemoteException e)
        {
            exception = e;
            throw e;
        }
        catch(RuntimeException e)
        {
            exception = e;
            throw e;
        }
        finally
        {
            // Rollback clears the flag and restores the old value, then drops the config so the
            // reload below finds no current config and so accepts the server's copy. Rollback
            // errors are only logged, so the save's exception is what the caller sees.
            if(exception != null)
                try
                {
                    config.setModified(false);
                    localLibConfig.setReIndexFlag(prevFlagValue);
                    removeClusterConfig(config);
                    refreshCluster(config.getClusterName());
                }
                catch(Exception e)
                {
                    CmsLog.warn.printException(e);
                }
        }
    }
    
    /**
     * Returns true when the given config was cached. Cases in order: nothing cached accepts; a
     * modified cached config rejects, so unsaved local edits win; if the cached config has a time,
     * a new config without one rejects, and a time not strictly later rejects. For example,
     * current 10:00 and new 10:00 rejects, while new 10:05 accepts. If neither config has a time,
     * the new one is rejected; if only the new one has a time, it is accepted.
     */
    public synchronized boolean updateClusterConfigIfNewer(ClusterConfig clusterConfig)
        throws UnknownHostException
    {
        Assert.check(clusterConfig != null, "cluster config is null");
        ClusterConfig currentConfig = getClusterConfig(clusterConfig.getClusterName());
        if(currentConfig == null)
        {
            CmsLog.info.println("EnterpriseConfig.updateClusterConfigIfNewer( " + clusterConfig.getClusterName() + " ): updating cluster config because no config existed");
            addClusterConfig(clusterConfig);
            return true;
        }
        if(currentConfig.isModified())
        {
            CmsLog.info.println("EnterpriseConfig.updateClusterConfigIfNewer( " + clusterConfig.getClusterName() + " ): not updating cluster config because config has been modified");
            return false;
        }
        if(currentConfig.getLastModifiedTime() != null)
        {
            if(clusterConfig.getLastModifiedTime() == null)
            {
                CmsLog.info.println("EnterpriseConfig.updateClusterConfigIfNewer( " + clusterConfig.getClusterName() + " ): not updating cluster config because new config does not have a modified time");
                return false;
            }
            if(!currentConfig.getLastModifiedTime().before(clusterConfig.getLastModifiedTime()))
            {
                CmsLog.info.println("EnterpriseConfig.updateClusterConfigIfNewer( " + clusterConfig.getClusterName() + " ): not updating cluster config because new config is older than current one" + CmsLog.lineSeparator + "<currentConfigModifiedTime=" + currentConfig.getLastModifiedTime() + ">, <newConfigModifiedTime=" + clusterConfig.getLastModifiedTime() + ">");
                return false;
            }
        } else
        if(clusterConfig.getLastModifiedTime() == null)
        {
            CmsLog.info.println("EnterpriseConfig.updateClusterConfigIfNewer( " + clusterConfig.getClusterName() + " ): not updating cluster config because new config does not have a modified time");
            return false;
        }
        if(ms_logger.isInfoEnabled())
            ms_logger.info("EnterpriseConfig.updateClusterConfigIfNewer( " + clusterConfig.getClusterName() + " ): updating cluster config because new config is newer than current one" + CmsLog.lineSeparator + "<currentConfigModifiedTime=" + currentConfig.getLastModifiedTime() + ">, <newConfigModifiedTime=" + clusterConfig.getLastModifiedTime() + ">");
        if(currentConfig != null)
            removeClusterConfig(currentConfig);
        // The cached entry was removed above, so this add cannot hit the duplicate check.
        addClusterConfig(clusterConfig);
        return true;
    }
    
    public synchronized ClusterConfig getClusterConfig(CiString clusterName)
        throws UnknownHostException
    {
        Assert.check(clusterName != null, "cluster name is null");
        ClusterAddress clusterAddr = new ClusterAddress(clusterName.toString());
        // Returns null when no config is cached for the name.
        return (ClusterConfig)m_clusterConfigs.get(clusterAddr);
    }
    
    public synchronized ClusterConfig getClusterConfig(ClusterAddress clusterAddress)
    {
        Assert.check(clusterAddress != null, "cluster address name is null");
        return (ClusterConfig)m_clusterConfigs.get(clusterAddress);
    }
    
    public synchronized void removeCluster(CiString cluster)
        throws UnknownHostException
    {
        Assert.check(cluster != null, "cluster is null");
        CmsLog.info.println("EnterpriseConfig.removeCluster( " + cluster + " )");
        ClusterAddress clusterAddr = new ClusterAddress(cluster);
        removeCluster(clusterAddr);
    }
    
    public synchronized void removeCluster(ClusterAddress clusterAddr)
    {
        Assert.check(clusterAddr != null, "cluster address is null");
        CmsLog.info.println("EnterpriseConfig.removeCluster( " + clusterAddr.getClusterName() + " )");
        // An unregistered address returns here and leaves any config cached under it untouched.
        if(!m_clusters.containsKey(clusterAddr))
            return;
        // Once removed from m_clusters, the cluster is no longer reloaded by the monitor thread.
        m_clusters.remove(clusterAddr);
        ClusterConfig clusterConfig = getClusterConfig(clusterAddr);
        if(clusterConfig != null)
            removeClusterConfig(clusterAddr);
    }
    
    public synchronized void removeClusterConfig(ClusterConfig clusterConfig)
        throws UnknownHostException
    {
        Assert.check(clusterConfig != null, "config is null");
        ClusterAddress clusterAddr = new ClusterAddress(clusterConfig.getClusterName().toString());
        // Throws when nothing is cached, whereas the address form below ignores a missing entry.
        if(!containsClusterConfig(clusterAddr))
            throw new RuntimeException("Does not contain cluster config for cluster " + clusterConfig.getClusterName());
        removeClusterConfig(clusterAddr);
    }
    
    public synchronized void removeClusterConfig(ClusterAddress clusterAddr)
    {
        Assert.check(clusterAddr != null, "cluster address is null");
        m_clusterConfigs.remove(clusterAddr);
    }
    
    public synchronized void deleteClusterConfig(ClusterConfig config)
        throws UnknownHostException
    {
        Assert.check(config != null, "cluster config is null");
        // Replaces the cached config with a new one built from the name alone; updateClusterConfig
        // also refreshes the pool.
        ClusterConfig newConfig = new ClusterConfig(config.getClusterName());
        updateClusterConfig(newConfig);
        try
        {
            ClusterAddress cluster = new ClusterAddress(newConfig.getClusterName().toString());
            PmClientCommands client = PmClientPool.getInstance().getAvailablePmClientInCluster(cluster);
            // With no PM client in the cluster, the replacement stays only in the cache and
            // nothing is written.
            if(client != null)
                try
                {
                    client.saveConfiguration(newConfig);
                    // The modified flag is cleared only after a successful write; write failures
                    // are logged, not thrown.
                    newConfig.setModified(false);
                }
                catch(RemoteException e)
                {
                    CmsLog.warn.printException(e);
                }
                catch(RuntimeException e)
                {
                    CmsLog.warn.printException(e);
                }
        }
        catch(UnknownHostException e)
        {
            CmsLog.warn.println("Not able to delete cluster configuration for cluster " + config.getClusterName() + " because the cluster name is not valid");
            CmsLog.warn.printException(e);
        }
    }
    
    public synchronized void saveClusterConfigurations()
        throws RemoteException, IllegalStateException
    {
        CmsLog.info.println("EnterpriseConfig.saveClusterConfigurations()");
        // A copy of the cache, so the loop is not disturbed if a refresh below replaces entries.
        List clusterConfigs = getAllClusterConfigs();
        for(Iterator it = clusterConfigs.iterator(); it.hasNext();)
        {
            ClusterConfig config = (ClusterConfig)it.next();
            CmsLog.info.println("EnterpriseConfig.saveClusterConfigurations(): cluster=" + config.getClusterName() + ", modified=" + config.isModified());
            if(config.isModified())
                try
                {
                    ClusterAddress cluster = new ClusterAddress(config.getClusterName().toString());
                    PmClientCommands client = PmClientPool.getInstance().getAvailablePmClientInCluster(cluster);
                    // A modified config whose cluster has no PM client is skipped and stays
                    // modified, so a later call retries it.
                    if(client != null)
                        try
                        {
                            // Validation runs before the write, so a config that fails it is never
                            // sent.
                            validateClusterConfiguration(config);
                            client.saveConfiguration(config);
                            config.setModified(false);
                            // The flag is cleared before the refresh because a modified config
                            // would block the server's copy from replacing it.
                            refreshCluster(config.getClusterName());
                        }
                        catch(RemoteException e)
                        {
                            CmsLog.warn.printException(e);
                            throw e;
                        }
                        catch(IllegalStateException e)
                        {
                            CmsLog.warn.printException(e);
                            throw e;
                        }
                        catch(RuntimeException e)
                        {
                            CmsLog.warn.printException(e);
                        }
                }
                catch(UnknownHostException e)
                {
                    CmsLog.warn.println("Not able to save cluster configuration for cluster " + config.getClusterName() + " because the cluster name is not valid");
                    CmsLog.warn.printException(e);
                }
        }
        
    }
    
    public synchronized void saveClusterConfiguration(CiString clusterName)
        throws UnknownHostException, RemoteException, PmServerNotAvailableException
    {
        CmsLog.info.println("EnterpriseConfig.saveClusterConfiguration( " + clusterName + " )");
        // Reads the cached copy; the name must already have a cached config.
        ClusterConfig config = getClusterConfig(clusterName);
        ClusterAddress cluster = new ClusterAddress(config.getClusterName().toString());
        PmClientCommands client = PmClientPool.getInstance().getAvailablePmClientInCluster(cluster);
        // Fails before validation when the cluster has no PM client to write through.
        if(client == null)
            throw new PmServerNotAvailableException("PmServer not available in cluster " + clusterName);
        try
        {
            // A validation failure is logged and rethrown, so nothing is written and the config
            // stays modified.
            validateClusterConfiguration(config);
        }
        catch(IllegalStateException e)
        {
            CmsLog.warn.printException(e);
            throw e;
        }
        client.saveConfiguration(config);
        // Cleared before the refresh so the reload is not refused as a modified config.
        config.setModified(false);
        refreshCluster(clusterName);
    }
    
    // Each service other than the CMS server may appear only once per cluster,
    // and every server must resolve to an address of the cluster's DNS alias.
    public synchronized void validateClusterConfiguration(ClusterConfig config)
        throws UnknownHostException
    {
        String clusterName = config.getClusterName().toString();
        ClusterAddress cluster = new ClusterAddress(clusterName);
        m_clusterServices = new Hashtable();
        serverList = config.getServerList();
        ServerConfig serverconfig;
        for(Iterator it = serverList.values().iterator(); it.hasNext();)
        {
            serverconfig = (ServerConfig)it.next();
            // Service names are collected across all servers; for example, if server A and server
            // B each list "CMS Server" and a service X, the second X throws, while the repeated
            // "CMS Server" is allowed.
            Map serviceOnServer = serverconfig.getServicesConfigured();
            for(Iterator ite = serviceOnServer.keySet().iterator(); ite.hasNext();)
            {
                String serviceName = (String)ite.next();
                if(!serviceName.equals("CMS Server"))
                {
                    if(m_clusterServices.containsKey(serviceName))
                        throw new IllegalStateException("Can't create more than one service of  " + serviceName + " in Cluster : " + clusterName);
                    m_clusterServices.put(serviceName, serviceName);
                }
            }
            
            String serverName = serverconfig.getServerName().toString();
            // Resolving the name can throw UnknownHostException, which ends validation for the
            // whole config.
            serveraddress = InetAddress.getByName(serverName);
            if(!cluster.containsAddress(serveraddress))
                throw new IllegalStateException("Server :  " + serverName + "  is not added in DNS alias : " + clusterName);
        }
        
    }
    
    public synchronized List getAllClusterConfigs()
    {
        // A new list, so callers can iterate without holding the lock; the config objects in it
        // are the cached ones.
        return new ArrayList(m_clusterConfigs.values());
    }
    
    public static void main(String args[])
    {
        try
        {
            EnterpriseConfig enterpriseConfig = getInstance();
            enterpriseConfig.addCluster(new CiString("cmscluster1"));
            PmClientCommands client = null;
            // Polls once a second until a PM client in the cluster is available, because saving
            // needs one.
            while(client == null) 
            {
                client = PmClientPool.getInstance().getAvailablePmClientInCluster(new ClusterAddress("cmscluster1"));
                if(client == null)
                    try
                    {
                        Thread.sleep(1000L);
                    }
                    catch(Exception exception) { }
            }
            ClusterConfig clusterConfig = new ClusterConfig(new CiString("cmscluster1"));
            // Replaces whatever was loaded with a config built from the name only, then writes
            // every modified config.
            enterpriseConfig.updateClusterConfig(clusterConfig);
            enterpriseConfig.saveClusterConfigurations();
            // Sleeps forever so the process, and the monitor thread, keep running.
            do
                try
                {
                    Thread.sleep(100000L);
                }
                catch(Exception exception) { }
            while(true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void notifyClusterListeners(CiString clusterName_)
    {
        // Listeners are called on a snapshot, so a listener may add or remove listeners during its
        // callback.
        List clusterListeners = new ArrayList(m_clusterListeners.values());
        for(Iterator it = clusterListeners.iterator(); it.hasNext();)
        {
            ClusterListener listener = (ClusterListener)it.next();
            listener.clusterChange(clusterName_);
        }
        
    }
    
    public synchronized void refreshCluster(CiString cluster)
        throws UnknownHostException
    {
        Assert.check(cluster != null, "cluster is null");
        CmsLog.info.println("EnterpriseConfig.refreshCluster( " + cluster + " )");
        ClusterAddress clusterAddr = new ClusterAddress(cluster);
        // Reloads from the server; a server copy that is not newer than the cache leaves it
        // unchanged.
        loadClusterConfig(clusterAddr);
    }
    
    /**
     * Not synchronized itself, yet the cache is changed only through updateClusterConfigIfNewer,
     * which takes the lock. Called from addCluster, refreshCluster and the monitor thread.
     */
    private void loadClusterConfig(ClusterAddress cluster)
    {
        Assert.check(cluster != null, "cluster address is null");
        PmClientCommands client = PmClientPool.getInstance().getAvailablePmClientInCluster(cluster);
        // With no available PM client, the call does nothing and reports nothing.
        if(client != null)
            try
            {
                PmClusterConfig config = client.loadConfiguration(cluster.getClusterName());
                // The pool is updated and listeners told only when the loaded config is actually
                // cached.
                if(config != null && updateClusterConfigIfNewer((ClusterConfig)config))
                {
                    PmClientPool.getInstance().addClusterConfig(config);
                    notifyClusterListeners(config.getClusterName());
                }
            }
            catch(RemoteException e)
            {
                CmsLog.warn.printException(e);
            }
            catch(UnknownHostException e)
            {
                CmsLog.warn.printException(e);
            }
            catch(RuntimeException e)
            {
                CmsLog.warn.printException(e);
            }
    }
    
    static 
    {
        // The logger is set during class initialization, before any instance method that uses it
        // can run.
        ms_logger = CmsLogger.getLogger(EnterpriseConfig.class);
    }
    
    /**
     * Monitor thread, configured as a repeating daemon with slow and hung time limits; being a
     * daemon, it does not keep the process alive.
     */
    private static class EnterpriseConfigMonitorThread extends ForkThread
    {
        ElapsedTime logTimer;
        private final EnterpriseConfig enterpriseConfig;
        

        public EnterpriseConfigMonitorThread(EnterpriseConfig enterpriseConfig)
        {
            this.enterpriseConfig = enterpriseConfig;
            logTimer = new ElapsedTime();
            setName("EnterpriseConfigMonitor");
            setRunForever(true);
            setDaemon(true);
            setLoopFrequency(10);
            setHungTimeInSeconds(360);
            setSlowTimeInSeconds(120);
        }
        
        public void run()
        {
            // The registered set is cloned so addCluster or removeCluster on other threads cannot
            // disturb the loop; a cluster added meanwhile is picked up on a later call.
            Map clusters = MapUtils.cloneMap(enterpriseConfig.m_clusters);
            for(Iterator it = clusters.keySet().iterator(); it.hasNext();)
            {
                ClusterAddress cluster = (ClusterAddress)it.next();
                enterpriseConfig.loadClusterConfig(cluster);
            }
            
        }
        
        
    }

}
