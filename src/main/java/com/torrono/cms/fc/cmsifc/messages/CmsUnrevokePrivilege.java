/*
 * Holds the arguments of an unrevoke-privilege request in the inherited m_Argument map: a
 * privilege SID and a target-object SID as longs, and a trustee SID as an int. Both constructors
 * fill the same three slots with properties of the types the getters cast to. The message defines
 * no result entries.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUnrevokePrivilege extends CmsMessage implements
        CmsUnrevokePrivilegeIF {

    /**
     * Each slot gets a default-constructed property of the matching type, so the getters can cast
     * before real values are set.
     */
    public CmsUnrevokePrivilege() {

        super(cidCmsUnrevokePrivilege, true, 0, intMessageVersion);

        setName("CmsUnrevokePrivilege");
        m_Argument.insert(ArgPrivilegeSid, new LongProperty());
        m_Argument.insert(ArgTargetObjectSid, new LongProperty());
        m_Argument.insert(ArgTrusteeSid, new IntProperty());
    }

    /**
     * Passes null as the workspace argument to CmsMessage. This message is built with a library
     * name but no workspace SID, unlike CmsUpdateAttachment, which wraps one in an IntProperty.
     */
    public CmsUnrevokePrivilege(CiString ArgLibraryName_, long ArgPrivilegeSid_,
            long ArgTargetObjectSid_, int ArgTrusteeSid_ ) {

        super(cidCmsUnrevokePrivilege, ArgLibraryName_, null, true, 0, intMessageVersion);

        setName("CmsUnrevokePrivilege");
        m_Argument.insert(ArgPrivilegeSid, new LongProperty(ArgPrivilegeSid_) );
        m_Argument.insert(ArgTargetObjectSid, new LongProperty(ArgTargetObjectSid_) );
        m_Argument.insert(ArgTrusteeSid, new IntProperty(ArgTrusteeSid_) );
    }

    @Override
    public long getArgPrivilegeSid() {
        return ((LongProperty) m_Argument.get(ArgPrivilegeSid)).getData();
    }
    @Override
    public long getArgTargetObjectSid() {
        return ((LongProperty) m_Argument.get(ArgTargetObjectSid)).getData();
    }
    @Override
    public int getArgTrusteeSid() {
        return ((IntProperty) m_Argument.get(ArgTrusteeSid)).getData();
    }

    /**
     * Keys use CLong slots 0 to 2. intMessageVersion is 1, passed as the last super argument.
     */
    protected static final Long ArgPrivilegeSid = Property.CLong[0];
    protected static final Long ArgTargetObjectSid = Property.CLong[1];
    protected static final Long ArgTrusteeSid = Property.CLong[2];
    protected static final int intMessageVersion = 1;
}
