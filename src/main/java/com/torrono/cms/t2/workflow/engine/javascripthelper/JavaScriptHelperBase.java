package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.t2.workflow.bizobjects.WfProcess;
import com.torrono.cms.t2.workflow.cms.ConnectionPoolMaker;
import com.torrono.cms.t2.workflow.cms.WfAdminSessionManager;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigs;

/**
 * This class provides the infrastructure for starting a Java helper from within
 * the JavaScript.
 */
public abstract class JavaScriptHelperBase {

	/**
	 * Starts the Java helper, using the given process as context.
	 *
	 * @param processId
	 *            The context of the workflow process.
	 */
	public final Object execute(long processId, Object input) throws WorkflowException {
		// Process id and input live in instance fields that doExecute reads through getters, so
		// each call overwrites the previous one; one instance runs one execution at a time.
		myProcessId = processId;
		myInput = input; // Copy over class state.
		return actualExecute();
	}

	public final Object execute(long processId) throws WorkflowException {
		Object results = execute(processId, null);
		return results;
	}

	/**
	 * Starts execution inside a new thread, using the given process as context.
	 */
	public final void asynchronousExecute(long processId, Object input) {
		// The runnable writes the same outer fields, so a concurrent execute on this instance
		// would replace its process id and input.
		AsynchronousRunnable asynchronousRunnable = new AsynchronousRunnable();
		asynchronousRunnable.initialize(processId, input);
		Thread thread = new Thread(asynchronousRunnable);
		thread.start();
	}

	/**
	 * @see #asynchronousExecute(long, Object)
	 */
	public final void asynchronousExecute(long processId) {
		asynchronousExecute(processId, null);
	}

	/**
	 * This runnable class makes the asynchronous case possible.
	 */
	class AsynchronousRunnable implements Runnable {
		public void run() {
			try {
				actualExecute();
			} catch (WorkflowException e) {
				// Only the message is kept, as an unchecked exception in the background thread;
				// nothing reaches the caller. actualExecute has already logged the full error.
				throw new IllegalStateException(e.getMessage());
			}
		}

		public void initialize(long processId, Object input) {
			myProcessId = processId;
			myInput = input;
		}
	}

	/**
	 * Logs on to the process's library, resolves its workspace and calls
	 * doExecute() with the stored input.
	 *
	 * @return The optional result of the method.
	 */
	private Object actualExecute() throws WorkflowException {
		Object output = null;
		Library library = null;
		boolean debug = LOGGER.isDebugEnabled();

		try {
			WfProcess wfProcess = WfAdminSessionManager.getInstance().getRunningProcess(myProcessId);
			String libraryName = wfProcess.getLibraryName();
			String userId = wfProcess.getUserId();
			String domain = wfProcess.getDomain();
			String password = wfProcess.getPassword();
			String workspaceMoniker = wfProcess.getWorkspaceMoniker();

			// Ensures a pool of 10 connections for the library before logging on to it.
			ConnectionPoolMaker.getInstance().ensureConnectionPool(libraryName, NUMBER_OF_CONNECTIONS);
			library = getLibrary(libraryName, userId, domain, password);
			myWorkspace = (Workspace) library.getObjectById(workspaceMoniker);

			if (debug) {
				LOGGER.debug(new StringBuffer().append("userId = '").append(userId).append("'").toString());
				LOGGER.debug(new StringBuffer().append("domain = '").append(domain).append("'").toString());
				LOGGER.debug(new StringBuffer().append("libraryName = '").append(libraryName).append("'").toString());
				LOGGER.debug(new StringBuffer().append("library.getName() = '").append(library.getName()).append("'")
						.toString());
				LOGGER.debug(
						new StringBuffer().append("workspaceMoniker = '").append(workspaceMoniker).append("'")
								.toString());
				LOGGER.debug(new StringBuffer().append("processId = ").append(myProcessId).toString());
			}

			// A missing workspace is only logged: doExecute still runs, and getWorkspace returns
			// null to it.
			if (myWorkspace == null) {
				LOGGER.error(new StringBuffer()
						.append("JavaScriptHelperBase.actualExecute(): Workspace not found for process ")
						.append(myProcessId).append("!").toString());
			} else {
				if (debug)
					LOGGER.debug(new StringBuffer().append("myWorkspace.getName() = '").append(myWorkspace.getName())
							.append("'").toString());
			}

			output = doExecute(myInput);
		} catch (WorkflowException e) {
			String msg = new StringBuffer().append(
					"JavaScriptHelperBase.actualExecute(): Failed to execute Java helper method (process ID ")
					.append(myProcessId).append("): ").append(e.getMessage()).toString();
			LOGGER.error(msg, e);

			throw e;
		} catch (Exception e) {
			String msg = new StringBuffer().append(
					"JavaScriptHelperBase.actualExecute(): Failed to execute Java helper method (process ID ")
					.append(myProcessId).append("): ").append(e.getMessage()).toString();
			LOGGER.error(msg, e);

			throw new WorkflowException(e);
		} finally {
			// Always logs off, even when doExecute fails. library is still null if logon failed,
			// which closeLibrary skips.
			closeLibrary(library);
		}

		return output;
	}

	/**
	 * Performs the helper's work.
	 *
	 * @param input
	 *            An optional input object.
	 * @return An optional result.
	 */
	protected abstract Object doExecute(Object input) throws WorkflowException;

	/**
	 * Returns the workspace of the current process.
	 */
	protected final Workspace getWorkspace() {
		return myWorkspace;
	}

	/**
	 * Returns 0 until execute or asynchronousExecute has been called.
	 */
	protected final long getProcessId() {
		return myProcessId;
	}

	/**
	 * Logs off from the given library and destroys its session.
	 */
	private void closeLibrary(Library library) {
		// Failures while logging off are swallowed so that they never replace the result or the
		// exception of doExecute.
		if (library != null) {
			try {
				Session session = library.getSession();
				session.logoff();
				SessionManager.getInstance().destroySession(session);
			} catch (WorkteamException e) {
			}
		}
	}

	/**
	 * Logs on to a new enterprise session and finds the library with the given
	 * name.
	 */
	private Library getLibrary(String libraryName, String userId, String domain, String password) throws WorkteamException {
		SessionManager sm = SessionManager.getInstance();
		EnterpriseSession enterpriseSession = sm.createEnterpriseSession();
		// Logs on with the process's own user and password against the configured cluster;
		// APP_NAME is the application name passed at logon.
		enterpriseSession.logon(APP_NAME, WorkflowConfigs.getInstance().getClusterName(), domain, userId, password);
		Library library = null;
		try {
			library = enterpriseSession.getLibraryByName(libraryName);
		} finally {
			if (library == null) {
				try {
					enterpriseSession.logoff();
					sm.destroySession(enterpriseSession);
				} catch (WorkteamException e) {
				}
			}
		}
		return library;
	}

	// Constants.
	private static final CmsLogger LOGGER = CmsLogger.getLogger(JavaScriptHelperBase.class);

	// Instance variables.
	private Workspace myWorkspace;
	private long myProcessId = 0;
	private Object myInput;

	private static final int NUMBER_OF_CONNECTIONS = 10;
	private static final String APP_NAME = "JavaScript Helper (Workflow)";
}
