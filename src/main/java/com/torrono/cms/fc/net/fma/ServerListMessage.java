package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Udp Message format. ///
 * DIV contains two major sections/group/subgroup/array of data: argument and
 * result.
 *
 */
public class ServerListMessage extends FmaMessage
{
	public static final Long KeyArgServiceList = Property.CLong[0];

	public final ListProperty m_ArgServiceList = new ListProperty();

	/**
	 * Create a ServerListMessage
	 */
	public ServerListMessage()
	{
		super(cidFmaServerList, true);

		initialize(); // initialize must be called finally in every leaf subclass
						// of UdpMessage
	}

	/**
	 * Process a serviceContact Message (Server List). appending the response I
	 * received to the clientservice manager.
	 *
	 * @param udpService_
	 *            the associated UdpService
	 * @return always false
	 */
	public boolean processMessage(final UdpService udpService_)
	{
		try
		{
			// -- append the ServiceList
			final FmaClientReplyService server = (FmaClientReplyService) udpService_;
			server.addServers(m_ArgServiceList, udpService_.getSendingHostAddress());
			return false;
		}
		catch (final Exception exception)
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
		m_Argument.put(ServerListMessage.KeyArgServiceList, m_ArgServiceList);
	}
}
