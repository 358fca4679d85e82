package com.torrono.cms.fc.events;

import com.torrono.cms.fc.net.msgrouter.RouterId;

/**
 * Event object containing information regarding a CMS server status change.
 */
public class CmsServerStatusEvent
{
    /**
     * These values equal CmsRouterStatusEvent.UP and DOWN. The adapter passes a router update's
     * type to both events unchanged.
     */
    public static final int UP = 1;
    public static final int DOWN = 2;

    /**
     * This class does not extend EventObject, so it cannot go through processEvent.
     */
    private RouterId m_routerId;
    private int m_type;

    /**
     * Creates an event object for the server router being used by the client.
     *
     * @param routerId Router ID
     * @param type Event type.  One of the following:
     *             <ul>
     *               <li> CmsServerStatusEvent.UP server up
     *               <li> CmsServerStatusEvent.DOWN server down
     *             </ul>
     */
    public CmsServerStatusEvent(RouterId routerId, int type)
    {
        m_routerId = routerId;
        m_type = type;
    }

    public int getType()
    {
        return m_type;
    }

    public RouterId getRouterId()
    {
        return m_routerId;
    }
}
