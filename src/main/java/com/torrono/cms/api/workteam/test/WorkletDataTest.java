/*
 * Runs worklet-parameter checks as an ordered JUnit 3 suite whose test methods share static
 * fields. test01Setup loads the library, the logged-on user, a folder and that folder's worklet
 * data. test03WorkletData then writes ten parameters with no owner and checks the count. It does
 * the same with the logged-on user as owner. Finally it looks up single parameters by name for
 * both owners.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Parameter;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkletData;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Hashtable;
import java.util.Map;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class WorkletDataTest extends TestCase {

    /**
     * Static because JUnit builds a new instance per test method, so values set in test01Setup
     * must outlive that instance to reach later tests.
     */
    private static Library lib;
    private static User  user;
	private static SecurityPolicy sp;

    private static Folder myFolder;
    private static WorkletData myWorklet;


    public WorkletDataTest(String name) {
        super(name);
    }

    /**
     * Order matters: test03WorkletData uses myWorklet from test01Setup, so running it without the
     * setup method would hit a null myWorklet.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();

        suite.addTest(new WorkletDataTest("test01Setup"));
        suite.addTest(new WorkletDataTest("test03WorkletData"));
        suite.addTest(new WorkletDataTest("test04testDeleteParameters"));
        suite.addTest(new WorkletDataTest("test05TearDown"));

        return suite;
    }


    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public void test01Setup() {
        try {
            lib = ItSetup.getLibrary();
            user = ItSetup.getLogonUser();

            myFolder = ItSetup.getFolder();
            // Every parameter call below goes through this one worklet-data object taken from the
            // folder.
            myWorklet  = myFolder.getWorkletData();
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test03WorkletData()
    {
        try {
            // Counts when owner is null
            createParameters(null);
            getAllParameters(null);

            // Counts when owner is the logged on user
            createParameters(ItSetup.getLogonUser());
            getAllParameters(ItSetup.getLogonUser());

            // Relies on both the null-owner and the user-owned parameter sets written above,
            // because it compares values from each.
            getParameter(ItSetup.getLogonUser());
         } catch (Exception e) {
            System.out.println(e.getMessage() );
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test04testDeleteParameters()
    {
    }

    /**
     * Names are "Parameter 1" plus i, giving "Parameter 10" to "Parameter 19". For i = 5 the name
     * is "Parameter 15" and the value is "Par 5", or "Par 5 " plus the trustee's name when trustee
     * is not null. The map is keyed by name, so the ten distinct names give ten entries.
     */
    public void createParameters(Trustee trustee)
    {
        try {
            Hashtable parmMap = new Hashtable(10);
            for (int i = 0; i < 10; i++) {
                Parameter parm  = myWorklet.createParameter();
                parm.setName("Parameter 1" + i);
                String value = "Par " + i;
                if (trustee!= null) {
                    value += " " + trustee.getName() ;
                }
                parm.setValue(value);
                parmMap.put(parm.getName(), parm);
            }
            // The whole set of ten is stored in one call, under the given trustee as owner, or
            // with a null owner.
            myWorklet.setAllParameters(trustee, parmMap);
         } catch (Exception e) {
            System.out.println(e.getMessage() );
            e.printStackTrace();
            Assert.fail();
        }
    }


    /**
     * The trustee must not be null, since its name is read before any lookup.
     */
    public void getParameter(Trustee trustee) throws Exception
    {
        Parameter parm;
        String value = "Par 5";
        String value2 = value + " " + trustee.getName();

        try {
            // "Parameter 15" is the i = 5 entry, so the null-owner value is "Par 5" and the owned
            // value is "Par 5" plus a space and the trustee name.
            parm = myWorklet.getParameter(null,"Parameter 15");
            Assert.assertTrue(parm.getValue().compareTo(value) ==0);

            parm = myWorklet.getParameter(trustee,"Parameter 15");
            Assert.assertTrue(parm.getValue().compareTo(value2) ==0);

            // This search result is discarded; the getParameter call that follows supplies the
            // value that is checked.
            parm = myWorklet.searchForParameter(trustee,"Parameter 15");
            parm = myWorklet.getParameter(trustee,"Parameter 15");
            Assert.assertTrue(parm.getValue().compareTo(value2) ==0);

        } catch (Exception e) {
            System.out.println(e.getMessage() );
            e.printStackTrace();
            Assert.fail();
        }
        // A WorkteamException from the search is caught on its own and then turned into a failure
        // after the block, separately from other exceptions.
        boolean exceptionThrown = false;
        try {
             parm = myWorklet.searchForParameter(trustee,"Parameter 15");
             Assert.assertTrue(parm.getValue().compareTo(value2) ==0);
        } catch (WorkteamException e) {
             exceptionThrown = true;
        } catch (Exception e) {
           System.out.println(e.getMessage() );
            e.printStackTrace();
            Assert.fail();
        }
        if (exceptionThrown)
            Assert.fail();

        try {
             // Created names only run from "Parameter 10" to "Parameter 19", so this name is
             // absent and the search must return null rather than throw.
             parm = myWorklet.searchForParameter(trustee,"Parameter 22");
             Assert.assertNull(parm);
        } catch (Exception e) {
           System.out.println(e.getMessage() );
            e.printStackTrace();
            Assert.fail();
        }

    }

    public void getAllParameters(Trustee trustee)
    {
        try {
            Map allParameters = myWorklet.getAllParameters(trustee);
            int i = allParameters.size();
            // Ten matches the loop count in createParameters, which runs just before this for the
            // same owner.
            Assert.assertTrue(i==10);
        } catch (Exception e) {
            System.out.println(e.getMessage() );
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void test05TearDown( )
    {
    }
}
