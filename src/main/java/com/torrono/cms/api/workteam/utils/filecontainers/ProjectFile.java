/*
 * Adds to ContainerFile creation of folder children and their deletion by object or by name.
 */
package com.torrono.cms.api.workteam.utils.filecontainers;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface ProjectFile extends ContainerFile {
	public FolderFile createFolderFile(String folderName) throws WorkteamException;

	public void deleteFolderFile(FolderFile folderFile) throws WorkteamException;

	public void deleteFolderFile(String folderFileName) throws WorkteamException;
}
