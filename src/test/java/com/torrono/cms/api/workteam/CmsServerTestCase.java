package com.torrono.cms.api.workteam;

import com.torrono.cms.fc.pm.PmFixture;

import junit.framework.TestCase;

/**
 * Base of the tests that run a job of the collaboration API as a caller runs it: the program
 * manager with the CMS server stand-in (program "cms") runs as the README starts it, and the test
 * logs on through SessionManager with the user and library of cmsroot/config/programs/cms.properties.
 * The stand-in keeps what tests create for as long as it runs, so each test names its items uniquely.
 */
public abstract class CmsServerTestCase extends TestCase
{
    protected static final String APP = "LoginHandler";
    protected static final String CLUSTER = "127.0.0.1";
    protected static final String LIBRARY = "Workteam";
    protected static final String USER = "LibAdmin";
    protected static final String PASSWORD = "LibAdmin";

    protected void setUp() throws Exception
    {
        if (System.getProperty("cms.dir") == null)
        {
            System.setProperty("cms.dir", PmFixture.getCmsDir().getAbsolutePath());
        }
        PmFixture.attachOrStartWithCms();
    }

    /** A simple library session logged on to the library; returns the library. */
    protected static Library logon() throws Exception
    {
        SimpleLibrarySession session = SessionManager.getInstance().createSimpleLibrarySession(APP, CLUSTER);
        session.logon(LIBRARY, USER, PASSWORD);
        return session.getLibraryByName(LIBRARY);
    }

    /** A name no other test run has used with this stand-in. */
    protected static String unique(String prefix)
    {
        return prefix + System.nanoTime();
    }
}
