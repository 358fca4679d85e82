/*
 * Runs an ordered JUnit suite against a MilestoneList in a shared test folder. test01 creates the
 * list, test02 adds four milestones (two DEFERRED, two COMPLETED), test04 counts them with and
 * without a status filter, and test05 deletes the milestones and then the list. The list lives in
 * a static field, so each test depends on the ones before it and must run in the order suite()
 * gives. Every new item passes through insert(), which gives it the shared security policy and a
 * description before it is stored.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Milestone;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class MilestoneListTest
    extends TestCase
{

    public MilestoneListTest(String name)
    {
            super(name);
    }

    public static Test suite()
    {
            TestSuite suite = new TestSuite();
            
            suite.addTest(new MilestoneListTest("test01CreateMilestoneList"));
            suite.addTest(new MilestoneListTest("test02CreateMilestone"));
            suite.addTest(new MilestoneListTest("test04GetAllMilestones"));
            suite.addTest(new MilestoneListTest("test05Delete"));
            
            return suite;
    }

    public static void main(String args[])
    {
            TestRunner.run(suite());
    }

    /**
     * Runs before every test method and sets the static folder each time. If it cannot be fetched,
     * the test fails at once.
     */
    protected void setUp()
    {
        try
        {
        	myFolder = ItSetup.getFolder();
        }
        catch (Exception w)
        {
        	System.out.println(w.getMessage());
            w.printStackTrace();
            Assert.fail();        
        }
    }

    
    public void test01CreateMilestoneList()
    {
        try
        {
            // Create a MilestoneList in this folder
        	myList = myFolder.createMilestoneList();
        	myList.setName("my MilestoneList");
            insert(myList);
   
        	// get Properties
        	getProperties(myList);
        }
        catch (Exception w)
        {
        	System.out.println(w.getMessage());
            w.printStackTrace();
            Assert.fail();        
        }
    }
    
    /**
     * Calls each getter and discards its value. The method only checks that none of them throws on
     * a newly stored list.
     */
    private void getProperties(MilestoneList tdollist)
    	throws WorkteamException
    {
    	tdollist.getName();
    	tdollist.getDescription();
    	tdollist.getId();
    	tdollist.getOwner();
    	tdollist.getParent();
    	
    	tdollist.getCreatedDate();
    	tdollist.getSecurityPolicy();
    	tdollist.getModifiedBy();
    	tdollist.getModifiedDate();
    }
   
    public void test02CreateMilestone()
    {
        try
        {
        	// Each milestone is created from the list before insert() stores it. The statuses set
        	// here drive the count of 2 that test04 expects for COMPLETED.
        	Milestone milestone = myList.createMilestone();
        	milestone.setName("MILESTONE1");
        	milestone.setStatus(Milestone.Status.DEFERRED);
        	insert(milestone);
        	
        	milestone = myList.createMilestone();
        	milestone.setName("MILESTONE2");
        	milestone.setStatus(Milestone.Status.COMPLETED);
        	insert(milestone);
        	
        	milestone = myList.createMilestone();
        	milestone.setName("MILESTONE3");
        	milestone.setStatus(Milestone.Status.COMPLETED);
        	insert(milestone);
        	
        	milestone = myList.createMilestone();
        	milestone.setName("MILESTONE4");
        	milestone.setStatus(Milestone.Status.DEFERRED);
        	insert(milestone);
        }
        catch (Exception w)
        {
        	System.out.println(w.getMessage());
            w.printStackTrace();
            Assert.fail();        
        }
    }

    public void test04GetAllMilestones()
    {
        try
        {
        	Collection coll = myList.getAllMilestones();
            Assert.assertNotNull(coll);
            Assert.assertTrue(coll.size() == 4);
            
            // The filter compares APP::STATUS with the quoted status code, for example APP::STATUS
            // = "<code of COMPLETED>". It should match MILESTONE2 and MILESTONE3.
            coll = myList.getAllMilestones("APP::STATUS = \"" + Milestone.Status.COMPLETED.getCode() + "\"");
            Assert.assertNotNull(coll);
            Assert.assertTrue(coll.size() == 2);
        }
        catch (Exception w)
        {
        	System.out.println(w.getMessage());
            w.printStackTrace();
            Assert.fail();        
        }
    }

   
    public void test05Delete()
    {
        try
        {
        	// Delete MilestoneList and all Milestones
        	myList.deleteAllMilestones();
        	Assert.assertTrue(myList.getAllMilestones().size() == 0);
        	myFolder.deleteMilestoneList(myList);
        }
        catch (Exception w)
        {
        	System.out.println(w.getMessage());
            w.printStackTrace();
            Assert.fail();        
        }
    }
    
    /**
     * Works on any Container, so it serves both the list and its milestones. verify() runs before
     * update(), and refresh() rereads the stored state after the write.
     */
    private void insert(Container item) 
    					throws WorkteamException
	{
		Assert.assertNotNull(item);

        item.setSecurityPolicy(ItSetup.getSecurityPolicy());
	    item.setDescription("This is a test");
	    item.verify();
	    item.update();
	    item.refresh();
	}
 
    private static Folder myFolder = null;
    private static MilestoneList myList = null;

}
