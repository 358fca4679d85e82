/*
 * Forwards router messages to a remote endpoint as serialized objects over a single TCP socket.
 * initialize connects to the given address and registers the proxy as a local listener of the
 * RouterServerImpl for this host's cluster address, which then hands it messages through
 * processRouterMsg. A failed write closes the socket, unregisters the proxy from that server and
 * from RouterClientProxyManager, and throws. reInitialize tears everything down and reconnects
 * with a new address and id.
 */
package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.properties.IpAddressProperty;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

public class RouterClientProxy implements RouterLocalListener
{
  private static boolean   DEBUG = false;

  private Socket m_socket;
  private ObjectOutputStream m_out;
  private RouterServerImpl m_router;
  private String m_listenerId;

  public RouterClientProxy(IpAddressProperty addr, String id) {
    this.initialize(addr,id);
  }

  /**
   * Messages are written synchronously in processRouterMsg, so nothing is queued here.
   */
  public long getQueueSize() {
    return 0;
  }

  public void processRouterMsg(RouterMsg msg) {
    if(DEBUG)
      CmsLog.info.println("Processing message with id "+msg.getMessageId() + " of type "+msg.getClass().getName());

    try {
      if(DEBUG)
         CmsLog.info.println("Writing message with id "+msg.getMessageId() + " of type "+msg.getClass().getName());
      m_out.writeObject(msg);
      // reset clears the stream's record of objects already sent. A message object sent again,
      // even after changes, is then written in full, and the record does not grow with every
      // message.
      m_out.reset();

      if(DEBUG)
        CmsLog.info.println("Done writing message with id "+msg.getMessageId() + " of type "+msg.getClass().getName());
     }
    catch(IOException ioException) {
      CmsLog.err.printException(ioException);
      try {
        close();
      }
      catch(IOException ex) {
        CmsLog.err.printException(ex);
      }
      // By this point the proxy is already closed and unregistered.
      throw new IllegalStateException("Could not write message id "+msg.getMessageId());
     }
   }

  public RouterMsgFilter getRouterMsgFilter() {
    return null;
  }

  public void reInitialize(IpAddressProperty addr, String id) {
    if(DEBUG)
      CmsLog.info.println("reinitialize called ");

    try {
      close();
    }
    catch(IOException ioException) {
      CmsLog.err.printException(ioException);
    }

    initialize(addr,id);
  }

  /**
   * Works only after initialize succeeded, because m_router is set there.
   */
  public String getDestinationRouterId() {
    return m_router.getRouterId().getRouterIdString();
  }


  //
  // private methods
  //


  private void initialize(IpAddressProperty addr, String id) {

    if(DEBUG)
      CmsLog.info.println(" initialize called ");

    Assert.checkObject(addr);
    InetAddress host = addr.getDataAddress();
    if (host == null) {
      throw new IllegalArgumentException("Remote host address was null");
    }
    int port = addr.getDataPort();
    // Zero is rejected because it names no remote port to connect to.
    if (port==0) {
      throw new IllegalArgumentException("Remote port address is zero");
    }

    m_listenerId = id;


    try {
      m_socket = new Socket(host,port);
      OutputStream stream = m_socket.getOutputStream();

      Assert.checkObject(stream);
      // The ObjectOutputStream constructor writes the stream header at once, and the receiving
      // ObjectInputStream waits for that header.
      m_out = new ObjectOutputStream(stream);

      /**
       * Add local listener in RouterServerImpl
       */
      String address =  java.net.InetAddress.getLocalHost().getHostName();
      com.torrono.cms.fc.net.ClusterAddress clusterAddress = new com.torrono.cms.fc.net.ClusterAddress(address);

      // Registration comes after the stream exists, so the server cannot reach this listener
      // before it has a stream to write to.
      m_router = RouterServerImpl.getRouterServer(clusterAddress);
      m_router.addLocalListener(m_listenerId,this);
      if(DEBUG)
        CmsLog.info.println(" initialization complete ");


    }
    catch(IOException ioException) {
      CmsLog.err.printException(ioException);
      if (m_socket != null) {
        try {
          m_socket.close();
        }
        catch(IOException ex) {
          CmsLog.err.printException(ex);
        }
      }
      throw new IllegalStateException("Could not connect to "+host+":"+port, ioException);
    }


  }

  private void close() throws IOException {

    try
    {
    m_out.close();
    m_socket.close();
    }
    finally {
      // Runs even if closing the stream or the socket throws, so unregistration still happens.
      m_router.removeLocalListener(m_listenerId);
      RouterClientProxyManager.getInstance().removeProxy(m_listenerId);
    }
  }


}
