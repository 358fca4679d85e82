package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * The results of one workspace or catalog search: one SearchResultImpl per entry of the server's
 * "resultSet", in its order. The call results, the context and the search parent are kept for
 * SearchExecuterHelper, which builds result references from them.
 */
public class SearchResultListImpl implements SearchResultList
{
    private Context myContext;
    private CustomCallResults[] myCcrArray;
    private Container mySearchParent;
    private boolean myDidOverflow;
    private Collection myResults = new Vector();

    public SearchResultListImpl(Context context, CustomCallResults[] ccrArray, Container searchParent, boolean didOverflow)
    {
        myContext = context;
        myCcrArray = (ccrArray == null) ? new CustomCallResults[0] : ccrArray;
        mySearchParent = searchParent;
        myDidOverflow = didOverflow;
        for (int i = 0; i < myCcrArray.length; i++)
        {
            myResults.add(new SearchResultImpl(context, myCcrArray[i]));
        }
    }

    public Context getContext()
    {
        return myContext;
    }

    public Container getSearchParent()
    {
        return mySearchParent;
    }

    public CustomCallResults[] getCustomCallResults()
    {
        return myCcrArray;
    }

    /**
     * Set at construction from the server's overflow flag.
     */
    public boolean didOverFlow()
    {
        return myDidOverflow;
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

    public Object[] toArray(Object[] a)
    {
        return myResults.toArray(a);
    }
}
