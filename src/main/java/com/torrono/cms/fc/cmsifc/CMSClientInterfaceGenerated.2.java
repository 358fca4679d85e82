package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.messages.CmsCrossWorkspaceDocumentRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteSecurityPolicy;
import com.torrono.cms.fc.cmsifc.messages.CmsDocumentRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDoesTrusteeHaveAccess;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDocumentVersions;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeAncestorsGroupsWorkgroups;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDocumentVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertSecurityPolicy;
import com.torrono.cms.fc.cmsifc.messages.CmsIsTrusteeMemberOfWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsSetWorkspaceRMContainer;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateSecurityPolicy;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifySecurityPolicy;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Client calls where each public method wraps one message type. It checks the object arguments,
 * builds the message, runs it through executeMessage and returns the message. Failures follow one
 * pattern: declared exceptions pass through, and every other GeneralException becomes a
 * RuntimeException.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase
{


    /**
     * Membership query; the SIDs are passed on as given, with no range check.
     */
    public CmsIsTrusteeMemberOfWorkspace isTrusteeMemberOfWorkspace(CiString strLibraryName_,int lWorkspaceSID_,int lTrusteeSID_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        CmsIsTrusteeMemberOfWorkspace message =
            new CmsIsTrusteeMemberOfWorkspace(strLibraryName_,lWorkspaceSID_,lTrusteeSID_);
        try
           {
               // executeMessage runs the request, and the same message object is returned, so
               // callers read the outcome from it after this call.
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               // Declared exception types are rethrown unchanged so callers can catch them by
               // type. These clauses stay ahead of the GeneralException catch, or they would be
               // turned into RuntimeException.
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               // Any GeneralException not matched above is logged here with its trace and then
               // replaced by an unchecked RuntimeException. That exception carries only the
               // message text, not the original exception as its cause, so the type and trace
               // survive only in this log entry.
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Same arguments as isTrusteeMemberOfWorkspace, sent as a different message type.
     */
    public CmsGetTrusteeAncestorsGroupsWorkgroups getTrusteeAncestorsGroupsWorkgroups(CiString strLibraryName_,int lWorkspaceSID_,int lTrusteeSID_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        CmsGetTrusteeAncestorsGroupsWorkgroups message =
            new CmsGetTrusteeAncestorsGroupsWorkgroups(strLibraryName_,lWorkspaceSID_,lTrusteeSID_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Takes only a library name and a workspace SID, with no object arguments to check.
     */
    public CmsSetWorkspaceRMContainer setWorkspaceRMContainer(CiString strLibraryName_,int lWorkspaceSID_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        CmsSetWorkspaceRMContainer message =
            new CmsSetWorkspaceRMContainer(strLibraryName_,lWorkspaceSID_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Verifies a policy record without inserting it. The record is the only object argument
     * checked, and InvalidAssignmentException passes through.
     */
    public CmsVerifySecurityPolicy verifySecurityPolicy(CiString strLibraryName_,int lWorkspaceSID_,ACLSecurityPolicy pPolicyRecord_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.security.InvalidAssignmentException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        Assert.checkObject(pPolicyRecord_);
        CmsVerifySecurityPolicy message =
            new CmsVerifySecurityPolicy(strLibraryName_,lWorkspaceSID_,pPolicyRecord_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.security.InvalidAssignmentException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Inserts a policy record, with the same argument check and exception list as
     * verifySecurityPolicy.
     */
    public CmsInsertSecurityPolicy insertSecurityPolicy(CiString strLibraryName_,int lWorkspaceSID_,ACLSecurityPolicy pPolicyRecord_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.security.InvalidAssignmentException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        Assert.checkObject(pPolicyRecord_);
        CmsInsertSecurityPolicy message =
            new CmsInsertSecurityPolicy(strLibraryName_,lWorkspaceSID_,pPolicyRecord_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.security.InvalidAssignmentException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Applies a delta to an existing policy. Three security exceptions pass through unchanged, and
     * the delta is the only object argument checked.
     */
    public CmsUpdateSecurityPolicy updateSecurityPolicy(CiString strLibraryName_,int lWorkspaceSID_,int lPolicySID_,MapProperty pDelta_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.security.InvalidAssignmentException,
               com.torrono.cms.exceptions.security.InvalidACLException,
               com.torrono.cms.exceptions.security.SecurityPolicyNotInCurrentWorkspaceException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        // The delta is checked before the message is built; the SID arguments are passed on
        // unchecked.
        Assert.checkObject(pDelta_);
        CmsUpdateSecurityPolicy message =
            new CmsUpdateSecurityPolicy(strLibraryName_,lWorkspaceSID_,lPolicySID_,pDelta_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.security.InvalidAssignmentException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.security.InvalidACLException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.security.SecurityPolicyNotInCurrentWorkspaceException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Deletes a policy by SID. No object arguments are checked, and InvalidACLException passes
     * through unchanged.
     */
    public CmsDeleteSecurityPolicy deleteSecurityPolicy(CiString strLibraryName_,int lWorkspaceSID_,int lPolicySID_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.security.InvalidACLException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        CmsDeleteSecurityPolicy message =
            new CmsDeleteSecurityPolicy(strLibraryName_,lWorkspaceSID_,lPolicySID_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.security.InvalidACLException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * The trustee, policy and access values go to the message unchanged; nothing here interprets
     * lAccess_.
     */
    public CmsDoesTrusteeHaveAccess doesTrusteeHaveAccess(CiString strLibraryName_,int lWorkspaceSID_,int lTrusteeSID_,int lPolicySID_,int lAccess_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        CmsDoesTrusteeHaveAccess message =
            new CmsDoesTrusteeHaveAccess(strLibraryName_,lWorkspaceSID_,lTrusteeSID_,lPolicySID_,lAccess_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Inserts a document record. The record, policy and both record lists are checked, but
     * strOriginId_ and the numeric arguments are not.
     */
    public CmsInsertDocumentRecord insertDocumentRecord(CiString strLibraryName_,int lWorkspaceSID_,DOCDocument pDOCRecord_,long lDocumentTypeSID_,int lSecurityUsageState_,ACLSecurityPolicy pSecurityPolicy_,String strOriginId_,ListProperty plstAuditRecords_,ListProperty plstNotificationRecords_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        Assert.checkObject(pDOCRecord_);
        Assert.checkObject(pSecurityPolicy_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);
        CmsInsertDocumentRecord message =
            new CmsInsertDocumentRecord(strLibraryName_,lWorkspaceSID_,pDOCRecord_,lDocumentTypeSID_,lSecurityUsageState_,pSecurityPolicy_,strOriginId_,plstAuditRecords_,plstNotificationRecords_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Inserts a document together with a version. Six object arguments are checked; lFxCookie_,
     * lStorageSID_, lClusterSID_ and bFileResidesLocally_ go to the message untouched.
     */
    public CmsInsertDocumentVersion insertDocumentVersion(CiString strLibraryName_,int lWorkspaceSID_,DOCDocument pDOCRecord_,String strOriginId_,long lDocumentTypeSID_,int lSecurityUsageState_,ACLSecurityPolicy pSecurityPolicy_,DOCVersion pVersion_,int lFxCookie_,int lStorageSID_,boolean bFileResidesLocally_,int lClusterSID_,ListProperty lstStreamPathsAndNames_,ListProperty plstAuditRecords_,ListProperty plstNotificationRecords_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        Assert.checkObject(pDOCRecord_);
        Assert.checkObject(pSecurityPolicy_);
        Assert.checkObject(pVersion_);
        Assert.checkObject(lstStreamPathsAndNames_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);
        CmsInsertDocumentVersion message =
            new CmsInsertDocumentVersion(strLibraryName_,lWorkspaceSID_,pDOCRecord_,strOriginId_,lDocumentTypeSID_,lSecurityUsageState_,pSecurityPolicy_,pVersion_,lFxCookie_,lStorageSID_,bFileResidesLocally_,lClusterSID_,lstStreamPathsAndNames_,plstAuditRecords_,plstNotificationRecords_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Verifies a document record and its policy without inserting them; both objects are checked
     * first.
     */
    public CmsVerifyDocumentRecord verifyDocumentRecord(CiString strLibraryName_,int lWorkspaceSID_,DOCDocument pDOCRecord_,long lDocumentTypeSID_,int lSecurityUsageState_,ACLSecurityPolicy pSecurityPolicy_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        Assert.checkObject(pDOCRecord_);
        Assert.checkObject(pSecurityPolicy_);
        CmsVerifyDocumentRecord message =
            new CmsVerifyDocumentRecord(strLibraryName_,lWorkspaceSID_,pDOCRecord_,lDocumentTypeSID_,lSecurityUsageState_,pSecurityPolicy_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Updates a record through two deltas. Both deltas and both record lists are required, while
     * the RM location and application strings are passed on unchecked and may be null.
     */
    public CmsUpdateDocumentRecord updateDocumentRecord(CiString strLibraryName_,int lWorkspaceSID_,int lDocumentNumber_,MapProperty pRecordDelta_,int lSecurityUsageState_,MapProperty pSecurityPolicyDelta_,ListProperty plstAuditRecords_,ListProperty plstNotificationRecords_,String strRMLocation_,String strRMApplication_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        Assert.checkObject(pRecordDelta_);
        Assert.checkObject(pSecurityPolicyDelta_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);
        CmsUpdateDocumentRecord message =
            new CmsUpdateDocumentRecord(strLibraryName_,lWorkspaceSID_,lDocumentNumber_,pRecordDelta_,lSecurityUsageState_,pSecurityPolicyDelta_,plstAuditRecords_,plstNotificationRecords_,strRMLocation_,strRMApplication_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Deletes a record by number. Only the audit and notification lists are checked.
     */
    public CmsDeleteDocumentRecord deleteDocumentRecord(CiString strLibraryName_,int lWorkspaceSID_,int lDocumentNumber_,ListProperty plstAuditRecords_,ListProperty plstNotificationRecords_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);
        CmsDeleteDocumentRecord message =
            new CmsDeleteDocumentRecord(strLibraryName_,lWorkspaceSID_,lDocumentNumber_,plstAuditRecords_,plstNotificationRecords_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Fetches one document record by number. DocumentNotFoundException is passed through so
     * callers can tell a missing document from other failures.
     */
    public CmsGetDocumentRecord getDocumentRecord(CiString strLibraryName_,int lWorkspaceSID_,int lDocumentNumber_,ListProperty plstColumns_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.recordnotfound.DocumentNotFoundException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        // plstColumns_ is optional: it is checked only when present, and null selects the default
        // column set below.
        if (null != plstColumns_)
            Assert.checkObject(plstColumns_);

        //used if the user passes a null plstColumns_,
        //so the formal param is not modified
        ListProperty plstColumns = new ListProperty();
        ListProperty plstArgColumns = null;

        if (null == plstColumns_)
        {
            // With no column list, the private list is filled by getFieldSIDs for the
            // DOC_DOCUMENT_KEY table, so the message always gets a non-null column list.
            // addPrimaryKeyFields is not called on this path.
            getFieldSIDs(strLibraryName_,SchemaDefines202.DOC_DOCUMENT_KEY.longValue(),plstColumns,false);
            plstArgColumns = plstColumns;
        }
        else
        {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            // The caller's own list, not a copy, goes to addPrimaryKeyFields and then into the
            // message, so whatever that call adds is still in the caller's list after return. Only
            // the null path works on a private list.
            addPrimaryKeyFields(strLibraryName_,SchemaDefines202.DOC_DOCUMENT_KEY,plstArgColumns);
        }
        CmsGetDocumentRecord message =
            new CmsGetDocumentRecord(strLibraryName_,lWorkspaceSID_,lDocumentNumber_,plstArgColumns);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.recordnotfound.DocumentNotFoundException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * The declared exceptions differ from the other calls: ConfigurationException,
     * InvalidTableException and ImIllegalAccessException pass through, but LibraryException is not
     * declared. Any GeneralException of another type reaches the caller as a RuntimeException.
     */
    public CmsGetDocumentVersions getDocumentVersions(CiString strLibraryName_,int lWorkspaceSID_,int lDocumentNumber_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.recordnotfound.DocumentNotFoundException,
               com.torrono.cms.exceptions.library.ConfigurationException,
               com.torrono.cms.exceptions.library.InvalidTableException,
               com.torrono.cms.exceptions.library.ImIllegalAccessException
    {
        CmsGetDocumentVersions message =
            new CmsGetDocumentVersions(strLibraryName_,lWorkspaceSID_,lDocumentNumber_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.recordnotfound.DocumentNotFoundException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.ConfigurationException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.InvalidTableException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.ImIllegalAccessException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Searches documents in one workspace. The condition and full-text strings, the skip and
     * return counts and both flags go to the message unchecked; only the lists are checked here.
     */
    public CmsDocumentRecordSearch documentRecordSearch(CiString strLibraryName_,int lWorkspaceSID_,String strCondition_,String strFullTextSearchCriteria_,ListProperty plstColumns_,ListProperty plstOrder_,boolean bAllVersions_,ListProperty plstDocumentTypeSIDs_,int lRowsToSkip_,int lRowsToReturn_,boolean bReturnDeletedDocuments_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        if (null != plstColumns_)
            Assert.checkObject(plstColumns_);
        if (null != plstOrder_)
            Assert.checkObject(plstOrder_);
        // The document type list is required, even though the column and order lists may be null.
        Assert.checkObject(plstDocumentTypeSIDs_);

        //used if the user passes a null plstColumns_,
        //so the formal param is not modified
        ListProperty plstColumns = new ListProperty();
        ListProperty plstArgColumns = null;

        if (null == plstColumns_)
        {
            getFieldSIDs(strLibraryName_,SchemaDefines202.DOC_DOCUMENT_KEY.longValue(),plstColumns,false);
            plstArgColumns = plstColumns;
        }
        else
        {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            // Same column handling as getDocumentRecord. A passed list is used and extended in
            // place, while a null list is replaced by the private one filled by getFieldSIDs.
            addPrimaryKeyFields(strLibraryName_,SchemaDefines202.DOC_DOCUMENT_KEY,plstArgColumns);
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;

        // A null order becomes an empty list, so the search message never receives a null order. A
        // passed list is handed on as is.
        if (plstOrder_ == null)
            plstOrder = lstOrder;
        else
        {
            Assert.checkObject(plstOrder_);
            plstOrder = plstOrder_;
        }

        CmsDocumentRecordSearch message =
            new CmsDocumentRecordSearch(strLibraryName_,lWorkspaceSID_,strCondition_,strFullTextSearchCriteria_,plstArgColumns,plstOrder,bAllVersions_,plstDocumentTypeSIDs_,lRowsToSkip_,lRowsToReturn_,bReturnDeletedDocuments_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }



    /**
     * Searches across the workspaces in plstWorkspaceSIDs_, which is required. Unlike the
     * single-workspace search, there is no flag for returning deleted documents.
     */
    public CmsCrossWorkspaceDocumentRecordSearch crossWorkspaceDocumentRecordSearch(CiString strLibraryName_,ListProperty plstWorkspaceSIDs_,String strCondition_,String strFullTextSearchCriteria_,ListProperty plstColumns_,ListProperty plstOrder_,boolean bAllVersions_,ListProperty plstDocumentTypeSIDs_,int lRowsToSkip_,int lRowsToReturn_)
        throws com.torrono.cms.exceptions.base.SystemException,
               com.torrono.cms.exceptions.library.LibraryException
    {
        Assert.checkObject(plstWorkspaceSIDs_);
        if (null != plstColumns_)
            Assert.checkObject(plstColumns_);
        if (null != plstOrder_)
            Assert.checkObject(plstOrder_);
        // The document type list is required here as well; only columns and order may be null.
        Assert.checkObject(plstDocumentTypeSIDs_);

        //used if the user passes a null plstColumns_,
        //so the formal param is not modified
        ListProperty plstColumns = new ListProperty();
        ListProperty plstArgColumns = null;

        if (null == plstColumns_)
        {
            getFieldSIDs(strLibraryName_,SchemaDefines202.DOC_DOCUMENT_KEY.longValue(),plstColumns,false);
            plstArgColumns = plstColumns;
        }
        else
        {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            // Same in-place handling of a passed column list as the single-workspace search; the
            // caller's list is what the message sees.
            addPrimaryKeyFields(strLibraryName_,SchemaDefines202.DOC_DOCUMENT_KEY,plstArgColumns);
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;

        // A null order again becomes an empty list before the message is built.
        if (plstOrder_ == null)
            plstOrder = lstOrder;
        else
        {
            Assert.checkObject(plstOrder_);
            plstOrder = plstOrder_;
        }

        CmsCrossWorkspaceDocumentRecordSearch message =
            new CmsCrossWorkspaceDocumentRecordSearch(strLibraryName_,plstWorkspaceSIDs_,strCondition_,strFullTextSearchCriteria_,plstArgColumns,plstOrder,bAllVersions_,plstDocumentTypeSIDs_,lRowsToSkip_,lRowsToReturn_);
        try
           {
               executeMessage(message);
               return message;
           }
        catch(com.torrono.cms.exceptions.base.SystemException e)
           {
               throw e;
           }
        catch(com.torrono.cms.exceptions.library.LibraryException e)
           {
               throw e;
           }
        catch(GeneralException e)
           {
               CmsLog.err.printException(e);
               throw new RuntimeException(e.getMessage());
           }
    }


}
