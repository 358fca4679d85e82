/*
 * Holds the arguments and results of the link-and-update-relationship-child operation as typed
 * entries in the inherited m_Argument and m_Result containers, under Long keys from
 * Property.CLong. Arguments cover a long relationship type SID, parent and child record SIDs,
 * child and security-policy deltas as maps, a security usage state, and audit and notification
 * lists. Results are a security-policy SID and a field-error list. The argument constructor wraps
 * scalars, passes maps and lists as given, and hands the workspace SID to the base class instead
 * of an argument slot.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsLinkAndUpdateRelationshipChild extends CmsMessage implements CmsLinkAndUpdateRelationshipChildIF {

    // Operation: LINK TO A NEW RELATIONSHIP AND APPLY THE CORRESPONDING CHILD DELTA
	/**
	 * Type of relationship used to link parent and child
	 * records.
	 */
	protected final static Long ArgRelationshipTypeSID = Property.CLong[0];

	/**
	 * SID of the parent record
	 */
	protected final static Long ArgParentRecordSID = Property.CLong[1];

	/**
	 * SID of the child record
	 */
	protected final static Long ArgChildRecordSID = Property.CLong[2];

	/**
	 * Field delta which will be applied to the relationship
	 * child.
	 */
	protected final static Long ArgChildDelta = Property.CLong[3];

	/**
	 * Usage state of the child security policy
	 */
	protected final static Long ArgSecurityUsageState = Property.CLong[4];
	/**
	 * Security policy delta used to update the
	 * security policy of the object.
	 */
	protected final static Long ArgSecurityPolicyDelta = Property.CLong[5];
	/**
	 * SID of the security policy that should be associated
	 * with the record.
	 */
	protected final static Long ResSecurityPolicySID = Property.CLong[1000];
	/**
	 * List of field errors reported in case of failure.
	 */
	protected final static Long ResFieldErrorList = Property.CLong[1001];

	// audit records.
	protected final static Long ArgAuditRecords = Property.CLong[1002];
	// Notification records.
	protected final static Long ArgNotificationRecords = Property.CLong[1003];

	/**
	 * Both constructors pass version 2 with operation code cidCmsLinkAndUpdateRelationshipChild.
	 */
	protected final static int intMessageVersion = 2;

	public CmsLinkAndUpdateRelationshipChild() {
		// The no-argument form gives the base class neither a library name nor a workspace; the
		// argument constructor supplies both.
		super(cidCmsLinkAndUpdateRelationshipChild, true,
				0, CmsLinkAndUpdateRelationshipChild.intMessageVersion);
		this.setName("CmsLinkAndUpdateRelationshipChild");
		// The relationship type is the only argument held in a LongProperty; the record SIDs and
		// usage state use IntProperty, and the getters cast to match.
		m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
		m_Argument.insert(ArgParentRecordSID, new IntProperty());
		m_Argument.insert(ArgChildRecordSID, new IntProperty());
		m_Argument.insert(ArgChildDelta, new MapProperty());
		m_Argument.insert(ArgSecurityUsageState, new IntProperty());
		m_Argument.insert(ArgSecurityPolicyDelta, new MapProperty());
		m_Result.insert(ResSecurityPolicySID, new IntProperty());
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Argument.insert(ArgAuditRecords, new ListProperty());
		m_Argument.insert(ArgNotificationRecords, new ListProperty());
	}

	/**
	 * Constructor
	 */
	public CmsLinkAndUpdateRelationshipChild(CiString ArgLibraryName_, int ArgWorkspaceSID_,
			long ArgRelationshipTypeSID_, int ArgParentRecordSID_, int ArgChildRecordSID_, MapProperty ArgChildDelta_,
			int ArgSecurityUsageState_, MapProperty ArgSecurityPolicyDelta_, ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_) {
		// The workspace SID is wrapped in an IntProperty for the base constructor, where the other
		// messages shown pass null, so no getter here returns it.
		super(cidCmsLinkAndUpdateRelationshipChild, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true,
				0, CmsLinkAndUpdateRelationshipChild.intMessageVersion);
		this.setName("CmsLinkAndUpdateRelationshipChild");
		// For example, an ArgRelationshipTypeSID_ of 5L is stored as new LongProperty(5L) and
		// unwrapped as a long by getArgRelationshipTypeSID.
		m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(ArgRelationshipTypeSID_));
		m_Argument.insert(ArgParentRecordSID, new IntProperty(ArgParentRecordSID_));
		m_Argument.insert(ArgChildRecordSID, new IntProperty(ArgChildRecordSID_));
		// Both map deltas and both record lists go to insert as the caller passed them, not
		// wrapped in new properties.
		m_Argument.insert(ArgChildDelta, ArgChildDelta_);
		m_Argument.insert(ArgSecurityUsageState, new IntProperty(ArgSecurityUsageState_));
		m_Argument.insert(ArgSecurityPolicyDelta, ArgSecurityPolicyDelta_);
		m_Result.insert(ResSecurityPolicySID, new IntProperty());
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
		m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
	}

	/*
	 * Arguments
	 */
	public long getArgRelationshipTypeSID() {
		// Casts to LongProperty because the type SID is stored as a long; an IntProperty cast here
		// would throw ClassCastException.
		LongProperty Property_ = (LongProperty) m_Argument.get(ArgRelationshipTypeSID);
		return Property_.getData();
	}

	public int getArgParentRecordSID() {
		IntProperty Property_ = (IntProperty) m_Argument.get(ArgParentRecordSID);
		return Property_.getData();
	}

	public int getArgChildRecordSID() {
		IntProperty Property_ = (IntProperty) m_Argument.get(ArgChildRecordSID);
		return Property_.getData();
	}

	public MapProperty getArgChildDelta() {
		// Returns the map property itself, so callers read the child delta through MapProperty.
		return (MapProperty) m_Argument.get(ArgChildDelta);
	}

	public int getArgSecurityUsageState() {
		IntProperty Property_ = (IntProperty) m_Argument.get(ArgSecurityUsageState);
		return Property_.getData();
	}

	public MapProperty getArgSecurityPolicyDelta() {
		return (MapProperty) m_Argument.get(ArgSecurityPolicyDelta);
	}

	/*
	 * getResSecurityPolicySID; setResSecurityPolicySID;
	 */
	public int getResSecurityPolicySID() {
		IntProperty Property_ = (IntProperty) m_Result.get(ResSecurityPolicySID);
		return Property_.getData();
	}

	public void setResSecurityPolicySID(int ResSecurityPolicySID_) {
		// Replaces the entry with a new IntProperty via put, unlike setResFieldErrorList, which
		// removes and then inserts.
		m_Result.put(ResSecurityPolicySID, new IntProperty(ResSecurityPolicySID_));
	}

	/*
	 * getResFieldErrorList; setResFieldErrorList;
	 */
	public ListProperty getResFieldErrorList() {
		return (ListProperty) m_Result.get(ResFieldErrorList);
	}

	public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
		m_Result.remove(ResFieldErrorList);
		m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
	}

	public ListProperty getArgAuditRecords() {
		// Audit records use index 1002, beside the result keys, but are read from m_Argument,
		// where both constructors insert them.
		return (ListProperty) m_Argument.get(ArgAuditRecords);
	}

	public ListProperty getArgNotificationRecords() {
		return (ListProperty) m_Argument.get(ArgNotificationRecords);
	}

} // end CmsLinkAndUpdateRelationshipChild
