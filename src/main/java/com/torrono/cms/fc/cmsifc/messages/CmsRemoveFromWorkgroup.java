/*
 * Builds a request with code cidCmsRemoveFromWorkgroup that holds a workgroup SID and a trustee
 * SID as IntProperty entries in m_Argument under keys 0 and 1. A sender fills them through the
 * three-argument constructor. The no-argument constructor leaves default IntProperty placeholders,
 * and the getters unwrap whatever IntProperty sits under each key.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Request message with code cidCmsRemoveFromWorkgroup. The no-argument constructor fills both keys with default
 * IntProperty values so that each getter finds an IntProperty.
 */
public class CmsRemoveFromWorkgroup extends CmsMessage implements CmsRemoveFromWorkgroupIF {

    // argument Ids
    protected static final Long ArgWorkgroupSID = Property.CLong[0];
    protected static final Long ArgTrusteeSID = Property.CLong[1];

    protected static final int intMessageVersion = 1;

    // constructors
    public CmsRemoveFromWorkgroup() {
        super(cidCmsRemoveFromWorkgroup, true, 0, intMessageVersion);
        setName("CmsRemoveFromWorkgroup");
        m_Argument.insert(ArgWorkgroupSID, new IntProperty());
        m_Argument.insert(ArgTrusteeSID, new IntProperty());
    }

    /**
     * The library name goes to the base constructor and null fills the base's third slot. Both
     * SIDs are wrapped in new IntProperty objects under their keys, so the getters' casts succeed.
     */
    public CmsRemoveFromWorkgroup(CiString ArgLibraryName_, int ArgWorkgroupSID_, int ArgTrusteeSID_) {
        super(cidCmsRemoveFromWorkgroup, ArgLibraryName_, null,
                true, 0, intMessageVersion);
        setName("CmsRemoveFromWorkgroup");
        m_Argument.insert(ArgWorkgroupSID, new IntProperty(ArgWorkgroupSID_));
        m_Argument.insert(ArgTrusteeSID, new IntProperty(ArgTrusteeSID_));
    }

    // argument accessors
    // mandatory and optional
    public int getArgWorkgroupSID() {
        return ((IntProperty) (m_Argument.get(ArgWorkgroupSID))).getData();
    }

    public int getArgTrusteeSID() {
        return ((IntProperty) (m_Argument.get(ArgTrusteeSID))).getData();
    }

}
