package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Message is a mail type object.
 */
public interface Message extends Container {
	
	/**
	 * Format class holds all possible values to set Format of the item
	 */
	public static class Format {
		/** The text format. */
		public static final Format FORMAT_TEXT = new Format("TEXT");
		/** The HTML format. */
		public static final Format FORMAT_HTML = new Format("HTML");
		
		/** The format. */
		private String format;
		
		/**
		 * Initializes a new format.
		 *
		 * @param format the format
		 */
		protected Format(String format){
			// The format string is stored exactly as given, with no check for null or for a known
			// value. The constructor is protected, so only this class, its subclasses and classes
			// in the same package can create a format. Other callers use FORMAT_TEXT or
			// FORMAT_HTML, which are created once when the class loads and shared by every caller.
			// Format does not override equals or hashCode, so two objects are equal only when they
			// are the same instance. A subclass instance built with "HTML" is not equal to
			// FORMAT_HTML. Code that needs to match a format by its text should compare the
			// strings from getFormat instead.
			this.format = format;
		}
		
		/**
		 * Get the format.
		 *
		 * @return the format
		 */
		public String getFormat(){
			// Returns the string unchanged from construction: "TEXT" or "HTML" for the two
			// predefined formats, both upper case. A subclass created with null returns null here,
			// so callers that compare the result should not assume it is non-null.
			return format;
		}
	}
	
	/**
	 * Create a child message
	 *
	 * @return the newly created message
	 */
	public Message createMessage() throws WorkteamException;
	
	/**
	 * Deletes a child message of this message.
	 *
	 * @param message the message to delete
	 */
	public void deleteMessage( Message message ) throws WorkteamException;
	
	/**
	 * Get all Reply or Forward messages of that message.
	 *
	 * @return Collection
	 */
	public Collection getAllReplyMessages() throws WorkteamException;
	
	/**
	 * @return the parent message id of the Message
	 */
	public String getParentMessageId() throws WorkteamException;
	
	/**
	 * Set subject of the message.
	 *
	 * @param subject
	 */
	public void setSubject( String subject ) throws WorkteamException;
	
	/**
	 * Get subject of the message.
	 *
	 * @return subject of the message
	 */
	public String getSubject() throws WorkteamException;
	
	/**
	 * Set message body.
	 *
	 * @param body
	 */
	public void setMessageBody( String body ) throws WorkteamException;
	
	/**
	 * Get message body.
	 *
	 * @return the message body of the current message
	 */
	public String getMessageBody() throws WorkteamException;
	
	/**
	 * Set body Format for the item.
	 *
	 * @param format
	 */
	public void setBodyFormat( Format format ) throws WorkteamException;
	
	/**
	 * Get body format for the item.
	 *
	 * @return body format of the current message
	 */
	public Format getBodyFormat() throws WorkteamException;
	
	/**
	 * Creates a new task list
	 *
	 * @return A TaskList
	 */
	public TaskList createTaskList() throws WorkteamException;
	
	/**
	 * Deletes an existing child task list of this message
	 *
	 * @param list an existing task list
	 */
	public void deleteTaskList(TaskList list) throws WorkteamException;
	
	/**
	 * Creates a new document
	 *
	 * @return Document
	 */
	public Document createDocument() throws WorkteamException;
	
	/**
	 * Deletes an existing document of this message
	 *
	 * @param doc an existing document
	 */
	public void deleteDocument(Document doc) throws WorkteamException;
	
	/**
	 * Creates a new bookmark
	 *
	 * @return Bookmark
	 */
	public Bookmark createBookmark() throws WorkteamException;
	
	/**
	 * Deletes an existing bookmark of this message
	 *
	 * @param bookmark an existing bookmark
	 */
	public void deleteBookmark(Bookmark bookmark) throws WorkteamException;
	
	/**
	 * Creates a new milestone list
	 *
	 * @return MilestoneList
	 */
	public MilestoneList createMilestoneList() throws WorkteamException;
	
	/**
	 * Deletes an existing child milestone list of this message
	 *
	 * @param list an existing milestone list
	 */
	public void deleteMilestoneList(MilestoneList list) throws WorkteamException;
	
	/**
	 * Creates a new issue list
	 *
	 * @return IssueList
	 */
	public IssueList createIssueList() throws WorkteamException;
	
	/**
	 * Deletes an existing child issue list of this message
	 *
	 * @param list an existing issue list.
	 */
	public void deleteIssueList(IssueList list) throws WorkteamException;
	
	/**
	 * Creates a new news
	 *
	 * @return News
	 */
	public News createNews() throws WorkteamException;
	
	/**
	 * Deletes an existing child news of this message
	 *
	 * @param news an existing news
	 */
	public void deleteNews(News news) throws WorkteamException;
	
	/**
	 * Creates a new survey
	 *
	 * @return Survey
	 */
	public Survey createSurvey() throws WorkteamException;
	
	/**
	 * Deletes an existing child survey of this message
	 *
	 * @param survey an existing survey
	 */
	public void deleteSurvey(Survey survey) throws WorkteamException;
	
	/**
	 * Creates a new note
	 *
	 * @return Note
	 */
	public Note createNote() throws WorkteamException;
	
	/**
	 * Deletes an existing child note of this message
	 *
	 * @param note an existing note
	 */
	public void deleteNote(Note note) throws WorkteamException;
	
	/**
	 * Creates a new calendar
	 *
	 * @return Calendar
	 */
	public Calendar createCalendar() throws WorkteamException;
	
	/**
	 * Deletes an existing child calendar of this message
	 *
	 * @param calendar an existing calendar
	 */
	public void deleteCalendar(Calendar calendar) throws WorkteamException;
}
