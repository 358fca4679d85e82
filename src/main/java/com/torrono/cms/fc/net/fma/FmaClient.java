package com.torrono.cms.fc.net.fma;

import com.torrono.cms.exceptions.fma.FmaException;
import com.torrono.cms.exceptions.fma.FmaServiceNotFoundException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.FmaServiceProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * FmaClient:
 *
 * Send messages to the FMA servers.
 */
public class FmaClient extends UdpSession
{
    /*
     * Replies from FMA servers will be cached by the FmaClient object.
     * If it has been more than m_cachedDataTimeWindow milliseconds
     * since replies were obtained from the FMA, another broadcast
     * (or multicast) message will be sent to update the list of
     * available servers. This value can be set via setCachedDataTimeWindow().
     */
    private int    m_cachedDataTimeWindow = 5000; //milliseconds.

    private FmaClientReplyService m_replyService;   // the FMA service object
    private CiString              m_cistrServiceName; // the service we're interested in.
    private int                   m_fmaPort;      // the FMA server's port
    /**
     * One request object is reused for every broadcast from this client;
     * broadcastToFmaForServerList rewrites its service name and reply port before each send.
     */
    private RequestServerListMessage message = new RequestServerListMessage(); // the request message
    private static CmsLogger ms_logger = CmsLogger.getLogger( FmaClient.class);

    /**
     * Constructor. Creates an FMA client for the named service, using the shared
     * FmaClientReplyService instance which will listen for service messages.
     *
     * @param strService_ the name of the service to be handled by this FmaClient.
     * @throws FmaException
     */
    public FmaClient( String strService_) throws FmaException
    {
        // Every request goes to this fixed port on each target address.
        m_fmaPort = FmaMessage.fmaSvcPort;

	// The reply service is a single shared instance, so caches and alert handlers are common to
	// all FmaClient objects.
	try { 
            m_replyService = FmaClientReplyService.getInstance();
            m_cistrServiceName = new CiString( strService_);
            init( m_replyService);
        } catch (IOException e) { 
 	   // A failure to close is only logged, so the caller sees the original IOException wrapped in
 	   // FmaException.
 	   try { 
	      close();
           } catch (IOException e2) { 
	      ms_logger.warn("Failed to close session", e2);
	   }
	   throw new FmaException(e);
        }
    }

    /**
     * Get the name of the service that this FmaClinet handles.
     * 
     * @return the name of the service
     */
    public CiString getServiceName() { return m_cistrServiceName; }

    /**
     * When getting lists of service providers, etc., FmaClient will attempt to use
     * cached data. The cache is maintained by FmaClientReplyService; the
     * m_cachedDataTimeWindow is compared to the time of the last update.
     * The default cached data window is 5 seconds.
     *
     * @param newTimeWindow_ the new time window, in milliseconds.
     */
    public void setCachedDataTimeWindow( int newTimeWindow_)
    {
        // No range check. Any value of 0 or below makes almost every lookup rebroadcast, and
        // isLoadBalanced relies on this by setting 0.
        m_cachedDataTimeWindow = newTimeWindow_;
    }

    /**
     * Add an alert to be sent to the Alert object when the status of an
     * FMA server changes.
     *
     * @param alertHandler_ the object to be notified when an FMA server's status changes.
     */
    public void addAlertHandler( Alert alertHandler_)
    {
        // Registered on the shared reply service, so removal needs the same object.
        m_replyService.addAlertHandler( alertHandler_);
    }

    /**
     * Remove the given object from the list of alert handlers.
     *
     * @param alertHandler_
     */
    public void removeAlertHandler( Alert alertHandler_)
    {
        m_replyService.removeAlertHandler( alertHandler_);
    }

    /**
     * Broadcast a server list request to the FMA. Then wait for a short period of time
     * and collect the responses from the FMA servers. The default time to wait is 500ms.
     *
     * @param clusterNames_ a CiString list of FMA servers to contact for this request.
     * @return a vector of FmaServiceProperty objects containing the FMA server information
     *         of all remote servers.
     * @throws IOException
     * @throws UnknownHostException
     */
    public Vector getServiceList( CiString clusterNames_) throws IOException, UnknownHostException
    {
        return getServiceList( clusterNames_, 500);
    }

    /**
     * Broadcast a server list request to the FMA. Then wait for a short period of time
     * and collect the responses from the FMA servers.
     *
     * @param clusterNames_ a CiString list of FMA servers to contact for this request.
     * @param waitTime time to wait, in milliseconds. The request is repeated until
     *                 services are found or this time has passed.
     * @return a vector of FmaServiceProperty objects containing the FMA server information
     *         of all remote servers.
     * @throws IOException
     * @throws UnknownHostException
     */
    public Vector getServiceList( CiString clusterNames_, int waitTime) throws IOException, UnknownHostException
    {
        Vector v = null;

        CiString[] clusterNames = parseAllNames( clusterNames_);
        InetAddress[] ipServerAddresses = getAllByName( clusterNames);
        // Absolute deadline: waitTime 500 at start time 1000 gives endTime 1500.
        long stTime = System.currentTimeMillis();
        long endTime = stTime + waitTime;
        long now = stTime;
        do {
            // A broadcast is sent only when the cached replies for these addresses are older than
            // the window; otherwise the cache is read as it is.
            if(( System.currentTimeMillis() - m_replyService.getFmaServersLastUpdateTime(ipServerAddresses)) > m_cachedDataTimeWindow) {
                broadcastToFmaForServerList( ipServerAddresses);
                // now still holds the previous pass's time, so the first pass waits the full
                // waitTime and later passes wait only the remainder; after 200 of 500 ms, 300
                // remain.
                m_replyService.waitForReply( endTime - now, ipServerAddresses);
            }
            v = m_replyService.getServiceList( clusterNames);
            now = System.currentTimeMillis();
        } while((( v == null) || ( v.size() == 0)) && ( now < endTime));

        return v;
    }

    /*
     * Check to see if a service is load balanced or if one server
     * is performing many more transactions than the other servers.
     *
     * isLoadBalanced( CiString clusterNames_, String serviceName_)
     *
     * Given a cluster of servers and a service name, determine if any
     * server supporting a given service is much more heavily loaded
     * than the other servers supporting that service. For example, find
     * whether one DS server is doing more than twice the work of the
     * average DS server.
     *
     * By "more heavily loaded" we mean we won't be surprised if the
     * inner ring of servers are doing more work than the outer servers,
     * but we don't expect to see one DS server doing 50% of the work
     * in a 4-server ring.
     *
     * Call this function with:
     * either short service names like "ds" or
     * including stream number like "ts_ds0".
     *
     */
    public boolean isLoadBalanced( CiString clusterNames_, String serviceName_)
    {
        boolean debug = ms_logger.isDebugEnabled();
        // The window is forced to 0 so the loads come from a fresh broadcast rather than the
        // cache; the finally block restores it on every exit path.
        int orig_m_cachedDataTimeWindow = m_cachedDataTimeWindow;
        m_cachedDataTimeWindow        = 0;
        try {
            Vector v = getServiceList( clusterNames_);

            int size = v.size();           // number of servers
            double max =  0.0;             // storage for maximum load in this cluster
            double sum =  0.0;             // the total load for all servers
            double cnt =  0.0;             // the number of servers found
            double load   =  0.0;          // # of transactions for this service/timeslice
            boolean loadIsBalanced = true; // flag which will be changed to false if not balanced
            FmaServiceProperty prop = null;// object which will be retrieved from the vector
            CiString serviceName = null;

            for( int i = 0; i < size; i++) {
                prop = (FmaServiceProperty)v.elementAt( i);

                if( debug) {
                    // print the data we've gotten from the server.
                    ms_logger.debug( "FmaClient.isLoadBalanced(): Service: "
                          + prop.m_strClusterName.getData()    + ", "
                          + prop.m_strServerName.getData()     + ", "
                          + prop.m_strServiceName.getData()    + ", "
                          + prop.m_ServiceIpAddress.getDataAddress() + ", "
                          + prop.m_ServiceIpAddress.getDataPort()    + ", "
                          + prop.m_nLoad.getData());
                }

                serviceName = prop.m_strServiceName.getData();
                // Whole-name, case-insensitive match: "ds" does not match "ts_ds0". Entries for
                // other services are skipped but still logged.
                if( serviceName.equalsIgnoreCase( serviceName_)) {
                    load = prop.m_nLoad.getData();
                    if( debug) {
                        ms_logger.debug( "FmaClient.isLoadBalanced(): "
                            + "Load for ("
                            + prop.m_strServerName
                            + ") = "
                            + load);
                    }
                    max = max > load ? max : load;
                    sum += load;
                    cnt++;
                }
            }

            // Computed before the cnt checks; with cnt 0 this is 0/0, NaN, so the test below is
            // false and the cnt == 0 branch decides.
            double avg = sum/cnt;
            // Unbalanced when the busiest server exceeds twice the average. Loads 10, 10, 10, 50
            // give avg 20 and max 50 > 40, so false.
            if( max > 2.0*avg) {
                loadIsBalanced = false;
            }

            if( debug) {
                ms_logger.debug( "FmaClient.isLoadBalanced("+ clusterNames_ +"): "
                    + "max="      + max
                    + ", avg="    + avg
                    + ", sum="    + sum
                    + ", cnt="    + cnt
                    + ", size="   + size
                    + ", balanced="+loadIsBalanced);
            }

            // Order matters: no matching server gives false, and a single server gives true before
            // the ratio is consulted.
            if( cnt == 0.0) {
                if( debug) {
                    ms_logger.debug( "FmaClient.isLoadBalanced("+clusterNames_+") == false (no servers found)");
                }
                return false;
            } else if( cnt == 1.0) {
                if( debug) {
                    ms_logger.debug( "FmaClient.isLoadBalanced("+clusterNames_+") == true (only one server found)");
                }
                return true;
            } else if( loadIsBalanced == false) {
                if( debug) {
                    ms_logger.debug( "FmaClient.isLoadBalanced("+ clusterNames_ + ") == false (max >20% above avg)");
                }
                return false;
            } else if( debug) {
                ms_logger.debug( "FmaClient.isLoadBalanced("+ clusterNames_ + ") == true (max within 20% of avg)");
            }
        } catch( Exception e) {
            // Any exception, including a null list from getServiceList, reports the service as not
            // balanced.
            ms_logger.warn(  "FmaClient.isLoadBalanced("+ clusterNames_ + ") == false (Exception occured)", e);
            return false;
        } finally {
            m_cachedDataTimeWindow = orig_m_cachedDataTimeWindow;
        }

        // Reached only with two or more matching servers within the ratio.
        return true;
    }

    /**
     * Splits on commas, spaces and tabs. The set drops names that CiString treats as equal, so the
     * order is not kept. Input made only of separators gives an empty array.
     */
    protected CiString[] parseAllNames( CiString clusterNames_)
    {
        Set s = new HashSet();
        StringTokenizer stok = new StringTokenizer( clusterNames_.toString(), ", \t"); // last one is tab.

        while( stok.hasMoreTokens()) {
            s.add( new CiString( stok.nextToken()));
        }

        return (CiString[])s.toArray( new CiString[0]);
    }

    /**
     * A name that does not resolve is logged and skipped, so one bad name does not stop the
     * others. All addresses of each name are merged and duplicates removed. The result may be
     * empty, and then nothing is broadcast.
     */
    protected InetAddress[] getAllByName( CiString[] clusterNames_) throws IOException
    {
        Set s = new HashSet();

        for( int i = 0; i < clusterNames_.length; i++) {
            try {
                s.addAll( Arrays.asList( InetAddress.getAllByName( clusterNames_[i].toString())));
            }
            catch( UnknownHostException uhe) {
                CmsLog.err.println( uhe.getClass().getName() +": "+ uhe.getMessage());
            }
        }

        return (InetAddress[])s.toArray( new InetAddress[0]);
    }

    public int getNotifyPort()
    {
        return m_replyService.getNotifyPort();
    }

    public void findService( ServerAddress addr_, FmaServiceProperty selectedService_) throws IOException, UnknownHostException, FmaServiceNotFoundException
    {
        findServiceOnCluster( addr_, getServiceName(), selectedService_);
    }

    public void findServiceOnCluster( ServerAddress addr_, CiString strServiceName_, FmaServiceProperty selectedService_) throws IOException, UnknownHostException, FmaServiceNotFoundException
    {
        // The cluster address is built from the same server address that supplies the addresses to
        // query.
        findServiceOnServer( new ClusterAddress( addr_), addr_, strServiceName_, selectedService_);
    }

    public boolean findServiceLocally( ServerAddress addr_, CiString strServiceName_, FmaServiceProperty selectedService_) throws IOException, UnknownHostException, FmaServiceNotFoundException
    {
        // Only not-found becomes false; IOException still reaches the caller.
        try {
            findServiceOnServer( new ClusterAddress( addr_), new ServerAddress(), strServiceName_, selectedService_);

            return true;
        } catch( FmaServiceNotFoundException e) {
        }

        return false;
    }

    public void findServiceOnServer( ClusterAddress clusterAddr_, ServerAddress serverAddr_, CiString strServiceName_, FmaServiceProperty selectedService_) throws IOException, UnknownHostException, FmaServiceNotFoundException
    {
        boolean debug = ms_logger.isDebugEnabled();

        InetAddress[] ipServerAddresses = serverAddr_.getCurrentAllAddresses();
        if( ipServerAddresses == null) {
            throw new UnknownHostException( serverAddr_.getAddressName());
        }
        long currentTimeMillis = System.currentTimeMillis();
        long broadcastTime = currentTimeMillis;
        long currentTime = currentTimeMillis;
        long startTime = currentTimeMillis;

        long tmp = m_replyService.getFmaServersLastUpdateTime( ipServerAddresses);
        if( debug) {
            ms_logger.debug(
                "FmaClient.findServiceOnServer(): "
                + "difference between now and FMALastServerUpdate time: "
                + (startTime - tmp));
        }

        // Refresh when stale, waiting only 100 ms here; the loop below keeps retrying if that is
        // too short.
        if(( System.currentTimeMillis() - m_replyService.getFmaServersLastUpdateTime( ipServerAddresses)) > m_cachedDataTimeWindow) {
            broadcastToFmaForServerList( ipServerAddresses);
            m_replyService.waitForReply( 100, ipServerAddresses);
        }

        // Ends only by returning a match or by throwing once 5000 ms have passed. The time check
        // follows each wait, so the throw can come up to one wait later.
        for(;;) {
            try {
                m_replyService.findServiceInCluster( clusterAddr_, ipServerAddresses, strServiceName_, selectedService_);
                long mSec = System.currentTimeMillis() - startTime;
                if( debug) {
                    ms_logger.debug( "FmaClient.findServiceOnServer(): "
                        + "Located server at " + selectedService_.m_ServiceIpAddress.getDataAddress().getHostAddress()
                        + " in " + mSec + " milliseconds");
                }
                return;
            } catch( FmaServiceNotFoundException e) {

                // Wait a bit for for the server list to come back to refresh the cache.
                if(( currentTime = System.currentTimeMillis()) - broadcastTime > 1000) {
                    broadcastToFmaForServerList( ipServerAddresses);
                    broadcastTime = currentTime;
                }
                m_replyService.waitForReply( 1000, ipServerAddresses);
  
                // Now throw a service not found exception because we looked for 5 seconds and still didn't find it.
                if( System.currentTimeMillis() - startTime >= 5000) {
                    throw new FmaServiceNotFoundException( "FmaClient.findServersWithService(): "
                        +"Cannot locate FMA server(s): \""+ serverAddr_.getHostName() +"\" ; possibly invalid name(s) or address(es)");
                }
            }
        }
    }

    public InetAddress[] findServersWithService( ServerAddress clusterAddr_, CiString strServiceName_) throws IOException, UnknownHostException
    {
        InetAddress[] servers = null;
        boolean debug = ms_logger.isDebugEnabled();

        InetAddress[] ipServerAddresses = clusterAddr_.getCurrentAllAddresses();
        if( ipServerAddresses == null) {
            throw new UnknownHostException( clusterAddr_.getAddressName());
        }
        long currentTimeMillis = System.currentTimeMillis();
        long broadcastTime = currentTimeMillis;
        long currentTime = currentTimeMillis;
        long startTime = currentTimeMillis;

        long tmp = m_replyService.getFmaServersLastUpdateTime( ipServerAddresses);
        if( debug) {
            ms_logger.debug(
                "FmaClient.findServersWithSerice(): "
                + "difference between now and FMALastServerUpdate time: "
                + (startTime - tmp));
        }

        if(( System.currentTimeMillis() - m_replyService.getFmaServersLastUpdateTime( ipServerAddresses)) > m_cachedDataTimeWindow) {
            broadcastToFmaForServerList( ipServerAddresses);
            m_replyService.waitForReply( 1000, ipServerAddresses);
        }


        for( ;;) {
            // Addresses are read again on every pass, while broadcasts keep using the set captured
            // on entry.
            servers = m_replyService.findServersWithService( clusterAddr_.getCurrentAllAddresses(), strServiceName_);
	
            if( servers != null) {
                return servers;
            }
          
            // Wait a bit for for the server list to come back to refresh the cache.
            if(( currentTime = System.currentTimeMillis()) - broadcastTime > 1000) {
                broadcastToFmaForServerList( ipServerAddresses);
                broadcastTime = currentTime;
            }

            m_replyService.waitForReply( 1000, ipServerAddresses);
     
            // Give up after 5 seconds of looking and return the empty result.
            if( System.currentTimeMillis() - startTime >= 5000) {
                ms_logger.warn(
                    "FmaClient.findServersWithService(): "
                    +"Cannot locate FMA server(s): \""+ clusterAddr_.getHostName() +"\" ; possibly invalid name(s) or address(es)");
                // servers is null at this point, so the caller receives null rather than an empty
                // array.
                return servers;
            }
        }
    }

    public void localServerUnavailable( IpAddressProperty ipAddress_)
    {
        localServerUnavailable( new CiStringProperty( getServiceName()), ipAddress_);
    }

    public void localServerUnavailable( CiStringProperty strServiceName_, IpAddressProperty ipAddress_)
    {
        ms_logger.warn( "Removing service from local cache: " + strServiceName_ + ":" + ipAddress_);
        // The entry is removed from the shared reply-service cache, so every FmaClient using that
        // cache stops seeing it.
        m_replyService.localServerUnavailable( strServiceName_, ipAddress_);
    }

    private void broadcastToFmaForServerList( InetAddress[] ipAddressVector_) throws IOException
    {
        // The shared request is updated before sending so replies come back to the reply service's
        // current port.
        message.m_ArgServiceName.setData( m_cistrServiceName);
        message.m_ArgReplyIpAddress.setDataPort( m_replyService.getPort());

        for( int i = 0; i < ipAddressVector_.length; i++) {
            if( ms_logger.isDebugEnabled()) {
                ms_logger.debug( "FmaClient.broadcastToFmaForServerList(): "
                    + "Broadcasting to: "
                    + ipAddressVector_[i] +":"+ m_fmaPort);
            }
            // Each address gets its own send. The target is set just before each call.
            setSvcAddress( ipAddressVector_[i], m_fmaPort);
            call( message);
        }
    }
}
