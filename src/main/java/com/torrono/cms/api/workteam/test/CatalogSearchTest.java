/*
 * Integration tests for catalog search and document path lookup, run against a live library.
 * testSetUp builds a facility and catalog, then adds two documents, a bookmark and four catalog
 * folders, one of them nested. Each test reads what setup left in the static fields. The search
 * tests build a WorkspaceSearchArgument that matches descriptions containing "This", optionally
 * scoped to a folder. testCleanup then removes everything in reverse dependency order, so the
 * suite must run in the order given in suite().
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchResult;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Provides integration testing for Catalog Search related functionality
 */
public class CatalogSearchTest extends TestCase
{
    /**
     * Static because JUnit 3 builds a separate CatalogSearchTest instance for each name added in
     * suite(), so objects created in testSetUp reach the later tests only through these fields.
     */
    private static Library lib;
    private static Facility facility;
    private static SecurityPolicy sp;
    private static Catalog catalog;
    private static Document firstDocument;
    private static Document secondDocument;
    private static Bookmark bookmark;
    private static CatalogFolder firstFolder;
    private static CatalogFolder secondFolder;
    private static CatalogFolder subFolder;
    private static CatalogFolder emptyFolder;

    /**
     * The name picks the public test method JUnit runs by reflection for this instance.
     */
    public CatalogSearchTest(String name)
    {
        super(name);
    }

    /**
     * Tests run in the order they are added. testSetUp must come first to fill the static fields,
     * and testCleanup last. Run on its own, a search test would find catalog still null, throw,
     * and fail in its catch block.
     */
    public static Test suite()
    {
        TestSuite suite = new TestSuite();
        suite.addTest(new CatalogSearchTest("testSetUp"));
        suite.addTest(new CatalogSearchTest("testSearch"));
        suite.addTest(new CatalogSearchTest("testSearchWithRoot"));
        suite.addTest(new CatalogSearchTest("testSearchWithEmptyRoot"));
        suite.addTest(new CatalogSearchTest("testPaths"));
        suite.addTest(new CatalogSearchTest("testCleanup"));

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
            // Each parent must exist before its children are created from it: facility, then
            // catalog, then the policy, documents, bookmark and folders.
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
            // This one FULL_CONTROL policy is attached to every document, bookmark and folder
            // created below.
            sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            sp.verify();
            sp.update();
            sp.refresh();

            firstDocument = catalog.createDocument();
            File file = ItSetup.createTestFile("file1", "some text\r\n");
            FileInputStream in = new FileInputStream(file);
            // The content goes to the catalog first and comes back as a handle; the stream is
            // closed before the handle is used to make the document's first version.
            FxHandle handle = catalog.upload(in, file.length());
            in.close();
            Version version = firstDocument.setInitialVersion(handle);
            // The format is set on the Version returned by setInitialVersion, not on the document
            // itself.
            version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
            firstDocument.setSecurityPolicy(sp);
            firstDocument.update();
            firstDocument.refresh();

            // Unlike firstDocument, this document gets a name and a description, and the
            // description contains "This", so it matches the search condition used by every search
            // test.
            secondDocument = catalog.createDocument();
            file = ItSetup.createTestFile("file1", "some text\r\n");
            in = new FileInputStream(file);
            handle = catalog.upload(in, file.length());
            in.close();
            version = secondDocument.setInitialVersion(handle);
            version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
            secondDocument.setName("TEST_DOCUMENT");
            secondDocument.setSecurityPolicy(sp);
            secondDocument.setDescription("This is a catalog document");
            secondDocument.update();
            secondDocument.refresh();

            // The bookmark's description also contains "This", and the bookmark is later placed in
            // subFolder, which testSearchWithRoot relies on.
            bookmark = catalog.createBookmark();
            bookmark.setName("TEST_BOOKMARK");
            bookmark.setUrl("http://fear.dot.com");
            bookmark.setSecurityPolicy(sp);
            bookmark.setDescription("This is a catalog bookmark");
            bookmark.update();
            bookmark.refresh();

            firstFolder = catalog.createCatalogFolder();
            firstFolder.setName("FOLDER0");
            firstFolder.setDescription("This is a catalog folder");
            firstFolder.setSecurityPolicy(sp);
            firstFolder.update();

            secondFolder = catalog.createCatalogFolder();
            secondFolder.setName("FOLDER1");
            secondFolder.setSecurityPolicy(sp);
            secondFolder.update();
            System.out.println("Folder 1: " + secondFolder.getId());

            // Created from secondFolder rather than from the catalog, so subFolder is a child of
            // secondFolder.
            subFolder = secondFolder.createCatalogFolder();
            subFolder.setName("FOLDER2");
            subFolder.setDescription("This is a sub catalog folder");
            subFolder.setSecurityPolicy(sp);
            subFolder.update();
            System.out.println("Folder 2: " + subFolder.getId());

            // firstDocument goes into both secondFolder and subFolder, so testPaths can expect at
            // least one path for it; only subFolder holds the bookmark.
            secondFolder.addDocument(firstDocument);
            secondFolder.addDocument(secondDocument);
            subFolder.addDocument(firstDocument);
            subFolder.addDocument(secondDocument);
            subFolder.addDocument(bookmark);

            // No items are ever added to this folder, so a search scoped to it should find
            // nothing; testSearchWithEmptyRoot depends on that.
            emptyFolder = catalog.createCatalogFolder();
            emptyFolder.setName("FOLDER1");
            emptyFolder.setSecurityPolicy(sp);
            emptyFolder.update();
        }
        catch(Exception e)
        {
            // Any exception during setup is printed and fails the test. Static fields assigned
            // before the failure keep their values for the later tests.
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void testSearch()
    {
        try
        {
            // The condition matches items whose DESCRIPTION contains "This". Return 20 and skip 0
            // ask for the first page of up to 20 results.
            WorkspaceSearchArgument sArg   = new WorkspaceSearchArgument();
            sArg.setProfileCondition("DESCRIPTION LIKE \"%This%\"");
            sArg.setItemsToReturn(new Integer(20));
            sArg.setItemsToSkip(new Integer(0));

            // Each SearchReturnedItem names one item class the search may return, together with
            // the properties to fetch for it. Here both bookmarks and documents share the same two
            // properties.
            SearchArgument.SearchReturnedItem[] searchItems =
                new SearchArgument.SearchReturnedItem[2];
            String[] props = {"BASE::CREATED_TIME", "APP::NAME"};

            searchItems[0] =
                new SearchArgument.SearchReturnedItem(
                    Bookmark.class, props);
            searchItems[1] =
                new SearchArgument.SearchReturnedItem(
                    Document.class, props);

            sArg.setReturnedItems(searchItems);

            SearchResultList results = catalog.search(sArg);

            // Only a non-empty result is asserted; secondDocument and bookmark both meet the
            // condition, and the results are printed for inspection.
            if(results.size() == 0)
                Assert.fail();
            else
                dumpResults(results);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Same condition, but only Bookmark items are requested and setSearchParent limits the search
     * to subFolder. The matching bookmark sits there, so a non-empty result is expected.
     */
    public void testSearchWithRoot()
    {
        try
        {
            WorkspaceSearchArgument sArg   = new WorkspaceSearchArgument();
            sArg.setProfileCondition("DESCRIPTION LIKE \"%This%\"");
            sArg.setItemsToReturn(new Integer(20));
            sArg.setItemsToSkip(new Integer(0));

            SearchArgument.SearchReturnedItem[] searchItems =
                new SearchArgument.SearchReturnedItem[1];
            String[] props = {"BASE::CREATED_TIME", "APP::NAME"};

            searchItems[0] =
                new SearchArgument.SearchReturnedItem(
                    Bookmark.class, props);

            sArg.setReturnedItems(searchItems);
            sArg.setSearchParent(subFolder);

            SearchResultList results = catalog.search(sArg);

            if(results.size() == 0)
                Assert.fail();
            else
                dumpResults(results);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * The inverse check: the same bookmark query scoped to emptyFolder passes only when nothing
     * comes back.
     */
    public void testSearchWithEmptyRoot()
    {
        try
        {
            WorkspaceSearchArgument sArg   = new WorkspaceSearchArgument();
            sArg.setProfileCondition("DESCRIPTION LIKE \"%This%\"");
            sArg.setItemsToReturn(new Integer(20));
            sArg.setItemsToSkip(new Integer(0));

            SearchArgument.SearchReturnedItem[] searchItems =
                new SearchArgument.SearchReturnedItem[1];
            String[] props = {"BASE::CREATED_TIME", "APP::NAME"};

            searchItems[0] =
                new SearchArgument.SearchReturnedItem(
                    Bookmark.class, props);

            sArg.setReturnedItems(searchItems);
            sArg.setSearchParent(emptyFolder);

            SearchResultList results = catalog.search(sArg);

            if(results.size() != 0)
                Assert.fail();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Asks the catalog for every folder path containing firstDocument. It lives in secondFolder
     * and subFolder, so an empty collection fails the test.
     */
    public void testPaths()
    {
        try
        {
            Collection results = catalog.getAllPathsForDocument(firstDocument);

            if(results.size() == 0)
            {
                System. out. println("No objects found");
                Assert.fail();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Items are taken out of folders before the folders are deleted. subFolder is deleted before
     * its parent secondFolder. Documents and the bookmark go next, the bookmark also through
     * deleteDocument. Then the policy, catalog and facility are deleted in reverse order of
     * creation.
     */
    public void testCleanup()
    {
        try
        {
            secondFolder.removeDocument(firstDocument);
            secondFolder.removeDocument(secondDocument);
            subFolder.removeDocument(firstDocument);
            subFolder.removeDocument(secondDocument);
            subFolder.removeDocument(bookmark);

            catalog.deleteCatalogFolder(firstFolder);
            catalog.deleteCatalogFolder(subFolder);
            catalog.deleteCatalogFolder(secondFolder);
            catalog.deleteCatalogFolder(emptyFolder);

            catalog.deleteDocument(firstDocument);
            catalog.deleteDocument(secondDocument);
            catalog.deleteDocument(bookmark);
            catalog.deleteSecurityPolicy(sp);
            facility.deleteCatalog(catalog);
            lib.deleteFacility(facility);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Prints relevance, reason and item fields for each SearchResult, with two blank lines between
     * results.
     */
    private void dumpResults(SearchResultList results) throws Exception
    {
        for(Iterator iter = results.iterator(); iter.hasNext();)
        {
            SearchResult result = (SearchResult)iter.next();
            System.out.println("The relevance is: " + result.getRelevance());
            System.out.println("The reason is: " + result.getReason());
            Item myItem = result.getItem();
            System.out.println("The description is: " + myItem.getDescription());
            System.out.println("Class: " + myItem.getClass().getName());
            System.out.println("The name is: " + myItem.getName());
            System.out.println("The ID IS : " + myItem.getId());

            // The sub item is read and printed only when the item is a Document or Version;
            // bookmark results skip this step.
            if( (myItem instanceof Document) || (myItem instanceof Version))
            {
                Item subItem = result.getSubItem();
                System.out.println("The sub item class is: " + subItem.getClass().getName());
            }

            System.out.println();
            System.out.println();
        }
    }

    /**
     * Expects each element of results to be one path, itself a collection of
     * Catalog.CatalogFolderNode, and prints the name and id of every node along it.
     */
    private void dumpPathResults(Collection results) throws Exception
    {
        for(Iterator iter = results.iterator(); iter.hasNext();)
        {
            Collection result = (Collection)iter.next();

            for(Iterator rIter = result.iterator(); rIter.hasNext();)
            {
                Catalog.CatalogFolderNode node = (Catalog.CatalogFolderNode)rIter.next();

                System.out.println("The name is: " + node.getName());
                System.out.println("The object id is: " + node.getId());

                System.out.println();
                System.out.println();
            }
        }
    }

}
