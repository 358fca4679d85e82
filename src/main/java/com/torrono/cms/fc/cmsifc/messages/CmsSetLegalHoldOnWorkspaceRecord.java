/*
 * Carries a request to set or clear a legal hold at workspace level, with four arguments and no
 * result slot. The arguments sit in the inherited argument container under Property.CLong keys 0
 * to 3. Here the legal hold SID takes key 0 and the flag takes key 1, unlike the document and
 * version messages. The keys are per class, so values must be read through this class's getters.
 * The no-argument constructor inserts empty typed placeholders. The other constructor fills them
 * from caller values, passing the library name and the wrapped workspace SID to CmsMessage.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsSetLegalHoldOnWorkspaceRecord
    extends CmsMessage
    implements CmsSetLegalHoldOnWorkspaceRecordIF
{
    public CmsSetLegalHoldOnWorkspaceRecord()
    {
        super(cidCmsSetLegalHoldOnWorkspaceRecord, true, 0, intMessageVersion);
        setName("CmsSetLegalHoldOnWorkspaceRecord");
        m_Argument.insert(ArgLegalHoldSID, new IntProperty());
        m_Argument.insert(ArgSet, new BooleanProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        // No m_Result entry is created, so this message carries no reply field.
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    public CmsSetLegalHoldOnWorkspaceRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgLegalHoldSID_, boolean ArgSet_, ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_)
    {
        // The workspace SID is wrapped in an IntProperty for the superclass.
        super(cidCmsSetLegalHoldOnWorkspaceRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsSetLegalHoldOnWorkspaceRecord");
        m_Argument.insert(ArgLegalHoldSID, new IntProperty(ArgLegalHoldSID_));
        // The boolean is wrapped in a new property; the two lists below are inserted as passed.
        m_Argument.insert(ArgSet, new BooleanProperty(ArgSet_));
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    public int getArgLegalHoldSID()
    {
        return ((IntProperty)m_Argument.get(ArgLegalHoldSID)).getData();
    }

    public boolean getArgSet()
    {
        return ((BooleanProperty)m_Argument.get(ArgSet)).getData();
    }

    public ListProperty getArgAuditRecords()
    {
        return (ListProperty)m_Argument.get(ArgAuditRecords);
    }

    public ListProperty getArgNotificationRecords()
    {
        return (ListProperty)m_Argument.get(ArgNotificationRecords);
    }

    protected static final Long ArgLegalHoldSID;
    protected static final Long ArgSet;
    protected static final Long ArgAuditRecords;
    protected static final Long ArgNotificationRecords;
    protected static final int intMessageVersion = 1;

    static 
    {
        // Key 0 holds the legal hold SID here, because this message has no document or version
        // argument ahead of it.
        ArgLegalHoldSID = Property.CLong[0];
        ArgSet = Property.CLong[1];
        ArgAuditRecords = Property.CLong[2];
        ArgNotificationRecords = Property.CLong[3];
    }
}
