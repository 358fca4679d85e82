package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Hashtable;

/**
 * Class PmInitializationMessages 
 */
public class PmInitializationMessages {
	/**
	 * Shared by all instances and filled once by the static initializer; its size is the step
	 * total that every message reports.
	 */
	private static Hashtable ms_strings = new Hashtable();
	private int m_currentMsgCount;

	private static final CmsApplicationSingleton ms_singleton = new CmsApplicationSingleton(PmInitializationMessages.class);

	public static final Integer INITMSG_FMA = new Integer(1);
	public static final Integer INITMSG_CHECK_IF_PM_SERVER_ALREADY_EXISTS = new Integer(2);
	public static final Integer INITMSG_START_RMI_REGISTRY = new Integer(3);
	public static final Integer INITMSG_NOTIFY_FMA_OF_PORT_NUMBER = new Integer(4);
	public static final Integer INITMSG_CHECK_IF_PM_SERVER_REGISTERED_WITH_FMA = new Integer(5);
	public static final Integer INITMSG_FINISHED = new Integer(6);
	public static final Integer INITMSG_START_SYNC = new Integer(7);

	static {
		/*
		 * Maps each INITMSG_* id to the text logged by printMsg.
		 */
		ms_strings.put(INITMSG_FMA, "Initializing the FMA");
		ms_strings.put(INITMSG_CHECK_IF_PM_SERVER_ALREADY_EXISTS, "Checking to see if pm server is already running");
		ms_strings.put(INITMSG_START_RMI_REGISTRY, "Initializing RMI registry");
		ms_strings.put(INITMSG_NOTIFY_FMA_OF_PORT_NUMBER, "Notifiying FMA of port number");
		ms_strings.put(INITMSG_CHECK_IF_PM_SERVER_REGISTERED_WITH_FMA, "Check to see if pm server registered with fma successfully");
		ms_strings.put(INITMSG_FINISHED, "Completed pm server initialization");
		ms_strings.put(INITMSG_START_SYNC, "Starting synchronization thread");
	}

	/**
	 * Logs the initialization message for the given id, numbered as the next
	 * step out of the total number of known messages.
	 *
	 * @param id one of the INITMSG_* ids
	 */
	public void printMsg(Integer id) {
		String msg = (String) ms_strings.get(id);
		// Counts calls on this instance and is never reset, so more than seven calls print a step
		// number past the total. An id with no entry still counts and logs null.
		m_currentMsgCount++;
		CmsLog.info.println("*** Process Manager initializing: step " + m_currentMsgCount + " of " + ms_strings.size() + " : " + msg + " ***");
	}

	public static PmInitializationMessages getInstance() {
		// The cast assumes the singleton holder yields an instance of this class.
		return (PmInitializationMessages) ms_singleton.getInstance();
	}
}
