/*
 * Describes a file format as Metadata with a name, a description and an extension, and each
 * accessor can throw WorkteamException.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface ApplicationFormat extends Metadata {
     	void setDescription(String aDescription) throws WorkteamException;
	String getDescription() throws WorkteamException;
	void setExtension(String aExtension) throws WorkteamException;
	String getExtension() throws WorkteamException;
	void setName(String aName) throws WorkteamException;
	String getName() throws WorkteamException;
}
