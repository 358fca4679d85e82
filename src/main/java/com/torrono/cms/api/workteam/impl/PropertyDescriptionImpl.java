/*
 * Most getters pass straight through to the wrapped JOM description. The two type-name lookups
 * chain three steps: check the matching validation flag, read the type SID, then resolve that SID
 * in the JOM library of the library passed in. Any step that comes up empty yields null.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.PropertyDescription;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Wraps a JOM property description for the library it was read from. The validation flags come
 * from the JOM dictionary; a dictionary failure is printed and read as false.
 */
public class PropertyDescriptionImpl implements PropertyDescription {
    /**
     * The wrapped description, which every getter reads, so it must be non-null.
     */
    protected com.torrono.cms.t2.jom.ifc.PropertyDescription myPropertyDescription;
    protected Library myLib;

    public PropertyDescriptionImpl(Library lib,
            com.torrono.cms.t2.jom.ifc.PropertyDescription propertyDescription) {
        myPropertyDescription = propertyDescription;
        myLib = lib;
    }

    public String getName() {
        return myPropertyDescription.getName();
    }

    public Class getPropertyClass() throws WorkteamException {
        return myPropertyDescription.getPropertyClass();
    }

    public int getAccessType() {
        return myPropertyDescription.getAccessType();
    }

    public int getFieldLength() {
        return myPropertyDescription.getFieldLength();
    }

    public boolean isEnabled() {
        return myPropertyDescription.isEnabled();
    }

    public boolean isMultiValued() {
        return myPropertyDescription.isMultiValued();
    }

    public boolean isNullable() {
        return myPropertyDescription.isNullable();
    }

    public boolean isMetadataValidated() {
        try {
            return myPropertyDescription.isMetadataValidated();
        } catch (GeneralException e) {
            // The failure is swallowed, so callers cannot tell a dictionary error from a property
            // that is simply not validated.
            e.printStackTrace();
        }
        return false;
    }

    public boolean isCategoryValidated() {
        try {
            return myPropertyDescription.isCategoryValidated();
        } catch (GeneralException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isTrusteeValidated() {
        try {
            return myPropertyDescription.isTrusteeValidated();
        } catch (GeneralException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isValidated() {
        try {
            return myPropertyDescription.isValidated();
        } catch (GeneralException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The dictionary keeps no per-language display names, so the property name is returned for
     * every language.
     */
    public String getDisplayName(Integer languageId) {
        return myPropertyDescription.getName();
    }

    /**
     * The SID of the metadata (or category) type the property is validated against, or null.
     */
    public Long getMetadataTypeSID() throws WorkteamException {
        return myPropertyDescription.getMetadataTypeSID();
    }

    public String getMetadataTypeName(Library library) throws WorkteamException {
        // Because the flag reads false on a dictionary error, such an error gives null here
        // instead of an exception.
        if (!isMetadataValidated()) return null;
        Long typeSID = getMetadataTypeSID();
        if (typeSID == null) return null;
        // The library argument must be a LibraryImpl; any other implementation fails with a
        // ClassCastException. An unvalidated or SID-less property never reaches this cast.
        return ((LibraryImpl) library).getJOMLibrary().getMetadataTypeDescription(typeSID).getName();
    }

    public String getCategoryTypeName(Library library) throws WorkteamException {
        if (!isCategoryValidated()) return null;
        // Category validation keeps its type in the same SID that metadata validation uses. The
        // flag checked above decides how the SID is read.
        Long typeSID = getMetadataTypeSID();
        if (typeSID == null) return null;
        // The same SID is resolved here as a category type, not a metadata type.
        return ((LibraryImpl) library).getJOMLibrary().getCategoryTypeDescription(typeSID).getName();
    }
}
