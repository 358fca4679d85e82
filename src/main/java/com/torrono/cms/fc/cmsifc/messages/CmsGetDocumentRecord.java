/*
 * Defines a request for one document record, chosen by an int document number and a column list,
 * with a DOCDocument object as its result stored directly in its slot. As in CmsGetContentRecord,
 * the full constructor hands a workspace SID to the superclass as an IntProperty instead of null.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetDocumentRecord extends CmsMessage
		implements CmsGetDocumentRecordIF
{
	public CmsGetDocumentRecord()
	{
		super(cidCmsGetDocumentRecord, true, 0, intMessageVersion);
		setName("CmsGetDocumentRecord");
		m_Argument.insert(ArgDocumentNumber, new IntProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Result.insert(ResDOCRecord, new DOCDocument());
	}

	public CmsGetDocumentRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgDocumentNumber_, ListProperty ArgColumns_)
	{
		// The workspace SID goes only to the superclass, so no getter here reads it back.
		super(cidCmsGetDocumentRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
		setName("CmsGetDocumentRecord");
		m_Argument.insert(ArgDocumentNumber, new IntProperty(ArgDocumentNumber_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Result.insert(ResDOCRecord, new DOCDocument());
	}

	public int getArgDocumentNumber()
	{
		return ((IntProperty) m_Argument.get(ArgDocumentNumber)).getData();
	}

	public ListProperty getArgColumns()
	{
		return (ListProperty) m_Argument.get(ArgColumns);
	}

	public DOCDocument getResDOCRecord()
	{
		return (DOCDocument) m_Result.get(ResDOCRecord);
	}

	/**
	 * Removes the current document, then inserts the given one under the same key.
	 */
	public void setResDOCRecord(DOCDocument ResDOCRecord_)
	{
		m_Result.remove(ResDOCRecord);
		m_Result.insert(ResDOCRecord, ResDOCRecord_);
	}

	/**
	 * Argument keys start at index 2 of the shared table here, not at 0 as in the other messages;
	 * the getters read whichever slot these keys name.
	 */
	protected static final Long ArgDocumentNumber = Property.CLong[2];
	protected static final Long ArgColumns = Property.CLong[3];

	protected static final Long ResDOCRecord = Property.CLong[1000];

	protected static final int intMessageVersion = 1;
}
