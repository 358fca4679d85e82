/*
 * A Response that carries one String of text through a getter and setter, both declaring
 * WorkteamException.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface TextResponse extends Response {

	public void setText(String text) throws WorkteamException;

	public String getText() throws WorkteamException;

}
