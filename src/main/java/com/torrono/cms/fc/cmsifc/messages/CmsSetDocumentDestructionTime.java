/*
 * Builds the request message that sets a document's destruction time. Its four arguments sit in
 * the inherited argument container under keys taken from Property.CLong. The no-argument
 * constructor fills each key with an empty property of the matching type. The other constructor
 * fills them from caller values and also passes the library name and a workspace SID property up
 * to CmsMessage. The getters read entries back by the same keys and cast them, so each key must
 * keep the type the constructors store there.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

public class CmsSetDocumentDestructionTime
    extends CmsMessage
    implements CmsSetDocumentDestructionTimeIF
{
    public CmsSetDocumentDestructionTime()
    {
        // Placeholders go in for every argument, so each getter finds an entry of the type it
        // casts to.
        super(cidCmsSetDocumentDestructionTime, true, 0, intMessageVersion);
        setName("CmsSetDocumentDestructionTime");
        m_Argument.insert(ArgDocumentSID, new IntProperty());
        m_Argument.insert(ArgDestructionTime, new TimeProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    public CmsSetDocumentDestructionTime(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgDocumentSID_, TimeProperty ArgDestructionTime_, ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_)
    {
        // The workspace SID is wrapped in an IntProperty for the superclass; the time and list
        // arguments below are inserted as passed, without wrapping.
        super(cidCmsSetDocumentDestructionTime, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsSetDocumentDestructionTime");
        m_Argument.insert(ArgDocumentSID, new IntProperty(ArgDocumentSID_));
        m_Argument.insert(ArgDestructionTime, ArgDestructionTime_);
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    public int getArgDocumentSID()
    {
        // The value is unwrapped from the IntProperty, so callers get a plain int.
        return ((IntProperty)m_Argument.get(ArgDocumentSID)).getData();
    }

    public TimeProperty getArgDestructionTime()
    {
        return (TimeProperty)m_Argument.get(ArgDestructionTime);
    }

    public ListProperty getArgAuditRecords()
    {
        return (ListProperty)m_Argument.get(ArgAuditRecords);
    }

    public ListProperty getArgNotificationRecords()
    {
        return (ListProperty)m_Argument.get(ArgNotificationRecords);
    }

    protected static final Long ArgDocumentSID;
    protected static final Long ArgDestructionTime;
    protected static final Long ArgAuditRecords;
    protected static final Long ArgNotificationRecords;
    protected static final int intMessageVersion = 1;

    static 
    {
        // The keys are indexes 0 to 3 of Property.CLong and are assigned before any constructor
        // can run.
        ArgDocumentSID = Property.CLong[0];
        ArgDestructionTime = Property.CLong[1];
        ArgAuditRecords = Property.CLong[2];
        ArgNotificationRecords = Property.CLong[3];
    }
}
