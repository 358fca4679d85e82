/*
 * Exercises documents, and the items that can be created under a document, against the library and
 * folder that ItSetup provides. Before every test, setUp creates a new document in the shared
 * folder with one uploaded text version in PDF format and stores it in static myDocument; tearDown
 * deletes that document afterwards. Child-item tests all follow one pattern: create the item
 * through the document, save it with init, then delete it through the document. Two tests pass
 * only when the library rejects an operation with a WorkteamException.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.PropertyDescription;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class DocumentTest extends TestCase {
    /**
     * Static, so setUp, tearDown and the test methods share it; setUp replaces it before every
     * test.
     */
    private static Folder myFolder;
    /**
     * Replaced before every test by setUp and deleted after it by tearDown, so no test sees
     * another test's changes to the document.
     */
    private static Document myDocument;

    public DocumentTest(String name) {
        super(name);
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();

        suite.addTest(new DocumentTest("testCreateDocument"));
        suite.addTest(new DocumentTest("testPathIds"));      
        suite.addTest(new DocumentTest("testReplaceVersion"));
        suite.addTest(new DocumentTest("testUpdateDocument"));
        suite.addTest(new DocumentTest("testDeleteVersion"));
        suite.addTest(new DocumentTest("test01Versions"));
        suite.addTest(new DocumentTest("test02Bookmark"));
        suite.addTest(new DocumentTest("test03Calendar"));
        suite.addTest(new DocumentTest("test04DiscussionThread"));
        suite.addTest(new DocumentTest("test05IssueList"));
        suite.addTest(new DocumentTest("test06MilestoneList"));
        suite.addTest(new DocumentTest("test07News"));
        suite.addTest(new DocumentTest("test08Note"));
        suite.addTest(new DocumentTest("test09Survey"));
        suite.addTest(new DocumentTest("test10TaskList"));
        suite.addTest(new DocumentTest("test11PropertyDescription"));

        return(suite);
    }

    public static void main(String[] args) {
        TestRunner.run(DocumentTest.suite());
    }

    /**
     * Runs before every test; any exception while creating, uploading or saving fails that test at
     * once.
     */
    protected void setUp() {
        try {
            myFolder = ItSetup.getFolder();

            myDocument = myFolder.createDocument();

            File file = ItSetup.createTestFile("file1", "some text\r\n");
            FileInputStream in = new FileInputStream(file);
            FxHandle handle = ItSetup.getWorkspace().upload(in, file.length());
            in.close();
            Version version = myDocument.setInitialVersion(handle);
            // The format is looked up by name through getApplicationFormat, which takes the first
            // match the library returns.
            version.setApplicationFormat( getApplicationFormat("PDF") );

            init(myDocument);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Deletes the per-test document created by setUp; an exception here also fails the test.
     */
    protected void tearDown() {
        try {
            myFolder.deleteDocument( myDocument );
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }


    /**
     * Prints the path ids twice, once from myDocument and once from a copy fetched again by id, so
     * they can be compared by eye. Only the absence of exceptions is asserted; each element must
     * be a String or the cast fails the test. The parent count is printed, not checked.
     */
    public void testPathIds() {
        try {
            Collection path = myDocument.getPathIds();
            Iterator iter = path.iterator();
            while(iter.hasNext()) {
                System.out.println ( (String) iter.next());
            }

            System.out.println();
            System.out.println("After getObjectById()......");
            Document document = (Document) ItSetup.getLibrary().getObjectById(myDocument.getId());
            path = document.getPathIds();
            iter = path.iterator();
            while(iter.hasNext()) {
                System.out.println ( (String) iter.next());
            }

			Collection coll = document.getAllParents();
			System.out.println("Parent collection size: " + coll.size());
            
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Passes only when saving a document created without any content throws a WorkteamException;
     * if init succeeds, passed stays false and the test fails.
     */
    public void testCreateDocument() {
        boolean passed = false;

        try {
            Document doc2 = myFolder.createDocument();
            init(doc2);
        } catch (WorkteamException e) {
            passed = true;
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }

        if (!passed) {
            Assert.fail();
        }
    }

    /**
     * Checks three ways of replacing content in turn: the latest version from an uploaded handle,
     * version number 1 from a handle, and version 1 directly from a file. Each check downloads the
     * version into an empty file and compares only byte lengths, so any content of equal length
     * would pass.
     */
    public void testReplaceVersion() {
        try {
            File file = ItSetup.createTestFile("file2", "This is text for a version replace\n");
            FileInputStream in = new FileInputStream(file);
            FxHandle handle = ItSetup.getWorkspace().upload(in, file.length());
            in.close();
            myDocument.replaceLatestVersion(handle);
            Version version = myDocument.getLatestVersion() ;
            File fileCmp = ItSetup.createEmptyTestFile("file3");
            version.getCopy(fileCmp);
            Assert.assertTrue( file.length() == fileCmp.length());

            file = ItSetup.createTestFile("file4", "This is text for a version replace\n");
            in = new FileInputStream(file);
            handle = ItSetup.getWorkspace().upload(in, file.length());
            in.close();
            myDocument.replaceVersion(1, handle);
            // getVersion takes an Integer, hence the boxing of 1.
            version = myDocument.getVersion( new Integer(1) );
            fileCmp = ItSetup.createEmptyTestFile("file5");
            version.getCopy(fileCmp);
            Assert.assertTrue( file.length() == fileCmp.length());

            file = ItSetup.createTestFile("file6", "This is text for a version replace\n");
            // This overload takes the File itself, with no separate upload step.
            myDocument.replaceVersion( 1, file);
            version = myDocument.getVersion( new Integer(1) );
            fileCmp = ItSetup.createEmptyTestFile("file7");
            version.getCopy(fileCmp);
            Assert.assertTrue( file.length() == fileCmp.length());

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Only checks that renaming and update finish without an exception; the name is not read back.
     */
    public void testUpdateDocument() {
        try {
            myDocument.setName("TEST_DOCUMENT");
            myDocument.update();
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Passes only if deleting the latest version is refused with a WorkteamException. The modifier
     * must be non-null first, or the assertion fails the test.
     */
    public void testDeleteVersion() {
        boolean passed = false;

        try {
            Version version = myDocument.getLatestVersion();
            Assert.assertNotNull( version.getModifiedBy() );
            myDocument.deleteVersion(version);
        } catch (WorkteamException e) {
            passed = true;
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }

        if (!passed) {
            Assert.fail();
        }
    }

    /**
     * Starts from the single version setUp made. checkIn adds a second, deleting the latest goes
     * back to one, and each import adds one that is then deleted, so the count moves 2, 1, 2, 1,
     * 2.
     */
    public void test01Versions() {
        try {
            Version version = myDocument.createVersion();
            Assert.assertNotNull(version);

            version.setApplicationFormat( getApplicationFormat("PDF") );
            File file1 = ItSetup.createTestFile("file1", "some text\r\n");
            File file2 = ItSetup.createTestFile("file2", "some text\r\n");
            // file1 is not checked in; the imports below use it.
            version.checkIn(file2, Version.Type.ORIGINAL, false);

            Collection allVersions = myDocument.getAllVersions();
            Assert.assertTrue( allVersions.size() == 2);
            Version version11 = myDocument.getLatestVersion();
            Assert.assertNotNull( version11 );

            // The latest version's number is used to fetch that version again through getVersion
            // before it is deleted.
            int number = version11.getVersionNumber();
            Assert.assertTrue( number > 0 );
            Version version2 = myDocument.getVersion(new Integer(number));
            Assert.assertNotNull( version2 );

            myDocument.deleteVersion(version2);

            allVersions = myDocument.getAllVersions();
            Assert.assertTrue( allVersions.size() == 1);

			version = myDocument.importVersion( file1, getApplicationFormat("PDF") );
			Assert.assertTrue( myDocument.getAllVersions().size() == 2);
			myDocument.deleteVersion(version);

			//import a version together with its rendition
			version = myDocument.importVersionWithRendition(file1, getApplicationFormat("PDF") , null , false , file2);
			Assert.assertTrue( myDocument.getAllVersions().size() == 2);
			myDocument.deleteVersion(version);
			
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Creates a bookmark under the document, saves it with init so it exists on the server, then
     * deletes it through the document; any exception fails the test. Tests 03 to 10 repeat this
     * pattern for other item kinds.
     */
    public void test02Bookmark() {
        try {
            Bookmark bookmark = myDocument.createBookmark();
            bookmark.setUrl("http://www.yahoo.com");
            init(bookmark);
            myDocument.deleteBookmark(bookmark);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test03Calendar() {
        try {
            Calendar calendar = myDocument.createCalendar();
            init(calendar);
            myDocument.deleteCalendar(calendar);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test04DiscussionThread() {
        try {
            DiscussionThread discussionThread = myDocument.createDiscussionThread();
            init(discussionThread);
            myDocument.deleteDiscussionThread(discussionThread);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test05IssueList() {
        try {
            IssueList issueList = myDocument.createIssueList();
            init(issueList);
            myDocument.deleteIssueList(issueList);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test06MilestoneList() {
        try {
            MilestoneList milestoneList = myDocument.createMilestoneList();
            init(milestoneList);
            myDocument.deleteMilestoneList(milestoneList);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test07News() {
        try {
            News news = myDocument.createNews();
            init(news);
            myDocument.deleteNews(news);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * The non-empty check runs on myFolder's children, not on the document the note was created
     * under.
     */
    public void test08Note() {
        try {
            Note note = myDocument.createNote();
            init(note);

            Collection coll =  myFolder.getAllChildren();
            Assert.assertTrue( !coll.isEmpty() );

            myDocument.deleteNote(note);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Only checks that createSurvey returns an object; the survey is never saved with init or
     * deleted.
     */
    public void test09Survey() {
        try {
            Survey survey = myDocument.createSurvey();
            Assert.assertNotNull(survey);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test10TaskList() {
        try {
            TaskList taskList = myDocument.createTaskList();
            init(taskList);
            myDocument.deleteTaskList(taskList);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }



    /**
     * Each created item goes through the same steps in this order: security policy from ItSetup,
     * then verify, update and refresh. A WorkteamException from any step propagates to the calling
     * test.
     */
    private void init(Item item) throws WorkteamException {
        item.setSecurityPolicy(ItSetup.getSecurityPolicy());
        item.verify();
        item.update();
        item.refresh();
    }

    /**
     * Takes the first match; an empty collection makes iter.next() throw NoSuchElementException.
     */
    private ApplicationFormat getApplicationFormat(String name) throws WorkteamException {
        Library library = ItSetup.getLibrary();
        Collection coll = library.getApplicationFormat(name);
        Iterator iter = coll.iterator();
        return((ApplicationFormat)iter.next());
    }

    /**
     * Returns null when the library has no event type of that name; otherwise it verifies and
     * updates the event type before returning it.
     */
    private NotificationEventType getEvent(String eventTypeName) throws WorkteamException {

        NotificationEventType event = null;
        Library lib = ItSetup.getLibrary();
        event = lib.getNotificationEventType(eventTypeName);

        if (event != null) {
            event.verify();
            event.update();
        }

        return event;
    }

    /**
     * Checks trustee validation on two properties of the document's type: the owner trustee
     * property must be validated and the SID property must not. Unlike the other tests, the
     * failure carries the exception's message.
     */
    public void test11PropertyDescription() {
        try {

            TypeDescription typeDescription = myDocument.getTypeDescription();
            PropertyDescription ownerDescription = typeDescription.getPropertyDescription("BASE::OWNER_TRUSTEE_RSID");
            Assert.assertTrue( "BASE::OWNER_TRUSTEE_RSID is trustee validated", ownerDescription.isTrusteeValidated() );
            PropertyDescription sidDescription = typeDescription.getPropertyDescription("BASE::SID");
            Assert.assertTrue( "BASE::SID is not trustee validated", ! sidDescription.isTrusteeValidated() );

        } catch (Exception e) {
            System.out.println(e.getMessage());
            Assert.fail(e.getMessage());
        }
    }


}
