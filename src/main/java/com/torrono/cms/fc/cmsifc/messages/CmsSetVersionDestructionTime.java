/*
 * Builds the request message that sets a version's destruction time. The version SID, destruction
 * time and audit and notification lists sit in the inherited argument container under
 * Property.CLong keys 0 to 3. The no-argument constructor inserts empty typed placeholders. The
 * other constructor fills the entries from caller values and passes the library name and a wrapped
 * workspace SID to CmsMessage. The getters cast by key, so each key must keep the property type
 * stored by the constructors.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

public class CmsSetVersionDestructionTime
    extends CmsMessage
    implements CmsSetVersionDestructionTimeIF
{

    public CmsSetVersionDestructionTime()
    {
        super(cidCmsSetVersionDestructionTime, true, 0, intMessageVersion);
        setName("CmsSetVersionDestructionTime");
        m_Argument.insert(ArgVersionSID, new IntProperty());
        m_Argument.insert(ArgDestructionTime, new TimeProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        // No result slot is created, so this message carries no reply field.
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    public CmsSetVersionDestructionTime(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgVersionSID_, TimeProperty ArgDestructionTime_, ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_)
    {
        // The workspace SID is wrapped in an IntProperty for the superclass.
        super(cidCmsSetVersionDestructionTime, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsSetVersionDestructionTime");
        m_Argument.insert(ArgVersionSID, new IntProperty(ArgVersionSID_));
        // The time and list arguments are inserted as passed; only the version SID is wrapped.
        m_Argument.insert(ArgDestructionTime, ArgDestructionTime_);
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    public int getArgVersionSID()
    {
        return ((IntProperty)m_Argument.get(ArgVersionSID)).getData();
    }

    public TimeProperty getArgDestructionTime()
    {
        // This returns the stored TimeProperty itself rather than an unwrapped value.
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

    protected static final Long ArgVersionSID;
    protected static final Long ArgDestructionTime;
    protected static final Long ArgAuditRecords;
    protected static final Long ArgNotificationRecords;
    protected static final int intMessageVersion = 1;

    static 
    {
        // The keys match the document destruction time message, with the version SID in key 0.
        ArgVersionSID = Property.CLong[0];
        ArgDestructionTime = Property.CLong[1];
        ArgAuditRecords = Property.CLong[2];
        ArgNotificationRecords = Property.CLong[3];
    }
}
