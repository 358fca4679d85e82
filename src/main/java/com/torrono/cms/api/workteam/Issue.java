package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;

/**
 * Issue is an item which is used to track day-to-day operation of a workspace: bug report, status report, trouble ticket, etc.
 */
public interface Issue extends Container {
	
	/**
	 *  IssueStatus class
	 *  
	 *  IssueStatus defines static instances for all possible values of the status of the issue
	 */
	public static class Status {
		/** The code associated with the status. */
		private String myCode;
		
		/** The Open status. */
		public static final Status OPEN = new Status( "Open" );
		
		/** The In Progress status. */
		public static final Status IN_PROGRESS = new Status( "In_Progress" );
		
		/** The Resolved status. */
		public static final Status RESOLVED = new Status( "Resolved" );
		
		/**
		 * Instantiates a new issue status.
		 *
		 * @param code the code
		 */
		protected Status( String code ) {
			// The code is stored exactly as given, with no check for null, blank or an unknown
			// value. The constructor is protected, so only this class, its subclasses and classes
			// in the same package can create a status; other callers pick one of OPEN, IN_PROGRESS
			// and RESOLVED. These three are created once when the class loads and shared by every
			// caller. Status does not override equals or hashCode, so two objects are equal only
			// when they are the same instance. A subclass instance built with the code "Open" is
			// therefore not equal to OPEN, even though getCode returns the same text for both.
			// Code that needs to match a status by its text should compare the strings from
			// getCode instead of the objects.
			myCode = code;
		}
		
		/**
		 * Retrieves the code for this status.
		 *
		 * @return the code
		 */
		public String getCode() {
			// Returns the code unchanged from construction: "Open", "In_Progress" or "Resolved"
			// for the predefined statuses. The middle one uses an underscore, not a space, so text
			// compared against it must match exactly, including case. A status created by a
			// subclass with a null code returns null here, so callers that compare the result
			// should not assume it is non-null.
			return( myCode );
		}
	}
	
	/**
	 * Sets the notes of the issue.
	 *
	 * @param notesIn notes of the issue as content stream
	 * @param length length of the content stream
	 */
	public void setNotes(InputStream notesIn, long length) throws WorkteamException;
	
	/**
	 * Sets the notes of the issue.
	 *
	 * @param notesIn notes of the issue as file
	 */
	public void setNotes(File notesIn) throws WorkteamException;
	
	/**
	 * Sets the notes of the issue.
	 *
	 * @param notesIn notes of the issue as String
	 */
	public void setNotes(String notesIn) throws WorkteamException;
	
	/**
	 * Gets the notes of the issue.
	 *
	 * @param resultOut output stream to which notes written
	 */
	public void getNotes(OutputStream resultOut) throws WorkteamException;
	
	/**
	 * Gets the notes of the issue.
	 *
	 * @param resultOut output file to which notes written
	 */
	public void getNotes(File resultOut) throws WorkteamException;
	
	/**
	 * Gets the notes of the issue.
	 *
	 * @return notes of the issue as String
	 */
	public String getNotes() throws WorkteamException;
	
	/**
	 * Sets the priority of the issue.
	 *
	 * @param p priority of the issue.
	 */
	public void setPriority(Priority p) throws WorkteamException;
	
	/**
	 * Gets the priority of the issue.
	 *
	 * @return the priority of the issue.
	 */
	public Priority getPriority() throws WorkteamException;
	
	/**
	 * Sets the status of the issue.
	 *
	 * @param s status of the issue.
	 */
	public void setStatus(Status s ) throws WorkteamException;
	
	/**
	 * Gets the status of the issue.
	 *
	 * @return the status of the issue.
	 */
	public Status getStatus() throws WorkteamException;
	
	/**
	 * Adds a user as a resolvedBy of the issue.
	 *
	 * @param resolvedByUser a resolvedBy to add.
	 */
	public void addResolvedBy(User resolvedByUser ) throws WorkteamException;
	
	/**
	 * Removes a user from the ResolvedBy list of the issue
	 *
	 * @param resolvedByUser a resolvedBy to remove.
	 */
	public void removeResolvedBy(User resolvedByUser ) throws WorkteamException;
	
	/**
	 * Adds a group as a resolvedBy of the issue.
	 *
	 * @param resolvedByGroup a resolvedBy to add.
	 */
	public void addResolvedBy(Group resolvedByGroup ) throws WorkteamException;
	
	/**
	 * Removes a group from the ResolvedBy list of the issue
	 *
	 * @param resolvedByGroup a resolvedBy to remove.
	 */
	public void removeResolvedBy(Group resolvedByGroup ) throws WorkteamException;
	
	/**
	 * Adds a workgroup as a resolvedBy of the issue.
	 *
	 * @param resolvedByWorkgroup a resolvedBy to add.
	 */
	public void addResolvedBy(Workgroup resolvedByWorkgroup ) throws WorkteamException;
	
	/**
	 * Removes a Workgroup from the ResolvedBy list of the issue
	 *
	 * @param resolvedByWorkgroup a resolvedBy to remove.
	 */
	public void removeResolvedBy(Workgroup resolvedByWorkgroup ) throws WorkteamException;
	
	/**
	 * Gets the collection of resolvers.
	 * @return the collection of resolvers.
	 */
	public Collection getResolvedBy() throws WorkteamException;
	
	/**
	 * Sets the date the issue was resolved.
	 *
	 * @param d date the issue was resolved.
	 */
	public void setResolvedDate(Date d ) throws WorkteamException;
	
	/**
	 * Gets the date the issue was resolved.
	 *
	 * @return the date the issue was resolved.
	 */
	public Date getResolvedDate() throws WorkteamException;
	
	/**
	 * Creates a new document
	 *
	 * @return Document
	 */
	public Document createDocument() throws WorkteamException;
	
	/**
	 * Deletes an existing child document of this issue
	 *
	 * @param doc an existing document
	 */
	public void deleteDocument(Document doc) throws WorkteamException;
	
	/**
	 * Creates a new milestone list
	 *
	 * @return MilestoneList
	 */
	public MilestoneList createMilestoneList() throws WorkteamException;
	
	/**
	 * Deletes an existing child milestone list of this issue
	 *
	 * @param list an existing milestone list
	 */
	public void deleteMilestoneList(MilestoneList list) throws WorkteamException;
	
	/**
	 * Creates a new task list
	 *
	 * @return A TaskList
	 */
	public TaskList createTaskList() throws WorkteamException;
	
	/**
	 * Deletes an existing child task list of this issue
	 *
	 * @param list an existing task list
	 */
	public void deleteTaskList(TaskList list) throws WorkteamException;

	/**
	 * Creates a new discussion thread
	 *
	 * @return The created discussion thread
	 */
	public DiscussionThread createDiscussionThread() throws WorkteamException;
	
	/**
	 * Deletes an existing child discussion thread of this issue
	 *
	 * @param thread to delete
	 */
	public void deleteDiscussionThread(DiscussionThread thread) throws WorkteamException;
	
	/**
	 * Creates a new calendar
	 *
	 * @return The new calendar.
	 */
	public Calendar createCalendar() throws WorkteamException;
	
	/**
	 * Deletes an existing child calendar of this issue
	 *
	 * @param calendar to delete
	 */
	public void deleteCalendar(Calendar calendar) throws WorkteamException;
	
	/**
	 * Creates a new bookmark under this container.
	 *
	 * @return The created bookmark
	 */
	public Bookmark createBookmark() throws WorkteamException;
	
	/**
	 * Deletes a bookmark which belongs to this container.
	 *
	 * @param bookmark to delete.
	 */
	public void deleteBookmark(Bookmark bookmark) throws WorkteamException;
	
	/**
	 * Creates a new news
	 *
	 * @return To create News
	 */
	public News createNews() throws WorkteamException;
	
	/**
	 * Deletes an existing child news of this issue
	 *
	 * @param deletedNews to delete
	 */
	public void deleteNews(News deletedNews) throws WorkteamException;
	
	/**
	 * Creates a new survey
	 *
	 * @return To create Survey
	 */
	public Survey createSurvey() throws WorkteamException;
	
	/**
	 * Deletes an existing child survey of this issue
	 *
	 * @param surveyToDelete to delete
	 */
	public void deleteSurvey(Survey surveyToDelete) throws WorkteamException;
	
	/**
	 * Creates a new note
	 *
	 * @return To create Note
	 */
	public Note createNote() throws WorkteamException;
	
	/**
	 * Deletes an existing child note of this issue
	 *
	 * @param deletedNote to delete
	 */
	public void deleteNote(Note deletedNote) throws WorkteamException;
}
