package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;

/**
 *  This class is implements an event object containing the details of a  document change.
 */

public class DocumentEvent extends CmsLibraryChangeEvent
{
    /**
     * Creates an event containing the details of a document change.  The
     *  <code>changeType</code> parameter is an integer defined as one of the
     *  following:
     *
     *   <ul>
     *    <li> CmsLibraryChangeEvent.CREATE object created in library
     *    <li> CmsLibraryChangeEvent.DELETE object deleted from library
     *    <li> CmsLibraryChangeEvent.FETCH object fetched from library (checked out)
     *    <li> CmsLibraryChangeEvent.FILE_CHANGE object changed in file system
     *    <li> CmsLibraryChangeEvent.INSERT object inserted in library
     *    <li> CmsLibraryChangeEvent.UPDATE object updated in library
     *    <li> CmsLibraryChangeEvent.WS_CLOSE workspace closed
     *    <li> CmsLibraryChangeEvent.WS_OPEN workspace opened
     *   </ul>
     */
    public DocumentEvent(CiString libraryName_, int workspaceSID_, int documentSID_,
        int changeType_)
    {
        // The type is fixed to SchemaDefines202.DOC_DOCUMENT_KEY, so only the library, workspace,
        // document SID and change type vary. The constant 1 matches the other library change
        // events.
        super(libraryName_, workspaceSID_,
            1,
            SchemaDefines202.DOC_DOCUMENT_KEY, documentSID_, changeType_);
    }
}
