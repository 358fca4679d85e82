package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Udp Message format. ///
 * DIV contains two major sections/group/subgroup/array of data: argument and
 * result.
 *
 */
public class ServerShutdownMessage extends FmaMessage
{
	public static final Long KeyArgServerIpAddress = Property.CLong[0];
	public static final Long KeyArgServiceName = Property.CLong[1];

	public final IpAddressProperty m_ArgServerIpAddress = new IpAddressProperty();
	public final CiStringProperty m_ArgServiceName = new CiStringProperty();

	/**
	 * Create a ServerShutdownMessage
	 */
	public ServerShutdownMessage()
	{
		super(cidFmaServerShutdown, true);

		initialize(); // initialize must be called finally in every leaf subclass
						// of UdpMessage
	}

	/**
	 * Process a server shutdown message: tell the reply service that the
	 * server has shut down.
	 *
	 * @param udpService_
	 *            the associated UdpService
	 * @return should not matter - this is a oneway UDP message.
	 */
	public boolean processMessage(final UdpService udpService_)
	{
		try
		{
			((FmaClientReplyService) udpService_).serverShutdown(m_ArgServiceName, m_ArgServerIpAddress);
			return false;
		}
		catch (final Exception exception)
		{
			exception.printStackTrace();
			return false;
		}
	}

	/**
	 * Initialize the arguments of the message.
	 */
	protected void initialize()
	{
		m_Argument.put(ServerShutdownMessage.KeyArgServerIpAddress, m_ArgServerIpAddress);
		m_Argument.put(ServerShutdownMessage.KeyArgServiceName, m_ArgServiceName);
	}
}
