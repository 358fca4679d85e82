/*
 * Adds two string getters, one for an action and one for its description, to the Metadata
 * contract; both declare WorkteamException.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface SystemAction extends Metadata 
{
	public String getAction() throws WorkteamException;
	
	public String getDescription() throws WorkteamException;

}
