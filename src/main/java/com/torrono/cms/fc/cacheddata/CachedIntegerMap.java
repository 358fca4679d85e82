/*
 * Keeps one resettable int counter per key, created at zero the first time a key is used.
 */
package com.torrono.cms.fc.cacheddata;

import java.util.Hashtable;
import java.util.Map;

public class CachedIntegerMap
{
  public synchronized int  getInt(Object key)
  {
    // An unseen key reads as 0 and gets its counter added to the map.
    return getCachedInteger(key).getInt();
  }

  public synchronized void setInt(Object key, int value)
  {
    CachedInteger count = getCachedInteger(key);
    count.setInt(value);
  }

  public synchronized int inc(Object key)
  {
    CachedInteger count = getCachedInteger(key);
    count.increment();
    // A new key gives 1: created at 0, then incremented.
    return count.getInt();
  }

  public synchronized CachedInteger getCachedInteger(Object key)
  {
    CachedInteger count = (CachedInteger) m_valueMap.get(key);
    if (count == null)
    {
      // Not set-once, so setInt and inc keep working on every counter.
      count = new CachedInteger(0, false);
      m_valueMap.put(key, count);
    }
    return count;
  }

  /**
   * Hashtable throws NullPointerException on a null key.
   */
  private Map m_valueMap = new Hashtable();
}
