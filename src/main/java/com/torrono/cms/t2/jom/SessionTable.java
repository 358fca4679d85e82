package com.torrono.cms.t2.jom;

import com.torrono.cms.fc.util.MapUtils;
import com.torrono.cms.t2.jom.ifc.Session;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This class holds the set of known sessions, referenced weakly.
 */
public class SessionTable
{
	/* Methods */

	public synchronized Object addSession(Session session_) {            
		// session is the key, the value is not significant
		return (m_map.put(session_, null));
	}

	public synchronized void removeSession(Session session_) {           
		m_map.remove(session_);          
	}

	public synchronized int size() {
		return (m_map.size());       
	}

	public synchronized boolean containsSession(Session session_) {            
		return (m_map.containsKey(session_));            
	}

	/**
	 * Returns a snapshot array; later adds and removes do not change it.
	 */
	public synchronized Session[] getSessions() {
		Session[] buffer = new Session[0];
		// copy the keys from a clone of the map into the buffer
	    Collection clonedKeys = cloneMap().keySet();
		buffer = (Session[]) clonedKeys.toArray(buffer);
		return buffer;
	}

	/* Helper routines */

	private Map cloneMap() {
		// Clone the map to prevent concurrent mod synchronization
		return MapUtils.cloneMap(m_map);
	}

	/**
	 * Weak keys let an unreferenced session vanish without removeSession being called. The values
	 * are always null.
	 */
	private Map m_map = new WeakHashMap();    
}
