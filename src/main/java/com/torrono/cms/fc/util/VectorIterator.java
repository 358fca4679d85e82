package com.torrono.cms.fc.util;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * VectorIterator iterates over a Vector through its Enumeration
 */
class VectorIterator implements Iterator
{
    /**
     * Constructor.
     * @param v_ the vector to iterate over
     */
    public VectorIterator( Vector v_ )
    {
        // The enumeration reads the live vector; unlike Vector.iterator(), it does not fail fast
        // when the vector changes during iteration.
        m_enumeration = v_.elements();
    }

    /**
     * Tests if there are any remaining elements in the Vector
     * @return <tt>true</tt> if there are any more elements to be returned,
     *  otherwise <tt>false</tt>
     */
    public boolean hasNext()
    {
        return m_enumeration.hasMoreElements();
    }

    /**
     * Returns the next element in the Vector
     * @return the next element in the Vector
     */
    public Object next()
    {
        return m_enumeration.nextElement();
    }

    /**
     * Not supported; always throws a <code>RuntimeException</code>.
     */
    public void remove()
    {
        // Read-only: callers cannot remove elements through this iterator.
        throw new RuntimeException("remove is not implemented");
    }

    private Enumeration m_enumeration;
}
