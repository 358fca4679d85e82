package com.torrono.cms.fc.net.fma;

import com.torrono.cms.exceptions.fma.FmaServiceNotFoundException;
import com.torrono.cms.fc.base.NotifyObject;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.FmaServiceProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;

import java.net.InetAddress;

import junit.framework.TestCase;

/**
 * The FMA locator, started as the program manager starts it, answers a client's findService for
 * a service that announced itself with FmaMember.updateLoadInfo, and not for another name.
 * Binds UDP 2637 on this machine for the time of the test.
 */
public class FmaServiceTest extends TestCase
{
    private FmaDatagramSocket m_fmaSocket;

    protected void setUp() throws Exception
    {
        // The locator's well known port; fails here when another program holds it, so the
        // program manager of the other tests (PmFixture) is stopped first.
        com.torrono.cms.fc.pm.PmFixture.stop();
        m_fmaSocket = FmaDatagramSocket.getInstance();
        FmaService.getInstance().init(new NotifyObject(true, false));
    }

    protected void tearDown() throws Exception
    {
        // Frees UDP 2637 for other programs on this machine.
        m_fmaSocket.close();
    }

    public void testFindServiceAnnouncedByMember() throws Exception
    {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        FmaMember member = new FmaMember("127.0.0.1", new IpAddressProperty(loopback, 45123), "CMS");
        member.updateLoadInfo("testserver", 0, new ListProperty());

        FmaClient client = new FmaClient("CMS");
        FmaServiceProperty selected = new FmaServiceProperty();
        client.findService(new ServerAddress("127.0.0.1"), selected);
        assertEquals(loopback, selected.m_ServiceIpAddress.getDataAddress());
        assertEquals(45123, selected.m_ServiceIpAddress.getDataPort());
        assertEquals("CMS", selected.m_strServiceName.getData().toString());
        assertEquals("testserver", selected.m_strServerName.getData().toString());

        // The locator lists only the services of the requested name.
        ListProperty others = new ListProperty();
        FmaService.getInstance().getServerList(new CiStringProperty("OTHER"), others);
        assertEquals(0, others.size());
        FmaClient otherClient = new FmaClient("OTHER");
        try
        {
            otherClient.findService(new ServerAddress("127.0.0.1"), new FmaServiceProperty());
            fail("found a service that never announced itself");
        }
        catch (FmaServiceNotFoundException e)
        {
            // expected
        }
    }
}
