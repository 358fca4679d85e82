/*
 * One-way message naming a server address, a service name and a client address. Both FmaService
 * and FmaClientReplyService accept it and handle it through processMessage.
 */
package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.Property;

/************************************************************
 * RemoveClientMessage - remove client message 
 ************************************************************/
public class RemoveClientMessage extends FmaMessage
{
    /**
     * These keys register the three argument fields in m_Argument, in the order server address,
     * service name, client address.
     */
    public static final Long                KeyArgServerIpAddress = Property.CLong[0];
    public static final Long                KeyArgServiceName = Property.CLong[1];
    public static final Long                KeyArgClientIpAddress = Property.CLong[2];


    public final IpAddressProperty          m_ArgServerIpAddress = new IpAddressProperty(); 
    public final CiStringProperty           m_ArgServiceName = new CiStringProperty(); 
    public final IpAddressProperty          m_ArgClientIpAddress = new IpAddressProperty(); 

    public RemoveClientMessage()
    {
        super(cidFmaRemoveClient, true);
        initialize();
    }

    /**
     * Dispatches on the receiving service's type, and the client reply side takes the service name
     * first. Every path returns false, and any exception is printed rather than thrown.
     */
    public boolean processMessage(UdpService udpService_)
    {
        try
        {
            if (udpService_ instanceof FmaService)
            {
                ((FmaService) udpService_).removeClient(m_ArgServerIpAddress, m_ArgServiceName, m_ArgClientIpAddress);
            }
            else if (udpService_ instanceof FmaClientReplyService)
            {
                ((FmaClientReplyService) udpService_).removeClient(m_ArgServiceName, m_ArgServerIpAddress, m_ArgClientIpAddress);
            }
            
            return false;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return false;
        }
    }

    protected void initialize()
    {
        // Field initializers run before the constructor body calls this method, so the three
        // fields are already non-null when registered.
        m_Argument.put(KeyArgServerIpAddress, m_ArgServerIpAddress);
        m_Argument.put(KeyArgServiceName, m_ArgServiceName);
        m_Argument.put(KeyArgClientIpAddress, m_ArgClientIpAddress);
    }
}
