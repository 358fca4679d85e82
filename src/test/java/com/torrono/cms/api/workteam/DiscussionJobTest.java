/*
 * createThread makes a new workspace, a full-control policy in it, and a thread under that policy;
 * post adds a top-level message to a thread. The first test posts a message and a reply to it. It
 * finds the original among the thread's messages by its unique subject and checks that the reply
 * is listed under it and that the reply's parent id points back to it. The second test posts two
 * messages and replies to the second, then checks that the first message cannot delete that reply
 * and that all three messages remain.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.impl.ObjectIdImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * A discussion thread in a workspace, its messages and the replies to them,
 * through the API against the CMS server stand-in.
 */
public class DiscussionJobTest extends CmsServerTestCase
{
    private DiscussionThread createThread() throws Exception
    {
        Library lib = logon();
        Workspace ws = JobFixtures.createWorkspace(lib, "wsDiscussion");
        SecurityPolicy policy = JobFixtures.createPolicy(ws);
        DiscussionThread thread = ws.createDiscussionThread();
        thread.setName(unique("thread"));
        thread.setBody("what shall we discuss?");
        thread.setSecurityPolicy(policy);
        thread.update();
        return thread;
    }

    private static Message post(DiscussionThread thread_, String subject_, String body_) throws Exception
    {
        Message message = thread_.createMessage();
        // Name and subject get the same value, so the test can later pick the message out by
        // subject.
        message.setName(subject_);
        message.setSubject(subject_);
        message.setMessageBody(body_);
        message.update();
        return message;
    }

    public void testMessagesAndRepliesOfAThread() throws Exception
    {
        DiscussionThread thread = createThread();
        String subject = unique("subject");
        Message message = post(thread, subject, "first post");
        // The reply is created from the message rather than from the thread, which makes it a
        // reply to that message.
        Message reply = message.createMessage();
        reply.setName("Re: " + subject);
        reply.setSubject("Re: " + subject);
        reply.setMessageBody("an answer");
        reply.update();

        assertEquals("what shall we discuss?", thread.getBody());
        // The thread's listing counts the reply as well as the top-level message, hence two.
        assertEquals(2, thread.getAllMessages().size());
        Message back = null;
        // The loop keeps the message whose subject equals the unique subject; the reply's subject
        // carries a "Re: " prefix and so never matches. If nothing matched, back stays null and
        // the next assertion throws a NullPointerException.
        for (java.util.Iterator it = thread.getAllMessages().iterator(); it.hasNext();)
        {
            Message m = (Message) it.next();
            if (m.getSubject().equals(subject))
                back = m;
        }
        assertEquals("first post", back.getMessageBody());
        assertNull(back.getParentMessageId());
        Collection replies = back.getAllReplyMessages();
        assertEquals(1, replies.size());
        Message replyBack = (Message) replies.iterator().next();
        assertEquals("Re: " + subject, replyBack.getSubject());
        assertEquals("an answer", replyBack.getMessageBody());
        String parentId = replyBack.getParentMessageId();
        // The parent id is checked through its object type and SID parts, as parsed by
        // ObjectIdImpl, rather than compared as a whole string.
        assertEquals("APP::MESSAGE", ObjectIdImpl.getObjectType(parentId));
        assertEquals(ObjectIdImpl.getSID(back.getId()), ObjectIdImpl.getSID(parentId));
    }

    public void testDeletingAMessageThatIsNoReplyOfItIsRefused() throws Exception
    {
        DiscussionThread thread = createThread();
        Message first = post(thread, unique("first"), "one");
        Message second = post(thread, unique("second"), "two");
        Message replyToSecond = second.createMessage();
        replyToSecond.setName(unique("reply"));
        replyToSecond.update();
        try
        {
            // first is not the parent of replyToSecond, so deleteMessage must throw.
            first.deleteMessage(replyToSecond);
            fail("deleted a message that is no reply");
        }
        catch (WorkteamException e)
        {
            assertEquals("Message to be deleted is not a reply", e.getMessage());
        }
        // Two posts plus one reply: nothing was removed by the refused delete.
        assertEquals(3, thread.getAllMessages().size());
    }
}
