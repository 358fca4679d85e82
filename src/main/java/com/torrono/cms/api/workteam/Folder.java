package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.notification.Notifiable;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 *
 *<br><b>Operations access control</b>   
 *<blockquote>The administrator who creates library assigns read,
 * modify, delete, and add privileges to specific users and user groups
 * at the folder level. The ACLs for consecutive sub-folders and documents
 * under them will remain the same as that of the parent folder.
 * <P>
 * For example A user who has a modify security on
 * a document also has security privileges for all the documents
 * below that parent and all the sub folders below the parent.
 *</blockquote>
 */
public interface Folder
    extends Container, Notifiable
{

    /**
     * @return <CODE>Collection</CODE> of all items in a folder
     * 
     * @see Document 
     * @see DiscussionThread 
     * @see News 
     * @see Survey
     * @see Note
     * @see Folder
     * @see Bookmark
     * @see Workspace
     * @see Collection
     */
    public Collection getAllFolderContent() throws WorkteamException;

    /**
    * Obtains a <code>Collection</code> of the Folder content based on
    * the specified object type.
    * <P/>
    * @param clazz Return the collection of the specified object type.
    * Can be one of Folder, Document, DiscussionThread, News, Bookmark,
    * Note, Survey, Workspace, WorkspaceBookmark.
    * 
    * @see Document 
    * @see DiscussionThread 
    * @see News 
    * @see Survey
    * @see Note
    * @see Folder
    * @see Bookmark
    * @see Workspace
    * @see Collection
    * 
    * @return a <CODE>Collection</CODE> of requested objects
    */
    public Collection getAllFolderContentByType(Class clazz)
        throws WorkteamException;

    /**
    * Obtains a <code>Collection</code> of all SubFolders.
    * @return a <CODE>Collection</CODE> of all immediate subfolders
    */
    public Collection getAllSubFolders() throws WorkteamException;


    /** e.g. docs, msgs, news, todo, etc.
    * @param folderContentType the folder content type
    */
    public void setFolderContentType(final java.lang.String folderContentType)
        throws WorkteamException;
    /**
     * This is the String form of the content type. setFolderContentTypeObj and
     * getFolderContentTypeObj below use ContentType.
     */
    public java.lang.String getFolderContentType()
            throws WorkteamException;
    
    /**
     * The codes are strings such as "documentFolder" and "newsFolder". The constructor is
     * protected, so outside callers use the constants.
     */
    static public class ContentType {

        protected ContentType( String code) {
            myCode = code;
        }

        public String getCode() {
            return myCode;
        }

        /** typical folder for storing documents */
        public static final ContentType DOCUMENT_FOLDER     = new ContentType("documentFolder");

        /** typical folder for storing discussion threads */
        public static final ContentType DISCUSSION_FOLDER   = new ContentType("discussionFolder");

        /** folder for storing bookmarks */
        public static final ContentType BOOKMARK_FOLDER     = new ContentType("bookmarkFolder");

        /** folder for storing workspace bookmarks */
        public static final ContentType WORKSPACE_BOOKMARK_FOLDER = new ContentType("workspaceBookmarkFolder");

        /** folder for storing contacts */
        public static final ContentType CONTACT_FOLDER      = new ContentType("contactFolder");

        /** folder for storing news */
        public static final ContentType NEWS_FOLDER         = new ContentType("newsFolder");
        
        /** folder for storing survey */
        public static final ContentType SURVEY_FOLDER         = new ContentType("surveyFolder");        

        /**
         * Compares the codes of both objects and returns TRUE if they are equal.
         */
        public boolean equals(Object obj){
            // equals and hashCode both dereference the code, so a ContentType must never be built
            // with a null code.
            if (!(obj instanceof ContentType)) return false;
            ContentType cmpType = (ContentType) obj;
            return (cmpType.getCode().equals(getCode()));
        }
        
        /**
         * hashCode uses the same String code that equals compares, so ContentType works as a
         * HashMap key or in a HashSet.
         */
        public int hashCode(){
            return getCode().hashCode();
        }

        private String myCode;
    };

    public void setFolderContentTypeObj(ContentType contentType)
        throws WorkteamException;
    public ContentType getFolderContentTypeObj()
            throws WorkteamException;

    public Folder createFolder() throws WorkteamException;
    /**
     * Unlike createFolder, this takes the creation and modification dates and users from the
     * caller.
     */
    public Folder supervisedCreateFolder(java.util.Date creationDate, java.util.Date modificationDate,
                                            User creationId, User modificationId)
            throws WorkteamException;
    public void deleteFolder(Folder itemToDelete) throws WorkteamException;

    public Bookmark createBookmark() throws WorkteamException;
    public void deleteBookmark(Bookmark item) throws WorkteamException;

    public Document createDocument() throws WorkteamException;
    /**
     * This is the Document counterpart of supervisedCreateFolder, with the same four arguments.
     */
    public Document supervisedCreateDocument(java.util.Date creationDate, java.util.Date modificationDate,
                                             User creationId, User modificationId)
            throws WorkteamException;
    /**
     * The Document subtype to create is chosen by the Class passed in.
     */
    public Document createDocumentExtension(Class documentExtensionClass) throws WorkteamException;
    public void deleteDocument(Document item) throws WorkteamException;

    public TaskList createTaskList() throws WorkteamException;
    public void deleteTaskList(TaskList taskList) throws WorkteamException;

    // calendar
    public Calendar createCalendar() throws WorkteamException;
    public void deleteCalendar(Calendar item) throws WorkteamException;

    //threads
    public DiscussionThread createDiscussionThread() throws WorkteamException;
    public void deleteDiscussionThread(DiscussionThread thread) throws WorkteamException;

    // news
    public News createNews() throws WorkteamException;
    public void deleteNews(News item) throws WorkteamException;

    // Issues
    public IssueList createIssueList() throws WorkteamException;
    public void deleteIssueList(IssueList list) throws WorkteamException;

    // Milestone
    public MilestoneList createMilestoneList() throws WorkteamException;
    public void deleteMilestoneList(MilestoneList milestone) throws WorkteamException;

    // Survey
    public Survey createSurvey() throws WorkteamException;
    public void deleteSurvey(Survey survey) throws WorkteamException;

    // note
    public Note createNote() throws WorkteamException;
    public void deleteNote(Note note) throws WorkteamException;

    public Contact createContact() throws WorkteamException;
    public void deleteContact(Contact contact) throws WorkteamException;

    // email
    public Inbox createInbox() throws WorkteamException;
    public void deleteInbox(Inbox inbox) throws WorkteamException;

    public Email createEmail() throws WorkteamException;
    public void deleteEmail(Email email) throws WorkteamException;
    /**
     * getAllEmails returns only Emails. getAllFolderContentByType covers the other types.
     */
    public Collection getAllEmails() throws WorkteamException;
}
