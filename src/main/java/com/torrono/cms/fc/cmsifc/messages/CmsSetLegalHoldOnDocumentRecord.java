/*
 * Carries a request to set or clear a legal hold on a document, plus one boolean result slot for
 * the reply. Six arguments sit in the inherited argument container under Property.CLong keys 0 to
 * 5. The result sits in the separate result container under key 1000. Both constructors create
 * that result slot with an empty BooleanProperty. setResExecutedAction stores a new value there
 * and getResExecutedAction reads it back. Each typed getter casts whatever is stored under its
 * key, so every key must keep the property type the constructors put there.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsSetLegalHoldOnDocumentRecord
    extends CmsMessage
    implements CmsSetLegalHoldOnDocumentRecordIF
{
    public CmsSetLegalHoldOnDocumentRecord()
    {
        // The superclass gets no library name or workspace here, only the message id, flags and
        // version.
        super(cidCmsSetLegalHoldOnDocumentRecord, true, 0, intMessageVersion);
        setName("CmsSetLegalHoldOnDocumentRecord");
        m_Argument.insert(ArgDocumentSID, new IntProperty());
        m_Argument.insert(ArgLegalHoldSID, new IntProperty());
        m_Argument.insert(ArgSet, new BooleanProperty());
        m_Argument.insert(ArgDocumentContainmentRelationshipSIDs, new ListProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
        // The result slot exists from construction, so getResExecutedAction can cast it before any
        // reply value is set.
        m_Result.insert(ResExecutedAction, new BooleanProperty());
    }

    public CmsSetLegalHoldOnDocumentRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgDocumentSID_, int ArgLegalHoldSID_, boolean ArgSet_, ListProperty ArgDocumentContainmentRelationshipSIDs_, ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_)
    {
        // The workspace SID is wrapped in an IntProperty for CmsMessage, alongside the library
        // name.
        super(cidCmsSetLegalHoldOnDocumentRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsSetLegalHoldOnDocumentRecord");
        m_Argument.insert(ArgDocumentSID, new IntProperty(ArgDocumentSID_));
        m_Argument.insert(ArgLegalHoldSID, new IntProperty(ArgLegalHoldSID_));
        // The int and boolean arguments are wrapped in new properties, while the three
        // ListProperty arguments below are inserted as the caller passed them.
        m_Argument.insert(ArgSet, new BooleanProperty(ArgSet_));
        m_Argument.insert(ArgDocumentContainmentRelationshipSIDs, ArgDocumentContainmentRelationshipSIDs_);
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
        m_Result.insert(ResExecutedAction, new BooleanProperty());
    }

    public int getArgDocumentSID()
    {
        return ((IntProperty)m_Argument.get(ArgDocumentSID)).getData();
    }

    public int getArgLegalHoldSID()
    {
        return ((IntProperty)m_Argument.get(ArgLegalHoldSID)).getData();
    }

    public boolean getArgSet()
    {
        // The getData result is the flag chosen at construction; in the default constructor, it is
        // whatever an empty BooleanProperty holds.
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
        // Uses put with a fresh BooleanProperty under the key both constructors already filled,
        // rather than changing the existing property.
        m_Result.put(ResExecutedAction, new BooleanProperty(ResExecutedAction_));
    }

    protected static final Long ArgDocumentSID;
    protected static final Long ArgLegalHoldSID;
    protected static final Long ArgSet;
    protected static final Long ArgDocumentContainmentRelationshipSIDs;
    protected static final Long ArgAuditRecords;
    protected static final Long ArgNotificationRecords;
    protected static final Long ResExecutedAction;
    protected static final int intMessageVersion = 1;

    static 
    {
        // Argument keys run 0 to 5 in insertion order; ResExecutedAction uses index 1000 of the
        // same array, in the result container.
        ArgDocumentSID = Property.CLong[0];
        ArgLegalHoldSID = Property.CLong[1];
        ArgSet = Property.CLong[2];
        ArgDocumentContainmentRelationshipSIDs = Property.CLong[3];
        ArgAuditRecords = Property.CLong[4];
        ArgNotificationRecords = Property.CLong[5];
        ResExecutedAction = Property.CLong[1000];
    }
}
