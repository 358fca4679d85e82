package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.io.InputStream;
import java.util.Collection;
import java.util.Date;

/**
 * Workspace-scoped entry point for the library. The create* methods return objects that are not
 * yet recorded and that callers must insert. The get* methods fetch by SID, and the search*
 * methods return result sets.
 */
public interface Workspace extends PersistableItem, RMRecord {

	/**
	 * Fetches another workspace by SID; it is not limited to this one.
	 */
	public Workspace getWorkspace(Integer workspaceSID)
			throws GeneralException;

	public WorkspaceResults searchWorkspaces(SearchArgument arg)
			throws GeneralException;

	public WorkspaceResults searchWorkspacesWithSelfNominationEnabled(SearchArgument arg)
			throws GeneralException;

	/**
	 * Declares no GeneralException, in the same way as createWorkgroup and createSecurityPolicy.
	 */
	public Workspace createWorkspace();

	/**
	 Add the trustee with the argument sid to this workspace.

	 @param trusteeSID The sid of the trustee to add to this workspace.

	 @throws GeneralException on error.

	 **/
	public void addTrusteeMembership(Integer trusteeSID)
			throws GeneralException;

	/**
	 * Takes a trustee SID, in the same way as addTrusteeMembership.
	 */
	public void removeTrusteeMembership(Integer trusteeSID)
			throws GeneralException;

	/**
	 * Revoked memberships are reported apart from granted ones by getGrantedAndRevokedMemberships.
	 */
	public void revokeTrusteeMembership(Integer trusteeSID)
			throws GeneralException;

	public void unrevokeTrusteeMembership(Integer trusteeSID)
			throws GeneralException;

	/**
	 * Returns void, so results come back only through the two collections the caller passes in.
	 * Both must be supplied and must accept additions.
	 */
	public void getGrantedAndRevokedMemberships(Collection granted, Collection revoked)
			throws GeneralException;

	/**
	 * Acts on the calling trustee instead of taking a SID.
	 */
	public void addSelfToWorkspace() throws GeneralException;

	public void removeSelfFromWorkspace() throws GeneralException;

	/**
	 Initializes the workspace object as a facility object.

	 @return the default groups of the facility.

	 @throws GeneralException on error.

	 **/
	public Workgroup[] initializeAsFacility() throws GeneralException;

	/**
	 Initializes the workspace object as a facility object
	 with parameters that specify the desired default groups.

	 @param groupTitles the titles of the groups to be set up.

	 @return the array of new groups.

	 @throws GeneralException on error.

	 **/
	public Workgroup[] initializeAsFacility(FacilitySetupStringHandler groupTitles)
			throws GeneralException;

	/**
	 Create a workgroup object. Note that you are responsible to call insert
	 on the returned object in order
	 to get it recorded.

	 @return A workgroup object.

	 **/
	public Workgroup createWorkgroup();


	/**
	 Returns the workgroup with the supplied SID.

	 @param sid the SID of the workgroup.

	 @return the {@link Workgroup} object requested.

	 @throws GeneralException if there was a problem.

	 **/
	public Workgroup getWorkgroup(Integer sid)
			throws GeneralException;

	/**
	 * Declares GeneralException, unlike createWorkgroup.
	 */
	public WorkgroupResults searchWorkgroups(SearchArgument arg)
			throws GeneralException;

	/**
	 Retrieve all the members of a workgroup or set of workgroups.
	 Including:
	 1. Sub-Workgroups, recursively - all the members of the sub-workgroups
	 2. Users
	 3. Regular Groups.

	 @throws GeneralException If there was an exception when retrieving
	 the members.

	 **/
	public Collection getAllLeafsFromWorkgroups(Collection wgs)
			throws GeneralException;

	/*
	 * This method creates a new Security Policy
	 */
	public SecurityPolicy createSecurityPolicy();

	/*
	 * This method returns a Security Policy object based on the SID provided.
	 */

	public SecurityPolicy getSecurityPolicy(Integer sid) throws GeneralException;

	/*
	 *  This method returns a list of security policies
	 * based on the search argument specified.
	 */
	public SecurityPolicyResults searchSecurityPolicies (SearchArgument arg) throws
			GeneralException;



	/**
	 Create a new unlinked Attachment object for subsequent insertion.

	 @return attachment object to be linked to some object

	 @throws GeneralException if there is a problem creating the new attachment.
	 **/
	public Attachment createAttachment() throws GeneralException;

	/**
	 Returns the attachment with the supplied <var>sid</var>.

	 @return The requested {@link Attachment} object.

	 @throws GeneralException if there was a problem.

	 **/
	public Attachment getAttachment(Integer sid)
			throws GeneralException;

	/**
	 Search for attachments.

	 @param arg properties to search on.

	 @return a result set.

	 @throws GeneralException if there was a problem.

	 **/
	public AttachmentResults searchAttachment(SearchArgument arg)
			throws GeneralException;



	/**
	 Create a new unlinked Content object for subsequent insertion.

	 @param securableObjectSID sid of the object to which this is linked.

	 @return Content object to be linked to some object

	 @throws GeneralException if there is a problem creating the new Content.
	 **/
	public Content createContent(Long securableObjectSID)
			throws GeneralException;


	/**
	 Returns the Content with the supplied <var>sid</var>.

	 @param securableObjectSID sid of the object reqd
	 @param sid sid of the content obj which is reqd

	 @return The requested Content object.

	 @throws GeneralException if there was a problem.

	 **/
	public Content getContent(Long securableObjectSID, Integer sid)
			throws GeneralException;


	/**
	 * Takes a Long owner SID. The overload below accepts a SearchArgumentOrderByPropertyName
	 * instead.
	 */
	public ContentResults searchContent(Long securableObjectSID,
										SearchArgument arg)
			throws GeneralException;

	/**
	 Returns the Contents for a given securable object
	 based on a search argument.

	 @param securableObjectSID sid of the object whose contents are searched.
	 @param searchArgument     search argument for the properties to return.

	 @return the matching contents.
	 @throws GeneralException on error.
	 **/
	public ContentResults searchContent(Long securableObjectSID,
										SearchArgumentOrderByPropertyName searchArgument) throws GeneralException;

	/**
	 Create a new unlinked Document object for subsequent insertion.

	 @param containerR subfolder in which to link this document.

	 @return Document object that is not yet linked to a folder or workspace.

	 @throws GeneralException if there is a problem creating the new
	 Document.
	 **/
	public Document createDocument(Long containerR) throws GeneralException;


	/**
	 Retrieve a document with given sid.
	 @param sidR - the sid of item to be retrieved
	 @param versionSid - the sid of the version
	 @param docLatestVersion - true to prefetch the document version otherwise
	 false.
	 @return document with the given sid.
	 @throws GeneralException on error.

	 **/
	public Document getDocument(Long sidR, Integer versionSid,
								Boolean docLatestVersion)
			throws GeneralException;



	/**
	 Insert a document together with a version.

	 @param document The document to be inserted and linked.
	 @param version The version to be associated with the document.
	 @param fxHandle Upload file handle for inserting version.
	 @param parentAuditRecords audit records
	 @param parentNotifications notification records

	 @throws GeneralException on error.
	 **/
	public void insertDocumentVersion(Document document, Version version, FxHandle fxHandle,
									  Content[] parentAuditRecords,
									  Content[] parentNotifications)
			throws GeneralException;

	/**
	 * Takes the same document, version, handle and record arguments as insertDocumentVersion, plus
	 * two dates and supid.
	 */
	public void supervisedInsertDocumentVersion(Date nonSupervisedStart, Date nonSupervisedStop,
												int supid, Document d, Version v, FxHandle fx,
												Content[] auditRecords, Content[] notifications)
			throws GeneralException;

	/**
	 * Searches under one securable object. searchDocuments takes an array of SIDs instead.
	 */
	public DocumentResults searchDocument(Long securableObjectSID,
										  SearchArgument searchArgument)
			throws GeneralException;


	/** Method to search documents in a list of passed in SIds
	 @param securableIds list of sids
	 @param searchArgument search argument for properties to pull back

	 **/
	public DocumentResults searchDocuments(Long[] securableIds,
										   SearchArgument searchArgument)
			throws GeneralException;



	/** Method to search documents in a list of passed in SIds
	 @param securableIds list of sids
	 @param searchArgument search argument for properties to pull back
	 @throws GeneralException on error.
	 **/
	public DocumentResults searchDocuments(Long[] securableIds,
										   SearchArgumentOrderByPropertyName searchArgument) throws GeneralException;



	/**
	 Link a ROP type item to ROP type item (non-document).

	 @param sourceSIDR - sid of the source item.
	 @param relTypeSid - rel type sid
	 @param targetSIDR - sid of the target object
	 @param auditRecords - audit records.
	 @param notificationRecords - the notification records.

	 @throws GeneralException if there is a problem.

	 **/
	public void linkItems(Long sourceSIDR, Integer relTypeSid,
						  Integer targetSIDR, Content[] auditRecords, Content[] notificationRecords)
			throws GeneralException;

	/**
	 Unlink a ROP type item to ROP type item (non-document).

	 @param sourceSIDR - sid of the source item.
	 @param relTypeSid - rel type sid
	 @param targetSIDR - sid of the target object
	 @param auditRecords - audit records.
	 @param notificationRecords - the notification records.

	 @throws GeneralException if there is a problem.

	 **/
	public void unlinkItems(Long sourceSIDR, Integer relTypeSid,
							Integer targetSIDR, Content[] auditRecords, Content[] notificationRecords)
			throws GeneralException;


	/**
	 Link a ROP type item to ROP type item (non-document).

	 @param sourceSIDR - sid of the source item.
	 @param relTypeSid - rel type sid
	 @param targetSidR - target object.
	 @param auditRecords - audit records.
	 @param notificationRecords - the notification records.

	 @throws GeneralException if there is a problem.
	 **/
	public void linkItems(Long sourceSIDR, Integer relTypeSid,
						  SecurableObject targetSidR,
						  Content[] auditRecords,
						  Content[] notificationRecords)
			throws GeneralException;

	/**
	 Unlink a ROP type item to ROP type item (non-document).

	 @param sourceSIDR - sid of the source item.
	 @param relTypeSid - rel type sid
	 @param targetSidR - target object.
	 @param auditRecords - audit records.
	 @param notificationRecords - the notification records.

	 @throws GeneralException if there is a problem.
	 **/
	public void unlinkItems(Long sourceSIDR, Integer relTypeSid,
							SecurableObject targetSidR,
							Content[] auditRecords,
							Content[] notificationRecords)
			throws GeneralException;

	/**
	 This method is called to search through children items of a parent item.

	 @param objSID         the sid of the parent item.
	 @param filterSID      the sub type of the children.
	 @param relTypeSID     the type of relationship or grouping of linked items.
	 @param searchArgument search arguments for whatever columns you want returned.
	 @throws GeneralException on error.
	 **/
	public RelationshipResults searchChildItems(Long objSID,
												Integer filterSID, Long relTypeSID,
												SearchArgument searchArgument)
			throws GeneralException;

	/**
	 The parents of an item are searched using the relationship as well as the
	 search control.

	 @return the parent items matching the argument criteria.

	 @throws GeneralException on error.

	 @param objSID         the sid of the source item.
	 @param filterSID      the sub type of the relationship.
	 @param searchControl  the search control.
	 **/
	public RelationshipResults searchParentItems(Long objSID,
												 Integer filterSID, SearchControl searchControl)
			throws GeneralException;


	/**
	 Create a Category Object.

	 @return created Category object.


	 @param categorySid category descriptor sid.

	 @throws GeneralException if there is a problem creating this category.
	 **/
	public Category createCategory(Long categorySid) throws GeneralException;


	/**
	 Upload a specified input stream.

	 @return fxHandle Handle object to be passed to other methods.

	 @throws GeneralException on error.

	 @param fileStream A {@link InputStream} object.
	 @param numBytes   number of bytes to upload.
	 **/
	public FxHandle upload(InputStream fileStream, long numBytes)
			throws GeneralException;


	/**
	 Return Category Object associated with the category sid.

	 @return category object with the category sid
	 specified.

	 @param categorySid category descriptor sid.
	 @param version the version of the category.


	 @throws GeneralException if there is a problem getting this
	 Category.
	 **/
	public Category getCategory(Long categorySid, Integer version)
			throws GeneralException;


	/**
	 This method is called to search through items of type Category
	 rooted at the given object.

	 @param itemSID        the sid of the parent item.
	 @param searchArgument search arguments for whatever columns you want returned.

	 @throws GeneralException on error.
	 **/
	public CategoryResults searchCategory (Long itemSID,
										   SearchArgument searchArgument)
			throws GeneralException;



	/**
	 Create a CategoryRelationship Object associated with the caller specified
	 parameters.

	 @return created CategoryRelationship object.

	 @param categoryRelSid caller specified CategoryRelationship type sid


	 @throws GeneralException if there is a problem creating this
	 category relationship.
	 **/
	public CategoryRelationship createCategoryRelationship(Long categoryRelSid)
			throws GeneralException;

	/**
	 Return Category Relationship Object associated with the category relationship sid.

	 @return category relationship object with the category relationship sid
	 specified.

	 @param categoryRelSid category relationship descriptor sid.
	 @param version the version of the category relationship.


	 @throws GeneralException if there is a problem getting this
	 Category Relationship.
	 **/
	public CategoryRelationship getCategoryRelationship(Long categoryRelSid,
														Integer version)
			throws GeneralException;



	/**
	 This method is called to search through items of type CategoryRelationship
	 rooted at the given object.

	 @param itemSID        the sid of the parent item.
	 @param searchArgument search arguments for whatever columns you want returned.

	 @throws GeneralException on error.
	 **/
	public CategoryRelationshipResults searchCategoryRelationship (Long itemSID,
																   SearchArgument searchArgument)
			throws GeneralException;



	/**
	 This method is used to get all of the groups and workgroups that the
	 trustee belongs to, directly or indirectly.

	 @param trusteeSID - the trustee sid
	 @return the ancestor groups and workgroups.

	 @throws GeneralException on error.

	 **/
	public Collection getTrusteeAncestorsGroupsWorkgroups(Integer trusteeSID)
			throws GeneralException;

	/**
	 *  This method sets the archive status of the workspace.
	 *
	 * @param _status - the archive status of the workspace;
	 *  pass one of ArchiveStatusConstants.Frozen or ArchiveStatusConstants.Active
	 */
	public void setArchiveStatus(Integer _status)
			throws GeneralException;

	/**
	 * Values accepted by setArchiveStatus.
	 */
	public static class ArchiveStatusConstants {

		/**
		 * The private constructor keeps this a holder for constants only.
		 */
		private ArchiveStatusConstants() {
		}

		/**
		 * Frozen is 0 and Active is 1. Both are new Integer instances, so compare them with
		 * equals.
		 */
		public static final Integer Frozen = new Integer(0);
		public static final Integer Active = new Integer(1);
	}

	/**
	 Create an empty TrashRecord object.

	 @return An empty trash record.

	 @throws GeneralException on error.
	 **/
	public TrashRecord createTrashRecord() throws GeneralException;

	/**
	 * Trash records are created with createTrashRecord and fetched singly with getTrashRecord.
	 */
	public TrashRecordResults searchDocumentTrashRecords(SearchArgument arg)
			throws GeneralException;

	public TrashRecord getTrashRecord(Integer trashRecordSID)
			throws GeneralException;


	/**
	 * Looks up a trustee by replication id string rather than by SID.
	 */
	public Trustee getTrusteeByReplicationId(String replicationId)
			throws GeneralException;

	/**
	 * This method returns trustees and their associated properties as
	 * specified in the search criteria. <p>
	 */
	public TrusteeResults searchTrustees(SearchArgument sa)
			throws GeneralException;


	/**
	 * Takes the same SearchArgument as searchTrustees, plus the fullTextFields collection.
	 */
	public TrusteeResults searchTrusteesByFullText(SearchArgument sa, Collection fullTextFields)
			throws GeneralException;

	public TrusteeResults searchChildrenOf(Integer trusteeSid, SearchArgument sa)
			throws GeneralException;

	/**
	 * Compared with searchChildrenOf, this adds a trusteeTypes filter and takes a group SID.
	 */
	public TrusteeResults searchDirectChildrenOf(Integer groupSid,
												 SearchArgument sa,
												 Integer[] trusteeTypes)
			throws GeneralException;


	public TrusteeResults searchGroupMembership(Integer trusteeSid,
												SearchArgument sa)
			throws GeneralException;

	/**
	 * The trusteeTypes filter distinguishes this from getTopLevelMembers, which takes no
	 * arguments.
	 */
	public TrusteeResults searchTopLevelMembers(SearchArgument sa,
												Integer[] trusteeTypes)
			throws GeneralException;

	/**
	 * This function searches for top-level members, groups and users,
	 * of a facility.
	 *
	 * @return Set of {@link Trustee} objects each of which is a top-level
	 * member.
	 */
	public TrusteeResults getTopLevelMembers()
			throws GeneralException;

	/**
	 * This function searches for top-level member-groups of a facility.
	 *
	 * @return The set of trustees each of which is a top-level
	 * member group of a facility.
	 */
	public TrusteeResults getTopLevelMemberGroups()
			throws GeneralException;


	public void setRMContainer() throws GeneralException;


	/**
	 * sids and newParentSids are supplied together. delete below takes the same pair without the
	 * flag.
	 */
	public void destroyRecord(Long[] sids, Long[] newParentSids, boolean propogateDeletion)
			throws GeneralException;


	public void delete(Long[] ids, Long[] newParentSids)
			throws GeneralException;

	/**
	 * Stores a workspace obtained from createWorkspace, sending audit and notification records
	 * with it.
	 */
	public void insert(Content[] audits, Content[] events)
			throws GeneralException;

	/**
	 * Unlike the inherited update, this takes the new display name and description directly.
	 */
	public void update(Content[] audits, Content[] events, final String displayName, final String description)
			throws GeneralException;
}
