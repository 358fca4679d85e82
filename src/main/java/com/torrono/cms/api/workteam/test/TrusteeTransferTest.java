/*
 * Checks that a trustee can be transferred to another trustee. The suite runs test01SetUp and then
 * testTransferTrustee, which share the static lib and user fields. The transfer test fills those
 * fields itself through an admin session, creates a fresh destination user, and passes both users
 * to the transfer helper. The test passes as long as no exception is thrown.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySession;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.utils.TrusteeTransferHelper;

import java.util.List;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests the trustee transfer functionality.
 */
public class TrusteeTransferTest extends TestCase
{
    private static Library                lib;
    private static User                   user;

    /**
     * Constructor.
     * @param inTitle - Name of test case.
     */
    public TrusteeTransferTest(String inTitle)
    {
        super(inTitle);
    }

    public static Test suite()
    {
        TestSuite lSuite = new TestSuite();

        lSuite.addTest(new TrusteeTransferTest("test01SetUp"));
        lSuite.addTest(new TrusteeTransferTest("testTransferTrustee"));

        return lSuite;
    }

    public static void main(String inArgs[])
    {
        TestRunner.run(suite());
    }

    public void test01SetUp()
    {
        try
        {
            lib = ItSetup.getLibrary();
            user = ItSetup.getLogonUser();
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();

            Assert.assertTrue(false);
        }
    }

    public void testTransferTrustee()
    {
        System.out.println("TrusteeTransferTest");
        try
        {
            // lib and user are loaded again here, so this test does not depend on the values
            // test01SetUp stored.
            lib = ItSetup.getLibrary("Admin", "Admin",
                    LibrarySession.class);
            user = lib.getUserByLoginId("LibAdmin");

            // One new user is created under the unit from getOU2 with the given name. The first
            // entry of the returned list becomes the destination.
            List lstOfTrustees = ItSetup.createUsers(ItSetup.getOU2(), "destinationTrustee", 1);
            Trustee destination = (Trustee)lstOfTrustees.get(0);

            TrusteeTransferHelper trusteeHelper = new TrusteeTransferHelper(lib);
            // The helper is built on the admin library and called with the looked-up user as
            // source and the new user as destination.
            trusteeHelper.migrateTrustee(user, destination);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Assert.fail();
        }
    }

}
