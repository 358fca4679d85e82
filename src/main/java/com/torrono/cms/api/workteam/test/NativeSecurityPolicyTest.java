/*
 * Runs JUnit 3 tests against the native security policy attached to a new folder in the shared
 * test project. Before each test method, setUp creates the folder, gives it a native policy with
 * FULL_CONTROL as the default level, and stores it. After each test method, tearDown deletes the
 * folder. Most tests follow the same cycle on that policy: add, change or remove trustee access or
 * denial entries, then call update and refresh, then read the policy back. Many tests end by
 * removing the entries they added. The workspace, project, library and users all come from
 * ItSetup.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.NativeSecurityPolicy;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy.Access;
import com.torrono.cms.api.workteam.SecurityPolicyTrustee;
import com.torrono.cms.api.workteam.SecurityPolicyTrustees;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * unit test for NativeSecurityPolicy
 */
public class NativeSecurityPolicyTest extends TestCase
{
    /**
     * These static fields are reassigned by every setUp call, so each test method works on its own
     * new folder and policy, even though JUnit 3 creates a separate instance for each test.
     */
    private static Workspace     myWorkspace;
    private static Project       myProject;
    private static Folder        myFolder;
    private static NativeSecurityPolicy  mySecurityPolicy;
    /**
     * Constructor for NativeSecurityPolicyTest.
     * @param name
     */
    public NativeSecurityPolicyTest(String name)
    {
        super(name);
    }
    public static Test suite() 
    {
		// TestSuite finds every public void method whose name starts with "test" by reflection,
		// including test025TrusteeAccess.
		return new TestSuite(NativeSecurityPolicyTest.class);
	}

    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }
    
    protected void setUp()
    {
        // Any exception here is turned into a test failure. In JUnit 3 a failing setUp skips
        // tearDown, so a folder created before the failure is not deleted by this class.
        try
        {
            myWorkspace = ItSetup.getWorkspace();
            myProject = ItSetup.getProject();
            myFolder = myProject.createFolder();
            // The returned policy is the object every test acts on. Its FULL_CONTROL default is
            // the starting level for each test, because setUp builds it again before each one.
            mySecurityPolicy = myFolder.setNativeSecurityPolicy(Access.FULL_CONTROL);
            // The folder is verified, written and reloaded so the policy starts from its stored
            // state.
            myFolder.verify();
            myFolder.update();
            myFolder.refresh();
        } 
        catch (Exception e)
        {
            e.printStackTrace();
            Assert.fail();
        }
    }

    protected void tearDown()
    {
        try
        {
            // Errors are only printed, so a failed delete never changes the test's result.
            myProject.deleteFolder(myFolder);
        } 
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
    }

    public void test01DefaultLevel()
    {
        try
        {
            // Set the default level and read it back
            Access setLevel = Access.MODIFY_CHILDREN;
            // No update follows, so the round trip checks only the value held in the policy
            // object, not the stored one.
            mySecurityPolicy.setDefaultLevel(setLevel);

            Access getLevel = mySecurityPolicy.getDefaultLevel();

            // Levels are compared through their integer codes rather than the Access objects
            // themselves.
            int setValue = setLevel.getCode();
            int getValue = getLevel.getCode();
            Assert.assertTrue(setValue == getValue);
        } 
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test02TrusteeAccess()
    {
        try
        {
            // A new folder's policy is expected to hold no MODIFY_CHILDREN access entries.
            Collection accessColl = mySecurityPolicy.getAllTrusteeAccess(Access.MODIFY_CHILDREN);
            Assert.assertTrue(accessColl.isEmpty());

            // Add modify_children for logon user
            mySecurityPolicy.addTrusteeAccess(ItSetup.getLogonUser(), Access.MODIFY_CHILDREN);
            // Each change is written with update and reloaded with refresh, so the following read
            // shows the stored policy rather than local edits.
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            accessColl = mySecurityPolicy.getAllTrusteeAccess(Access.MODIFY_CHILDREN);
            Assert.assertTrue(!accessColl.isEmpty());

            // removeTrusteeAccess takes only the trustee, so the user's whole access entry goes,
            // whatever its level.
            mySecurityPolicy.removeTrusteeAccess(ItSetup.getLogonUser());
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            accessColl = mySecurityPolicy.getAllTrusteeAccess(Access.MODIFY_CHILDREN);
            Assert.assertTrue(accessColl.isEmpty());
        } 
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test025TrusteeAccess()
    {
        try
        {
            // attempt to add a zero bit access and denial for the logon user
            mySecurityPolicy.addTrusteeAccess(ItSetup.getLogonUser(), Access.NO_ACCESS);
            mySecurityPolicy.addTrusteeDenial(ItSetup.getLogonUser(), Access.NO_ACCESS);
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
        } 
        catch (WorkteamException e)
        {
            // This should throw an exception
            Assert.assertTrue(true);
            // The return skips the final fail, which is reached only when nothing threw.
            return;
        } 
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }

        Assert.fail();

    }
    public void test03TrusteeDenial()
    {
        try
        {
            Collection denialColl = mySecurityPolicy.getAllTrusteeDenial(Access.MODIFY_CHILDREN);
            Assert.assertTrue(denialColl.isEmpty());
            
            // Deny modify_children for logon user
            mySecurityPolicy.addTrusteeDenial(ItSetup.getLogonUser(), Access.MODIFY_CHILDREN); 
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            
            // dump out the contents of the spTrustees
            SecurityPolicyTrustees allTrustees = mySecurityPolicy.getAttachedTrustees();
            // The iterator is created and dropped; only the size check that follows is an
            // assertion.
            allTrustees.getDenialList().iterator();
            Assert.assertTrue(allTrustees.getDenialList().size() > 0);
            // The helper only reads each entry, so it can fail the test only by throwing.
            printSecurityPolicyTrustees(allTrustees);
            denialColl = mySecurityPolicy.getAllTrusteeDenial(Access.MODIFY_CHILDREN);
            Assert.assertTrue(!denialColl.isEmpty());

            mySecurityPolicy.removeTrusteeDenial(ItSetup.getLogonUser());
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            denialColl = mySecurityPolicy.getAllTrusteeDenial(Access.MODIFY_CHILDREN);
            Assert.assertTrue(denialColl.isEmpty());
        } 
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test04ResolveAccess()
    {
        try
        {
            // Save current user and add tester user
            User user0 = (User) ItSetup.getUsers().get(0);
            User admin = ItSetup.getLogonUser();
            mySecurityPolicy.addTrusteeAccess(user0, Access.MODIFY_CHILDREN);
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            Assert.assertTrue(mySecurityPolicy.resolveTrusteeAccess(Access.MODIFY_CHILDREN, user0));
            // No entry is added for the logon user, so this assertion rests on how the policy
            // resolves a trustee that has no entry of its own.
            Assert.assertTrue(mySecurityPolicy.resolveTrusteeAccess(Access.MODIFY_CHILDREN, admin));

            // Add trustee denial
            mySecurityPolicy.addTrusteeDenial(user0, Access.MODIFY_CHILDREN);
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            // The user now holds both an access and a denial for MODIFY_CHILDREN, and the test
            // expects the denial to win, so resolve returns false.
            Assert.assertTrue(!mySecurityPolicy.resolveTrusteeAccess(Access.MODIFY_CHILDREN, user0));

            // Reset to the initial state
            mySecurityPolicy.removeTrusteeAccess(user0);
            mySecurityPolicy.removeTrusteeDenial(user0);
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
        } 
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test05CreateAccess()
    {
        try
        {
            // The default level is lowered first and restored to FULL_CONTROL at the end. If an
            // assertion fails in between, the restore is skipped, but setUp builds a new policy
            // for the next test anyway.
            mySecurityPolicy.setDefaultLevel(Access.MODIFY_CHILDREN);
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            
            Vector vec = new Vector();
            vec.addElement(Access.MODIFY_CHILDREN);
            vec.addElement(Access.MODIFY);
            vec.addElement(Access.DELETE);
            // createAccess folds the listed levels into one Access. hasAccessLevel then checks
            // that each listed level is contained and that FULL_CONTROL is not implied by the
            // three.
            Access  access = mySecurityPolicy.createAccess(vec);

            Assert.assertNotNull(access);
            Assert.assertTrue(access.hasAccessLevel(Access.MODIFY_CHILDREN));
            Assert.assertTrue(access.hasAccessLevel(Access.MODIFY));
            Assert.assertTrue(access.hasAccessLevel(Access.DELETE));
            Assert.assertTrue(!access.hasAccessLevel(Access.FULL_CONTROL));
            
            User user0 = (User) ItSetup.getUsers().get(0);
            mySecurityPolicy.addTrusteeAccess(user0, access);
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            Assert.assertTrue(mySecurityPolicy.resolveTrusteeAccess(Access.MODIFY_CHILDREN, user0));
            Assert.assertTrue(mySecurityPolicy.resolveTrusteeAccess(Access.MODIFY, user0));
            Assert.assertTrue(mySecurityPolicy.resolveTrusteeAccess(Access.DELETE, user0));
            // Even with the combined grant and the default at MODIFY_CHILDREN, user0 must not
            // resolve to FULL_CONTROL.
            Assert.assertTrue(!mySecurityPolicy.resolveTrusteeAccess(Access.FULL_CONTROL, user0));
            
            mySecurityPolicy.removeTrusteeAccess(user0);
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();

            mySecurityPolicy.setDefaultLevel(Access.FULL_CONTROL);
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
        }
        catch(Exception ex) 
        {
            ex.printStackTrace();
            Assert.fail();
        }
    }
    
    public void test06GetMethods()
    {
        try 
        {
            Library myLib = ItSetup.getLibrary();
            Workspace tr = mySecurityPolicy.getWorkspace();
            // The policy's workspace and library are compared with ItSetup's by name only.
            Assert.assertTrue(tr.getName().equals(myWorkspace.getName()));
            
            Library spLib = mySecurityPolicy.getLibrary();
            Assert.assertTrue(spLib.getName().equals(myLib.getName()));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Assert.fail();
        }
    }
    
    // recursive method to add all the trustees
    private void addTrusteeAccess(Trustee trustee)
    throws WorkteamException
    {
        // Grants MODIFY_CHILDREN to this trustee and then recurses depth first into its child
        // trustees. Recursion ends at a trustee whose child collection is null or empty. No entry
        // is written until the caller runs update.
        mySecurityPolicy.addTrusteeAccess(trustee, Access.MODIFY_CHILDREN);
        Collection childTrustees = trustee.getAllChildTrustees();
        if (childTrustees == null || childTrustees.size() <= 0)
		{
		    return;
		}

		// recurse into each child trustee
        Iterator myIter = childTrustees.iterator();
        while(myIter.hasNext())
        {
            Trustee newTrustee = (Trustee)myIter.next();
            addTrusteeAccess(newTrustee);
        }
    }
    

    public void test07ID()
    {
        try
        {
            // Every workgroup in the workspace gets a MODIFY_CHILDREN access entry, written in one
            // update after the loop.
            Collection allWorkgroups = myWorkspace.getAllWorkgroups();
            Iterator myIter = allWorkgroups.iterator();
            while(myIter.hasNext())
            {
                Trustee newTrustee = (Trustee)myIter.next();
                mySecurityPolicy.addTrusteeAccess(newTrustee, Access.MODIFY_CHILDREN);
            }
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            
            // read the ids of the trustees
            Collection members = mySecurityPolicy.getAllTrusteeAccess(Access.FULL_CONTROL);
            // The ids are read and discarded, so this loop passes unless getId throws.
            Iterator itr = members.iterator();
            while (itr.hasNext())
            {
                Trustee trustee = (Trustee) itr.next();
                trustee.getId();
            }

            // remove the added access again
            myIter = allWorkgroups.iterator();
            while(myIter.hasNext())
            {
                Trustee newTrustee = (Trustee)myIter.next();
                mySecurityPolicy.removeTrusteeAccess(newTrustee);
            }
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
        } 
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }

    }

    
    public void test08AllAttachedTrustees()
    {
        try 
        {
            // Test with none set
            SecurityPolicyTrustees allTrustees = mySecurityPolicy.getAttachedTrustees();
            printSecurityPolicyTrustees(allTrustees);
            
            
            // Test with a large group of Trustees set to modify_children
            Collection allWorkgroups = myWorkspace.getAllWorkgroups();
            Iterator myIter = allWorkgroups.iterator();
            while(myIter.hasNext())
            {
                Trustee newTrustee = (Trustee)myIter.next();
                mySecurityPolicy.addTrusteeAccess(newTrustee, Access.MODIFY_CHILDREN);
            }
			// Indexes 0 and 1 require ItSetup to provide at least two users. Otherwise the
			// exception is caught and the test fails.
			mySecurityPolicy.addTrusteeDenial((Trustee) ItSetup.getUsers().get(0), Access.VIEW);
			mySecurityPolicy.addTrusteeAccess((Trustee) ItSetup.getUsers().get(1), Access.DELETE);
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
			
			// dump out the contents of the spTrustees
			allTrustees = mySecurityPolicy.getAttachedTrustees();
			printSecurityPolicyTrustees(allTrustees);

            // remove the added access and denial again
            myIter = allWorkgroups.iterator();
            while(myIter.hasNext())
            {
                Trustee newTrustee = (Trustee)myIter.next();
                mySecurityPolicy.removeTrusteeAccess(newTrustee);
            }
			mySecurityPolicy.removeTrusteeDenial((Trustee) ItSetup.getUsers().get(0));
			mySecurityPolicy.removeTrusteeAccess((Trustee) ItSetup.getUsers().get(1));
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
			Assert.fail();
        }
    }
    
    
    public void test09ChangePolicy()
    {
        try
        {
            // Both users start with DELETE entries, one as a denial and one as access. These are
            // then changed to VIEW.
            mySecurityPolicy.addTrusteeDenial((Trustee) ItSetup.getUsers().get(0), Access.DELETE);
			mySecurityPolicy.addTrusteeAccess((Trustee) ItSetup.getUsers().get(1), Access.DELETE);
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
			
			// dump out the contents of the spTrustees
			SecurityPolicyTrustees allTrustees = mySecurityPolicy.getAttachedTrustees();
			printSecurityPolicyTrustees(allTrustees);

			// attempt to change the contents
			mySecurityPolicy.changeTrusteeDenial((Trustee) ItSetup.getUsers().get(0), Access.VIEW);
			mySecurityPolicy.changeTrusteeAccess((Trustee) ItSetup.getUsers().get(1), Access.VIEW);
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
			
			// dump out the contents of the spTrustees
			allTrustees = mySecurityPolicy.getAttachedTrustees();
			printSecurityPolicyTrustees(allTrustees);

			// cleanup
			mySecurityPolicy.removeTrusteeDenial((Trustee) ItSetup.getUsers().get(0));
			mySecurityPolicy.removeTrusteeAccess((Trustee) ItSetup.getUsers().get(1));
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
			Assert.fail();
        }

    }

    
    public void test10getAccessLevel()
    {
        try
        {
            mySecurityPolicy.addTrusteeDenial((Trustee) ItSetup.getUsers().get(0), Access.VIEW);
			mySecurityPolicy.addTrusteeAccess((Trustee) ItSetup.getUsers().get(1), Access.VIEW);
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
			
			// check the access levels of the attached trustees
			SecurityPolicyTrustees allTrustees = mySecurityPolicy.getAttachedTrustees();
			// Every entry in both lists must carry VIEW's code. The test assumes the two entries
			// added above are the only ones on the new policy.
			Iterator myIter = allTrustees.getAccessList().iterator();
			while(myIter.hasNext())
			{
			     SecurityPolicyTrustee spt = (SecurityPolicyTrustee)myIter.next();
				 Assert.assertTrue(spt.getAccessLevel().getCode() == Access.VIEW.getCode());
            }
			myIter = allTrustees.getDenialList().iterator();
			while(myIter.hasNext())
			{
			     SecurityPolicyTrustee spt = (SecurityPolicyTrustee)myIter.next();
				 Assert.assertTrue(spt.getAccessLevel().getCode() == Access.VIEW.getCode());
            }
			
			// cleanup
			mySecurityPolicy.removeTrusteeDenial((Trustee) ItSetup.getUsers().get(0));
			mySecurityPolicy.removeTrusteeAccess((Trustee) ItSetup.getUsers().get(1));
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
			Assert.fail();
        }

    }
    
    
    public void test11denyModify()
    {
        try 
        {
            // Set a test user
            User testUser = (User) ItSetup.getUsers().get(0);

            // Unlike other tests, verify runs before update here, checking the policy before it is
            // written.
            mySecurityPolicy.setDefaultLevel(Access.FULL_CONTROL);
            mySecurityPolicy.verify();
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();

            mySecurityPolicy.addTrusteeDenial(testUser, Access.MODIFY);
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            // Denying MODIFY to the user is expected to leave MODIFY_CHILDREN resolvable, so a
            // denial of one level must not block a different level under the FULL_CONTROL default.
            Assert.assertTrue(mySecurityPolicy.resolveTrusteeAccess(Access.MODIFY_CHILDREN, testUser));
            mySecurityPolicy.removeTrusteeDenial(testUser);
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Assert.fail();
        }
        
    }
    
    
    // private methods
    private void printSecurityPolicyTrustees(SecurityPolicyTrustees allTrustees)
    throws WorkteamException
    {
        // Despite its name, this helper writes nothing. It calls getTrustee and getAccessLevel on
        // every access and denial entry and discards the results, so its only effect is to throw
        // if a getter fails.
        Collection accessTrustees = allTrustees.getAccessList();
 		Iterator myIter = accessTrustees.iterator();
        while(myIter.hasNext())
        {
 			SecurityPolicyTrustee spt = (SecurityPolicyTrustee)myIter.next();
 			spt.getTrustee();
            spt.getAccessLevel();
        }
        Collection denialTrustees = allTrustees.getDenialList();
 		myIter = denialTrustees.iterator();
        while(myIter.hasNext())
        {
 			SecurityPolicyTrustee spt = (SecurityPolicyTrustee)myIter.next();
            spt.getTrustee();
			spt.getAccessLevel();
        }
    }

}
