/*
 * Wraps either an Enumeration or an Iterator so one object can be passed to code expecting either
 * interface; the constructor records which source it holds, and each method forwards to the
 * matching call on that wrapped object.
 */
package com.torrono.cms.fc.util;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * This class encapsulates an Enumeration and an Iterator
 * 
 */

public class EnumerationAndIterator implements Enumeration, Iterator
{

  //  Private datamembers
  private Iterator m_iterator;
  private Enumeration m_enumeration;

  /**
   * Set once by the constructor and never changed; only the field matching it is non-null, so
   * every method must branch on it before touching either source.
   */
  private int m_type;
  private static final int ITERATOR=1;
  private static final int ENUMERATION=2;
  
  public EnumerationAndIterator(Enumeration enumeration_)
  {
    m_enumeration = enumeration_;
    m_type = ENUMERATION;
  }

  public EnumerationAndIterator(Iterator iterator_)
  {
    m_iterator = iterator_;
    m_type = ITERATOR;
  }

  public boolean hasMoreElements()
  {
    if (m_type == ITERATOR)
    {
      return m_iterator.hasNext();
    }
    else
    {
      return m_enumeration.hasMoreElements();
    }
  }


  public Object nextElement()
  {
    if (m_type == ITERATOR)
    {
      return m_iterator.next();
    }
    else
    {
      return m_enumeration.nextElement();
    }
  }

  public Object next()
  {
    if (m_type == ITERATOR)
    {
      return m_iterator.next();
    }
    else
    {
      return m_enumeration.nextElement();
    }
  }

  public boolean hasNext()
  {
    if (m_type == ITERATOR)
    {
      return m_iterator.hasNext();
    }
    else
    {
      return m_enumeration.hasMoreElements();
    }
  }

  public void remove()
  {
    // Removal always throws, even when the wrapped Iterator itself supports remove.
    throw new RuntimeException("remove is not supported");
  }
}
