/*
 * Shared base for FMA datagram messages. It holds the protocol port, the call identifiers and a
 * process-wide multicast address. The address string is resolved to an InetAddress in the static
 * initializer and can be replaced later through setFmaMCAddrString. Every accessor locks on the
 * class, so the string and the resolved address are read and changed together.
 */
package com.torrono.cms.fc.net.fma;

import java.net.InetAddress;
import java.net.UnknownHostException;

/************************************************************
 * FmaMessage  - base class for FMA messages
 ************************************************************/
public abstract class FmaMessage extends UdpMessage
{
    /******************************************************************
     * constants associated with FMA
     ******************************************************************/

    public static final int  fmaSvcPort = 2637;
    public static final byte fmaTTL = 32;
    private static final String fmaMCstrAddr = "224.0.1.90";

    public static final int  fmaMult = 10;             // Multiplier for RPC services
    public static final int  fmaOffset = 10000;         // Offset for RPC services

    /**
     * Call identifiers are grouped by multiples of fmaOffset: 10000 to 10003 for requests handled
     * by FmaService, 20000 and 20001 for server lists, 30000 for ping, and 40000 and 40001 for
     * notices sent back to clients.
     */
    public static final int  cidFmaAddClient = (fmaOffset + 0);
    public static final int  cidFmaRemoveClient = (fmaOffset + 1);
    public static final int  cidFmaUpdateLoadInfo = (fmaOffset + 2);
    public static final int  cidFmaShutdownStarted = (fmaOffset + 3);

	public static final int  cidFmaGetServerList = (fmaOffset * 2) + 0;

	public static final int  cidFmaRequestServerList = (fmaOffset * 2) + 0;
	public static final int  cidFmaServerList = (fmaOffset * 2) + 1;

    public static final int  cidFmaPing = (fmaOffset * 3) + 0;

    public static final int  cidFmaServerUnavailable = (fmaOffset * 4) + 0;
    public static final int  cidFmaServerShutdown = (fmaOffset * 4) + 1;


    private static String c_fmaMCstrAddr = fmaMCstrAddr;   
    private static InetAddress  c_fmaMCAddr;
    static
    {
        setFmaMCAddr();
    }

    public FmaMessage(int nCallId_, boolean bOneWay_)
    {
        super(nCallId_, bOneWay_);
    }

    /******************************************************************
     * get/set  methods
     ******************************************************************/
    public static final synchronized InetAddress getFmaMCAddr()
    {
        return c_fmaMCAddr;
    }

    private static final synchronized String getFmaMCAddrString()
    {
        return c_fmaMCstrAddr;
    }

    /**
     * An unresolvable string throws IllegalArgumentException and leaves both the old string and
     * the old address in place. getByName accepts a host name as well as a literal address.
     */
    public static final synchronized void setFmaMCAddrString(String strAddr_)
    {
        // compute InetAddress before the string is set
        InetAddress addr;
        try
        {
            addr = InetAddress.getByName(strAddr_);
        }
        catch (UnknownHostException e)
        {
            throw new IllegalArgumentException("Cannot resolve FMA multicast address: " + strAddr_, e);
        }
        c_fmaMCstrAddr = strAddr_;
        c_fmaMCAddr = addr;
    }

    private static final synchronized void setFmaMCAddr()
    {
        try
        { 
            // If resolution fails here, only a stack trace is printed and c_fmaMCAddr stays null,
            // so getFmaMCAddr returns null until setFmaMCAddrString succeeds.
            c_fmaMCAddr = InetAddress.getByName(c_fmaMCstrAddr);
        }
        catch (UnknownHostException e)
        {
            e.printStackTrace();
        }
    }
}
