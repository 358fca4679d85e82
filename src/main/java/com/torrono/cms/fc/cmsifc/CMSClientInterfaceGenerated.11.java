package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.messages.CmsDeclareDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeclareVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeclareWorkspaceRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDestroyDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDestroyVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDestroyWorkspaceRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsFilterOutInaccessibleWorkspaceSIDs;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTopLevelWorkspaceMemberGroups;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTopLevelWorkspaceMembers;
import com.torrono.cms.fc.cmsifc.messages.CmsLockContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsRecomputeDocumentDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsRecomputeVersionDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsRecomputeWorkspaceDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsSetDocumentDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsSetLegalHoldOnDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsSetLegalHoldOnVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsSetLegalHoldOnWorkspaceRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsSetVersionDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsSetWorkspaceDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsVersionRecordSearch;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Each method wraps one request type. It builds the message from its arguments, runs it through
 * executeMessage from CMSClientInterfaceBase, and returns that same message object, so callers
 * read results from the returned message. All methods handle failures the same way: the checked
 * types a method declares are rethrown unchanged, and any other GeneralException is logged and
 * turned into an unchecked RuntimeException.
 */
public class CMSClientInterfaceGenerated extends CMSClientInterfaceBase {

// Class CmsGetTopLevelWorkspaceMembers
   public CmsGetTopLevelWorkspaceMembers getTopLevelWorkspaceMembers(
      CiString strLibraryName_,
      int lWorkspaceSID_
   )
      throws SystemException {

      // This method declares only SystemException, unlike most methods below. Every other
      // GeneralException, whatever its type, leaves as a RuntimeException.
      CmsGetTopLevelWorkspaceMembers message =
         new CmsGetTopLevelWorkspaceMembers(
            strLibraryName_,
            lWorkspaceSID_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (GeneralException e) {
         // This log call is the only record of the full exception. The RuntimeException below
         // carries just the message text, not the original as its cause.
         CmsLog.err.printException(e);
         // From here the failure is unchecked, so callers that catch GeneralException will not see
         // it.
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsGetTopLevelWorkspaceMemberGroups
   public CmsGetTopLevelWorkspaceMemberGroups getTopLevelWorkspaceMemberGroups(
      CiString strLibraryName_,
      int lWorkspaceSID_
   )
      throws SystemException {

      // This follows the same rule as getTopLevelWorkspaceMembers: only SystemException is
      // declared, and every other GeneralException is wrapped as a RuntimeException.
      CmsGetTopLevelWorkspaceMemberGroups message =
         new CmsGetTopLevelWorkspaceMemberGroups(
            strLibraryName_,
            lWorkspaceSID_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsVersionRecordSearch
   public CmsVersionRecordSearch versionRecordSearch(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      String strCondition_,
      ListProperty plstColumns_,
      ListProperty plstOrder_,
      int lDocumentSID_,
      int lRowsToSkip_,
      int lRowsToReturn_
   )
      throws SystemException, LibraryException {

      // These checks run only for non-null lists. Null is valid for both lists and selects the
      // defaults below.
      if (null != plstColumns_) {
         Assert.checkObject(plstColumns_);
      }

      if (null != plstOrder_) {
         Assert.checkObject(plstOrder_);
      }

      // plstColumns_0 is filled only when the caller passes no column list. Otherwise it stays
      // empty and unused.
      ListProperty plstColumns_0 = new ListProperty();
      ListProperty plstArgColumns = null;
      if (null == plstColumns_) {
         // With no columns given, the column list comes from getFieldSIDs for DOC_VERSION_KEY, and
         // the long value of the key is passed. This branch does not call addPrimaryKeyFields.
         getFieldSIDs(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY.longValue(), plstColumns_0, false);
         plstArgColumns = plstColumns_0;
      }
      else {
         Assert.checkObject(plstColumns_);
         // The caller's own list is used, not a copy. Anything addPrimaryKeyFields appends is
         // therefore visible in the caller's list after this method returns.
         plstArgColumns = plstColumns_;
         // Here DOC_VERSION_KEY is passed as the object itself, not its long value as in the
         // branch above.
         addPrimaryKeyFields(strLibraryName_, SchemaDefines202.DOC_VERSION_KEY, plstArgColumns);
      }

      ListProperty lstOrder = new ListProperty();
      ListProperty plstOrder = null;
      // A null order becomes an empty list, so the message never receives null for either list
      // argument.
      if (plstOrder_ == null) {
         plstOrder = lstOrder;
      }
      else {
         Assert.checkObject(plstOrder_);
         plstOrder = plstOrder_;
      }

      // The condition, document SID and row skip and count values are passed as given, with no
      // range check here.
      CmsVersionRecordSearch message =
         new CmsVersionRecordSearch(
            strLibraryName_,
            lWorkspaceSID_,
            strCondition_,
            plstArgColumns,
            plstOrder,
            lDocumentSID_,
            lRowsToSkip_,
            lRowsToReturn_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsDeclareVersionRecord
   public CmsDeclareVersionRecord declareVersionRecord(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lVersionSID_,
      IntProperty lRetentionRuleSID_,
      boolean bDeclare_,
      ListProperty plstDocumentContainmentRelationshipSIDs_,
      ListProperty plstAuditRecords_,
      ListProperty plstNotificationRecords_
   )
      throws SystemException, LibraryException {

      // All three lists must pass Assert.checkObject before the message is built. The library name
      // and the retention rule IntProperty are passed as given.
      Assert.checkObject(plstDocumentContainmentRelationshipSIDs_);

      Assert.checkObject(plstAuditRecords_);

      Assert.checkObject(plstNotificationRecords_);

      CmsDeclareVersionRecord message =
         new CmsDeclareVersionRecord(
            strLibraryName_,
            lWorkspaceSID_,
            lVersionSID_,
            lRetentionRuleSID_,
            bDeclare_,
            plstDocumentContainmentRelationshipSIDs_,
            plstAuditRecords_,
            plstNotificationRecords_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsDeclareDocumentRecord
   public CmsDeclareDocumentRecord declareDocumentRecord(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lDocumentSID_,
      IntProperty lRetentionRuleSID_,
      boolean bDeclare_,
      boolean bCheckAccess_,
      ListProperty plstDocumentContainmentRelationshipSIDs_,
      ListProperty plstContentContainmentRelationshipSIDs_,
      ListProperty plstAuditRecords_,
      ListProperty plstNotificationRecords_
   )
      throws SystemException, LibraryException {

      // Both containment lists and both record lists must pass Assert.checkObject before the
      // message is built. bCheckAccess_ goes to the message as given.
      Assert.checkObject(plstDocumentContainmentRelationshipSIDs_);

      Assert.checkObject(plstContentContainmentRelationshipSIDs_);

      Assert.checkObject(plstAuditRecords_);

      Assert.checkObject(plstNotificationRecords_);

      CmsDeclareDocumentRecord message =
         new CmsDeclareDocumentRecord(
            strLibraryName_,
            lWorkspaceSID_,
            lDocumentSID_,
            lRetentionRuleSID_,
            bDeclare_,
            bCheckAccess_,
            plstDocumentContainmentRelationshipSIDs_,
            plstContentContainmentRelationshipSIDs_,
            plstAuditRecords_,
            plstNotificationRecords_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsDeclareWorkspaceRecord
   public CmsDeclareWorkspaceRecord declareWorkspaceRecord(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      IntProperty lRetentionRuleSID_,
      boolean bDeclare_,
      ListProperty plstAuditRecords_,
      ListProperty plstNotificationRecords_
   )
      throws SystemException, LibraryException {

      // Only the audit and notification lists are checked. A workspace request takes no
      // containment lists.
      Assert.checkObject(plstAuditRecords_);

      Assert.checkObject(plstNotificationRecords_);

      CmsDeclareWorkspaceRecord message =
         new CmsDeclareWorkspaceRecord(
            strLibraryName_,
            lWorkspaceSID_,
            lRetentionRuleSID_,
            bDeclare_,
            plstAuditRecords_,
            plstNotificationRecords_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsSetLegalHoldOnVersionRecord
   public CmsSetLegalHoldOnVersionRecord setLegalHoldOnVersionRecord(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lVersionSID_,
      int lLegalHoldSID_,
      boolean bSet_,
      ListProperty plstDocumentContainmentRelationshipSIDs_,
      ListProperty plstAuditRecords_,
      ListProperty plstNotificationRecords_
   )
      throws SystemException, LibraryException {

      // The containment, audit and notification lists are checked before the message is built. The
      // hold SID and bSet_ are passed as given.
      Assert.checkObject(plstDocumentContainmentRelationshipSIDs_);

      Assert.checkObject(plstAuditRecords_);

      Assert.checkObject(plstNotificationRecords_);

      CmsSetLegalHoldOnVersionRecord message =
         new CmsSetLegalHoldOnVersionRecord(
            strLibraryName_,
            lWorkspaceSID_,
            lVersionSID_,
            lLegalHoldSID_,
            bSet_,
            plstDocumentContainmentRelationshipSIDs_,
            plstAuditRecords_,
            plstNotificationRecords_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsSetLegalHoldOnDocumentRecord
   public CmsSetLegalHoldOnDocumentRecord setLegalHoldOnDocumentRecord(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lDocumentSID_,
      int lLegalHoldSID_,
      boolean bSet_,
      ListProperty plstDocumentContainmentRelationshipSIDs_,
      ListProperty plstAuditRecords_,
      ListProperty plstNotificationRecords_
   )
      throws SystemException, LibraryException {

      // Checks are the same as for setLegalHoldOnVersionRecord, keyed by document SID instead of
      // version SID.
      Assert.checkObject(plstDocumentContainmentRelationshipSIDs_);

      Assert.checkObject(plstAuditRecords_);

      Assert.checkObject(plstNotificationRecords_);

      CmsSetLegalHoldOnDocumentRecord message =
         new CmsSetLegalHoldOnDocumentRecord(
            strLibraryName_,
            lWorkspaceSID_,
            lDocumentSID_,
            lLegalHoldSID_,
            bSet_,
            plstDocumentContainmentRelationshipSIDs_,
            plstAuditRecords_,
            plstNotificationRecords_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsSetLegalHoldOnWorkspaceRecord
   public CmsSetLegalHoldOnWorkspaceRecord setLegalHoldOnWorkspaceRecord(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lLegalHoldSID_,
      boolean bSet_,
      ListProperty plstAuditRecords_,
      ListProperty plstNotificationRecords_
   )
      throws SystemException, LibraryException {

      // Only the audit and notification lists are checked; the hold SID and bSet_ are passed as
      // given.
      Assert.checkObject(plstAuditRecords_);

      Assert.checkObject(plstNotificationRecords_);

      CmsSetLegalHoldOnWorkspaceRecord message =
         new CmsSetLegalHoldOnWorkspaceRecord(
            strLibraryName_,
            lWorkspaceSID_,
            lLegalHoldSID_,
            bSet_,
            plstAuditRecords_,
            plstNotificationRecords_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsDestroyVersionRecord
   public CmsDestroyVersionRecord destroyVersionRecord(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lVersionSID_,
      ListProperty plstDocumentContainmentRelationshipSIDs_
   )
      throws SystemException, LibraryException {

      // The containment list is the only argument checked for a version destroy request.
      Assert.checkObject(plstDocumentContainmentRelationshipSIDs_);

      CmsDestroyVersionRecord message =
         new CmsDestroyVersionRecord(
            strLibraryName_,
            lWorkspaceSID_,
            lVersionSID_,
            plstDocumentContainmentRelationshipSIDs_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsDestroyDocumentRecord
   public CmsDestroyDocumentRecord destroyDocumentRecord(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lDocumentSID_,
      ListProperty plstDocumentContainmentRelationshipSIDs_,
      boolean bScheduleIfNotEmpty_
   )
      throws SystemException, LibraryException {

      // The containment list is checked. bScheduleIfNotEmpty_ goes to the message as given.
      Assert.checkObject(plstDocumentContainmentRelationshipSIDs_);

      CmsDestroyDocumentRecord message =
         new CmsDestroyDocumentRecord(
            strLibraryName_,
            lWorkspaceSID_,
            lDocumentSID_,
            plstDocumentContainmentRelationshipSIDs_,
            bScheduleIfNotEmpty_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsDestroyWorkspaceRecord
   public CmsDestroyWorkspaceRecord destroyWorkspaceRecord(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      ListProperty plstDocumentTypesToDelete_,
      ListProperty plstContentTypesToDelete_,
      boolean bScheduleOnly_
   )
      throws SystemException, LibraryException {

      // Both type lists must pass Assert.checkObject. bScheduleOnly_ goes to the message as given.
      Assert.checkObject(plstDocumentTypesToDelete_);

      Assert.checkObject(plstContentTypesToDelete_);

      CmsDestroyWorkspaceRecord message =
         new CmsDestroyWorkspaceRecord(
            strLibraryName_,
            lWorkspaceSID_,
            plstDocumentTypesToDelete_,
            plstContentTypesToDelete_,
            bScheduleOnly_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsRecomputeVersionDestructionTime
   public CmsRecomputeVersionDestructionTime recomputeVersionDestructionTime(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lVersionSID_
   )
      throws SystemException, LibraryException {

      // None of the recompute methods check their arguments; every value goes straight into the
      // message.
      CmsRecomputeVersionDestructionTime message =
         new CmsRecomputeVersionDestructionTime(
            strLibraryName_,
            lWorkspaceSID_,
            lVersionSID_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsRecomputeDocumentDestructionTime
   public CmsRecomputeDocumentDestructionTime recomputeDocumentDestructionTime(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lDocumentSID_
   )
      throws SystemException, LibraryException {

      // There are no argument checks here; the workspace and document SIDs are passed as given.
      CmsRecomputeDocumentDestructionTime message =
         new CmsRecomputeDocumentDestructionTime(
            strLibraryName_,
            lWorkspaceSID_,
            lDocumentSID_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsRecomputeWorkspaceDestructionTime
   public CmsRecomputeWorkspaceDestructionTime recomputeWorkspaceDestructionTime(
      CiString strLibraryName_,
      int lWorkspaceSID_
   )
      throws SystemException, LibraryException {

      // There are no argument checks here; only the library name and workspace SID are sent.
      CmsRecomputeWorkspaceDestructionTime message =
         new CmsRecomputeWorkspaceDestructionTime(
            strLibraryName_,
            lWorkspaceSID_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsLockContentRecord
   public CmsLockContentRecord lockContentRecord(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      long lTableSID_,
      int lContentRecordSID_
   )
      throws SystemException, LibraryException {

      // The table SID is a long, while the workspace and record SIDs are ints. No argument is
      // checked before the message is built.
      CmsLockContentRecord message =
         new CmsLockContentRecord(
            strLibraryName_,
            lWorkspaceSID_,
            lTableSID_,
            lContentRecordSID_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsSetVersionDestructionTime
   public CmsSetVersionDestructionTime setVersionDestructionTime(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lVersionSID_,
      TimeProperty tpDestructionTime_,
      ListProperty plstAuditRecords_,
      ListProperty plstNotificationRecords_
   )
      throws SystemException, LibraryException {

      // Only the audit and notification lists are checked. The TimeProperty destruction time is
      // passed as given.
      Assert.checkObject(plstAuditRecords_);

      Assert.checkObject(plstNotificationRecords_);

      CmsSetVersionDestructionTime message =
         new CmsSetVersionDestructionTime(
            strLibraryName_,
            lWorkspaceSID_,
            lVersionSID_,
            tpDestructionTime_,
            plstAuditRecords_,
            plstNotificationRecords_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsSetDocumentDestructionTime
   public CmsSetDocumentDestructionTime setDocumentDestructionTime(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      int lDocumentSID_,
      TimeProperty tpDestructionTime_,
      ListProperty plstAuditRecords_,
      ListProperty plstNotificationRecords_
   )
      throws SystemException, LibraryException {

      // Checks are the same as for setVersionDestructionTime, keyed by document SID instead of
      // version SID.
      Assert.checkObject(plstAuditRecords_);

      Assert.checkObject(plstNotificationRecords_);

      CmsSetDocumentDestructionTime message =
         new CmsSetDocumentDestructionTime(
            strLibraryName_,
            lWorkspaceSID_,
            lDocumentSID_,
            tpDestructionTime_,
            plstAuditRecords_,
            plstNotificationRecords_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsSetWorkspaceDestructionTime
   public CmsSetWorkspaceDestructionTime setWorkspaceDestructionTime(
      CiString strLibraryName_,
      int lWorkspaceSID_,
      TimeProperty tpDestructionTime_,
      ListProperty plstAuditRecords_,
      ListProperty plstNotificationRecords_
   )
      throws SystemException, LibraryException {

      // Checks are the same as for the version and document forms, with no item SID.
      Assert.checkObject(plstAuditRecords_);

      Assert.checkObject(plstNotificationRecords_);

      CmsSetWorkspaceDestructionTime message =
         new CmsSetWorkspaceDestructionTime(
            strLibraryName_,
            lWorkspaceSID_,
            tpDestructionTime_,
            plstAuditRecords_,
            plstNotificationRecords_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


// Class CmsFilterOutInaccessibleWorkspaceSIDs
   public CmsFilterOutInaccessibleWorkspaceSIDs filterOutInaccessibleWorkspaceSIDs(
      CiString strLibraryName_,
      CiString strReplicationID_,
      ListProperty plstWorkspaceSIDs_
   )
      throws SystemException, LibraryException {

      // Only the SID list is checked; the library name and replication ID are passed as given.
      Assert.checkObject(plstWorkspaceSIDs_);

      CmsFilterOutInaccessibleWorkspaceSIDs message =
         new CmsFilterOutInaccessibleWorkspaceSIDs(
            strLibraryName_,
            strReplicationID_,
            plstWorkspaceSIDs_
         );
      try {
         executeMessage(message);
      }
      catch (SystemException e) {
         throw e;
      }
      catch (LibraryException e) {
         throw e;
      }
      catch (GeneralException e) {
         CmsLog.err.printException(e);
         throw new RuntimeException(e.getMessage());
      }

   return message;
   }


}
