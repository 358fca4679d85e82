/*
 * Declares the client-side operations of the CMS as one interface that extends
 * CmsClientInterfaceBaseInterface, with one method per operation. Most methods take a CiString
 * library first, then SIDs for workspaces, documents, versions, trustees or table rows, then
 * MapProperty field values and ListProperty select, order or option lists. Each method returns an
 * object of the messages type named after the operation, and each declares SystemException
 * alongside narrower checked exceptions. A caller chooses which failures to handle from the
 * declared exception set of each method. The rawtypes warning is suppressed for the whole
 * interface.
 */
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
import com.torrono.cms.exceptions.security.InvalidACLException;
import com.torrono.cms.exceptions.security.InvalidAssignmentException;
import com.torrono.cms.exceptions.security.InvalidTrusteeException;
import com.torrono.cms.exceptions.security.NoTrusteeException;
import com.torrono.cms.exceptions.security.NotEnoughPermissionException;
import com.torrono.cms.exceptions.security.PrivilegeNotFoundException;
import com.torrono.cms.exceptions.security.SecurityPolicyNotInCurrentWorkspaceException;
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
import com.torrono.cms.fc.base.CiString;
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
 * Represents the CMS top-level client interface.
 */
@SuppressWarnings("rawtypes")
public interface CMSClientInterface extends CmsClientInterfaceBaseInterface
{
	/**
	 * Check if the server is alive.
	 */
	public CmsPing ping() throws SystemException;

	/**
	 * Get list of all trustee SIDs of the current session.
	 */
	public CmsGetSessionTrusteeSids getSessionTrusteeSids() throws SystemException;

	/**
	 * Initialize the session.
	 * @param ipAddress Client IP address.
	 */
	public CmsSessionInitialize sessionInitialize(IpAddressProperty ipAddress) throws SystemException;

	/**
	 * Retrieve a list of libraries.
	 */
	public CmsGetLibraryList getLibraryList() throws SystemException, ConfigurationException;

	/**
	 * Insert a record into given table.
	 */
	public CmsInsertRecord insertRecord(CiString library, long tableSid, MapProperty fields) throws SystemException, InvalidTableException, LibraryException;

	/**
	 * Update records matching the where condition.
	 */
	public CmsUpdateRecords updateRecords(CiString library, long tableSid, String where, MapProperty fields) throws SystemException, InvalidTableException, LibraryException;

	/**
	 * Delete records matching the where condition.
	 */
	public CmsDeleteRecords deleteRecords(CiString library, long tableSid, String where) throws SystemException, LibraryException;

	/**
	 * Retrieve records matching the where condition.
	 */
	public CmsGetRecords getRecords(CiString library, long tableSid, String where, ListProperty select, ListProperty sortOrder, int start, int maxRecords) throws SystemException, LibraryException;

	/**
	 * Retrieve multi-valued records matching the where condition.
	 */
	public CmsGetMVRecords getMVRecords(CiString library, long tableSid, String where, ListProperty select, int start, int maxRecords, ListProperty sortOrder) throws SystemException, InvalidTableException, LibraryException;

	/**
	 * Takes the library and a long table SID and returns a CmsGetNextRecordSID message. Unlike the
	 * record calls around it, it declares NextSidNotAvailableException and TransactionException
	 * instead of LibraryException, so a caller that only handles LibraryException must also handle
	 * these two.
	 */
	public CmsGetNextRecordSID getNextRecordSID(CiString library, long tableSid) throws SystemException, NextSidNotAvailableException, TransactionException;

	/**
	 * Uses the same library, long table SID and where string as getRecords, plus an int
	 * aggregateType code and a long fieldSid. The result comes back in a CmsAggregateRecords
	 * message, and the only declared failures are SystemException and LibraryException.
	 */
	public CmsAggregateRecords aggregateRecords(CiString library, long tableSid, String where, int aggregateType, long fieldSid) throws SystemException, LibraryException;

	/**
	 * Takes the same library, table SID and where triple as deleteRecords. It also declares
	 * InvalidTableException, so a bad table SID can be caught apart from other library failures.
	 */
	public CmsTouchRecords touchRecords(CiString library, long tableSid, String where) throws SystemException, InvalidTableException, LibraryException;

	/**
	 * Insert multiple records into the table specified by the table SID.
	 */
	public CmsInsertMultipleRecords insertMultipleRecords(CiString library, long tableSid, ListProperty recordMatrix) throws SystemException, InvalidTableException, MultipleRecordException, LibraryException;

	/**
	 * Verify a workspace record before inserting it.
	 */
	public CmsVerifyWorkspace verifyWorkspace(CiString library, WKSWorkspace fields) throws SystemException, InvalidParameterException, ConfigurationException, InvalidTableException, CmsFieldErrorListException;

	/**
	 * Insert a root-level or child workspace.
	 */
	public CmsInsertWorkspace insertWorkspace(CiString library, IntProperty parentSid, WKSWorkspace fields, ListProperty select, ListProperty workgroups) throws SystemException, LibraryException;

	/**
	 * Update a workspace.
	 */
	public CmsUpdateWorkspace updateWorkspace(CiString library, int workspaceSid, MapProperty fields, ListProperty select, ListProperty workgroups, String childSql, String childTable) throws SystemException, TrusteeNotInWorkspaceException, WorkspaceNotFoundException, LibraryException;

	/**
	 * Delete a workspace.
	 */
	public CmsDeleteWorkspace deleteWorkspace(CiString library, int workspaceSid, ListProperty select, ListProperty deletedWorkspaceSids) throws SystemException, TrusteeNotInWorkspaceException, WorkspaceNotFoundException, LibraryException;

	/**
	 * Retrieve a workspace record.
	 */
	public CmsGetWorkspace getWorkspace(CiString library, IntProperty parentSid, int workspaceSid, ListProperty select) throws SystemException, WorkspaceNotFoundException, LibraryException;

	/**
	 * Retrieve a workspace by specifying the parent and child workspace IDs.
	 */
	public CmsGetParentAndChildWorkspace getParentAndChildWorkspace(CiString library, IntProperty cabinetSid, int workspaceSid, int folderSid) throws SystemException, WorkspaceNotFoundException, LibraryException;

	/**
	 * Search for workspaces matching the where condition.
	 */
	public CmsWorkspaceSearch workspaceSearch(CiString library, IntProperty cabinetSid, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords, boolean countAll) throws SystemException, VerificationException, InvalidTableException, CMSConditionParseException, LibraryException;

	/**
	 * Check if the specified trustee is a member of the specified workspace.
	 */
	public CmsIsTrusteeMemberOfWorkspace isTrusteeMemberOfWorkspace(CiString library, int trusteeSid, int parentSid) throws SystemException, LibraryException;

	/**
	 * Retrieve the ancestors, groups and workgroups of the specified trustee within the specified workspace.
	 */
	public CmsGetTrusteeAncestorsGroupsWorkgroups getTrusteeAncestorsGroupsWorkgroups(CiString library, int trusteeSid, int workspaceSid) throws SystemException, LibraryException;

	/**
	 * Set the workspace as a Records Management (RM) container.
	 */
	public CmsSetWorkspaceRMContainer setWorkspaceRMContainer(CiString library, int workspaceSid) throws SystemException, LibraryException;

	/**
	 * Verify a security policy record before inserting it into a workspace.
	 */
	public CmsVerifySecurityPolicy verifySecurityPolicy(CiString library, int workspaceSid, ACLSecurityPolicy fields) throws SystemException, InvalidAssignmentException, LibraryException;

	/**
	 * Insert a security policy record into a workspace.
	 */
	public CmsInsertSecurityPolicy insertSecurityPolicy(CiString library, int workspaceSid, ACLSecurityPolicy fields) throws SystemException, InvalidAssignmentException, LibraryException;

	/**
	 * Updates a specific security policy inside a workspace.
	 */
	public CmsUpdateSecurityPolicy updateSecurityPolicy(CiString library, int workspaceSid, int policySid, MapProperty fields) throws SystemException, InvalidAssignmentException, InvalidACLException, SecurityPolicyNotInCurrentWorkspaceException, LibraryException;

	/**
	 * Delete a security policy record.
	 */
	public CmsDeleteSecurityPolicy deleteSecurityPolicy(CiString library, int workspaceSid, int policySid) throws SystemException, InvalidACLException, LibraryException;
	/**
	 * Takes the trustee, document and access SIDs as ints, plus stopRecursionAtRelType, an int
	 * relationship type code. The answer comes back inside a CmsDoesTrusteeHaveAccess message
	 * rather than as a boolean, so callers read it from that object.
	 */
	public CmsDoesTrusteeHaveAccess doesTrusteeHaveAccess(CiString library, int trusteeSid, int documentSid, int accessSid, int stopRecursionAtRelType) throws SystemException, LibraryException;

	/**
	 * Inserts a document record.
	 */
	public CmsInsertDocumentRecord insertDocumentRecord(CiString library, int workspaceSid, DOCDocument fields, long parentSid, int referenceSid, ACLSecurityPolicy policy, String versionEntryId, ListProperty versionFields, ListProperty select) throws SystemException, LibraryException;
	/**
	 * Extends the insertDocumentRecord arguments with a DOCVersion, a version SID, a file server
	 * entry id, a streams flag, file server SIDs, and separate select lists for attachments and
	 * status. versionEntryId comes before parentSid here but after the policy in
	 * insertDocumentRecord, so positional arguments cannot be copied between the two calls.
	 */
	public CmsInsertDocumentVersion insertDocumentVersion(CiString library, int workspaceSid, DOCDocument fields, String versionEntryId, long parentSid, int referenceSid, ACLSecurityPolicy policy, DOCVersion versionFields, int versionSid, int fileserverEntryId, boolean streams, int fileServerSid, ListProperty streamFileServerSids, ListProperty selectAttachment, ListProperty selectStatus) throws SystemException, LibraryException;

	/**
	 * Verify a document record before inserting it.
	 */
	public CmsVerifyDocumentRecord verifyDocumentRecord(CiString library, int workspaceSid, DOCDocument fields, long parentSid, int referenceSid, ACLSecurityPolicy securityPolicy) throws SystemException, LibraryException;

	/**
	 * Update an existing document record.
	 */
	public CmsUpdateDocumentRecord updateDocumentRecord(CiString library, int workspaceSid, int documentSid, MapProperty fields, int parentSid, MapProperty extras, ListProperty select, ListProperty objectFields, String name, String aclSid) throws SystemException, LibraryException;

	/**
	 * Deletes an existing document record.
	 */
	public CmsDeleteDocumentRecord deleteDocumentRecord(CiString library, int workspaceSid, int documentSid, ListProperty select, ListProperty deletedAttachments) throws SystemException, LibraryException;

	/**
	 * Retrieve a document record for the given document SID.
	 */
	public CmsGetDocumentRecord getDocumentRecord(CiString library, int workspaceSid, int documentSid, ListProperty select) throws SystemException, DocumentNotFoundException, LibraryException;

	/**
	 * Retrieve the version records of a document.
	 */
	public CmsGetDocumentVersions getDocumentVersions(CiString library, int workspaceSid, int documentSid) throws SystemException, DocumentNotFoundException, ConfigurationException, InvalidTableException, ImIllegalAccessException;

	/**
	 * Retrieve document records matching the where condition.
	 */
	public CmsDocumentRecordSearch documentRecordSearch(CiString library, int workspaceSid, String whereClause, String orderBySql, ListProperty select, ListProperty objectFields, boolean defaultSecurity, ListProperty security, int start, int maxRecords, boolean countAll) throws SystemException, LibraryException;

	/**
	 * Search for document records across several workspaces.
	 */
	public CmsCrossWorkspaceDocumentRecordSearch crossWorkspaceDocumentRecordSearch(CiString library, ListProperty workspaceSids, String where, String orderBy, ListProperty select, ListProperty objectFields, boolean defaultSecurity, ListProperty security, int start, int maxRecords) throws SystemException, LibraryException;

	/**
	 * Verify a version record before inserting it.
	 */
	public CmsVerifyVersionRecord verifyVersionRecord(CiString library, int workspaceSid, DOCVersion fields) throws SystemException, LibraryException;

	/**
	 * Upload a new version of a document.
	 */
	public CmsUploadVersion uploadVersion(CiString library, int workspaceSid, int documentSid, ListProperty attachments, IntProperty selectObject, boolean select, MapProperty fields) throws SystemException, DocumentNotFoundException, LibraryException;
	/**
	 * Has the same parameter list as uploadVersion except that versionSid takes the place of
	 * documentSid. It adds VersionNotFoundException to the declared exceptions.
	 */
	public CmsUploadVersionBySID uploadVersionBySID(CiString library, int workspaceSid, int versionSid, ListProperty attachments, IntProperty selectObject, boolean select, MapProperty fields) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException;
	/**
	 * Addresses the version only by workspace and version SID, with no document SID. fields is a
	 * MapProperty, while select and extras are ListProperty lists given in that order.
	 */
	public CmsUndoCheckoutVersionBySID undoCheckoutVersionBySID(CiString library, int workspaceSid, int versionSid, MapProperty fields, ListProperty select, ListProperty extras) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException;
	/**
	 * Identifies the version by both document SID and version SID. deletedAttachments is a
	 * ListProperty passed beside select, in the same position as in deleteDocumentRecord and
	 * deleteVersionBySID.
	 */
	public CmsDeleteVersion deleteVersion(CiString library, int workspaceSid, int documentSid, int versionSid, ListProperty select, ListProperty deletedAttachments) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException;
	/**
	 * Looks up one version by workspace, document and version SID. It declares both
	 * DocumentNotFoundException and VersionNotFoundException, so a caller can catch a missing
	 * document apart from a missing version.
	 */
	public CmsGetVersionRecord getVersionRecord(CiString library, int workspaceSid, int documentSid, int versionSid, ListProperty select) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException;
	/**
	 * Takes the document but no version SID, yet still declares VersionNotFoundException. A
	 * document without a matching version is therefore a separate checked case from a missing
	 * document.
	 */
	public CmsGetLatestVersionRecord getLatestVersionRecord(CiString library, int workspaceSid, int documentSid, ListProperty select) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException;
	/**
	 * Like getVersionRecord but addressed by version SID without a document SID. It declares the
	 * same four exceptions.
	 */
	public CmsGetVersionRecordBySID getVersionRecordBySID(CiString library, int workspaceSid, int versionSid, ListProperty select) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException;
	/**
	 * Like deleteVersion without the document SID. The version SID alone, within the workspace,
	 * picks the target, and select and deletedAttachments keep the same order.
	 */
	public CmsDeleteVersionBySID deleteVersionBySID(CiString library, int workspaceSid, int versionSid, ListProperty select, ListProperty deletedAttachments) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException;

	/**
	 * Retrieves the stream records of a version.
	 */
	public CmsGetVersionStreamRecordsBySID getVersionStreamRecordsBySID(CiString library, int workspaceSid, int versionSid, ListProperty fields) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException;
	/**
	 * Takes a long tail of options. fileserverEntryId and aclSid are Strings, streams and
	 * copyStream are MapProperty values, and fileServerSid and streamFileServerSid are ints.
	 * Several neighbouring parameters share a type, so a swapped pair still compiles; check the
	 * order against the parameter names.
	 */
	public CmsUpdateVersionBySID updateVersionBySID(CiString library, int workspaceSid, int versionSid, MapProperty fields, ListProperty versionSelect, ListProperty fileserverFields, String fileserverEntryId, String aclSid, MapProperty streams, int fileServerSid, int streamFileServerSid, MapProperty copyStream) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException;
	/**
	 * Addresses the version by an int versionNumber rather than a version SID. currentData and
	 * dataType are plain Strings that come after the attachments list.
	 */
	public CmsUpdateVersion updateVersion(CiString library, int workspaceSid, int documentSid, int versionNumber, MapProperty fields, ListProperty select, ListProperty attachments, String currentData, String dataType) throws SystemException, DocumentNotFoundException, VersionNotFoundException, LibraryException;
	/**
	 * Takes only the workspace and attachment SIDs, with no select list. It declares only
	 * SystemException and LibraryException.
	 */
	public CmsDeleteAttachment deleteAttachment(CiString library, int workspaceSid, int attachmentSid) throws SystemException, LibraryException;
	/**
	 * Declares CanNotUpdateAttachmentException and AttachmentNotFoundException as well as
	 * InvalidTrusteeException. A caller can therefore handle a refused update apart from an absent
	 * attachment or a trustee problem.
	 */
	public CmsUpdateAttachment updateAttachment(CiString library, int workspaceSid, int attachmentSid, MapProperty fields) throws SystemException, CanNotUpdateAttachmentException, AttachmentNotFoundException, InvalidTrusteeException, LibraryException;

	/**
	 * Retrieves an attachment record.
	 */
	public CmsGetAttachmentRecord getAttachmentRecord(CiString library, int workspaceSid, int attachmentSid, ListProperty select) throws SystemException, AttachmentNotFoundException, InvalidTrusteeException, NoTrusteeException;

	/**
	 * Verifies an attachment record before inserting it.
	 */
	public CmsVerifyAttachmentRecord verifyAttachmentRecord(CiString library, int workspaceSid, ATHAttachment fields) throws SystemException, LibraryException;

	/**
	 * Searches for attachment records matching the where condition.
	 */
	public CmsAttachmentRecordSearch attachmentRecordSearch(CiString library, int workspaceSid, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, LibraryException;
	/**
	 * Takes the same six arguments, in the same order, as insertContentRecord, so one argument set
	 * can be checked and then inserted. parentSid is a long while versionSid is an int.
	 */
	public CmsVerifyContentRecord verifyContentRecord(CiString library, int workspaceSid, long parentSid, MapProperty fields, int versionSid, ACLSecurityPolicy security) throws SystemException, LibraryException;
	/**
	 * fields is an untyped MapProperty here, unlike the typed DOCDocument that
	 * insertDocumentRecord takes. security is an ACLSecurityPolicy, as in the document insert
	 * calls.
	 */
	public CmsInsertContentRecord insertContentRecord(CiString library, int workspaceSid, long parentSid, MapProperty fields, int versionSid, ACLSecurityPolicy security) throws SystemException, LibraryException;
	/**
	 * recordSid is a long but parentSid is an int in this signature. locator is a separate
	 * MapProperty after versionSid. RecordNotFoundException and NotEnoughPermissionException are
	 * declared as their own cases.
	 */
	public CmsUpdateContentRecord updateContentRecord(CiString library, int workspaceSid, long recordSid, int parentSid, MapProperty fields, int versionSid, MapProperty locator) throws SystemException, RecordNotFoundException, NotEnoughPermissionException, LibraryException;
	/**
	 * Addresses the content record by workspace, long recordSid and int versionSid. It takes no
	 * select list and declares only SystemException and LibraryException.
	 */
	public CmsDeleteContentRecord deleteContentRecord(CiString library, int workspaceSid, long recordSid, int versionSid) throws SystemException, LibraryException;
	/**
	 * Declares RecordNotFoundException, so an absent record is a checked case here. It takes the
	 * same workspace, long recordSid and int versionSid as deleteContentRecord, plus a select
	 * list.
	 */
	public CmsGetContentRecord getContentRecord(CiString library, int workspaceSid, long recordSid, int versionSid, ListProperty select) throws SystemException, RecordNotFoundException, LibraryException;
	/**
	 * recordSid is a long that comes before the where string. select and orderBy are lists, and
	 * start and maxRecords are ints given last, as in attachmentRecordSearch.
	 */
	public CmsContentRecordSearch contentRecordSearch(CiString library, int workspaceSid, long recordSid, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, LibraryException;

	/**
	 * Search for content records across several workspaces.
	 */
	public CmsCrossWorkspaceContentRecordSearch crossWorkspaceContentRecordSearch(CiString library, ListProperty workspaceSids, long recordSid, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, LibraryException;
	/**
	 * tableSid is an IntProperty wrapper here rather than the long that insertRecord takes, and
	 * recordSid is a long. It takes the same four arguments as insertMetadataRecord.
	 */
	public CmsVerifyMetadataRecord verifyMetadataRecord(CiString library, IntProperty tableSid, long recordSid, MapProperty fields) throws SystemException, InvalidTableException, LibraryException;

	/**
	 * Create a new record in the metadata table specified by the table SID.
	 */
	public CmsInsertMetadataRecord insertMetadataRecord(CiString library, IntProperty tableSid, long recordSid, MapProperty fields) throws SystemException, InvalidTableException, LibraryException;
	/**
	 * An int sid picks the metadata row next to tableSid and recordSid. It declares
	 * MetadataRecordNotFoundException but not InvalidTableException, unlike the verify and insert
	 * calls.
	 */
	public CmsUpdateMetadataRecord updateMetadataRecord(CiString library, IntProperty tableSid, long recordSid, int sid, MapProperty fields) throws SystemException, MetadataRecordNotFoundException, LibraryException;
	/**
	 * Uses the same addressing as updateMetadataRecord. It declares InvalidTableException instead
	 * of a not-found exception.
	 */
	public CmsDeleteMetadataRecord deleteMetadataRecord(CiString library, IntProperty tableSid, long recordSid, int sid) throws SystemException, InvalidTableException, LibraryException;
	/**
	 * Declares both InvalidTableException and MetadataRecordNotFoundException. A caller can
	 * therefore catch a bad table apart from an absent row.
	 */
	public CmsGetMetadataRecord getMetadataRecord(CiString library, IntProperty tableSid, long recordSid, int sid, ListProperty select) throws SystemException, InvalidTableException, MetadataRecordNotFoundException, LibraryException;

	/**
	 * Search for metadata records in the specified metadata table matching the where condition.
	 */
	public CmsMetadataRecordSearch metadataRecordSearch(CiString library, IntProperty tableSid, long recordSid, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, InvalidTableException, InvalidMetadataTableException, LibraryException;

	/**
	 * Replicate a metadata record.
	 */
	public CmsReplicateMetadata replicateMetadata(CiString library, CiString tableName, long objectGroupId, MapProperty fields) throws SystemException, InvalidTableException, GeneralException;
	/**
	 * The first parameter is a CiString groupId, not a library, unlike replicateMetadata.
	 * objectRecordSid is a long and relationshipRecordSid is an int, and GeneralException is
	 * declared alongside InvalidTableException.
	 */
	public CmsDeleteReplicatedMetadata deleteReplicatedMetadata(CiString groupId, CiString tableName, long objectRecordSid, int relationshipRecordSid) throws SystemException, InvalidTableException, GeneralException;
	/**
	 * Takes a long parentSid and int referenceSid and versionSid, followed by select and extras
	 * lists. It declares InvalidContainerTypeException for a parent of the wrong kind.
	 */
	public CmsLinkRelationshipChild linkRelationshipChild(CiString library, int workspaceSid, long parentSid, int referenceSid, int versionSid, ListProperty select, ListProperty extras) throws SystemException, InvalidContainerTypeException, LibraryException;
	/**
	 * Has exactly the same parameter list and exceptions as linkRelationshipChild. The two calls
	 * can therefore be driven from one argument set.
	 */
	public CmsUnlinkRelationshipChild unlinkRelationshipChild(CiString library, int workspaceSid, long parentSid, int referenceSid, int versionSid, ListProperty select, ListProperty extras) throws SystemException, InvalidContainerTypeException, LibraryException;

	/**
	 * Retrieve collection of records representing the children of the container object specified.
	 */
	public CmsGetRelationshipChildren getRelationshipChildren(CiString library, int workspaceSid, long parentSid, int referenceSid, String where, ListProperty select, ListProperty orderBy, boolean defaultSecurity, ListProperty security, int start, int maxRecords) throws SystemException, InvalidContainerTypeException, LibraryException;

	/**
	 * Retrieve collection of records that are parents of a child record.
	 */
	public CmsGetRelationshipParents getRelationshipParents(CiString library, int wid, long childSid, int childTableSid, ListProperty expand, int start, int maxRecords) throws SystemException, InvalidContainerTypeException, LibraryException;
	/**
	 * Declares TrusteeHasChildrenException, TrusteeHasMembersException and
	 * TrusteeBelongsToGroupsException. Each refusal reason can then be caught separately before
	 * LibraryException.
	 */
	public CmsDeleteTrustee deleteTrustee(CiString library, int sid) throws SystemException, TrusteeHasChildrenException, TrusteeHasMembersException, TrusteeBelongsToGroupsException, LibraryException;
	/**
	 * Takes the same library and int sid as deleteTrustee. It declares none of the trustee
	 * relationship exceptions, only SystemException and LibraryException.
	 */
	public CmsLogicalDeleteTrustee logicalDeleteTrustee(CiString library, int sid) throws SystemException, LibraryException;
	/**
	 * Does not declare LibraryException. An absent trustee comes back as TrusteeNotFoundException
	 * and a bad table as InvalidTableException.
	 */
	public CmsGetTrustee getTrustee(CiString library, int sid, ListProperty select) throws SystemException, InvalidTableException, TrusteeNotFoundException;

	/**
	 * Retrieves the trustee with the given replication ID.
	 *
	 * @param library specifies the library to access.
	 * @param replicationId is the replication ID of the specified trustee
	 * @param select is an array of property names that specifies the fields that are to be returned in the response.
	 * @param type specifies the kind of trustee.
	 */
	public CmsGetTrusteeByReplicationId getTrusteeByReplicationId(CiString library, CiString replicationId, ListProperty select, int type) throws SystemException, InvalidTableException, TrusteeNotFoundException;
	/**
	 * expand and type are int codes, and defaultSecurity and security are booleans. It declares
	 * VerificationException and CMSConditionParseException for the where string, but not
	 * LibraryException.
	 */
	public CmsTrusteeSearch trusteeSearch(CiString library, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords, int expand, int type, boolean defaultSecurity, boolean security) throws SystemException, VerificationException, CMSConditionParseException;
	/**
	 * level is an int passed after the select list. TrusteeNotFoundException is declared before
	 * InvalidTableException, the reverse of the order in getTrustee.
	 */
	public CmsGetTrusteeParent getTrusteeParent(CiString library, int sid, ListProperty select, int level) throws SystemException, TrusteeNotFoundException, InvalidTableException;
	/**
	 * Pages with start and maxRecords after select and orderBy. It declares only SystemException.
	 */
	public CmsGetTrusteeGroups getTrusteeGroups(CiString library, int sid, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException;
	/**
	 * recursive is an int here, not a boolean, and baseDn is a String. security is a boolean,
	 * whereas documentRecordSearch takes security as a ListProperty.
	 */
	public CmsGetGroupMembers getGroupMembers(CiString library, int sid, String baseDn, ListProperty select, ListProperty orderBy, int start, int maxRecords, int recursive, boolean defaultSecurity, boolean security) throws SystemException;
	/**
	 * parentSid comes before childSid. The same order is used by removeGroupMember and
	 * isGroupMember.
	 */
	public CmsAddGroupMember addGroupMember(CiString library, int parentSid, int childSid) throws SystemException, LibraryException;
	/**
	 * Declares PrivilegeException and ImIllegalAccessException instead of LibraryException, unlike
	 * addGroupMember.
	 */
	public CmsRemoveGroupMember removeGroupMember(CiString library, int parentSid, int childSid) throws SystemException, PrivilegeException, ImIllegalAccessException;
	/**
	 * Takes three ints: sid, sid2 and groupTypeId. Because they share a type, swapping any two
	 * still compiles.
	 */
	public CmsMoveSubtree moveSubtree(CiString library, int sid, int sid2, int groupTypeId) throws SystemException, LibraryException;
	/**
	 * Takes the subtree root sid and an int groupTrusteeType, and returns a CmsDeleteSubtree
	 * message.
	 */
	public CmsDeleteSubtree deleteSubtree(CiString library, int sid, int groupTrusteeType) throws SystemException, LibraryException;
	/**
	 * The boolean groupByType sits between two int SIDs, sid and sid2. PrivilegeException is
	 * declared in addition to LibraryException.
	 */
	public CmsSetSubtreeEnableF setSubtreeEnableF(CiString library, int sid, boolean groupByType, int sid2) throws SystemException, PrivilegeException, LibraryException;

	/**
	 * Retrieve a Boolean value to indicate whether or not the specified trustee is a member of the specified group.
	 */
	public CmsIsGroupMember isGroupMember(CiString library, int parentSid, int childSid) throws SystemException;

	/**
	 * Replicate a trustee record from another site.
	 */
	public CmsReplicateTrustee replicateTrustee(CiString library, CiString groupId, CiString internalGroupId, CiString ricSiteId, DITTrustee fields) throws SystemException, GeneralException;
	/**
	 * Takes a CiString siteDatabase first instead of a library. replicationId and originId are
	 * also CiString values.
	 */
	public CmsDeleteReplicatedTrustee deleteReplicatedTrustee(CiString siteDatabase, CiString replicationId, CiString originId) throws SystemException, GeneralException;
	/**
	 * memberId is a ListProperty, and groupId is a CiString. It declares only SystemException.
	 */
	public CmsRemoveAllReplicatedGroupMembers removeAllReplicatedGroupMembers(CiString library, CiString groupId, ListProperty memberId) throws SystemException;
	/**
	 * Takes a CiString groupId and siteId plus a ListProperty of memberIds. It declares only
	 * SystemException.
	 */
	public CmsReplicateGroupMembership replicateGroupMembership(CiString library, CiString groupId, CiString siteId, ListProperty memberIds) throws SystemException;
	/**
	 * Takes only the library, and the state is read from the returned CmsIsTransactionActive
	 * message.
	 */
	public CmsIsTransactionActive isTransactionActive(CiString library) throws SystemException;
	/**
	 * Takes a typed DITLink, the same type that insertAlias takes. The same field set can
	 * therefore be checked before it is inserted.
	 */
	public CmsVerifyAlias verifyAlias(CiString library, DITLink fields) throws SystemException, LibraryException;
	/**
	 * Takes the same DITLink fields as verifyAlias and declares the same exceptions.
	 */
	public CmsInsertAlias insertAlias(CiString library, DITLink fields) throws SystemException, LibraryException;
	/**
	 * Addresses the alias by an int sid with a MapProperty of fields. It declares
	 * RecordNotFoundException.
	 */
	public CmsUpdateAlias updateAlias(CiString library, int sid, MapProperty fields) throws SystemException, RecordNotFoundException, LibraryException;
	/**
	 * Declares PrivilegeException and RecordNotFoundException but not LibraryException, unlike
	 * updateAlias.
	 */
	public CmsDeleteAlias deleteAlias(CiString library, int sid) throws SystemException, RecordNotFoundException, PrivilegeException;
	/**
	 * Declares only SystemException and RecordNotFoundException.
	 */
	public CmsGetAlias getAlias(CiString library, int sid, ListProperty select) throws SystemException, RecordNotFoundException;
	/**
	 * Declares VerificationException and CMSConditionParseException for the where string, and
	 * pages with start and maxRecords.
	 */
	public CmsAliasSearch aliasSearch(CiString library, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, VerificationException, CMSConditionParseException;
	/**
	 * Searches with a where string, select, orderBy, start and maxRecords. It declares
	 * LibraryException rather than the condition parse exceptions that aliasSearch declares.
	 */
	public CmsDitTypeMapSearch ditTypeMapSearch(CiString library, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, LibraryException;
	/**
	 * Takes a typed DITPropertyMap, the same type that insertDitPropertyMap takes.
	 */
	public CmsVerifyDitPropertyMap verifyDitPropertyMap(CiString library, DITPropertyMap fields) throws SystemException, LibraryException;
	/**
	 * Takes the same DITPropertyMap fields as verifyDitPropertyMap and declares the same
	 * exceptions.
	 */
	public CmsInsertDitPropertyMap insertDitPropertyMap(CiString library, DITPropertyMap fields) throws SystemException, LibraryException;
	/**
	 * Addresses the map by an int sid with a MapProperty of fields. It declares
	 * RecordNotFoundException.
	 */
	public CmsUpdateDitPropertyMap updateDitPropertyMap(CiString library, int sid, MapProperty fields) throws SystemException, RecordNotFoundException, LibraryException;
	/**
	 * Declares RecordNotFoundException, PrivilegeException and LibraryException together.
	 */
	public CmsDeleteDitPropertyMap deleteDitPropertyMap(CiString library, int sid) throws SystemException, RecordNotFoundException, PrivilegeException, LibraryException;
	/**
	 * Declares RecordNotFoundException as well as LibraryException.
	 */
	public CmsGetDitPropertyMap getDitPropertyMap(CiString library, int sid, ListProperty select) throws SystemException, RecordNotFoundException, LibraryException;
	/**
	 * Declares InvalidTableException and pages with start and maxRecords after select and orderBy.
	 */
	public CmsDitPropertyMapSearch ditPropertyMapSearch(CiString library, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, InvalidTableException, LibraryException;

	/**
	 * Update a privilege record.
	 */
	public CmsUpdatePrivilege updatePrivilege(CiString library, long sid, MapProperty fields) throws SystemException, LibraryException;

	/**
	 * Returns collection of Privilege records.
	 */
	public CmsGetPrivileges getPrivileges(CiString library) throws SystemException, LibraryException;
	/**
	 * Takes two longs, sid and sid2. It declares VerificationException and
	 * CMSConditionParseException even though it has no where string.
	 */
	public CmsGetPrivilege getPrivilege(CiString library, long sid, long sid2) throws SystemException, VerificationException, CMSConditionParseException;
	/**
	 * Takes only a trusteeSid, with no workspace. getTrusteeEffectiveWorkspacePrivileges adds a
	 * workspaceSid ahead of the trustee.
	 */
	public CmsGetTrusteeEffectivePrivilege getTrusteeEffectivePrivilege(CiString library, int trusteeSid) throws SystemException, LibraryException;

	/**
	 * Returns the effective privileges of the trustee within the specified workspace.
	 */
	public CmsGetTrusteeEffectiveWorkspacePrivileges getTrusteeEffectiveWorkspacePrivileges(CiString library, int workspaceSid, int trusteeSid) throws SystemException, LibraryException;

	/**
	 * Returns the privileges of the trustee.
	 */
	public CmsGetTrusteePrivileges getTrusteePrivileges(CiString library, int trusteeSid) throws SystemException, LibraryException;

	/**
	 * Returns information about whether the trustee has the specified privilege.
	 */
	public CmsHasPrivilege hasPrivilege(CiString library, int trusteeSid, long privilegeSid, long accessSid) throws SystemException, LibraryException;

	/**
	 * Returns the assignment state of a privilege for a trustee.
	 */
	public CmsGetPrivilegeAssignmentState getPrivilegeAssignmentState(CiString library, int trusteeSid, long privilegeSid) throws SystemException, InvalidTableException, InvalidTrusteeException, ConfigurationException;
	/**
	 * The argument order is privilegeSid, accessSid, trusteeSid, while hasPrivilege takes
	 * trusteeSid first. Mixing up the two orders still compiles because the types line up only
	 * partly.
	 */
	public CmsGrantPrivilege grantPrivilege(CiString library, long privilegeSid, long accessSid, int trusteeSid) throws SystemException, LibraryException;
	/**
	 * Takes the same arguments as grantPrivilege and additionally declares PrivilegeException.
	 */
	public CmsUngrantPrivilege ungrantPrivilege(CiString library, long privilegeSid, long accessSid, int trusteeSid) throws SystemException, PrivilegeException, LibraryException;

	/**
	 * Revokes the specific access from the specific privilege of a trustee.
	 */
	public CmsRevokePrivilege revokePrivilege(CiString library, long privilegeSid, long accessSid, int trusteeSid) throws SystemException, LibraryException;
	/**
	 * Takes the same arguments as revokePrivilege. It declares PrivilegeNotFoundException in
	 * addition to LibraryException.
	 */
	public CmsUnrevokePrivilege unrevokePrivilege(CiString library, long privilegeSid, long accessSid, int trusteeSid) throws SystemException, PrivilegeNotFoundException, LibraryException;
	/**
	 * Takes DITTrustee fields with an int workgroupSid. It declares InvalidWorkspaceException and
	 * shares its signature with insertWorkgroup.
	 */
	public CmsVerifyWorkgroup verifyWorkgroup(CiString library, DITTrustee fields, int workgroupSid) throws SystemException, InvalidWorkspaceException, LibraryException;
	/**
	 * Has the same signature and exceptions as verifyWorkgroup, so one argument set serves both.
	 */
	public CmsInsertWorkgroup insertWorkgroup(CiString library, DITTrustee fields, int workgroupSid) throws SystemException, InvalidWorkspaceException, LibraryException;
	/**
	 * workgroupSid comes first, then a String baseDn. select, orderBy, start and maxRecords follow
	 * in that order.
	 */
	public CmsGetWorkspaceWorkgroups getWorkspaceWorkgroups(CiString library, int workgroupSid, String baseDn, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, LibraryException;
	/**
	 * Takes only the library and workgroupSid.
	 */
	public CmsDeleteWorkgroup deleteWorkgroup(CiString library, int workgroupSid) throws SystemException, LibraryException;

	/**
	 * Add a trustee as a member of a workgroup.
	 */
	public CmsAddToWorkgroup addToWorkgroup(CiString library, int workgroupSid, int trusteeSid) throws SystemException, TrusteeNotInWorkspaceException, LibraryException;
	/**
	 * Takes groupSid then workgroupSid, while addToWorkgroup takes workgroupSid first. Both are
	 * ints, so a swapped order still compiles.
	 */
	public CmsRemoveFromWorkgroup removeFromWorkgroup(CiString library, int groupSid, int workgroupSid) throws SystemException, LibraryException;
	/**
	 * Takes a single int parentSid and returns a CmsGetWorkgroupWorkspace message.
	 */
	public CmsGetWorkgroupWorkspace getWorkgroupWorkspace(CiString library, int parentSid) throws SystemException, LibraryException;
	/**
	 * folderGroupSids is a ListProperty. It declares TrusteeNotInWorkspaceException, like
	 * addToWorkgroup.
	 */
	public CmsBulkAddToWorkgroup bulkAddToWorkgroup(CiString library, int workgroupSid, ListProperty folderGroupSids) throws SystemException, TrusteeNotInWorkspaceException, LibraryException;
	/**
	 * Takes a typed SYSConfigEntry, the same type that insertConfigEntry takes.
	 */
	public CmsVerifyConfigEntry verifyConfigEntry(CiString library, SYSConfigEntry fields) throws SystemException, LibraryException;
	/**
	 * Takes the same SYSConfigEntry fields as verifyConfigEntry.
	 */
	public CmsInsertConfigEntry insertConfigEntry(CiString library, SYSConfigEntry fields) throws SystemException, LibraryException;
	/**
	 * The config entry sid is a long, and ConfigEntryNotFoundException is declared.
	 */
	public CmsUpdateConfigEntry updateConfigEntry(CiString library, long sid, MapProperty fields) throws SystemException, ConfigEntryNotFoundException, LibraryException;
	/**
	 * Takes the long sid and declares only SystemException and LibraryException.
	 */
	public CmsDeleteConfigEntry deleteConfigEntry(CiString library, long sid) throws SystemException, LibraryException;
	/**
	 * Declares ConfigEntryNotFoundException but not LibraryException. Its parameter list matches
	 * getConfigEntryNoAuthentication.
	 */
	public CmsGetConfigEntry getConfigEntry(CiString library, long sid, ListProperty select) throws SystemException, ConfigEntryNotFoundException;
	/**
	 * Declares VerificationException and CMSConditionParseException for the where string.
	 */
	public CmsConfigEntrySearch configEntrySearch(CiString library, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, VerificationException, CMSConditionParseException;
	/**
	 * Takes the workspace and version SIDs with a select list and returns a
	 * CmsIdxGetVersionRecords message.
	 */
	public CmsIdxGetVersionRecords idxGetVersionRecords(CiString library, int workspaceSid, int versionSid, ListProperty select) throws SystemException, LibraryException;
	/**
	 * Takes a typed IDXDre, the same type that insertIDXDreRecord takes.
	 */
	public CmsVerifyIDXDreRecord verifyIDXDreRecord(CiString library, IDXDre fields) throws SystemException, LibraryException;
	/**
	 * Takes the same IDXDre fields as verifyIDXDreRecord.
	 */
	public CmsInsertIDXDreRecord insertIDXDreRecord(CiString library, IDXDre fields) throws SystemException, LibraryException;
	/**
	 * recordSid is an int, and RecordNotFoundException is declared here.
	 */
	public CmsUpdateIDXDreRecord updateIDXDreRecord(CiString library, int recordSid, MapProperty fields) throws SystemException, RecordNotFoundException, LibraryException;
	/**
	 * Takes only the library and int recordSid.
	 */
	public CmsDeleteIDXDreRecord deleteIDXDreRecord(CiString library, int recordSid) throws SystemException, LibraryException;
	/**
	 * Declares DRENotFoundException rather than the RecordNotFoundException that
	 * updateIDXDreRecord declares.
	 */
	public CmsGetIDXDreRecord getIDXDreRecord(CiString library, int recordSid, ListProperty select) throws SystemException, DRENotFoundException, LibraryException;
	/**
	 * Declares InvalidTableException and pages with start and maxRecords.
	 */
	public CmsIDXDreRecordSearch iDXDreRecordSearch(CiString library, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, InvalidTableException, LibraryException;
	/**
	 * Takes cabinetSid then parentSid, both ints, and declares LibraryException.
	 */
	public CmsAddWorkspaceToDre addWorkspaceToDre(CiString library, int cabinetSid, int parentSid) throws SystemException, LibraryException;
	/**
	 * Takes the same two ints as addWorkspaceToDre. It declares PrivilegeException and
	 * IdxWorkspaceNotAssignedToDREException but not LibraryException.
	 */
	public CmsRemoveWorkspaceFromDre removeWorkspaceFromDre(CiString library, int cabinetSid, int parentSid) throws SystemException, PrivilegeException, IdxWorkspaceNotAssignedToDREException;
	/**
	 * Declares PrivilegeException, ConfigurationException and IndexerException instead of
	 * LibraryException.
	 */
	public CmsGetWorkspaceDre getWorkspaceDre(CiString library, int cabinetSid) throws SystemException, PrivilegeException, ConfigurationException, IndexerException;

	/**
	 * Retrieves the workspaces assigned to the specified DRE.
	 */
	public CmsGetDreWorkspaces getDreWorkspaces(CiString library, int cabinetSid) throws SystemException, PrivilegeException;
	/**
	 * fileServerSid is a long here, but an int in insertDocumentVersion. fileServerSide is a
	 * boolean and maps is a ListProperty given before select.
	 */
	public CmsRopInsertChildDocument ropInsertChildDocument(CiString library, int workspaceSid, int parentSid, long recordSid, DOCDocument fields, String versionEntryId, long fileServerSid, int streamSequence, ACLSecurityPolicy security, boolean fileServerSide, ListProperty maps, ListProperty select) throws SystemException, InvalidContainerTypeException, LibraryException;
	/**
	 * parentSid and parentTableSid are ints, while childSid and childTableSid are longs.
	 * workspaceSid comes after fields rather than near the front.
	 */
	public CmsRopInsertChildContent ropInsertChildContent(CiString library, int parentSid, int parentTableSid, long childSid, long childTableSid, MapProperty fields, int workspaceSid, ACLSecurityPolicy security, boolean fileServerSide) throws SystemException, InvalidContainerTypeException, LibraryException;
	/**
	 * childTableSid is an int here but a long in ropInsertChildContent. maps comes before select.
	 */
	public CmsRopDeleteChild ropDeleteChild(CiString library, int parentSid, int parentTableSid, long childSid, int childTableSid, ListProperty maps, ListProperty select) throws SystemException, LibraryException;
	/**
	 * recordSid2 is a long between the int sid and accessSid. select comes before maps, the
	 * reverse of the order in ropDeleteChild.
	 */
	public CmsRopMoveChild ropMoveChild(CiString library, int parentSid, int sid, long recordSid2, int accessSid, ListProperty select, ListProperty maps) throws SystemException, LibraryException;
	/**
	 * childSid is an int here while childTableSid is a long. It takes no select or maps lists.
	 */
	public CmsRopSetChildInheritSecurity ropSetChildInheritSecurity(CiString library, int parentSid, int parentTableSid, int childSid, long childTableSid) throws SystemException, LibraryException;

	/**
	 * Retrieves the current server time.
	 */
	public CmsGetServerTime getServerTime() throws SystemException;
	/**
	 * Takes a typed SYSFileServer, the same type that insertFileServer takes.
	 */
	public CmsVerifyFileServer verifyFileServer(CiString library, SYSFileServer fields) throws SystemException, LibraryException;
	/**
	 * Takes the same SYSFileServer fields as verifyFileServer.
	 */
	public CmsInsertFileServer insertFileServer(CiString library, SYSFileServer fields) throws SystemException, LibraryException;
	/**
	 * Declares FileServerNotFoundException for an int sid with no match.
	 */
	public CmsUpdateFileServer updateFileServer(CiString library, int sid, MapProperty fields) throws SystemException, FileServerNotFoundException, LibraryException;
	/**
	 * Takes only the library and int sid.
	 */
	public CmsDeleteFileServer deleteFileServer(CiString library, int sid) throws SystemException, LibraryException;
	/**
	 * Declares FileServerNotFoundException but not LibraryException.
	 */
	public CmsGetFileServer getFileServer(CiString library, int sid, ListProperty select) throws SystemException, FileServerNotFoundException;
	/**
	 * Declares VerificationException and CMSConditionParseException for the where string.
	 */
	public CmsFileServerSearch fileServerSearch(CiString library, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, VerificationException, CMSConditionParseException;
	/**
	 * Takes a workspaceSid and declares InvalidTableException alongside LibraryException.
	 */
	public CmsGetCacheSize getCacheSize(CiString library, int workspaceSid) throws SystemException, InvalidTableException, LibraryException;
	/**
	 * Takes an int cacheSid. It declares VerificationException and CMSConditionParseException
	 * although it takes no where string.
	 */
	public CmsDeleteCacheRecord deleteCacheRecord(CiString library, int cacheSid) throws SystemException, VerificationException, CMSConditionParseException;
	/**
	 * Takes an int cacheSid and declares InvalidTableException on top of the condition exceptions.
	 */
	public CmsGetCacheRecords getCacheRecords(CiString library, int cacheSid) throws SystemException, VerificationException, CMSConditionParseException, InvalidTableException;
	/**
	 * Combines a where string with a MapProperty of fields in one call, and declares
	 * InvalidTableException.
	 */
	public CmsInsertOrUpdateCacheRecord insertOrUpdateCacheRecord(CiString library, String where, MapProperty fields) throws SystemException, InvalidTableException, LibraryException;

	/**
	 * Retrieves the cache cluster SID.
	 */
	public CmsGetCacheClusterSid getCacheClusterSid(CiString library, MapProperty fields) throws SystemException, LibraryException;
	/**
	 * Takes a typed DITRealm, the same type that insertDITRealm takes.
	 */
	public CmsVerifyDITRealm verifyDITRealm(CiString library, DITRealm fields) throws SystemException, LibraryException;
	/**
	 * Takes the same DITRealm fields as verifyDITRealm; insertAtomicDITRealm takes a DITRealm too,
	 * with extra trustee fields.
	 */
	public CmsInsertDITRealm insertDITRealm(CiString library, DITRealm fields) throws SystemException, LibraryException;
	/**
	 * Addresses the realm by an int sid and declares RecordNotFoundException.
	 */
	public CmsUpdateDITRealm updateDITRealm(CiString library, int sid, MapProperty fields) throws SystemException, RecordNotFoundException, LibraryException;
	/**
	 * Takes the library and int sid and declares LibraryException.
	 */
	public CmsDeleteDITRealm deleteDITRealm(CiString library, int sid) throws SystemException, LibraryException;
	/**
	 * Declares RecordNotFoundException and PrivilegeException, with no LibraryException.
	 */
	public CmsGetDITRealm getDITRealm(CiString library, int sid, ListProperty select) throws SystemException, RecordNotFoundException, PrivilegeException;
	/**
	 * Declares PrivilegeException together with VerificationException and
	 * CMSConditionParseException.
	 */
	public CmsDITRealmSearch dITRealmSearch(CiString library, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, PrivilegeException, VerificationException, CMSConditionParseException;

	/**
	 * Retrieves SIDs of cached objects that have been modified since the given timestamp.
	 */
	public CmsGetModifiedCacheObjectSIDsSince getModifiedCacheObjectSIDsSince(CiString library, TimeProperty timestamp) throws SystemException, PrivilegeException, LibraryException;
	/**
	 * tableSid is an IntProperty and sid is a long, the same layout as
	 * insertMetadataRelationshipRecord.
	 */
	public CmsVerifyMetadataRelationshipRecord verifyMetadataRelationshipRecord(CiString library, IntProperty tableSid, long sid, MapProperty fields) throws SystemException, InvalidTableException, LibraryException;

	/**
	 * Create a new metadata relationship record.
	 */
	public CmsInsertMetadataRelationshipRecord insertMetadataRelationshipRecord(CiString library, IntProperty tableSid, long sid, MapProperty fields) throws SystemException, InvalidTableException, LibraryException;
	/**
	 * Takes an int sid2 after the IntProperty tableSid and long sid.
	 */
	public CmsDeleteMetadataRelationshipRecord deleteMetadataRelationshipRecord(CiString library, IntProperty tableSid, long sid, int sid2) throws SystemException, InvalidTableException, LibraryException;
	/**
	 * Declares MetadataRelationshipRecordNotFoundException next to InvalidTableException.
	 */
	public CmsGetMetadataRelationshipRecord getMetadataRelationshipRecord(CiString library, IntProperty tableSid, long sid, int sid2, ListProperty select) throws SystemException, InvalidTableException, MetadataRelationshipRecordNotFoundException, LibraryException;
	/**
	 * The IntProperty is named sid and the long sid2 here. It declares only SystemException.
	 */
	public CmsMetadataRelationshipRecordSearch metadataRelationshipRecordSearch(CiString library, IntProperty sid, long sid2, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException;

	/**
	 * Delete the replicated metadata relationship record.
	 */
	public CmsDeleteReplicatedMetadataRelationship deleteReplicatedMetadataRelationship(CiString library, CiString groupId, MapProperty select) throws SystemException;
	/**
	 * Takes a CiString syncId and a MapProperty of fields. It declares only SystemException.
	 */
	public CmsReplicateMetadataRelationship replicateMetadataRelationship(CiString library, CiString syncId, MapProperty fields) throws SystemException;
	/**
	 * Takes an int named rowsAffected in the position where the delete and get calls take sid2.
	 */
	public CmsUpdateMetadataRelationshipRecord updateMetadataRelationshipRecord(CiString library, IntProperty sid, long sid2, int rowsAffected, MapProperty fields) throws SystemException, InvalidTableException, LibraryException;
	/**
	 * Takes two int SIDs, sid and sid2, whose order is not enforced by the types.
	 */
	public CmsAddTrusteeManager addTrusteeManager(CiString library, int sid, int sid2) throws SystemException, LibraryException;
	/**
	 * Takes the same two ints in the same order as addTrusteeManager.
	 */
	public CmsRemoveTrusteeManager removeTrusteeManager(CiString library, int sid, int sid2) throws SystemException, LibraryException;
	/**
	 * Takes a single int sid, the same signature as getTrusteeManagersOf; only the returned
	 * message type differs.
	 */
	public CmsGetTrusteesManagedBy getTrusteesManagedBy(CiString library, int sid) throws SystemException, LibraryException;
	/**
	 * Has the same signature as getTrusteesManagedBy and returns a CmsGetTrusteeManagersOf
	 * message.
	 */
	public CmsGetTrusteeManagersOf getTrusteeManagersOf(CiString library, int sid) throws SystemException, LibraryException;
	/**
	 * Takes two int SIDs and a boolean named select, in that order.
	 */
	public CmsIsTrusteeManagerOf isTrusteeManagerOf(CiString library, int sid, int sid2, boolean select) throws SystemException, LibraryException;

	/**
	 * where is a MapProperty here, not a String, and tableSid is an int that follows fields. Four
	 * int or long SIDs precede it, so positional errors compile.
	 */
	public CmsLinkAndUpdateRelationshipChild linkAndUpdateRelationshipChild(CiString library, int parentSid, long childSid, int sid, int sid2, MapProperty fields, int tableSid, MapProperty where, ListProperty select, ListProperty extras) throws SystemException, InvalidContainerTypeException, LibraryException;

	/**
	 * Has the same parameter list and exceptions as linkAndUpdateRelationshipChild.
	 */
	public CmsUnlinkAndUpdateRelationshipChild unlinkAndUpdateRelationshipChild(CiString library, int parentSid, long childSid, int sid, int sid2, MapProperty fields, int tableSid, MapProperty where, ListProperty select, ListProperty extras) throws SystemException, InvalidContainerTypeException, LibraryException;

	/**
	 * Sets the archive status of a workspace.
	 */
	public CmsSetWorkspaceArchiveStatus setWorkspaceArchiveStatus(CiString library, int parentSid, int recordSid) throws SystemException, LibraryException;
	/**
	 * Takes three ints: sid, sid2 and recordSid. Their order is not checked by the types.
	 */
	public CmsComputeEffectiveTrusteeAccess computeEffectiveTrusteeAccess(CiString library, int sid, int sid2, int recordSid) throws SystemException, LibraryException;
	/**
	 * Has the same parameters and exceptions as workspaceSearch without the trailing countAll
	 * flag.
	 */
	public CmsSelfNominationEnabledWorkspaceSearch selfNominationEnabledWorkspaceSearch(CiString library, IntProperty cabinetSid, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords) throws SystemException, VerificationException, InvalidTableException, CMSConditionParseException, LibraryException;

	/**
	 * Adds the current user to a nomination-enabled workspace.
	 */
	public CmsAddSelfToWorkspace addSelfToWorkspace(CiString library, int parentSid) throws SystemException, LibraryException;

	/**
	 * Remove the current user from a nomination-enabled workspace.
	 */
	public CmsRemoveSelfFromWorkspace removeSelfFromWorkspace(CiString library, int parentSid) throws SystemException, LibraryException;
	/**
	 * Takes a String path and an int recordSid, and returns a CmsSendUploadCacheFile message.
	 */
	public CmsSendUploadCacheFile sendUploadCacheFile(CiString library, String path, int recordSid) throws SystemException, LibraryException;
	/**
	 * Takes workspace, record, stream sequence, file server and cache SIDs as five ints. It has
	 * the same signature as insertCachedVersion.
	 */
	public CmsInsertCachedAttachment insertCachedAttachment(CiString library, int workspaceSid, int recordSid, int streamSequence, int fileServerSid, int cacheSid) throws SystemException, LibraryException;
	/**
	 * Has the same five int parameters as insertCachedAttachment; only the returned message type
	 * differs.
	 */
	public CmsInsertCachedVersion insertCachedVersion(CiString library, int workspaceSid, int recordSid, int streamSequence, int fileServerSid, int cacheSid) throws SystemException, LibraryException;

	/**
	 * Deletes the cache upload record and the local cache file if they exist.
	 */
	public CmsDeleteUploadCacheFile deleteUploadCacheFile(CiString library, String path, String transferId, int recordSid, TimeProperty cacheTime, long fileServerSid) throws SystemException, LibraryException;
	/**
	 * Both cabinetSids and whereClause are ListProperty values here, not a single SID and String.
	 */
	public CmsGetMultipleWorkspaces getMultipleWorkspaces(CiString library, ListProperty cabinetSids, ListProperty whereClause, ListProperty select, int start, int maxRecords) throws SystemException, VerificationException, InvalidTableException, CMSConditionParseException, LibraryException;
	/**
	 * Takes a String orderByClause plus objectSortOptions and sortOptions lists. countAll and
	 * aliasFields come before start and maxRecords.
	 */
	public CmsDocumentRecordSearchStringOrder documentRecordSearchStringOrder(CiString library, int workspaceSid, String where, String orderByClause, ListProperty select, ListProperty objectSortOptions, ListProperty sortOptions, boolean countAll, ListProperty aliasFields, int start, int maxRecords) throws SystemException, LibraryException;
	/**
	 * parentSid is a long. orderBy and sortOptions are both lists, placed ahead of start and
	 * maxRecords.
	 */
	public CmsContentRecordSearchStringOrder contentRecordSearchStringOrder(CiString library, int workspaceSid, long parentSid, String where, ListProperty select, ListProperty orderBy, ListProperty sortOptions, int start, int maxRecords) throws SystemException, LibraryException;

	/**
	 * Start a cache transfer.
	 */
	public CmsStartUploadCacheTransfer startUploadCacheTransfer(CiString library, int documentSid, boolean policy) throws SystemException, LibraryException;

	/**
	 * Retrieves cache upload records matching the where condition.
	 */
	public CmsUploadCacheRecordSearch uploadCacheRecordSearch(CiString library, String where, ListProperty cabinetSids, int start, int maxRecords, int count) throws SystemException, LibraryException;
	/**
	 * Takes only the library and workspaceSid.
	 */
	public CmsGetExistingCachePaths getExistingCachePaths(CiString library, int workspaceSid) throws SystemException, LibraryException;

	/**
	 * Creates a trash record for the specified object.
	 *
	 * @param  library  The name of the library.
	 * @param  workspaceSid     The SID of the workspace of the object.
	 * @param  recordsSid     The table SID of the object.
	 * @param  recordSid     The record SID of the object.
	 * @param  values    The trash table's fields.
	 * @param  fields  The fields to return.
	 * @param  extras   The extra fields for the object.
	 */
	public CmsTrashObject trashObject(CiString library, int workspaceSid, int recordsSid, long recordSid, TMGTrashRecord values, ListProperty fields, ListProperty extras) throws SystemException, LibraryException;

	/**
	 * Retrieves the trash records matching the where condition.
	 *
	 * @param  library  The name of the library.
	 * @param  where    The conditions to filter the results.
	 * @param  select   The fields to return
	 * @param  orderBy  The fields to sort the results on.
	 * @param  start  The index of the record to start the return from.
	 * @param  limit    The maximum number of records to return.
	 */
	public CmsTrashRecordSearch trashRecordSearch(CiString library, int sid, String where, ListProperty select, ListProperty orderBy, int start, int limit) throws SystemException, LibraryException;
	/**
	 * Takes an int sid and parentSid with a select list.
	 */
	public CmsGetTrashRecord getTrashRecord(CiString library, int sid, int parentSid, ListProperty select) throws SystemException, LibraryException;
	/**
	 * Takes the same int sid and parentSid as getTrashRecord, with a MapProperty of fields.
	 */
	public CmsUpdateTrashRecord updateTrashRecord(CiString library, int sid, int parentSid, MapProperty fields) throws SystemException, LibraryException;
	/**
	 * Takes select and extras lists after the sid and parentSid.
	 */
	public CmsPurgeTrashRecord purgeTrashRecord(CiString library, int sid, int parentSid, ListProperty select, ListProperty extras) throws SystemException, LibraryException;
	/**
	 * Adds an int sid2 and a long recordSid to the getTrashRecord addressing, before select and
	 * extras.
	 */
	public CmsRecoverTrashRecord recoverTrashRecord(CiString library, int sid, int parentSid, int sid2, long recordSid, ListProperty select, ListProperty extras) throws SystemException, LibraryException;

	/**
	 * Atomically insert a new DITRealm and optionally an administrator trustee.
	 */
	public CmsInsertAtomicDITRealm insertAtomicDITRealm(CiString library, DITRealm fields, DITTrustee fields2, boolean includeObjects) throws SystemException, LibraryException;

	/**
	 * Retrieves a bounded set of trustees matching the where condition.
	 */
	public CmsBoundedFullTextTrusteeSearch boundedFullTextTrusteeSearch(CiString library, int trusteeType, String where, ListProperty select, int start, int maxRecords, boolean recursive) throws SystemException, LibraryException;
	/**
	 * Matches getTrusteeByReplicationId except that the trailing int is named recordSid rather
	 * than type.
	 */
	public CmsGetAnyTrusteeByReplicationId getAnyTrusteeByReplicationId(CiString library, CiString replicationId, ListProperty select, int recordSid) throws SystemException, InvalidTableException, TrusteeNotFoundException;
	/**
	 * Takes only the library and workspaceSid, and declares only SystemException.
	 */
	public CmsGetTopLevelWorkspaceMembers getTopLevelWorkspaceMembers(CiString library, int workspaceSid) throws SystemException;
	/**
	 * Has the same signature as getTopLevelWorkspaceMembers and returns the group variant of the
	 * message.
	 */
	public CmsGetTopLevelWorkspaceMemberGroups getTopLevelWorkspaceMemberGroups(CiString library, int workspaceSid) throws SystemException;

	/**
	 * Search for version records matching the where condition.
	 */
	public CmsVersionRecordSearch versionRecordSearch(CiString library, int workspaceSid, String where, ListProperty select, ListProperty orderBy, int start, int maxRecords, int options) throws SystemException, LibraryException;

	/**
	 * Declare or undeclare a document version stream in an RM container as a record.
	 */
	public CmsDeclareVersionRecord declareVersionRecord(CiString library, int parentSid, int declaredProcess, IntProperty declare, boolean urisEnabled, ListProperty select, ListProperty objectFields, ListProperty security) throws SystemException, LibraryException;

	/**
	 * Declare or undeclare a document or all document version streams within that document.
	 */
	public CmsDeclareDocumentRecord declareDocumentRecord(CiString library, int workspaceSid, int documentSid, IntProperty declare, boolean recursive, boolean source, ListProperty select, ListProperty objectFields, ListProperty security, ListProperty preIdx) throws SystemException, LibraryException;

	/**
	 * Declare or undeclare a workspace or all items within that workspace.
	 */
	public CmsDeclareWorkspaceRecord declareWorkspaceRecord(CiString library, int workspaceSid, IntProperty declaredProcess, boolean declare, ListProperty select, ListProperty policy) throws SystemException, LibraryException;

	/**
	 * Set or reset a legal hold on a document version stream object belonging to an RM container.
	 */
	public CmsSetLegalHoldOnVersionRecord setLegalHoldOnVersionRecord(CiString library, int parentSid, int declaredProcess, int versionSid, boolean hold, ListProperty select, ListProperty objectFields, ListProperty security) throws SystemException, LibraryException;

	/**
	 * Set or reset a legal hold on a document and all of its version streams.
	 */
	public CmsSetLegalHoldOnDocumentRecord setLegalHoldOnDocumentRecord(CiString library, int recordSid, int security, int globalOptionSid, boolean legalHoldStatus, ListProperty select, ListProperty objectFields, ListProperty requiredOptionSid) throws SystemException, LibraryException;

	/**
	 * Set or reset a legal hold on a workspace and all items within that workspace.
	 */
	public CmsSetLegalHoldOnWorkspaceRecord setLegalHoldOnWorkspaceRecord(CiString library, int versionSid, int refSid, boolean versionSids, ListProperty select, ListProperty objectFields) throws SystemException, LibraryException;

	/**
	 * Mark a document version stream object belonging to an RM container as destroyed.
	 */
	public CmsDestroyVersionRecord destroyVersionRecord(CiString library, int parentSid, int destroyProcess, ListProperty select) throws SystemException, LibraryException;

	/**
	 * Mark a document and its version stream objects belonging to an RM container as destroyed.
	 */
	public CmsDestroyDocumentRecord destroyDocumentRecord(CiString library, int workspaceSid, int parentSid, ListProperty select, boolean declare) throws SystemException, LibraryException;

	/**
	 * Mark a workspace and all items within that workspace as destroyed.
	 */
	public CmsDestroyWorkspaceRecord destroyWorkspaceRecord(CiString library, int parentSid, ListProperty documentSids, ListProperty select, boolean declare) throws SystemException, LibraryException;

	/**
	 * Recompute the destruction time of a document version stream object.
	 */
	public CmsRecomputeVersionDestructionTime recomputeVersionDestructionTime(CiString library, int workspaceSid, int referenceTime) throws SystemException, LibraryException;

	/**
	 * Recomputes the destruction time of a document.
	 */
	public CmsRecomputeDocumentDestructionTime recomputeDocumentDestructionTime(CiString library, int workspaceSid, int documentSid) throws SystemException, LibraryException;

	/**
	 * Recomputes the destruction time of a workspace.
	 */
	public CmsRecomputeWorkspaceDestructionTime recomputeWorkspaceDestructionTime(CiString library, int workspaceSid) throws SystemException, LibraryException;
	/**
	 * recordSid is a long and tableSid an int, passed after the workspaceSid.
	 */
	public CmsLockContentRecord lockContentRecord(CiString library, int workspaceSid, long recordSid, int tableSid) throws SystemException, LibraryException;

	/**
	 * Set or replace the destruction time of a document version stream belonging to an RM container.
	 */
	public CmsSetVersionDestructionTime setVersionDestructionTime(CiString library, int workspaceSid, int sid, TimeProperty destructionTime, ListProperty select, ListProperty objectFields) throws SystemException, LibraryException;

	/**
	 * Set or replace the destruction time of a document and its version stream objects belonging to an RM container.
	 */
	public CmsSetDocumentDestructionTime setDocumentDestructionTime(CiString library, int workspaceSid, int sid, TimeProperty destructionTime, ListProperty select, ListProperty objectFields) throws SystemException, LibraryException;

	/**
	 * Set or replace the destruction time of a workspace.
	 */
	public CmsSetWorkspaceDestructionTime setWorkspaceDestructionTime(CiString library, int workspaceSid, TimeProperty destructionTime, ListProperty select, ListProperty objectFields) throws SystemException, LibraryException;

	/**
	 * Filters out the workspace SIDs to which the user does not have access.
	 * @param workspaceSids is a list of workspace SIDs.
	 */
	public CmsFilterOutInaccessibleWorkspaceSIDs filterOutInaccessibleWorkspaceSIDs(CiString library, CiString trusteeId, ListProperty workspaceSids) throws SystemException, LibraryException;

	/**
	 * Retrieves entries from the SYSAuditLog table.
	 */
	public CmsSYSAuditLogSearch sYSAuditLogSearch(CiString library, String where, ListProperty select, ListProperty orderBy, ListProperty options, int start, int limit) throws SystemException, LibraryException;
	/**
	 * Takes the ropInsertChildDocument arguments in the same order, with startTime, endTime and an
	 * int supervisorSid appended.
	 */
	public CmsSupervisedInsertChildDocument supervisedInsertChildDocument(CiString library, int workspaceSid, int parentSid, long recordSid, DOCDocument fields, String versionEntryId, long fileServerSid, int streamSequence, ACLSecurityPolicy security, boolean fileServerSide, ListProperty maps, ListProperty select, TimeProperty startTime, TimeProperty endTime, int supervisorSid) throws SystemException, InvalidContainerTypeException, LibraryException;
	/**
	 * Takes the insertDocumentRecord arguments in the same order, followed by startTime, endTime
	 * and supervisorSid.
	 */
	public CmsSupervisedInsertDocumentRecord supervisedInsertDocumentRecord(CiString library, int workspaceSid, DOCDocument fields, long parentSid, int referenceSid, ACLSecurityPolicy policy, String versionEntryId, ListProperty versionFields, ListProperty select, TimeProperty startTime, TimeProperty endTime, int supervisorSid) throws SystemException, LibraryException;
	/**
	 * documentSid sits after select, not beside workspaceSid. orderBy and sortOptions come before
	 * start and maxRecords.
	 */
	public CmsVersionRecordSearchStringOrder versionRecordSearchStringOrder(CiString library, int workspaceSid, String where, ListProperty select, int documentSid, ListProperty orderBy, ListProperty sortOptions, int start, int maxRecords) throws SystemException, LibraryException;
	/**
	 * Takes the insertDocumentVersion arguments in the same order, followed by startTime, endTime
	 * and supervisorSid.
	 */
	public CmsSupervisedInsertDocumentVersion supervisedInsertDocumentVersion(CiString library, int workspaceSid, DOCDocument fields, String versionEntryId, long parentSid, int referenceSid, ACLSecurityPolicy policy, DOCVersion versionFields, int versionSid, int fileserverEntryId, boolean streams, int fileServerSid, ListProperty streamFileServerSids, ListProperty selectAttachment, ListProperty selectStatus, TimeProperty startTime, TimeProperty endTime, int supervisorSid) throws SystemException, LibraryException;
	/**
	 * Differs from getRelationshipChildren in that orderBy moves after security and a sortOptions
	 * list is added.
	 */
	public CmsGetRelationshipChildrenStringOrder getRelationshipChildrenStringOrder(CiString library, int workspaceSid, long parentSid, int referenceSid, String where, ListProperty select, boolean defaultSecurity, ListProperty security, ListProperty orderBy, ListProperty sortOptions, int start, int maxRecords) throws SystemException, InvalidContainerTypeException, LibraryException;
	/**
	 * Takes workspace, document and version SIDs as three ints.
	 */
	public CmsGetVersionsForRendition getVersionsForRendition(CiString library, int workspaceSid, int documentSid, int versionSid) throws SystemException, LibraryException;

	/**
	 * Retrieves the file server key.
	 */
	public CmsGetFSKey getFSKey(CiString library) throws SystemException, LibraryException;

	/**
	 * Move streams of the object to a new file server.
	 */
	public CmsMoveStreamsToFileServer moveStreamsToFileServer(CiString library, int workspaceSid, int sid, int fileServerSid, ListProperty select, ListProperty objectFields) throws SystemException, LibraryException;

	/**
	 * Retrieves the workflow details.
	 */
	public CmsGetWorkflowDetails getWorkflowDetails(CiString library) throws SystemException, LibraryException;
	/**
	 * Takes workspaceSid, sid and an int renditionType code.
	 */
	public CmsSetRenditionType setRenditionType(CiString library, int workspaceSid, int sid, int renditionType) throws SystemException, LibraryException;

	/**
	 * Retrieves the top-level members of a workspace.
	 */
	public CmsTopLevelWorkspaceMemberSearch topLevelWorkspaceMemberSearch(CiString library, int workspaceSid, String where, ListProperty select, int start, int limit, ListProperty sortOptions, boolean countAll) throws SystemException, LibraryException;

	/**
	 * Retrieves a set of records directly belonging to a parent folder.
	 */
	public CmsSingleLevelWorkspaceMemberSearch singleLevelWorkspaceMemberSearch(CiString library, int workspaceSid, String where, ListProperty select, int start, int maxRecords, ListProperty sortOptions, boolean countAll, int limit) throws SystemException, LibraryException;

	/**
	 * Retrieves a configuration entry without authentication.
	 */
	public CmsGetConfigEntryNoAuthentication getConfigEntryNoAuthentication(CiString library, long sid, ListProperty select) throws SystemException, ConfigEntryNotFoundException;

	/**
	 * Retrieves whether authenticated logon is allowed.
	 */
	public CmsGetAllowAuthenticatedLogon getAllowAuthenticatedLogon(CiString library) throws SystemException, LibraryException;
}
