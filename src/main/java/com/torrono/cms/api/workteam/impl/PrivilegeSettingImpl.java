/*
 * Presents a trustee's privileges as one PrivilegeAssignmentImpl per privilege in the JOM library,
 * with grant and revoke flags taken from the trustee's stored JOM assignments. Reads rebuild this
 * state from the library and the trustee on every call, so nothing is cached. Writes take two
 * steps: callers pass edited assignments to setAllPrivilegeAssignments, then call update. Update
 * compares each changed assignment against a fresh snapshot and issues only the add or remove
 * calls needed on the JOM trustee.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.PrivilegeSetting;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * @see PrivilegeSetting
 */
class PrivilegeSettingImpl implements PrivilegeSetting
{
	/**
	 * Member variable for holding the TrusteeImpl object with which this PrivilegeSetting is associated
	 */
	private TrusteeImpl myTrusteeImpl;
	
	/**
	 * Member variable for holding the PrivilegeAssignments assoicated with this object 
	 */
	private Collection myPrivilegeAssignments;
	
	/**
	 * Constructs a PrivilegeSetting object. 
	 * 
	 * @param tIImpl An initialized object of trustee implementation class
	 */
	public PrivilegeSettingImpl(TrusteeImpl tIImpl)
	{
		myTrusteeImpl = tIImpl;
	
		// Null means no edits are pending, and update then returns without doing anything.
		myPrivilegeAssignments = null;
	}
	
	/**
	 * @see PrivilegeSetting#getTrustee
	 */
	public Trustee getTrustee()
	{
		return myTrusteeImpl;
	}
	
	/**
	 * @see PrivilegeSetting#getAllPrivileges
	 */
	public Collection getAllPrivileges() throws WorkteamException
	{
		Library jomLib = myTrusteeImpl.getContext().getJOMLibrary() ;
		
		Collection allPrivs = jomLib.getAllPrivileges();
		
		Vector womPrivs = new Vector(allPrivs.size());
		Iterator myIter = allPrivs.iterator();
		while( myIter.hasNext() )
        {
			womPrivs.add(new PrivilegeImpl(myTrusteeImpl.getContext(), (com.torrono.cms.t2.jom.ifc.Privilege)myIter.next()));
        }
		
		return womPrivs;
	}
	
	/**
	 * Retrieves a HashMap with all PrivilegeAssignments.
	 * 
	 * @return The HashMap of all PrivilegeAssignments.
	 */
	private HashMap getAllPrivilegeAssignmentsHashMap() throws WorkteamException
	{
		Collection allPrivileges = getAllPrivileges();
		
		HashMap allPrivilegeAssignments = new HashMap(allPrivileges.size());
		Iterator myIter = allPrivileges.iterator();
		while( myIter.hasNext() )
        {
			PrivilegeImpl privImpl = (PrivilegeImpl)myIter.next();
			PrivilegeAssignmentImpl privAss = new PrivilegeAssignmentImpl(myTrusteeImpl.getContext(), privImpl, this, false, false);
			// The map is keyed by privilege SID. Every privilege starts with grant and revoke both
			// false before the stored assignments are applied.
			allPrivilegeAssignments.put( privImpl.getSID(), privAss );
        }
		
		com.torrono.cms.t2.jom.ifc.Trustee jomTrustee = myTrusteeImpl.getJOMTrustee();
		
	    Library jomLib = myTrusteeImpl.getContext().getJOMLibrary() ;
		
	    Collection jomPrivAssignments = jomTrustee.getAllPrivilegeAssignments(); 
		myIter = jomPrivAssignments.iterator();
		while( myIter.hasNext() )
        {
			com.torrono.cms.t2.jom.ifc.PrivilegeAssignment jomPrivAss = (com.torrono.cms.t2.jom.ifc.PrivilegeAssignment)myIter.next();
			// The assignment's privilege must be among those returned by getAllPrivileges.
			// Otherwise the map lookup yields null and the next call throws NullPointerException.
			com.torrono.cms.t2.jom.ifc.Privilege jomPriv = jomLib.getPrivilege(jomPrivAss.getPrivilegeSID());
			PrivilegeAssignmentImpl privAss = (PrivilegeAssignmentImpl)allPrivilegeAssignments.get( jomPriv.getPrivilegeSID() );
			// These calls also mark the snapshot objects as changed. Update ignores this, since it
			// checks hasChanged only on the caller's assignments.
			if( jomPrivAss.isGrant() )
				privAss.addPrivilegeGrant();
			if( jomPrivAss.isRevoke() )
				privAss.addPrivilegeRevoke();
        }
		
		return allPrivilegeAssignments;
	}
	
	/**
	 * @see PrivilegeSetting#getAllPrivilegeAssignments
	 */
	public Collection getAllPrivilegeAssignments() throws WorkteamException
	{
		// Each call builds a new map, so the returned assignments are new objects. Edits to them
		// reach the trustee only through setAllPrivilegeAssignments followed by update.
		return getAllPrivilegeAssignmentsHashMap().values();
	}
	
	/**
	 * @see PrivilegeSetting#setAllPrivilegeAssignments
	 */
	public void setAllPrivilegeAssignments(Collection allPrivilegeAssignments)
	{
		myPrivilegeAssignments = allPrivilegeAssignments;
	}
	
	/**
	 * @see PrivilegeSetting#update
	 */
	public void update() throws WorkteamException
	{
		if( myPrivilegeAssignments == null )
			return;
		
		HashMap allOrigPrivAssignments = getAllPrivilegeAssignmentsHashMap();
		
		Iterator myIter = myPrivilegeAssignments.iterator();
		com.torrono.cms.t2.jom.ifc.Trustee jomTrustee = myTrusteeImpl.getJOMTrustee();
		while( myIter.hasNext() )
        {
			PrivilegeAssignmentImpl myPrivAssignment = (PrivilegeAssignmentImpl)myIter.next();
			// Assignments whose modifiers were never called are skipped. One toggled and set back
			// still passes here, but it then matches the snapshot and triggers no call.
			if( !myPrivAssignment.hasChanged() )
				continue;
			PrivilegeImpl myPrImpl = (PrivilegeImpl)myPrivAssignment.getPrivilege();
			
			//non-library privileges of a workgroup target the workgroup's workspace
			Integer targetObjectSID = null;
			// Only a workgroup trustee with a non-library privilege targets its workspace's SID;
			// every other case passes a null target. For example, workspace SID 42 becomes Long
			// 42.
			if (!myPrImpl.isLibraryPrivilege() && (myTrusteeImpl.getTrusteeClass().getType() == Trustee.EnumTrusteeClass.WORKGROUPCLASS.getType())){
				WorkgroupImpl wgImpl = (WorkgroupImpl)myTrusteeImpl;
				targetObjectSID = ((WorkspaceImpl)wgImpl.getWorkspaceInternal()).getSID();
			}
			Long targetSID = targetObjectSID == null ? null : new Long(targetObjectSID.intValue());

			PrivilegeAssignmentImpl OrigPrivAssignment = (PrivilegeAssignmentImpl)allOrigPrivAssignments.get(myPrImpl.getSID());
			// Each flag is compared with the freshly read state. Example: original grant false and
			// revoke true, edited to grant true and revoke false, leads to addPrivilegeGrant and
			// then removePrivilegeRevoke.
			if( myPrivAssignment.isGrant() && !OrigPrivAssignment.isGrant() ){
				jomTrustee.addPrivilegeGrant(myPrImpl.getSID(), targetSID);
			}
			if( !myPrivAssignment.isGrant() && OrigPrivAssignment.isGrant() )
				jomTrustee.removePrivilegeGrant(myPrImpl.getSID(), targetSID);
			if( myPrivAssignment.isRevoke() && !OrigPrivAssignment.isRevoke() )
				jomTrustee.addPrivilegeRevoke(myPrImpl.getSID(), targetSID);
			if( !myPrivAssignment.isRevoke() && OrigPrivAssignment.isRevoke() )
				jomTrustee.removePrivilegeRevoke(myPrImpl.getSID(), targetSID);
		
        }
	}
}
