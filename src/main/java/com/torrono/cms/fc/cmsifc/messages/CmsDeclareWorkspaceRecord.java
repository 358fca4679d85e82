/*
 * Holds the arguments for declaring a workspace record: a retention rule SID, a declare flag, and
 * lists of audit and notification records, stored in m_Argument under entries 0 to 3 of
 * Property.CLong. Unlike the document and version declarations, neither constructor inserts a
 * result slot. The only SID besides the retention rule is the workspace SID given to the
 * superclass.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsDeclareWorkspaceRecord extends CmsMessage implements CmsDeclareWorkspaceRecordIF
{

	/**
	 * Inserts default properties of the types the getters cast to.
	 */
	public CmsDeclareWorkspaceRecord()
	{
		super(cidCmsDeclareWorkspaceRecord, true, 0, intMessageVersion);

		setName("CmsDeclareWorkspaceRecord");
		m_Argument.insert(ArgRetentionRuleSID, new IntProperty());
		m_Argument.insert(ArgDeclare, new BooleanProperty());
		m_Argument.insert(ArgAuditRecords, new ListProperty());
		m_Argument.insert(ArgNotificationRecords, new ListProperty());
	}

	public CmsDeclareWorkspaceRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, IntProperty ArgRetentionRuleSID_,
			boolean ArgDeclare_, com.torrono.cms.fc.properties.ListProperty ArgAuditRecords_,
			com.torrono.cms.fc.properties.ListProperty ArgNotificationRecords_)
	{
		// The workspace SID is wrapped in an IntProperty and passed to the superclass with the
		// library name.
		super(cidCmsDeclareWorkspaceRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

		setName("CmsDeclareWorkspaceRecord");
		// The retention rule and both lists are inserted as the caller's property objects, not
		// wrapped.
		m_Argument.insert(ArgRetentionRuleSID, ArgRetentionRuleSID_);
		m_Argument.insert(ArgDeclare, new BooleanProperty(ArgDeclare_));
		m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
		m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
	}

	/**
	 * Returns the IntProperty itself, not an int.
	 */
	public com.torrono.cms.fc.properties.IntProperty getArgRetentionRuleSID()
	{
		return (IntProperty) m_Argument.get(ArgRetentionRuleSID);
	}

	public boolean getArgDeclare()
	{
		return ((BooleanProperty) m_Argument.get(ArgDeclare)).getData();
	}

	public com.torrono.cms.fc.properties.ListProperty getArgAuditRecords()
	{
		return (ListProperty) m_Argument.get(ArgAuditRecords);
	}

	public com.torrono.cms.fc.properties.ListProperty getArgNotificationRecords()
	{
		return (ListProperty) m_Argument.get(ArgNotificationRecords);
	}

	protected static final Long ArgRetentionRuleSID = Property.CLong[0];
	protected static final Long ArgDeclare = Property.CLong[1];
	protected static final Long ArgAuditRecords = Property.CLong[2];
	protected static final Long ArgNotificationRecords = Property.CLong[3];

	protected static final int intMessageVersion = 1;

}
