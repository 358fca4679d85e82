/*
 * Builds a message holding a child SID, a relationship type, a new parent SID and audit and
 * notification lists, stored in m_Argument under keys 0 to 4. Unlike the insert messages, it
 * registers no result entries, so it declares no Res getters or setters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsRopMoveChild extends CmsMessage implements CmsRopMoveChildIF {

    /**
     * Empty form: each argument starts as a default-constructed property, and no library name or
     * workspace goes to CmsMessage.
     */
    public CmsRopMoveChild() {
        super(cidCmsRopMoveChild, true, 0, intMessageVersion);
        setName("CmsRopMoveChild");
        m_Argument.insert(ArgChildSID, new IntProperty());
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
        m_Argument.insert(ArgNewParentSID, new IntProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    /**
     * Full form: the three ids are wrapped in new property objects, while both lists are inserted
     * as the objects passed in.
     */
    public CmsRopMoveChild(CiString ArgLibraryName_,
            int ArgWorkspaceSID_,
            int ArgChildSID_,
            long ArgRelationshipTypeSID_,
            int ArgNewParentSID_,
            ListProperty ArgAuditRecords_,
            ListProperty ArgNotificationRecords_) {
        // Both constructors pass intMessageVersion (2) to CmsMessage with the same true and 0
        // arguments.
        super(cidCmsRopMoveChild, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsRopMoveChild");
        m_Argument.insert(ArgChildSID, new IntProperty(ArgChildSID_));
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(ArgRelationshipTypeSID_));
        m_Argument.insert(ArgNewParentSID, new IntProperty(ArgNewParentSID_));
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    /**
     * Each getter casts the entry under its key; the int and long getters unwrap it, and the list
     * getters return the stored list.
     */
    public int getArgChildSID() {
        return ((IntProperty) m_Argument.get(ArgChildSID)).getData();
    }

    public long getArgRelationshipTypeSID() {
        return ((LongProperty) m_Argument.get(ArgRelationshipTypeSID)).getData();
    }

    public int getArgNewParentSID() {
        return ((IntProperty) m_Argument.get(ArgNewParentSID)).getData();
    }

    public ListProperty getArgAuditRecords() {
        return (ListProperty) m_Argument.get(ArgAuditRecords);
    }

    public ListProperty getArgNotificationRecords() {
        return (ListProperty) m_Argument.get(ArgNotificationRecords);
    }

    // ---------------------------------------------------------------------------
    // Implementation
    // ---------------------------------------------------------------------------
    protected static final Long ArgChildSID = Property.CLong[0];
    /**
     * Keys are the Long values at indices 0 to 4 of Property.CLong and must stay distinct within
     * m_Argument.
     */
    protected static final Long ArgRelationshipTypeSID = Property.CLong[1];
    protected static final Long ArgNewParentSID = Property.CLong[2];
    protected static final Long ArgAuditRecords = Property.CLong[3];
    protected static final Long ArgNotificationRecords = Property.CLong[4];
    protected static final int intMessageVersion = 2;
}
