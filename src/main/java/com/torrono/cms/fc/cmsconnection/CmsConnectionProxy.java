/*
 * Wraps a CmsConnectionImpl and passes each call through to it while tracking its own closed flag,
 * so a closed proxy rejects further use with IllegalStateException. Callers get a
 * ClientInterfaceProxy instead of the raw client interface. Either close or remove ends its life,
 * and the finalizer closes any proxy that was left open.
 */
package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;

class CmsConnectionProxy implements CmsConnection {
  CmsConnectionProxy(CmsConnectionPool connectionPool_,
                     CmsConnection connection_) {

    // Only CmsConnectionImpl is accepted, because delegation and debug info depend on that type.
    if (! (connection_ instanceof CmsConnectionImpl)) {
      throw new IllegalArgumentException(
          "connection is of type " +
          connection_.getClass().getName() +
          ", class should be of type CmsConnectionImpl");
    }
    m_connection = (CmsConnectionImpl) connection_;
    // getClientInterface later hands out this proxy's interface rather than the connection's own
    // one.
    m_proxyClientInterface = ClientInterfaceProxy.createProxy(connectionPool_,
        m_connection, m_connection.getClientInterface());
  }

  protected void finalize() {
    // A proxy collected while still open is closed here, with the connection's debug info logged
    // when it is available.
    if (!isClosed()) {
      if (m_connection == null) {
        CmsLog.warn.println("CmsConnectionProxy.finalizer(): is closing a CmsConnection that was not closed");
      }
      else {
        CmsLog.warn.println(
            "CmsConnectionProxy.finalizer(): is closing a CmsConnection that was not closed"
            + CmsLog.lineSeparator + m_connection.getDebugInfo());
      }
      close();
    }
  }

  public synchronized void close() {
    // A second close is logged with a stack trace and then ignored instead of failing the caller.
    if (m_closed) {
      try {
        throw new IllegalStateException(
            "Trying to close a connection that was already closed");
      }
      catch (Exception ex) {
        CmsLog.warn.printException(ex);
        return;
      }
    }
    // The flag is set before anything is released, and each release step catches Throwable so a
    // failure in one still lets the next run.
    m_closed = true;
    try {
      m_proxyClientInterface.close();
    }
    catch (Throwable ex) {
      CmsLog.warn.printException(ex);
    }
    m_proxyClientInterface = null;

    if (m_connection != null) {
      try {
        m_connection.close();
      }
      catch (Throwable ex) {
        CmsLog.warn.printException(ex);
      }
      m_connection = null;
    }
  }

  public synchronized boolean isClosed() {
    if (m_closed) {
      return true;
    }
    // Once close has run, m_connection is null, but m_closed returns first so it is never
    // dereferenced.
    return m_connection.isClosed();
  }

  /**
   * Unlike close, this path lets exceptions propagate, and calling it on a closed proxy throws.
   */
  synchronized void remove() {
    closeCheck();
    m_closed = true;
    m_proxyClientInterface.close();
    if (m_connection != null) {
      CMSClientInterface cit = m_connection.getClientInterface();
      if (cit != null) {
        cit.closeInterface();
      }
      m_connection.remove();
    }
    else {
      CmsLog.info.println("CmsConnectionProxy.remove(): connection is null");
    }
  }

  public synchronized CmsConnectionPool getConnectionPool() {
    closeCheck();
    return m_connection.getConnectionPool();
  }

  public synchronized void ping() throws GeneralException {
    closeCheck();
    m_connection.ping();
  }

  public synchronized boolean isLoadBalanced() {
    closeCheck();
    return m_connection.isLoadBalanced();
  }

  public synchronized void closeClientInterfaceConnection() {
    closeCheck();
    m_connection.closeClientInterfaceConnection();
  }

  public synchronized int getUserSID() {
    closeCheck();
    return m_connection.getUserSID();
  }

  public synchronized DITTrustee getTrustee() {
    closeCheck();
    return m_connection.getTrustee();
  }

  public synchronized CMSClientInterface getClientInterface() {
    closeCheck();
    return m_proxyClientInterface.getProxyClientInterface();
  }
  
  public synchronized String getDebugInfo() {
	    closeCheck();
	    CmsConnectionImpl connection = m_connection;
	    return connection.getDebugInfo();
	  }
	  

  /**
   * Guard at the top of each delegating method.
   */
  private void closeCheck() {
    if (m_closed) {
      throw new IllegalStateException("Connection is closed");
    }
  }

  private boolean m_closed = false;
  private CmsConnectionImpl m_connection;
  private ClientInterfaceProxy m_proxyClientInterface;

  private static final boolean DEBUG = false;
}
