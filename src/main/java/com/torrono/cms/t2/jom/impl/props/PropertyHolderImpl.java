package com.torrono.cms.t2.jom.impl.props;

import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.Enumeration;

/**
 * Class to encapsulate the properties for the objects in the jom implementation.
 * Each property is stored in a map against the sid being used to retrieve the property.
 */
public class PropertyHolderImpl implements PropertyHolder
{
    /**
     * Constructor to create an empty holder.
     */
    public PropertyHolderImpl()
    {
        // A new holder owns a fresh empty map that is shared with nobody.
        myMap = new MapProperty();
    }

    /**
     * Constructor to create a property holder from an exist MapProperty.
     * A reference to the MapProperty is taken.
     * @param properties the MapProperty to be used.
     */
    public PropertyHolderImpl(MapProperty properties)
    {
        // The map is held by reference, not copied, so changes made through this holder and
        // through the caller's MapProperty affect the same entries.
        myMap = properties;
    }

    /**
     * Get a property with a given sid, null if it doesn't exist.
     * @param i the sid to fetch
     * @return the property with that sid or null if it is missing.
     */
    public Property get(int i)
    {
        // The int sid becomes a Long key, the same key type the Long overloads use, so get(5) and
        // get(Long 5) address one entry.
        Long key = new Long(i);
        Property results = myMap.get(key);
        return results;
    }

    /**
     * Get a property with a given sid, null if it doesn't exist.
     * @param key the sid to fetch
     * @return the property with that sid or null if it is missing.
     */
    public Property get(Long key)
    {
        return myMap.get(key);
    }

    /**
     * Put a property with the given sid
     * @param i the sid of the property
     * @param property the property to put
     */
    public void put(int i, Property property)
    {
        // Stored under a Long key so the entry can be read back through either get overload.
        Long key = new Long(i);
        myMap.put(key, property);
    }

    /**
     * Put a property with the given sid
     * @param key the sid of the property
     * @param property the property to put
     */
    public void put(Long key, Property property)
    {
        myMap.put(key, property);
    }

    /**
     * Return an enumeration of the keys in this propertyHolder.
     * @return an enumeration of the keys
     */
    public Enumeration keys()
    {
        return myMap.keys();
    }

    /**
     * Return the number of properties in this holder. 
     * @return the size of the holder map property
     */
    public int size()
    {
        return myMap.size();
    }

    /**
     * Return the underlying map property holding the properties according to their sid.
     * @return the map property of these properties
     */
    public MapProperty getUnderlyingMap()
    {
        // Returns the live map, so writes made through it change this holder's contents directly.
        return myMap;
    }

    /**
     * Clear this hold of properties, making it empty.
     */
    public void clear()
    {
        myMap.clear();
    }


    /**
     * Copy in the input map property making this propertyHolder contain the input properties by sid.
     * @param property the map property to be used for this properties.
     */
    public void copy(MapProperty property)
    {
        myMap.copy(property);
    }


    MapProperty myMap = null;

}
