package com.torrono.cms.fc.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import junit.framework.TestCase;

/**
 * The threads of the program manager, router and pools iterate over MapUtils copies while other
 * threads change the originals.
 */
public class MapUtilsTest extends TestCase
{
    public void testCloneMapIsAnIndependentCopy()
    {
        Map original = Collections.synchronizedMap(new HashMap());
        original.put("a", "1");
        original.put("b", "2");
        Map copy = MapUtils.cloneMap(original);
        assertEquals(original, copy);
        original.remove("a");
        original.put("c", "3");
        assertEquals(2, copy.size());
        assertEquals("1", copy.get("a"));
        assertNull(copy.get("c"));
    }

    public void testCloneOfSortedMapKeepsItsOrder()
    {
        TreeMap original = new TreeMap(Collections.reverseOrder());
        original.put("a", "1");
        original.put("c", "3");
        original.put("b", "2");
        Iterator it = MapUtils.cloneMap(original).keySet().iterator();
        assertEquals("c", it.next());
        assertEquals("b", it.next());
        assertEquals("a", it.next());
    }

    public void testCloneToTable()
    {
        Hashtable original = new Hashtable();
        original.put("a", "1");
        Hashtable copy = MapUtils.cloneToTable(original);
        original.clear();
        assertEquals("1", copy.get("a"));
    }
}
