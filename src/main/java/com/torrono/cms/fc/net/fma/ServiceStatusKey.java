package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;

class ServiceStatusKey
{
	/** The IP address of this service. */
	private final IpAddressProperty m_ipAddr;

	/** The string representing the name of this service.*/
	private final CiStringProperty m_serviceName;

	/**
	 * Create a ServiceStatusKey.
	 *
	 * @param ipAddr_ KeyIpAddress.
	 * @param serviceName_  KeyServiceName Name.
	 */
	public ServiceStatusKey(final IpAddressProperty ipAddr_, final CiStringProperty serviceName_)
	{
		m_ipAddr = ipAddr_;
		m_serviceName = serviceName_;
	}

	public CiStringProperty getServiceName() {
		return m_serviceName;
	}

	public IpAddressProperty getAddress() {
		return m_ipAddr;
	}

	/**
	 * Return true if the specified object is a ServiceStatusKey with the same
	 * values as this one, otherwise return false.
	 * @param o_ Object to compare to this one.
	 * @return True if the specified object has equivalent values to this
	 * ServiceStatusKey, otherwise return false.
	 */
	public boolean equals(final Object o_)
	{
		if (!(o_ instanceof ServiceStatusKey))
		{
			return false;
		}
		ServiceStatusKey ssKey = (ServiceStatusKey) o_;
		if (ssKey.m_ipAddr.equals(m_ipAddr) && ssKey.m_serviceName.equals(m_serviceName))
		{
			return true;
		}
		return false;
	}
	/**
	 * Return a hash code based on the fields of this ServiceStatusKey.
	 * @return A hash code based on the fields of this ServiceStatusKey.
	 */
	public int hashCode()
	{
		return m_ipAddr.hashCode() + m_serviceName.hashCode();
	}
}
