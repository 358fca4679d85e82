package com.torrono.cms.t2.jom.impl.props;

import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.Enumeration;

/**
 * Holder of properties which can be quickly copied for lazy copy on update.
 * Allows multiple holders to reference the same body holding the properties.
 * Copies of the body are made when update is required.
 */
public class ShareablePropertyHolderImpl implements PropertyHolder
{
    /**
     * Starts a body whose count is 1 over the given map, which is held by reference.
     */
    public ShareablePropertyHolderImpl(MapProperty baseMapProperty)
    {
        myBody = new ShareablePropertyHolderImplBody(baseMapProperty);
    }


    /**
     * Private constructor to be used to make lazy copy.
     * @param sharedBody the sharedBody of this holder instance.
     */
    private ShareablePropertyHolderImpl(ShareablePropertyHolderImplBody sharedBody)
    {
        // Used only by lazyCopy: the new holder shares the body with the original, so no map data
        // is copied until one side writes.
        myBody = sharedBody;
    }

    /**
     * Get a property with a given sid, null if it doesn't exist.
     * @param i the sid to fetch
     * @return the property with that sid or null if it is missing.
     */
    public com.torrono.cms.fc.properties.Property get(int i)
    {
        Property result = myBody.get(i);
        return result;
    }

    /**
     * Get a property with a given sid, null if it doesn't exist.
     * @param key the sid to fetch
     * @return the property with that sid or null if it is missing.
     */
    public Property get(Long key)
    {
        Property result = myBody.get(key);
        return result;
    }

    /**
     * Take a lazy copy of this ShareablePropertyHolderImpl.
     * The original can be modified and a separate body created when that happens.
     * A new lazy instance is returned which can now be read or modified at a later point.
     * @return a copy of this ShareablePropertyHolderImpl
     */
    public synchronized ShareablePropertyHolderImpl lazyCopy()
    {
        // The body's methods are not synchronized, so the count increase runs under this holder's
        // lock.
        ShareablePropertyHolderImplBody sharedBody = myBody.makeLazyCopy();
        ShareablePropertyHolderImpl result = new ShareablePropertyHolderImpl(sharedBody);
        return result;
    }

    /**
     * Put a property with the given sid
     * @param i the sid of the property
     * @param property the property to put
     */
    public synchronized void put(int i, Property property)
    {
        // Must run before the write: while the body is shared, this holder moves to a private copy
        // first, so the other holders keep seeing the old values.
        copyOnUpdate();
        myBody.put(i, property);
    }

    /**
     * Put a property with the sid as key.
     * @param key the sid of the property
     * @param property the property to put
     */
    public synchronized void put(Long key, Property property)
    {
        copyOnUpdate();
        myBody.put(key, property);
    }

    /**
     * Make a copy of this ShareablePropertyHolderImpl. This actually causes the underlying
     * ShareablePropertyHolderImpl to change making it a private copy.
     */
    private void copyOnUpdate()
    {
        int refCount = myBody.getRefCount();
        // A count of 1 means no other holder shares this body, so the write can go to it in place.
        if(refCount > 1)
        {
            /* a copy of these properties is required */
            myBody = myBody.makePrivateCopy();
        }
    }

    /**
     * Return the number of holders sharing the same properties.
     * @return the number of holders sharing the same property map.
     */
    public synchronized long getRefCount()
    {
        return myBody.getRefCount();
    }

    /**
     * Return an enumeration of the keys in this propertyHolder.
     * @return an enumeration of the keys
     */
    public synchronized Enumeration keys()
    {
        Enumeration result = myBody.keys();
        return result;
    }

    /**
     * Return the number of properties in this holder.
     * @return the size of the holder map property
     */
    public synchronized int size()
    {
        int result = myBody.size();
        return result;
    }

    /**
     * Return the underlying map property holding the properties according to their sid.
     * @return the map property of these properties
     */
    public synchronized MapProperty getUnderlyingMap()
    {
        // The returned map may be shared with other holders, and writing to it directly skips the
        // copy-on-update check.
        MapProperty result = myBody.getUnderlyingMap();
        return result;
    }

    /**
     * Clear this hold of properties, making it empty.
     */
    public synchronized void clear()
    {
        // Clearing also detaches a shared body first, so other holders keep their properties.
        copyOnUpdate();
        myBody.clear();
    }

    /**
     * Copy in the input map property making this propertyHolder contain the input properties by sid.
     * @param property the map property to be used for this properties.
     */
    public void copy(MapProperty property)
    {
        // The old body is dropped rather than changed, so any holder still sharing it keeps its
        // contents. The new map is held by reference.
        myBody = new ShareablePropertyHolderImplBody(property);
    }

    ShareablePropertyHolderImplBody myBody = null;
}
