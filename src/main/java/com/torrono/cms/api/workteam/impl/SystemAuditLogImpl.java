package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.SystemAction;
import com.torrono.cms.api.workteam.SystemAuditLog;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.SYSAuditLog;

import java.util.Date;

/**
 * The com.torrono.cms.api.workteam.SystemAuditLog interface represents
 * an entry in CMS queue/log entry.
 *
 */
public class SystemAuditLogImpl extends ItemBaseImpl implements SystemAuditLog {

	/**
	 * Returns an instance of SystemActionImpl
	 */
	public SystemAction getAction() throws WorkteamException {
		// The stored action value must already be a SystemAction object, or the cast throws.
		return (SystemAction)getPropertyValue(ACTION_RSID);
	};

	/**
	 * Returns an instance of UserImpl.
	 */
	public User getTrustee() throws WorkteamException {
		// The trustee value must be a User. Other trustee kinds would fail the cast.
		return (User)getPropertyValue(TRUSTEE_RSID);
	};

	/**
	 * Returns the time when the action was performed.
	 * @returns Date instance representing the time of the action.
	 * @throws WorkteamException if the property value cannot be read.
	 */
	public Date getActionTime() throws WorkteamException {
		return (Date)getPropertyValue(ACTION_TIME);
	};

	/**
	 * Returns a WorkspaceImpl instance.
	 */	
	public Workspace getActionWorkspace() throws WorkteamException {
		// The workspace and facility are set when the entry is built, not read from its
		// properties. Either may be null if the caller passed null.
		return workspace;
	};
	/**
	 * Returns a FacilityImpl instance.
	 */	
	public Facility getActionFacility() throws WorkteamException {
		return facility;
	};

	

	SystemAuditLogImpl(Context context, SYSAuditLog recordAuditLog, Facility facility,
	                   Workspace workspace) {
		super(context, recordAuditLog);
		this.facility = facility;
		this.workspace = workspace;
	}

	/**
	 * Casts the wrapped item, which is the audit log record given to the constructor.
	 */
	SYSAuditLog getJOMSystemAuditLog() {
		return (SYSAuditLog)getItem();
	}

	public static String OBJECT_TYPE = "BASE::SYS_AUDIT_LOG";

	protected static final String ACTION_TIME = "BASE::ACTION_TIME";
	protected static final String ACTION_RSID = "BASE::ACTION_RSID";
	protected static final String TRUSTEE_RSID = "BASE::TRUSTEE_RSID";
	protected static final String WORKSPACE_RSID = "BASE::WORKSPACE_RSID";

	protected SYSAuditLog mySystemAuditLog;
	protected Workspace workspace;
	protected Facility facility;
}
