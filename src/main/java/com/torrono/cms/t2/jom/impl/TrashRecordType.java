/*
 * The single, fixed type description for trash records, bound to one schema table SID and the name
 * "BASE::TRASHRECORD". Its static lookups either return a new instance or raise
 * NoSuchTypeException when the name or SID does not match, and getAllTypes returns exactly one
 * entry.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines31;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

class TrashRecordType extends TypeDescriptionImpl
{

    TrashRecordType(LibraryContext argContext) {
        super(argContext);
    }

    public Long getSID() {
        return TABLE_SID;
    }

    public String getName() {
        return TYPE_NAME;
    }

    public String getShortName() {
        return SHORT_TYPE_NAME;
    }

    /**
     * Property descriptions come from the table identified by TABLE_SID, not from a per-instance
     * schema.
     */
    public PropertyDescription[] getAllPropertyDescriptions() {
       return getAllPropertyDescriptionsForTable( TABLE_SID );
    }

    Long getPrimaryKeyPropertySID() {
        return SchemaDefines31.TMG_TRASH_RECORD$SID_KEY;
    }
    
    static TypeDescriptionResults getAllTypes(LibraryContext argContext) 
    {
        TypeDescriptionResultsImpl result 
                = new TypeDescriptionResultsImpl(argContext);
        TrashRecordType type = new TrashRecordType(argContext);
        result.add( type );
        return result;
    }

    static TrashRecordType getTypeDescription(LibraryContext argContext, String argTypeName) 
                                            throws GeneralException
    {
        // The name comparison ignores case, so "base::trashrecord" also matches. Only the full
        // name is accepted, not SHORT_TYPE_NAME.
        if (!TYPE_NAME.equalsIgnoreCase( argTypeName) )
            throw new NoSuchTypeException("Trash Record type " + argTypeName + " not found.");
        TrashRecordType type = new TrashRecordType(argContext);
        return type;
    }

    static TrashRecordType getTypeDescription(LibraryContext argContext, Long argTypeSID) 
                                            throws GeneralException
    {
        // Compared with equals on Long, so the SID must be equal in value; a null argTypeSID also
        // fails and throws.
        if (!TABLE_SID.equals( argTypeSID ))
            throw new NoSuchTypeException("Trash Record type sid " + argTypeSID + " not found.");
        TrashRecordType type = new TrashRecordType(argContext);
        return  type;
    }

    
    private static Long   TABLE_SID = SchemaDefines31.TMG_TRASH_RECORD_KEY;
    private static String TYPE_NAME = "BASE::TRASHRECORD";
    private static String SHORT_TYPE_NAME = "TRASHRECORD";

    
}
