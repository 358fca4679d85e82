package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.IOException;

/**
 * Udp Message format. ///
 * DIV contains two major sections/group/subgroup/array of data: argument and
 * result.
 *
 */
public class RequestServerListMessage extends FmaMessage
{
	/**
	 * Debug On/Off;
	 */
	private static final boolean m_bDebug = false;
	public static final Long KeyArgServiceName = Property.CLong[0];
	public static final Long KeyArgReplyIpAddress = Property.CLong[1];

	public final CiStringProperty m_ArgServiceName = new CiStringProperty();
	public final IpAddressProperty m_ArgReplyIpAddress = new IpAddressProperty();

	/**
	 * Create a RequestServerListMessage
	 */
	public RequestServerListMessage()
	{
		super(cidFmaRequestServerList, true);

		initialize(); // initialize must be called finally in every leaf subclass
						// of UdpMessage
	}

	/**
	 * Process a serviceContact Message (Request Server List). make a call to
	 * FmaToClientSession, a non-blocking 1-way call: send back a list of server
	 * providing this service
	 *
	 * @param udpService_
	 *            the associated UdpService
	 * @return true indicates message processed
	 */
	public boolean processMessage(final UdpService udpService_)
	{
		final FmaService fmaServ = (FmaService) udpService_;
		try
		{
			// -- make a FmaToClientSession prototype and get
			// communication-session specific instance
			final ServerListMessage message = new ServerListMessage();
			final FmaToClientSession session = fmaServ.getFmaToClientSession();

			// collect the servers providing the requested service
			fmaServ.getServerList(m_ArgServiceName, message.m_ArgServiceList);
			// send the serverlist(response query) back to client
			synchronized (session)
			{
				session.setSvcAddress(getRemoteAddress(), m_ArgReplyIpAddress.getDataPort());
				session.call(message);
			}
			return true;
		}
		catch (final IOException exception)
		{
			CmsLog.err.printException(exception);
			return false;
		}
	}

	/**
	 * Initialize the arguments of the message.
	 */
	protected void initialize()
	{
		m_Argument.put(RequestServerListMessage.KeyArgServiceName, m_ArgServiceName);
		m_Argument.put(RequestServerListMessage.KeyArgReplyIpAddress, m_ArgReplyIpAddress);
	}
}
