/*
 * Steps through a string one character at a time, with getChar reading the character at the
 * position that increment advances from 0.
 */
package com.torrono.cms.fc.util;

public class StringIterator
{
  public StringIterator(String str_)  {
    m_str = str_;
  }

  public char getChar()  {
    // The position must be below end(), or charAt throws.
    return m_str.charAt(pos);
  }

  public int begin()  {
    return 0;
  }

  public int end()  {
    return m_str.length();
  }

  public int getPosition()  {
    return pos;
  }

  public void increment()  {
    ++pos;
  }

  public String getString()  {
    return m_str;
  }

  private String m_str = null;
  private int pos = 0;
}
