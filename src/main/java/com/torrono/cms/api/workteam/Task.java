/*
 * Declares a task as a Container that is also Remindable. It holds notes text, records assignment
 * to users, groups, workgroups and trustee containers, carries schedule and progress fields, and
 * creates and deletes child items such as documents, issue lists, discussion threads and
 * calendars. Status and Priority are value classes whose shared static instances play the part of
 * enum constants. Every method declares WorkteamException. The two assignment-event methods come
 * as a disable/enable pair.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.notification.Remindable;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;

public interface Task extends Container, Remindable
{
	/**
	 * Notes can be written from a stream, a File or a String. The stream overload also takes the
	 * byte count, so the caller must know the length before passing the stream in.
	 */
	public void setNotes(InputStream strm, long numBytes)
			throws WorkteamException;

	public void setNotes(File f) throws WorkteamException;

	public void setNotes(String content) throws WorkteamException;

	/**
	 * The stream and File readers write the notes into a target the caller supplies. The
	 * no-argument overload returns them as a String instead.
	 */
	public void getNotes(OutputStream strm) throws WorkteamException;

	public void getNotes(File file) throws WorkteamException;

	public String getNotes() throws WorkteamException;
	
	/**
	 * isAssignedTo accepts any Trustee. That is wider than the add and remove overloads, each of
	 * which is limited to one concrete kind.
	 */
	public boolean isAssignedTo(Trustee trustee) throws WorkteamException; 

	public User getAssignedBy() throws WorkteamException; 

	/**
	 * Assignment comes in four add/remove pairs, for User, Group, Workgroup and TrusteeContainer.
	 * Overload resolution picks the pair from the argument's static type, so a User held only in a
	 * Trustee variable has no matching overload here.
	 */
	public void addAssignedTo(User user) throws WorkteamException;

	public void removeAssignedTo(User user) throws WorkteamException;

	public void addAssignedTo(Group group) throws WorkteamException;

	public void removeAssignedTo(Group group) throws WorkteamException;

	public void addAssignedTo(Workgroup workgroup) throws WorkteamException;

	public void removeAssignedTo(Workgroup workgroup) throws WorkteamException;

	public void addAssignedTo(TrusteeContainer trusteeContainer) throws WorkteamException;

	public void removeAssignedTo(TrusteeContainer trusteeContainer) throws WorkteamException;

	/**
	 * Returns a raw Collection, so elements come back as Object and the caller must cast them.
	 */
	public Collection getAssignedTo() throws WorkteamException;

	public Collection getAllUsersAssignedTo() throws WorkteamException;

	public Collection getAllGroupsAssignedTo() throws WorkteamException;

	public Collection getAllWorkgroupsAssignedTo() throws WorkteamException;

	/**
	 * Dates use java.util.Date, which is mutable. The duration, percent, status and priority
	 * setters take object types, so their signatures admit null.
	 */
	public void setStartDate(Date startDate) throws WorkteamException;

	public Date getStartDate() throws WorkteamException;

	public void setDueDate(Date dueDate) throws WorkteamException;
	
	public Date getDueDate() throws WorkteamException;

	public void setExpectedDuration(Integer expectedDuration) throws WorkteamException;

	public Integer getExpectedDuration() throws WorkteamException;

	public void setDateCompleted(Date dateCompleted) throws WorkteamException;

	public Date getDateCompleted() throws WorkteamException;

	/**
	 * The percent is a Float with no range declared in the signature.
	 */
	public void setPercentCompleted(Float percentComplete) throws WorkteamException;

	public Float getPercentCompleted() throws WorkteamException;

	public void setStatus(Status status) throws WorkteamException;
	
	public Status getStatus() throws WorkteamException;

	public void setPriority(Priority priority) throws WorkteamException;
	
	public Priority getPriority() throws WorkteamException;

	/**
	 * Child items come as create/delete pairs: each create returns a new item of its type and each
	 * delete takes one back. Calendar here resolves to this package's own type, not
	 * java.util.Calendar, since only java.util.Date is imported.
	 */
	public Document createDocument() throws WorkteamException;
	
    public void deleteDocument(Document myDocument) throws WorkteamException;

	public IssueList createIssueList() throws WorkteamException;

    public void deleteIssueList(IssueList myIssueList) throws WorkteamException;

	public MilestoneList createMilestoneList() throws WorkteamException;

    public void deleteMilestoneList(MilestoneList myMilestoneList) throws WorkteamException;

	public DiscussionThread createDiscussionThread() throws WorkteamException;

    public void deleteDiscussionThread(DiscussionThread myTaskDiscussionThread) throws WorkteamException;

	public Calendar createCalendar() throws WorkteamException;

	public void deleteCalendar(Calendar calendar) throws WorkteamException;

	public Bookmark createBookmark() throws WorkteamException;

    public void deleteBookmark(Bookmark myTaskBookmark) throws WorkteamException;
	
	public News createNews() throws WorkteamException;

    public void deleteNews(News myTaskNews) throws WorkteamException;

	public Note createNote() throws WorkteamException;

	public void deleteNote(Note note) throws WorkteamException;
	
	public Survey createSurvey() throws WorkteamException;

	public void deleteSurvey(Survey survey) throws WorkteamException;
	
	/**
	 * These are an opposing pair with no arguments and no return value. Nothing in the signatures
	 * ties them to a scope, so keeping them paired is up to the caller.
	 */
	public void disableTaskAssignmentEvent() throws WorkteamException;
	
	public void enableTaskAssignmentEvent() throws WorkteamException;
	
	/**
	 * Each of the five statuses is one shared static instance holding a string code. Status does
	 * not override equals, so two Status objects are equal only when they are the same instance;
	 * to match a Status built by a subclass, compare codes through getCode.
	 */
	static public class Status { 
		public static final Status OPEN = new Status("Open"); 
		public static final Status IN_PROGRESS = new Status("In_Progress");
		public static final Status COMPLETED = new Status("Completed");
		public static final Status DEFERRED = new Status("Deferred"); 
		public static final Status CANCELED = new Status("Canceled");
		/**
		 * The code is assigned only in the constructor and has no setter, so it stays fixed once
		 * the instance is built.
		 */
		private String myCode = null;
		public String getCode() { return myCode; }
		/**
		 * The constructor is protected, so code in this package or in a subclass can create
		 * statuses beyond the five constants.
		 */
		protected Status(String code) { myCode=code; }
	}

	/**
	 * Priority pairs each of three shared instances with a display code and, through intValue, a
	 * numeric rank where the higher number is the higher priority: HIGH is 3, NORMAL 2, LOW 1.
	 */
	static public class Priority {
		private static final int HIGH_INT = 3;
		private static final String HIGH_STR = "High";
		private static final int NORMAL_INT = 2;
		private static final String NORMAL_STR = "Normal";
		private static final int LOW_INT = 1;
		private static final String LOW_STR = "Low";
		public static final Priority HIGH = new Priority(HIGH_STR); 
		public static final Priority NORMAL = new Priority(NORMAL_STR);
		public static final Priority LOW = new Priority(LOW_STR);
		private String myCode = null;
		public String getCode() { return myCode; }
		/**
		 * Matches by string equality on the code, not by instance, so a subclass instance built
		 * with "High" still ranks 3. For example, NORMAL holds "Normal": it fails the first test,
		 * matches the second and returns 2.
		 */
		public int intValue() {
			if (myCode.equals(HIGH_STR)) return HIGH_INT;
			if (myCode.equals(NORMAL_STR)) return NORMAL_INT;
			if (myCode.equals(LOW_STR)) return LOW_INT;
			// A code that matches none of the three strings ranks as normal, 2, rather than
			// causing a failure.
			return NORMAL_INT;
		}
		/**
		 * Protected like the Status constructor, so subclasses can add priorities, but intValue
		 * recognises only the three codes above.
		 */
		protected Priority(String code) { myCode=code; }
	}
	
}
