/*
 * Packages a parent SID, a relationship type SID, a child SID and two record lists as typed
 * properties in the m_Argument map inherited from CmsMessage. Both constructors register the same
 * five argument keys. The no-argument constructor fills them with empty properties. The other
 * fills them with caller values and passes a library name and workspace SID to CmsMessage. Getters
 * look each key up and cast the entry back to the type the constructors stored, so constructors
 * and getters must agree on both key and type. This class registers no result entries.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsRopDeleteChild extends CmsMessage implements CmsRopDeleteChildIF {
    // Constructors
    public CmsRopDeleteChild() {
        super(cidCmsRopDeleteChild, true, 0,
                CmsRopDeleteChild.intMessageVersion);
        setName("CmsRopDeleteChild");

        // Every key is filled here so that each getter's lookup and cast have an entry to work on,
        // even when the message was built with no arguments.
        m_Argument.insert(ArgParentSID, new IntProperty());
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
        m_Argument.insert(ArgChildSID, new IntProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    public CmsRopDeleteChild(CiString ArgLibraryName_, int ArgWorkspaceSID_,
            int ArgParentSID_, long ArgRelationshipTypeSID_, int ArgChildSID_,
            ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_) {
        super(cidCmsRopDeleteChild, ArgLibraryName_, new IntProperty(
            ArgWorkspaceSID_), true, 0,
            CmsRopDeleteChild.intMessageVersion);
        setName("CmsRopDeleteChild");

        m_Argument.insert(ArgParentSID, new IntProperty(ArgParentSID_));
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(
            ArgRelationshipTypeSID_));
        m_Argument.insert(ArgChildSID, new IntProperty(ArgChildSID_));
        // The two lists are handed to insert as given, while the three SIDs are first wrapped in
        // new property objects.
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    // Get & Set Methods
    public int getArgParentSID() {
        return ((IntProperty) m_Argument.get(ArgParentSID)).getData();
    }

    public long getArgRelationshipTypeSID() {
        return ((LongProperty) m_Argument.get(ArgRelationshipTypeSID))
            .getData();
    }

    public int getArgChildSID() {
        return ((IntProperty) m_Argument.get(ArgChildSID)).getData();
    }

    public ListProperty getArgAuditRecords() {
        return (ListProperty) m_Argument.get(ArgAuditRecords);
    }

    public ListProperty getArgNotificationRecords() {
        return (ListProperty) m_Argument.get(ArgNotificationRecords);
    }

    // Class Variables
    protected static final Long ArgParentSID = Property.CLong[0];
    protected static final Long ArgRelationshipTypeSID = Property.CLong[1];
    protected static final Long ArgChildSID = Property.CLong[2];
    protected static final Long ArgAuditRecords = Property.CLong[3];
    protected static final Long ArgNotificationRecords = Property.CLong[4];

    // Message Version
    protected static final int intMessageVersion = 2;
}
