/*
 * Makes shallow copies of a HashSet, and iterators over such copies, so callers can walk a
 * snapshot instead of the live set.
 */
package com.torrono.cms.fc.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** The SetUtils is for set Functions. 
 */

public class SetUtils {  

    public static Set cloneSet(HashSet set) {
        if (set == null) {
	        return null;
        }
        HashSet clonedSet = null;
        // Holding the set's own lock keeps writers that synchronize on it out while the copy is
        // made.
        synchronized (set) {
            clonedSet = (HashSet)set.clone();      
        }
        return clonedSet;
    }

    public static Iterator getClonedIterator(HashSet set) {
        Set cloneSet = cloneSet(set);
        return cloneSet.iterator();
    }

}
