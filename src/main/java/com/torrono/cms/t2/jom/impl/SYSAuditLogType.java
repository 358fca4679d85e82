/*
 * A fixed type description for audit log records: its SID, names and property descriptions all
 * come from constants for the audit log table rather than from a dictionary record.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.SchemaDefines40;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;

class SYSAuditLogType extends TypeDescriptionImpl {
    SYSAuditLogType(LibraryContext argContext) {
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

    public PropertyDescription[] getAllPropertyDescriptions() {
        return this.getAllPropertyDescriptionsForTable(TABLE_SID);
    }

    /**
     * Nothing is added to the results before they are returned, so audit log records report no
     * relationship types.
     */
    public RelationshipTypeDescriptionResults getRelationshipTypes() {
        LibraryContext context = getLibraryContext();
        RelationshipTypeDescriptionResultsImpl result = new RelationshipTypeDescriptionResultsImpl(context);
        return result;
    }

    Long getPrimaryKeyPropertySID() {
        // The record's SID column acts as the primary key, which matches the BASE::SID condition
        // used when an audit log item refreshes.
        return SchemaDefines40.SYS_AUDIT_LOG$SID_KEY;
    }

    private static Long TABLE_SID = SchemaDefines40.SYS_AUDIT_LOG_KEY;
    private static String TYPE_NAME = "BASE::SYS_AUDIT_LOG";
    private static String SHORT_TYPE_NAME = "SYS_AUDIT_LOG";
}
