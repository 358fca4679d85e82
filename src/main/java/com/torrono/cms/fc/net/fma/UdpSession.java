/*
 * Client side of the same datagram protocol: call frames a header of version 1, direction 0, the
 * message's xid and call id, appends the arguments and sends it to the address set by
 * setSvcAddress. For two-way messages it then blocks on the same socket until a reply with
 * direction 1 and a matching xid arrives. The message then reads its return code and result from
 * the shared receive buffer. call is synchronized, so a session carries one request at a time.
 */
package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.net.dg.DatagramSocketHandle;
import com.torrono.cms.fc.net.dg.DatagramSocketHandleImpl;
import com.torrono.cms.fc.properties.IntProperty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketException;

public class UdpSession
{
  /**
   * Size of the receive buffer; the socket truncates a reply longer than 8192 bytes to fit.
   */
  static protected int m_buffersize = 8192;

  private InetAddress m_svcAddress;
  private int		  m_svcPort = -1;

  private DatagramSocketHandle m_sockHandle;
   private int m_sockPort;

  /**
   * Per-receive timeout in milliseconds used by call(UdpMessage): 30000, or 30 seconds.
   */
  private int              m_ndefaultMTimeout = 30000;

  private byte [] m_arbRecvBuffer = new byte [m_buffersize];
  private ByteArrayOutputStream m_sendArrayStream =
      	new ByteArrayOutputStream(m_buffersize);
  private ByteArrayInputStream  m_recvArrayStream  = 
      	new ByteArrayInputStream(m_arbRecvBuffer);
  private DataOutputStream      m_sendStream = 
      	new DataOutputStream(m_sendArrayStream);
  private DataInputStream       m_recvStream = 
      	new DataInputStream(m_recvArrayStream);
  
  private CmsLogger ms_logger =
      CmsLogger.getLogger(UdpSession.class);
  private CmsLogger ms_transLogger = CmsLogger.getLogger("transaction",
						   UdpSession.class);

  protected void init() throws IOException
  {
    init(new DatagramSocketHandleImpl());
  }

  /**
   * The handle must be set before any call, since sendBytes and processResponse take their socket
   * from it.
   */
  protected void init(DatagramSocketHandle sock_)
  {
    m_sockHandle = sock_;
  }

  public void setSvcAddress(InetAddress siSvcAddress_,int port_)
  {
    m_svcAddress = siSvcAddress_;
    m_svcPort = port_;
  }

  public void setDefaultMaxCallTime(int lMaxMSeconds_)
  {
    m_ndefaultMTimeout = lMaxMSeconds_;
  }

  public int getDefaultMaxCallTime()
  {
    return m_ndefaultMTimeout;
  }

  public void call(UdpMessage protocol_) throws IOException
  {
    call(protocol_,m_ndefaultMTimeout);
  }

  public final synchronized void call(UdpMessage message_,int nMSecTimeout_) throws IOException
  {
    boolean debug = ms_transLogger.isDebugEnabled();

    try
    {
      if (debug) ms_transLogger.debug(getClass().getName()+".call()");

      m_sendArrayStream.reset();
      
      IntProperty   nVersion = new IntProperty(1);
      IntProperty   nDirection = new IntProperty(0);
      IntProperty   nSendXid = new IntProperty(message_.getXID());

      IntProperty   nRecvXid = new IntProperty();
      IntProperty   nCallID = new IntProperty(message_.getCallID());
      
      nVersion.writeObject(m_sendStream);
      nDirection.writeObject(m_sendStream);
      nSendXid.writeObject(m_sendStream);
      nCallID.writeObject(m_sendStream);
      
      message_.writeArgument(m_sendStream);
      	// write the stuff into the send array

      sendBytes(debug, nMSecTimeout_);
      // One-way messages return as soon as the request is sent, without waiting for a reply.
      if (message_.isOneWay()) return;
      processResponse(debug, nMSecTimeout_, nVersion, nDirection, nRecvXid,
          nSendXid, nCallID);

      message_.readReturnCode(m_recvStream);
      message_.readResult(m_recvStream);
    }
    catch (NoRouteToHostException nrthe)
    {
      CmsLog.warn.printException(nrthe);
    }
    catch (IOException ioe)
    {
      // Other I/O errors, including a receive timeout or a version or direction mismatch, are
      // rethrown to the caller.
      ms_logger.debug("", ioe);
      throw ioe;
    }
  }

  /**
   * Each pass waits up to nMSecTimeout_ again, so a reply with another xid restarts the wait; e.g.
   * with 30000 ms and one stale reply, the call can take nearly 60 seconds.
   */
  private void processResponse(boolean debug, int nMSecTimeout_,
      IntProperty nVersion, IntProperty nDirection, IntProperty nRecvXid,
      IntProperty nSendXid, IntProperty nCallID) throws IOException,
      SocketException
  {
    boolean gotResponse = false;
    
    while (gotResponse == false)
    {
      // ByteArrayInputStream.reset returns to its mark, which is the start of m_arbRecvBuffer, so
      // each datagram is read from its first byte.
      m_recvArrayStream.reset();
      
      DatagramSocket sock =
        m_sockHandle.getDatagramSocket();
      DatagramPacket dp = new DatagramPacket(m_arbRecvBuffer, m_buffersize);

      sock.setSoTimeout(nMSecTimeout_);
      sock.receive(dp);

      if (debug)
      {
	ms_transLogger.debug("UdpSession.call(): received on: "
			     + sock.getLocalAddress() + ":" + sock.getLocalPort()
			     + " from: "
			     + dp.getAddress() + ":" + dp.getPort());
      }

      nVersion.readObject(m_recvStream);
      nDirection.readObject(m_recvStream);
      nRecvXid.readObject(m_recvStream);   
      if (nVersion.getData() != 1 || nDirection.getData() != 1)
      {
	throw new ProtocolException("Version or direction mismatch");
      }
      if (nRecvXid.getData() == nSendXid.getData())
      {
        gotResponse = true;
      }
    }
  }

  private void sendBytes(boolean debug, int nMSecTimeout_) throws IOException,
      SocketException
  {
    if (m_svcAddress == null)
    {
      throw new IOException("svcAddress was not set");
    }
    // -1 is the unset marker from construction, and only setSvcAddress replaces it.
    if (m_svcPort == -1)
    {
      throw new IOException("svcPort was not set");
    }
    DatagramPacket dp = new DatagramPacket(
		                      m_sendArrayStream.toByteArray(),
		      	              m_sendArrayStream.size(),
	                              m_svcAddress,
	                              m_svcPort);
    int nSize = dp.getLength();

    DatagramSocket sock =
        m_sockHandle.getDatagramSocket();
    if (debug)
    {
      ms_transLogger.debug("UdpSession.call(): sending on: "
                           + sock.getLocalAddress() + ":" + sock.getLocalPort()
                           + " to: "
                           + dp.getAddress() + ":" + dp.getPort()
                           + " size:" + dp.getLength());
    }
    sock.send(dp);
  }

  private void testMessageStreaming(IntProperty nVersion,
      IntProperty nDirection, IntProperty nSendXid, IntProperty nCallID,
      UdpMessage message_)
  {
  }

  /**
   * Drops the handle reference, so the session needs init again before any further call.
   */
  public final synchronized void close() throws IOException
  {
    if (m_sockHandle != null)
    {
      m_sockHandle = null;
    }
  }

  protected synchronized void finalize() throws Throwable
  {
    close();
    super.finalize();
  }
}
