/*
 * Keeps named integer counters in a map, where a name that was never set reads as 0, and each read
 * or update of the map locks this object.
 */
package com.torrono.cms.fc.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CounterMap
{

	public synchronized void updateCount(String name, int value)
	{
		m_counts.put(name, new Integer(value));
	}

	public synchronized void increment(String name)
	{
		addCount(name, 1);
	}

	/**
	 * The read and the write happen under one lock hold, so concurrent additions to the same name
	 * are not lost; calling increment twice on an unset name gives 2.
	 */
	public synchronized void addCount(String name, int value)
	{
		int curCount = getCount(name);
		int newCount = value + curCount;
		updateCount(name, newCount);
	}

	public synchronized int getCount(String name)
	{
		Integer countInteger = (Integer)m_counts.get(name);
		if (countInteger == null)
			return 0;

		return countInteger.intValue();
	}

	public int get(String name)
	{
		return getCount(name);
	}

	/**
	 * Iterates over a cloned snapshot of the other map's counts and adds each one here, taking
	 * this object's lock once per entry rather than for the whole merge.
	 */
	public void addCounts(CounterMap map)
	{
		Map newCounts = map.getCounts();
		Iterator it = newCounts.keySet().iterator();
		String countName = null;
		while(it.hasNext())
		{
			countName = (String) it.next();
			addCount(countName, map.getCount(countName));
		}
	}

	private synchronized Map getCounts()
	{
		return MapUtils.cloneMap(m_counts);
	}

	private Map m_counts = new HashMap();
}
