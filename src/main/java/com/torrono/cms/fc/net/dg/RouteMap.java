/*
 * Keeps a table from PortRoute keys to the SocketThread serving each route. Adds, lookups and
 * expiry run under this object's lock. addRoute registers or replaces a route's socket and
 * getSocket looks one up. removeOldRoutes drops routes whose creation time is older than the
 * configured age, so expiry happens only when a caller invokes it.
 */
package com.torrono.cms.fc.net.dg;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.util.MapUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

// class to store route maps
public class RouteMap
{
    /**
     * Keys are PortRoute and values are SocketThread; Hashtable rejects null keys and values with
     * a NullPointerException.
     */
    private Map       m_routeMap    = new Hashtable();
    /**
     * Age in minutes after which removeOldRoutes drops a route; the no-argument constructor uses
     * 1.
     */
    private int       m_oldRouteTime; // minutes

    @SuppressWarnings("unused")
    private long      m_lastRouteCleanupTime = System.currentTimeMillis();

    private static CmsLogger
                      ms_logger      = CmsLogger.getLogger(RouteMap.class);

    public RouteMap(int oldRouteTime)
    {
        m_oldRouteTime = oldRouteTime;
    }

    public RouteMap()
    {
        this(1);
    }

    public PortRoute[] getRoutes()
    {
        List routeList = new ArrayList();
        // Collects keys from the map MapUtils.cloneMap returns rather than iterating m_routeMap
        // directly.
        Map routeMap = MapUtils.cloneMap(m_routeMap);
        Iterator it = routeMap.keySet().iterator();
        while (it.hasNext())
            routeList.add(it.next());

        PortRoute[] routeArray = new PortRoute[routeList.size()];
        routeList.toArray(routeArray);
        return routeArray;
    } // getRoutes

    public synchronized void removeOldRoutes()
    {
        // Cutoff in milliseconds: with the default of 1 minute, a route created before now minus
        // 60000 ms counts as old.
        long oldRouteTime = System.currentTimeMillis() - m_oldRouteTime
            * 60 * 1000;
        List oldRoutes = new Vector();
        Iterator it = m_routeMap.keySet().iterator();
        while (it.hasNext())
        {
            PortRoute route = (PortRoute)it.next();
            if (route.getCreationTime() < oldRouteTime)
                oldRoutes.add(route);
        }

        // Removal happens in a second pass because removing from m_routeMap while its keySet
        // iterator is live would make that iterator fail.
        it = oldRoutes.iterator();
        while (it.hasNext())
        {
            PortRoute route = (PortRoute)it.next();
            m_routeMap.remove(route);
        }
    } // removeOldRoutes

    public synchronized void addRoute(PortRoute route, SocketThread socket)
    {
        if (ms_logger.isDebugEnabled())
            ms_logger.debug("RouteMap.addRoute(): route.port="
                + route.getPort() + ", route.address="
                + route.getHostAddress() + ", socket.port="
                + socket.getPort() + ", socket.address="
                + socket.getHostAddress());

        // Removing first makes the new route object the key; a plain put on an equal key would
        // keep the old key and its earlier creation time.
        m_routeMap.remove(route);
        m_routeMap.put(route, socket);
    } // addRoute

    public synchronized SocketThread getSocket(PortRoute route)
    {
        // Null when no socket is registered for an equal route.
        SocketThread socket = (SocketThread)m_routeMap.get(route);
        if (ms_logger.isDebugEnabled())
            ms_logger.debug("RouteMap.getSocket(): route.port="
                + route.getPort() + ", route.address="
                + route.getHostAddress() + ", socket.port="
                + (socket == null ? "null" : String.valueOf(socket.getPort()))
                + ", socket.address="
                + (socket == null ? "null" : socket.getHostAddress()));
        return socket;
    } // getSocket

} // RouteMap
