/*
 * Sample client that creates a RouterServerImpl for a cluster and registers itself as that
 * router's local listener. It then listens either to the local server and host, or to the whole
 * cluster. main sends 100 messages of about 1000 characters each second, until an exception ends
 * it. Incoming messages are logged, and the last router of each non-reset message is remembered
 * for logMsg to print.
 */
package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.events.CmsServerChangeAdapter;
import com.torrono.cms.fc.net.ClusterAddress;

import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Date;

/**
 *
 * This class is a sample implementation of how to use the RouterServer class.
 *
 */
public class RouterServerListener extends CmsServerChangeAdapter implements RouterLocalListener
{
    
    public RouterServerListener(CiString cluster, boolean listenTolocalServer) throws UnknownHostException, RemoteException
    {
        ClusterAddress addr = new ClusterAddress(cluster);
        m_router = new RouterServerImpl(addr, new CiString("RouterListener"));
        // Registration happens before the listening mode is chosen, so this listener is in place
        // before messages can arrive.
        m_router.addLocalListener("routerlistener", this);
        if (listenTolocalServer)
        {
            m_router.listenToLocalServer();
            m_router.setListenToLocalHost();
        }
        else
        {
            m_router.setListenToLocalCluster();
        }
    }

    /**
     * Sends the string as a message to all routers in a cluster.
     * This is a convenience method to avoid having to deal with router messges.
     * @param msg
     * @throws RemoteException
     */
    public void routeString(String msg) throws RemoteException
    {
        // Wraps the text in a RouterDataMsg and hands it to routeMsg on the router.
        m_router.routeMsg(new RouterDataMsg(msg));
        return;
    }

    /**
     * Will display on the screen the messages that came from any of the routers in the cluster.
     * 
     * @param msg
     */
    public void processRouterMsgOld(RouterMsg msg)
    {
        System.out.println(new Date() + ": Received message " + msg.getClass().getName()
                + " from router " + msg.getSourceRouter().getRouterIdString());
    }
    
    public void processRouterMsg(RouterMsg msg)
    {
        CmsLog.info.println(" Processing message ********** " + msg.getClass().getName());
        // Reset messages are created without any senders, so getLastRouter on them would fail on
        // the null sender array.
        if( ! ( msg instanceof RouterResetMsg ))
        {
            m_lastRouterId = msg.getLastRouter();
        }
        super.processRouterMsg(msg);
    }

    /**
     * No filter.
     */
    public RouterMsgFilter getRouterMsgFilter()
    {
        return null;
    }

    public String getLogMsgPrefix()
    {
        return new Date() + ": ";
    }
    
    public void logMsg(String msg)
    {
        System.out.println(getLogMsgPrefix() + msg + CmsLog.lineSeparator +
                " Last Router: " + m_lastRouterId);
    }

    public long getQueueSize()
    {
        // Always 0, since this listener keeps no queue of its own.
        return 0;
    }
    
    public static void main(String[] args)
    {
        try
        {
            // Exactly two arguments are required, the cluster name and a boolean.
            if (args.length != 2)
            {
                System.out.println("Usage: RouterServerListener cluster booleanListentolocalServer");
                System.exit(1);
            }
            CmsLog.initialize("routerlistener");
            // Boolean.valueOf gives true only for "true" in any letter case; any other text means
            // listen to the cluster.
            RouterServerListener listener = new RouterServerListener(new CiString(args[0]), Boolean.valueOf(args[1]).booleanValue());

            StringBuffer buffer = new StringBuffer();
            // Builds a 1000-character payload of the letter a, reused by every message.
            for(int j = 0; j < 1000; ++j)
                buffer.append("a");
            String dataMsg = buffer.toString();
            int cnt = 0;
            // Each pass sends 100 numbered messages and then sleeps one second; cnt keeps rising,
            // so the second pass sends numbers 101 to 200.
            while(true)
            {
                for(int i = 0; i < 100; ++i)
                {
                    ++cnt;
                    listener.routeString("msg num " + cnt + " data: " + dataMsg);
                }
                Thread.sleep(1000);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private RouterServerImpl m_router;
    private RouterId m_lastRouterId;
}
