/*
 * Wraps one dictionary relationship-type record and answers type questions about it: its SID and
 * names come from the record, while its property descriptions come from the table that implements
 * the relationship. The parent and child sides are each given by a table SID and a numeric table
 * type. getTypeDescription turns such a pair into a concrete type description, and
 * isItemInstanceOfType checks an item against it. Static factories find a record by SID or by
 * name, throwing RelationshipException when none exists, or wrap every relationship type in the
 * dictionary into one results object.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.RelationshipException;
import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Version;

import java.util.Enumeration;

/**
 * This class implements non-abstract methods of RelationshipTypeDescription
 */
class RelationshipTypeDescriptionImpl extends DerivedTypeDescriptionImpl
                                 implements RelationshipTypeDescription {
     /**
      * Set once in the constructor and never replaced; every getter below reads from this record
      * on each call.
      */
     CMSRelationshipType myRELContainerType;
     
     /**
      * The record is stored without a null check, so a null record would only surface as a
      * NullPointerException in the first getter that reads it.
      */
     RelationshipTypeDescriptionImpl (LibraryContext argContext, CMSRelationshipType argRecord) {
         super(argContext);
         myRELContainerType = argRecord;
     }
    
    // Implement TypeDescription
    
     public Long getSID() {
         // The record's own SID, which is distinct from getTableSID, the SID of the table that
         // holds the relationship rows.
         return new Long (myRELContainerType.getSID());
     }
     
     /**
      * For relationship types, the table SID that implements
      * the relationship is returned here.
      */
     public Long getTableSID() {
         // A new Long is built on each call, so callers must compare results with equals rather
         // than ==.
         return new Long(myRELContainerType.getRelationTableRSID());
     }
    
     /**
      * Both names come from the same DictionaryName; this one uses getFullName, while getShortName
      * below uses getName.
      */
     public String getName() {
         return myRELContainerType.getName().getFullName();
     }
    
     public String getShortName() {
         return myRELContainerType.getName().getName();
     }
    
     /**
      * The descriptions are those of the relationship table itself, not of the parent or child
      * types.
      */
     public PropertyDescription[] getAllPropertyDescriptions () {
         long tableSID = myRELContainerType.getRelationTableRSID();
         Long tableSIDObject = new Long(tableSID);
         PropertyDescription[] result = getAllPropertyDescriptionsForTable(tableSIDObject);
         return result;
     }
    
    /**
     * May throw RelationshipException for table types 0 and 7 or for a missing content or metadata
     * table, and returns null for an unrecognised type code.
     */
    public TypeDescription getParentTypeDescription() throws GeneralException {
        long tableSID = myRELContainerType.getParentTableRSID();
        int tableType = myRELContainerType.getParentTableType();
        return getTypeDescription(tableSID, tableType);
    }
    
    /**
     * The same resolution as the parent side, but it reads the child table SID and type from the
     * record.
     */
    public TypeDescription getChildTypeDescription() throws GeneralException {
         long tableSID = myRELContainerType.getChildTableRSID();
         int tableType = myRELContainerType.getChildTableType();
         return getTypeDescription(tableSID, tableType);
    }
    
     /**
      * True only for table type 1, the document table; content, metadata, attachment, version and
      * trustee children all give false.
      */
     public boolean isChildDocumentType() {
        int tableType = myRELContainerType.getChildTableType();
        return tableType == 1;
    }
    
    public boolean isParentDocumentType() {
        int tableType = myRELContainerType.getParentTableType();
        return tableType == 1;
    }
    
    /**
     * Checks the item's kind, and for content and metadata also its type SID, against the parent
     * side; for example, parent type 4 accepts any Attachment regardless of its SID.
     */
    public boolean canItemBeParent(Item item) {
        long tableSID = myRELContainerType.getParentTableRSID();
        int tableType = myRELContainerType.getParentTableType();
        return isItemInstanceOfType(item, tableSID, tableType);
    }
    
    public boolean canItemBeChild(Item item) {
        long tableSID = myRELContainerType.getChildTableRSID();
        int tableType = myRELContainerType.getChildTableType();
        return isItemInstanceOfType(item, tableSID, tableType);
    }
    
    /**
     * Types 1 to 3 resolve through the dictionary using tableSID, while types 4 to 6 build fixed
     * types from the context alone and ignore tableSID. Types 0 and 7 throw, and any other code
     * falls through to default and returns null, so callers must allow for a null result.
     */
    private TypeDescription getTypeDescription(long tableSID, int tableType) throws GeneralException {
        TypeDescription result = null;
        LibraryContext context = getLibraryContext();
        CMSDictionary dict = context.getDictionary();
        switch(tableType) {
            case 0: // null table type
                throw new RelationshipException("Cannot implement NULL table type");
                
            case 1: // document table
                result = DocumentType.makeTypeForTableSID(dict, context, tableSID);
                break;
                
            case 2: // content table
                {
                    // Content is found in two steps: the SID first names a dictionary table, and
                    // the content type is then looked up from that table object.
                    DictionaryTable table = dict.findTableBySID(new Long(tableSID));
                    CMSContentType conTable = dict.findContentTable(table);
                    if(conTable == null) {
                        throw new RelationshipException("Cannot find content with table SID "+tableSID);
                    }
                    result = new ContentType(context, conTable);
                }
                break;
                
            case 3: // metadata table
                // table SID refers to the IMPLEMENTING table
                {
                    // Unlike content, metadata is found directly from the SID because that SID
                    // names the implementing table.
                    CMSMetadataTable mdaTable = dict.findMetadataTableByImplementingTableSID(new Long(tableSID));
                    if(mdaTable == null) {
                        throw new RelationshipException("Cannot find metadata with table SID "+tableSID);
                    }
                    result = new MetadataType(context, mdaTable);
                }
                break;
                
            case 4: // attachment table
                result = new AttachmentType(context);
                break;
                
            case 5: // version table
                result = new VersionType(context);
                break;
                
            case 6: // trustee table
                result = new TrusteeType(context);
                break;
                
            case 7: // last table type
                throw new RelationshipException("Cannot implement LastTableType type");

            default:
                break;
        }
        return result;
    }
    
    /**
     * Types 1, 4, 5 and 6 test only the Java interface. Types 2 and 3 first require Content or
     * Metadata, then resolve the side's type description and compare its SID with the item's type
     * SID. Any GeneralException thrown during that resolution is caught and gives false, so a side
     * that cannot be resolved rejects every content or metadata item. For example, a Content item
     * with type SID 42 matches a type-2 side only if the content type found from tableSID also has
     * SID 42.
     */
    private boolean isItemInstanceOfType(Item item,long tableSID, int tableType) {
        switch(tableType) {
            case 1: // document table
                return (item instanceof Document);
                                
            case 2: // content table
                if(item instanceof Content) {
                    boolean rc=false;
                    try {
                        TypeDescription relType = getTypeDescription(tableSID, tableType);
                        Long itemTypeSID = item.getTypeDescription().getSID();
                        // Long.equals compares the values, whereas == on the two boxed SIDs would
                        // compare object identity.
                        rc = (itemTypeSID.equals(relType.getSID()));
                    }
                    catch(GeneralException e){
                        rc = false;
                    }
                    return rc;
                }
                else {
                    return false;
                }
                
            case 3: // metadata table
                /*
                 * For a metadata item, the tableSID refers to the implementing table SID
                 */
                if(item instanceof Metadata){
                    boolean rc=false;
                    try {
                        TypeDescription relType = getTypeDescription(tableSID, tableType);
                        Long itemTypeSID = item.getTypeDescription().getSID();
                        rc = (itemTypeSID.equals(relType.getSID()));
                    }
                    catch(GeneralException e){
                        rc = false;
                    }
                    return rc;
                }
                else{
                    return false;
                }
                
            case 4: // attachment table
                return (item instanceof Attachment);
                
            case 5: // version table
                return (item instanceof Version);
                
            case 6: // trustee table
                return (item instanceof Trustee);
                
            // Types 0, 7 and any unknown code all yield false here, while getTypeDescription
            // throws for 0 and 7.
            default:
                // not a valid table type
                return false;
        }
    }
    
    
    /**
     * Relationship types return the NULL_TYPE_SID.
     */
    Long getPrimaryKeyPropertySID() {
        return TypeDescription.NULL_TYPE_SID;
    }
    
    /**
     * The int argument is widened to long before the comparison, so only a numerically equal
     * relation table SID matches; the parent and child tables never match.
     */
    boolean isImplimentedByTable(int argTableSID) {
        if(argTableSID == myRELContainerType.getRelationTableRSID()) return true;
        return false;
     }
     
    /**
     * The dictionary's null result becomes a RelationshipException, so this factory never returns
     * null.
     */
    static RelationshipTypeDescriptionImpl
            getTypeDescription(LibraryContext argContext, Long typeSID) throws GeneralException {
        CMSDictionary dict = argContext.getDictionary();
        CMSRelationshipType type = dict.findRelationshipTypeBySID(typeSID);
        if(type == null) {
            throw new RelationshipException("Type not found.");
        }
        return new RelationshipTypeDescriptionImpl(argContext, type);
    }
    
    /**
     * Returns a TypeDescriptionImpl of the type requested.
     * @throws NullPointerException if argTypeName is NULL
     * @throws RelationshipException if type not found.
     */
    static RelationshipTypeDescriptionImpl getTypeDescription(LibraryContext argContext, String argTypeName) throws GeneralException {
         // Rejecting null here, before a DictionaryName is built, gives an error message that
         // names the argument.
         if(argTypeName == null) throw new NullPointerException("argTypeName is null");
         CMSRelationshipType foundType = null;
         DictionaryName dn = new DictionaryName(argTypeName);
         CMSRelationshipType table = argContext.getDictionary().findRelationshipTypeByName(dn);
         if (table != null) foundType = table;
         if(foundType == null) {
             throw new RelationshipException("Relationship type " + argTypeName +" does not exist");
         }
         RelationshipTypeDescriptionImpl result = new RelationshipTypeDescriptionImpl(argContext,foundType);
         return result;
     }
     
     /**
      * Returns results holding all relationship types known to the dictionary.
      */
     static RelationshipTypeDescriptionResults getAllTypes(LibraryContext argContext) {
         // A fresh description object is built for each record on every call, and each is added in
         // the order the enumeration yields it.
         Enumeration e = argContext.getDictionary().getRelationshipTypeElements();
         RelationshipTypeDescriptionResultsImpl result = new RelationshipTypeDescriptionResultsImpl(argContext);
         while(e.hasMoreElements()) {
             CMSRelationshipType element = (CMSRelationshipType)e.nextElement();
             RelationshipTypeDescriptionImpl type = new RelationshipTypeDescriptionImpl(argContext, element);
             result.add(type);
         }
         return result;
     }
     
    @Override
    protected Long getSchemaTableSID() {
        // Names the schema table for relationship-type records; it pairs with findValueOnType,
        // which reads property values from the wrapped record.
        Long lReturn = SchemaDefines202.CMS_RELATIONSHIP_TYPE_KEY;
        return(lReturn);
    }

    @Override
    protected Property findValueOnType(Long propertySID) {
        // Values are read straight from the dictionary record by property SID, not from the
        // relationship table.
        Property pReturn = myRELContainerType.find(propertySID);
        return(pReturn);
    }


    
}
