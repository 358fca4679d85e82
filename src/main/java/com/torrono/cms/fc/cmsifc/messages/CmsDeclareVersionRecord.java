/*
 * Carries the arguments and the boolean result for declaring a version record, stored as typed
 * properties in m_Argument and m_Result under Long keys from Property.CLong. Both constructors
 * pass cidCmsDeclareVersionRecord and intMessageVersion to the superclass, set the name, then
 * insert all six arguments and an empty ResExecutedAction result. Each getter casts its slot back
 * to the type inserted there.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsDeclareVersionRecord extends CmsMessage implements CmsDeclareVersionRecordIF
{

	/**
	 * Default-constructed properties give every key its expected type before any values exist.
	 */
	public CmsDeclareVersionRecord()
	{
		super(cidCmsDeclareVersionRecord, true, 0, intMessageVersion);

		setName("CmsDeclareVersionRecord");
		m_Argument.insert(ArgVersionSID, new IntProperty());
		m_Argument.insert(ArgRetentionRuleSID, new IntProperty());
		m_Argument.insert(ArgDeclare, new BooleanProperty());
		m_Argument.insert(ArgDocumentContainmentRelationshipSIDs, new ListProperty());
		m_Argument.insert(ArgAuditRecords, new ListProperty());
		m_Argument.insert(ArgNotificationRecords, new ListProperty());

		m_Result.insert(ResExecutedAction, new BooleanProperty());

	}

	public CmsDeclareVersionRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgVersionSID_,
			IntProperty ArgRetentionRuleSID_, boolean ArgDeclare_,
			com.torrono.cms.fc.properties.ListProperty ArgDocumentContainmentRelationshipSIDs_,
			com.torrono.cms.fc.properties.ListProperty ArgAuditRecords_,
			com.torrono.cms.fc.properties.ListProperty ArgNotificationRecords_)
	{
		// The workspace SID goes to the superclass as an IntProperty along with the library name,
		// instead of taking an argument slot here.
		super(cidCmsDeclareVersionRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

		setName("CmsDeclareVersionRecord");
		m_Argument.insert(ArgVersionSID, new IntProperty(ArgVersionSID_));
		// Property-typed arguments are inserted as given, while the version SID and the declare
		// flag are first wrapped in new properties.
		m_Argument.insert(ArgRetentionRuleSID, ArgRetentionRuleSID_);
		m_Argument.insert(ArgDeclare, new BooleanProperty(ArgDeclare_));
		m_Argument.insert(ArgDocumentContainmentRelationshipSIDs, ArgDocumentContainmentRelationshipSIDs_);
		m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
		m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);

		m_Result.insert(ResExecutedAction, new BooleanProperty());
	}

	public int getArgVersionSID()
	{
		return ((IntProperty) m_Argument.get(ArgVersionSID)).getData();
	}

	/**
	 * Returns the IntProperty rather than its int value.
	 */
	public com.torrono.cms.fc.properties.IntProperty getArgRetentionRuleSID()
	{
		return (IntProperty) m_Argument.get(ArgRetentionRuleSID);
	}

	public boolean getArgDeclare()
	{
		return ((BooleanProperty) m_Argument.get(ArgDeclare)).getData();
	}

	public com.torrono.cms.fc.properties.ListProperty getArgDocumentContainmentRelationshipSIDs()
	{
		return (ListProperty) m_Argument.get(ArgDocumentContainmentRelationshipSIDs);
	}

	public com.torrono.cms.fc.properties.ListProperty getArgAuditRecords()
	{
		return (ListProperty) m_Argument.get(ArgAuditRecords);
	}

	public com.torrono.cms.fc.properties.ListProperty getArgNotificationRecords()
	{
		return (ListProperty) m_Argument.get(ArgNotificationRecords);
	}

	public boolean getResExecutedAction()
	{
		return ((BooleanProperty) m_Result.get(ResExecutedAction)).getData();
	}

	/**
	 * Replaces the result slot with a fresh BooleanProperty through put.
	 */
	public void setResExecutedAction(boolean ResExecutedAction_)
	{
		m_Result.put(ResExecutedAction, new BooleanProperty(ResExecutedAction_));
	}

	/**
	 * These keys are numbered separately from the document-record message. For example,
	 * ArgAuditRecords is entry 4 here but entry 6 there, so the two messages' slots do not line
	 * up.
	 */
	protected static final Long ArgVersionSID = Property.CLong[0];
	protected static final Long ArgRetentionRuleSID = Property.CLong[1];
	protected static final Long ArgDeclare = Property.CLong[2];
	protected static final Long ArgDocumentContainmentRelationshipSIDs = Property.CLong[3];
	protected static final Long ArgAuditRecords = Property.CLong[4];
	protected static final Long ArgNotificationRecords = Property.CLong[5];

	/**
	 * Entry 1000 keeps the result key apart from the argument indices 0 to 5.
	 */
	protected static final Long ResExecutedAction = Property.CLong[1000];

	protected static final int intMessageVersion = 1;

}
