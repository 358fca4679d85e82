package com.torrono.cms.fc.net.fma;

import com.torrono.cms.exceptions.fma.FmaServiceNotFoundException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.NotifyObject;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.FmaServiceProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.util.MapUtils;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * FmaClientReplyService.java
 *
 * This class keeps the list of FmaServers and their services reported to
 * the FmaClient. It enables the FmaClient to wait for a reply with a
 * timeout. It also enables the FmaClient to be configured with various
 * alert handlers that will be notified when specific FMA alerts are
 * received. The alerts are as follows:
 *   serverIsUnavailable
 *   serverIsShuttingDown
 *   removeClient
 */
public class FmaClientReplyService extends UdpService {

    /**
     * Stop event handed to every instance this class creates, so one signal can end the reply
     * service.
     */
    public final static NotifyObject ShutdownFmaClientReplyServices =
		NotifyObject.createNotifyObject(true, false, 
									"ShutdownFmaClientReplyService");

	/**
	 * Freshness limit for cached services. It is checked against the age the server reports and,
	 * in getServiceList, also against the local receive time. For example, an entry received at t
	 * is dropped by getServiceList from t+15001.
	 */
	protected static final int MAX_TIME_SINCE_UPDATE_MILLIS = 15000;

	private static CmsApplicationSingleton singleton =
		new CmsApplicationSingleton(FmaClientReplyService.class, true);

	/**
	 * Returns the live instance, or builds a new one when the singleton holds none, as happens
	 * after a shutdown.
	 */
	public static FmaClientReplyService getInstance() throws IOException {
		FmaClientReplyService svc =
			(FmaClientReplyService)singleton.getInstance(false);
		if (svc != null) {
			return svc;
		}
		//shutdown may have been called previously, we'll create a new instance
		singleton.setInstance(
			new FmaClientReplyService(ShutdownFmaClientReplyServices), true);
		return (FmaClientReplyService)singleton.getInstance();
	}

	private Hashtable m_fmaServerMap  = new Hashtable();
	private Hashtable m_services      = new Hashtable();
	private long      m_lastUpdateTime = System.currentTimeMillis();
	private NotifyObject m_noReplyEvent = null;
	private boolean   m_bInitialized = false;
	private Vector    m_AlertHandlers = new Vector();

	/**
	 * Callers iterate this copy so that removing entries from m_services while looping cannot
	 * disturb the iteration. Removals are made on m_services by key.
	 */
	private synchronized Map getServices() {
		return MapUtils.cloneMap(m_services);
	}

	/**
	 * The four reply message types are registered before init, so every message type has a handler
	 * by the time init runs.
	 */
	private FmaClientReplyService(NotifyObject stopEvent_) throws IOException {
    	m_noReplyEvent = new NotifyObject(false, false);
		m_bInitialized = true;
		addMessage(new ServerListMessage());
		addMessage(new ServerUnavailableMessage());
		addMessage(new ServerShutdownMessage());
		addMessage(new RemoveClientMessage());
    	init(stopEvent_, "FmaClientReplyService");
	}

	public int getPort() throws IOException {
		return getDatagramSocket().getLocalPort();
	}
	
	/**
	 * Turns the checked IOException into an unchecked one for callers that cannot declare it.
	 */
	public int getNotifyPort() {
		try {
			return getPort();
		} catch (IOException ioe) {
			ms_logger.warn("Failed to get port", ioe);
			throw new IllegalStateException(ioe.getMessage());
		}
	}
	
	/**
	 * Adds alert handler to list of alertHandlers that will be sent alerts.
	 * An alert handler will not be added if it's already in the list.
	 *
	 * @param  alertHandler_ to be added to the list. The list is unordered,
	 * and has no preference for the order in which the alerts will be
	 * called for each alert handler in the list.
	 */
	public void addAlertHandler(Alert alertHandler_) {
		// Don't add it if it's already in the list.
		if (m_AlertHandlers.contains(alertHandler_) == false) {
			// Duplicates are detected with equals. Handlers are later called in the order they
			// were added.
			m_AlertHandlers.addElement(alertHandler_);
		}
	}

	/**
	 * Removes alert handler from the list. Alerts will not longer be sent
	 * to the specified alert handler.
	 *
	 * @param  alertHandler_ to be removed from the list of alert handlers.
	 */
	public void removeAlertHandler(Alert alertHandler_) {
    	m_AlertHandlers.removeElement(alertHandler_);
	}

	/**
	* Add a list of FmaServers to the internal list.
	*
	* @param  servers_ the list of servers.
	* @param  fromServerAddress_ identifies sender of the list of servers, the
	* address of the node running the FmaServer that sent the list of servers.
	*/
	public void addServers(ListProperty   servers_,
						   InetAddress    fromServerAddress_) {
		// Each reported property is its own key, so a property equal to an existing key replaces
		// that entry and refreshes its local receive time.
		FmaServiceProperty fmaService = null;
		Enumeration en = servers_.elements();

		ServiceValue sv = null;

		while(en.hasMoreElements()) {
			fmaService = (FmaServiceProperty)en.nextElement();
			sv = new ServiceValue();
			sv.m_prop = fmaService;
			sv.m_lastUpdateTime = new Long(System.currentTimeMillis());
			m_services.put(fmaService, sv);
		}
		// The sender's time is stored before waiters are woken, so waitForReply sees a time no
		// earlier than its own start and can return.
		m_fmaServerMap.put(fromServerAddress_, new Long(setLastUpdateTime()));
		notifyWaiters();
	}

	/**
	* Removes the specified server from the list of servers in the FmaCaller's cache.
	*
	* @param  strServiceName_ name of service
	* @param  ipAddress_ host address of the server running the service.
	*/
	public void localServerUnavailable(CiStringProperty  strServiceName_,
									   IpAddressProperty ipAddress_) {

		Map services = getServices();
		Set set = services.entrySet();
		Iterator iter = set.iterator();
		ServiceValue sv = null;
		FmaServiceProperty prop = null;
		Map.Entry me = null;

		while (iter.hasNext()) {
			me = (Map.Entry)iter.next();

			prop = ((ServiceValue)me.getValue()).m_prop;
			if (prop.m_ServiceIpAddress.equals(ipAddress_) &&
				prop.m_strServiceName.equals(strServiceName_)) {
				// Removal goes to the live map, using a key taken from the copy.
				m_services.remove(me.getKey());
			}
		}
	}

	/**
	 * Removes the specified service from the list of servers in the FmaCaller's cache
	 *
	 * @param  strServiceName_ name of service
	 */
	public void removeServiceFromCache(CiStringProperty strServiceName_) {
		Map services = getServices();
		Set set = services.entrySet();
		Iterator iter = set.iterator();
		ServiceValue sv = null;
		FmaServiceProperty prop = null;
		Map.Entry me = null;

		while (iter.hasNext()) {
			me = (Map.Entry)iter.next();

			prop = ((ServiceValue)me.getValue()).m_prop;
			if (prop.m_strServiceName.equals(strServiceName_)) {
				m_services.remove(me.getKey());
			}
		}
	}
	
	/**
	 * Removes the specified server from the list of servers in the cache
	 * and sends a serverUnavailable alert
	 *
	 * @param  strServiceName_ name of service
	 * @param  ipAddress_ host address of the server running the service.
	 */
	public void serverUnavailable(CiStringProperty  strServiceName_,
		IpAddressProperty ipAddress_) {

		// The cache entry is dropped before the handlers hear the alert.
		localServerUnavailable(strServiceName_, ipAddress_);
		int size = m_AlertHandlers.size();
    	for (int i = 0; i < size; i++) {
			((Alert)m_AlertHandlers.elementAt(i)).serverIsUnavailable(ipAddress_);
    	}
	}

	/**
	* Removes the specified server from the list of servers in the cache
    * and sends a serverShutdown alert
	*
 	* @param  strServiceName_ name of service
 	* @param  ipAddress_ host address of the server that is shutting down.
	*/
	public void serverShutdown(CiStringProperty  strServiceName_,
							   IpAddressProperty ipAddress_) {
		Map services = getServices();
		Set set = services.entrySet();
		Iterator iter = set.iterator();
		FmaServiceProperty prop = null;
		Map.Entry me = null;

		while (iter.hasNext()) {
			me = (Map.Entry)iter.next();

			prop = ((ServiceValue)me.getValue()).m_prop;
			if (prop.m_ServiceIpAddress.equals(ipAddress_) &&
				prop.m_strServiceName.equals(strServiceName_)) {
				m_services.remove(me.getKey());
			}
		}

		int size = m_AlertHandlers.size();
		for (int i = 0; i < size; i++) {
			((Alert)m_AlertHandlers.elementAt(i)).serverIsShuttingDown(ipAddress_);
		}
	}


	/**
	 * This method is called when an fmc_RemoveClient was received.
	 * Any jobs that were being processed for the given client address on the
	 * given server address need to be removed. This is done
	 * by propagating this message out to the FmaCallers through the AlertHandlers.
	 */
	public void removeClient(CiStringProperty strServiceName_,
	   					     IpAddressProperty ipServerAddress_,
						     IpAddressProperty ipClientAddress_) {

		// The service name is used only in this log line. Handlers receive just the two addresses.
		CmsLog.info.println("removeClient: " + strServiceName_.getData().toString()
		   + ", server: " + ipServerAddress_.toString()
		   + ", client: " + ipClientAddress_.toString());

		int size = m_AlertHandlers.size();
		for (int i = 0; i < size; i++) {
			((Alert)m_AlertHandlers.elementAt(i)).removeClient(ipServerAddress_,
				ipClientAddress_);
		}
	}

	/**
	 * Given a cluster name, find a group of matching servers.
	 *
	 * @param clusterNames_ the array of names/addresses on which to look.
	 * @return group of servers.
	 */
	public Vector getServiceList(CiString[] clusterNames_) {
		Map services = getServices();
		Vector v = new Vector();
		Set set = services.entrySet();
		Iterator iter = set.iterator();
		ServiceValue sv = null;
		FmaServiceProperty prop = null;
		Map.Entry me = null;
		Long lastUpdate = null;

		// A service is added once for each cluster name it matches, so two matching names give two
		// entries in the result.
		while (iter.hasNext()) {
			me = (Map.Entry)iter.next();
			sv = (ServiceValue)me.getValue();
			prop = sv.m_prop;
			lastUpdate = sv.m_lastUpdateTime;

			// Eliminate stale servers.
			if ((prop.m_nTimeSinceUpdate.getInt() <= MAX_TIME_SINCE_UPDATE_MILLIS) &&
					(System.currentTimeMillis() - lastUpdate.longValue() <=
							MAX_TIME_SINCE_UPDATE_MILLIS)) {
				for (int i = 0; i < clusterNames_.length; i++) {
					CiString myClusterName  = clusterNames_[i];
					CiString servicesClusterName = prop.m_strClusterName.getData();
					// compare short names unless both names carry a domain
					if (!IpAddressProperty.isNumericIp(myClusterName.toString()) &&
							((myClusterName.indexOf('.') == -1) ||
									(servicesClusterName.indexOf('.') == -1))) {
						// Example: "a.b.c" compared with "a" becomes "a" against "a". A numeric
						// name is never stripped, so it is compared whole with the service's host
						// address.
						myClusterName = stripDomain(myClusterName);
						servicesClusterName = stripDomain(servicesClusterName);
					}

					String serviceHostAddress = prop.m_ServiceIpAddress.getDataAddress().getHostAddress();
					if (myClusterName.equals(servicesClusterName)
						|| myClusterName.equals(serviceHostAddress)) {
						v.addElement(prop);
					}
				}
			}
		}
		return v;
	}

	/**
     * Finds the servers in the list of specified server addresses that run
     * a known, recently updated service.
	 *
	 * @param ipServerAddresses_  The servers on which to look for services.
     * @param strServiceName_ The service name to look for.
	 * @return Array of addresses of matching servers.
	 */
	public InetAddress[] findServersWithService(InetAddress[] ipServerAddresses_,
												CiString strServiceName_) {
		ArrayList servers = new ArrayList();
		InetAddress[] ipServerAddresses = ipServerAddresses_;


		Map services = getServices();
		ServiceValue sv = null;
		FmaServiceProperty prop = null;
		ServerAddress myCluster = null;
		ServerAddress servicesCluster = null;
		Long lastUpdate = null;
		Set set = services.entrySet();
		Iterator iter = set.iterator();
		Map.Entry me = null;

		while(iter.hasNext()) {
			me = (Map.Entry)iter.next();
			sv = (ServiceValue)me.getValue();
			prop = sv.m_prop;
			lastUpdate = sv.m_lastUpdateTime;

			// Only the server-reported age is checked here. The local receive time is not used.
			if (prop.m_nTimeSinceUpdate.getInt() > MAX_TIME_SINCE_UPDATE_MILLIS) {
				// skip stale servers
				continue;
			}
			boolean match = false;
			for (int i=0; i<ipServerAddresses.length && !match; i++){
				if (jdk11Util.compareInetAddresses(ipServerAddresses_[i],
							prop.m_ServiceIpAddress.getDataAddress()) &&
					(strServiceName_ == null || strServiceName_.length() == 0 ||
					 prop.m_strServiceName.getCiString().equals(strServiceName_))) {
					match = true;
					if (!servers.contains(ipServerAddresses[i])) {
						servers.add(ipServerAddresses[i]);
					}
				}
			}
		} // while
		
		
		return (InetAddress[])servers.toArray(new InetAddress[servers.size()]);

	}

	/**
	 * Finds the lucky-winning FmaServer within a single cluster.
	 * For now we're simply going to pick the server with the lowest load.
	 * Before being returned, the load on the matching service is incremented
	 * so that if another service is requested before the load of any servers
	 * get updated, the caller won't choose the same server again.
	 * m_nLoad = m_nLoad + 5
	 *
	 * @param clusterAddr_ the ClusterAddress to look in.
	 * @param ipServerAddresses_  The servers on which to look for services 
	 *							  in the cluster.
	 * @param strServiceName_ The service name to look for.
	 * @param selectedService_ The resulting service.
	 */
	public void findServiceInCluster(ClusterAddress clusterAddr_,
									 InetAddress[] ipServerAddresses_,
									 CiString strServiceName_,
									 FmaServiceProperty selectedService_)
	
		throws FmaServiceNotFoundException {
		ClusterAddress[] clusterAddrs =
				new ClusterAddress[1];
		clusterAddrs[0] = clusterAddr_;
		findService(clusterAddrs,
					ipServerAddresses_,
					strServiceName_,
					selectedService_);
	}			
	/**
	 * Finds the lucky-winning FmaServer.
	 * For now we're simply going to pick the server with the lowest load.
	 * Before being returned, the load on the matching service is incremented
	 * so that if another service is requested before the load of any servers
	 * get updated, the caller won't choose the same server again.
	 * m_nLoad = m_nLoad + 5
	 *
	 * @param clusterAddrs_ a list of ClusterAddress objects.
	 * @param ipServerAddresses_  The servers on which to look for services 
	 *							  in the clusterAddress array.
	 * @param strServiceName_ The service name to look for.
	 * @param selectedService_ The resulting service.
	 */
	public void findService(ClusterAddress[] clusterAddrs_,
							InetAddress[] ipServerAddresses_,
							CiString strServiceName_,
							FmaServiceProperty selectedService_)

                throws FmaServiceNotFoundException {

		boolean debug = ms_logger.isDebugEnabled();
		try {


		Vector selectedServerVector = new Vector(ipServerAddresses_.length);
		ServiceValue sv = null;
		FmaServiceProperty prop = null;
		ClusterAddress myCluster = null;
		ClusterAddress servicesCluster = null;
		Long lastUpdate = null;


		Map services = getServices();
		Set set = services.entrySet();
		Iterator iter = set.iterator();
		Map.Entry me = null;

		while(iter.hasNext()) {
			me = (Map.Entry)iter.next();
			sv = (ServiceValue)me.getValue();
			prop = sv.m_prop;
			lastUpdate = sv.m_lastUpdateTime;

			// Only the server-reported age is checked here. The local receive time is not used.
			if (prop.m_nTimeSinceUpdate.getInt() > MAX_TIME_SINCE_UPDATE_MILLIS) {
				// skip stale servers
				continue;
			}
			boolean match = false;
			// Once a service matches, the loop ends, so each service is selected at most once.
			for (int i=0; i<ipServerAddresses_.length && !match; i++){
				// A host name that cannot be resolved here fails the whole lookup through the
				// outer catch.
				myCluster = new ClusterAddress(ipServerAddresses_[i].getHostName());
				try {
				// An unresolvable service cluster name skips only this address and does not end
				// the search.
				servicesCluster =
					new ClusterAddress(prop.m_strClusterName.getData().toString());
				} catch (UnknownHostException u) {
					CmsLog.warn.printException(u);		
					continue;
				}
				// A null or empty service name matches every service.
				if (jdk11Util.compareInetAddresses(ipServerAddresses_[i],
						prop.m_ServiceIpAddress.getDataAddress()) &&
					(strServiceName_ == null || strServiceName_.length() == 0 ||
					 prop.m_strServiceName.getCiString().equals(strServiceName_))) { 
					// if no clusterAddress specified then use address
					ServerAddress serverAddress = new ServerAddress(
							ipServerAddresses_[i]);
					// The server's own address is tried first; the service's cluster name is the
					// fallback.
					if (serverAddress.matchesOneOfClusterAddresses(
							clusterAddrs_)) {
						match = true;
					} else
					// if clustername not resolvable on server then try
					// address of server (either passed into clusterManager or
					// retrieved from getLocalHost in the selectLocalServer stage
					if (servicesCluster.matchesOneOfClusterAddresses(
						clusterAddrs_)) {
						match = true;
					}

					if (match) {
						selectedServerVector.addElement(prop);
					}
				}
			} // for
		} // while
		
		// An empty result is reported as a checked not-found exception, never as a null selection.
		if (selectedServerVector.size() == 0) {
			throw new FmaServiceNotFoundException();
		}

		// Select the guy with the lowest load.
		int nLoad = Integer.MAX_VALUE;
		FmaServiceProperty selectedProperty = null;
		// A strict less-than means ties go to the first candidate. Example: with loads 10, 3 and
		// 3, the first 3 wins and is raised to 8.
		for (int j = 0; j < selectedServerVector.size(); j++){
			prop = (FmaServiceProperty)selectedServerVector.elementAt(j);
			if (prop.m_nLoad.getData() < nLoad) {
				// The copy is taken before the increment below, so the caller's copy keeps the
				// load that was compared.
				selectedService_.copy(prop);
				nLoad = prop.m_nLoad.getData();
				selectedProperty = prop;
			}
		}
		if (selectedProperty != null) {
			// The increment is made on the selected property object, so a lookup made before the
			// next update sees the higher load.
			selectedProperty.m_nLoad.setData(nLoad + 5);
		}
		if (debug) {
			ms_logger.debug("FmaClientReplyService.findService(): selected server: " +
				selectedProperty.m_ServiceIpAddress.toString() + ", load: " +
				selectedProperty.m_nLoad);
		}
		} catch (UnknownHostException u) {
			// could not translate hostname, fail the caller.
			CmsLog.warn.printException(u);
			// Name-resolution failures reach the caller as an unchecked exception.
			throw new RuntimeException(u.getMessage());
		}
	}

	/**
	 * Cluster names that are raw IP addresses require special processing. This
	 * method checks the clusterNames_ array to see if one of the cluster names
	 * matches the specified addr_ string.
	 *
	 * @param addr_ The IP address in string form to look for.
	 * @param clusterNames_  Array of the cluster names to look in.
	 */
	protected boolean findRawIPClusterName(String addr_, CiString[] clusterNames_) {
		// Only numeric names are compared, and only as exact strings.
		for (int i = 0; i < clusterNames_.length; i++) {
			String cname = clusterNames_[i].toString();
			if (IpAddressProperty.isNumericIp(cname) == true) {
				if (addr_.equals(cname) == true) {
					return true;
				}
			}
		}
		return false;
	}
	

	/**
	 * Strip the  domain, if any, from the specified string.
	 * @param str The string to strip the domain from.
	 */
	protected CiString stripDomain(CiString str) {
		// Everything from the first dot is cut off, so "a.b.c" becomes "a". A name without a dot
		// is returned unchanged.
		int indx = str.indexOf('.');
		if (indx != -1) {
			return str.substring(0, indx);
		}
		return str;
	}
	
	protected synchronized long setLastUpdateTime() {
		return m_lastUpdateTime = System.currentTimeMillis();
	}

	protected synchronized long getLastUpdateTime() {
		return m_lastUpdateTime;
	}

	/** 
	 * Called to find the last time server lists were received from the
	 * specified servers.
	 */
	public  long getFmaServersLastUpdateTime(InetAddress[] ipServerAddresses_) {
		// With no servers given, the time of the last list from any server is used.
		if ((ipServerAddresses_ == null) || (ipServerAddresses_.length == 0)) {
			return getLastUpdateTime();
		}
		// The result is the newest time among the given servers, or 0 if none of them has
		// reported. Lookups use InetAddress equality.
		long lastUpdate = 0;
		long ts = 0;
		Long val = null;
		FmaServiceProperty prop = null;
		for (int i = 0; i < ipServerAddresses_.length; i++) {
			val = (Long)m_fmaServerMap.get(ipServerAddresses_[i]);
			if (val != null) {
				ts = val.longValue();
				if (ts > lastUpdate) {
					lastUpdate = ts;
				}
			}
		}
		return lastUpdate;
	}

	public synchronized void notifyWaiters() {
		// Called by addServers after each server list, and wakes every thread blocked in
		// waitForReply.
		notifyAll();	
	}
	
    public synchronized void waitForReply(long timeout_) {
    	waitForReply(timeout_, null);
    }
		
    public synchronized void waitForReply(long timeout_,
    									  InetAddress[] ipServerAddresses_) {

		// Returns once a relevant server has reported since this call began, or once timeout_ has
		// passed. A timeout of 0 or less returns at once.
		long start = System.currentTimeMillis();
		long expired = 0;

		// Need to check if there are available servers.
		while (((expired = System.currentTimeMillis() - start) < timeout_)
				&& (getFmaServersLastUpdateTime(ipServerAddresses_) < start)) {
			try {
				// After each wake-up the loop checks again, since a notify may come from a server
				// that is not in the list. Interrupts do not end the wait.
				wait(timeout_ - expired);
			} catch (InterruptedException e) {
				/*ignore*/
			}
		}
    }

	/**
	 * Keeps the local receive time separately from the age the server reports in the property.
	 */
	private class ServiceValue {
		public FmaServiceProperty m_prop;
		public Long m_lastUpdateTime;
	}
	
    private static CmsLogger   ms_logger = CmsLogger.getLogger(
		FmaClientReplyService.class);


}
