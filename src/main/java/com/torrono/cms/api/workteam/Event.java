/*
 * Declares a calendar entry that is a Container and Remindable, typed as an appointment or a
 * meeting through the nested Type. It holds notes, an organizer, a start time, a duration, a
 * location and a set of members. Members may be users, groups, workgroups or trustee containers,
 * each added and removed through its own overload and listed by its own getter. Notes can be
 * written from a stream with its size, a File or a String, and read into a stream, a File or as a
 * String. It also creates and deletes child items such as task lists, documents, bookmarks, notes
 * and discussion threads, each through its own pair.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.notification.Remindable;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;

/**
 * An <code>Event</code> is a Calendar entry, either a Meeting or an Appointment.
 * <P/>
 */
public interface Event
    extends Container, Remindable
{
    public void setType(Type eventType) throws WorkteamException;
    public Type getType() throws WorkteamException;

    /**
     * The stream form also needs the stream's size, matching the stream-plus-length pattern used
     * by Document.
     */
    public void setNotes(InputStream ios, long size) throws WorkteamException;
    public void setNotes(File ioFile) throws WorkteamException;
    public void setNotes(String notes) throws WorkteamException;

    /**
     * These two getters return nothing: they deliver the notes by writing them into the stream or
     * file the caller passes. Use getNotes() to get them as a String.
     */
    public void getNotes(java.io.OutputStream ios) throws WorkteamException;
    public void getNotes(File ioFile) throws WorkteamException;

    public String getNotes() throws WorkteamException;

    public void setOrganizer(User user) throws WorkteamException;
    public User getOrganizer() throws WorkteamException;

    public void setStartTime(java.util.Date startTime) throws WorkteamException;
    public java.util.Date getStartTime() throws WorkteamException;

    public void setDuration(Integer duration) throws WorkteamException;
    public Integer getDuration() throws WorkteamException;

    public void setLocation(String location) throws WorkteamException;
    public String getLocation() throws WorkteamException;

    /**
     * setMembers takes a whole Collection at once. The addMember and removeMember overloads below
     * work on one member of a given kind at a time.
     */
    public void setMembers(Collection members) throws WorkteamException;

    public void addMember(Collection member) throws WorkteamException;
    public Collection getAllMembers() throws WorkteamException;

    /**
     * These getters split the members by kind, returning one Collection each for users, groups,
     * workgroups and trustee containers.
     */
    public Collection getAllUserMembers() throws WorkteamException;
    public Collection getAllGroupMembers() throws WorkteamException;
    public Collection getAllWorkgroupMembers()  throws WorkteamException;
    public Collection getAllTrusteeContainerMembers() throws WorkteamException;

    public void addMember(User user) throws WorkteamException;
    public void removeMember(User user) throws WorkteamException;

    public void addMember(Group group) throws WorkteamException;
    public void removeMember(Group group) throws WorkteamException;

    public void addMember(Workgroup workgroup) throws WorkteamException;
    public void removeMember(Workgroup workgroup) throws WorkteamException;

    public void addMember(TrusteeContainer trusteeContainer) throws WorkteamException;
    public void removeMember(TrusteeContainer trusteeContainer) throws WorkteamException;


    /**
     * Type codes are ints, with APPOINTMENT as 0 and MEETING as 1. The field is protected, so
     * subclasses can read it directly. With no equals override, Type values compare by identity.
     */
    public static class Type 
    {
    	protected Type( int type )
    	{
    			this.type = type;
    	}
    	
    	public int getCode()
    	{
    		return type;
    	}
    	
    	public static final Type APPOINTMENT	= new Type(0);
    	public static final Type MEETING 		= new Type(1);

    	
    	protected int	type;
    }

    // ITEMS
    // task list
    public TaskList createTaskList() throws WorkteamException;
    public void deleteTaskList(TaskList taskList) throws WorkteamException;

    // document
    public Document createDocument() throws WorkteamException;
    public void deleteDocument(Document item) throws WorkteamException;

    // bookmark
    public Bookmark createBookmark() throws WorkteamException;
    public void deleteBookmark(Bookmark item) throws WorkteamException;

    // milestone list
    public MilestoneList createMilestoneList() throws WorkteamException;
    public void deleteMilestoneList(MilestoneList milestoneList) throws WorkteamException;

    // issue list
    public IssueList createIssueList() throws WorkteamException;
    public void deleteIssueList(IssueList issueList) throws WorkteamException;

    // news
    public News createNews() throws WorkteamException;
    public void deleteNews(News news) throws WorkteamException;

    // survey
    public Survey createSurvey() throws WorkteamException;
    public void deleteSurvey(Survey survey) throws WorkteamException;

    // note
    public Note createNote() throws WorkteamException;
    public void deleteNote(Note note) throws WorkteamException;

    // discussion thread
    public DiscussionThread createDiscussionThread() throws WorkteamException;
    public void deleteDiscussionThread(DiscussionThread thread) throws WorkteamException;

    // contact
    public Contact createContact() throws WorkteamException;
    public void deleteContact(Contact contact) throws WorkteamException;

    // Disable Attendee Invitation event
    public void disableAttendeeInvitationEvent() throws WorkteamException;
    
    //Enable Attendee Invitation event
    public void enableAttendeeInvitationEvent() throws WorkteamException;       
}
