package com.torrono.cms.fc.net.msgrouter;

/**
 *
 * Ping message sent between routers.
 */
public class RouterPingMsg extends RouterMsg
{

    /**
     * Create a new ping message
     */
    public RouterPingMsg()
    {
        // Carries no data; its class alone identifies it.
        super();
    }

    static final long serialVersionUID = 8334829730323080260L;

}
