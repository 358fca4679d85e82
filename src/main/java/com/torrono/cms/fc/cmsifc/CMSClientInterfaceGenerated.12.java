package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.recordnotfound.ConfigEntryNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.InvalidContainerTypeException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAllowAuthenticatedLogon;
import com.torrono.cms.fc.cmsifc.messages.CmsGetConfigEntryNoAuthentication;
import com.torrono.cms.fc.cmsifc.messages.CmsGetFSKey;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrder;
import com.torrono.cms.fc.cmsifc.messages.CmsGetVersionsForRendition;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkflowDetails;
import com.torrono.cms.fc.cmsifc.messages.CmsMoveStreamsToFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsSYSAuditLogSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsSetRenditionType;
import com.torrono.cms.fc.cmsifc.messages.CmsSingleLevelWorkspaceMemberSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertChildDocument;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertDocumentVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsTopLevelWorkspaceMemberSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsVersionRecordSearchStringOrder;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Client-side wrappers that build a specific CMS message, fill in default columns or key
 * fields when none are given, run the message, and rethrow or wrap its failures.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase {

    /**
     * Searches the audit log. A null column list selects the default columns for
     * SYS_AUDIT_LOG_KEY. Otherwise that key's primary key fields are added to the given list. The
     * order name and order flag lists are always checked. The returned message holds the results.
     */
    public CmsSYSAuditLogSearch sYSAuditLogSearch(CiString strLibraryName_, String strCondition_,
        ListProperty plstColumns_, ListProperty plstOrderPropertyNames_,
        ListProperty plstOrderPropertyFlags_, int lRowsToSkip_, int lRowsToReturn_)
        throws SystemException, LibraryException {
        if (null != plstColumns_) {
            Assert.checkObject(plstColumns_);
        }
        Assert.checkObject(plstOrderPropertyNames_);
        Assert.checkObject(plstOrderPropertyFlags_);

        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_) {
            // With no columns given, the default column set for the audit log key is fetched into
            // a fresh list, so no caller object is touched on this path.
            getFieldSIDs(strLibraryName_, SchemaDefines40.SYS_AUDIT_LOG_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        } else {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            // plstArgColumns is the caller's own list, not a copy, so whatever addPrimaryKeyFields
            // does to it is still visible in that list after this method returns. The same holds
            // in the other search wrappers.
            addPrimaryKeyFields(strLibraryName_, SchemaDefines40.SYS_AUDIT_LOG_KEY, plstArgColumns);
        }

        // Skip and return counts are passed through as given, with no range check in this method.
        CmsSYSAuditLogSearch message = new CmsSYSAuditLogSearch(strLibraryName_, strCondition_,
            plstArgColumns, plstOrderPropertyNames_, plstOrderPropertyFlags_, lRowsToSkip_,
            lRowsToReturn_);
        // Catch clauses are tried in order, so the rethrow clauses for the declared exceptions sit
        // above the GeneralException clause. That clause wraps everything else it matches. The
        // same layout repeats in every wrapper below.
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            // Only the message text is carried into the RuntimeException. The original exception
            // type and stack trace reach the log line above but not the caller.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Inserts a document as a child of lParentSID_ through lRelationshipTypeSID_. The record,
     * security policy, audit list and notification list are checked before the message is built.
     * The origin id, times and SIDs pass through unchecked. InvalidContainerTypeException is
     * rethrown unchanged.
     */
    public CmsSupervisedInsertChildDocument supervisedInsertChildDocument(CiString strLibraryName_,
        int lWorkspaceSID_, int lParentSID_, long lRelationshipTypeSID_, DOCDocument pDOCRecord_,
        String strOriginId_, long lDocumentTypeSID_, int lSecurityUsageState_,
        ACLSecurityPolicy pSecurityPolicy_, boolean bInheritSecurity_,
        ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_,
        TimeProperty tpCreatedTime_, TimeProperty tpModifiedTime_, int lOwnerSID_)
        throws SystemException, InvalidContainerTypeException, LibraryException {
        // All four checks run before the message exists, so a bad argument fails before anything
        // is sent.
        Assert.checkObject(pDOCRecord_);
        Assert.checkObject(pSecurityPolicy_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);

        CmsSupervisedInsertChildDocument message =
            new CmsSupervisedInsertChildDocument(strLibraryName_, lWorkspaceSID_, lParentSID_,
                lRelationshipTypeSID_, pDOCRecord_, strOriginId_, lDocumentTypeSID_,
                lSecurityUsageState_, pSecurityPolicy_, bInheritSecurity_, plstAuditRecords_,
                plstNotificationRecords_, tpCreatedTime_, tpModifiedTime_, lOwnerSID_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (InvalidContainerTypeException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Inserts a document record into lWorkspaceSID_. It checks the same four arguments as the
     * child insert. Origin id, times and SIDs pass through unchecked.
     */
    public CmsSupervisedInsertDocumentRecord supervisedInsertDocumentRecord(
        CiString strLibraryName_, int lWorkspaceSID_, DOCDocument pDOCRecord_,
        long lDocumentTypeSID_, int lSecurityUsageState_, ACLSecurityPolicy pSecurityPolicy_,
        String strOriginId_, ListProperty plstAuditRecords_,
        ListProperty plstNotificationRecords_, TimeProperty tpCreatedTime_,
        TimeProperty tpModifiedTime_, int lOwnerSID_) throws SystemException, LibraryException {
        Assert.checkObject(pDOCRecord_);
        Assert.checkObject(pSecurityPolicy_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);

        CmsSupervisedInsertDocumentRecord message =
            new CmsSupervisedInsertDocumentRecord(strLibraryName_, lWorkspaceSID_, pDOCRecord_,
                lDocumentTypeSID_, lSecurityUsageState_, pSecurityPolicy_, strOriginId_,
                plstAuditRecords_, plstNotificationRecords_, tpCreatedTime_, tpModifiedTime_,
                lOwnerSID_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Searches versions of lDocumentSID_. A null column list selects the default columns for
     * DOC_VERSION_KEY. Otherwise that key's primary key fields are added to the given list.
     */
    public CmsVersionRecordSearchStringOrder versionRecordSearchStringOrder(
        CiString strLibraryName_, int lWorkspaceSID_, String strCondition_,
        ListProperty plstColumns_, int lDocumentSID_, ListProperty plstOrderPropertyNames_,
        ListProperty plstOrderPropertyFlags_, int lRowsToSkip_, int lRowsToReturn_)
        throws SystemException, LibraryException {
        if (null != plstColumns_) {
            Assert.checkObject(plstColumns_);
        }
        Assert.checkObject(plstOrderPropertyNames_);
        Assert.checkObject(plstOrderPropertyFlags_);

        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_) {
            getFieldSIDs(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        } else {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY, plstArgColumns);
        }

        CmsVersionRecordSearchStringOrder message = new CmsVersionRecordSearchStringOrder(
            strLibraryName_, lWorkspaceSID_, strCondition_, plstArgColumns, lDocumentSID_,
            plstOrderPropertyNames_, plstOrderPropertyFlags_, lRowsToSkip_, lRowsToReturn_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Inserts a document together with a version. Besides the record, policy, audit list and
     * notification list, the version and the stream path and name list are also checked. The
     * cookie, storage, cluster and owner SIDs and both times pass through unchecked.
     */
    public CmsSupervisedInsertDocumentVersion supervisedInsertDocumentVersion(
        CiString strLibraryName_, int lWorkspaceSID_, DOCDocument pDOCRecord_, String strOriginId_,
        long lDocumentTypeSID_, int lSecurityUsageState_, ACLSecurityPolicy pSecurityPolicy_,
        DOCVersion pVersion_, int lFxCookie_, int lStorageSID_, boolean bFileResidesLocally_,
        int lClusterSID_, ListProperty lstStreamPathsAndNames_, ListProperty plstAuditRecords_,
        ListProperty plstNotificationRecords_, TimeProperty tpCreatedTime_,
        TimeProperty tpModifiedTime_, int lOwnerSID_) throws SystemException, LibraryException {
        Assert.checkObject(pDOCRecord_);
        Assert.checkObject(pSecurityPolicy_);
        Assert.checkObject(pVersion_);
        Assert.checkObject(lstStreamPathsAndNames_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);

        CmsSupervisedInsertDocumentVersion message = new CmsSupervisedInsertDocumentVersion(
            strLibraryName_, lWorkspaceSID_, pDOCRecord_, strOriginId_, lDocumentTypeSID_,
            lSecurityUsageState_, pSecurityPolicy_, pVersion_, lFxCookie_, lStorageSID_,
            bFileResidesLocally_, lClusterSID_, lstStreamPathsAndNames_, plstAuditRecords_,
            plstNotificationRecords_, tpCreatedTime_, tpModifiedTime_, lOwnerSID_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Lists children of lParentRecordSID_ under lRelationshipTypeSID_. The order lists and the
     * document type list are required. The field list may be null. InvalidContainerTypeException
     * is rethrown unchanged.
     */
    public CmsGetRelationshipChildrenStringOrder getRelationshipChildrenStringOrder(
        CiString strLibraryName_, int lWorkspaceSID_, long lRelationshipTypeSID_,
        int lParentRecordSID_, String strCondition_, ListProperty plstFieldSIDs_,
        boolean bAllVersions_, ListProperty plstOrderPropertyNames_,
        ListProperty plstOrderPropertyFlags_, ListProperty plstDocumentTypeSIDs_,
        int lRowsToSkip_, int lRowsToReturn_) throws SystemException,
        InvalidContainerTypeException, LibraryException {
        if (null != plstFieldSIDs_) {
            Assert.checkObject(plstFieldSIDs_);
        }
        Assert.checkObject(plstOrderPropertyNames_);
        Assert.checkObject(plstOrderPropertyFlags_);
        Assert.checkObject(plstDocumentTypeSIDs_);

        ListProperty plstDefaultFieldSIDs = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstFieldSIDs_) {
            // With no field list, an empty list is sent. Unlike the search wrappers, no default
            // fields are looked up and no primary key fields are added.
            plstArgColumns = plstDefaultFieldSIDs;
        } else {
            Assert.checkObject(plstFieldSIDs_);
            // A caller-supplied field list is sent as is, with nothing added to it here.
            plstArgColumns = plstFieldSIDs_;
        }

        CmsGetRelationshipChildrenStringOrder message = new CmsGetRelationshipChildrenStringOrder(
            strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lParentRecordSID_,
            strCondition_, plstArgColumns, bAllVersions_, plstOrderPropertyNames_,
            plstOrderPropertyFlags_, plstDocumentTypeSIDs_, lRowsToSkip_, lRowsToReturn_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (InvalidContainerTypeException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Fetches versions for a rendition type. There are no argument checks, so every value goes
     * into the message as given.
     */
    public CmsGetVersionsForRendition getVersionsForRendition(CiString strLibraryName_,
        int lVersionSID_, int lRenditionType_, int lRowsToReturn_) throws SystemException,
        LibraryException {

        CmsGetVersionsForRendition message = new CmsGetVersionsForRendition(strLibraryName_,
            lVersionSID_, lRenditionType_, lRowsToReturn_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Runs the file server key message for the library. There are no argument checks.
     */
    public CmsGetFSKey getFSKey(CiString strLibraryName_) throws SystemException, LibraryException {

        CmsGetFSKey message = new CmsGetFSKey(strLibraryName_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Moves the streams of lDocumentSID_ to lFileServerSID_. Only the audit and notification lists
     * are checked; the SIDs pass through as given.
     */
    public CmsMoveStreamsToFileServer moveStreamsToFileServer(CiString strLibraryName_,
        int lWorkspaceSID_, int lDocumentSID_, int lFileServerSID_,
        ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_)
        throws SystemException, LibraryException {
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);

        CmsMoveStreamsToFileServer message = new CmsMoveStreamsToFileServer(strLibraryName_,
            lWorkspaceSID_, lDocumentSID_, lFileServerSID_, plstAuditRecords_,
            plstNotificationRecords_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Fetches workflow details for the library. There are no argument checks.
     */
    public CmsGetWorkflowDetails getWorkflowDetails(CiString strLibraryName_)
        throws SystemException, LibraryException {

        CmsGetWorkflowDetails message = new CmsGetWorkflowDetails(strLibraryName_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Sets the rendition type on lDocumentSID_. There are no argument checks.
     */
    public CmsSetRenditionType setRenditionType(CiString strLibraryName_, int lWorkspaceSID_,
        int lDocumentSID_, int lRenditionType_) throws SystemException, LibraryException {

        CmsSetRenditionType message = new CmsSetRenditionType(strLibraryName_, lWorkspaceSID_,
            lDocumentSID_, lRenditionType_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Searches top-level members of a workspace. A null column list selects the default columns
     * for DIT_TRUSTEE_KEY. Otherwise that key's primary key fields are added to the given list.
     * The trustee type list is required.
     */
    public CmsTopLevelWorkspaceMemberSearch topLevelWorkspaceMemberSearch(CiString strLibraryName_,
        int lWorkspaceSID_, String strCondition_, ListProperty plstColumns_, int lRowsToSkip_,
        int lRowsToReturn_, ListProperty plstTrusteeTypes_, boolean bFilterDisabledTrustees_)
        throws SystemException, LibraryException {
        if (null != plstColumns_) {
            Assert.checkObject(plstColumns_);
        }
        Assert.checkObject(plstTrusteeTypes_);

        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_) {
            getFieldSIDs(strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        } else {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns);
        }

        CmsTopLevelWorkspaceMemberSearch message = new CmsTopLevelWorkspaceMemberSearch(
            strLibraryName_, lWorkspaceSID_, strCondition_, plstArgColumns, lRowsToSkip_,
            lRowsToReturn_, plstTrusteeTypes_, bFilterDisabledTrustees_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Searches members one level below lParentSID_. Column handling matches the top-level search,
     * using DIT_TRUSTEE_KEY. The trustee type list is required.
     */
    public CmsSingleLevelWorkspaceMemberSearch singleLevelWorkspaceMemberSearch(
        CiString strLibraryName_, int lWorkspaceSID_, String strCondition_,
        ListProperty plstColumns_, int lRowsToSkip_, int lRowsToReturn_,
        ListProperty plstTrusteeTypes_, boolean bFilterEnabledTrustees_, int lParentSID_)
        throws SystemException, LibraryException {
        if (null != plstColumns_) {
            Assert.checkObject(plstColumns_);
        }
        Assert.checkObject(plstTrusteeTypes_);

        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_) {
            getFieldSIDs(strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        } else {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns);
        }

        CmsSingleLevelWorkspaceMemberSearch message = new CmsSingleLevelWorkspaceMemberSearch(
            strLibraryName_, lWorkspaceSID_, strCondition_, plstArgColumns, lRowsToSkip_,
            lRowsToReturn_, plstTrusteeTypes_, bFilterEnabledTrustees_, lParentSID_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Reads one config entry. A null column list selects the default columns for SYS_CONFIG_KEY.
     * Otherwise that key's primary key fields are added to the given list. The SID is passed
     * through unchecked.
     */
    public CmsGetConfigEntryNoAuthentication getConfigEntryNoAuthentication(
        CiString strLibraryName_, long lConfigEntrySID_, ListProperty plstColumns_)
        throws SystemException, ConfigEntryNotFoundException {
        if (null != plstColumns_) {
            Assert.checkObject(plstColumns_);
        }

        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_) {
            // The default columns are fetched with the same library name that the message is later
            // built with.
            getFieldSIDs(strLibraryName_, SchemaDefines202.SYS_CONFIG_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        } else {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, SchemaDefines202.SYS_CONFIG_KEY, plstArgColumns);
        }

        CmsGetConfigEntryNoAuthentication message = new CmsGetConfigEntryNoAuthentication(
            strLibraryName_, lConfigEntrySID_, plstArgColumns);
        // Only SystemException and ConfigEntryNotFoundException are rethrown. Every other
        // GeneralException from this lookup is logged and wrapped, since the signature declares no
        // LibraryException.
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (ConfigEntryNotFoundException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Reads the library's authenticated logon setting. There are no argument checks.
     */
    public CmsGetAllowAuthenticatedLogon getAllowAuthenticatedLogon(CiString strLibraryName_)
        throws SystemException, LibraryException {

        CmsGetAllowAuthenticatedLogon message =
            new CmsGetAllowAuthenticatedLogon(strLibraryName_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }
}
