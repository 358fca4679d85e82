package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.impl.ApplicationFormatImpl;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests creating, reading and deleting application formats.
 */
public class ApplicationFormatTest extends TestCase {
    /**
     * Reassigned by setUp before every test method, so no test depends on another having opened
     * it.
     */
    private static Library myLibrary;

    public ApplicationFormatTest(String name) {
        super(name);
    }

    /**
     * The name given to the format that testCreate adds, so that test02Delete deletes that format.
     */
    private static String myCreatedName;

    /**
     * The suite runs testCreate before test02Delete, so the delete targets the format testCreate
     * adds and no format that was already in the library.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new ApplicationFormatTest("testCreate"));
        suite.addTest(new ApplicationFormatTest("test02Getters"));
        suite.addTest(new ApplicationFormatTest("test02Delete"));
        return suite;
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    protected void setUp() {
        try {
            myLibrary = ItSetup.getLibrary();
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            assertTrue(false);
        }
    }


    public void testCreate() {
        try {
            ApplicationFormat format = myLibrary.createApplicationFormat();
            // Appending new Date() makes the name and description differ between runs.
            // Date.toString has one-second resolution, so two creates within the same second would
            // share a name.
            myCreatedName = "test name" + new Date();
            format.setName(myCreatedName);
            format.setDescription("test description" + new Date());
            format.setExtension("test");
            format.verify();
            format.update();
            format.refresh();
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            assertTrue(false);
        }
    }

    public void test02Getters() {
        try {
            Collection coll = myLibrary.getAllApplicationFormats();
            assertTrue(!coll.isEmpty());
            Iterator iter = coll.iterator();
            // Cast to the implementation class. The getters are called only to confirm they do not
            // throw, and their values are not checked.
            ApplicationFormatImpl format = (ApplicationFormatImpl) iter.next();
            format.getDescription();
            format.getExtension();
            format.getName();
            format.getName();
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            assertTrue(false);
        }
    }

    public void test02Delete() {
        try {
            ApplicationFormat lastFormat = null;
            Collection coll = myLibrary.getAllApplicationFormats();
            assertTrue(!coll.isEmpty());


            String name = myCreatedName;

            // Looks the format testCreate added up by its name. If several formats share that name,
            // the last one returned is the one deleted.
            coll = myLibrary.getApplicationFormat(name);
            for (Iterator iter = coll.iterator(); iter.hasNext();) {
                lastFormat = (ApplicationFormat) iter.next();
            }

            myLibrary.deleteApplicationFormat(lastFormat);

        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            assertTrue(false);
        }
    }
}
