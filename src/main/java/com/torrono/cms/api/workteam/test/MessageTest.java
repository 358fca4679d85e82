/*
 * Tests for discussion messages, run in a fixed order on state kept in static fields. test01SetUp
 * builds a discussion thread in the fixture folder. test02Properties and testMessages read and
 * check message0 and its replies. test03Children creates one item of each child type under
 * message0 and deletes them again. testCleanup deletes the message tree and the thread. Later
 * tests depend on objects made by earlier ones, so they work only when run through suite() in its
 * order.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Message;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class MessageTest extends TestCase {
	/**
	 * The fields are static because JUnit creates a new instance for each test method. Instance
	 * fields would not carry values set in test01SetUp over to later tests.
	 */
	private static Library lib;
	private static Workspace workspace;
	private static User user;
	private static SecurityPolicy sp;
	private static Project project;
	private static Folder folder;
	
	private static DiscussionThread dt;
	private static Message message0;
	private static Message message1;
	private static Message message2;
	private static Message message3;
	private static Message message4;
	private static Message message5;
	private static Message message6;

	/**
	 * Constructor for MessageTest.
	 * @param name name of the test method to run
	 */
	public MessageTest(String name) {
		super(name);
	}
	
	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(new MessageTest("test01SetUp"));
		suite.addTest(new MessageTest("test02Properties"));
		suite.addTest(new MessageTest("testMessages"));
		suite.addTest(new MessageTest("test03Children"));
		suite.addTest(new MessageTest("testCleanup"));
		return suite;
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}
	
	public void test01SetUp() {
		try {
			lib = ItSetup.getLibrary();
			user = ItSetup.getLogonUser();
			workspace = ItSetup.getWorkspace();
			sp = ItSetup.getSecurityPolicy();
			
			project = ItSetup.getProject();
			
			folder = ItSetup.getFolder();
			// The thread is named, given the fixture security policy, verified, saved and then
			// refreshed before any message is created under it.
			dt = folder.createDiscussionThread();
			dt.setName("DT_TEST");
			dt.setSecurityPolicy(sp);
			dt.verify();
			dt.update();
			dt.refresh();

			// The resulting tree has message0 with replies message2 and message3, and message1
			// with replies message4, message5 and message6. Each reply is created from its parent
			// message, not from the thread.
			message0 = dt.createMessage();
			message0.setName("MSG0");
			message0.setSecurityPolicy(sp);
			message0.update();

			message2 = message0.createMessage();
			message2.setName("MSG2");
			message2.setSecurityPolicy(sp);
			message2.update();

			message3 = message0.createMessage();
			message3.setName("MSG3");
			message3.setSecurityPolicy(sp);
			message3.update();

			message1 = dt.createMessage();
			message1.setName("MSG1");
			message1.setSecurityPolicy(sp);
			message1.update();

			message4 = message1.createMessage();
			message4.setName("MSG4");
			message4.setSecurityPolicy(sp);
			message4.update();
			
			message5 = message1.createMessage();
			message5.setName("MSG5");
			message5.setSecurityPolicy(sp);
			message5.update();

			message6 = message1.createMessage();
			message6.setName("MSG6");
			message6.setSecurityPolicy(sp);
			message6.update();


		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	public void test02Properties() {
		try {
			// Subject, body and format are set and then read back straight away, with no update in
			// between.
			String subject = "Philosophy";
			message0.setSubject(subject);

			String body = "Now is the time\nFor all good men to come to the aid of their country";
			message0.setMessageBody(body);

			message0.setBodyFormat(Message.Format.FORMAT_HTML);

			String retSubject = message0.getSubject();
			Assert.assertNotNull(retSubject);
			Assert.assertTrue(subject.equals(retSubject));

			String retBody = message0.getMessageBody();
			Assert.assertNotNull(retBody);
			Assert.assertTrue(body.equals(retBody));

			Message.Format retFormat = message0.getBodyFormat();
			Assert.assertNotNull(retFormat);
			// Formats are compared by their getFormat() values, not by object identity.
			Assert.assertTrue(Message.Format.FORMAT_HTML.getFormat().equals(retFormat.getFormat()));

			// message2's parent id is resolved through the library, and the result must carry
			// message0's name, MSG0.
			String parentId = message2.getParentMessageId();
			Assert.assertNotNull(parentId);
			Message parentMessage = (Message) lib.getObjectById(parentId);
			Assert.assertTrue(parentMessage.getName().equals(message0.getName()));

		} catch (Exception ex) {
			ex.printStackTrace();
			Assert.fail();
		}
	}

	public void testMessages() {
		try {
			Collection messages = message0.getAllReplyMessages();
			// Only direct replies are counted, so message0 must have exactly two (message2 and
			// message3). message1's replies do not count.
			Assert.assertTrue(messages.size() == 2);
		}  catch(Exception ex) {
		  ex.printStackTrace();
		  Assert.fail();
		}
	}
	
	/**
	 * The shared helper names the item, applies the fixture policy, then verifies, saves and
	 * refreshes it. A WorkteamException fails the test inside the helper.
	 */
	private void createChild(Item itItem, String name) {
		try {
			itItem.setName(name);
			itItem.setSecurityPolicy(sp);
			itItem.verify();
			itItem.update();
			itItem.refresh();
		} catch (WorkteamException ex) {
			ex.printStackTrace();
			Assert.fail();
		}
	}
	
	public void test03Children() {
		try { 
			// Each child item is created from message0, saved through createChild and finally
			// deleted through message0.
			TaskList tl = message0.createTaskList();
			createChild(tl, "TASKLIST_TEST");

			Document doc = message0.createDocument();
			// The initial version and its PDF format are set before createChild calls update, so
			// the document is saved with that version in place.
			File file = ItSetup.createTestFile("file1","some text\r\n");
			Version version = doc.setInitialVersion(file);
			version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
			createChild(doc, "DOCUMENT_TEST");

			Bookmark bm = message0.createBookmark();
			bm.setUrl("http://www.yahoo.com");
			createChild(bm, "BOOKMARK_TEST");

			Calendar calendar = message0.createCalendar();
			createChild(calendar, "CALENDAR_TEST");

			IssueList il = message0.createIssueList();
			createChild(il, "IL_TEST");

			MilestoneList ml = message0.createMilestoneList();
			createChild(ml, "ML_TEST");

			News news = message0.createNews();
			createChild(news, "NEWS_TEST");

			Note note = message0.createNote();
			createChild(note, "NOTE_TEST");

			Survey survey = message0.createSurvey();
			createChild(survey, "SURVEY_TEST");
			
			// cleanup
			message0.deleteTaskList(tl);
			message0.deleteDocument(doc);
			message0.deleteBookmark(bm);
			message0.deleteCalendar(calendar);
			message0.deleteIssueList(il);
			message0.deleteMilestoneList(ml);
			message0.deleteNews(news);
			message0.deleteNote(note);
			message0.deleteSurvey(survey);
		} catch (Exception ex) {
			ex.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Replies are deleted through their parent messages first, then the two top-level messages
	 * through the thread, and the thread through the folder last.
	 */
	public void testCleanup() {
	  try {		
		message0.deleteMessage(message2);
		message0.deleteMessage(message3);
		message1.deleteMessage(message4);
		message1.deleteMessage(message5);
		message1.deleteMessage(message6);
  
		dt.deleteMessage(message0);
		dt.deleteMessage(message1);
		folder.deleteDiscussionThread(dt);
	  } catch(WorkteamException ex) {
		ex.printStackTrace();
		Assert.fail();
	  }
	}
}
