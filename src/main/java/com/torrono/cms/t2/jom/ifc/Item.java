package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.impl.ConstInitializer;

import java.util.Collection;

/**
 *
 * Type: Base interface
 *
 */

public interface Item
{
    /**
     * Sentinel SID taken from ConstInitializer, so the interface and the implementation share one
     * value. The value is set there, not here.
     */
    Integer NULL_SID = ConstInitializer.NULL_SID;

    Integer getSID();

    TypeDescription getTypeDescription();

    PropertyDescription[] getAllPropertyDescriptions()
        throws GeneralException;

    /**
     * Every property accessor below comes in pairs, keyed either by Long property SID or by
     * property name.
     */
    boolean containsProperty(Long propertySID);

    boolean containsProperty(String propertyName);

    /**
     * Reads the state that setPropertyValueNull writes. It throws GeneralException, unlike
     * containsProperty, which only reports whether the property exists.
     */
    boolean isPropertyValueNull(Long propertySID)
        throws GeneralException;

    boolean isPropertyValueNull(String propertyName)
        throws GeneralException;

    /**
     * Set the value of the specified property to NULL
     */
    ////////////////////////////////////////////////////////////////////////////
    void setPropertyValueNull(Long propertySID)
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Set the value of the specified property to NULL
     */
    ////////////////////////////////////////////////////////////////////////////
    void setPropertyValueNull(String propertyName)
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Clients should use the methods defined on PropertyValue to obtain the
     * values for standard types. For LOB and multi-valued properties, clients
     * must explicitly use (explicit type) methods defined on this interface.
     */
    ////////////////////////////////////////////////////////////////////////////
    Object getPropertyValue(Long propertySID)
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////


    /**
     * Clients should use the methods defined on PropertyValue to obtain the
     * values for standard types. For LOB and multi-valued properties, clients
     * must explicitly use (explicit type) methods defined on this interface.
     * BTW, note that this method may return the value for a incompletely
     * inserted item, for which isValid() may return false.
     */
    ////////////////////////////////////////////////////////////////////////////
    Object getPropertyValue(String propertyName)
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Collection is an array list where all elements are of type PropertyValue
     */
    Collection getPropertyValueCollection(Long propertySID)
        throws GeneralException;

    /**
     * Collection is an array list where all elements are of type PropertyValue
     */
    Collection getPropertyValueCollection(String propertyName)
        throws GeneralException;

    ///////////////////////////////////////////////////////////////////////////
    void setPropertyValue(Long propertySID, Object newValue)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////////
    void setPropertyValue(String propertyName, Object newValue)
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    boolean isValid()
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    void resetDeltaProperties()
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    boolean hasDelta();

    ////////////////////////////////////////////////////////////////////////////
    Object getPropertyValue(PropertyDescription propertyDescription)
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

}
