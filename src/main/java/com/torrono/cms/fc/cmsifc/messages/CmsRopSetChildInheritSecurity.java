/*
 * Builds a message naming a parent SID, a child SID and a relationship type, stored in m_Argument
 * under keys 0 to 2. It has no result entries and, unlike the move and insert messages, no audit
 * or notification lists.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsRopSetChildInheritSecurity extends CmsMessage implements CmsRopSetChildInheritSecurityIF {

    /**
     * Empty form: all three arguments start as default-constructed properties, with no library
     * name or workspace passed to CmsMessage.
     */
    public CmsRopSetChildInheritSecurity() {
        super(cidCmsRopSetChildInheritSecurity, true, 0, intMessageVersion);
        setName("CmsRopSetChildInheritSecurity");
        m_Argument.insert(ArgParentSID, new IntProperty());
        m_Argument.insert(ArgChildSID, new IntProperty());
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
    }

    /**
     * Full form: every argument is a primitive, so each is wrapped in a new property object before
     * it is inserted.
     */
    public CmsRopSetChildInheritSecurity(CiString ArgLibraryName_,
            int ArgWorkspaceSID_,
            int ArgParentSID_,
            int ArgChildSID_,
            long ArgRelationshipTypeSID_) {
        // Passes the workspace SID wrapped in an IntProperty, and intMessageVersion (1), to
        // CmsMessage.
        super(cidCmsRopSetChildInheritSecurity, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsRopSetChildInheritSecurity");
        m_Argument.insert(ArgParentSID, new IntProperty(ArgParentSID_));
        m_Argument.insert(ArgChildSID, new IntProperty(ArgChildSID_));
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(ArgRelationshipTypeSID_));
    }

    /**
     * Getters cast the stored entry and unwrap it; an entry of another type under a key makes the
     * cast throw ClassCastException.
     */
    public int getArgParentSID() {
        return ((IntProperty) m_Argument.get(ArgParentSID)).getData();
    }

    public int getArgChildSID() {
        return ((IntProperty) m_Argument.get(ArgChildSID)).getData();
    }

    public long getArgRelationshipTypeSID() {
        return ((LongProperty) m_Argument.get(ArgRelationshipTypeSID)).getData();
    }

    // ---------------------------------------------------------------------------
    // Implementation
    // ---------------------------------------------------------------------------
    protected static final Long ArgParentSID = Property.CLong[0];
    protected static final Long ArgChildSID = Property.CLong[1];
    protected static final Long ArgRelationshipTypeSID = Property.CLong[2];
    protected static final int intMessageVersion = 1;
}
