package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

class ServiceStatus extends ServiceStatusKey
{

	/** Server Name */
	private CiString m_strServerName;

	/** Cluster Name */
	private CiString m_strClusterName;

	/** The time value in milliseconds since the epoch of the last time this
	  * service gave us load info.
	  */
	private long m_lUpdateTime;

	/** The hashtable containing ClientLocation objects for each client this 
	  * server is communicating (or has recently communicated) with.
	  * Key: IpAddressProperty  Value: ClientLocation
	  */
	private Hashtable m_clientList;

	/** Load value reported by this service.
	 */
	private long m_lLoad;

	/**
	 * Create a ServiceStatus.
	 *
	 * @param ipAddr_ KeyIpAddress.
	 * @param serviceName_  KeyServiceName Name.
	 */
	public ServiceStatus(final IpAddressProperty ipAddr_, final CiStringProperty serviceName_)
	{
		super(ipAddr_, serviceName_);

		synchronized (this)
		{
			m_lUpdateTime = System.currentTimeMillis();
		}
		m_clientList = new Hashtable();
	}

	/** Get an enumeration of the ClientLocation objects this service has
	  * recently been communicating with.
	  */
	public Enumeration getClientElements()
	{
		return ((Hashtable)m_clientList.clone()).elements();
	}

	/** Get an iterator for the ClientLocation objects this service has
	  * recently been communicating with.
	  */
	public Iterator getClientIterator()
	{
		return ((Hashtable)m_clientList.clone()).entrySet().iterator();
	}

	/** Set the ServiceStatus's servername.
	  */
	public void setServerName (final CiString strServerName_)
	{
		m_strServerName = strServerName_;
	}

	/** Get the ServiceStatus's servername.
	  */
	public CiString getServerName ()
	{
		return m_strServerName;
	}

	/** Set the ServiceStatus's clustername.
	  */
	public void setClusterName (final CiString strClusterName_)
	{
		m_strClusterName = strClusterName_;
	}

	/** Get the ServiceStatus's clustername.
	  */
	public CiString getClusterName ()
	{
		return m_strClusterName;
	}

	/** Get the last time this service updated load info (in milliseconds
	  * since the epoch).
	  */
	synchronized public long getUpdateTime()
	{
		return m_lUpdateTime;
	}

	/** Set the time this service updated its load info.
	  * @param time_ Time value (in milliseconds since the epoch).
	  */
	synchronized private void setUpdateTime(long time_)
	{
		m_lUpdateTime = time_;
	}

	/** Set the time this service updated its load info to now.
	  */
	synchronized public void setUpdateTime()
	{
		m_lUpdateTime = System.currentTimeMillis();
	}

	/** Add a reference to the ClientLocation of a client this server is
	  * communicating with.  If there is no ClientLocation for that IP 
	  * Address, make and add one.  Also set the client's FMA port and its
	  * update time to the service update time.
	  *
	  * @param addr_  The client's ip address.
	  * @param nFMAPort_  The client's FMA port number.
	  *
	  * @return  A reference to the ClientLocation of the ip address and port
	  *			information the client uses for the FMA port.
	  */
	public ClientLocation addClient (final IpAddressProperty addr_, final int nFMAPort_)
	{
		ClientLocation client;

		synchronized (m_clientList)
		{
			client = (ClientLocation) m_clientList.get (addr_);
			if (client == null)
			{
				client = new ClientLocation(addr_, nFMAPort_);
				m_clientList.put(addr_, client);
			}
			client.setFMAPort(nFMAPort_);
			client.setUpdateTime(getUpdateTime());
		}
		return client;
	}

	/** Add list of clients.
	 */
	public void addClients(final ListProperty listProperty_)
	{
		Enumeration e = listProperty_.elements();
		while(e.hasMoreElements())
		{
			ListProperty client = (ListProperty) e.nextElement();
			addClient((IpAddressProperty) client.elementAt(0),
				((IntProperty)client.elementAt(1)).getData());
		}
	}

	/** Remove reference of this server to the ClientLocation of the
	  * client with the given ip address.  This should be called when this
	  * service has given enough info regarding its serving of the client
	  * to suggest that it no longer has new load info for that client.
	  *
	  * @param addr_  An ip address.
	  *
	  * @return  A reference to the ClientLocation formerly associated with
	  *			the given ip address.
	  */
	public ClientLocation removeClient(final IpAddressProperty addr_)
	{
		setUpdateTime();
		return (ClientLocation) m_clientList.remove(addr_);
	}

	/** Set the load value of this service.
	  */
	public void setLoad (final long lLoad_)
	{
		m_lLoad = lLoad_;
	}

	/** Get the load value of this service.
	  */
	public long getLoad ()
	{
		return m_lLoad;
	}
}
