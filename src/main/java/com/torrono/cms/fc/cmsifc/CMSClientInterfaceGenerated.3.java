package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.recordnotfound.AttachmentNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.DocumentNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.VersionNotFoundException;
import com.torrono.cms.exceptions.security.InvalidTrusteeException;
import com.torrono.cms.exceptions.security.NoTrusteeException;
import com.torrono.cms.exceptions.servicebean.CanNotUpdateAttachmentException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAttachmentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLatestVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetVersionRecordBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsGetVersionStreamRecordsBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsUndoCheckoutVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsUploadVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsUploadVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyAttachmentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyVersionRecord;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Client operations that verify, upload, read, update and delete document versions and
 * attachments, each sending a message and mapping its failures to exceptions.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase
{
	
    /**
     * Sends a version record for verification; the record is checked with Assert.checkObject,
     * while the library name and workspace SID go into the message unchecked.
     */
    public CmsVerifyVersionRecord verifyVersionRecord(CiString strLibraryName_, int lWorkspaceSID_, DOCVersion pVersionRecord_) throws SystemException, LibraryException
    {
        Assert.checkObject(pVersionRecord_);
        CmsVerifyVersionRecord message = new CmsVerifyVersionRecord(strLibraryName_, lWorkspaceSID_, pVersionRecord_);
        try
        {
            // The message carries both the request and its result, so the executed message object
            // itself is what callers read the outcome from.
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            // Any GeneralException not rethrown above is logged here with its trace and rethrown
            // unchecked with only its message, so the caller gets no declared type and no attached
            // cause.
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Uploads content for a document addressed by number. File sizes and file paths are checked,
     * but the storage server property and the compression flag are passed on as given, so a null
     * property is not stopped here.
     */
    public CmsUploadVersion uploadVersion(CiString strLibraryName_, int lWorkspaceSID_, int lDocumentNumber_, ListProperty plstFileSizes_, IntProperty lStorageServerSIDProp_, boolean bCompression_, MapProperty pFilePaths_) throws SystemException, DocumentNotFoundException,
            LibraryException
    {
        Assert.checkObject(plstFileSizes_);
        Assert.checkObject(pFilePaths_);
        CmsUploadVersion message = new CmsUploadVersion(strLibraryName_, lWorkspaceSID_, lDocumentNumber_, plstFileSizes_, lStorageServerSIDProp_, bCompression_, pFilePaths_);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Same upload addressed by version SID instead of document number, which is why
     * VersionNotFoundException is also declared.
     */
    public CmsUploadVersionBySID uploadVersionBySID(CiString strLibraryName_, int lWorkspaceSID_, int lVersionSID_, ListProperty plstFileSizes_, IntProperty lStorageServerSIDProp_, boolean bCompression_, MapProperty pFilePaths_) throws SystemException,
            DocumentNotFoundException, VersionNotFoundException, LibraryException
    {
        Assert.checkObject(plstFileSizes_);
        Assert.checkObject(pFilePaths_);
        CmsUploadVersionBySID message = new CmsUploadVersionBySID(strLibraryName_, lWorkspaceSID_, lVersionSID_, plstFileSizes_, lStorageServerSIDProp_, bCompression_, pFilePaths_);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (VersionNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Undoes a checkout by version SID; the delta map and both record lists are checked with
     * Assert.checkObject before the message is built.
     */
    public CmsUndoCheckoutVersionBySID undoCheckoutVersionBySID(CiString strLibraryName_, int lWorkspaceSID_, int lVersionSID_, MapProperty pVersionDelta_, ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_) throws SystemException,
            DocumentNotFoundException, VersionNotFoundException, LibraryException
    {
        Assert.checkObject(pVersionDelta_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);
        CmsUndoCheckoutVersionBySID message = new CmsUndoCheckoutVersionBySID(strLibraryName_, lWorkspaceSID_, lVersionSID_, pVersionDelta_, plstAuditRecords_, plstNotificationRecords_);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (VersionNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Deletes a version addressed by document number plus version number; the audit and
     * notification lists are checked, the numbers are not.
     */
    public CmsDeleteVersion deleteVersion(CiString strLibraryName_, int lWorkspaceSID_, int lDocumentNumber_, int lVersionNumber_, ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_) throws SystemException, DocumentNotFoundException,
            VersionNotFoundException, LibraryException
    {
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);
        CmsDeleteVersion message = new CmsDeleteVersion(strLibraryName_, lWorkspaceSID_, lDocumentNumber_, lVersionNumber_, plstAuditRecords_, plstNotificationRecords_);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (VersionNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Reads one version by document and version number, with the column rule below.
     */
    public CmsGetVersionRecord getVersionRecord(CiString strLibraryName_, int lWorkspaceSID_, int lDocumentNumber_, int lVersionNumber_, ListProperty plstColumns_) throws SystemException, DocumentNotFoundException, VersionNotFoundException,
            LibraryException
    {
        // Columns are optional: null means the default field list, so the check runs only on a
        // list that was actually passed.
        if (null != plstColumns_)
        {
            Assert.checkObject(plstColumns_);
        }
        // Filled only when no columns were given; otherwise it stays empty and is not used.
        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_)
        {
            // no columns given: fetch the default field list of the version key
            getFieldSIDs(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        }
        else
        {
            Assert.checkObject(plstColumns_);
            // plstArgColumns is the caller's own list, not a copy, so whatever addPrimaryKeyFields
            // adds to it stays in the list the caller passed in after this call returns.
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY, plstArgColumns);
        }
        CmsGetVersionRecord message = new CmsGetVersionRecord(strLibraryName_, lWorkspaceSID_, lDocumentNumber_, lVersionNumber_, plstArgColumns);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (VersionNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Same column rule as getVersionRecord, but no version number is sent:
     * CmsGetLatestVersionRecord is addressed by document number alone.
     */
    public CmsGetLatestVersionRecord getLatestVersionRecord(CiString strLibraryName_, int lWorkspaceSID_, int lDocumentNumber_, ListProperty plstColumns_) throws SystemException, DocumentNotFoundException, VersionNotFoundException,
            LibraryException
    {
        if (null != plstColumns_)
        {
            Assert.checkObject(plstColumns_);
        }
        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_)
        {
            getFieldSIDs(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        }
        else
        {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY, plstArgColumns);
        }
        CmsGetLatestVersionRecord message = new CmsGetLatestVersionRecord(strLibraryName_, lWorkspaceSID_, lDocumentNumber_, plstArgColumns);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (VersionNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Same read as getVersionRecord, addressed by version SID.
     */
    public CmsGetVersionRecordBySID getVersionRecordBySID(CiString strLibraryName_, int lWorkspaceSID_, int lVersionSID_, ListProperty plstColumns_) throws SystemException, DocumentNotFoundException, VersionNotFoundException,
            LibraryException
    {
        if (null != plstColumns_)
        {
            Assert.checkObject(plstColumns_);
        }
        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_)
        {
            getFieldSIDs(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        }
        else
        {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY, plstArgColumns);
        }
        CmsGetVersionRecordBySID message = new CmsGetVersionRecordBySID(strLibraryName_, lWorkspaceSID_, lVersionSID_, plstArgColumns);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (VersionNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Deletes a version addressed by SID; only the two record lists are checked.
     */
    public CmsDeleteVersionBySID deleteVersionBySID(CiString strLibraryName_, int lWorkspaceSID_, int lVersionSID_, ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_) throws SystemException, DocumentNotFoundException,
            VersionNotFoundException, LibraryException
    {
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);
        CmsDeleteVersionBySID message = new CmsDeleteVersionBySID(strLibraryName_, lWorkspaceSID_, lVersionSID_, plstAuditRecords_, plstNotificationRecords_);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (VersionNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    public CmsGetVersionStreamRecordsBySID getVersionStreamRecordsBySID(CiString strLibraryName_, int lWorkspaceSID_, int lVersionSID_, ListProperty plstColumns_) throws SystemException, DocumentNotFoundException, VersionNotFoundException,
            LibraryException
    {
        if (null != plstColumns_)
        {
            Assert.checkObject(plstColumns_);
        }
        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_)
        {
            // Stream records take their default fields and primary key from
            // DOC_VERSION_STREAM_KEY, not the DOC_VERSION_KEY used by the other version reads.
            getFieldSIDs(strLibraryName_, SchemaDefines202.DOC_VERSION_STREAM_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        }
        else
        {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DOC_VERSION_STREAM_KEY, plstArgColumns);
        }
        CmsGetVersionStreamRecordsBySID message = new CmsGetVersionStreamRecordsBySID(strLibraryName_, lWorkspaceSID_, lVersionSID_, plstArgColumns);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (VersionNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Updates a version by SID together with a document record delta and a security policy delta.
     * All three maps and both lists are checked; the two RM strings, lDocumentSID_ and
     * lSecurityUsageState_ go into the message unchecked.
     */
    public CmsUpdateVersionBySID updateVersionBySID(CiString strLibraryName_, int lWorkspaceSID_, int lVersionSID_, MapProperty pRecordDelta_, ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_, String strRMLocation_,
            String strRMApplication_, MapProperty pDocumentRecordDelta_, int lDocumentSID_, int lSecurityUsageState_, MapProperty pSecurityPolicyDelta_) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException
    {
        Assert.checkObject(pRecordDelta_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);
        Assert.checkObject(pDocumentRecordDelta_);
        Assert.checkObject(pSecurityPolicyDelta_);
        CmsUpdateVersionBySID message = new CmsUpdateVersionBySID(strLibraryName_, lWorkspaceSID_, lVersionSID_, pRecordDelta_, plstAuditRecords_, plstNotificationRecords_, strRMLocation_, strRMApplication_, pDocumentRecordDelta_, lDocumentSID_,
                lSecurityUsageState_, pSecurityPolicyDelta_);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (VersionNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

    /**
     * Number-addressed update; unlike updateVersionBySID it carries no document delta, document
     * SID or security policy arguments.
     */
    public CmsUpdateVersion updateVersion(CiString strLibraryName_, int lWorkspaceSID_, int lDocumentNumber_, int lVersionNumber_, MapProperty pRecordDelta_, ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_, String strRMLocation_,
            String strRMApplication_) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException
    {
        Assert.checkObject(pRecordDelta_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);
        CmsUpdateVersion message = new CmsUpdateVersion(strLibraryName_, lWorkspaceSID_, lDocumentNumber_, lVersionNumber_, pRecordDelta_, plstAuditRecords_, plstNotificationRecords_, strRMLocation_, strRMApplication_);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (DocumentNotFoundException e)
        {
            throw (e);
        }
        catch (VersionNotFoundException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Deletes an attachment by SID with no argument checks before the message is built.
     */
    public CmsDeleteAttachment deleteAttachment(CiString strLibraryName_, int lWorkspaceSID_, int lAttachmentSID_) throws SystemException, LibraryException
    {
        CmsDeleteAttachment message = new CmsDeleteAttachment(strLibraryName_, lWorkspaceSID_, lAttachmentSID_);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Updates an attachment from pDelta_; the attachment-specific and trustee exceptions are
     * rethrown as declared, ahead of the general wrap.
     */
    public CmsUpdateAttachment updateAttachment(CiString strLibraryName_, int lWorkspaceSID_, int lAttachmentSID_, MapProperty pDelta_) throws SystemException, CanNotUpdateAttachmentException, AttachmentNotFoundException,
            InvalidTrusteeException, LibraryException
    {
        Assert.checkObject(pDelta_);
        CmsUpdateAttachment message = new CmsUpdateAttachment(strLibraryName_, lWorkspaceSID_, lAttachmentSID_, pDelta_);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (CanNotUpdateAttachmentException e)
        {
            throw (e);
        }
        catch (AttachmentNotFoundException e)
        {
            throw (e);
        }
        catch (InvalidTrusteeException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * This is the one read that declares no LibraryException, so only SystemException and the
     * three attachment and trustee types caught below reach the caller unchanged; any other
     * GeneralException is logged and becomes a RuntimeException.
     */
    public CmsGetAttachmentRecord getAttachmentRecord(CiString strLibraryName_, int lWorkspaceSID_, int lAttachmentSID_, ListProperty plstColumns_) throws SystemException, AttachmentNotFoundException, InvalidTrusteeException,
            NoTrusteeException
    {
        if (null != plstColumns_)
        {
            Assert.checkObject(plstColumns_);
        }
        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_)
        {
            // Attachment reads take their default fields and primary key from ATH_ATTACHMENT_KEY.
            getFieldSIDs(strLibraryName_, SchemaDefines202.ATH_ATTACHMENT_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        }
        else
        {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, SchemaDefines202.ATH_ATTACHMENT_KEY, plstArgColumns);
        }
        CmsGetAttachmentRecord message = new CmsGetAttachmentRecord(strLibraryName_, lWorkspaceSID_, lAttachmentSID_, plstArgColumns);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (AttachmentNotFoundException e)
        {
            throw (e);
        }
        catch (InvalidTrusteeException e)
        {
            throw (e);
        }
        catch (NoTrusteeException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
    /**
     * Counterpart of verifyVersionRecord for attachment records; the record is checked, the other
     * arguments are not.
     */
    public CmsVerifyAttachmentRecord verifyAttachmentRecord(CiString strLibraryName_, int lWorkspaceSID_, ATHAttachment pAttachmentRecord_) throws SystemException, LibraryException
    {
        Assert.checkObject(pAttachmentRecord_);
        CmsVerifyAttachmentRecord message = new CmsVerifyAttachmentRecord(strLibraryName_, lWorkspaceSID_, pAttachmentRecord_);
        try
        {
            executeMessage(message);
            return message;
        }
        catch (SystemException e)
        {
            throw (e);
        }
        catch (LibraryException e)
        {
            throw (e);
        }
        catch (GeneralException e)
        {
            CmsLog.err.printException(e);
            throw (new RuntimeException(e.getMessage()));
        }
    }

	
}
