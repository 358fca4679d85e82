/*
 * A Response that points to one Choice and records, as a Boolean, whether that choice is selected.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface ChoiceResponse extends Response {
	 void setIsSelected(Boolean aSelect) throws WorkteamException;
  Boolean getIsSelected() throws WorkteamException;
	 void setChoice(Choice aChoice) throws WorkteamException;
  Choice getChoice() throws WorkteamException;
}
