/*
 * Registers an engine subprocess with the workflow admin session manager under the connection
 * details of its parent process. executeInit looks up the subprocess through an iFlow admin
 * session and records the parent id. It then runs the base-class execute with the parent as
 * context, and that execute calls doExecute here. doExecute copies the parent's library, workspace
 * moniker, user, domain and encrypted password onto the subprocess entry. A subprocess whose
 * parent id is 0 or less is not registered.
 */
package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.workflow.ProcessInstance;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.fc.workflow.iflow.IFlowObjectFactory;
import com.torrono.cms.t2.workflow.bizobjects.WfProcess;
import com.torrono.cms.t2.workflow.cms.WfAdminSessionManager;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

/**
 * InitScript helper utility methods to establish the calling process as a
 * subprocess of the running workflow process
 */
public final class InitScriptHelper extends JavaScriptHelperBase {
	/**
	 * Start the Java helper, using the parent process of the given subprocess as
	 * context.
	 */
	public final void executeInit(long subprocessId) throws WorkflowException {

		// Stored before execute runs, because doExecute reads it when registering the subprocess.
		mySubProcessId = subprocessId;

		try {
			WFAdminSession adminSession = EngineSessionManager.getInstance().createWfAdminSession();
			try {
				ProcessInstance subProcess = IFlowObjectFactory.getProcessInstance(subprocessId, adminSession);
				long parentProcessId = subProcess.getParentProcessId();
				// Only a positive parent id starts the base execute, so doExecute never runs for a
				// top-level process.
				if (parentProcessId > 0) {
					myParentProcessId = parentProcessId;
					super.execute(parentProcessId);
				}
			} finally {
				// The admin session is closed even if the lookup or the whole base execute throws.
				EngineSessionManager.getInstance().closeSession(adminSession);
			}
		} catch (ModelException e) {
			throw new WorkflowException(e);
		}
	}

	/**
	 * Registers the subprocess if a parent process was found.
	 *
	 * @param input
	 *            An optional input parameter.
	 */
	protected Object doExecute(Object input) throws WorkflowException {
		// Guards against a parent id that was never set on this instance.
		if (myParentProcessId > 0) {
			addSubProcessToK3();
		}
		return null;
	}

	private void addSubProcessToK3() throws WorkflowException {
		WfProcess wfProcess = WfAdminSessionManager.getInstance().getRunningProcess(myParentProcessId);
		String libraryName = wfProcess.getLibraryName();
		String workspaceId = wfProcess.getWorkspaceMoniker();
		String userId = wfProcess.getUserId();
		// The parent's password is passed through EncryptedString before it is stored on the
		// subprocess entry.
		String password = encrypt(wfProcess.getPassword());
		String domain = wfProcess.getDomain();

		WfAdminSessionManager.getInstance().addK3Process(mySubProcessId, libraryName, workspaceId, userId, domain, password);
	}

	private String encrypt(String value) {
		EncryptedString encryptedString = new EncryptedString();
		return encryptedString.encrypt(value);
	}

	private long myParentProcessId;
	private long mySubProcessId;
}
