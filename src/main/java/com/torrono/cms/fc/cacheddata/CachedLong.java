/*
 * Holds one long that must be set before it is read or counted, following the set and set-once
 * rules of CachedValue.
 */
package com.torrono.cms.fc.cacheddata;

public class CachedLong extends CachedValue
{
  public CachedLong()
  {
  }

  public CachedLong(boolean setOnceOnly)
  {
    super(setOnceOnly);
  }

  public CachedLong(long value, boolean setOnceOnly)
  {
    super(setOnceOnly);
    setLong(value);
  }

  public synchronized void setLong(long value)
  {
    valueIsSet();
    m_value = value;
  }

  public synchronized long decrement()
  {
    throwExceptionIfNotSet();
    // Counting counts as setting, so on a set-once instance this always throws, because the value
    // is already set.
    valueIsSet();
    // Wraps from Long.MIN_VALUE to Long.MAX_VALUE.
    m_value--;
    return m_value;
  }

  public synchronized long increment()
  {
    throwExceptionIfNotSet();
    valueIsSet();
    // Wraps from Long.MAX_VALUE to Long.MIN_VALUE.
    m_value++;
    return m_value;
  }

  public synchronized long getLong()
  {
    throwExceptionIfNotSet();
    return m_value;
  }

  public synchronized String getString()
  {
    throwExceptionIfNotSet();
    return Long.toString(m_value);
  }

  private long m_value;
}
