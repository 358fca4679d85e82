/*
 * Runs a per-cluster message router that is exported over RMI, stamps each outgoing message and
 * fans it out to router listeners on this host, listeners on other hosts, and listeners inside
 * this process. Each listener is wrapped in its own thread, stored in a Hashtable keyed by router
 * id or string id, and fed through forwardMsg or processRouterMsg. A MonitorThread runs a loop
 * every ROUTER_PING_FREQUENCY_IN_SECONDS seconds. Each pass it connects to the configured servers
 * and the cluster, broadcasts a ping, and drops routers whose pings stopped for
 * ROUTER_DOWN_TIMEOUT. A router is built through the constructor, configured with the listen or
 * add methods, which wake the monitor early, and ended with shutdown or removeRouterServer; after
 * shutdown, the guarded entry points throw IllegalStateException.
 */
package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.exceptions.fma.FmaException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.base.ImThreadGroup;
import com.torrono.cms.fc.events.CmsMsgRouterIndexerAdapter;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.net.ServerAddressMap;
import com.torrono.cms.fc.pm.PmClient;
import com.torrono.cms.fc.sysproperties.BooleanSystemProperty;
import com.torrono.cms.fc.thread.ForkThread;
import com.torrono.cms.fc.util.MapUtils;
import com.torrono.cms.fc.util.QueueException;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.rmi.ConnectException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * The UnicastRemoteObject super constructor exports the instance for RMI before any of this
 * constructor's checks run, so remote peers call forwardMsg and the add and remove methods on it.
 */
public class RouterServerImpl extends UnicastRemoteObject implements RouterServer, LocalMessageRouterInterface {

    /**
     * Null arguments fail with RemoteException. A cluster address that already has a router in the
     * static table fails with IllegalStateException. On success the router gets a RouterId, starts
     * its monitor thread and records itself in ms_routerClusterTable.
     */
    public RouterServerImpl ( ClusterAddress clusterAddr_,
                              CiString       name_ ) throws RemoteException {
        m_clusterAddress = clusterAddr_;
        if (clusterAddr_ == null) {
            throw new RemoteException("ClusterAddress was null",
                                      new IllegalArgumentException("ClusterAddress was null"));
        }
        if (name_ == null) {
            throw new RemoteException("Router Server name was null",
                                      new IllegalArgumentException("Router Server name was null"));
        }
        // The static table allows only one router per cluster address in this JVM; a second
        // construction for the same address fails here until removeRouterServer takes the first
        // one out.
        RouterServerImpl router = (RouterServerImpl)ms_routerClusterTable.get(clusterAddr_);
        if (router != null) {
            throw new IllegalStateException("Router already created for cluster "+clusterAddr_.getClusterName());
        }
       
        int instanceNumber;
        // The counter is shared by every instance, so successive routers in one process get
        // different numbers in their RouterId, for example 0 for the first and 1 for the second.
        synchronized(ms_instanceNumberLock) {
           instanceNumber = ms_instanceNumber++;
        }
        m_routerId = new RouterId(clusterAddr_, name_, instanceNumber);
        // The monitor thread must be built after m_routerId is set, because its constructor reads
        // the router id to name itself.
        m_monitorThread = new MonitorThread(this);
        m_monitorThread.start();
        ms_routerClusterTable.put(clusterAddr_, this);

        // The indexer listener is off by default. Any failure to add it is only logged, so the
        // constructor still returns a working router.
        BooleanSystemProperty indexerListenerStartProperty =
            new BooleanSystemProperty("com.torrono.msgrouter.indexer.listener.start", false);
        if (indexerListenerStartProperty.getBoolean()) {
          try {
            addLocalListener("IndexerEventLoggingListener",
                             new CmsMsgRouterIndexerAdapter(m_routerId));
          } catch(Exception e) {
            logAbortTrans("addLocalListener", e);
          }
        }
    }

    /**
     * Returns the cluster address for this RoutesrServer
     * @return the cluster address for this RoutesrServer
     */
    public ClusterAddress getClusterAddress() {
        return m_clusterAddress;
    }

    /**
     * get the ClusterInfo RouterServer that is connected to the
     * Router Server running in a cluster.
     */
    private ClusterInfo getClusterListener() {
        // m_clusterListener is replaced under m_varLock by setListenToLocalCluster, so reading it
        // under the same lock gives the monitor thread and ping handling the current object.
        synchronized (m_varLock) {
            return m_clusterListener;
        }
    }

    /**
     * Returns the registry name of the RouterServer.
     */
    public static String getRegistryName(ClusterAddress addr) {
        // The cluster name is lowercased, so a cluster named "Alpha" registers and is looked up as
        // "RouterServerImpl.alpha", whatever case callers use.
        return new String("RouterServerImpl."+addr.getClusterName().toLowerCase());
    }

    public static RouterServerImpl getRouterServer( ClusterAddress clusterAddr_ ) {
        // Returns null when no router was created for the address or it has been removed.
        return (RouterServerImpl) ms_routerClusterTable.get(clusterAddr_);
    }

    public RouterId getRouterId() 
    {
        return m_routerId;
    }

    public void listenToLocalServer() 
    {
        // Adds this host to the server table; the monitor's checkServerTable then connects to the
        // router registered on this host as a local-host listener.
        addServerToListenTo(ServerAddress.getLocalServerAddress());
    }

  public void setListenToLocalCluster() 
  {
    checkShutdown();
    synchronized(m_varLock) {
        m_listenToCluster = true;
        // Each call builds a fresh ClusterInfo, so any earlier cluster registration state is
        // dropped and ensureClusterListener connects again on its next pass.
        m_clusterListener =  new ClusterInfo(getClusterAddress());
    }
    // Waking the monitor makes the new cluster connection happen now instead of up to one ping
    // period later.
    m_monitorThread.expireLoopTimer();
  }

  public void addServerToListenTo(ServerAddress addr) 
  {
      checkShutdown();
      // Re-adding an address replaces its entry with an unregistered one, so the next monitor pass
      // calls connect for it again.
      m_serverTable.put(addr, new ServerTableInfo(addr));
      m_monitorThread.expireLoopTimer();
  }

    /**
     * Messages should be sent through the routeMsg rather than forwardMsg,
     * otherwise it will be too confusing to distinquish the words.
     */
    public synchronized void routeMsg(RouterMsg msg) 
    {
        // Because this method and forwardMsg both synchronize on this router, message ids are
        // assigned and forwarded in the order the calls acquire the lock. Ids therefore increase
        // along the delivery order of this router's own messages.
        long msgId = getMessageId();

        msg.setMessageId(msgId);
        msg.setMsgTimeStamp(System.currentTimeMillis());
        msg.setSourceRouter(m_routerId);
        try {
            forwardMsg(msg);
        } catch (RemoteException e) {
            // The checked RemoteException is logged and turned into an unchecked
            // IllegalStateException, so local callers such as the monitor thread need no throws
            // clause.
            logAbortTrans("routeMsg", e);
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * The forwardMsg is called from the external 
     * servers -- this needs sync as several threads
     * potentially call forwardMsg.
     */
    public synchronized void forwardMsg(RouterMsg msg) throws RemoteException
    {
        // Local delivery runs first and its failures are only logged, so external hosts still get
        // the message. A RuntimeException from the external path is logged and rethrown to the
        // remote caller. A null message fails with RemoteException before anything is sent.
        try {
            checkShutdown();
            if (msg == null) {
                throw new RemoteException("RouterMsg was null",
                                        new IllegalArgumentException("RouterMsg was null"));
            }

             /*
              *  Clone the map before iterating it, just to make sure until the
              *  statement completes we are not going to modify it ( like an add or a delete )
              *  Keep this part in the try/catch, so that a failure of the cloning
              *  of the map doesnt crash it.
              */
            try {
                // Local delivery also ends by handing the message to the reliable in-process
                // threads through routeMsgWithinProcess.
                routeMsgToLocalHost(msg, MapUtils.cloneMap(m_localHostListeners));
            } catch (Exception e) {
                CmsLog.warn.printException(e);
            }
            // clone and iterate the external hosts listeners map.
            routeMsgToExternalHosts(msg, MapUtils.cloneMap(m_externalHostListeners));
        } catch(RuntimeException e) {
            CmsLog.warn.printException(e);
            throw e;
        }
    }

    /**
     * Walks a snapshot of the external-host listeners and sends each one the message marked with
     * this router as last hop. A failure at one listener is logged and does not stop delivery to
     * the rest.
     */
    private synchronized void routeMsgToExternalHosts( RouterMsg msg, Map externalHostListeners ) throws RemoteException
    {

        if (msg == null) {
            throw new RemoteException("RouterMsg was null",
                                      new IllegalArgumentException("RouterMsg was null"));
        }
        if (externalHostListeners == null) {
            throw new RemoteException("externalHostListeners was null",
                                      new IllegalArgumentException("externalHostListeners was null"));
        }
         
        // An array is unpacked and each element is routed with the same snapshot, so arrays nested
        // inside arrays are flattened to any depth and the array wrapper itself is never
        // forwarded.
        if (msg instanceof RouterMsgArray) {
            RouterMsgArray msgArray = (RouterMsgArray)msg;
            RouterMsg[] msgs = msgArray.getMessages();
            for (int i=0;i<msgs.length;i++) {
                    routeMsgToExternalHosts(msgs[i], externalHostListeners);
            }
            return;
        }
        msg.checkIfValid();
        
        Iterator it = externalHostListeners.values().iterator();

        // lets assume that all the entries below will go well.
        RouterMsg msgToForward = msg.setLastRouter(getRouterId());

        // Pings passing outward through this router refresh the server table, router table and
        // cluster timers, the same as pings delivered to the local process.
        if (msg instanceof RouterPingMsg) {
            processPingMsg((RouterPingMsg)msg);
        }

        // The map values are the RouterRemoteListenerThread objects stored by
        // privateAddExternalHostListener, each used through its RouterServer forwardMsg; any
        // Throwable from one is logged and the loop goes on.
        while (it.hasNext()) {
            RouterServer cmds = (RouterServer)it.next();                    
            try {
                cmds.forwardMsg(msgToForward);
            } catch(Throwable e) {
                CmsLog.warn.printException(e);
            }
        }
    }


    /**
     * Mirrors routeMsgToExternalHosts for routers on this host, but skips ping handling and
     * message validation here. Validation happens in routeMsgWithinProcess, which runs after the
     * remote forwarding.
     */
    private synchronized void routeMsgToLocalHost( RouterMsg msg, Map localHostListeners ) throws RemoteException
    {
        if (msg == null) {
            throw new RemoteException("RouterMsg was null",
                                      new IllegalArgumentException("RouterMsg was null"));
        }
        if (localHostListeners == null) {
            throw new RemoteException("localHostListeners was null",
                                      new IllegalArgumentException("localHostListeners was null"));
        }
        if (msg instanceof RouterMsgArray) {
            RouterMsgArray msgArray = (RouterMsgArray)msg;
            RouterMsg[] msgs = msgArray.getMessages();
            for (int i=0;i<msgs.length;i++) {
                    routeMsgToLocalHost(msgs[i], localHostListeners);
            }
            return;
        }
        Iterator it = localHostListeners.values().iterator();
        // lets assume that all the entries below will go well.
        RouterMsg msgToForward = msg.setLastRouter(getRouterId());

        while (it.hasNext()) {
            RouterServer cmds = (RouterServer)it.next();                    
            try {
                cmds.forwardMsg(msgToForward);
            } catch(Throwable e) {
                CmsLog.warn.printException(e);
            }
        }
        
        // For an array this line is reached once per element through the recursion and never for
        // the array itself, because the array branch returns early.
        routeMsgWithinProcess(msg);
    }

  public void setListenToLocalHost() 
  {
    checkShutdown();
    synchronized(m_varLock) {
        m_listenToLocalHost = true;
    }
    // Force the execution of the monitor thread to set the remote listener.
    m_monitorThread.expireLoopTimer();
  }

  /**
   * Holding m_shutdownLock keeps two shutdowns from interleaving. m_isShutdown is set only in
   * MonitorThread.shutdown, so a second call is refused by checkShutdown only if shutting down the
   * monitor thread reached that method.
   */
  public void shutdown() 
  {
     synchronized(m_shutdownLock) {
          checkShutdown();
            // the monitor thread unregisters from the other router servers on shutdown
            ImThreadGroup.getInstance().shutdownThread(m_monitorThread);
            // Every value in the three listener maps is treated as an ImThread and shut down; one
            // listener that fails to stop is logged and the others are still stopped.
            Map[] listeners = { m_localHostListeners, m_externalHostListeners, m_localProcessListeners };
            for (int i = 0; i < listeners.length; i++) {
                // Each map is cloned so listeners that remove themselves while stopping do not
                // disturb the iteration.
                Iterator it = MapUtils.cloneMap(listeners[i]).values().iterator();
                while (it.hasNext()) {
                    try {
                        ((ImThread)it.next()).shutdown();
                    } catch (Exception e) {
                        CmsLog.warn.printException(e);
                    }
                }
            }
            try {
                // With force set to true, RMI unexports the object even if calls are pending or in
                // progress, so remote peers get errors from then on.
                UnicastRemoteObject.unexportObject(this, true);
            } catch (RemoteException e) {
                CmsLog.warn.printException(e);
            }
     }
  }

  /**
   * The messages which are supposed to realiable have to be
   * sent for processing in the same order that they are received
   * by the router server from different servers -- as these messages
   * will have trdependencies between them.
   */
  private synchronized void routeMsgWithinProcess( RouterMsg msg ) 
  {
   
    // Arrays are split so each element passes through its source router's thread on its own, in
    // array order.
    if (msg instanceof RouterMsgArray) {
        RouterMsgArray msgArray = (RouterMsgArray)msg;
        RouterMsg[] msgs = msgArray.getMessages();
        for (int i=0;i<msgs.length;i++) {
                    routeMsgWithinProcess(msgs[i]);
        }
        return;
    }
    msg.checkIfValid();

    // One ReliableMessageListenerThread exists per source router, keyed by the id routeMsg stamped
    // into the message. All messages from one source go to the same thread, keeping their arrival
    // order; the method lock makes lookup, creation and insertion a single step.
    RouterLocalListener localProcessListener = (RouterLocalListener)m_reliableLocalListener.get(msg.getSourceRouter());
    if (localProcessListener == null) {
       CmsLog.info.println(" Creating a new Reliable thread for router "+
                          msg.getSourceRouter()+" message id "+msg.getMessageId());

       ReliableMessageListenerThread t =
                    new ReliableMessageListenerThread(msg.getSourceRouter(),this);
       localProcessListener = t;
       m_reliableLocalListener.put(msg.getSourceRouter(), localProcessListener);
       // The thread is stored before it starts, so a second message from the same source finds it
       // instead of creating another.
       t.start();
    }
    localProcessListener.processRouterMsg(msg);
  }

    /**
     * Delivers a router message to the listeners within this process.
     * Ping messages sent by the current router are not delivered.
     * @param msg the router message
     */
    public synchronized void routeMsgToLocalProcessListeners( RouterMsg msg ) 
    {
        // The own-ping test compares only the process id and host of the sender, not the whole
        // RouterId. Any router running in this process on this host is treated as the sender, and
        // its pings are dropped before they reach the ping tables.
        if (msg instanceof RouterPingMsg) {
            // Do not deliver the ping messages send by the
            // current router
            if ( msg.getSourceRouter().getPid().equals( getRouterId().getPid() ) &&
                 msg.getSourceRouter().getServerAddress().equals( ServerAddress.getLocalServerAddress() ) ) 
                 {
                    return;
            }
            // Pings from other routers refresh the tables and are then still delivered to the
            // in-process listeners like any other message.
            processPingMsg((RouterPingMsg)msg);
        }

        Map localProcessListeners = MapUtils.cloneMap(m_localProcessListeners);
        Iterator it = localProcessListeners.values().iterator();
        while (it.hasNext()) {
            RouterLocalListener cmds = (RouterLocalListener)it.next();                    
            try {
                // A QueueException from one listener is dropped silently, other failures are
                // logged; in both cases the remaining listeners still get the message.
                cmds.processRouterMsg(msg);
          } catch( QueueException e ) {
             // ignored
          } catch(Throwable e) {
             CmsLog.warn.printException(e);
          }
       }
    }

    /**
     * Remote entry point that a router on this host calls from ServerTableInfo.connect or
     * ClusterInfo.connect. It registers a listener thread for the caller and then broadcasts a
     * RouterUpdateMsg carrying 1, the value every add path sends; removals send 2.
     */
    public void addLocalHostListener( RouterId id,
                                      RouterServer cmds ) throws RemoteException 
    {
        checkShutdown();
        if (id == null) {
            throw new RemoteException("RouterId was null",
                                      new IllegalArgumentException("RouterId was null"));
        }
        if (cmds == null) {
            throw new RemoteException("RouterServer was null",
                                      new IllegalArgumentException("RouterServer was null"));
        }
        // The listener is stored before the update message is routed, so the new router already
        // receives that announcement.
        privateAddLocalHostListener(id,cmds);
        routeMsg(new RouterUpdateMsg(id, 1));
    }

    private void privateAddLocalHostListener( RouterId id,
                                            RouterServer cmds ) throws RemoteException 
    {

        if (id == null) {
            throw new RemoteException("RouterId was null",
                                      new IllegalArgumentException("RouterId was null"));
        }
        if (cmds == null) {
            throw new RemoteException("RouterServer was null",
                                      new IllegalArgumentException("RouterServer was null"));
        }
        // An existing thread for the same id is removed and stopped before the new one is stored,
        // so at most one listener thread serves each router id.
        if ( m_localHostListeners.containsKey(id) ) {
            RouterRemoteListenerThread thread =
                (RouterRemoteListenerThread)m_localHostListeners.remove(id);
            thread.shutdown();
        }
        RouterRemoteListenerThread thread = new RouterRemoteListenerThread( this, id, cmds);
        m_localHostListeners.put(id, thread);
        // Adding a router writes a fresh RouterTableInfo, which gives it a full
        // ROUTER_DOWN_TIMEOUT before checkRouterTable can expire it.
        addRouterToRouterTable(id);
        thread.start();
    }

    public void removeRemoteListener( RouterId id ) throws RemoteException
    {
        checkShutdown();
        if ( id == null ) {
            throw new RemoteException("RouterId was null",
                                      new IllegalArgumentException("RouterId was null"));
        }
        // The public single-argument form always announces the removal to the cluster.
        removeRemoteListener(id, true);
    }

    public void removeRemoteListener( RouterId id, boolean sendMsgFlag ) throws RemoteException
    {
        checkShutdown();
        if ( id == null ) {
            throw new RemoteException("RouterId was null",
                                      new IllegalArgumentException("RouterId was null"));
        }
        // The id is removed from both host maps. An update message with 2 goes out for each map
        // that held the id, so an id found in both produces two messages, and one found in neither
        // produces none.
        RouterRemoteListenerThread thread =
             (RouterRemoteListenerThread)m_localHostListeners.remove(id);
        if (thread != null) {
            if (thread.isAlive()) {
                thread.shutdown();
            }
            if (sendMsgFlag) {
                routeMsg(new RouterUpdateMsg(id, 2));
            }
        }
        thread = (RouterRemoteListenerThread)m_externalHostListeners.remove(id);
        if (thread != null) {
            if (thread.isAlive()) {
                thread.shutdown();
            }
            if (sendMsgFlag) {
                routeMsg(new RouterUpdateMsg(id, 2));
            }
        }
    
        // The router table entry is dropped whether or not any listener thread was found.
        removeRouterFromRouterTable(id);

        // if the router got removed that has the member variable for the local host
        // then just remove that, but dont disconnect from the local host through that.
        // Next pass the thread will take care of reconnecting to the local host again.
        removeLocalHost(id);
    }

    /**
     * Clears the cached local-host stub when it belongs to the router being removed or cannot be
     * reached. It also marks this host's server-table entry unregistered, so checkServerTable
     * reconnects on the next monitor pass. A RemoteException other than ConnectException from
     * getRouterId reaches the caller.
     */
    private void removeLocalHost(RouterId id) throws RemoteException {
        RouterId localHostId = null;
        RouterServer listener = m_localHostListener;
        boolean doRemove = false;

        if (listener == null) {
            return;
        }

        try {
            localHostId  = listener.getRouterId();
            // remove the local host listener if it is the router being removed
            if (id.equals(localHostId)) {
                doRemove = true;
            }
        } catch (ConnectException e) {
            // cant connect to the remote object, it probably died.
            doRemove = true;
        } 
        if (doRemove) {
            ServerTableInfo info = 
                (ServerTableInfo)m_serverTable.get(ServerAddress.getLocalServerAddress());
            if (info != null) {
                info.setRegistered(false);
            }
            m_localHostListener = null;
        }
    }

    public void addExternalHostListener( RouterId id,
                                         RouterServer cmds ) throws RemoteException 
    {
        checkShutdown();
        if (id == null) {
            throw new RemoteException("RouterId was null",
                                      new IllegalArgumentException("RouterId was null"));
        }
        if (cmds == null) {
            throw new RemoteException("RouterServer was null",
                                      new IllegalArgumentException("RouterServer was null"));
        }
        // Same order as the local-host case: store the listener first, then announce it with value
        // 1.
        privateAddExternalHostListener(id,cmds);
        routeMsg(new RouterUpdateMsg(id, 1));
    }

    public void privateAddExternalHostListener( RouterId id,
                                              RouterServer cmds ) throws RemoteException 
    {
        checkShutdown();
        if (id == null) {
            throw new RemoteException("RouterId was null",
                                      new IllegalArgumentException("RouterId was null"));
        }
        if (cmds == null) {
            throw new RemoteException("RouterServer was null",
                                      new IllegalArgumentException("RouterServer was null"));
        }
        // Here the new thread is stored first and the replaced one stopped afterwards, so the id
        // never lacks a listener between the two steps.
        RouterRemoteListenerThread thread = new RouterRemoteListenerThread(this,id,cmds);
        RouterRemoteListenerThread previous =
            (RouterRemoteListenerThread)m_externalHostListeners.put(id, thread);
        if (previous != null) {
            previous.shutdown();
        }
        addRouterToRouterTable(id);
        thread.start();
    }

    public void addLocalListener( String id,
                                  RouterLocalListener cmds ) 
    {
        checkShutdown();
        // The string id is the map key; another listener added under the same id takes over that
        // key.
        RouterLocalListenerThread thread = new RouterLocalListenerThread( this, id, cmds);
        m_localProcessListeners.put(id, thread);
        thread.start();
    }

    private void processPingMsg(RouterPingMsg msg) {
        
        // A server-table timer is reset only while that server is registered; an unregistered
        // entry gets a fresh timer when connect sets it registered.
        ServerTableInfo info = (ServerTableInfo)m_serverTable.get(msg.getSourceRouter().getServerAddress());
        if (info != null) {
            if (info.isRegistered()) {
                info.resetConnectionTimer();
            }
        }
 
        // Only routers already in the router table have their last-ping time refreshed; pings from
        // unknown routers do not add entries.
        RouterTableInfo rinfo = (RouterTableInfo)m_routerTable.get(msg.getSourceRouter());
        if (rinfo != null) {
            rinfo.resetLastPingTime();
        }

        // The cluster listener resets its own timer only for pings from the router it registered
        // with.
        ClusterInfo clusterListener = getClusterListener();
        if (clusterListener != null) {
            clusterListener.processPing(msg);
        }
    }

  public void removeLocalListener( String id ) throws RemoteException
  {
    checkShutdown();
    RouterLocalListenerThread thread =
      (RouterLocalListenerThread)m_localProcessListeners.remove(id);
    // Removing an unknown id is a no-op.
    if (thread == null) {
      return;
    }
    thread.shutdown();
  }

  public void removeReliableListener( RouterId sourceRouter )
  {
    // Taking the entry out means the next message from that source router makes
    // routeMsgWithinProcess create a new reliable thread.
    ReliableMessageListenerThread thread = 
                     (ReliableMessageListenerThread)m_reliableLocalListener.remove(sourceRouter);
    thread = null;
  }

  /**
   * These flag readers take m_varLock, the same lock their writers hold, so the monitor thread
   * sees changes made by configuration calls on other threads.
   */
  private boolean isShutdown() {
         synchronized(m_varLock) {
           return m_isShutdown;
         }
  }

  private boolean isListenToCluster()
  {
    synchronized(m_varLock) {
       return m_listenToCluster;
    }
  }

  private boolean isListenToLocalHost()
  {
    synchronized(m_varLock) {
       return m_listenToLocalHost;
    }
  }

  private boolean isRouterInRouterTable( RouterId id ) 
  {
    return m_routerTable.containsKey(id);
  } 

  /**
   * Replacing an existing entry also resets that router's last-ping time to now.
   */
  private void addRouterToRouterTable( RouterId id ) 
  {
    m_routerTable.put(id, new RouterTableInfo(id));
  } 

  private void removeRouterFromRouterTable( RouterId id )  {
    m_routerTable.remove(id);
  } 

  /**
   * Periodically sends out ping messages in a cluster.
   * Also unregisters from the other router servers on shutdown.
   */
    private static class MonitorThread extends ForkThread 
    {

        /**
         * With the 10 second period the monitor is reported slow after 20 seconds and hung after
         * 100 seconds. It is a daemon, so it does not keep the JVM running; its name looks like
         * "RouterMsgMonitor-alpha-1".
         */
        public MonitorThread(RouterServerImpl routerServer) 
        {
            this.routerServer = routerServer;
            ms_threadId++;
            setName("RouterMsgMonitor-" +
                    routerServer.getRouterId().getClusterAddress().getClusterNameWithoutDomain() +
                    "-" + ms_threadId);

            setRunForever(true);
            setDaemon(true);
            setLoopFrequency(ROUTER_PING_FREQUENCY_IN_SECONDS);
            setHungTimeInSeconds(ROUTER_PING_FREQUENCY_IN_SECONDS*10);
            setSlowTimeInSeconds(ROUTER_PING_FREQUENCY_IN_SECONDS*2);

        }


    /**
     * One monitor pass. Connections are made first, so the ping that follows already reaches newly
     * added listeners. Expired routers are then removed, and lapsed server registrations are
     * reconnected or marked for reconnection.
     */
    public void run() 
    {
        ensureLocalHostListener();
        ensureClusterListener();

        routerServer.routeMsg(new RouterPingMsg());

        checkRouterTable();
        checkServerTable();
    }

    /**
     * Unregistering from servers and the cluster happens before m_isShutdown is set, so
     * shutdown-guarded calls made during unregistering still run. After this method the router
     * refuses further guarded calls.
     */
    public synchronized void shutdown() 
    {
        super.shutdown();
        unregisterServerListeners();
        unregisterClusterListener();
        synchronized(routerServer.m_varLock) {
            routerServer.m_isShutdown = true;
        }
    }

    /**
     * Keeps a stub to the router registered for this cluster on this host, which may be this
     * router itself, and makes sure that router is in the local-host listener map. Each failure
     * path logs and returns, leaving the retry to the next pass.
     */
    private void ensureLocalHostListener() 
    {
        if (!routerServer.isListenToLocalHost() ) {
            return;
        }
        //
        // Make sure that the local router server is in the
        // local listeners map and also in the router table
        //
        if (routerServer.m_localHostListener == null) {
            try {
                //
                // this will connect to the registry
                // but in a way it will end up pointing
                // to the same server
                //
                routerServer.m_localHostListener = 
                    getRouterServer(routerServer.getClusterAddress(), ServerAddress.getLocalServerAddress());
                localHostListenerRouterId = routerServer.m_localHostListener.getRouterId();
            } catch (Exception e) {
                CmsLog.warn.printException(e);
                return;
            }
        }
    
        // Covers a stub that was cached on an earlier pass whose getRouterId call failed. For
        // example, the lookup succeeds, getRouterId throws, and the pass returns; the next pass
        // fetches the id here, and clears the stub if it fails again.
        if (localHostListenerRouterId == null) {
            try {
                localHostListenerRouterId = routerServer.m_localHostListener.getRouterId();
            } catch (Exception e) {
                CmsLog.warn.printException(e);
                routerServer.m_localHostListener = null;
                return;
            }
        }
    
        //
        // Check the local router host listeners to check if the local host already exists
        // on the local router then do nothing
        //
        if (!routerServer.m_localHostListeners.containsKey(localHostListenerRouterId)) {
            // in the case that the routerServer crashed and restarted, the 
            // previous local remote listener wouldnt be in the local host 
            // listeners collection, so need to add that now.

            // refresh the member varialbe and try again
            try {
                // The fresh stub is added through privateAddLocalHostListener, which stores the
                // listener without broadcasting an update message. On any failure the cached stub
                // is cleared, so the next pass starts with a new lookup.
                routerServer.m_localHostListener = 
                    getRouterServer(routerServer.getClusterAddress(), ServerAddress.getLocalServerAddress());
                localHostListenerRouterId = routerServer.m_localHostListener.getRouterId();
                routerServer.privateAddLocalHostListener(localHostListenerRouterId, routerServer.m_localHostListener);
            } catch (Exception e) {
                CmsLog.warn.printException(e);
                routerServer.m_localHostListener = null;
                return;
            }

        }
    }

    /**
     * Expires routers whose last ping is older than ROUTER_DOWN_TIMEOUT (60,000 ms). For example,
     * a router last pinged at 1,000,000 ms is removed at 1,060,001 ms. The removal itself sends no
     * message, and exactly one RouterUpdateMsg with 2 is broadcast per expired router.
     */
    private void checkRouterTable() 
    {
        // First clone the map so that we are not working on a new map, which is monitored.
        Map routerTable = MapUtils.cloneMap(routerServer.m_routerTable);
        Iterator it = routerTable.values().iterator();
        while (it.hasNext()) {
            RouterTableInfo info = (RouterTableInfo)it.next();
            long currentTime = System.currentTimeMillis();
            //
            // Since time went backwards might have to reset all the 
            // entries in the router table
            //
            if (info.getLastPingTime() > currentTime) {
                // A last-ping time in the future is pulled back to now, so a clock that moved
                // backwards does not leave entries that look fresh for too long or expire early.
                info.setLastPingTime(currentTime);
                continue;
            }
            if (info.getLastPingTime() < (currentTime - ROUTER_DOWN_TIMEOUT)) {
                //
                // this means that the router went down without letting the 
                // router server leave the cluster ( crashed )
                // so this server should remove the listener
                // from the server and then broadcast a msg to the
                // cluster that the router has left
                //
                try {
                    CmsLog.info.println(" Closing due to the missing ping -- removing "+info.getRouterId());
                    // Passing false suppresses the per-map messages in removeRemoteListener; the
                    // single broadcast below replaces them.
                    routerServer.removeRemoteListener(info.getRouterId(), false);
                } catch (Exception e) {
                    CmsLog.warn.printException(e);
                }
                try {
                    routerServer.routeMsg(new RouterUpdateMsg(info.getRouterId(), 2));
                } catch (Exception e) {
                    CmsLog.warn.printException(e);
                }
            }
        }
        // End while

    }

    /**
     * Asks every server this router is registered with to drop it as a listener. Each failure is
     * logged and the loop continues, so one unreachable host does not block unregistering from the
     * rest.
     */
    private void unregisterServerListeners() 
    {
       routerServer.logStartTrans("unregisterServerListeners",
                          "curRtr="+routerServer.getRouterId().getRouterIdString()+
                          ", serverCnt="+routerServer.m_serverTable.size());
       // Iterate with a cloned map just in case the it encounters a hang
       // looking through one of the server addresses, but meanwhile we are
       // iterating a new one coming along
       Map serverTable = MapUtils.cloneMap(routerServer.m_serverTable);

       Iterator it = serverTable.values().iterator();
        
       while (it.hasNext()) {
            ServerTableInfo info = (ServerTableInfo)it.next();
            long currentTime = System.currentTimeMillis();
            CmsLog.trans.println("Checking server "+
                                     info.getServerAddress().getHostName());
            if ( info.isRegistered() ) {
                try {
                    CmsLog.trans.println("Disconnecting from server "+
                                         info.getServerAddress().getHostName());
                    // disconnect marks the entry unregistered before its remote calls, so it reads
                    // as unregistered even when the remote removal fails.
                    info.disconnect();
                } catch (Exception e) {
                    CmsLog.trans.printException(e);
                    CmsLog.info.printException(e);
                }
            }

        }
        routerServer.logEndTrans("unregisterServerListeners",
                   "curRtr="+routerServer.getRouterId().getRouterIdString());

    }

    /**
     * Unregistered servers get a connect attempt. A registered server with no ping for
     * ROUTER_DOWN_TIMEOUT is only marked unregistered here, so its reconnect happens on the
     * following pass, about one ping period later.
     */
    private void checkServerTable() 
    {
        // Iterate with a cloned map just in case the it encounters a hang
        // looking through one of the server addresses, but meanwhile we are
        // iterating a new one coming along
        Map serverTable = MapUtils.cloneMap(routerServer.m_serverTable);
        Iterator it = serverTable.values().iterator();
        
        while (it.hasNext()) {
            ServerTableInfo info = (ServerTableInfo)it.next();
            long currentTime = System.currentTimeMillis();
            if (!info.isRegistered()) {
                try {
                    info.connect();
                } catch (Exception e) {
                    CmsLog.trans.printException(e);
                    CmsLog.info.printException(e);
                }
            } else if (!info.isConnectionAlive()) {
                info.setRegistered(false);
            }

        }
    }
       
   /**
    * Runs only when cluster listening was turned on. A ClusterInfo that never connected fails
    * inside disconnect, and that failure is caught and logged.
    */
   private void unregisterClusterListener() 
   {

       if (!routerServer.isListenToCluster()) {
           return;
       }
       routerServer.logStartTrans("unregisterClusterListener", "curRtr="+routerServer.getRouterId().getRouterIdString());
       ClusterInfo info = routerServer.getClusterListener();
       long currentTime = System.currentTimeMillis();
       CmsLog.trans.println("Checking cluster "+info.getClusterAddress().getClusterNameWithoutDomain());
       if ( info.isRegistered() ) {
           try {
               CmsLog.trans.println("Disconnecting from server "+info.getClusterAddress().getClusterNameWithoutDomain());
               info.disconnect();
           } catch (Exception e) {
               CmsLog.trans.printException(e);
               CmsLog.info.printException(e);
           }
       } 
       routerServer.logEndTrans("unregisterClusterListener","curRtr="+routerServer.getRouterId().getRouterIdString());
   }

   /**
    * An unregistered cluster listener gets a connect attempt. A registered one whose chosen router
    * has been silent for ROUTER_DOWN_TIMEOUT is disconnected, so the next pass reconnects,
    * possibly to a different router in the cluster.
    */
   private void ensureClusterListener() 
   {
       if (!routerServer.isListenToCluster()) {
           return;
       }
       ClusterInfo info = routerServer.m_clusterListener;
       long currentTime = System.currentTimeMillis();
         
       if (!info.isRegistered()) {
           try {
              info.connect();
           } catch (Exception e) {
              CmsLog.trans.printException(e);
              CmsLog.info.printException(e);
           }
       } else if (!info.isConnectionAlive()) {
           CmsLog.info.println("RouterServerImpl.ensureClusterListener: connection timed out"+
                          ", no ping received for router "+
                          info.getRouterId().getRouterIdString());
           CmsLog.info.println("RouterServerImpl.ensureClusterListener: registration status = "+info.isRegistered());
           CmsLog.info.println("RouterServerImpl.ensureClusterListener: since ping time (secs) = "+
                          info.m_connectionTimer.getElapsedSeconds());
           try {
              info.disconnect();
           } catch (IOException e) {
               CmsLog.warn.printException(e);
           }
       }
    }

        /**
         * Router id of the cached local-host stub; kept across passes and used only by this
         * thread.
         */
        RouterId localHostListenerRouterId;
        /**
         * The class is static, so it reaches the router's private state through this explicit
         * reference.
         */
        private final RouterServerImpl routerServer;
    } // end MonitorThread


  /**
   * Finds the RMI registry on the given host at the port reported by the process manager, then
   * looks up this cluster's registry name. FmaException, IOException (including RemoteException)
   * and NotBoundException all become an IOException naming the cluster, host and port. The port
   * shows as -1 when the process-manager lookup itself failed.
   */
  public static RouterServer getRouterServer( ClusterAddress   cluster,
                                              ServerAddress addr ) throws IOException 
  {
      int registryPort = -1;
      try {
          registryPort = PmClient.findPmServerPort(addr);
          Registry registry = LocateRegistry.getRegistry( addr.getHostAddress(), registryPort );
          RouterServer cmds = (RouterServer)registry.lookup(getRegistryName(cluster));
          return cmds;
      } catch( FmaException e ) {
        throw new IOException("Not able to find "+getRegistryName(cluster)+
                              " on host "+addr.getHostName()+":"+addr.getHostAddress()+
                              ":"+registryPort);
      } catch( IOException e ) {
        CmsLog.warn.printException(e);
        throw new IOException("Not able to find "+getRegistryName(cluster)+
                              " on host "+addr.getHostName()+":"+addr.getHostAddress()+
                              ":"+registryPort);
      } catch( NotBoundException e ) {
        CmsLog.warn.printException(e);
        throw new IOException("Not able to find "+getRegistryName(cluster)+
                              " on host "+addr.getHostName()+":"+addr.getHostAddress()+
                              ":"+registryPort);
      }
  }

    /**
     * Gets the RouterServerImpl running within cluster.
     * If there is a RouterServer running within the current
     * server then it will return a handle to that
     * otherwise a handle to a remote server will be returned.
     */
    public static RouterServer getRouterServerInCluster( ClusterAddress cluster ) throws IOException 
    {
        // Tries this machine's addresses first and then the others, returning the first router
        // that a lookup succeeds for. A null address list is treated as empty, which ends in the
        // IOException below.
        InetAddress[] serverAddrs = cluster.getAllAddresses();
        if (serverAddrs == null) {
            serverAddrs = new InetAddress[0];
        }
        
        for (int i=0; i<serverAddrs.length; i++) {
            try {
                if (ServerAddress.isLocalAddress(serverAddrs[i])) {
                    RouterServer router = 
                        getRouterServer(cluster, new ServerAddress(serverAddrs[i]));
                    return router;
                }
            } catch (IOException e) {
                // try the next address
            }
        }
            
        for (int i=0; i<serverAddrs.length; i++) {
            try {
                if (!ServerAddress.isLocalAddress(serverAddrs[i])) {
                    RouterServer router = 
                        getRouterServer(cluster, new ServerAddress(serverAddrs[i]));
                    return router;
                }
            } catch (IOException e) {
                // try the next address
            }
        }
        throw new IOException("Not able to find "+getRegistryName(cluster)+
                              " on cluster "+cluster.getClusterNameWithoutDomain());
    }

    /**
     * Remove a router server, simply call shutdown on the router server.
     */
    public static void removeRouterServer( ClusterAddress clusterAddr_ ) {
        // The router is taken out of the static table before shutdown, so the address is free for
        // a new router even if shutdown throws because the router was already shut down.
        RouterServerImpl router = (RouterServerImpl)ms_routerClusterTable.remove(clusterAddr_);
        if (router != null) {
            router.shutdown();
        }
    }

    /**
     * This router forwards messages directly and keeps no queue to measure.
     */
    public long getQueueSize() {
        throw new UnsupportedOperationException("There is no queue");
    }


    /**
     * Called only from routeMsg under the router's lock. The wrap check runs before the increment,
     * so when the counter equals Long.MAX_VALUE it is reset and 0 is returned. When
     * RANDOM_MESSAGE_ID_GENERATION is set, each call has a 2 in 50 chance of skipping two ids; for
     * example, a counter at 7 then returns 9. The flag is then cleared, so at most one skip
     * happens per setting.
     */
    private long getMessageId() {
      if (m_messageId == Long.MAX_VALUE) {
          // if the counter reaches the max then reset it
          CmsLog.info.println("Resetting the messageId on the router");
          m_messageId = MIN_MESSAGE_ID;
      }
      if (RANDOM_MESSAGE_ID_GENERATION) {
        int num = rand.nextInt(SEED);
        if (num==0 || num==SEED/2) {
           CmsLog.info.println(" Doing the random message id thing ************* ");
           m_messageId+=2;
           RANDOM_MESSAGE_ID_GENERATION=false;
        }
      }

      return m_messageId++;
    }

    // All members of this class are synchronized because they are also
    // updated by the thread which is checking for timeout.

    private class RouterTableInfo implements Serializable 
    {
        
        /**
         * A new entry counts as freshly pinged from the moment it is created.
         */
        public RouterTableInfo( RouterId id ) {
            m_id = id;
            resetLastPingTime();
        }
        
        public synchronized  void resetLastPingTime() {
            setLastPingTime(System.currentTimeMillis());
        }
        
        private void setLastPingTime(long time) {
            m_lastPingTime = time;
        }
        
        public synchronized long getLastPingTime() {
            return m_lastPingTime;
        }
        
        public synchronized RouterId getRouterId() {
            return m_id;
        }
        
        private long m_lastPingTime;
        private RouterId m_id;
    }

    // All members of this class are synchronized because they are also
    // updated by the thread which is checking for timeout.

    private class ServerTableInfo implements Serializable 
	{
    	public ServerTableInfo( ServerAddress addr ) {
        	m_serverAddress = addr;
    	}
    	
    	public ServerAddress getServerAddress() {
        	return m_serverAddress;
    	}

    	/**
    	 * Looks up this cluster's router on the server and registers this router with it, as a
    	 * local-host listener when the server is this host and as an external one otherwise. The
    	 * entry is marked registered only after every remote call succeeds; any exception leaves
    	 * it unregistered for the next monitor pass.
    	 */
    	public synchronized void connect() throws IOException {
        	m_cmds = getRouterServer(RouterServerImpl.this.getRouterId().getClusterAddress(),m_serverAddress);
        	if (m_serverAddress.equals(ServerAddress.getLocalServerAddress())) {
            	m_cmds.addLocalHostListener(RouterServerImpl.this.getRouterId(),RouterServerImpl.this);
        	} else {
            	m_cmds.addExternalHostListener(RouterServerImpl.this.getRouterId(),RouterServerImpl.this);
        	}
        	// Only the remote router's id is recorded; it appears in this router's own listener
        	// maps when it registers back through addLocalHostListener or addExternalHostListener.
        	m_serverInfoRouterId = m_cmds.getRouterId();
        	setRegistered(true);
    	}

        public synchronized void disconnect() throws IOException {
            setRegistered(false);
            // A fresh lookup is used instead of the stub saved by connect, so disconnect still
            // works after the remote router has been restarted.
            m_cmds = getRouterServer(RouterServerImpl.this.getRouterId().getClusterAddress(),m_serverAddress);
            m_cmds.removeRemoteListener(RouterServerImpl.this.getRouterId());
        }
        
        public synchronized boolean isRegistered() {
            return m_registeredFlag;
        }
        
        /**
         * The timer restarts on registration and on pings from routers on this server, so the
         * connection counts as alive for 60,000 ms after the last of these.
         */
        public synchronized boolean isConnectionAlive() {
        	if ( m_connectionTimer.getElapsedTimeMillis() < ROUTER_DOWN_TIMEOUT ) {
                return true;
        	}
        	return false;
    	}
    
    	public synchronized void resetConnectionTimer() {
        	m_connectionTimer.reset();
    	}
    
    	public synchronized RouterId getRouterId() {
        	return m_serverInfoRouterId;
    	}

    	/**
    	 * Setting the flag to true restarts the timer; setting it to false leaves the timer as it
    	 * is.
    	 */
    	private void setRegistered( boolean registeredFlag ) {
        	m_registeredFlag = registeredFlag;
        	if (m_registeredFlag) {
        		resetConnectionTimer();
        	}
    	}

    	private ElapsedTime m_connectionTimer = new ElapsedTime();
    	private boolean     m_registeredFlag = false;
    	private ServerAddress m_serverAddress;
    	private RouterServer m_cmds;
    	private RouterId m_serverInfoRouterId;
	}


  // All members of this class are synchronized because they are also
  // updated by the thread which is checking for timeout.

  private class ClusterInfo implements Serializable 
  {
      
      public ClusterInfo( ClusterAddress addr ) {
         m_clusterAddress = addr;
      }

      public ClusterAddress getClusterAddress() {
         return m_clusterAddress;
      }

      public RouterServer getRouterServer() {
          return m_cmds;
      }

      /**
       * Picks a router in the cluster, preferring one on this machine, registers this router with
       * it, and adds it to this router's own local or external listener map if it is missing.
       * Messages then flow both ways before that router has connected back. Registered is set only
       * after every call succeeds.
       */
      public synchronized void connect() throws IOException {
          m_cmds = getRouterServerInCluster(RouterServerImpl.this.getRouterId().getClusterAddress());

          if (m_cmds.getRouterId().getServerAddress().equals(ServerAddress.getLocalServerAddress())) {
              // register to the local router server ( though this will
              // will not be used -- this is to make sure the router server
              // is listening to the local router server.
              m_cmds.addLocalHostListener(RouterServerImpl.this.getRouterId(),RouterServerImpl.this);
              if (!m_localHostListeners.containsKey(m_cmds.getRouterId())) {
                  // force addition of the local host listerner
                  privateAddLocalHostListener(m_cmds.getRouterId(), m_cmds);
              }
          } else {
              m_cmds.addExternalHostListener(RouterServerImpl.this.getRouterId(),RouterServerImpl.this);
              if (!m_externalHostListeners.containsKey(m_cmds.getRouterId())) {
                  // force addition of the external host listerner
                  privateAddExternalHostListener(m_cmds.getRouterId(), m_cmds);
              }
          }
          m_clusterInfoRouterId = m_cmds.getRouterId();
          setRegistered(true);
      }

      /**
       * Before connect succeeds the recorded router id is null, so every ping is ignored;
       * afterwards, only pings whose id string matches the chosen router keep the connection
       * alive.
       */
      public synchronized void processPing( RouterPingMsg pingMsg ) {
          if (m_clusterInfoRouterId != null) {
              String sourceId = pingMsg.getSourceRouter().getRouterIdString();
               // for ensuring isConnected
              if (sourceId.equals(m_clusterInfoRouterId.getRouterIdString())) {
                  // The incoming message is from the same router as registered
                  // so just update the tiem
                  resetConnectionTimer();
              }
          }
     }

     /**
      * Calling this without a stub throws IllegalStateException. The stub is cleared in finally
      * even if the remote removal fails; the recorded router id is kept.
      */
     public synchronized void disconnect() throws IOException {
         if (m_cmds == null) {
              throw new IllegalStateException("Not connected");
         }
         setRegistered(false);
         try {
             m_cmds.removeRemoteListener(RouterServerImpl.this.getRouterId());
         } finally {
             m_cmds=null;
         }
     }

     public synchronized boolean isRegistered() {
         return m_registeredFlag;
     }

     /**
      * Uses the same ROUTER_DOWN_TIMEOUT window as ServerTableInfo, counted from registration or
      * the last matching ping.
      */
     public synchronized boolean isConnectionAlive() {
       if ( m_connectionTimer.getElapsedTimeMillis() < ROUTER_DOWN_TIMEOUT ) {
           return true;
       }
       return false;
     }
    
     public synchronized void resetConnectionTimer() {
         m_connectionTimer.reset();
     }
    
     public synchronized RouterId getRouterId() {
         return m_clusterInfoRouterId;
     }

     private void setRegistered( boolean registeredFlag ) {
         m_registeredFlag = registeredFlag;
         if (m_registeredFlag) {
             resetConnectionTimer();
         }
     }

     private ElapsedTime m_connectionTimer = new ElapsedTime();
     private boolean     m_registeredFlag = false;
     private ClusterAddress m_clusterAddress;
     private RouterServer m_cmds;
     private RouterId m_clusterInfoRouterId;
  }


  private void logStartTrans( String method, String msg ) 
  {
    CmsLog.trans.println("calling RouterServerImpl."+method+"( "+msg+" )");
  }

  private void logEndTrans( String method, String results ) 
  {
    CmsLog.trans.println("finished RouterServerImpl."+method+
                     "( "+results+" )"+
                     CmsLog.lineSeparator);
  }

  /**
   * The exception goes to both the warning log and the transaction log, so an aborted call is
   * visible in either one.
   */
  private void logAbortTrans( String method, Exception e ) 
  {
    CmsLog.trans.println("aborting RouterServerImpl."+method+
                     CmsLog.lineSeparator);
    CmsLog.warn.printException(e);
    CmsLog.trans.printException(e);
  }


    /**
     * Throws an exception if the server has been shutdown.
     */
    private void checkShutdown() {
        // Guards the public entry points once the monitor's shutdown has set m_isShutdown.
        if (isShutdown()) {
            throw new IllegalStateException("RouterServerImpl "+getRouterId().getRouterIdString()+" has been shutdown");
        }
    }

    /**
     * Logs a warning if the server has not been shutdown.
     */
    protected void finalize() throws Throwable
    {
          // A router that is garbage collected without being shut down is reported in both the
          // transaction and warning logs.
          if (!isShutdown()) {
              String msg = "finalize(): RouterServerImpl is not shutdown"+
                                 getRouterId().getRouterIdString();
              CmsLog.trans.println(msg);
              CmsLog.warn.println(msg);
          }
    }

  /**
   * RouterId to RouterRemoteListenerThread for routers on this host that registered with this
   * router.
   */
  private Hashtable m_localHostListeners = new Hashtable();
  /**
   * RouterId to RouterRemoteListenerThread for routers on other hosts, filled by
   * addExternalHostListener and ClusterInfo.connect.
   */
  private Hashtable m_externalHostListeners = new Hashtable();
  private boolean m_listenToLocalHost = false;
  /**
   * Stub to the router registered for this cluster on this host. It is set by the monitor thread
   * and cleared by removeLocalHost or by monitor failures.
   */
  private RouterServer m_localHostListener;
  /**
   * String id to RouterLocalListenerThread for listeners inside this process.
   */
  private Hashtable m_localProcessListeners = new Hashtable();
  /**
   * RouterId to RouterTableInfo, read by checkRouterTable to expire routers whose pings stopped.
   */
  private Hashtable m_routerTable = new Hashtable();
  /**
   * ServerAddress to ServerTableInfo for each host this router registers itself with.
   */
  private Map m_serverTable = new ServerAddressMap("RouterServerImpl.serverTable");
  /**
   * Source RouterId to the ReliableMessageListenerThread that delivers that source's messages in
   * order.
   */
  private Hashtable m_reliableLocalListener = new Hashtable();
  private boolean m_listenToCluster = false;
  private ClusterInfo m_clusterListener;
  private RouterId m_routerId;
  /**
   * Guards the shutdown and listen flags and the cluster listener reference.
   */
  private Object m_varLock = new Object();
  private Object m_shutdownLock = new Object();

  private ClusterAddress m_clusterAddress;
  private ImThread m_monitorThread;
  private boolean m_isShutdown = false;
  // used to number the monitor thread names
  static int ms_threadId = 0;

  /**
   * Cluster address to the router created for it in this JVM.
   */
  private static Hashtable ms_routerClusterTable = new Hashtable();

  private long m_messageId = 0L;

  private Random rand = new Random();
    
  /**
   * Period of the monitor loop and of the pings it sends.
   */
  private static final int ROUTER_PING_FREQUENCY_IN_SECONDS = 10;


  // A router is considered down when no ping arrived within this time.
  private static final long ROUTER_DOWN_TIMEOUT = 
      6 * ROUTER_PING_FREQUENCY_IN_SECONDS * 1000L;

  public static final long MAX_MESSAGE_ID = Long.MAX_VALUE;
  public static final long MIN_MESSAGE_ID = 0;
  public boolean RANDOM_MESSAGE_ID_GENERATION = false;
  /**
   * Bound for the random draw in getMessageId; draws of 0 or 25 trigger the skip.
   */
  public static final int SEED = 50;

  private static final boolean DEBUG = false;

  /**
   * Shared instance counter, guarded by ms_instanceNumberLock.
   */
  private static int ms_instanceNumber = 0;
  private static Object ms_instanceNumberLock = new Object();

}
