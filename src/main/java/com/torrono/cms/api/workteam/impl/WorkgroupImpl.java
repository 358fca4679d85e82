package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.PrivilegeSetting;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.Trustee;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class is the basic representation of the workgroup
 * It contains grouping properties 
 **/

public class WorkgroupImpl extends TrusteeImpl implements Workgroup {
	
	/**
	 * Creates a workgroup wrapping the given JOM trustee.
	 * 
	 * @param context Context for access to JOM (db or RPC) layer
	 * @param parent  container object
	 * @param trustee JOM trustee which contains properties of this Workgroup
	 * @throws WorkteamException
	 */
	public WorkgroupImpl(
		Context context, 
		TrusteeContainerImpl parent,
		Trustee trustee
	) throws WorkteamException{
		// The superclass receives only the library, so the context is set afterwards and is not
		// available to the superclass constructor.
		super(context.getItLibrary(), parent, trustee);
		setContext(context);
	}
	
	/**
	 * 
	 * @see com.torrono.cms.api.workteam.Workgroup#setName(java.lang.String)
	 */
	public void setName(String name) throws WorkteamException {
		// The workgroup name is stored as the "BASE::RDN" property, the same one getName reads.
		setPropertyValue("BASE::RDN", name);
	}
	
	/**
	 * 
	 * @see com.torrono.cms.api.workteam.Workgroup#getName()
	 */
	public String getName() throws WorkteamException {
		return (String) getPropertyValue("BASE::RDN");
	}
	
	
	/**
	 * workgroups do not have children
	 *
	 * @param trusteeClass - the TrusteeClass of the Trustee to create
	 *
	 * @throws WorkteamException always, since a workgroup cannot have children
	 */
	public com.torrono.cms.api.workteam.Trustee createChildTrustee(com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass trusteeClass) throws WorkteamException {
		// Always thrown, whatever class is requested.
		throw new WorkteamException("No children can be created below a com.torrono.cms.t2.jom.ifc.Workgroup object");
	}

	/**
	 * This method is used to create a workgroup membership between the current
	 * workgroup and the given Trustee.
	 *
	 * @param trustee -  the Trustee to which you want to grant membership.
	 *
	 * @throws WorkteamException
	 */
	public void addMember(com.torrono.cms.api.workteam.Trustee trustee)
	throws WorkteamException {
	
		// The trustee must be a TrusteeImpl, otherwise the cast throws ClassCastException.
		com.torrono.cms.t2.jom.ifc.Workgroup workGroup = 
			(com.torrono.cms.t2.jom.ifc.Workgroup) getJOMTrustee();
		workGroup.addWorkgroupMembership(
			((TrusteeImpl) trustee).getSID());
	}

	public void addMembers(Collection trustees) throws WorkteamException {
		// Every element must be a TrusteeImpl. The array is sized before iterating, so the
		// collection must not change meanwhile. All SIDs go in one call, and an empty collection
		// passes an empty array.
		Integer[] sids = new Integer[trustees.size()];
		Iterator iter = trustees.iterator();
		for (int i=0;iter.hasNext();i++) {
			sids[i] = ((TrusteeImpl)iter.next()).getJOMTrustee().getSID();
		}
		com.torrono.cms.t2.jom.ifc.Workgroup workGroup = 
			(com.torrono.cms.t2.jom.ifc.Workgroup) getJOMTrustee();
		workGroup.addWorkgroupMembership(sids);
	}

	/**
	 * <p>This method is used to break a workgroup membership between the
	 * current workgroup and the given Trustee.
	 *
	 * @param trustee - the member you desire to remove.
	 *
	 * @throws WorkteamException 
	 */
	public void removeMember(com.torrono.cms.api.workteam.Trustee trustee) throws WorkteamException {
	
		com.torrono.cms.t2.jom.ifc.Workgroup workGroup = 
			(com.torrono.cms.t2.jom.ifc.Workgroup) getJOMTrustee();
		workGroup.removeWorkgroupMembership(
			((TrusteeImpl) trustee).getSID());
	}

	/**
	 * <p> SPECIFIED BY : ({@link TrusteeContainer#getAllMembers() getAllMembers})
	 *
	 * @return a Collection of enabled, non-deleted members contained 
	 * in this container.
	 *
	 * @throws WorkteamException
	 */ 
	public Collection getAllMembers() throws WorkteamException {
		// build a search argument
		SearchArgument sArg = 
			new SearchArgument();
		// set the profile condition

		sArg.setProfileCondition(" (BASE::IS_ENABLED = TRUE AND BASE::IS_DELETED = FALSE) ");
		
		// call the searchMembers method
		return searchMembers(sArg);
	}
	
	
	/**
	 * <p> SPECIFIED BY: ({@link TrusteeContainer#searchMembers(com.torrono.cms.api.workteam.SearchArgument) searchMembers})
	 *
	 * @return a collection of members ({@link Trustee Trustee}s) contained
	 * in this container.
	 * 
	 * @throws WorkteamException
	 */
	public Collection searchMembers(SearchArgument sArg) throws WorkteamException {
		// build a search argument object for the JOM layer
		com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg =
			new com.torrono.cms.t2.jom.ifc.SearchArgument();
		// set the values from the passed in argument
		jomSearchArg.setCondition(sArg.getProfileCondition());
		// Paging values are passed through unchanged.
		jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
		jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());
		// build the search order if set
		if (! sArg.getOrderBy().equals("")) {
			Long propSid = 
				getJOMTrustee().getTypeDescription().getPropertyDescription(
					sArg.getOrderBy()).getSID();
			SearchOrder sOrder = new SearchOrder(propSid, true);
			jomSearchArg.setSearchOrder(new Object[] {sOrder});
		}

		// Results are bound to a new context on the library's default workspace, not to this
		// workgroup's context.
		return new TrusteeResultListImpl(
			new Context(getLibrary()),//use the default workspace
			getWorkgroup().searchWorkgroupMembership(jomSearchArg));
	}

	public Collection getAllUserMembers() throws WorkteamException {
		Vector vec = new Vector();
		// The workspace call takes a collection, so this workgroup is wrapped as its only element.
		vec.add(getItem());
		Collection userColl = getContext().getJOMWorkspace().getAllLeafsFromWorkgroups(vec);
		Trustee[] userArray = (Trustee[]) userColl.toArray(new Trustee[userColl.size()]);
		return new 
		TrusteeResultListImpl(getContext(),
							  userArray,
							  false /*no document aces, leave this on the server*/);
	}

	/*
	 * Determines if the passed in trustee is a direct child member of this container.
	 * 
	 * @see com.torrono.cms.api.workteam.TrusteeContainer#isMember(com.torrono.cms.api.workteam.Trustee)
	 * @param trustee The trustee which you are interested in checking
	 * @return true if the passed in trustee is a direct child of this container
	 * @throws WorkteamException
	 */
	public Boolean isMember(com.torrono.cms.api.workteam.Trustee trustee) throws WorkteamException {
		// Same check as isMember_b, boxed for the interface signature.
		return new Boolean(
			getWorkgroup().isGroupMember(
				((TrusteeImpl)trustee).getSID()));
	}
	
	public boolean isMember_b(com.torrono.cms.api.workteam.Trustee trustee) throws WorkteamException {
		return 	getWorkgroup().isGroupMember(
			((TrusteeImpl)trustee).getSID());
	}
	
	
	/**
	 * Internal helper method to access/cast our member Trustee
	 * to a Workgroup
	 * @return Our member Trustee as a Workgroup
	 */
	private com.torrono.cms.t2.jom.ifc.Workgroup getWorkgroup(){
		// This assumes myTrustee is a JOM Workgroup; any other trustee type throws
		// ClassCastException here.
		return (com.torrono.cms.t2.jom.ifc.Workgroup)myTrustee;
	}
	
	/**
	* Returns the Workspace that the Workgroup resides in.
	*
	* @return Workspace - the Workspace that the Workgroup resides in.
	* A workgroup does not have to reside in a workspace.  If this is the
	* case then null will be returned.
	*/
	public Workspace getWorkspace() throws WorkteamException {
	  Workspace retWorkspace = null;
	  WorkspaceImpl wsImpl = (WorkspaceImpl) getWorkspaceInternal();
	  // The global workspace is reported as null, so callers see the workgroup as belonging to no
	  // workspace.
	  if (!(wsImpl.getSID().equals(LibraryImpl.GLOBAL_WORKSPACE_SID))) {
	    retWorkspace = wsImpl;
	  }
	  return retWorkspace;
	}
	
	/**
	* This works the same as {@link #getWorkspace() getWorkspace} except that it does not
	* filter out the global workspace.
	*
	* @return Workspace - the workspace of this object's context.
	*
	*/
	public Workspace getWorkspaceInternal() throws WorkteamException {
	  // This comes from the context, not from the "BASE::WORKSPACE_RSID" property that
	  // getWorkspaceSID reads.
	  return getContext().getItWorkspace();
	}
	
	/**
	 * Helper method
	 * looks up the workspace SID stored on the workgroup.
	 */
	Integer getWorkspaceSID() throws WorkteamException {
	  com.torrono.cms.t2.jom.ifc.Workgroup wg = (com.torrono.cms.t2.jom.ifc.Workgroup) myTrustee;
	  Integer workspaceSID = (Integer) wg.getPropertyValue(
	                                      "BASE::WORKSPACE_RSID");
	  return (workspaceSID);
	}

	/**
	 * Returns the PrivilegeSetting object for the workgroup.
	 * @inheritDoc
	 */
	public PrivilegeSetting getPrivilegeSetting() {
	  return new PrivilegeSettingImpl(this);
	}

}
