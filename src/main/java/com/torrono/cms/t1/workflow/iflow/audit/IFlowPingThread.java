package com.torrono.cms.t1.workflow.iflow.audit;

import com.fujitsu.iflow.model.workflow.WFSession;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.workflowconfigs.ProcessManagerWorkflowConfigs;

/**
 * Thread to ping iFlow.
 */
public class IFlowPingThread extends Thread {

	/**
	 * A constructor
	 */
	public IFlowPingThread() {
		// Numbers start at 1 and are handed out under a lock, so concurrently created threads get
		// distinct names.
		setName("IFlowPingThread-" + getNextThreadNumber());
	}

	/**
	 * Returns without waiting; the new thread inherits daemon status from the calling thread.
	 */
	public static Thread pingIFlow() {
		Thread t = new IFlowPingThread();
		t.start();
		return t;
	}

	/**
	 * Actual Thread task if performed here
	 */
	public void run() {
		WFSession session = null;
		try {
			// If initialization throws, the finally block still calls removePingThread; removing
			// an absent key does nothing.
			ProcessManagerWorkflowConfigs.initialize(null);

			// Update the ping thread map
			IFlowAuditMgr.getInstance().addPingThread(this);

			// Status turns true only after the test connection succeeds; a failure leaves it to
			// age out in IFlowAuditMgr.
			session = EngineSessionManager.getInstance().testIFlowConnection();
			
			//Information we are able to acces iflow and create a session
			IFlowAuditMgr.getInstance().setIsWorkflowRunning(true);
		}catch(Exception e)
		{
			ms_logger.debug("Failed to connect to WorkRoute",e);
			ms_logger.info("IFlowPingThread: *** Not able to connect to WorkRoute Server ***");
		}
		finally {
			// Update the ping thread map
			IFlowAuditMgr.getInstance().removePingThread(this);

			if(session != null){
				try {
					// Close failures are ignored so the thread always ends quietly.
					EngineSessionManager.getInstance().closeSession(session);
				} catch(Exception e) {
					
				}
				session = null;
			}
		}
	}
	private static synchronized int getNextThreadNumber() {
		return ++ms_threadNumber;
	}
	private static int ms_threadNumber = 0;
	private static CmsLogger ms_logger = CmsLogger.getLogger(IFlowPingThread.class);
}
