/*
 * Bridges callers to the iFlow WFObjectFactory while letting them hold wrapped sessions.
 * getWFSession and getWFAdminSession return the library's sessions wrapped in WFSessionImpl and
 * WFAdminSessionImpl. Each method that takes a WFSession first passes it through
 * getRealIFlowSession, so the library receives the session held inside the wrapper. The class
 * keeps no state; every method is static and delegates a single call to WFObjectFactory.
 */
package com.torrono.cms.fc.workflow.iflow;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.util.ModelInternalException;
import com.fujitsu.iflow.model.util.WFInternalException;
import com.fujitsu.iflow.model.util.WFServerException;
import com.fujitsu.iflow.model.workflow.AttachmentRef;
import com.fujitsu.iflow.model.workflow.Plan;
import com.fujitsu.iflow.model.workflow.ProcessInstance;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.fujitsu.iflow.model.workflow.WFObjectFactory;
import com.fujitsu.iflow.model.workflow.WFObjectList;
import com.fujitsu.iflow.model.workflow.WFSession;
import com.fujitsu.iflow.model.workflow.WorkItem;
import com.torrono.cms.t1.workflow.iflow.session.WFAdminSessionImpl;
import com.torrono.cms.t1.workflow.iflow.session.WFSessionImpl;

public class IFlowObjectFactory
{
	/**
	 * Returns the session held inside a WFSessionImpl, or the argument itself for any other
	 * session type; a null argument fails the instanceof test and is returned as null.
	 */
	public static WFSession getRealIFlowSession(WFSession wfSession)
	{        

		WFSession realIflowSession = wfSession;
		if (realIflowSession instanceof WFSessionImpl) {
			WFSessionImpl sessionImpl = (WFSessionImpl)wfSession;
			realIflowSession = sessionImpl.getRealWFSession();
		}
		return realIflowSession;
	}
	
	
	

	/**
	 * Binds the plan to the unwrapped session rather than to the wrapper, as every session-taking
	 * method here does.
	 */
	public static void setPlan(Plan plan, WFSession wfSession)
	{        
		plan.setWFSession(getRealIFlowSession(wfSession));
	}

	
	public static WFObjectList getWFObjectList(WFSession wfSession)
	{
		return WFObjectFactory.getWFObjectList(getRealIFlowSession(wfSession));
	}


	
	public static ProcessInstance getProcessInstance(long id,
			WFSession wfSession) throws ModelInternalException, WFServerException,
			WFInternalException
	{
		return WFObjectFactory.getProcessInstance(id, getRealIFlowSession(wfSession));
	}


	
	public static WorkItem getWorkItem(String userName,
			long id, WFSession wfSession) throws ModelInternalException, WFServerException,
			WFInternalException
	{
		return WFObjectFactory.getWorkItem(userName, id, getRealIFlowSession(wfSession));
	}


	
	public static WorkItem getWorkItem(long id, WFSession wfSession)
			throws ModelException
	{
		return WFObjectFactory.getWorkItem(id, getRealIFlowSession(wfSession));
	}


	/**
	 * Returns the library's admin session wrapped in WFAdminSessionImpl, in the same way
	 * getWFSession wraps an ordinary session.
	 */
	public static WFAdminSession getWFAdminSession()
			throws ModelInternalException
	{
		WFAdminSession wfAdminSession = WFObjectFactory.getWFAdminSession();
		return new WFAdminSessionImpl(wfAdminSession);
	}


	
	/**
	 * Returns a wrapped session; callers pass it back to the other methods here, which unwrap it
	 * with getRealIFlowSession before reaching the library.
	 */
	public static WFSession getWFSession()
			throws ModelInternalException
	{
		WFSession wfSession = WFObjectFactory.getWFSession();
		return new WFSessionImpl(wfSession);
	}


	

	public static void refresh(WFSession wfSession) throws ModelException
	{
		WFObjectFactory.refresh(getRealIFlowSession(wfSession));
	}


	
	/**
	 * Takes no session, so nothing is unwrapped; the plan can later be bound to a session with
	 * setPlan.
	 */
	public static Plan getPlan()
	{
		return WFObjectFactory.getPlan();
	}


	
	public static Plan getPlan(long id, WFSession wfSession)
			throws ModelInternalException, WFInternalException, WFServerException
	{
		return WFObjectFactory.getPlan(id, getRealIFlowSession(wfSession));
	}


	
	public static AttachmentRef getAttachmentRef(String rdlName, String rdlVersion)
	{
		return WFObjectFactory.getAttachmentRef(rdlName, rdlVersion);
	}


}
