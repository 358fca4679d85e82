package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.auditlogging.AuditableItem;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.api.workteam.notification.Notifiable;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.Date;

/**
 * A Workteam Document.
 * 
 */
public interface Document
extends Container, Notifiable, AuditableItem
{
    public Date getEffectiveModifiedDate()  throws WorkteamException;

    /**
     * If this is the first time setting a file for this work product,
     * then call this to set it.
     * @param file as a FxHandle
     * @return a Version object
     */
    public Version setInitialVersion(FxHandle file) throws WorkteamException;
    
    /**
     * This is the File form of setInitialVersion. Like the FxHandle form, it is for the first file
     * of this work product.
     */
    public Version setInitialVersion(File file) throws WorkteamException;
    public Version setInitialVersion1(File file) throws WorkteamException;

    /**
     * length is a long here. The InputStream importVersion overloads take an int length, which
     * caps them at Integer.MAX_VALUE (2,147,483,647) bytes.
     */
    public Version setInitialVersion(InputStream stream, long length) throws WorkteamException;

    /**
     * The codes run from 0 to 3. BOTH's code 3 equals HTML's 1 bitwise-or PDF's 2. The constructor
     * is protected, so callers pass these constants rather than raw codes.
     */
    static public class Rendition
    {
        protected Rendition(int format) {
            this.format = format;
        }
        public int getFormat(){
            return format;
        }
        /**
         * Equality is by format code alone, so a subclass instance with code 2 equals PDF.
         */
        public boolean equals(Object o){
            if (!(o instanceof Rendition)) return false;
            Rendition cmpRendition = (Rendition) o;
            return (getFormat() == cmpRendition.getFormat());
        }
        /**
         * hashCode returns the same code that equals compares, so equal renditions hash alike in
         * HashMap and HashSet.
         */
        public int hashCode(){
            return format;
        }

        public static final Rendition NONE = new Rendition(0);
        public static final Rendition HTML = new Rendition(1);
        public static final Rendition PDF = new Rendition(2);
        public static final Rendition BOTH = new Rendition(3);

        private int format;
    };

    public void setRenditionType(Rendition renditionType) throws WorkteamException;
    public Rendition getRenditionType() throws WorkteamException;

    /**
     * This takes the same Rendition parameter as setRenditionType but is a separate entry point;
     * the two are not interchangeable by name.
     */
    public void forceSetRenditionType(Rendition renditionType) throws WorkteamException;

    // version stuff
    public Version createVersion() throws WorkteamException;
    /**
     * Every deleteVersion form takes the Version to remove. The two three-letter-longer forms also
     * take a DocumentAuditEntry.
     */
    public void deleteVersion(Version item) throws WorkteamException;
    public void deleteVersion(Version item, DocumentAuditEntry audit) throws WorkteamException;
    public void deleteVersion0(Version item, DocumentAuditEntry audit) throws WorkteamException;

    // importVersion with File
    public Version importVersion(File filename, ApplicationFormat format) throws WorkteamException;
    /**
     * The audit and createdVersion arguments are added step by step across these File overloads.
     * The two-argument form takes neither.
     */
    public Version importVersion(File filename, ApplicationFormat format, DocumentAuditEntry audit) throws WorkteamException;
    public Version importVersion(File filename, ApplicationFormat format, DocumentAuditEntry audit, boolean createdVersion) throws WorkteamException;

    // importVersionWithRendition as File
    public Version importVersionWithRendition(File filename, ApplicationFormat format, DocumentAuditEntry audit, boolean createdVersion, File renditionFilename) throws WorkteamException;

    // importVersion with InputStream
    public Version importVersion(InputStream input, int length, ApplicationFormat format) throws WorkteamException;
    /**
     * The stream length here is an int, so content is limited to Integer.MAX_VALUE bytes. In the
     * rendition form, only the rendition's length is a long.
     */
    public Version importVersion(InputStream input, int length, ApplicationFormat format, DocumentAuditEntry audit) throws WorkteamException;
    public Version importVersion(InputStream input, int length, ApplicationFormat format, DocumentAuditEntry audit, boolean createdVersion) throws WorkteamException;

    // importVersionWithRendition as InputStream
    public Version importVersionWithRendition(InputStream input, int length, ApplicationFormat format, DocumentAuditEntry audit, boolean createdVersion, InputStream renditionInput, long renditionLength) throws WorkteamException;

    // importVersion with FxHandle
    public Version importVersion(FxHandle file, ApplicationFormat format) throws WorkteamException;
    /**
     * FxHandle carries its own size through getFileSize, so the FxHandle overloads take no length
     * argument.
     */
    public Version importVersion(FxHandle file, ApplicationFormat format, DocumentAuditEntry audit) throws WorkteamException;

    // importVersionWithRendition as FxHandle
    public Version importVersionWithRendition(FxHandle file, ApplicationFormat format, DocumentAuditEntry audit, boolean createdVersion, FxHandle renditionFile) throws WorkteamException;
 
    // importVersion with File
    public Version importVersion1(File filename, ApplicationFormat format) throws WorkteamException;
    /**
     * importVersion1, 2 and 5 have the same parameter lists as the three File overloads of
     * importVersion, in that order.
     */
    public Version importVersion2(File filename, ApplicationFormat format, DocumentAuditEntry audit) throws WorkteamException;
    public Version importVersion5(File filename, ApplicationFormat format, DocumentAuditEntry audit, boolean createdVersion) throws WorkteamException;

    // importVersion with InputStream
    public Version importVersion3(InputStream input, int length, ApplicationFormat format) throws WorkteamException;
    /**
     * importVersion3, 4 and 6 have the same parameter lists as the three InputStream overloads of
     * importVersion. They keep the int length.
     */
    public Version importVersion4(InputStream input, int length, ApplicationFormat format, DocumentAuditEntry audit) throws WorkteamException;
    public Version importVersion6(InputStream input, int length, ApplicationFormat format, DocumentAuditEntry audit, boolean createdVersion) throws WorkteamException;  
    

    public Collection getAllVersions() throws WorkteamException;
    public Version getLatestVersion() throws WorkteamException;
    public Version getLatestPublishedVersion() throws WorkteamException;
    public Integer getNumber() throws WorkteamException;
    /**
     * The version is looked up by an Integer id, while replaceVersion takes a plain int version
     * number.
     */
    public Version getVersion(Integer versionId) throws WorkteamException;
    public Collection searchVersions(SearchArgument searchArg) throws WorkteamException;

    /**
     * searchVersions2 has the same argument and result types as searchVersions.
     */
    public Collection searchVersions2(SearchArgument searchArg) throws WorkteamException;

    public void setViewAnnotations( Boolean viewAnnotationEnabled ) throws WorkteamException;
    public Boolean getViewAnnotations( ) throws WorkteamException;

    public Collection searchDeletedVersions(SearchArgument searchArg) throws WorkteamException;

    /**
     * Recovery takes the TrashItem itself rather than a Version. The audit forms mirror those of
     * deleteVersion.
     */
    public void recoverDeletedVersion(TrashItem deletedObject) throws WorkteamException;
    public void recoverDeletedVersion(TrashItem deletedObject, DocumentAuditEntry audit) throws WorkteamException;
    public void recoverDeletedVersion0(TrashItem deletedObject, DocumentAuditEntry audit) throws WorkteamException;

    // Bookmark
    public Bookmark createBookmark() throws WorkteamException;
    public void deleteBookmark(Bookmark item) throws WorkteamException;

    // task list
    public TaskList createTaskList() throws WorkteamException;
    public void deleteTaskList(TaskList taskList) throws WorkteamException;

    // calendar
    public Calendar createCalendar() throws WorkteamException;
    public void deleteCalendar(Calendar item) throws WorkteamException;

    // threads
    public DiscussionThread createDiscussionThread() throws WorkteamException;
    public void deleteDiscussionThread(DiscussionThread thread) throws WorkteamException;

    // news
    public News createNews() throws WorkteamException;
    public void deleteNews(News item) throws WorkteamException;

    // note
    public Note createNote() throws WorkteamException;
    public void deleteNote(Note memo) throws WorkteamException;

    // issues
    public IssueList createIssueList() throws WorkteamException;
    public void deleteIssueList(IssueList list) throws WorkteamException;

    // milestone
    public MilestoneList createMilestoneList() throws WorkteamException;
    public void deleteMilestoneList(MilestoneList milestone) throws WorkteamException;

    // survey
    public Survey createSurvey() throws WorkteamException;
    public void deleteSurvey(Survey survey) throws WorkteamException;

    /**
     * update1 takes only a DocumentAuditEntry and no other changes.
     */
    public void update1(DocumentAuditEntry audit)throws WorkteamException;

    /**
     * Replaces content of latest version of the document with new file.
     * Version number of the new content is same as the latest version.
     * Other version properties are also copied from latest version. 
     * When a document has multiple versions, if you use this method 
     * to replace content of latest version, rest of the versions
     * still persist and version numbering is kept consistent.
     * 
     * @param file The new content of the latest version.
     */
    public void replaceLatestVersion(FxHandle file) throws WorkteamException;
    /**
     * These follow the FxHandle form above. The stream form needs its size as a long, since the
     * stream has no size of its own.
     */
    public void replaceLatestVersion(File file) throws WorkteamException;
    public void replaceLatestVersion(InputStream ios, long size) throws WorkteamException;

    /**
     * Replaces content of the specified version number of the document 
     * with new file. Version number of the new content is same as the 
     * specified version number. Other version properties are also copied 
     * from specified version. When a document has multiple versions, if 
     * you use this method to replace content of specified version, 
     * other versions remain unaltered and version numbering is kept consistent.
     * 
     * @param versionNum The version number whose content is to be replaced.
     * @param file The new content of the specified version.
     */
    public void replaceVersion(int versionNum, FxHandle file) throws WorkteamException;
    /**
     * versionNum is a plain int here. The stream form again takes a long size.
     */
    public void replaceVersion(int versionNum, File file) throws WorkteamException;
    public void replaceVersion(int versionNum, InputStream ios, long size) throws WorkteamException;
    
}
