/*
 * Holds one int that must be set before it is read or counted, following the set and set-once
 * rules of CachedValue.
 */
package com.torrono.cms.fc.cacheddata;

public class CachedInteger extends CachedValue
{
  public CachedInteger()
  {
  }

  public CachedInteger(boolean setOnceOnly)
  {
    super(setOnceOnly);
  }

  public CachedInteger(int value, boolean setOnceOnly)
  {
    super(setOnceOnly);
    setInt(value);
  }

  public synchronized void setInt(int value)
  {
    valueIsSet();
    m_value = value;
  }

  public synchronized int decrement()
  {
    throwExceptionIfNotSet();
    // Counting counts as setting, so on a set-once instance this always throws, because the value
    // is already set.
    valueIsSet();
    // Wraps from Integer.MIN_VALUE to Integer.MAX_VALUE.
    m_value--;
    return m_value;
  }

  public synchronized int increment()
  {
    throwExceptionIfNotSet();
    valueIsSet();
    // Wraps from Integer.MAX_VALUE to Integer.MIN_VALUE.
    m_value++;
    return m_value;
  }

  public synchronized int getInt()
  {
    throwExceptionIfNotSet();
    return m_value;
  }

  public synchronized String getString()
  {
    throwExceptionIfNotSet();
    return Integer.toString(m_value);

  }

  private int m_value;
}
