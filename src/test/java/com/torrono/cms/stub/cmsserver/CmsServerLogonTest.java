package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.base.AuthenticationFailedException;

/**
 * A logon through the API against the program manager and the CMS server stand-in it starts.
 */
public class CmsServerLogonTest extends CmsServerTestCase
{
    public void testLogonReturnsTheLoggedOnUser() throws Exception
    {
        User user = SessionManager.getInstance().createSimpleLibrarySession(APP, CLUSTER)
            .logon(LIBRARY, USER, PASSWORD);
        assertEquals(USER.toUpperCase(), user.getName().toUpperCase());
    }

    public void testWrongPasswordIsRefused() throws Exception
    {
        try
        {
            SessionManager.getInstance().createSimpleLibrarySession(APP, CLUSTER).logon(LIBRARY, USER, "wrong");
            fail("logged on with a wrong password");
        }
        catch (AuthenticationFailedException e)
        {
            assertEquals(705, e.getCode());
        }
    }
}
