package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Represents a sub project within the workspace. For example a project may be
 * broken down into various milestones (e.g. Phase 1 is a milestone, Phase 2 is
 * another milestone, etc.).
 */
public interface Milestone extends Container {

  /**
   * Sets/Changes the notes for this Milestone
   *
   * @param inStream_ stream to fetch Notes from.
   * @param length_ Specifies the # of bytes to read
   *                in. If this argument is -1 then entire stream will be read.
   * @throws WorkteamException on errors
   */
  void setNotes(InputStream inStream_, long length_) throws WorkteamException;

  /**
   * Sets/Changes the notes for this Milestone
   *
   * @param inFile_ File to fetch Notes from
   * @throws WorkteamException on errors
   */
  void setNotes(File inFile_) throws WorkteamException;

  /**
   * Changes the notes for this Milestone
   *
   * @param notes_ - String containing new Notes
   * @throws WorkteamException on errors
   */
  void setNotes(String notes_) throws WorkteamException;

  /**
   * Pulls the Notes out for this Milestone onto the given stream
   *
   * @param outStream_ stream to put Notes on
   * @throws WorkteamException on errors
   */
  void getNotes(OutputStream outStream_) throws WorkteamException;

  /**
   * Pulls the Notes out for this Milestone onto the given File
   *
   * @param outFile_ File to put Notes on
   * @throws WorkteamException on errors
   */
  void getNotes(File outFile_) throws WorkteamException;

  /**
   * Gets the quick notes for this Milestone
   *
   * @return - String containing notes
   * @throws WorkteamException on errors
   */
  String getNotes() throws WorkteamException;

  /**
   * Sets the status code value for this Milestone. Instances
   * of this class can only be created using the static instance
   * fields in this class.
   * Milestone.Status.OPEN
   * Milestone.Status.IN_PROGRESS
   * Milestone.Status.COMPLETED
   * Milestone.Status.DEFERRED
   * Milestone.Status.CANCELED
   *
   * @param status_ to assign to this Milestone
   * @throws WorkteamException on errors
   */
  void setStatus(
          Milestone.Status status_)
          throws WorkteamException;

  /**
   * Gets the status code value for this Milestone.
   * Instances of this class can only be created using
   * the static instance fields defined in this class.
   * Milestone.Status.OPEN
   * Milestone.Status.IN_PROGRESS
   * Milestone.Status.COMPLETED
   * Milestone.Status.DEFERRED
   * Milestone.Status.CANCELED
   *
   * @return Milestone.Status status code for this Milestone
   * @throws WorkteamException on errors
   */
  Milestone.Status getStatus()
          throws WorkteamException;

  /**
   * Sets the startTime for this Milestone
   *
   * @param startTime_ to assign to this Milestone
   * @throws WorkteamException on errors
   */
  void setStartTime(
          java.util.Date startTime_)
          throws WorkteamException;

  /**
   * Gets the startTime for this Milestone
   *
   * @return java.util.Date containing the start time
   * @throws WorkteamException on errors
   */
  java.util.Date getStartTime()
          throws WorkteamException;

  /**
   * Sets the endTime for this Milestone
   *
   * @param endTime_ to assign to this Milestone
   * @throws WorkteamException on errors
   */
  void setEndTime(
          java.util.Date endTime_)
          throws WorkteamException;

  /**
   * Gets the endTime for this Milestone
   *
   * @return java.util.Date containing the end time
   * @throws WorkteamException on errors
   */
  java.util.Date getEndTime()
          throws WorkteamException;

  /**
   * Sets the expectedDuration for this Milestone
   *
   * @param expectedDuration_ Integer to assign to this Milestone
   * @throws WorkteamException on errors
   */
  void setExpectedDuration(Integer expectedDuration_) throws
      WorkteamException;

  /**
   * Gets an Integer containing the expectedDuration for this Milestone
   *
   * @return Integer containing this Milestone's expectedDuration
   * @throws WorkteamException on errors
   */
  Integer getExpectedDuration() throws
      WorkteamException;

  /**
   * Sets the percentCompleted for this Milestone
   *
   * @param percentCompleted_ Float to assign to this Milestone
   * @throws WorkteamException on errors
   */
  void setPercentageCompleted(Float percentCompleted_) throws
      WorkteamException;

  /**
   * Gets a Float containing the percentCompleted for this Milestone
   *
   * @return Float containing this Milestones's percentCompleted
   * @throws WorkteamException on errors
   */
  Float getPercentageCompleted() throws
      WorkteamException;

  /**
   * Creates a Document for this Milestone with this Milestone as its parent.
   *
   * @return the Document just created
   * @throws WorkteamException on errors
   */
  Document createDocument()
          throws WorkteamException;

  /**
   * Deletes a child Document for this Milestone
   *
   * @param child_ Document object to delete
   * @throws WorkteamException on errors
   */
  void deleteDocument(Document child_)
          throws WorkteamException;

  /**
   * Creates an IssueList for this Milestone with this Milestone as its parent.
   *
   * @return the IssueList just created
   * @throws WorkteamException on errors
   */
  IssueList createIssueList()
          throws WorkteamException;

  /**
   * Deletes a child IssueList for this Milestone
   *
   * @param child_ IssueList object to delete
   * @throws WorkteamException on errors
   */
  void deleteIssueList(IssueList child_)
          throws WorkteamException;

  /**
   * Creates a TaskList for this Milestone with this Milestone as its parent.
   *
   * @return the TaskList just created
   * @throws WorkteamException on errors
   */
  TaskList createTaskList()
          throws WorkteamException;

  /**
   * Deletes a child TaskList for this Milestone
   *
   * @param child_ TaskList object to delete
   * @throws WorkteamException on errors
   */
  void deleteTaskList(TaskList child_)
          throws WorkteamException;

  /**
   * Creates a DiscussionThread for this Milestone with this Milestone as its parent.
   *
   * @return the DiscussionThread just created
   * @throws WorkteamException on errors
   */
  DiscussionThread createDiscussionThread()
          throws WorkteamException;

  /**
   * Deletes a child DiscussionThread for this Milestone
   *
   * @param child_ DiscussionThread object to delete
   * @throws WorkteamException on errors
   */
  void deleteDiscussionThread(DiscussionThread child_)
          throws WorkteamException;

  /**
   * Creates a Calendar for this Milestone with this Milestone as its parent.
   *
   * @return the Calendar just created
   * @throws WorkteamException on errors
   */
  Calendar createCalendar()
          throws WorkteamException;

  /**
   * Deletes a child Calendar for this Milestone
   *
   * @param child_ Calendar object to delete
   * @throws WorkteamException on errors
   */
  void deleteCalendar(Calendar child_)
          throws WorkteamException;

  /**
   * Creates a Bookmark for this Milestone with this Milestone as its parent.
   *
   * @return the Bookmark just created
   * @throws WorkteamException on errors
   */
  Bookmark createBookmark()
          throws WorkteamException;

  /**
   * Deletes a child Bookmark for this Milestone
   *
   * @param child_ Bookmark object to delete
   * @throws WorkteamException on errors
   */
  void deleteBookmark(Bookmark child_)
          throws WorkteamException;

  /**
   * Creates a News for this Milestone with this Milestone as its parent.
   *
   * @return the News just created
   * @throws WorkteamException on errors
   */
  News createNews()
          throws WorkteamException;

  /**
   * Deletes a child News for this Milestone
   *
   * @param child_ News object to delete
   * @throws WorkteamException on errors
   */
  void deleteNews(News child_)
          throws WorkteamException;

  /**
   * Creates a Note for this Milestone with this Milestone as its parent.
   *
   * @return the Note just created
   * @throws WorkteamException on errors
   */
  Note createNote()
          throws WorkteamException;

  /**
   * Deletes a child Note for this Milestone
   *
   * @param child_ Note object to delete
   * @throws WorkteamException on errors
   */
  void deleteNote(Note child_)
          throws WorkteamException;

  /**
   * Creates a Survey for this Milestone with this Milestone as its parent.
   *
   * @return the Survey just created
   * @throws WorkteamException on errors
   */
  Survey createSurvey()
          throws WorkteamException;

  /**
   * Deletes a child Survey for this Milestone
   *
   * @param child_ Survey object to delete
   * @throws WorkteamException on errors
   */
  void deleteSurvey(Survey child_)
          throws WorkteamException;


  /**
   * Status does not override equals, so two Status objects match only by reference. Compare
   * against the shared constants, or compare getCode() strings.
   */
  class Status {

    public String getCode() {
      return myCode;
    }

    /**
     * Assigned only in the constructor and never changed afterwards by this class.
     */
    private String myCode;

    /**
     * Protected, so new instances can be made only by subclasses or by classes in this package.
     */
    protected Status(String code_) {
      myCode = code_;
    }
    /**
     * The code strings are case-sensitive and are what getCode() returns. IN_PROGRESS maps to
     * "In_Progress", with an underscore.
     */
    public static final Milestone.Status OPEN = new Milestone.Status("Open");
    public static final Milestone.Status
            IN_PROGRESS = new Milestone.Status("In_Progress");
    public static final Milestone.Status
            COMPLETED = new Milestone.Status("Completed");
    public static final Milestone.Status
            DEFERRED = new Milestone.Status("Deferred");
    public static final Milestone.Status
            CANCELED = new Milestone.Status("Canceled");
  }

}
