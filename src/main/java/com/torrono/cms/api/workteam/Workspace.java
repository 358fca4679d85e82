package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.api.workteam.notification.NotificationList;
import com.torrono.cms.exceptions.workteam.WorkgroupsNotAvailableException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Workspace methods for the Document Management Interfaces.
 **/
public interface Workspace extends Container {
    // attributes

    /**
     * Set the name attribute of this workspace
     */
    public void setName(java.lang.String name)
            throws WorkteamException;

    /**
     * @see #setName(java.lang.String)
     */
    public java.lang.String getName()
            throws WorkteamException;

    /* Set the description of the workspace
     *
     */
    public void setDescription(java.lang.String description)
            throws WorkteamException;

    /**
     * @see setDescription
     */
    public java.lang.String getDescription()
            throws WorkteamException;


    /* Sets whether self nomination is enabled
     *
     */
    public void setIsSelfNominationEnabled(java.lang.Boolean isSelfNominationEnabled)
            throws WorkteamException;

    /**
     * @see setIsSelfNominationEnabled
     */
    public java.lang.Boolean getIsSelfNominationEnabled()
            throws WorkteamException;


    /** Sets the value of the first generic label.  This property is intended to contain the label given to the
     * created date property that is supplied by the MDA. This property is optional.
     *
     */
    public void setLabel1(java.lang.String label)
            throws WorkteamException;

    /**
     * @see setLabel1
     */
    public java.lang.String getLabel1()
            throws WorkteamException;


    /** Sets the value of the second generic label.  This property is intended to contain the label given to the
     * modified date property that is supplied by the MDA. This property is optional.
     *
     */
    public void setLabel2(java.lang.String label)
            throws WorkteamException;

    /**
     * @see setLabel2
     */
    public java.lang.String getLabel2()
            throws WorkteamException;

    /** Sets the value of the third generic label. This property is optional.
     *
     */
    public void setLabel3(java.lang.String label)
            throws WorkteamException;

    /**
     * @see setLabel3
     */
    public java.lang.String getLabel3()
            throws WorkteamException;


    /**
     * Freezes this workspace so that it is read only
     */
    public void freeze()
            throws WorkteamException;

    /**
     * Unfreezes this workspace so that it is read/write again
     */
    public void unfreeze()
            throws WorkteamException;

    /**
     * Returns true, if this Container is a frozen copy
     */
    public boolean isFrozen()
            throws WorkteamException;


    /**
     * Takes a User, whereas revokeMember and unrevokeMember take any Trustee.
     */
    public boolean isEffectiveOwner(User UID)
            throws WorkteamException;

    /**
     * Provided to construct a review list of documents to view. Adds elements at the end of the list.
     * If there is already an element pointing to this item, then it does not add a new element
     */
    public ReviewList getReviewList() throws WorkteamException;

    /**
     * Create and add a SecurityPolicy to this Workspace
     */
    public SecurityPolicy createSecurityPolicy()
            throws WorkteamException;

    /**
     * Delete a SecurityPolicy from this Workspace
     */
    public void deleteSecurityPolicy(SecurityPolicy securitypolicy)
            throws WorkteamException;

    /**
     * Get all SecurityPolicies of this Workspace
     */
    public Collection getAllSecurityPolicies()
            throws WorkteamException;


    /**
     * The filtered counterpart of getAllSecurityPolicies. The criteria come from the
     * SearchArgument.
     */
    public Collection searchSecurityPolicies(SearchArgument searchArgument)
            throws WorkteamException;

    /**
     * Create and add a project to this Workspace
     */
    public Project createProject()
            throws WorkteamException;

    /**
     * Delete a Project from this Workspace
     */
    public void deleteProject(Project project)
            throws WorkteamException;

    /**
     * Get all Projects of this Workspace
     */
    public Collection getAllProjects()
            throws WorkteamException;

    /**
     * Create and add a Note to this
     */
    public Note createNote()
            throws WorkteamException;

    /**
     * Delete a Note from this Workspace
     */
    public void deleteNote(Note note)
            throws WorkteamException;

    /**
     * Get all Notes of this Workspace
     */
    public Collection getAllNotes()
            throws WorkteamException;

    /**
     * Create and add a Folder to this
     */
    public Folder createFolder()
            throws WorkteamException;

    /**
     * Create and add a Folder to this with specified system properties
     */
    public Folder supervisedCreateFolder(
            java.util.Date dateCreated,
            java.util.Date dateLastModified,
            User owner,
            User lastModifiedBy)
            throws WorkteamException;


    /**
     * Delete a Folder from this Workspace
     */
    public void deleteFolder(Folder folder)
            throws WorkteamException;

    /**
     * Get the all folders of this Workspace
     */
    public Collection getAllFolders()
            throws WorkteamException;

    /**
     * Get all the folders of the particular folder type in this Workspace
     */
    public Collection getAllFoldersByType(java.lang.String sFolderType)
            throws WorkteamException;

    /**
     * Create and add a Frame to this Workspace
     */
    public Frame createFrame()
            throws WorkteamException;

    /**
     * Delete a Frame from this Workspace
     */
    public void deleteFrame(Frame frame)
            throws WorkteamException;

    /**
     * Get all Frames of this Workspace
     */
    public Collection getAllFrames()
            throws WorkteamException;

    /**
     * Create and add a Survey to this Workspace
     */
    public Survey createSurvey()
            throws WorkteamException;

    /**
     * Delete a Survey from this Workspace
     */
    public void deleteSurvey(Survey survey)
            throws WorkteamException;

    /**
     * Create and add a TaskList  to this Workspace
     */
    public TaskList createTaskList()
            throws WorkteamException;

    /**
     * Delete a TaskList from this Workspace
     */
    public void deleteTaskList(TaskList tasklist)
            throws WorkteamException;

    /**
     * Create and add a Calendar to this Workspace
     */
    public Calendar createCalendar()
            throws WorkteamException;

    /**
     * Delete a Calendar from this Workspace
     */
    public void deleteCalendar(Calendar calendar)
            throws WorkteamException;

    /**
     * Create and add a DiscussionThread to this Workspace
     */
    public DiscussionThread createDiscussionThread()
            throws WorkteamException;

    /**
     * Delete a DiscussionThread from this Workspace
     */
    public void deleteDiscussionThread(DiscussionThread discussionthread)
            throws WorkteamException;

    /**
     * Create and add a IssueList to this Workspace
     */
    public IssueList createIssueList()
            throws WorkteamException;

    /**
     * Delete a IssueList from this Workspace
     */
    public void deleteIssueList(IssueList issueList)
            throws WorkteamException;

    /**
     * creates and add a MilestoneList to this Workspace
     */
    public MilestoneList createMilestoneList()
            throws WorkteamException;

    /**
     * Delete a MilestoneList from this Workspace
     */
    public void deleteMilestoneList(MilestoneList milestone)
            throws WorkteamException;

    /**
     * Follows the same create-and-add pattern as the other create methods of this workspace.
     */
    public Inbox createInbox()
            throws WorkteamException;

    /**
     * Pairs with createInbox.
     */
    public void deleteInbox(Inbox inbox)
            throws WorkteamException;

    /**
     * Pairs with createSavedSearch below.
     */
    public void deleteSavedSearch(SavedSearch savedSearch)
            throws WorkteamException;

    /**
     * Create and add a Saved Search to this Workspace
     */
    public SavedSearch createSavedSearch()
            throws WorkteamException;

    /**
     * Create and add a Report to this Workspace
     */
    public Report createReport()
            throws WorkteamException;

    /**
     * Return the Members Of this Workspace
     */
    public Collection getAllMembers()
            throws WorkteamException;

    /**
     * Return the previously revoked Members Of this Workspace
     */
    public Collection getAllRevokedMembers()
            throws WorkteamException;

    /**
     * Search only the top level members of this workspace. Intended for use in
     * providing "lazy" traversal of trustees without having to recursively walk the
     * entire trustee tree.
     *
     * @param searchArgument the search criteria
     * @param acceptFilter return only the trustees of the specified types. If this parameter
     *                         is null, than no filtering based on Trustee classes is done.
     */
    public Collection searchTopLevelWorkspaceMembers(SearchArgument searchArgument, Trustee.EnumTrusteeClass[] acceptFilter)
            throws WorkteamException;

    /**
     * Return the Effective Members Of this Workspace
     */
    public Collection getAllEffectiveMembers()
            throws WorkteamException;

    /**
     * Return all of the children of a given parent trustee.  Depending on the filters that might be applied,
     * the returned collection might not be equivalent to all: getallEffectiveMembers >> getAllEffectiveMembers(child)
     * @param childParent the trustee whose children will be returned
     */
    public Collection getAllEffectiveChildMembers(Trustee childParent) throws WorkteamException;

    /**
     * Search the immediate children of the specified container. This could be used for lazy traversal of a
     * trustee tree.
     *
     * @see #searchTopLevelWorkspaceMembers
     */
    public Collection searchImmediateChildren(Trustee childParent, SearchArgument searchArgument, Trustee.EnumTrusteeClass[] acceptFilter)
            throws WorkteamException;

    /**
     * Revoke a member of this Workspace
     */
    public void revokeMember(Trustee UID)
            throws WorkteamException;

    /**
     * Reinstate a previously revoked member of this Workspace
     */
    public void unrevokeMember(Trustee UID)
            throws WorkteamException;

    /**
    Make the user who has logged on by the workspace an
    user member of this workspace
    */
    public void makeLoggedOnUserMember()
            throws WorkteamException;

    /**
     * Add an User as an User member of this Workspace
     *
     * @throws WorkteamException if the specified user is disabled
     */
    public void addUserMember(User user)
            throws WorkteamException;

    /**
     * Remove an User from the User Member tree of this Workspace
     */
    public void removeUserMember(User UID)
            throws WorkteamException;

    /**
     * Get all Users that are User Members of this Workspace
     */
    public Collection getAllUserMembers()
            throws WorkteamException;

    /**
     * Get all previously revoked Users that are User Members of this Workspace
     */
    public Collection getAllRevokedUserMembers()
            throws WorkteamException;

    /**
     * Add an Group as a Group-Member  of this Workspace
     *
     * @throws WorkteamException if the specified Group is empty or disabled
     */
    public void addGroupMember(Group group)
            throws WorkteamException;

    /**
     * removed an Group from the Group Member tree of this workspace
     */
    public void removeGroupMember(Group group)
            throws WorkteamException;

    /**
     * Get all the Groups that are  Group-Members of this Workspace
     */
    public Collection getAllGroupMembers()
            throws WorkteamException;

    /**
     * Get all the previously revoked Groups that are Group-Members of this Workspace
     */
    public Collection getAllRevokedGroupMembers()
            throws WorkteamException;

    /**
     * Create and add a Workgroup to this Workspace
     */
    public Workgroup createWorkgroup()
            throws WorkteamException;

    /**
     * Delete a Workgroup from this Workspace
     */
    public void deleteWorkgroup(Workgroup workgroup)
            throws WorkteamException;

    /**
     * Search the Workgroups of this Workspace.
     *
     * @param aSearchArgument the search criteria.
     */
    public Collection searchWorkgroups(SearchArgument aSearchArgument)
            throws WorkteamException;

    /**
     * Get all the Workgroup of this Workspace
     */
    public Collection getAllWorkgroups()
            throws WorkteamException;

    /**
     * Get all the WorkGroups that match the specified
     * Workgroup name in the workspace
     */
    public Collection getWorkgroup(java.lang.String name)
            throws WorkteamException;

    /**
     * Add a TrusteeContainer as a TrusteeContainer-Member  of this Workspace
     */
    public void addTrusteeContainerMember(TrusteeContainer trusteeContainer)
            throws WorkteamException;

    /**
    *
    * Removes a TrusteeContainer from TrusteeContainer Member tree of this Workspace
    */

    public void removeTrusteeContainerMember(TrusteeContainer trusteeContainer)
            throws WorkteamException;

    /**
     * Get all the TrusteeContainers that are TrusteeContainer Members of this Workspace
     */
    public Collection getAllTrusteeContainerMembers()
            throws WorkteamException;

    /**
     * Get all the previously revoked TrusteeContainers that are
     * TrusteeContainer-Members of this Workspace
     */
    public Collection getAllRevokedTrusteeContainerMembers()
            throws WorkteamException;

    /**
     * Search members -- include ALL children (direct and indirect members)
     */
    public Collection searchMembers(SearchArgument searchArgument)
            throws WorkteamException;

    /**
     * Retrieve the Container specific TypeDescription (containing the currently valid
     * properties) of the category that is specified by its internal name
     */
    public TypeDescription getCategoryTypeDescription(java.lang.String internalName)
            throws WorkteamException;

    /**
     * Create a new Container specific category for the supplied category TypeDescription
     */
    public Category createCategory(java.lang.String typeDescriptionInternalName)
            throws WorkteamException;

    /**
     * Return all the category representations in this Container that match the supplied TypeDescription
     * and SearchCriteria.
     *
     * @param typeDescriptionInternalName the TypeDescription for the search
     * @param searchArgument the query criteria for the search
     */
    public Collection searchCategory(java.lang.String typeDescriptionInternalName, SearchArgument searchArgument)
            throws WorkteamException;

    /**
     * Delete a particular category representation in this Container
     */
    public void deleteCategory(Category category)
            throws WorkteamException;

    /**
     * Retrieve the Container specific TypeDescription (containing the currently valid
     * properties) of the category relationship that is specified by its internal name
     */
    public TypeDescription getCategoryRelationshipTypeDescription(java.lang.String internalName)
            throws WorkteamException;

    /**
     * Create a new Container specific category relationship for the supplied TypeDescription
     */
    public CategoryRelationship createCategoryRelationship(java.lang.String typeDescriptionInternalName)
            throws WorkteamException;

    /**
     * Return all the category relationship representations in this Container that match the supplied TypeDescription
     * and SearchCriteria.
     *
     * @param typeDescriptionInternalName the TypeDescription for the search
     * @param searchArgument the query criteria for the search
     */
    public Collection searchCategoryRelationships(java.lang.String typeDescriptionInternalName, SearchArgument searchArgument)
            throws WorkteamException;

    /**
     * Delete a particular category relationship representation in this Container
     */
    public void deleteCategoryRelationship(CategoryRelationship categoryRelationship)
            throws WorkteamException;

    /**
     * The stream length is passed separately from the stream. The returned FxHandle is the
     * caller's only result of the upload.
     */
    public FxHandle upload(java.io.InputStream inputStream, long length)
            throws WorkteamException;

    /**
     * Provide a means to see BroadcastMessage rows corresponding to this workspace
     *
     * @see NotificationList
     */
    public NotificationList getNotificationList()
            throws WorkteamException;

    /**
     * Unlike sendNotification, this takes no reply list.
     */
    public void broadcastMessage(Collection toList, java.lang.String subject, java.lang.String messageText)
            throws WorkteamException;

    /**
     * Send a BroadcastMessage notification item from the workspace to the specified UserNotification list
     */
    public void sendNotification(Collection toList, java.lang.String subject, java.lang.String messageText, java.lang.String replyList)
            throws WorkteamException;

    /**
     * Search over the document objects in this container.
     * @param searchArgument criteria for the search
     * @return a SearchResultList (of DocumentIdentification objects; one instance for each object retrieved)
     */
    public SearchResultList search(WorkspaceSearchArgument searchArgument)
            throws WorkteamException;

    /**
     * A variant of the search API of this workspace, that utilize this workspaces Data Source Profile and an Index/Search Provider to
     * execute the query.
     *
     * @param searchArgument criteria for the search
     * @return a SearchResultList (of DocumentIdentification objects; one instance for each object retrieved)
     */
    public SearchResultList search1(WorkspaceSearchArgument searchArgument)
            throws WorkteamException;

    /**
         * A variant of the search API of this workspace, that can search the underlying database to retrieve
         * records based on "anded" 'like' clauses to the contents of the ItemInstance.  This method is distinct from search,
         * which retrieves results using an Index/Search provider.  This method operates directly against
         * persistent storage.  Can cause a performance problem as a result.  Should be used with care.
         *
         * @param searchArgument criteria for the search
         * @return a SearchResultList (of DocumentIdentification objects; one instance for each object retrieved)
         */
    public SearchResultList search(SearchArgument searchArgument)
            throws WorkteamException;


    /**
     * Utility method to expeditiously disable the workspace invitation event.
     */
    public void disableWorkspaceInvitationEvent()
            throws WorkteamException;


    /**
     * Utility method to expeditiously enable the workspace invitation event.
     */
    public void enableWorkspaceInvitationEvent()
            throws WorkteamException;


    /**
         * Create a DocumentAuditEntry which contains the state of this actual DMS workspace. Note that the caller
         * is responsible for calling generateDocumentAuditEntry in order to persist the DocumentAuditEntry.
         *
         * @return the unsaved DocumentAuditEntry, for which the caller will
         *   fill in whatever data is deemed appropriate.
         * @throws WorkteamException if a problem occurs
         */
    public DocumentAuditEntry createDocumentAuditEntry() throws WorkteamException;

    /**
     * Retrieve the DocumentAuditEntry objects of this workspace that satisfy the specified criteria.
     */
    public Collection searchDocumentAuditEntries(SearchArgument searchArgument)
            throws WorkteamException;

    /**
     * Persists the supplied DocumentAuditEntry for this workspace.
     *
     * @throws WorkteamException if a problem with generating the DocumentAuditEntry occurs.
     */
    public void generateDocumentAuditEntry(DocumentAuditEntry documentAuditEntry)
            throws WorkteamException;

    /**
     * Method to return the id of the destination object when the target object
     * is moved via inter-track/drawer move or removed via move to trash. The target object id
     * can be the Id of either a Document Container or a MovedObject. When an object is removed
     * via move to trash, the passed in Id will be that of a MovedObject. If an object is moved
     * from one track/drawer to another, the passed in Id will be an id of a MovedObject or a
     * Document Container of a higher version (multiple moves) of the target object.
     *
     * @param idOfObjectMovedOrDestroyed is the id of the object moved or removed
     * @return the id of the destination object.
     */
    public String resolveMovedObjectId(String idOfObjectMovedOrDestroyed)
            throws WorkteamException;

    /**
     * Return all of the workflow templates (WorkflowCore.WorkflowTemplate)
     * that can be deployed to this container.
     *
     * @return all of the templates that can be deployed to this container
     */
    public Collection getDeployableTemplates()
            throws WorkteamException;

    /**
     * Return all of the workflow templates (WorkflowCore.WorkflowTemplate objects)
     * that have been deployed to this container.
     *
     * @return all of the deployed templates
     */
    public Collection getDeployedWorkflowTemplates()
            throws WorkteamException;

    /**
     * Deploy a workflow template (identified by path) to this container.
     * Returns the deployed Template.
     *
     * @param pathSpecifier the path specifier for the workflow template
     * @param wfUserid the User who should be assigned with the roles
     * @param sWorkgroupName if set, the name of the workgroup to which privileges should be assigned.
     *   Pass null (or a zero length string) to ignore for workgroup assignment.
     * @return the deployed template
     * @throws WorkteamException if a problem occurs in deploying the template
     * @throws WorkgroupsNotAvailableException if workgroup infrastructure is needed for this deployment, but not available.
     */
    public WorkflowTemplate deployWorkflowTemplate(String pathSpecifier, User wfUserid, String sWorkgroupName)
            throws WorkteamException, WorkgroupsNotAvailableException;

    /**
     * Deploy a workflow template (identified by object) to this container. Intended to be used
     * by callers who have already called getDeployableTemplates.
     *
     * @param workflowTemplate the WorkflowTemplate to deploy. Must be a member of the collection returned by
     *  getDeployableTemplates (to ensure that it is visible to this Container)
     * @param wfUserid the User who should be assigned with the roles
     * @param sWorkgroupName if set, the name of the workgroup to which privileges should be assigned.
     *   Pass null (or a zero length string) to ignore for workgroup assignment.
     * @throws WorkteamException if a problem occurs in deploying the template
     * @throws WorkgroupsNotAvailableException if workgroup infrastructure is needed for this deployment, but not available.
     */
    public void deployWorkflowTemplate(WorkflowTemplate workflowTemplate, User wfUserid, String sWorkgroupName)
            throws WorkteamException, WorkgroupsNotAvailableException;

    /**
     * Unlike the void overload of deployWorkflowTemplate that takes a template object, this
     * returns a WorkflowTemplate. It can also throw WorkgroupsNotAvailableException.
     */
    public WorkflowTemplate deployWorkflowTemplateToWorkspace(WorkflowTemplate workflowTemplate, User wfUserid, String sWorkgroupName)
            throws WorkteamException, WorkgroupsNotAvailableException;

    /**
     * Undeploy one or more workflow processes for this workspace
     *
     * @param processes the processes to undeploy.
     * @throws WorkteamException if a problem occurs in undeploying the template
     */
    public void undeploy(Collection processes)
            throws WorkteamException;

    /**
     * Return an indication of whether this container has an associated workflow template deployment
     *
     * @return true if a workflow template deployment has been performed, false if not.
     */
    public Boolean hasWorkflowTemplateDeployment()
            throws WorkteamException;

    /**
     * Return all of the running workflow processes for this container.
     *
     * @return all of the running workflow processes
     */
    public Collection getAllRunningProcesses()
            throws WorkteamException;

    /**
     * Return all the running workflow processes in this container for a specified page of data.  Take an ordering
     * criteria parameter.  If the ordering criteria isn't available an exception is thrown
     */
    public Collection getAllRunningProcessesOrdered(int pageNumber, int pageSize, WorkflowProcess.ProcessOrderCriteria orderBy)
            throws WorkteamException;

    /**
     * Return all the processes in this object's scope which satisfy the specified filter
     *
     * @return the processes that satisfy the filter
     */
    public Collection getProcessesByFilter(WorkflowProcess.Filter filter)
            throws WorkteamException;

    /**
     * Return a specific page of process obtained from invoking getProcessesByFilter.
     *
     * @see #getProcessesByFilter
     */
    public Collection getProcessesByFilterOrdered(WorkflowProcess.Filter filter, int pageNumber, int pageSize, WorkflowProcess.ProcessOrderCriteria orderBy)
            throws WorkteamException;

    /**
     * Uses search to return all the processes that satisfy search argument
     *
     * @return the Collection of processes that satisfy the search argument
     */
    public Collection searchWorkflowProcesses(WorkflowProcessSearchArgument searchArgument)
            throws WorkteamException;

    /**
     * Return the deployed workflow template that has a specified object id.
     *
     * @param objectid the object id for a deployed workflow template
     * @return WorkflowTemplate object for the specified workflow template, or null
     * if not found.
     */
    public WorkflowTemplate getWorkflowTemplateById(long objectid)
            throws WorkteamException;


    /**
     * Return the workflow process
     *
     * @param objectid the process object id
     * @return workflow process object for process with specified object id.  Return
     * null if not found
     */
    public WorkflowProcess getWorkflowProcessById(long objectid)
            throws WorkteamException;

    /**
     * Return all of the workflow work items (WorkflowCore.WorkflowWorkItem objects)
     * in this container that can be accessed by specified user.
     *
     * @param UID could be the user running the alter ego.  If null, ignore this parameter
     * @return the waiting work items for the user
     */
    public Collection getAllWaitingWorkItems(User UID)
            throws WorkteamException;

    /**
     * Return all of the workflow work items (WorkflowCore.WorkflowWorkItem objects)
     * in this container that can be accessed by specified user.
     *
     * @param UID could be the user running the alter ego.  If null, ignore this parameter
     * @return the waiting work items for the user
     */
    public Collection getAllWaitingWorkItemsOrdered(User UID, int firstResultIndex, int maxResults, WorkflowWorkItem.ItemOrderCriteria orderBy)
            throws WorkteamException;


    /**
     * Uses search to return all the workitem that satisfy search argument
     *
     * @return the Collection of work items that satisfy the search argument
     */
    public Collection searchWorkflowWorkItems(WorkflowWorkItemSearchArgument aSearch)
            throws WorkteamException;


    /**
     * Return all of the accepted workflow work items (WorkflowCore.WorkflowWorkItem objects)
     * in this container that can be accessed by specified user.
     *
     * @param UID could be the user running the alter ego.  If null, ignore this parameter
     * @return the accepted work items for the user
     */
    public Collection getAllAcceptedWorkItems(User UID)
            throws WorkteamException;

    /**
     * Return all of the accepted workflow work items (WorkflowCore.WorkflowWorkItem objects)
     * in this container that can be accessed by specified user.
     *
     * @param UID could be the user running the alter ego.  If null, ignore this parameter
     * @return the accepted work items for the user
     */
    public Collection getAllAcceptedWorkItemsOrdered(User UID, int firstResultIndex, int maxResults, WorkflowWorkItem.ItemOrderCriteria orderBy)
            throws WorkteamException;


    /**
     * Return the workflow work item with a specified object id which can be accessed by the
     * specified user
     *
     * @param UID could be the user running the alter ego.  If null, ignore this parameter
     * @param workItemObjectId the object id for the workflow work item
     * @return the workflow work item for that object id
     * @throws WorkteamException if a work item with objected id doesn't exists or the user doesn't have access to it.
     */
    public WorkflowWorkItem getWorkflowWorkItemById(User UID, long workItemObjectId)
            throws WorkteamException;

    /**
     * Retrieves all the trash items based upon the search argument provided.
     * If the search argument is null, then it retrieves all the trash items.
     * Search argument should contain the argument relevant to the trashItem.
     * For eg:- trustee ID to filter out the trash items deleted by given trustee,
     * date to filter out the trash items deleted after a specified date etc.
     */
    public Collection searchTrashItems(SearchArgument searchArgument)
            throws WorkteamException;

    /**
     * Purges all the trash items of this workspace. Use purgeAllTrashItems1
     * if auditing needs to be done for this.
     */
    public void purgeAllTrashItems()
            throws WorkteamException;

    /**
     * Purges all the trash items of this workspace, logging the given audit entry.
     */
    public void purgeAllTrashItems1(AuditEntry auditEntry)
            throws WorkteamException;

    /**
     * Purges the provided trash item for this object. Use purgeTrashItem1
     * if auditing needs to be done for this.
     *
     * @param trashItem trashItem to be purged.
     * @throws WorkteamException if the provided trashItem does not belong to this
     * object's trashCan
     */
    public void purgeTrashItem(TrashItem trashItem)
            throws WorkteamException;

    /**
     * Purges the provided trash item for this object, logging the given audit entry.
     *
     * @param trashItem trashItem to be purged.
     * @throws WorkteamException if the provided trashItem does not belong to this
     * object's trashCan
     */
    public void purgeTrashItem1(TrashItem trashItem, AuditEntry auditEntry)
            throws WorkteamException;


    /**
     * Recovers the given item from the trash. This recovers the object to toThisParent
     * directly without checking the duplicate.
     * @throws WorkteamException if the provide trashItem does not belongs to this
     * object trashCan or, if the toThisParent does not contains the specific parent of the
     * object contained in the trashItem.
     */
    public void recoverDeletedItem(TrashItem trashItem, Container toThisParent)
            throws WorkteamException;

    /**
     * Recovers the given item from the trash. This recovers the object to toThisParent
     * directly without checking the duplicate, logging the given audit entry.
     * @throws WorkteamException if the provide trashItem does not belongs to this
     * object trashCan or, if the toThisParent does not contains the specific parent of the
     * object contained in the trashItem.
     */
    public void recoverDeletedItem(TrashItem trashItem, Container toThisParent, AuditEntry auditEntry)
            throws WorkteamException;

    /**
     * Prepares the given item from the trash for the recovery process.
     * This takes care of the duplicate document issue.
     *
     * @param trashItem - trashItem to be recovered
     * @param toThisParent - the container in which the
     * trashed item is to be recovered into.
     * @param auditEntry - audit entry .
     *
     * @throws WorkteamException if the provide trashItem does not belongs to this
     * object trashCan or, if the toThisParent does not contains the specific parent of the
     * object contained in the trashItem.
     */
    public void recoverDeletedItem0(TrashItem trashItem, Container toThisParent, AuditEntry auditEntry)
            throws WorkteamException;

    /**
     * Full text search over the members of this workspace.
     *
     * @param searchArgument the search criteria
     * @param returnContents the contents to return
     */
    public java.util.Collection fullTextMembersSearch(SearchArgument searchArgument,
                                                      java.util.Collection returnContents)
            throws WorkteamException;


    /**
     * Search over the workspace members. This method searches the child workspace
     * members of the workspace over which the method is invoked.
     * @param searchArgument Is the SearchArgument object containing the properties corresponding to the data
     * being sought.
     */
    public java.util.Collection searchMembersByFullText(SearchArgument searchArgument, java.util.Collection types)
            throws WorkteamException;

    /**
    * Search over the children of the given trustee container.
    */
    public java.util.Collection searchMemberChildren(com.torrono.cms.api.workteam.TrusteeContainer trusteeContainer, SearchArgument searchArgument)
        throws WorkteamException;


    /**
     * Search over the membership of the given group.
     */
    public java.util.Collection searchGroupMembership(com.torrono.cms.api.workteam.Group group, SearchArgument searchArgument)
            throws WorkteamException;

    /**
     * Looks up a trustee by its string id.
     */
    public Trustee getTrusteeById(String id) throws WorkteamException;

    /**
     * This overload takes only the login id. The one below also takes a domain.
     */
    public User getUserByLoginId(String loginId) throws WorkteamException;


    /**
     * Adds a domain to the login id lookup.
     */
    public User getUserByLoginId(String loginId, String domain) throws WorkteamException;


    /**
     * Returns all category type descriptions as a raw Collection. getCategoryTypeDescription
     * fetches a single one by internal name.
     */
    public Collection getAllCategoryTypeDescriptions() throws WorkteamException;

    /**
     * Returns all category relationship type descriptions as a raw Collection.
     * getCategoryRelationshipTypeDescription fetches a single one by internal name.
     */
    public Collection getAllCategoryRelationshipTypeDescriptions() throws WorkteamException;


    /**
     * Explicitly mark this as a records container.
     */
    public void markAsRecordsContainer() throws WorkteamException;

    /**
     * Returns true if this container has been marked for records behavior, and false if not.
     */
    public Boolean getIsRecordsContainer() throws WorkteamException;
}
