/*
 * Checks that the workteam server fills in the APP::END_TIME property of an event, a milestone and
 * a task from a start time and a duration. test01SetUp creates three objects in the shared folder
 * and keeps them in static fields: a calendar holding one event, a milestone list holding one
 * milestone, and a task list holding one task. The three checks then read and change those
 * objects, and testCleanup deletes them. The methods must therefore run in the order suite() lists
 * them.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Milestone;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Date;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * JUnit runs each test method on its own instance, so objects built in test01SetUp reach later
 * tests only through the static fields at the bottom of the class.
 */
public class EndTimeCompletionTest extends TestCase {
  public static final int OBJECT_SECURITY = 0x08000000;

  public EndTimeCompletionTest(String sName) {
    super(sName);
  }

  /**
   * Tests are added by name rather than discovered, which fixes their order with setup first and
   * cleanup last; a check run on its own would find the static fields still null.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();
    suite.addTest(new EndTimeCompletionTest("test01SetUp"));
    suite.addTest(new EndTimeCompletionTest("test02EventTest"));
    suite.addTest(new EndTimeCompletionTest("test03MilestoneTest"));
    suite.addTest(new EndTimeCompletionTest("test04TaskTest"));
    suite.addTest(new EndTimeCompletionTest("testCleanup"));

    return suite;
  }

  public static void main(String[] args) {
    TestRunner.run(suite());
  }

  public void test01SetUp() {
    try {
      // Set up security policy
      sp = ItSetup.getSecurityPolicy();
      // Set up folder
      folder = ItSetup.getFolder();

      // Set up a calendar
      calendar = folder.createCalendar();

      // Set up required properties
      calendar.setName("CALENDAR_TEST3");
      calendar.setSecurityPolicy(sp);

      // Commit and refresh calendar
      calendar.verify();
      // The calendar and event go through verify, update, refresh, while the lists, milestone and
      // task below are committed with update alone.
      calendar.update();
      calendar.refresh();

      // Set up an event
      event = calendar.createEvent();
      event.setName("EVENT_TEST");
      event.setSecurityPolicy(sp);

      // Commit and refresh event
      event.verify();
      event.update();
      event.refresh();

      // Set up a milestonelist
      msList = folder.createMilestoneList();
      msList.setName("msList");
      msList.setSecurityPolicy(sp);
      msList.update();

      // Creating a milestone
      milestone = msList.createMilestone();
      milestone.setName("milestone");
      milestone.setSecurityPolicy(sp);
      milestone.update();

      // Creating a tasklist
      taskList = folder.createTaskList();
      taskList.setName("taskList");
      taskList.setSecurityPolicy(sp);
      taskList.update();

      // Creating a task
      task = taskList.createTask();
      task.setName("task");
      task.setSecurityPolicy(sp);
      task.update();
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      fail();
    }
  }

  public void test02EventTest() {
    try {
      // A new event has neither start time nor duration yet, so no end time is expected before the
      // first commit.
      Date date = (Date) event.getPropertyValue("APP::END_TIME");
      assertNull(date);

      // The start time comes from the client clock, and the final assertion allows for drift
      // between this instant and the end time the server stores.
      Date startTime = new Date();
      event.setStartTime(startTime);
      Integer duration = 5;
      event.setDuration(duration);

      event.update();
      event.refresh();

      // Read after update and refresh, so the value is what the server stored, not anything set
      // locally.
      date = (Date) event.getPropertyValue("APP::END_TIME");
      assertNotNull(date);

      // A second, much larger duration shows the end time is recalculated on each update rather
      // than fixed by the first one.
      int nDuration = 9432;
      event.setDuration(new Integer(nDuration));
      event.update();
      event.refresh();

      Date retEndTime = (Date) event.getPropertyValue("APP::END_TIME");

      // Duration is treated as seconds: 9432 * 1000 = 9,432,000 ms, which fits in an int before
      // widening to long, so the expected end is start plus 2 h 37 min 12 s.
      long lDuration = nDuration * 1000;
      long lDiff = startTime.getTime() + lDuration;

      System.out.print("EndTime: " + retEndTime.toString());
      System.out.println("Diff: " + Math.abs(retEndTime.getTime() - lDiff));
      // Passes if the stored end is within 3000 ms of the expected one in either direction; a
      // stored value 1200 ms past start + 9,432,000 gives a difference of 1200 and passes.
      assertTrue(Math.abs(retEndTime.getTime() - lDiff) <= 3000);
    } catch (Exception ex) {
      ex.printStackTrace();
      fail(ex.getMessage());
    }
  }

  /**
   * Same sequence as the event check, but the duration goes through the generic
   * APP::EXPECTED_DURATION property instead of a setter.
   */
  public void test03MilestoneTest() {
    try {
      Date date = (Date) milestone.getPropertyValue("APP::END_TIME");
      assertNull(date);

      Date startTime = new Date();
      milestone.setStartTime(startTime);
      Integer duration = 5;
      milestone.setPropertyValue("APP::EXPECTED_DURATION", duration);

      milestone.update();
      milestone.refresh();

      date = (Date) milestone.getPropertyValue("APP::END_TIME");
      assertNotNull(date);

      int nDuration = 9432;
      milestone.setPropertyValue("APP::EXPECTED_DURATION",
                                 new Integer(nDuration));
      milestone.update();
      milestone.refresh();

      Date retEndTime = (Date) milestone.getPropertyValue("APP::END_TIME");

      long lDuration = nDuration * 1000;
      long lDiff = startTime.getTime() + lDuration;

      System.out.print("EndTime: " + retEndTime.toString());
      System.out.println("Diff: " + Math.abs(retEndTime.getTime() - lDiff));
      assertTrue(Math.abs(retEndTime.getTime() - lDiff) <= 3000);
    } catch (WorkteamException ex) {
      ex.printStackTrace();
      fail(ex.getMessage());
    }
  }

  /**
   * Both inputs go through generic property names here, so END_TIME must follow from
   * APP::START_TIME plus APP::EXPECTED_DURATION.
   */
  public void test04TaskTest() {
    try {
      Date date = (Date) task.getPropertyValue("APP::END_TIME");
      assertNull(date);

      Date startTime = new Date();
      task.setPropertyValue("APP::START_TIME", startTime);
      Integer duration = 5;
      task.setPropertyValue("APP::EXPECTED_DURATION", duration);

      task.update();
      task.refresh();

      date = (Date) task.getPropertyValue("APP::END_TIME");
      assertNotNull(date);

      int nDuration = 9432;
      task.setPropertyValue("APP::EXPECTED_DURATION", new Integer(nDuration));
      task.update();
      task.refresh();

      Date retEndTime = (Date) task.getPropertyValue("APP::END_TIME");

      long lDuration = nDuration * 1000;
      long lDiff = startTime.getTime() + lDuration;

      System.out.print("EndTime: " + retEndTime.toString());
      System.out.println("Diff: " + Math.abs(retEndTime.getTime() - lDiff));
      assertTrue(Math.abs(retEndTime.getTime() - lDiff) <= 3000);
    } catch (Exception ex) {
      ex.printStackTrace();
      fail(ex.getMessage());
    }
  }

  /**
   * Each item is deleted before its container: event before calendar, task before task list,
   * milestone before milestone list.
   */
  public void testCleanup() {
    try {
      calendar.deleteEvent(event);
      folder.deleteCalendar(calendar);
      taskList.deleteTask(task);
      folder.deleteTaskList(taskList);
      msList.deleteMilestone(milestone);
      folder.deleteMilestoneList(msList);
    } catch (Exception ex) {
      ex.printStackTrace();
      fail(ex.getMessage());
    }
  }

  /**
   * These stay null if test01SetUp fails before assigning them, and every later method then ends
   * in its catch block.
   */
  private static SecurityPolicy sp;
  private static Folder folder;
  private static Calendar calendar;
  private static Event event;
  private static Task task;
  private static Milestone milestone;
  private static TaskList taskList;
  private static MilestoneList msList;
}
