/*
 * Sends the service's notices to clients. Each send method builds one message from the given
 * server address and service name and sends it over the shared FMA socket. The target is not set
 * here: FmaService calls setSvcAddress with the client's address and FMA port just before each
 * send.
 */
package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;

import java.io.IOException;
import java.net.SocketException;

/************************************************************
 * FmaToClientSession - needed to notify client of server shutdown
 *
 ************************************************************/
public class FmaToClientSession extends UdpSession
{
    public FmaToClientSession()
    {
        try
        {
            init(FmaDatagramSocket.getInstance());
        }
        catch (SocketException e)
        {
            // Turning the SocketException into an unchecked exception aborts construction of this
            // session, and of any FmaService that creates one, when the shared socket can't be
            // obtained.
            throw new RuntimeException("Received a socket exception");
        }
    }

    public void sendServerShutdownMessage(IpAddressProperty ipServerAddress_, CiStringProperty serviceName_)
    {
        try
        {
            ServerShutdownMessage message = new ServerShutdownMessage();
            message.m_ArgServerIpAddress.copy(ipServerAddress_);
            message.m_ArgServiceName.copy(serviceName_);

            call(message);
        }
        catch (IOException io)
        {
            CmsLog.err.println("FmaToClientSession.sendServerShutdownMessage failed");
            CmsLog.err.printException(io);
        }
    }

    public void sendServerUnavailableMessage(IpAddressProperty ipServerAddress_, CiStringProperty serviceName_)
    {
        try
        {
            ServerUnavailableMessage message = new ServerUnavailableMessage();
            message.m_ArgServerIpAddress.copy(ipServerAddress_);
            message.m_ArgServiceName.copy(serviceName_);

            call(message);
        }
        catch (IOException io)
        {
            CmsLog.err.println("FmaToClientSession.sebdServerUnavailableMessage failed");
            CmsLog.err.printException(io);
        }
    }

    public void sendRemoveClientMessage(IpAddressProperty ipServerAddress_, CiStringProperty serviceName_, IpAddressProperty ipClientAddress_)
    {
        try
        {
            RemoveClientMessage message = new RemoveClientMessage();
            // Unlike the shutdown and unavailable notices, this message also carries the client's
            // own address alongside the server address and service name.
            message.m_ArgClientIpAddress.copy(ipClientAddress_);
            message.m_ArgServerIpAddress.copy(ipServerAddress_);
            message.m_ArgServiceName.copy(serviceName_);

            call(message);
        }
        catch (IOException io)
        {
            CmsLog.err.println("FmaToClientSession.sendRemoveClientMessage failed");
            CmsLog.err.printException(io);
        }
    }
}
