package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.SimpleSession;
import com.torrono.cms.t2.jom.ifc.Trustee;

import java.util.Arrays;

/**
 * A logon through the object model's simple session against the CMS server stand-in that the
 * program manager runs: the library's dictionary, challenge and authentication, the logged-on
 * trustee, the session table, and the logoff.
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
            assertEquals(USER.toUpperCase(), ((String)trustee.getPropertyValue("BASE::UID")).toUpperCase());
            assertEquals(LIBRARY.toUpperCase(), library.getLibraryName().toUpperCase());
            assertTrue(session.isConnected());
            assertTrue(Arrays.asList(manager.getAllSessions()).contains(session));
        }
        finally
        {
            session.logoff();
        }
        assertFalse(session.isConnected());
        assertFalse(Arrays.asList(manager.getAllSessions()).contains(session));
    }
}
