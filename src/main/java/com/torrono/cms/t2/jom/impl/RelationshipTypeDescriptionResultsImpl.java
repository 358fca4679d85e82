/*
 * Typed results holding relationship type descriptions. Callers such as getAllTypes add the
 * elements, and relationshipTypeAt casts each one on the way out.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

final class RelationshipTypeDescriptionResultsImpl extends TypeDescriptionResultsImpl
                                             implements RelationshipTypeDescriptionResults {
    RelationshipTypeDescriptionResultsImpl(LibraryContext argContext) {
        super(argContext);
    }

    // Implement RelationshipTypeDescriptionResults interface
    public RelationshipTypeDescription relationshipTypeAt (int argIndex) {
        // The cast relies on every added element being a RelationshipTypeDescription; any other
        // kind would throw ClassCastException here.
        TypeDescription td = super.typeAt(argIndex);
        return ((RelationshipTypeDescription)td);
    }
}
