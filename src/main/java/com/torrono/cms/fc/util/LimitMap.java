package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * LimitMap this allows to specify the Maximum limit for a Map. If a Map excideds this specified limit then it will be
 * flagged by Alarm printing so that the owner will be notified to increse its limit.
 */
public class LimitMap implements Map {

  private long m_lastPutPrintTime;

  private long m_lastRemovePrintTime;

  private Map m_map;

  private String m_mapName;

  private int m_maxSize;

  private int m_frequencyOfPrinting;

  private boolean m_waitOnFull;

  /**
   * @param map
   *          Map that needs to be decorated with MaxLimit property
   * @param mapName
   *          Name of the Map.
   * @param maxSize
   *          Limit of the Map
   */
  public LimitMap(Map map, String mapName, int maxSize, int frequencyOfPrinting, boolean waitOnFull) {
    m_map = map;
    m_mapName = mapName;
    m_maxSize = maxSize;
    m_frequencyOfPrinting = frequencyOfPrinting;
    m_waitOnFull = waitOnFull;
    Assert.check(m_frequencyOfPrinting >= 0, "Illegal frequency value");
  }

  public synchronized int size() {
    return m_map.size();
  }

  public synchronized boolean isEmpty() {
    return m_map.isEmpty();
  }

  public synchronized boolean containsKey(Object key) {
    return m_map.containsKey(key);
  }

  public synchronized boolean containsValue(Object value) {
    return m_map.containsValue(value);
  }

  public synchronized Object get(Object key) {
    return m_map.get(key);
  }

  /**
   * Bypasses the size check and warning, so the map can grow past m_maxSize through this method.
   */
  public synchronized Object update(Object key, Object value) {
    return m_map.put(key, value);
  }

  public synchronized Object put(Object key, Object value) {
    // Triggers when size is at or above m_maxSize. The warning is printed only when due by
    // printMessage; waiting does not depend on it.
    if (m_map.size() >= m_maxSize) {
      if (printMessage(m_lastPutPrintTime)) {
        m_lastPutPrintTime = System.currentTimeMillis();
        CmsLog.warn.println("Put(): Size over flow for map \"" + m_mapName + "\"" + " Expected Size: " + m_maxSize
            + " Current Size: " + m_map.size());
      }
      if (m_waitOnFull) {
        // wait() releases this lock, so remove can run in another thread. Its notifyAll then wakes
        // the waiting put.
        waitTillNotFull();
      }
    }
    return (m_map.put(key, value));
  }

  public synchronized Object remove(Object key) {
    if (m_map.size() == m_maxSize && printMessage(m_lastRemovePrintTime)) {
      m_lastRemovePrintTime = System.currentTimeMillis();
      CmsLog.warn.println("Remove(): Size over flow for map \"" + m_mapName + "\"" + " Expected Size: " + m_maxSize
          + " Current Size: " + m_map.size());
    }
    Object obj = m_map.remove(key);
    // Wakes waiters after every remove, even when the key was absent.
    notifyAll();
    return obj;
  }

  private synchronized void waitTillNotFull() {
    while (m_map.size() >= m_maxSize) {
      try {
        // An interrupt is logged and the wait resumes, so put returns only after the size drops
        // below the maximum.
        wait();
      }
      catch (InterruptedException e) {
        CmsLog.warn.printException(e);
      }
    }
  }

  public synchronized void putAll(Map map) {
    // Only warns and never waits. Keys already present are counted twice in this check.
    if ((m_map.size() + map.size()) > m_maxSize) {
      CmsLog.warn.println("PutAll(): Size over flow for map \"" + m_mapName + "\"" + " Expected Size: " + m_maxSize
          + " Current Size: " + m_map.size());
    }
    m_map.putAll(map);
  }

  public synchronized void clear() {
    m_map.clear();
  }

  /**
   * The views come from the wrapped map, and using them does not take this object's lock.
   */
  public synchronized Set keySet() {
    return m_map.keySet();
  }

  public synchronized Collection values() {
    return m_map.values();
  }

  public synchronized Set entrySet() {
    return m_map.entrySet();
  }

  /**
   * m_frequencyOfPrinting is in milliseconds, and 0 prints every time. The print times start at 0,
   * so the first warning always prints.
   */
  private boolean printMessage(long time) {
    if (m_frequencyOfPrinting == 0 || (System.currentTimeMillis() - time) >= m_frequencyOfPrinting)
      return true;
    return false;
  }

}
