/*
 * A Question that owns its Choices and the ChoiceResponses to them. Responses can be listed by
 * user or by choice, in each case either all of them or only the selected ones.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface ChoiceQuestion extends Question {
	Choice createChoice() throws WorkteamException;
  	void deleteChoice(Choice aChoice) throws WorkteamException;
  	Collection getAllChoices() throws WorkteamException;
  	ChoiceResponse createChoiceResponse() throws WorkteamException;
  	void deleteChoiceResponse(ChoiceResponse aChoiceResponse) throws WorkteamException;
  	Collection getAllSelectedResponsesByUser(User aUser) throws WorkteamException;
  	Collection getAllResponsesByUser(User aUser) throws WorkteamException;
  	Collection getAllSelectedResponsesByChoice(Choice aChoice) throws WorkteamException;
  	Collection getAllResponsesByChoice(Choice aChoice) throws WorkteamException;
}
