/*
 * Represents a file server record (SYSFileServer) as a persistable item and supplies the server
 * calls that the PersistableItemImpl hooks require. Each hook sends one CMSClientInterface request
 * scoped to a library name: verify, insert, update, refresh or delete. fetchFileServer and
 * refreshFromServer both read the record by SID through the shared fetchProperties helper. Update
 * and delete address the record through getSID(), so they apply only to an item that already has a
 * SID.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetFileServerIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertFileServerIF;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.FileServer;

public class FileServerImpl extends PersistableItemImpl implements FileServer {

    FileServerImpl(final LibraryContext argContext, final SYSFileServer argRecord) {
        // Each item gets its own newly built FileServerType for the given context.
        super(new FileServerType(argContext), argRecord);
    }


    static FileServer fetchFileServer(CMSClientInterface cmsifc_,CiString libName_,
            LibraryContext argContext,final Integer argFileServerSID) throws GeneralException {

        // The cast assumes the server's response map is a SYSFileServer.
        final SYSFileServer map = (SYSFileServer) fetchProperties(cmsifc_,libName_,argFileServerSID);
        return new FileServerImpl(argContext, map);
    }

    
    // implement PersistableItem for FileServers

    protected void verifyOnServer(CMSClientInterface cmsifc_,CiString libName_) throws GeneralException {
        // Verification sends the item's full current property map, not just the changed
        // properties.
        cmsifc_.verifyFileServer(
                libName_,
                (SYSFileServer) getProperties().getUnderlyingMap());
    }

    protected Integer insertOnServer(CMSClientInterface cmsifc_,CiString libName_,
            MapProperty mp_) throws GeneralException {
        final SYSFileServer sfs = (SYSFileServer)mp_;
        final CmsInsertFileServerIF message =
            cmsifc_.insertFileServer(libName_, sfs);
        // The server's result SID is wrapped and returned as the identity of the new record.
        final Integer sid = new Integer(message.getResFileServerSID());
        return sid;
    }
    
    protected void updateOnServer(final CMSClientInterface cmsifc_,final CiString libName_,
            final MapProperty deltaProperties_) throws GeneralException {
        // Only the delta properties are sent, keyed by this item's SID.
        cmsifc_.updateFileServer(libName_, getSID(), deltaProperties_);

    }
    
    protected MapProperty refreshFromServer(
            final CMSClientInterface cmsifc_,final CiString libName_) throws GeneralException {
		// Refresh reuses the same read-by-SID request that fetchFileServer uses.
		final MapProperty map = fetchProperties(cmsifc_,libName_, getSID());
        return map;
    }

    protected void deleteOnServer(
            final CMSClientInterface cmsifc_,final CiString libName_) throws GeneralException {
        cmsifc_.deleteFileServer(libName_, getSID());
    }

    // private helper methods

    private static MapProperty fetchProperties(
            CMSClientInterface cmsifc_,CiString libName_,final Integer argFileServerSID)
        throws GeneralException {
        final CmsGetFileServerIF message =
            cmsifc_.getFileServer(libName_, argFileServerSID, null);
        return message.getResFileServer();
    }
}
