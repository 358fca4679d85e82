/*
 * Adds text answers to a Question. Responses are created and deleted here, listed together as a
 * raw Collection, or fetched for a single User.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface TextQuestion extends Question
{
	public TextResponse createTextResponse() throws WorkteamException;
	
	public void deleteTextResponse(TextResponse textResponse) throws WorkteamException;
	
	public Collection getAllResponses() throws WorkteamException;
	
	/**
	 * Returns a single TextResponse, so at most one response per user can come back from this
	 * call.
	 */
	public TextResponse getResponseByUser(User user) throws WorkteamException;
}
