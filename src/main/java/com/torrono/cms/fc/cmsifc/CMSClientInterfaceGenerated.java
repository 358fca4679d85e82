package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.fileserver.FileServerNotFoundException;
import com.torrono.cms.exceptions.library.CMSConditionParseException;
import com.torrono.cms.exceptions.library.ConfigurationException;
import com.torrono.cms.exceptions.library.ImIllegalAccessException;
import com.torrono.cms.exceptions.library.InvalidParameterException;
import com.torrono.cms.exceptions.library.InvalidTableException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.library.NextSidNotAvailableException;
import com.torrono.cms.exceptions.privilege.PrivilegeException;
import com.torrono.cms.exceptions.recordnotfound.AttachmentNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.ConfigEntryNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.DocumentNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.InvalidContainerTypeException;
import com.torrono.cms.exceptions.recordnotfound.MetadataRecordNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.MetadataRelationshipRecordNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.TrusteeNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.VersionNotFoundException;
import com.torrono.cms.exceptions.security.InvalidTrusteeException;
import com.torrono.cms.exceptions.security.NoTrusteeException;
import com.torrono.cms.exceptions.security.NotEnoughPermissionException;
import com.torrono.cms.exceptions.security.PrivilegeNotFoundException;
import com.torrono.cms.exceptions.security.TrusteeBelongsToGroupsException;
import com.torrono.cms.exceptions.security.TrusteeHasChildrenException;
import com.torrono.cms.exceptions.security.TrusteeHasMembersException;
import com.torrono.cms.exceptions.security.TrusteeNotInWorkspaceException;
import com.torrono.cms.exceptions.servicebean.CanNotUpdateAttachmentException;
import com.torrono.cms.exceptions.servicebean.DRENotFoundException;
import com.torrono.cms.exceptions.servicebean.IdxWorkspaceNotAssignedToDREException;
import com.torrono.cms.exceptions.servicebean.IndexerException;
import com.torrono.cms.exceptions.servicebean.MultipleRecordException;
import com.torrono.cms.exceptions.transaction.TransactionException;
import com.torrono.cms.exceptions.verification.InvalidMetadataTableException;
import com.torrono.cms.exceptions.verification.VerificationException;
import com.torrono.cms.exceptions.workspace.InvalidWorkspaceException;
import com.torrono.cms.exceptions.workspace.WorkspaceNotFoundException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.IDXDre;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines31;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsAddGroupMember;
import com.torrono.cms.fc.cmsifc.messages.CmsAddSelfToWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsAddToWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsAddTrusteeManager;
import com.torrono.cms.fc.cmsifc.messages.CmsAddWorkspaceToDre;
import com.torrono.cms.fc.cmsifc.messages.CmsAggregateRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsAliasSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsAttachmentRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsBoundedFullTextTrusteeSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsBulkAddToWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsComputeEffectiveTrusteeAccess;
import com.torrono.cms.fc.cmsifc.messages.CmsConfigEntrySearch;
import com.torrono.cms.fc.cmsifc.messages.CmsContentRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsContentRecordSearchStringOrder;
import com.torrono.cms.fc.cmsifc.messages.CmsCrossWorkspaceContentRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsCrossWorkspaceDocumentRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDITRealmSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDeclareDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeclareVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeclareWorkspaceRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteCacheRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteConfigEntry;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteDitPropertyMap;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteIDXDreRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteMetadataRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteMetadataRelationshipRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteReplicatedMetadata;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteReplicatedMetadataRelationship;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteReplicatedTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteSecurityPolicy;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteSubtree;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteUploadCacheFile;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsDestroyDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDestroyVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDestroyWorkspaceRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsDitPropertyMapSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDitTypeMapSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDocumentRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsDocumentRecordSearchStringOrder;
import com.torrono.cms.fc.cmsifc.messages.CmsDoesTrusteeHaveAccess;
import com.torrono.cms.fc.cmsifc.messages.CmsFileServerSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsFilterOutInaccessibleWorkspaceSIDs;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAllowAuthenticatedLogon;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAnyTrusteeByReplicationId;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAttachmentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetCacheClusterSid;
import com.torrono.cms.fc.cmsifc.messages.CmsGetCacheRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsGetCacheSize;
import com.torrono.cms.fc.cmsifc.messages.CmsGetConfigEntry;
import com.torrono.cms.fc.cmsifc.messages.CmsGetConfigEntryNoAuthentication;
import com.torrono.cms.fc.cmsifc.messages.CmsGetContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDitPropertyMap;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDocumentVersions;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDreWorkspaces;
import com.torrono.cms.fc.cmsifc.messages.CmsGetExistingCachePaths;
import com.torrono.cms.fc.cmsifc.messages.CmsGetFSKey;
import com.torrono.cms.fc.cmsifc.messages.CmsGetFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsGetGroupMembers;
import com.torrono.cms.fc.cmsifc.messages.CmsGetIDXDreRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLatestVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLibraryList;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMVRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMetadataRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMetadataRelationshipRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetModifiedCacheObjectSIDsSince;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMultipleWorkspaces;
import com.torrono.cms.fc.cmsifc.messages.CmsGetNextRecordSID;
import com.torrono.cms.fc.cmsifc.messages.CmsGetParentAndChildWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsGetPrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsGetPrivilegeAssignmentState;
import com.torrono.cms.fc.cmsifc.messages.CmsGetPrivileges;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildren;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrder;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParents;
import com.torrono.cms.fc.cmsifc.messages.CmsGetServerTime;
import com.torrono.cms.fc.cmsifc.messages.CmsGetSessionTrusteeSids;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTopLevelWorkspaceMemberGroups;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTopLevelWorkspaceMembers;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrashRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeAncestorsGroupsWorkgroups;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeByReplicationId;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeEffectivePrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeEffectiveWorkspacePrivileges;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeGroups;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeManagersOf;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeParent;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteePrivileges;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteesManagedBy;
import com.torrono.cms.fc.cmsifc.messages.CmsGetVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsGetVersionRecordBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsGetVersionStreamRecordsBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsGetVersionsForRendition;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkflowDetails;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkgroupWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspaceDre;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspaceWorkgroups;
import com.torrono.cms.fc.cmsifc.messages.CmsGrantPrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsHasPrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsIDXDreRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsIdxGetVersionRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertAtomicDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertCachedAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertCachedVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertConfigEntry;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDitPropertyMap;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDocumentVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertIDXDreRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertMetadataRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertMetadataRelationshipRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertMultipleRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertOrUpdateCacheRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertSecurityPolicy;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsIsGroupMember;
import com.torrono.cms.fc.cmsifc.messages.CmsIsTransactionActive;
import com.torrono.cms.fc.cmsifc.messages.CmsIsTrusteeManagerOf;
import com.torrono.cms.fc.cmsifc.messages.CmsIsTrusteeMemberOfWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsLinkAndUpdateRelationshipChild;
import com.torrono.cms.fc.cmsifc.messages.CmsLinkRelationshipChild;
import com.torrono.cms.fc.cmsifc.messages.CmsLockContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsLogicalDeleteTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsMetadataRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsMetadataRelationshipRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsMoveStreamsToFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsMoveSubtree;
import com.torrono.cms.fc.cmsifc.messages.CmsPing;
import com.torrono.cms.fc.cmsifc.messages.CmsPurgeTrashRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsRecomputeDocumentDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsRecomputeVersionDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsRecomputeWorkspaceDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsRecoverTrashRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsRemoveAllReplicatedGroupMembers;
import com.torrono.cms.fc.cmsifc.messages.CmsRemoveFromWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsRemoveGroupMember;
import com.torrono.cms.fc.cmsifc.messages.CmsRemoveSelfFromWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsRemoveTrusteeManager;
import com.torrono.cms.fc.cmsifc.messages.CmsRemoveWorkspaceFromDre;
import com.torrono.cms.fc.cmsifc.messages.CmsReplicateGroupMembership;
import com.torrono.cms.fc.cmsifc.messages.CmsReplicateMetadata;
import com.torrono.cms.fc.cmsifc.messages.CmsReplicateMetadataRelationship;
import com.torrono.cms.fc.cmsifc.messages.CmsReplicateTrustee;
import com.torrono.cms.fc.cmsifc.messages.CmsRevokePrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsRopDeleteChild;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildContent;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildDocument;
import com.torrono.cms.fc.cmsifc.messages.CmsRopMoveChild;
import com.torrono.cms.fc.cmsifc.messages.CmsRopSetChildInheritSecurity;
import com.torrono.cms.fc.cmsifc.messages.CmsSYSAuditLogSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsSelfNominationEnabledWorkspaceSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsSendUploadCacheFile;
import com.torrono.cms.fc.cmsifc.messages.CmsSessionInitialize;
import com.torrono.cms.fc.cmsifc.messages.CmsSetDocumentDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsSetLegalHoldOnDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsSetLegalHoldOnVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsSetLegalHoldOnWorkspaceRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsSetRenditionType;
import com.torrono.cms.fc.cmsifc.messages.CmsSetSubtreeEnableF;
import com.torrono.cms.fc.cmsifc.messages.CmsSetVersionDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsSetWorkspaceArchiveStatus;
import com.torrono.cms.fc.cmsifc.messages.CmsSetWorkspaceDestructionTime;
import com.torrono.cms.fc.cmsifc.messages.CmsSetWorkspaceRMContainer;
import com.torrono.cms.fc.cmsifc.messages.CmsSingleLevelWorkspaceMemberSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsStartUploadCacheTransfer;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertChildDocument;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertDocumentVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsTopLevelWorkspaceMemberSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsTouchRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsTrashObject;
import com.torrono.cms.fc.cmsifc.messages.CmsTrashRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsTrusteeSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsUndoCheckoutVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsUngrantPrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsUnlinkAndUpdateRelationshipChild;
import com.torrono.cms.fc.cmsifc.messages.CmsUnlinkRelationshipChild;
import com.torrono.cms.fc.cmsifc.messages.CmsUnrevokePrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateAttachment;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateConfigEntry;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateDitPropertyMap;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateIDXDreRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateMetadataRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateMetadataRelationshipRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdatePrivilege;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateRecords;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateSecurityPolicy;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateTrashRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsUploadCacheRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsUploadVersion;
import com.torrono.cms.fc.cmsifc.messages.CmsUploadVersionBySID;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyAlias;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyAttachmentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyConfigEntry;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyContentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyDitPropertyMap;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyDocumentRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyFileServer;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyIDXDreRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyMetadataRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyMetadataRelationshipRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifySecurityPolicy;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyVersionRecord;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyWorkgroup;
import com.torrono.cms.fc.cmsifc.messages.CmsVerifyWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsVersionRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsVersionRecordSearchStringOrder;
import com.torrono.cms.fc.cmsifc.messages.CmsWorkspaceSearch;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.TimeProperty;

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


/**
 * Client calls where each public method wraps one message type. It checks the object arguments,
 * builds the message, runs it through executeMessage and returns the message. Failures follow one
 * pattern: declared exceptions pass through, and every other GeneralException becomes a
 * RuntimeException.
 */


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
/**
 * Client operations that verify, upload, read, update and delete document versions and
 * attachments, each sending a message and mapping its failures to exceptions.
 */
	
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
/**
 * Each public method checks its arguments, fills in default columns and order, builds one Cms*
 * message, runs it through executeMessage and returns that same message. Declared checked
 * exceptions reach the caller unchanged; any other GeneralException is logged and turned into an
 * unchecked RuntimeException. The two replication methods are the exception: they catch nothing.
 */

	public CmsAttachmentRecordSearch attachmentRecordSearch( final CiString strLibraryName_, final int lWorkspaceSID_, final String strCondition_, final ListProperty plstColumns_, final ListProperty plstOrder_, final int lRowsToSkip_, final int lRowsToReturn_ ) throws SystemException, LibraryException
	{
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );
		if ( null != plstOrder_ )
			Assert.checkObject( plstOrder_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			// With no columns given, every field of the table is requested. The table here is
			// named by ATH_ATTACHMENT_KEY rather than a table SID argument, and the flag is false,
			// as in the metadata methods, while the content methods pass true.
			getFieldSIDs( strLibraryName_, SchemaDefines202.ATH_ATTACHMENT_KEY.longValue(), plstDefaultColumns, false );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			// The caller's own list is used, not a copy, so whatever addPrimaryKeyFields adds on
			// the next line stays in the list the caller passed in.
			plstArgColumns = plstColumns_;
			// The same key is passed here as the object itself, but as its longValue() in the
			// default branch above.
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.ATH_ATTACHMENT_KEY, plstArgColumns );
		}

		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder = null;
		// A missing order list becomes an empty one, so the message is never built with a null
		// order.
		if ( plstOrder_ == null )
			plstOrder = lstOrder;
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}

		final CmsAttachmentRecordSearch message = new CmsAttachmentRecordSearch( strLibraryName_, lWorkspaceSID_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			// Results are read from the executed message, so the same object that was sent is what
			// comes back.
			return message;
		}
		catch ( SystemException e )
		{
			// Declared exception types are rethrown as they are, so callers can still catch them
			// by type. Only what falls through to the last catch gets wrapped.
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			// Only the message is carried into the RuntimeException, not the exception itself, so
			// the stack trace printed on the line above is the one record of where the failure
			// started.
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * The record map and the security policy must both be non-null, and both are checked before
	 * the message is built.
	 */
	public CmsVerifyContentRecord verifyContentRecord( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final MapProperty pCONRecord_, final int lSecurityUsageState_, final ACLSecurityPolicy pSecurityPolicy_ ) throws SystemException, LibraryException
	{
		Assert.checkObject( pCONRecord_ );
		Assert.checkObject( pSecurityPolicy_ );

		final CmsVerifyContentRecord message = new CmsVerifyContentRecord( strLibraryName_, lWorkspaceSID_, lTableSID_, pCONRecord_, lSecurityUsageState_, pSecurityPolicy_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Takes the same arguments and makes the same checks as verifyContentRecord, but sends an
	 * insert message.
	 */
	public CmsInsertContentRecord insertContentRecord( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final MapProperty pCONRecord_, final int lSecurityUsageState_, final ACLSecurityPolicy pSecurityPolicy_ ) throws SystemException, LibraryException
	{
		Assert.checkObject( pCONRecord_ );
		Assert.checkObject( pSecurityPolicy_ );

		final CmsInsertContentRecord message = new CmsInsertContentRecord( strLibraryName_, lWorkspaceSID_, lTableSID_, pCONRecord_, lSecurityUsageState_, pSecurityPolicy_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Both the record delta and the security policy delta are required. Null is rejected for
	 * either one, even when a caller changes only one of them.
	 */
	public CmsUpdateContentRecord updateContentRecord( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final int lContentRecordSID_, final MapProperty pDelta_, final int lSecurityUsageState_, final MapProperty pSecurityPolicyDelta_ ) throws SystemException, RecordNotFoundException, NotEnoughPermissionException, LibraryException
	{
		Assert.checkObject( pDelta_ );
		Assert.checkObject( pSecurityPolicyDelta_ );

		final CmsUpdateContentRecord message = new CmsUpdateContentRecord( strLibraryName_, lWorkspaceSID_, lTableSID_, lContentRecordSID_, pDelta_, lSecurityUsageState_, pSecurityPolicyDelta_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			// Four types pass through here, RecordNotFoundException and
			// NotEnoughPermissionException among them. Any other GeneralException from this call
			// comes back as a RuntimeException.
			throw e;
		}
		catch ( RecordNotFoundException e )
		{
			throw e;
		}
		catch ( NotEnoughPermissionException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * No argument is checked here, and every value is handed to the message as given.
	 */
	public CmsDeleteContentRecord deleteContentRecord( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final int lContentRecordSID_ ) throws SystemException, LibraryException
	{

		final CmsDeleteContentRecord message = new CmsDeleteContentRecord( strLibraryName_, lWorkspaceSID_, lTableSID_, lContentRecordSID_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Null columns means all fields of lTableSID_, fetched with the flag set to true. Columns that
	 * are given have the table's primary key fields added before the message is sent.
	 */
	public CmsGetContentRecord getContentRecord( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final int lContentRecordSID_, final ListProperty plstColumns_ ) throws SystemException, RecordNotFoundException, LibraryException
	{
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			getFieldSIDs( strLibraryName_, lTableSID_, plstDefaultColumns, true );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			addPrimaryKeyFields( strLibraryName_, lTableSID_, plstArgColumns );
		}

		final CmsGetContentRecord message = new CmsGetContentRecord( strLibraryName_, lWorkspaceSID_, lTableSID_, lContentRecordSID_, plstArgColumns );
		try
		{
			executeMessage( message );
			return message;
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
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * lRowsToSkip_ and lRowsToReturn_ reach the message unchecked, and no range is enforced on
	 * them here.
	 */
	public CmsContentRecordSearch contentRecordSearch( final CiString strLibraryName_, final int lWorkspaceSID_, final long lTableSID_, final String strCondition_, final ListProperty plstColumns_, final ListProperty plstOrder_, final int lRowsToSkip_, final int lRowsToReturn_ ) throws SystemException, LibraryException
	{
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );
		if ( null != plstOrder_ )
			Assert.checkObject( plstOrder_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			getFieldSIDs( strLibraryName_, lTableSID_, plstDefaultColumns, true );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			addPrimaryKeyFields( strLibraryName_, lTableSID_, plstArgColumns );
		}

		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder = null;
		if ( plstOrder_ == null )
			plstOrder = lstOrder;
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}

		final CmsContentRecordSearch message = new CmsContentRecordSearch( strLibraryName_, lWorkspaceSID_, lTableSID_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * The workspace list is required. Columns and order are optional, handled as in
	 * contentRecordSearch, and one lTableSID_ is sent along with the whole list.
	 */
	public CmsCrossWorkspaceContentRecordSearch crossWorkspaceContentRecordSearch( final CiString strLibraryName_, final ListProperty plstWorkspaceSIDs_, final long lTableSID_, final String strCondition_, final ListProperty plstColumns_, final ListProperty plstOrder_, final int lRowsToSkip_, final int lRowsToReturn_ ) throws SystemException, LibraryException
	{
		Assert.checkObject( plstWorkspaceSIDs_ );
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );
		if ( null != plstOrder_ )
			Assert.checkObject( plstOrder_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			getFieldSIDs( strLibraryName_, lTableSID_, plstDefaultColumns, true );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			addPrimaryKeyFields( strLibraryName_, lTableSID_, plstArgColumns );
		}

		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder = null;
		if ( plstOrder_ == null )
			plstOrder = lstOrder;
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}

		final CmsCrossWorkspaceContentRecordSearch message = new CmsCrossWorkspaceContentRecordSearch( strLibraryName_, plstWorkspaceSIDs_, lTableSID_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * The metadata methods take the workspace as an IntProperty rather than an int. It is passed
	 * on to the message without a check.
	 */
	public CmsVerifyMetadataRecord verifyMetadataRecord( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final MapProperty pMDARecord_ ) throws SystemException, InvalidTableException, LibraryException
	{
		Assert.checkObject( pMDARecord_ );

		final CmsVerifyMetadataRecord message = new CmsVerifyMetadataRecord( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, pMDARecord_ );
		try
		{
			executeMessage( message );
			return message;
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
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	public CmsInsertMetadataRecord insertMetadataRecord( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final MapProperty pMDARecord_ ) throws SystemException, InvalidTableException, LibraryException
	{
		Assert.checkObject( pMDARecord_ );

		final CmsInsertMetadataRecord message = new CmsInsertMetadataRecord( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, pMDARecord_ );
		try
		{
			executeMessage( message );
			return message;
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
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Only the delta is required. MetadataRecordNotFoundException passes through here, but
	 * InvalidTableException is not declared.
	 */
	public CmsUpdateMetadataRecord updateMetadataRecord( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final int lMetadataRecordSID_, final MapProperty pDelta_ ) throws SystemException, MetadataRecordNotFoundException, LibraryException
	{
		Assert.checkObject( pDelta_ );

		final CmsUpdateMetadataRecord message = new CmsUpdateMetadataRecord( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, lMetadataRecordSID_, pDelta_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( MetadataRecordNotFoundException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * No argument is checked. InvalidTableException is passed through, as in the other metadata
	 * methods that declare it.
	 */
	public CmsDeleteMetadataRecord deleteMetadataRecord( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final int lMetadataRecordSID_ ) throws SystemException, InvalidTableException, LibraryException
	{

		final CmsDeleteMetadataRecord message = new CmsDeleteMetadataRecord( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, lMetadataRecordSID_ );
		try
		{
			executeMessage( message );
			return message;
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
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Default columns are fetched with the flag false, unlike getContentRecord, which passes true
	 * for the same case.
	 */
	public CmsGetMetadataRecord getMetadataRecord( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final int lMetadataRecordSID_, final ListProperty plstColumns_ ) throws SystemException, InvalidTableException, MetadataRecordNotFoundException, LibraryException
	{
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			getFieldSIDs( strLibraryName_, lTableSID_, plstDefaultColumns, false );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			addPrimaryKeyFields( strLibraryName_, lTableSID_, plstArgColumns );
		}

		final CmsGetMetadataRecord message = new CmsGetMetadataRecord( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, lMetadataRecordSID_, plstArgColumns );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( InvalidTableException e )
		{
			throw e;
		}
		catch ( MetadataRecordNotFoundException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Besides InvalidTableException, InvalidMetadataTableException also passes through here.
	 * Default columns and order are handled as in the other search methods.
	 */
	public CmsMetadataRecordSearch metadataRecordSearch( final CiString strLibraryName_, final IntProperty lWorkspaceSIDProp_, final long lTableSID_, final String strCondition_, final ListProperty plstColumns_, final ListProperty plstOrder_, final int lRowsToSkip_, final int lRowsToReturn_ ) throws SystemException, InvalidTableException, InvalidMetadataTableException, LibraryException
	{
		if ( null != plstColumns_ )
			Assert.checkObject( plstColumns_ );
		if ( null != plstOrder_ )
			Assert.checkObject( plstOrder_ );

		ListProperty plstDefaultColumns = new ListProperty();
		ListProperty plstArgColumns = null;
		if ( null == plstColumns_ )
		{
			getFieldSIDs( strLibraryName_, lTableSID_, plstDefaultColumns, false );
			plstArgColumns = plstDefaultColumns;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			addPrimaryKeyFields( strLibraryName_, lTableSID_, plstArgColumns );
		}

		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder = null;
		if ( plstOrder_ == null )
			plstOrder = lstOrder;
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}

		final CmsMetadataRecordSearch message = new CmsMetadataRecordSearch( strLibraryName_, lWorkspaceSIDProp_, lTableSID_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( InvalidTableException e )
		{
			throw e;
		}
		catch ( InvalidMetadataTableException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// All other exceptions are wrapped to runtime exception.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
	/**
	 * Nothing is caught here, so every GeneralException from executeMessage reaches the caller as
	 * a checked exception, and callers must handle GeneralException themselves.
	 */
	public CmsReplicateMetadata replicateMetadata( final CiString strLibraryName_, final CiString strMasterLibrary_, final long lTableSID_, final MapProperty pMDARecord_ ) throws SystemException, InvalidTableException, GeneralException
	{
		Assert.checkObject( pMDARecord_ );

		final CmsReplicateMetadata message = new CmsReplicateMetadata( strLibraryName_, strMasterLibrary_, lTableSID_, pMDARecord_ );
		executeMessage( message ); // Replication allowed to throw any exception
		return message;
	}
	/**
	 * Like replicateMetadata, this method catches nothing, and only a null-free message build
	 * stands between the arguments and executeMessage.
	 */
	public CmsDeleteReplicatedMetadata deleteReplicatedMetadata( final CiString strLibraryName_, final CiString strMasterLibrary_, final long lTableSID_, final int lMetadataRecordSID_ ) throws SystemException, InvalidTableException, GeneralException
	{

		final CmsDeleteReplicatedMetadata message = new CmsDeleteReplicatedMetadata( strLibraryName_, strMasterLibrary_, lTableSID_, lMetadataRecordSID_ );
		executeMessage( message ); // Replication allowed to throw any exception
		return message;
	}
/**
 * Typed wrappers over the request messages. Each method builds one message from its arguments and
 * runs it through executeMessage from the base class. It then returns that same message object, so
 * callers read results from it. Every method maps exceptions the same way: the checked types in
 * its throws clause pass through unchanged. Any other GeneralException is logged and rethrown as
 * an unchecked RuntimeException.
 */

    /**
     * Links a child record to a parent under the given relationship type. Both record lists are
     * mandatory. Unlike the column and order lists elsewhere in this class, no empty default is
     * substituted for null.
     */
    public CmsLinkRelationshipChild
    linkRelationshipChild( CiString strLibraryName_,
                           int lWorkspaceSID_,
                           long lRelationshipTypeSID_,
                           int lParentRecordSID_,
                           int lChildRecordSID_,
                           ListProperty plstAuditRecords_,
                           ListProperty plstNotificationRecords_
                           ) throws SystemException,
                                    InvalidContainerTypeException,
                                    LibraryException

    {

        // Both lists are checked before the message is built, so a bad argument is reported before
        // anything is executed.
        Assert.checkObject( plstAuditRecords_ );
        Assert.checkObject( plstNotificationRecords_ );
        CmsLinkRelationshipChild message = new CmsLinkRelationshipChild( strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lParentRecordSID_, lChildRecordSID_, plstAuditRecords_, plstNotificationRecords_ );
        // Java takes the first matching catch clause. The rethrow clauses must therefore stay
        // ahead of the GeneralException clause for the declared types to reach the caller
        // unchanged.
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidContainerTypeException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            // Only the message text goes into the RuntimeException, not the exception itself. The
            // original type and stack trace are kept only in this log entry. Callers see an
            // unchecked exception for any failure outside the throws clause.
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Mirror of linkRelationshipChild with the same arguments and the same mandatory audit and
     * notification lists.
     */
    public CmsUnlinkRelationshipChild
    unlinkRelationshipChild( CiString strLibraryName_,
                             int lWorkspaceSID_,
                             long lRelationshipTypeSID_,
                             int lParentRecordSID_,
                             int lChildRecordSID_,
                             ListProperty plstAuditRecords_,
                             ListProperty plstNotificationRecords_
                             ) throws SystemException,
                                      InvalidContainerTypeException,
                                      LibraryException

    {

        Assert.checkObject( plstAuditRecords_ );
        Assert.checkObject( plstNotificationRecords_ );
        CmsUnlinkRelationshipChild message = new CmsUnlinkRelationshipChild( strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lParentRecordSID_, lChildRecordSID_, plstAuditRecords_, plstNotificationRecords_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidContainerTypeException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Field and order lists are optional, and a null one becomes a fresh empty list. The document
     * type list has no such default and is always checked. Condition, version flag and paging
     * values go to the message as given, without validation here.
     */
    public CmsGetRelationshipChildren
    getRelationshipChildren( CiString strLibraryName_,
                             int lWorkspaceSID_,
                             long lRelationshipTypeSID_,
                             int lParentRecordSID_,
                             String strCondition_,
                             ListProperty plstFieldSIDs_,
                             ListProperty plstOrder_,
                             boolean bAllVersions_,
                             ListProperty plstDocumentTypeSIDs_,
                             int lRowsToSkip_,
                             int lRowsToReturn_
                             ) throws SystemException,
                                      InvalidContainerTypeException,
                                      LibraryException

    {

        if ( null != plstFieldSIDs_ )
            Assert.checkObject( plstFieldSIDs_ );
        if ( null != plstOrder_ )
            Assert.checkObject( plstOrder_ );
        // Unlike the field and order lists, the document type list is not guarded by a null test.
        Assert.checkObject( plstDocumentTypeSIDs_ );
        ListProperty plstEmptyFieldSIDs = new ListProperty();
        ListProperty plstArgColumns = null;
        // A null field list becomes an empty list rather than a filled one. The trustee methods
        // below fill their default list through getFieldSIDs.
        if ( null == plstFieldSIDs_ )
        {
            plstArgColumns = plstEmptyFieldSIDs;
        }
        else
        {
            Assert.checkObject( plstFieldSIDs_ );
            plstArgColumns = plstFieldSIDs_;
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        // A null order list becomes an empty list, so the message never receives null for
        // ordering.
        if ( plstOrder_ == null )
        {
            plstOrder = lstOrder;
        }
        else
        {
            Assert.checkObject( plstOrder_ );
            plstOrder = plstOrder_;
        }
        // The message holds the caller's own lists when they were supplied, not copies.
        CmsGetRelationshipChildren message = new CmsGetRelationshipChildren( strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lParentRecordSID_, strCondition_, plstArgColumns, plstOrder, bAllVersions_, plstDocumentTypeSIDs_, lRowsToSkip_, lRowsToReturn_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidContainerTypeException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Same null-to-empty handling for the field list as getRelationshipChildren. There is no order
     * or document type list here.
     */
    public CmsGetRelationshipParents
    getRelationshipParents( CiString strLibraryName_,
                            int lWorkspaceSID_,
                            long lRelationshipTypeSID_,
                            int lChildRecordSID_,
                            ListProperty plstFieldSIDs_,
                            int lRowsToSkip_,
                            int lRowsToReturn_
                            ) throws SystemException,
                                     InvalidContainerTypeException,
                                     LibraryException

    {

        if ( null != plstFieldSIDs_ )
            Assert.checkObject( plstFieldSIDs_ );
        ListProperty plstEmptyFieldSIDs = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstFieldSIDs_ )
        {
            plstArgColumns = plstEmptyFieldSIDs;
        }
        else
        {
            Assert.checkObject( plstFieldSIDs_ );
            plstArgColumns = plstFieldSIDs_;
        }

        CmsGetRelationshipParents message = new CmsGetRelationshipParents( strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lChildRecordSID_, plstArgColumns, lRowsToSkip_, lRowsToReturn_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidContainerTypeException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Physical delete of a trustee. The three trustee-specific exceptions are rethrown as their
     * own types so callers can tell them apart from a general LibraryException.
     */
    public CmsDeleteTrustee
    deleteTrustee( CiString strLibraryName_,
                   int lTrusteeSID_
                   ) throws SystemException,
                            TrusteeHasChildrenException,
                            TrusteeHasMembersException,
                            TrusteeBelongsToGroupsException,
                            LibraryException

    {

        CmsDeleteTrustee message = new CmsDeleteTrustee( strLibraryName_, lTrusteeSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( TrusteeHasChildrenException e )
        {
            throw( e );
        }
        catch ( TrusteeHasMembersException e )
        {
            throw( e );
        }
        catch ( TrusteeBelongsToGroupsException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Declares only SystemException and LibraryException. Any other GeneralException from the
     * logical delete becomes a RuntimeException.
     */
    public CmsLogicalDeleteTrustee
    logicalDeleteTrustee( CiString strLibraryName_,
                          int lTrusteeSID_
                          ) throws SystemException,
                                   LibraryException

    {

        CmsLogicalDeleteTrustee message = new CmsLogicalDeleteTrustee( strLibraryName_, lTrusteeSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Fetches one trustee by SID. With no column list, the field SIDs for the trustee table are
     * loaded into a new list. With a column list, the primary key fields for that table are added
     * to it.
     */
    public CmsGetTrustee
    getTrustee( CiString strLibraryName_,
                int lTrusteeSID_,
                ListProperty plstColumns_
                ) throws SystemException,
                         InvalidTableException,
                         TrusteeNotFoundException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        // getFieldSIDs receives the numeric value of DIT_TRUSTEE_KEY, while addPrimaryKeyFields
        // below receives the key object itself.
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            // plstArgColumns is the caller's own list, not a copy. Anything addPrimaryKeyFields
            // adds lands in the list the caller passed in.
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        CmsGetTrustee message = new CmsGetTrustee( strLibraryName_, lTrusteeSID_, plstArgColumns );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidTableException e )
        {
            throw( e );
        }
        catch ( TrusteeNotFoundException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Same column handling as getTrustee. The lookup uses the replication id and the workspace SID
     * instead of the trustee SID.
     */
    public CmsGetTrusteeByReplicationId
    getTrusteeByReplicationId( CiString strLibraryName_,
                               CiString strReplicationID_,
                               ListProperty plstColumns_,
                               int lWorkspaceSID_
                               ) throws SystemException,
                                        InvalidTableException,
                                        TrusteeNotFoundException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        CmsGetTrusteeByReplicationId message = new CmsGetTrusteeByReplicationId( strLibraryName_, strReplicationID_, plstArgColumns, lWorkspaceSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( InvalidTableException e )
        {
            throw( e );
        }
        catch ( TrusteeNotFoundException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Column handling matches getTrustee, and a null order list becomes an empty one. The
     * condition text is passed on unparsed. A CMSConditionParseException from execution reaches
     * the caller as that type.
     */
    public CmsTrusteeSearch
    trusteeSearch( CiString strLibraryName_,
                   String strCondition_,
                   ListProperty plstColumns_,
                   ListProperty plstOrder_,
                   int lRowsToSkip_,
                   int lRowsToReturn_,
                   int lWorkspaceSID_,
                   int lParentSID_,
                   boolean bRetrieveMoreThanOneLevel_,
                   boolean bFilterEnabledTrustees_
                   ) throws SystemException,
                            VerificationException,
                            CMSConditionParseException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        if ( null != plstOrder_ )
            Assert.checkObject( plstOrder_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            // As in getTrustee, primary key fields are added to the caller's list itself.
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        if ( plstOrder_ == null )
        {
            plstOrder = lstOrder;
        }
        else
        {
            Assert.checkObject( plstOrder_ );
            plstOrder = plstOrder_;
        }
        CmsTrusteeSearch message = new CmsTrusteeSearch( strLibraryName_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_, lWorkspaceSID_, lParentSID_, bRetrieveMoreThanOneLevel_, bFilterEnabledTrustees_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( VerificationException e )
        {
            throw( e );
        }
        catch ( CMSConditionParseException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Same column handling as getTrustee. Note the throws clause lists TrusteeNotFoundException
     * before InvalidTableException, the reverse of getTrustee.
     */
    public CmsGetTrusteeParent
    getTrusteeParent( CiString strLibraryName_,
                      int lTrusteeSID_,
                      ListProperty plstColumns_,
                      int lWorkspaceSID_
                      ) throws SystemException,
                               TrusteeNotFoundException,
                               InvalidTableException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        CmsGetTrusteeParent message = new CmsGetTrusteeParent( strLibraryName_, lTrusteeSID_, plstArgColumns, lWorkspaceSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( TrusteeNotFoundException e )
        {
            throw( e );
        }
        catch ( InvalidTableException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Only SystemException is declared. Every other failure, including a missing trustee, becomes
     * a RuntimeException.
     */
    public CmsGetTrusteeGroups
    getTrusteeGroups( CiString strLibraryName_,
                      int lTrusteeSID_,
                      ListProperty plstColumns_,
                      ListProperty plstOrder_,
                      int lRowsToSkip_,
                      int lRowsToReturn_
                      ) throws SystemException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        if ( null != plstOrder_ )
            Assert.checkObject( plstOrder_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        if ( plstOrder_ == null )
        {
            plstOrder = lstOrder;
        }
        else
        {
            Assert.checkObject( plstOrder_ );
            plstOrder = plstOrder_;
        }
        CmsGetTrusteeGroups message = new CmsGetTrusteeGroups( strLibraryName_, lTrusteeSID_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Only SystemException is declared, as in getTrusteeGroups. Column and order defaults follow
     * getTrusteeSearch. Both boolean flags go to the message unchanged.
     */
    public CmsGetGroupMembers
    getGroupMembers( CiString strLibraryName_,
                     int lTrusteeSID_,
                     String strCondition_,
                     ListProperty plstColumns_,
                     ListProperty plstOrder_,
                     int lRowsToSkip_,
                     int lRowsToReturn_,
                     int lWorkspaceSID_,
                     boolean bFilterEnabledTrustees_,
                     boolean bApplyBrowseRules_
                     ) throws SystemException

    {

        if ( null != plstColumns_ )
            Assert.checkObject( plstColumns_ );
        if ( null != plstOrder_ )
            Assert.checkObject( plstOrder_ );
        ListProperty plstEmptyColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_ )
        {
            getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY.longValue(), plstEmptyColumns, false );
            plstArgColumns = plstEmptyColumns;
        }
        else
        {
            Assert.checkObject( plstColumns_ );
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TRUSTEE_KEY, plstArgColumns );
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        if ( plstOrder_ == null )
        {
            plstOrder = lstOrder;
        }
        else
        {
            Assert.checkObject( plstOrder_ );
            plstOrder = plstOrder_;
        }
        CmsGetGroupMembers message = new CmsGetGroupMembers( strLibraryName_, lTrusteeSID_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_, lWorkspaceSID_, bFilterEnabledTrustees_, bApplyBrowseRules_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Adds a trustee to a group. No argument checks are made here, and both SIDs go to the message
     * as given.
     */
    public CmsAddGroupMember
    addGroupMember( CiString strLibraryName_,
                    int lGroupSID_,
                    int lTrusteeSID_
                    ) throws SystemException,
                             LibraryException

    {

        CmsAddGroupMember message = new CmsAddGroupMember( strLibraryName_, lGroupSID_, lTrusteeSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * Reverse of addGroupMember, though its throws clause is different. Privilege and access
     * failures are rethrown as their own types, while a LibraryException is wrapped.
     */
    public CmsRemoveGroupMember
    removeGroupMember( CiString strLibraryName_,
                       int lGroupSID_,
                       int lTrusteeSID_
                       ) throws SystemException,
                                PrivilegeException,
                                ImIllegalAccessException

    {

        CmsRemoveGroupMember message = new CmsRemoveGroupMember( strLibraryName_, lGroupSID_, lTrusteeSID_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( PrivilegeException e )
        {
            throw( e );
        }
        catch ( ImIllegalAccessException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }

    /**
     * All arguments, including lMode_, go to the message without range checks here. Any validation
     * happens during execution.
     */
    public CmsMoveSubtree
    moveSubtree( CiString strLibraryName_,
                 int lContainerSID_,
                 int lBaseSID_,
                 int lMode_
                 ) throws SystemException,
                          LibraryException

    {

        CmsMoveSubtree message = new CmsMoveSubtree( strLibraryName_, lContainerSID_, lBaseSID_, lMode_ );
        try
        {
            executeMessage( message );
            return message;
        }
        catch ( SystemException e )
        {
            throw( e );
        }
        catch ( LibraryException e )
        {
            throw( e );
        }
        catch ( GeneralException e )
        {
            CmsLog.err.printException( e );
            throw( new RuntimeException( e.getMessage() ) );
        }

    }
/**
 * Client methods that build a message for an alias, DIT property map, trustee
 * replication, or privilege operation, run it, and return the message.
 */
	/**
	 * <code>CMSClientInterfaceBase::DeleteSubtree()</code> is used to delete a set of nodes on the DIT(directory information tree).
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lBaseSID_
	 *				Object or folder to delete.
	 * @param lMode_
	 * @return	<code>CmsDeleteSubtree</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsDeleteSubtree deleteSubtree( CiString strLibraryName_, int lBaseSID_, int lMode_ )  throws
		SystemException,
		LibraryException
	{
		// lBaseSID_ and lMode_ go into the message unchanged. This method checks neither value.
		CmsDeleteSubtree message =
			new CmsDeleteSubtree( strLibraryName_, lBaseSID_, lMode_ );
		try
		{
			// The message is returned only after executeMessage completes without an exception. A
			// failed call never yields a message.
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			// The exceptions named in the throws clause are rethrown unchanged. These catch blocks
			// must stay ahead of the GeneralException block, because Java rejects a subclass catch
			// placed after its superclass. A GeneralException type taken out of this list would
			// fall into the logging and wrapping block below.
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			// Any other GeneralException is logged here and rethrown as an unchecked
			// RuntimeException that carries only the message text. The original type, cause and
			// stack trace do not reach the caller, so callers cannot catch it by its CMS exception
			// type. The same pattern closes every method that has a try block.
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>SetSubtreeEnableF</code> is used to set the ENABLE_F field of all nodes from the lBaseSID_ node down in the tree.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lBaseSID_
	 *				Object or folder to set the ENABLE_F field of all nodes from the lBaseSID_ node down in the tree.
	 * @param bValue_
	 *				true to enable or false to disable.
	 * @param lMode_
	 * @return	<code>CmsSetSubtreeEnableF</code> object.
	 * @exception	SystemException
	 * @exception	PrivilegeException
	 * @exception	LibraryException
	 */
	public CmsSetSubtreeEnableF setSubtreeEnableF( CiString strLibraryName_, int lBaseSID_, boolean bValue_, int lMode_ )  throws
		SystemException,
		PrivilegeException,
		LibraryException
	{
		// bValue_ and lMode_ are put into the message unchanged. lBaseSID_ is not range-checked
		// here.
		CmsSetSubtreeEnableF message =
			new CmsSetSubtreeEnableF( strLibraryName_, lBaseSID_, bValue_, lMode_ );
		try
		{
			executeMessage( message );
			return message;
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
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>IsGroupMember</code> is used to determine if a trustee is a member of a group.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lTrusteeSID_
	 *				Trustee to determine if it is a member of a group.
	 * @param lGroupSID_
	 *				Group that trustee might be a member of.
	 * @return	<code>CmsIsGroupMember</code> object.
	 * @exception	SystemException
	 */
	public CmsIsGroupMember isGroupMember( CiString strLibraryName_, int lTrusteeSID_, int lGroupSID_ )  throws
		SystemException
	{
		CmsIsGroupMember message =
			new CmsIsGroupMember( strLibraryName_, lTrusteeSID_, lGroupSID_ );
		try
		{
			// The membership answer is not returned as a boolean. The caller reads it from the
			// returned message.
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * Builds a trustee replication message from the library names, the two replication IDs and
	 * pTrustee_, runs it, and returns the executed message. Results are read from that message.
	 */
	public CmsReplicateTrustee replicateTrustee( CiString strLibraryName_, CiString strMasterLibrary_, CiString strReplicationID_, CiString strParentReplicationID_, DITTrustee pTrustee_ )  throws
		SystemException,
		GeneralException
	{
		// Only pTrustee_ is checked. The library names and replication IDs go into the message as
		// given, null or not.
		Assert.checkObject( pTrustee_ );
		CmsReplicateTrustee message =
			new CmsReplicateTrustee( strLibraryName_, strMasterLibrary_, strReplicationID_, strParentReplicationID_, pTrustee_ );

		// Unlike most methods here, there is no try block. Every GeneralException from
		// executeMessage reaches the caller with its own type, which is why GeneralException is
		// declared in the throws clause.
		executeMessage( message );
		
		return message;
	}

	/**
	 * Builds and runs a message that names the replicated trustee only by library, master library
	 * and replication ID. No argument is checked before the message is built.
	 */
	public CmsDeleteReplicatedTrustee deleteReplicatedTrustee( CiString strLibraryName_, CiString strMasterLibrary_, CiString strReplicationID_ )  throws
		SystemException,
		GeneralException
	{
		CmsDeleteReplicatedTrustee message =
			new CmsDeleteReplicatedTrustee( strLibraryName_, strMasterLibrary_, strReplicationID_ );

		// As in replicateTrustee, there is no try block, so no failure is logged or wrapped in a
		// RuntimeException; the caller handles GeneralException directly.
		executeMessage( message );
		
		return message;
	}

	/**
	 * <code>RemoveAllReplicatedGroupMembers</code> is used to remove the members of the passed replicated groups.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param strMasterLibrary_
	 *				Name of the master library.
	 * @param lstGroupReplicationIDs_
	 *				List of group replication IDs.
	 * @return	<code>CmsRemoveAllReplicatedGroupMembers</code> object.
	 * @exception	SystemException
	 */
	public CmsRemoveAllReplicatedGroupMembers removeAllReplicatedGroupMembers( CiString strLibraryName_, CiString strMasterLibrary_, ListProperty lstGroupReplicationIDs_ )  throws
		SystemException
	{
		// The group ID list must be non-null. An empty list is not rejected in this method.
		Assert.checkObject( lstGroupReplicationIDs_ );
		CmsRemoveAllReplicatedGroupMembers message =
			new CmsRemoveAllReplicatedGroupMembers( strLibraryName_, strMasterLibrary_, lstGroupReplicationIDs_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>ReplicateGroupMembership</code> is used to add the group memberships of a replicated group.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param strMasterLibrary_
	 *				Name of the master library.
	 * @param strGroupReplicationID_
	 *				Group replication ID.
	 * @param lstMemberReplicationIDs_
	 *				List of member replication IDs.
	 * @return	<code>CmsReplicateGroupMembership</code> object.
	 * @exception	SystemException
	 */
	public CmsReplicateGroupMembership replicateGroupMembership( CiString strLibraryName_, CiString strMasterLibrary_, CiString strGroupReplicationID_, ListProperty lstMemberReplicationIDs_ )  throws
		SystemException
	{
		// The member ID list must be non-null; an empty list is not rejected here.
		// strGroupReplicationID_ is not checked.
		Assert.checkObject( lstMemberReplicationIDs_ );
		CmsReplicateGroupMembership message =
			new CmsReplicateGroupMembership( strLibraryName_, strMasterLibrary_, strGroupReplicationID_, lstMemberReplicationIDs_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>CMSClientInterfaceBase::IsTransactionActive()</code> is used to determine if a transaction is active (in progress).
	 * @param strLibraryName_
	 *				Name of the library.
	 * @return	<code>CmsIsTransactionActive</code> object.
	 * @exception	SystemException
	 */
	public CmsIsTransactionActive isTransactionActive( CiString strLibraryName_ )  throws
		SystemException
	{
		CmsIsTransactionActive message =
			new CmsIsTransactionActive( strLibraryName_ );
		try
		{
			// The caller reads whether a transaction is active from the returned message; this
			// method returns no flag of its own.
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>VerifyAlias</code> is used to determine if the specified values in an ALIAS object are unique.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param pAlias_
	 *				New alias to verify.
	 * @return	<code>CmsVerifyAlias</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsVerifyAlias verifyAlias( CiString strLibraryName_, DITLink pAlias_ )  throws
		SystemException,
		LibraryException
	{
		// pAlias_ must be non-null. strLibraryName_ is not checked in this method.
		Assert.checkObject( pAlias_ );
		CmsVerifyAlias message =
			new CmsVerifyAlias( strLibraryName_, pAlias_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>InsertAlias</code> is used to add an ALIAS record to the DIT.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param pAlias_
	 *				New alias.
	 * @return	<code>CmsInsertAlias</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsInsertAlias insertAlias( CiString strLibraryName_, DITLink pAlias_ )  throws
		SystemException,
		LibraryException
	{
		// Same check as verifyAlias. The alias values themselves are not validated in this method.
		Assert.checkObject( pAlias_ );
		CmsInsertAlias message =
			new CmsInsertAlias( strLibraryName_, pAlias_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>UpdateAlias</code> is used to update an ALIAS record on the DIT.
	 * The pRecordDelta_ parameter must be a map containing corresponding field SIDs and field values.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasSID_
	 *				Alias to update.
	 * @param pRecordDelta_
	 *				Map containing corresponding field SIDs and field values.
	 * @return	<code>CmsUpdateAlias</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 * @exception	LibraryException
	 */
	public CmsUpdateAlias updateAlias( CiString strLibraryName_, int lAliasSID_, MapProperty pRecordDelta_ )  throws
		SystemException,
		RecordNotFoundException,
		LibraryException
	{
		// The delta map must be non-null. Its keys and values are not checked here, and lAliasSID_
		// is passed as given.
		Assert.checkObject( pRecordDelta_ );
		CmsUpdateAlias message =
			new CmsUpdateAlias( strLibraryName_, lAliasSID_, pRecordDelta_ );
		try
		{
			executeMessage( message );
			return message;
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
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>DeleteAlias</code> is used to delete an ALIAS record from the DIT.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasSID_
	 *				Alias to delete.
	 * @return	<code>CmsDeleteAlias</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 * @exception	PrivilegeException
	 */
	public CmsDeleteAlias deleteAlias( CiString strLibraryName_, int lAliasSID_ )  throws
		SystemException,
		RecordNotFoundException,
		PrivilegeException
	{
		// No argument is checked before the message is built. lAliasSID_ goes into the message as
		// given.
		CmsDeleteAlias message =
			new CmsDeleteAlias( strLibraryName_, lAliasSID_ );
		try
		{
			executeMessage( message );
			return message;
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
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>GetAlias</code> is used to retrieve an ALIAS record from the DIT.
	 * plstColumns_ contains the list of columns that are to be reported back. Pass null to specify all columns.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasSID_
	 *				Alias to retrieve.
	 * @param plstColumns_
	 *				List of columns to be reported.
	 * @return	<code>CmsGetAlias</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 */
	public CmsGetAlias getAlias( CiString strLibraryName_, int lAliasSID_, ListProperty plstColumns_ )  throws
		SystemException,
		RecordNotFoundException
	{
		// Null is an allowed value here and is handled below. Only a non-null list is checked, and
		// the else branch checks it a second time.
		if( null != plstColumns_ )
		{
			Assert.checkObject( plstColumns_ );
		}
		// This list is created on every call but used only when plstColumns_ is null.
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns;
		
		if ( null == plstColumns_ )
		{
			// With no column list, the field SIDs for DIT_LINK_KEY are collected into the fresh
			// list, so the request names every field. getFieldSIDs takes the key as a long, while
			// addPrimaryKeyFields below takes the SchemaDefines202 key object itself.
			getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_LINK_KEY.longValue(), plstColumns_0, false );
			plstArgColumns = plstColumns_0;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			// plstArgColumns is the caller's own list, not a copy. Any change addPrimaryKeyFields
			// makes to it is still in that list after this method returns, and it carries into
			// later calls that reuse the same list.
			plstArgColumns = plstColumns_;
			
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_LINK_KEY, plstArgColumns );
		}
		
		CmsGetAlias message =
			new CmsGetAlias( strLibraryName_, lAliasSID_, plstArgColumns );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( RecordNotFoundException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>AliasSearch</code> is used to get a set of ALIAS records from the DIT based on a query specified by strCondition_.
	 * plstColumns_ contains the list of columns that are to be reported back. Pass null to specify all columns.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param strCondition_
	 *				text of a CMS VSQL condition.
	 * @param plstColumns_
	 *				List of columns to be reported.
	 * @param plstOrder_
	 *				List of columns to order the results on.
	 * @param lRowsToSkip_
	 *				Number of rows of results to skip.
	 * @param lRowsToReturn_
	 *				Maximum number of rows of results to return.
	 * @return	<code>CmsAliasSearch</code> object.
	 * @exception	SystemException
	 * @exception	VerificationException
	 * @exception	CMSConditionParseException
	 */
	public CmsAliasSearch aliasSearch( CiString strLibraryName_, String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_ )  throws
		SystemException,
		VerificationException,
		CMSConditionParseException
	{
		if( null != plstColumns_ )
		{
			Assert.checkObject( plstColumns_ );
		}
		if( null != plstOrder_ )
		{
			Assert.checkObject( plstOrder_ );
		}
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns;
		
		if ( null == plstColumns_ )
		{
			// Same as getAlias: with a null column list, the request names every field of
			// DIT_LINK_KEY.
			getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_LINK_KEY.longValue(), plstColumns_0, false );
			plstArgColumns = plstColumns_0;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			
			// The caller's column list is handed on as the same object, so any change
			// addPrimaryKeyFields makes to it is visible to the caller.
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_LINK_KEY, plstArgColumns );
		}
		
		// plstOrder_ must be non null
		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder;
		
		if ( plstOrder_ == null )
		{
			// A null plstOrder_ becomes an empty list. A non-null one is passed on as the caller's
			// own object.
			plstOrder = lstOrder;
		}
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}
		
		// strCondition_, lRowsToSkip_ and lRowsToReturn_ go into the message unchecked. This
		// method makes no null, negative or range test on them.
		CmsAliasSearch message =
			new CmsAliasSearch( strLibraryName_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			// This search passes through VerificationException and CMSConditionParseException, but
			// not LibraryException. Any other GeneralException is wrapped below.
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
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>DitTypeMapSearch</code> is used to get a set of DIT_TYPE_MAP records from the DIT based on a query specified by strCondition_.
	 * plstColumns_ contains the list of columns that are to be reported back. Pass null to specify all columns.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param strCondition_
	 *				text of a CMS VSQL condition.
	 * @param plstColumns_
	 *				List of columns to be reported.
	 * @param plstOrder_
	 *				List of columns to order the results on.
	 * @param lRowsToSkip_
	 *				Number of rows of results to skip.
	 * @param lRowsToReturn_
	 *				Maximum number of rows of results to return.
	 * @return	<code>CmsDitTypeMapSearch</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsDitTypeMapSearch ditTypeMapSearch( CiString strLibraryName_, String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_ )  throws
		SystemException,
		LibraryException
	{
		if( null != plstColumns_ )
		{
			Assert.checkObject( plstColumns_ );
		}
		if( null != plstOrder_ )
		{
			Assert.checkObject( plstOrder_ );
		}
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns;
		
		if ( null == plstColumns_ )
		{
			// With a null column list, every field SID of DIT_TYPE_MAP_KEY is requested, not those
			// of DIT_LINK_KEY used by the alias methods.
			getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_TYPE_MAP_KEY.longValue(), plstColumns_0, false );
			plstArgColumns = plstColumns_0;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_TYPE_MAP_KEY, plstArgColumns );
		}
		
		// plstOrder_ must be non null
		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder;
		
		if ( plstOrder_ == null )
		{
			plstOrder = lstOrder;
		}
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}
		
		CmsDitTypeMapSearch message =
			new CmsDitTypeMapSearch( strLibraryName_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			// This search passes through LibraryException, not the VerificationException or
			// CMSConditionParseException that aliasSearch passes. Any other GeneralException is
			// wrapped below.
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>VerifyDitPropertyMap</code> is used to determine if the specified values in an DIT_PROPERTY_MAP object are unique.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param pAliasMapEntry_
	 *				New DIT_PROPERTY_MAP object.
	 * @return	<code>CmsVerifyDitPropertyMap</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsVerifyDitPropertyMap verifyDitPropertyMap( CiString strLibraryName_, DITPropertyMap pAliasMapEntry_ )  throws
		SystemException,
		LibraryException
	{
		// pAliasMapEntry_ must be non-null before the message is built.
		Assert.checkObject( pAliasMapEntry_ );
		CmsVerifyDitPropertyMap message =
			new CmsVerifyDitPropertyMap( strLibraryName_, pAliasMapEntry_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>InsertDitPropertyMap</code> is used to add an DIT_PROPERTY_MAP record to the DIT.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param pAliasMapEntry_
	 *				New DIT_PROPERTY_MAP object.
	 * @return	<code>CmsInsertDitPropertyMap</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsInsertDitPropertyMap insertDitPropertyMap( CiString strLibraryName_, DITPropertyMap pAliasMapEntry_ )  throws
		SystemException,
		LibraryException
	{
		// Same check as verifyDitPropertyMap.
		Assert.checkObject( pAliasMapEntry_ );
		CmsInsertDitPropertyMap message =
			new CmsInsertDitPropertyMap( strLibraryName_, pAliasMapEntry_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>UpdateDitPropertyMap</code> is used to update an DIT_PROPERTY_MAP record on the DIT.
	 * The pRecordDelta_ parameter must be a map containing corresponding field SIDs and field values.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasMapEntrySID_
	 *				DIT property map to update.
	 * @param pRecordDelta_
	 *				Map containing corresponding field SIDs and field values.
	 * @return	<code>CmsUpdateDitPropertyMap</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 * @exception	LibraryException
	 */
	public CmsUpdateDitPropertyMap updateDitPropertyMap( CiString strLibraryName_, int lAliasMapEntrySID_, MapProperty pRecordDelta_ )  throws
		SystemException,
		RecordNotFoundException,
		LibraryException
	{
		Assert.checkObject( pRecordDelta_ );
		CmsUpdateDitPropertyMap message =
			new CmsUpdateDitPropertyMap( strLibraryName_, lAliasMapEntrySID_, pRecordDelta_ );
		try
		{
			executeMessage( message );
			return message;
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
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>DeleteDitPropertyMap_</code> is used to delete an DIT_PROPERTY_MAP record from the DIT.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasMapEntrySID_
	 *				DIT property map to delete.
	 * @return	<code>CmsDeleteDitPropertyMap</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 * @exception	PrivilegeException
	 * @exception	LibraryException
	 */
	public CmsDeleteDitPropertyMap deleteDitPropertyMap( CiString strLibraryName_, int lAliasMapEntrySID_ )  throws
		SystemException,
		RecordNotFoundException,
		PrivilegeException,
		LibraryException
	{
		// No argument is checked. Four exception types pass through unchanged, more than in any
		// other method here.
		CmsDeleteDitPropertyMap message =
			new CmsDeleteDitPropertyMap( strLibraryName_, lAliasMapEntrySID_ );
		try
		{
			executeMessage( message );
			return message;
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
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>GetDitPropertyMap</code> is used to retrieve an DIT_PROPERTY_MAP record from the DIT.
	 * plstColumns_ contains the list of columns that are to be reported back. Pass null to specify all columns.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lAliasMapEntrySID_
	 *				DIT property map to retrieve.
	 * @param plstColumns_
	 *				List of columns to be reported.
	 * @return	<code>CmsGetDitPropertyMap</code> object.
	 * @exception	SystemException
	 * @exception	RecordNotFoundException
	 * @exception	LibraryException
	 */
	public CmsGetDitPropertyMap getDitPropertyMap( CiString strLibraryName_, int lAliasMapEntrySID_, ListProperty plstColumns_ )  throws
		SystemException,
		RecordNotFoundException,
		LibraryException
	{
		if( null != plstColumns_ )
		{
			Assert.checkObject( plstColumns_ );
		}
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns;
		
		if ( null == plstColumns_ )
		{
			// With a null column list, every field SID of DIT_PROPERTY_MAP_KEY is requested.
			getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_PROPERTY_MAP_KEY.longValue(), plstColumns_0, false );
			plstArgColumns = plstColumns_0;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			
			// As in getAlias, the caller's own list goes to addPrimaryKeyFields and then into the
			// message.
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_PROPERTY_MAP_KEY, plstArgColumns );
		}
		
		CmsGetDitPropertyMap message =
			new CmsGetDitPropertyMap( strLibraryName_, lAliasMapEntrySID_, plstArgColumns );
		try
		{
			executeMessage( message );
			return message;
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
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>DitPropertyMapSearch</code> is used to get a set of DIT_PROPERTY_MAP records from the DIT based on a query specified by strCondition_.
	 * plstColumns_ contains the list of columns that are to be reported back. Pass null to specify all columns.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param strCondition_
	 *				text of a CMS VSQL condition.
	 * @param plstColumns_
	 *				List of columns to be reported.
	 * @param plstOrder_
	 *				List of columns to order the results on.
	 * @param lRowsToSkip_
	 *				Number of rows of results to skip.
	 * @param lRowsToReturn_
	 *				Maximum number of rows of results to return.
	 * @return	<code>CmsDitPropertyMapSearch</code> object.
	 * @exception	SystemException
	 * @exception	InvalidTableException
	 * @exception	LibraryException
	 */
	public CmsDitPropertyMapSearch ditPropertyMapSearch( CiString strLibraryName_, String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_ )  throws
		SystemException,
		InvalidTableException,
		LibraryException
	{
		if( null != plstColumns_ )
		{
			Assert.checkObject( plstColumns_ );
		}
		if( null != plstOrder_ )
		{
			Assert.checkObject( plstOrder_ );
		}
		ListProperty plstColumns_0 = new ListProperty();
		ListProperty plstArgColumns;
		
		if ( null == plstColumns_ )
		{
			// Same key as getDitPropertyMap, so a null column list requests the same full set of
			// fields.
			getFieldSIDs( strLibraryName_, SchemaDefines202.DIT_PROPERTY_MAP_KEY.longValue(), plstColumns_0, false );
			plstArgColumns = plstColumns_0;
		}
		else
		{
			Assert.checkObject( plstColumns_ );
			plstArgColumns = plstColumns_;
			
			addPrimaryKeyFields( strLibraryName_, SchemaDefines202.DIT_PROPERTY_MAP_KEY, plstArgColumns );
		}
		
		// plstOrder_ must be non null
		ListProperty lstOrder = new ListProperty();
		ListProperty plstOrder;
		
		if ( plstOrder_ == null )
		{
			plstOrder = lstOrder;
		}
		else
		{
			Assert.checkObject( plstOrder_ );
			plstOrder = plstOrder_;
		}
		
		CmsDitPropertyMapSearch message =
			new CmsDitPropertyMapSearch( strLibraryName_, strCondition_, plstArgColumns, plstOrder, lRowsToSkip_, lRowsToReturn_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			// This search also passes through InvalidTableException, which the other two searches
			// do not list.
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
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * <code>CMSClientInterfaceBase::UpdatePrivilege_()</code> is used to update a privilege on the DIT.
	 * The pDelta_ parameter must be a map containing corresponding field SIDs and field values.
	 * @param strLibraryName_
	 *				Name of the library.
	 * @param lPrivilegeSid_
	 *				Privilege to update.
	 * @param pDelta_
	 *				Map containing corresponding field SIDs and field values.
	 * @return	<code>CmsUpdatePrivilege</code> object.
	 * @exception	SystemException
	 * @exception	LibraryException
	 */
	public CmsUpdatePrivilege updatePrivilege( CiString strLibraryName_, long lPrivilegeSid_, MapProperty pDelta_ )  throws
		SystemException,
		LibraryException
	{
		// The delta map must be non-null. lPrivilegeSid_ is a long, while the alias and property
		// map SIDs in this class are int.
		Assert.checkObject( pDelta_ );
		CmsUpdatePrivilege message =
			new CmsUpdatePrivilege( strLibraryName_, lPrivilegeSid_, pDelta_ );
		try
		{
			executeMessage( message );
			return message;
		}
		catch ( SystemException e )
		{
			throw e;
		}
		catch ( LibraryException e )
		{
			throw e;
		}
		catch ( GeneralException e )
		{
			CmsLog.err.printException( e );
			throw new RuntimeException( e.getMessage() );
		}
	}
/**
 * Client wrappers with one method per server operation. Each method builds a message object from
 * its arguments, runs it through executeMessage, and returns that same object, so results are read
 * from the returned message. Failures follow one rule: SystemException and the types named in the
 * method's throws clause are rethrown unchanged. Any other GeneralException is logged to the error
 * log and replaced by an unchecked RuntimeException. Trustee, workspace and workgroup SIDs are int
 * parameters, while privilege, target object and config entry SIDs are long. A caller holding a
 * long trustee SID must cast it down, and values outside the int range change on that cast.
 */

    /**
     * Get a list of privilege definitions in the library
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetPrivileges getPrivileges(
            CiString strLibraryName_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGetPrivileges message =
                new CmsGetPrivileges( strLibraryName_);

        // Catch clauses are tried from top to bottom, so the specific types must stay above
        // GeneralException. If they are its subtypes, moving GeneralException first would make the
        // later clauses unreachable, which Java rejects at compile time. When any clause throws,
        // no message object is returned.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            // This log entry is the only place the original exception and its stack trace are
            // recorded, because the replacement thrown next does not keep it as a cause.
            CmsLog.err.printException( e);
            // Only the message text is carried into the RuntimeException, with no cause attached.
            // Callers therefore cannot catch it by its original GeneralException subtype. It also
            // keeps this method's throws clause limited to the types listed above.
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Get specific privilege and target object combination
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lPrivilegeSid_ 
     *            Privilege SID for combination
     * @param lTargetObjectSid_ 
     *            Target object SID for combination
     * @exception SystemException
     * @exception VerificationException
     * @exception CMSConditionParseException
     */
    public CmsGetPrivilege getPrivilege(
            CiString strLibraryName_,
            long lPrivilegeSid_,
            long lTargetObjectSid_)
            throws SystemException, VerificationException, CMSConditionParseException
    {
        // Create the input object
        CmsGetPrivilege message =
                new CmsGetPrivilege( strLibraryName_,
                                     lPrivilegeSid_,
                                     lTargetObjectSid_);

        // This method passes through VerificationException and CMSConditionParseException instead
        // of LibraryException. Any other GeneralException reaches the caller only as the unchecked
        // wrapper below.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (VerificationException e)
        {
            // Rethrow VerificationExceptions
            throw e;
        }
        catch (CMSConditionParseException e)
        {
            // Rethrow CMSConditionParseExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Check the effective privilege of a trustee
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lTrusteeSID_ 
     *            Trustee SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetTrusteeEffectivePrivilege getTrusteeEffectivePrivilege(
            CiString strLibraryName_,
            int lTrusteeSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGetTrusteeEffectivePrivilege message =
                new CmsGetTrusteeEffectivePrivilege( strLibraryName_,
                                                     lTrusteeSID_);

        // The int trustee SID is passed to the message as given, with no range check in this
        // method.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Retrieve the effective priviliges for a trustee on a workspace
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkspaceSID_ 
     *            Workspace SID
     * @param lTrusteeSID_ 
     *            Trustee SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetTrusteeEffectiveWorkspacePrivileges getTrusteeEffectiveWorkspacePrivileges(
            CiString strLibraryName_,
            int lWorkspaceSID_,
            int lTrusteeSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGetTrusteeEffectiveWorkspacePrivileges message =
                new CmsGetTrusteeEffectiveWorkspacePrivileges( strLibraryName_,
                                                               lWorkspaceSID_,
                                                               lTrusteeSID_);

        // Workspace and trustee SIDs are both int and adjacent, so swapping them compiles. They
        // reach the message in the order workspace, trustee.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Get trustee direct and indirect privileges
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lTrusteeSid_ 
     *            Trustee SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetTrusteePrivileges getTrusteePrivileges(
            CiString strLibraryName_,
            int lTrusteeSid_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGetTrusteePrivileges message =
                new CmsGetTrusteePrivileges( strLibraryName_,
                                             lTrusteeSid_);

        // Only SystemException and LibraryException pass through unchanged. Any other
        // GeneralException is logged and wrapped.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Check if a trustee has a specific privilege on a target object
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lTrusteeSID_ 
     *            Trustee SID
     * @param lPrivilegeSID_ 
     *            Privilege SID
     * @param lTargetObjectSID_ 
     *            Target object SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsHasPrivilege hasPrivilege(
            CiString strLibraryName_,
            int lTrusteeSID_,
            long lPrivilegeSID_,
            long lTargetObjectSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsHasPrivilege message =
                new CmsHasPrivilege( strLibraryName_,
                                     lTrusteeSID_,
                                     lPrivilegeSID_,
                                     lTargetObjectSID_);

        // The argument order here is trustee, privilege, target object. The grant, ungrant, revoke
        // and unrevoke methods take privilege, target object, then trustee. Privilege and target
        // SIDs are both long, so swapping them compiles without complaint.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Get privilege assignment state for a trustee
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lTrusteeSID_ 
     *            Trustee SID
     * @param lPrivilegeSID_ 
     *            Privilege SID
     * @exception SystemException
     * @exception InvalidTableException
     * @exception InvalidTrusteeException
     * @exception ConfigurationException
     */
    public CmsGetPrivilegeAssignmentState getPrivilegeAssignmentState(
            CiString strLibraryName_,
            int lTrusteeSID_,
            long lPrivilegeSID_)
            throws SystemException, InvalidTableException,
                   InvalidTrusteeException, ConfigurationException
    {
        // Create the input object
        CmsGetPrivilegeAssignmentState message =
                new CmsGetPrivilegeAssignmentState( strLibraryName_,
                                                    lTrusteeSID_,
                                                    lPrivilegeSID_);

        // Four types pass through unchanged: SystemException, InvalidTableException,
        // InvalidTrusteeException and ConfigurationException. LibraryException is not among them.
        // Any GeneralException outside these four reaches the caller only as the unchecked
        // wrapper.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (InvalidTableException e)
        {
            // Rethrow InvalidTableExceptions
            throw e;
        }
        catch (InvalidTrusteeException e)
        {
            // Rethrow InvalidTrusteeExceptions
            throw e;
        }
        catch (ConfigurationException e)
        {
            // Rethrow ConfigurationExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Grant a privilege for a target object to a trustee
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lPrivilegeSid_ 
     *            Privilege SID
     * @param lTargetObjectSid_ 
     *            Target object SID
     * @param lTrusteeSid_ 
     *            SID of trustee
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGrantPrivilege grantPrivilege(
            CiString strLibraryName_,
            long lPrivilegeSid_,
            long lTargetObjectSid_,
            int lTrusteeSid_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGrantPrivilege message =
                new CmsGrantPrivilege( strLibraryName_,
                                       lPrivilegeSid_,
                                       lTargetObjectSid_,
                                       lTrusteeSid_);

        // Arguments go to the message in the order privilege, target object, trustee. The first
        // two are both long, so an exchanged pair still compiles and reaches executeMessage as
        // given. Only SystemException and LibraryException pass through unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Ungrant a privilege from a trustee
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lPrivilegeSid_ 
     *            Privilege SID
     * @param lTargetObjectSid_ 
     *            Target object SID
     * @param lTrusteeSid_ 
     *            SID of trustee
     * @exception SystemException
     * @exception PrivilegeException
     * @exception LibraryException
     */
    public CmsUngrantPrivilege ungrantPrivilege(
            CiString strLibraryName_,
            long lPrivilegeSid_,
            long lTargetObjectSid_,
            int lTrusteeSid_)
            throws SystemException, PrivilegeException, LibraryException
    {
        // Create the input object
        CmsUngrantPrivilege message =
                new CmsUngrantPrivilege( strLibraryName_,
                                         lPrivilegeSid_,
                                         lTargetObjectSid_,
                                         lTrusteeSid_);

        // PrivilegeException stays above LibraryException. If it is a subtype of LibraryException,
        // the reverse order would make its clause unreachable and fail to compile. Either way,
        // both are rethrown unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (PrivilegeException e)
        {
            // Rethrow PrivilegeExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Revoke a trustee's privilege against a target object
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lPrivilegeSid_ 
     *            Privilege SID
     * @param lTargetObjectSid_ 
     *            Target object SID
     * @param lTrusteeSid_ 
     *            SID of trustee
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsRevokePrivilege revokePrivilege(
            CiString strLibraryName_,
            long lPrivilegeSid_,
            long lTargetObjectSid_,
            int lTrusteeSid_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsRevokePrivilege message =
                new CmsRevokePrivilege( strLibraryName_,
                                        lPrivilegeSid_,
                                        lTargetObjectSid_,
                                        lTrusteeSid_);

        // Same argument order as grantPrivilege: privilege, target object, trustee. Any
        // GeneralException other than SystemException or LibraryException becomes the unchecked
        // wrapper.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Unrevoke a previously revoked privilege
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lPrivilegeSid_ 
     *            Privilege SID
     * @param lTargetObjectSid_ 
     *            Target object SID
     * @param lTrusteeSid_ 
     *            SID of trustee
     * @exception SystemException
     * @exception PrivilegeNotFoundException
     * @exception LibraryException
     */
    public CmsUnrevokePrivilege unrevokePrivilege(
            CiString strLibraryName_,
            long lPrivilegeSid_,
            long lTargetObjectSid_,
            int lTrusteeSid_)
            throws SystemException, PrivilegeNotFoundException, LibraryException
    {
        // Create the input object
        CmsUnrevokePrivilege message =
                new CmsUnrevokePrivilege( strLibraryName_,
                                          lPrivilegeSid_,
                                          lTargetObjectSid_,
                                          lTrusteeSid_);

        // PrivilegeNotFoundException is kept above LibraryException for the same reachability
        // rule. Both reach the caller as thrown.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (PrivilegeNotFoundException e)
        {
            // Rethrow PrivilegeNotFoundExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Verify existence of workgroup from known trustee record and workspace
     * context
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param pWorkgroup_ 
     *            Known trustee record property map
     * @param lWorkspaceSID_ 
     *            Selection SID of a workspace
     * @exception SystemException
     * @exception InvalidWorkspaceException
     * @exception LibraryException
     */
    public CmsVerifyWorkgroup verifyWorkgroup(
            CiString strLibraryName_,
            DITTrustee pWorkgroup_,
            int lWorkspaceSID_)
            throws SystemException, InvalidWorkspaceException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( pWorkgroup_);

        // Create the input object
        CmsVerifyWorkgroup message =
                new CmsVerifyWorkgroup( strLibraryName_,
                                        pWorkgroup_,
                                        lWorkspaceSID_);

        // InvalidWorkspaceException stays above LibraryException so its clause remains reachable
        // if it is a subtype. The workgroup record is handed to the message as the same object the
        // caller passed.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (InvalidWorkspaceException e)
        {
            // Rethrow InvalidWorkspaceExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Insert a workgroup record
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param pWorkgroup_ 
     *            Known trustee record property map
     * @param lWorkspaceSID_ 
     *            Selection SID of a workspace
     * @exception SystemException
     * @exception InvalidWorkspaceException
     * @exception LibraryException
     */
    public CmsInsertWorkgroup insertWorkgroup(
            CiString strLibraryName_,
            DITTrustee pWorkgroup_,
            int lWorkspaceSID_)
            throws SystemException, InvalidWorkspaceException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( pWorkgroup_);

        // Create the input object
        CmsInsertWorkgroup message =
                new CmsInsertWorkgroup( strLibraryName_,
                                        pWorkgroup_,
                                        lWorkspaceSID_);

        // Same exception handling as verifyWorkgroup. The caller's DITTrustee object is handed to
        // the message as is, together with the int workspace SID.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (InvalidWorkspaceException e)
        {
            // Rethrow InvalidWorkspaceExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Get set of workgroups available for a workspace
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkspaceSID_ 
     *            Workspace SID
     * @param strCondition_ 
     *            Custom conditions for achieving preferred query results
     * @param plstColumns_ 
     *            Optional specific list of returned columns
     * @param plstOrder_ 
     *            Optional field ordering
     * @param lRowsToSkip_ 
     *            Row to skip
     * @param lRowsToReturn_ 
     *            Rows to return
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetWorkspaceWorkgroups getWorkspaceWorkgroups(
            CiString strLibraryName_,
            int lWorkspaceSID_,
            String strCondition_,
            ListProperty plstColumns_,
            ListProperty plstOrder_,
            int lRowsToSkip_,
            int lRowsToReturn_)
            throws SystemException, LibraryException
    {
        // Check method arguments
        if ( null != plstColumns_) Assert.checkObject( plstColumns_);
        // Both the column and order lists may be null; each gets a default below.
        // Assert.checkObject is applied only to a list that was actually supplied.
        if ( null != plstOrder_) Assert.checkObject( plstOrder_);

        ListProperty plstColumns_0 = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_)
        {
            // A null column list means every field SID that getFieldSIDs reports for
            // SchemaDefines202.DIT_TRUSTEE_KEY, not an empty selection. The fresh list declared
            // above receives them, so nothing the caller owns is touched on this path.
            getFieldSIDs( strLibraryName_,
                          SchemaDefines202.DIT_TRUSTEE_KEY.longValue(),
                          plstColumns_0,
                          false);
            plstArgColumns = plstColumns_0;
        }
        else
        {
            Assert.checkObject( plstColumns_);
            plstArgColumns = plstColumns_;
            // The caller's own list object is passed on here, not a copy. Whatever
            // addPrimaryKeyFields adds goes into the list the caller still holds after this method
            // returns, so a list reused across calls keeps those additions.
            addPrimaryKeyFields( strLibraryName_,
                                 SchemaDefines202.DIT_TRUSTEE_KEY,
                                 plstArgColumns);
        }

        // Initialize order list pointer
        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        if ( plstOrder_ == null)
        {
            // A null order argument becomes an empty list, so the message is never built with a
            // null order list.
            plstOrder = lstOrder;
        }
        else
        {
            Assert.checkObject( plstOrder_);
            plstOrder = plstOrder_;
        }

        // Create the input object
        CmsGetWorkspaceWorkgroups message =
                new CmsGetWorkspaceWorkgroups( strLibraryName_,
                                               lWorkspaceSID_,
                                               strCondition_,
                                               plstArgColumns,
                                               plstOrder,
                                               lRowsToSkip_,
                                               lRowsToReturn_);

        // Skip and return counts reach the message unchanged. Zero, negative or very large values
        // are not checked in this method.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Delete workgroup
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkgroupSID_ 
     *            Workgroup trustee SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsDeleteWorkgroup deleteWorkgroup(
            CiString strLibraryName_,
            int lWorkgroupSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsDeleteWorkgroup message =
                new CmsDeleteWorkgroup( strLibraryName_,
                                        lWorkgroupSID_);

        // The workgroup SID is an int trustee SID, passed to the message unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Add trustee to a workgroup
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkgroupSID_ 
     *            Workgroup SID
     * @param lTrusteeSID_ 
     *            SID of trustee to be added
     * @exception SystemException
     * @exception TrusteeNotInWorkspaceException
     * @exception LibraryException
     */
    public CmsAddToWorkgroup addToWorkgroup(
            CiString strLibraryName_,
            int lWorkgroupSID_,
            int lTrusteeSID_)
            throws SystemException, TrusteeNotInWorkspaceException, LibraryException
    {
        // Create the input object
        CmsAddToWorkgroup message =
                new CmsAddToWorkgroup( strLibraryName_,
                                       lWorkgroupSID_,
                                       lTrusteeSID_);

        // TrusteeNotInWorkspaceException stays above LibraryException so it remains reachable if
        // it is a subtype. Both are rethrown unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (TrusteeNotInWorkspaceException e)
        {
            // Rethrow TrusteeNotInWorkspaceExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Remove trustee from a workgroup
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkgroupSID_ 
     *            Workgroup SID
     * @param lTrusteeSID_ 
     *            SID of trustee to be removed
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsRemoveFromWorkgroup removeFromWorkgroup(
            CiString strLibraryName_,
            int lWorkgroupSID_,
            int lTrusteeSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsRemoveFromWorkgroup message =
                new CmsRemoveFromWorkgroup( strLibraryName_,
                                            lWorkgroupSID_,
                                            lTrusteeSID_);

        // Workgroup SID comes first and trustee SID second. Both are int, so an exchanged pair
        // still compiles.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Retrieve workspace SID for workgroup
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkgroupSID_ 
     *            Workgroup SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsGetWorkgroupWorkspace getWorkgroupWorkspace(
            CiString strLibraryName_,
            int lWorkgroupSID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsGetWorkgroupWorkspace message =
                new CmsGetWorkgroupWorkspace( strLibraryName_,
                                              lWorkgroupSID_);

        // The workspace SID is read from the returned message after executeMessage completes.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Attempt to add trustee list to a workgroup
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lWorkgroupSID_ 
     *            Workgroup SID
     * @param plstTrusteeSIDs_ 
     *            List of trustee SIDs
     * @exception SystemException
     * @exception TrusteeNotInWorkspaceException
     * @exception LibraryException
     */
    public CmsBulkAddToWorkgroup bulkAddToWorkgroup(
            CiString strLibraryName_,
            int lWorkgroupSID_,
            ListProperty plstTrusteeSIDs_)
            throws SystemException, TrusteeNotInWorkspaceException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( plstTrusteeSIDs_);

        // Create the input object
        CmsBulkAddToWorkgroup message =
                new CmsBulkAddToWorkgroup( strLibraryName_,
                                           lWorkgroupSID_,
                                           plstTrusteeSIDs_);

        // The trustee SID list is handed over as given. Nothing in this method rejects an empty
        // list or repeated SIDs, so their handling rests with the message and executeMessage.
        // TrusteeNotInWorkspaceException is rethrown unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (TrusteeNotInWorkspaceException e)
        {
            // Rethrow TrusteeNotInWorkspaceExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Verify a config entry property map
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param pConfigEntry_ 
     *            Configuration entry property map
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsVerifyConfigEntry verifyConfigEntry(
            CiString strLibraryName_,
            SYSConfigEntry pConfigEntry_)
            throws SystemException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( pConfigEntry_);

        // Create the input object
        CmsVerifyConfigEntry message =
                new CmsVerifyConfigEntry( strLibraryName_,
                                          pConfigEntry_);

        // The config entry object goes to the message as the caller's own instance. Only
        // SystemException and LibraryException pass through unchanged.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Insert a configuration entry
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param pConfigEntry_ 
     *            Configuration entry property map
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsInsertConfigEntry insertConfigEntry(
            CiString strLibraryName_,
            SYSConfigEntry pConfigEntry_)
            throws SystemException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( pConfigEntry_);

        // Create the input object
        CmsInsertConfigEntry message =
                new CmsInsertConfigEntry( strLibraryName_,
                                          pConfigEntry_);

        // Same handling as verifyConfigEntry. Any other GeneralException is logged and becomes the
        // unchecked wrapper.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Update a configuration entry
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lConfigEntrySID_ 
     *            Configuration entry SID
     * @param pRecordDelta_ 
     *            Field update map
     * @exception SystemException
     * @exception ConfigEntryNotFoundException
     * @exception LibraryException
     */
    public CmsUpdateConfigEntry updateConfigEntry(
            CiString strLibraryName_,
            long lConfigEntrySID_,
            MapProperty pRecordDelta_)
            throws SystemException, ConfigEntryNotFoundException, LibraryException
    {
        // Check method arguments
        Assert.checkObject( pRecordDelta_);

        // Create the input object
        CmsUpdateConfigEntry message =
                new CmsUpdateConfigEntry( strLibraryName_,
                                          lConfigEntrySID_,
                                          pRecordDelta_);

        // ConfigEntryNotFoundException is kept above LibraryException for the reachability rule.
        // The delta map goes to the message as the caller's own object.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (ConfigEntryNotFoundException e)
        {
            // Rethrow ConfigEntryNotFoundExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Delete configuration entry
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lConfigEntrySID_ 
     *            Configuration entry SID
     * @exception SystemException
     * @exception LibraryException
     */
    public CmsDeleteConfigEntry deleteConfigEntry(
            CiString strLibraryName_,
            long lConfigEntrySID_)
            throws SystemException, LibraryException
    {
        // Create the input object
        CmsDeleteConfigEntry message =
                new CmsDeleteConfigEntry( strLibraryName_,
                                          lConfigEntrySID_);

        // The config entry SID is a long and is passed as given.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (LibraryException e)
        {
            // Rethrow LibraryExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }

    /**
     * Retrieves a config entry record from the system
     * 
     * @param strLibraryName_ 
     *            Library to execute this function against
     * @param lConfigEntrySID_ 
     *            Config entry sid for selected config entry
     * @param plstColumns_ 
     *            Optional list of specific columns to return
     * @exception SystemException
     * @exception ConfigEntryNotFoundException
     */
    public CmsGetConfigEntry getConfigEntry(
            CiString strLibraryName_,
            long lConfigEntrySID_,
            ListProperty plstColumns_)
            throws SystemException, ConfigEntryNotFoundException
    {
        // Check method arguments
        if ( null != plstColumns_) Assert.checkObject( plstColumns_);

        ListProperty plstColumns_0 = new ListProperty();
        ListProperty plstArgColumns = null;
        if ( null == plstColumns_)
        {
            // A null column list is expanded to every field SID that getFieldSIDs reports for
            // SchemaDefines202.SYS_CONFIG_KEY. The new list built above holds them, and the
            // caller's argument stays null.
            getFieldSIDs( strLibraryName_,
                          SchemaDefines202.SYS_CONFIG_KEY.longValue(),
                          plstColumns_0,
                          false);
            plstArgColumns = plstColumns_0;
        }
        else
        {
            Assert.checkObject( plstColumns_);
            plstArgColumns = plstColumns_;
            // As in getWorkspaceWorkgroups, the caller's list itself is extended, here with the
            // SchemaDefines202.SYS_CONFIG_KEY key fields. The caller sees those entries in its
            // list after the call.
            addPrimaryKeyFields( strLibraryName_,
                                 SchemaDefines202.SYS_CONFIG_KEY,
                                 plstArgColumns);
        }

        // Create the input object
        CmsGetConfigEntry message =
                new CmsGetConfigEntry( strLibraryName_,
                                       lConfigEntrySID_,
                                       plstArgColumns);

        // Only SystemException and ConfigEntryNotFoundException pass through here. Any other
        // GeneralException is logged and rethrown as the unchecked wrapper.
        try
        {
            // Execute the message
            executeMessage( message);

        }
        catch (SystemException e)
        {
            // Rethrow SystemExceptions
            throw e;
        }
        catch (ConfigEntryNotFoundException e)
        {
            // Rethrow ConfigEntryNotFoundExceptions
            throw e;
        }
        catch ( GeneralException e)
        {
            CmsLog.err.printException( e);
            throw new RuntimeException( e.getMessage());
        }

        // Get the output from the message object and return to caller.
        return message;
    }
/**
 * Each wrapper builds one request message, runs it through executeMessage and returns that same
 * message object, so callers read the results from the returned message. Checked exceptions named
 * in a wrapper's throws clause are rethrown unchanged. Any other GeneralException is logged and
 * rethrown as an unchecked RuntimeException.
 */
  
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
/**
 * Client interface methods that build and execute messages for file servers,
 * cache records, DIT realms and metadata relationship records.
 */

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
/**
 * Client-side wrappers, one per server message. Each method validates its object arguments, fills
 * in defaults for optional column and order lists, runs the message through executeMessage, and
 * returns the message object itself, so callers read results from it. Each method keeps the same
 * exception contract: its declared checked types pass through unchanged, and any other
 * GeneralException is logged and rethrown unchecked.
 */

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
/**
 * Each method wraps one request type. It builds the message from its arguments, runs it through
 * executeMessage from CMSClientInterfaceBase, and returns that same message object, so callers
 * read results from the returned message. All methods handle failures the same way: the checked
 * types a method declares are rethrown unchanged, and any other GeneralException is logged and
 * turned into an unchecked RuntimeException.
 */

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
/**
 * Client-side wrappers that build a specific CMS message, fill in default columns or key
 * fields when none are given, run the message, and rethrow or wrap its failures.
 */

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

    /**
     * Adds the current user to a workspace that has self nomination enabled. There are no argument
     * checks.
     */
    public CmsAddSelfToWorkspace addSelfToWorkspace(CiString strLibraryName_, int lWorkspaceSID_)
        throws SystemException, LibraryException {

        CmsAddSelfToWorkspace message = new CmsAddSelfToWorkspace(strLibraryName_, lWorkspaceSID_);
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
     * Removes the current user from a workspace that has self nomination enabled. There are no
     * argument checks.
     */
    public CmsRemoveSelfFromWorkspace removeSelfFromWorkspace(CiString strLibraryName_, int lWorkspaceSID_)
        throws SystemException, LibraryException {

        CmsRemoveSelfFromWorkspace message = new CmsRemoveSelfFromWorkspace(strLibraryName_, lWorkspaceSID_);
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
     * Searches the workspaces below lParentWorkspace_ that have self nomination enabled. Columns
     * and order are defaulted as in workspaceSearch, using WKS_WORKSPACE_KEY.
     */
    public CmsSelfNominationEnabledWorkspaceSearch selfNominationEnabledWorkspaceSearch(
        CiString strLibraryName_, IntProperty lParentWorkspace_, String strCondition_,
        ListProperty plstColumns_, ListProperty plstOrder_, int lRowsToSkip_, int lRowsToReturn_)
        throws SystemException, VerificationException, InvalidTableException,
        CMSConditionParseException, LibraryException {
        if (null != plstColumns_) {
            Assert.checkObject(plstColumns_);
        }
        if (null != plstOrder_) {
            Assert.checkObject(plstOrder_);
        }

        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_) {
            getFieldSIDs(strLibraryName_, SchemaDefines202.WKS_WORKSPACE_KEY.longValue(), plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        } else {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, SchemaDefines202.WKS_WORKSPACE_KEY, plstArgColumns);
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        if (plstOrder_ == null) {
            plstOrder = lstOrder;
        } else {
            Assert.checkObject(plstOrder_);
            plstOrder = plstOrder_;
        }

        CmsSelfNominationEnabledWorkspaceSearch message = new CmsSelfNominationEnabledWorkspaceSearch(
            strLibraryName_, lParentWorkspace_, strCondition_, plstArgColumns, plstOrder,
            lRowsToSkip_, lRowsToReturn_);
        try {
            executeMessage(message);
            return message;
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
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Sets the archive status of a workspace. There are no argument checks.
     */
    public CmsSetWorkspaceArchiveStatus setWorkspaceArchiveStatus(CiString strLibraryName_,
        int lWorkspaceSID_, int lArchiveStatus_)
        throws SystemException, LibraryException {

        CmsSetWorkspaceArchiveStatus message =
            new CmsSetWorkspaceArchiveStatus(strLibraryName_, lWorkspaceSID_, lArchiveStatus_);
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
     * Computes the access a trustee has through a policy in a workspace. The three SIDs are
     * passed through unchecked.
     */
    public CmsComputeEffectiveTrusteeAccess computeEffectiveTrusteeAccess(CiString strLibraryName_,
        int lWorkspaceSID_, int lTrusteeSID_, int lPolicySID_)
        throws SystemException, LibraryException {

        CmsComputeEffectiveTrusteeAccess message = new CmsComputeEffectiveTrusteeAccess(
            strLibraryName_, lWorkspaceSID_, lTrusteeSID_, lPolicySID_);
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
     * Makes lManagerTrusteeSID_ a manager of lManagedTrusteeSID_. There are no argument checks.
     */
    public CmsAddTrusteeManager addTrusteeManager(CiString strLibraryName_,
        int lManagerTrusteeSID_, int lManagedTrusteeSID_)
        throws SystemException, LibraryException {

        CmsAddTrusteeManager message =
            new CmsAddTrusteeManager(strLibraryName_, lManagerTrusteeSID_, lManagedTrusteeSID_);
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
     * Removes lManagerTrusteeSID_ as a manager of lManagedTrusteeSID_. There are no argument
     * checks.
     */
    public CmsRemoveTrusteeManager removeTrusteeManager(CiString strLibraryName_,
        int lManagerTrusteeSID_, int lManagedTrusteeSID_)
        throws SystemException, LibraryException {

        CmsRemoveTrusteeManager message =
            new CmsRemoveTrusteeManager(strLibraryName_, lManagerTrusteeSID_, lManagedTrusteeSID_);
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
     * Lists the trustees that lManagerTrusteeSID_ manages.
     */
    public CmsGetTrusteesManagedBy getTrusteesManagedBy(CiString strLibraryName_,
        int lManagerTrusteeSID_)
        throws SystemException, LibraryException {

        CmsGetTrusteesManagedBy message =
            new CmsGetTrusteesManagedBy(strLibraryName_, lManagerTrusteeSID_);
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
     * Lists the managers of lManagedTrusteeSID_.
     */
    public CmsGetTrusteeManagersOf getTrusteeManagersOf(CiString strLibraryName_,
        int lManagedTrusteeSID_)
        throws SystemException, LibraryException {

        CmsGetTrusteeManagersOf message =
            new CmsGetTrusteeManagersOf(strLibraryName_, lManagedTrusteeSID_);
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
     * Asks whether lManagerTrusteeSID_ manages lManagedTrusteeSID_, also through the parents when
     * bApplyToParents_ is set.
     */
    public CmsIsTrusteeManagerOf isTrusteeManagerOf(CiString strLibraryName_,
        int lManagerTrusteeSID_, int lManagedTrusteeSID_, boolean bApplyToParents_)
        throws SystemException, LibraryException {

        CmsIsTrusteeManagerOf message = new CmsIsTrusteeManagerOf(
            strLibraryName_, lManagerTrusteeSID_, lManagedTrusteeSID_, bApplyToParents_);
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
     * Reads one metadata relationship record. A null column list selects the default columns of
     * lTableSID_. Otherwise that table's primary key fields are added to the given list.
     */
    public CmsGetMetadataRelationshipRecord getMetadataRelationshipRecord(CiString strLibraryName_,
        IntProperty lWorkspaceSIDProp_, long lTableSID_, int lMetadataRelationshipRecordSID_,
        ListProperty plstColumns_)
        throws SystemException, InvalidTableException, MetadataRelationshipRecordNotFoundException,
        LibraryException {
        if (null != plstColumns_) {
            Assert.checkObject(plstColumns_);
        }

        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_) {
            getFieldSIDs(strLibraryName_, lTableSID_, plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        } else {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, lTableSID_, plstArgColumns);
        }

        CmsGetMetadataRelationshipRecord message = new CmsGetMetadataRelationshipRecord(
            strLibraryName_, lWorkspaceSIDProp_, lTableSID_, lMetadataRelationshipRecordSID_,
            plstArgColumns);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (InvalidTableException e) {
            throw e;
        } catch (MetadataRelationshipRecordNotFoundException e) {
            throw e;
        } catch (LibraryException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Updates one metadata relationship record with a delta. The delta is required.
     */
    public CmsUpdateMetadataRelationshipRecord updateMetadataRelationshipRecord(
        CiString strLibraryName_, IntProperty lWorkspaceSIDProp_, long lTableSID_,
        int lMetadataRelationshipRecordSID_, MapProperty pMDARelDelta_)
        throws SystemException, InvalidTableException, LibraryException {
        Assert.checkObject(pMDARelDelta_);

        CmsUpdateMetadataRelationshipRecord message = new CmsUpdateMetadataRelationshipRecord(
            strLibraryName_, lWorkspaceSIDProp_, lTableSID_, lMetadataRelationshipRecordSID_,
            pMDARelDelta_);
        try {
            executeMessage(message);
            return message;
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
    }

    /**
     * Searches the metadata relationship records of lTableSID_. Columns and order are defaulted as
     * in metadataRecordSearch.
     */
    public CmsMetadataRelationshipRecordSearch metadataRelationshipRecordSearch(
        CiString strLibraryName_, IntProperty lWorkspaceSIDProp_, long lTableSID_,
        String strCondition_, ListProperty plstColumns_, ListProperty plstOrder_,
        int lRowsToSkip_, int lRowsToReturn_)
        throws SystemException {
        if (null != plstColumns_) {
            Assert.checkObject(plstColumns_);
        }
        if (null != plstOrder_) {
            Assert.checkObject(plstOrder_);
        }

        ListProperty plstDefaultColumns = new ListProperty();
        ListProperty plstArgColumns = null;
        if (null == plstColumns_) {
            getFieldSIDs(strLibraryName_, lTableSID_, plstDefaultColumns, false);
            plstArgColumns = plstDefaultColumns;
        } else {
            Assert.checkObject(plstColumns_);
            plstArgColumns = plstColumns_;
            addPrimaryKeyFields(strLibraryName_, lTableSID_, plstArgColumns);
        }

        ListProperty lstOrder = new ListProperty();
        ListProperty plstOrder = null;
        if (plstOrder_ == null) {
            plstOrder = lstOrder;
        } else {
            Assert.checkObject(plstOrder_);
            plstOrder = plstOrder_;
        }

        CmsMetadataRelationshipRecordSearch message = new CmsMetadataRelationshipRecordSearch(
            strLibraryName_, lWorkspaceSIDProp_, lTableSID_, strCondition_, plstArgColumns,
            plstOrder, lRowsToSkip_, lRowsToReturn_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Replicates metadata relationship records from strMasterLibrary_. The map is required.
     */
    public CmsReplicateMetadataRelationship replicateMetadataRelationship(CiString strLibraryName_,
        CiString strMasterLibrary_, MapProperty pMapReplicate_)
        throws SystemException {
        Assert.checkObject(pMapReplicate_);

        CmsReplicateMetadataRelationship message = new CmsReplicateMetadataRelationship(
            strLibraryName_, strMasterLibrary_, pMapReplicate_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Deletes replicated metadata relationship records of strMasterLibrary_. The map is required.
     */
    public CmsDeleteReplicatedMetadataRelationship deleteReplicatedMetadataRelationship(
        CiString strLibraryName_, CiString strMasterLibrary_, MapProperty pMapDelete_)
        throws SystemException {
        Assert.checkObject(pMapDelete_);

        CmsDeleteReplicatedMetadataRelationship message = new CmsDeleteReplicatedMetadataRelationship(
            strLibraryName_, strMasterLibrary_, pMapDelete_);
        try {
            executeMessage(message);
            return message;
        } catch (SystemException e) {
            throw e;
        } catch (GeneralException e) {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Links a child record to a parent through a relationship and applies the child's delta. The
     * delta and both record lists are required; the security policy delta is passed on as given.
     */
    public CmsLinkAndUpdateRelationshipChild linkAndUpdateRelationshipChild(CiString strLibraryName_,
        int lWorkspaceSID_, long lRelationshipTypeSID_, int lParentRecordSID_, int lChildRecordSID_,
        MapProperty pChildDelta_, int lSecurityUsageState_, MapProperty pSecurityPolicyDelta_,
        ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_)
        throws SystemException, InvalidContainerTypeException, LibraryException {
        Assert.checkObject(pChildDelta_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);

        CmsLinkAndUpdateRelationshipChild message = new CmsLinkAndUpdateRelationshipChild(
            strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lParentRecordSID_,
            lChildRecordSID_, pChildDelta_, lSecurityUsageState_, pSecurityPolicyDelta_,
            plstAuditRecords_, plstNotificationRecords_);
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
     * Unlinks a child record from a parent and applies the child's delta. Arguments are checked
     * as in linkAndUpdateRelationshipChild.
     */
    public CmsUnlinkAndUpdateRelationshipChild unlinkAndUpdateRelationshipChild(CiString strLibraryName_,
        int lWorkspaceSID_, long lRelationshipTypeSID_, int lParentRecordSID_, int lChildRecordSID_,
        MapProperty pChildDelta_, int lSecurityUsageState_, MapProperty pSecurityPolicyDelta_,
        ListProperty plstAuditRecords_, ListProperty plstNotificationRecords_)
        throws SystemException, InvalidContainerTypeException, LibraryException {
        Assert.checkObject(pChildDelta_);
        Assert.checkObject(plstAuditRecords_);
        Assert.checkObject(plstNotificationRecords_);

        CmsUnlinkAndUpdateRelationshipChild message = new CmsUnlinkAndUpdateRelationshipChild(
            strLibraryName_, lWorkspaceSID_, lRelationshipTypeSID_, lParentRecordSID_,
            lChildRecordSID_, pChildDelta_, lSecurityUsageState_, pSecurityPolicyDelta_,
            plstAuditRecords_, plstNotificationRecords_);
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
     * Asks the server to accept the upload cache file at strFileLocation_. The reply carries the
     * transfer cookie and port.
     */
    public CmsSendUploadCacheFile sendUploadCacheFile(CiString strLibraryName_,
        String strFileLocation_, int lClusterSID_)
        throws SystemException, LibraryException {

        CmsSendUploadCacheFile message =
            new CmsSendUploadCacheFile(strLibraryName_, strFileLocation_, lClusterSID_);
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
     * Inserts an attachment stream from the upload cache. The SIDs are passed through unchecked.
     */
    public CmsInsertCachedAttachment insertCachedAttachment(CiString strLibraryName_,
        int lFxHandle_, int lClusterSID_, int lAttachmentSID_, int lUploadCacheStreamSID_,
        int lFileServerSID_)
        throws SystemException, LibraryException {

        CmsInsertCachedAttachment message = new CmsInsertCachedAttachment(strLibraryName_,
            lFxHandle_, lClusterSID_, lAttachmentSID_, lUploadCacheStreamSID_, lFileServerSID_);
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
     * Inserts a version stream from the upload cache. The SIDs are passed through unchecked.
     */
    public CmsInsertCachedVersion insertCachedVersion(CiString strLibraryName_,
        int lFxHandle_, int lClusterSID_, int lVersionStreamSID_, int lUploadCacheStreamSID_,
        int lFileServerSID_)
        throws SystemException, LibraryException {

        CmsInsertCachedVersion message = new CmsInsertCachedVersion(strLibraryName_,
            lFxHandle_, lClusterSID_, lVersionStreamSID_, lUploadCacheStreamSID_, lFileServerSID_);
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
