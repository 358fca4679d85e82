/*
 * Exercises the workspace security-policy API against the live environment supplied by ItSetup.
 * setUp builds a new policy with a FULL_CONTROL default and a time-based name, and persists it
 * with verify, update and refresh; tearDown deletes it. Most tests add trustee access or denial
 * entries, commit them with update, reload with refresh, assert on the result, then remove what
 * they added. The static fields carry the workspace and the current policy from setUp through the
 * test method to tearDown. Exceptions are printed and turned into a failed assertion.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.NativeSecurityPolicy;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.SecurityPolicyTrustee;
import com.torrono.cms.api.workteam.SecurityPolicyTrustees;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

// ************************************************************************
// Security policy interface tester
// ************************************************************************

public class SecurityPolicyTest extends TestCase
{
	/**
	 * Static, but setUp reassigns both fields before every test, so each test starts from a newly
	 * created policy; tearDown deletes whatever mySecurityPolicy refers to at that point.
	 */
	private static Workspace myWorkspace;
	private static SecurityPolicy mySecurityPolicy;



    /**
     * JUnit uses the name to pick which test method this instance runs.
     */
    public SecurityPolicyTest( String name )
    {
        super( name );
    }

    /**
     * TestSuite finds every public no-argument method whose name starts with "test" by reflection,
     * so new tests need no registration here.
     */
    public static Test suite()
    {
        return new TestSuite( SecurityPolicyTest.class );
    }

    public static void main( String[] args )
    {
        TestRunner.run( suite() );
    }

	/**
	 * In JUnit 3, setUp runs outside the try whose finally calls tearDown, so a failure here skips
	 * both the test and tearDown.
	 */
	protected void setUp()
	{
		try
		{
			myWorkspace = ItSetup.getWorkspace();
			ItSetup.getWorkgroup();
			// The sequence of create, configure, verify, update and refresh is the same one each
			// later edit follows: change in memory, commit with update, then reload with refresh
			// before reading.
			mySecurityPolicy = myWorkspace.createSecurityPolicy();
			mySecurityPolicy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
			// The name comes from the current time as text, which has one-second resolution.
			mySecurityPolicy.setName(new java.util.Date().toString());
			mySecurityPolicy.verify();
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
			// The descriptions are discarded; the call only has to complete without throwing.
			mySecurityPolicy.getAllPropertyDescriptions();
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Exceptions here are printed but do not fail the test, so a cleanup error does not replace
	 * the test's own outcome.
	 */
	protected void tearDown()
	{
		try
		{
			myWorkspace.deleteSecurityPolicy(mySecurityPolicy);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * No update is made, so this checks only the in-memory value. The Access objects are compared
	 * by their integer codes, not by reference.
	 */
	public void test01DefaultLevel()
	{
		try
		{
			SecurityPolicy.Access setLevel = SecurityPolicy.Access.MODIFY_CHILDREN;
			mySecurityPolicy.setDefaultLevel(setLevel);
			SecurityPolicy.Access getLevel = mySecurityPolicy.getDefaultLevel();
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

	/**
	 * The first assertion depends on setUp's policy starting with no MODIFY_CHILDREN access
	 * entries.
	 */
	public void test02TrusteeAccess()
	{
		Collection accessColl;
		Trustee trustee;
		try
		{
			accessColl = mySecurityPolicy.getAllTrusteeAccess(SecurityPolicy.Access.MODIFY_CHILDREN);
			Assert.assertTrue(accessColl.isEmpty());
			mySecurityPolicy.addTrusteeAccess(ItSetup.getLogonUser(), SecurityPolicy.Access.MODIFY_CHILDREN);
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
			accessColl = mySecurityPolicy.getAllTrusteeAccess(SecurityPolicy.Access.MODIFY_CHILDREN);
			Assert.assertTrue(!accessColl.isEmpty());
			// The loop only casts each element, so any entry that is not a Trustee fails the test
			// with a ClassCastException.
			for(Iterator iter = accessColl.iterator(); iter.hasNext(); )
			{
				trustee = (Trustee)iter.next();
			}
			// Removal takes only the trustee, not the level, so it clears that trustee's access
			// entry whatever level it holds.
			mySecurityPolicy.removeTrusteeAccess(ItSetup.getLogonUser());
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
			accessColl = mySecurityPolicy.getAllTrusteeAccess(SecurityPolicy.Access.MODIFY_CHILDREN);
			Assert.assertTrue(accessColl.isEmpty());
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Passes only if granting and denying the same trustee the same level raises WorkteamException
	 * at some step. Any other exception fails in the second catch, and finishing without an
	 * exception reaches the fail at the end. This test adds no cleanup of its own and relies on
	 * tearDown deleting the policy.
	 */
	public void test025TrusteeAccess()
	{
		try
		{
			mySecurityPolicy.addTrusteeAccess(ItSetup.getLogonUser(), SecurityPolicy.Access.NO_ACCESS);
			mySecurityPolicy.addTrusteeDenial(ItSetup.getLogonUser(), SecurityPolicy.Access.NO_ACCESS);
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
		}
		catch (WorkteamException e)
		{
			Assert.assertTrue(true);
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





	/**
	 * Mirrors test02 for denial entries: empty at first, present after the add and commit, empty
	 * again after removal.
	 */
	public void test03TrusteeDenial()
		{
			Collection denialColl;
			try
			{
				denialColl = mySecurityPolicy.getAllTrusteeDenial(SecurityPolicy.Access.MODIFY_CHILDREN);
				Assert.assertTrue(denialColl.isEmpty());
				mySecurityPolicy.addTrusteeDenial(ItSetup.getLogonUser(), SecurityPolicy.Access.MODIFY_CHILDREN);
				mySecurityPolicy.update();
				mySecurityPolicy.refresh();

				// The trustee list and its string form are not checked; building them only has to
				// succeed without throwing.
				SecurityPolicyTrustees allTrustees =
					mySecurityPolicy.getAttachedTrustees();
					allTrustees.toString();

				denialColl = mySecurityPolicy.getAllTrusteeDenial(SecurityPolicy.Access.MODIFY_CHILDREN);
				Assert.assertTrue(!denialColl.isEmpty());
				mySecurityPolicy.removeTrusteeDenial(ItSetup.getLogonUser());
				mySecurityPolicy.update();
				mySecurityPolicy.refresh();
				denialColl = mySecurityPolicy.getAllTrusteeDenial(SecurityPolicy.Access.MODIFY_CHILDREN);
				Assert.assertTrue(denialColl.isEmpty());
			}
			catch (Exception e)
			{
				System.out.println(e.getMessage());
				e.printStackTrace();
				Assert.fail();
			}
		}

		/**
		 * Needs ItSetup.getUsers to hold at least one user, cast to User.
		 */
		public void test04ResolveAccess()
		{
			try
			{
				User user0 = (User)ItSetup.getUsers().get(0);
				User admin = ItSetup.getLogonUser();

				mySecurityPolicy.addTrusteeAccess(user0, SecurityPolicy.Access.MODIFY_CHILDREN);
				mySecurityPolicy.update();
				mySecurityPolicy.refresh();

				Assert.assertTrue(
					mySecurityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY_CHILDREN, user0));
				// The admin was given no entry on this policy, so this expects access to come from
				// what the policy grants without one, such as the FULL_CONTROL default set in
				// setUp.
				Assert.assertTrue(
					mySecurityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY_CHILDREN, admin));

				mySecurityPolicy.addTrusteeDenial(user0, SecurityPolicy.Access.MODIFY_CHILDREN);
				mySecurityPolicy.update();
				mySecurityPolicy.refresh();

				// We now have a denial, so should not have access
				Assert.assertTrue(
					!mySecurityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY_CHILDREN, user0));

				// Access and denial are separate entries and each needs its own removal before the
				// commit.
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
				// set the policy so that you should NOT get FULL_CONTROL if you resolve for it
				mySecurityPolicy.setDefaultLevel(SecurityPolicy.Access.MODIFY_CHILDREN);
				mySecurityPolicy.update();
				mySecurityPolicy.refresh();

				// The individual levels are merged by createAccess into one Access. Here that
				// combination holds MODIFY_CHILDREN, MODIFY and DELETE, but not FULL_CONTROL.
				Vector vec = new Vector();
				vec.addElement(SecurityPolicy.Access.MODIFY_CHILDREN);
				vec.addElement(SecurityPolicy.Access.MODIFY);
				vec.addElement(SecurityPolicy.Access.DELETE);

				SecurityPolicy.Access access = mySecurityPolicy.createAccess(vec);

				Assert.assertNotNull(access);

				Assert.assertTrue(access.hasAccessLevel(SecurityPolicy.Access.MODIFY_CHILDREN));
				Assert.assertTrue(access.hasAccessLevel(SecurityPolicy.Access.MODIFY));
				Assert.assertTrue(access.hasAccessLevel(SecurityPolicy.Access.DELETE));
				Assert.assertTrue(!access.hasAccessLevel(SecurityPolicy.Access.FULL_CONTROL));

				User user0 = (User)ItSetup.getUsers().get(0);

				// The same trustee-access call that takes a single level also accepts the combined
				// Access.
				mySecurityPolicy.addTrusteeAccess(user0, access);
				mySecurityPolicy.update();
				mySecurityPolicy.refresh();

				Assert.assertTrue(
					mySecurityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY_CHILDREN, user0));
				Assert.assertTrue(
					mySecurityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY, user0));
				Assert.assertTrue(
					mySecurityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.DELETE, user0));
				// FULL_CONTROL must resolve false for user0. The combined grant lacks it, and the
				// default was lowered to MODIFY_CHILDREN above, so neither the grant nor the
				// default supplies it.
				Assert.assertTrue(
					!mySecurityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.FULL_CONTROL, user0));
				mySecurityPolicy.removeTrusteeAccess(user0);
				mySecurityPolicy.update();
				mySecurityPolicy.refresh();

				// put the security policy back to its original state
				mySecurityPolicy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
				mySecurityPolicy.update();
				mySecurityPolicy.refresh();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				Assert.fail();
			}
		}

	/**
	 * Compares by name because each getter may return a different object for the same workspace or
	 * library.
	 */
	public void test06GetWorkspace()
	{
		try
		{
			Library myLib = ItSetup.getLibrary();
			Workspace tr = mySecurityPolicy.getWorkspace();
			Assert.assertTrue(tr.getName().equals(myWorkspace.getName()));
			Library spLib = mySecurityPolicy.getLibrary();
			Assert.assertTrue(spLib.getName().equals(myLib.getName()));
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Recursively grants MODIFY_CHILDREN to the trustee and then, depth first, to each of its
	 * child trustees. A null or empty child collection ends a branch. Nothing is committed here;
	 * the caller must call update.
	 */
	private void addTrusteeAccess(
		Trustee trustee) throws com.torrono.cms.exceptions.workteam.WorkteamException
	{
		mySecurityPolicy.addTrusteeAccess(trustee,
							SecurityPolicy.Access.MODIFY_CHILDREN);
		Collection childTrustees = trustee.getAllChildTrustees();
		if (childTrustees != null && childTrustees.size() > 0)
			{
				Iterator myIter = childTrustees.iterator();
				while (myIter.hasNext())
				{
					Trustee newTrustee = (Trustee)myIter.next();
					addTrusteeAccess(newTrustee);
				}
			}
	}


				/**
				 * Grants every workgroup MODIFY_CHILDREN, commits, reads the FULL_CONTROL entries
				 * without asserting on them, then removes each workgroup's access. The test fails
				 * only if one of these calls throws.
				 */
				public void test07ID()
							{
							try
							{
							Collection allWorkgroups = myWorkspace.getAllWorkgroups();
							Iterator myIter = allWorkgroups.iterator();
							while (myIter.hasNext())
							{
								Trustee newTrustee = (Trustee)myIter.next();
								mySecurityPolicy.addTrusteeAccess(newTrustee, SecurityPolicy.Access.MODIFY_CHILDREN);
							}

							mySecurityPolicy.update();
							mySecurityPolicy.refresh();

							SecurityPolicy.Access chk = SecurityPolicy.Access.FULL_CONTROL;
							// The query is for FULL_CONTROL while the grants were MODIFY_CHILDREN.
							// The loop below only casts each result to Trustee.
							Collection members = mySecurityPolicy.getAllTrusteeAccess(chk);
							Iterator itr = members.iterator();
							while (itr.hasNext())
							{
								Trustee x = (Trustee)itr.next();
							}

							myIter = allWorkgroups.iterator();
							while (myIter.hasNext())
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



	/**
	 * Uses getUsers().get(0) and get(1), so at least two users must exist. The attached-trustee
	 * lists are read before and after the changes, which checks that both reads succeed on an
	 * empty policy and on a populated one.
	 */
	public void test08AllAttachedTrustees()
	{
		try
		{
			SecurityPolicyTrustees allTrustees =
				mySecurityPolicy.getAttachedTrustees();
			printSecurityPolicyTrustees(allTrustees);

			Collection allWorkgroups = myWorkspace.getAllWorkgroups();
			Iterator myIter = allWorkgroups.iterator();
			while (myIter.hasNext())
			{
				Trustee newTrustee = (Trustee)myIter.next();
				mySecurityPolicy.addTrusteeAccess(newTrustee, SecurityPolicy.Access.MODIFY_CHILDREN);
			}
			mySecurityPolicy.addTrusteeDenial((Trustee)ItSetup.getUsers().get(0), SecurityPolicy.Access.VIEW);
			mySecurityPolicy.addTrusteeAccess((Trustee)ItSetup.getUsers().get(1), SecurityPolicy.Access.DELETE);
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
			allTrustees = mySecurityPolicy.getAttachedTrustees();

			allTrustees.toString();

			printSecurityPolicyTrustees(allTrustees);

			myIter = allWorkgroups.iterator();
			while (myIter.hasNext())
			{
				Trustee newTrustee = (Trustee)myIter.next();
				mySecurityPolicy.removeTrusteeAccess(newTrustee);
			}
			// Clears every entry added above, including the VIEW denial and the DELETE grant, so
			// the lists return to their starting contents.
			mySecurityPolicy.removeTrusteeDenial((Trustee)ItSetup.getUsers().get(0));
			mySecurityPolicy.removeTrusteeAccess((Trustee)ItSetup.getUsers().get(1));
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





	public void test09ChangePolicy()
	{
		try
		{

			mySecurityPolicy.addTrusteeDenial((Trustee)ItSetup.getUsers().get(0), SecurityPolicy.Access.DELETE);
			mySecurityPolicy.addTrusteeAccess((Trustee)ItSetup.getUsers().get(1), SecurityPolicy.Access.DELETE);
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();

			SecurityPolicyTrustees allTrustees = mySecurityPolicy.getAttachedTrustees();

			// The changes are made in memory only. They are not committed before the trustees are
			// read again, and the removals below replace them before the update at the end.
			mySecurityPolicy.changeTrusteeDenial((Trustee)ItSetup.getUsers().get(0), SecurityPolicy.Access.VIEW);
			mySecurityPolicy.changeTrusteeAccess((Trustee)ItSetup.getUsers().get(1), SecurityPolicy.Access.VIEW);

			allTrustees = mySecurityPolicy.getAttachedTrustees();

			mySecurityPolicy.removeTrusteeDenial((Trustee)ItSetup.getUsers().get(0));
			mySecurityPolicy.removeTrusteeAccess((Trustee)ItSetup.getUsers().get(1));
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();

		} //Close for try
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Every entry in both lists must carry VIEW. This holds only because the fresh policy has no
	 * other entries; if a list were empty, its loop would pass without checking anything.
	 */
	public void test10getAccessLevel()
	{
		try
		{
			mySecurityPolicy.addTrusteeDenial((Trustee)ItSetup.getUsers().get(0), SecurityPolicy.Access.VIEW);
			mySecurityPolicy.addTrusteeAccess((Trustee)ItSetup.getUsers().get(1), SecurityPolicy.Access.VIEW);
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();
			SecurityPolicyTrustees allTrustees = mySecurityPolicy.getAttachedTrustees();

			SecurityPolicyTrustee spt;
			com.torrono.cms.api.workteam.SecurityPolicy.Access accessLevel;
			Iterator myIter;

			for (myIter=allTrustees.getAccessList().iterator(); myIter.hasNext(); )
			{
				spt = (SecurityPolicyTrustee)myIter.next();
				accessLevel = spt.getAccessLevel();
				Assert.assertTrue(accessLevel.getCode() == SecurityPolicy.Access.VIEW.getCode());
			}

			for (myIter=allTrustees.getDenialList().iterator(); myIter.hasNext(); )
			{
				spt = (SecurityPolicyTrustee)myIter.next();
				accessLevel = spt.getAccessLevel();
				Assert.assertTrue(accessLevel.getCode() == SecurityPolicy.Access.VIEW.getCode());
			}

			mySecurityPolicy.removeTrusteeDenial((Trustee)ItSetup.getUsers().get(0));
			mySecurityPolicy.removeTrusteeAccess((Trustee)ItSetup.getUsers().get(1));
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

	/**
	 * Works on its own second policy rather than the shared one. The "123" suffix keeps its name
	 * different from setUp's time-based name, even when both are created in the same second.
	 */
	public void test11denyModify()
	{
		try
		{
			User testUser = (User)ItSetup.getUsers().get(0);

			// create a security policy
			SecurityPolicy sp = myWorkspace.createSecurityPolicy();
			sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
			sp.setName(new StringBuffer().append(new java.util.Date().toString()).append("123").toString());
			sp.verify();
			sp.update();
			sp.refresh();

			sp.addTrusteeDenial(testUser, SecurityPolicy.Access.MODIFY);

			sp.update();
			sp.refresh();

			// Denying MODIFY must leave MODIFY_CHILDREN resolvable for the same user, so the two
			// levels are resolved independently here.
			Assert.assertTrue(
				sp.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY_CHILDREN, testUser));

			sp.removeTrusteeDenial(testUser);

			sp.update();
			sp.refresh();

			// Deletion is the last step, so it is reached only when every earlier call succeeds;
			// tearDown deletes only the setUp policy.
			myWorkspace.deleteSecurityPolicy(sp);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Depends on ItSetup providing a project and a policy. The folder is given an explicit policy
	 * first, so it must report not inherited. After inheritance is switched on, its policy must be
	 * the project's policy, matched by id, and not a NativeSecurityPolicy.
	 */
	public void test12Inherited()
	{
		try
		{
			Project project = ItSetup.getProject();
			Folder folder = project.createFolder();
			folder.setName("TEST_FOLDER");

			folder.setSecurityPolicy(ItSetup.getSecurityPolicy());

			folder.update();
			folder.refresh();

			Boolean retInherited = folder.getIsSecurityPolicyInherited();
			Assert.assertFalse(retInherited.booleanValue());

			folder.setIsSecurityPolicyInherited(new Boolean(true));
			folder.update();
			folder.refresh();

			retInherited = folder.getIsSecurityPolicyInherited();
			Assert.assertTrue(retInherited.booleanValue());

			SecurityPolicy sp = folder.getSecurityPolicy();

			Assert.assertTrue(!(sp instanceof NativeSecurityPolicy));

			String retId = sp.getId();
			String cmpId = project.getSecurityPolicy().getId();

			Assert.assertTrue(retId.equals(cmpId));

			// Removes the created folder so repeated runs do not find an existing folder named
			// TEST_FOLDER.
			project.deleteFolder(folder);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Prints nothing. For each entry in the access list and then the denial list, it reads the
	 * trustee and access level and discards them, so a failing getter throws to the caller's
	 * catch.
	 */
	private void printSecurityPolicyTrustees(SecurityPolicyTrustees allTrustees)
		throws com.torrono.cms.exceptions.workteam.WorkteamException
	{
		Collection accessTrustees=allTrustees.getAccessList();
		Iterator myIter = accessTrustees.iterator();
		while(myIter.hasNext())
		{
			SecurityPolicyTrustee spt = (SecurityPolicyTrustee)myIter.next();
			spt.getTrustee();
			spt.getAccessLevel();
		}

		Collection denialTrustees=allTrustees.getDenialList();
		myIter = denialTrustees.iterator();
		while(myIter.hasNext())
		{
			SecurityPolicyTrustee spt = (SecurityPolicyTrustee)myIter.next();
			spt.getTrustee();
			spt.getAccessLevel();
		}
	}
}
