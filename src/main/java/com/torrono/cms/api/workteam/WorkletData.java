package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Map;

/**
 * WorkletData represents the data for a current 
 * Worklet state.
 * 
 */
public interface WorkletData {

	/**
	 * @return the item that has been passed in
	 */
	public  Item getItem();

	/**
	 * @return the WorkletRegistration of this worklet   
	 * @throws WorkteamException 
	 */
	public WorkletRegistration  getWorkletRegistration() throws WorkteamException;

	/**
	 * Set  the worklet registration
	 * @param workletRegistration to set
	 * @throws WorkteamException 
	 */
	public void setWorkletRegistration(
		WorkletRegistration workletRegistration) throws WorkteamException;

	/**
	 * Creates a new parameter
	 * 
	 * @return new parameter
	 * @throws WorkteamException 
	 */
	public Parameter createParameter() throws WorkteamException;

	
	/**
	 * Retrieves the parameter with the specified name for the user
	 * 
	 *
	 * @param user
	 * @param parmName
	 * @return Parameter
	 * @throws WorkteamException 
	 */
	public Parameter getParameter(Trustee user, String parmName) throws WorkteamException;
	/**
	 * Returns all the parameters for the given trustee ( user )
     * @return Map of parameters
	 */
	public Map getAllParameters(Trustee user) throws WorkteamException;
	/**
	 * Sets all the parameters for the given trustee ( user )
	 */
	public void setAllParameters(Trustee user, Map allParms)  throws WorkteamException;
    
    /**
     * Searches for the parameter with the given name for this user.
     *@param user
     *@param name
     *@return Parameter
     *@throws WorkteamException 
     */
    public Parameter searchForParameter(Trustee user, String name)  throws WorkteamException;
}
