/*
 * Declares a record that links metadata records and offers the same by-name property access as
 * Metadata, without the enabled flag or copy methods. MetadataTree reads each linked Metadata from
 * a property named after a level's type plus "_RSID", so that property must hold a Metadata
 * object.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface MetadataRelationship
{
    void refresh() throws WorkteamException;
    void update() throws WorkteamException;
    void verify() throws WorkteamException;
    TypeDescription getTypeDescription() throws WorkteamException;
    Collection getAllPropertyDescriptions() throws WorkteamException;
    boolean containsProperty(final String p_);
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
    String getId() throws WorkteamException;
}
