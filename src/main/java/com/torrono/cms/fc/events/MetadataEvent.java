package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;

/**
 * This class implements an event object containing the details of a metadata change.
 */

public class MetadataEvent extends CmsLibraryChangeEvent
{
    /**
     * Fixed so that serialized events stay readable across builds. Change it only when the
     * serialized form stops being compatible.
     */
    static final long serialVersionUID = -1382033270549748897L;

    /**
     * Creates an event containing the details of a metadata change.  The
     * <code>changeType</code> parameter is an integer defined as one of the following:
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
    public MetadataEvent(CiString libraryName_, int workspaceSID_,
                         Long typeSID_, int metadataSID_, int changeType_)
    {
        // As with ContentEvent, the caller gives the type SID. Change type values are the
        // CmsLibraryChangeEvent constants listed above.
        super(libraryName_, workspaceSID_,
                1, typeSID_,
                metadataSID_, changeType_);
    }
}
