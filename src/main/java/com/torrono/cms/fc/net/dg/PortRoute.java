/*
 * Identifies an endpoint by host address text and port for use as a hash key; two routes are equal
 * when their address strings match ignoring case and their ports match.
 */
package com.torrono.cms.fc.net.dg;

import java.net.InetAddress;

public class PortRoute
{
	public PortRoute(InetAddress addr, int port)
	{
		try
		{
			m_address = addr.getHostAddress();
		}
		catch(Exception e)
		{
			m_address = addr.getHostAddress();
		}
		m_port = port;
		m_hashCode = m_port + m_address.hashCode();
		m_inetAddress = addr;
	}

	public int hashCode()
	{
		return m_hashCode;
	}

	public boolean equals(Object o)
	{
		if(o instanceof PortRoute)
		{
			PortRoute route = (PortRoute)o;
			if(route.m_address.equalsIgnoreCase(m_address) &&
				route.m_port == m_port)
			{
				return true;
			}
		}
		return false;
	}

	public long getCreationTime()
	{
		return m_creationTime;
	}

	public int getPort()
	{
		return m_port;
	}

	public String getHostAddress()
	{
		return m_address;
	}

	public InetAddress getInetAddress()
	{
		return m_inetAddress;
	}

	private long m_creationTime = System.currentTimeMillis();
	private String m_address;
	private InetAddress m_inetAddress;
	private int m_port;
	private int m_hashCode;
}
