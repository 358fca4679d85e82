package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.fileserver.FileServerNotFoundException;
import com.torrono.cms.exceptions.library.CMSConditionParseException;
import com.torrono.cms.exceptions.library.InvalidTableException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.privilege.PrivilegeException;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.exceptions.verification.VerificationException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.messages.CmsDITRealmSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteCacheRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteMetadataRelationshipRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsFileServerSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsGetCacheClusterSid;
import com.torrono.cms.fc.cmsifc.messages.CmsGetCacheRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsGetCacheSize;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsGetFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsGetModifiedCacheObjectSIDsSince;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertMetadataRelationshipRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertOrUpdateCacheRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyMetadataRelationshipRecord;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Client interface methods that build and execute messages for file servers,
 * cache records, DIT realms and metadata relationship records.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase {

	/**
	 * Inserts a file server record into the named library. The record is checked before the
	 * message is built, so a failing check executes nothing.
	 */
	public CmsInsertFileServer insertFileServer(CiString strLibraryName_,
					SYSFileServer pFileServer_) throws SystemException, LibraryException {

		Assert.checkObject(pFileServer_);
		
		CmsInsertFileServer message = new CmsInsertFileServer(strLibraryName_,
								pFileServer_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			// Checked exceptions named in the throws clause pass through unchanged so callers can
			// handle them by type.
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		// The executed message is returned because the caller reads the outcome from it.
		return message;
	
	}


	/**
	 * Applies pRecordDelta_ to the file server with the given SID; FileServerNotFoundException
	 * reaches the caller unchanged.
	 */
	public CmsUpdateFileServer updateFileServer(CiString strLibraryName_,
					int lFileServerSID_, MapProperty pRecordDelta_) throws SystemException, FileServerNotFoundException, 
								LibraryException {

		Assert.checkObject(pRecordDelta_);
		
		CmsUpdateFileServer message = new CmsUpdateFileServer(strLibraryName_,
								lFileServerSID_, pRecordDelta_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( FileServerNotFoundException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Deletes the file server with the given SID. The SID is passed through without a check here.
	 */
	public CmsDeleteFileServer deleteFileServer(CiString strLibraryName_,
					int lFileServerSID_) throws SystemException, LibraryException {
		
		CmsDeleteFileServer message = new CmsDeleteFileServer(strLibraryName_,
								lFileServerSID_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Reads one file server record, limited to plstColumns_ when given, or all columns when
	 * plstColumns_ is null.
	 */
	public CmsGetFileServer getFileServer(CiString strLibraryName_,
             int lFileServerSID_, ListProperty plstColumns_) throws SystemException, FileServerNotFoundException {
		// A null column list is allowed here and means every column of the file server table, so
		// the check runs only when a list was given.
		if ( null != plstColumns_ )Assert.checkObject(plstColumns_);
		
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns = null;
		// With no columns given, all field SIDs of the file server table are fetched into a fresh
		// list, so the caller's argument stays null and untouched.
		if ( null == plstColumns_ ) {
		    getFieldSIDs(strLibraryName_,SchemaDefines202.SYS_FILE_SERVER_KEY.longValue(), plstColumns_0, false);
		    plstArgColumns = plstColumns_0;
		}
		else {
		    Assert.checkObject(plstColumns_);
		    plstArgColumns = plstColumns_;
		    // The caller's own list is passed to addPrimaryKeyFields and then sent in the message,
		    // so whatever that call adds stays in the caller's list afterwards.
		    addPrimaryKeyFields(strLibraryName_, SchemaDefines202.SYS_FILE_SERVER_KEY, plstArgColumns);
		}
		
		CmsGetFileServer message = new CmsGetFileServer(strLibraryName_,
								lFileServerSID_, plstArgColumns);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( FileServerNotFoundException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			// Any other GeneralException is logged and rethrown unchecked with only its message;
			// the cause is not attached, so its stack trace survives only in this log entry.
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Searches file servers matching strCondition_. Null columns select all fields and null order
	 * becomes an empty list. The skip and return counts go into the message unchanged.
	 */
	public CmsFileServerSearch fileServerSearch(CiString strLibraryName_,
     String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_)
	  throws SystemException, VerificationException, CMSConditionParseException {

		if ( null != plstColumns_ ) Assert.checkObject(plstColumns_);

		if ( null != plstOrder_ ) Assert.checkObject(plstOrder_);
		
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns = null;
		// Same column rule as getFileServer: a null list is filled with all field SIDs, and a
		// given list gets the primary key fields added.
		if ( null == plstColumns_ ) {
		    getFieldSIDs(strLibraryName_,SchemaDefines202.SYS_FILE_SERVER_KEY.longValue(), plstColumns_0, false);
		    plstArgColumns = plstColumns_0;
		}
		else {
		    Assert.checkObject(plstColumns_);
		    plstArgColumns = plstColumns_;
		    addPrimaryKeyFields(strLibraryName_, SchemaDefines202.SYS_FILE_SERVER_KEY, plstArgColumns);
		}
		ListProperty lstOrder = new ListProperty();

		ListProperty plstOrder = null;
		// A null order becomes an empty list, so the message never carries a null order.
		if ( plstOrder_ == null ) {
		    plstOrder = lstOrder;
		} else {
		    Assert.checkObject(plstOrder_);
		    plstOrder = plstOrder_;
		}

		CmsFileServerSearch message = new CmsFileServerSearch(strLibraryName_,
				strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( VerificationException e ) 
		{
			throw e;
		}
		catch ( CMSConditionParseException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Asks for the cache size of the given cluster SID.
	 */
	public CmsGetCacheSize getCacheSize(CiString strLibraryName_,
					int lClusterSID_) throws SystemException, InvalidTableException, 
								LibraryException {
		
		CmsGetCacheSize message = new CmsGetCacheSize(strLibraryName_,
								lClusterSID_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( InvalidTableException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Deletes one cache record by its row SID.
	 */
	public CmsDeleteCacheRecord deleteCacheRecord(CiString strLibraryName_, 
			int lRowSID_) throws SystemException, VerificationException, CMSConditionParseException {
		
		CmsDeleteCacheRecord message = new CmsDeleteCacheRecord(strLibraryName_, lRowSID_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( VerificationException e ) 
		{
			throw e;
		}
		catch ( CMSConditionParseException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Fetches the cache records of the given cluster SID.
	 */
	public CmsGetCacheRecords getCacheRecords(CiString strLibraryName_,
					int lClusterSID_) throws SystemException, VerificationException, 
								CMSConditionParseException, InvalidTableException {
		
		CmsGetCacheRecords message = new CmsGetCacheRecords(strLibraryName_,
								lClusterSID_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( VerificationException e ) 
		{
			throw e;
		}
		catch ( CMSConditionParseException e ) 
		{
			throw e;
		}
		catch ( InvalidTableException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Inserts or updates a cache record using strCondition_ and pDelta_. Only pDelta_ is checked
	 * here; the condition is passed as given.
	 */
	public CmsInsertOrUpdateCacheRecord insertOrUpdateCacheRecord(CiString strLibraryName_,
					String strCondition_, MapProperty pDelta_) throws SystemException, 
								InvalidTableException, LibraryException {

		Assert.checkObject(pDelta_);
		
		CmsInsertOrUpdateCacheRecord message = new CmsInsertOrUpdateCacheRecord(strLibraryName_,
								strCondition_, pDelta_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( InvalidTableException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Looks up a cache cluster SID from the values in pClusterInfo_.
	 */
	public CmsGetCacheClusterSid getCacheClusterSid(CiString strLibraryName_,
					MapProperty pClusterInfo_) throws SystemException, LibraryException {

		Assert.checkObject(pClusterInfo_);
		
		CmsGetCacheClusterSid message = new CmsGetCacheClusterSid(strLibraryName_,
								pClusterInfo_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Verifies a DIT realm record without inserting it.
	 */
	public CmsVerifyDITRealm verifyDITRealm(CiString strLibraryName_,
					DITRealm pDITRealmRecord_) throws SystemException, LibraryException {

		Assert.checkObject(pDITRealmRecord_);
		
		CmsVerifyDITRealm message = new CmsVerifyDITRealm(strLibraryName_,
								pDITRealmRecord_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Inserts a DIT realm record; the record is checked before the message is built.
	 */
	public CmsInsertDITRealm insertDITRealm(CiString strLibraryName_,
					DITRealm pDITRealmRecord_) throws SystemException, LibraryException {

		Assert.checkObject(pDITRealmRecord_);
		
		CmsInsertDITRealm message = new CmsInsertDITRealm(strLibraryName_,
								pDITRealmRecord_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Applies pRecordDelta_ to the DIT realm with the given SID; a missing realm surfaces as
	 * RecordNotFoundException.
	 */
	public CmsUpdateDITRealm updateDITRealm(CiString strLibraryName_,
             int lDITRealmSID_, MapProperty pRecordDelta_) throws SystemException, RecordNotFoundException, 
								LibraryException {

		Assert.checkObject(pRecordDelta_);
		
		CmsUpdateDITRealm message = new CmsUpdateDITRealm(strLibraryName_,
								lDITRealmSID_, pRecordDelta_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( RecordNotFoundException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Deletes the DIT realm with the given SID.
	 */
	public CmsDeleteDITRealm deleteDITRealm(CiString strLibraryName_,
             int  lDITRealmSID_	) 
    			throws SystemException, LibraryException {
		
		CmsDeleteDITRealm message = new CmsDeleteDITRealm(strLibraryName_,
								lDITRealmSID_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Reads one DIT realm record. Columns follow the same rule as getFileServer, but against the
	 * DIT realm table.
	 */
	public CmsGetDITRealm getDITRealm(CiString strLibraryName_, int lDITRealmSID_,
					ListProperty plstColumns_) 
    			throws SystemException, RecordNotFoundException, PrivilegeException {
		if ( null != plstColumns_ ) Assert.checkObject(plstColumns_);
		
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns = null;
		// With no columns given, all DIT realm field SIDs are fetched into a fresh list.
		if ( null == plstColumns_ ) {
		    getFieldSIDs(strLibraryName_,SchemaDefines202.DIT_REALM_KEY.longValue(), plstColumns_0, false);
		    plstArgColumns = plstColumns_0;
		}
		else {
		    Assert.checkObject(plstColumns_);
		    plstArgColumns = plstColumns_;
		    // The caller's list is passed to addPrimaryKeyFields for the DIT realm table, so
		    // whatever that call adds stays in the caller's list.
		    addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DIT_REALM_KEY, plstArgColumns);
		}
		
		CmsGetDITRealm message = new CmsGetDITRealm(strLibraryName_,
								lDITRealmSID_, plstArgColumns);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( RecordNotFoundException e ) 
		{
			throw e;
		}
		catch ( PrivilegeException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Searches DIT realms matching strCondition_. Null columns select all fields and null order
	 * becomes an empty list. The skip and return counts pass through unchanged.
	 */
	public CmsDITRealmSearch dITRealmSearch(CiString strLibraryName_,
     String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_)
	  throws SystemException, PrivilegeException, VerificationException, 
									CMSConditionParseException {

		if ( null != plstColumns_ )Assert.checkObject(plstColumns_);

		if ( null != plstOrder_ )Assert.checkObject(plstOrder_);
		
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ ) {
		    getFieldSIDs(strLibraryName_,SchemaDefines202.DIT_REALM_KEY.longValue(), plstColumns_0, false);
		    plstArgColumns = plstColumns_0;
		}
		else {
		    Assert.checkObject(plstColumns_);
		    plstArgColumns = plstColumns_;
		    addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DIT_REALM_KEY, plstArgColumns);
		}
		ListProperty lstOrder = new ListProperty();

		ListProperty plstOrder = null;
		// A null order becomes an empty list rather than being sent as null.
		if ( plstOrder_ == null ) {
		    plstOrder = lstOrder;
		} else {
		    Assert.checkObject(plstOrder_);
		    plstOrder = plstOrder_;
		}

		CmsDITRealmSearch message = new CmsDITRealmSearch(strLibraryName_,
								strCondition_, plstArgColumns, plstOrder,
								lRowsToSkip_, lRowsToReturn_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( PrivilegeException e ) 
		{
			throw e;
		}
		catch ( VerificationException e ) 
		{
			throw e;
		}
		catch ( CMSConditionParseException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Asks for SIDs of cache objects modified since tpModifiedTime_. The time is passed through
	 * without a check here.
	 */
	public CmsGetModifiedCacheObjectSIDsSince getModifiedCacheObjectSIDsSince(
						CiString strLibraryName_,
					TimeProperty tpModifiedTime_) 
			throws SystemException, PrivilegeException, LibraryException {
		
		CmsGetModifiedCacheObjectSIDsSince message = new CmsGetModifiedCacheObjectSIDsSince(strLibraryName_,
								tpModifiedTime_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( PrivilegeException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Verifies a metadata relationship record for the given workspace and table. The workspace SID
	 * is wrapped in an IntProperty while the table SID is a plain long.
	 */
	public CmsVerifyMetadataRelationshipRecord verifyMetadataRelationshipRecord(
						CiString strLibraryName_,
					IntProperty lWorkspaceSIDProp_,
					long lTableSID_, 
					MapProperty pMDARelRecord_) throws SystemException, InvalidTableException, 
								LibraryException {

		Assert.checkObject(pMDARelRecord_);
		
		CmsVerifyMetadataRelationshipRecord message = new CmsVerifyMetadataRelationshipRecord(strLibraryName_,
								lWorkspaceSIDProp_, lTableSID_,
								pMDARelRecord_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( InvalidTableException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Inserts a metadata relationship record for the given workspace and table; only the record
	 * map is checked here.
	 */
	public CmsInsertMetadataRelationshipRecord insertMetadataRelationshipRecord(
						CiString strLibraryName_,
					IntProperty lWorkspaceSIDProp_,
					long lTableSID_, 
					MapProperty pMDARelRecord_) throws SystemException, InvalidTableException, 
								LibraryException {

		Assert.checkObject(pMDARelRecord_);
		
		CmsInsertMetadataRelationshipRecord message = new CmsInsertMetadataRelationshipRecord(strLibraryName_,
								lWorkspaceSIDProp_, lTableSID_,
								pMDARelRecord_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( InvalidTableException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


	/**
	 * Deletes one metadata relationship record by SID within the given workspace and table.
	 */
	public CmsDeleteMetadataRelationshipRecord deleteMetadataRelationshipRecord(
						CiString strLibraryName_,
					IntProperty lWorkspaceSIDProp_,
					long lTableSID_, 
             int lMetadataRelationshipRecordSID_) throws SystemException, InvalidTableException, 
								LibraryException {
		
		CmsDeleteMetadataRelationshipRecord message = new CmsDeleteMetadataRelationshipRecord(strLibraryName_,
								lWorkspaceSIDProp_, lTableSID_,
								lMetadataRelationshipRecordSID_);
	
		try
		{
			executeMessage(message);
		}
		catch ( SystemException e ) 
		{
			throw e;
		}
		catch ( InvalidTableException e ) 
		{
			throw e;
		}
		catch ( LibraryException e ) 
		{
			throw e;
		}
		catch (GeneralException ex)
		{
			CmsLog.err.printException(ex);
			throw new RuntimeException(ex.getMessage());
		}

		return message;
	
	}


}
