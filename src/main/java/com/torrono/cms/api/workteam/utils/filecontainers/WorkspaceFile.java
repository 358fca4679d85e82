/*
 * Adds to ContainerFile creation of folder and project children and deletion of each kind by
 * object or by name.
 */
package com.torrono.cms.api.workteam.utils.filecontainers;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface WorkspaceFile extends ContainerFile {
	public FolderFile createFolderFile(String folderName) throws WorkteamException;

	public void deleteFolderFile(FolderFile folderFile) throws WorkteamException;

	public void deleteFolderFile(String folderFileName) throws WorkteamException;

	/**
	 * The parameter is named folderName but holds the new project's name.
	 */
	public ProjectFile createProjectFile(String folderName) throws WorkteamException;

	public void deleteProjectFile(ProjectFile folderFile) throws WorkteamException;

	public void deleteProjectFile(String folderFileName) throws WorkteamException;

}
