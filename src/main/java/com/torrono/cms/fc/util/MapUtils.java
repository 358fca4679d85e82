package com.torrono.cms.fc.util;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Utility methods for working with Maps
 */
public class MapUtils
{
    /**
     * Creates a clone of the original map, so callers can iterate over it while
     * other threads change the original.
     * The new map always contains references to the same objects as
     * the original map. A sorted map gives a TreeMap with the same comparator,
     * any other map a HashMap.
     *
     * @param map the map to be cloned
     * @return clone of the map, or null if the map is null
     */
    public static Map cloneMap(Map map)
    {
        if (map == null)
        {
            return (null);
        }

        Map clonedMap = null;

        // Locks the map's own monitor, the one a Hashtable or a Collections.synchronizedMap
        // wrapper uses, so the copy is not taken while such a map is changed under that lock.
        synchronized (map)
        {
            if (map instanceof SortedMap)
            {
                clonedMap = new TreeMap((SortedMap) map);
            }
            else
            {
                clonedMap = new HashMap(map);
            }
        }

        return (clonedMap);
    }

    /**
     * Creates a clone of the original map as a Hashtable.
     *
     * @param map the map to be cloned; it must hold no null key or value
     * @return clone of the map, or null if the map is null
     */
    public static Hashtable cloneToTable(Map map)
    {
        if (map == null)
        {
            return (null);
        }

        Hashtable clonedTable = null;

        synchronized (map)
        {
            clonedTable = new Hashtable(map);
        }

        return (clonedTable);
    }
}
