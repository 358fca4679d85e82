/*
 * Builds the message for declaring a document record: its arguments are stored in m_Argument and
 * its one result in m_Result, each slot keyed by a Long taken from Property.CLong. Both
 * constructors call the superclass with cidCmsDeclareDocumentRecord and intMessageVersion, set the
 * name, then insert all eight argument slots and the ResExecutedAction result slot, so every
 * getter finds its key present. Getters read a slot back by casting it to the property type
 * inserted under that key, and setResExecutedAction replaces the result slot.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsDeclareDocumentRecord extends CmsMessage implements CmsDeclareDocumentRecordIF
{

	/**
	 * Fills each slot with a default-constructed property of the type its getter casts to, so the
	 * message has all its slots before any values exist.
	 */
	public CmsDeclareDocumentRecord()
	{
		super(cidCmsDeclareDocumentRecord, true, 0, intMessageVersion);

		setName("CmsDeclareDocumentRecord");
		m_Argument.insert(ArgDocumentSID, new IntProperty());
		m_Argument.insert(ArgRetentionRuleSID, new IntProperty());
		m_Argument.insert(ArgDeclare, new BooleanProperty());
		m_Argument.insert(ArgCheckAccess, new BooleanProperty());
		m_Argument.insert(ArgDocumentContainmentRelationshipSIDs, new ListProperty());
		m_Argument.insert(ArgContentContainmentRelationshipSIDs, new ListProperty());
		m_Argument.insert(ArgAuditRecords, new ListProperty());
		m_Argument.insert(ArgNotificationRecords, new ListProperty());

		m_Result.insert(ResExecutedAction, new BooleanProperty());

	}

	public CmsDeclareDocumentRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgDocumentSID_,
			IntProperty ArgRetentionRuleSID_, boolean ArgDeclare_, boolean ArgCheckAccess_,
			com.torrono.cms.fc.properties.ListProperty ArgDocumentContainmentRelationshipSIDs_,
			com.torrono.cms.fc.properties.ListProperty ArgContentContainmentRelationshipSIDs_,
			com.torrono.cms.fc.properties.ListProperty ArgAuditRecords_,
			com.torrono.cms.fc.properties.ListProperty ArgNotificationRecords_)
	{
		// The workspace SID is wrapped in an IntProperty and passed to the superclass with the
		// library name, instead of taking one of this class's argument slots.
		super(cidCmsDeclareDocumentRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

		setName("CmsDeclareDocumentRecord");
		m_Argument.insert(ArgDocumentSID, new IntProperty(ArgDocumentSID_));
		// The retention rule SID and the four lists are inserted as the caller's property objects,
		// while the int and boolean arguments are first wrapped in new properties.
		m_Argument.insert(ArgRetentionRuleSID, ArgRetentionRuleSID_);
		m_Argument.insert(ArgDeclare, new BooleanProperty(ArgDeclare_));
		m_Argument.insert(ArgCheckAccess, new BooleanProperty(ArgCheckAccess_));
		m_Argument.insert(ArgDocumentContainmentRelationshipSIDs, ArgDocumentContainmentRelationshipSIDs_);
		m_Argument.insert(ArgContentContainmentRelationshipSIDs, ArgContentContainmentRelationshipSIDs_);
		m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
		m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);

		m_Result.insert(ResExecutedAction, new BooleanProperty());
	}

	public int getArgDocumentSID()
	{
		return ((IntProperty) m_Argument.get(ArgDocumentSID)).getData();
	}

	/**
	 * Returns the property object itself rather than an unwrapped int, unlike getArgDocumentSID.
	 */
	public com.torrono.cms.fc.properties.IntProperty getArgRetentionRuleSID()
	{
		return (IntProperty) m_Argument.get(ArgRetentionRuleSID);
	}

	public boolean getArgDeclare()
	{
		return ((BooleanProperty) m_Argument.get(ArgDeclare)).getData();
	}

	public boolean getArgCheckAccess()
	{
		return ((BooleanProperty) m_Argument.get(ArgCheckAccess)).getData();
	}

	public com.torrono.cms.fc.properties.ListProperty getArgDocumentContainmentRelationshipSIDs()
	{
		return (ListProperty) m_Argument.get(ArgDocumentContainmentRelationshipSIDs);
	}

	public com.torrono.cms.fc.properties.ListProperty getArgContentContainmentRelationshipSIDs()
	{
		return (ListProperty) m_Argument.get(ArgContentContainmentRelationshipSIDs);
	}

	public com.torrono.cms.fc.properties.ListProperty getArgAuditRecords()
	{
		return (ListProperty) m_Argument.get(ArgAuditRecords);
	}

	public com.torrono.cms.fc.properties.ListProperty getArgNotificationRecords()
	{
		return (ListProperty) m_Argument.get(ArgNotificationRecords);
	}

	/**
	 * Casts the result slot to BooleanProperty. Both constructors create this slot empty, so
	 * before setResExecutedAction runs it holds a default BooleanProperty.
	 */
	public boolean getResExecutedAction()
	{
		return ((BooleanProperty) m_Result.get(ResExecutedAction)).getData();
	}

	public void setResExecutedAction(boolean ResExecutedAction_)
	{
		// Uses put on the slot the constructors created with insert, replacing it with a fresh
		// BooleanProperty.
		m_Result.put(ResExecutedAction, new BooleanProperty(ResExecutedAction_));
	}

	/**
	 * Argument keys use entries 0 through 7 of Property.CLong in insertion order. A changed index
	 * would make a getter read another argument's slot or fail its cast.
	 */
	protected static final Long ArgDocumentSID = Property.CLong[0];
	protected static final Long ArgRetentionRuleSID = Property.CLong[1];
	protected static final Long ArgDeclare = Property.CLong[2];
	protected static final Long ArgCheckAccess = Property.CLong[3];
	protected static final Long ArgDocumentContainmentRelationshipSIDs = Property.CLong[4];
	protected static final Long ArgContentContainmentRelationshipSIDs = Property.CLong[5];
	protected static final Long ArgAuditRecords = Property.CLong[6];
	protected static final Long ArgNotificationRecords = Property.CLong[7];

	/**
	 * The result key uses entry 1000, well above the argument indices, and is stored in m_Result
	 * rather than m_Argument.
	 */
	protected static final Long ResExecutedAction = Property.CLong[1000];

	/**
	 * Both constructors pass this to the superclass as the message version.
	 */
	protected static final int intMessageVersion = 1;

}
