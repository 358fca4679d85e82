package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 *
 * Type: Interface
 *
 */

public interface Document
    extends PersistableItem, DocumentContainer, ContentContainer,
    AttachmentContainer, SecurableObject,
    Trashable, RMRecord
{
    ///////////////////////////////////////////////////////////////////////////////
    // Types of renditions

    // No renditions
    int RENDITION_TYPE_NONE = 0;

    // HTML rendition
    int RENDITION_TYPE_HTML = 1;

    // PDF rendition
    int RENDITION_TYPE_PDF  = 2;

    // Both the renditions
    int RENDITION_TYPE_BOTH = 3;

    // set the rendition type
    ///////////////////////////////////////////////////////////////////////////////
    void setRenditionType(int renditionType) throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////////

    /**
     * Creates a new preversion
     */
    ///////////////////////////////////////////////////////////////////////////////
    Version createVersion() throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////////
    Version getVersion(Integer version) throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////////


    /**
     * Returns the last version
     */
    ///////////////////////////////////////////////////////////////////////////////
    Version getLatestVersion() throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////////
    VersionResults getAllVersions() throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////////
    VersionResults searchVersions(SearchArgument s)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////////
    VersionResults searchVersions(SearchArgumentOrderByPropertyName s)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////////


    /**
     * Upload files
     *
     * @param file
     *        Files to be uploaded
     * @return FxHandle
     *         An FxHandle instance representing the name and location
     *         of the files on the remote server
     */
    ////////////////////////////////////////////////////////////////////////////
    FxHandle uploadFiles(File file[]) throws GeneralException, IOException;
    ////////////////////////////////////////////////////////////////////////////

     /**
     * Upload files from streams
     *
     * @param fileStream
     *        File content streams to be uploaded
     * @param fileLengths
     *        lengths of the streams
     * @return FxHandle
     *         An FxHandle instance representing the name and location
     *         of the files on the remote server
     */
    ////////////////////////////////////////////////////////////////////////////
    FxHandle uploadFiles(InputStream[] fileStream, long[] fileLengths)
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Replace the currentVersion with specified content file
     *
     * @param fxHandle
     *        A FxHandle instance representing the name and location of
     *        the file on the remote server to be uploaded
     */
    ////////////////////////////////////////////////////////////////////////////
    void replaceCurrentVersion(FxHandle fxHandle, Content[] contents,
        Content[] attachments) throws GeneralException;

    /**
     * Supervised form of insert. It takes the same startDate, endDate and restrictUsage arguments
     * as DocumentContainer.supervisedInsertChild. restrictUsage is a primitive int, so it always
     * carries a value.
     */
    void supervisedInsert(java.util.Date startDate, java.util.Date endDate, int restrictUsage) throws GeneralException;

    /**
     * Save a visible/InProgress document.
     * Use this method only on documents that have not been checked into
     * the DMS repository yet.
     */
    ///////////////////////////////////////////////////////////////////////////
    void insert(Content[] contents, Content[] attachments)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Declare this document as a Record
     *
     * Declare(copy or move) this document to a RM container
     * Optionally set the property(ies) (if any) and attachment(s) (if any.)
     **/
    ///////////////////////////////////////////////////////////////////////////
    void declareRecord(Integer rmContainer, Long[] sids,
                       Long[] args, Content[] contents, Content[] attachments)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Declare this document as a Record via the RM Tool
     *
     * Declare(copy or move) this document to a RM container via RM Tool
     * Optionally set the property(ies) (if any) and attachment(s) (if any.)
     **/
    ////////////////////////////////////////////////////////////////////////////
    void toolDeclareRecord(Integer rmContainer, Long[] sids,
                           Long[] args, Content[] contents, Content[] attachments)
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Unfile this document from the RM container holding it and change the retention date
     * of the record to the unfiled(phantomized) value. This makes the record ready to be destroyed
     * during the next end of day run
     */
    boolean undeclareRecord(Long[] sids, Long[] relSids,
                         Content[] contents, Content[] attachments, Integer sid)
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Place the document or set of documents on hold
     * @param holdContainerSid SID of the FolderType hold container into
     * which this objects versions will be filed
     */
    ///////////////////////////////////////////////////////////////////////////
    void putLegalHold(Integer holdContainerSid, Long[] sids,
                      Content[] metadata, Content[] metadataTypes)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Destroy this physical document instance (with RM envolvement)
     */
    ///////////////////////////////////////////////////////////////////////////
    void destroyRecord(Long[] recordCategories, boolean force)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    void replaceCurrentVersion(FxHandle fxhandle, boolean withTexture,
                               Content[] contents, Content[] attachments)
        throws GeneralException;

    /**
     * Searches the trash records of this document's versions. Unlike searchVersions, it returns
     * TrashRecordResults, and only the SearchArgument form exists, with no order-by-property-name
     * overload.
     */
    TrashRecordResults searchVersionTrashRecords(SearchArgument s)
        throws GeneralException;

    /**
     * Takes the same metadata and metadataTypes pair as putLegalHold, not the contents and
     * attachments pair that insert and update use.
     */
    void delete(Content[] metadata, Content[] metadataTypes)
        throws GeneralException;

    /**
     * Takes the same contents and attachments pair as insert, plus customCall and customCallMode
     * strings that travel with the update.
     */
    void update(Content[] contents, Content[] attachments, String customCall, String customCallMode)
        throws GeneralException;

} /* end Document */
