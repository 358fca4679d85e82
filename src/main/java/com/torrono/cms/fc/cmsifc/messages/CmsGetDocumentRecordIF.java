/*
 * Lists access to a document-record request's document number and columns and to its DOCDocument
 * result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetDocumentRecordIF
{
	public int getArgDocumentNumber();
	public ListProperty getArgColumns();

	public DOCDocument getResDOCRecord();
	public void setResDOCRecord(DOCDocument ResDOCRecord_);
}
