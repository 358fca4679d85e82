/*
 * Builds a message that carries the arguments for inserting a child document version under a
 * parent, plus slots for the results sent back. Both constructors fill two maps inherited from
 * CmsMessage: m_Argument for inputs and m_Result for outputs, each keyed by the Long constants
 * declared at the end of the class. The default constructor gives every key an empty property. The
 * full constructor wraps primitive arguments in property objects and inserts object arguments as
 * given. Getters look up a key, cast the entry to the type the constructors stored there and, for
 * wrapped primitives, unwrap it with getData. Result setters replace result entries.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * This message is used to create a Document version entity - setting the exemplar document version fields
 * 	as well - and to add this new version to the Version clump in the specified
 * parent's Relationship object.
 */

public class CmsSupervisedInsertChildDocumentVersion extends CmsMessage
		implements
			CmsSupervisedInsertChildDocumentVersionIF {
	/**
	 * Gives all 19 argument keys and all 5 result keys an empty property of the same type that the
	 * matching getter casts to. Each getter therefore finds the type it expects, even before any
	 * value is set.
	 */
	public CmsSupervisedInsertChildDocumentVersion() {
		// Message code cidCmsSupervisedInsertChildDocumentVersion and intMessageVersion must match the full constructor's super call.
		// The two constructors differ here only in the library name and workspace SID passed by
		// the other one.
		super(cidCmsSupervisedInsertChildDocumentVersion,
				true, 0, CmsSupervisedInsertChildDocumentVersion.intMessageVersion);
		// Both constructors set the same name string, which matches the class name.
		setName("CmsSupervisedInsertChildDocumentVersion");

		// The first eleven argument keys, CLong[0] to CLong[10], are inserted here in key order.
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgParentSID,
				new IntProperty());
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgRelationshipTypeSID,
						new LongProperty());
		// The document record, the security policy and the version are stored as dictionary
		// objects themselves, not wrapped in a property, so their getters cast straight to that
		// type without calling getData.
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgDOCRecord,
				new DOCDocument());
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgOriginId,
				new StringProperty());
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgDocumentTypeSID,
				new LongProperty());
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgSecurityUsageState,
						new IntProperty());
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgSecurityPolicy,
						new ACLSecurityPolicy());
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgVersion,
				new DOCVersion());
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgFxCookie,
				new IntProperty());
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgStorageSID,
				new IntProperty());
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgInheritSecurity,
						new BooleanProperty());

		// The result entries start as empty properties and are never taken from constructor
		// arguments. They keep these initial objects until a result setter replaces them.
		m_Result.insert(
				CmsSupervisedInsertChildDocumentVersion.ResFieldErrorList,
				new ListProperty());
		m_Result.insert(
				CmsSupervisedInsertChildDocumentVersion.ResDocumentNumber,
				new IntProperty());
		m_Result
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ResVersionNumber,
						new IntProperty());
		m_Result.insert(
				CmsSupervisedInsertChildDocumentVersion.ResVersionSID,
				new IntProperty());
		m_Result
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ResSecurityPolicySID,
						new IntProperty());

		// This key is CLong[1005], which is in the same numeric range as the result keys. It goes
		// into m_Argument rather than m_Result, so it cannot collide with a result entry.
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgFileResidesLocally,
						new BooleanProperty());

		//	Cluster SID to use
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgClusterSID,
				new IntProperty());

		// The stream paths list starts empty here, while the full constructor stores the caller's
		// list under the same key.
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgStreamPathsAndNames,
				new ListProperty());

		//	Array of audit records
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgAuditRecords,
				new ListProperty());

		//	Array of notification records
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgNotificationRecords,
						new ListProperty());

		//	Creation time
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgCreatedTime,
				new TimeProperty());

		//	Last modified Time
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgModifiedTime,
				new TimeProperty());

		//	Owner sid
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgOwnerSID,
				new IntProperty());

	}

	/**
	 * Of the 21 parameters, the library name and the workspace SID go to the superclass, and the
	 * other 19 fill the argument keys. The int, long, boolean and String values are wrapped in new
	 * property objects. The DOCDocument, ACLSecurityPolicy, DOCVersion, ListProperty and
	 * TimeProperty arguments are passed to insert unwrapped.
	 */
	public CmsSupervisedInsertChildDocumentVersion(CiString ArgLibraryName_,
			final int ArgWorkspaceSID_, int ArgParentSID_, long ArgRelationshipTypeSID_,
			DOCDocument ArgDOCRecord_, String ArgOriginId_, long ArgDocumentTypeSID_,
			final int ArgSecurityUsageState_,
			ACLSecurityPolicy ArgSecurityPolicy_, DOCVersion ArgVersion_,
			final int ArgFxCookie_, final int ArgStorageSID_,
			final boolean ArgInheritSecurity_, final boolean ArgFileResidesLocally_,
			final int ArgClusterSID_, ListProperty ArgStreamPathsAndNames_,
			ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_,
			TimeProperty ArgCreatedTime_, TimeProperty ArgModifiedTime_,
			int ArgOwnerSID_) {

		// The superclass receives the workspace SID wrapped in an IntProperty. The message code,
		// the true flag, the 0 and the message version are the same values the default constructor
		// passes.
		super(cidCmsSupervisedInsertChildDocumentVersion,
				ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0,
				CmsSupervisedInsertChildDocumentVersion.intMessageVersion);
		setName("CmsSupervisedInsertChildDocumentVersion");

		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgParentSID,
				new IntProperty(ArgParentSID_));
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgRelationshipTypeSID,
						new LongProperty(ArgRelationshipTypeSID_));
		// The caller's document record is inserted as given, without wrapping, so getArgDOCRecord
		// casts it back to DOCDocument.
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgDOCRecord,
				ArgDOCRecord_);
		// The origin id is wrapped in a StringProperty, which getArgOriginId unwraps with getData.
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgOriginId,
				new StringProperty(ArgOriginId_));
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgDocumentTypeSID,
				new LongProperty(ArgDocumentTypeSID_));
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgSecurityUsageState,
						new IntProperty(ArgSecurityUsageState_));
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgSecurityPolicy,
				ArgSecurityPolicy_);
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgVersion,
				ArgVersion_);
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgFxCookie,
						new IntProperty(ArgFxCookie_));
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgStorageSID,
						new IntProperty(ArgStorageSID_));
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgInheritSecurity,
						new BooleanProperty(ArgInheritSecurity_));
		// The results are initialised exactly as in the default constructor; callers cannot preset
		// them through this constructor.
		m_Result.insert(
				CmsSupervisedInsertChildDocumentVersion.ResFieldErrorList,
				new ListProperty());
		m_Result.insert(
				CmsSupervisedInsertChildDocumentVersion.ResDocumentNumber,
				new IntProperty());
		m_Result
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ResVersionNumber,
						new IntProperty());
		m_Result.insert(
				CmsSupervisedInsertChildDocumentVersion.ResVersionSID,
				new IntProperty());
		m_Result
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ResSecurityPolicySID,
						new IntProperty());
		// The argument keys CLong[1005] to CLong[1012] are inserted after the results, in the same
		// order the default constructor uses.
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgFileResidesLocally,
						new BooleanProperty(ArgFileResidesLocally_));
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgClusterSID,
						new IntProperty(ArgClusterSID_));
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgStreamPathsAndNames,
				ArgStreamPathsAndNames_);
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgAuditRecords,
				ArgAuditRecords_);
		m_Argument
				.insert(
						CmsSupervisedInsertChildDocumentVersion.ArgNotificationRecords,
						ArgNotificationRecords_);
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgCreatedTime,
				ArgCreatedTime_);
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgModifiedTime,
				ArgModifiedTime_);
		m_Argument.insert(
				CmsSupervisedInsertChildDocumentVersion.ArgOwnerSID,
				new IntProperty(ArgOwnerSID_));
	}
	/**
	 * Each primitive getter casts the entry to the property type the constructors inserted under
	 * that key and unwraps it. If a constructor stores a different type under a key, the matching
	 * cast throws ClassCastException.
	 */
	public int getArgParentSID() {
		return ((IntProperty) m_Argument.get(CmsSupervisedInsertChildDocumentVersion.ArgParentSID)).getData();
	}

	public long getArgRelationshipTypeSID() {
		return ((LongProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgRelationshipTypeSID))
				.getData();
	}

	/**
	 * The object-valued getters return the stored entry cast to its dictionary or property type,
	 * with no getData step.
	 */
	public DOCDocument getArgDOCRecord() {
		return (DOCDocument) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgDOCRecord);
	}

	public String getArgOriginId() {
		return ((StringProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgOriginId))
				.getData();
	}

	public long getArgDocumentTypeSID() {
		return ((LongProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgDocumentTypeSID))
				.getData();
	}

	public int getArgSecurityUsageState() {
		return ((IntProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgSecurityUsageState))
				.getData();
	}

	public ACLSecurityPolicy getArgSecurityPolicy() {
		return (ACLSecurityPolicy) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgSecurityPolicy);
	}

	public DOCVersion getArgVersion() {
		return (DOCVersion) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgVersion);
	}

	public int getArgFxCookie() {
		return ((IntProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgFxCookie))
				.getData();
	}

	public int getArgStorageSID() {
		return ((IntProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgStorageSID))
				.getData();
	}

	public boolean getArgInheritSecurity() {
		return ((BooleanProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgInheritSecurity))
				.getData();
	}

	public ListProperty getResFieldErrorList() {
		return (ListProperty) m_Result
				.get(CmsSupervisedInsertChildDocumentVersion.ResFieldErrorList);
	}

	/**
	 * The error list is replaced by removing the entry and then inserting the new list, whereas
	 * the other result setters use put.
	 */
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_) {
		m_Result
				.remove(CmsSupervisedInsertChildDocumentVersion.ResFieldErrorList);
		m_Result.insert(
				CmsSupervisedInsertChildDocumentVersion.ResFieldErrorList,
				ResFieldErrorList_);
	}

	public int getResDocumentNumber() {
		return ((IntProperty) m_Result
				.get(CmsSupervisedInsertChildDocumentVersion.ResDocumentNumber))
				.getData();
	}

	/**
	 * The int is wrapped in a new IntProperty and stored with put, replacing the entry the
	 * constructor created under this result key.
	 */
	public void setResDocumentNumber(final int ResDocumentNumber_) {
		m_Result.put(
				CmsSupervisedInsertChildDocumentVersion.ResDocumentNumber,
				new IntProperty(ResDocumentNumber_));
	}

	public int getResVersionNumber() {
		return ((IntProperty) m_Result
				.get(CmsSupervisedInsertChildDocumentVersion.ResVersionNumber))
				.getData();
	}

	public void setResVersionNumber(final int ResVersionNumber_) {
		m_Result.put(
				CmsSupervisedInsertChildDocumentVersion.ResVersionNumber,
				new IntProperty(ResVersionNumber_));
	}

	public int getResVersionSID() {
		return ((IntProperty) m_Result
				.get(CmsSupervisedInsertChildDocumentVersion.ResVersionSID))
				.getData();
	}

	public void setResVersionSID(final int ResVersionSID_) {
		m_Result
				.put(CmsSupervisedInsertChildDocumentVersion.ResVersionSID,
						new IntProperty(ResVersionSID_));
	}

	public int getResSecurityPolicySID() {
		return ((IntProperty) m_Result
				.get(CmsSupervisedInsertChildDocumentVersion.ResSecurityPolicySID))
				.getData();
	}

	public void setResSecurityPolicySID(final int ResSecurityPolicySID_) {
		m_Result
				.put(
						CmsSupervisedInsertChildDocumentVersion.ResSecurityPolicySID,
						new IntProperty(ResSecurityPolicySID_));
	}

	/**
	 * The getters from here on read keys in the 1005 to 1012 range from m_Argument, not m_Result,
	 * matching where the constructors insert them.
	 */
	public boolean getArgFileResidesLocally() {
		return ((BooleanProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgFileResidesLocally))
				.getData();
	}

	public int getArgClusterSID() {
		return ((IntProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgClusterSID))
				.getData();
	}

	public ListProperty getArgStreamPathsAndNames() {
		return (ListProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgStreamPathsAndNames);
	}

	public ListProperty getArgAuditRecords() {
		return (ListProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgAuditRecords);
	}

	public ListProperty getArgNotificationRecords() {
		return (ListProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgNotificationRecords);
	}

	public TimeProperty getArgCreatedTime() {
		return (TimeProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgCreatedTime);
	}

	public TimeProperty getArgModifiedTime() {
		return (TimeProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgModifiedTime);
	}

	public int getArgOwnerSID() {
		return ((IntProperty) m_Argument
				.get(CmsSupervisedInsertChildDocumentVersion.ArgOwnerSID))
				.getData();
	}

	// Argument keys.
	protected static final Long ArgParentSID = Property.CLong[0];
	protected static final Long ArgRelationshipTypeSID = Property.CLong[1];
	protected static final Long ArgDOCRecord = Property.CLong[2];
	protected static final Long ArgOriginId = Property.CLong[3];
	protected static final Long ArgDocumentTypeSID = Property.CLong[4];
	protected static final Long ArgSecurityUsageState = Property.CLong[5];
	protected static final Long ArgSecurityPolicy = Property.CLong[6];
	protected static final Long ArgVersion = Property.CLong[7];
	protected static final Long ArgFxCookie = Property.CLong[8];
	protected static final Long ArgStorageSID = Property.CLong[9];
	/**
	 * The argument keys run from CLong[0] to CLong[10]. Arguments added later use indices from
	 * 1005 upward instead of continuing after 10.
	 */
	protected static final Long ArgInheritSecurity = Property.CLong[10];

	// Result keys.
	protected static final Long ResFieldErrorList = Property.CLong[1000];
	/**
	 * The result keys take CLong[1000] to CLong[1004], and each is used only with m_Result.
	 */
	protected static final Long ResDocumentNumber = Property.CLong[1001];
	protected static final Long ResVersionNumber = Property.CLong[1002];
	protected static final Long ResVersionSID = Property.CLong[1003];
	/**
	 * The last result index is 1004, so the later argument keys start at 1005. This keeps every
	 * index in the class distinct, even though arguments and results live in separate maps.
	 */
	protected static final Long ResSecurityPolicySID = Property.CLong[1004];
	//	Argument keys	
	protected static final Long ArgFileResidesLocally = Property.CLong[1005];
	//	Cluster SID to use
	protected static final Long ArgClusterSID = Property.CLong[1006];
	//	The stream paths and names of the file to be copied to the cluster
	protected static final Long ArgStreamPathsAndNames = Property.CLong[1007];
	//	Array of audit records
	protected static final Long ArgAuditRecords = Property.CLong[1008];
	//	Array of notification records
	protected static final Long ArgNotificationRecords = Property.CLong[1009];
	//	Creation time
	protected static final Long ArgCreatedTime = Property.CLong[1010];
	//	Last modified time
	protected static final Long ArgModifiedTime = Property.CLong[1011];
	//	Owner sid
	protected static final Long ArgOwnerSID = Property.CLong[1012];

	// Version number for this message
	protected static final int intMessageVersion = 1;
}
