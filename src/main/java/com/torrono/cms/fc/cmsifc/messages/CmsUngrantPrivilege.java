/*
 * Builds the message that removes a privilege grant identified by privilege, target object and
 * trustee SIDs. Both constructors fill only the argument store and insert nothing into m_Result,
 * so the message has no result fields. Each getter casts its stored property and unwraps it to a
 * primitive.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Ungrant privilege from a Trustee or Trustee Group.
 *
 * Arguments:
 *     - PrivilegeSid       SID of the privilege to ungrant
 *     - TargetObjectSid    SID of the object the privilege was granted on
 *     - TrusteeSid         SID of the trustee the privilege was granted to
 */
public class CmsUngrantPrivilege extends CmsMessage implements CmsUngrantPrivilegeIF {
    public CmsUngrantPrivilege() {
        super(cidCmsUngrantPrivilege, true, 0, intMessageVersion);
        setName("CmsUngrantPrivilege");

        m_Argument.insert(ArgPrivilegeSid, new LongProperty());
        m_Argument.insert(ArgTargetObjectSid, new LongProperty());
        m_Argument.insert(ArgTrusteeSid, new IntProperty());

    }

    public CmsUngrantPrivilege(
            CiString ArgLibraryName_,
            long ArgPrivilegeSid_,
            long ArgTargetObjectSid_,
            int ArgTrusteeSid_) {
        // Passes null where other messages pass a workspace IntProperty, so this constructor
        // attaches no workspace.
        super(cidCmsUngrantPrivilege, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsUngrantPrivilege");

        m_Argument.insert(ArgPrivilegeSid, new LongProperty(ArgPrivilegeSid_));
        m_Argument.insert(ArgTargetObjectSid, new LongProperty(ArgTargetObjectSid_));
        // The trustee SID is an int kept in an IntProperty, while the other two SIDs are longs
        // kept in LongProperty. Each getter casts to one of these types, so the stored type must
        // match.
        m_Argument.insert(ArgTrusteeSid, new IntProperty(ArgTrusteeSid_));

    }

    @Override
    public long getArgPrivilegeSid() {
        return ((LongProperty)m_Argument.get(ArgPrivilegeSid)).getData();
    }

    @Override
    public long getArgTargetObjectSid() {
        return ((LongProperty)m_Argument.get(ArgTargetObjectSid)).getData();
    }

    @Override
    public int getArgTrusteeSid() {
        return ((IntProperty)m_Argument.get(ArgTrusteeSid)).getData();
    }

    protected final static Long ArgPrivilegeSid = Property.CLong[0];
    protected final static Long ArgTargetObjectSid = Property.CLong[1];
    protected final static Long ArgTrusteeSid = Property.CLong[2];
    protected final static int intMessageVersion = 1;
}
