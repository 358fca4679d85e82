package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.IllegaPropertyValueException;
import com.torrono.cms.exceptions.library.NoValueForPropertyException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAttachmentRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsImportAttachmentIF;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildAttachmentIF;
import com.torrono.cms.fc.io.ImFileInputStream;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.FxHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The AttachmentImpl is a sub-class of the
 * {@link FileableItemImpl FileableItemImpl} abstract class
 * that implements the {@link Attachment Attachment} interface.
 */
final class AttachmentImpl extends FileableItemImpl implements Attachment {


    /**
     * Constructs an AttachmentImpl object that has the same
     * characteristics as the given underlying map.
     *
     * @param argContext        context used by this attachment to communicate
     *                          with the iManage Document Server.
     * @param argMap            The underlying MapProperty to wrap.
     * @param argWorkspaceSID   sid of the containing workspace.
     */
    AttachmentImpl (LibraryContext argContext,
                    MapProperty argMap,
                    Integer argWorkspaceSID) {

        super (new AttachmentType (argContext), new ATHAttachment ());
        // Properties are copied from argMap into a fresh ATHAttachment.
        myProperties.copy (argMap);

        // The given workspace sid is used only if the record has none.
        ATHAttachment record = (ATHAttachment) getProperties().getUnderlyingMap ();
        IntProperty workspace = record.getWorkspaceRSIDProperty ();

        // The argWorkspaceSID value is used only when the copied record has no workspace SID or
        // holds a null one. In that case argWorkspaceSID must be non-null, because setWorkspaceSID
        // calls intValue on it.
        if ((workspace == null) || (workspace != null && workspace.isNull ())) {
            setWorkspaceSID (argWorkspaceSID);
        }


    }


    /**
     * This is a static factory method.  It returns a new
     * Attachment object by querying the server using the
     * specified parameters.
     *
     * @param cmsifc_               a {@link CMSClientInterface} object.
     * @param libName_              the CiString of the library to use for this operation.
     * @param argContext            the context used by this attachment to communicate
     *                              with the iManage Document Server.
     * @param argAttachmentSID      SID of the desired attachment
     * @param argWorkspaceSID       SID of the workspace that contains the attachment
     * @throws GeneralException
     */

    static Attachment fetchAttachment(CMSClientInterface cmsifc_, CiString libName_,
                                      LibraryContext argContext,
                                      Integer argAttachmentSID, Integer argWorkspaceSID)
            throws GeneralException {
        // The same argWorkspaceSID is used both to query the server and as the fallback workspace
        // for the new object.
        ATHAttachment ath =
                fetchProperties(cmsifc_, libName_, argAttachmentSID, argWorkspaceSID);

        Attachment result = new AttachmentImpl(argContext, ath, argWorkspaceSID);
        return result;
    }

    protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_,
                                  MapProperty deltaProperties_) throws GeneralException {

        // Only the changed properties are sent, not the full record.
        cmsifc_.updateAttachment(libName_, getWorkspaceSID(),
                getSID(), deltaProperties_);
    }

    protected MapProperty refreshFromServer(CMSClientInterface cmsifc_,
                                            CiString libName_)
            throws GeneralException {

        // get the updated attachment properties from the document server.
        ATHAttachment ath = fetchProperties(cmsifc_, libName_,
                getSID(), getWorkspaceSID());
        // The caller receives a fresh record from the server rather than an updated copy of this
        // object's map.
        return ath;
    }

    public void importFile(FxHandle fx, Content[] audits, Content[] events) throws GeneralException {

        CMSClientInterface cmsifc = getContext().getCmsifc();
        CiString libName = getContext().getLibraryName();
        importFileOnServer(cmsifc, libName, fx, audits, events);
    }

    protected void deleteOnServer(CMSClientInterface cmsifc_, CiString libName_)
            throws GeneralException {

        cmsifc_.deleteAttachment(libName_, getWorkspaceSID(), getSID());
    }

    protected void verifyOnServer (CMSClientInterface cmsifc_, CiString libName_)
            throws GeneralException {
        // No verification is done for attachments.
    }

    protected Integer insertOnServer (CMSClientInterface cmsifc_, CiString libName_, MapProperty mp_)
            throws GeneralException {
        // Attachments are created and linked in createAndLink().
        return null;
    }

    /**
     * Rejects payloads longer than Integer.MAX_VALUE bytes.
     *
     * @param _len the payload length
     * @throws GeneralException if the length is too large
     */
    private void checkFileLength(long _len)
            throws GeneralException {

        // The limit is inclusive. A length of 2147483647 bytes passes, and 2147483648 is rejected.
        // Negative lengths are not rejected here.
        if (_len > Integer.MAX_VALUE) {
            throw new IllegaPropertyValueException("Max file size is " + Integer.MAX_VALUE + " bytes");
        }
    }

    private static ATHAttachment fetchProperties(CMSClientInterface cmsifc_,
                                                 CiString libName_,
                                                 Integer argAttachmentSID,
                                                 Integer argWorkspaceSID)
            throws GeneralException {

        // get the attachment properties from the document server.
        ListProperty columns = null;
        CmsGetAttachmentRecordIF message = cmsifc_.getAttachmentRecord(libName_,
                argWorkspaceSID, argAttachmentSID, columns);
        ATHAttachment ath = message.getResAttachment();

        return ath;
    }


    public FxHandle uploadFileOnServer (CMSClientInterface cmsifc_,
                                        CiString libName_,
                                        File fromFile)
            throws GeneralException,
            IOException {

        // File.length() returns 0 for a file that does not exist, so the size check alone does not
        // catch a missing file.
        throwIfNull(fromFile);

        checkFileLength(fromFile.length());

        IntProperty ipStorageServerSID = new IntProperty();// out parameter, not used here
        FxHandleImpl fxReturn = null;
        ImFileInputStream fromStream = new ImFileInputStream(fromFile);
        try {
            // Uploads into this attachment's workspace, so the workspace SID must already be set or
            // getWorkspaceSID throws.
            fxReturn = new FxHandleImpl(
                    cmsifc_.uploadAttachment(libName_, getWorkspaceSID (), ipStorageServerSID,
                            fromFile.length(), fromStream));
        } finally {
            fromStream.close();
        }

        return (fxReturn);


    }

    public FxHandle uploadFileOnServer (CMSClientInterface cmsifc_, CiString libName_,
                                        InputStream fromStream, long fromLength)
            throws GeneralException {

        throwIfNull(fromStream);

        // fromLength is trusted as the byte count and is not compared against the stream.
        checkFileLength(fromLength);

        IntProperty ipStorageServerSID = new IntProperty();// out parameter, not used here
        FxHandleImpl fxReturn = null;


        fxReturn = new FxHandleImpl(cmsifc_.uploadAttachment(libName_, getWorkspaceSID(), ipStorageServerSID,
                fromLength, fromStream));


        return (fxReturn);
    }

    public void importFileOnServer (CMSClientInterface cmsifc_, CiString libName_,
                                    FxHandle argHandle,
                                    Content[] auditEntries,
                                    Content[] notificationEvents)
            throws GeneralException {

        ATHAttachment ath = (ATHAttachment) getProperties().getUnderlyingMap();
        // argHandle must be an FxHandleImpl, such as one returned by uploadFileOnServer.
        FxHandleImpl handle = (FxHandleImpl)argHandle;


        // The Content arrays are turned into record lists that travel with the import call.
        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

        CmsImportAttachmentIF msg = cmsifc_.importAttachment(
                libName_, getWorkspaceSID(), ath, handle.getFxHandle(), true, 0,
                new ListProperty(), auditRecords, notificationRecords);

        // The attachment SID assigned by the server is recorded on this object from the reply.
        Integer sid = new Integer(msg.getResAttachmentSID());
        insertProperties(sid);
    }

    public void replaceFile(FxHandle argHandle) throws GeneralException {

        CMSClientInterface cmsifc = getCmsifc();
        CiString libName =  getLibraryName();
        replaceFileOnServer(cmsifc, libName, argHandle);
    }

    /**
     * Sends the new file and the pending property changes together in one call. replaceFile sends
     * only the file.
     */
    public void replaceFileAndUpdateAttachment(FxHandle argHandle) throws GeneralException {

        MapProperty delta = getDeltaProperties();
        CiString libName =  getLibraryName();
        FxHandleImpl handle = (FxHandleImpl)argHandle;

        getCmsifc().atomicAttachmentUpdate(libName, getWorkspaceSID(), getSID(), handle.getFxHandle(), delta);
    }

    protected void replaceFileOnServer (CMSClientInterface cmsifc_, CiString libName_,
                                        FxHandle argHandle )
            throws GeneralException {

        // The handle must be an FxHandleImpl, or this cast fails.
        FxHandleImpl handle = (FxHandleImpl)argHandle;
        cmsifc_.replaceAttachment(libName_, getWorkspaceSID(), getSID(), handle.getFxHandle());

    }

    /**
     * Returns the Document Server SID of the workspace that contains
     * this attachment.
     * <p>
     *
     * @return the workspace SID
     */
    Integer getWorkspaceSID() throws GeneralException {

        // Never returns null. A missing or null workspace SID raises NoValueForPropertyException.
        ATHAttachment ath = (ATHAttachment) getProperties().getUnderlyingMap();

        IntProperty prop = ath.getWorkspaceRSIDProperty();
        if (prop == null) {
            throw new NoValueForPropertyException("No workspace sid property for attachment object " + ath.getSID());
        }

        Integer value = prop.getInteger();
        if (prop.isNull() || value == null) {
            throw new NoValueForPropertyException("Workspace sid property value is null for attachment object " + ath.getSID());
        }
        return value;
    }


    /**
     * This sets the workspace SID of the attachment. Note that this
     * method does not cause persistence; it modifies the object in memory.
     *
     * @param argSID the workspace sid for the workspace that contains this
     *               attachment.
     */
    void setWorkspaceSID(Integer argSID) {

        ATHAttachment ath = (ATHAttachment) getProperties().getUnderlyingMap();
        // Changes only the in-memory record. A null argSID throws NullPointerException.
        ath.setWorkspaceRSID(argSID.intValue());
    }


    /**
     * This method inserts the attachment on the server and links it
     * to the parent given in the parameters.
     *
     * @param cmsifc_             a {@link CMSClientInterface} object.
     * @param argCreateChildParam the library, workspace, parent, relationship
     *                            type and file handle to use.
     * @throws GeneralException if there was a problem.
     */
    public void createAndLink(CMSClientInterface cmsifc_,
                              CreateChildParam argCreateChildParam)
            throws GeneralException {

        MapProperty map = getProperties().getUnderlyingMap();

        ATHAttachment attachmentRecord = (ATHAttachment) map;

        // The handle must be a non-null FxHandleImpl, or the call below fails before anything
        // reaches the server.
        FxHandleImpl handle = (FxHandleImpl) argCreateChildParam.getFxHandle();

        // Library, workspace and parent come from the parameter object, not from this attachment's
        // own record.
        CmsRopInsertChildAttachmentIF msg =
                cmsifc_.ropInsertChildAttachment(
                        argCreateChildParam.getLibName(),
                        argCreateChildParam.getWorkspaceSID(),
                        argCreateChildParam.getParentSID(),
                        argCreateChildParam.getRelationshipTypeSID(),
                        attachmentRecord,
                        handle.getFxHandle());

        // Records the SID the server assigned to the new attachment.
        insertProperties(new Integer(msg.getResAttachmentSID()));
    }



    /**
     * Gets the download handle and returns that. This is used while
     * downloading multiple file ojects(Attachment, Content, Version etc)
     * in one transaction.
     *
     * @return the object's download handle
     * @throws com.torrono.cms.exceptions.base.GeneralException
     *          if there was an error getting the handle
     */
    public FxHandle getDownloadHandleOnServer (CMSClientInterface cmsifc_,
                                               CiString libName_,
                                               Content [] auditEntries,
                                               Content [] notificationEvents)
            throws GeneralException {

        FxHandleImpl fhiReturn = null;

        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory. makeRecordListFrom(notificationEvents);


        // Audit and notification records go with the request for the handle. The download itself
        // happens later through downloadFileOnServer.
        fhiReturn = new FxHandleImpl(
                cmsifc_.downloadAttachmentFileReturningHandle(libName_, getWorkspaceSID(), getSID(),
                        auditRecords,
                        notificationRecords));

        return (fhiReturn);
    }


    public void downloadFileOnServer (CMSClientInterface cmsifc_, CiString libName_,
                                      FxHandle handle, File argFile)
            throws GeneralException, IOException {
        // A null target is rejected before any transfer starts.
        throwIfNull(argFile);
        DownloadHelper.downloadFile(cmsifc_, libName_, handle, argFile);
    }


    public void downloadFileOnServer (CMSClientInterface cmsifc_, CiString libName_,
                                      FxHandle handle, OutputStream stream)
            throws GeneralException, IOException {

        throwIfNull (stream);
        DownloadHelper.downloadFile(cmsifc_, libName_, handle, stream);
    }

} // class
