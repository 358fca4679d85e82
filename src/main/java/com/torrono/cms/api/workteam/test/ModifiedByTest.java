/*
 * Checks that a document's modified-by property names the user who last saved it. Before each
 * test, setUp creates and saves a fresh document with uploaded content, and tearDown deletes it
 * afterwards. The first test compares the property with the logon user from ItSetup. The second
 * adds another user to the workspace, logs on as that user in a new session, updates the document
 * there and compares the property with that user. Finally blocks end the session and remove the
 * membership again.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.Iterator;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ModifiedByTest extends TestCase
{
    /**
     * Static like the other fields; setUp fills them again before each test.
     */
    private static Library lib;
    private static Workspace workspace;
    private static User user;
    private static Folder myFolder;
    private static Document myDocument;

    public ModifiedByTest(String name)
    {
        super(name);
    }

    public static Test suite()
    {
        TestSuite theSuite = new TestSuite();

        // These method names lack the test prefix, so they run only because the suite names them;
        // JUnit 3 runs the method whose name matches the test case name.
        theSuite.addTest(new ModifiedByTest("CreateDocModifiedByTest"));
        theSuite.addTest(new ModifiedByTest("UpdateDocModifiedByTest"));

        return theSuite;
    }

    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }

    protected void setUp()
    {
        try
        {
            lib = ItSetup.getLibrary();
            user = ItSetup.getLogonUser();//used to logon
            workspace = ItSetup.getWorkspace();// workspace is the ws for this library                    
            myFolder = ItSetup.getFolder();

            myDocument = myFolder.createDocument();
            myDocument.setName("ModifiedByTestDoc");

            File testFile = ItSetup.createTestFile("file1", "modified by text\r\n");
            // The stream is closed in the finally block even when the upload throws.
            FileInputStream in = new FileInputStream(testFile);
            FxHandle myFxHandle;
            try
            {
                myFxHandle = ItSetup.getWorkspace().upload(in, testFile.length());
            }
            finally
            {
                in.close();
            }
            
            // The initial version is built from the uploaded handle rather than from the file
            // itself.
            Version version = myDocument.setInitialVersion(myFxHandle);
            version.setApplicationFormat(getApplicationFormat("PDF"));
            // Saving here gives the document a stored id, which the second test uses to load it
            // through another session.
            init(myDocument);
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Deletes the document made in setUp, so each test starts from its own new document.
     */
    protected void tearDown()
    {
        try
        {          
            myFolder.deleteDocument(myDocument);
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }

    // Part 1 of test.
    public void CreateDocModifiedByTest()
    {
        try
        {
            System.out.println("CreateDocModifiedByTest...");
            // now verify the modified by 
            User modifiedBy = (User)myDocument.getPropertyValue("APP::MODIFIED_BY_RSID");

            // Logons and domains count as matching when both are null or equal; if only the
            // current value is null, equals throws and the catch block fails the test.
            String currentLogon = user.getLogonName();
            String currentDomain = user.getDomain();
            String modifiedByLogon = modifiedBy.getLogonName();
            String modifiedByDomain = modifiedBy.getDomain();

            assertTrue(
                    "p_modified_by_rsid and the trustee_sid should be the same",
                    (((currentLogon == null) && (modifiedByLogon == null)) || currentLogon.equals(modifiedByLogon)) &&
                    ((currentDomain == null && modifiedByDomain == null) || currentDomain.equals(modifiedByDomain)));

            System.out.println("CreateDocModifiedByTest complete");
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }

    // Part 2 of test.
    public void UpdateDocModifiedByTest()
    {
        try
        {
            System.out.println("UpdateDocModifiedByTest...");

            // add a user to the workspace
            User user = (User)ItSetup.getUsers().get(0);
            // Uses the first user from ItSetup.getUsers rather than the logon user, so a change in
            // modified-by can be detected.
            System.out.println("Login user:" + user.getId() + user.getLogonName() + " " + user.getDomain());

            // The user is added and saved as a workspace member before logging on; the outer
            // finally removes the membership again.
            workspace.addUserMember(user);
            workspace.update();
            try
            {

            // open new session
            SessionManager mgr = SessionManager.getInstance();
            EnterpriseSession session = mgr.createEnterpriseSession();
            // Logs on as the added user, so the following update is made under that user's
            // identity rather than the setUp user's.
            session.logon("UpdateDocModifiedByTest", ItSetup.SERVER_NAME, user.getDomain(), user.getLogonName(), user.getLogonName());
            try
            {
            session.ping();
            // The library and document are loaded again through the new session, so the update
            // goes through that session.
            Library library = session.getLibraryByName(lib.getName());
            assertNotNull("Library is null", library);

            Document document = (Document)library.getObjectById(myDocument.getId());
            assertNotNull("Document is null", document);

            if(document!=null)
            {
                System.out.println("Updating document");
                document.setDescription("UpdateDocModifiedByTest");
                // Saving with a new description is what should set modified-by to the session's
                // user.
                document.update();

                // now verify the modified by 
                User modifiedBy = (User)document.getPropertyValue("APP::MODIFIED_BY_RSID");

                String currentLogon = user.getLogonName();
                String currentDomain = user.getDomain();
                String modifiedByLogon = modifiedBy.getLogonName();
                String modifiedByDomain = modifiedBy.getDomain();

                assertTrue(
                        "p_modified_by_rsid and the trustee_sid should be the same " +
                        currentLogon + " " + currentDomain + " " +
                        modifiedByLogon + " " + modifiedByDomain,
                        (((currentLogon == null) && (modifiedByLogon == null)) || currentLogon.equals(modifiedByLogon)) &&
                        ((currentDomain == null && modifiedByDomain == null) || currentDomain.equals(modifiedByDomain)));

                System.out.println("UpdateDocModifiedByTest complete");
            }
            }
            finally
            {
            // Logs off even when lookup or assertions fail, before the membership is removed.
            session.logoff();
            System.out.println("Logoff");
            }
            }
            finally
            {
            // Undoes the membership whatever happened above, and update stores that change.
            workspace.removeUserMember(user);
            workspace.update();
            }
        }
        catch (WorkteamException we)
        {
            System.out.println(we.getMessage());
            we.printStackTrace();
            fail();
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Same save sequence as the helper in MilestoneTest: security policy from ItSetup, then
     * verify, update and refresh.
     */
    private void init(Item item) throws WorkteamException
    {
        item.setSecurityPolicy(ItSetup.getSecurityPolicy());
        item.verify();
        item.update();
        item.refresh();
    }

    /**
     * Returns the first format the library lists for the given name; an empty result makes next
     * throw NoSuchElementException, which setUp turns into a failure.
     */
    private ApplicationFormat getApplicationFormat(String appName)
            throws WorkteamException
    {
        Library myLibrary = ItSetup.getLibrary();
        Collection c = myLibrary.getApplicationFormat(appName);
        Iterator i = c.iterator();
        return (ApplicationFormat)i.next();
    }
}
