/*
 * Runs a UDP request server: a daemon worker thread blocks on a datagram socket and decodes each
 * request's header of version, direction, transaction id and call id. It then dispatches the
 * request to a prototype message registered under that call id. waitCondition receives into a
 * shared buffer and hands the length to the input stream. run then calls processCall, which reads
 * the arguments, lets the message act on this service and, for two-way messages that report
 * success, sends a reply to the sender's address and port. Socket use is serialized on m_sockLock,
 * and init must run once before any datagram is served.
 */
package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.base.ImThreadGroup;
import com.torrono.cms.fc.base.NotifyObject;
import com.torrono.cms.fc.io.AdjustableByteArrayInputStream;
import com.torrono.cms.fc.net.dg.DatagramSocketHandle;
import com.torrono.cms.fc.net.dg.DatagramSocketHandleImpl;
import com.torrono.cms.fc.properties.IntProperty;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.util.Hashtable;

/**
 * Version
 *   Direction 
 *   XID
 *   Args
 * 
 * 
 *
 */
public class UdpService implements DatagramSocketHandle
{
  //TODO: change this to handle any message size automatically.
  public static final int MAX_UDP_BUFFER_SIZE = 8192; //8K
  private static final int m_buffersize = MAX_UDP_BUFFER_SIZE;
  /**
   * Receive timeout in milliseconds, 1000 * 60 = 60000, so receive gives up after one silent
   * minute and waitCondition returns false.
   */
  private static int m_nMSecTimeout = (1000 * 60);

  private boolean m_initialized = false;
  private DatagramSocketHandle    m_sockHandle;
  /**
   * Held around initialization, each receive and each reply send, so the socket handle is never
   * replaced while it is in use.
   */
  private Object m_sockLock = new Object();
  private InetAddress m_iaClientAddress;

  /**
   * One receive buffer is reused for every datagram, and the input streams read straight from it,
   * so a request must be fully processed before the next receive overwrites it.
   */
  private byte [] m_arbRecvBuffer = new byte [m_buffersize];
  private byte [] m_arbSendBuffer = new byte [m_buffersize];

  private AdjustableByteArrayInputStream m_recvArrayStream  = 
    new AdjustableByteArrayInputStream(m_arbRecvBuffer);
  private DataInputStream m_recvStream = new DataInputStream(m_recvArrayStream);

  private ByteArrayOutputStream m_sendArrayStream = 
      	new ByteArrayOutputStream(m_buffersize);
  private DataOutputStream m_sendStream = 
      	new DataOutputStream(m_sendArrayStream);
  private DatagramPacket m_lastRecvPacket = 
    new DatagramPacket(m_arbRecvBuffer, m_buffersize);
  /**
   * Prototype messages keyed by Integer call id; processCall looks up each request's call id here
   * and works on the instance newMessage returns.
   */
  private Hashtable m_messageMap = new Hashtable();

  private ImThread m_workerThread;
  private NotifyObject m_stopEvent;

  /**
   * Header fields are reused across requests: each processCall overwrites them by reading, and the
   * reply reuses version and xid with direction changed to 1.
   */
  private IntProperty    m_nVersion = new IntProperty();
  private IntProperty    m_nDirection = new IntProperty();
  private IntProperty    m_nXid = new IntProperty();
  private IntProperty    m_nCallId = new IntProperty();
  private IntProperty    m_nReturnCode = new IntProperty();

  private CmsLogger my_ms_logger =
      CmsLogger.getLogger(UdpService.class);
  private CmsLogger ms_transLogger = CmsLogger.getLogger("transaction",
						   UdpService.class);

  private CmsLogger	ms_msgLogger = CmsLogger.getLogger(
      "transaction." + UdpService.class.getName() + ".msg");
      
  private CmsLogger	ms_senderAddressLogger = CmsLogger.getLogger(
  		"transaction." + UdpService.class.getName() + ".sender");

  public void addMessage(UdpMessage message_)
  {
    m_messageMap.put(new Integer(message_.getCallID()),message_);
  }

  /**
   * Worker body: runCondition reports whether the stop event has fired, waitCondition receives one
   * datagram, and run processes what waitCondition left in the stream.
   */
  private static class UdpServiceThread extends ImThread
  {
    private final UdpService udpService;
    private ElapsedTime timer;

    public UdpServiceThread(UdpService udpService)
    {
	this(udpService, "UdpService");
    }

    public UdpServiceThread(final UdpService udpService, final String threadName_)
    {
	this.udpService = udpService;
	timer = new ElapsedTime();
	super.setName(threadName_);
	super.setRunForever(true);
        super.setDaemon(true);
        super.setHungTimeInSeconds(360);
	super.setSlowTimeInSeconds(120);
    }

    public boolean runCondition()
    {
	if (udpService.m_stopEvent.checkNotify())
	{
	    return false;
	}
	else
	{
	    return true;
	}
    }

    public boolean waitCondition()
    {
	DatagramPacket recvPacket = null;
	boolean debug = udpService.ms_transLogger.isDebugEnabled();

	try
	{
	    synchronized(udpService.m_sockLock)
	    {	  
		// A fresh packet over the shared buffer is built each pass, so its length starts at the
		// full 8192 bytes rather than the size of the previous datagram.
		recvPacket = new DatagramPacket(
		    udpService.m_arbRecvBuffer, m_buffersize);

		DatagramSocket sock = udpService.m_sockHandle.getDatagramSocket();

		// The timeout is set on every pass so that it also applies to a socket recreated by the
		// error path below.
		sock.setSoTimeout(m_nMSecTimeout);
		if (debug)
		{
		    udpService.ms_transLogger.debug(
			"UdpService.waitCondition(): " 
			+ "In receive loop listening on: "
			+ sock.getLocalAddress().getHostAddress() 
			+ ":" + sock.getLocalPort());
		}
		
		sock.receive(recvPacket);
		// Recorded before processing, so processCall and its reply use this datagram's sender
		// address and port.
		udpService.setLastReceivedPacket(recvPacket);
		if (debug)
		{
		    udpService.ms_transLogger.debug(
			"UdpService.waitCondition():" 
			+ " received on: "
                        + sock.getLocalAddress().getHostAddress() 
			+ ":" + sock.getLocalPort()
			+ " from: " 
			+ recvPacket.getAddress().getHostAddress() 
			+ ":" + recvPacket.getPort() 
			+ " size:" + recvPacket.getLength());
		}
		// Passes the received length to the input stream before processCall reads the header from
		// it.
		udpService.m_recvArrayStream.reset(recvPacket.getLength());
	    }
	}
	catch (InterruptedIOException intioe)
	{
	  if (debug)
	  {
	      udpService.ms_transLogger.debug("UdpService.waitCondition(): "
				          +"Interrupted Exception",
		  		      intioe);
	  }
	  return false;
	}
    	catch (ProtocolException protocolException) 
	{
	   if (debug)
	   {
	     udpService.ms_transLogger.debug("UdpService.waitCondition(): "
					+"ProtocolException"+protocolException);
	   }
	   // Only the unsupported-call-id case returns false; any other ProtocolException falls
	   // through to return true.
	   if (protocolException.getMessage().startsWith("Unsupported message CallID"))
	   {
	     return false;
	   }
	}
	catch (IOException ioe)
	{
	    // Any other I/O failure is treated as a broken socket: it is logged, the handle is asked
	    // for a new socket, and false means nothing is processed on this pass.
	    udpService.my_ms_logger.error("UdpService.waitCondition(): " +
		"Received exception " + ioe.getMessage() + "\n" +
		"Message came from IP Address " +
		recvPacket.getAddress() + ", recreating socket",
		ioe);
	    
	    try
	    {
		udpService.m_sockHandle.recreateDatagramSocket();
	    }
	    catch (Exception e)
	    {
		udpService.my_ms_logger.warn("Failed to recreate datagram socket", e);
	    }

	    return false;
	}
	
	return true;
    }

    /**
     * Errors from processCall stop here so one bad request does not end the worker:
     * ProtocolExceptions are dropped without logging, other IOExceptions are logged with the
     * sender's address and port, and anything else goes to the error log.
     */
    public void run()
    {
	try
	{
	    udpService.processCall();
	}
	catch (ProtocolException protocolException) 
	{
	    if (protocolException.getMessage().startsWith("Unsupported message CallID"))
	    {
		return;
	    }
	}
	catch (IOException ioe)
	{
	    udpService.my_ms_logger.error("UdpService.run(): " +
		"Received exception " + ioe.getMessage() + "\n" +
		"Message came from IP Address " +
		udpService.getLastReceivedPacket().getAddress() +
		":" + udpService.getLastReceivedPacket().getPort(),
		ioe);

	    return;
	}
	catch (Throwable t)
	{
	    CmsLog.err.printException(t);
	}
    }
  }

  public DatagramSocket getDatagramSocket() throws IOException
  {
      return m_sockHandle.getDatagramSocket();
  }

  public void recreateDatagramSocket() throws IOException
  {
      m_sockHandle.recreateDatagramSocket();
  }

  /**
   * Everything runs under m_sockLock, so the worker's first receive waits until the handle is in
   * place; a second call throws IllegalStateException.
   */
  protected void init(NotifyObject stopEvent_, String threadName_) throws IOException
  {
      synchronized (m_sockLock)
      {
          if (m_initialized)
          {
              throw new IllegalStateException("UdpService is already initialized");
          }

          m_sockHandle = 
            new DatagramSocketHandleImpl();
          m_initialized = true;

          if (m_workerThread != null && m_stopEvent != null)
          {
              stopService();
          }

          m_stopEvent = stopEvent_;
          m_workerThread = new UdpServiceThread(this, threadName_);
          m_workerThread.start();
      }
  }

  /**
   * Same as the other init, but wraps a socket supplied by the caller instead of creating one.
   */
  protected void init(NotifyObject stopEvent_, DatagramSocket sock_, String threadName_) throws IOException
  {
      synchronized (m_sockLock)
      {
          if (m_initialized)
          {
              throw new IllegalStateException("UdpService is already initialized");
          }

          m_sockHandle = 
            new DatagramSocketHandleImpl(sock_);
          m_initialized = true;

          if (m_workerThread != null && m_stopEvent != null)
          {
              stopService();
          }

          m_stopEvent = stopEvent_;
          m_workerThread = new UdpServiceThread(this, threadName_);
          m_workerThread.start();
      }
  }

  /**
   * Fires the stop event and, if the worker is still alive, hands it to the thread group for
   * shutdown; before init it does nothing.
   */
  public void stopService()
  {
      if (m_workerThread != null && m_stopEvent != null)
      {
          m_stopEvent.setNotify();

	  if (m_workerThread.isAlive())
	  {
	      ImThreadGroup.getInstance().shutdownThread(m_workerThread);
	  }
      }
  }

  protected void finalize() throws Throwable
  {
    stopService();
    super.finalize();
  }

  /**
   * A request is four ints (version, direction, xid, call id) followed by the message's arguments;
   * e.g. header 1,0,42,7 is dispatched if call id 7 is registered, while direction 1 is rejected
   * with ProtocolException.
   */
  private void processCall() throws IOException
  {
      boolean debug = ms_transLogger.isDebugEnabled();

    m_nVersion.readObject(m_recvStream);
    m_nDirection.readObject(m_recvStream);
    m_nXid.readObject(m_recvStream);
    m_nCallId.readObject(m_recvStream);

    if (m_nVersion.getData() != 1 || m_nDirection.getData() != 0)
    {
      throw new ProtocolException("Version or direction mismatch");
    }
    UdpMessage newMsg;
    if ((newMsg = (UdpMessage)m_messageMap.get(new Integer(m_nCallId.getData()))) == null)
    {
        throw new ProtocolException("Unsupported message CallID: "+m_nCallId);
    }
    // The request is handled by the instance newMessage returns, tagged with this datagram's
    // sender address and port.
    newMsg = newMsg.newMessage();
    newMsg.setRemoteAddress(this.getLastReceivedPacket().getAddress());
    newMsg.setRemotePort(this.getLastReceivedPacket().getPort());
    try
    {
      newMsg.readArgument(m_recvStream);
    }
    catch (IOException e)
    {
	my_ms_logger.error("UdpService.processCall(): Not able to read argument for message id="
	      + m_nCallId.getInt(), e);
      throw e;
    }
    
    boolean processMsgRetval;
      
    if (ms_msgLogger.isDebugEnabled())
    {
      StringBuffer buf = new StringBuffer();
      buf.append("UdpService.processCall(): processing <msgId=" +
		  newMsg.getCallID() + ">");
		  
      if (ms_senderAddressLogger.isDebugEnabled())
      {
	buf.append(" <received from " + this.getLastReceivedPacket().getAddress() + ">");
      }
      ms_msgLogger.debug(buf);
    }

    // A false result suppresses the reply below, and so does a one-way message.
    processMsgRetval = newMsg.processMessage(this);
      
    if (debug)
    {
      StringBuffer buf = new StringBuffer();
      buf.append("UdpService.processCall(): finished processing <msgId=" +
		  newMsg.getCallID() + ">");
		  
      if (ms_senderAddressLogger.isDebugEnabled())
      {
        buf.append(" <received from " + this.getLastReceivedPacket().getAddress() + ">");
      }
      ms_msgLogger.debug(buf);
    }

    if (processMsgRetval && !newMsg.isOneWay())
    {
      // The reply mirrors the request: version, direction 1, and the request's xid so the caller
      // can match it, then return code and result; e.g. a request with header 1,0,42,7 is answered
      // with 1,1,42 and the payload.
      m_sendArrayStream.reset();
      m_nVersion.writeObject(m_sendStream);
      m_nDirection.setData(1);
      m_nDirection.writeObject(m_sendStream);
      m_nXid.writeObject(m_sendStream);
      newMsg.writeReturnCode(m_sendStream);
      newMsg.writeResult(m_sendStream);

      DatagramPacket dp = new DatagramPacket(
        m_sendArrayStream.toByteArray(),
        m_sendArrayStream.size(),
        this.getLastReceivedPacket().getAddress(),
        this.getLastReceivedPacket().getPort());

      synchronized(m_sockLock)
      {
        DatagramSocket sock = m_sockHandle.getDatagramSocket();
	if (debug)
	{
	  ms_transLogger.debug(
	      "UdpService.processCall(): sending to: "
	      + sock.getLocalAddress() + ":" + sock.getLocalPort()
	      + " to: "
	      + dp.getAddress() + ":" + dp.getPort());
	}
        try
	{
	    sock.send(dp);
	}
	catch (IOException e)
	{
	    my_ms_logger.warn("Failed to send on socket", e);
	    throw e;
	}
      }
    }
  }

  /**
   * These accessors lock the service itself rather than m_sockLock, so getSendingHostAddress and
   * getSendingHostPort see the packet most recently recorded by the worker.
   */
  private synchronized void setLastReceivedPacket(DatagramPacket packet)
  {
    m_lastRecvPacket = packet;
  }

  private synchronized DatagramPacket getLastReceivedPacket()
  {
    return m_lastRecvPacket;
  }

  public InetAddress getSendingHostAddress()
  {
   return getLastReceivedPacket().getAddress();
  }

  public int getSendingHostPort()
  {
   return getLastReceivedPacket().getPort();
  }
}
