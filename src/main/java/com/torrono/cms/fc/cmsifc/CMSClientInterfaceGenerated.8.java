package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.CMSConditionParseException;
import com.torrono.cms.exceptions.library.ConfigurationException;
import com.torrono.cms.exceptions.library.InvalidTableException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.privilege.PrivilegeException;
import com.torrono.cms.exceptions.recordnotfound.InvalidContainerTypeException;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.exceptions.servicebean.DRENotFoundException;
import com.torrono.cms.exceptions.servicebean.IdxWorkspaceNotAssignedToDREException;
import com.torrono.cms.exceptions.servicebean.IndexerException;
import com.torrono.cms.exceptions.verification.VerificationException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.IDXDre;
import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.messages.CmsAddWorkspaceToDre;
import com.torrono.cms.fc.cmsifc.messages.CmsConfigEntrySearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteIDXDreRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDreWorkspaces;
import com.torrono.cms.fc.cmsifc.messages.CmsGetIDXDreRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetServerTime;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspaceDre;
import com.torrono.cms.fc.cmsifc.messages.CmsIDXDreRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsIdxGetVersionRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertIDXDreRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsRemoveWorkspaceFromDre;
import com.torrono.cms.fc.cmsifc.messages.CmsRopDeleteChild;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildContent;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildDocument;
import com.torrono.cms.fc.cmsifc.messages.CmsRopMoveChild;
import com.torrono.cms.fc.cmsifc.messages.CmsRopSetChildInheritSecurity;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateIDXDreRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyIDXDreRecord;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Each wrapper builds one request message, runs it through executeMessage and returns that same
 * message object, so callers read the results from the returned message. Checked exceptions named
 * in a wrapper's throws clause are rethrown unchanged. Any other GeneralException is logged and
 * rethrown as an unchecked RuntimeException.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase {
  
  //
  // message wrappers
  //
  
  /**
   * <p>Searches configuration entry records.
   */
  public CmsConfigEntrySearch configEntrySearch(CiString strLibraryName_, String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_) throws SystemException, VerificationException, CMSConditionParseException {
    // Non-null list arguments are checked before any defaulting. A null list is allowed and is
    // replaced further down.
    if (null != plstColumns_) Assert.checkObject(plstColumns_);
    if (null != plstOrder_) Assert.checkObject(plstOrder_);
    ListProperty plstColumns_0 = new ListProperty();
    ListProperty plstArgColumns = null;
    // A null column list means every field of the config-key table, fetched fresh into
    // plstColumns_0. A supplied list is used as given, with the primary key fields added to it.
    if (null == plstColumns_) {
      // getFieldSIDs takes the table key as a long, while addPrimaryKeyFields below takes the key
      // object itself.
      this.getFieldSIDs(strLibraryName_, SchemaDefines202.SYS_CONFIG_KEY.longValue(), plstColumns_0, false);
      plstArgColumns = plstColumns_0;
    } else {
      Assert.checkObject(plstColumns_);
      plstArgColumns = plstColumns_;
      // The caller's own list object is passed here, so any key fields added end up in the list
      // the caller still holds. Reusing one list across calls can carry those fields forward.
      this.addPrimaryKeyFields(strLibraryName_, SchemaDefines202.SYS_CONFIG_KEY, plstArgColumns);
    } // end if..else
    // argument redefs
    ListProperty lstOrder = new ListProperty();
    ListProperty plstOrder = null;
    // A null order becomes an empty list, so the message always gets a non-null order list; empty
    // means no ordering was requested.
    if (plstOrder_ == null) plstOrder = lstOrder;
    else {
      Assert.checkObject(plstOrder_);
      plstOrder = plstOrder_;
    }
    // build the message object that will contain the request
    CmsConfigEntrySearch message = new CmsConfigEntrySearch(strLibraryName_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (VerificationException e) {
      throw e;
    } catch (CMSConditionParseException e) {
      throw e;
    } catch (GeneralException e) {
      // The full exception is written to the error log first, because the RuntimeException below
      // keeps only the message text and has no cause attached.
      CmsLog.err.printException(e);
      // Callers see only an unchecked exception here, so anything not named in the throws clause
      // cannot be caught by its checked type.
      throw new RuntimeException(e.getMessage());
    }
    // The message is returned only after executeMessage finished without an exception; on failure
    // nothing is returned.
    return message;
  } // configEntrySearch
  
  /**
   * <p>Gets document version records in the given range.
   */
  public CmsIdxGetVersionRecords idxGetVersionRecords(CiString strLibraryName_, int lFrom_, int lTo_, ListProperty plstColumns_) throws SystemException, LibraryException {
    // Columns follow the same rule as configEntrySearch, but against the document version table. A
    // null list means all version fields, and a supplied list gets the version primary key fields
    // added to it.
    if (null != plstColumns_) Assert.checkObject(plstColumns_);
    ListProperty plstColumns_0 = new ListProperty();
    ListProperty plstArgColumns = null;
    if (null == plstColumns_) {
      this.getFieldSIDs(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY.longValue(), plstColumns_0, false);
      plstArgColumns = plstColumns_0;
    } else {
      Assert.checkObject(plstColumns_);
      plstArgColumns = plstColumns_;
      this.addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY, plstArgColumns);
    } // end if..else
    // build the message object that will contain the request
    CmsIdxGetVersionRecords message = new CmsIdxGetVersionRecords(strLibraryName_, lFrom_, lTo_, plstArgColumns);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // idxGetVersionRecords
  
  /**
   * <p>Verifies a DRE record.
   */
  public CmsVerifyIDXDreRecord verifyIDXDreRecord(CiString strLibraryName_, IDXDre pDreRecord_) throws SystemException, LibraryException {
    // The DRE record is required, so it is checked before the message is built and no request goes
    // out for a bad argument.
    Assert.checkObject(pDreRecord_);
    // build the message object that will contain the request
    CmsVerifyIDXDreRecord message = new CmsVerifyIDXDreRecord(strLibraryName_, pDreRecord_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // verifyIDXDreRecord
  
  /**
   * <p>Inserts a new DRE record.
   */
  public CmsInsertIDXDreRecord insertIDXDreRecord(CiString strLibraryName_, IDXDre pDreRecord_) throws SystemException, LibraryException {
    Assert.checkObject(pDreRecord_);
    // build the message object that will contain the request
    CmsInsertIDXDreRecord message = new CmsInsertIDXDreRecord(strLibraryName_, pDreRecord_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // insertIDXDreRecord
  
  /**
   * <p>Updates an existing DRE record with the given delta.
   */
  public CmsUpdateIDXDreRecord updateIDXDreRecord(CiString strLibraryName_, int lIDXDreRecordSID_, MapProperty pDreDelta_) throws SystemException, RecordNotFoundException, LibraryException {
    // The delta map is required. lIDXDreRecordSID_ is not checked here, and a missing record
    // surfaces as RecordNotFoundException.
    Assert.checkObject(pDreDelta_);
    // build the message object that will contain the request
    CmsUpdateIDXDreRecord message = new CmsUpdateIDXDreRecord(strLibraryName_, lIDXDreRecordSID_, pDreDelta_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (RecordNotFoundException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // updateIDXDreRecord
  
  /**
   * <p>Deletes an existing DRE record.
   */
  public CmsDeleteIDXDreRecord deleteIDXDreRecord(CiString strLibraryName_, int lIDXDreRecordSID_) throws SystemException, LibraryException {
    // build the message object that will contain the request
    CmsDeleteIDXDreRecord message = new CmsDeleteIDXDreRecord(strLibraryName_, lIDXDreRecordSID_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // deleteIDXDreRecord
  
  /**
   * <p>Retrieves an existing DRE record.
   */
  public CmsGetIDXDreRecord getIDXDreRecord(CiString strLibraryName_, int lIDXDreRecordSID_, ListProperty plstColumns_) throws SystemException, DRENotFoundException, LibraryException {
    // Columns default as in the other reads, against the DRE table. A supplied list is mutated by
    // adding the DRE primary key fields.
    if (null != plstColumns_) Assert.checkObject(plstColumns_);
    ListProperty plstColumns_0 = new ListProperty();
    ListProperty plstArgColumns = null;
    if (null == plstColumns_) {
      this.getFieldSIDs(strLibraryName_, SchemaDefines202.IDX_DRE_KEY.longValue(), plstColumns_0, false);
      plstArgColumns = plstColumns_0;
    } else {
      Assert.checkObject(plstColumns_);
      plstArgColumns = plstColumns_;
      this.addPrimaryKeyFields(strLibraryName_, SchemaDefines202.IDX_DRE_KEY, plstArgColumns);
    } // end if..else
    // build the message object that will contain the request
    CmsGetIDXDreRecord message = new CmsGetIDXDreRecord(strLibraryName_, lIDXDreRecordSID_, plstArgColumns);
    // execute the message and return the result
    try {
      // A missing record here comes back as DRENotFoundException, not RecordNotFoundException as
      // in updateIDXDreRecord.
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (DRENotFoundException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // getIDXDreRecord
  
  /**
   * <p>Searches for existing DRE records.
   */
  public CmsIDXDreRecordSearch iDXDreRecordSearch(CiString strLibraryName_, String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_) throws SystemException, InvalidTableException, LibraryException {
    // The condition string is not checked here; parse problems are left to the server, and no
    // parse exception is declared for this search.
    if (null != plstColumns_) Assert.checkObject(plstColumns_);
    if (null != plstOrder_) Assert.checkObject(plstOrder_);
    ListProperty plstColumns_0 = new ListProperty();
    ListProperty plstArgColumns = null;
    if (null == plstColumns_) {
      this.getFieldSIDs(strLibraryName_, SchemaDefines202.IDX_DRE_KEY.longValue(), plstColumns_0, false);
      plstArgColumns = plstColumns_0;
    } else {
      Assert.checkObject(plstColumns_);
      plstArgColumns = plstColumns_;
      this.addPrimaryKeyFields(strLibraryName_, SchemaDefines202.IDX_DRE_KEY, plstArgColumns);
    } // end if..else
    // argument redefs
    ListProperty lstOrder = new ListProperty();
    // A null order becomes an empty list, the same as in configEntrySearch.
    ListProperty plstOrder = null;
    if (plstOrder_ == null) plstOrder = lstOrder;
    else {
      Assert.checkObject(plstOrder_);
      plstOrder = plstOrder_;
    }
    // build the message object that will contain the request
    CmsIDXDreRecordSearch message = new CmsIDXDreRecordSearch(strLibraryName_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (InvalidTableException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // iDXDreRecordSearch
  
  /**
   * <p>Adds a workspace to a DRE.
   */
  public CmsAddWorkspaceToDre addWorkspaceToDre(CiString strLibraryName_, int lWorkspaceSID_, int lIDXDreRecordSID_) throws SystemException, LibraryException {
    // build the message object that will contain the request
    CmsAddWorkspaceToDre message = new CmsAddWorkspaceToDre(strLibraryName_, lWorkspaceSID_, lIDXDreRecordSID_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // addWorkspaceToDre
  
  /**
   * <p>Removes a workspace from a DRE.
   */
  public CmsRemoveWorkspaceFromDre removeWorkspaceFromDre(CiString strLibraryName_, int lWorkspaceSID_, int lIDXDreRecordSID_) throws SystemException, PrivilegeException, IdxWorkspaceNotAssignedToDREException {
    // build the message object that will contain the request
    CmsRemoveWorkspaceFromDre message = new CmsRemoveWorkspaceFromDre(strLibraryName_, lWorkspaceSID_, lIDXDreRecordSID_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (PrivilegeException e) {
      throw e;
    } catch (IdxWorkspaceNotAssignedToDREException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // removeWorkspaceFromDre
  
  /**
   * <p>Gets the DRE of a workspace.
   */
  public CmsGetWorkspaceDre getWorkspaceDre(CiString strLibraryName_, int lWorkspaceSID_) throws SystemException, PrivilegeException, ConfigurationException, IndexerException {
    // build the message object that will contain the request
    CmsGetWorkspaceDre message = new CmsGetWorkspaceDre(strLibraryName_, lWorkspaceSID_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (PrivilegeException e) {
      throw e;
    } catch (ConfigurationException e) {
      throw e;
    } catch (IndexerException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // getWorkspaceDre
  
  /**
   * <p>Retrieves the workspaces associated with a DRE.
   */
  public CmsGetDreWorkspaces getDreWorkspaces(CiString strLibraryName_, int lIDXDreRecordSID_) throws SystemException, PrivilegeException {
    // build the message object that will contain the request
    CmsGetDreWorkspaces message = new CmsGetDreWorkspaces(strLibraryName_, lIDXDreRecordSID_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (PrivilegeException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // getDreWorkspaces
  
  /**
   * <p>Inserts a document as a child into a container.
   */
  public CmsRopInsertChildDocument ropInsertChildDocument(CiString strLibraryName_, int lWorkspaceSID_, int lParentSID_, long lRelationshipTypeSID_, DOCDocument pDOCRecord_, String strOriginId_, long lDocumentTypeSID_, int lSecurityUsageState_, ACLSecurityPolicy pSecurityPolicy_, boolean bInheritSecurity_, ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_) throws SystemException, InvalidContainerTypeException, LibraryException {
    // The record, the security policy and both record lists are required, and none of them is
    // defaulted. Callers with no audit or notification records must pass empty lists, not null.
    Assert.checkObject(pDOCRecord_);
    Assert.checkObject(pSecurityPolicy_);
    Assert.checkObject(plstAuditRecords_);
    Assert.checkObject(plstNotificationRecords_);
    // build the message object that will contain the request
    CmsRopInsertChildDocument message = new CmsRopInsertChildDocument(strLibraryName_, lWorkspaceSID_, lParentSID_, lRelationshipTypeSID_, pDOCRecord_, strOriginId_, lDocumentTypeSID_, lSecurityUsageState_, pSecurityPolicy_, bInheritSecurity_, plstAuditRecords_, plstNotificationRecords_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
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
    return message;
  } // ropInsertChildDocument
  
  /**
   * <p>Inserts content as a child into a container.
   */
  public CmsRopInsertChildContent ropInsertChildContent(CiString strLibraryName_, int lWorkspaceSID_, int lParentSID_, long lRelationshipTypeSID_, long lTableSID_, MapProperty pCONRecord_, int lSecurityUsageState_, ACLSecurityPolicy pSecurityPolicy_, boolean bInheritSecurity_) throws SystemException, InvalidContainerTypeException, LibraryException {
    // The content record and the security policy are required. lTableSID_ names the table the
    // content record is written to and is not checked here.
    Assert.checkObject(pCONRecord_);
    Assert.checkObject(pSecurityPolicy_);
    // build the message object that will contain the request
    CmsRopInsertChildContent message = new CmsRopInsertChildContent(strLibraryName_, lWorkspaceSID_, lParentSID_, lRelationshipTypeSID_, lTableSID_, pCONRecord_, lSecurityUsageState_, pSecurityPolicy_, bInheritSecurity_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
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
    return message;
  } // ropInsertChildContent
  
  /**
   * <p>Delete an association between a parent and a child in a container 
   */
  public CmsRopDeleteChild ropDeleteChild(CiString strLibraryName_, int lWorkspaceSID_, int lParentSID_, long lRelationshipTypeSID_, int lChildSID_, ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_) throws SystemException, LibraryException {
    // The audit and notification lists are required, as in ropInsertChildDocument. The
    // relationship is identified only by the workspace, parent, relationship type and child ids.
    Assert.checkObject(plstAuditRecords_);
    Assert.checkObject(plstNotificationRecords_);
    // build the message object that will contain the request
    CmsRopDeleteChild message = new CmsRopDeleteChild(strLibraryName_, lWorkspaceSID_, lParentSID_, lRelationshipTypeSID_, lChildSID_, plstAuditRecords_, plstNotificationRecords_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // ropDeleteChild
  
  /**
   * <p>Move an existing association between a parent and a child to a new parent in a container 
   */
  public CmsRopMoveChild ropMoveChild(CiString strLibraryName_, int lWorkspaceSID_, int lChildSID_, long lRelationshipTypeSID_, int lNewParentSID_, ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_) throws SystemException, LibraryException {
    // Both record lists are required. The parent is not given, only the child and its new parent,
    // so finding the current parent is left to the request.
    Assert.checkObject(plstAuditRecords_);
    Assert.checkObject(plstNotificationRecords_);
    // build the message object that will contain the request
    CmsRopMoveChild message = new CmsRopMoveChild(strLibraryName_, lWorkspaceSID_, lChildSID_, lRelationshipTypeSID_, lNewParentSID_, plstAuditRecords_, plstNotificationRecords_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // ropMoveChild
  
  /**
   * <p>Sets whether a child inherits the security policy of its parent.
   */
  public CmsRopSetChildInheritSecurity ropSetChildInheritSecurity(CiString strLibraryName_, int lWorkspaceSID_, int lParentSID_, int lChildSID_, long lRelationshipTypeSID_) throws SystemException, LibraryException {
    // build the message object that will contain the request
    CmsRopSetChildInheritSecurity message = new CmsRopSetChildInheritSecurity(strLibraryName_, lWorkspaceSID_, lParentSID_, lChildSID_, lRelationshipTypeSID_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // ropSetChildInheritSecurity
  
  /**
   * <p>Gets the server's date and time.
   */
  public CmsGetServerTime getServerTime() throws SystemException {
    // build the message object that will contain the request
    CmsGetServerTime message = new CmsGetServerTime();
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // getServerTime
  
  /**
   * <p>Verifies a file server record.
   */
  public CmsVerifyFileServer verifyFileServer(CiString strLibraryName_, SYSFileServer pFileServer_) throws SystemException, LibraryException {
    // The file server record is required and is checked before the message is built.
    Assert.checkObject(pFileServer_);
    // build the message object that will contain the request
    CmsVerifyFileServer message = new CmsVerifyFileServer(strLibraryName_, pFileServer_);
    // execute the message and return the result
    try {
      this.executeMessage(message);
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException(e.getMessage());
    }
    return message;
  } // verifyFileServer
  
} // CMSClientInterfaceGenerated
