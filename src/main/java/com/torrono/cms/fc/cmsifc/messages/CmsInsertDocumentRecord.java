/*
 * Builds the message for inserting a document record: a CmsMessage whose argument map holds the
 * document, its type SID, security usage state and policy, origin id, and audit and notification
 * lists, and whose result map holds a field-error list, the document number and
 * ResSecurityPolicySID. Every value sits under a Long key from Property.CLong. Each accessor
 * fetches by that key and casts to the type the constructors inserted, so a key and its property
 * type must stay paired across constructors and accessors. The results start as empty properties
 * and are replaced through the setters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsInsertDocumentRecord extends CmsMessage
			implements CmsInsertDocumentRecordIF
{
	// message and message version numbers
	// used by CmsInsertDocumentRecord
	protected static final int intMessageVersion = 2;

	// Constructors
	public CmsInsertDocumentRecord()
	{
		// Passes no library name or workspace to the base class and puts an empty property under
		// every key, so each getter finds an object of the type it casts to.
		super(cidCmsInsertDocumentRecord, true, 0, intMessageVersion);
		setName("CmsInsertDocumentRecord");

		// set Arguments
		m_Argument.insert(ArgDOCRecord, new DOCDocument());
		m_Argument.insert(ArgDocumentTypeSID, new LongProperty());
		m_Argument.insert(ArgSecurityUsageState, new IntProperty());
		m_Argument.insert(ArgSecurityPolicy, new ACLSecurityPolicy());
		m_Argument.insert(ArgOriginId, new StringProperty());

		// set Results
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Result.insert(ResDocumentNumber, new IntProperty());
		m_Result.insert(ResSecurityPolicySID, new IntProperty());
		
		// Audit and notification lists are arguments even though their keys, 1003 and 1004, sit in
		// the result range; no other key in this class uses those numbers.
		m_Argument.insert(ArgAuditRecords, new ListProperty());
		m_Argument.insert(ArgNotificationRecords, new ListProperty());		
	}

	/**
	 * Primitive and String values are wrapped in new properties, while the document, the policy
	 * and the two record lists are inserted as given.
	 */
	public CmsInsertDocumentRecord(
		CiString ArgLibraryName_,
		int ArgWorkspaceSID_,
		DOCDocument ArgDOCRecord_,
		long ArgDocumentTypeSID_,
		int ArgSecurityUsageState_,
		ACLSecurityPolicy ArgSecurityPolicy_,
		String ArgOriginId_,
		ListProperty ArgAuditRecords_,
		ListProperty ArgNotificationRecords_)
	{
		super(
			cidCmsInsertDocumentRecord,
			ArgLibraryName_,
			new IntProperty(ArgWorkspaceSID_),
			true,
			0,
			intMessageVersion);
		setName("CmsInsertDocumentRecord");

		// set Arguments
		m_Argument.insert(ArgDOCRecord, ArgDOCRecord_);
		m_Argument.insert(
			ArgDocumentTypeSID,
			new LongProperty(ArgDocumentTypeSID_));
		m_Argument.insert(
			ArgSecurityUsageState,
			new IntProperty(ArgSecurityUsageState_));
		m_Argument.insert(ArgSecurityPolicy, ArgSecurityPolicy_);
		m_Argument.insert(
			ArgOriginId,
			new StringProperty(ArgOriginId_));

		// set Results
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Result.insert(ResDocumentNumber, new IntProperty());
		m_Result.insert(ResSecurityPolicySID, new IntProperty());
		
		m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
		m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);		
	}

	// Accessors
	public DOCDocument getArgDOCRecord()
	{
		return (DOCDocument) m_Argument.get(ArgDOCRecord);
	}

	public long getArgDocumentTypeSID()
	{
		// Unwraps the LongProperty to a primitive; any other property type stored under this key
		// would raise ClassCastException here.
		return ((LongProperty) (m_Argument.get(ArgDocumentTypeSID))).getData();
	}

	public int getArgSecurityUsageState()
	{
		return ((IntProperty) m_Argument.get(ArgSecurityUsageState))
			.getData();
	}

	public ACLSecurityPolicy getArgSecurityPolicy()
	{
		return (ACLSecurityPolicy) m_Argument.get(ArgSecurityPolicy);
	}

	public String getArgOriginId()
	{
		return ((StringProperty) (m_Argument.get(ArgOriginId))).getData();
	}

	public ListProperty getResFieldErrorList()
	{
		return (ListProperty) m_Result.get(ResFieldErrorList);
	}

	public void setResFieldErrorList(ListProperty ResFieldErrorList_)
	{
		// The list is swapped by removing the old entry and then inserting the given one, whereas
		// the integer results are replaced with put and a fresh IntProperty.
		m_Result.remove(ResFieldErrorList);
		m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
	}

	public int getResDocumentNumber()
	{
		return ((IntProperty) m_Result.get(ResDocumentNumber))
			.getData();
	}

	public void setResDocumentNumber(int ResDocumentNumber_)
	{
		m_Result.put(ResDocumentNumber, new IntProperty(ResDocumentNumber_));
	}

	public int getResSecurityPolicySID()
	{
		return ((IntProperty) m_Result.get(ResSecurityPolicySID))
			.getData();
	}

	public void setResSecurityPolicySID(int ResSecurityPolicySID_)
	{
		m_Result.put(ResSecurityPolicySID,
			new IntProperty(ResSecurityPolicySID_));
	}
	
	public ListProperty getArgAuditRecords()
	{
		return (ListProperty)m_Argument.get(ArgAuditRecords);
	}
	
	public ListProperty getArgNotificationRecords()
	{
		return (ListProperty)m_Argument.get(ArgNotificationRecords);
	}
	
	//Arguments
	protected static final Long ArgDOCRecord = Property.CLong[0];
	/**
	 * Argument keys come from the start of Property.CLong. These static finals are set when the
	 * class initializes, before any constructor uses them, even though they are declared last.
	 */
	protected static final Long ArgDocumentTypeSID = Property.CLong[1];
	protected static final Long ArgSecurityUsageState = Property.CLong[2];
	protected static final Long ArgSecurityPolicy = Property.CLong[3];	
	protected static final Long ArgOriginId = Property.CLong[4];	
	// Results
	protected static final Long ResFieldErrorList = Property.CLong[1000];
	/**
	 * Result keys run from CLong[1000] upward.
	 */
	protected static final Long ResDocumentNumber = Property.CLong[1001];
	protected static final Long ResSecurityPolicySID = Property.CLong[1002];
	protected static final Long ArgAuditRecords = Property.CLong[1003];
	protected static final Long ArgNotificationRecords = Property.CLong[1004];
}
