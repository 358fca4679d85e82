/*
 * Declares the file operations of a document version. Content goes up in two steps: uploadFiles
 * sends files or streams and returns an FxHandle, which importFiles, importFile,
 * importFileWithRendition, checkinFile, checkinNewVersion, addRendition or replace then take.
 * Content comes down either in one call through download, or in two steps where checkoutFiles
 * returns an FxHandle that downloadFiles writes to its targets. Most operations also pass audit
 * and event Content arrays along.
 */
package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Vector;

public interface Version extends Fileable, PersistableItem, ContentContainer, AttachmentContainer, Trashable, RMRecord {

    /**
     * Files are given as java.io.File, so this overload, unlike the stream one, can raise
     * IOException.
     */
    public FxHandle uploadFiles(File[] file) throws GeneralException, IOException;

    /**
     * Stream counterpart of uploadFiles(File[]); lengths arrive in a separate array rather than
     * being read from the source.
     */
    public FxHandle uploadFiles(InputStream[] stream, long[] len) throws GeneralException;

    public void importFiles(FxHandle fx, Content[] audits, Content[] events) throws GeneralException;

    public void importFile(FxHandle fx, Boolean createAttachment, Content[] audits, Content[] events) throws GeneralException;

    public void importFileWithRendition(FxHandle fx, FxHandle fxRendition, Boolean createAttachment, Content[] audits, Content[] events) throws GeneralException;

    public void download(File[] targetFiles, Content[] audits, Content[] events) throws GeneralException, IOException;

    public void download(OutputStream[] streams, Content[] audits, Content[] events) throws GeneralException;

    public FxHandle checkoutFiles(Content[] audits, Content[] events) throws GeneralException;

    public FxHandle checkoutFiles(String versionNumber, Content[] audits, Content[] events) throws GeneralException;

    /**
     * Takes an untyped Vector of targets, while the overload below takes File[] and may also raise
     * IOException.
     */
    public void downloadFiles(FxHandle fx, Vector files) throws GeneralException;

    public void downloadFiles(FxHandle fx, File[] targetFiles) throws GeneralException, IOException;

    public void undoCheckout(Content[] audits, Content[] events) throws GeneralException;

    public Version checkinFile(FxHandle fx, Boolean allowDuplicates, Boolean addAttachment, Collection junkProperties,
                               Content[] audits, Content[] events) throws GeneralException;

    public Version checkinNewVersion(Version versionProperties, FxHandle fx, Boolean allowDuplicates,
                                     Content[] audits, Content[] events) throws GeneralException;

    public void addRendition(Attachment attachmentProperties, FxHandle fx) throws GeneralException;

    public void deleteRendition(Integer renditionSid) throws GeneralException;

    public AttachmentResults getRenditions() throws GeneralException;

    public void delete(Content[] audits, Content[] events) throws GeneralException;

    public void update(Content[] audits, Content[] events,
                       String app1, String app2) throws GeneralException;

    public void updateWithDocument(Document document,
                                   Content[] audits, Content[] events,
                                   String app1, String app2) throws GeneralException;

    public void replace(FxHandle fx, Content[] audits, Content[] events,
                        String app1, String app2) throws GeneralException;

}
