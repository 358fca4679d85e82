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
public class ShutdownStartedMessage extends FmaMessage
{
	public static final Long KeyArgServerIpAddress = Property.CLong[0];
	public static final Long KeyArgServiceName = Property.CLong[1];

	public final IpAddressProperty m_ArgServerIpAddress = new IpAddressProperty();
	public final CiStringProperty m_ArgServiceName = new CiStringProperty();

	/**
	 * Create a ShutdownStartedMessage
	 */
	public ShutdownStartedMessage()
	{
		super(cidFmaShutdownStarted, true);

		initialize(); // initialize must be called finally in every leaf subclass
						// of UdpMessage
	}

	/**
	 * Process a shutdownStarted Message (shutdownStarted). forward the received
	 * call to server.
	 *
	 * @param udpService_
	 *            the associated UdpService
	 * @return always false
	 */
	public boolean processMessage(final UdpService udpService_)
	{
		try
		{
			// -- forward the message on to the fma of the server
			((FmaService) udpService_).serviceShutdown(m_ArgServerIpAddress, m_ArgServiceName);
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
		m_Argument.put(ShutdownStartedMessage.KeyArgServerIpAddress, m_ArgServerIpAddress);
		m_Argument.put(ShutdownStartedMessage.KeyArgServiceName, m_ArgServiceName);
	}
}
