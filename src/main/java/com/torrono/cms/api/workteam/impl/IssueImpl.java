package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Issue;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Priority;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Date;

public class IssueImpl extends ContainerImpl implements Issue
{
	private Document myIssue;

	public static final String OBJECT_TYPE	=  "APP::ISSUE";

	private static final String P_DIT_CLASS			=  "BASE::DIT_CLASS";
	private static final String P_RESOLVED_TIME	=  "APP::RESOLVED_TIME";
	private static final String P_RESOLVED_BY		=  "APP::RESOLVED_BY_RSID";
	private static final String P_PRIORITY			=  "APP::PRIORITY";
	/**
	 * This is public because IssueListImpl builds its resolved and unresolved filters on this
	 * property name.
	 */
	public static final String P_STATUS				=  "APP::STATUS";

	/**
	 * Creates a new issue below the given parent item.
	 */
	public static Issue create(Context context, Item parent, Long relTypeSID)
			throws WorkteamException
	{
		Workspace ws = context.getJOMWorkspace();
		Library lib = context.getJOMLibrary();

		TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
		return new IssueImpl(context, parent, ws.createDocument(td.getSID()), relTypeSID);
	}

	public IssueImpl(Context context, Item parent, Document issue, Long relTypeSID)
	throws WorkteamException
	{
		super(context, parent, issue, relTypeSID);
		myIssue = issue;
	}

	public IssueImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
	throws WorkteamException
	{
		super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
		myIssue = (Document)item;
	}

	/**
	 * Set the priority of this issue.
	 */
	public void setPriority(Priority priority)
			throws WorkteamException
	{
		// A null priority throws NullPointerException here. Only the code string is stored.
		setPropertyValue(P_PRIORITY, priority.getCode());
	}

	/**
	 * Get the priority of this issue.
	 */
	public Priority getPriority()
			throws WorkteamException
	{
		// The stored code is wrapped as it is. An unset property passes null to the Priority
		// constructor.
		String value = (String) getPropertyValue(P_PRIORITY);
		return new ItPriorityImpl(value);
	}

	/**
	 * Set the status of this issue.
	 */
	public void setStatus(Status status)
			throws WorkteamException
	{
		// Only the status code is stored, and getStatus() rebuilds a Status from it.
		setPropertyValue(P_STATUS, status.getCode());
	}

	/**
	 * Get the status of this issue.
	 */
	public Status getStatus()
			throws WorkteamException
	{
		String value = (String) getPropertyValue(P_STATUS);
		return new StatusImpl(value);
	}

	/**
	 * Wraps a stored status code as a Status, for getStatus().
	 */
	private class StatusImpl extends Status
	{
		public StatusImpl(String code)
		{
			super(code);
		}
	}

	/**
	 * Adds the specified user as a resolver of this issue.
	 * This is not a persistent operation.
	 * Callers must explicitly save this object. The state of the system should
	 * be checked before making this call.
	 * ie. This call does not provide concurrency facilities.
	 */
	public void addResolvedBy(User user)
			throws WorkteamException
	{
		addUnique(user);
	}

	/**
	 * Removes the specified user as a resolver of this issue.
	 * This is not a persistent operation.
	 * Callers must explicitly save this object. The state of the system should
	 * be checked before making this call.
	 * ie. This call does not provide concurrency facilities.
	 */
	public void removeResolvedBy(User user)
			throws WorkteamException
	{
		remove(user);
	}

	/**
	 * Adds the specified group as a resolver of this issue.
	 * This is not a persistent operation.
	 * Callers must explicitly save this object. The state of the system should
	 * be checked before making this call.
	 * ie. This call does not provide concurrency facilities.
	 */
	public void addResolvedBy(Group group)
			throws WorkteamException
	{
		addUnique(group);
	}

	/**
	 * Removes the specified group as a resolver of this issue.
	 * This is not a persistent operation.
	 * Callers must explicitly save this object. The state of the system should
	 * be checked before making this call.
	 * ie. This call does not provide concurrency facilities.
	 */
	public void removeResolvedBy(Group group)
			throws WorkteamException
	{
		remove(group);
	}

	/**
	 * Adds the specified workgroup as a resolver of this issue.
	 * This is not a persistent operation.
	 * Callers must explicitly save this object. The state of the system should
	 * be checked before making this call.
	 * ie. This call does not provide concurrency facilities.
	 */
	public void addResolvedBy(Workgroup workgroup)
			throws WorkteamException
	{
		addUnique(workgroup);
	}

	/**
	 * Removes the specified workgroup as a resolver of this issue.
	 * This is not a persistent operation.
	 * Callers must explicitly save this object. The state of the system should
	 * be checked before making this call.
	 * ie. This call does not provide concurrency facilities.
	 */
	public void removeResolvedBy(Workgroup workgroup)
			throws WorkteamException
	{
		remove(workgroup);
	}

	/**
	 * The SID is added only if it is not already present. The property is written back only when
	 * it changes, so a repeated add leaves no delta. Nothing is stored until the issue is saved.
	 */
	private void addUnique(Trustee resolvedBy)
			throws WorkteamException
	{
		// The trustee must be a TrusteeImpl, or this cast throws ClassCastException.
		Integer sid = ((TrusteeImpl)resolvedBy).getSID();

		Collection resultList = getItem().getPropertyValueCollection(P_RESOLVED_BY);
		if(!resultList.contains(sid))
		{
		    resultList.add(sid);
		    getItem().setPropertyValue(P_RESOLVED_BY, resultList);
		}
	}

	/**
	 * The property is rewritten only when the SID was actually present. Removing a trustee that is
	 * not listed does nothing.
	 */
	private void remove(Trustee resolvedBy)
			throws WorkteamException
	{
		Collection resultList = getItem().getPropertyValueCollection(P_RESOLVED_BY);
		Integer sid = ((TrusteeImpl)resolvedBy).getSID();
		boolean removed = resultList.remove(sid);
		if(removed)
		{
			getItem().setPropertyValue(P_RESOLVED_BY, resultList);
		}
	}

	/**
	 * Gets the users and groups that resolved this issue.
	 */
	public Collection getResolvedBy()
			throws WorkteamException
	{
		// The stored value is a collection of trustee SIDs. It is turned into user, group and
		// workgroup objects.
		Collection SidsList = getItem().getPropertyValueCollection(P_RESOLVED_BY);
		return TrusteeImpl.getAllTrustees(getContext(), SidsList, null);
	}

	/**
	 * Set resolved date of this issue.
	 */
	public void setResolvedDate(Date date)
			throws WorkteamException
	{
		setPropertyValue(P_RESOLVED_TIME, date);
	}

	/**
	 * Get resolved date of this issue.
	 */
	public Date getResolvedDate()
			throws WorkteamException
	{
		return (Date) getPropertyValue(P_RESOLVED_TIME);
	}

	private class ItPriorityImpl extends Priority
	{
		public ItPriorityImpl(String code)
		{
			super(code);
		}
	}
}
