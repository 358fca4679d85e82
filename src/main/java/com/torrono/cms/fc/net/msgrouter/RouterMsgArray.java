/*
 * Bundles several router messages into one RouterMsg so they travel together; the array reference
 * is stored and returned unchanged.
 */
package com.torrono.cms.fc.net.msgrouter;

/**
 * Router message that carries several router messages together.
 */
public class RouterMsgArray extends RouterMsg
{
    public RouterMsgArray(RouterMsg[] msgArray_)
    {
        super();
        m_msgArray = msgArray_;
    }

    public RouterMsg[] getMessages()
    {
        return m_msgArray;
    }

    private RouterMsg[] m_msgArray;

    static final long serialVersionUID = 8181659704058546864L;
}
