package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * LegalHold is a metadata describing a legal hold.
 */
public interface LegalHold extends Metadata {

	/**
	 * Sets the name of the LegalHold
	 *
	 * @param nameIn the name of the LegalHold
	 */
	public void setName(String nameIn) throws WorkteamException;
	
	/**
	 * Gets the name of the LegalHold.
	 *
	 * @return the name of the LegalHold
	 */
	public String getName() throws WorkteamException;
	
	/**
	 * Sets the description of the LegalHold.
	 *
	 * @param description a description of the LegalHold.
	 */
	public void setDescription(String description) throws WorkteamException;
	
	/**
	 * Gets the description of the LegalHold.
	 *
	 * @return the description of the LegalHold.
	 */
	public String getDescription() throws WorkteamException;
	
	/**
	 * Sets the instructions for applying legal hold.
	 *
	 * @param instruction for legal hold.
	 */
	public void setInstructions(String instruction) throws WorkteamException;
	
	/**
	 * Gets the instructions for applying legal hold.
	 *
	 * @return instructions for applying legal hold.
	 */
	public String getInstructions() throws WorkteamException;

}
