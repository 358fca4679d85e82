package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Implementation of CmsVerifyDocumentRecordIF interface. To verify
 * document record.
 * 
 * @class CmsVerifyDocumentRecord
 */
public class CmsVerifyDocumentRecord extends CmsMessage implements
		CmsVerifyDocumentRecordIF
{
	/**
	 * Default constructor.
	 */
	public CmsVerifyDocumentRecord()
	{
		// The code and version must match the six-argument constructor so that both ways produce
		// the same message kind.
		super(cidCmsVerifyDocumentRecord, true, 0,
				CmsVerifyDocumentRecord.intMessageVersion);

		this.setName("CmsVerifyDocumentRecord");
		// Argument keys are 0 for the DOC record, 1 for the type SID, 2 for the usage state and 3
		// for the policy. This order differs from the content record message, where the SID is key
		// 0 and the record is key 1.
		m_Argument.insert(CmsVerifyDocumentRecord.ArgDOCRecord, new DOCDocument());
		m_Argument.insert(CmsVerifyDocumentRecord.ArgDocumentTypeSID,
				new LongProperty());
		m_Argument.insert(CmsVerifyDocumentRecord.ArgSecurityUsageState,
				new IntProperty());
		m_Argument.insert(CmsVerifyDocumentRecord.ArgSecurityPolicy,
				new ACLSecurityPolicy());
		m_Result.insert(CmsVerifyDocumentRecord.ResFieldErrorList,
				new ListProperty());

	}

	/**
	 * Constructor accepting 6 message arguments.
	 * 
	 * @param ArgLibraryName Library name on which verification has to be performed
	 * @param ArgWorkspaceSID Workspace sid in which verification has to be performed
	 * @param ArgDOCRecord to check FieldErrors.
	 * @param ArgDocumentTypeSID
	 * @param ArgSecurityUsageState
	 * @param ArgSecurityPolicy
	 */
	public CmsVerifyDocumentRecord(final CiString ArgLibraryName,
			final int ArgWorkspaceSID, final DOCDocument ArgDOCRecord,
			final long ArgDocumentTypeSID, final int ArgSecurityUsageState,
			final ACLSecurityPolicy ArgSecurityPolicy)
	{

		// The workspace SID is wrapped in an IntProperty for the base, so verification covers the
		// workspace as well as the library.
		super(cidCmsVerifyDocumentRecord, ArgLibraryName,
				new IntProperty(ArgWorkspaceSID), true, 0,
				CmsVerifyDocumentRecord.intMessageVersion);

		this.setName("CmsVerifyDocumentRecord");
		m_Argument.insert(CmsVerifyDocumentRecord.ArgDOCRecord, ArgDOCRecord);
		// The type SID goes in as a LongProperty and the usage state as an IntProperty. The
		// getters cast to exactly these types, so a different wrapper would fail there.
		m_Argument.insert(CmsVerifyDocumentRecord.ArgDocumentTypeSID,
				new LongProperty(ArgDocumentTypeSID));
		m_Argument.insert(CmsVerifyDocumentRecord.ArgSecurityUsageState,
				new IntProperty(ArgSecurityUsageState));
		m_Argument.insert(CmsVerifyDocumentRecord.ArgSecurityPolicy,
				ArgSecurityPolicy);
		m_Result.insert(CmsVerifyDocumentRecord.ResFieldErrorList,
				new ListProperty());
	}

	/**
	 * Accesses argument property DOCRecord.
	 * 
	 * @return DOCDocument property value
	 */
	public DOCDocument getArgDOCRecord()
	{
		return (DOCDocument) m_Argument.get(CmsVerifyDocumentRecord.ArgDOCRecord);
	}

	/**
	 * Accesses argument property DocumentTypeSID.
	 * 
	 * @return DocumentTypeSID property value
	 */
	public long getArgDocumentTypeSID()
	{
		// This cast relies on a LongProperty under this key, as both constructors insert one. The
		// plain long is returned.
		return ((LongProperty) m_Argument
				.get(CmsVerifyDocumentRecord.ArgDocumentTypeSID)).getData();
	}

	/**
	 * Accesses argument property SecurityUsageState.
	 * 
	 * @return SecurityUsageState property.
	 */
	public int getArgSecurityUsageState()
	{
		// This cast relies on an IntProperty under this key. A copy of the int is returned, not
		// the property.
		return ((IntProperty) m_Argument
				.get(CmsVerifyDocumentRecord.ArgSecurityUsageState)).getData();
	}

	/**
	 * Accesses argument property SecurityPolicy.
	 * 
	 * @return ACLSecurityPolicy property value
	 */
	public ACLSecurityPolicy getArgSecurityPolicy()
	{
		return (ACLSecurityPolicy) m_Argument
				.get(CmsVerifyDocumentRecord.ArgSecurityPolicy);
	}

	/**
	 * Accesses result property FieldErrorList.
	 * 
	 * @return ListProperty ResFieldErrorList.
	 */
	public ListProperty getResFieldErrorList()
	{
		return (ListProperty) m_Result
				.get(CmsVerifyDocumentRecord.ResFieldErrorList);
	}

	/**
	 * Sets result property ResFieldErrorList with list of field errors.
	 * 
	 * @param ResFieldErrorList_
	 */
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_)
	{
		// Remove comes first so the caller's list ends up under the key. Reversing the calls would
		// lose it.
		m_Result.remove(CmsVerifyDocumentRecord.ResFieldErrorList);
		m_Result.insert(CmsVerifyDocumentRecord.ResFieldErrorList,
				ResFieldErrorList_);
	}

	// ---------------------------------------------------------------------------
	// PROTECTED DATA
	// ---------------------------------------------------------------------------

	// Argument List
	/* @I */
	protected final static Long ArgDOCRecord = Property.CLong[0];
	/* @I */
	protected final static Long ArgDocumentTypeSID = Property.CLong[1];
	/* @I */
	protected final static Long ArgSecurityUsageState = Property.CLong[2];
	/* @I */
	protected final static Long ArgSecurityPolicy = Property.CLong[3];

	// Result List
	protected final static Long ResFieldErrorList = Property.CLong[1000];

	/**
	 * Both constructors pass this version to the base, so changing it affects every instance.
	 */
	protected final static int intMessageVersion = 1;

}
