package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Converts parts of an API search argument to their JOM form.
 */
public class SearchArgumentHelper
{
    /**
     * Turns the order criteria (SearchArgument.OrderCriteriaItem) into JOM sort orders by
     * property name, keeping their order, which is the sort priority.
     */
    public static Collection convertOrderCriteriaToSearchOrder(Collection orderCriteria)
    {
        Vector retV = new Vector();
        Iterator iter = orderCriteria.iterator();
        while (iter.hasNext())
        {
            SearchArgument.OrderCriteriaItem oci = (SearchArgument.OrderCriteriaItem) iter.next();
            retV.add(new SearchOrderByPropertyName(oci.getPropertyName(), oci.getIsAscending()));
        }
        return retV;
    }
}
