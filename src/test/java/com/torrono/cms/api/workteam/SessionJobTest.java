/*
 * Each test gets its session from SessionManager's single instance. SimpleSession and
 * SimpleLibrarySession are created directly, while LibrarySession and EnterpriseSession are
 * created after startPools has started pools for LIBRARY and "WorkteamPoe". The shared system user
 * logs on through simple and library sessions, but an enterprise session accepts only a native
 * user made by createNativeUser, and a library session refuses that native user. The class also
 * checks that ConnectionPoolMap keeps its first pool per library and that the application cache
 * can be switched on before a logon. Names are compared upper-cased throughout.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.base.AuthenticationFailedException;
import com.torrono.cms.exceptions.enterprise.NonEnterpriseSessionUserException;
import com.torrono.cms.exceptions.enterprise.NonSystemUserException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsconnection.CmsConnectionPool;
import com.torrono.cms.fc.cmsconnection.CmsRemoteDsn;
import com.torrono.cms.fc.cmsconnection.ConnectionPoolMap;

/**
 * The four session kinds log on through SessionManager, hand out libraries by
 * name, tell the logged-on user and log off; pools and the application cache.
 */
public class SessionJobTest extends CmsServerTestCase
{
    public void testSimpleSessionLogonLibraryUserLogoff() throws Exception
    {
        SimpleSession session = SessionManager.getInstance().createSimpleSession(APP, CLUSTER);
        User user = session.logon(USER, PASSWORD);
        assertEquals(USER.toUpperCase(), user.getName().toUpperCase());
        // The library name is searched for case-insensitively in the collection's toString, so the
        // type of its elements does not matter.
        assertTrue(session.getAllLibraryNames().toString().toUpperCase().indexOf(LIBRARY.toUpperCase()) >= 0);
        Library library = session.getLibraryByName(LIBRARY);
        assertEquals(LIBRARY.toUpperCase(), library.getName().toUpperCase());
        // Asking again by the name the library reports must return the very same object.
        assertSame(library, session.getLibraryByName(library.getName()));
        assertEquals(USER.toUpperCase(), session.getLoggedOnUser().getName().toUpperCase());
        assertTrue(session.isConnected().booleanValue());
        session.logoff();
        assertFalse(session.isConnected().booleanValue());
    }

    public void testSimpleLibrarySessionKnowsOnlyLibrariesLoggedOnTo() throws Exception
    {
        SimpleLibrarySession session = SessionManager.getInstance().createSimpleLibrarySession(APP, CLUSTER);
        try
        {
            // A wrong password must throw AuthenticationFailedException, and its code is compared
            // as the literal 705.
            session.logon(LIBRARY, USER, "wrong");
            fail("logged on with a wrong password");
        }
        catch (AuthenticationFailedException e)
        {
            assertEquals(705, e.getCode());
        }
        session.logon(LIBRARY, USER, PASSWORD);
        assertEquals(USER.toUpperCase(), session.getLoggedOnUser(LIBRARY).getName().toUpperCase());
        // For a library not logged on to, getLoggedOnUser gives null, whereas getLibraryByName
        // below throws.
        assertNull(session.getLoggedOnUser("WorkteamPoe"));
        try
        {
            session.getLibraryByName("WorkteamPoe");
            fail("a library not logged on to was handed out");
        }
        catch (WorkteamException e)
        {
            // logon first
        }
        session.logoff();
    }

    public void testPoolsAndLibrarySession() throws Exception
    {
        SessionManager manager = startPools();
        // waitUntilPoolAvailable is called before the check, so the availability assertion runs
        // after the wait for the pool.
        manager.waitUntilPoolAvailable(LIBRARY);
        assertTrue(manager.isLibraryPoolAvailable_b(LIBRARY));

        LibrarySession session = manager.createLibrarySession();
        // LibrarySession.logon takes the application and cluster as arguments, whereas
        // SimpleLibrarySession received them when it was created.
        User user = session.logon(APP, CLUSTER, LIBRARY, USER, PASSWORD);
        assertEquals(USER.toUpperCase(), user.getName().toUpperCase());
        Library library = session.getLibraryByName(LIBRARY);
        assertEquals(LIBRARY.toUpperCase(), library.getName().toUpperCase());
        session.logoff();
    }

    /** A second pool for the same cluster and library is not added; the first one stays. */
    public void testConnectionPoolMapKeepsTheFirstPoolOfALibrary() throws Exception
    {
        // The map is built without any server call, from two pools with identical settings.
        ConnectionPoolMap pools = new ConnectionPoolMap();
        CmsConnectionPool first = new CmsConnectionPool(new CiString(APP), false,
            new CmsRemoteDsn(new CiString(LIBRARY), new CiString(CLUSTER), 2, USER, PASSWORD));
        pools.addConnectionPool(first);
        pools.addConnectionPool(new CmsConnectionPool(new CiString(APP), false,
            new CmsRemoteDsn(new CiString(LIBRARY), new CiString(CLUSTER), 2, USER, PASSWORD)));
        // Looking up by library name alone returns the first pool added, not the second.
        assertSame(first, pools.getConnectionPool(new CiString(LIBRARY)));
    }

    public void testEnterpriseSessionLogsOnNativeUserAndRefusesSystemUser() throws Exception
    {
        SessionManager manager = startPools();
        EnterpriseSession session = manager.createEnterpriseSession();
        // a second logon on the same session is refused too
        for (int attempt = 1; attempt <= 2; attempt++)
        {
            try
            {
                session.logon(APP, CLUSTER, USER, PASSWORD);
                fail("a system user logged on with an enterprise session at attempt " + attempt);
            }
            catch (NonEnterpriseSessionUserException e)
            {
                // system users log on with a library session
            }
        }

        String uid = createNativeUser("EntUser");
        // A new enterprise session is created for the native user rather than reusing the one that
        // was refused.
        session = manager.createEnterpriseSession();
        User user = session.logon(APP, CLUSTER, uid, uid);
        assertEquals(uid.toUpperCase(), user.getName().toUpperCase());
        // The enterprise session resolves the library by name even though no library was named at
        // logon.
        assertEquals(LIBRARY.toUpperCase(), session.getLibraryByName(LIBRARY).getName().toUpperCase());
        session.logoff();
    }

    public void testLibrarySessionRefusesNonSystemUserAgainOnSecondLogon() throws Exception
    {
        SessionManager manager = startPools();
        String uid = createNativeUser("LibUser");
        LibrarySession session = manager.createLibrarySession();
        for (int attempt = 1; attempt <= 2; attempt++)
        {
            try
            {
                // The native user made by createNativeUser is the one the library session must
                // refuse.
                session.logon(APP, CLUSTER, LIBRARY, uid, uid);
                fail("a non-system user logged on with a library session at attempt " + attempt);
            }
            catch (NonSystemUserException e)
            {
                // non-system users log on with an enterprise session
            }
        }
    }

    public void testApplicationCache() throws Exception
    {
        ApplicationCache cache = SessionManager.getInstance().getApplicationCache();
        // This assertion requires caching to be off when the test starts.
        assertFalse(cache.isCachingEnabled_b());
        cache.enable(cache.makeCacheControl(100, 10));
        assertTrue(cache.isCachingEnabled_b());
        // with the cache on, configuration entries are read through it
        Library library = logon();
        // The same entry is read twice with the cache on, and both reads must give FALSE.
        assertEquals(Boolean.FALSE, library.getConfigValue(Library.ENABLE_VERSION_REPLACEMENT));
        assertEquals(Boolean.FALSE, library.getConfigValue(Library.ENABLE_VERSION_REPLACEMENT));
        // The cache is cleared at the end of the test.
        cache.clear();
    }

    private static SessionManager startPools() throws Exception
    {
        SessionManager manager = SessionManager.getInstance();
        // "WorkteamPoe" gets a pool here too; testSimpleLibrarySessionKnowsOnlyLibrariesLoggedOnTo
        // uses the same name as a library that session has not logged on to.
        manager.startPoolsFor(new PoolConfiguration[] {
            new PoolConfiguration(LIBRARY, CLUSTER, 2, USER, PASSWORD),
            new PoolConfiguration("WorkteamPoe", CLUSTER, 2, USER, PASSWORD) });
        return manager;
    }

    /** A new enabled native user whose login and password are the returned name. */
    private static String createNativeUser(String prefix) throws Exception
    {
        String uid = unique(prefix);
        Library library = logon();
        // A PERSONCLASS child of the root trustee is created and cast to User.
        User created = (User) library.getRootTrustee().createChildTrustee(Trustee.EnumTrusteeClass.PERSONCLASS);
        created.setPropertyValue("BASE::UID", uid);
        created.setPropertyValue("BASE::RDN", uid);
        // UID, RDN and password all take the same generated name, which is why callers log on with
        // uid as both login and password.
        created.setPropertyValue("BASE::PASSWORD", uid);
        created.setPropertyValue("BASE::TRUSTEE_TYPE", new Integer(4));
        created.setPropertyValue("BASE::IS_ENABLED", Boolean.TRUE);
        // The user is saved before the name is returned, so a logon right after this call refers
        // to an existing user.
        created.update();
        return uid;
    }
}
