package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.CMSConditionParseException;
import com.torrono.cms.exceptions.library.InvalidTableException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.recordnotfound.TrusteeNotFoundException;
import com.torrono.cms.exceptions.verification.VerificationException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines31;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsBoundedFullTextTrusteeSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsContentRecordSearchStringOrder;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteUploadCacheFile;
import com.torrono.cms.fc.cmsifc.messages.CmsDocumentRecordSearchStringOrder;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAnyTrusteeByReplicationId;
import com.torrono.cms.fc.cmsifc.messages.CmsGetExistingCachePaths;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMultipleWorkspaces;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrashRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertAtomicDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsPurgeTrashRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsRecoverTrashRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsStartUploadCacheTransfer;
import com.torrono.cms.fc.cmsifc.messages.CmsTrashObject;
import com.torrono.cms.fc.cmsifc.messages.CmsTrashRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateTrashRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsUploadCacheRecordSearch;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Client-side wrappers, one per server message. Each method validates its object arguments, fills
 * in defaults for optional column and order lists, runs the message through executeMessage, and
 * returns the message object itself, so callers read results from it. Each method keeps the same
 * exception contract: its declared checked types pass through unchanged, and any other
 * GeneralException is logged and rethrown unchecked.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase {

	/**
	 * Every argument goes straight into the message with no validation or defaults here. The
	 * returned message holds the outcome.
	 */
	public CmsDeleteUploadCacheFile deleteUploadCacheFile(
			CiString strLibraryName_,
			String strUploadCacheFileLocation_,
			String strDownloadCacheFileLocation_,
			int lStreamSid_,
			TimeProperty tpModifiedTime_,
			long lFileSize_)
			throws SystemException, LibraryException 
			{
		CmsDeleteUploadCacheFile message = new CmsDeleteUploadCacheFile(
			strLibraryName_,
			strUploadCacheFileLocation_,
			strDownloadCacheFileLocation_,
			lStreamSid_,
			tpModifiedTime_,
			lFileSize_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			// Logged before wrapping because the RuntimeException carries only the message text.
			// Without this log line the original stack trace is lost.
			CmsLog.err.printException(e);
			// Turns any GeneralException not declared by this method into an unchecked exception.
			// The same pattern repeats in every method below.
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * Workspace SIDs are checked unconditionally, while columns and order may be null and get the
	 * defaults below. Row skip and count are passed through unchecked.
	 */
	public CmsGetMultipleWorkspaces getMultipleWorkspaces(
			CiString strLibraryName_,
			ListProperty plstWorkspaceSIDs_,
			ListProperty plstColumns_,
			ListProperty plstOrder_,
			int lRowsToSkip_,
			int lRowsToReturn_)
			throws SystemException, VerificationException, InvalidTableException, CMSConditionParseException, LibraryException 
			{
		// check smart pointer - validate object if not null
		Assert.checkObject(plstWorkspaceSIDs_);
if (null != plstColumns_) {
    Assert.checkObject(plstColumns_);
}
if (null != plstOrder_) {
    Assert.checkObject(plstOrder_);
} 
// If columns are NULL, they are set to an array of all the fields in the table
ListProperty plstDefaultColumns = new ListProperty();
ListProperty plstArgColumns = null;
   if(null == plstColumns_) {
   // A null column list means every field of the workspace table, so the message never receives
   // null columns. The false flag here matches every fixed-table lookup in this class; only the
   // content search passes true.
   getFieldSIDs(strLibraryName_, SchemaDefines202.WKS_WORKSPACE_KEY.longValue(), plstDefaultColumns, false);
   plstArgColumns = plstDefaultColumns; 
   } else { 
   // check smart pointer - validate object if not null
   Assert.checkObject(plstColumns_);
   // itt ide kene berakni a PK-kat
   plstArgColumns = plstColumns_; 
   // The caller's own list object is handed to addPrimaryKeyFields and then to the message, so
   // anything added to it is visible to the caller after the call. Pass a copy if the list is
   // reused.
   addPrimaryKeyFields(strLibraryName_, SchemaDefines202.WKS_WORKSPACE_KEY, plstArgColumns);
   }
// Order must be set to empty or real value before passed to Message

ListProperty lstOrder = new ListProperty();
ListProperty plstOrder = null;
   if(plstOrder_ == null) {
   // A null order becomes a fresh empty list, so the message always receives either an empty order
   // or the caller's list, never null.
   plstOrder = lstOrder; 
   } else { 
   // check smart pointer - validate object if not null
   Assert.checkObject(plstOrder_);
   plstOrder = plstOrder_; 
}
	// Only the defaulted column and order lists reach the message, never the raw nullable
	// parameters.
	CmsGetMultipleWorkspaces message = new CmsGetMultipleWorkspaces(
			strLibraryName_,
			plstWorkspaceSIDs_,
			plstArgColumns,
			plstOrder,
			lRowsToSkip_,
			lRowsToReturn_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (VerificationException e)
		{
			throw e;
		} 
		catch (InvalidTableException e)
		{
			throw e;
		} 
		catch (CMSConditionParseException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * Order names, order flags and document type SIDs are always checked and get no empty-list
	 * default, unlike columns. Callers must supply them even when there is no ordering or type
	 * filter.
	 */
	public CmsDocumentRecordSearchStringOrder documentRecordSearchStringOrder(
			CiString strLibraryName_,
			int lWorkspaceSID_,
			String strCondition_,
			String strFullTextSearchCriteria_,
			ListProperty plstColumns_,
			ListProperty plstOrderPropertyNames_,
			ListProperty plstOrderPropertyFlags_,
			boolean bAllVersions_,
			ListProperty plstDocumentTypeSIDs_,
			int lRowsToSkip_,
			int lRowsToReturn_)
			throws SystemException, LibraryException 
			{
if (null != plstColumns_) {
    Assert.checkObject(plstColumns_);
}
Assert.checkObject(plstOrderPropertyNames_);
Assert.checkObject(plstOrderPropertyFlags_);

Assert.checkObject(plstDocumentTypeSIDs_);


// If columns are NULL, they are set to an array of all the fields in the table
ListProperty plstDefaultColumns = new ListProperty();
ListProperty plstArgColumns = null;
   if(null == plstColumns_) {
   getFieldSIDs(strLibraryName_, SchemaDefines202.DOC_DOCUMENT_KEY.longValue(), plstDefaultColumns, false);
   plstArgColumns = plstDefaultColumns; 
   } else { 
   // check smart pointer - validate object if not null
   Assert.checkObject(plstColumns_);
   // itt ide kene berakni a PK-kat
   plstArgColumns = plstColumns_; 
   addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DOC_DOCUMENT_KEY, plstArgColumns);
   }


	// Columns come from plstArgColumns, never the possibly-null parameter. The other lists go in
	// exactly as the caller supplied them.
	CmsDocumentRecordSearchStringOrder message = new CmsDocumentRecordSearchStringOrder(
			strLibraryName_,
			lWorkspaceSID_,
			strCondition_,
			strFullTextSearchCriteria_,
			plstArgColumns,
			plstOrderPropertyNames_,
			plstOrderPropertyFlags_,
			bAllVersions_,
			plstDocumentTypeSIDs_,
			lRowsToSkip_,
			lRowsToReturn_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * Columns may be null; order names and order flags are required.
	 */
	public CmsContentRecordSearchStringOrder contentRecordSearchStringOrder(
			CiString strLibraryName_,
			int lWorkspaceSID_,
			long lTableSID_,
			String strCondition_,
			ListProperty plstColumns_,
			ListProperty plstOrderPropertyNames_,
			ListProperty plstOrderPropertyFlags_,
			int lRowsToSkip_,
			int lRowsToReturn_)
			throws SystemException, LibraryException 
			{
if (null != plstColumns_) {
    Assert.checkObject(plstColumns_);
}
Assert.checkObject(plstOrderPropertyNames_);
Assert.checkObject(plstOrderPropertyFlags_);


// If columns are NULL, they are set to an array of all the fields in the table
ListProperty plstDefaultColumns = new ListProperty();
ListProperty plstArgColumns = null;
   if(null == plstColumns_) {
   // Unlike the fixed-table lookups, the table comes from the caller and the flag passed is true.
   // Both the default columns and the primary keys follow whatever lTableSID_ names.
   getFieldSIDs(strLibraryName_, lTableSID_, plstDefaultColumns, true);
   plstArgColumns = plstDefaultColumns; 
   } else { 
   // check smart pointer - validate object if not null
   Assert.checkObject(plstColumns_);
   // itt ide kene berakni a PK-kat
   plstArgColumns = plstColumns_; 
   // This is the overload taking a raw long table SID; the other methods pass a schema key
   // constant.
   addPrimaryKeyFields(strLibraryName_, lTableSID_, plstArgColumns);
   }


	CmsContentRecordSearchStringOrder message = new CmsContentRecordSearchStringOrder(
			strLibraryName_,
			lWorkspaceSID_,
			lTableSID_,
			strCondition_,
			plstArgColumns,
			plstOrderPropertyNames_,
			plstOrderPropertyFlags_,
			lRowsToSkip_,
			lRowsToReturn_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * No object arguments, so nothing is validated before sending.
	 */
	public CmsStartUploadCacheTransfer startUploadCacheTransfer(
			CiString strLibraryName_,
			int lUploadCacheStreamSID_,
			boolean bIsAttachment_)
			throws SystemException, LibraryException 
			{
		CmsStartUploadCacheTransfer message = new CmsStartUploadCacheTransfer(
			strLibraryName_,
			lUploadCacheStreamSID_,
			bIsAttachment_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * This search has no column list; only the order is defaulted. lClusterSID_ and the row window
	 * are passed through unchecked.
	 */
	public CmsUploadCacheRecordSearch uploadCacheRecordSearch(
			CiString strLibraryName_,
			String strCondition_,
			ListProperty plstOrder_,
			int lRowsToSkip_,
			int lRowsToReturn_,
			int lClusterSID_)
			throws SystemException, LibraryException 
			{
if (null != plstOrder_) {
    Assert.checkObject(plstOrder_);
} 
// Order must be set to empty or real value before passed to Message

ListProperty lstOrder = new ListProperty();
ListProperty plstOrder = null;
   if(plstOrder_ == null) {
   // A null order becomes an empty list, as in getMultipleWorkspaces.
   plstOrder = lstOrder; 
   } else { 
   // check smart pointer - validate object if not null
   Assert.checkObject(plstOrder_);
   plstOrder = plstOrder_; 
}
	CmsUploadCacheRecordSearch message = new CmsUploadCacheRecordSearch(
			strLibraryName_,
			strCondition_,
			plstOrder,
			lRowsToSkip_,
			lRowsToReturn_,
			lClusterSID_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * lFxHandle_ is forwarded unchecked; the returned message carries the paths found.
	 */
	public CmsGetExistingCachePaths getExistingCachePaths(
			CiString strLibraryName_,
			int lFxHandle_)
			throws SystemException, LibraryException 
			{
		CmsGetExistingCachePaths message = new CmsGetExistingCachePaths(
			strLibraryName_,
			lFxHandle_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * The trash record, audit list and notification list are all required. An empty list is
	 * allowed by the shown code and is passed on unchanged.
	 */
	public CmsTrashObject trashObject(
			CiString strLibraryName_,
			int lWorkspaceSID_,
			int lObjectSID_,
			long lObjectTableSID_,
			TMGTrashRecord pTrashRecord_,
			ListProperty plstAuditRecords_,
			ListProperty plstNotificationRecords_)
			throws SystemException, LibraryException 
			{
		// check smart pointer - validate object if not null
		Assert.checkObject(pTrashRecord_);
// check smart pointer - validate object if not null
Assert.checkObject(plstAuditRecords_);
// check smart pointer - validate object if not null
Assert.checkObject(plstNotificationRecords_);
	CmsTrashObject message = new CmsTrashObject(
			strLibraryName_,
			lWorkspaceSID_,
			lObjectSID_,
			lObjectTableSID_,
			pTrashRecord_,
			plstAuditRecords_,
			plstNotificationRecords_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * Both columns and order are optional, with the same defaulting as getMultipleWorkspaces.
	 */
	public CmsTrashRecordSearch trashRecordSearch(
			CiString strLibraryName_,
			int lWorkspaceSID_,
			String strCondition_,
			ListProperty plstColumns_,
			ListProperty plstOrder_,
			int lRowsToSkip_,
			int lRowsToReturn_)
			throws SystemException, LibraryException 
			{
if (null != plstColumns_) {
    Assert.checkObject(plstColumns_);
}
if (null != plstOrder_) {
    Assert.checkObject(plstOrder_);
} 
// If columns are NULL, they are set to an array of all the fields in the table
ListProperty plstDefaultColumns = new ListProperty();
ListProperty plstArgColumns = null;
   if(null == plstColumns_) {
   // Trash-record columns come from the SchemaDefines31 key, not the SchemaDefines202 keys used
   // for workspaces, documents and trustees.
   getFieldSIDs(strLibraryName_, SchemaDefines31.TMG_TRASH_RECORD_KEY.longValue(), plstDefaultColumns, false);
   plstArgColumns = plstDefaultColumns; 
   } else { 
   // check smart pointer - validate object if not null
   Assert.checkObject(plstColumns_);
   // itt ide kene berakni a PK-kat
   plstArgColumns = plstColumns_; 
   addPrimaryKeyFields(strLibraryName_, SchemaDefines31.TMG_TRASH_RECORD_KEY, plstArgColumns);
   }
// Order must be set to empty or real value before passed to Message

ListProperty lstOrder = new ListProperty();
ListProperty plstOrder = null;
   if(plstOrder_ == null) {
   plstOrder = lstOrder; 
   } else { 
   // check smart pointer - validate object if not null
   Assert.checkObject(plstOrder_);
   plstOrder = plstOrder_; 
}
	CmsTrashRecordSearch message = new CmsTrashRecordSearch(
			strLibraryName_,
			lWorkspaceSID_,
			strCondition_,
			plstArgColumns,
			plstOrder,
			lRowsToSkip_,
			lRowsToReturn_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * Columns are optional; a null list fetches every trash-record field.
	 */
	public CmsGetTrashRecord getTrashRecord(
			CiString strLibraryName_,
			int lWorkspaceSID_,
			int lTrashRecordSID_,
			ListProperty plstColumns_)
			throws SystemException, LibraryException 
			{
if (null != plstColumns_) {
    Assert.checkObject(plstColumns_);
}

// If columns are NULL, they are set to an array of all the fields in the table
ListProperty plstDefaultColumns = new ListProperty();
ListProperty plstArgColumns = null;
   if(null == plstColumns_) {
   getFieldSIDs(strLibraryName_, SchemaDefines31.TMG_TRASH_RECORD_KEY.longValue(), plstDefaultColumns, false);
   plstArgColumns = plstDefaultColumns; 
   } else { 
   // check smart pointer - validate object if not null
   Assert.checkObject(plstColumns_);
   // itt ide kene berakni a PK-kat
   plstArgColumns = plstColumns_; 
   // The caller's list receives the primary keys here too, so a reused column list carries them
   // into later calls.
   addPrimaryKeyFields(strLibraryName_, SchemaDefines31.TMG_TRASH_RECORD_KEY, plstArgColumns);
   }
	CmsGetTrashRecord message = new CmsGetTrashRecord(
			strLibraryName_,
			lWorkspaceSID_,
			lTrashRecordSID_,
			plstArgColumns);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * The delta map is required and is sent as given; this method does no field filtering.
	 */
	public CmsUpdateTrashRecord updateTrashRecord(
			CiString strLibraryName_,
			int lWorkspaceSID_,
			int lTrashRecordSID_,
			MapProperty pDelta_)
			throws SystemException, LibraryException 
			{
		// check smart pointer - validate object if not null
		Assert.checkObject(pDelta_);
	CmsUpdateTrashRecord message = new CmsUpdateTrashRecord(
			strLibraryName_,
			lWorkspaceSID_,
			lTrashRecordSID_,
			pDelta_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * Audit and notification lists are required, just as in trashObject and recoverTrashRecord.
	 */
	public CmsPurgeTrashRecord purgeTrashRecord(
			CiString strLibraryName_,
			int lWorkspaceSID_,
			int lTrashRecordSID_,
			ListProperty plstAuditRecords_,
			ListProperty plstNotificationRecords_)
			throws SystemException, LibraryException 
			{
		// check smart pointer - validate object if not null
		Assert.checkObject(plstAuditRecords_);
// check smart pointer - validate object if not null
Assert.checkObject(plstNotificationRecords_);
	CmsPurgeTrashRecord message = new CmsPurgeTrashRecord(
			strLibraryName_,
			lWorkspaceSID_,
			lTrashRecordSID_,
			plstAuditRecords_,
			plstNotificationRecords_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * The parent and relationship type are passed through unchecked; only the two record lists are
	 * validated.
	 */
	public CmsRecoverTrashRecord recoverTrashRecord(
			CiString strLibraryName_,
			int lWorkspaceSID_,
			int lTrashRecordSID_,
			int lParentSID_,
			long lRelationshipTypeSID_,
			ListProperty plstAuditRecords_,
			ListProperty plstNotificationRecords_)
			throws SystemException, LibraryException 
			{
		// check smart pointer - validate object if not null
		Assert.checkObject(plstAuditRecords_);
// check smart pointer - validate object if not null
Assert.checkObject(plstNotificationRecords_);
	CmsRecoverTrashRecord message = new CmsRecoverTrashRecord(
			strLibraryName_,
			lWorkspaceSID_,
			lTrashRecordSID_,
			lParentSID_,
			lRelationshipTypeSID_,
			plstAuditRecords_,
			plstNotificationRecords_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * Both the realm record and the trustee are required. bIsMasterRealm_ is forwarded as is.
	 */
	public CmsInsertAtomicDITRealm insertAtomicDITRealm(
			CiString strLibraryName_,
			DITRealm pDITRealmRecord_,
			DITTrustee pTrustee_,
			boolean bIsMasterRealm_)
			throws SystemException, LibraryException 
			{
		// check smart pointer - validate object if not null
		Assert.checkObject(pDITRealmRecord_);
// check smart pointer - validate object if not null
Assert.checkObject(pTrustee_);
	CmsInsertAtomicDITRealm message = new CmsInsertAtomicDITRealm(
			strLibraryName_,
			pDITRealmRecord_,
			pTrustee_,
			bIsMasterRealm_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * The trustee type list is required. It is not defaulted to empty when there is no type
	 * filter.
	 */
	public CmsBoundedFullTextTrusteeSearch boundedFullTextTrusteeSearch(
			CiString strLibraryName_,
			int lWorkspaceSID_,
			String strFullTextCondition_,
			ListProperty plstTrusteeTypes_,
			int lRowsToSkip_,
			int lRowsToReturn_,
			boolean bFilterEnabledTrustees_)
			throws SystemException, LibraryException 
			{
		// check smart pointer - validate object if not null
		Assert.checkObject(plstTrusteeTypes_);
	CmsBoundedFullTextTrusteeSearch message = new CmsBoundedFullTextTrusteeSearch(
			strLibraryName_,
			lWorkspaceSID_,
			strFullTextCondition_,
			plstTrusteeTypes_,
			lRowsToSkip_,
			lRowsToReturn_,
			bFilterEnabledTrustees_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (LibraryException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * Declares InvalidTableException and TrusteeNotFoundException instead of LibraryException.
	 * Callers therefore see these two plus SystemException as checked types; any other
	 * GeneralException arrives unchecked.
	 */
	public CmsGetAnyTrusteeByReplicationId getAnyTrusteeByReplicationId(
			CiString strLibraryName_,
			CiString strReplicationID_,
			ListProperty plstColumns_,
			int lWorkspaceSID_)
			throws SystemException, InvalidTableException, TrusteeNotFoundException 
			{
if (null != plstColumns_) {
    Assert.checkObject(plstColumns_);
}

// If columns are NULL, they are set to an array of all the fields in the table
ListProperty plstDefaultColumns = new ListProperty();
ListProperty plstArgColumns = null;
   if(null == plstColumns_) {
   // A null column list selects every trustee-table field.
   getFieldSIDs(strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstDefaultColumns, false);
   plstArgColumns = plstDefaultColumns; 
   } else { 
   // check smart pointer - validate object if not null
   Assert.checkObject(plstColumns_);
   // itt ide kene berakni a PK-kat
   plstArgColumns = plstColumns_; 
   addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns);
   }
	CmsGetAnyTrusteeByReplicationId message = new CmsGetAnyTrusteeByReplicationId(
			strLibraryName_,
			strReplicationID_,
			plstArgColumns,
			lWorkspaceSID_);

		try 
		{
			executeMessage(message);

			return message;
		} 
		catch (SystemException e)
		{
			throw e;
		} 
		catch (InvalidTableException e)
		{
			throw e;
		} 
		catch (TrusteeNotFoundException e)
		{
			throw e;
		} 
		catch (GeneralException e)
		{
			CmsLog.err.printException(e);
			throw new RuntimeException(e.getMessage());
		}
	}

}
