/*
 * Integration tests for the workspace API that run in a fixed order against a live library. The
 * first test stores the library, the logon user and the workspace in static fields, and later
 * tests reuse them. Most tests create objects such as security policies, projects, notes, folders,
 * frames or workgroups, check the workspace's counts and lookups, and then delete what they made.
 * Because of this, exact size checks in later tests rely on earlier tests having cleaned up. Some
 * tests switch between Admin and LibAdmin logons through ItSetup and fetch the workspace again
 * afterwards. The membership tests add, revoke, unrevoke and remove trustees, calling update and
 * then refresh before each read.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySession;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkflowTemplate;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.security.TrusteeNotInSelfNominationEnabledWorkspaceException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * JUnit 3 creates a separate instance of this class for each test name passed to the constructor.
 * Shared state therefore lives in static fields rather than instance fields, and it only exists
 * once test01SetUp has run.
 */
public class WorkspaceTest extends TestCase {
    
    /**
     * The library the tests currently work through. test01SetUp sets it first; testFrozen and
     * test03Project replace it when they change logons, and they finish by setting it back to a
     * LibAdmin library.
     */
    private static Library lib;
    /**
     * The workspace under test, shared by all test instances. It is fetched again through
     * ItSetup.getWorkspace() each time the library is replaced, so that later calls go through an
     * object obtained after the switch.
     */
    private static Workspace workspace;
    /**
     * The logon user stored by test01SetUp. The owner and modifier checks compare against it by
     * logon name, and test03Project reloads it after changing logons.
     */
    private static User user;
    /**
     * The first entry of ItSetup.getUsers(). test03Project removes it from the workspace, logs on
     * as it, and then adds it back.
     */
    private static User user0;
    
    /**
     * The name given here is the test method that TestCase.run calls by reflection, so it must
     * match a public no-argument method of this class exactly.
     */
    public WorkspaceTest(String name) {
        super(name);
    }
    
    /**
     * The tests run in the order they are added here. test01SetUp must come first because it fills
     * the static fields. The later count checks depend on this sequence: for example,
     * test04UserMember expects the workspace members to be exactly the bulk users, because test05
     * and test06 add the group and the container only after it runs and remove them again.
     */
    public static Test suite() {
        TestSuite ts = new TestSuite();
        
        ts.addTest(new WorkspaceTest("test01SetUp"));
        ts.addTest(new WorkspaceTest("testGetUserById"));
        ts.addTest(new WorkspaceTest("testFrozen"));
        ts.addTest(new WorkspaceTest("test02SecurityPolicy"));
        ts.addTest(new WorkspaceTest("test03Project"));
        ts.addTest(new WorkspaceTest("test032Note"));
        ts.addTest(new WorkspaceTest("testInbox"));
        ts.addTest(new WorkspaceTest("test033Folder"));
        ts.addTest(new WorkspaceTest("testTypeFolders"));
        ts.addTest(new WorkspaceTest("testSearchChildren"));
        ts.addTest(new WorkspaceTest("test034Frame"));
        ts.addTest(new WorkspaceTest("test04UserMember"));

        ts.addTest(new WorkspaceTest("test05GroupMember"));
        ts.addTest(new WorkspaceTest("test06TrusteeContainerMember"));
        ts.addTest(new WorkspaceTest("test07Workgroup"));
        
        ts.addTest(new WorkspaceTest("test08SearchTrustees"));
        ts.addTest(new WorkspaceTest("test09IDs"));
        ts.addTest(new WorkspaceTest("testChangeLayout"));
        ts.addTest(new WorkspaceTest("testCategoryTypeDescriptions"));
        ts.addTest(new WorkspaceTest("testWorkflowAPI"));
        return ts;
    }
    
    public static void main(String[] arg) {
        // Runs the suite in the text runner, which prints each failure together with the stack
        // trace that the tests print from their catch blocks.
        TestRunner.run(suite());
    }
    
    /**
     * This method fetches the library and workspace, sets the
     * workspace description and labels and checks them after an update.
     */
    public void test01SetUp() {
        try {
            // These three calls fill the static fields that every later test in the suite reads,
            // so a failure here makes the later tests fail with null references.
            lib = ItSetup.getLibrary();
            user = ItSetup.getLogonUser();
            workspace = ItSetup.getWorkspace();
            
            String label1 = "Moe";
            String label2 = "Curly";
            String label3 = "Larry";
            
            workspace.setDescription("Hi, this is my description");
            workspace.setLabel1(label1);
            workspace.setLabel2(label2);
            workspace.setLabel3(label3);
            
            // The order matters: verify checks the pending values, update stores them, and refresh
            // reloads the object. The getters below then return stored values rather than the ones
            // set locally.
            workspace.verify();
            workspace.update();
            workspace.refresh();
            
            String retLabel1 = workspace.getLabel1();
            assertTrue(retLabel1.equals(label1));
            
            String retLabel2 = workspace.getLabel2();
            assertTrue(retLabel2.equals(label2));
            
            String retLabel3 = workspace.getLabel3();
            assertTrue(retLabel3.equals(label3));
            
            User retUser = workspace.getModifiedBy();
            // The last modifier and the owner are compared by logon name with the user who is
            // logged on, since this test's own update is the most recent change to the workspace.
            assertTrue(retUser.getLogonName().equals(user.getLogonName()));
            
            
            Date retDate = workspace.getModifiedDate();
            assertNotNull(retDate);
            retDate = workspace.getCreatedDate();
            
            assertNotNull(retDate);
            User retOwner = workspace.getOwner();
            assertNotNull(retOwner);
            assertTrue(retOwner.getLogonName().equals(user.getLogonName()));
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    /** ad hoc test
     */
    public void testGetUserById() {
        // This test makes no assertions. It passes as long as the user can be looked up by its id
        // through the workspace and the result can be cast to User; a WorkteamException makes it
        // fail.
        try {
            User user = ItSetup.getLibrary().getLoggedOnUser();
            user = (User)workspace.getTrusteeById(user.getId());
        } catch (WorkteamException e) {
            e.printStackTrace();
            fail();
        }
    }
    
    /** Freezes the workspace, then unfreezes it with an Admin session
     * and switches back to a LibAdmin session of the original session class.
     */
    public void testFrozen() {
        try {
            // The workspace has to start unfrozen. This test leaves it unfrozen again, so the
            // tests that follow can still change it.
            assertFalse(workspace.isFrozen());
            workspace.freeze();
            workspace.refresh();
            assertTrue(workspace.isFrozen());
            
            String wsId = workspace.getId();
            // The session of the current library is kept so that, after the Admin step, the
            // LibAdmin library can be rebuilt with the same session class.
            Session libSession = workspace.getLibrary().getSession();
            // The unfreeze runs under an Admin logon.
            lib = ItSetup.getLibrary("Admin", "Admin", LibrarySession.class);
            // The workspace is fetched again after every library switch, so that unfreeze and the
            // tests that follow use an object obtained under the new logon.
            workspace = ItSetup.getWorkspace();
            
            workspace.unfreeze();
            workspace.refresh();
            assertFalse(workspace.isFrozen());
            
            // Switching back to LibAdmin with the session class saved above puts the shared static
            // state back to a LibAdmin logon for the tests that come after this one.
            lib = ItSetup.getLibrary("LibAdmin", "LibAdmin", libSession.getClass());
            workspace = ItSetup.getWorkspace();
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    
    public void test02SecurityPolicy() {
        try {
            // Two policies are created, each verified and then updated, before the workspace is
            // asked for its list of policies.
            SecurityPolicy sp1 = workspace.createSecurityPolicy();
            
            assertNotNull(sp1);
            sp1.setName("SP_TEST1");
            sp1.setDescription("Hi, this is a security policy description");
            sp1.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            
            sp1.verify();
            sp1.update();
            
            SecurityPolicy sp2 = workspace.createSecurityPolicy();
            
            assertNotNull(sp2);
            sp2.setName("SP_TEST2");
            sp2.setDescription("Hi, this is a security policy description");
            sp2.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            
            sp2.verify();
            sp2.update();
            
            Collection spList = workspace.getAllSecurityPolicies();
            assertNotNull(spList);
            // An exact count of 2 works only if no other security policy exists in the workspace
            // at this point. Earlier tests create none, and the tests that follow delete their
            // own.
            assertTrue(spList.size() == 2);
            
            //delete the security policies
            workspace.deleteSecurityPolicy(sp1);
            workspace.deleteSecurityPolicy(sp2);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
    }
    
    /**
     * This method creates and deletes a project within
     * a workspace, using a security policy created for it.
     * It also retrieves the project as a non-member user
     * while self nomination is enabled.
     */
    public void test03Project() {
        SecurityPolicy sp = null;
        try {
            
            // enable selfNomination as Admin
            Class sessionClass = workspace.getLibrary().getSession().getClass();
            lib = ItSetup.getLibrary("Admin", "Admin", LibrarySession.class);
            ItSetup.enableWorkspaceSelfNomination();
            lib = ItSetup.getLibrary("LibAdmin", "LibAdmin", sessionClass);
            workspace = ItSetup.getWorkspace();
            user = ItSetup.getLogonUser();
            
            Project pj = workspace.createProject();
            assertNotNull(pj);
            
            // The project gets a security policy of its own with full control as the default
            // level. The policy is stored and refreshed before it is assigned, so that it has a
            // stored identity.
            sp = workspace.createSecurityPolicy();
            sp.setName("SP_FOR_PROJECT");
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            sp.refresh();
            
            pj.setName("PROJECT_TEST");
            pj.setSecurityPolicy(sp);
            
            pj.verify();
            pj.update();
            
            // user0 is removed from the workspace, and self nomination is then switched on for the
            // workspace. The single update below stores both changes together.
            user0 = (User)ItSetup.getUsers().get(0);

            /*BEGIN - REMOVING THE USER AS A MEMBER OF THE WORKSPACE */
            workspace.removeUserMember(user0);

            /*BEGIN - ENABLING SELF NOMINATION ON THE WORKSPACE */
            ItSetup.enableWorkspaceSelfNomination();

            workspace.setIsSelfNominationEnabled(Boolean.TRUE);
            workspace.update();

            // The ids are kept because the project and the policy must be fetched again through
            // each new library; the objects held so far belong to the LibAdmin library.
            String pjId = pj.getId();
            String spId = sp.getId();
            // Logs on as user0, passing its logon name as both arguments, so that the project is
            // fetched by a trustee who is no longer a member of the workspace.
            lib = ItSetup.getLibrary(user0.getLogonName(), user0.getLogonName());
            try {
                Project project = (Project)lib.getObjectById(pjId);
                //No failure should happen when retrieving the project
                //because selfNomination is enabled
            } catch(TrusteeNotInSelfNominationEnabledWorkspaceException tnisnewe) {
                tnisnewe.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
                fail();
            }
            
            /*BEGIN - RESTORING THE USER AND DISABLING SELF NOMINATION ON THE WORKSPACE */
            lib = ItSetup.getLibrary("LibAdmin", "LibAdmin");
            workspace = ItSetup.getWorkspace();
            user = ItSetup.getLogonUser();
            user0 = (User)ItSetup.getUsers().get(0);

            // user0 is added back and self nomination is switched off in one update, which gives
            // test04UserMember its full member count.
            workspace.addUserMember(user0);
            workspace.setIsSelfNominationEnabled(Boolean.FALSE);
            workspace.update();
            /*END - RESTORING THE USER AND DISABLING SELF NOMINATION ON THE WORKSPACE */

            pj = (Project)lib.getObjectById(pjId);
            sp = (SecurityPolicy)lib.getObjectById(spId);
            
            Collection projectList = workspace.getAllProjects();
            assertNotNull(projectList);
            // Exactly one project must exist, namely the one made above. The iterator then returns
            // that same project, and it is deleted through the workspace.
            assertTrue(projectList.size() == 1);
            Iterator iter = projectList.iterator();
            pj = (Project)iter.next();
            workspace.deleteProject(pj);
            
            projectList = workspace.getAllProjects();
            assertNotNull(projectList);
            assertTrue(projectList.size() == 0);
            // The policy can only be deleted after the project that used it, and the project is
            // gone by this point.
            workspace.deleteSecurityPolicy(sp);
            // disable selfNomination as Admin
            lib = ItSetup.getLibrary("Admin", "Admin", LibrarySession.class);
            ItSetup.disableWorkspaceSelfNomination();
            lib = ItSetup.getLibrary("LibAdmin", "LibAdmin", sessionClass);
            workspace = ItSetup.getWorkspace();
            user = ItSetup.getLogonUser();
            
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
    }
    
    /**
     * This method creates and deletes a note within
     * a workspace, using a security policy created for it.
     */
    public void test032Note() {
        SecurityPolicy sp = null;
        try {
            
            Note note = workspace.createNote();
            assertNotNull(note);
            
            sp = workspace.createSecurityPolicy();
            sp.setName("SP_FOR_NOTE");
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            sp.refresh();
            
            note.setName("NOTE_TEST");
            note.setSecurityPolicy(sp);
            
            note.verify();
            note.update();
            
            // The note is fetched again through the library by its id. The list check below then
            // expects exactly one note in the workspace, so no other test may leave a note behind.
            note = (Note)lib.getObjectById(note.getId());
            
            Collection noteList = workspace.getAllNotes();
            assertNotNull(noteList);
            assertTrue(noteList.size() == 1);
            Iterator iter = noteList.iterator();
            note = (Note)iter.next();
            
            String noteID = note.getId();
            Note retrievedNote = (Note)lib.getObjectById(noteID);
            // Fetching by id returns an object with the same id as the one taken from the
            // workspace's note list.
            assertEquals(noteID,retrievedNote.getId());
            
            workspace.deleteNote(note);
            noteList = workspace.getAllNotes();
            assertNotNull(noteList);
            assertTrue(noteList.size() == 0);
            workspace.deleteSecurityPolicy(sp);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
    }
    
    /**
     * This method creates and deletes an inbox within
     * a workspace, using a security policy created for it.
     */
    public void testInbox() {
        try {
            
            SecurityPolicy sp = null;
            
            // The inbox is given a name and an email id before it has a policy. Only update is
            // called, not verify, once the policy has been attached.
            Inbox inbox = workspace.createInbox();
            inbox.setName("INBOX_TEST");
            inbox.setEmailId("INBOX_TEST_EMAIL_ID");
            
            sp = workspace.createSecurityPolicy();
            // The name SP_FOR_NOTE is used again here. test032Note deleted its own policy of that
            // name before this test runs.
            sp.setName("SP_FOR_NOTE");
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            sp.refresh();
            
            inbox.setSecurityPolicy(sp);
            inbox.update();
            // Looking up children by class is checked only for being non-empty, so this check does
            // not depend on other inboxes in the workspace.
            Collection coll = workspace.getAllChildren(Inbox.class);
            assertTrue(coll.size() > 0);
            
            workspace.deleteInbox(inbox);
            workspace.deleteSecurityPolicy(sp);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
    }
    
    /**
     * This method creates and deletes a Folder within
     * a workspace, using a security policy created for it.
     */
    public void test033Folder() {
        SecurityPolicy sp = null;
        try {
            
            Folder pj = workspace.createFolder();
            assertNotNull(pj);
            
            sp = workspace.createSecurityPolicy();
            sp.setName("SP_FOR_FOLDER");
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            sp.refresh();
            
            pj.setName("FOLDER_TEST");
            pj.setSecurityPolicy(sp);
            
            pj.verify();
            pj.update();
            
            // A folder created directly on the workspace reports the workspace and a parent, but
            // no project.
            assertNotNull(pj.getWorkspace());
            assertNull(pj.getProject());
            assertNotNull(pj.getParent());
            
            Collection folderList = workspace.getAllFolders();
            assertNotNull(folderList);
            // Exactly one folder is expected, so this test relies on no other folder being left in
            // the workspace.
            assertTrue(folderList.size() == 1);
            Iterator iter = folderList.iterator();
            pj = (Folder)iter.next();
            
            workspace.deleteFolder(pj);
            
            folderList = workspace.getAllFolders();
            assertNotNull(folderList);
            assertTrue(folderList.size() == 0);
            workspace.deleteSecurityPolicy(sp);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
    }
    
    /**
     * This method creates and deletes a Folder of a certain
     * type within a workspace.
     */
    public void testTypeFolders() {

        try {
            // Two folders get different content types, so that the filter by type can be checked.
            // Searching by "Document" should match folder0 only: 1 before folder0 is deleted and 0
            // after.
            String type0 = "Document";
            String type1 = "Note";
            
            SecurityPolicy sp = null;
            
            sp = workspace.createSecurityPolicy();
            sp.setName("SP_FOR_FOLDERS");
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            sp.refresh();
            
            Folder folder0 = workspace.createFolder();
            folder0.setName("FOLDER0");
            folder0.setSecurityPolicy(sp);
            folder0.setContentType(type0);
            
            folder0.update();
            
            Folder folder1 = workspace.createFolder();
            folder1.setName("FOLDER1");
            folder1.setSecurityPolicy(sp);
            folder1.setContentType(type1);
            
            folder1.update();
            
            Collection folderList = workspace.getAllFoldersByType(type0);
            assertTrue(folderList.size() == 1);
            
            workspace.deleteFolder(folder0);
            folderList = workspace.getAllFoldersByType(type0);
            assertTrue(folderList.size() == 0);
            
            // folder1 is deleted after the count checks, and the policy is deleted after both
            // folders, because the folders referenced it.
            workspace.deleteFolder(folder1);
            
            workspace.deleteSecurityPolicy(sp);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
    }
    
    /**
     * This method creates folders and projects within
     * a workspace, searches the workspace children by
     * class and deletes them again.
     */
    public void testSearchChildren() {
        try {
            String type0 = "Document";
            String type1 = "Note";
            
            SecurityPolicy sp = null;
            
            sp = workspace.createSecurityPolicy();
            sp.setName("SP_FOR_FOLDERS");
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            sp.refresh();
            
            Folder folder0 = workspace.createFolder();
            folder0.setName("FOLDER0");
            folder0.setSecurityPolicy(sp);
            folder0.setContentType(type0);
            
            folder0.update();
            
            Folder folder1 = workspace.createFolder();
            folder1.setName("FOLDER1");
            folder1.setSecurityPolicy(sp);
            folder1.setContentType(type1);
            
            folder1.update();
            
            Project project0 = workspace.createProject();
            project0.setName("PROJECT0");
            project0.setSecurityPolicy(sp);
            
            project0.update();
            
            Project project1 = workspace.createProject();
            project1.setName("PROJECT1");
            project1.setSecurityPolicy(sp);
            
            project1.update();
            
            // The class list limits the search to projects and folders. An empty SearchArgument
            // then returns every matching child: 2 folders plus 2 projects gives the expected 4,
            // provided no earlier test left any behind.
            Vector classV = new Vector();
            classV.add(Project.class);
            classV.add(Folder.class);
            
            Collection childList = workspace.searchContainerChildren(classV, new SearchArgument());
            assertTrue(childList.size() == 4);
            
            // Each child is deleted before the policy they share, and the workspace ends this test
            // with no folders or projects.
            workspace.deleteFolder(folder0);
            workspace.deleteFolder(folder1);
            
            workspace.deleteProject(project0);
            workspace.deleteProject(project1);
            workspace.deleteSecurityPolicy(sp);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
    }

    /**
     * This method creates and deletes a frame within
     * a workspace, using a security policy created for it.
     */
    public void test034Frame() {
        SecurityPolicy sp = null;
        try {
            
            Frame pj = workspace.createFrame();
            assertNotNull(pj);
            
            sp = workspace.createSecurityPolicy();
            sp.setName("SP_FOR_FRAME");
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            sp.refresh();
            
            pj.setName("FRAME_TEST");
            pj.setSecurityPolicy(sp);
            
            pj.verify();
            pj.update();
            
            Collection frameList = workspace.getAllFrames();
            assertNotNull(frameList);
            // Exactly one frame is expected, so this test also relies on a workspace with no
            // frames left by other tests.
            assertTrue(frameList.size() == 1);
            Iterator iter = frameList.iterator();
            pj = (Frame)iter.next();
            
            workspace.deleteFrame(pj);
            
            frameList = workspace.getAllFrames();
            assertNotNull(frameList);
            assertTrue(frameList.size() == 0);
            workspace.deleteSecurityPolicy(sp);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
    }
 
    
    public void test04UserMember() {
        try {
            
            workspace.refresh();
            
            // At this point the workspace's members are exactly the bulk users from ItSetup, so
            // getAllMembers and getAllUserMembers both equal ItSetup.getUsers().size().
            Collection memList = workspace.getAllMembers();
            assertTrue(memList.size() == ItSetup.getUsers().size());
            
            // This local variable hides the static field user0, though both hold the first bulk
            // user.
            User user0 = (User)ItSetup.getUsers().get(0);
            
            Collection userList = workspace.getAllUserMembers();
            assertNotNull(userList);
            assertTrue(userList.size() == ItSetup.getUsers().size());

            //now remove a user
            workspace.removeUserMember(user0);
            workspace.update();
            
            workspace.refresh();
            userList = workspace.getAllUserMembers();
            assertTrue(userList.size() == ItSetup.getUsers().size() - 1);
            
            workspace.addUserMember(user0);
            workspace.update();
            
            workspace.refresh();
            userList = workspace.getAllUserMembers();
            assertTrue(userList.size() == ItSetup.getUsers().size());
            
            // Revoking keeps the user in the workspace. The revoked list then holds only this
            // user, and unrevoke undoes the change before the test ends.
            workspace.revokeMember(user0);
            workspace.update();
            
            workspace.refresh();
            userList = workspace.getAllRevokedUserMembers();
            assertTrue(userList.size() == 1);

            workspace.unrevokeMember(user0);
            workspace.update();
            
            workspace.refresh();
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
        
    }
    
    public void test05GroupMember() {
        try {
            workspace.refresh();
            
            // The group is added, revoked, unrevoked and finally removed, so the workspace ends
            // this test with the same members it started with.
            Group group0 = ItSetup.getGroup();
            assertNotNull(group0);
            
            workspace.addGroupMember(group0);
            workspace.update();
            
            workspace.refresh();
            Collection groupList = workspace.getAllGroupMembers();
            assertNotNull(groupList);
            // Exactly one group member is expected, so the workspace must have no group members
            // before this test adds one.
            assertTrue(groupList.size() == 1);
            
            workspace.revokeMember(group0);
            workspace.update();
            
            workspace.refresh();
            groupList = workspace.getAllRevokedGroupMembers();
            assertTrue(groupList.size() == 1);
            
            workspace.unrevokeMember(group0);
            workspace.update();
            
            workspace.refresh();
            
            workspace.removeGroupMember(group0);
            workspace.update();
            
            workspace.refresh();
            groupList = workspace.getAllGroupMembers();
            assertTrue(groupList.size() == 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
        
    }
    
    public void test06TrusteeContainerMember() {
        try {
            
            workspace.refresh();
            
            // The trustee container from ItSetup.getOU() goes through the same cycle as the group
            // in test05: add, revoke, unrevoke, remove. It leaves no container members behind.
            TrusteeContainer container0 = ItSetup.getOU();
            assertNotNull(container0);
            
            workspace.addTrusteeContainerMember(container0);
            workspace.update();
            
            workspace.refresh();
            Collection containerList = workspace.getAllTrusteeContainerMembers();
            assertNotNull(containerList);
            assertTrue(containerList.size() == 1);
            
            workspace.revokeMember(container0);
            workspace.update();
            
            workspace.refresh();
            containerList = workspace.getAllRevokedTrusteeContainerMembers();
            assertTrue(containerList.size() == 1);
            
            workspace.unrevokeMember(container0);
            workspace.update();
            
            workspace.refresh();
            
            workspace.removeTrusteeContainerMember(container0);
            workspace.update();
            
            workspace.refresh();
            containerList = workspace.getAllTrusteeContainerMembers();
            assertTrue(containerList.size() == 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
        
    }
    
    public void test07Workgroup() {
        try {
            
            // A workgroup is stored first with verify and update, so that it exists before members
            // are added to it.
            Workgroup wg = workspace.createWorkgroup();
            assertNotNull(wg);
            
            wg.setName("JP_WORKGROUP1");
            
            wg.verify();
            wg.update();
            
            Collection coll = new Vector();
            coll.add(ItSetup.getUsers().get(0));
            coll.add(ItSetup.getUsers().get(1));
            coll.add(ItSetup.getUsers().get(2));
            
            // no update after adding or removing members
            wg.addMembers(coll);
            assertTrue(wg.searchMembers(new SearchArgument()).size() == 3);
            
            // The three members are removed again before the workgroup is deleted, and the same is
            // done in test08SearchTrustees before it deletes its workgroup.
            wg.removeMember((Trustee)ItSetup.getUsers().get(0));
            wg.removeMember((Trustee)ItSetup.getUsers().get(1));
            wg.removeMember((Trustee)ItSetup.getUsers().get(2));
            
            Workgroup wg1 = workspace.createWorkgroup();
            assertNotNull(wg1);
            
            wg1.setName("JP_WORKGROUP2");
            
            wg1.verify();
            wg1.update();
            
            Collection wgList = workspace.getAllWorkgroups();
            assertNotNull(wgList);
            assertTrue(wgList.size() == 2);
            
            // The lookup by name returns a collection and not a single workgroup. Only
            // JP_WORKGROUP2 matches, so its size is 1.
            wgList = workspace.getWorkgroup("JP_WORKGROUP2");
            assertTrue(wgList.size() == 1);
            
            workspace.deleteWorkgroup(wg);
            workspace.deleteWorkgroup(wg1);
            
            wgList = workspace.getAllWorkgroups();
            // After both deletes the workspace holds no workgroups, which test08SearchTrustees
            // relies on when it searches members by the Workgroup name pattern.
            assertTrue(wgList.size()==0);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
        
    }
    
    public void test08SearchTrustees() {

        Workgroup wkgrp = null;
        try {            

            // The workspace is fetched again here. The workgroup name ends with the current time
            // in milliseconds, so repeated runs do not reuse a name.
            workspace = ItSetup.getWorkspace(); //re-retrieve the workspace
            wkgrp = workspace.createWorkgroup();
            wkgrp.setName("Workgroup"+System.currentTimeMillis());            
            wkgrp.update();
            wkgrp.addMember((Trustee)ItSetup.getUsers().get(0));
            wkgrp.update();            
                
            SearchArgument sa = new SearchArgument();
            // The RDN pattern matches the new workgroup's name, and exactly one workspace member
            // is expected to match it.
            sa.setProfileCondition("BASE::RDN LIKE \"%Workgroup%\"");
            Collection allTrustees = workspace.searchMembers(sa);
            assertTrue("Number of trustees: " + allTrustees.size(),allTrustees.size() == 1);            

            allTrustees = workspace.getAllEffectiveMembers();
            // Five effective members are expected, and listing the top-level members with an empty
            // SearchArgument returns the same five.
            assertTrue(allTrustees.size() == 5);

            allTrustees = workspace.searchTopLevelWorkspaceMembers(new SearchArgument(), null);
            assertTrue(allTrustees.size() == 5);
            
            SearchArgument topSa = new SearchArgument();
            // Excluding SID 3 still leaves 5 top-level members. Returning 3 gives 3. Skipping 3
            // with no limit gives the last 2 and no overflow. Skipping 3 and returning 1 gives 1,
            // with overflow set because one more match remains. The overflow flag is read from the
            // SearchArgument after the call.
            topSa.setProfileCondition("BASE::SID <> 3");
            topSa.setItemsToReturn(new Integer(3));
            allTrustees = workspace.searchTopLevelWorkspaceMembers(topSa, null);
            assertTrue(allTrustees.size() == 3);            

            /*test to make sure the item to skip works.  skip the first three items -
            no overflow should exist.  this should return 2*/
            topSa = new SearchArgument();
            topSa.setProfileCondition("BASE::SID <> 3");
            topSa.setItemsToSkip(new Integer(3));            
            allTrustees = workspace.searchTopLevelWorkspaceMembers(topSa, null);
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 2);            
            assertTrue(!topSa.getOverflow());

            topSa = new SearchArgument();
            topSa.setProfileCondition("BASE::SID <> 3");
            topSa.setItemsToSkip(new Integer(3));
            topSa.setItemsToReturn(new Integer(1));        
            allTrustees = workspace.searchTopLevelWorkspaceMembers(topSa, null);
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 1);            
            assertTrue(topSa.getOverflow());
            
            // The members of the second container are counted through the workspace: 5 while the
            // container is active, and 0 once it is revoked and the revoke is stored with update.
            allTrustees = workspace.getAllEffectiveChildMembers(ItSetup.getOU2());
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 5);

            workspace.revokeMember(ItSetup.getOU2());
            workspace.update();                        
            allTrustees = workspace.getAllEffectiveChildMembers(ItSetup.getOU2());
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 0);

            workspace.unrevokeMember(ItSetup.getOU2());
            workspace.update();                        
            // The workgroup's only member is the first bulk user, added above, so its effective
            // child count is 1.
            allTrustees = workspace.getAllEffectiveChildMembers(wkgrp);
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 1);

            // The group has 2 effective children. Revoking the group drops the count to 0, and
            // unrevoking restores it before the next steps.
            allTrustees = workspace.getAllEffectiveChildMembers(ItSetup.getGroup());
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 2);

            workspace.revokeMember(ItSetup.getGroup());
            workspace.update();                        
            allTrustees = workspace.getAllEffectiveChildMembers(ItSetup.getGroup());
            assertTrue(allTrustees.size() == 0);
            workspace.unrevokeMember(ItSetup.getGroup());
            workspace.update();                        
            
            // the bulk users have predictable names
            sa = new SearchArgument();
            // Every bulk user is found by the RDN pattern, and each one is removed from the
            // workspace. A single update then stores all the removals.
            sa.setProfileCondition("BASE::RDN LIKE \"%username%\"");
            allTrustees = workspace.searchMembers(sa);
            assertTrue(allTrustees.size() == ItSetup.getUsers().size());
            
            Iterator myIter = allTrustees.iterator();
            while(myIter.hasNext()) {
                User user = (User)myIter.next();
                workspace.removeUserMember(user);
            }
            workspace.update();
            workspace.refresh();

            // The workgroup has its member removed, the change is updated, and only then is the
            // workgroup deleted, in the same order test07Workgroup uses.
            wkgrp.removeMember((Trustee)ItSetup.getUsers().get(0));
            wkgrp.update();
            workspace.deleteWorkgroup(wkgrp);

            sa = new SearchArgument();
            allTrustees = workspace.searchMembers(sa);                        
            // One member is expected to remain. The failure message is built before the check and
            // reads the first member's SID, so an empty result throws from next() and ends up in
            // the catch block instead of failing the assertion.
            assertTrue("size: " + allTrustees.size() + " sid" + ((Integer)((Trustee)allTrustees.iterator().next()).getPropertyValue("BASE::SID")).intValue(),allTrustees.size() == 1);            
            
            // Adding the container from ItSetup.getOU() raises the member count above 2. The
            // container is then removed again before the bulk users return.
            workspace.addTrusteeContainerMember(ItSetup.getOU());
            workspace.update();
            workspace.refresh();
            
            sa = new SearchArgument();
            allTrustees = workspace.searchMembers(sa);
            assertTrue(allTrustees.size() > 2);            

            workspace.removeTrusteeContainerMember(ItSetup.getOU());
            workspace.update();
            workspace.refresh();

            // add the bulk users back as members
            allTrustees=ItSetup.getUsers();            
            myIter = allTrustees.iterator();
            while(myIter.hasNext()) {
                User user = (User)myIter.next();
                workspace.addUserMember(user);
            }
            workspace.update();
            workspace.refresh();
            
            // one more member than the bulk users is expected
            sa = new SearchArgument();
            allTrustees = workspace.searchMembers(sa);
            assertTrue("Expected size: " + ItSetup.getUsers().size() + " gotten size: " + allTrustees.size(), allTrustees.size() == ItSetup.getUsers().size()+1);
            

            allTrustees = workspace.getAllEffectiveMembers();
            assertTrue(allTrustees.size() == 5);
            
            // Prints a line for each User among the effective members. The output shows which
            // effective members are users.
            Iterator itTrustees = allTrustees.iterator();
                while(itTrustees.hasNext()) {
                    Trustee t = (Trustee)itTrustees.next();
                    if(t instanceof User) {
                        User u = (User)t;
                        if(!ItSetup.getGroup().isMember(u)) {
                        }
                        System.out.println("added user");
                    }
                }

            // also test old, existing method getAllEffectiveChildMembers().
            allTrustees = workspace.getAllEffectiveChildMembers(ItSetup.getGroup());
            System.out.println("Using old call.  Number of group members: " + allTrustees.size());
            
            // The group has two immediate children with an empty SearchArgument. The paged
            // searches below count within these two: skip 1 return 1 gives 1 with no overflow;
            // skip 2 return 2 gives 0; skip 3 return 3 gives 0; skip 0 return 1 gives 1 with
            // overflow, because the second child remains.
            allTrustees = workspace.searchImmediateChildren((Trustee)ItSetup.getGroup(), new SearchArgument(), null);
            System.out.println("Number of group members: " + allTrustees.size());
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 2);

            //test to make sure the item to skip works.  back to one result returned, but we've skipped the first one.
            sa = new SearchArgument();
            sa.setItemsToReturn(new Integer(1));
            sa.setItemsToSkip(new Integer(1));
            allTrustees = workspace.searchImmediateChildren((Trustee)ItSetup.getGroup(), sa, null);
            System.out.println("Number of group members: " + allTrustees.size());
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 1);
            assertTrue(!sa.getOverflow());

            //now, test to make sure the item to skip works.  start after 2.  no results should be returned, no overflow exists.
            sa = new SearchArgument();
            sa.setItemsToReturn(new Integer(2));
            sa.setItemsToSkip(new Integer(2));
            sa.setProfileCondition("BASE::SID > 0");
            allTrustees = workspace.searchImmediateChildren((Trustee)ItSetup.getGroup(), sa, null);
            System.out.println("Number of group members: " + allTrustees.size());
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 0);
            assertTrue(!sa.getOverflow());

            //return none
            sa = new SearchArgument();
            sa.setItemsToReturn(new Integer(3));
            sa.setItemsToSkip(new Integer(3));
            allTrustees = workspace.searchImmediateChildren((Trustee)ItSetup.getGroup(), sa, null);
            System.out.println("Number of group members: " + allTrustees.size());
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 0);
            assertTrue(!sa.getOverflow());
            
            //return one, check overflow
            sa = new SearchArgument();
            sa.setItemsToReturn(new Integer(1));
            sa.setItemsToSkip(new Integer(0));            
            allTrustees = workspace.searchImmediateChildren((Trustee)ItSetup.getGroup(), sa, null);
            System.out.println("Number of group members: " + allTrustees.size());            
            assertTrue("Size: " + allTrustees.size(), allTrustees.size() == 1);
            assertTrue(sa.getOverflow());
            
        } catch (Exception ex) {
            try{
            // This cleanup removes the workgroup's member and deletes the workgroup, so that a
            // failure does not leave the workgroup behind. Any WorkteamException during cleanup is
            // ignored, and the test still fails below.
            wkgrp.removeMember((Trustee)ItSetup.getUsers().get(0));
            wkgrp.update();
            workspace.deleteWorkgroup(wkgrp);
            }catch(WorkteamException x){}
            ex.printStackTrace();
            fail();
        }
    }

    public void test08SearchTrusteesFullText() {

        Workgroup wkgrp = null;
        try {
            System.out.println("Doing Workspacee FullTextTrustee Search test");
            CmsLog.info.println("Doing Workspacee FullTextTrustee Search test");
            workspace = ItSetup.getWorkspace(); //re-retrieve the workspace
            wkgrp = workspace.createWorkgroup();
            String name = "Workgroup"+System.currentTimeMillis();
            wkgrp.setName(name);
            wkgrp.update();
            wkgrp.addMember((Trustee)ItSetup.getUsers().get(0));
            wkgrp.update();

            SearchArgument sa = new SearchArgument();
            sa.setFullTextCondition(name);
            // An empty collection of trustee types is passed to every full-text search in this
            // test. The result of this first search, by the workgroup's name, is not checked.
            Collection trusteeTypes = new Vector();
            Collection allTrustees = workspace.searchMembersByFullText(sa, trusteeTypes);

            // the bulk users have predictable names
            sa = new SearchArgument();
            // The five bulk user names are given as one full-text condition, with a limit of 100
            // so that all matches fit in a single result. The match count must equal the number of
            // bulk users.
            sa.setFullTextCondition("username0 username1 username2 username3 username4");
            Integer   itemsToReturn = new Integer(100);
            sa.setItemsToReturn(itemsToReturn);
            allTrustees = workspace.searchMembersByFullText(sa, trusteeTypes);

            assertTrue(allTrustees.size() == ItSetup.getUsers().size());

            Iterator myIter = allTrustees.iterator();
            while(myIter.hasNext()) {
                User user = (User)myIter.next();
                workspace.removeUserMember(user);
            }
            workspace.update();
            workspace.refresh();

            wkgrp.removeMember((Trustee)ItSetup.getUsers().get(0));
            wkgrp.update();
            workspace.deleteWorkgroup(wkgrp);

            // The same SearchArgument is used again after the bulk users are removed, and this
            // time no member matches.
            allTrustees = workspace.searchMembersByFullText(sa, trusteeTypes);
            assertTrue(allTrustees.size() == 0);

            workspace.addTrusteeContainerMember(ItSetup.getOU());
            workspace.update();
            workspace.refresh();

            sa = new SearchArgument();
            // This search uses the container's name as the profile condition, and its result is
            // not checked before the container is removed again.
            sa.setProfileCondition(ItSetup.getOU().getName());
            sa.setItemsToReturn(itemsToReturn); 
            allTrustees = workspace.searchMembersByFullText(sa, trusteeTypes);

            workspace.removeTrusteeContainerMember(ItSetup.getOU());
            workspace.update();
            workspace.refresh();

            // add the bulk users back as members
            allTrustees=ItSetup.getUsers();
            myIter = allTrustees.iterator();
            while(myIter.hasNext()) {
                User user = (User)myIter.next();
                workspace.addUserMember(user);
            }
            workspace.update();
            workspace.refresh();

            // The bulk users are added back, and the same full-text search again has to find every
            // one of them.
            sa = new SearchArgument();
            sa.setFullTextCondition("username0 username1 username2 username3 username4");
            sa.setItemsToReturn(itemsToReturn);
            allTrustees = workspace.searchMembersByFullText(sa, trusteeTypes);
            assertTrue("Found size: " + allTrustees.size() + " expected: " + ItSetup.getUsers().size(), allTrustees.size() == ItSetup.getUsers().size());

        } catch (Exception ex) {
            // The same cleanup as in test08SearchTrustees: the workgroup's member is removed and
            // the workgroup deleted, and WorkteamException is ignored before the test fails.
            try{
                wkgrp.removeMember((Trustee)ItSetup.getUsers().get(0));
                wkgrp.update();
                workspace.deleteWorkgroup(wkgrp);
            }catch(WorkteamException x){}
            ex.printStackTrace();
            fail();
        }
    }
    
    
    public void test09IDs() {
        try {
            
            String id = workspace.getId();
            // The workspace is fetched by its id through a library from ItSetup. It must be equal
            // to the shared workspace object and report the same id.
            Workspace ws = (Workspace)ItSetup.getLibrary().getObjectById(id);
            assertTrue(ws.equals(workspace));
            assertTrue(ws.getId().equals(id));
        } catch (Exception ex) {
            ex.printStackTrace();
            fail();
        }
    }
    
    public void testChangeLayout() {
        try {
            SecurityPolicy sp = workspace.createSecurityPolicy();
            assertNotNull(sp);
            sp.setName("LAYOUT_SP");
            sp.setDescription("Hi, this is a security policy description");
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            
            Folder folder0 = workspace.createFolder();
            folder0.setName("FOLDER0_TEST");
            folder0.setSecurityPolicy(sp);
            
            folder0.verify();
            folder0.update();
            folder0.refresh();
            
            Folder folder1 = workspace.createFolder();
            folder1.setName("FOLDER1_TEST");
            folder1.setSecurityPolicy(sp);
            
            folder1.verify();
            folder1.update();
            folder1.refresh();
            
            String cn0 = "COLUMNNAME0";
            String cn1 = "COLUMNNAME1";
            Integer order0 = new Integer(0);
            Integer order1 = new Integer(1);
            
            // Each ChildLayout gives a child's id, a column name and an order: folder0 gets
            // COLUMNNAME0 and 0, folder1 gets COLUMNNAME1 and 1. All of them are applied in one
            // changeLayout call.
            Vector layoutV = new Vector();
            layoutV.add(new Container.ChildLayout(folder0.getId(), cn0, order0));
            layoutV.add(new Container.ChildLayout(folder1.getId(), cn1, order1));
            
            workspace.changeLayout(layoutV);
            
            // No workspace update is called after changeLayout. The folders are refreshed to show
            // that the new column and order were stored, before the folders and their policy are
            // deleted.
            folder0.refresh();
            assertTrue(folder0.getColumnName().equals(cn0));
            assertTrue(folder0.getOrder().equals(order0));
            
            folder1.refresh();
            assertTrue(folder1.getColumnName().equals(cn1));
            assertTrue(folder1.getOrder().equals(order1));
            
            workspace.deleteFolder(folder0);
            workspace.deleteFolder(folder1);
            
            workspace.deleteSecurityPolicy(sp);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
    }
    
    public void testDeployedTemplates() {
        try {
            Collection coll = workspace.getDeployedWorkflowTemplates();
            Iterator iter = coll.iterator();
            // Each element is taken to be a Map. Only its first key is read, as the template name,
            // and that key's value is printed as the description. An empty map makes next() throw,
            // which ends in fail.
            while(iter.hasNext()) {
                Map map = (Map)iter.next();
                Set set = map.keySet();
                Iterator sIter = set.iterator();
                String name = (String)sIter.next();
                System.out.println("Name is: " + name);
                System.out.println("Description is: " + (String)map.get(name));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            fail(ex.getMessage());
        }
    }
    
    public void testCategoryTypeDescriptions() {
        try {
            // Both lists must be non-empty, so this test needs at least one category type and one
            // relationship type to be defined in the library.
            Collection coll = workspace.getAllCategoryTypeDescriptions();
            assertTrue(coll.size() > 0);
            
            coll = workspace.getAllCategoryRelationshipTypeDescriptions();
            assertTrue(coll.size() > 0);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    public void testWorkflowAPI() {
        // hasWorkflowTemplateDeployment()
        try {
            // The test expects no workflow template deployment here. A true result fails the test
            // with the message below, and an exception from the call also fails it.
            Boolean hasDeployment = workspace.hasWorkflowTemplateDeployment();
            if (hasDeployment.booleanValue()) {
                fail("hasWorkflowTemplateDeployment() should return false when Workflow isn't configured.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
        
        //getAllRunningProcesses()
        
        try {
            // Each running process is cast to WorkflowTemplate and nothing is asserted. An
            // exception in this block, including a failed cast, is only printed and does not fail
            // the test.
            Collection templates = workspace.getAllRunningProcesses();
            Iterator it = templates.iterator();
            while (it.hasNext()) {
                WorkflowTemplate workflowTemplate = (WorkflowTemplate) it.next();
            }
            return;
        } catch (Exception e) {
            System.out.println("e.getMessage() = " + e.getMessage());
        }
    }

}
