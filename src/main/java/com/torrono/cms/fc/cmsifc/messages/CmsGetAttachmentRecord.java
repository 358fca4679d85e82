/*
 * Message object that carries an attachment SID and a column list as arguments and holds an
 * ATHAttachment as its result in the CmsMessage maps. Unlike the messages here that pass null, the
 * argument constructor hands the workspace SID to the base constructor as a new IntProperty. The
 * argument keys also begin at Property.CLong index 2 instead of 0.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetAttachmentRecord 
		extends CmsMessage
		implements CmsGetAttachmentRecordIF
{
	public CmsGetAttachmentRecord()
	{
		super(cidCmsGetAttachmentRecord, true, 0, intMessageVersion);

		setName("CmsGetAttachmentRecord");
		m_Argument.insert(ArgAttachmentSID, new IntProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		
		m_Result.insert(ResAttachment, new ATHAttachment());
	}

	public CmsGetAttachmentRecord(CiString ArgLibraryName_,int ArgWorkspaceSID_, 
				int ArgAttachmentSID_, 
				ListProperty ArgColumns_)
	{
		// The workspace SID goes to the base class and not into m_Argument, so this class has no
		// getter for it.
		super(cidCmsGetAttachmentRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

		setName("CmsGetAttachmentRecord");
		m_Argument.insert(ArgAttachmentSID, new IntProperty(ArgAttachmentSID_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		
		m_Result.insert(ResAttachment, new ATHAttachment());
	}

	//Methods for arguments

	public int getArgAttachmentSID()
	{
		return ((IntProperty)m_Argument.get(ArgAttachmentSID)).getData();
	}
	public ListProperty getArgColumns()
	{
		return (ListProperty)m_Argument.get(ArgColumns);
	}

	//Methods for results

	//Results with call by reference semantic, the old value is removed before inserting
	public ATHAttachment getResAttachment()
	{
		return (ATHAttachment)m_Result.get(ResAttachment);
	}
	public void setResAttachment(ATHAttachment ResAttachment_)
	{
		m_Result.remove(ResAttachment);
		m_Result.insert(ResAttachment, ResAttachment_);
	}
	//
	//Property keys
	//
	
	protected static final Long ArgAttachmentSID = Property.CLong[2];
	/**
	 * The argument keys use indices 2 and 3, and the result key keeps index 1000.
	 */
	protected static final Long ArgColumns = Property.CLong[3];

	protected static final Long ResAttachment = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
}
