/*
 * Turns the rows of a document query into Document items. Each row is cast to DOCResult, and the
 * type RSID of its document is resolved to a DocumentType through the library context. A
 * DocumentImpl is then built from that type, the document record and the record's workspace RSID.
 * itemAt delegates to documentAt, so both paths build the same object.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCResult;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.DocumentResults;
import com.torrono.cms.t2.jom.ifc.Item;

final class GenericDocumentResultsImpl extends BaseResultsImpl
        implements
            DocumentResults {

	GenericDocumentResultsImpl(
		final LibraryContext argContext,
		final ListProperty argRecordList,
		final boolean argOverflow) {
		super(argRecordList, argOverflow);
		libContext = argContext;
	}

	// override select DocumentResults methods
	public Item itemAt(int argIndex) {
		return documentAt(argIndex);
	}

	public Document documentAt(int argIndex) {
		final MapProperty row =
			(MapProperty) myRecordList.elementAt(argIndex);
		// The cast assumes every row in the list is a DOCResult.
		DOCResult document = (DOCResult)row;
		DOCDocument docDocument = document.getDocument();
		DocumentType docType = null;
		// If the type lookup fails, the error is printed and rethrown unchecked so that no
		// document without a type is returned.
		try {
			// The int type RSID is widened to a Long for the type lookup.
			docType = DocumentType.getTypeDescription(
					libContext, new Long(docDocument.getDocumentTypeRSID()));
		} catch (GeneralException e) {
			e.printStackTrace();
			throw new IllegalStateException("Document type lookup failed", e);
		}
		// The workspace RSID is read from the same document record that is passed to DocumentImpl.
		final Document result = 
			new DocumentImpl(docType, document.getDocument(), 
					new Integer(document.getDocument().getWorkspaceRSID()));
		return result;
	}
	
	LibraryContext libContext;
}
