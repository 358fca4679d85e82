package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.CMSConditionParseException;
import com.torrono.cms.exceptions.library.ConfigurationException;
import com.torrono.cms.exceptions.library.InvalidParameterException;
import com.torrono.cms.exceptions.library.InvalidTableException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.library.NextSidNotAvailableException;
import com.torrono.cms.exceptions.security.TrusteeNotInWorkspaceException;
import com.torrono.cms.exceptions.servicebean.MultipleRecordException;
import com.torrono.cms.exceptions.transaction.TransactionException;
import com.torrono.cms.exceptions.verification.VerificationException;
import com.torrono.cms.exceptions.workspace.WorkspaceNotFoundException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsAggregateRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLibraryList;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMVRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsGetNextRecordSID;
import com.torrono.cms.fc.cmsifc.messages.CmsGetParentAndChildWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsGetSessionTrusteeSids;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertMultipleRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsPing;
import com.torrono.cms.fc.cmsifc.messages.CmsSessionInitialize;
import com.torrono.cms.fc.cmsifc.messages.CmsTouchRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsWorkspaceSearch;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Wrapper methods that send a request message to the server, check the arguments, fill in
 * default column and order lists, and rethrow the declared exceptions.
 */
public class CMSClientInterfaceGenerated extends com.torrono.cms.fc.cmsifc.CMSClientInterfaceBase
{

  public CmsPing ping()
  throws SystemException
 {
    CmsPing pCMSMsg = new  CmsPing();
    try {
      // The message object that is sent is the one returned, so callers read the outcome from it
      // rather than from a separate value.
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      // Declared exceptions pass through unchanged. Each such catch must stay above the
      // GeneralException catch so that it is reached first.
      throw e;
    } catch (GeneralException e) {
      // Any other GeneralException is logged and then rethrown unchecked with only its message.
      // The original exception and its stack trace survive only in the log, so callers cannot
      // catch it by type.
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * Takes no arguments. Only SystemException is declared, so every other failure becomes an
   * unchecked exception.
   */
  public CmsGetSessionTrusteeSids getSessionTrusteeSids()
  throws SystemException
 {
    CmsGetSessionTrusteeSids pCMSMsg = new  CmsGetSessionTrusteeSids();
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * The notify port must be supplied before the session message is built.
   */
  public CmsSessionInitialize sessionInitialize( IpAddressProperty pFmaNotifyPort_ )
  throws SystemException
 {
     Assert.checkObject( pFmaNotifyPort_ );
    CmsSessionInitialize pCMSMsg = new  CmsSessionInitialize( pFmaNotifyPort_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * Configuration problems reported by the server reach the caller as ConfigurationException
   * instead of an unchecked exception.
   */
  public CmsGetLibraryList getLibraryList()
  throws SystemException,
         ConfigurationException
 {
    CmsGetLibraryList pCMSMsg = new  CmsGetLibraryList();
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (ConfigurationException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * Only the record map is checked. The library name and table SID are passed on as given.
   */
  public CmsInsertRecord insertRecord( CiString strLibraryName_,
                                       long lTableSID_,
                                       MapProperty pRecord_ )
  throws SystemException,
         InvalidTableException,
         LibraryException
 {
     Assert.checkObject( pRecord_ );
    CmsInsertRecord pCMSMsg = new  CmsInsertRecord( strLibraryName_,
                                                    lTableSID_,
                                                    pRecord_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (InvalidTableException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * The delta map must be supplied. strCondition_ selects the rows and is sent unchecked, so it
   * may be null.
   */
  public CmsUpdateRecords updateRecords( CiString strLibraryName_,
                                         long lTableSID_,
                                         String strCondition_,
                                         MapProperty pDelta_ )
  throws SystemException,
         InvalidTableException,
         LibraryException
 {
     Assert.checkObject( pDelta_ );
    CmsUpdateRecords pCMSMsg = new  CmsUpdateRecords( strLibraryName_,
                                                      lTableSID_,
                                                      strCondition_,
                                                      pDelta_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (InvalidTableException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * No argument is checked before sending. The condition alone decides which rows the server
   * deletes.
   */
  public CmsDeleteRecords deleteRecords( CiString strLibraryName_,
                                         long lTableSID_,
                                         String strCondition_ )
  throws SystemException,
         LibraryException
 {
    CmsDeleteRecords pCMSMsg = new  CmsDeleteRecords( strLibraryName_,
                                                      lTableSID_,
                                                      strCondition_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * Reads rows from one table. lRowsToSkip_ and lRowsToReturn_ are sent as given, with no range
   * check. strCondition_ is not checked here, so null or malformed conditions are left to the
   * server.
   */
  public CmsGetRecords getRecords( CiString strLibraryName_,
                                   long lTableSID_,
                                   String strCondition_,
                                   ListProperty plstColumns_,
                                   ListProperty plstOrder_,
                                   int lRowsToSkip_,
                                   int lRowsToReturn_ )
  throws SystemException,
         LibraryException
 {
    // A null column or order list is allowed and means defaults; checkObject is only reached for a
    // list the caller supplied.
    if( null != plstColumns_)
    {
        Assert.checkObject( plstColumns_ );
    }
    if( null != plstOrder_)
    {
        Assert.checkObject( plstOrder_ );
    }
    ListProperty              plstDefaultColumns    = new ListProperty();  // Default columns
    ListProperty              plstArgColumns        = null;                // Columns from argument

    // Now obtain final column and keys list
    if( null == plstColumns_)
    {
        // With no column list, getFieldSIDs fills a fresh list with the table's field SIDs, and
        // that list is sent, so no caller-owned list is touched on this path.
        getFieldSIDs( strLibraryName_, lTableSID_ , plstDefaultColumns, false );
        plstArgColumns = plstDefaultColumns;
    }
    else
    {
        Assert.checkObject( plstColumns_ );
        // The caller's own list object is sent, not a copy, so anything addPrimaryKeyFields adds
        // to it is still in that list after this method returns.
        plstArgColumns = plstColumns_;
        addPrimaryKeyFields( strLibraryName_, lTableSID_ , plstArgColumns );
    }
    ListProperty lstOrder = new ListProperty();
    ListProperty plstOrder = null;
    // A missing order list becomes an empty one, so the request always carries a non-null order
    // list.
    if( plstOrder_ == null)
    {
        plstOrder = lstOrder;
    }
    else
    {
        Assert.checkObject( plstOrder_ );
        plstOrder = plstOrder_;
    }
    CmsGetRecords pCMSMsg = new  CmsGetRecords( strLibraryName_,
                                                lTableSID_,
                                                strCondition_,
                                                plstArgColumns,
                                                plstOrder,
                                                lRowsToSkip_,
                                                lRowsToReturn_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * The order list comes last here, after the row counts, unlike getRecords and workspaceSearch.
   * The message constructor takes the same order, so arguments must not be moved to match the
   * other methods.
   */
  public CmsGetMVRecords getMVRecords( CiString strLibraryName_,
                                       long lTableSID_,
                                       String strCondition_,
                                       ListProperty plstColumns_,
                                       int lRowsToSkip_,
                                       int lRowsToReturn_,
                                       ListProperty plstOrder_ )
  throws SystemException,
         InvalidTableException,
         LibraryException
 {
      if( null != plstColumns_)
      {
          Assert.checkObject( plstColumns_ );
      }
      if( null != plstOrder_)
      {
          Assert.checkObject( plstOrder_ );
      }
      ListProperty              plstDefaultColumns    = new ListProperty();  // Default columns
      ListProperty              plstArgColumns        = null;                // Columns from argument

      // Now obtain final column and keys list
      if( null == plstColumns_)
      {
          // Same column rule as getRecords: null gives the table's field SIDs, and a supplied list
          // is sent itself and passed to addPrimaryKeyFields.
          getFieldSIDs( strLibraryName_, lTableSID_ , plstDefaultColumns, false );
          plstArgColumns = plstDefaultColumns;
      }
      else
      {
          Assert.checkObject( plstColumns_ );
          plstArgColumns = plstColumns_;
          addPrimaryKeyFields( strLibraryName_, lTableSID_ , plstArgColumns );
      }
      // A missing order list becomes an empty one, as in getRecords.
      ListProperty lstOrder = new ListProperty();
    ListProperty plstOrder = null;
    if( plstOrder_ == null)
    {
        plstOrder = lstOrder;
    }
    else
    {
        Assert.checkObject( plstOrder_ );
        plstOrder = plstOrder_;
    }
    CmsGetMVRecords pCMSMsg = new  CmsGetMVRecords( strLibraryName_,
                                                    lTableSID_,
                                                    strCondition_,
                                                    plstArgColumns,
                                                    lRowsToSkip_,
                                                    lRowsToReturn_,
                                                    plstOrder);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (InvalidTableException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * No argument is checked. NextSidNotAvailableException and TransactionException are both passed
   * to the caller unchanged.
   */
  public CmsGetNextRecordSID getNextRecordSID( CiString strLibraryName_,
                                               long lTableSID_ )
  throws SystemException,
         NextSidNotAvailableException,
         TransactionException
 {
    CmsGetNextRecordSID pCMSMsg = new  CmsGetNextRecordSID( strLibraryName_,
                                                            lTableSID_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (NextSidNotAvailableException e) {
      throw e;
    } catch (TransactionException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * lFunctionID_ and lFieldSID_ are sent unchecked, so any range rule for them is enforced only by
   * the server.
   */
  public CmsAggregateRecords aggregateRecords( CiString strLibraryName_,
                                               long lTableSID_,
                                               String strCondition_,
                                               int lFunctionID_,
                                               long lFieldSID_ )
  throws SystemException,
         LibraryException
 {
    CmsAggregateRecords pCMSMsg = new  CmsAggregateRecords( strLibraryName_,
                                                            lTableSID_,
                                                            strCondition_,
                                                            lFunctionID_,
                                                            lFieldSID_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * No argument is checked. The server may report a bad table as InvalidTableException, which is
   * rethrown below.
   */
  public CmsTouchRecords touchRecords( CiString strLibraryName_,
                                       long lTableSID_,
                                       String strCondition_ )
  throws SystemException,
         InvalidTableException,
         LibraryException
 {
    CmsTouchRecords pCMSMsg = new  CmsTouchRecords( strLibraryName_,
                                                    lTableSID_,
                                                    strCondition_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (InvalidTableException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * Only the list object is checked; its entries are sent as they are. Per-record failures can
   * surface as MultipleRecordException.
   */
  public CmsInsertMultipleRecords insertMultipleRecords( CiString strLibraryName_,
                                                         long lTableSID_,
                                                         ListProperty plstRecords_ )
  throws SystemException,
         InvalidTableException,
         MultipleRecordException,
         LibraryException
 {
     Assert.checkObject( plstRecords_ );
    CmsInsertMultipleRecords pCMSMsg = new  CmsInsertMultipleRecords( strLibraryName_,
                                                                      lTableSID_,
                                                                      plstRecords_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (InvalidTableException e) {
      throw e;
    } catch (MultipleRecordException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * Only the workspace record is checked. Field-level errors arrive as CmsFieldErrorListException,
   * which is rethrown like the other declared exceptions.
   */
  public CmsVerifyWorkspace verifyWorkspace( CiString strLibraryName_,
                                             WKSWorkspace pWKSRecord_ )
  throws SystemException,
         InvalidParameterException,
         ConfigurationException,
         InvalidTableException,
         CmsFieldErrorListException
 {
     Assert.checkObject( pWKSRecord_ );
    CmsVerifyWorkspace pCMSMsg = new  CmsVerifyWorkspace( strLibraryName_,
                                                          pWKSRecord_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (InvalidParameterException e) {
      throw e;
    } catch (ConfigurationException e) {
      throw e;
    } catch (InvalidTableException e) {
      throw e;
    } catch (CmsFieldErrorListException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * The workspace record and both record lists must be supplied. The library name and
   * lParentWorkspace_ are passed on without a check.
   */
  public CmsInsertWorkspace insertWorkspace( CiString strLibraryName_,
                                             IntProperty lParentWorkspace_,
                                             WKSWorkspace pWKSRecord_,
                                             ListProperty plstAuditRecords_,
                                             ListProperty plstNotificationRecords_ )
  throws SystemException,
         LibraryException
 {
     Assert.checkObject( pWKSRecord_ );
     Assert.checkObject( plstAuditRecords_ );
     Assert.checkObject( plstNotificationRecords_ );
    CmsInsertWorkspace pCMSMsg = new  CmsInsertWorkspace( strLibraryName_,
                                                          lParentWorkspace_,
                                                          pWKSRecord_,
                                                          plstAuditRecords_,
                                                          plstNotificationRecords_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * The delta and both record lists must be supplied. strRMLocation_ and strRMApplication_ are
   * sent unchecked and may be null.
   */
  public CmsUpdateWorkspace updateWorkspace( CiString strLibraryName_,
                                             int lWorkspaceSID_,
                                             MapProperty pRecordDelta_,
                                             ListProperty plstAuditRecords_,
                                             ListProperty plstNotificationRecords_,
                                             String strRMLocation_,
                                             String strRMApplication_ )
  throws SystemException,
         TrusteeNotInWorkspaceException,
         WorkspaceNotFoundException,
         LibraryException
 {
     Assert.checkObject( pRecordDelta_ );
     Assert.checkObject( plstAuditRecords_ );
     Assert.checkObject( plstNotificationRecords_ );
    CmsUpdateWorkspace pCMSMsg = new  CmsUpdateWorkspace( strLibraryName_,
                                                          lWorkspaceSID_,
                                                          pRecordDelta_,
                                                          plstAuditRecords_,
                                                          plstNotificationRecords_,
                                                          strRMLocation_,
                                                          strRMApplication_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (TrusteeNotInWorkspaceException e) {
      throw e;
    } catch (WorkspaceNotFoundException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * Both type lists must be supplied. lWorkspaceSID_ is sent as given, and a workspace the server
   * cannot find comes back as WorkspaceNotFoundException.
   */
  public CmsDeleteWorkspace deleteWorkspace( CiString strLibraryName_,
                                             int lWorkspaceSID_,
                                             ListProperty plstDocumentTypesToDelete_,
                                             ListProperty plstContentTypesToDelete_ )
  throws SystemException,
         TrusteeNotInWorkspaceException,
         WorkspaceNotFoundException,
         LibraryException
 {
     Assert.checkObject( plstDocumentTypesToDelete_ );
     Assert.checkObject( plstContentTypesToDelete_ );
    CmsDeleteWorkspace pCMSMsg = new  CmsDeleteWorkspace( strLibraryName_,
                                                          lWorkspaceSID_,
                                                          plstDocumentTypesToDelete_,
                                                          plstContentTypesToDelete_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (TrusteeNotInWorkspaceException e) {
      throw e;
    } catch (WorkspaceNotFoundException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * No order list is sent for a single workspace, and lParentWorkspace_ is passed on without a
   * check, so it may be null.
   */
  public CmsGetWorkspace getWorkspace( CiString strLibraryName_,
                                       IntProperty lParentWorkspace_,
                                       int lWorkspaceSID_,
                                       ListProperty plstColumns_ )
  throws SystemException,
         WorkspaceNotFoundException,
         LibraryException
 {
      if( null != plstColumns_)
      {
          Assert.checkObject( plstColumns_ );
      }
      ListProperty              plstDefaultColumns    = new ListProperty();  // Default columns
      ListProperty              plstArgColumns        = null;                // Columns from argument

      // Now obtain final column and keys list
      if( null == plstColumns_)
      {
          // Workspace reads always use the WKS_WORKSPACE_KEY table rather than a caller-given SID.
          // getFieldSIDs gets its long value, while addPrimaryKeyFields is given the key object
          // itself.
          getFieldSIDs( strLibraryName_, SchemaDefines202.WKS_WORKSPACE_KEY.longValue(), plstDefaultColumns, false );
          plstArgColumns = plstDefaultColumns;
      }
      else
      {
          Assert.checkObject( plstColumns_ );
          plstArgColumns = plstColumns_;
          // The caller's list is sent itself, so columns added here stay in it.
          addPrimaryKeyFields( strLibraryName_, SchemaDefines202.WKS_WORKSPACE_KEY, plstArgColumns );
      }
      CmsGetWorkspace pCMSMsg = new  CmsGetWorkspace( strLibraryName_,
                                                      lParentWorkspace_,
                                                      lWorkspaceSID_,
                                                      plstArgColumns);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (WorkspaceNotFoundException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * Neither SID is checked, and no column list is built here, unlike getWorkspace.
   */
  public CmsGetParentAndChildWorkspace getParentAndChildWorkspace( CiString strLibraryName_,
                                                                   IntProperty lParentWorkspace_,
                                                                   int lParentWorkspaceSID_,
                                                                   int lChildWorkspaceSID_ )
  throws SystemException,
         WorkspaceNotFoundException,
         LibraryException
 {
    CmsGetParentAndChildWorkspace pCMSMsg = new  CmsGetParentAndChildWorkspace( strLibraryName_,
                                                                                lParentWorkspace_,
                                                                                lParentWorkspaceSID_,
                                                                                lChildWorkspaceSID_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (WorkspaceNotFoundException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


  /**
   * Searches workspaces under lParentWorkspace_. bPerformSingleLevelSearch_ and both row counts
   * are passed unchanged, and the condition string is not checked before sending.
   */
  public CmsWorkspaceSearch workspaceSearch( CiString strLibraryName_,
                                             IntProperty lParentWorkspace_,
                                             String strCondition_,
                                             ListProperty plstColumns_,
                                             ListProperty plstOrder_,
                                             int lRowsToSkip_,
                                             int lRowsToReturn_,
                                             boolean bPerformSingleLevelSearch_ )
  throws SystemException,
         VerificationException,
         InvalidTableException,
         CMSConditionParseException,
         LibraryException
 {
      if( null != plstColumns_)
      {
          Assert.checkObject( plstColumns_ );
      }
      if( null != plstOrder_)
      {
          Assert.checkObject( plstOrder_ );
      }
      ListProperty              plstDefaultColumns    = new ListProperty();  // Default columns
      ListProperty              plstArgColumns        = null;                // Columns from argument

      // Now obtain final column and keys list
      if( null == plstColumns_)
      {
          // Columns default to the workspace table's field SIDs when none are given, as in
          // getWorkspace.
          getFieldSIDs( strLibraryName_, SchemaDefines202.WKS_WORKSPACE_KEY.longValue(), plstDefaultColumns, false );
          plstArgColumns = plstDefaultColumns;
      }
      else
      {
          Assert.checkObject( plstColumns_ );
          plstArgColumns = plstColumns_;
          addPrimaryKeyFields( strLibraryName_, SchemaDefines202.WKS_WORKSPACE_KEY, plstArgColumns );
      }
      ListProperty lstOrder = new ListProperty();
    ListProperty plstOrder = null;
    // A missing order list becomes an empty one.
    if( plstOrder_ == null)
    {
        plstOrder = lstOrder;
    }
    else
    {
        Assert.checkObject( plstOrder_ );
        plstOrder = plstOrder_;
    }
    CmsWorkspaceSearch pCMSMsg = new  CmsWorkspaceSearch( strLibraryName_,
                                                          lParentWorkspace_,
                                                          strCondition_,
                                                          plstArgColumns,
                                                          plstOrder,
                                                          lRowsToSkip_,
                                                          lRowsToReturn_,
                                                          bPerformSingleLevelSearch_);
    try {
      this.executeMessage( pCMSMsg);
      return pCMSMsg;
    } catch (SystemException e) {
      throw e;
    } catch (VerificationException e) {
      throw e;
    } catch (InvalidTableException e) {
      throw e;
    } catch (CMSConditionParseException e) {
      throw e;
    } catch (LibraryException e) {
      throw e;
    } catch (GeneralException e) {
      CmsLog.err.printException(e);
      throw new RuntimeException( e.getMessage());
    }
  }


}
