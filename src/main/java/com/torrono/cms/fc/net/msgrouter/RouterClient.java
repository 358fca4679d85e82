/*
 * Runs a message-router endpoint that receives serialized RouterMsg objects over TCP. Construction
 * opens a server socket on a free port and registers its address and router id through the
 * registration interface, keeping the destination router id that comes back. listenForMessages
 * then blocks for one connection and starts a ClientThread that reads messages and a
 * PingMonitorThread that rebuilds the connection when an accept or the pings time out. Each
 * message is unpacked from arrays and queued on a per-source listener thread, and
 * routeMsgToLocalProcessListeners hands messages to every registered local listener. Socket
 * replacement runs under the RouterClient monitor, and m_isClosed stops recovery once close is
 * called.
 */
package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsRegisterRemoteRouterServer;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.thread.ForkThread;
import com.torrono.cms.fc.util.MapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RouterClient implements LocalMessageRouterInterface
{
  /**
   * Manual test entry point: sets up and logs on a client interface, then passes it as the
   * registration interface for a router named routerTest.
   */
  public static void main(String[] args)
  {
    try{
       CMSClientInterface cmsifc = new  com.torrono.cms.fc.cmsifc.CMSClientInterfaceImpl();
         cmsifc.initializeInterface(new com.torrono.cms.fc.base.CiString("routertest"),
                                    new com.torrono.cms.fc.base.CiString("routeruser"));
         cmsifc.logon(new com.torrono.cms.fc.base.CiString("clientinterfacetest"),null,
       		       new com.torrono.cms.fc.base.CiString("admin"),
                      new com.torrono.cms.fc.base.CiString("admin"),true);

      RouterClient.createRouterClient(cmsifc, new com.torrono.cms.fc.base.CiString("routerTest"));
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Returns a client only after a connection has been accepted. If accept times out after
   * SERVER_SOCKET_TIMEOUT or fails, close stops any threads and closes the sockets before the
   * exception is rethrown.
   */
  public static RouterClient createRouterClient(RouterSocketRegistrationInterface ifc,CiString ciName) throws Exception {
    RouterClient client = new RouterClient(ifc,ciName);
    try
    {
      client.listenForMessages();
    }
    catch(Exception e)
    {
      client.close();
      throw e;
    }
    return client;
  }

  private RouterClient(RouterSocketRegistrationInterface ifc,CiString ciName) throws Exception
  {
    m_ifc = ifc;
    m_reliableLocalListener = new HashMap();
    m_mapLocalListeners = new HashMap();

    // Each client in the process takes a distinct instance number from the shared counter, so two
    // routers with the same name still get different RouterIds.
    int instanceNumber;
    synchronized(ms_instanceNumberLock) {
      instanceNumber  = ms_instanceNumber++;
    }
    m_routerId = new RouterId(ClusterAddress.getLocalClusterAddress(),ciName,instanceNumber);

    try
    {
      createAndRegisterServerSocket();

    }
    catch(Throwable e)
    {
      // The server socket may already be open when registration fails, so it is closed here. The
      // original Throwable is then rethrown with its own type, Exception or Error.
      try
      {

        if(m_serverSocket!=null)
        {
          m_serverSocket.close();
        }
      }
      catch(IOException ioException) {
        CmsLog.err.println("Could not clean up resources");
        CmsLog.err.printException(ioException);
       }
      if(e instanceof Exception)
        throw (Exception)e;
      throw (Error)e;
    }
    if(DEBUG)
      CmsLog.info.println(" Router "+m_routerId.toString()+" is running on port ");

  }

  private void createAndRegisterServerSocket() throws IOException,
                                                      GeneralException

  {
    InetAddress inetAddress = InetAddress.getLocalHost();
    // Port 0 lets the operating system pick a free port, which getLocalPort reports for
    // registration. accept then waits at most 30000 ms before throwing.
    m_serverSocket = new ServerSocket(0);
    m_serverSocket.setSoTimeout(SERVER_SOCKET_TIMEOUT);
    int hackPort = m_serverSocket.getLocalPort();
    // Registers the local host and the chosen port under this router's id string. The response
    // must be a CmsRegisterRemoteRouterServer or the cast throws.
    CmsRegisterRemoteRouterServer response = (CmsRegisterRemoteRouterServer)
    m_ifc.registerRemoteRouterServer(new CiString("clientinterfacetest"),
                                     new IpAddressProperty(inetAddress,hackPort),
                                     m_routerId.getRouterIdString());
   // Pings whose source router id string equals this value reset the local ping timer in
   // routeMsgToLocalProcessListeners.
   m_destinationRouterId = response.getResDestinationRouterId();
    if(DEBUG)
    {
      CmsLog.info.println(" Router "+m_routerId.toString()+" is running on port "+hackPort);
      CmsLog.info.println(" Listener id "+response.getResDestinationRouterId()+" was received from server ");
    }
  }


  private void listenForMessages() throws Exception
  {
    if(m_serverSocketTimer==null)
      m_serverSocketTimer = new ElapsedTime();
    else
      m_serverSocketTimer.reset();

    // Stays false for the whole blocking accept; the ping monitor restarts only while it is false
    // and the wait has passed 30 seconds.
    m_serverClientConnected = false;
    m_clientSocket = m_serverSocket.accept();
    m_serverClientConnected = true;
    // A read that waits more than 30 seconds with no data throws, and ClientThread handles that
    // like any other read failure by reconnecting.
    m_clientSocket.setSoTimeout(SOCKET_TIMEOUT);

    if(DEBUG)
      CmsLog.info.println(" Server socket connected. Starting client thread ");

    // The threads are created once. On later connections the existing ClientThread only receives
    // the new socket, opens a stream on it in its recovery path, and the ping timer restarts.
    if(m_clientThread==null)
    {
      m_clientThread = new ClientThread(m_clientSocket,m_routerId,this,m_ifc);
      m_clientThread.start();
      m_localPingTimer = new ElapsedTime();
      m_pingThread = new PingMonitorThread(this);
      m_pingThread.start();
    }
    else {
      m_clientThread.setClientSocket(m_clientSocket);
      m_localPingTimer.reset();
    }

  }

  public void close()
  {
    // Set before resources are released so that threads failing on the closed sockets skip their
    // reconnect steps.
    m_isClosed = true;
    m_ifc = null;
    try
    {
      releaseResources();
    }
    catch(Exception e) {
      CmsLog.err.printException(e);
    }
  }

  public boolean isClosed() {
    return m_isClosed;
  }

  private void releaseResources() throws IOException
  {

    // Threads are shut down before the sockets close; closing a socket that a thread is blocked on
    // makes that blocking call throw.
    if(m_clientThread!=null && m_clientThread.isAlive())
      m_clientThread.shutdown();

    if(m_pingThread!=null && m_pingThread.isAlive()) {
      m_pingThread.shutdown();
    }


    closeAllSockets();
  }

  /**
   * Shares the monitor with restartClient and the ClientThread recovery block. The null checks and
   * the nulled fields make repeated calls harmless.
   */
  private  synchronized void closeAllSockets() throws IOException {
    if(m_serverSocket!=null)
    {
      m_serverSocket.close();
      m_serverSocket = null;
    }
    if(m_clientSocket!=null)
    {
      m_clientSocket.close();
      m_clientSocket = null;
    }

  }

  /**
   * Holds the RouterClient monitor through registration and the blocking accept. A ClientThread
   * recovering at the same time waits, then finds its socket already replaced.
   */
  private synchronized void restartClient() throws Exception
  {
    createAndRegisterServerSocket();
    listenForMessages();
  }

  /**
   * clientSocket is the socket currently assigned, while inputSocket is the one the open stream
   * was created on; comparing them tells the recovery path whether a reconnect already happened.
   */
  static class ClientThread extends ImThread
  {
    private Socket clientSocket;
    private Socket inputSocket;
    private RouterClient routerClient;
    private RouterSocketRegistrationInterface ifc;
    private ObjectInputStream input;
    private RouterId routerId;

    /**
     * Opens the object stream at construction. The ObjectInputStream constructor reads the stream
     * header, so this blocks until the peer has written it or the socket timeout fires.
     */
    private ClientThread(Socket socket,RouterId routerId,RouterClient rc,
                         RouterSocketRegistrationInterface ifc_) throws Exception
    {
      input = null;
      this.routerId = routerId;
      routerClient = rc;
      ifc = ifc_;
      clientSocket = socket;
      getInputStream();
      this.setName("listener");
      setRunForever(true);
      setLoopFrequency(1);
      setHungTimeInSeconds(10);
      setSlowTimeInSeconds(10);
    }

    private void getInputStream() throws IOException
    {
      InputStream stream = clientSocket.getInputStream();
      Assert.checkObject(stream);
      input = new ObjectInputStream(stream);
      // only the router's messages and the project's and Java's own classes they carry are read
      input.setObjectInputFilter(ObjectInputFilter.Config.createFilter("com.torrono.**;java.**;!*"));
      inputSocket = clientSocket;
    }

    /**
     * Each call reads and routes exactly one message.
     */
    public void run()
    {
       try
       {
         RouterMsg msg = (RouterMsg)input.readObject();
         if(DEBUG)
           CmsLog.info.println("Reading "+ msg.getClass().getName());
         routerClient.forwardMessagesToListeners(msg);
       }
       catch(Exception e)
       {
         CmsLog.info.printException(e);
         // on a read failure, drop the connection and register a new server socket,
         // unless the connection has already been replaced
         try
         {
           if(input!=null) {
             input.close();
           }

          }
          catch(Exception ex)
          {
            CmsLog.err.println("Could not client input stream properly");
            CmsLog.err.printException(ex);
          }
          finally
          {
            // After close nothing is rebuilt, and the thread keeps the stream closed above.
            if(!routerClient.isClosed())
            {
              try
              {
                synchronized(routerClient)
                {
                  // Equal sockets mean no other thread has swapped in a connection since this
                  // stream opened, so this thread rebuilds the server socket and waits for a new
                  // accept, which hands the socket back through setClientSocket. If the ping
                  // monitor already replaced it, only a new stream is opened.
                  if(clientSocket==inputSocket)
                  {
                    routerClient.closeAllSockets();
                    routerClient.createAndRegisterServerSocket();
                    routerClient.listenForMessages();
                  }
                  // Opens a stream on whichever socket is now assigned, which also brings
                  // inputSocket back in line with clientSocket.
                  getInputStream();
                }
              }
              catch(Exception ex1)
              {
                CmsLog.err.printException(ex1);
              }
            }

         }
       }
    }

    /**
     * Only swaps the reference; the stream is reopened later in the run recovery path.
     */
    public void setClientSocket(Socket socket){
      clientSocket = socket;
    }

  }

  /**
   * Listeners are keyed by RouterId equals and hashCode. A null argument throws
   * IllegalArgumentException, and an id already present throws IllegalStateException instead of
   * replacing the listener.
   */
  public void addLocalListener(RouterId id, RouterLocalListener server)
  {
    if(id==null)
      throw new IllegalArgumentException(" RouterId is null " );


    if( server==null)
      throw new IllegalArgumentException(" RouterServer is null " );

    if(m_mapLocalListeners.containsKey(id))
      throw new IllegalStateException(" There is already a router defined with id " +id.getRouterIdString());


    m_mapLocalListeners.put(id,server);

  }

  /**
   * Arrays are unpacked recursively, so nested arrays are flattened in order before validation.
   * Each source router gets one ReliableMessageListenerThread, created and started on its first
   * message. For example, A from r1, B from r2 and C from r1 give r1's thread A then C and r2's
   * thread B.
   */
  private  void forwardMessagesToListeners(RouterMsg msg)
  {
    if(msg instanceof RouterMsgArray)
    {
      RouterMsgArray msgArray = (RouterMsgArray)msg;
      RouterMsg[] msgs = msgArray.getMessages();
      for (int i = 0; i < msgs.length; i++) {
        forwardMessagesToListeners(msgs[i]);
      }
      return;
   }
   msg.checkIfValid();

   // see if local thread is interested in the message.
   //
   RouterLocalListener localProcessListener = (RouterLocalListener)
     m_reliableLocalListener.get(msg.getSourceRouter());

   if(localProcessListener==null)
   {
     ReliableMessageListenerThread t = new ReliableMessageListenerThread(msg.getSourceRouter(), this);
     localProcessListener = t;
     m_reliableLocalListener.put(msg.getSourceRouter(),localProcessListener);
     t.start();
   }


   //
   // pass the message on to the queue for processing.
   //
   localProcessListener.processRouterMsg(msg);
 }

 private void resetLocalPingTime()
 {
   m_localPingTimer.reset();
 }

 public RouterId getRouterId(){
   return m_routerId;
 }


 /**
  * After removal, the next message from that source starts a new listener thread.
  */
 public void removeReliableListener(RouterId id) {
   m_reliableLocalListener.remove(id);
 }
  /**
   * Every registered local listener receives each message. An exception from one listener is
   * logged as a warning and the remaining listeners still run.
   */
  public void routeMsgToLocalProcessListeners(RouterMsg msg) {
    if(msg instanceof RouterPingMsg && msg.getSourceRouter().getRouterIdString().equals(m_destinationRouterId))
      resetLocalPingTime();


    // Iterates the map returned by MapUtils.cloneMap rather than the live field.
    Map listeners = MapUtils.cloneMap(m_mapLocalListeners);
    Iterator it = listeners.values().iterator();
    while (it.hasNext()) {
      RouterLocalListener listener = (RouterLocalListener)it.next();
      try
      {
        listener.processRouterMsg(msg);
      }
      catch(Throwable e) {
        CmsLog.warn.printException(e);
      }
    }
  }

  /**
   * Looks for a stalled accept or for silence from the destination router, and rebuilds the server
   * socket when it finds either.
   */
  class PingMonitorThread extends ForkThread
  {
    private RouterClient m_client;

    public PingMonitorThread(RouterClient client)
    {
      m_client = client;
      this.setName("pingThread");
      setRunForever(true);
      setLoopFrequency(60);
      setHungTimeInSeconds(600);
      setSlowTimeInSeconds(120);
    }

    public void run()
    {
      try
      {
        // SERVER_SOCKET_TIMEOUT / MILLISECS_IN_SECOND is 30000 / 1000 = 30, so an accept still
        // unconnected after more than 30 seconds triggers a restart.
        if(m_serverSocketTimer.getElapsedSeconds()>(SERVER_SOCKET_TIMEOUT/MILLISECS_IN_SECOND))
        {
          if((!m_serverClientConnected) && (!m_client.isClosed()))
          {
            m_client.closeAllSockets();
            m_client.restartClient();
          }
        }

        // More than 600 seconds without a ping from the destination router forces a restart even
        // while connected.
        if(m_localPingTimer.getElapsedSeconds()>600 && (!m_client.isClosed())) {

            m_client.closeAllSockets();
            m_client.restartClient();
        }
      }
      catch(Exception exception)
      {

        CmsLog.err.printException(exception);
      }
    }
  }



  private  RouterSocketRegistrationInterface m_ifc;
  private ServerSocket m_serverSocket;
  private Socket m_clientSocket;
  private ClientThread m_clientThread;
  private PingMonitorThread m_pingThread;
  private boolean m_serverClientConnected = false;


  private Map m_mapLocalListeners;//(key->RouterId, value -> RouterLocalListener)
  private Map m_reliableLocalListener;//(key->RouterId, value -> RouterLocalListener)
  private RouterId m_routerId;

  /**
   * Router id string from the registration response, compared with ping sources.
   */
  private String m_destinationRouterId;
  private boolean m_exception = false;
  /**
   * Reset on each ping from the destination router and on each new connection.
   */
  private ElapsedTime m_localPingTimer;
  private ElapsedTime m_serverSocketTimer;

 private final int MAX_RESTART_COUNT = 5;
 private boolean m_isClosed = false;

  public static final boolean DEBUG =false;
  public static final int MILLISECS_IN_SECOND = 1000;
  /**
   * Accept timeout in milliseconds, and also the ping monitor's limit for an unconnected accept.
   */
  public static final int SERVER_SOCKET_TIMEOUT = 30000;
  public static final int SOCKET_TIMEOUT = 30000;
  /**
   * Guarded by ms_instanceNumberLock and incremented once per constructed client.
   */
  private static int ms_instanceNumber = 0;
  private static Object ms_instanceNumberLock = new Object();

}
