/*
 * Server-side FMA registry. For each server address and service name it keeps a ServiceStatus
 * holding the reported load, the names, the update time and the attached clients, and it answers
 * requests for the current server list. Message types registered in init call back into these
 * methods when processed, as RemoveClientMessage does with removeClient. Outgoing notices go
 * through one shared FmaToClientSession that is retargeted before each send. A monitor thread
 * starts with the object, retries init until the shared socket is obtained, and sweeps the
 * registry for services silent over 120 seconds and clients silent over 70 minutes.
 */
package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.NotifyObject;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.FmaServiceProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.thread.ForkThread;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/************************************************************
 * FmaService - FMA service class 
 *  
 ************************************************************/
public class FmaService extends UdpService
{
    /**
     * Its constructor obtains the shared FMA socket and throws an unchecked exception on failure,
     * which makes constructing FmaService fail too.
     */
    private FmaToClientSession  m_clientSession = new FmaToClientSession();
    /**
     * Keyed by server address plus service name. updateLoadInfo is the only method that adds
     * entries; serviceShutdown and the monitor sweep remove them.
     */
    private Hashtable           m_serverMap = new Hashtable();

    /**
     * Field initialization constructs and starts the thread, so the monitor runs from the moment
     * this object is created, before init has been called.
     */
    private FmaMonitorThread    m_fmaMonitor = new FmaMonitorThread(this);
    /**
     * Becomes true on the monitor's first pass; once true, init stops logging socket bind
     * failures, so repeated retries stay quiet.
     */
    private boolean             m_fmaMonitorStarted = false;
    private boolean             m_initialized = false;

    private DatagramSocket      m_soSvcSock;
    /**
     * Stored before the socket is acquired, so when acquisition fails the monitor can call init
     * again with the same event.
     */
    private NotifyObject	    m_hStopEvent;

    /**
     * Both limits are compared with differences of System.currentTimeMillis, so they are
     * milliseconds: 120000 for services and 4200000 (70 × 60000) for clients.
     */
    private static final int	    nMaxInactivityTime       = 120000; // 120 Seconds
    private static final int	    nClientInactivityTime    = 4200000; // 70 minutes

    private static CmsSingleton  ms_singleton = new CmsSingleton(FmaService.class);

    public FmaService()
    {
    }

    public FmaToClientSession getFmaToClientSession()
    {
        return m_clientSession;
    }

    public static FmaService getInstance()
    {
        return (FmaService) ms_singleton.getInstance();
    }

    public synchronized boolean isFmaStarted()
    {
        return m_fmaMonitorStarted;
    }

    private synchronized boolean isInitialized()
    {
        return m_initialized;
    }

    private synchronized void  setFmaStarted(boolean started_)
    {
        m_fmaMonitorStarted = started_;
    }

    public synchronized void init(NotifyObject hStopEvent_) throws IOException
    {
        // A call after success returns at once. A call after a failed socket acquisition is
        // allowed to try again, which is what the monitor's retry relies on.
        if (isInitialized())
        {
            return;
        }

        m_hStopEvent = hStopEvent_;

		try
        {
			// If the shared socket can't be obtained, init returns with m_initialized still false
			// and no message types registered.
			m_soSvcSock = FmaDatagramSocket.getInstance();
        }catch (IOException ioe)
        {	
			if (!isFmaStarted())
			{
				CmsLog.err.println("Could not bind FMA Service to well known port !!  FMA Service not initialized");
			}

            return;
        }

        addMessage(new AddClientMessage());
        addMessage(new RemoveClientMessage());
        addMessage(new UpdateLoadInfoMessage());
        addMessage(new ShutdownStartedMessage());
        addMessage(new RequestServerListMessage());

        super.init(hStopEvent_, m_soSvcSock, "FmaService");

        // Set only after super.init returns normally, so an IOException there leaves the service
        // uninitialized for the monitor to retry.
        m_initialized = true;
    }

    /**
     * All rows are measured against one timestamp taken at the start, and each client's time since
     * update is printed in milliseconds.
     */
    public void dump(String szHeader_)
    {
        //Dumps the current status of the server list
        long lCurrentTime = System.currentTimeMillis();
        Date currentDate = new Date(lCurrentTime);

        CmsLog.info.println("\n\n" + currentDate + " " + szHeader_ + " - server count " + m_serverMap.size());

        //Iterate all services 
        Enumeration serviceEnumeration = m_serverMap.elements();
        while (serviceEnumeration.hasMoreElements())
        {
            ServiceStatus service = (ServiceStatus) serviceEnumeration.nextElement();


            CmsLog.info.println("Service " +
				service.getServiceName() + " at C = "+
                service.getClusterName() + " - S = " +
                service.getServerName() + " at " +
                service.getAddress() + ", load " +
                service.getLoad());

            //List all clients associated with this service
            Enumeration clientEnumeration = service.getClientElements();
            while (clientEnumeration.hasMoreElements())
            {
                ClientLocation client = (ClientLocation)clientEnumeration.nextElement();

                CmsLog.info.println("Client at " +
                    client.getAddress().getDataAddress() + ":" + client.getAddress().getDataPort() +
                    " - time since update " +
                        (lCurrentTime - client.getUpdateTime()) +
                    " - FMANotifyPort " + client.getFMAPort());
            }
        }
    }

    //Adds a client to a service.  Which service?  We determine that from the IpAddress of the
    //server and the string name of the service
    public void addClient(IpAddressProperty ipServerAddr_, CiStringProperty strServiceName_, IpAddressProperty ipClientAddr_, int nFMAPort_)
    {
        // The service must already exist, and in this class only updateLoadInfo creates one. A
        // client report that arrives before the server's first load report is therefore dropped
        // with a stack trace.
        ServiceStatusKey sKey = new ServiceStatusKey(ipServerAddr_, strServiceName_);
        ServiceStatus service = (ServiceStatus) m_serverMap.get(sKey);
        if (service == null)
        {
            CmsLog.err.println("Client can't be added to unknown service");

            //Dump the stack to understand where something so odd 
            //could have happend.
            Thread.currentThread();
            Thread.dumpStack();

            return;
        }

        // Adding a client counts as activity for the service and restarts its 120-second expiry
        // window.
        service.setUpdateTime();
        service.addClient(ipClientAddr_, nFMAPort_);
    }

    public void removeClient(IpAddressProperty ipServerAddr_, CiStringProperty strServiceName_, IpAddressProperty ipClientAddr_)
    {
        //Generate a unique key, and lookup the service
        ServiceStatusKey sKey = new ServiceStatusKey(ipServerAddr_, strServiceName_);
        ServiceStatus service = (ServiceStatus) m_serverMap.get(sKey);
        ClientLocation cl;

        if (service == null)
        {
            CmsLog.err.println("FmaService.removeClient: null service");

            //Debug code
            Thread.currentThread();
            Thread.dumpStack();

            return;
        }

        // A null result is treated as an unregistered client. Otherwise the returned entry
        // supplies the address and FMA port to notify.
        cl = service.removeClient(ipClientAddr_);
        if (cl != null)
        {
            // Tell the client to remove the server from its list
            m_clientSession.setSvcAddress(cl.getAddress().getDataAddress(), cl.getFMAPort());
            CmsLog.info.println ("Sending removeClient message FMAClientReplyService at: "
                + cl.getAddress().getDataAddress() + ":" + cl.getFMAPort());

            m_clientSession.sendRemoveClientMessage(ipServerAddr_, strServiceName_, ipClientAddr_);
        }
        else
        {
            CmsLog.err.println("FmaService.removeClient asked to remove non-registered client: " + ipClientAddr_);
        }
    }

    //Notify FMA server that server load has changed.
    public void updateLoadInfo(IpAddressProperty ipServerAddr_, CiStringProperty strServiceName_,
                               CiStringProperty strClusterName_, CiStringProperty strServerName_, long lLoad_, ListProperty clientList_)
    {
        ServiceStatusKey sKey = new ServiceStatusKey(ipServerAddr_, strServiceName_);

        // Lookup and insert run under the map's own lock, which Hashtable's methods also use, so
        // two first reports for one service can't each create a ServiceStatus.
        synchronized (m_serverMap)
        {
            ServiceStatus service = (ServiceStatus) m_serverMap.get(sKey);
            if (service == null)
            {
                service = new ServiceStatus(ipServerAddr_, strServiceName_);
                // The ServiceStatus is stored as its own key. Other lookups build a fresh
                // ServiceStatusKey from the same address and name, and the monitor casts keys to
                // ServiceStatusKey, so a ServiceStatus has to serve as one.
                m_serverMap.put(service, service);
            }

            //Set the cluster and server name.
            service.setClusterName(strClusterName_.getData());
            service.setServerName(strServerName_.getData());

            //Update the server's load, and reset is update time
            service.setLoad(lLoad_);
            service.setUpdateTime();

            //Add the client list to this server.  Clients are held
            //along with every server.
            service.addClients(clientList_);
        }
    }

    public void serviceShutdown(IpAddressProperty ipServerAddr_, CiStringProperty strServiceName_)
    {
        //Locate the service
        ServiceStatusKey sKey = new ServiceStatusKey(ipServerAddr_, strServiceName_);
        ServiceStatus service = (ServiceStatus) m_serverMap.get(sKey);
        if (service == null)
        {
            CmsLog.err.println("FmaService.serviceShutdown: unknown service");
            return;
        }

        //Notify all clients that server is shutting down
        Map.Entry mapEntry = null;
        IpAddressProperty clientKey = null;
        ClientLocation client = null;
        // Every attached client gets a ServerShutdown notice. The clients are not removed one by
        // one, because the whole ServiceStatus is dropped from the map afterwards.
        Iterator clientIterator = service.getClientIterator();
        while (clientIterator.hasNext())
        {
            mapEntry = (Map.Entry)clientIterator.next();
            clientKey = (IpAddressProperty)mapEntry.getKey();

            client = (ClientLocation)mapEntry.getValue();
            m_clientSession.setSvcAddress(client.getAddress().getDataAddress(), client.getFMAPort());
            CmsLog.warn.println ("Sending ServerShutdown message to FMAClientReplyService at: "
                + client.getAddress().getDataAddress() + ":" + client.getFMAPort());

            m_clientSession.sendServerShutdownMessage(service.getAddress(), service.getServiceName());
        }

        //Remove the server from the server map.
        m_serverMap.remove(sKey);
        dump("Server Shutdown");
    }

    //Fills serverList_ with the recently updated services.
    public void getServerList(CiStringProperty strServiceName_, ListProperty serverList_)
    {
        synchronized (m_serverMap)
        {
            Iterator iter = m_serverMap.values().iterator();
            while (iter.hasNext())
            {
                ServiceStatus service = (ServiceStatus)iter.next();

                if (!service.getServiceName().equals(strServiceName_))
                    continue;

                // don't send servers that haven't responded in two minutes !!
                long lCurrentTime = System.currentTimeMillis();
                // Example: a service last updated 130 seconds ago gives 130000 > 120000 and is
                // left out, even if the monitor has not removed it yet.
                if ((lCurrentTime - service.getUpdateTime()) > nMaxInactivityTime)
                    continue;


                FmaServiceProperty serviceProperty = new FmaServiceProperty();

                serviceProperty.m_ServiceIpAddress.copy(service.getAddress());
                serviceProperty.m_strServiceName.copy(service.getServiceName());
                serviceProperty.m_strClusterName.setData(service.getClusterName());
                serviceProperty.m_strServerName.setData(service.getServerName());
                serviceProperty.m_nLoad.setData((int)service .getLoad());
                serviceProperty.m_nTimeSinceUpdate.setData((int)(lCurrentTime - service.getUpdateTime()));
                serverList_.insert(serviceProperty);
            }
        }
    }

    private static class FmaMonitorThread extends ForkThread
    {
        protected final int  MONITOR_POLL_TIME;

        private ServiceStatus       service;
        private ServiceStatusKey    serviceKey;
        private Map.Entry           mapEntry;
        private ClientLocation      client;
        private IpAddressProperty   clientKey;
        private long                lCurrentTime;
        private Iterator            serviceIterator;
        private Iterator            clientIterator;
        private boolean             unavailable;
        private ElapsedTime         lastMonitorTime;
        private boolean             isTimeWithinLimits;

        private final FmaService    fmaService;

        public FmaMonitorThread(FmaService fmaService)
        {
            this.fmaService = fmaService;
            this.MONITOR_POLL_TIME = 15;
            this.unavailable = false;
            this.lastMonitorTime = new ElapsedTime();
            this.isTimeWithinLimits = true;

            setName("FmaServerMonitor");
            setRunForever(true);
            setDaemon(true);
            setLoopFrequency(MONITOR_POLL_TIME);
            setHungTimeInSeconds(5 * 60);
            setSlowTimeInSeconds(2 * 60);

            start();
        }

        /**
         * Checks the services and their clients for inactivity
         */
        public void run()
        {
            // Runs on every pass; init reads this flag to decide whether to log bind failures.
            this.fmaService.setFmaStarted(true);

            this.isTimeWithinLimits = true;

            // Each pass measures the gap since the previous pass, and only a gap of 14 to 17
            // seconds counts as on time. For example, 20 seconds after a stall sets
            // isTimeWithinLimits to false, and so does a gap of 10 seconds.
            int timeSinceLastCheck = lastMonitorTime.getElapsedSeconds();
            lastMonitorTime.reset();

            if  (timeSinceLastCheck > 17)
                this.isTimeWithinLimits = false;
            else if (timeSinceLastCheck < 14)
                this.isTimeWithinLimits = false;

            if  (!this.isTimeWithinLimits)
            {
                CmsLog.warn.println ("FmaService: the monitoring thread did not start "
                    + "within time limits , time since last run was "
                    + timeSinceLastCheck + " seconds");
            }

            // Until init succeeds, a pass only retries it, and the sweep starts on the first pass
            // after success. m_hStopEvent is null until init is first called, so before that a
            // pass skips the retry and sweeps the map instead.
            if  (!this.fmaService.m_initialized && this.fmaService.m_hStopEvent != null)
            {
                try
                {
                    this.fmaService.init(this.fmaService.m_hStopEvent);
                } 
				catch (IOException ioe)
				{
                    CmsLog.err.printException(ioe);
                }
                return;
            }

            //Sweep through all services, looking for inactive services
            serviceIterator = ((Hashtable) this.fmaService.m_serverMap.clone()).entrySet().iterator();
            while (serviceIterator.hasNext())
            {
                unavailable = false;
                lCurrentTime = System.currentTimeMillis();
                mapEntry = (Map.Entry)serviceIterator.next();
                serviceKey = (ServiceStatusKey)mapEntry.getKey();
                service = (ServiceStatus) mapEntry.getValue();

                // On a late or early pass no service expires. Each service's update time is reset
                // instead, restarting its 120-second window.
                if (this.isTimeWithinLimits)
                {
                    // Example: a service last updated 125 seconds ago gives 125000 > 120000, so it
                    // is removed and flagged so that its clients are notified below.
                    if ((lCurrentTime - service.getUpdateTime()) > nMaxInactivityTime)
                    {
                        this.fmaService.m_serverMap.remove(serviceKey);

                        CmsLog.warn.println ("ServerUnavailable : "
                            + service.getAddress() + ", "
                            + service.getClusterName() + ", "
                            + service.getServerName());

                        unavailable = true;
                    }
                }
                else
                {
                    service.setUpdateTime();
                }

                //Loop through all clients for server in need of further investigation
                clientIterator = service.getClientIterator();
                while (clientIterator.hasNext())
                {
                    mapEntry = (Map.Entry)clientIterator.next();
                    clientKey = (IpAddressProperty)mapEntry.getKey();
                    client = (ClientLocation)mapEntry.getValue();

                    //Notify client that server is no longer available
                    if (unavailable)
                    {
                        this.fmaService.m_clientSession.setSvcAddress(client.getAddress().getDataAddress(), client.getFMAPort());
                        CmsLog.warn.println ("Sending ServerUnavailable message to FMAClientReplyService at: "
                            + client.getAddress().getDataAddress() + ":" + client.getFMAPort());
                        this.fmaService.m_clientSession.sendServerUnavailableMessage(service.getAddress(), service.getServiceName());

                        //Remove the client
                        service.removeClient(clientKey);
                    }
                    //Clean up anything remaining.
                    else
                    {
                        if ((lCurrentTime - client.getUpdateTime()) > nClientInactivityTime)
                            service.removeClient(clientKey);
                    }
                }
            }
        }
    }
}
