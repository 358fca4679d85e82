/*
 * Builds a message that carries the arguments for creating a top-level DOCDocument, without any
 * parent, plus slots for the document number, the new security policy SID and field errors sent
 * back. Both constructors fill the argument and result maps inherited from CmsMessage under the
 * Long key constants at the end of the class. Getters cast the stored entry and unwrap primitives
 * with getData, and result setters replace entries.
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
import com.torrono.cms.fc.properties.TimeProperty;

/** This message is used to to create a DOCDocument entity and to set it to its
 * exemplar Version entity. */

public class CmsSupervisedInsertDocumentRecord extends CmsMessage implements
		CmsSupervisedInsertDocumentRecordIF {
	/**
	 * Gives all 10 argument keys and all 3 result keys an empty property of the type their getters
	 * cast to.
	 */
	public CmsSupervisedInsertDocumentRecord() {
		// Message code cidCmsSupervisedInsertDocumentRecord and intMessageVersion must match the full constructor. Unlike the
		// child-document messages, this one carries no parent SID or relationship type.
		super(cidCmsSupervisedInsertDocumentRecord, true, 0,
				CmsSupervisedInsertDocumentRecord.intMessageVersion);
		// Both constructors set this same name, which matches the class name.
		this.setName("CmsSupervisedInsertDocumentRecord");

		// The argument keys CLong[0] to CLong[4] are inserted first. In this class the document
		// record is key 0, whereas the child-version message uses index 2 for it, so key constants
		// are never interchangeable between message classes.
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgDOCRecord,
				new DOCDocument());
		m_Argument.insert(
				CmsSupervisedInsertDocumentRecord.ArgDocumentTypeSID,
				new LongProperty());
		m_Argument.insert(
				CmsSupervisedInsertDocumentRecord.ArgSecurityUsageState,
				new IntProperty());
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgSecurityPolicy,
				new ACLSecurityPolicy());
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgOriginId,
				new StringProperty());

		// The result entries take CLong[1000] to CLong[1002] in m_Result and start empty until the
		// setters replace them.
		m_Result.insert(CmsSupervisedInsertDocumentRecord.ResFieldErrorList,
				new ListProperty());
		m_Result.insert(CmsSupervisedInsertDocumentRecord.ResDocumentNumber,
				new IntProperty());
		m_Result.insert(CmsSupervisedInsertDocumentRecord.ResSecurityPolicySID,
				new IntProperty());

		//	Array of audit records
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgAuditRecords,
				new ListProperty());

		//	Array of notification records
		m_Argument.insert(
				CmsSupervisedInsertDocumentRecord.ArgNotificationRecords,
				new ListProperty());

		//	Creation time
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgCreatedTime,
				new TimeProperty());

		//	Last modified Time
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgModifiedTime,
				new TimeProperty());

		//	Owner sid
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgOwnerSID,
				new IntProperty());

	}

	/**
	 * Of the 12 parameters, the library name and the workspace SID go to the superclass, and the
	 * other 10 fill the argument keys. The long, int and String values are wrapped in property
	 * objects. The document record, the policy, both lists and both times are inserted as passed.
	 */
	public CmsSupervisedInsertDocumentRecord(final CiString ArgLibraryName_,
			final int ArgWorkspaceSID_, final DOCDocument ArgDOCRecord_,
			final long ArgDocumentTypeSID_, final int ArgSecurityUsageState_,
			final ACLSecurityPolicy ArgSecurityPolicy_,
			final String ArgOriginId_, final ListProperty ArgAuditRecords_,
			final ListProperty ArgNotificationRecords_,
			final TimeProperty ArgCreatedTime_,
			final TimeProperty ArgModifiedTime_, final int ArgOwnerSID_) {

		// The workspace SID is wrapped in an IntProperty for the superclass. The message code, the
		// true flag, the 0 and the version match the default constructor's super call.
		super(cidCmsSupervisedInsertDocumentRecord,
				ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0,
				CmsSupervisedInsertDocumentRecord.intMessageVersion);
		this.setName("CmsSupervisedInsertDocumentRecord");

		// The document record and the security policy are inserted unwrapped, which is why their
		// getters cast to DOCDocument and ACLSecurityPolicy directly.
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgDOCRecord,
				ArgDOCRecord_);
		m_Argument.insert(
				CmsSupervisedInsertDocumentRecord.ArgDocumentTypeSID,
				new LongProperty(ArgDocumentTypeSID_));
		m_Argument.insert(
				CmsSupervisedInsertDocumentRecord.ArgSecurityUsageState,
				new IntProperty(ArgSecurityUsageState_));
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgSecurityPolicy,
				ArgSecurityPolicy_);
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgOriginId,
				new StringProperty(ArgOriginId_));

		// Results are not constructor parameters, so they start with the same empty properties as
		// in the default constructor.
		m_Result.insert(CmsSupervisedInsertDocumentRecord.ResFieldErrorList,
				new ListProperty());
		m_Result.insert(CmsSupervisedInsertDocumentRecord.ResDocumentNumber,
				new IntProperty());
		m_Result.insert(CmsSupervisedInsertDocumentRecord.ResSecurityPolicySID,
				new IntProperty());

		//	Array of audit records
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgAuditRecords,
				ArgAuditRecords_);

		//	Array of notification records
		m_Argument.insert(
				CmsSupervisedInsertDocumentRecord.ArgNotificationRecords,
				ArgNotificationRecords_);

		//	Creation time
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgCreatedTime,
				ArgCreatedTime_);

		//	Last modified Time
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgModifiedTime,
				ArgModifiedTime_);

		//	Owner sid
		m_Argument.insert(CmsSupervisedInsertDocumentRecord.ArgOwnerSID,
				new IntProperty(ArgOwnerSID_));
	}

	/**
	 * Each override fetches the entry under this class's key and casts it to the type the
	 * constructors inserted there. A mismatched type throws ClassCastException.
	 */
	@Override
	public DOCDocument getArgDOCRecord() {
		return (DOCDocument) m_Argument
				.get(CmsSupervisedInsertDocumentRecord.ArgDOCRecord);
	}

	@Override
	public long getArgDocumentTypeSID() {
		return ((LongProperty) m_Argument
				.get(CmsSupervisedInsertDocumentRecord.ArgDocumentTypeSID))
				.getData();
	}

	@Override
	public int getArgSecurityUsageState() {
		return ((IntProperty) m_Argument
				.get(CmsSupervisedInsertDocumentRecord.ArgSecurityUsageState))
				.getData();
	}

	@Override
	public ACLSecurityPolicy getArgSecurityPolicy() {
		return (ACLSecurityPolicy) m_Argument
				.get(CmsSupervisedInsertDocumentRecord.ArgSecurityPolicy);
	}

	/**
	 * The origin id is stored wrapped in a StringProperty and is unwrapped here with getData.
	 */
	@Override
	public String getArgOriginId() {
		return ((StringProperty) m_Argument
				.get(CmsSupervisedInsertDocumentRecord.ArgOriginId)).getData();
	}

	@Override
	public ListProperty getResFieldErrorList() {
		return (ListProperty) m_Result
				.get(CmsSupervisedInsertDocumentRecord.ResFieldErrorList);
	}

	/**
	 * The error list is replaced by removing the entry and then inserting the new one, whereas the
	 * other two result setters use put.
	 */
	@Override
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_) {
		m_Result.remove(CmsSupervisedInsertDocumentRecord.ResFieldErrorList);
		m_Result.insert(CmsSupervisedInsertDocumentRecord.ResFieldErrorList,
				ResFieldErrorList_);
	}

	@Override
	public int getResDocumentNumber() {
		return ((IntProperty) m_Result
				.get(CmsSupervisedInsertDocumentRecord.ResDocumentNumber))
				.getData();
	}

	/**
	 * The int is wrapped in a new IntProperty and stored with put over the entry the constructor
	 * created.
	 */
	@Override
	public void setResDocumentNumber(final int ResDocumentNumber_) {
		m_Result.put(CmsSupervisedInsertDocumentRecord.ResDocumentNumber,
				new IntProperty(ResDocumentNumber_));
	}

	@Override
	public int getResSecurityPolicySID() {
		return ((IntProperty) m_Result
				.get(CmsSupervisedInsertDocumentRecord.ResSecurityPolicySID))
				.getData();
	}

	@Override
	public void setResSecurityPolicySID(final int ResSecurityPolicySID_) {
		m_Result.put(CmsSupervisedInsertDocumentRecord.ResSecurityPolicySID,
				new IntProperty(ResSecurityPolicySID_));
	}

	/**
	 * The audit records key is CLong[1003], the first index after the result keys, and it is read
	 * from m_Argument.
	 */
	@Override
	public ListProperty getArgAuditRecords() {
		return (ListProperty) m_Argument
				.get(CmsSupervisedInsertDocumentRecord.ArgAuditRecords);
	}

	@Override
	public ListProperty getArgNotificationRecords() {
		return (ListProperty) m_Argument
				.get(CmsSupervisedInsertDocumentRecord.ArgNotificationRecords);
	}

	@Override
	public TimeProperty getArgCreatedTime() {
		return (TimeProperty) m_Argument
				.get(CmsSupervisedInsertDocumentRecord.ArgCreatedTime);
	}

	@Override
	public TimeProperty getArgModifiedTime() {
		return (TimeProperty) m_Argument
				.get(CmsSupervisedInsertDocumentRecord.ArgModifiedTime);
	}

	@Override
	public int getArgOwnerSID() {
		return ((IntProperty) m_Argument
				.get(CmsSupervisedInsertDocumentRecord.ArgOwnerSID)).getData();
	}

	//	Argument keys
	protected static final Long ArgDOCRecord = Property.CLong[0];
	/**
	 * The argument keys CLong[0] to CLong[4] cover the five fields stored first by both
	 * constructors.
	 */
	protected static final Long ArgDocumentTypeSID = Property.CLong[1];
	protected static final Long ArgSecurityUsageState = Property.CLong[2];
	protected static final Long ArgSecurityPolicy = Property.CLong[3];
	protected static final Long ArgOriginId = Property.CLong[4];

	//	Result keys
	protected static final Long ResFieldErrorList = Property.CLong[1000];
	protected static final Long ResDocumentNumber = Property.CLong[1001];
	/**
	 * Result keys end at 1002, so the argument keys added later start at 1003 and run to 1007,
	 * keeping every index in the class distinct.
	 */
	protected static final Long ResSecurityPolicySID = Property.CLong[1002];

	//	Argument keys
	//	Array of audit records
	protected static final Long ArgAuditRecords = Property.CLong[1003];

	//	Array of notification records
	protected static final Long ArgNotificationRecords = Property.CLong[1004];

	//	Creation time
	protected static final Long ArgCreatedTime = Property.CLong[1005];

	//	Last modified time
	protected static final Long ArgModifiedTime = Property.CLong[1006];

	//	Owner sid
	protected static final Long ArgOwnerSID = Property.CLong[1007];

	//	Version number for this message
	protected static final int intMessageVersion = 1;
}
