package com.torrono.cms.fc.util;

import java.util.Iterator;
import java.util.Properties;

/**
 * Properties whose keys are looked up without regard to case: a key stored as "MyDsn" is found
 * as "MYDSN" or "mydsn". Keys keep the case they were stored with.
 */
public class CaseIndependentProperties extends Properties
{
    public CaseIndependentProperties()
    {
        super();
    }

    public synchronized Object get(Object key)
    {
        Object value = super.get(key);
        if (value == null && key instanceof String)
        {
            Object storedKey = findKey((String) key);
            if (storedKey != null)
            {
                value = super.get(storedKey);
            }
        }
        return value;
    }

    public String getProperty(String key)
    {
        Object value = get(key);
        // Like Properties.getProperty: a non-String value or a missing key falls back to the
        // defaults.
        if (value instanceof String)
        {
            return (String) value;
        }
        return (defaults != null) ? defaults.getProperty(key) : null;
    }

    /**
     * Returns the stored key that equals the given key ignoring case, or null.
     */
    private synchronized Object findKey(String key)
    {
        Iterator it = keySet().iterator();
        while (it.hasNext())
        {
            Object storedKey = it.next();
            if (storedKey instanceof String && ((String) storedKey).equalsIgnoreCase(key))
            {
                return storedKey;
            }
        }
        return null;
    }
}
