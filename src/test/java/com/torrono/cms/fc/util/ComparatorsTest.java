package com.torrono.cms.fc.util;

import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;

import com.torrono.cms.fc.base.CmsSystem;

import junit.framework.TestCase;

/**
 * The orders of StringComparator (property listings, review order), Jdk11CompatObjectComparator
 * (workspace and library search order) and ObjectComparator (LinkedListSorted).
 */
public class ComparatorsTest extends TestCase
{
    public void testPropertyListIsSortedIgnoringCase()
    {
        Properties props = new Properties();
        props.setProperty("Beta", "2");
        props.setProperty("alpha", "1");
        props.setProperty("gamma", "3");
        String listing = CmsSystem.getPropertyListString("Title", props);
        int alpha = listing.indexOf("alpha=1");
        int beta = listing.indexOf("Beta=2");
        int gamma = listing.indexOf("gamma=3");
        assertTrue(listing, alpha > 0 && alpha < beta && beta < gamma);
    }

    public void testJdk11CompatOrderIsCaseSensitiveStringOrder()
    {
        TreeMap sorted = new TreeMap(Jdk11CompatObjectComparator.getInstance());
        sorted.put("b", "");
        sorted.put("B", "");
        sorted.put("10LIB7", "");
        sorted.put("9LIB7", "");
        Iterator it = sorted.keySet().iterator();
        assertEquals("10LIB7", it.next());
        assertEquals("9LIB7", it.next());
        assertEquals("B", it.next());
        assertEquals("b", it.next());
    }

    public void testLinkedListSortedKeepsNaturalOrder()
    {
        LinkedListSorted list = new LinkedListSorted(4, new ObjectComparator());
        list.add("9");
        list.add("5");
        list.add("7");
        list.add("8");
        Iterator it = list.iterator();
        assertEquals("5", it.next());
        assertEquals("7", it.next());
        assertEquals("8", it.next());
        assertEquals("9", it.next());
    }
}
