/*
 * STAND-IN for the CMS server, an outside host these machines lack. It is not a rebuilt server: it
 * answers the client interface's messages on loopback so that the project's own client code can run
 * here. It runs as the "cms" program that the program manager starts (program.programClass).
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.pm.CmsProgramAdapter;

import java.rmi.RemoteException;

/**
 * The "cms" program: starts the stand-in server on the port from its settings (cms.stub.port) and
 * keeps it until the program manager stops the program.
 */
public class CmsServer extends CmsProgramAdapter
{
	private StubServer m_server;

	public CmsServer() throws RemoteException
	{
		super("cms");
	}

	protected void execute()
	{
		try
		{
			m_server = new StubServer(StubSettings.fromSystemProperties());
			m_server.start();
			setStatusStarted();
		}
		catch (Exception e)
		{
			CmsLog.err.printException(e);
		}
	}

	public void shutdown()
	{
		if (m_server != null)
			m_server.stop();
	}
}
