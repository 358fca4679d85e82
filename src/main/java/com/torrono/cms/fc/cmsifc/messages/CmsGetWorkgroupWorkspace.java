/*
 * Builds a request that maps a workgroup SID to a workspace SID, storing the first under argument
 * key CLong[0] and the second under result key CLong[1000]. The workspace slot of the base
 * constructor is null. Both values are IntProperty wrappers that the getters unwrap.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

///
/// Message returns SID of workspace associated with a given workgroup.
///
public class CmsGetWorkgroupWorkspace extends CmsMessage implements CmsGetWorkgroupWorkspaceIF {
    public CmsGetWorkgroupWorkspace() {
        // Default IntProperty entries let both getters cast their entries before any data arrives.
        super(cidCmsGetWorkgroupWorkspace, true, 0, intMessageVersion);
        setName("CmsGetWorkgroupWorkspace");
        m_Argument.insert(ArgWorkgroupSID, new IntProperty());
        m_Result.insert(ResWorkspaceSID, new IntProperty());
    }

    public CmsGetWorkgroupWorkspace(CiString ArgLibraryName_, int ArgWorkgroupSID_) {
        super(cidCmsGetWorkgroupWorkspace, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsGetWorkgroupWorkspace");
        m_Argument.insert(ArgWorkgroupSID, new IntProperty(ArgWorkgroupSID_));
        m_Result.insert(ResWorkspaceSID, new IntProperty());
    }

    //Argument
    public int getArgWorkgroupSID() {
        return ((IntProperty) (m_Argument.get(ArgWorkgroupSID))).getData();
    }

    //Result
    public int getResWorkspaceSID() {
        return ((IntProperty) (m_Result.get(ResWorkspaceSID))).getData();
    }

    public void setResWorkspaceSID(int ResWorkspaceSID_) {
        // put replaces the result with a new IntProperty, so after setResWorkspaceSID(33),
        // getResWorkspaceSID returns 33.
        m_Result.put(ResWorkspaceSID, new IntProperty(ResWorkspaceSID_));
    }

    protected static final Long ArgWorkgroupSID = Property.CLong[0];
    protected static final Long ResWorkspaceSID = Property.CLong[1000];
    protected final static int intMessageVersion = 1;
}
