package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCResult;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.RelationshipResults;

/**
 * This class is the implementation of a Results object returned from a relationship search.
 * The caller can specify whether the rows returned represent parents or children
 * of the specified item in the relationship.  A given relationship type
 * can apply to many child and parent types, hence we need to know the relationship type (container) itself.
 */
final class RelationshipResultsImpl extends BaseResultsImpl
                                    implements RelationshipResults {
    private LibraryContext myContext;
    private Long myRelationshipTypeSID;
    private boolean myParentItems;
    private CMSRelationshipType myContainer;
    private Integer  myWorkspaceSID;
    
    RelationshipResultsImpl (LibraryContext argContext, Long argRelationshipTypeSID, boolean argParentItems, ListProperty argRecordList, boolean argOverflow, Integer argWorkspaceSID) {
        super(argRecordList, argOverflow);
        myContext = argContext;
        myRelationshipTypeSID = argRelationshipTypeSID;
        myParentItems = argParentItems;
        myWorkspaceSID = argWorkspaceSID;
        // The relationship type is resolved once, here. If the dictionary finds nothing, itemAt
        // fails on its first use of myContainer rather than at construction.
        myContainer = myContext.getDictionary().findRelationshipTypeBySID(myRelationshipTypeSID);       
    }
    
    // Implement RelationshipResults interface
    public Item itemAt (int argIndex) throws GeneralException {
        MapProperty row = (MapProperty)myRecordList.elementAt(argIndex);
        Item result = null;
        long tableRsid = 0;
        int tableType = 0;
        // The same container describes both ends of the relationship, so myParentItems alone
        // decides which end the rows belong to.
        if(myParentItems) {
            tableRsid = myContainer.getParentTableRSID();
            tableType = myContainer.getParentTableType();
        }
        else {
            tableRsid = myContainer.getChildTableRSID();
            tableType = myContainer.getChildTableType();
        }
        // Codes 1 to 6 are handled. Any other code, including 0, falls to default, and itemAt then
        // returns null instead of throwing, so callers must allow for null.
        switch(tableType) {
            case 1: // document table
                result = instantiateDocumentItem(tableRsid, row);
                break;

            case 2: // content table
                result = instantiateContentItem(tableRsid, row);
                break;
                
            case 3: // metadata table
                // table SID's refer to the IMPLEMENTING table
                result = instantiateMetadataItem(tableRsid, row);
                break;
                
            case 4: // attachment table
                // Attachment and version items carry the workspace SID. Trustee items are built
                // without it.
                result = new AttachmentImpl(myContext, row, myWorkspaceSID);
                break;
                
            case 5: // version table
                result = new VersionImpl(myContext, row, myWorkspaceSID);
                break;
                
            case 6: // trustee table
                result = new TrusteeImpl(myContext,row);
                break;

            default:
                break;
        }
        return result;
    }
    
    /**
     * We use the table SID of the metadata table (tableRsid) to obtain the CMSMetadataTable,
     * rather than the RELContainerType (CMSRelationshipType) itself.
     */
    private MetadataImpl instantiateMetadataItem(long tableRsid, MapProperty row) throws GeneralException {
        CMSDictionary dict = myContext.getDictionary();
        // The lookup is by implementing table SID, not by metadata type SID. A miss is reported as
        // NoSuchTypeException.
        CMSMetadataTable table = dict.findMetadataTableByImplementingTableSID(new Long (tableRsid));
        if(table == null) {
            throw new NoSuchTypeException("Cannot find metadata type (with table SID " + tableRsid + ")");
        }
        MetadataType jomMetadataType = new MetadataType(myContext, table);
        MetadataImpl result = new MetadataImpl(jomMetadataType, row);
        return result;
    }
    
    /**
     * The content item refers to the CMSContentType found for the table SID.
     */
    private ContentImpl instantiateContentItem(long tableRsid, MapProperty row) throws GeneralException {
        CMSDictionary dict = myContext.getDictionary();
        // Only the resolved content type is null-checked. The intermediate DictionaryTable is
        // passed on as returned.
        DictionaryTable table = dict.findTableBySID(new Long(tableRsid));
        CMSContentType conTable = dict.findContentTable(table);
        if(conTable == null) {
            throw new NoSuchTypeException("Cannot find content type (with table SID " + tableRsid + ")");
        }
        ContentType jomConType = new ContentType(myContext, conTable);
        // This writes the workspace SID into the caller's row inside the record list. Later calls
        // for the same index put the same value again.
        row.put(jomConType.getWorkspacePropertySID(),new IntProperty(myWorkspaceSID));
        ContentImpl result = new ContentImpl(jomConType, row);
        return result;
    }
    
    /**
     * The document type is not taken from the table SID but from the
     * document type SID held by the row (or its DOCDocument).
     * Fails if that document type SID is missing.
     */
     private DocumentImpl instantiateDocumentItem(long tableRsid, MapProperty row) throws GeneralException {
        CMSDictionary dict = myContext.getDictionary();
        // -1 is never read: each branch below either assigns or throws.
        long documentTypeSID = -1;
        MapProperty documentRow = null;
        
        // If we are dealing with a DOCResult, then it has a reference to the document type...
        if(row instanceof DOCResult) {
            DOCResult docResult = (DOCResult)row;
            DOCDocument document = docResult.getDocument();
            // For a DOCResult, the type comes from the wrapped DOCDocument, and that document
            // rather than the result row becomes the item's record.
            if(document.isDocumentTypeRSIDNull()) {
                throw new IllegalStateException("DocumentType is null in MapProperty");
            }
            documentTypeSID = document.getDocumentTypeRSID();
            documentRow = document;
        }
        else {
            // Otherwise it is in the map property itself.
            Property property = row.get(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY);
            if(property == null || property.isNull()) {
                throw new IllegalStateException("DocumentType is null in MapProperty");
            }
            documentTypeSID = property.getLong();
            documentRow = row;
        }
        // Despite the method name, this receives the document type SID read from the row, not
        // tableRsid.
        DocumentType jomDocType = DocumentType.makeTypeForTableSID(dict, myContext, documentTypeSID);
        DocumentImpl result = new DocumentImpl(jomDocType, documentRow, myWorkspaceSID);
        return result;
     }
    
    
    private static final Long myTableSID = SchemaDefines202.CMS_RELATIONSHIP_TYPE_KEY;
}
