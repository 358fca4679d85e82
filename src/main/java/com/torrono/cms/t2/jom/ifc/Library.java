/*
 * Declares the operations of one library connection: trustee logon and password checks,
 * transaction begin, commit and abort, and, for each kind of stored object, type lookup plus
 * create, get and search. Most kinds offer a list of all types and a type description looked up
 * either by fully qualified String name or by Long type SID. Searches take a SearchArgument and
 * return a typed Results object, such as DocumentResults, which is read by index. Replication
 * methods mirror trustees, group membership, metadata and relationship records keyed by
 * replication IDs. JOM records can also be handled in bulk through a where clause, with
 * FunctionConstants choosing the aggregate for aggregateRecords.
 */
package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *
 * Type: Interface
 *
 */

public interface Library
{
    ////////////////////////////////////////////////////////////////////////////
    // Constants for use with aggregateRecords
    ////////////////////////////////////////////////////////////////////////////
    static public class FunctionConstants {
        /**
         * Pass as the functionType of aggregateRecords, for example MAX (1) with aggrPropSID
         * naming the property whose largest value is wanted across the records selected by
         * whereClause.
         */
        public static final int MAX   = 1;
        public static final int MIN   = 2;
        /**
         * These are int constants while aggregateRecords takes an Integer, so a call such as
         * passing COUNT autoboxes to Integer 3.
         */
        public static final int COUNT = 3;
        public static final int SUM   = 4;
        /**
         * AVG is the highest value, so any functionType outside 1 to 5 matches none of these
         * constants.
         */
        public static final int AVG   = 5;
    }

    ////////////////////////////////////////////////////////////////////////////
    Trustee logon(String trusteeName, String password, boolean useDbThread)
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////////
    void close()
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////////
    void closeAndRemoveTrusteeFromConnectionPool()
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Set the trustee's password
     */
    ///////////////////////////////////////////////////////////////////////////
    void setPassword(String newPassword)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Check password for logged on trustee
     */
    ///////////////////////////////////////////////////////////////////////////
    boolean checkPassword(String password, boolean extendSession)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    Trustee getLoggedOnTrustee()
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    boolean isOnline()
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    void beginTransaction(String transactionName, int isolationLevel, int timeout)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

     ///////////////////////////////////////////////////////////////////////////
    void commitTransaction()
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////


     ///////////////////////////////////////////////////////////////////////////
    void abortTransaction()
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    TransactionStatus getTransactionStatus()
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    TypeDescriptionResults getAllTrusteeTypes();
    ///////////////////////////////////////////////////////////////////////////

    TypeDescription getTrusteeTypeDescription(String fqTypeName)
        throws GeneralException;

    /**
     * Keyed by the Long type SID instead of the fully qualified name taken by the String form
     * above.
     */
    TypeDescription getTrusteeTypeDescription(Long trusteeTypeSID)
        throws GeneralException;

    /**
     * Unlike most create methods here, this declares no GeneralException, so callers need not
     * catch or declare it.
     */
    Trustee createTrustee();

    /**
     * Trustee instance SIDs are Integer while trustee type SIDs are Long, so the compiler keeps
     * the two from being swapped.
     */
    Trustee getTrustee(Integer trusteeSID)
        throws GeneralException;

    /**
     * Retrieve a trustee from the JOM trustee cache. If the trustee is not in the
     * cache, the ITK will fetch the trustee.
     */
    Trustee getTrusteeFromJOMCache(Integer trusteeSID)
        throws GeneralException;

    /**
     * Called internally when replicating a login assertion into the local database.
     * It is assumed that the replication ID is unique and can be used as a
     * mechanism of looking up certain replication-specific information.
     */
    Trustee  getTrusteeByReplicationId(String replicationId)
        throws GeneralException;

    TrusteeResults searchTrustees(SearchArgument searchArgument)
        throws GeneralException;

    // Like searchTrustees, this method must be used with care
    TrusteeResults searchTrusteesByFullText(SearchArgument searchArgument)
        throws GeneralException;

    /**
     * Gives the top of the trustee tree, whose branches deleteSubtree removes by root SID.
     */
    Trustee getDirectoryRoot()
        throws GeneralException;

    /**
     * Deletes the specified tree of trustees
     * @param rootSID the sid of the root of the branch to be deleted.
     * @param maxLevels is used as a safety switch. It prevents the session from
     * accidentally erasing the entire tree. If the tree at depth specified in
     * maxLevels has been deleted, and the rootSID argument had not been reached,
     * this method throws an Exception indicating that either the tree needs to
     * be deleted in a different way, or maxLevels is too low.
     */
    void deleteSubtree(Integer rootSID, Integer maxLevels)
        throws GeneralException;


    /**
     * Configuration entries follow the same pattern as trustees: list all types, describe one by
     * name or SID, then create, get and search instances.
     */
    TypeDescriptionResults getAllConfigurationEntryTypes();

    TypeDescription getConfigurationEntryTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getConfigurationEntryTypeDescription(Long sid)
        throws GeneralException;

    /**
     * Create a configuration entry of the default type. Default type is
     * determined by the manager that created the configuration entry
     */
    ConfigurationEntry createConfigurationEntry()
        throws GeneralException;

    /**
     * Configuration entry instances are fetched by a Long SID, while trustees, property maps and
     * links use an Integer SID.
     */
    ConfigurationEntry getConfigurationEntry(Long sid)
        throws GeneralException;

    ConfigurationEntryResults searchConfigurationEntry(SearchArgument searchArgument)
        throws GeneralException;

    /**
     * Trustee property maps repeat the configuration-entry pattern but use Integer instance SIDs.
     */
    TypeDescriptionResults getAllTrusteePropertyMapTypes();

    TypeDescription getTrusteePropertyMapTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getTrusteePropertyMapTypeDescription(Long sid)
        throws GeneralException;

    /**
     * Takes no type SID, unlike createMetadata or createJomRecord, so the caller does not pick the
     * type of the new map.
     */
    TrusteePropertyMap createTrusteePropertyMap()
        throws GeneralException;

    TrusteePropertyMap getTrusteePropertyMap(Integer sid)
        throws GeneralException;

    TrusteePropertyMapResults searchTrusteePropertyMap(SearchArgument searchArgument)
        throws GeneralException;

    /**
     * Trustee links use the same list, describe, create, get and search set as property maps.
     */
    TypeDescriptionResults getAllTrusteeLinkTypes();

    TypeDescription getTrusteeLinkTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getTrusteeLinkTypeDescription(Long sid)
        throws GeneralException;

    TrusteeLink createTrusteeLink()
        throws GeneralException;

    TrusteeLink getTrusteeLink(Integer sid)
        throws GeneralException;

    TrusteeLinkResults searchTrusteeLink(SearchArgument searchArgument)
        throws GeneralException;

    /**
     * Array counterpart of getAllPrivileges, which returns an untyped Collection instead.
     */
    Privilege[] getAllPrivilegesArray()
        throws GeneralException;

    Collection getAllPrivileges()
        throws GeneralException;

    /**
     * Privileges can be looked up by Long SID here or by name through the String overload below.
     */
    Privilege getPrivilege(Long sid)
        throws GeneralException;

    Privilege getPrivilege(String privilegeName)
        throws GeneralException;

    /**
     * Lists privilege assignments for one trustee and one object, both given by Long SID.
     */
    PrivilegeAssignment[] getAllPrivilegeAssignments(Long trusteeSID, Long objectSID)
        throws GeneralException;

    /**
     * File servers have a single type description, so neither a name nor a SID is passed.
     */
    TypeDescription getFileServerTypeDescription()
        throws GeneralException;

    FileServer createFileServer()
        throws GeneralException;

    FileServer getFileServer(Integer sid)
        throws GeneralException;

    // By default, the query is executed against implementation data
    // model object types
    FileServerResults searchFileServers(SearchArgument searchArgument)
        throws GeneralException;

    /**
     * Category types follow the usual type lookup pattern, and isCategoryTypeSID tells whether a
     * Long SID names one of them.
     */
    TypeDescriptionResults getAllCategoryTypes();

    TypeDescription getCategoryTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getCategoryTypeDescription(Long sid)
        throws GeneralException;

    /**
     * Lets a caller test a Long SID before passing it as categoryTypeSID to getCategory or
     * searchCategory.
     */
    boolean isCategoryTypeSID(Long sid);

    /**
     * A category is addressed by three keys: its Long type SID, an Integer category instance SID
     * and an Integer sid.
     */
    Category getCategory(Long categoryTypeSID, Integer categoryInstanceSID, Integer sid)
        throws GeneralException;

    // By default, the query is executed against implementation data
    // model object types
    CategoryResults searchCategory(Long categoryTypeSID, Integer categoryInstanceSID,
                                   SearchArgument searchArgument)
        throws GeneralException;

    /**
     * Metadata types use the same lookup set as categories, including the isMetadataTypeSID check.
     */
    TypeDescriptionResults getAllMetadataTypes();

    TypeDescription getMetadataTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getMetadataTypeDescription(Long sid)
        throws GeneralException;

    boolean isMetadataTypeSID(Long sid);

    // metadata instances of the default metadata type will be created if the
    // metadataTypeSID is specified as null
    Metadata createMetadata(Long metadataTypeSID)
        throws GeneralException;

    /**
     * Metadata is fetched by its Long type SID together with its Integer instance SID.
     */
    Metadata getMetadata(Long metadataTypeSID, Integer sid)
        throws GeneralException;

    // By default, the query is executed against implementation data
    // model object types
    MetadataResults searchMetadata(Long metadataTypeSID, SearchArgument searchArgument)
        throws GeneralException;

    /**
     * Listing returns plain TypeDescriptionResults, while the by-name and by-SID lookups below
     * return the narrower MetadataRelationshipTypeDescription.
     */
    TypeDescriptionResults getAllMetadataRelationshipTypes();

    MetadataRelationshipTypeDescription getMetadataRelationshipTypeDescription(String fqTypeName)
        throws GeneralException;

    MetadataRelationshipTypeDescription getMetadataRelationshipTypeDescription(Long sid)
        throws GeneralException;

    boolean isMetadataRelationshipTypeSID(Long sid);

    /**
     * Needs the relationship type SID, which isMetadataRelationshipTypeSID can check first.
     */
    MetadataRelationship createMetadataRelationship(Long relationshipTypeSID)
        throws GeneralException;

    MetadataRelationship getMetadataRelationship(Long relationshipTypeSID, Integer sid)
        throws GeneralException;

    // By default, the query is executed against implementation data
    // model object types
    MetadataRelationshipResults searchMetadataRelationship(Long relationshipTypeSID,
                                                           SearchArgument searchArgument)
        throws GeneralException;

    CategoryRelationshipTypeDescription getCategoryRelationshipTypeDescription(String fqTypeName)
        throws GeneralException;

    CategoryRelationshipTypeDescription getCategoryRelationshipTypeDescription(Long sid)
        throws GeneralException;

    boolean isCategoryRelationshipTypeSID(Long relationshipTypeSID);

    TypeDescriptionResults getAllCategoryRelationshipTypes();

    ///////////////////////////////////////////////////////////////////////////
    TypeDescriptionResults getAllJomRecordTypes()
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////////

    TypeDescription getJomRecordType(String fqTypeName)
        throws GeneralException;

    /**
     * JOM record types are looked up by Long SID here or by fully qualified name above.
     */
    TypeDescription getJomRecordType(Long sid)
        throws GeneralException;

    // Adding JomRecords of default type will be added when passed null as param
    JomRecord createJomRecord(Long jomTypeSID)
        throws GeneralException;

    /**
     * Inserts a batch for one JOM type; awaitingRecords is a raw Collection, so the compiler does
     * not check what it holds.
     */
    void insertJomRecords(Long jomTypeSID, Collection awaitingRecords)
        throws GeneralException;

    /**
     * A single-record lookup pairs the Long type SID with the Integer object SID.
     */
    JomRecord getJomRecord(Long jomTypeSID, Integer objSID)
        throws GeneralException;

    JomRecordResults searchJomRecord(Long jomTypeSID, SearchArgument searchArgument)
        throws GeneralException;

    /**
     * Selects the records of the type by a where clause string rather than by SID.
     */
    void deleteJomRecords(Long jomTypeSID, String whereClause)
        throws GeneralException;

    Integer touchJomRecords(Long jomTypeSID, String whereClause)
        throws GeneralException;

    /**
     * Applies the FunctionConstants value in functionType to property aggrPropSID over the records
     * of jomTypeSID selected by whereClause; the result comes back as an untyped Object, so
     * callers must cast it to the type they expect.
     */
    Object aggregateRecords(Long jomTypeSID, String whereClause, Integer functionType, Long aggrPropSID)
        throws GeneralException;

    /**
     * Workspaces use the usual type lookup pattern and, like trustees, a create method that
     * declares no checked exception.
     */
    TypeDescriptionResults getAllWorkspaceTypes();

    TypeDescription getWorkspaceTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getWorkspaceTypeDescription(Long sid)
        throws GeneralException;

    Workspace createWorkspace();

    /**
     * Returns one Workspace; the overload below, which also takes a category SID, returns
     * WorkspaceResults instead.
     */
    Workspace getWorkspace(Integer sid)
        throws GeneralException;

    /**
     * Also narrows by an Integer category SID and, unlike the single-SID form, yields a
     * WorkspaceResults set.
     */
    WorkspaceResults getWorkspace(Integer sid, Integer categorySid)
        throws GeneralException;

    /**
     * Returns void, so results can only come back through the pagedInWorkspaces and pageInfo
     * collections that the caller passes in.
     */
    void getWorkspaces(SearchBySidArgument searchArgument, Collection pagedInWorkspaces,
                       Collection pageInfo)
        throws GeneralException;

    // By default, the query is executed against implementation data
    // model object types
    WorkspaceResults searchWorkspaces(SearchArgument searchArgument)
        throws GeneralException;

    // By default, the query is executed against implementation data
    // model object types
    WorkspaceResults searchWorkspacesWithSelfNominationEnabled(SearchArgument searchArgument)
        throws GeneralException;

    /**
     * Workgroup, attachment and security policy types are reached only through this trio of
     * lookups: list all, by name or by Long SID.
     */
    TypeDescriptionResults getAllWorkgroupTypes();

    TypeDescription getWorkgroupTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getWorkgroupTypeDescription(Long sid)
        throws GeneralException;

    TypeDescriptionResults getAllAttachmentTypes();

    TypeDescription getAttachmentTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getAttachmentTypeDescription(Long sid)
        throws GeneralException;

    /**
     * Relationship lookups return the specialised RelationshipTypeDescription types rather than
     * plain TypeDescription.
     */
    RelationshipTypeDescriptionResults getAllRelationshipTypes();

    RelationshipTypeDescription getRelationshipTypeDescription(String fqTypeName)
        throws GeneralException;

    RelationshipTypeDescription getRelationshipTypeDescription(Long sid)
        throws GeneralException;

    TypeDescriptionResults getAllSecurityPolicyTypes();

    TypeDescription getSecurityPolicyTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getSecurityPolicyTypeDescription(Long sid)
        throws GeneralException;

    TypeDescriptionResults getAllContentTypes();

    TypeDescription getContentTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getContentTypeDescription(Long sid)
        throws GeneralException;

    TypeDescriptionResults getAllDocumentTypes();

    TypeDescription getDocumentTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getDocumentTypeDescription(Long sid)
        throws GeneralException;

    TypeDescriptionResults getAllVersionTypes();

    TypeDescription getVersionTypeDescription(String fqTypeName)
        throws GeneralException;

    TypeDescription getVersionTypeDescription(Long sid)
        throws GeneralException;

    /**
     *  The object may be a SecurableObject or a SecurableContainer
     */
    CustomCallResults customCall(Integer dataModelObjectSID, String operation,
                             	 String param, CustomCallParameters cpcParms)
        throws GeneralException;

    /**
     * Builds the CustomCallParameters that customCall takes as cpcParms, and declares no checked
     * exception.
     */
    CustomCallParameters createCustomCallParameters();

    /**
     * Realm has a single type description, so this takes no arguments and, unlike the file server
     * lookup, declares no GeneralException.
     */
    TypeDescription getRealmTypeDescription();

    Realm createRealm()
        throws GeneralException;

    Realm getRealm(Integer sid)
        throws GeneralException;

    RealmResults searchRealm(SearchArgument searchArgument)
        throws GeneralException;

    /**
     * A plain accessor declaring no checked exception, unlike getServerTime below.
     */
    String getLibraryName();

    Integer getDataDictionaryVersion();

    Date getServerTime()
        throws GeneralException;

    /**
     * Sets some attributes implicitly. Perhaps a better name for this method
     * might be something like setSubsessionAttributes. If the library is
     * not under replication, then it does nothing at the server side.
     */
    void setSession(Session session);

    //////////////////////////////////////////////////////////////////////////
    void  replicateTrustee(String replicationId, String strParentReplicationId,
                           String objectClass, Trustee jomTrustee)
        throws GeneralException;
    //////////////////////////////////////////////////////////////////////////

    // Returns the number of replica deleted, mostly likely, will be 0 or 1
    //////////////////////////////////////////////////////////////////////////
    int deleteReplicatedTrustee(String replicaId, String replicaClass)
        throws GeneralException;
    //////////////////////////////////////////////////////////////////////////

    void removeAllReplicatedGroupMembers(String groupId, Object[] memberReplicationIds)
        throws GeneralException;

    /**
     * Takes the replication IDs of the parent and child trustees plus an Object array of member
     * replication IDs, the same array type that removeAllReplicatedGroupMembers takes.
     */
    void replicateGroupMembership(String parentTrusteeId, String childTrusteeId,
                                  Object[] memberReplicationIds)
        throws GeneralException;


    //////////////////////////////////////////////////////////////////////////
    void replicateMetadata(String replicaId, TypeDescription typeDescription,
                           Metadata metadata)
        throws GeneralException;
    //////////////////////////////////////////////////////////////////////////

    int deleteReplicatedMetadata(String replicaId, TypeDescription typeDescription,
                                 Integer sid)
        throws GeneralException;

    //////////////////////////////////////////////////////////////////////////
    void replicateRelationshipRecords(String mdRelationClassName, Map relations)
        throws GeneralException;
    //////////////////////////////////////////////////////////////////////////

    void deleteReplicatedRelationshipRecords(String mdRelationClassName, Map relations)
        throws GeneralException;

    /**
     * Takes an Integer array of user SIDs, a Long type SID and a SearchArgument; searchDocument
     * below uses the same parameter list and returns DocumentResults, read through documentAt.
     */
    ContentResults searchContent(Integer[] userSIDs, Long typeSID,
                                 SearchArgument searchArgument)
        throws GeneralException;

    DocumentResults searchDocument(Integer[] userSIDs, Long typeSID,
                                   SearchArgument searchArgument)
        throws GeneralException;

    /**
     * Builds a Version from a JomRecord for the given Integer document SID, tying the JOM record
     * API to document versions.
     */
    Version makeVersion(JomRecord jomRecord, Integer docSID)
        throws GeneralException;

    VersionResults getVersionsForRendition(Integer objectSid, Integer reason, Integer version)
        throws GeneralException;

    void enableLibrary()
        throws GeneralException;

    ///////////////////////////////////////////////////////////////////////
    TypeDescriptionResults getAllTrashRecordTypes();
    ///////////////////////////////////////////////////////////////////////

    TypeDescription getTrashRecordTypeDescription(String trashRecType)
        throws GeneralException;

    /**
     * Trash record types can be described by Long SID as well as by the String name above.
     */
    TypeDescription getTrashRecordTypeDescription(Long sid)
        throws GeneralException;

    ///////////////////////////////////////////////////////////////////////
    Collection getDictionaryRelations(Long typeSid)
        throws GeneralException;
    ///////////////////////////////////////////////////////////////////////

    Integer updateRecords(String whereClause, JomRecord rec) throws GeneralException;

    Integer deleteRecords(String className, Long sid) throws GeneralException;

    /**
     * Returns one UploadCache; the getUploadCaches overloads below return a results set,
     * optionally filtered by a category name string.
     */
    UploadCache getUploadCache()
        throws GeneralException;

    UploadCacheResults getUploadCaches(SearchArgument argument)
        throws GeneralException;

    UploadCacheResults getUploadCaches(SearchArgument argument, String categoryNameFilter)
        throws GeneralException;

    /**
     * Takes a Workspace object rather than its SID, and returns a boxed Boolean.
     */
    Boolean isWorkspaceRMContainer(Workspace WksObj)
        throws GeneralException;

    /**
     * The only search in this interface that takes SearchArgumentOrderByPropertyName, plus a raw
     * Map of extra parameters.
     */
    SYSAuditLogResults searchSYSAuditLogs(SearchArgumentOrderByPropertyName searchArgument, Map parameters)
        throws GeneralException;

    TypeDescription getSYSAuditLogTypeDescription() throws GeneralException;

    /**
     * Document and version destruction times are recomputed against a new phantom retention policy
     * SID, while the workspace form takes only the workspace SID.
     */
    void recomputeDocumentDestructionTime(Integer docSID, Integer newPhantomRetentionPolicySID)
        throws GeneralException;

    void recomputeVersionDestructionTime(Integer verSID, Integer newPhantomRetentionPolicySID)
        throws GeneralException;

    void recomputeWorkspaceDestructionTime(Integer WksSID)
        throws GeneralException;

    /**
     * Returns an array of Content objects that match the type
     * of the typeSID that represents the library's content type. The Content
     * elements are derived from row data.  
     * 
     * @param typeSid the content type
     * @param arrCStoreInfo the row data
     * @return  array of Content
     */
    Content[] makeContentArray(Long typeSid, List arrCStoreInfo)
        throws GeneralException;

    ////////////////////////////////////////////////////////////////////////////
    boolean isWorkflowEnabled() throws GeneralException;
    ////////////////////////////////////////////////////////////////////////////

}
