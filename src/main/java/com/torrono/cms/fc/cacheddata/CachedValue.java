/*
 * Provides the state shared by the typed cached values: whether a value has been set and whether
 * it may be set only once. Subclasses call valueIsSet before storing a value and
 * throwExceptionIfNotSet before reading one. Both checks and the subclass accessors synchronize on
 * the same instance, so a check and the write or read after it happen without another thread in
 * between. main exercises these rules on each subclass.
 */
package com.torrono.cms.fc.cacheddata;

abstract public class CachedValue
{
  /**
   * Leaves the instance not set-once, so it can be set any number of times.
   */
  public CachedValue()
  {
  }

  public CachedValue(boolean setOnceOnly)
  {
    m_setOnceOnly = setOnceOnly;
  }

  synchronized public boolean isSet()
  {
    return m_set;
  }

  synchronized public boolean isSetOnceOnly()
  {
    return m_setOnceOnly;
  }

  abstract public String getString();

  /**
   * Gives the text "null" for an unset value rather than throwing as getString does.
   */
  public String toString()
  {
    if (!isSet())
    {
      return "null";
    }
    else
    {
      return getString();
    }
  }

  /**
   * Prints the stack trace of the first failed check and skips the rest, but always prints
   * "finished tests" at the end.
   */
  public static void main(String[] args)
  {
    try
    {
      CachedInteger cachedInteger = new CachedInteger();
      try
      {
        cachedInteger.getInt();
        throw new RuntimeException("should have thrown an exception");
      }
      catch (IllegalStateException e)
      {
        // as expected
      }
      cachedInteger.setInt(5);
      if (cachedInteger.getInt() != 5)
      {
        throw new RuntimeException("cachedInteger.getInt()="
            + cachedInteger.getInt());
      }
      cachedInteger.increment();
      if (cachedInteger.getInt() != 6)
      {
        throw new RuntimeException("cachedInteger.getInt()="
            + cachedInteger.getInt());
      }
      cachedInteger.decrement();
      if (cachedInteger.getInt() != 5)
      {
        throw new RuntimeException("cachedInteger.getInt()="
            + cachedInteger.getInt());
      }
      CachedLong cachedLong = new CachedLong();
      try
      {
        cachedLong.getLong();
        throw new RuntimeException("should have thrown an exception");
      }
      catch (IllegalStateException e)
      {
        // as expected
      }
      cachedLong.setLong(5);
      if (cachedLong.getLong() != 5)
      {
        throw new RuntimeException("cachedLong.getLong()="
            + cachedLong.getLong());
      }
      cachedLong.increment();
      if (cachedLong.getLong() != 6)
      {
        throw new RuntimeException("cachedLong.getLong()="
            + cachedLong.getLong());
      }
      cachedLong.decrement();
      if (cachedLong.getLong() != 5)
      {
        throw new RuntimeException("cachedLong.getLong()="
            + cachedLong.getLong());
      }
      // Passing a value to the set-once constructor counts as the one allowed set, so the
      // setBoolean below must fail.
      CachedBoolean cachedBoolean = new CachedBoolean(true, true);
      try
      {
        cachedBoolean.setBoolean(false);
        throw new RuntimeException("should have thrown an exception");
      }
      catch (IllegalStateException e)
      {
        // as expected
      }
      if (cachedBoolean.getBoolean() != true)
      {
        throw new RuntimeException("cachedBoolean.getBoolean()="
            + cachedBoolean.getBoolean());
      }

      // Set-once without a value: the first setString succeeds and the second must fail.
      CachedString cachedString = new CachedString(true);
      cachedString.setString("teststring");

      try
      {
        cachedString.setString("badstring");
        throw new RuntimeException("should have thrown an exception");
      }
      catch (IllegalStateException e)
      {
        // as expected
      }
      if (cachedString.getString().equals("teststring") != true)
      {
        throw new RuntimeException("cachedString.getString()="
            + cachedString.getString());
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    System.out.println("finished tests");
  }

  /**
   * Called first by every subclass getter, so reading an unset value throws IllegalStateException
   * naming the concrete class.
   */
  protected synchronized void throwExceptionIfNotSet()
  {
    if (!isSet())
    {
      throw new IllegalStateException(getClass().getName()
          + " was not set yet");
    }
  }

  /**
   * Must run before a subclass stores its value, so a rejected second set on a set-once instance
   * leaves the old value in place.
   */
  protected synchronized void valueIsSet()
  {
    if (isSet() && isSetOnceOnly())
    {
      throw new IllegalStateException("Value is already set.");
    }

    // Stays true from here on; no method shown clears it.
    m_set = true;
  }

  /**
   * Read through isSet, which subclasses use to decide whether a read is allowed.
   */
  private boolean m_set = false;
  private boolean m_setOnceOnly = false;
}
