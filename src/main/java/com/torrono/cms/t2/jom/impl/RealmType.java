/*
 * Describes the single realm type, whose table SID, names and primary key come from fixed
 * constants, while the base class finds property descriptions by that table SID. The static
 * lookups build a new RealmType only when the requested name matches ignoring case or the SID
 * equals the table SID, and getAllTypes returns a result holding just this type.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

class RealmType extends TypeDescriptionImpl {

    RealmType(LibraryContext argContext) {
        super(argContext);
    }

    /**
     * @see com.torrono.cms.t2.jom.ifc.TypeDescription#getSID()
     */
    public Long getSID() {
        return TABLE_SID;
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.ifc.TypeDescription#getName()
     */
    public String getName() {
        return TYPE_NAME;
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.ifc.TypeDescription#getShortName()
     */
    public String getShortName() {
        return SHORT_TYPE_NAME;
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.ifc.TypeDescription#getAllPropertyDescriptions()
     */
    public PropertyDescription[] getAllPropertyDescriptions() {
        // Property descriptions are fetched by the realm table SID, the same value getSID returns.
        return getAllPropertyDescriptionsForTable(TABLE_SID);
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.TypeDescriptionImpl#getPrimaryKeyPropertySID()
     */
    @Override
    Long getPrimaryKeyPropertySID() {
        return SchemaDefines202.DIT_REALM$SID_KEY;
    }

    static RealmType getTypeDescription( LibraryContext argContext, String argTypeName) throws GeneralException {
        // The comparison ignores case, so "base::dit_realm" is accepted; a null name fails the
        // test and throws.
        if (!TYPE_NAME.equalsIgnoreCase(argTypeName)) {
            throw new NoSuchTypeException("ConfigurationEntry type " + argTypeName + " not found.");
        }
        return new RealmType(argContext);
    }

    static RealmType getTypeDescription(LibraryContext argContext, Long argTypeSID) throws GeneralException {
        // Long.equals compares values, so any other Long, or null, throws.
        if (!TABLE_SID.equals(argTypeSID)) {
            throw new NoSuchTypeException("ConfigurationEntry type " + argTypeSID + " not found.");
        }
        return new RealmType(argContext);
    }

    /**
     * The result always holds exactly one freshly built RealmType.
     */
    static TypeDescriptionResults getAllTypes(LibraryContext argContext) {
        TypeDescriptionResultsImpl result =  new TypeDescriptionResultsImpl(argContext);
        RealmType type =  new RealmType(argContext);
        result.add(type);
        return result;
    }

    private static final Long TABLE_SID = SchemaDefines202.DIT_REALM_KEY ;
    private static final String TYPE_NAME = "BASE::DIT_REALM";
    private static final String SHORT_TYPE_NAME = "DIT_REALM";
}
