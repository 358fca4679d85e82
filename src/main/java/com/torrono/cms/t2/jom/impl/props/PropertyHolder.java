package com.torrono.cms.t2.jom.impl.props;

import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.Enumeration;

/**
 * Interface to provide abstraction over holders of properties keyed by sid.
 */
public interface PropertyHolder
{
    /**
     * Get a property with a given sid, null if it doesn't exist.
     * @param i the sid to fetch
     * @return the property with that sid or null if it is missing.
     */
    public com.torrono.cms.fc.properties.Property get(int i);

    /**
     * get a property with a given sid, null if it doesn't exist.
     * @param key the sid to fetch
     * @return the property with that sid or null if it is missing.
     */
    public com.torrono.cms.fc.properties.Property get(Long key);

    /**
     * Put a property with the given sid
     * @param i the sid of the property
     * @param property the property to put
     */
    public void put(int i, com.torrono.cms.fc.properties.Property property);

    /**
     * Put a property with the given sid
     * @param key the sid of the property
     * @param property the property to put
     */
    public void put(Long key, com.torrono.cms.fc.properties.Property property);

    /**
     * Return an enumeration of the keys in this propertyHolder.
     * @return an enumeration of the keys
     */
    public Enumeration keys();

    /**
     * Return the number of properties in this holder.
     * @return the size of the holder map property
     */
    public int size();

    /**
     * Return the underlying map property holding the properties according to their sid.
     * @return the map property of these properties
     */
    public MapProperty getUnderlyingMap();

    /**
     * Clear this hold of properties, making it empty.
     */
    public void clear();

    /**
     * Copy in the input map property making this propertyHolder contain the input properties by sid.
     * @param property the map property to be used for this properties.
     */
    public void copy(MapProperty property);
}
