package com.torrono.cms.t2.jom.impl.props;

import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.Enumeration;

/**
 * Class to encapsulate shareable properties for objects in the jom implementation.
 * Supports ability to create a lazy copy, and return a private copy if needed.
 * Still allows access to the properties, even when lazy, and a private copy needs to be created.
 */
public class ShareablePropertyHolderImplBody
{
    /**
     * Constructor to create a shareable Property holder from an exist MapProperty.
     * A reference to the MapProperty is taken.
     * @param baseMapProperty the MapProperty to be used.
     */
    public ShareablePropertyHolderImplBody(MapProperty baseMapProperty)
    {
        myMapProperty = baseMapProperty;
        // A new body starts with exactly one holder.
        myRefCount = 1;
    }

    /**
     * Return the number of instances sharing this ShareablePropertyHolderImplBody.
     * @return the current reference count
     */
    public int getRefCount()
    {
        return myRefCount;
    }

    /**
     * Get a property with a given sid, null if it doesn't exist.
     * @param i the sid to fetch
     * @return the property with that sid or null if it is missing.
     */
    public Property get(int i)
    {
        // The int sid is converted to the Long key form that the Long overload and put use.
        Long key = new Long(i);
        return get(key);
    }

    /**
     * Get a property with a given sid, null if it doesn't exist.
     * @param key the key as a Long to fetch
     * @return the property with that sid or null if it is missing.
     */
    public Property get(Long key)
    {
        Property result = myMapProperty.get(key);
        return result;
    }

    /**
     * If this object is referenced by at least one holder, then increase the reference count.
     * This is not synchronized, the calling method should be synchronized.
     */
    public void addReference()
    {
        if(myRefCount >= 1)
        {
            /* Able to be shared, increase ref count */
            ++myRefCount;
        }
    }

    /**
     * If this object is referenced by at least one holder, then increase the reference count.
     * Return this ShareablePropertyHolderImplBody in all cases to allow it to be used.
     * This is not synchronized, the calling method should be synchronized.
     * @return this ShareablePropertyHolderImplBody after the reference count has been increased.
     */
    public ShareablePropertyHolderImplBody makeLazyCopy()
    {
        // Returns the same instance, so the lazy copy shares the map until one side writes and
        // takes a private copy.
        addReference();
        return this;
    }

    /**
     * Put a property with the given sid
     * @param i the sid of the property
     * @param property the property to put
     */
    public void put(int i, Property property)
    {
        Long key = new Long(i);
        myMapProperty.put(key, property);
    }

    /**
     * Put a property with the given key
     * @param key the sid of the property
     * @param property the property to put
     */
    public void put(Long key, Property property)
    {
        myMapProperty.put(key, property);
    }

    /**
     * Make a private copy of these properties. The current instance reference count is decreased.
     * The new copy is returned with a reference count of 1.
     * Requested lazy references are served by the original instance of this class.
     * @return a copy of the properties, with a reference count of 1.
     */
    public ShareablePropertyHolderImplBody makePrivateCopy()
    {
        /* make a separate copy of the map property for the new instance */
        MapProperty mapPropertyCopy = new MapProperty(myMapProperty);

        // The copy gets its own count of 1 and is owned only by the holder that asked for it.
        ShareablePropertyHolderImplBody result = new ShareablePropertyHolderImplBody(mapPropertyCopy);

        // The decrement comes after the copy exists: this body loses the holder that is moving to
        // the copy and keeps serving the rest. For example, a count of 2 becomes 1, so the
        // remaining holder can then write in place without copying.
        --myRefCount;

        return result;
    }

    /**
     * Return an enumeration of the keys in this propertyHolder.
     * @return an enumeration of the keys
     */
    public Enumeration keys()
    {
        Enumeration result = myMapProperty.keys();
        return result;
    }

    /**
     * Return the number of properties in this holder.
     * @return the size of the holder map property
     */
    public int size()
    {
        int result = myMapProperty.size();
        return result;
    }

    /**
     * Return the underlying map property holding the properties according to their sid.
     * @return the map property of these properties
     */
    public MapProperty getUnderlyingMap()
    {
        // Returns the live map, which other holders may share.
        return myMapProperty;
    }

    /**
     * Clear this hold of properties, making it empty.
     */
    public void clear()
    {
        myMapProperty.clear();
    }

    /**
     * Either the map passed in by the creator, held by reference, or the separate map built in
     * makePrivateCopy.
     */
    private MapProperty myMapProperty;

    /**
     * The number of instances referencing and sharing this ShareablePropertyHolderImplBody.
     */
    private int myRefCount = 0;
}
