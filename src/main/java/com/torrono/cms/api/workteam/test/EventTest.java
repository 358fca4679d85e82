/*
 * Exercises an event stored in a calendar: its notes content, its properties, its member list and
 * the child items it can hold. test01SetUp creates the calendar and the event and checks that
 * uploaded notes come back byte for byte through temporary files. test02Properties sets type,
 * organizer, start time, duration, location and notes in one commit and reads each back.
 * test03Members adds and removes trustees, test04Children creates and deletes one child of each
 * kind, and testCleanup removes the event and calendar. State passes between methods through
 * static fields, so they must run in suite() order.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Contact;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class EventTest extends TestCase {
  public static final int OBJECT_SECURITY = 0x08000000;
  
  public EventTest(String sName) {
    super(sName);
  }

  /**
   * test02 through test04 all work on the event that test01SetUp creates, so this listed order
   * matters.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();
    suite.addTest(new EventTest("test01SetUp"));
    suite.addTest(new EventTest("test02Properties"));
    suite.addTest(new EventTest("test03Members"));
    suite.addTest(new EventTest("test04Children"));
    suite.addTest(new EventTest("testCleanup"));

    return suite;
  }

  public static void main(String[] args) {
    TestRunner.run(suite());
  }

  public void test01SetUp() {
    try {
      // Set up library
      lib = ItSetup.getLibrary();

      // Set the logon user
      user = ItSetup.getLogonUser();

      // Set up workspace
      workspace = ItSetup.getWorkspace();
      sp = ItSetup.getSecurityPolicy();

      // Set up project
      project = ItSetup.getProject();

      // Set up folder
      folder = ItSetup.getFolder();

      // Set up a calendar
      calendar = folder.createCalendar();

      // Set up required properties
      calendar.setName("CALENDAR_TEST3");
      calendar.setSecurityPolicy(sp);

      // Commit and refresh calendar
      calendar.verify();
      calendar.update();
      calendar.refresh();

      // Set up an event
      event = calendar.createEvent();
      event.setName("EVENT_TEST");
      event.setSecurityPolicy(sp);

      // The two files start with different text, so the equality check can pass only if the
      // download rewrote the output file with the uploaded bytes.
      File originalFile = ItSetup.createTestFile("orig.txt",
                                                 "This is for the new event.\r\n");
      File downloadFile = ItSetup.createTestFile("output.txt",
                                                 "This is the output for the new event.\r\n");
      // The temporary files are removed when the JVM exits, not at the end of the test.
      jdk11Util.deleteFileOnExit(originalFile);
      jdk11Util.deleteFileOnExit(downloadFile);

      // Upload file
      InputStream inputStream = new FileInputStream(originalFile);
      // The byte count tells setNotes how much to take from the stream, and the stream is kept
      // open until update and refresh have run.
      event.setNotes(inputStream, originalFile.length());

      // Commit and refresh event
      event.verify();
      event.update();
      event.refresh();
      inputStream.close();

      // Download file
      OutputStream stream = new FileOutputStream(downloadFile);
      // getNotes writes the stored notes into the stream, replacing the output file's original
      // text.
      event.getNotes(stream);
      stream.close();

      // Verify
      assertTrue(ItSetup.isEqual(originalFile, downloadFile));
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      fail();
    }
  }

  public void test02Properties() {
    try {
      event.refresh();
      // The current modified time is recorded first so the test can confirm that the commit below
      // changes it.
      Date origModDate = (Date) event.getPropertyValue("BASE::EFFECTIVE_MODIFIED_TIME");
      long origMod = origModDate.getTime();
      System.out.println("Original Modified Date: " + origModDate.getTime());

      // Set type
      event.setType(Event.Type.APPOINTMENT);

      // Set organizer
      User organizer = ItSetup.getLogonUser();
      event.setOrganizer(organizer);

      // Set start time
      Date startTime = new Date();
      event.setStartTime(startTime);

      // Set duration
      Integer duration = 5;
      event.setDuration(duration);

      // Set location
      String location = "Wabash Room";
      event.setLocation(location);

      // Create 2 files. One for upload and the
      // other for download and compare
      File originalFile = ItSetup.createTestFile("orig.txt",
                                                 "This is the original file.\r\n");
      File downloadFile = ItSetup.createTestFile("output.txt",
                                                 "This is the output file.\r\n");
      jdk11Util.deleteFileOnExit(originalFile);
      jdk11Util.deleteFileOnExit(downloadFile);

      // Upload notes
      InputStream inputStream = new FileInputStream(originalFile);
      event.setNotes(inputStream, originalFile.length());

      event.verify();
      // Waiting two seconds before update gives the modified time room to change, so the
      // inequality check does not depend on how finely the server records time.
      Thread.sleep(2000);
      event.update();
      event.refresh();
      inputStream.close();

      // Verify the modified dates are not the same
      Date newModDate = (Date) event.getPropertyValue("BASE::EFFECTIVE_MODIFIED_TIME");
      System.out.println("Original Modified Date: " + origModDate.getTime());
      System.out.println("New Modified Date: " + newModDate.getTime());
      assertTrue(origMod != newModDate.getTime());

      // Verify type
      assertTrue(Event.Type.APPOINTMENT.getCode() == event.getType()
          .getCode());

      // Verify organizer
      User retOrganizer = event.getOrganizer();
      assertNotNull(retOrganizer);
      // Organizers are compared by name, not by reference.
      assertTrue(organizer.getName().equals(retOrganizer.getName()));

      // Verify start date
      Date retStartTime = event.getStartTime();
      assertNotNull(retStartTime);
      // The stored start time may differ from the client's Date by up to 1000 ms; a stored value
      // 400 ms earlier still passes.
      assertTrue(Math.abs(startTime.getTime() - retStartTime.getTime()) <= 1000);

      // Verify duration
      Integer retDuration = event.getDuration();
      assertNotNull(retDuration);
      assertTrue(duration.equals(retDuration));

      // Verify location
      String retLocation = event.getLocation();
      assertNotNull(retLocation);
      assertTrue(location.equals(retLocation));

      // Download notes
      OutputStream stream = new FileOutputStream(downloadFile);
      event.getNotes(stream);
      stream.close();

      // Verify downloaded contents
      assertTrue(ItSetup.isEqual(originalFile, downloadFile));

      // Update the notes with 0 bytes
      inputStream = new FileInputStream(originalFile);
      // A length of 0 with a non-empty stream must store empty notes, so the length argument, not
      // the stream's content, decides what is saved.
      event.setNotes(inputStream, 0L);
      event.verify();
      event.update();
      event.refresh();
      inputStream.close();

      // Download notes into a new file and make sure it is 0
      // bytes
      File zeroFile = ItSetup.createEmptyTestFile("zero_output.txt");
      stream = new FileOutputStream(zeroFile);
      event.getNotes(stream);
      stream.close();
      // Downloading the emptied notes must leave the file at 0 bytes.
      assertTrue(zeroFile.length() == 0);
    } catch (Exception ex) {
      ex.printStackTrace();
      fail(ex.getMessage());
    }
  }

  public void test03Members() {
    try {
      Vector vec = new Vector();
      // Two users, one group and one trustee container give four members, counted below per kind
      // as 2, 1, 0 and 1.
      User user0 = (User) ItSetup.getUsers().get(0);
      User user1 = (User) ItSetup.getUsers().get(1);
      Group group0 = ItSetup.getGroup();
      TrusteeContainer tc0 = ItSetup.getOU();
      ItSetup.getWorkgroup();
      Collection members = event.getAllMembers();
      // After setup the event has no members.
      assertTrue(members.size() == 0);

      vec.addElement(user0);
      vec.addElement(user1);
      vec.addElement(group0);
      vec.addElement(tc0);
      // Passing a Vector adds each of its elements as a member.
      event.addMember(vec);
      event.update();
      event.refresh();

      vec = (Vector) event.getAllMembers();
      assertTrue(vec.size() == 4);

      vec = (Vector) event.getAllUserMembers();
      // The kind-specific queries split the four members: 2 users, 1 group, 0 workgroups, 1
      // trustee container.
      assertTrue(vec.size() == 2);

      vec = (Vector) event.getAllGroupMembers();
      assertTrue(vec.size() == 1);

      vec = (Vector) event.getAllWorkgroupMembers();
      assertTrue(vec.size() == 0);

      vec = (Vector) event.getAllTrusteeContainerMembers();
      assertTrue(vec.size() == 1);

      // Setting an empty Vector clears every member.
      event.setMembers(new Vector());
      event.update();
      event.refresh();

      Vector zeroVec = (Vector) event.getAllMembers();
      assertTrue(zeroVec.size() == 0);

      event.addMember(user0);
      event.addMember(user0); // Re-add to ensure it doesn't dup
      event.addMember(user0);
      event.addMember(user0);
      event.addMember(user1);
      event.addMember(group0);
      event.addMember(tc0);
      event.update();
      event.refresh();

      // Four adds of user0 plus three other trustees still count as 4, so repeated adds of one
      // trustee keep a single entry.
      vec = (Vector) event.getAllMembers();
      assertTrue(vec.size() == 4);

      // No update runs between these removals; each call lowers the count at once, from 4 to 3 to
      // 2 to 1 to 0.
      event.removeMember(user0);
      vec = (Vector) event.getAllMembers();
      assertTrue(vec.size() == 3);

      event.removeMember(user1);
      vec = (Vector) event.getAllMembers();
      assertTrue(vec.size() == 2);

      event.removeMember(group0);
      vec = (Vector) event.getAllMembers();
      assertTrue(vec.size() == 1);

      event.removeMember(tc0);
      vec = (Vector) event.getAllMembers();
      assertTrue(vec.size() == 0);

      // Writing APP::MEMBER_RSID directly with an empty collection, and then with null, must each
      // read back as an empty collection, not null.
      event.setPropertyValue("APP::MEMBER_RSID", vec);
      event.update();
      event.refresh();

      Collection coll = event.getPropertyValueCollection("APP::MEMBER_RSID");
      assertTrue(coll.size() == 0);

      event.setPropertyValue("APP::MEMBER_RSID", null);
      event.update();
      event.refresh();

      coll = event.getPropertyValueCollection("APP::MEMBER_RSID");
      assertTrue(coll.size() == 0);
    } catch (WorkteamException ex) {
      ex.printStackTrace();
      fail(ex.getMessage());
    }
  }

  /**
   * Names a new child, gives it the shared security policy and commits it; a WorkteamException
   * fails the calling test here instead of propagating.
   */
  private void createChild(Item itItem, String name) {
    try {
      // Set required properties
      itItem.setName(name);
      itItem.setSecurityPolicy(sp);

      itItem.verify();
      itItem.update();
      itItem.refresh();
    } catch (WorkteamException ex) {
      ex.printStackTrace();
      fail(ex.getMessage());
    }
  }

  public void test04Children() {
    try {
      // Taskslist
      TaskList tl = event.createTaskList();
      createChild(tl, "TASKLIST_TEST");

      // Document
      Document doc = event.createDocument();
      File file = ItSetup.createTestFile("file1", "some text\r\n");
      // The document's initial version is built from a local file and given an application format
      // before createChild commits the document.
      Version version = doc.setInitialVersion(file);
      version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
      createChild(doc, "DOCUMENT_TEST");

      // Bookmark
      Bookmark bm = event.createBookmark();
      bm.setUrl("http://www.yahoo.com");
      createChild(bm, "BOOKMARK_TEST");

      // Contact
      Contact contact = event.createContact();
      createChild(contact, "CONTACT_TEST");

      // DiscussionThread
      DiscussionThread dt = event.createDiscussionThread();
      createChild(dt, "DT_TEST");

      // IssueList
      IssueList il = event.createIssueList();
      createChild(il, "IL_TEST");

      // MilestoneList
      MilestoneList ml = event.createMilestoneList();
      createChild(ml, "ML_TEST");

      // News
      News news = event.createNews();
      createChild(news, "NEWS_TEST");

      // Note
      Note note = event.createNote();
      createChild(note, "NOTE_TEST");

      // Survey
      Survey survey = event.createSurvey();
      createChild(survey, "SURVEY_TEST");

      // Delete all children
      event.deleteTaskList(tl);
      event.deleteDocument(doc);
      event.deleteBookmark(bm);
      event.deleteContact(contact);
      event.deleteDiscussionThread(dt);
      event.deleteIssueList(il);
      event.deleteMilestoneList(ml);
      event.deleteNews(news);
      event.deleteNote(note);
      event.deleteSurvey(survey);
    } catch (Exception ex) {
      ex.printStackTrace();
      fail(ex.getMessage());
    }
  }

  public void testCleanup() {
    try {
      // The event is deleted before the calendar that holds it.
      calendar.deleteEvent(event);
      folder.deleteCalendar(calendar);
    } catch (Exception ex) {
      ex.printStackTrace();
      fail(ex.getMessage());
    }
  }

  private String[] users = { "John", "Paul", "George", "Ringo" };
  private String[] groups = { "Beatles" };
  private String[] containers = { "Bands" };
  /**
   * Static so that objects from test01SetUp reach later test methods, each of which JUnit runs on
   * a new instance.
   */
  private static Library lib;
  private static Workspace workspace;
  private static User user;
  private static SecurityPolicy sp;
  private static Project project;
  private static Folder folder;
  private static Calendar calendar;
  private static Event event;
}
