/*
 * Sends FMA messages to a whole cluster. It resolves a cluster name to all of its IP addresses and
 * delivers each outgoing message to every one of them on the FMA service port. The constructor
 * stores this server's own address and service name. removeClient, updateLoadInfo and
 * shutdownStarted each build one message stamped with that pair and hand it to call, which loops
 * over the resolved addresses. call retargets the single inherited session before every send, so
 * it is synchronized to keep concurrent sends from interleaving their target changes.
 */
package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Enumeration;

/************************************************************
 * FmaMember - sends FMA messages to every member of a cluster
 ************************************************************/
public class FmaMember extends UdpSession
{
    private static CmsLogger ms_logger = 
        CmsLogger.getLogger (FmaMember.class);

    private int                 m_fmaPort = FmaMessage.fmaSvcPort; // FMA Port Number - all servers in group
    /**
     * Resolved once in the constructor; a cluster name that resolves to several hosts yields
     * several entries, and call sends to each of them.
     */
    private InetAddress []      m_ipMemberAddresses;   // IP Address of cluster that this member belongs to
    private IpAddressProperty   m_ipServerAddr;     // IP address of this - receive messages

    private CiString            m_strClusterName;   // Cluster Name for this server
    private CiString            m_strServiceName;   // Service name for this service - used to differentiate notifications


    public FmaMember(String szClusterName_, IpAddressProperty addr_, String szServiceName_) throws IOException
    {
        // A name that can't be resolved makes getAllByName throw UnknownHostException, which is an
        // IOException, so construction fails before the remaining fields are set.
        m_ipMemberAddresses = InetAddress.getAllByName(szClusterName_.toString());

        if (m_ipMemberAddresses.length == 0)
        {
            CmsLog.err.println("FmaMember: Could not compute IP address for " + szClusterName_);
            throw new IOException("FmaMember: Cannot locate cluster");
        }

        m_strClusterName = new CiString(szClusterName_);
        m_ipServerAddr = addr_;
        m_strServiceName = new CiString(szServiceName_);

        // Calling a static method of FmaMessage forces that class's static initializer to run, so
        // the multicast address has been resolved before init() runs.
        FmaMessage.getFmaMCAddr();
        init();
    }

    /******************************************************************
     * Public non-RPC methods
     ******************************************************************/
    public IpAddressProperty getIpAddressProperty()
    {
        return m_ipServerAddr;
    }

    public int getPort()
    {
        return m_fmaPort;
    }

    public CiString getServiceName()
    {
        return m_strServiceName;
    }

    public CiString getClusterName()
    {
        return m_strClusterName;
    }

    /******************************************************************
     * RPC Methods
     ******************************************************************/

    /******************************************************************
     * removeClient - remove client from this service
     *
     * parms -
     *     InetAddress clientAddr_   address of the client
     *     int clientPort_           port of the client
     *
     *****************************************************************/
    public void removeClient(InetAddress clientAddr_, int clientPort_) throws IOException
    {
        RemoveClientMessage message = new RemoveClientMessage();

        // The member's own address and service name are the pair FmaService uses to find the
        // ServiceStatus entry; the client address and port identify which client to drop.
        message.m_ArgServerIpAddress.copy(m_ipServerAddr);
        message.m_ArgServiceName.setData(m_strServiceName);
        message.m_ArgClientIpAddress.setDataAddress(clientAddr_);
        message.m_ArgClientIpAddress.setDataPort(clientPort_);

        call(message);
    }

    /******************************************************************
     * updateLoadInfo - set load information
     *
     * parms -
     *     String szServerName  server name
     *     long   nLoad         load of server
     *     ListProperty clientList  list of client addresses on server
     *
     *****************************************************************/
    public void updateLoadInfo(String szServerName_, long nLoad_, ListProperty clientList_) throws IOException
    {
        UpdateLoadInfoMessage message = new UpdateLoadInfoMessage();

        // The guard avoids building the debug string, including both address lookups, when debug
        // logging is off.
        if (ms_logger.isDebugEnabled())
        {
            ms_logger.debug("FmaMember.updateLoadInfo(): address=" +
                            m_ipServerAddr.getDataAddress().getHostAddress() +
                            " port=" + m_ipServerAddr.getDataPort());
        }

        message.m_ArgServerIpAddress.copy(m_ipServerAddr);
        message.m_ArgServiceName.setData(m_strServiceName);
        message.m_ArgClusterName.setData(m_strClusterName);
        message.m_ArgServerName.setData(new CiString(szServerName_));
        message.m_ArgLoad.setData(nLoad_);

        // Each element is inserted as the enumeration yields it; an empty list still sends a
        // message, which the receiver uses to refresh the load and the update time.
        Enumeration e = clientList_.elements();
        while (e.hasMoreElements())
        {
            message.m_ArgClientAddressList.insert((Property)e.nextElement());
        }

        call(message);
    }

    /******************************************************************
     * shutdownStarted - start server shutdown
     *
     *****************************************************************/
    public void shutdownStarted() throws IOException
    {
        ShutdownStartedMessage message = new ShutdownStartedMessage();
        message.m_ArgServerIpAddress.copy(m_ipServerAddr);
        message.m_ArgServiceName.setData(m_strServiceName);

        call(message);
    }

    /**
     * Example: with three resolved addresses the same message object is sent three times, in the
     * order getAllByName returned them. An IOException from any send leaves the loop, so the later
     * addresses are skipped.
     */
    public synchronized void call(UdpMessage message_) throws IOException
    {
        for (int i = 0; i < m_ipMemberAddresses.length; ++i)
        {
            setSvcAddress(m_ipMemberAddresses[i], m_fmaPort);
            super.call(message_);
        }
    }
}
