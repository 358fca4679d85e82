/*
 * Times how long a security policy with many trustees takes to refresh and to walk, as a JUnit 3
 * test. The single test has ItSetup create 100 users under an organisational unit. It then builds
 * a policy giving each user one access entry and one denial entry at random levels, and saves it.
 * It times one refresh, then two passes over the policy's access and denial lists, printing each
 * elapsed time. Finally it deletes the policy and the users it created.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.SecurityPolicyTrustee;
import com.torrono.cms.api.workteam.SecurityPolicyTrustees;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class SecurityPolicyPerformanceTest extends TestCase {
    /**
     * Unseeded, so the levels assigned to the policy differ from run to run.
     */
    private Random myRandom = new Random();

    /**
     * The five levels that getRandomAccessLevel picks from, each with probability 1/5.
     */
    private SecurityPolicy.Access[] myAccessLevels = {SecurityPolicy.Access.DELETE, SecurityPolicy.Access.FULL_CONTROL,
        SecurityPolicy.Access.MODIFY, SecurityPolicy.Access.MODIFY_CHILDREN, SecurityPolicy.Access.VIEW};

    /**
     * Constructor for SecurityPolicyPerformanceTest.
     * @param a_name name of the test
     */
    public SecurityPolicyPerformanceTest(String a_name) {
        super(a_name);
    }

    /**
     * TestSuite(Class) collects every public method whose name starts with "test".
     */
    public static Test suite() {
        return new TestSuite(SecurityPolicyPerformanceTest.class);
    }

    public static void main(String[] cmdLine) {
        TestRunner.run(suite());
    }

    public void testWithSeveralUsers() {
        System.out.println("testWithSeveralUsers");
        try {
            Workspace workspace = ItSetup.getWorkspace();

            // Sets the policy size: 100 users give 100 access entries plus 100 denial entries.
            int numberOfUsers = 100;

            TrusteeContainer ou = ItSetup.getOU2();
            ArrayList trustees = ItSetup.createUsers(ou, "SPX", numberOfUsers);

            System.out.println("\tinserting users (" + numberOfUsers + ") " + new Date());
            ItSetup.getLibrary("LibAdmin", "LibAdmin");
            System.out.println("\tcreating security policy " + new Date());
            workspace = ItSetup.getWorkspace();
            SecurityPolicy securityPolicy = workspace.createSecurityPolicy();
            securityPolicy.setDefaultLevel(getRandomAccessLevel());
            securityPolicy.setName("Several Users");
            // The recorded SIDs let cleanup delete only these users, leaving any other users under
            // the unit in place.
            Set testTrusteeSIDs = new HashSet();
            for (Iterator iterator = trustees.iterator(); iterator.hasNext();) {
                Trustee trustee = (Trustee)iterator.next();
                testTrusteeSIDs.add(trustee.getPropertyValue("BASE::SID"));
                // Access and denial levels are drawn independently, so one trustee may get the
                // same level in both lists.
                securityPolicy.addTrusteeAccess(trustee, getRandomAccessLevel());
                securityPolicy.addTrusteeDenial(trustee, getRandomAccessLevel());
            }
            // Persists the entries before the timed refresh, so the refresh reads back the full
            // policy.
            securityPolicy.update();

            System.out.println("\tgetting security policy " + new Date());
            // Only the refresh call falls inside this timing window.
            long start = System.currentTimeMillis();
            securityPolicy.refresh();
            long elapsed = System.currentTimeMillis() - start;
            System.out.println("\telapsed: " + elapsed);

            // Two passes print two elapsed times, so a first pass can be compared with a repeat.
            int iterations = 2;
            for (int i = 0; i < iterations; i++) {
                System.out.println("\titerating security policy trustees " + new Date());
                start = System.currentTimeMillis();
                SecurityPolicyTrustees spt = securityPolicy.getAttachedTrustees();
                Collection access = spt.getAccessList();
                Collection denial = spt.getDenialList();
                for (Iterator iterator = access.iterator(); iterator.hasNext();) {
                    SecurityPolicyTrustee policyTrustee = (SecurityPolicyTrustee)iterator.next();
                    // The return values are discarded; the calls exist only to be timed.
                    policyTrustee.getAccessLevel();
                    policyTrustee.getTrustee();
                }
                for (Iterator iterator = denial.iterator(); iterator.hasNext();) {
                    SecurityPolicyTrustee policyTrustee = (SecurityPolicyTrustee)iterator.next();
                    policyTrustee.getAccessLevel();
                    policyTrustee.getTrustee();
                }
                elapsed = System.currentTimeMillis() - start;
                System.out.println("\telapsed: " + elapsed);
            }

            workspace.deleteSecurityPolicy(securityPolicy);
            System.out.println("\tdeleting test users");
            // The unit is fetched again and all of its child users are scanned. Each is matched by
            // SID against those created above.
            ou = ItSetup.getOU2();
            Collection userList = ou.getAllChildUsers();
            for (Iterator iterator = userList.iterator(); iterator.hasNext();) {
                Trustee trustee = (Trustee)iterator.next();
                if (testTrusteeSIDs.contains(trustee.getPropertyValue("BASE::SID"))) {
                    ou.deleteChildTrustee(trustee);
                }
            }

            ItSetup.getLibrary("LibAdmin", "LibAdmin");

        } catch (WorkteamException wte) {
            System.out.println(wte.getMessage());
            System.out.println(wte.getStackTraceAsString());
            Assert.fail(wte.getMessage());
        }
    }

    private SecurityPolicy.Access getRandomAccessLevel() {
        // nextInt(5) returns 0 to 4; for example, 2 selects MODIFY.
        int index = myRandom.nextInt(myAccessLevels.length);
        SecurityPolicy.Access result = myAccessLevels[index];
        return result;
    }

}
