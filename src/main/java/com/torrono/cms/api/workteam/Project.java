package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

/**
 * A Container that can create and delete notes, folders, inboxes, surveys, task lists, calendars,
 * discussion threads, issue lists and milestone lists. Only notes, folders, inboxes and surveys
 * have getAll methods here. supervisedCreateFolder takes the creation date, the due date, the
 * supervising user and the supervised user, in that order. The two Date parameters share a type,
 * as do the two User parameters, so swapped arguments still compile.
 */
public interface Project extends Container {

    /**
     * Creates a Note for this Project with this Project as its parent.
     *
     * @return the Note just created
     * @throws WorkteamException on errors
     */
    Note createNote()
        throws WorkteamException;

    /**
     * Deletes a child Note for this Project
     *
     * @param child_ Note to delete
     * @throws WorkteamException on errors
     */
    void deleteNote(Note child_)
        throws WorkteamException;

    /**
     * Gets all the child Notes for this Project
     *
     * @return Collection of Note objects
     */
    Collection getAllNotes()
        throws WorkteamException;

    /**
     * Creates a Folder for this Project with this Project as its parent.
     *
     * @return the Folder just created
     * @throws WorkteamException on errors
     */
    Folder createFolder()
        throws WorkteamException;

  /**
   * Creates a supervised Folder for this Project with this Project as its parent.
   *
   * @param created first date argument
   * @param due second date argument
   * @param supervisor first user argument
   * @param supervisedTrustee second user argument
   * @return the Folder just created
   * @throws WorkteamException on errors
   */
  Folder supervisedCreateFolder(Date created,
      Date due,
      User supervisor,
      User supervisedTrustee) throws WorkteamException;

    /**
     * Deletes a child Folder for this Project
     *
     * @param child_ Folder to delete
     * @throws WorkteamException on errors
     */
    void deleteFolder(Folder child_)
        throws WorkteamException;

    /**
     * Gets all the child Folders for this Project
     *
     * @return Collection of Folder objects
     */
    Collection getAllFolders()
        throws WorkteamException;

    /**
     * Gets all the child Folders for this Project that match the given type.
     *
     * @param type_ to search for
     * @return Collection of Folder objects
     */
    Collection getAllFoldersByType(
        String type_) throws WorkteamException;

    /**
     * Creates a Inbox for this Project with this Project as its parent.
     *
     * @return the Inbox just created
     * @throws WorkteamException on errors
     */
    Inbox createInbox()
        throws WorkteamException;

    /**
     * Deletes a child Inbox for this Project
     *
     * @param child_ Inbox to delete
     * @throws WorkteamException on errors
     */
    void deleteInbox(Inbox child_)
        throws WorkteamException;

    /**
     * Gets all the child Inboxes for this Project
     *
     * @return Collection of Inbox objects
     */
    Collection getAllInboxes()
        throws WorkteamException;

    /**
     * Creates a Survey for this Project with this Project as its parent.
     *
     * @return the Survey just created
     * @throws WorkteamException on errors
     */
    Survey createSurvey()
        throws WorkteamException;

    /**
     * Deletes a child Survey for this Project
     *
     * @param child_ Survey to delete
     * @throws WorkteamException on errors
     */
    void deleteSurvey(Survey child_)
        throws WorkteamException;

    /**
     * Gets all the child Surveys for this Project
     *
     * @return Collection of Survey objects
     */
    Collection getAllSurveys()
        throws WorkteamException;

    /**
     * Creates a TaskList for this Project with this Project as its parent.
     *
     * @return the TaskList just created
     * @throws WorkteamException on errors
     */
    TaskList createTaskList()
        throws WorkteamException;

    /**
     * Deletes a child TaskList for this Project
     *
     * @param child_ TaskList to delete
     * @throws WorkteamException on errors
     */
    void deleteTaskList(TaskList child_)
        throws WorkteamException;

    /**
     * Creates a Calendar for this Project with this Project as its parent.
     *
     * @return the Calendar just created
     * @throws WorkteamException on errors
     */
    Calendar createCalendar()
        throws WorkteamException;

    /**
     * Deletes a child Calendar for this Project
     *
     * @param child_ Calendar to delete
     * @throws WorkteamException on errors
     */
    void deleteCalendar(Calendar child_)
        throws WorkteamException;

    /**
     * Creates a DiscussionThread for this Project with this Project as its parent.
     *
     * @return the DiscussionThread just created
     * @throws WorkteamException on errors
     */
    DiscussionThread createDiscussionThread()
        throws WorkteamException;

    /**
     * Deletes a child DiscussionThread for this Project
     *
     * @param child_ DiscussionThread to delete
     * @throws WorkteamException on errors
     */
    void deleteDiscussionThread(DiscussionThread child_)
        throws WorkteamException;

    /**
     * Creates an IssueList for this Project with this Project as its parent.
     *
     * @return the IssueList just created
     * @throws WorkteamException on errors
     */
    IssueList createIssueList()
        throws WorkteamException;

    /**
     * Deletes a child IssueList for this Project
     *
     * @param child_ IssueList to delete
     * @throws WorkteamException on errors
     */
    void deleteIssueList(IssueList child_)
        throws WorkteamException;

    /**
     * Creates a MilestoneList for this Project with this Project as its parent.
     *
     * @return the MilestoneList just created
     * @throws WorkteamException on errors
     */
    MilestoneList createMilestoneList()
        throws WorkteamException;

    /**
     * Deletes a child MilestoneList for this Project
     *
     * @param child_ MilestoneList to delete
     * @throws WorkteamException on errors
     */
    void deleteMilestoneList(MilestoneList child_)
        throws WorkteamException;

}
