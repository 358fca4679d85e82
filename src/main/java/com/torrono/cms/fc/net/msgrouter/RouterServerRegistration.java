package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.net.ClusterAddress;

import java.rmi.registry.Registry;

/**
 * A class that allows the registration of a router to a registry to be done in the background.
 * 
 *
 */
public class RouterServerRegistration implements Runnable
{
    private Registry m_registry;
    private ClusterAddress m_clusterAddress;
    private RouterServer m_router;

    /**
     * Only registerRouter creates instances. Nulls are rejected here, in the caller's thread,
     * before any background work starts.
     */
    private RouterServerRegistration(Registry registry, ClusterAddress addr, RouterServer router)
    {
        if (registry == null)
        {
            throw new IllegalArgumentException("registry is null");
        }
        if (addr == null)
        {
            throw new IllegalArgumentException("cluster address is null");
        }
        if (router == null)
        {
            throw new IllegalArgumentException("router is null");
        }
        
        m_clusterAddress = addr;
        m_router = router;
        m_registry = registry;
        
    }
    
    /**
     * Registers a router server with an RMI registry.
     * 
     * @param registry must not be null
     * @param router must not be null
     * @param addr must not be null
     */
    public static void registerRouter(Registry registry, ClusterAddress addr, RouterServer router)
    {
        RouterServerRegistration registration = new RouterServerRegistration(registry, addr, router);
        // Starts a new thread on every call and returns before the bind finishes, so the router
        // may not be reachable yet.
        Thread thread = new Thread(registration, "RouterRegister");
        thread.start();
    }
    
    /**
     * Binds the router in the registry, in the background.
     *  
     * @see java.lang.Runnable#run()
     * 
     * {@linkplain RouterServerImpl}
     */
    public void run()
    {
    	try
    	{
    		// rebind replaces any existing binding under the same name.
    		m_registry.rebind(RouterServerImpl.getRegistryName(m_clusterAddress), m_router);
    	}
    	catch (Exception e)
    	{
    		// Registration failed, so drop the router server for this cluster address
    		RouterServerImpl.removeRouterServer(m_clusterAddress);
    		// On any failure the router server for this cluster address is dropped. The exception
    		// is logged, not rethrown, since no caller is waiting.
    		CmsLog.warn.printException(e);
    	}
    }
}
