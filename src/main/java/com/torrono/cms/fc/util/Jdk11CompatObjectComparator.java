package com.torrono.cms.fc.util;

import java.util.Comparator;

/**
 * Orders objects by their string form, which gives the natural order for Strings without
 * needing Comparable (absent in JDK 1.1). The comparison is case sensitive.
 */
public class Jdk11CompatObjectComparator implements Comparator
{
    private Jdk11CompatObjectComparator()
    {
    }

    /**
     * The comparator holds no state, so one shared instance serves every caller.
     */
    public static Jdk11CompatObjectComparator getInstance()
    {
        return ms_instance;
    }

    public int compare(Object o1, Object o2)
    {
        return o1.toString().compareTo(o2.toString());
    }

    private static final Jdk11CompatObjectComparator ms_instance = new Jdk11CompatObjectComparator();
}
