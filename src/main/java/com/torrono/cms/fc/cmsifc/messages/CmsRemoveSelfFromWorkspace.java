package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;

/**
 * Request message with code cidCmsRemoveSelfFromWorkspace that puts nothing in the argument map. The workspace SID goes
 * only to the base constructor.
 */
public class CmsRemoveSelfFromWorkspace extends CmsMessage implements CmsRemoveSelfFromWorkspaceIF {


    protected static final int intMessageVersion = 1;

    // constructors
    public CmsRemoveSelfFromWorkspace() {
        super(cidCmsRemoveSelfFromWorkspace, true, 0, intMessageVersion);
        setName("CmsRemoveSelfFromWorkspace");
    }

    public CmsRemoveSelfFromWorkspace(CiString ArgLibraryName_, int ArgWorkspaceSID_) {
        super(cidCmsRemoveSelfFromWorkspace, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_),
                true, 0, intMessageVersion);
        setName("CmsRemoveSelfFromWorkspace");
    }

}
