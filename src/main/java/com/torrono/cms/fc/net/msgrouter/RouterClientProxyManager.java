/*
 * Keeps at most one RouterClientProxy per listener id inside an application-wide singleton, with
 * creation and removal synchronized on that instance.
 */
package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.properties.IpAddressProperty;

import java.util.HashMap;
import java.util.Map;

public class RouterClientProxyManager {

  private static CmsApplicationSingleton ms_singleton = new  CmsApplicationSingleton(RouterClientProxyManager.class);

   public static RouterClientProxyManager getInstance() {
     return (RouterClientProxyManager)ms_singleton.getInstance();
   }


   private Map m_mapProxy = new HashMap();


   /**
    * Creates or reinitializes the proxy for the given id.
    * @return the destination router id string.
    */
   public synchronized String createNewProxy(IpAddressProperty addr, String id) {
     RouterClientProxy proxy = (RouterClientProxy)m_mapProxy.get(id);
     if(proxy==null)
       proxy = new RouterClientProxy(addr,id);
     else
       proxy.reInitialize(addr,id);


     // reInitialize closes the old proxy, and that close calls removeProxy on this same thread,
     // re-entering the lock and dropping the entry. This put restores it.
     m_mapProxy.put(id,proxy);

     return proxy.getDestinationRouterId();
   }

   public synchronized void removeProxy(String id) {
     m_mapProxy.remove(id);
   }
}
