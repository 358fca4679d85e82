/*
 * The first test creates an e-mail in a new folder with headers, an importance, the HTML format
 * and a UTF-8 body streamed in. It reads the e-mail back from the folder's e-mail listing and
 * compares each value, then checks that createReply swaps sender and recipient and keeps the name.
 * The second test creates an inbox, finds it by type in the folder, changes its e-mail id, and
 * checks that the new id is read back with the name unchanged.
 */
package com.torrono.cms.api.workteam;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Date;

/**
 * E-mails and inboxes through the API against the CMS server stand-in.
 */
public class EmailInboxJobTest extends CmsServerTestCase
{
    public void testAnEmailInAFolderKeepsItsHeadersAndBody() throws Exception
    {
        Library lib = logon();
        JobFixtures.ensureFormat(lib, "TEXT", "txt");
        Workspace ws = JobFixtures.createWorkspace(lib, "wsMail");
        Folder folder = JobFixtures.createFolder(ws);
        String subject = unique("subject");
        // A fixed instant is used so the Date returned by getSent can be compared with equals.
        Date sent = new Date(1700000000000L);
        Email email = folder.createEmail();
        email.setName(subject);
        email.setSubject(subject);
        email.setFrom("ada@localhost");
        email.setTo("charles@localhost");
        email.setSent(sent);
        email.setImportance(new Long(2));
        email.setHasAttachments(Boolean.FALSE);
        // The format is ensured before the lookup; otherwise getApplicationFormat could return an
        // empty collection and iterator().next() would throw NoSuchElementException.
        JobFixtures.ensureFormat(lib, "HTML", "htm");
        email.setApplicationFormat((ApplicationFormat) lib.getApplicationFormat("HTML").iterator().next());
        byte[] body = "Dear Charles, the engine works.".getBytes("UTF-8");
        // The length passed is the byte count of the UTF-8 encoding, not the character count; the
        // two agree here only because the text is plain ASCII.
        email.setBody(new ByteArrayInputStream(body), body.length);
        email.update();

        Collection emails = folder.getAllEmails();
        assertEquals(1, emails.size());
        Email back = (Email) emails.iterator().next();
        assertEquals(subject, back.getSubject());
        assertEquals("ada@localhost", back.getFrom());
        assertEquals("charles@localhost", back.getTo());
        assertEquals(sent, back.getSent());
        assertEquals(new Long(2), back.getImportance());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getBody writes into the given stream, and decoding it as UTF-8 matches the encoding used
        // when the body was set.
        back.getBody(out);
        assertEquals(new String(body, "UTF-8"), out.toString("UTF-8"));
        assertEquals("HTML", back.getApplicationFormat().getName());

        // The reply's sender is the original recipient and its recipient is the original sender.
        Email reply = back.createReply();
        assertEquals("charles@localhost", reply.getFrom());
        assertEquals("ada@localhost", reply.getTo());
        assertEquals(subject, reply.getName());
    }

    public void testAnInboxIsCreatedThroughItsServerCall() throws Exception
    {
        Workspace ws = JobFixtures.createWorkspace(logon(), "wsInbox");
        Folder folder = JobFixtures.createFolder(ws);
        Inbox inbox = folder.createInbox();
        String name = unique("inbox");
        inbox.setName(name);
        inbox.setEmailId("team@localhost");
        inbox.update();

        Collection found = folder.getAllFolderContentByType(Inbox.class);
        assertEquals(1, found.size());
        Inbox again = (Inbox) found.iterator().next();
        assertEquals(name, again.getName());
        assertEquals("team@localhost", again.getEmailId());
        // Equal ids show that the listing returned the inbox created above and not some other one.
        assertEquals(inbox.getId(), again.getId());

        again.setEmailId("desk@localhost");
        again.update();
        // The inbox is listed again after the update instead of reusing again, so the checked
        // value comes from a fresh read.
        Inbox changed = (Inbox) folder.getAllFolderContentByType(Inbox.class).iterator().next();
        assertEquals("desk@localhost", changed.getEmailId());
        assertEquals(name, changed.getName());
    }
}
