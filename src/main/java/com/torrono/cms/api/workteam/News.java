package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * A Container whose notes can be set from a stream, a file or a string, and read back the same
 * three ways. setNotes(InputStream, long) reads the whole stream when length_ is -1. isHTML and
 * getIsHTML are both documented as reporting whether the notes are HTML, and both may return null,
 * so unbox only after a null check. A News can create and delete child documents, task lists,
 * milestone lists, issue lists, discussion threads, calendars, bookmarks, notes and surveys.
 */
public interface News extends Container {
    /**
     * Sets/Changes the notes for this News
     *
     * @param inStream_ stream to fetch Notes from.
     * @param length_ -  Specifies the # of bytes to
     *                read in.  If this argument is -1 then entire stream will
     *                be read.
     * @throws WorkteamException on errors
     */
    void setNotes(java.io.InputStream inStream_, long length_)
            throws WorkteamException;

    /**
     * Sets/Changes the notes for this News
     *
     * @param inFile_ File to fetch Notes from
     * @throws WorkteamException on errors
     */
    void setNotes(java.io.File inFile_)
            throws WorkteamException;

    /**
     * Changes the notes for this News
     *
     * @param notes_ String containing Notes
     * @throws WorkteamException on errors
     */
    void setNotes(String notes_)
            throws WorkteamException;

    /**
     * Pulls the Notes out for this News
     *
     * @param outStream_ stream to put Notes contents on
     * @throws WorkteamException on errors
     */
    void getNotes(java.io.OutputStream outStream_)
            throws WorkteamException;

    /**
     * Pulls the Notes out for this News into the given File
     *
     * @param outFile_ to put Notes contents on
     * @throws WorkteamException on errors
     */
    void getNotes(java.io.File outFile_)
            throws WorkteamException;

    /**
     * Gets the notes for this News
     *
     * @return String containing the notes
     * @throws WorkteamException on errors
     */
    String getNotes()
            throws WorkteamException;

    /**
     * Sets whether this News' notes are HTML or not.
     *
     * @param isHTML_ -     Boolean.TRUE or Boolean.FALSE
     * @throws WorkteamException on errors
     */
    void setIsHTML(Boolean isHTML_)
            throws WorkteamException;

    /**
     * Gets whether this News' notes are HTML or not.
     *
     * @return Boolean.TRUE or Boolean.FALSE, or null
     * @throws WorkteamException on errors
     */
    Boolean isHTML()
            throws WorkteamException;

    /**
     * Gets whether this News' notes are HTML or not.
     *
     * @return Boolean.TRUE or Boolean.FALSE, or null
     * @throws WorkteamException on errors
     */
    Boolean getIsHTML()
            throws WorkteamException;

    /**
     * Creates an empty document
     *
     * @return the document just created.
     * @throws WorkteamException on errors
     */
    Document createDocument()
            throws WorkteamException;

    /**
     * Deletes a document
     *
     * @param child_ - Document object to delete
     * @throws WorkteamException on errors
     */
    void deleteDocument(Document child_)
            throws WorkteamException;

    /**
     * Creates an empty TaskList
     *
     * @return the TaskList just created.
     * @throws WorkteamException on errors
     */
    TaskList createTaskList()
            throws WorkteamException;

    /**
     * deletes a TaskList
     *
     * @param child_ TaskList object to delete
     * @throws WorkteamException on errors
     */
    void deleteTaskList(TaskList child_)
            throws WorkteamException;

    /**
     * Creates an empty MilestoneList
     *
     * @return the MilestoneList just created.
     * @throws WorkteamException on errors
     */
    MilestoneList createMilestoneList()
            throws WorkteamException;

    /**
     * deletes a MilestoneList
     *
     * @param child_ MilestoneList object to delete
     * @throws WorkteamException on errors
     */
    void deleteMilestoneList(MilestoneList child_)
            throws WorkteamException;

    /**
     * Creates an empty IssueList
     *
     * @return the IssueList just created.
     * @throws WorkteamException on errors
     */
    IssueList createIssueList()
            throws WorkteamException;

    /**
     * deletes an IssueList
     *
     * @param child_ IssueList object to delete
     * @throws WorkteamException on errors
     */
    void deleteIssueList(IssueList child_)
            throws WorkteamException;

    /**
     * Creates an empty DiscussionThread
     *
     * @return the DiscussionThread just created
     * @throws WorkteamException on errors
     */
    DiscussionThread createDiscussionThread()
            throws WorkteamException;

    /**
     * deletes a DiscussionThread
     *
     * @param child_ DiscussionThread object to delete
     * @throws WorkteamException on errors
     */
    void deleteDiscussionThread(DiscussionThread child_)
            throws WorkteamException;

    /**
     * Creates an empty Calendar.
     *
     * @return the Calendar just created
     * @throws WorkteamException on errors
     */
    Calendar createCalendar()
            throws WorkteamException;

    /**
     * Deletes a Calendar
     *
     * @param child_ Calendar object to delete
     * @throws WorkteamException on errors
     */
    void deleteCalendar(Calendar child_)
            throws WorkteamException;

    /**
     * Creates an empty Bookmark.
     *
     * @return the Bookmark just created
     * @throws WorkteamException on errors
     */
    Bookmark createBookmark()
            throws WorkteamException;

    /**
     * Deletes a Bookmark
     *
     * @param child_ Bookmark object to delete
     * @throws WorkteamException on errors
     */
    void deleteBookmark(Bookmark child_)
            throws WorkteamException;

    /**
     * Creates an empty Note.
     *
     * @return the Note just created
     * @throws WorkteamException on errors
     */
    Note createNote()
            throws WorkteamException;

    /**
     * Deletes a Note
     *
     * @param child_ Note object to delete
     * @throws WorkteamException on errors
     */
    void deleteNote(Note child_)
            throws WorkteamException;

    /**
     * Creates an empty Survey.
     *
     * @return the Survey just created
     * @throws WorkteamException on errors
     */
    Survey createSurvey()
            throws WorkteamException;

    /**
     * Deletes a Survey
     *
     * @param child_ Survey object to delete
     * @throws WorkteamException on errors
     */
    void deleteSurvey(Survey child_)
            throws WorkteamException;

}
