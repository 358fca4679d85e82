/*
 * Holds values under ServerAddress keys, but get and containsKey scan the keys for one whose
 * containsAddress accepts the requested address's inet address, so a lookup key need not equal the
 * stored key. put stores entries by ordinary Hashtable hashing and rejects any key that is not a
 * ServerAddress. resort rebuilds every key from its address name and reinserts the values. At
 * debug level, lookups and puts log the map's name and its full key list.
 */
package com.torrono.cms.fc.net;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.util.MapUtils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Map keyed by ServerAddress; lookups match any key whose address
 * contains the requested inet address.
 */
public class ServerAddressMap extends Hashtable
{
	public ServerAddressMap(String mapName) 
	{
		m_mapName = mapName;
	}
	
	/**
	 * The entries are copied first because clear empties this table before they are reinserted; an
	 * entry whose key fails to rebuild is logged and left out of the map.
	 */
	public synchronized void resort()
	{
		Map map = MapUtils.cloneMap(this);

		clear();
		
		Iterator mi = map.keySet().iterator();
		for(;mi.hasNext();)
		{
			try
			{
				ServerAddress curAddr = (ServerAddress) mi.next();
				ServerAddress newAddr = new ServerAddress(curAddr.getAddressName());
				put(newAddr, map.get(curAddr));
			}
			catch(Exception e)
			{
				s_logger.warn("Problem in resorting address map", e);
			}
		}
	}

	public Object get(Object key)
	{
		// A key of any other type gets IllegalArgumentException rather than a plain Hashtable
		// lookup.
		if (key instanceof ServerAddress == false)
		{
			throw new IllegalArgumentException(
				"Key must be a ServerAddress, key is a "
					+ key.getClass().getName());
		}

		ServerAddress address = (ServerAddress) key;
		ServerAddress matchingAddress = findMatchingAddressInKeySet( address );
		Object value = null;
		if (matchingAddress != null)
		{
			// The value is fetched under the matching stored key, not under the requested one;
			// with no match the result is null.
			value = super.get(matchingAddress);
		}
		
		if (s_logger.isDebugEnabled())
		{
			s_logger.debug(getInfo());
			if (value != null)
			{
				s_logger.debug("found matching address for address: "
					+ address.getAddressName() + " in address map "
					+ getName());
			}
			else
			{
				s_logger.debug("could not find matching address for address: "
					+ address.getAddressName() + " in address map "
					+ getName());
			}
		}
		
		return value;
	}

	public synchronized Object put(Object key, Object value)
	{
		if (key instanceof ServerAddress == false)
		{
			throw new IllegalArgumentException(
				"Key must be a ServerAddress, key is a "
					+ key.getClass().getName());
		}

		ServerAddress serverAddress = (ServerAddress) key;

		Object retval = super.put(key, value);

		String msg =
			"ServerAddressMap."
				+ getName()
				+ ".put( "
				+ serverAddress.getAddressName()
				+ " )";

		if (s_logger.isDebugEnabled())
		{
			// The exception is never thrown; it only carries the caller's stack trace into the
			// debug log.
			Exception e = new RuntimeException(msg);
			e.fillInStackTrace();
			s_logger.debug(msg, e);
			s_logger.debug(getInfo());
		}

		return retval;
	}

	public synchronized boolean containsKey(Object key)
	{
		ServerAddress serverAddress = (ServerAddress) key;
		ServerAddress matchingAddress = findMatchingAddressInKeySet( serverAddress );
		Object value = null;
		if (matchingAddress != null)
		{
			value = super.get(matchingAddress);
		}

		// Hashtable holds no null values, so this is false exactly when no key matches.
		if (value == null)
		{
			if (s_logger.isDebugEnabled())
			{
				s_logger.debug(
					"ServerAddressMap."
						+ getName()
						+ ".containsKey( "
						+ serverAddress.getAddressName()
						+ " ) = false");
			}

			return false;
		}
		else
		{
			if (s_logger.isDebugEnabled())
			{
				s_logger.debug(
					"ServerAddressMap."
						+ getName()
						+ ".containsKey( "
						+ serverAddress.getAddressName()
						+ " ) = true");
			}

			return true;
		}
	}

	/**
	 * Returns the first key, in Hashtable iteration order, whose containsAddress accepts the given
	 * address's inet address, or null; when several keys match, the winner follows that
	 * unspecified order.
	 */
	public synchronized ServerAddress findMatchingAddressInKeySet( ServerAddress address )
	{
		ServerAddress matchingAddress = null;
		Iterator i = keySet().iterator();
		ServerAddress curAddress;
		while(i.hasNext())
		{
			curAddress = (ServerAddress) i.next();
			if( curAddress.containsAddress( address.getInetAddress() ) )
			{
				matchingAddress = curAddress;
				break;
			}
		}
		
		return matchingAddress;
	}

	public String getName()
	{
		return m_mapName;
	}
	
	public synchronized String getInfo()
	{
		StringBuffer buf = new StringBuffer();

		buf.append("ServerAddressMap: name=" + getName());
		buf.append(CmsLog.lineSeparator);

		// Keys are numbered from 1, one per line, so two keys give lines "1: " and "2: " after the
		// name line.
		int cnt = 0;
		Iterator iter = keySet().iterator();
		for (; iter.hasNext();)
		{
			cnt++;
			ServerAddress addr = (ServerAddress) iter.next();
			buf.append(cnt);
			buf.append(": ");
			buf.append(addr.getAddressName());
			buf.append(CmsLog.lineSeparator);
		}

		return buf.toString();
	}

	private String m_mapName;
	
	private static CmsLogger s_logger;

	static {
		s_logger = CmsLogger.getLogger(ServerAddressMap.class);
	}
}
