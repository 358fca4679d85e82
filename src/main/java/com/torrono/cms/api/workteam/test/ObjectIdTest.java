/*
 * Integration tests for resolving workteam objects from their string ids. Each test takes fixtures
 * from the shared ItSetup helper, reads an object's id, and resolves it back through the Library
 * with getObjectById, getObjectTypeById or the session's getLibraryById, then compares the result
 * with the original. Some tests create temporary objects (a project, a contact, a security policy)
 * or add workgroup members, and undo those changes at the end. test05InvalidIds instead feeds
 * malformed or unknown ids and expects the lookup to raise an exception. Any other exception is
 * printed with its stack trace and turned into a JUnit failure.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Contact;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.verification.InvalidObjectIdException;
import com.torrono.cms.exceptions.workteam.ObjectNotFoundException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * get object by id unit test cases
 * 
 */


public class ObjectIdTest extends TestCase {
    /**
     * JUnit 3 uses the name passed here to pick, by reflection, the public method that this
     * instance runs.
     */
    public ObjectIdTest(String name) {
        super(name);
    }

    /**
     * Returns a suite of tests.
     */
    public static Test suite() {
        // Builds the suite by hand instead of by reflection, so the tests run in the order listed.
        // A test method not listed here is left out of this suite.
        TestSuite suite = new TestSuite();
        suite.addTest(new ObjectIdTest("test01Ids"));
        suite.addTest(new ObjectIdTest("test02GetIdFromWorkspaceCollection"));
        suite.addTest(new ObjectIdTest("test03CreateProjectFromWorkspace"));
        suite.addTest(new ObjectIdTest("test04ContactId"));
        suite.addTest(new ObjectIdTest("test05InvalidIds"));
        suite.addTest(new ObjectIdTest("test06GetWorkgroupMembers"));
        suite.addTest(new ObjectIdTest("test07SetAccessOnSecurityPolicy"));
        suite.addTest(new ObjectIdTest("test08getObjectTypeById"));
        suite.addTest(new ObjectIdTest("test09getParentObjectId"));
        suite.addTest(new ObjectIdTest("test10getLibraryFromId"));
        return suite;
    }

    /**
     * Runs the suite in the console text runner, which prints progress and a summary of failures
     * and errors.
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(suite());
    }

    protected void setup() {
    }

    /**
     * For each fixture type, resolves the fixture's id through the library, casts the result to
     * the expected interface and checks it matches. A wrong runtime type raises
     * ClassCastException, which the catch below turns into a failure.
     */
    public void test01Ids() {
        try {

            // Folder
            Library myLib = ItSetup.getLibrary();
            Folder aFolder = ItSetup.getFolder();
            String strId = aFolder.getId();
            // The cast states the expected type. getObjectById is typed to return a general
            // object, so each lookup in this method needs a cast.
            Folder testFolder = (Folder) myLib.getObjectById(strId);
            String strTestId = testFolder.getId();
            assertTrue(strId.equals(strTestId));

            // User
            User aUser = ItSetup.getLogonUser();
            strId = aUser.getId();
            User testUser = (User) myLib.getObjectById(strId);
            // Users and workgroups are compared with equals, whereas the other types are compared
            // by their id strings.
            assertTrue(aUser.equals(testUser));
            // Workgroup
            Workgroup aWorkgroup = ItSetup.getWorkgroup();
            strId = aWorkgroup.getId();
            Workgroup testWorkgroup = (Workgroup) myLib.getObjectById(strId);
            assertTrue(aWorkgroup.equals(testWorkgroup));

            // Workspace
            Workspace aWorkspace = ItSetup.getWorkspace();
            strId = aWorkspace.getId();
            Workspace testWorkspace = (Workspace) myLib.getObjectById(strId);
            strTestId = testWorkspace.getId();
            assertTrue(strId.equals(strTestId));

            // Project
            Project aProject = ItSetup.getProject();
            strId = aProject.getId();
            Project testProject = (Project) myLib.getObjectById(strId);
            strTestId = testProject.getId();
            assertTrue(strId.equals(strTestId));

            // SecurityPolicy
            SecurityPolicy aSecurityPolicy = ItSetup.getSecurityPolicy();
            strId = aSecurityPolicy.getId();
            SecurityPolicy testSecurityPolicy = (SecurityPolicy) myLib.getObjectById(strId);
            strTestId = testSecurityPolicy.getId();
            assertTrue(strId.equals(strTestId));
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            // Only Exception subclasses are caught here, and JUnit's assertion failure is an
            // Error, so a failed assertTrue skips this block and is reported directly.
            fail();
        }
    }

    /**
     * Passes if every element of getAllWorkspaces is a Workspace whose getId call does not throw.
     * An empty collection passes without any check.
     */
    public void test02GetIdFromWorkspaceCollection() {
        try {
            Library myLib = ItSetup.getLibrary();
            Collection trooms = myLib.getAllWorkspaces();

            for (Iterator myIter = trooms.iterator(); myIter.hasNext();) {
                Workspace myroom = (Workspace) myIter.next();
                myroom.getId();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Creates a project on a workspace obtained only through its id, saves it, then deletes it.
     */
    public void test03CreateProjectFromWorkspace() {
        try {
            Library library = ItSetup.getLibrary();
            Workspace myRoom = ItSetup.getWorkspace();
            String myRoomId = myRoom.getId();

            // Now null out that myRoom is a proxy
            myRoom = null;

            // After the reference above is dropped, every later workspace call goes through the
            // object returned by this id lookup.
            Workspace troom = (Workspace) library.getObjectById(myRoomId);

            // The returned user is discarded. The call only has to complete without throwing.
            library.getSession().getLoggedOnUser();

            // get security policy.
            SecurityPolicy secpol = ItSetup.getSecurityPolicy();

            // create project.
            Project project = troom.createProject();

            // The name and security policy are set before verify, so verify and update run on a
            // fully populated project.
            project.setName("TestProject for Jordan");
            project.setSecurityPolicy(secpol);
            project.verify();
            project.update();
            // The project is deleted only when every earlier step succeeds. If any step throws,
            // control jumps to the catch and the project stays in the workspace.
            project.refresh();

            // delete project
            troom.deleteProject(project);

        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Creates a contact in the fixture folder, saves it, checks that its id resolves to a contact
     * with the same id, then deletes it.
     */
    public void test04ContactId() {
        try {
            Library myLib = ItSetup.getLibrary();
            Folder aFolder = ItSetup.getFolder();

            // Insert contact.
            Contact myContact = aFolder.createContact();
            myContact.setSecurityPolicy(ItSetup.getSecurityPolicy());
            myContact.setDescription("Insert Contact");
            myContact.setSalutation("Mr.");
            myContact.setSuffix("Senor");

            myContact.setFirstName("Henry");
            myContact.setLastName("Ford");
            myContact.setMiddleInitial("M");
            myContact.setCompany("Contoso, Inc");
            myContact.setJobTitle("Software engineer");
            myContact.setEmailAddress("xxx@contoso.example");
            myContact.setURLString("http://www.contoso.example");
            myContact.setFaxNumber("312-111-1111");
            myContact.setHomePhoneNumber("312-111-1111");
            myContact.setMobileNumber("847-555-7777");
            myContact.setOfficePhoneNumber("011-81-847-555-7777 extention 3590");
            myContact.setPagerNumber("847-555-7777");
            myContact.setStreet("123 Sample street");
            myContact.setCity("Chicago");
            myContact.setState("IL");
            myContact.setCountry("U.S.A.");
            myContact.setZipCode("60001");
            myContact.setAdditionalInfo("This is a test");
            // The id is read only after update, once the contact has been saved.
            myContact.update();

            String strId = myContact.getId();

            // Resolution goes through the library rather than the folder, so the id alone must
            // carry enough to find the contact.
            Contact testContact = (Contact) myLib.getObjectById(strId);
            String strTestId = testContact.getId();
            assertTrue(strId.equals(strTestId));

            // Delete contact.
            aFolder.deleteContact(myContact);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Each block passes an id that getObjectById should reject. The test passes if the call throws
     * ObjectNotFoundException carrying that same id, or a WorkteamException whose next exception
     * is an InvalidObjectIdException. Any other outcome, including a successful return, fails.
     */
    public void test05InvalidIds() {

        // The first id has no '!' separators at all.
        String strId = new String("NONE");
        Library myLib = null;
        try
        {
            // The library is fetched in its own try so that a setup failure is reported by fail()
            // here. Because fail() throws, the later blocks never run with a null library.
            myLib = ItSetup.getLibrary();
        } catch (Exception e)
        {
            e.printStackTrace();
            fail();
        }

        // Try No Pling
        try {
        	myLib.getObjectById(strId);
        	// Reached only if the lookup returns normally, which counts as a failure for an
        	// invalid id.
        	fail();
        } catch (ObjectNotFoundException e) {
        	// The not-found case is caught first and accepted only when the exception reports the
        	// id that was requested, so a lookup that fails on some other id still fails the test.
        	if (!e.getObjectId().equals(strId))
        		fail();
        } catch (WorkteamException e) {
            // Other workteam errors are accepted only when wrapping an InvalidObjectIdException.
            // Any other cause is printed and fails the test.
            if (!(e.getNextException() instanceof InvalidObjectIdException)) {
                e.printStackTrace();
                fail();
            }
        }

        // Try No Version Number
        strId = new String("!jsafvnsvnvv!Workteam!COLLABORATION_TYPE!BASE::WORKSPACE$120!");
        try {
        	// This id lacks the leading version segment that appears in the later test ids.
        	myLib.getObjectById(strId);
        	fail();
        } catch (ObjectNotFoundException e) {
        	if (!e.getObjectId().equals(strId))
        		fail();
        } catch (WorkteamException e) {
            if (!(e.getNextException() instanceof InvalidObjectIdException)) {
                e.printStackTrace();
                fail();
            }
        }
        // Try Wrong Object Type
        strId = new String("!VER:1:0!Workteam!WRONG_TYPE!BASE::WORKSPACE$120!");
        try {
        	// Same shape as the next test id, but with a different type token after the library
        	// segment.
        	myLib.getObjectById(strId);
        	fail();
        } catch (ObjectNotFoundException e) {
        	if (!e.getObjectId().equals(strId))
        		fail();
        } catch (WorkteamException e) {
            if (!(e.getNextException() instanceof InvalidObjectIdException)) {
            	e.printStackTrace();
            	fail();
            }
        }

        // Try Base Subtype
        strId = new String("!VER:1:0!WORKTEAM!COLLABORATION_TYPE!BASE::WORKSPACE$120!");
        try {
        	// Differs from the id in the next block in that the library segment is written in
        	// upper case.
        	myLib.getObjectById(strId);
        	fail();
        } catch (ObjectNotFoundException e) {
        	if (!e.getObjectId().equals(strId))
        		fail();
        } catch (WorkteamException e) {
            if (!(e.getNextException() instanceof InvalidObjectIdException)) {
                e.printStackTrace();
                fail();
            }
        }


        // Try No Pling
        strId = new String("!VER:1:0!Workteam!COLLABORATION_TYPE!BASE::WORKSPACE$120");
        try {
        	// Same as the earlier ids but without the closing '!', so the final segment is left
        	// unterminated.
        	myLib.getObjectById(strId);
        	fail();
        } catch (ObjectNotFoundException e) {
        	if (!e.getObjectId().equals(strId))
        		fail();
        } catch (WorkteamException e) {
            if (!(e.getNextException() instanceof InvalidObjectIdException)) {
                e.printStackTrace();
                fail();
            }
        }
        // Try Non-Existent Object
        strId = new String("!VER:1:0!Workteam!COLLABORATION_TYPE!BASE::WORKSPACE$12000000!");
        try {
        	// Well formed like the previous ids, but with a much larger number after the '$' in
        	// the final segment.
        	myLib.getObjectById(strId);
        	fail();
        } catch (ObjectNotFoundException e) {
        	if (!e.getObjectId().equals(strId))
        		fail();
        } catch (WorkteamException e) {
            if (!(e.getNextException() instanceof InvalidObjectIdException)) {
                e.printStackTrace();
                fail();
            }
        }

        // Try Wrong Start
        strId = new String("!VER:1:0!Workteam!TRUSTEE_TYPE!BASE::WORKSPACE$101!BASE::TRUSTEE_TYPE$111111!");
        try {
        	// The type token names a trustee type while the first segment names a workspace, and a
        	// second trustee segment follows.
        	myLib.getObjectById(strId);
        	fail();
        } catch (ObjectNotFoundException e) {
        	if (!e.getObjectId().equals(strId))
        		fail();
        } catch (WorkteamException e) {
            if (!(e.getNextException() instanceof InvalidObjectIdException)) {
                e.printStackTrace();
                fail();
            }
        }

//      Try Wrong Library
//      We are not verifying libraries
    }

    /**
     * Adds three users to the fixture workgroup, resolves the workgroup again by id, and checks
     * that the copy reports the same members.
     */
    public void test06GetWorkgroupMembers() {
        try {
            Workgroup aWorkgroup = ItSetup.getWorkgroup();
            
            // Indexes 2 to 4 require ItSetup.getUsers() to hold at least five users. A shorter
            // list throws IndexOutOfBoundsException, which becomes a failure.
            User user2 = (User)(ItSetup.getUsers().get(2));
            User user3 = (User)(ItSetup.getUsers().get(3));
            User user4 = (User)(ItSetup.getUsers().get(4));
            
            aWorkgroup.addMember(user2);
            aWorkgroup.addMember(user3);
            aWorkgroup.addMember(user4);
                   
            String strId = aWorkgroup.getId();

            /* Use the same Test db install/Integration test environment to run this unit test */
            Library myLib = ItSetup.getLibrary();
            Workgroup testWorkgroup = (Workgroup) myLib.getObjectById(strId);
            assertTrue(aWorkgroup.equals(testWorkgroup));
            // isMember returns a Boolean object, so booleanValue() unwraps it. Only user2 is
            // checked one by one.
            assertTrue((testWorkgroup.isMember(user2)).booleanValue());
                       
            Collection allMembers = aWorkgroup.getAllMembers();
            Collection allMembers2 = testWorkgroup.getAllMembers();
                     
            // Member counts are compared rather than contents, so two different sets of the same
            // size would still pass.
            int size = allMembers.size(); 
            int size2 = allMembers2.size(); 
            assertTrue(size == size2);
            
            // do cleanup
            aWorkgroup.removeMember(user2);
            // The members are removed only if every step above succeeded. A failed assertion or
            // exception skips this cleanup and leaves them in the workgroup.
            aWorkgroup.removeMember(user3);
            aWorkgroup.removeMember(user4);

        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Creates a security policy on the fixture workspace, grants the logged-on user full control,
     * removes the grant, then deletes the policy.
     */
    public void test07SetAccessOnSecurityPolicy() {
        try {
            Library myLib = ItSetup.getLibrary();
            // Workspace
            Workspace workspace = ItSetup.getWorkspace();
            SecurityPolicy secPolicy = workspace.createSecurityPolicy();
          
            secPolicy.setName("Name");
            secPolicy.setDescription("desc");
            // After each change, update saves it and refresh re-reads it, so the next step works
            // on the stored state.
            secPolicy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            secPolicy.verify();
            secPolicy.update();
            secPolicy.refresh();
         
            // Let's try adding an access list for a user
            User aUser = ItSetup.getLogonUser();
            String strId = aUser.getId();
            // The user added as trustee is the copy obtained by id, so the access entry is set on
            // a looked-up object, not on the fixture instance.
            User testUser = (User) myLib.getObjectById(strId);
          
            secPolicy.addTrusteeAccess(testUser,SecurityPolicy.Access.FULL_CONTROL);
          
            secPolicy.update();
            secPolicy.refresh();
                                    
            // The trustee entry is removed and saved before the policy is deleted. A failure
            // earlier leaves both the entry and the policy in place.
            secPolicy.removeTrusteeAccess(testUser);
            secPolicy.update();
            secPolicy.refresh(); 
            
            // delete security policy
            workspace.deleteSecurityPolicy(secPolicy); 
           

        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * For each fixture, getObjectTypeById must return a class that the object's runtime class can
     * be assigned to. That class in turn must be assignable to a named API interface. Group, User,
     * TrusteeContainer and Workgroup are checked against Trustee rather than their own interfaces.
     */
    public void test08getObjectTypeById() {
        try {

            // Folder
            Library myLib = ItSetup.getLibrary();
            Folder aFolder = ItSetup.getFolder();
            String strId = aFolder.getId();
            Class folderClass = myLib.getObjectTypeById(strId);
            // isAssignableFrom is true when the argument is the same class or a subtype, so the
            // returned type may be an interface the concrete object implements.
            assertTrue(folderClass.isAssignableFrom(aFolder.getClass()));        
            Class testClass = Class.forName("com.torrono.cms.api.workteam.Folder");
            // Class.forName throws ClassNotFoundException if the name cannot be loaded, which the
            // catch turns into a failure.
            assertTrue(testClass.isAssignableFrom(folderClass));

            // Group
            Group aGroup = ItSetup.getGroup();
            strId = aGroup.getId();
            Class GroupClass= myLib.getObjectTypeById(strId);
            assertTrue(GroupClass.isAssignableFrom(aGroup.getClass()));
            testClass = Class.forName("com.torrono.cms.api.workteam.Trustee");
            assertTrue(testClass.isAssignableFrom(GroupClass));
            
            // User
            User aUser = ItSetup.getLogonUser();
            strId = aUser.getId();
            Class UserClass = myLib.getObjectTypeById(strId);
            assertTrue(UserClass.isAssignableFrom(aUser.getClass()));
            testClass = Class.forName("com.torrono.cms.api.workteam.Trustee");
            assertTrue(testClass.isAssignableFrom(UserClass));
                   
            // TrusteeContainer
            TrusteeContainer aTrusteeContainer = ItSetup.getOU();
            strId = aTrusteeContainer.getId();
            Class TrusteeContainerClass = myLib.getObjectTypeById(strId);
            assertTrue(TrusteeContainerClass.isAssignableFrom(aTrusteeContainer.getClass()));
            testClass = Class.forName("com.torrono.cms.api.workteam.Trustee");
            assertTrue(testClass.isAssignableFrom(TrusteeContainerClass));
            
            // Workgroup
            Workgroup aWorkgroup = ItSetup.getWorkgroup();
            strId = aWorkgroup.getId();
            Class WorkgroupClass= myLib.getObjectTypeById(strId);
            assertTrue(WorkgroupClass.isAssignableFrom(aWorkgroup.getClass()));
            testClass = Class.forName("com.torrono.cms.api.workteam.Trustee");
            assertTrue(testClass.isAssignableFrom(WorkgroupClass));
            
            // Workspace
            Workspace aWorkspace = ItSetup.getWorkspace();
            strId = aWorkspace.getId();
            Class WorkspaceClass = myLib.getObjectTypeById(strId);
            assertTrue(WorkspaceClass.isAssignableFrom(aWorkspace.getClass()));
            testClass = Class.forName("com.torrono.cms.api.workteam.Workspace");
            assertTrue(testClass.isAssignableFrom(WorkspaceClass));

            // Project
            Project aProject = ItSetup.getProject();
            strId = aProject.getId();
            Class ProjectClass= myLib.getObjectTypeById(strId);
            assertTrue(ProjectClass.isAssignableFrom(aProject.getClass()));
            testClass = Class.forName("com.torrono.cms.api.workteam.Project");
            assertTrue(testClass.isAssignableFrom(ProjectClass));

            // SecurityPolicy
            SecurityPolicy aSecurityPolicy = ItSetup.getSecurityPolicy();
            strId = aSecurityPolicy.getId();
            Class SecurityPolicyClass = myLib.getObjectTypeById(strId);
            assertTrue(SecurityPolicyClass.isAssignableFrom(aSecurityPolicy.getClass()));
            testClass = Class.forName("com.torrono.cms.api.workteam.SecurityPolicy");
            assertTrue(testClass.isAssignableFrom(SecurityPolicyClass));
            
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Only checks that the library and folder fixtures load and that getId returns without
     * throwing. The id value is not examined.
     */
    public void test09getParentObjectId() {
        try {
            ItSetup.getLibrary();
            Folder aFolder = ItSetup.getFolder();           
            aFolder.getId();
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }
  
    /**
     * Resolves a library from a folder's id through the session and checks that it is the fixture
     * library.
     */
    public void test10getLibraryFromId() {
        try {

            // Folder
            Library myLib = ItSetup.getLibrary();
            Folder aFolder = ItSetup.getFolder();
            Library testLib = myLib.getSession().getLibraryById(aFolder.getId());  
            // Libraries are matched by name, ignoring case, not by object identity.
            assertTrue(testLib.getName().equalsIgnoreCase(myLib.getName()));       
            
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            fail();
        }
    }

}
