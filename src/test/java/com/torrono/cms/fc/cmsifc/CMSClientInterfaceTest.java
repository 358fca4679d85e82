package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.workspace.WorkspaceNotFoundException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.messages.CmsDeleteWorkspace;
import com.torrono.cms.fc.cmsifc.messages.CmsSessionInitialize;
import com.torrono.cms.fc.net.DefaultSocketManager;
import com.torrono.cms.fc.properties.ListProperty;

import java.net.InetAddress;

import junit.framework.TestCase;

/**
 * Calls through the client interface as its users make them, answered by a loopback server.
 */
public class CMSClientInterfaceTest extends TestCase
{
    private LoopbackCmsServer m_server;
    private CMSClientInterfaceImpl m_ifc;

    protected void tearDown() throws Exception
    {
        if (m_ifc != null)
        {
            m_ifc.closeInterface();
        }
        if (m_server != null)
        {
            m_server.close();
        }
    }

    public void testErrorReplyBecomesTheNamedException() throws Exception
    {
        m_server = new LoopbackCmsServer(new LoopbackCmsServer.Responder()
        {
            public void answer(CmsMessage request_)
            {
                if (request_ instanceof CmsDeleteWorkspace)
                {
                    request_.setReturnCode(436);
                    request_.setResException(new WorkspaceNotFoundException("Workspace 7 is not there"));
                }
            }
        });
        m_server.start();
        m_ifc = new CMSClientInterfaceImpl();
        m_ifc.initializeInterface(new CiString("TEST"), new CiString("127.0.0.1"), 1);
        m_ifc.setClientConnection(DefaultSocketManager.getSocketManager().createSocket(
            InetAddress.getByName("127.0.0.1"), m_server.getPort()));

        try
        {
            m_ifc.deleteWorkspace(new CiString("LIB1"), 7, new ListProperty(), new ListProperty());
            fail("the error reply was taken for success");
        }
        catch (WorkspaceNotFoundException e)
        {
            assertEquals("Workspace 7 is not there", e.getMessage());
            assertEquals(436, e.getCode());
        }
        assertNull(m_server.getFailure());
        assertTrue(m_server.getReceived().get(0) instanceof CmsSessionInitialize);
        CmsDeleteWorkspace received = (CmsDeleteWorkspace) m_server.getReceived().get(1);
        assertEquals(new CiString("LIB1"), received.getArgLibraryName());
    }
}
