package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.notification.DeliveryMode;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Library represents a Library of the repository and is a central object from which all other objects are accessed.
 */
public interface Library {
	
	/**
	 * Creates and returns a LibraryBundle.
	 *
	 * @return library bundle
	 */
	public Library makeBundleLibrary() throws WorkteamException;
	
	/* Configuration ids, as passed to getConfigValue. */

	/** The maximum number of days until a password expires. */
	static public long EXPIRE_AFTER_DAYS = 1;
	
	/** The maximum number of consecutive logon with password failures. */
	static public long MAX_PWD_FAILURES = 2;
	
	/** The configuration flag setting to enable or disable safe strings. */
	static public long DISABLE_SAFE_STRING = 3;
	
	/** The configuration flag setting to enable or disable document version replacement. */
	static public long ENABLE_VERSION_REPLACEMENT = 4;
	
	/** The configuration flag setting for the URL prefix. */
	static public long URL_PREFIX = 5;
	
	/** The configuration flag setting for enabling or disabling self nomination. */
	static public long ENABLE_SELF_NOMINATION = 6;
	
	/** The configuration flag setting whether workspace members are supervisors. */
	static public long WORKSPACE_MEMBERS_ARE_SUPERVISORS = 7;
	
	/** The configuration flag setting for the relevance limit for searches. */
	static public long RELEVANCE_LIMIT_FOR_SEARCHES = 8;
	
	/** The configuration flag setting to enable or disable using trash for document and version deletions. */
	static public long USE_TRASH_FOR_DOCUMENT_AND_VERSION_DELETIONS = 9;
	
	/** The configuration flag setting for the number of days until a trustee expires. */
	static public long TRUSTEE_EXPIRE_AFTER_DAYS = 11;
	
	/** The configuration flag setting for the email domain. */
	static public long EMAIL_DOMAIN = 13;
	
	/** The configuration flag setting to check the oem settings. */
	static public long OEM = 14;
	
	/** The configuration flag setting for the email import format. */
	static public long EMAIL_IMPORT_FORMAT = 15;
	
	/** The configuration flag setting for the email MIME extension. */
	static public long EMAIL_MIME_EXTENSION = 16;
	
	/** The configuration flag setting to check if the PDF server is enabled. */
	static public long ENABLE_PDF_SERVER = 17;
	
	/** The configuration flag setting to check if all workspaces can be used as Record Containers. */
	static public long ALL_WORKSPACES_ARE_RM_CONTAINERS = 18;
	
	/** The configuration flag setting for the Destruction Audit Log. */
	static public long DESTRUCTION_AUDIT_LOG = 19;
	
	/** The configuration flag setting to check if WorkRoute is enabled. */
	static public long ENABLE_WORKROUTE = 20;
	
	/** The configuration flag setting to check if Records Management is enabled. */
	static public long ENABLE_RECORDS_MANAGEMENT = 21;
	
	/** The configuration flag setting to delete from notes on save. */
	static public long DELETE_FROM_NOTES_ON_SAVE_TO_MP = 24;
	
	/** The configuration flag setting to allow authenticated logon. */
	static public long ALLOW_AUTHENTICATED_LOGON = 29;
	
	/**
	 * Checks if the document version replacement is enabled.
	 *
	 * @return true if document version replacement is enabled
	 */
	public boolean isDocumentVersionReplaceEnabled() throws WorkteamException;
	
	/**
	 * Checks if the workspace self nomination is enabled.
	 *
	 * @return true if workspace self nomination is enabled
	 */
	public boolean isWorkspaceSelfNominationEnabled() throws WorkteamException;
	
	/**
	 * Checks whether the given workspace is a Records Container.
	 *
	 * @param workspace to test
	 * @return true if is a Records Container
	 */
	public boolean isRecordsContainer(Workspace workspace) throws WorkteamException;
	
	/**
	 * Checks if the trash is available.
	 *
	 * @return true if trash is available otherwise false
	 */
	public boolean isTrashEnabled() throws WorkteamException;
	
	/**
	 * Checks if safe string is disabled.
	 *
	 * @return true if disabled otherwise false
	 */
	public boolean isSafeStringDisabled() throws WorkteamException;
	
	/**
	 * Gets the url prefix setting.
	 *
	 * @return the url prefix.
	 */
	public String getUrlPrefix() throws WorkteamException;
	
	/**
	 * Gets the email domain setting.
	 *
	 * @return email domain name.
	 */
	public String getEmailDomain() throws WorkteamException;
	
	/**
	 * Returns email import format setting.
	 *
	 * @return  email import format
	 */
	public String getEmailImportFormat() throws WorkteamException;
	
	/**
	 * Returns email MIME extension setting.
	 *
	 * @return email MIME extension
	 */
	public String getEmailMIMEExtension() throws WorkteamException;
	
	/**
	 * Checks if the PDF server is enabled.
	 *
	 * @return true if PDF server is enabled otherwise false
	 */
	public boolean isPDFServerEnabled() throws WorkteamException;
	
	/**
	 * Checks if all Workspaces can be used as Records Containers.
	 *
	 * @return true if all Workspaces can be used as Records Containers
	 */
	public boolean allWorkspacesAreRecordContainers() throws WorkteamException;
	
	/**
	 * Removes the workgroup from the library.
	 *
	 * @param workgroup to be deleted
	 */
	public void deleteWorkgroup(Workgroup workgroup) throws WorkteamException;
	
	/**
	 * Creates a new home page.
	 *
	 * @return the new home page
	 */
	public HomePage createHomePage() throws WorkteamException;
	
	/**
	 * Deletes an existing homepage
	 *
	 * @param homePage an existing homepage
	 */
	public void deleteHomePage(HomePage homePage) throws WorkteamException;
	
	/**
	 * Creates a new workspace.
	 *
	 * @return the new workspace
	 */
	public Workspace createWorkspace() throws WorkteamException;
	
	/**
	 * Removes workspace from the library.
	 *
	 * @param workspace to be deleted
	 */
	public void deleteWorkspace(Workspace workspace) throws WorkteamException;
	
	/**
	 * Gets all accessible workspaces.
	 *
	 * @return a collection of all accessible workspaces
	 */
	public Collection getAllWorkspaces() throws WorkteamException;
	
	/**
	 * Creates a facility.
	 *
	 * @return created Facility
	 */
	public Facility createFacility() throws WorkteamException;
	
	/**
	 * Deletes a facility.
	 *
	 * @param facility to delete
	 */
	public void deleteFacility(Facility facility) throws WorkteamException;
	
	/**
	 * Returns a collection of all accessible facilities.
	 *
	 * @return All the matching facilities or empty collection
	 */
	public Collection getAllFacilities() throws WorkteamException;
	
	/**
	 * Returns a handle to the user by his loginName.
	 *
	 * @param name the loginName of the user to search for.
	 * @return the reference to the user with this name.
	 */
	public User getUserByLoginId(String name) throws WorkteamException;
	
	/**
	 * Returns a handle to the user by his loginName and domain name.
	 *
	 * @param name user name to find user by.
	 * @param domain domain where the user is defined.
	 * @return reference to the user.
	 */
	public User getUserByLoginId(String name, String domain) throws WorkteamException;
	
	/**
	 * Gets the logged on user.
	 *
	 * @return the logged on user.
	 */
	public User getLoggedOnUser() throws WorkteamException;
	
	/**
	 * Returns a handle to a trustee with the specified replication GUID.
	 *
	 * @param trusteeReplicationGUID Replication GUID of trustee to locate
	 */
	public Trustee getTrusteeByReplicationID(String trusteeReplicationGUID) throws WorkteamException;
	
	/**
	 * Returns an object of a strongly typed class by object ID.
	 *
	 * @param objectID the unique ID of the object.
	 * @return an object with the given ID.
	 */
	public Object getObjectById(String objectID) throws WorkteamException;
	
	/**
	 * Returns the class of the object with the given ID.
	 *
	 * @param objectID the unique ID of the object.
	 */
	public Class getObjectTypeById(String objectID) throws WorkteamException;
	
	/**
	 * Get the root Trustee, which is a TrusteeContainer.
	 *
	 * @return root Trustee, which is a TrusteeContainer.
	 */
	public TrusteeContainer getRootTrustee() throws WorkteamException;
	
	/**
	 * Creates a realm.
	 *
	 * @return the new realm
	 */
	public Realm createRealm() throws WorkteamException;
	
	/**
	 * Searches for trustees which match the search argument.
	 *
	 * @param argument SearchArgument object describes the parameters of the search.
	 * @return the list of trustees that match the parameters of the search or an empty collection.
	 */
	public Collection searchTrustees(SearchArgument argument) throws WorkteamException;
	
	/**
	 * Search for trustees which match the search argument, using a full text query and a collection of trustees.
	 *
	 * @param argument SearchArgument object that describes the parameters of the search.
	 * @param trustees the collection of trustees from which query will be returned.
	 * @return the collection of trustees that matches the full text query.
	 */
	public Collection searchTrusteesByFullText(SearchArgument argument, Collection trustees) throws WorkteamException;
	
	/**
	 * Gets the name of the library.
	 *
	 * @return the name of the library
	 */
	public String getName() throws WorkteamException;
	
	/**
	 * Retrieves the type description of a metadata item. Every metadata item must belong to one of the predefined types.
	 * Type descriptions contain type's name and the underlying class.
	 *
	 * @param metadataTypeName string name of the database type.
	 * @return the type description of a metadata item.
	 */
	public TypeDescription getMetadataTypeDescription(String metadataTypeName) throws WorkteamException;
	
	/**
	 * Creates a new metadata object.
	 *
	 * @param metadataTypeName string name of the database type.
	 * @return the new metadata object.
	 */
	public Metadata createMetadata(String metadataTypeName) throws WorkteamException;
	
	/**
	 * Searches for metadata objects which match the search argument.
	 *
	 * @param metadataTypeName string name of the database metadata type
	 * @param argument           SearchArgument object that describes the parameters of the search
	 * @return the list of metadata objects that match the parameters of the search or an empty collection
	 */
	public Collection searchMetadata(String metadataTypeName, SearchArgument argument) throws WorkteamException;
	
	/**
	 * Deletes a metadata object.
	 *
	 * @param metadata metadata object to be deleted
	 */
	public void deleteMetadata(Metadata metadata) throws WorkteamException;
	
	/**
	 * Retrieves the type description of a metadata relationship item. Every metadata item must belong to one of the predefined types.
	 * Type descriptions contain type's name and the underlying class.
	 *
	 * @param metadataRelationshipTypeName string name of the database metadata relationship type
	 * @return the type description of a metadata relationship item
	 */
	public TypeDescription getMetadataRelationshipTypeDescription(String metadataRelationshipTypeName) throws WorkteamException;
	
	/**
	 * Creates a new relationship object.
	 *
	 * @param relationshipType string name of the database relationship metadata type
	 * @return the new metadata relationship object
	 */
	public MetadataRelationship createMetadataRelationship(String relationshipType) throws WorkteamException;
	
	/**
	 * Searches for metadata relationship objects which match the search argument.
	 *
	 * @param metadataRelationshipTypeName the database type of relationship metadata items to search for
	 * @param argument the SearchArgument object which describes the search parameters
	 * @return the list of MetadataRelationship objects that match the parameters of the search or an empty collection
	 */
	public Collection searchMetadataRelationships(String metadataRelationshipTypeName, SearchArgument argument) throws WorkteamException;
	
	/**
	 * Deletes a metadata relationship object.
	 *
	 * @param metaRel is handle to a metadata relationship to delete
	 */
	public void deleteMetadataRelationship(MetadataRelationship metaRel) throws WorkteamException;
	
	/**
	 * Deletes a security policy.
	 *
	 * @param sp SecurityPolicy to be deleted.
	 */
	public void deleteSecurityPolicy(SecurityPolicy sp) throws WorkteamException;
	
	/**
	 * Returns session object to which the library belongs.
	 *
	 * @return Session object
	 */
	public Session getSession();
	
	/**
	 * Closes a library.
	 */
	public void close() throws WorkteamException;
	
	/**
	 * Closes a library and removes the user from the connection pool.
	 */
	public void closeAndRemoveUserFromConnectionPool() throws WorkteamException;
	
	/**
	 * Creates application format object in the database and returns reference to it.
	 *
	 * @return  ApplicationFormat Object
	 */
	public ApplicationFormat createApplicationFormat() throws WorkteamException;
	
	/**
	 * Deletes Application format object.
	 *
	 * @param format the application format to delete
	 */
	public void deleteApplicationFormat(ApplicationFormat format) throws WorkteamException;
	
	/**
	 * Returns the ApplicationFormat objects for the given format.
	 *
	 * @param format the application format
	 * @return Collection of ApplicationFormat objects
	 */
	public Collection getApplicationFormat(String format) throws WorkteamException;
	
	/**
	 * Returns collection  of application format object
	 *
	 * @return Collection having ApplicationFormat object
	 */
	public Collection getAllApplicationFormats() throws WorkteamException;
	
	/**
	 * Creates a RetentionRule object.
	 *
	 * @return RetentionRule
	 */
	public RetentionRule createRetentionRule() throws WorkteamException;
	
	/**
	 * Searches for RetentionRule objects which match the search argument.
	 *
	 * @param searchArg SearchArgument object which describes the parameters of the search.
	 * @return the list of RetentionRule objects that match the parameters of the search or an empty collection.
	 */
	public Collection searchRetentionRules(SearchArgument searchArg) throws WorkteamException;
	
	/**
	 * Returns all retention rule objects.
	 *
	 * @return list of retention rule objects.
	 */
	public Collection getAllRetentionRules() throws WorkteamException;
	
	/**
	 * Creates a Legal Hold rule object.
	 *
	 * @return Legal Hold Rule
	 */
	public LegalHold createLegalHold() throws WorkteamException;
	
	/**
	 * Searches for Legal hold objects which match the search argument.
	 *
	 * @param searchArg SearchArgument object which describes the parameters of the search.
	 * @return the list of Legal Hold objects that match the parameters of the search or an empty collection.
	 */
	public Collection searchLegalHolds(SearchArgument searchArg) throws WorkteamException;
	
	/**
	 * Returns all Legal Hold rule objects.
	 *
	 * @return list of Legal hold rule
	 */
	public Collection getAllLegalHolds() throws WorkteamException;
	
	/**
	 * Creates Activity Type
	 *
	 * @param name the name of the activityType
	 * @return ActivityType of given name
	 */
	public ActivityType createActivityType(String name) throws WorkteamException;
	
	/**
	 * Creates a activity type for system audit logging
	 *
	 * @return the new ActivityType
	 */
	public ActivityType createActivityType() throws WorkteamException;
	
	/**
	 * Get All ActivityTypes
	 *
	 * @return Collection of all activity types  or empty collection.
	 */
	public Collection getAllActivityTypes() throws WorkteamException;
	
	/**
	 * Returns existing activity type with given name.
	 *
	 * @param name name of the activityType
	 * @return ActivityType of name.
	 */
	public ActivityType getActivityType(String name) throws WorkteamException;
	
	/**
	 * Creates new localeString entry
	 *
	 * @param locale the locale associated with this message
	 * @param name the provider of the message
	 * @param subsystem the subsystem associated with the message
	 * @param tag tag value
	 * @return LocaleString if created
	 */
	public LocaleString createLocaleString(Locale locale, String name, String subsystem, String tag) throws WorkteamException;
	
	/**
	 * Searches for localeString objects which match the search argument
	 *
	 * @param argument SearchArgument describing the search parameters
	 * @return Collection of matching LocaleString objects, otherwise empty.
	 */
	public Collection searchLocaleStrings(SearchArgument argument) throws WorkteamException;
	
	/**
	 * Returns all notification event types.
	 *
	 * @return Collection of all notification event types
	 */
	public Collection getAllNotificationEventTypes() throws WorkteamException;
	
	/**
	 * Returns the notification event type with the specified name.
	 *
	 * @param name notification event type name
	 * @return NotificationEventType
	 */
	public NotificationEventType getNotificationEventType(String name) throws WorkteamException;
	
	/**
	 * Returns the collection of privileges.
	 *
	 * @return the Collection of privileges
	 */
	public Collection getAllPrivileges() throws WorkteamException;
	
	/**
	 * Returns the privilege for the given privilege type.
	 *
	 * @param rights the privilege type.
	 * @return the Privilege for the given rights.
	 */
	public Privilege getPrivilegeByType(Privilege.PrivilegeTypes rights) throws WorkteamException;
	
	/**
	 * Returns the privilege for the given privilege type.
	 *
	 * @param rights the privilege type value.
	 * @return the Privilege for the given rights.
	 */
	public Privilege getPrivilegeByType(long rights) throws WorkteamException;
	
	/**
	 *Checks whether the password passed is valid or invalid.
	 *
	 * @param password to check.
	 * @return true if password is valid.
	 */
	public Boolean checkPassword(String password) throws WorkteamException;

	/**
	 *Checks whether the password passed is valid or invalid.
	 *
	 * @param password to check.
	 * @return true if password is valid.
	 */
	public boolean checkPassword_b(String password) throws WorkteamException;
	
	/**
	 * Returns the collection of delivery priorities.
	 *
	 * @return the Collection of delivery priorities
	 */
	public Collection getAllDeliveryPriorities() throws WorkteamException;
	
	/**
	 * Returns a delivery priority object with given name.
	 *
	 * @param name string symbolic name of priority to find
	 * @return the delivery priority object
	 */
	public DeliveryPriority getDeliveryPriority(String name) throws WorkteamException;
	
	/**
	 * Returns the collection of all delivery modes
	 *
	 * @return the Collection of delivery modes.
	 */
	public Collection getAllDeliveryModes() throws WorkteamException;
	
	/**
	 * Returns the Delivery Mode with the given name
	 *
	 * @param name string name of the Delivery mode to find
	 * @return the DeliveryMode object
	 */
	public DeliveryMode getDeliveryMode(String name) throws WorkteamException;
	
	/**
	 * Search for workspaces using Search Argument and returns Collection of workspaces
	 *
	 * @param searchArgument to search workspace.
	 * @return Collection of workspaces
	 */
	public Collection searchWorkspaces(SearchArgument searchArgument) throws WorkteamException;
	
	/**
	 * Executes library search
	 *
	 * @param argument the search to be executed.
	 * @return the result of search.
	 */
	public Collection search(LibrarySearchArgument argument) throws WorkteamException;
	
	/**
	 * Searches the library
	 *
	 * @param argument the argument.
	 * @return the search result
	 */
	public Collection search(SearchArgument argument) throws WorkteamException;
	
	/**
	 * Returns a new CommonSearch object. This object can be used to submit common search.
	 *
	 * @return New CommonSearch object
	 */
	public CommonSearch createCommonSearch() throws WorkteamException;
	
	/**
	 * Returns a SearchExecuter object for the given common search.
	 *
	 * @param search the common search.
	 * @return New SearchExecuter object.
	 */
	public SearchExecuter getSearchExecuter(CommonSearch search) throws WorkteamException;
	
	/**
	 * Retrieves the type description for items of the given class.
	 * Type descriptions contain type's name and the underlying class.
	 *
	 * @param clz the class that specifies the type of item
	 * @return TypeDescription the type description of an item
	 */
	public TypeDescription getItemTypeDescription(Class clz) throws WorkteamException;
	
	/**
	 * Gets workspaces by their IDs.
	 *
	 * @param ids collection of string identifiers for which workspace objects should be returned
	 * @return a collection of workspaces.
	 */
	public Collection getWorkspacesById(Collection ids) throws WorkteamException;
	
	/**
	 * Gets facilities by their IDs.
	 *
	 * @param ids collection of string identifiers for which Facility objects should be returned
	 * @return a collection of Facilities.
	 */
	public Collection getFacilitiesById(Collection ids) throws WorkteamException;
	
	/**
	 * Returns a collection of TypeDescription objects describing all metadata types for given Library object.
	 *
	 * @return the collection of all metadata type descriptions
	 */
	public Collection getAllMetadataTypeDescriptions() throws WorkteamException;
	
	/**
	 * Returns a collection of TypeDescription objects describing all metadata relationships types.
	 *
	 * @return the collection of all metadata relationship type descriptions
	 */
	public Collection getAllMetadataRelationshipTypeDescriptions() throws WorkteamException;
	
	/**
	 * Returns a collection of Type Description for metadata relationships related to metadata item of certain type.
	 *
	 * @param itemType the type name of the metadata type
	 * @return the collection of all metadata relationship type descriptions related to metadata item of certain type
	 */
	public Collection findMetadataRelationshipTypeDescriptionsFor(String itemType) throws WorkteamException;
	
	/**
	 * Gets the collection of all category type descriptions in this library.
	 *
	 * @return the collection of all category type descriptions
	 */
	public Collection getAllCategoryTypeDescriptions() throws WorkteamException;
	
	/**
	 * Gets the collection of all category relationship type descriptions in this library.
	 *
	 * @return the collection of all relationship type descriptions
	 */
	public Collection getAllCategoryRelationshipTypeDescriptions() throws WorkteamException;
	
	/**
	 * Retrieves the category relationship type description.
	 *
	 * @param typeName the type name of the category relationship type
	 * @return the description of the type with the specified name
	 */
	public TypeDescription getCategoryRelationshipTypeDescription(String typeName) throws WorkteamException;
	
	/**
	 * Retrieves the category type description.
	 *
	 * @param typeName the type name of the category type
	 * @return the description of the type with the specified name
	 */
	public TypeDescription getCategoryTypeDescription(String typeName) throws WorkteamException;
	
	/**
	 * Retrieves the list of reviews initiated by logged on user.
	 *
	 * @param startRow to start from
	 * @param rows the number of rows to return
	 * @return the SearchResultList
	 */
	public SearchResultList getLoggedOnUserInitiatedReviews(int startRow, int rows) throws WorkteamException;
	
	/**
	 * Retrieves the list of pending reviews of logged on user.
	 *
	 * @param startRow to start from
	 * @param rows the number of rows to return
	 * @return the SearchResultList
	 */
	public SearchResultList getLoggedOnUserPendingReviews(int startRow, int rows) throws WorkteamException;
	
	/**
	 * Returns the OEM settings.
	 *
	 * @return the OEM settings.
	 */
	public String getOEMSettings() throws WorkteamException;
	
	/**
	 * Gets the server time.
	 *
	 * @return date object of the server time
	 */
	public Date getServerTime() throws WorkteamException;

	/**
	 * Searches the system audit logs.
	 *
	 * @param argument SearchArgument describing the search parameters
	 * @return the matching audit logs.
	 */
	public Collection searchSystemAuditLogs(SearchArgument argument) throws WorkteamException;

	/**
	 * Searches for workspaces that are designated as Records Container.
	 *
	 * @param argument The SearchArgument to be used for searching
	 * @return Collection of matching workspaces
	 */
	public Collection recordManagementWorkspaceSearch(SearchArgument argument) throws WorkteamException;

	/**
	 *Gets the Configuration value for the Configuration ID passed.
	 *
	 * @param theConfigId the configuration ID.
	 * @return the config value.
	 */
	public Object getConfigValue(long theConfigId) throws WorkteamException;

	/**
	 * Finds an object by string ID.
	 *
	 * @param sID string identifier of object that should be returned.
	 * @param hint class hint can be used
	 * @return an instance of the object having sID as identifier.
	 */
	public Object getObjectBySID(String sID, Integer hint) throws WorkteamException;

	/**
	 * getObjectsWorkspaceIDs
	 *
	 * @param objectIds the collection of the object IDs
	 * @return a map of object ID and workspace objectID pairs
	 */
	public Map getObjectsWorkspaceIDs(Collection objectIds) throws WorkteamException;

	/**
	 * Returns facility ID from the object ID
	 *
	 * @param objectId the object ID
	 * @return facilityID of the given objectID.
	 */
	public String getFacilityID(String objectId) throws WorkteamException;

	/**
	 * Compares two object ids.
	 *
	 * @param objectId1 object id 1
	 * @param objectId2 object id 2
	 * @return true if the object ids are same, else false.
	 */
	public boolean compareObjectIds(String objectId1, String objectId2) throws WorkteamException;

	/**
	 * Checks if Workflow is enabled
	 *
	 * @return true if it is enabled otherwise false
	 * */ 
	public Boolean isWorkflowEnabled() throws WorkteamException;

	/**
	 * Converts the object ID to the V3 object ID format.
	 *
	 * @param id the object ID
	 * @return the converted ID.
	 * */ 
	public String convertToV3ObjectId(String id) throws WorkteamException;
}
