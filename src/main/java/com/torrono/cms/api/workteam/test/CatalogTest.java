/*
 * Integration tests for basic catalog contents. testSetUp creates a facility, a catalog in it, and
 * a security policy in that catalog, and keeps them in static fields. testDocument and
 * testCatalogFolder each create items in that catalog, check the count, delete the items and check
 * the count drops to zero. testCleanup then deletes the policy, catalog and facility, so the suite
 * must run in the order given in suite().
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Provides integration testing for Catalog related functionality
 */
public class CatalogTest extends TestCase
{
    /**
     * Static because JUnit creates a new CatalogTest per named test, so only static fields carry
     * setup state to later tests.
     */
    private static Library lib;
    private static Facility facility;
    private static SecurityPolicy sp;
    private static Catalog catalog;

    public CatalogTest(String name)
    {
        super(name);
    }

    public static Test suite()
    {
        TestSuite suite = new TestSuite();

        // Setup and cleanup rely on successful execution of the following
        // test cases.
        suite.addTest(new CatalogTest("testSetUp"));
        // Both middle tests delete everything they create, leaving testCleanup only the policy,
        // catalog and facility to remove.
        suite.addTest(new CatalogTest("testDocument"));
        suite.addTest(new CatalogTest("testCatalogFolder"));
        suite.addTest(new CatalogTest("testCleanup"));

        return suite;
    }

    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }

    public void testSetUp()
    {
        try
        {
            lib = ItSetup.getLibrary();
            facility = lib.createFacility();
            facility.setName("FACILITY_TEST");
            facility.update();

            catalog = facility.createCatalog();
            catalog.setName("CATALOG_TEST");
            catalog.update();
            catalog.refresh();

            sp = catalog.createSecurityPolicy();
            sp.setName("TEST_SP");
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            sp.refresh();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void testDocument()
    {
        try
        {
            // Each document's content is uploaded to get a handle, and the stream is closed before
            // the handle becomes the first version.
            Document firstDocument = catalog.createDocument();
            File file = ItSetup.createTestFile("file1", "some text\r\n");
            FileInputStream in = new FileInputStream(file);
            FxHandle handle = catalog.upload(in, file.length());
            in.close();
            Version version = firstDocument.setInitialVersion(handle);
            version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
            firstDocument.setSecurityPolicy(sp);
            firstDocument.update();
            firstDocument.refresh();

            Document secondDocument = catalog.createDocument();
            file = ItSetup.createTestFile("file1", "some text\r\n");
            in = new FileInputStream(file);
            handle = catalog.upload(in, file.length());
            in.close();
            version = secondDocument.setInitialVersion(handle);
            version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
            secondDocument.setSecurityPolicy(sp);
            secondDocument.update();
            secondDocument.refresh();

            Email email = catalog.createEmail();
            file = ItSetup.createTestFile("file1", "some text\r\n");
            // The email's first version is set straight from the File, without the upload and
            // handle step the documents use.
            email.setInitialVersion(file);
            email.setSecurityPolicy(sp);
            email.update();
            email.refresh();

            // Expects exactly 3: the two documents plus the email, in a catalog that setup created
            // fresh. The email is both counted by getAllDocuments and removed through
            // deleteDocument.
            Collection coll = catalog.getAllDocuments();
            Assert.assertTrue(coll.size() == 3);

            catalog.deleteDocument(email);
            catalog.deleteDocument(firstDocument);
            catalog.deleteDocument(secondDocument);
            coll = catalog.getAllDocuments();
            Assert.assertTrue(coll.size() == 0);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void testCatalogFolder()
    {
        try
        {
            CatalogFolder firstFolder = catalog.createCatalogFolder();
            firstFolder.setName("FOLDER0");
            firstFolder.setSecurityPolicy(sp);
            firstFolder.update();

            CatalogFolder secondFolder = catalog.createCatalogFolder();
            secondFolder.setName("FOLDER1");
            secondFolder.setSecurityPolicy(sp);
            secondFolder.update();

            // The fresh catalog holds only these two folders, so the count is 2 before deletion
            // and 0 after.
            Collection coll = catalog.getAllCatalogFolders();
            Assert.assertTrue(coll.size() == 2);
            catalog.deleteCatalogFolder(firstFolder);
            catalog.deleteCatalogFolder(secondFolder);
            coll = catalog.getAllCatalogFolders();
            Assert.assertTrue(coll.size() == 0);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            // Unlike testSetUp, the failure message carries the exception's message.
            Assert.fail(ex.getMessage());
        }
    }

    public void testCleanup()
    {
        try
        {
            // Teardown runs in reverse order of creation: policy, then catalog, then facility.
            catalog.deleteSecurityPolicy(sp);
            facility.deleteCatalog(catalog);
            lib.deleteFacility(facility);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            Assert.fail(ex.getMessage());
        }
    }
}
