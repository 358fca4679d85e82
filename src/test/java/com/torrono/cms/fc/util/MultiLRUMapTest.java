/*
 * Shows that MultiLRUMap holds several values per key and removes pairs oldest first. The tests
 * also cover removing a key and value together and refilling a map with a maximum after clear.
 */
package com.torrono.cms.fc.util;

import java.util.Map;

import junit.framework.TestCase;

/**
 * The free connection list of the connection pools keeps its connections in a MultiLRUMap.
 */
public class MultiLRUMapTest extends TestCase
{
    public void testLeastRecentlyUsedComesOutFirst()
    {
        MultiLRUMap map = new MultiLRUMap();
        map.put("k1", "a");
        map.put("k2", "b");
        // A second put under k1 adds a value instead of replacing one, so size is 3. removeLRU
        // then yields the oldest pair k1=a, remove("k1") returns the remaining c, and b is left
        // last.
        map.put("k1", "c");
        assertEquals(3, map.size());
        Map.Entry lru = map.removeLRU();
        assertEquals("k1", lru.getKey());
        assertEquals("a", lru.getValue());
        assertEquals("c", map.remove("k1"));
        assertEquals("b", map.removeLRU().getValue());
        assertEquals(0, map.size());
    }

    public void testRemoveOfKeyAndValueTellsWhetherItWasThere()
    {
        MultiLRUMap map = new MultiLRUMap();
        map.put("k1", "a");
        // remove(key, value) reports false without removing anything when the value does not
        // match, and true when it removes the pair.
        assertFalse(map.remove("k1", "x"));
        assertTrue(map.remove("k1", "a"));
        assertEquals(0, map.size());
        assertFalse(map.containsKey("k1"));
    }

    public void testClearedMapKeepsValuesUpToItsMaximum()
    {
        // The map is built with a maximum of 2; after clear it again holds exactly two new values,
        // c and d.
        MultiLRUMap map = new MultiLRUMap(2);
        map.put("k1", "a");
        map.put("k2", "b");
        map.clear();
        map.put("k3", "c");
        map.put("k4", "d");
        assertEquals(2, map.size());
        assertTrue(map.containsValue("c"));
        assertTrue(map.containsValue("d"));
    }
}
