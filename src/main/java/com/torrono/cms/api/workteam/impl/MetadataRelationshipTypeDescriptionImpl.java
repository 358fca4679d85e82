/*
 * Describes a metadata relationship type and adds a way to list the metadata types that take part
 * in the relationship, using the JOM type description held by the parent class.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.MetadataRelationshipTypeDescription;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class MetadataRelationshipTypeDescriptionImpl extends TypeDescriptionImpl implements MetadataRelationshipTypeDescription {
    public MetadataRelationshipTypeDescriptionImpl(Library lib, com.torrono.cms.t2.jom.ifc.MetadataRelationshipTypeDescription typeDescription) {
        super(lib, typeDescription);

    }
     /**
     * Returns all the TypeDescription objects for the MetadataTypes in the repository which are involved in this MetadataRelationship
     * @return Collection of TypeDescription objects
     * @throws WorkteamException
     */
    public Collection getAllMetadataTypeDescriptions() throws WorkteamException {
        // Each JOM metadata type description is wrapped as a plain TypeDescriptionImpl with the
        // inherited library, in the order the JOM collection yields them. An empty JOM collection
        // gives an empty Vector.
        Vector retV = new Vector();
        com.torrono.cms.t2.jom.ifc.MetadataRelationshipTypeDescription mrTD = (com.torrono.cms.t2.jom.ifc.MetadataRelationshipTypeDescription) getJomTypeDescription();
        Collection mTypes = mrTD.getMetadataTypeDescriptions();
        Iterator iter = mTypes.iterator();
        while(iter.hasNext()) {
            com.torrono.cms.t2.jom.ifc.TypeDescription td = (com.torrono.cms.t2.jom.ifc.TypeDescription)iter.next();
            retV.add(new TypeDescriptionImpl(myLib, td));
        }
        return retV;
    }
}
