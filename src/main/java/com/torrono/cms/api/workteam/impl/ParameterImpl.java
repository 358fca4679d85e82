package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Parameter;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.WorkletData;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * Implementation class for Parameter.
 * 
 */
public class ParameterImpl extends ItemImpl implements Parameter 
{
	/**
	 * Builds a new APP::PARAMETER content in the context's workspace and wraps it. No update() is
	 * called here.
	 */
	public static Parameter create(Context c, Item parent) throws WorkteamException
	{
		Library lib = c.getJOMLibrary();
		Workspace ws = c.getJOMWorkspace();
	    TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);
		return new ParameterImpl(c, parent, ws.createContent(td.getSID()));
	}
	
	public ParameterImpl(Context c, Item myParent, com.torrono.cms.t2.jom.ifc.Item theJomItem)
	{
		super(c, myParent, theJomItem, null);
	}
	
	/**
	 * Variant for items known by container ID instead of a parent item.
	 */
	public ParameterImpl(Context c, String containerID, com.torrono.cms.t2.jom.ifc.Item theJomItem)
    {
      super(c, containerID, theJomItem);
    }

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.Parameter#getWorkletData()
	 */
	public WorkletData getWorkletData() throws WorkteamException 
	{
		return null;
	}
	
	/**
	 * Set String value of parameter.
	 * @param value The String value to be set for parameter
	 */
	public void setValue(String value) throws WorkteamException
	{
		setPropertyValue(P_VALUE, value);
	}
	
	/**
	 * Retrieves parameter value.
	 * @return the parameter value as a String
	 */
	public String getValue() throws WorkteamException
	{
		return (String) getPropertyValue(P_VALUE);
	}
	
	/**
	 * Retrieves related trustee object.
	 * @return the trustee object related to this parameter.
	 */
	public Trustee getTrustee() throws WorkteamException
	{
		// The stored value must be a Trustee, or this cast throws ClassCastException.
		return (Trustee) getPropertyValue(P_TRUSTEE);
	}
	
	/**
	 * JOM type name.
	 */
	public static String OBJECT_TYPE = "APP::PARAMETER";
	
	/** JOM value property name.
	 */ 
	private static String P_VALUE = "APP::VALUE";
	
	/**
	 * Jom Trustee reference property name.
	 */
	private static String P_TRUSTEE = "APP::TRUSTEE_RSID";
}
