/*
 * Checks that a user's worklist keeps at most a set number of items, newest first. testSetup takes
 * the logged-on user's last visited worklist and caps it at three. It adds three items and
 * refreshes the list. testItems checks the order, then adds a fourth and a fifth item and checks
 * that the newest three lead the list. testCleanup deletes the worklist. State passes between the
 * methods through public static fields, in the order fixed by suite().
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Worklist;
import com.torrono.cms.api.workteam.WorklistItem;

import java.util.Date;
import java.util.List;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class WorklistTest extends TestCase {
    
    /**
     * Public static so later test-method instances see what testSetup stored.
     */
    public static ApplicationFormat defFormat;
    
    public static Library lib;
    public static User user;
    public static Worklist worklist;
    
    /**
     * Kept so testItems can compare their names with positions in the list read back.
     */
    public static WorklistItem item0;
    public static WorklistItem item1;
    public static WorklistItem item2;
    
    public WorklistTest(String name) {
        super(name);
    }
    
    public static Test suite() {
        TestSuite suite = new TestSuite();
        
        suite.addTest(new WorklistTest("testSetup"));
        suite.addTest(new WorklistTest("testItems"));
        suite.addTest(new WorklistTest("testCleanup"));
        
        return suite;
    }
    
    public static void main(String[] args) {
        TestRunner.run(suite());
    }
    
    public void testSetup() {
        try {
            lib = ItSetup.getLibrary();
            user = lib.getSession().getLoggedOnUser();
            user.setPreferencesFacility(ItSetup.getFacility());
            
            worklist = user.getLastVisitedWorklist();
            // The cap of three is what testItems relies on when it expects the oldest item to
            // leave the first three positions after each later add.
            worklist.setMaxSize(3);
            
            defFormat = ItSetup.getApplicationFormat("PDF");
            
            // create test data
            item0 = worklist.createWorklistItem("Document 0", "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!BASE::WORKSPACE$107!APP::PROJECT$105!APP::FOLDER$105!APP::ITDOCUMENT$105!" , new Date(), defFormat);
            // The items differ only in name and identifier string, except that this one uses the
            // overload taking an extra string argument.
            item1 = worklist.createWorklistItem("Project 1", "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!BASE::WORKSPACE$107!APP::PROJECT$105!", new Date(), "My Icon", defFormat);
            item2 = worklist.createWorklistItem("Folder 2", "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!BASE::WORKSPACE$107!APP::PROJECT$105!APP::FOLDER$105!" , new Date(), defFormat);
            
            worklist.addItem(item0);
            worklist.addItem(item1);
            worklist.addItem(item2);
            
            // The list is dumped before and after refresh so the two states can be compared on the
            // console.
            System.out.println(worklist.dump());
            
            worklist.refresh();
            
            System.out.println(worklist.dump());
            
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }
    
    public void testItems() {
        try {
            List list = worklist.getAllItems();
            // Both the returned list and the worklist's own size must agree on three.
            Assert.assertTrue(list.size() == 3);
            Assert.assertTrue(worklist.size() == 3);
            
            // Items added as 0, 1, 2 are expected back as 2, 1, 0, so index 0 holds the most
            // recently added.
            WorklistItem item = (WorklistItem) list.get(0);
            Assert.assertTrue(item.getName().equals(item2.getName()));
            // Only the first entry is checked for an object id and access time.
            Assert.assertNotNull(item.getObjectId());
            Assert.assertNotNull(item.getAccessTime());
            
            item = (WorklistItem) list.get(1);
            Assert.assertTrue(item.getName().equals(item1.getName()));
            
            item = (WorklistItem) list.get(2);
            Assert.assertTrue(item.getName().equals(item0.getName()));
            
            // add a 4th item and reverify
            WorklistItem item3 =  worklist.createWorklistItem("Folder 3", "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!BASE::WORKSPACE$107!APP::PROJECT$105!APP::FOLDER$107!" , new Date(), defFormat);
            // After adding item3, the expected order is 3, 2, 1. item0, the oldest, no longer
            // appears in the three checked positions.
            worklist.addItem(item3);
            
            System.out.println(worklist.dump());
            
            list = worklist.getAllItems();
            
            item = (WorklistItem) list.get(0);
            Assert.assertTrue(item.getName().equals(item3.getName()));
            
            item = (WorklistItem) list.get(1);
            Assert.assertTrue(item.getName().equals(item2.getName()));
            
            item = (WorklistItem) list.get(2);
            Assert.assertTrue(item.getName().equals(item1.getName()));
            
            // add 5th item
            WorklistItem item4 =  worklist.createWorklistItem("Project 4", "!VER:1:0!WORKTEAM!COLLABORATION_TYPE!APP::FACILITY$102!BASE::WORKSPACE$107!APP::PROJECT$105!" , new Date(), defFormat);
            // A fifth add shifts again: expected order 4, 3, 2, with item1 gone from the front
            // three.
            worklist.addItem(item4);
            
            System.out.println(worklist.dump());
            
            list = worklist.getAllItems();
            
            item = (WorklistItem) list.get(0);
            Assert.assertTrue(item.getName().equals(item4.getName()));
            
            item = (WorklistItem) list.get(1);
            Assert.assertTrue(item.getName().equals(item3.getName()));
            
            item = (WorklistItem) list.get(2);
            Assert.assertTrue(item.getName().equals(item2.getName()));
            
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }
    
    /**
     * Runs last in the suite and removes the worklist that testSetup fetched and filled.
     */
    public void testCleanup() {
        
        try {
            // delete worklist
            user.deleteWorklist (worklist);
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }
}
