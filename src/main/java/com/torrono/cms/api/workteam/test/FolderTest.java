/*
 * Integration tests for folder operations in the workteam API, all run against one shared folder
 * that setUp fetches from ItSetup into a static field before every test. Most tests create a child
 * of one kind in that folder and pass it through init, which names, secures, verifies, saves and
 * reloads it. They then check it through listing, filtering or search calls and delete it through
 * the matching delete method. suite fixes the run order, and later checks depend on earlier tests
 * leaving no children behind, such as the empty sub-folder check in the bookmark test. Any
 * exception is printed and turned into a failure by fail().
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Extends the JUnit 3 TestCase, so each instance runs only the one method named in its constructor
 * argument.
 */
public class FolderTest extends TestCase
{

    /**
     * Folder object to be used by all tests.
     */
    private static Folder myFolder;

    /**
     * Constructor for FolderTest.
     * @param arg0 the name of the test to run
     */
    public FolderTest(String arg0) {
        // JUnit 3 uses this name to find the method to run, which is why suite builds one instance
        // per test by name.
        super(arg0);
    }

    /**
     * Return the test suite.
     * All tests are added individually.
     * @return Test non-null
     */
    public static Test suite() {
        // Tests are added one by one rather than by class, so they run in exactly this order. All
        // of them share myFolder and the library behind it, so moving a test changes what the
        // emptiness and count checks see.
        TestSuite suite = new TestSuite();

        //do move tests first
        suite.addTest(new FolderTest("test0066MoveDocumentUnderSelf"));
        suite.addTest(new FolderTest("test0066MoveDocumentUnderSelfWorkspaceLevel"));
        suite.addTest(new FolderTest("test001Properties"));
        suite.addTest(new FolderTest("test003Bookmark"));
        suite.addTest(new FolderTest("test004Calendar"));
        suite.addTest(new FolderTest("test005DiscussionThread"));
        suite.addTest(new FolderTest("test006Document"));
        suite.addTest(new FolderTest("testEmail"));
        suite.addTest(new FolderTest("test0065MoveDocument"));
        suite.addTest(new FolderTest("test007Folder"));
        suite.addTest(new FolderTest("test008Inbox"));
        suite.addTest(new FolderTest("test009IssueList"));
        suite.addTest(new FolderTest("test010MilestoneList"));
        suite.addTest(new FolderTest("test011News"));
        suite.addTest(new FolderTest("test012Note"));
        suite.addTest(new FolderTest("test013Survey"));
        suite.addTest(new FolderTest("test014TaskList"));
        suite.addTest(new FolderTest("test016AllChildren"));
        return suite;
    }

    /**
     * Main method to run the tests.
     * @param args the command line arguments.
     */
    public static void main(String args[])
    {
        // TestRunner.run executes the same ordered suite and prints the results to standard
        // output.
        TestRunner.run(suite());
    }

    /**
     * @see TestCase#setUp()
     */
    protected void setUp()
    {

        try
        {
            // Assigned before every test, so each test uses whatever folder ItSetup returns at
            // that moment; nothing else in this class writes the static field.
            myFolder = ItSetup.getFolder(); 

        }
        catch (Exception ex)
        {
            // The exception is printed with its stack trace, then fail() turns it into a test
            // failure; every test below ends with the same handler.
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            fail();
        }

    }

    public void test001Properties()
    {
        try
        {
            // update and refresh run before the read, so the check covers the value after it has
            // gone through the library, not only the setter.
            myFolder.setFolderContentTypeObj(Folder.ContentType.BOOKMARK_FOLDER);
            myFolder.update();
            myFolder.refresh();
            
            Folder.ContentType retType = myFolder.getFolderContentTypeObj();
            assertNotNull(retType);
            assertTrue(retType.equals(
                    Folder.ContentType.BOOKMARK_FOLDER));
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            fail();
        }

    }

    /**
     * Test create/delete of a bookmark.
     */
    public void test003Bookmark()
    {
        try
        {
            // The URL is set before init because init ends with verify and update, which act on
            // the bookmark as it is filled in at that point.
            Bookmark bookmark = myFolder.createBookmark(); 
            bookmark.setUrl("http://fear.dot.com");
            init(bookmark);
            Collection coll = myFolder.getAllChildren();
            assertTrue(!coll.isEmpty());
            coll = myFolder.getAllChildren(Bookmark.class);
            assertTrue(!coll.isEmpty());
            SearchArgument sa = new SearchArgument();
            // The condition selects the bookmark's own SID, so searchChildren must return exactly
            // one match.
            sa.setProfileCondition("BASE::SID = " + bookmark.getPropertyValue("BASE::SID"));
            coll = myFolder.searchChildren(Bookmark.class,
                    sa);
            assertTrue(coll.size() == 1);
            
            // The folder-content calls must see the bookmark as well as the child listings do.
            coll = myFolder.getAllFolderContent();
            assertTrue(!coll.isEmpty());
            coll = myFolder.getAllFolderContentByType(Bookmark.class);
            assertTrue(!coll.isEmpty());
            // This emptiness check holds only if no earlier test left a child folder in myFolder.
            coll = myFolder.getAllSubFolders();
            assertTrue(coll.isEmpty());
           
            // Deletion comes last, so an exception earlier in the test skips it and leaves the
            // bookmark in the folder.
            myFolder.deleteBookmark(bookmark);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            fail();
        }

    }

    /**
     * Test create/delete of a calendar.
     */

    public void test004Calendar()
    {
        try
        {
            // Checks only that getAllChildren is non-empty after creation, so any other child
            // already in myFolder also satisfies it; the tests for the other item kinds below
            // follow the same pattern.
            Calendar calendar = myFolder.createCalendar(); 
            init(calendar);
            Collection coll = myFolder.getAllChildren();
            assertTrue(!coll.isEmpty()); 
            myFolder.deleteCalendar(calendar);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            fail();
        }
    }

    /**
     * Test create/delete of a discussion thread.
     */
    public void test005DiscussionThread()
    {
        try
        {
            DiscussionThread discussionThread = myFolder.createDiscussionThread(); 
            init(discussionThread);
            Collection coll = myFolder.getAllChildren(); 
            assertTrue(!coll.isEmpty()); 
            myFolder.deleteDiscussionThread(discussionThread);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            fail();
        }

    }

    /**
     * Test create/delete of a document.
     */
    public void test006Document()
    {
        try
        {
        	Document document = myFolder.createDocument();  
            // The test file becomes the document's initial version. Its application format is set
            // from ItSetup's PDF lookup before init verifies and saves the document.
            File file = ItSetup.createTestFile("file1", "some text\r\n");
            Version version = document.setInitialVersion(file);
            version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
            init(document);
            // Filtering by Document.class checks that the typed listing includes the new document.
            Collection coll = myFolder.getAllChildren(Document.class);
            assertTrue(!coll.isEmpty());
            myFolder.deleteDocument(document);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Test create/delete of an email.
     */
    public void testEmail()
    {
        try
        {
        	Email email = myFolder.createEmail();  
            File file = ItSetup.createTestFile("file1", "some text\r\n");
            // The body is set from a file before init saves the email, the same way a document
            // gets its initial version.
            email.setBody(file);
            init(email);
            Collection coll = myFolder.getAllChildren(Email.class);
            assertTrue(!coll.isEmpty());
            myFolder.deleteEmail(email);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Test document move.
     */
    public void test0065MoveDocument()
    {
        try
        {
        	Document doc0 = myFolder.createDocument();  
        	
            File file = ItSetup.createTestFile("file1", "some text\r\n");
            Version version = doc0.setInitialVersion(file);
            version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
            init(doc0);
            // The id is kept so the document can be fetched again and so the move can be shown to
            // keep the same id.
            String docId = doc0.getId();
            
            //re-get the objects from the library
            doc0 = (Document)myFolder.getLibrary().getObjectById(docId);
            // myFolder is also fetched again by id, so both descendant checks use objects loaded
            // from the library.
            Folder myFolderTmp = (Folder)myFolder.getLibrary().getObjectById(myFolder.getId());
            
            Project proj1 = ItSetup.getProject(); 
            // folder1 is created under the project rather than under myFolder, so it starts
            // outside the document's ancestry.
            Folder folder1 = proj1.createFolder();
            init(folder1);

            // Reloaded by id like the others before it is used as a move target.
            folder1 = (Folder)folder1.getLibrary().getObjectById(folder1.getId()); 
            
            // Before the move, the document must be under myFolder and not under folder1.
            assertFalse(doc0.isDescendantOf(folder1));
            assertTrue(doc0.isDescendantOf(myFolderTmp));

            // moveChild makes the document a child of folder1, and the id comparison requires that
            // moving does not change the object's id.
            folder1.moveChild(doc0);
            String cmpDocId = doc0.getId();
            assertTrue(docId.equals(cmpDocId));
            
            Workspace ws = ItSetup.getWorkspace();

            // folder1 must hold the moved document before the whole folder is moved.
            Collection coll1 = folder1.getAllChildren();
            assertTrue(coll1.size() > 0);
            // Moves folder1 from the project to the workspace. The counts that follow assume the
            // workspace had no folders and the project had exactly one folder besides folder1.
            // That gives one and one after this move, then two and zero after folder1 is moved
            // back.
            ws.moveChild(folder1); 
            
            Collection coll = ws.getAllFolders();  
            assertTrue(coll.size() == 1);
            coll = proj1.getAllFolders();  
            assertTrue(coll.size() == 1);
            proj1.moveChild(folder1); 
            coll = proj1.getAllFolders(); 
            assertTrue(coll.size() == 2);
            coll = ws.getAllFolders();  
            assertTrue(coll.size() == 0);
            
            // Cleanup removes the document and then folder1 from the project it was moved back
            // into.
            myFolder.deleteDocument(doc0);
            proj1.deleteFolder(folder1);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }
    
    /**
     * Test that a folder cannot be moved under its own child.
     */
    public void test0066MoveDocumentUnderSelf()
    {
        try
        {
            // folder1 is a child of myFolder, so moving myFolder under it would place a folder
            // beneath its own descendant.
            Folder folder1 = myFolder.createFolder();
            init(folder1);
            
            boolean bCaughtException = false;
            try
            {
                int parentSid = 0;
                int childSid = 0;
                // The SIDs are read only for the printed message, and the casts require BASE::SID
                // to come back as an Integer.
                Integer sid = (Integer)myFolder.getPropertyValue("BASE::SID");
                parentSid = sid.intValue();
                sid = (Integer)folder1.getPropertyValue("BASE::SID");
                childSid = sid.intValue();
                System.out.println("Moving parent: " + parentSid + " under child: " + childSid);
                //try to move a parent over a child
                folder1.moveChild(myFolder);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                // A thrown exception is the expected outcome, so it is recorded rather than
                // rethrown and the cleanup still runs.
                bCaughtException = true;
            }
            // The delete comes before the assertion because a failed assert throws an Error that
            // the outer catch(Exception) does not handle, which would skip the cleanup.
            myFolder.deleteFolder(folder1);
            assertTrue("Move did not fail!", bCaughtException);
            
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }
    /**
     * Test that workspace-level folders cannot be moved under their own descendants.
     */
    public void test0066MoveDocumentUnderSelfWorkspaceLevel()
    {
        try
        {
            Workspace ws = ItSetup.getWorkspace();
            // Builds a four-level chain under the workspace (topLevelFolder, folder1, folder2,
            // folder3), and each folder is saved by init before its child is created.
            Folder topLevelFolder = ws.createFolder();  
            init(topLevelFolder);
            Folder folder1 = topLevelFolder.createFolder();
            init(folder1);
            Folder folder2 = folder1.createFolder();
            init(folder2);
            Folder folder3 = folder2.createFolder();
            init(folder3);
            
            boolean bCaughtException = false;
            
            //test moving top level folder under a child (third level)
            try
            {
                // First case: the workspace-level root is moved beneath its deepest descendant,
                // three levels down.
                int parentSid = 0;
                int childSid = 0;
                Integer sid = (Integer)topLevelFolder.getPropertyValue("BASE::SID");
                parentSid = sid.intValue();
                sid = (Integer)folder3.getPropertyValue("BASE::SID");
                childSid = sid.intValue();
                System.out.println("Moving parent: " + parentSid + " under child: " + childSid);
                //try to move a parent over two children
                folder3.moveChild(topLevelFolder);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                bCaughtException = true;
            }
            assertTrue("Move did not fail!", bCaughtException);
            
           //test moving 2nd level folder under child (third level) 
            bCaughtException = false;
            // Second case: folder2, the direct parent of folder3, is moved under folder3. The flag
            // was reset just before, so this case is judged on its own.
            try
            {
                int parentSid = 0;
                int childSid = 0;
                Integer sid = (Integer)folder3.getPropertyValue("BASE::SID");
                parentSid = sid.intValue();
                sid = (Integer)folder2.getPropertyValue("BASE::SID");
                childSid = sid.intValue();
                System.out.println("Moving parent: " + parentSid + " under child: " + childSid);
                //try to move a parent one child
                folder3.moveChild(folder2);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                bCaughtException = true;
            }
            assertTrue("Move did not fail!", bCaughtException);
            
           //test moving 1st level folder under child (2nd level) 
            bCaughtException = false;
            // Third case: the root is moved under its direct child folder1.
            try
            {
                int parentSid = 0;
                int childSid = 0;
                Integer sid = (Integer)topLevelFolder.getPropertyValue("BASE::SID");
                parentSid = sid.intValue();
                sid = (Integer)folder1.getPropertyValue("BASE::SID");
                childSid = sid.intValue();
                System.out.println("Moving parent: " + parentSid + " under child: " + childSid);
                //try to move a parent one child
                folder1.moveChild(topLevelFolder);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                bCaughtException = true;
            }
            // Cleanup runs from the deepest folder upward, each folder deleted through its own
            // parent, and it comes before the last assertion.
            folder2.deleteFolder(folder3);
            folder1.deleteFolder(folder2);
            topLevelFolder.deleteFolder(folder1);
            ws.deleteFolder(topLevelFolder);
            assertTrue("Move did not fail!", bCaughtException);
            
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    public void test007Folder()
    {
        try
        {
            // Unlike the bookmark test, these checks show that folder content excludes
            // sub-folders. getAllFolderContent stays empty, while getAllSubFolders and the Folder
            // filter both see the new child.
            Folder childFolder = myFolder.createFolder(); 
            init(childFolder);
            Collection coll = myFolder.getAllChildren(); 
            assertTrue(!coll.isEmpty()); 
            coll = myFolder.getAllChildren(Bookmark.class);
            assertTrue(coll.isEmpty());
            coll = myFolder.getAllChildren(Folder.class);
            assertTrue(!coll.isEmpty());
            Iterator iter = coll.iterator();
            // The cast checks that the Folder filter returns Folder objects; the name is fetched
            // only to show the loaded child can be read.
            Folder newFolder = (Folder)iter.next();
            newFolder.getName();
            coll = myFolder.getAllFolderContent();
            assertTrue(coll.isEmpty());
            coll = myFolder.getAllFolderContentByType(Bookmark.class);
            assertTrue(coll.isEmpty());
            coll = myFolder.getAllSubFolders();
            assertTrue(!coll.isEmpty());
           
            myFolder.deleteFolder(childFolder);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Test create/delete of an inbox.
     */
    public void test008Inbox()
    {
        try
        {
            Inbox inbox = myFolder.createInbox(); 
            // The email id is made distinct with the current time in milliseconds before init
            // saves the inbox.
            inbox.setEmailId("inbox_" + System.currentTimeMillis());
        
            init(inbox);
            Collection coll = myFolder.getAllChildren(); 
            assertTrue(!coll.isEmpty());  
            myFolder.deleteInbox(inbox);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Test create/delete of an issue list.
     */
    public void test009IssueList()
    {
        try
        {
            IssueList issueList = myFolder.createIssueList(); 
            init(issueList);
            Collection coll = myFolder.getAllChildren();
            assertTrue(!coll.isEmpty());  
            myFolder.deleteIssueList(issueList);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Test create/delete of an milestone list.
     */
    public void test010MilestoneList()
    {
        try
        {
            MilestoneList milestoneList = myFolder.createMilestoneList(); 
            init(milestoneList);
            Collection coll = myFolder.getAllChildren(); 
            assertTrue(!coll.isEmpty()); 
            myFolder.deleteMilestoneList(milestoneList);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Test create/delete of a news object.
     */
    public void test011News()
    {
        try
        {
            News news = myFolder.createNews();   
            init(news);
            Collection coll = myFolder.getAllChildren(); 
            assertTrue(!coll.isEmpty());  
            myFolder.deleteNews(news);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Test create/delete of a note.
     */
    public void test012Note()
    {
        try
        {
            Note note = myFolder.createNote(); 
            init(note);
            Collection coll = myFolder.getAllChildren(); 
            assertTrue(!coll.isEmpty()); 
            myFolder.deleteNote(note);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Test create/delete of a survey.
     */
    public void test013Survey()
    {
        try
        {
            Survey survey = myFolder.createSurvey();  
            init(survey);
            Collection coll = myFolder.getAllChildren(); 
            assertTrue(!coll.isEmpty());  
            myFolder.deleteSurvey(survey);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Test create/delete of a task list.
     */
    public void test014TaskList()
    {
        try
        {
        	TaskList taskList = myFolder.createTaskList();  
            init(taskList);
            Collection coll = myFolder.getAllChildren(); 
            assertTrue(!coll.isEmpty()); 
            myFolder.deleteTaskList(taskList);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Test getAllChildren
     */

    public void test016AllChildren()
    {
        try
        {
            // Creates one item of each kind in myFolder, each saved by init, so the typed listings
            // below all have something to find.
            Bookmark bookmark = myFolder.createBookmark(); 
            bookmark.setUrl("http://fear.dot.com");
            init(bookmark);
            Calendar calendar = myFolder.createCalendar(); 
            init(calendar);
            DiscussionThread discussionThread = myFolder.createDiscussionThread(); 
            init(discussionThread);
            Document document = myFolder.createDocument();  
            File file = ItSetup.createTestFile("file1", "some text\r\n");
            Version version = document.setInitialVersion(file);   
            version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));                        
            init(document);
            Folder childFolder = myFolder.createFolder(); 
            init(childFolder);
            Inbox inbox = myFolder.createInbox();  
            inbox.setEmailId("inbox_" + System.currentTimeMillis());
            init(inbox);
            IssueList issueList = myFolder.createIssueList();  
            init(issueList);
            MilestoneList milestoneList = myFolder.createMilestoneList();  
            init(milestoneList);
            News news = myFolder.createNews();  
            init(news);
            Note note = myFolder.createNote();  
            init(note);
            TaskList taskList = myFolder.createTaskList(); 
            init(taskList);
            Survey survey = myFolder.createSurvey();  
            init(survey);

            // For each type checked, the listing must be non-empty, and every element is cast and
            // has one getter called. A wrong element type throws ClassCastException and fails the
            // test, and the getter results are discarded because the calls only need to succeed.
            Collection coll = myFolder.getAllChildren(Bookmark.class); 
            assertTrue(!coll.isEmpty()); 
            Iterator myIter = coll.iterator();
            while (myIter.hasNext()){
            	Bookmark b = (Bookmark) myIter.next();
           	 	b.getLaunchParameters();
            }
            coll = myFolder.getAllChildren(Calendar.class); 
            assertTrue(!coll.isEmpty());
            myIter = coll.iterator();
            while (myIter.hasNext()){
            	Calendar c = (Calendar) myIter.next();
           	 	c.getStartHour();
            }
            
            coll = myFolder.getAllChildren(Document.class); 
            assertTrue(!coll.isEmpty());
            myIter = coll.iterator();
            while (myIter.hasNext()){
            	Document d = (Document) myIter.next();
           	 	d.getLatestVersion();
            }
            coll = myFolder.getAllChildren(Folder.class); 
            assertTrue(!coll.isEmpty());
            myIter = coll.iterator();
            while (myIter.hasNext()){
            	Folder d = (Folder) myIter.next();
           	 	d.getFolderContentType();
            }
            // News is only checked for presence, and no element is read.
            coll = myFolder.getAllChildren(News.class);
            assertTrue(!coll.isEmpty());
            
            coll = myFolder.getAllChildren(Note.class);
            assertTrue(!coll.isEmpty());
            myIter = coll.iterator();
            while (myIter.hasNext()){
            	Note d = (Note) myIter.next();
           	 	d.getURL();
            }
            // searchContainerChildren takes a list of classes and an empty SearchArgument. The
            // expected count of three includes the document and child folder created here, so it
            // also depends on what else of those kinds myFolder already holds.
            Vector vec = new Vector();
            vec.add(Document.class);
            vec.add(Folder.class);
            coll = myFolder.searchContainerChildren(vec, new SearchArgument());
            assertTrue(coll.size() == 3);
            
            //delete all the objects
            myFolder.deleteBookmark(bookmark);
            // Each item created above is removed through its matching delete method on myFolder.
            // This runs only if every check passed, since a failure or exception skips these
            // lines.
            myFolder.deleteCalendar(calendar);
            myFolder.deleteDiscussionThread(discussionThread);
            myFolder.deleteDocument(document);
            myFolder.deleteFolder(childFolder);
            myFolder.deleteInbox(inbox);
            myFolder.deleteIssueList(issueList);
            myFolder.deleteMilestoneList(milestoneList);
            myFolder.deleteNews(news);
            myFolder.deleteNote(note);
            myFolder.deleteTaskList(taskList);
            myFolder.deleteSurvey(survey);
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            fail();
        }

    }

    /**
     * Initialize a new communication item.
     * @param item a non-null communication item
     * @throws WorkteamException if an error occurs
     */
    private void init(Item item)
        throws WorkteamException
    {
        // Every test calls this on each new item before checking it, so the item exists in the
        // library when the listings run.
        assertNotNull(item);

        // The name comes from the current time in milliseconds, so a call at 1234567 ms gives
        // name1234567.
        item.setName("name" + System.currentTimeMillis());
        // The security policy comes from ItSetup, so every item created by these tests gets the
        // same one.
        item.setSecurityPolicy(ItSetup.getSecurityPolicy()); 
        // verify runs before update saves the item, and refresh then reloads it, so each test goes
        // on to check the saved state.
        item.verify();
        item.update();
        item.refresh();

    }
}
