/*
 * Exercises the favorites API as one ordered JUnit 3 suite that works on live objects from a
 * library session. testSetup builds a tree under the logged-on user's favorites root: three nested
 * favorites folders, one top-level item, and URL and object-id items inside the folders. testItems
 * then checks counts, lookups, replacement, removal and search against that tree, and testCleanup
 * deletes it. The three tests share state only through static fields, so they depend on running in
 * suite order.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Favorites;
import com.torrono.cms.api.workteam.FavoritesItem;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.User;

import java.util.Collection;
import java.util.List;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public
class FavoritesTest extends TestCase {
    /**
     * Static because JUnit builds a new FavoritesTest instance for each test method, and only
     * static fields carry objects from testSetup into the later tests.
     */
    public static ApplicationFormat defFormat;
    public static Library lib;
    public static User user;

    public static Favorites favorites;
    public static Favorites f0, f1, f2;
    public static FavoritesItem item0, item1, item2, item3, item4, item5;

    public FavoritesTest(String name) {
        super(name);
    }


    /**
     * testItems reads objects that testSetup stores, and testCleanup deletes them, so running
     * either one alone leaves the shared fields null.
     */
    public static Test suite() {
        // run tests in the same order as they appear here
        TestSuite suite = new TestSuite();
        suite.addTest(new FavoritesTest("testSetup"));
        suite.addTest(new FavoritesTest("testItems"));
        suite.addTest(new FavoritesTest("testCleanup"));
        return suite;
    }

    /**
     * Runs the ordered suite with the text runner rather than letting a runner discover the test
     * methods.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public void testSetup() {
        try {
            // ItSetup supplies the library, the preferences facility and the PDF application
            // format, so this test needs the same environment ItSetup is set up for.
            lib = ItSetup.getLibrary();
            user = lib.getSession().getLoggedOnUser();

            // Setup Preferences facility first
            user.setPreferencesFacility(
                    ItSetup.getFacility());
            favorites = user.getFavorites();
            defFormat = ItSetup.getApplicationFormat("PDF");
            //create Favorites objects, and add to 'favorites'
            f0 = favorites.createFavorites("News", "icon0");
            f1 = favorites.createFavorites("Technology", "icon1");
            f2 = favorites.createFavorites("Work Documents", "icon2");

            //add favorites items
            item5 = favorites.createFavoritesItem("Folder 5",
                    "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!" +
                            "BASE::WORKSPACE$107!" +
                            "APP::PROJECT$105!" +
                            "APP::FOLDER$105!",
                    FavoritesItem.Type.OBJECT_ID, "", "", Boolean.FALSE,
                    defFormat);
            //already get 4
            favorites.addItem(f0, 0);        //News ->0
            // f0 and f1 go in at explicit positions 0 and 1, f2 uses the overload without a
            // position, and item5 goes in at 3, giving the four top-level entries that testItems
            // counts.
            favorites.addItem(f1, 1);        //Technology->1
            favorites.addItem(f2);            //WorkDocuments->2
            favorites.addItem(item5, 3);    //Folder 5
            // Each of these items is created from the folder that later holds it, and the addItem
            // calls below then place it at an explicit position in that folder.
            item0 = f0.createFavoritesItem("Yahoo",
                    "www.yahoo.com",
                    FavoritesItem.Type.URL, "", "",
                    Boolean.FALSE, defFormat);
            item1 = f1.createFavoritesItem("CNN",
                    "www.cnn.com",
                    FavoritesItem.Type.URL, "", "",
                    Boolean.TRUE, defFormat);
            item2 = f1.createFavoritesItem("Microsoft",
                    "www.microsoft.com",
                    FavoritesItem.Type.URL, "", "",
                    Boolean.FALSE, defFormat);
            item3 = f2.createFavoritesItem("Document 3",
                    "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!BASE::WORKSPACE$107!APP::PROJECT$105!APP::FOLDER$105!APP::ITDOCUMENT$105!",
                    FavoritesItem.Type.OBJECT_ID, "", "",
                    Boolean.TRUE, defFormat);
            item4 = f2.createFavoritesItem("Project 4",
                    "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!BASE::WORKSPACE$107!APP::PROJECT$105!",
                    FavoritesItem.Type.OBJECT_ID, "", "", Boolean.TRUE,
                    defFormat);

            // Add Items to all Favorites
            f0.addItem(item0, 0);
            // f1 and f2 each get two children, at positions 0 and 1.
            f1.addItem(item1, 0);
            f1.addItem(item2, 1);
            f2.addItem(item3, 0);
            f2.addItem(item4, 1);
            // Dump the current state
            System.out.println(favorites.dump());

            //Refresh to get Favorites items and IDs
            favorites.refresh();


            // The second dump shows the tree after refresh, so it can be compared with the first
            // dump printed above.
            System.out.println("\n");
            System.out.println(favorites.dump());

        } catch (Exception e) {
            // Any exception is printed and then turned into a plain test failure, so the assertion
            // message carries no detail and the stack trace is the only diagnostic.
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void testItems() {
        try {
            List list = favorites.getAllItems();
            // Only top-level entries count here: f0, f1, f2 and item5. The items nested inside the
            // folders are not included.
            Assert.assertTrue(list.size() == 4);

            FavoritesItem item6 = favorites.createFavoritesItem(
                    "Document 6A",
                    "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!" +
                            "BASE::WORKSPACE$107!" +
                            "APP::PROJECT$105!",
                    FavoritesItem.Type.OBJECT_ID, "", "", Boolean.FALSE,
                    defFormat);
            favorites.addItem(item6, 1);        //Document 6->1

            // test for explicitly set application format
            Assert.assertNotNull(item6.getApplicationFormat());
            Assert.assertTrue(
                    item6.getApplicationFormat().getName()
                            .equals(defFormat.getName()));

            //'favorites' should only receive one item for FAE(workspace, project and folder)
            list = favorites.getAllItems();

            // The count must stay at 4 even though item6 was just added at position 1.
            Assert.assertTrue(list.size() == 4);
            item6 = favorites.createFavoritesItem(
                    "Document 6",
                    "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!" +
                            "BASE::WORKSPACE$107!" +
                            "APP::PROJECT$106!",
                    FavoritesItem.Type.OBJECT_ID, "", "", Boolean.FALSE,
                    defFormat);
            //add again, but different objectID
            favorites.addItem(item6, 1);        //Document 6->1
            list = favorites.getAllItems();
            // This item6 has the same object id as the one before except for its last number, and
            // adding it raises the count from 4 to 5.
            Assert.assertTrue(list.size() == 5);

            System.out.println("\n");
            System.out.println(favorites.dump());
            // Test to check if the parent of item6, favorites
            // is an exact match with 'favorites'
            Favorites tmpFavorites = (Favorites) item6.getParent();
            // Checks that getParent on the newly added item gives back an object equal to the root
            // it was added to.
            Assert.assertTrue(tmpFavorites.equals(favorites));

            //another FavoritesItem(Document 7) whose objectID is FAEF
            FavoritesItem item7 = favorites.createFavoritesItem("Document 7",
                    "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!BASE::WORKSPACE$107!APP::PROJECT$105!APP::FOLDER$105!APP::ITDOCUMENT$106!",
                    FavoritesItem.Type.OBJECT_ID, "", "",
                    Boolean.FALSE, defFormat);
            //replace old obj(objectID is FAE) with new(objectID is FAEF)
            favorites.replaceItem(item6, item7);

            list = favorites.getAllItems();
            // Replacing item6 with item7 keeps the top-level count at 5.
            Assert.assertTrue(list.size() == 5);

            // The new name is not asserted anywhere. It only shows up in the dump that follows.
            FavoritesItem testItem = (FavoritesItem) list.get(0);
            //change testItem's name
            testItem.setName("hello there john");

            System.out.println("\n");
            System.out.println(favorites.dump());
            List docList = favorites.getAllItemsByObjectIdType(Document.class);
            // Exactly one top-level item must match the Document object-id type.
            Assert.assertTrue(docList.size() == 1);

            // remove item7 from favorites
            favorites.removeItem(item7);
            // The list after removal is only reassigned here and is not checked.
            list = favorites.getAllItems();

            System.out.println("\n");
            System.out.println(favorites.dump());
            // get f1 by ID and check names to make sure they match
            String f1Id = f1.getId();
            // The cast depends on getItemById also finding nested favorites folders, not only
            // plain items.
            Favorites retFav = (Favorites) favorites.getItemById(f1Id);
            Assert.assertTrue(retFav.getName().equals(f1.getName()));

            // get item5 by ID and check names to make sure they match
            String item5Id = item5.getId();
            FavoritesItem retItem = favorites.getItemById(item5Id);
            Assert.assertTrue(retItem.getName().equals(item5.getName()));
            // test if search on selected items brings
            // back some collection
            Collection sColl = favorites.searchSelectedItems();
            // The expected 3 matches the three items in testSetup (item1, item3, item4) that were
            // created with Boolean.TRUE.
            Assert.assertTrue(sColl.size() == 3);
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    public void testCleanup() {
        try {
            // Deleting the root through the user removes the whole tree that testSetup built, so
            // this test must run last.
            user.deleteFavorites(favorites);
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

}
