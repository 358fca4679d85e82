package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * @see Privilege
 */
class PrivilegeImpl implements Privilege
{
	/**
	 * Member variable for holding the context
	 */
	private Context myContext;
    
	/**
	 * Member variable for holding the Privilege object to implement this functionality
	 */
	private com.torrono.cms.t2.jom.ifc.Privilege myPrivilege;
	
	/**
	 * Contructs a Privilege object. 
	 * 
	 * @param c An initialized object of context class
	 * @param jomPrivilege An initialized object having the Privilege information
	 */
	public PrivilegeImpl(Context c, com.torrono.cms.t2.jom.ifc.Privilege jomPrivilege)
	{
		myContext = c;
		myPrivilege = jomPrivilege;
	}
	
	/**
	 * @see Privilege#getName
	 */
	public String getName()
	{
		return myPrivilege.getName();
	}
	
	/**
	 * @see Privilege#getDescription
	 */
	public String getDescription() throws WorkteamException
	{
		// The description comes from the BASE::DESCRIPTION property and must be a String.
		return (String) myPrivilege.getPropertyValue("BASE::DESCRIPTION");
	}
    
    /**
     * See <code>Privilege.isLibraryPrivilege()</code>.
     */
    public Boolean isLibraryPrivilege()
    {
		// The non-_b methods wrap the primitive in a new Boolean on each call. The _b variants
		// return the primitive directly.
		return new Boolean(myPrivilege.getIsLibraryPrivilege());
	}
    
    /**
     * See <code>Privilege.isLibraryPrivilege_b()</code>.
     */
    public boolean isLibraryPrivilege_b()
    {
		return myPrivilege.getIsLibraryPrivilege();
	}
	
	/**
     * See <code>Privilege.isGrantedByDefault()</code>.
     */
	public Boolean isGrantedByDefault()
    {
		return new Boolean(myPrivilege.getIsGrantedByDefault());
	}
	
	/**
     * See <code>Privilege.isGrantedByDefault_b()</code>.
     */
	public boolean isGrantedByDefault_b()
    {
		return myPrivilege.getIsGrantedByDefault();
	}
    
	/**
     * See <code>Privilege.appliesToSystemUser()</code>.
     */
	public Boolean appliesToSystemUser()
    {
		return new Boolean(myPrivilege.getAppliesToSystemUser());
	}
	
	/**
     * See <code>Privilege.appliesToSystemUser_b()</code>.
     */
	public boolean appliesToSystemUser_b()
    {
		return myPrivilege.getAppliesToSystemUser();
	}
    
	public Boolean appliesToEnterpriseUser(){
        return new Boolean(myPrivilege.getAppliesToEnterpriseUser());
    }
    
	public boolean appliesToEnterpriseUser_b(){
        return myPrivilege.getAppliesToEnterpriseUser();
    }
	/**
	 * PrivilegeSettingImpl uses this value as the key for matching assignments.
	 */
	public Long getSID(){
        return myPrivilege.getPrivilegeSID();
    }
	
    public long getPrivilegeType()
    {
    	// Returns the same privilege SID as getSID, as a primitive long.
    	return myPrivilege.getPrivilegeSID();
    }
    
    public PrivilegeTypes getPrivilegeTypeObj()
    {
    	
    	// A new object is built from the privilege SID on each call.
    	return new PrivilegeTypesImpl(getPrivilegeType());
    }
    
    /**
     * This is a non-static inner class, so each instance holds a reference to the PrivilegeImpl
     * that created it.
     */
    public class PrivilegeTypesImpl extends PrivilegeTypes
    {
	
    	PrivilegeTypesImpl(long type)
    	{
    		super(type);
    	}
    	
    }
}
