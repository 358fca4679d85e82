package com.torrono.cms.fc.util;

import java.util.Map;

/**
 * A key and one of its values, as taken from a MultiLRUMap. The entry is a copy: setValue
 * changes only the entry, not the map.
 */
public class LRUEntry implements Map.Entry
{
    public LRUEntry(Object key, Object value)
    {
        m_key = key;
        m_value = value;
    }

    public Object getKey()
    {
        return m_key;
    }

    public Object getValue()
    {
        return m_value;
    }

    public Object setValue(Object value)
    {
        Object oldValue = m_value;
        m_value = value;
        return oldValue;
    }

    /**
     * Equal to any Map.Entry with an equal key and value, as the Map.Entry contract asks.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof Map.Entry))
        {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        return (m_key == null ? entry.getKey() == null : m_key.equals(entry.getKey()))
            && (m_value == null ? entry.getValue() == null : m_value.equals(entry.getValue()));
    }

    public int hashCode()
    {
        return (m_key == null ? 0 : m_key.hashCode()) ^ (m_value == null ? 0 : m_value.hashCode());
    }

    public String toString()
    {
        return m_key + "=" + m_value;
    }

    private Object m_key;
    private Object m_value;
}
