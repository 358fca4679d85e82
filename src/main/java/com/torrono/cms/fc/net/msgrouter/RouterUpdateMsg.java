/*
 * Router message saying that a router was added or removed. The constructor accepts only ADDED (1)
 * or REMOVED (2) and rejects anything else, for example 3, with IllegalArgumentException; the
 * router id is not checked.
 */
package com.torrono.cms.fc.net.msgrouter;

public class RouterUpdateMsg extends RouterMsg
{
    public static final int ADDED = 1;
    public static final int REMOVED = 2;

    private int m_type;
    private RouterId m_router;

    public RouterUpdateMsg(RouterId router_, int type_)
    {
        super();

        if (type_ != ADDED && type_ != REMOVED)
        {
            throw new IllegalArgumentException("Invalid type: " + type_);
        }
        m_type = type_;
        m_router = router_;
    }
    public int getType()
    {
        return m_type;
    }

    public RouterId getRouterId()
    {
        return m_router;
    }
}
