package com.torrono.cms.t2.jom;

import com.torrono.cms.t2.jom.ifc.LibrarySession;
import com.torrono.cms.t2.jom.ifc.Session;
import com.torrono.cms.t2.jom.ifc.SimpleSession;
import com.torrono.cms.t2.jom.impl.SessionImpl;

import java.util.Arrays;

import junit.framework.TestCase;

/**
 * The session manager's table of sessions: a session enters it when it is marked logged on (as a
 * logon does once the server has accepted it) and leaves it on logoff; isConnected follows.
 */
public class SessionTableTest extends TestCase
{
    public void testSessionIsTabledFromLogonToLogoff() throws Exception
    {
        SessionManager manager = SessionManager.getInstance();
        SimpleSession session = manager.createSimpleSession("JomTest", "127.0.0.1");
        int before = manager.getSessionCount();
        assertFalse(session.isConnected());

        ((SessionImpl)session).setLoggedOn();

        assertTrue(session.isConnected());
        assertEquals(before + 1, manager.getSessionCount());
        assertTrue(Arrays.asList(manager.getAllSessions()).contains(session));

        session.logoff();

        assertFalse(session.isConnected());
        assertEquals(before, manager.getSessionCount());
        assertFalse(Arrays.asList(manager.getAllSessions()).contains(session));
    }

    public void testSecondLogonOfALoggedOnSessionIsRefused() throws Exception
    {
        SessionManager manager = SessionManager.getInstance();
        LibrarySession session = manager.createLibrarySession();
        ((SessionImpl)session).setLoggedOn();
        try
        {
            session.logon("JomTest", "127.0.0.1", "JOMTESTLIB", null, "USER", "PASSWORD");
            fail("a logged-on session logged on again");
        }
        catch (IllegalStateException e)
        {
            assertEquals("Session already logged on", e.getMessage());
        }
        finally
        {
            manager.destroySession((Session)session);
        }
    }
}
