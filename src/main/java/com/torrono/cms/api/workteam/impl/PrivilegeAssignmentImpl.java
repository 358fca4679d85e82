package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.PrivilegeAssignment;
import com.torrono.cms.api.workteam.PrivilegeSetting;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * @see PrivilegeAssignment
 */
class PrivilegeAssignmentImpl implements PrivilegeAssignment
{
	/**
	 * Member variable for holding the context
	 */
	private Context myContext;
	
	/**
	 * Member variable for holding the Privilege object for this PrivilegeAssignment
	 */
	private Privilege myPrivilege;
	
	/**
	 * Member variable for holding the PrivilegeSetting of which this PrivilegeAssignment is part of
	 */
	private PrivilegeSetting myPrivilegeSetting;
	
	/**
	 * Member variable for holding the status the grant flag for this PrivilegeAssignment
	 */
	private boolean myIsGrantedFlag;
	
	/**
	 * Member variable for holding the status of the revoke flag for this PrivilegeAssignment
	 */
	private boolean myIsRevokedFlag;
	
	/**
	 * Member variable to hold the state if the privilege has been modified using any of the modifier methods
	 */
	private boolean myPrivilegeHasChanged;

	/**
	 * Constructs a PrivilegeAssignment object. 
	 * 
	 * @param c An initialized object of context class
	 * @param privilege An initialized object having the Privilege information
	 * @param pSetting An initialized object having the PrivilegeSetting information
	 * @param isGrant flag to indicate if this Privilege is granted
	 * @param isRevoke flag to indicate if this Privilege is revoked
	 */
	public PrivilegeAssignmentImpl(Context c, Privilege privilege, PrivilegeSetting pSetting, boolean isGrant, boolean isRevoke)
	{
		// A new assignment always starts as unchanged, whatever flags it is given. Only the
		// modifier methods below mark it changed.
		myContext = c;
		myPrivilege = privilege;
		myPrivilegeSetting = pSetting;
		myIsGrantedFlag = isGrant;
		myIsRevokedFlag = isRevoke;
		// Loading stored state through addPrivilegeGrant or addPrivilegeRevoke also sets this
		// flag. So hasChanged only means a modifier ran, not that the value differs from storage.
		// PrivilegeSettingImpl.update compares against a fresh copy for that reason.
		myPrivilegeHasChanged = false;
	}
	
	/**
	 * @see PrivilegeAssignment#getPrivilegeSetting
	 */
	public PrivilegeSetting getPrivilegeSetting()
	{
		return myPrivilegeSetting;
	}
	
	/**
	 * @see PrivilegeAssignment#getPrivilege
	 */
	public Privilege getPrivilege()
	{
		return myPrivilege;
	}
	
	/**
	 * @see PrivilegeAssignment#isGrant
	 */
	public Boolean isGrant()
	{
		return new Boolean(myIsGrantedFlag);
	}
	
	/**
	 * @see PrivilegeAssignment#isGrant_b
	 */
	public boolean isGrant_b()
	{
		return myIsGrantedFlag;
	}
	
	/**
	 * @see PrivilegeAssignment#isRevoke
	 */
	public Boolean isRevoke()
	{
		return new Boolean(myIsRevokedFlag);
	}
	
	/**
	 * @see PrivilegeAssignment#isRevoke_b
	 */
	public boolean isRevoke_b()
	{
		return myIsRevokedFlag;
	}
	
	/**
	 * @see PrivilegeAssignment#isDefault
	 */
	public Boolean isDefault()
	{
		// Grant and revoke are independent and may both be true. Default means neither is set.
		// Example: grant=false, revoke=false gives true; grant=true, revoke=true gives false.
		if( !myIsRevokedFlag && !myIsGrantedFlag )
			return new Boolean(true);
		else
			return new Boolean(false);
	}
	
	/**
	 * @see PrivilegeAssignment#isDefault_b
	 */
	public boolean isDefault_b()
	{
		if( !myIsRevokedFlag && !myIsGrantedFlag )
			return true;
		else
			return false;
	}
	
	/**
	 * @see PrivilegeAssignment#addPrivilegeGrant
	 */
	public void addPrivilegeGrant() throws WorkteamException
	{
		// Marks the assignment changed even if the grant was already set.
		myIsGrantedFlag = true;
		myPrivilegeHasChanged = true;
	}
	
	/**
	 * @see PrivilegeAssignment#removePrivilegeGrant
	 */
	public void removePrivilegeGrant() throws WorkteamException
	{
		myIsGrantedFlag = false;
		myPrivilegeHasChanged = true;
	}
	
	/**
	 * @see PrivilegeAssignment#addPrivilegeRevoke
	 */
	public void addPrivilegeRevoke() throws WorkteamException
	{
		myIsRevokedFlag = true;
		myPrivilegeHasChanged = true;
	}
	
	/**
	 * @see PrivilegeAssignment#removePrivilegeRevoke
	 */
	public void removePrivilegeRevoke() throws WorkteamException
	{
		myIsRevokedFlag = false;
		myPrivilegeHasChanged = true;
	}
	
	/**
	 * Determines whether the privilege has been modified or not
	 * 
	 * @return IS <code>true</code> if PrivilegeSetting assignment is modified ELSE <code>false</code>
	 */
	boolean hasChanged()
	{
		return myPrivilegeHasChanged;
	}
}
