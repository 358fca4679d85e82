/*
 * Tests discussion threads through an ordered JUnit 3 suite that shares static fields. test01SetUp
 * builds a thread in the shared folder with a two-level message tree, later tests check body
 * settings, message counts and bookmarks, and testCleanup tears the tree down. The suite runs
 * testMessages before testBookmarks, not in the order the methods are declared, and the counts
 * checked there assume the tree exactly as test01SetUp builds it.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Message;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;

import java.util.Collection;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class DiscussionThreadTest extends TestCase {
    private static Library lib;
    private static Workspace workspace;
    private static User user;
    private static SecurityPolicy sp;
    private static Project project;
    private static Folder folder;
    private static DiscussionThread dt;
    /**
     * message0 and message1 are direct children of the thread; message2 and message3 reply to
     * message0, and message4 to message6 reply to message1, seven messages in all.
     */
    private static Message message0;
    private static Message message1;
    private static Message message2;
    private static Message message3;
    private static Message message4;
    private static Message message5;    
    private static Message message6; 

    public DiscussionThreadTest(String name) {
        super(name);
    }

    /**
     * Order matters: testMessages expects exactly seven messages and runs before testCleanup
     * removes them.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new DiscussionThreadTest("test01SetUp"));
        suite.addTest(new DiscussionThreadTest("testProperties"));
        suite.addTest(new DiscussionThreadTest("testMessages"));
        suite.addTest(new DiscussionThreadTest("testBookmarks"));
        suite.addTest(new DiscussionThreadTest("testCleanup"));
        return suite;
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Each parent is stored before replies are created under it, and testCleanup reverses this
     * order.
     */
    public void test01SetUp() {
        try {
            lib = ItSetup.getLibrary();
            user = ItSetup.getLogonUser();
            workspace = ItSetup.getWorkspace();
            sp = ItSetup.getSecurityPolicy();
            project = ItSetup.getProject();
            folder = ItSetup.getFolder();
            
            //create a discussion thread
            dt = folder.createDiscussionThread();
            dt.setName("DT_TEST");
            dt.setSecurityPolicy(sp);
            dt.verify();
            dt.update();
        
            dt.refresh();
            // create messages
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
   
    /**
     * Stores body text and an HTML format, refreshes, and compares; the format is compared through
     * getFormat() values rather than as objects, so a refreshed Format instance with the same
     * value still passes.
     */
    public void testProperties() {
        try {
            String body = "Now is the time\nFor all good men to come to the aid of their country";
            dt.setBody(body);
            dt.setBodyFormat(DiscussionThread.Format.FORMAT_HTML);
            dt.update();
            dt.refresh();
            String retBody = dt.getBody();
            Assert.assertNotNull(retBody);
            Assert.assertTrue(body.equals(retBody));

            DiscussionThread.Format retFormat = dt.getBodyFormat();
            Assert.assertNotNull(retFormat);
            Assert.assertTrue(DiscussionThread.Format.FORMAT_HTML.getFormat().equals(retFormat.getFormat()));
        } catch (Exception ex) {
            ex.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Creates two bookmarks on the thread, expects exactly two, and deletes both within the test,
     * so testCleanup has no bookmarks to remove; the count check assumes the thread had none
     * before.
     */
    public void testBookmarks() {
        try {
            // add bookmarks
            Bookmark bm0 = dt.createBookmark();
            bm0.setUrl("http://www.yahoo.com");
            bm0.setName("BM0");
            bm0.setSecurityPolicy(sp);
            bm0.update();
            Bookmark bm1 = dt.createBookmark();
            bm1.setUrl("http://www.yahoo.com");
            bm1.setName("BM1");
            bm1.setSecurityPolicy(sp);
            bm1.update();
            
            Collection bookmarks = dt.getAllBookmarks();
            Assert.assertTrue(bookmarks.size() == 2);
            dt.deleteBookmark(bm0);
            dt.deleteBookmark(bm1);
        } catch (Exception ex) {
            ex.printStackTrace();
            Assert.fail();
        }
    }
    /**
     * getAllReplyMessages is expected to return only the two messages created directly on the
     * thread, while getAllMessages counts all seven, including the five replies.
     */
    public void testMessages() {
        try {
            // get topics
            Collection topics = dt.getAllReplyMessages();
            Assert.assertTrue(topics.size() == 2);
            Iterator iter = topics.iterator();
            // Only the first topic is checked; a message created on the thread itself has no
            // parent message, so its parent id is expected to be null.
            Message topic = (Message)iter.next();
            String parentId = topic.getParentMessageId();
            Assert.assertNull(parentId);
            // get messages
            Collection messages = dt.getAllMessages();
            Assert.assertTrue(messages.size() == 7);
        } catch (Exception ex) {
            ex.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Replies are deleted through their parent messages before the parents are deleted from the
     * thread, and the thread goes last, reversing the order of creation.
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
        } catch (Exception ex) {
            ex.printStackTrace();
            Assert.fail();
        }
    }
}
