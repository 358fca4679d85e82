/*
 * Holds one String that must be set before it is read, following the set and set-once rules of
 * CachedValue.
 */
package com.torrono.cms.fc.cacheddata;

public class CachedString extends CachedValue
{
  public CachedString()
  {
  }

  public CachedString(boolean setOnceOnly)
  {
    super(setOnceOnly);
  }

  public CachedString(String value, boolean setOnceOnly)
  {
    super(setOnceOnly);
    setString(value);
  }

  public synchronized void setString(String value)
  {
    valueIsSet();
    // A null string still counts as set, so getString then returns null.
    m_value = value;
  }

  public synchronized String getString()
  {
    throwExceptionIfNotSet();
    return m_value;
  }

  private String m_value;
}
