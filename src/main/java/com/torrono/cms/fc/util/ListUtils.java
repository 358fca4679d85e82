package com.torrono.cms.fc.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Utility methods for working with Lists and other Collections
 */
public class ListUtils
{
    /**
     * Creates a clone of the original list.
     * The new list always contains references to the same objects as 
     * the original list.
     * 
     * @param list the list to be cloned
     * @return clone of the list, or null if the list is null
     */
    public static List cloneList(List list)
    {
        if (list == null)
        {
            return (null);
        }

        List clonedLibraryList = null;
        
        // Locks the list's own monitor, the same one a Collections.synchronizedList wrapper uses,
        // so the copy is not taken while such a list is changed under that lock.
        synchronized (list)
        {
            // Shallow copy: the new list holds the same element references.
            clonedLibraryList = new ArrayList(list);
        }
        
        return (clonedLibraryList);
    }

    /**
     * Return an iterator over a clone of the list
     * 
     * @param list the list to be cloned
     * @return iterator over the cloned list
     */
    public static Iterator getClonedIterator(List list)
    {
        // The iterator walks the copy, so later changes to the original list never affect it.
        List cloneList = cloneList(list);
        return (cloneList.iterator());
    }
   
    
    public static Collection cloneCollection(Collection list)
    {
        if (list == null)
        {
            return (null);
        }

        List clonedLibraryList = null;
        
        synchronized (list)
        {
            // The result is always an ArrayList, whatever the type of the source collection.
            clonedLibraryList = new ArrayList(list);
        }
        
        return (clonedLibraryList);
    }

    /**
     * Return an iterator over a clone of the collection
     * 
     * @param list the collection to be cloned
     * @return iterator over the cloned collection
     */
    public static Iterator getClonedIterator(Collection list)
    {
        Collection cloneList = cloneCollection(list);
        return (cloneList.iterator());
    }

   

}
