package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.DOCResult;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.DocumentResults;
import com.torrono.cms.t2.jom.ifc.Item;

/**
 * Results from a query.  This object represents the resulting
 * documents returned from the server.
 */
final class DocumentResultsImpl
    extends BaseResultsImpl
    implements DocumentResults {
    /**
     * Create a new set of results for documents
     *
     * @param argType The document type of the results.
     * @param argRecordList The list of records returned from the server.
     * @param argOverflow Whether or not overflow was reached. 
     */
    DocumentResultsImpl(DocumentType argType,
                        ListProperty argRecordList,
                        boolean argOverflow) {
        // Documents from one query result all share argType.
        super(argRecordList, argOverflow);
        myType = argType;
    }

    /**
     * Get the item at the given 0-based index.
     *
     * @param argIndex The index to get item at.
     * @return The item at that point.
     */
    public Item itemAt(int argIndex) {
        // Generic access goes through documentAt, so both return the same kind of object.
        return documentAt(argIndex);
    }
    /**
     * Get the document at the given 0-based index.
     *
     * @param argIndex The index to get item at.
     * @return The item at that point.
     */
    public Document documentAt(int argIndex) {
        // Each row must be a DOCResult map, or the cast throws ClassCastException.
        MapProperty row = (MapProperty) myRecordList.elementAt(argIndex);
        DOCResult document = (DOCResult) row;
        // Builds a new DocumentImpl on every call, so two calls with the same index return
        // distinct objects. The workspace SID comes from the row's document record.
        Document result = 
            new DocumentImpl(myType,
                             document.getDocument(),
                             new Integer(document.getDocument().getWorkspaceRSID()));
        return result;
    }
    private DocumentType myType;
}
