/*
 * Takes an inbox email through creation, setting, reading back, deriving replies and deletion,
 * against the project that ItSetup provides. There is no setUp or tearDown: state lives in three
 * static fields that test00Setup fills and test099Cleanup deletes, so the tests only work in the
 * order suite() adds them. test01Setters saves a body and compares it with a download.
 * test02Getters then checks that each property set earlier comes back non-null, both from the held
 * object and from the inbox listing.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class EmailTest extends TestCase {
    /**
     * Shared across test instances. test00Setup fills these fields, later tests read them and
     * replace myEmail, and test099Cleanup deletes the email and the inbox.
     */
    private static Project myProject;
    private static Inbox myInbox;
    private static Email myEmail;


    public EmailTest(String name) {
        super(name);
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();

        suite.addTest(new EmailTest("test00Setup"));
        suite.addTest(new EmailTest("test01Setters"));
        suite.addTest(new EmailTest("test02Getters"));
        suite.addTest(new EmailTest("test03Email"));
        suite.addTest(new EmailTest("test099Cleanup"));

        return(suite);
    }

    public static void main(String[] args) {
        TestRunner.run(EmailTest.suite());
    }

    /**
     * The inbox name and email id use the current millisecond time, so each run gets a new inbox.
     * The inbox is saved before createEmail is called on it.
     */
    public void test00Setup() {
        try {
            myProject = ItSetup.getProject();
            myInbox = myProject.createInbox();
            myInbox.setSecurityPolicy(ItSetup.getSecurityPolicy());
            myInbox.setName("inbox_" + System.currentTimeMillis() );
            myInbox.setEmailId("inbox_" + System.currentTimeMillis());
            myInbox.verify();
            myInbox.update();
            myInbox.refresh();

            myEmail = myInbox.createEmail();

            Assert.assertNotNull(myEmail);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Sets every field this test covers and saves the email. It then replaces myEmail twice: first
     * with the first email the inbox lists, then with a copy fetched by id from the library.
     */
    public void test01Setters() {
        try {
            myEmail.setDescription("descr");
            myEmail.setName("name");
            myEmail.setSecurityPolicy(ItSetup.getSecurityPolicy());
            myEmail.setContentLanguage("Eng");
            myEmail.setFrom("from me");
            myEmail.setReplyTo("reply to me");
            myEmail.setSubject("this is a test ");
            myEmail.setCC("cc.user@mail.example");
            myEmail.setPriority(Email.Priority.NORMAL);
            myEmail.setType(Email.Type.MULTIPART);
            myEmail.setMessageClass("MyMessageClass");
            myEmail.setMessageFlags( new Long(256) );
            myEmail.setHasAttachments( Boolean.TRUE );
            myEmail.setImportance( new Long(100) );
            myEmail.setSensibility( new Long(50) );

            File originalFile = ItSetup.createTestFile("orig.txt", "This is the original file.\r\n");
            File downloadFile =  ItSetup.createTestFile("output.txt", "This is the output file.\r\n");
            jdk11Util.deleteFileOnExit(originalFile);
            jdk11Util.deleteFileOnExit(downloadFile);
            // The body comes from originalFile. After saving, it is downloaded into downloadFile,
            // replacing that file's placeholder text, and ItSetup.isEqual compares the two files.
            myEmail.setBody(originalFile); 
            myEmail.verify();
            myEmail.update();
            myEmail.refresh();

            Collection coll = myInbox.getAllEmails();
            Assert.assertTrue(coll.size() > 0);

            Iterator iter = coll.iterator();
            myEmail = (Email) iter.next();

            // The stream is closed in finally, so the file is released even if getBody throws.
            OutputStream stream = new FileOutputStream(downloadFile);
            try {
                myEmail.getBody(stream);
            } finally {
                stream.close();
            }

            Assert.assertTrue( ItSetup.isEqual(originalFile,downloadFile) );
			String id = myEmail.getId();
			
			
			myEmail = (Email) ItSetup.getLibrary().getObjectById(id);

            // This second round uses the File overloads. The body is set and read back before the
            // email is saved, and the test asserts only a non-zero length, not equal content.
            File fromFile = ItSetup.createTestFile("Orig", "This is the original file");
            File toFile = ItSetup.createTestFile("DownLoad", "");
            myEmail.setBody(fromFile); 
            myEmail.getBody(toFile);
            Assert.assertTrue(toFile.length() > 0);
			jdk11Util.deleteFileOnExit(toFile);
			jdk11Util.deleteFileOnExit(fromFile);

            myEmail.verify();
            myEmail.update();

            myEmail.refresh();
        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Depends on test01Setters having run; a null from any getter fails the test. The second pass
     * re-reads the first listed email, so values are also checked after a trip through the inbox,
     * not only on the held object.
     */
    public void test02Getters() {
        try {
            Assert.assertNotNull( myEmail.getDescription() );
            Assert.assertNotNull( myEmail.getName() );
            Assert.assertNotNull( myEmail.getContentLanguage() );
            Assert.assertNotNull( myEmail.getFrom() );
            Assert.assertNotNull( myEmail.getReplyTo() );
            Assert.assertNotNull( myEmail.getSubject() );
            Assert.assertNotNull( myEmail.getCC() );
            Assert.assertNotNull( myEmail.getPriority() );
            Assert.assertNotNull( myEmail.getMessageClass() );
            Assert.assertNotNull( myEmail.getMessageFlags() );
            Assert.assertNotNull( myEmail.getHasAttachments() );
            Assert.assertNotNull( myEmail.getImportance() );
            Assert.assertNotNull( myEmail.getSensibility() );
            Assert.assertNotNull( myEmail.getType() );

            // lets do getters after object came back from the server
            Collection coll = myInbox.getAllEmails();
            Assert.assertTrue(coll.size() > 0);

            Iterator iter = coll.iterator();
            myEmail = (Email) iter.next();

            Assert.assertNotNull( myEmail.getDescription() );
            Assert.assertNotNull( myEmail.getName() );
            Assert.assertNotNull( myEmail.getContentLanguage() );
            Assert.assertNotNull( myEmail.getFrom() );
            Assert.assertNotNull( myEmail.getReplyTo() );
            Assert.assertNotNull( myEmail.getSubject() );
            Assert.assertNotNull( myEmail.getCC() );
            Assert.assertNotNull( myEmail.getPriority() );
            Assert.assertNotNull( myEmail.getMessageClass() );
            Assert.assertNotNull( myEmail.getMessageFlags() );
            Assert.assertNotNull( myEmail.getHasAttachments() );
            Assert.assertNotNull( myEmail.getImportance() );
            Assert.assertNotNull( myEmail.getSensibility() );
            Assert.assertNotNull( myEmail.getType() );

        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Only checks that the three derived emails are created; none is saved or deleted here.
     */
    public void test03Email() {
        try {
            Email forward = myEmail.createForward();
            Assert.assertNotNull(forward);

            Email reply = myEmail.createReply();
            Assert.assertNotNull(reply);

            Email replyToAll = myEmail.createReplyToAll();
            Assert.assertNotNull(replyToAll);

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Deletes the email first and then the inbox, the reverse of creation order.
     */
    public void test099Cleanup() {
        try {
            myInbox.deleteEmail(myEmail);
            myProject.deleteInbox(myInbox);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }


    /**
     * Returns the first format the library lists under the name; an empty collection makes
     * iter.next() throw NoSuchElementException.
     */
    private ApplicationFormat getApplicationFormat(String name) throws WorkteamException {
        Library library = ItSetup.getLibrary();
        Collection coll = library.getApplicationFormat(name);
        Iterator iter = coll.iterator();
        return((ApplicationFormat)iter.next());
    }

}
