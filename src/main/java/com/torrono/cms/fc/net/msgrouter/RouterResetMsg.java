/*
 * Router message that carries only a router id; the local listener thread queues it after
 * discarding its backlog.
 */
package com.torrono.cms.fc.net.msgrouter;

/**
 * Reset message for a router.
 */
public class RouterResetMsg extends RouterMsg
{
    public RouterResetMsg(RouterId router_)
    {
        super();
        m_router = router_;
    }

    public RouterId getRouterId()
    {
        return m_router;
    }

    private RouterId m_router;
}
