/*
 * Holds one boolean that must be set before it is read, following the set and set-once rules of
 * CachedValue.
 */
package com.torrono.cms.fc.cacheddata;

public class CachedBoolean extends CachedValue
{
  public CachedBoolean()
  {
  }

  public CachedBoolean(boolean setOnceOnly)
  {
    super(setOnceOnly);
  }

  public CachedBoolean(boolean value, boolean setOnceOnly)
  {
    super(setOnceOnly);
    // Counts as the first set, so a set-once instance built this way rejects every later
    // setBoolean.
    setBoolean(value);
  }

  public synchronized void setBoolean(boolean value)
  {
    valueIsSet();
    m_value = value;
  }

  public synchronized boolean getBoolean()
  {
    throwExceptionIfNotSet();
    return m_value;
  }

  public synchronized String getString()
  {
    throwExceptionIfNotSet();
    // Gives the text form that toString shows once the value is set.
    if (m_value)
    {
      return "true";
    }
    else
    {
      return "false";
    }
  }

  private boolean m_value;
}
