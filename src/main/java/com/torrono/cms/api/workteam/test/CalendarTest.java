/*
 * Integration tests for a workteam calendar, run in a fixed order against a live library.
 * test01SetUp creates a calendar in the shared folder and keeps it in a static field. The
 * property, event and layout tests then work on that same calendar. Each of them creates its own
 * data, checks it after update and refresh, and deletes it again. testCleanup deletes the
 * calendar. Run alone, any test other than test01SetUp finds calendar null, and the catch block
 * turns the resulting exception into a failure.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;

import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class CalendarTest extends TestCase {

	public static final int OBJECT_SECURITY = 0x8000000;

	public CalendarTest(String testName) {
		super(testName);
	}

	/**
	 * JUnit 3 does not guarantee the order in which it finds test methods by reflection, so the
	 * suite lists them explicitly; setup must come first and testCleanup last, because cleanup
	 * deletes the calendar the other tests use.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(new CalendarTest("test01SetUp"));
		suite.addTest(new CalendarTest("test02Properties"));
		suite.addTest(new CalendarTest("test03Event"));
		suite.addTest(new CalendarTest("testChangeLayout"));
		suite.addTest(new CalendarTest("testCleanup"));
		return suite;
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public void test01SetUp()
	{
		try
		{
			lib = ItSetup.getLibrary();
			user = ItSetup.getLogonUser();
			workspace = ItSetup.getWorkspace();
			sp = ItSetup.getSecurityPolicy(); 

			project = ItSetup.getProject();

			folder = ItSetup.getFolder();

			// The new calendar is expected not to exist until it has been given a name and policy,
			// verified and updated; exists() is only asserted true after update and refresh.
			calendar = folder.createCalendar();
			Assert.assertFalse(calendar.exists());

			calendar.setName("CALENDAR_TEST");
			calendar.setSecurityPolicy(sp);
			calendar.verify();
			calendar.update();
			calendar.refresh();
			Assert.assertTrue(calendar.exists());

			Assert.assertTrue(calendar.doesLoggedOnUserHaveFullControl());

		} catch (Exception e)
		{
			System.out.println(e.getMessage());		
			e.printStackTrace();
			// Any exception is printed and then turned into a failure, so setup problems do not
			// pass silently.
			Assert.assertTrue(false);
		}
	}

	public void test02Properties()
	{
		try 
		{
			// Both categories are created with the same type string and serve as calendar labels;
			// they are deleted further down, after the labels have been cleared.
			Category cat1 = workspace.createCategory("APP::LABEL");
			cat1.setPropertyValue("APP::NAME", "Labe11");
			cat1.setPropertyValue("APP::DESCRIPTION", "Description for Label1");
			cat1.update();
			Category cat2 = workspace.createCategory("APP::LABEL");
			cat2.setPropertyValue("APP::NAME", "Label2");
			cat2.setPropertyValue("APP::DESCRIPTION", "Description for Label1");
			cat2.update();

			Date weekOfDate = new Date();
			Short startHour = new Short((short)22);
			Short startMinutes = new Short((short)7);
			new String("http://static.example/blah.gif");
			String datasource = "Stock Quotes";
			
			calendar.setWeekOfDate(weekOfDate);
			calendar.setStartHour(startHour);
			calendar.setStartMinutes(startMinutes);
			calendar.setDatasource(datasource);
			
			Vector catV = new Vector();
			catV.addElement(cat1);
			catV.addElement(cat2);
			calendar.setLabels(catV);

			calendar.verify();
			calendar.update();
			calendar.refresh();

			Date retWeekOfDate = calendar.getWeekOfDate();
			Assert.assertNotNull(retWeekOfDate);
			// The week date is compared within 1000 ms rather than for exact equality, so a stored
			// value with less precision still passes; for example, 12:00:00.734 sent and
			// 12:00:00.000 read back differ by 734 ms and pass.
			Assert.assertTrue(Math.abs(weekOfDate.getTime()-retWeekOfDate.getTime()) <= 1000);
			Short retStartHour = calendar.getStartHour();
			Assert.assertNotNull(retStartHour);
			Assert.assertTrue(startHour.equals(retStartHour));
			Short retStartMinutes = calendar.getStartMinutes();
			Assert.assertNotNull(retStartMinutes);
			Assert.assertTrue(startMinutes.equals(retStartMinutes));

			Date retCreatedDate = calendar.getCreatedDate();
			Assert.assertNotNull(retCreatedDate);

			Collection retCat = calendar.getLabels();
			Assert.assertNotNull(retCat);
			Assert.assertTrue(retCat.size() == 2);
			// Clearing labels with null is expected to read back as an empty collection, not null,
			// as the next assertions require.
			calendar.setLabels(null);
			calendar.update();
			calendar.refresh();
			retCat = calendar.getLabels();
			Assert.assertNotNull(retCat);
			Assert.assertTrue(retCat.size() == 0);
			
			String retDatasource = calendar.getDatasource();
			Assert.assertNotNull(retDatasource);
			Assert.assertTrue(retDatasource.equals(datasource));

			workspace.deleteCategory(cat1);
			workspace.deleteCategory(cat2);

			// make sure the values are set correctly in the composed objects 
			Assert.assertNotNull(calendar.getWorkspace());
			Assert.assertNotNull(calendar.getProject());
			Assert.assertNotNull(calendar.getParent());

			// get object by id, this makes sure the return id objects are correctly populated.
			String id = calendar.getId();
			// The static field is replaced by the instance loaded by id, so every later test works
			// on this reloaded calendar.
			calendar = (Calendar)lib.getObjectById(id);
			Assert.assertNotNull(calendar.getProject());

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Assert.fail(ex.getMessage());
		}
	}

	public void test03Event()
	{
		try
		{
			Event event0 = calendar.createEvent();
			Assert.assertNotNull(event0);
			event0.setName("EVENT_TEST");
			event0.setSecurityPolicy(sp);
			event0.verify();
			event0.update();
			event0.refresh(); 

			Event event1 = calendar.createEvent();
			Assert.assertNotNull(event1);
			event1.setName("EVENT_TEST2");
			event1.setSecurityPolicy(sp); 
			event1.verify();
			event1.update();
			event1.refresh(); 

			calendar.refresh();

			// The count of exactly 2 requires that the calendar hold no other children at this
			// point; earlier tests add none.
			Assert.assertTrue(calendar.getNumberOfChildren() == 2);

			Collection eventList = calendar.getAllEvents();
			Assert.assertNotNull(eventList);
			Assert.assertTrue(eventList.size() == 2);

			// Both events are deleted here so that they do not stay under the calendar for the
			// tests that follow.
			calendar.deleteEvent(event0);
			calendar.deleteEvent(event1);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Assert.fail(ex.getMessage());
		}
	}

	public void testChangeLayout()
	{
		try
		{
			Event event0 = calendar.createEvent();
			Assert.assertNotNull(event0);
			event0.setName("EVENT_TEST");
			event0.setSecurityPolicy(sp);
			event0.verify();
			event0.update();
			event0.refresh();

			Event event1 = calendar.createEvent();
			Assert.assertNotNull(event1);
			event1.setName("EVENT_TEST2");
			event1.setSecurityPolicy(sp); 
			event1.verify();
			event1.update();
			event1.refresh();

			String cn0 = "COLUMNNAME0";
			String cn1 = "COLUMNNAME1";
			Integer order0 = new Integer(0);
			Integer order1 = new Integer(1);

			Vector layoutV = new Vector();
			// Each ChildLayout pairs an event id with a column name and an order; changeLayout
			// applies the whole list in one call.
			layoutV.add(new Container.ChildLayout(event0.getId(), cn0, order0));
			layoutV.add(new Container.ChildLayout(event1.getId(), cn1, order1));

			calendar.changeLayout(layoutV);

			// check if the columnName & order are set correctly to event0 and event1
			event0.refresh();
			Assert.assertTrue(event0.getColumnName().equals(cn0));
			Assert.assertTrue(event0.getOrder().equals(order0));			
			event1.refresh();
			Assert.assertTrue(event1.getColumnName().equals(cn1));
			Assert.assertTrue(event1.getOrder().equals(order1));

			calendar.deleteEvent(event0);
			calendar.deleteEvent(event1);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Assert.fail(ex.getMessage());
		}

	}

	public void testCleanup()
	{
		try
		{
			// Deletes the calendar made in setup; this only works if test01SetUp ran and the
			// calendar was not replaced by null.
			folder.deleteCalendar(calendar);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Assert.fail(ex.getMessage());
		}
	}

	private String users[] = { "John", "Paul", "George", "Ringo" };
	private String groups[] = { "Beatles" };
	private String containers[] = { "Bands" };
	/**
	 * These are static because JUnit creates a new TestCase instance for each test method;
	 * instance fields would not carry setup state into the later tests.
	 */
	private static Library 			lib;
	private static Workspace 		workspace;
	private static User 			user;
	private static SecurityPolicy 	sp;
	private static Project 			project;
	private static Folder 			folder;
	private static Calendar 		calendar;
}
