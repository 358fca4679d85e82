/*
 * Carries a router id and a status code (PING, UP or DOWN) from processRouterMsg to the adapter's
 * router status switch; the router id is also the event source.
 */
package com.torrono.cms.fc.events;

import com.torrono.cms.fc.net.msgrouter.RouterId;

import java.util.EventObject;

public class CmsRouterStatusEvent extends EventObject {

    public static final int PING = 0;
    /**
     * UP and DOWN share values with CmsServerStatusEvent, so one update message type can feed both
     * events.
     */
    public static final int UP = 1;
    public static final int DOWN = 2;

    private RouterId m_routerId;
    private int     m_type;

    public CmsRouterStatusEvent(RouterId id, int type) {
        super(id);
        m_routerId = id;
        m_type = type;
    }

    public int getType() {
        return m_type;
    }

    public RouterId getRouterId() {
        return m_routerId;
    }
}
