/*
 * Message telling the FMA that a client joined a server's service: four argument properties are
 * registered in the inherited m_Argument map under fixed keys, and processMessage passes their
 * values to the receiving FmaService's addClient.
 */
package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Inform the FMA that a client has connected to a particular server.
 */
public class AddClientMessage extends FmaMessage
{
    /**
     * Keys are entries 0 to 3 of Property.CLong; initialize pairs each one with the field of the
     * same suffix.
     */
    public static final Long KeyArgServerIpAddress = Property.CLong[ 0];
    public static final Long KeyArgServiceName     = Property.CLong[ 1];
    public static final Long KeyArgClientIpAddress = Property.CLong[ 2];
    public static final Long KeyArgClientFMAPort   = Property.CLong[ 3];

    public final IpAddressProperty m_ArgServerIpAddress = new IpAddressProperty();
    public final CiStringProperty  m_ArgServiceName     = new CiStringProperty();
    public final IpAddressProperty m_ArgClientIpAddress = new IpAddressProperty();
    public final IntProperty       m_ArgClientFMAPort   = new IntProperty();

    /**
     * Constructor.
     */
    public AddClientMessage()
    {
        super( cidFmaAddClient, true);
        // Runs in the constructor body, after the field initializers, so the four properties
        // already exist when they are put into m_Argument.
        initialize();
    }

    /**
     * Execute the message.
     *
     * @param udpService_ the UdpService, expected to be an FmaService.
     * @return always false.
     */
    public boolean processMessage( UdpService udpService_)
    {
        // A service that is not an FmaService fails the cast; that exception, like any thrown by
        // addClient, is only printed.
        try {
            ((FmaService)udpService_).addClient( m_ArgServerIpAddress, m_ArgServiceName, m_ArgClientIpAddress, m_ArgClientFMAPort.getData());
        }
        catch( Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    protected void initialize()
    {
        m_Argument.put( KeyArgServerIpAddress, m_ArgServerIpAddress);
        m_Argument.put( KeyArgServiceName,     m_ArgServiceName);
        m_Argument.put( KeyArgClientIpAddress, m_ArgClientIpAddress);
        m_Argument.put( KeyArgClientFMAPort,   m_ArgClientFMAPort);
    }
}
