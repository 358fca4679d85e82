package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.impl.ConstInitializer;

/**
 * The base interface for type description
 *
 */
public interface TypeDescription {

    /**
     * Declared on the interface so every implementation and caller shares the same null type value
     * from ConstInitializer.
     */
    public static final Long NULL_TYPE_SID = ConstInitializer.NULL_TYPE_SID;

    /** Gets the full name name of the type. */
    public String getName();

    /** Gets the short name of the type after name space */
    public String getShortName();

    /** Gets the Type SID. */
    public Long getSID();

    /**
     * Gets the table SID.
     */
    public Long getTableSID();

    /**
     * The property descriptions
     */
    public PropertyDescription[] getAllPropertyDescriptions();

    /**
     * Finds a property that matches property name
     * 
     * @throws GeneralException
     */
    public PropertyDescription getPropertyDescription(String propertyName) throws GeneralException;

    /**
     * Finds a property that matches property SID,
     * 
     * @throws GeneralException
     */
    public PropertyDescription getPropertyDescription(Long propertySID) throws GeneralException;

    /**
     * Gets the property description of the item SID.
     */
    public PropertyDescription getItemSIDPropertyDescription() throws GeneralException;

    /** get the property name for property SID */
    public String convertPropertySIDtoName(Long propertySID) throws GeneralException;

    /**
     * Inverse of convertPropertySIDtoName: maps a full property name, namespace included, to its
     * SID, and throws GeneralException on failure.
     */
    public Long convertPropertyNameToSID(String propertyName) throws GeneralException;

    /**
     * Check for property existence
     */
    public boolean hasProperty(String name) throws GeneralException;

    public RelationshipTypeDescriptionResults getRelationshipTypes();

}
