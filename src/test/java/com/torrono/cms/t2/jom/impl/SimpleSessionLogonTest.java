/*
 * Exercises the session lifecycle of SessionManager against the server set up by
 * CmsServerTestCase, using the APP, CLUSTER, LIBRARY, USER and PASSWORD it provides. Each test
 * creates sessions through the manager and logs them off or destroys them in a finally block, so a
 * failed assertion does not leave them in the manager's session table. The last test shows that a
 * simple session's logoff closes its own server interface but leaves the interface that another
 * logged-on session for the same cluster uses.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceBase;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.LibrarySession;
import com.torrono.cms.t2.jom.ifc.PoolConfiguration;
import com.torrono.cms.t2.jom.ifc.Session;
import com.torrono.cms.t2.jom.ifc.SimpleSession;
import com.torrono.cms.t2.jom.ifc.Trustee;

import java.util.Arrays;

/**
 * A logon through the object model's simple session against the CMS server stand-in that the
 * program manager runs: the library's dictionary, challenge and authentication, the logged-on
 * trustee, the session table, and the logoff; a logged-on session refuses a second logon.
 */
public class SimpleSessionLogonTest extends CmsServerTestCase
{
    public void testLogonThroughSimpleSession() throws Exception
    {
        SessionManager manager = SessionManager.getInstance();
        SimpleSession session = manager.createSimpleSession(APP, CLUSTER);
        try
        {
            Library library = session.getLibrary(LIBRARY, null, USER, PASSWORD, Boolean.TRUE);

            Trustee trustee = library.getLoggedOnTrustee();
            // The UID and library name are both compared upper-cased, so only the name is checked
            // and not its case.
            assertEquals(USER.toUpperCase(), ((String)trustee.getPropertyValue("BASE::UID")).toUpperCase());
            assertEquals(LIBRARY.toUpperCase(), library.getLibraryName().toUpperCase());
            assertTrue(session.isConnected());
            assertTrue(Arrays.asList(manager.getAllSessions()).contains(session));
        }
        finally
        {
            // Logoff runs even when an assertion fails; the checks after it confirm that the
            // session is disconnected and gone from getAllSessions.
            session.logoff();
        }
        assertFalse(session.isConnected());
        assertFalse(Arrays.asList(manager.getAllSessions()).contains(session));
    }

    public void testSecondLogonOfALoggedOnSessionIsRefused() throws Exception
    {
        SessionManager manager = SessionManager.getInstance();
        LibrarySession session = manager.createLibrarySession();
        ((SessionImpl)session).setLoggedOn();
        try
        {
            session.logon(APP, CLUSTER, LIBRARY, null, USER, PASSWORD);
            fail("a logged-on session logged on again");
        }
        catch (IllegalStateException e)
        {
            assertEquals("Session already logged on", e.getMessage());
        }
        finally
        {
            // The session is destroyed whatever the outcome, since it never completed a real
            // logon.
            manager.destroySession((Session)session);
        }
    }

    public void testLogoffLeavesTheServerInterfaceOfAnotherSessionOpen() throws Exception
    {
        SessionManager manager = SessionManager.getInstance();
        manager.startPoolsFor(new PoolConfiguration[] {
            new PoolConfiguration(LIBRARY, CLUSTER, 2, USER, PASSWORD),
            new PoolConfiguration("WorkteamPoe", CLUSTER, 2, USER, PASSWORD) });
        // The other session logs on only after the pool for LIBRARY is available.
        manager.waitUntilPoolAvailable(LIBRARY);
        LibrarySession other = manager.createLibrarySession();
        other.logon(APP, CLUSTER, LIBRARY, null, USER, PASSWORD);
        try
        {
            other.ping(); // through the server's interface in the table the sessions share
            SimpleSession session = manager.createSimpleSession(APP, CLUSTER);
            Library library = session.getLibrary(LIBRARY, null, USER, PASSWORD, Boolean.TRUE);
            // The simple session's own interface is taken from its library context so that it can
            // be checked after logoff.
            CMSClientInterfaceBase own = (CMSClientInterfaceBase)((LibraryImpl)library).getContext().getCmsifc();
            session.logoff();
            // Logoff closes the simple session's own interface.
            assertTrue(own.isClosed());

            // taken out of the table only to look at it
            CMSClientInterfaceBase shared = (CMSClientInterfaceBase)((SessionImpl)other).removeClientInterfaceFor(new CiString(CLUSTER));
            assertNotNull("the simple session's logoff took the other session's interface", shared);
            assertFalse(shared.isClosed());
            // The shared interface is closed here because it was taken out of the table; the
            // second ping is still expected to succeed.
            shared.closeInterface();
            other.ping();
        }
        finally
        {
            other.logoff();
        }
    }
}
