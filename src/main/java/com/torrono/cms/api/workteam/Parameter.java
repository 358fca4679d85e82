package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * A named string value attached to both a WorkletData and a Trustee, with generic property
 * accessors. This interface declares no update() and no string or collection setters.
 * setPropertyValue is the only property writer, and its value must be castable to the property's
 * Java type. getPropertyValue and getPropertyValueCollection may return null.
 */
public interface Parameter {

    /**
     * Gets the WorkletData to which this Parameter is attached.
     *
     * @return the WorkletData to which this Parameter is attached
     * @throws WorkteamException on errors
     */
    WorkletData getWorkletData()
        throws WorkteamException;

    /**
     * Changes this Parameter's name
     *
     * @param name_ - String containing new name
     * @throws WorkteamException on errors
     */
    void setName(String name_)
        throws WorkteamException;

    /**
     * Gets this Parameter's name
     *
     * @return String containing name
     * @throws WorkteamException on errors
     */
    String getName()
        throws WorkteamException;

    /**
     * Changes this Parameter's value
     *
     * @param value_ String contains new value
     * @throws WorkteamException on errors
     */
    void setValue(String value_)
        throws WorkteamException;

    /**
     * Gets this Parameters value
     *
     * @return String contains value
     * @throws WorkteamException on errors
     */
    String getValue()
        throws WorkteamException;

    /**
     * Gets the Trustee to which this Parameter is attached.
     *
     * @return the Trustee to which this Parameter is attached
     * @throws WorkteamException on errors
     */
    Trustee getTrustee()
        throws WorkteamException;

  /**
   * Refresh the Object resyncing with the remote system
   *
   * @throws WorkteamException on errors
   */
  void refresh()
      throws WorkteamException;

  /**
   * Verify the Object
   *
   * @throws WorkteamException on errors
   */
  void verify()
          throws WorkteamException;

    /**
     * Gets the TypeDescription for this Parameter.
     *
     * @return TypeDescription for this Parameter.
     * @throws WorkteamException on errors
     */
    TypeDescription getTypeDescription()
            throws WorkteamException;

    /**
     * Gets all the PropertyDescriptions for this Parameter.
     *
     * @return a Collection of PropertyDescriptions
     * @throws WorkteamException on errors
     */
    Collection getAllPropertyDescriptions()
            throws WorkteamException;

    /**
     * Determines whether this Parameter contains the specified property or not.
     *
     * @param p_ Name of the property to check for.
     * @return true if the specified property exists
     */
    boolean containsProperty(final String p_);

    /**
     * Determines if a Property is NULL.
     *
     * @param p_ Name of the property to check.
     * @return true if the specified property is NULL.
     * @throws WorkteamException on errors
     */
    boolean isPropertyValueNull(final String p_)
            throws WorkteamException;

    /**
     * Marks an existent Property as having a NULL value.
     *
     * @param p_ Name of the property to check for.
     * @throws WorkteamException on errors
     */
    void setPropertyValueNull(final String p_) throws WorkteamException;

    /**
     * Gets one of the Property values for the Parameter.
     *
     * @param property_ Name of the Property value to fetch.
     * @return Object representing the value of the property or null.
     * @throws WorkteamException on errors
     */
    Object getPropertyValue(String property_)
            throws WorkteamException;

    /**
     * Gets multiple values for a multi-valued property.
     *
     * @param property_ Name of the Property value to fetch.
     * @return Collection of zero or more property values, or null
     * @throws WorkteamException on errors
     */
    Collection getPropertyValueCollection(String property_)
            throws WorkteamException;

    /**
     * Sets one of the property values for the Parameter.
     *
     * @param property_ Name of the Property value to be set.
     * @param value_    Must be a valid object that can be cast to the Property
     *                  Java type for this property.
     * @throws WorkteamException on errors
     */
    void setPropertyValue(String property_, Object value_)
            throws WorkteamException;

}
