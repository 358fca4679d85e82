/*
 * Presents a server record list from an attachment search as Attachment objects, built on demand
 * from the record at each index.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.AttachmentResults;
import com.torrono.cms.t2.jom.ifc.Item;

/**
 * The AttachmentResultsImpl is an implementation of the {@link com.torrono.cms.t2.jom.ifc.AttachmentResults AttachmentResults}
 * interface.
 */
final class AttachmentResultsImpl extends BaseResultsImpl implements AttachmentResults {

    /**
     * Passed to every AttachmentImpl built here; it is applied only when the record carries no
     * workspace SID of its own.
     */
    private Integer myWorkspaceSID;

    /**
     * The context used by the attachments to communicate
     * with the iManage Document Server.
     */
    private LibraryContext myLibraryContext;


    AttachmentResultsImpl(LibraryContext argContext,
                          ListProperty argRecordList, boolean argOverflow, Integer argWorkspaceSID) {

        super(argRecordList, argOverflow);
        myLibraryContext = argContext;
        myWorkspaceSID = argWorkspaceSID;

    }

    /**
     * Delegates so callers using the generic Results view still get attachments.
     */
    public Item itemAt(int argIndex) throws GeneralException {

        return attachmentAt(argIndex);
    }


    public Attachment attachmentAt(int argIndex) throws GeneralException {

        MapProperty record = (MapProperty) myRecordList.elementAt(argIndex);
        // Each call builds a new wrapper, so repeated calls for one index return distinct objects.
        return new AttachmentImpl(myLibraryContext, record, myWorkspaceSID);
    }

} // class
