/*
 * Integration tests for workgroup privilege settings, run against the library and workspace that
 * ItSetup provides. Most tests build a workgroup with createWorkgroup, read its PrivilegeSetting,
 * set or clear the grant or revoke flag on each non-library PrivilegeAssignment, write the
 * collection back with setAllPrivilegeAssignments, and persist it with update. They then check
 * either the stored flags (checkAllPrivilegeGrants/Revokes) or what a trustee effectively holds in
 * the workspace (checkEffectiveWorkspace*Privileges). Each test clears its flags, removes members
 * and deletes what it created, so later tests start from the same workspace state.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.PrivilegeAssignment;
import com.torrono.cms.api.workteam.PrivilegeSetting;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * There is no fixture in setUp: every test sets up and tears down its own workgroup or workspace
 * through ItSetup.
 */
public class PrivilegeTest extends TestCase {
	public PrivilegeTest(String name) {
		super(name);
	}

	/**
	 * Tests are added by method name, so each string must match a public test method exactly.
	 * Listing them here fixes the run order 01 to 06.
	 */
	public static Test suite()	{

		TestSuite suite = new TestSuite();

		suite.addTest(new PrivilegeTest("test01AddPrivilege"));
		suite.addTest(new PrivilegeTest("test02GrantPrivilege"));
		suite.addTest(new PrivilegeTest("test03RevokePrivilege"));
		suite.addTest(new PrivilegeTest("test04PrivilegeForNewUser"));
		suite.addTest(new PrivilegeTest("test05PrivilegeCompare"));
		suite.addTest(new PrivilegeTest("test06GroupPrivilege"));
		return suite;
	}

	/**
	 * Runs the suite with the JUnit text runner, so the tests can be started as a plain Java
	 * program.
	 */
	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	protected void setUp() {
	}

	/**
	 * Grants every non-library privilege on WG01 and expects the logon user to hold each one
	 * effectively. It then revokes them all on a separate WG02 and expects each one to be
	 * effectively denied.
	 */
	public void test01AddPrivilege() {

		try {
			Workspace tr = ItSetup.getWorkspace();
			Workgroup wg = createWorkgroup(tr, "WG01");

			// Library-level privileges are left alone here, and every check helper skips them too,
			// so the assertions cover exactly the assignments changed in this loop.
			PrivilegeSetting ps = wg.getPrivilegeSetting();
			Collection allAssignments = ps.getAllPrivilegeAssignments();
			Iterator myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.addPrivilegeGrant();
				}
			}

			// The changed assignments only take effect once they are handed back and update is
			// called; the check helpers read the setting afresh from the workgroup.
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			checkAllPrivilegeGrants(wg, true);
			checkAllPrivilegeRevokes(wg, false);
			// With checkDefault false, every non-library privilege must be effectively granted to
			// the logon user, who became a member inside createWorkgroup.
			checkEffectiveWorkspaceGrantPrivileges(ItSetup.getLogonUser(), tr, false);
			//Restore Privilege Setting for this Workgroup .
			ps = wg.getPrivilegeSetting();
			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.removePrivilegeGrant();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();

			wg.removeMember(ItSetup.getLogonUser());
			tr.deleteWorkgroup(wg);

			// A fresh workgroup keeps the revoke flags apart from the WG01 grants, which have just
			// been cleared and deleted.
			wg = createWorkgroup(tr, "WG02");
			ps = wg.getPrivilegeSetting();
			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.addPrivilegeRevoke();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			checkAllPrivilegeGrants(wg, false);
			checkAllPrivilegeRevokes(wg, true);
			// Expects each non-library privilege to be effectively denied to the logon user
			// because of the revokes on WG02.
			checkEffectiveWorkspaceRevokePrivileges(ItSetup.getLogonUser(), tr, false);
			//Restore Privilege Setting for this Workgroup .
			ps = wg.getPrivilegeSetting();
			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.removePrivilegeRevoke();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();

			wg.removeMember(ItSetup.getLogonUser());
			tr.deleteWorkgroup(wg);

		} catch (Exception e) {
			// AssertionFailedError is an Error, not an Exception, so assertion failures pass
			// through this catch unchanged; only API exceptions are printed here and turned into a
			// bare fail.
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Toggles grant flags on WG03 as grant, clear, grant, and checks the stored flags after each
	 * update, so setting and clearing a grant must persist both ways.
	 */
	public void test02GrantPrivilege() {
		try {
			Workspace tr = ItSetup.getWorkspace();
			Workgroup wg = createWorkgroup(tr, "WG03");

			//Check the class PrivilegeAssignment
			PrivilegeSetting ps = wg.getPrivilegeSetting();
			Collection allAssignments = ps.getAllPrivilegeAssignments();
			Iterator myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.addPrivilegeGrant();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			checkAllPrivilegeGrants(wg, true);

			// Reads the assignments again from the same PrivilegeSetting after its update, then
			// flips each grant back off.
			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.removePrivilegeGrant();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			checkAllPrivilegeGrants(wg, false);

			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.addPrivilegeGrant();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			checkAllPrivilegeGrants(wg, true);

			// The setting is fetched again from the workgroup before the final clean-up, rather
			// than reusing the earlier object.
			ps = wg.getPrivilegeSetting(); ;

			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.removePrivilegeGrant();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();

			wg.removeMember(ItSetup.getLogonUser());
			tr.deleteWorkgroup(wg);

		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Mirrors test02 on WG04, using the revoke flag instead of the grant flag.
	 */
	public void test03RevokePrivilege() {
		try {
			Workspace tr = ItSetup.getWorkspace();
			Workgroup wg = createWorkgroup(tr, "WG04");

			PrivilegeSetting ps = wg.getPrivilegeSetting();
			Collection allAssignments = ps.getAllPrivilegeAssignments();
			Iterator myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.addPrivilegeRevoke();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			checkAllPrivilegeRevokes(wg, true);

			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.removePrivilegeRevoke();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			checkAllPrivilegeRevokes(wg, false);

			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.addPrivilegeRevoke();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			checkAllPrivilegeRevokes(wg, true);

			ps = wg.getPrivilegeSetting();

			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.removePrivilegeRevoke();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			wg.removeMember(ItSetup.getLogonUser());
			tr.deleteWorkgroup(wg);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Checks that grants on WG05 reach a second member when seen from that member's own session,
	 * then cleans up as LibAdmin.
	 */
	public void test04PrivilegeForNewUser() {
		try {
			Workspace tr = ItSetup.getWorkspace();
			Workgroup wg = createWorkgroup(tr, "WG05");

			// The first user from ItSetup.getUsers is added as a member. Its BASE::UID value is
			// used as both user name and password to log in.
			User newUser = (User) ItSetup.getUsers().get(0);

			wg.addMember(newUser);

			PrivilegeSetting ps = wg.getPrivilegeSetting();
			Collection allAssignments = ps.getAllPrivilegeAssignments();
			Iterator myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.addPrivilegeGrant();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			checkAllPrivilegeGrants(wg, true);

			String userName = (String) newUser.getPropertyValue("BASE::UID");
			String password = userName;
			String trID = tr.getId();
			Library lib = ItSetup.getLibrary(userName, password);

			// The workspace is loaded again by id so that the privilege check runs in the new
			// user's session.
			tr = (Workspace) lib.getObjectById(trID);
			// The check uses whatever user ItSetup reports as logged on after this login.
			newUser = ItSetup.getLogonUser();
			checkEffectiveWorkspaceGrantPrivileges(newUser, tr, false);
			//re-login
			lib = ItSetup.getLibrary("LibAdmin", "LibAdmin");
			// Back in the admin session, WG05 is looked up by name and the first match is taken;
			// iter.next() throws NoSuchElementException if nothing matches, and that exception
			// fails the test.
			tr = (Workspace) lib.getObjectById(trID);
			Collection wgColl = tr.getWorkgroup("WG05");
			Iterator iter = wgColl.iterator();
			wg = (Workgroup) iter.next();

			ps = wg.getPrivilegeSetting();
			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.removePrivilegeGrant();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			// Both members are removed before the workgroup is deleted, the same order the other
			// tests use.
			wg.removeMember((User) ItSetup.getUsers().get(0));
			wg.removeMember(ItSetup.getLogonUser());

		tr.deleteWorkgroup(wg);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * For each privilege, looking it up by its type must return a privilege with the same name. A
	 * null lookup result raises a NullPointerException, which the catch turns into a failure.
	 */
	public void test05PrivilegeCompare() {
		try {
			Library lib = ItSetup.getLibrary();

			Collection allPrivileges = lib.getAllPrivileges();
			Iterator myIter = allPrivileges.iterator();
			while (myIter.hasNext()) {
				Privilege priv = (Privilege) myIter.next();
				long privType = priv.getPrivilegeType();
				Privilege newPriv = lib.getPrivilegeByType(privType);
				Assert.assertTrue((priv.getName()).equals(newPriv.getName()));
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Builds a new workspace whose members are the OU2 container and the first test user. It
	 * grants every non-library privilege on a new workgroup and checks that the user gains them
	 * only while OU2 is a workgroup member, so the test expects that user to belong to OU2.
	 */
	public void test06GroupPrivilege(){
		try {

			Library lib = ItSetup.getLibrary();
			Workspace tr = lib.createWorkspace();
			TrusteeContainer ou = ItSetup.getOU2();
			User myUser = (User) ItSetup.getUsers().get(0);
			Random rad = new Random();
			// A random suffix and the current time in milliseconds give the workspace and
			// workgroup fresh names on each run.
			int i = rad.nextInt(99999);
			tr.setName("testing Workspace " + i);
			tr.update();
			tr.addTrusteeContainerMember(ou);
			tr.addUserMember(myUser);
			// Membership changes are persisted and reloaded before the workgroup is created inside
			// the workspace.
			tr.update();
			tr.refresh();
			Workgroup wg = tr.createWorkgroup();
			wg.setName("Workgroup" + System.currentTimeMillis());
			wg.update();
			wg.refresh();
			PrivilegeSetting ps = wg.getPrivilegeSetting();
			Collection allAssignments = ps.getAllPrivilegeAssignments();
			Iterator myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.addPrivilegeGrant();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			// The user is not yet in the workgroup, so each privilege should match its default
			// grant.
			checkEffectiveWorkspaceGrantPrivileges(myUser, tr, true);

			// Adding OU2 to the workgroup should make every granted privilege effective for the
			// user; removing it should bring the defaults back.
			wg.addMember(ou);
			checkEffectiveWorkspaceGrantPrivileges(myUser, tr, false);
			wg.removeMember(ou);

			checkEffectiveWorkspaceGrantPrivileges(myUser, tr, true);
			ps = wg.getPrivilegeSetting();
			allAssignments = ps.getAllPrivilegeAssignments();
			myIter = allAssignments.iterator();
			while (myIter.hasNext()) {
				PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
				if (pa.getPrivilege().isLibraryPrivilege() == false) {
					pa.removePrivilegeGrant();
				}
			}
			ps.setAllPrivilegeAssignments(allAssignments);
			ps.update();
			// Teardown runs in reverse: the workgroup goes first, then the workspace members, then
			// the workspace itself.
			tr.deleteWorkgroup(wg);
			tr.removeTrusteeContainerMember(ou);
			tr.removeUserMember(myUser);
			tr.update();
			tr.refresh();
			lib.deleteWorkspace(tr);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Prints the description of each privilege in the library, and fails if the lookup throws.
	 */
	public void printAllPrivileges() {
		try {
			System.out.println("Printing all Privileges from Library");
			Library lib =ItSetup.getLibrary();
			Collection allPrivileges = lib.getAllPrivileges();
			Iterator myIter = allPrivileges.iterator();
			while (myIter.hasNext()) {
				Privilege priv = (Privilege) myIter.next();
				System.out.println("Parameter : " + priv.getDescription());
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Asks the workspace, for each non-library privilege, whether the trustee effectively holds
	 * it. With checkDefault true, the answer must equal the privilege's default; with false, it
	 * must be true. For example, a privilege that is not granted by default passes the default
	 * check only if the answer is false.
	 */
	private void checkEffectiveWorkspaceGrantPrivileges(Trustee trustee, Workspace tr, boolean checkDefault) throws WorkteamException {
		Library lib = ItSetup.getLibrary();
		Collection allPrivileges = lib.getAllPrivileges();
		Iterator myIter = allPrivileges.iterator();
		while (myIter.hasNext()) {
			Privilege priv = (Privilege) myIter.next();
			if (priv.isLibraryPrivilege()) {
				continue;
			}

			Boolean isEffectivelyGranted = tr.isPrivilegeEffectivelyGranted(trustee, priv);

			if (checkDefault) {
				Assert.assertTrue(isEffectivelyGranted.equals(priv.isGrantedByDefault()));
			} else {
				Assert.assertTrue(isEffectivelyGranted.booleanValue());
			}
		}
	}
	/**
	 * Same walk as the grant check, but with checkDefault false each non-library privilege must be
	 * effectively denied.
	 */
	private void checkEffectiveWorkspaceRevokePrivileges(Trustee trustee, Workspace tr, boolean checkDefault) throws WorkteamException {
		Library lib = ItSetup.getLibrary();
		Collection allPrivileges = lib.getAllPrivileges();
		Iterator myIter = allPrivileges.iterator();
		while (myIter.hasNext()) {
			Privilege priv = (Privilege) myIter.next();
			if (priv.isLibraryPrivilege()) {
				continue;
			}

			Boolean isEffectivelyGranted = tr.isPrivilegeEffectivelyGranted(trustee, priv);

			if (checkDefault) {
				Assert.assertTrue(isEffectivelyGranted.equals(priv.isGrantedByDefault()));
			} else {
				Assert.assertTrue(isEffectivelyGranted.booleanValue() == false);
			}
		}
	}
	/**
	 * Compares the stored grant flag of each non-library assignment with isGranted. These are the
	 * workgroup's own settings, not effective rights.
	 */
	private void checkAllPrivilegeGrants(Workgroup wg,boolean isGranted) throws WorkteamException {

		PrivilegeSetting ps = wg.getPrivilegeSetting();
		Collection allAssignments = ps.getAllPrivilegeAssignments();
		Iterator myIter = allAssignments.iterator();
		while (myIter.hasNext()) {
			PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
			if (pa.getPrivilege().isLibraryPrivilege()) {
				continue;
			}
			Assert.assertTrue(pa.isGrant().booleanValue() == isGranted);
		}
	}
	/**
	 * Compares the stored revoke flag of each non-library assignment with isRevoked.
	 */
	private void checkAllPrivilegeRevokes(Workgroup wg,boolean isRevoked) throws WorkteamException {

		PrivilegeSetting ps = wg.getPrivilegeSetting();
		Collection allAssignments = ps.getAllPrivilegeAssignments();
		Iterator myIter = allAssignments.iterator();
		while (myIter.hasNext()) {
			PrivilegeAssignment pa = (PrivilegeAssignment) myIter.next();
			if (pa.getPrivilege().isLibraryPrivilege()) {
				continue;
			}
			Assert.assertTrue(pa.isRevoke().booleanValue() == isRevoked);
		}
	}
	/**
	 * Creates, verifies, saves and reloads a named workgroup, then adds the logon user as a
	 * member. Because of that member, callers call removeMember for the logon user before deleting
	 * the workgroup.
	 */
	private Workgroup createWorkgroup(Workspace myWorkspace, String wgName) throws WorkteamException {
		Workgroup workgroup = myWorkspace.createWorkgroup();
		workgroup.setName(wgName);
		workgroup.verify();
		workgroup.update();
		workgroup.refresh();
		workgroup.addMember(ItSetup.getLogonUser());
		return workgroup;
	}
}
