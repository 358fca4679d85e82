/*
 * Wraps one metadata relationship record from the JOM library and gives it an id, a lazily built
 * type description and a bulk loader by SID. Property reads are resolved: a non-null value of a
 * property whose name contains "_RSID" is treated as a reference and replaced by the object it
 * points to. That object is a trustee when the property refers to the BASE::DIT_TRUSTEE metadata
 * type, and otherwise the metadata record loaded through MetadataImpl.fetchMetadata. The child
 * operations required by the interface each throw.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.MetadataRelationship;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class MetadataRelationshipImpl  extends ItemBaseImpl implements MetadataRelationship {

    /**
     * Factory method to allow for managed object creation.
     * @param myLibrary Library
     * @return MetadataRelationship
     * @throws WorkteamException
     */
    public static MetadataRelationship create(Library myLibrary, String typeName) throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.Library library = ( (LibraryImpl)myLibrary).getJOMLibrary();
        TypeDescriptionImpl metadataRelationshipType = (TypeDescriptionImpl) myLibrary.
        getMetadataRelationshipTypeDescription(typeName);
        com.torrono.cms.t2.jom.ifc.MetadataRelationship jomMetadataRelationship = library.
            createMetadataRelationship(metadataRelationshipType.getSID());
        return new MetadataRelationshipImpl(myLibrary, jomMetadataRelationship);
    }

    public MetadataRelationshipImpl(Library myLibrary,com.torrono.cms.t2.jom.ifc.MetadataRelationship myMetadataRelationship) {
        // Like MetadataImpl, the wrapper uses a context that has a library but no workspace.
        super(new Context(myLibrary, null), myMetadataRelationship);
    }

    /**
     * Get the library object for the metadata relationship.
     * @return Library
     */
    public Library getLibrary() {
        return getContext().getItLibrary();
    }

    /**
     * Gets the id for the object.
     * @return String
     * @throws WorkteamException
     */
    public String getId() throws WorkteamException {
        ObjectIdImpl myID = new ObjectIdImpl(getContext().getItLibrary());
        return myID.getMetadataRelationshipID(this);
    }

    /**
     * Not implemented; always throws.
     */
    public Collection getAllChildren(String typeName) throws WorkteamException {
        throw new WorkteamException("Not Implemented");
    }

    /**
     * Not implemented; always throws.
     * @throws WorkteamException
     */
    public void deleteChild(MetadataRelationship metadataRel) throws WorkteamException {
        throw new WorkteamException("Not Implemented");
    }
    /**
     * Not implemented; always throws.
     * @param typeName String
     * @throws WorkteamException
     */
    public void deleteAllChildren(String typeName) throws WorkteamException {
        throw new WorkteamException("Not Implemented");
    }

    /**
     * Fetch information about metadata relationships based on their sids in bulk.
     * @param context Context
     * @param typeSID Long
     * @param sids Collection
     * @return Collection
     */
    public static Collection fetchMetadataRelationships(Context context, Long typeSID, Collection sids) throws WorkteamException {
        Vector finalResults = new Vector();
        // An empty SID collection returns an empty Vector, and otherwise the results follow the
        // iteration order with one library lookup per Integer SID.
        if (sids.size() > 0) {
            com.torrono.cms.t2.jom.ifc.Library lib = context.getJOMLibrary();
            Iterator i = sids.iterator();
            while (i.hasNext()) {
                Integer sid = (Integer) i.next();
                com.torrono.cms.t2.jom.ifc.MetadataRelationship jomMetadataRelationship = lib.
                    getMetadataRelationship(typeSID, sid);
                MetadataRelationship metadataRelationship = new MetadataRelationshipImpl(context.getItLibrary(),
                    jomMetadataRelationship);
                finalResults.add(metadataRelationship);
            }
            return finalResults;
        }
        return finalResults;
    }

    public Object getPropertyValue(String propertyName) throws WorkteamException {
        Object retObj = getItem().getPropertyValue(propertyName);
        // Null values and values of properties without "_RSID" in their name are returned as read,
        // with no further lookup.
        if(retObj != null) {
         int index = propertyName.indexOf("_RSID");
         if(index != -1) {
             TypeDescription td = getTypeDescription();
             PropertyDescriptionImpl pdImpl = (PropertyDescriptionImpl)td.getPropertyDescription(propertyName);
             // Compares the property's target metadata type SID with that of BASE::DIT_TRUSTEE. On
             // a match, the stored Integer is resolved to a trustee through LibraryImpl.
             if(pdImpl.getMetadataTypeSID().equals(getContext().getJOMLibrary().getMetadataTypeDescription("BASE::DIT_TRUSTEE").getSID())) {
                 retObj = ((LibraryImpl)getLibrary()).getTrustee((Integer)retObj);
             } else {
                 // The type name is the text before "_RSID", so "APP::OWNER_RSID" refers to
                 // metadata type "APP::OWNER".
                 String tableName = propertyName.substring(0,index);
                 TypeDescriptionImpl tdImpl = (TypeDescriptionImpl)getLibrary().getMetadataTypeDescription(tableName);
                 Vector sids = new Vector();
                 sids.addElement(retObj);
                 // Loads the single referenced record by type name, so it comes back as a
                 // type-specific subclass when one is registered. The stored value must be an
                 // Integer for the fetch to accept it.
                 Collection coll = MetadataImpl.fetchMetadata(getContext(), tdImpl.getName(), sids);
                 Iterator iter = coll.iterator();
                 // Exactly one SID was passed in, so the first element is the resolved record.
                 retObj = iter.next();
             }
         }
     }
     return retObj;
    }


    public TypeDescription getTypeDescription() throws WorkteamException {
       // Built on the first call and cached in the inherited field. The JOM type description must
       // be a metadata relationship type for the cast to succeed.
       if (myTypeDescription == null) {
           com.torrono.cms.t2.jom.ifc.MetadataRelationshipTypeDescription td =
                   (com.torrono.cms.t2.jom.ifc.MetadataRelationshipTypeDescription)myItem.getTypeDescription();
           myTypeDescription = new MetadataRelationshipTypeDescriptionImpl(getContext().getItLibrary(), td);
       }
       return myTypeDescription;
     }
}
