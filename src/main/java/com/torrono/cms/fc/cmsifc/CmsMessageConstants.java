/*
 * Assigns an int id to each CMS remote call and groups related calls into blocks of one hundred,
 * so the hundreds part of an id matches the heading above it. For example, 1217 sits in the
 * trustee block that starts at 1200. Fields of an interface are implicitly public, static and
 * final, and these initializers are compile-time constants, so Java copies the values into every
 * class that reads them; a changed value takes effect only after those classes are recompiled. All
 * values here are distinct, and inside each block they run from the block's base without gaps, so
 * a new call should take the next free number of its block.
 */
package com.torrono.cms.fc.cmsifc;

/**
 * Constants for all of the CMS message ids.
 * 
 */
public interface CmsMessageConstants
{
   // System Ping operation
   /**
    * CMS remote procedure call version/server information call
    */
   int cidCmsPing = 0;

   /**
    * CMS remote procedure call for Multi-Server support
    */
   int cidCmsGetSessionTrusteeSids = 1;

   /**
    * CMS remote procedure call for Multi-Server support
    */
   int cidCmsEnableConnectionPool = 2;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Session Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsSessionInitialize = 100;
   /**
    * Session ids run from 100 to 108 in one unbroken sequence, with 101 following the session
    * initialization id at the block base.
    */
   int cidCmsGetLibraryList = 101;
   /**
    * The challenge and session authentication ids here are 102 and 103. The context authentication
    * group at 1900 and the proxy group at 2300 declare their own challenge and authentication ids
    * instead of reusing these.
    */
   int cidCmsGetChallenge = 102;
   int cidCmsSessionAuthentication = 103;
   int cidCmsChangePassword = 104;
   int cidCmsLogoff = 105;
   int cidCmsReplicateLogonFailure = 106;
   int cidCmsReplicateLogonSuccess = 107;
   /**
    * 108 is the last session id, so a new session call would take 109.
    */
   int cidCmsRegisterRemoteRouterServer = 108;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Dictionary Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsGetDictionary = 200;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Record Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsInsertRecord = 300;
   /**
    * Record ids continue without gaps from 300 to 308. The multiple insert at 308 sits at the end,
    * apart from the single insert at 300, so order within a block does not follow the names.
    */
   int cidCmsUpdateRecords = 301;
   int cidCmsDeleteRecords = 302;
   int cidCmsGetRecords = 303;
   int cidCmsGetMVRecords = 304;
   int cidCmsGetNextRecordSID = 305;
   int cidCmsAggregateRecords = 306;
   int cidCmsTouchRecords = 307;
   int cidCmsInsertMultipleRecords = 308;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Workspace Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyWorkspace = 400;
   /**
    * Workspace ids span 400 to 409, ten values.
    */
   int cidCmsInsertWorkspace = 401;
   int cidCmsUpdateWorkspace = 402;
   int cidCmsDeleteWorkspace = 403;
   int cidCmsGetWorkspace = 404;
   int cidCmsGetParentAndChildWorkspace = 405;
   int cidCmsWorkspaceSearch = 406;
   int cidCmsIsTrusteeMemberOfWorkspace = 407;
   int cidCmsGetTrusteeAncestorsGroupsWorkgroups = 408;
   /**
    * 409 closes the workspace block. The heading an id falls under comes from its numeric block,
    * as with the trustee ancestors lookup at 408, which lies in this workspace range.
    */
   int cidCmsSetWorkspaceRMContainer = 409;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Security Policy Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifySecurityPolicy = 500;
   /**
    * Security policy ids cover 500 to 507, in the same verify, insert, update, delete, get, search
    * order that opens several other blocks.
    */
   int cidCmsInsertSecurityPolicy = 501;
   int cidCmsUpdateSecurityPolicy = 502;
   int cidCmsDeleteSecurityPolicy = 503;
   int cidCmsGetSecurityPolicy = 504;
   int cidCmsSecurityPolicySearch = 505;
   int cidCmsGetWorkspaceSecurityPolicies = 506;
   int cidCmsDoesTrusteeHaveAccess = 507;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Document Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsInsertDocumentRecord = 600;
   /**
    * Document ids run from 600 to 608, with search at 607 and cross-workspace search at 608. The
    * string-order document search is 3313, in the miscellaneous block.
    */
   int cidCmsInsertDocumentVersion = 601;
   int cidCmsVerifyDocumentRecord = 602;
   int cidCmsUpdateDocumentRecord = 603;
   int cidCmsDeleteDocumentRecord = 604;
   int cidCmsGetDocumentRecord = 605;
   int cidCmsGetDocumentVersions = 606;
   int cidCmsDocumentRecordSearch = 607;
   int cidCmsCrossWorkspaceDocumentRecordSearch = 608;


// /////////////////////////////////////////////////////////////////////////////////////
//
// Version Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsImportVersion = 700;
   /**
    * Version ids form an unbroken run from 700 to 717, eighteen values, the longest block before
    * the trustee group.
    */
   int cidCmsVerifyVersionRecord = 701;
   int cidCmsUploadVersion = 702;
   int cidCmsUploadVersionBySID = 703;
   /**
    * The BySID calls (703 to 707 and 711 to 714) have ids separate from unsuffixed forms such as
    * upload at 702 and delete at 708, so the two forms never share a number.
    */
   int cidCmsDownloadVersionBySID = 704;
   int cidCmsCheckoutVersionBySID = 705;
   int cidCmsUndoCheckoutVersionBySID = 706;
   int cidCmsCheckinVersionBySID = 707;
   int cidCmsDeleteVersion = 708;
   int cidCmsGetVersionRecord = 709;
   int cidCmsGetLatestVersionRecord = 710;
   int cidCmsGetVersionRecordBySID = 711;
   int cidCmsDeleteVersionBySID = 712;
   int cidCmsGetVersionStreamRecordsBySID = 713;
   int cidCmsUpdateVersionBySID = 714;
   int cidCmsUpdateVersion = 715;
   int cidCmsReplaceCurrentVersion = 716;
   /**
    * 717 closes the version block. Version record search is 3600 and its string-order form is
    * 3806, far from this range.
    */
   int cidCmsImportVersionWithFilteredText = 717;
   // Attachment Group
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsDownloadAttachment = 800;
   /**
    * The banner above 800 is shorter than the others, but attachments still occupy their own
    * hundred-wide block, from 800 to 808.
    */
   int cidCmsImportAttachment = 801;
   int cidCmsReplaceAttachment = 802;
   int cidCmsDeleteAttachment = 803;
   int cidCmsUpdateAttachment = 804;
   int cidCmsGetAttachmentRecord = 805;
   int cidCmsUploadAttachment = 806;
   int cidCmsVerifyAttachmentRecord = 807;
   /**
    * 808 is the last attachment id. The atomic attachment update (3300) and the cached attachment
    * insert (3309) live in the miscellaneous block.
    */
   int cidCmsAttachmentRecordSearch = 808;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Content Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyContentRecord = 900;
   /**
    * Content ids cover 900 to 906. Search is at 905 and cross-workspace search at 906, matching
    * the document pair at 607 and 608.
    */
   int cidCmsInsertContentRecord = 901;
   int cidCmsUpdateContentRecord = 902;
   int cidCmsDeleteContentRecord = 903;
   int cidCmsGetContentRecord = 904;
   int cidCmsContentRecordSearch = 905;
   int cidCmsCrossWorkspaceContentRecordSearch = 906;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Metadata Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyMetadataRecord = 1000;
   /**
    * Metadata ids run from 1000 to 1007, the first four-digit block. From here on the group is
    * given by the leading two digits, so 1003 belongs to group 10.
    */
   int cidCmsInsertMetadataRecord = 1001;
   int cidCmsUpdateMetadataRecord = 1002;
   int cidCmsDeleteMetadataRecord = 1003;
   int cidCmsGetMetadataRecord = 1004;
   int cidCmsMetadataRecordSearch = 1005;
   /**
    * Replicate and delete-replicated form the pair 1006 and 1007. Metadata relationships have the
    * matching pair at 3105 and 3106, in the reverse order.
    */
   int cidCmsReplicateMetadata = 1006;
   int cidCmsDeleteReplicatedMetadata = 1007;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Relationship Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsLinkRelationshipChild = 1100;
   /**
    * Relationship ids span only 1100 to 1103. The variants that also update the child are 3301 and
    * 3302, and the string-order children lookup is 3808.
    */
   int cidCmsUnlinkRelationshipChild = 1101;
   int cidCmsGetRelationshipChildren = 1102;
   int cidCmsGetRelationshipParents = 1103;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Trustee Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsCheckPassword = 1200;
   /**
    * Trustee ids form the largest block, 1200 through 1221, twenty-two values.
    */
   int cidCmsVerifyTrustee = 1201;
   int cidCmsInsertTrustee = 1202;
   int cidCmsUpdateTrustee = 1203;
   int cidCmsDeleteTrustee = 1204;
   int cidCmsLogicalDeleteTrustee = 1205;
   int cidCmsGetTrustee = 1206;
   /**
    * Lookup by replication id is 1207 here. The form for any trustee is 3501, in the trustee
    * search block.
    */
   int cidCmsGetTrusteeByReplicationId = 1207;
   int cidCmsTrusteeSearch = 1208;
   int cidCmsGetTrusteeParent = 1209;
   int cidCmsGetTrusteeGroups = 1210;
   int cidCmsGetGroupMembers = 1211;
   /**
    * Group member add and remove are 1212 and 1213. They sit next to the member listing at 1211,
    * while the membership test is further down at 1217.
    */
   int cidCmsAddGroupMember = 1212;
   int cidCmsRemoveGroupMember = 1213;
   int cidCmsMoveSubtree = 1214;
   int cidCmsDeleteSubtree = 1215;
   int cidCmsSetSubtreeEnableF = 1216;
   int cidCmsIsGroupMember = 1217;
   /**
    * Ids 1218 to 1221 are the replication calls for trustees and group membership, kept together
    * at the end of the block.
    */
   int cidCmsReplicateTrustee = 1218;
   int cidCmsDeleteReplicatedTrustee = 1219;
   int cidCmsRemoveAllReplicatedGroupMembers = 1220;
   /**
    * 1221 is the highest trustee id, so the next trustee call would take 1222.
    */
   int cidCmsReplicateGroupMembership = 1221;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Transaction Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsBeginTransaction = 1300;
   /**
    * Transaction ids run from 1300 to 1303. Begin, commit and abort are consecutive, and the
    * activity check comes last.
    */
   int cidCmsCommitTransaction = 1301;
   int cidCmsAbortTransaction = 1302;
   int cidCmsIsTransactionActive = 1303;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Alias Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyAlias = 1400;
   /**
    * Alias ids 1400 to 1405 follow the verify, insert, update, delete, get, search order. DIT
    * property maps at 1600, config entries at 2000, DIT realms at 2900 and the first six file
    * server ids at 2700 use the same order.
    */
   int cidCmsInsertAlias = 1401;
   int cidCmsUpdateAlias = 1402;
   int cidCmsDeleteAlias = 1403;
   int cidCmsGetAlias = 1404;
   int cidCmsAliasSearch = 1405;


// /////////////////////////////////////////////////////////////////////////////////////
//
// DITTypeMap Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsDitTypeMapSearch = 1500;


// /////////////////////////////////////////////////////////////////////////////////////
//
// DITPropertyMap Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyDitPropertyMap = 1600;
   /**
    * DIT property map ids run from 1600 to 1605. The DIT type map group at 1500 holds only its
    * search id.
    */
   int cidCmsInsertDitPropertyMap = 1601;
   int cidCmsUpdateDitPropertyMap = 1602;
   int cidCmsDeleteDitPropertyMap = 1603;
   int cidCmsGetDitPropertyMap = 1604;
   int cidCmsDitPropertyMapSearch = 1605;


// /////////////////////////////////////////////////////////////////////////////////////
//
// Privilege Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsUpdatePrivilege = 1700;
   /**
    * Privilege ids run from 1700 to 1711. The last four, 1708 to 1711, are grant and revoke, each
    * followed by its un- form.
    */
   int cidCmsGetPrivileges = 1701;
   int cidCmsGetPrivilege = 1702;
   int cidCmsGetTrusteeEffectivePrivilege = 1703;
   int cidCmsGetTrusteeEffectiveWorkspacePrivileges = 1704;
   int cidCmsGetTrusteePrivileges = 1705;
   int cidCmsHasPrivilege = 1706;
   int cidCmsGetPrivilegeAssignmentState = 1707;
   int cidCmsGrantPrivilege = 1708;
   int cidCmsUngrantPrivilege = 1709;
   int cidCmsRevokePrivilege = 1710;
   int cidCmsUnrevokePrivilege = 1711;

// /////////////////////////////////////////////////////////////////////////////////////
//
// Workgroup Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyWorkgroup = 1800;
   /**
    * Workgroup ids cover 1800 to 1807, with the bulk add at 1807 kept apart from the single add at
    * 1804.
    */
   int cidCmsInsertWorkgroup = 1801;
   int cidCmsGetWorkspaceWorkgroups = 1802;
   int cidCmsDeleteWorkgroup = 1803;
   int cidCmsAddToWorkgroup = 1804;
   int cidCmsRemoveFromWorkgroup = 1805;
   int cidCmsGetWorkgroupWorkspace = 1806;
   int cidCmsBulkAddToWorkgroup = 1807;


// /////////////////////////////////////////////////////////////////////////////////////
//
// Context Authentication Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsCtxGetChallenge = 1900;
   /**
    * These context ids mirror the session challenge and authentication pair 102 and 103 under
    * their own numbers. The block adds 1902 and ends there.
    */
   int cidCmsCtxSessionAuthentication = 1901;
   int cidCmsCtxSetUser = 1902;


// /////////////////////////////////////////////////////////////////////////////////////
//
// Config Group
//
// /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyConfigEntry = 2000;
   /**
    * Config ids run from 2000 to 2005. The NoAuthentication form of the get call is 3907, in the
    * last block.
    */
   int cidCmsInsertConfigEntry = 2001;
   int cidCmsUpdateConfigEntry = 2002;
   int cidCmsDeleteConfigEntry = 2003;
   int cidCmsGetConfigEntry = 2004;
   int cidCmsConfigEntrySearch = 2005;


   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Composite Call Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsExecuteCompositeMethod = 2200;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Proxy Auth Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsPxyGetChallenge = 2300;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Proxy Auth Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsPxySessionAuthentication = 2301;
   
   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Idx Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsIdxGetVersionRecords = 2400;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // IDX DRE Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyIDXDreRecord = 2401;
   /**
    * The IDX DRE group shares the 2400 block with the Idx group and starts at 2401, because 2400
    * is already taken by the version records call above. The 2100 and 2800 blocks hold no ids at
    * all.
    */
   int cidCmsInsertIDXDreRecord = 2402;
   int cidCmsUpdateIDXDreRecord = 2403;
   int cidCmsDeleteIDXDreRecord = 2404;
   int cidCmsGetIDXDreRecord = 2405;
   int cidCmsIDXDreRecordSearch = 2406;
   int cidCmsAddWorkspaceToDre = 2407;
   int cidCmsRemoveWorkspaceFromDre = 2408;
   int cidCmsGetWorkspaceDre = 2409;
   /**
    * 2410 ends the shared 2400 block.
    */
   int cidCmsGetDreWorkspaces = 2410;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Rop Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsRopInsertChildDocument = 2500;
   /**
    * Rop ids run from 2500 to 2506. The supervised child inserts at 3802 and 3803 are separate ids
    * in the 3800 block.
    */
   int cidCmsRopInsertChildContent = 2501;
   int cidCmsRopInsertChildAttachment = 2502;
   int cidCmsRopInsertChildDocumentVersion = 2503;
   int cidCmsRopDeleteChild = 2504;
   int cidCmsRopMoveChild = 2505;
   int cidCmsRopSetChildInheritSecurity = 2506;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Server Time Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsGetServerTime = 2600;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // File Server Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyFileServer = 2700;
   /**
    * File server ids run from 2700 to 2710. The first six follow the verify-to-search order, and
    * 2706 onward are cache calls.
    */
   int cidCmsInsertFileServer = 2701;
   int cidCmsUpdateFileServer = 2702;
   int cidCmsDeleteFileServer = 2703;
   int cidCmsGetFileServer = 2704;
   int cidCmsFileServerSearch = 2705;
   int cidCmsGetCacheSize = 2706;
   int cidCmsDeleteCacheRecord = 2707;
   int cidCmsGetCacheRecords = 2708;
   int cidCmsInsertOrUpdateCacheRecord = 2709;
   int cidCmsGetCacheClusterSid = 2710;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // DIT Realm Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyDITRealm = 2900;
   /**
    * DIT realm ids run from 2900 to 2905. The atomic DIT realm insert is 3406, in the trash block.
    */
   int cidCmsInsertDITRealm = 2901;
   int cidCmsUpdateDITRealm = 2902;
   int cidCmsDeleteDITRealm = 2903;
   int cidCmsGetDITRealm = 2904;
   int cidCmsDITRealmSearch = 2905;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Cache Object Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsGetModifiedCacheObjectSIDsSince = 3000;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Metadata Relationship Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVerifyMetadataRelationshipRecord = 3100;
   /**
    * Metadata relationship ids cover 3100 to 3107. The update at 3107 comes after the replication
    * pair rather than beside the insert at 3101.
    */
   int cidCmsInsertMetadataRelationshipRecord = 3101;
   int cidCmsDeleteMetadataRelationshipRecord = 3102;
   int cidCmsGetMetadataRelationshipRecord = 3103;
   int cidCmsMetadataRelationshipRecordSearch = 3104;
   int cidCmsDeleteReplicatedMetadataRelationship = 3105;
   int cidCmsReplicateMetadataRelationship = 3106;
   int cidCmsUpdateMetadataRelationshipRecord = 3107;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Trustee Manager Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsAddTrusteeManager = 3200;
   /**
    * Trustee manager ids run from 3200 to 3204, with add and remove first and the queries after.
    */
   int cidCmsRemoveTrusteeManager = 3201;
   int cidCmsGetTrusteesManagedBy = 3202;
   int cidCmsGetTrusteeManagersOf = 3203;
   int cidCmsIsTrusteeManagerOf = 3204;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Miscellaneous Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsAtomicAttachmentUpdate = 3300;
   /**
    * Miscellaneous ids run from 3300 to 3317 without gaps and mix workspace, upload cache,
    * attachment and search calls.
    */
   int cidCmsLinkAndUpdateRelationshipChild = 3301;
   int cidCmsUnlinkAndUpdateRelationshipChild = 3302;
   int cidCmsSetWorkspaceArchiveStatus = 3303;
   int cidCmsComputeEffectiveTrusteeAccess = 3304;
   int cidCmsSelfNominationEnabledWorkspaceSearch = 3305;
   int cidCmsAddSelfToWorkspace = 3306;
   int cidCmsRemoveSelfFromWorkspace = 3307;
   /**
    * Upload cache calls are spread across 3308, 3311, 3315, 3316 and 3317. The cached attachment
    * and version inserts sit between them at 3309 and 3310.
    */
   int cidCmsSendUploadCacheFile = 3308;
   int cidCmsInsertCachedAttachment = 3309;
   int cidCmsInsertCachedVersion = 3310;
   int cidCmsDeleteUploadCacheFile = 3311;
   int cidCmsGetMultipleWorkspaces = 3312;
   /**
    * The string-order search forms for documents and content are 3313 and 3314. Versions and
    * relationship children have theirs at 3806 and 3808.
    */
   int cidCmsDocumentRecordSearchStringOrder = 3313;
   int cidCmsContentRecordSearchStringOrder = 3314;
   int cidCmsStartUploadCacheTransfer = 3315;
   int cidCmsUploadCacheRecordSearch = 3316;
   int cidCmsGetExistingCachePaths = 3317;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Trash Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsTrashObject = 3400;
   /**
    * Trash ids run from 3400 to 3406. By number, the DIT realm atomic insert at 3406 falls in this
    * block.
    */
   int cidCmsTrashRecordSearch = 3401;
   int cidCmsGetTrashRecord = 3402;
   int cidCmsUpdateTrashRecord = 3403;
   int cidCmsPurgeTrashRecord = 3404;
   int cidCmsRecoverTrashRecord = 3405;
   int cidCmsInsertAtomicDITRealm = 3406;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Trustee Search Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsBoundedFullTextTrusteeSearch = 3500;
   /**
    * Trustee search ids cover 3500 to 3503.
    */
   int cidCmsGetAnyTrusteeByReplicationId = 3501;
   int cidCmsGetTopLevelWorkspaceMembers = 3502;
   int cidCmsGetTopLevelWorkspaceMemberGroups = 3503;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Version Search Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsVersionRecordSearch = 3600;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Records Management Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsDeclareVersionRecord = 3700;
   /**
    * Records management ids 3700 to 3715 come in version, document, workspace triples: declare
    * 3700 to 3702, legal hold 3703 to 3705, destroy 3706 to 3708, recompute 3709 to 3711, and set
    * destruction time 3713 to 3715. The content lock at 3712 sits between the last two triples.
    */
   int cidCmsDeclareDocumentRecord = 3701;
   int cidCmsDeclareWorkspaceRecord = 3702;
   int cidCmsSetLegalHoldOnVersionRecord = 3703;
   int cidCmsSetLegalHoldOnDocumentRecord = 3704;
   int cidCmsSetLegalHoldOnWorkspaceRecord = 3705;
   int cidCmsDestroyVersionRecord = 3706;
   int cidCmsDestroyDocumentRecord = 3707;
   int cidCmsDestroyWorkspaceRecord = 3708;
   int cidCmsRecomputeVersionDestructionTime = 3709;
   int cidCmsRecomputeDocumentDestructionTime = 3710;
   int cidCmsRecomputeWorkspaceDestructionTime = 3711;
   int cidCmsLockContentRecord = 3712;
   int cidCmsSetVersionDestructionTime = 3713;
   int cidCmsSetDocumentDestructionTime = 3714;
   int cidCmsSetWorkspaceDestructionTime = 3715;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // Supervised Insert Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsFilterOutInaccessibleWorkspaceSIDs = 3800;
   /**
    * Supervised insert ids run from 3800 to 3809. The block also holds workspace filtering, audit
    * log search, replace, string-order and rendition calls.
    */
   int cidCmsSYSAuditLogSearch = 3801;
   int cidCmsSupervisedInsertChildDocumentVersion = 3802;
   int cidCmsSupervisedInsertChildDocument = 3803;
   int cidCmsSupervisedInsertDocumentRecord = 3804;
   int cidCmsReplaceVersion = 3805;
   int cidCmsVersionRecordSearchStringOrder = 3806;
   /**
    * The supervised version insert at 3807 sits apart from the other supervised inserts at 3802 to
    * 3804.
    */
   int cidCmsSupervisedInsertDocumentVersion = 3807;
   int cidCmsGetRelationshipChildrenStringOrder = 3808;
   int cidCmsGetVersionsForRendition = 3809;

   // /////////////////////////////////////////////////////////////////////////////////////
   //
   // File Server Key, Workflow and Member Search Group
   //
   // /////////////////////////////////////////////////////////////////////////////////////
   int cidCmsGetFSKey = 3900;
   /**
    * Ids 3900 to 3908 make up the last block, so the next unused block starts at 4000.
    */
   int cidCmsMoveStreamsToFileServer = 3901;
   int cidCmsGetWorkflowDetails = 3902;
   int cidCmsSetRenditionType = 3903;
   int cidCmsTopLevelWorkspaceMemberSearch = 3904;
   int cidCmsSingleLevelWorkspaceMemberSearch = 3905;
   int cidCmsInsertChildEmailWithVersion = 3906;
   int cidCmsGetConfigEntryNoAuthentication = 3907;
   /**
    * 3908 is the highest id declared, and the interface's closing brace shares this line.
    */
   int cidCmsGetAllowAuthenticatedLogon = 3908;} // End of interface CmsMessageConstants
