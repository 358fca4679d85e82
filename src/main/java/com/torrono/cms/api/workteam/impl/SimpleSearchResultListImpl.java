/*
 * A SearchResultList that forwards every Collection call to the collection given at construction
 * and adds an overflow flag. The collection is held by reference, not copied, so add, remove,
 * clear and the other mutators change the caller's collection. The flag is fixed when the object
 * is built and never changes.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.SearchResultList;

import java.util.Collection;
import java.util.Iterator;

public class SimpleSearchResultListImpl implements SearchResultList
{
    
    /**
     * Package-private, so only code in this package builds result lists. A null collection makes
     * every delegated call throw NullPointerException.
     */
    SimpleSearchResultListImpl(Collection results, boolean didOverflow)
    {
        myResults = results;
        myDidOverflow = didOverflow;
    }
    
    public boolean add(Object o)
    {
        return myResults.add(o);
    }
    
    public boolean addAll(Collection c)
    {
        return myResults.addAll(c);
    }
    
    public void clear()
    {
        myResults.clear();
    }
    
    public boolean contains(Object o)
    {
        return myResults.contains(o);
    }
    
    public boolean containsAll(Collection c)
    {
        return myResults.containsAll(c);
    }
    
    /**
     * Reports only the flag passed in; adding or removing elements later does not change it.
     */
    public boolean didOverFlow()
    {
        return myDidOverflow;
    }

    public boolean isEmpty()
    {
        return myResults.isEmpty();
    }

    public Iterator iterator()
    {
        return myResults.iterator();
    }
    
    public boolean remove(Object o)
    {
        return myResults.remove(o);
    }
    
    public boolean removeAll(Collection c)
    {
        return myResults.removeAll(c);
    }
    
    public boolean retainAll(Collection c)
    {
        return myResults.retainAll(c);
    }
    
    public int size()
    {
        return myResults.size();
    }
    
    public Object[] toArray()
    {
        return myResults.toArray();
    }
    
    /**
     * Follows the wrapped collection's toArray(Object[]) contract, including how it handles an
     * array that is too small.
     */
    public Object[] toArray(Object[] a)
    {
        return myResults.toArray(a);
    }

    private Collection myResults;
    /**
     * Set once in the constructor; nothing else in the class writes it.
     */
    private boolean myDidOverflow;
}
