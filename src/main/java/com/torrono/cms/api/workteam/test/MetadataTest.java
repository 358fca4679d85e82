package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.SearchArgument;

import java.util.Collection;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This class provides a simple Metadata test.
 *
 */
public class MetadataTest extends TestCase {

    // Keep track of our Library and Metadata.
    private static Library myLibrary = null;
    /**
     * These are static so that testSetup can hand the objects to the later test methods. Each
     * method runs in a fresh instance, so the suite order matters.
     */
    private static Metadata myMetadata0 = null;
    private static Metadata myMetadata1 = null;

    // Specific to this Metadata (must exist in schema)
    private static final String META_TYPE = "BASE::NOTIFICATION_EVENT_TYPE";
    private static final String NAME = "BASE::EVENT_NAME";
    private static final String DESCRIPTION = "BASE::DESCRIPTION";

    /**
     * This is the constructor for MetadataTest.
     *
     * @param name
     */
    public MetadataTest(String name) {
        super(name);
    }

    /**
     * Return the test suite.
     *
     * @return  The test suite.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        // testCleanup must run last because testSearch and testId use the objects testSetup
        // creates.
        suite.addTest(new MetadataTest("testSetup"));
        suite.addTest(new MetadataTest("testSearch"));
        suite.addTest(new MetadataTest("testId"));
        suite.addTest(new MetadataTest("testCleanup"));
        return suite;
    }

    /**
     * If run from command line, run a suite.
     *
     * @param args
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Create two Metadata objects and check the stored values.
     */
    public void testSetup() {
        // Get the library.
        try {
            myLibrary = ItSetup.getLibrary();

            // Create our first Metadata object.
            myMetadata0 = myLibrary.createMetadata(META_TYPE);
            myMetadata0.setPropertyValue(NAME, "TEST_METADATA0");
            myMetadata0.setPropertyValue(DESCRIPTION, "This is for metadata0.");
            myMetadata0.update();
            // refresh() after update() means the checks below read the values back from the stored
            // object.
            myMetadata0.refresh();

            // Now, get the value and make sure they are there.
            String retName = (String)myMetadata0.getPropertyValue(NAME);
            assertTrue(retName.equals("TEST_METADATA0"));
            String retDesc = (String)myMetadata0.getPropertyValue(DESCRIPTION);
            assertTrue(retDesc.equals("This is for metadata0."));

            // Create our second Metadata object.
            myMetadata1 = myLibrary.createMetadata(META_TYPE);
            myMetadata1.setPropertyValue(NAME, "TEST_METADATA1");
            myMetadata1.setPropertyValue(DESCRIPTION, "This is for metadata1.");
            myMetadata1.update();
            myMetadata1.refresh();
        } catch(Exception e) {
            e.printStackTrace();
            // The stack trace is printed first because fail() carries no message.
            fail();
        }
    }
    
    /**
     * Search and validate.
     */
    public void testSearch() {

        try {
            // Create our search argument and find the metadata we just created.
            SearchArgument sArg = new SearchArgument();
            // The test expects exactly one match. A TEST_METADATA0 left over from a run that
            // skipped testCleanup would make this 2.
            sArg.setProfileCondition("BASE::EVENT_NAME=\"TEST_METADATA0\"");
            Collection allRecords = myLibrary.searchMetadata(META_TYPE, sArg);
            assertTrue(allRecords.size() == 1);

            sArg = new SearchArgument();
            // A new argument with no condition returns every object of the type. At least the two
            // created in testSetup must be there.
            allRecords = myLibrary.searchMetadata(META_TYPE, sArg);
            assertTrue(allRecords.size() >= 2);

        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Test the getId and getById methods.
     */
    public void testId() {
        try {
            // Get the metadata by its id.
            String strId = myMetadata0.getId();
            Metadata metadata = (Metadata)myLibrary.getObjectById(strId);

            // See if it worked.
            assertTrue(metadata.getId().equals(strId));
        } catch(Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * Cleanup.
     */
    public void testCleanup() {
        try {
            // Remove our objects.
            myLibrary.deleteMetadata(myMetadata0);
            myLibrary.deleteMetadata(myMetadata1);
        } catch(Exception e) {
            e.printStackTrace();
            fail();
        }
    }
}
