package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;

import java.util.Vector;

/**
 * The results of one workspace or catalog search: one SearchResultImpl per entry of the server's
 * "resultSet", in its order. The call results, the context and the search parent are kept for
 * SearchExecuterHelper, which builds result references from them.
 */
public class SearchResultListImpl extends SimpleSearchResultListImpl
{
    private Context myContext;
    private CustomCallResults[] myCcrArray;
    private Container mySearchParent;

    public SearchResultListImpl(Context context, CustomCallResults[] ccrArray, Container searchParent, boolean didOverflow)
    {
        super(new Vector(), didOverflow);
        myContext = context;
        myCcrArray = (ccrArray == null) ? new CustomCallResults[0] : ccrArray;
        mySearchParent = searchParent;
        for (int i = 0; i < myCcrArray.length; i++)
        {
            add(new SearchResultImpl(context, myCcrArray[i]));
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
}
