/*
 * Gives administrative workflow operations on top of the session wrapper. Each admin method casts
 * the wrapped session to WFAdminSession and forwards its arguments and return value unchanged, so
 * login, logout and manager registration come from WFSessionImpl. Any ModelException from the
 * underlying session reaches the caller as thrown. An instance can serve admin calls only when it
 * wraps a session that really implements WFAdminSession.
 */
package com.torrono.cms.t1.workflow.iflow.session;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.workflow.Plan;
import com.fujitsu.iflow.model.workflow.ProcessInstance;
import com.fujitsu.iflow.model.workflow.ProcessMigrationResult;
import com.fujitsu.iflow.model.workflow.UserInfo;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.fujitsu.iflow.model.workflow.WFSession;

import java.util.Date;
import java.util.Properties;

/**
 * Construction and all session bookkeeping are inherited; this subclass adds only forwarding
 * methods.
 */
public class WFAdminSessionImpl extends WFSessionImpl implements WFAdminSession {
	
	/**
	 * The passed session is stored by the parent as the delegate and its type is not checked here,
	 * so a session that is not a WFAdminSession fails only on the first admin call.
	 */
	public WFAdminSessionImpl(WFSession admin) {
		super(admin);
	}
	
	/**
	 * Casts anew on each call; if the delegate is not a WFAdminSession this throws
	 * ClassCastException before any server call is made.
	 */
	private WFAdminSession getWFAdminSession() {
		return (WFAdminSession)getRealWFSession();
	}

	public void logoutAllUsers() throws ModelException {
		getWFAdminSession().logoutAllUsers();
	}

	public void logoutUser(long userId) throws ModelException {
		getWFAdminSession().logoutUser(userId);
	}

	public UserInfo[] getAllUserAgentInfo() throws ModelException {
		return getWFAdminSession().getAllUserAgentInfo();
	}

	/**
	 * Overrides the parent's deletePlan, which forwards to the same delegate object, so both paths
	 * reach the same underlying call.
	 */
	public void deletePlan(long planId) throws ModelException {
		getWFAdminSession().deletePlan(planId);
	}

	public void deleteProcessInstance(long processId) throws ModelException {
		getWFAdminSession().deleteProcessInstance(processId);
	}

	public void archivePlan(long planId) throws ModelException {
		getWFAdminSession().archivePlan(planId);
	}

	public void archiveClosedProcess(long processId) throws ModelException {
		getWFAdminSession().archiveClosedProcess(processId);
	}

	/**
	 * The returned array comes straight from the delegate, and nothing here compares it with the
	 * ids passed in.
	 */
	public long[] archiveClosedProcesses(long[] processIds) throws ModelException {
		return getWFAdminSession().archiveClosedProcesses(processIds);
	}

	public long[] archivePlans(long[] planIds) throws ModelException {
		return getWFAdminSession().archivePlans(planIds);
	}

	/**
	 * Both dates are passed through as given, including null, so any range checks are up to the
	 * delegate.
	 */
	public long[] archiveClosedProcesses(Date fromDate, Date toDate) throws ModelException {
		return getWFAdminSession().archiveClosedProcesses(fromDate, toDate);
	}

	public Plan getArchivedPlan(long planId) throws ModelException {
		return getWFAdminSession().getArchivedPlan(planId);
	}

	public ProcessInstance getArchivedProcess(long processId) throws ModelException {
		return getWFAdminSession().getArchivedProcess(processId);
	}

	public String getArchivedProcessXML(long processId) throws ModelException {
		return getWFAdminSession().getArchivedProcessXML(processId);
	}

	public String getArchivedPlanXML(long planId) throws ModelException {
		return getWFAdminSession().getArchivedPlanXML(planId);
	}

	public ProcessInstance getProcessFromXML(String xml) throws ModelException {
		return getWFAdminSession().getProcessFromXML(xml);
	}

	public Plan getPlanFromXML(String xml) throws ModelException {
		return getWFAdminSession().getPlanFromXML(xml);
	}

	public String saveProcessToXML(long processId) throws ModelException {
		return getWFAdminSession().saveProcessToXML(processId);
	}

	public String savePlanToXML(long planId) throws ModelException {
		return getWFAdminSession().savePlanToXML(planId);
	}

	public Plan createPlanFromXML(String xml) throws ModelException {
		return getWFAdminSession().createPlanFromXML(xml);
	}

	public void obsoletePlan(long planId) throws ModelException {
		getWFAdminSession().obsoletePlan(planId);
	}

	/**
	 * The three createPlanVersion overloads differ only in their third argument (none, an XML
	 * string, or a Plan), and each returns the delegate's long result as is.
	 */
	public long createPlanVersion(String planName, String planVersion) throws ModelException {
		return getWFAdminSession().createPlanVersion(planName, planVersion);
	}

	public long createPlanVersion(String planName, String planVersion, String planXml) throws ModelException {
		return getWFAdminSession().createPlanVersion(planName, planVersion, planXml);
	}

	public long createPlanVersion(String planName, String planVersion, Plan plan) throws ModelException {
		return getWFAdminSession().createPlanVersion(planName, planVersion, plan);
	}

	public void publishPlan(long planId) throws ModelException {
		getWFAdminSession().publishPlan(planId);
	}

	/**
	 * The user names, ids and flag go to the delegate in the same order, and its boolean result is
	 * returned unchanged.
	 */
	public boolean reassign(String fromUser, String toUser, long planId, long processId, boolean flag) throws ModelException {
		return getWFAdminSession().reassign(fromUser, toUser, planId, processId, flag);
	}

	public void resetLDAPUsersList() throws ModelException {
		getWFAdminSession().resetLDAPUsersList();
	}

	public void resetLDAPGroupsList() throws ModelException {
		getWFAdminSession().resetLDAPGroupsList();
	}

	public void recoverEvents(String target) throws ModelException {
		getWFAdminSession().recoverEvents(target);
	}

	public void updateIflowProperties(Properties properties) throws ModelException {
		getWFAdminSession().updateIflowProperties(properties);
	}

	/**
	 * The id array and flag are forwarded as is, and the migration result object is returned
	 * without inspection.
	 */
	public ProcessMigrationResult migrateProcess(long[] processIds, long planId, boolean flag) throws ModelException {
		return getWFAdminSession().migrateProcess(processIds, planId, flag);
	}

	public void syncUpWithRepository() throws ModelException {
		getWFAdminSession().syncUpWithRepository();
	}

	/**
	 * The four refresh methods from here on each pass their flag through untouched and return the
	 * delegate's string.
	 */
	public String refreshWIforProcess(long processId, boolean flag) throws ModelException {
		return getWFAdminSession().refreshWIforProcess(processId, flag);
	}

	public String refreshWorkItems(boolean flag) throws ModelException {
		return getWFAdminSession().refreshWorkItems(flag);
	}

	public String refreshWIforGroup(String groupName, boolean flag) throws ModelException {
		return getWFAdminSession().refreshWIforGroup(groupName, flag);
	}

	public String refreshWIforPlan(long planId, boolean flag) throws ModelException {
		return getWFAdminSession().refreshWIforPlan(planId, flag);
	}

}
