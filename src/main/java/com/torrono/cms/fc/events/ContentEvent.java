package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;

/**
 * This class is implements an event object containing the details of a content change.
 */

public class ContentEvent extends CmsLibraryChangeEvent
{
    /**
     * Creates an event containing the details of a content change. The
     * <code>changeType</code> parameter is an integer defined as one of the
     * following:
     *
     * <ul>
     *   <li> CmsLibraryChangeEvent.CREATE object created in library
     *   <li> CmsLibraryChangeEvent.DELETE object deleted from library
     *   <li> CmsLibraryChangeEvent.FETCH object fetched from library (checked out)
     *   <li> CmsLibraryChangeEvent.FILE_CHANGE object changed in file system
     *   <li> CmsLibraryChangeEvent.INSERT object inserted in library
     *   <li> CmsLibraryChangeEvent.UPDATE object updated in library
     *   <li> CmsLibraryChangeEvent.WS_CLOSE workspace closed
     *   <li> CmsLibraryChangeEvent.WS_OPEN workspace opened
     * </ul>
     */
    public ContentEvent(CiString libraryName_, int workspaceSID_,
                        Long typeSID_, int contentSID_, int changeType_)
    {
        // The caller supplies the type SID, unlike DocumentEvent, which fixes it. The constant 1
        // matches every library change event here.
        super(libraryName_, workspaceSID_,
                1, typeSID_,
                contentSID_, changeType_);
    }
}
