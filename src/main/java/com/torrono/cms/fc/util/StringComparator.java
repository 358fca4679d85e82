package com.torrono.cms.fc.util;

import java.util.Comparator;

/**
 * Orders Strings alphabetically without regard to case, e.g. "alpha" before "Beta" before
 * "gamma". Strings that differ only in case compare as equal.
 */
public class StringComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        return ((String) o1).compareToIgnoreCase((String) o2);
    }
}
