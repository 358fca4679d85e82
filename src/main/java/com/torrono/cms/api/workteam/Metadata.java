/*
 * Declares a record whose values are read and written by property name, as a single object, a
 * string or a collection, and which also carries an enabled flag, an id and two ways to copy
 * itself. Its property names are listed through its type description. MetadataTree unwraps
 * instances from relationship records and compares them with equals and hashCode to drop duplicate
 * tree nodes.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface Metadata {
    void refresh() throws WorkteamException;

    void update() throws WorkteamException;

    void verify() throws WorkteamException;

    TypeDescription getTypeDescription() throws WorkteamException;

    Collection getAllPropertyDescriptions() throws WorkteamException;

    /**
     * Unlike the other property methods, this check declares no checked exception, so callers can
     * test for a property without a try block.
     */
    boolean containsProperty(final String p_);

    /**
     * Reports whether a property holds NULL, which is separate from whether the property exists at
     * all.
     */
    boolean isPropertyValueNull(final String p_)
            throws WorkteamException;

    void setPropertyValueNull(final String p_) throws WorkteamException;

    Object getPropertyValue(String property_)
            throws WorkteamException;

    String getPropertyValueString(String property_)
            throws WorkteamException;

    Collection getPropertyValueCollection(String property_)
            throws WorkteamException;

    void setPropertyValue(String property_, Object value_)
            throws WorkteamException;

    void setPropertyValueString(String property_,
                                String value_) throws WorkteamException;

    void setPropertyValueCollection(String property_,
                                    Collection values_) throws WorkteamException;

    Boolean IsEnabled() throws WorkteamException;

    Boolean getIsEnabled() throws WorkteamException;

    void setIsEnabled(Boolean bool) throws WorkteamException;

    String getId() throws WorkteamException;
    Metadata makeCopy()
            throws WorkteamException;
    Metadata makeCacheCopy()
            throws WorkteamException;
}
