/*
 * Builds a request with code cidCmsRemoveGroupMember whose two int arguments, a group SID and a
 * trustee SID, live in m_Argument as IntProperty entries. The no-argument constructor inserts
 * default IntProperty values and the three-argument one wraps the given ints. Each getter casts
 * its entry to IntProperty and returns its int.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Request message with code cidCmsRemoveGroupMember that carries a group SID under key 0 and a trustee SID under key
 * 1.
 */
public class CmsRemoveGroupMember extends CmsMessage implements CmsRemoveGroupMemberIF {

    // argument Ids
    protected static final Long ArgGroupSID = Property.CLong[0];
    protected static final Long ArgTrusteeSID = Property.CLong[1];

    protected static final int intMessageVersion = 1;

    // constructors
    public CmsRemoveGroupMember() {
        super(cidCmsRemoveGroupMember, true, 0, intMessageVersion);
        setName("CmsRemoveGroupMember");
        m_Argument.insert(ArgGroupSID, new IntProperty());
        m_Argument.insert(ArgTrusteeSID, new IntProperty());
    }

    /**
     * Passes null as the base's third argument, where CmsReplaceAttachment passes a workspace SID;
     * this request carries no workspace SID at all.
     */
    public CmsRemoveGroupMember(CiString ArgLibraryName_, int ArgGroupSID_, int ArgTrusteeSID_) {
        super(cidCmsRemoveGroupMember, ArgLibraryName_, null,
                true, 0, intMessageVersion);
        setName("CmsRemoveGroupMember");
        m_Argument.insert(ArgGroupSID, new IntProperty(ArgGroupSID_));
        m_Argument.insert(ArgTrusteeSID, new IntProperty(ArgTrusteeSID_));
    }

    // argument accessors
    // mandatory and optional
    public int getArgGroupSID() {
        return ((IntProperty) (m_Argument.get(ArgGroupSID))).getData();
    }

    public int getArgTrusteeSID() {
        return ((IntProperty) (m_Argument.get(ArgTrusteeSID))).getData();
    }

}
