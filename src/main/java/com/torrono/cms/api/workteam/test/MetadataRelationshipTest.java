/*
 * Runs an ordered JUnit suite against a live Library. testSetup creates two CLIENT and two MATTER
 * Metadata records and four CLIENT_MATTER relationships that join each client to each matter;
 * later tests search and navigate them, and testCleanup deletes them. Every test reads the static
 * fields that testSetup fills, so the tests work only in the order suite() builds; run alone, any
 * test but testSetup meets null fields and fails. Each test wraps its body in a try block whose
 * catch prints the trace and calls fail(), so any thrown exception becomes a test failure.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.MetadataRelationship;
import com.torrono.cms.api.workteam.MetadataRelationshipTypeDescription;
import com.torrono.cms.api.workteam.MetadataTree;
import com.torrono.cms.api.workteam.PropertyDescription;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SimpleMetadataTree;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.Version;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * The MetadataRelationshipTest provides a test for MetadataRelationships.
 *
 */
public class MetadataRelationshipTest extends TestCase {

    /**
     * Static because JUnit builds a new instance for every test method, so instance fields would
     * not carry the library from testSetup to the later tests.
     */
    private static Library lib = null;
    
    // Keep track of some objects
    private static Metadata myClient0 = null;
    /**
     * Filled by testSetup and read by testSearch, testSimpleTree and testCleanup; they stay null
     * until testSetup succeeds.
     */
    private static Metadata myClient1 = null;
    private static Metadata myMatter0 = null;
    private static Metadata myMatter1 = null;

    // Keep track of the MetadataRelationships we create.
    private static MetadataRelationship myMR0 = null;
    /**
     * Relationship i joins these pairs: 0 is client0–matter0, 1 is client0–matter1, 2 is
     * client1–matter0 and 3 is client1–matter1.
     */
    private static MetadataRelationship myMR1 = null;
    private static MetadataRelationship myMR2 = null;
    private static MetadataRelationship myMR3 = null;

    // MetadataRelationship and MetadataRelationshipType
    private static String NAME = "EXT::NAME";
    private static String DESCRIPTION = "EXT::DESCRIPTION";
    /**
     * CLIENT_MATTER names the relationship type. CLIENT and MATTER name Metadata types and also
     * prefix the relationship's property keys, so CLIENT+"_RSID" gives "EXT::CLIENT_RSID".
     */
    private static String CLIENT_MATTER = "EXT::CLIENT_MATTER";
    private static String CLIENT = "EXT::CLIENT";
    private static String MATTER = "EXT::MATTER";

    /**
     * Constructor for MetadataRelationshipTest.
     *
     * @param name
     */
    public MetadataRelationshipTest(String name) {
        super(name);
    }

    /**
     * Return the test suite.
     *
     * @return  The test suite.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new MetadataRelationshipTest("testSetup"));
        suite.addTest(new MetadataRelationshipTest("testSearch"));
        suite.addTest(new MetadataRelationshipTest("testId"));
        suite.addTest(new MetadataRelationshipTest("testTree"));
        suite.addTest(new MetadataRelationshipTest("testSimpleTree"));
        suite.addTest(new MetadataRelationshipTest("testCleanup"));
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
     * Create two clients, two matters and four MetadataRelationships between them.
     */
    public void testSetup() {
        // Get the library.
        try {
            lib = ItSetup.getLibrary();

            // Create and update our clients.
            myClient0 = lib.createMetadata(CLIENT);
            // The names share the substrings "CLIENT" and "MATTER", which the LIKE conditions in
            // testTree and testSimpleTree match on. Each description contains "This", which
            // testSimpleTree also filters on.
            myClient0.setPropertyValue(NAME, "TEST_CLIENT0");
            myClient0.setPropertyValue(DESCRIPTION, "This is for client0.");
            // Each record is stored with update() and reread with refresh() before the
            // relationships below take it as a property value.
            myClient0.update();
            myClient0.refresh();
            myClient1 = lib.createMetadata(CLIENT);
            myClient1.setPropertyValue(NAME, "TEST_CLIENT1");
            myClient1.setPropertyValue(DESCRIPTION, "This is for client1.");
            myClient1.update();
            myClient1.refresh();

            // Create and update our matters.
            myMatter0 = lib.createMetadata(MATTER);
            myMatter0.setPropertyValue(NAME, "TEST_MATTER0");
            myMatter0.setPropertyValue(DESCRIPTION, "This is for matter0.");
            myMatter0.update();
            myMatter0.refresh();
            myMatter1 = lib.createMetadata(MATTER);
            myMatter1.setPropertyValue(NAME, "TEST_MATTER1");
            myMatter1.setPropertyValue(DESCRIPTION, "This is for matter1.");
            myMatter1.update();
            myMatter1.refresh();

            // Create four MetadataRelationships
            myMR0 = lib.createMetadataRelationship(CLIENT_MATTER);
            // The value is the Metadata object itself, not its id. testSearch reads it back and
            // casts it to Metadata.
            myMR0.setPropertyValue(CLIENT+"_RSID", myClient0);
            myMR0.setPropertyValue(MATTER+"_RSID", myMatter0);
            myMR0.update();
            myMR0.refresh();
            myMR1 = lib.createMetadataRelationship(CLIENT_MATTER);
            myMR1.setPropertyValue(CLIENT+"_RSID", myClient0);
            myMR1.setPropertyValue(MATTER+"_RSID", myMatter1);
            myMR1.update();
            myMR1.refresh();
            myMR2 = lib.createMetadataRelationship(CLIENT_MATTER);
            myMR2.setPropertyValue(CLIENT+"_RSID", myClient1);
            myMR2.setPropertyValue(MATTER+"_RSID", myMatter0);
            myMR2.update();
            myMR2.refresh();
            myMR3 = lib.createMetadataRelationship(CLIENT_MATTER);
            myMR3.setPropertyValue(CLIENT+"_RSID", myClient1);
            myMR3.setPropertyValue(MATTER+"_RSID", myMatter1);
            myMR3.update();
            myMR3.refresh();

            // Expects exactly one relationship type that refers to the MATTER metadata type.
            Collection tdColl = lib.findMetadataRelationshipTypeDescriptionsFor(MATTER);
            assertTrue(tdColl.size() == 1);

            // The prints below make no assertions. If a property name were unknown and
            // getPropertyDescription returned null, the next getName() call would throw, and the
            // catch would turn that into a failure.
            TypeDescription td = lib.getItemTypeDescription(Document.class);
            PropertyDescription pd = td.getPropertyDescription("EXT::DOC_CLIENT_RSID");
            System.out.println("Name: " + pd.getName());
            System.out.println("Class: " + pd.getPropertyClass().getName());
            System.out.println("IsArray: " + pd.getPropertyClass().isArray());

            pd = td.getPropertyDescription("APP::NAME");
            System.out.println("Name: " + pd.getName());
            System.out.println("Class: " + pd.getPropertyClass().getName());

            pd = td.getPropertyDescription("BASE::OWNER_TRUSTEE_RSID");
            System.out.println("Name: " + pd.getName());
            System.out.println("Class: " + pd.getPropertyClass().getName());

            pd = td.getPropertyDescription("APP::LABEL_RSID");
            System.out.println("Name: " + pd.getName());
            System.out.println("Class: " + pd.getPropertyClass().getName());

            td = lib.getItemTypeDescription(Version.class);
            pd = td.getPropertyDescription("BASE::FORMAT_RSID");
            System.out.println("Name: " + pd.getName());
            System.out.println("Class: " + pd.getPropertyClass().getName());
            
            // The cast holds only if a relationship's type description is a
            // MetadataRelationshipTypeDescription. The loop prints each metadata type that the
            // relationship type links.
            MetadataRelationshipTypeDescription mrTD = (MetadataRelationshipTypeDescription)myMR0.getTypeDescription();
            tdColl = mrTD.getAllMetadataTypeDescriptions();
            Iterator iter = tdColl.iterator();
            while (iter.hasNext()) {
                TypeDescription mtd = (TypeDescription)iter.next();
                System.out.println("Rel MD: " + mtd.getName());
            }
            
        } catch(Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * Search and validate.
     */
    public void testSearch() {

        try {
            // Search for all relationships.
            SearchArgument sArg = new SearchArgument();
            // An empty SearchArgument sets no condition, and the check expects exactly the four
            // relationships from testSetup.
            Collection allRecords = lib.searchMetadataRelationships(CLIENT_MATTER, sArg);
            assertTrue(allRecords.size() == 4);

            // Filters on the client's name through the relationship. Only myMR0 and myMR1 use
            // TEST_CLIENT0, so two results are expected.
            sArg.setProfileCondition("EXT::MDA_CLIENT.NAME = \"TEST_CLIENT0\"");
            allRecords = lib.searchMetadataRelationships(CLIENT_MATTER, sArg);
            assertTrue(allRecords.size() == 2);
            MetadataRelationship mdr = (MetadataRelationship)allRecords.iterator().next();
            Metadata md = (Metadata)mdr.getPropertyValue(MATTER+"_RSID");
            String cmpName = (String)md.getPropertyValue(NAME);
            // The result order is not fixed, so the first relationship's matter may be either
            // matter0 or matter1; both are client0's matters.
            assertTrue(cmpName.equals(myMatter0.getPropertyValue(NAME)) || cmpName.equals(myMatter1.getPropertyValue(NAME)));
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * This method will test the metadata tree. 
     */
    public void testTree() {
        try {
           // Tree levels follow the order of mdList: index 0 (CLIENT) is level 0 and index 1
           // (MATTER) is level 1.
           TypeDescription td = lib.getMetadataRelationshipTypeDescription(CLIENT_MATTER);
            PropertyDescription pd = td.getPropertyDescription(CLIENT+"_RSID");
            System.out.println("Name: " + pd.getName());
            System.out.println("Class: " + pd.getPropertyClass().getName());
            System.out.println("IsArray: " + pd.getPropertyClass().isArray());
            List mdList = new ArrayList();
            mdList.add(0, lib.getMetadataTypeDescription(CLIENT));
            mdList.add(1, lib.getMetadataTypeDescription(MATTER));

            MetadataTree tree = new MetadataTree(lib, td, mdList);
            SearchArgument sArg = new SearchArgument();
           // Query Argument
            sArg.setProfileCondition("EXT::NAME LIKE \"%CLIENT%\"");
            // With no current node set, the search returns top-level nodes. "%CLIENT%" matches
            // TEST_CLIENT0 and TEST_CLIENT1, giving 2 nodes at level 0 with no parent.
            Collection coll = tree.searchChildrenNodes(sArg);
            System.out.println("Size: " + coll.size());
            assertTrue(coll.size() == 2);
            Iterator iter = coll.iterator();
            MetadataTree.MetadataTreeNode mtn0 = (MetadataTree.MetadataTreeNode)iter.next();
            assertTrue(mtn0.getLevel() == 0);
            assertNotNull(mtn0.getMetadata());
            assertNull(mtn0.getParent());
            // Making the client node current moves the next search down one level, to the matters.
            tree.setCurrentNode(mtn0);

            // Query Argument
            sArg = new SearchArgument();
            sArg.setProfileCondition("EXT::NAME LIKE \"%MATTER%\"");
            // The search now runs under mtn0, so each MATTER node is expected at level 1 with mtn0
            // as its parent. Each client relates to two matters, so the count is 2.
            coll = tree.searchChildrenNodes(sArg);
            System.out.println("Size: " + coll.size());
            assertTrue(coll.size() == 2);
            iter = coll.iterator();
            MetadataTree.MetadataTreeNode mtn1 = (MetadataTree.MetadataTreeNode)iter.next();
            assertTrue(mtn1.getLevel() == 1);
            assertNotNull(mtn1.getMetadata());
            assertNotNull(mtn1.getParent());
            assertTrue(mtn1.getParent().equals(mtn0));
            tree.setCurrentNode(mtn1);

            // After one node has been made current at each of the two levels, two selected nodes
            // are expected: the client and the matter.
            Collection nodes = tree.getSelectedNodes();
            assertTrue(nodes.size() == 2);
        } catch(Exception e) {
           e.printStackTrace();
           fail();
        }
    }

    /**
     * This method will test the simple metadata tree. 
     */
    public void testSimpleTree() {
        try {
            
            TypeDescription td = lib.getMetadataRelationshipTypeDescription(CLIENT_MATTER);
            List mdList = new ArrayList();
            mdList.add(0, lib.getMetadataTypeDescription(CLIENT));
            mdList.add(1, lib.getMetadataTypeDescription(MATTER));
            
            SimpleMetadataTree tree = new SimpleMetadataTree(lib, td, mdList);
            SearchArgument sArg = new SearchArgument();
            sArg.setProfileCondition("EXT::NAME LIKE \"%CLIENT%\" AND EXT::DESCRIPTION LIKE \"%This%\"");

            Vector vec = new Vector();
            // An empty Vector of ids asks for the first level, the clients. Both test clients
            // match the name and description condition.
            Collection coll = tree.getNextLevelSelections(vec, sArg);
            System.out.println("Size: " + coll.size());
            assertTrue(coll.size() == 2);

            Iterator iter = coll.iterator();
            while (iter.hasNext()) {
                Metadata md = (Metadata)iter.next();
                System.out.println("Id for " + md.getPropertyValue(NAME) + ": " + md.getId());
            }

            sArg = new SearchArgument();
            sArg.setProfileCondition("EXT::NAME LIKE \"%MATTER%\" AND EXT::DESCRIPTION LIKE \"%This%\"");

            vec = new Vector();
            // Passing client0's id selects the next level below it. Through myMR0 and myMR1 that
            // gives matter0 and matter1, so 2 are expected.
            vec.add(myClient0.getId());
            coll = tree.getNextLevelSelections(vec, sArg);
            System.out.println("Size: " + coll.size());
            assertTrue(coll.size() == 2);
            iter = coll.iterator();
            while (iter.hasNext()) {
                Metadata md = (Metadata)iter.next();
                System.out.println("Id for " + md.getPropertyValue(NAME) + ": " + md.getId());
            }

        } catch(Exception e) {
           e.printStackTrace();
           fail();
        }
    }

    /**
     * Test the getId and getById methods.
     */
    public void testId() {
        try {
            // Get the relationship by its id.
            String strId = myMR0.getId();
            // Round-trips the id through the library's generic lookup. The cast fails the test if
            // the object returned is not a relationship.
            MetadataRelationship mr = (MetadataRelationship)lib.getObjectById(strId);

            // See if it worked.
            assertTrue(mr.getId().equals(strId));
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
            // Cleanup.
            lib.deleteMetadataRelationship(myMR0);
            lib.deleteMetadataRelationship(myMR1);
            lib.deleteMetadataRelationship(myMR2);
            lib.deleteMetadataRelationship(myMR3);
            lib.deleteMetadata(myClient0);
            lib.deleteMetadata(myClient1);
            lib.deleteMetadata(myMatter0);
            lib.deleteMetadata(myMatter1);
        } catch(Exception e) {
            e.printStackTrace();
            fail();
        }
    }
}
