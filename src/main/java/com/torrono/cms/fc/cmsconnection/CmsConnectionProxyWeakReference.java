/*
 * Holds a CmsConnectionProxy weakly, so get returns null once the proxy has been garbage
 * collected.
 */
package com.torrono.cms.fc.cmsconnection;

import java.lang.ref.WeakReference;

public class CmsConnectionProxyWeakReference {
  public CmsConnectionProxyWeakReference(CmsConnectionProxy connection_) {
    m_connection = new WeakReference(connection_);
  }

  public CmsConnectionProxy get() {
    return (CmsConnectionProxy) m_connection.get();
  }

  private WeakReference m_connection;
}
