package com.torrono.cms.fc.pm;

import junit.framework.TestCase;

/**
 * The program manager as the README starts it (bin/pm): it answers a client, and StopPmServer
 * (bin/pm stop) ends it.
 */
public class PmServerTest extends TestCase
{
    public void testStartAnswerAndStop() throws Exception
    {
        PmClient client = PmFixture.start();
        assertEquals("started", client.getPmServerStatus());
        assertTrue(client.getPort() > 0);

        assertEquals(0, PmFixture.stop());
        try
        {
            new PmClient(PmFixture.getHostName());
            fail("a program manager still answers");
        }
        catch (PmServerNotAvailableException e)
        {
            // stopped
        }
    }
}
