/*
 * Runs an ordered, three-step integration test of a user's subscriptions against a live server:
 * testSetup builds workspaces in two libraries and subscribes to six of them, testItems checks the
 * item list and adds then removes a seventh, and testCleanup deletes what setup made. JUnit builds
 * a new instance per test method, so all fixture objects live in static fields and each step
 * depends on the one before it having run.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Subscriptions;
import com.torrono.cms.api.workteam.SubscriptionsItem;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class SubscriptionsTest extends TestCase {

  /*
   * Shared test data.
   */
  public static Library  lib;
  /**
   * Second library, looked up by the name WorkteamPoe, so the subscriptions span workspaces from
   * two libraries.
   */
  public static Library  poeLib;
  
  public static Facility facility;
  /**
   * Facility created by testSetup inside poeLib and deleted by testCleanup once its workspaces are
   * gone.
   */
  public static Facility poeFacility;
  
  public static Workspace ws0;
  public static Workspace ws1;
  public static Workspace ws2;
  public static Workspace ws3;
  public static Workspace ws4;
  public static Workspace ws5;
  /**
   * Created in testSetup but only subscribed to in testItems, so setup's list holds six items, not
   * seven.
   */
  public static Workspace ws6;

  public static User      user;
  public static Subscriptions subscriptions;
  public static SubscriptionsItem item0;
  public static SubscriptionsItem item1;
  public static SubscriptionsItem item2;
  public static SubscriptionsItem item3;
  public static SubscriptionsItem item4;
  public static SubscriptionsItem item5;
  public static SubscriptionsItem item6;

  /**
   * Constructs the test.
   *
   * @param name the name of the test.
   */
  public SubscriptionsTest(String name) {
        super(name);
  }

  /**
   * Gets all the suites for the tests.
   *
   * @return suites for the tests.
   */
  public static Test suite() {
        TestSuite suite = new TestSuite();

        // The order matters: testItems expects exactly the six items made by testSetup, and
        // testCleanup deletes ws6, which only testItems subscribes to.
        suite.addTest(new SubscriptionsTest("testSetup"));
        suite.addTest(new SubscriptionsTest("testItems"));
        suite.addTest(new SubscriptionsTest("testCleanup"));        
        
        return suite;
  }

  /**
   * Entry point from the command line.
   *
   * @param args unused
   */
  public static void main(String[] args) {
        TestRunner.run(suite());
  }

  /*
   * Setup.
   */
  public void testSetup()
  {
    try
    {
      // The main library and facility come from the shared ItSetup fixture; the facility itself is
      // not deleted in testCleanup, only its workspaces.
      lib  = ItSetup.getLibrary();
      facility = ItSetup.getFacility();
      
      // create some workspaces.
      ws0 = facility.createWorkspace();
      ws0.setName("WS0");
      ws0.update();
      
      ws1 = facility.createWorkspace();
      ws1.setName("WS1"); 
      ws1.update();
      
      ws2 = facility.createWorkspace();
      ws2.setName("WS2"); 
      ws2.update();
      
      // create some workspaces in a POE library.
      poeLib = ItSetup.getSession().getLibraryByName("WorkteamPoe");
      
      poeFacility = poeLib.createFacility();
      poeFacility.setName("PoeFacility"); 
      poeFacility.update();
      
      ws3 = poeFacility.createWorkspace();
      ws3.setName("WS3");
      ws3.update();
      
      ws4 = poeFacility.createWorkspace();
      ws4.setName("WS4");
      ws4.update();
      
      ws5 = poeFacility.createWorkspace();
      ws5.setName("WS5");
      ws5.update();
      
      ws6 = poeFacility.createWorkspace();
      ws6.setName("WS6");
      ws6.update();
      
      // set the default facility to the test facility.
      user = lib.getSession().getLoggedOnUser();
      user.setPreferencesFacility(facility); 
      
      // get subscriptions object.
      subscriptions = user.getSubscriptions();

      // create six items.
      item0 = subscriptions.createSubscriptionsItem("ws0", ws0.getId());
      // Each item pairs a display name with a workspace id; WS0, WS1 and WS2 are in the main
      // facility, WS3, WS4 and WS5 in the POE one.
      item1 = subscriptions.createSubscriptionsItem("ws1", ws1.getId());
      item2 = subscriptions.createSubscriptionsItem("ws2", ws2.getId());
      item3 = subscriptions.createSubscriptionsItem("ws3", ws3.getId());
      item4 = subscriptions.createSubscriptionsItem("ws4", ws4.getId());
      item5 = subscriptions.createSubscriptionsItem("ws5", ws5.getId());      
      
      // add items to subscriptions.
      subscriptions.addItem(item0);
      subscriptions.addItem(item1);
      subscriptions.addItem(item2);
      subscriptions.addItem(item3);
      subscriptions.addItem(item4);
      subscriptions.addItem(item5);
      
      // set displayed properties.
      Vector dVec = new Vector();
      // These property keys are the ones dumpList later reads back through getPropertyValue.
      dVec.add("BASE::NAME");
      dVec.add("BASE::CREATED_TIME");
      subscriptions.setDisplayedProperties(dVec);
      
      // set the ordering.
      Vector oVec = new Vector();
      // Sort keys apply in list order: facility first, then name, then creation time; FACILITY is
      // a predefined constant while the others are built from property keys.
      oVec.add(Subscriptions.OrderType.FACILITY);
      oVec.add(new Subscriptions.OrderType("BASE::NAME"));
      oVec.add(new Subscriptions.OrderType("BASE::CREATED_TIME"));
      subscriptions.setOrderBy(oVec);
      
      // Dumping before and after refresh shows what the refresh changes in the loaded items.
      System.out.println(subscriptions.dump());
      System.out.println();
      
      // refresh the subscriptions.
      subscriptions.refresh();
      
      System.out.println(subscriptions.dump());
      System.out.println();
      
    }
    catch (Exception e)
    {
      e.printStackTrace(); 
      
      Assert.fail();
    }       
  } 
  
  /*
   * Testing of subscription items.
   */
  public void testItems()
  {
    try
    {
      List list = subscriptions.getAllItems();
      // Both the list and size() must report the six items added in testSetup.
      Assert.assertTrue(list.size() == 6);    
      Assert.assertTrue(subscriptions.size() == 6);    
      
      dumpList(list);

      // add another item and see if we get it.
      SubscriptionsItem item6 = subscriptions.createSubscriptionsItem("ws6", ws6.getId());      
      subscriptions.addItem(item6);
      
      subscriptions.refresh();
      
      System.out.println(subscriptions.dump());
      
      list = subscriptions.getAllItems(); 
      // Six from setup plus item6 gives 7, seen only after the refresh reloads the list.
      Assert.assertTrue(list.size() == 7);
      
      dumpList(list);
      
      // Checks equals: two different items differ, a non-item object is never equal, and an item
      // equals itself.
      Assert.assertFalse(list.get(0).equals(list.get(1)));
      Assert.assertFalse(list.get(0).equals(new Integer(0)));
      Assert.assertTrue(list.get(0).equals(list.get(0)));
      
      // remove the new item.
      SubscriptionsItem item = null;
      
      // Stops at the first item whose name is ws6; item stays null only when the list is empty.
      for (Iterator iter = list.iterator(); iter.hasNext();)
      {
        item = (SubscriptionsItem)iter.next();
        
        if (item.getName().equals(item6.getName()))
          break;
      }
      
      Assert.assertNotNull(item);
      
      // No refresh follows, so the dump below shows the state right after removal.
      subscriptions.removeItem(item);
      
      System.out.println(subscriptions.dump());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      
      Assert.fail();
    }
  }  
  
  /*
   * Iterate the list.
   */
  private void dumpList(List list) throws WorkteamException
  {
      // lets print them out.
      for (int i = 0; i < list.size(); i++)
      {
        // Each element is cast, so the list must hold only SubscriptionsItem objects.
        SubscriptionsItem item = (SubscriptionsItem)list.get(i);
        
        System.out.println("Name: " + item.getName());
        System.out.println("Id: " + item.getObjectId());
        // The status is printed as its code.
        System.out.println("Status: " + item.getStatus().getCode());
        
        // Prints the values of the two displayed properties chosen in testSetup.
        System.out.println("Name prop: " + item.getPropertyValue("BASE::NAME"));
        System.out.println("Date prop: " + item.getPropertyValue("BASE::CREATED_TIME"));
        
        System.out.println();
      }
  }
  
  /**
   * Cleanup.
   */
  public void testCleanup()
  {
     // Subscriptions are deleted before the workspaces they point at, and each workspace is
     // deleted through the facility that created it.
     try
    {
      // delete test subscriptions.
      user.deleteSubscriptions(subscriptions);
      
      // delete workspaces and facilities.
      facility.deleteWorkspace(ws0);
      facility.deleteWorkspace(ws1);
      facility.deleteWorkspace(ws2);
      
      poeFacility.deleteWorkspace(ws3);
      poeFacility.deleteWorkspace(ws4);
      poeFacility.deleteWorkspace(ws5);
      poeFacility.deleteWorkspace(ws6);
      // The POE facility goes last, after all four of its workspaces, including ws6 from
      // testItems.
      poeLib.deleteFacility(poeFacility); 
    }
    catch (Exception e)
    {
      e.printStackTrace(); 
      
      Assert.fail();
    }     
  }
}
