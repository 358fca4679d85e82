package com.torrono.cms.fc.util;

import java.util.Comparator;

/**
 * Orders objects by their natural ordering; both must be Comparable with each other.
 */
public class ObjectComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        return ((Comparable) o1).compareTo(o2);
    }
}
