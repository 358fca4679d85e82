/*
 * Library change event for a document version: passes the library, workspace, version id and
 * change type to CmsLibraryChangeEvent, fixing the type key to DOC_VERSION_KEY and the third
 * argument to 1.
 */
package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;

public class DocumentVersionEvent extends CmsLibraryChangeEvent
{
    public DocumentVersionEvent(CiString libraryName_, int workspaceSID_,
                                int versionSID_, int changeType_)
    {
        super(libraryName_, workspaceSID_,
                1,
                SchemaDefines202.DOC_VERSION_KEY, versionSID_, changeType_);
    }
}
