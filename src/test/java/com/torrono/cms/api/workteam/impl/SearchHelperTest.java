package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

/**
 * The condition and sort order a workspace search sends to the server.
 */
public class SearchHelperTest extends TestCase
{
    private static SearchArgument.SearchReturnedItem item(Class type)
    {
        return new SearchArgument.SearchReturnedItem(type, new String[] { "BASE::WORKSPACE_TYPE" });
    }

    public void testWorkspaceTypesAskedForRestrictTheCondition()
    {
        SearchHelper helper = new SearchHelper();
        SearchArgument.SearchReturnedItem[] all = { item(Workspace.class), item(Catalog.class), item(Facility.class) };

        assertEquals("(APP::NAME = \"X\") AND BASE::WORKSPACE_TYPE IN (0,1,2)",
                helper.addWorkspaceTypeToCondition(all, "APP::NAME = \"X\""));
        assertEquals("BASE::WORKSPACE_TYPE IN (2)",
                helper.addWorkspaceTypeToCondition(new SearchArgument.SearchReturnedItem[] { item(Facility.class) }, ""));
        assertEquals("BASE::WORKSPACE_TYPE IN (1)",
                helper.addWorkspaceTypeToCondition(new SearchArgument.SearchReturnedItem[] { item(Document.class), item(Catalog.class) }, null));
        // nothing asked for that is a workspace: the condition stays as it is
        assertEquals("APP::NAME = \"X\"",
                helper.addWorkspaceTypeToCondition(new SearchArgument.SearchReturnedItem[] { item(Document.class) }, "APP::NAME = \"X\""));
        assertEquals("APP::NAME = \"X\"", helper.addWorkspaceTypeToCondition(null, "APP::NAME = \"X\""));
    }

    public void testOrderCriteriaKeepTheirPriorityAndDirection()
    {
        List criteria = new ArrayList();
        criteria.add(new SearchArgument.OrderCriteriaItem("APP::NAME", false));
        criteria.add(new SearchArgument.OrderCriteriaItem("BASE::CREATED_TIME", true));

        Collection orders = SearchArgumentHelper.convertOrderCriteriaToSearchOrder(criteria);

        Iterator it = orders.iterator();
        SearchOrderByPropertyName first = (SearchOrderByPropertyName) it.next();
        SearchOrderByPropertyName second = (SearchOrderByPropertyName) it.next();
        assertFalse(it.hasNext());
        assertEquals("APP::NAME", first.getPropertyName());
        assertFalse(first.isAscending());
        assertEquals("BASE::CREATED_TIME", second.getPropertyName());
        assertTrue(second.isAscending());
    }
}
