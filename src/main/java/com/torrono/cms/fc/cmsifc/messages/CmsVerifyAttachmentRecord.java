package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Implementation of CmsVerifyAttachmentRecordIF interface. To verify
 * attachment record.
 * 
 * @class CmsVerifyAttachmentRecord
 */
public class CmsVerifyAttachmentRecord extends CmsMessage implements
		CmsVerifyAttachmentRecordIF
{
	/**
	 * Default constructor.
	 */
	public CmsVerifyAttachmentRecord()
	{
		// The code and version must stay identical to the three-argument constructor. Otherwise a
		// default-built instance and a filled one would be different messages.
		super(cidCmsVerifyAttachmentRecord, true, 0,
				CmsVerifyAttachmentRecord.intMessageVersion);

		this.setName("CmsVerifyAttachmentRecord");
		// An empty ATHAttachment and an empty list are inserted so the casts in the getters hold
		// before any real arguments are set.
		m_Argument.insert(CmsVerifyAttachmentRecord.ArgAttachmentRecord,
				new ATHAttachment());
		m_Result.insert(CmsVerifyAttachmentRecord.ResFieldErrorList,
				new ListProperty());

	}

	/**
	 * Constructor accepting 3 message arguments.
	 * 
	 * @param ArgLibraryName
	 *            Library name on which verification has to be performed
	 * @param ArgWorkspaceSID
	 *            Workspace sid in which verification has to be performed
	 * @param ArgAttachmentRecord
	 *            Attachment record to be checked for field errors.
	 */
	public CmsVerifyAttachmentRecord(final CiString ArgLibraryName,
			final int ArgWorkspaceSID,
			final ATHAttachment ArgAttachmentRecord)
	{

		// Unlike the library-only verify messages, this one wraps the workspace SID in an
		// IntProperty. Verification then covers that workspace as well as the library.
		super(cidCmsVerifyAttachmentRecord, ArgLibraryName,
				new IntProperty(ArgWorkspaceSID), true, 0,
				CmsVerifyAttachmentRecord.intMessageVersion);

		this.setName("CmsVerifyAttachmentRecord");
		m_Argument.insert(CmsVerifyAttachmentRecord.ArgAttachmentRecord,
				ArgAttachmentRecord);
		m_Result.insert(CmsVerifyAttachmentRecord.ResFieldErrorList,
				new ListProperty());
	}

	/**
	 * Accesses argument property AttachmentRecord.
	 * 
	 * @return ATHAttachment property value.
	 */
	public ATHAttachment getArgAttachmentRecord()
	{
		return (ATHAttachment) m_Argument
				.get(CmsVerifyAttachmentRecord.ArgAttachmentRecord);
	}

	/**
	 * Accesses result property FieldErrorList.
	 * 
	 * @return ListProperty ResFieldErrorList.
	 */
	public ListProperty getResFieldErrorList()
	{
		return (ListProperty) m_Result
				.get(CmsVerifyAttachmentRecord.ResFieldErrorList);
	}

	/**
	 * Sets result property ResFieldErrorList with list of field errors.
	 * 
	 * @param ResFieldErrorList_
	 */
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_)
	{
		// The old entry is removed before the new one is inserted, so the key holds the caller's
		// list afterward. In the opposite order, the new list would be removed.
		m_Result.remove(CmsVerifyAttachmentRecord.ResFieldErrorList);
		m_Result.insert(CmsVerifyAttachmentRecord.ResFieldErrorList,
				ResFieldErrorList_);
	}

	// ---------------------------------------------------------------------------
	// PROTECTED DATA
	// ---------------------------------------------------------------------------

	// Argument List
	/* @I */
	protected final static Long ArgAttachmentRecord = Property.CLong[0];

	// Result List
	protected final static Long ResFieldErrorList = Property.CLong[1000];

	/**
	 * Both constructors pass this value to the base, so changing it changes the version of every
	 * instance.
	 */
	protected final static int intMessageVersion = 1;
}
