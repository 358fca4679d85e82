/*
 * Event whose source is the connection pool, returned by getConnectionPool, plus a load-dictionary
 * flag that handlers can read and change.
 */
package com.torrono.cms.fc.events;

public class ConnectionPoolEvent extends CMSEvent
{
	
	/**
	 * Creates a ConnectionPoolEvent
	 *
	 */
	public ConnectionPoolEvent(Object source_)
	{
		super(source_);
	}

	public Object getConnectionPool()
	{
		return(getSource());
	}

	public void setLoadDictionaryEnabled(boolean b)
	{
		m_bLoadDictionary = b;
	}

	public boolean isLoadDictionaryEnabled()
	{
		return(m_bLoadDictionary);
	}
	
	/**
	 * Defaults to true until setLoadDictionaryEnabled changes it.
	 */
	private boolean m_bLoadDictionary = true;
}
