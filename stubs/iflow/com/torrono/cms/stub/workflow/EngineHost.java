/*
 * STAND-IN for the workflow engine host, an outside host these machines lack. It is not the engine:
 * it runs as the "workflow" program that the program manager starts (program.programClass) and does
 * only the host's part for the project's workflow code: the stand-in engine of stubs/iflow and the
 * project's adapters in an RMI registry.
 */
package com.torrono.cms.stub.workflow;

import com.fujitsu.iflow.common.SystemEnvironment;
import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.pm.CmsProgramAdapter;
import com.torrono.cms.fc.pm.PmClient;
import com.torrono.cms.t2.workflow.engine.adapters.DDAdapterBootstrap;
import com.torrono.cms.t2.workflow.engine.adapters.EmailAdapterImpl;
import com.torrono.cms.t2.workflow.engine.adapters.ServerAdapterStarter;
import com.torrono.cms.t2.workflow.workflowconfigs.ProcessManagerWorkflowConfigs;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigSetup;

import java.io.File;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

/**
 * The "workflow" program: initializes the workflow configuration of its cluster (the WorkRoute
 * service), starts the engine through ServerAdapterStarter, creates the RMI registry on the port of
 * the engine settings (workflow.engineIni, RMIPort), binds the directory adapter there with
 * DDAdapterBootstrap and the e-mail adapter, with its dispatcher running, under
 * workflow.emailAdapterName, and binds itself in the program manager's registry, which hands out
 * the registry's port (getRmiPort).
 */
public class EngineHost extends CmsProgramAdapter
{
	private int m_rmiPort;
	private EmailAdapterImpl m_emailAdapter;

	public EngineHost() throws RemoteException
	{
		super("workflow");
	}

	protected void execute()
	{
		try
		{
			ProcessManagerWorkflowConfigs.initialize(new WorkflowConfigSetup(getCluster()));
			new ServerAdapterStarter(new String[0]).join();
			String ini = new File(CmsSystem.getCmsDir(), System.getProperty("workflow.engineIni")).getPath();
			new SystemEnvironment(ini);
			m_rmiPort = SystemEnvironment.vRMIPort;
			LocateRegistry.createRegistry(m_rmiPort);
			DDAdapterBootstrap.main(new String[] { ini, String.valueOf(m_rmiPort) });
			m_emailAdapter = new EmailAdapterImpl();
			m_emailAdapter.startEmailDispatcher();
			EmailAdapterImpl.SMTPAdapterReady = true;
			Naming.rebind("rmi://" + SystemEnvironment.vTWFServerHostName + ":" + m_rmiPort + "/"
				+ System.getProperty("workflow.emailAdapterName"), m_emailAdapter);
			// the name under which the program manager's getRmiRegistryPort finds the program
			new PmClient(new ServerAddress()).bindRmiServerObject("im" + getName(), this);
			setStatusStarted();
		}
		catch (Exception e)
		{
			CmsLog.err.printException(e);
		}
	}

	public int getRmiPort()
	{
		return m_rmiPort;
	}

	public void shutdown()
	{
		StandInEngine.stop();
	}
}
