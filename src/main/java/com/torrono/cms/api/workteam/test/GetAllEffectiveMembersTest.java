/*
 * Integration test of a workspace's effective membership count. It creates 100 users in the ou2
 * container from ItSetup and adds the container as a member. It then adds 50 of those users
 * directly, checking after each step that the effective-member count falls within a fixed band.
 * Afterwards it removes each created user from the workspace and deletes it from ou2. Every step
 * runs in one test method, so a failure midway skips the cleanup loop and leaves the users behind.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;

import java.util.ArrayList;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class GetAllEffectiveMembersTest  extends TestCase {

  private static Workspace workspace ;

	public GetAllEffectiveMembersTest(String name) {
		super(name);
	}

    public static Test suite() {
		TestSuite suite = new TestSuite();
  		suite.addTest(new GetAllEffectiveMembersTest("test01TestEffectiveMembers"));
     		return suite;
	}

    public static void main (String[] args) {
        TestRunner.run (suite());
    }

    public void test01TestEffectiveMembers() {
        try {
            workspace = ItSetup.getWorkspace();
            workspace.setDescription("Hi, this is my description");
            workspace.verify();
            workspace.update();
            workspace.refresh();
            workspace = ItSetup.getWorkspace();
            workspace.setDescription("Hi, this is my description");
            workspace.verify();
            workspace.update();
            workspace.refresh();

            int numberOfUsers = 100;
            TrusteeContainer ou2 = ItSetup.getOU2();
            // The list holds the created users in order, and both loops below cast its elements
            // back to User or Trustee.
            ArrayList trustees = ItSetup.createUsersWithoutReplication(ou2, "SPX", numberOfUsers);
            workspace.addTrusteeContainerMember(ou2);
            int nEffectiveMembers = workspace.getAllEffectiveMembers().size();
            System.out.println("EFfective members: " + nEffectiveMembers);
            // Passes only for 1 to 9 effective members after the container is added. The 100 users
            // just created in ou2 must therefore not be counted yet.
            Assert.assertTrue(nEffectiveMembers>0 && nEffectiveMembers<10);

            // adds 50 users
            for ( int i = 0; i < 50; i ++)  {
              workspace.addUserMember ((User) trustees.get (i));
            }
            workspace.update();
            workspace.refresh();
            nEffectiveMembers = workspace.getAllEffectiveMembers().size();
            System.out.println("EFfective members: " + nEffectiveMembers);
            // After 50 direct user members are added, the count must be 51 to 59: the 50 new users
            // plus a small remainder like the one checked above.
            Assert.assertTrue(nEffectiveMembers>50 && nEffectiveMembers<60);

            // removes users from the team
            for ( int i = 0; i < trustees.size (); i ++)  {
                workspace.removeUserMember ((User) trustees.get (i));
                workspace.update();

            ou2.deleteChildTrustee ((Trustee) trustees.get (i));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail ();
        }
    }
}
