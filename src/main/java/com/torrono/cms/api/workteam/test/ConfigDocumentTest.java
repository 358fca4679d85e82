/*
 * Exercises config documents against a live library as one ordered JUnit 3 suite whose tests share
 * state through static fields. testSetUp builds a facility, a security policy and two config
 * documents, and shows that the second cannot be stored under a path the first already holds.
 * Later tests edit and version the first document and check that path uniqueness still holds on
 * update, and testCleanup removes everything. Each test reads what the previous ones left behind,
 * so the tests only pass when run through suite() in the order listed there.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.ConfigDocument;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ConfigDocumentTest extends TestCase {
    /**
     * Static so that the separate test instances JUnit creates for each method in suite() all see
     * the objects built by testSetUp.
     */
    private static Library lib;
    private static Facility facility;
    private static SecurityPolicy sp;
    private static ConfigDocument cd;
    private static ConfigDocument cd1;
    /**
     * Latest version of cd as read at the end of testSetUp; testCleanup deletes it, and
     * testVersion leaves it alone because it declares its own local of the same name.
     */
    private static Version version;

    public ConfigDocumentTest(String name) {
        super(name);
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new ConfigDocumentTest("testSetUp"));
        suite.addTest(new ConfigDocumentTest("testProperties"));
        suite.addTest(new ConfigDocumentTest("testVersion"));
        suite.addTest(new ConfigDocumentTest("testUniquePath"));
        suite.addTest(new ConfigDocumentTest("testCleanup"));
        return suite;
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Named testSetUp rather than setUp, so JUnit runs it once as an ordinary test instead of
     * before every test; if it fails, every later test works on null or partial fields.
     */
    public void testSetUp() {
        try {
            lib = ItSetup.getLibrary();
            facility = lib.createFacility();
            facility.setName("FACILITY_TEST");
            facility.update();
            
            sp = facility.createSecurityPolicy();
            sp.setName("TEST_SP");
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            sp.refresh();
            
            cd = facility.createConfigDocument();
            cd.setName("CD_TEST");
            cd.setSecurityPolicy(sp);
            String path = "com/torrono/workteam/datasources/calendar";
            cd.setPath(path);
            File file = ItSetup.createTestFile("file1", "some text\r\n");
            FileInputStream in = new FileInputStream(file);
            FxHandle handle;
            // The stream is closed in the finally block whether or not the upload throws, and the
            // returned handle becomes the content of the first version.
            try {
                handle = ItSetup.getWorkspace().upload(in, file.length());
            } finally {
                in.close();
            }
            version = cd.setInitialVersion(handle);
            
            ApplicationFormat fmt = ItSetup.getApplicationFormat("PDF");
            version.setApplicationFormat(fmt);
            cd.update();
            // version is re-read as the latest stored version, and cd is then reloaded by id, so
            // later tests start from what the library persisted.
            version = cd.getLatestVersion();
            String id = cd.getId();
            cd = (ConfigDocument)lib.getObjectById(id);

            // new item
            cd1 = facility.createConfigDocument();
            cd1.setName("CD1_TEST");
            cd1.setSecurityPolicy(sp);
            // set path already used by cd
            cd1.setPath(path);
            // The first update must throw WorkteamException because cd already holds this path;
            // the handler moves cd1 to the project path and returns, so reaching Assert.fail below
            // means the duplicate path was accepted.
            try {
                cd1.update();
            } catch (WorkteamException wme) {
                // expect exception
                // reset path
                cd1.setPath("com/torrono/workteam/datasources/project");
                cd1.update();
                return;
            }
            Assert.fail();                       
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Changes path, trustees and values together and checks them after one update and refresh; two
     * trustees are expected because user1 is added and then removed before the update, leaving
     * user0 and user2. Needs at least three users from ItSetup.getUsers().
     */
    public void testProperties() {
        try {
            String path = "com/torrono/workteam/datasources/event";
            cd.setPath(path);

            User user0 = (User)ItSetup.getUsers().get(0);
            User user1 = (User)ItSetup.getUsers().get(1);
            User user2 = (User)ItSetup.getUsers().get(2);
            cd.addTrustee(user0);
            cd.addTrustee(user1);
            cd.addTrustee(user2);
            cd.removeTrustee(user1);
            String value = "test test test";
            cd.setValue(value);
            String str0 = "string0";
            String str1 = "string1";
            String str2 = "string2";
            Collection vec = new Vector();
            vec.add(str0);
            vec.add(str1);
            vec.add(str2);
            cd.setValues(vec);

            cd.update();
            cd.refresh();
        
            // now check values
            String retPath = cd.getPath();
            Assert.assertTrue(retPath.equals(path));
            Collection retTrustees = cd.getTrustees();
            Assert.assertTrue(retTrustees.size() == 2);
            Assert.assertTrue(retTrustees.contains(user0));
            Assert.assertTrue(retTrustees.contains(user2));

            String retValue = cd.getValue();
            Assert.assertTrue(retValue.equals(value));
            Collection retValues = cd.getValues();
            Assert.assertTrue(retValues.size() == 3);
            Assert.assertTrue(retValues.contains(str0));
            Assert.assertTrue(retValues.contains(str1));
            Assert.assertTrue(retValues.contains(str2));
        } catch (Exception ex) {
            ex.printStackTrace();
            Assert.fail(ex.getMessage());
        }
    }

    /**
     * Adds a second version by checking in a new file and expects the count to go from one to two,
     * then deletes the latest and expects one again, leaving cd with only its initial version for
     * testCleanup.
     */
    public void testVersion() {
        try {
            // This local shadows the static version field, so deleting it below leaves the field
            // pointing at the version from testSetUp.
            Version version = cd.createVersion();
            Assert.assertNotNull(version);
            ApplicationFormat fmt = ItSetup.getApplicationFormat("PDF");
            version.setApplicationFormat(fmt);

            ItSetup.createTestFile("file1", "some text\r\n");
            File file2 = ItSetup.createTestFile("file2", "some text\r\n");
            version.checkIn(file2, Version.Type.ORIGINAL, false);
            Collection allVersions = cd.getAllVersions();
            Assert.assertTrue(allVersions.size() == 2);
            version = cd.getLatestVersion();
            Assert.assertNotNull(version);
            cd.deleteVersion(version);
            allVersions = cd.getAllVersions();
            Assert.assertTrue(allVersions.size() == 1);
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * cd1 has held the project path since testSetUp, so moving cd onto it must make update throw
     * WorkteamException; returning from that handler is the pass case, and any other exception or
     * none at all fails.
     */
    public void testUniquePath() {
        try {
            // set path already used by cd1
            cd.setPath("com/torrono/workteam/datasources/project");
            cd.update();
        } catch (WorkteamException wme) {
            return;
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
        Assert.fail(); // exception expected.
    }

    /**
     * Deletes in dependency order: the remaining version, both documents, the policy they use, and
     * last the facility that created them.
     */
    public void testCleanup() {
        try {
            cd.deleteVersion(version);
            
            facility.deleteConfigDocument(cd);
            facility.deleteConfigDocument(cd1);
            facility.deleteSecurityPolicy(sp);

            lib.deleteFacility(facility);
        } catch (Exception ex) {
            ex.printStackTrace();
            Assert.fail();
        }
    }
}
