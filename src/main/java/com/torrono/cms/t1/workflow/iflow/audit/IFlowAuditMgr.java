package com.torrono.cms.t1.workflow.iflow.audit;

import com.fujitsu.iflow.model.workflow.WFSession;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.config.ClusterConfig;
import com.torrono.cms.fc.config.PmEnabled;
import com.torrono.cms.fc.config.WorkRouteConfig;
import com.torrono.cms.t1.workflow.iflow.session.WFSessionMgr;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.workflowconfigs.ProcessManagerWorkflowConfigs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Background monitor, one per process through ms_singleton, that tracks whether the workflow
 * server answers pings and keeps one admin session alive.
 */
public class IFlowAuditMgr extends ImThread {
	
	private static int STARTUP_LOOP_FREQUENCY = 10;
	private static int NORMAL_LOOP_FREQUENCY = 10;

	private static int QUERY_FREQUENCY = 600;
	
	private WFSession m_session;
	
	private ElapsedTime m_sessionCreationTime = new ElapsedTime();

	private ElapsedTime m_timeSinceLastStatusUpdate =  new ElapsedTime(); // Last time when workflow status was updated. 
	private ElapsedTime m_timeSinceStarted =  new ElapsedTime();
	private ElapsedTime m_timeSinceLastLog =  new ElapsedTime();
	private ElapsedTime m_timeSinceLastQuery = new ElapsedTime();

	
	private boolean m_isWorkRouteRunning = false;
	
	private Map m_pingThreads = Collections.synchronizedMap(new HashMap());
	
	/**
	 * A constructor
	 */
	public IFlowAuditMgr() {
		// The thread starts from the constructor, so it runs as soon as the singleton is created.
		// Hung and slow limits are three and two normal intervals, 30 s and 20 s.
		setName("IFlowAuditMgr");
		setRunForever(true);
		setDaemon(true);
		setLoopFrequency(STARTUP_LOOP_FREQUENCY);
		setHungTimeInSeconds(3 * NORMAL_LOOP_FREQUENCY);
		setSlowTimeInSeconds(2 * NORMAL_LOOP_FREQUENCY);
		start();
	}
	/**
	 * Initialize IFlowAuditMgr if workflow is configured
	 * otherwise return.
	 */
	public static void initializeIfWorkflowConfigured(){
		// dont create IFlowAuditMgr if no workflow is installed
		if(PmEnabled.isPmEnabled()){
			
			// If the workflow configs fail to initialize, no instance is created.
			try{
				ProcessManagerWorkflowConfigs.initialize(null);
			}
			catch(Exception e){
				//Ignore not required we will not start the IFlowAuditMgr
				return ;
			}
			IFlowAuditMgr.getInstance();
		}
	}
	/**
	 * False when PM is disabled, when no WorkRoute config exists, or when looking it up throws.
	 */
	public static boolean isWorkflowConfigured(){
		if(!PmEnabled.isPmEnabled()){
			return false;
		}
		try{
			WorkRouteConfig config = ClusterConfig.getLocalClusterConfig().getWorkRouteConfig();
			if(config==null){
				return false;
			}
			return true;
		}catch(Exception e){
			//Ignore not required we will not start the IFlowAuditMgr
			return false;
		}
	}
	public static IFlowAuditMgr getInstance() {
		return (IFlowAuditMgr)ms_singleton.getInstance();
	}

	public synchronized boolean isWorkflowRunning() {
		return m_isWorkRouteRunning;
	}

	/**
	 * Every call restarts the staleness timer even when the flag is unchanged; successful pings
	 * keep the status alive this way.
	 */
	public synchronized void setIsWorkflowRunning(boolean flag) {
		m_timeSinceLastStatusUpdate.reset(); 
		
		if(m_isWorkRouteRunning==flag)
			return;
		
		// The field still holds the old value here, so true means the state is changing to
		// disconnected.
		if(m_isWorkRouteRunning)
			ms_logger.info("IFlowAuditMgr: could not connect to iflow");
		else
			ms_logger.info("IFlowAuditMgr: successfully connected to iflow");
		
		m_isWorkRouteRunning = flag;
	}
	
	public synchronized void removePingThread(Thread t){
		m_pingThreads.remove(t);
	}
	
	public synchronized void addPingThread(Thread t){
		m_pingThreads.put(t,t);
	}
	
	private synchronized int getSecondsSinceLastUpdate() {
		return m_timeSinceLastStatusUpdate.getElapsedSeconds(); 
	}
	
	/**
	 * Actual threads work performed here.
	 */
	public void run() {
		
		// When PM is enabled but workflow is not configured, the pass returns early and skips
		// session cleanup and logging.
		if (PmEnabled.isPmEnabled()) {
			
			// Return if workflow is not configured
			if (!isWorkflowConfigured())
				return;

			initializeIfWorkflowConfigured();
		
			// Each pass starts a fresh ping without waiting for it. A successful ping sets the
			// status; after 20 s without one it drops to false.
			IFlowPingThread.pingIFlow(); 
		
			
			// Set isWorkflowRunning to false if no updates has not in past 2 intervals 
			if (getSecondsSinceLastUpdate() > 2 * NORMAL_LOOP_FREQUENCY )
				setIsWorkflowRunning(false);
			
		
			// Change to the normal frequency once connected or after 200 seconds.
			if (isWorkflowRunning() || m_timeSinceStarted.getElapsedSeconds() > 200 )
				setLoopFrequency(NORMAL_LOOP_FREQUENCY);
		
		} else {
			// Without PM nothing is pinged, so the status is forced true on every pass, which also
			// keeps its timer fresh.
			setLoopFrequency(NORMAL_LOOP_FREQUENCY);
			setIsWorkflowRunning(true);
		}
		
		WFSessionMgr.getInstance().removeUnreferencedObjects();
		int sessionCount = WFSessionMgr.getInstance().getSessionCount();
		//  Report connections to the log
		if(m_timeSinceLastLog.getElapsedSeconds() >= 60){
			m_timeSinceLastLog.reset();
			ms_logger.info("IFlowAuditMgr: connected=" + isWorkflowRunning() + ", loggedInWFSessionCount="+sessionCount+", pingThreads="+m_pingThreads.size());
		}
		
		
		// Perform actual actions only if WorkRoute is running 
		if(isWorkflowRunning()){
			
			loginOneUser();

			
			if(m_timeSinceLastQuery.getElapsedSeconds() >= QUERY_FREQUENCY){				
				
				m_timeSinceLastQuery.reset();
				
			}
		}
	}

	/**
	 * Helper method for logging in once user
	 */
	private void loginOneUser() {
		// Recycles the admin session once it is older than 120 s. m_session is cleared before the
		// new one is created, so a failed create leaves null and the next pass retries.
		if(m_session==null || m_sessionCreationTime.getElapsedSeconds() > 2*60 ){
			// create or recycle one session
			try{
				if(m_session!=null) {
					try{m_session.logOut();}catch(Exception e){}
				}
				m_session=null;

				m_session= EngineSessionManager.getInstance().createWfAdminSession();
				m_sessionCreationTime.reset();
			}catch(Exception e){
				// problem connecting.
			}
		}
	}
	
	private static CmsSingleton ms_singleton = new CmsSingleton(IFlowAuditMgr.class);
	private static CmsLogger ms_logger = CmsLogger.getLogger(IFlowAuditMgr.class);
}
