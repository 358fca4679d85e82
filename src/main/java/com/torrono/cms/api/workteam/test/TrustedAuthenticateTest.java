/*
 * Builds an authentication object from a login configuration name, a callback handler, a keystore
 * type and path, and a user name. It then calls login and fails the test on any exception.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.impl.TrustedAuthenticateImpl;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TrustedAuthenticateTest extends TestCase
{

    public TrustedAuthenticateTest(String inName)
    {
        super(inName);
    }

    /**
     * Runs every test method of this class.
     */
    public static Test suite()
    {
        return new TestSuite(TrustedAuthenticateTest.class);
    }

    public static void main(String inArgs[])
    {
        TestRunner.run(suite());
    }

    protected void setup()
    {
    }

    public void testLogin()
    {
        try
        {
            // The keystore is given as a type and a fixed local path, and the last argument is the
            // user name.
            TrustedAuthenticateImpl lTA = new TrustedAuthenticateImpl("Login", new MyCallbackHandler(), "JKS", "C:\\Documents and Settings\\.keystore", "testuser");
            lTA.login();
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            Assert.fail();
        }
    }

}
