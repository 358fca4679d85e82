/*
 * Carries a request to set or clear a legal hold on a version, plus one boolean result slot for
 * the reply. Six arguments sit in the inherited argument container under Property.CLong keys 0 to
 * 5, with the version SID at key 0. The result sits in the result container under key 1000. Both
 * constructors create that slot with an empty BooleanProperty. setResExecutedAction stores a new
 * value and getResExecutedAction reads it back. The getters cast by key, so each key must keep the
 * type the constructors store.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsSetLegalHoldOnVersionRecord
    extends CmsMessage
    implements CmsSetLegalHoldOnVersionRecordIF
{
    public CmsSetLegalHoldOnVersionRecord()
    {
        // The superclass gets only the message id, flags and version; no library name or workspace
        // property is passed here.
        super(cidCmsSetLegalHoldOnVersionRecord, true, 0, intMessageVersion);
        setName("CmsSetLegalHoldOnVersionRecord");
        m_Argument.insert(ArgVersionSID, new IntProperty());
        m_Argument.insert(ArgLegalHoldSID, new IntProperty());
        m_Argument.insert(ArgSet, new BooleanProperty());
        m_Argument.insert(ArgDocumentContainmentRelationshipSIDs, new ListProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
        // The result slot is created up front, so getResExecutedAction can cast it before a reply
        // is written.
        m_Result.insert(ResExecutedAction, new BooleanProperty());
    }

    public CmsSetLegalHoldOnVersionRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgVersionSID_, int ArgLegalHoldSID_, boolean ArgSet_, ListProperty ArgDocumentContainmentRelationshipSIDs_, ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_)
    {
        // The workspace SID is wrapped in an IntProperty for CmsMessage, together with the library
        // name.
        super(cidCmsSetLegalHoldOnVersionRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsSetLegalHoldOnVersionRecord");
        m_Argument.insert(ArgVersionSID, new IntProperty(ArgVersionSID_));
        m_Argument.insert(ArgLegalHoldSID, new IntProperty(ArgLegalHoldSID_));
        // The int and boolean values are wrapped in new properties, while the three list arguments
        // below are inserted as passed.
        m_Argument.insert(ArgSet, new BooleanProperty(ArgSet_));
        m_Argument.insert(ArgDocumentContainmentRelationshipSIDs, ArgDocumentContainmentRelationshipSIDs_);
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
        m_Result.insert(ResExecutedAction, new BooleanProperty());
    }

    public int getArgVersionSID()
    {
        return ((IntProperty)m_Argument.get(ArgVersionSID)).getData();
    }

    public int getArgLegalHoldSID()
    {
        return ((IntProperty)m_Argument.get(ArgLegalHoldSID)).getData();
    }

    public boolean getArgSet()
    {
        // This reads the set flag stored under key 2 and unwraps it from its BooleanProperty.
        return ((BooleanProperty)m_Argument.get(ArgSet)).getData();
    }

    public ListProperty getArgDocumentContainmentRelationshipSIDs()
    {
        return (ListProperty)m_Argument.get(ArgDocumentContainmentRelationshipSIDs);
    }

    public ListProperty getArgAuditRecords()
    {
        return (ListProperty)m_Argument.get(ArgAuditRecords);
    }

    public ListProperty getArgNotificationRecords()
    {
        return (ListProperty)m_Argument.get(ArgNotificationRecords);
    }

    public boolean getResExecutedAction()
    {
        return ((BooleanProperty)m_Result.get(ResExecutedAction)).getData();
    }

    public void setResExecutedAction(boolean ResExecutedAction_)
    {
        // Stores a new BooleanProperty with put under the key the constructor already filled.
        m_Result.put(ResExecutedAction, new BooleanProperty(ResExecutedAction_));
    }

    protected static final Long ArgVersionSID;
    protected static final Long ArgLegalHoldSID;
    protected static final Long ArgSet;
    protected static final Long ArgDocumentContainmentRelationshipSIDs;
    protected static final Long ArgAuditRecords;
    protected static final Long ArgNotificationRecords;
    protected static final Long ResExecutedAction;
    protected static final int intMessageVersion = 1;

    static 
    {
        // These are the same key indexes as the document legal hold message, with the version SID
        // taking key 0.
        ArgVersionSID = Property.CLong[0];
        ArgLegalHoldSID = Property.CLong[1];
        ArgSet = Property.CLong[2];
        ArgDocumentContainmentRelationshipSIDs = Property.CLong[3];
        ArgAuditRecords = Property.CLong[4];
        ArgNotificationRecords = Property.CLong[5];
        ResExecutedAction = Property.CLong[1000];
    }
}
