/*
 * Adds to ContainerFile the ability to create workspace children and to delete one by object or by
 * name.
 */
package com.torrono.cms.api.workteam.utils.filecontainers;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface FacilityFile extends ContainerFile {

	public WorkspaceFile createWorkspaceFile(String workspaceName) throws WorkteamException;

	public void deleteWorkspaceFile(WorkspaceFile workspaceFile) throws WorkteamException;

	public void deleteWorkspaceFile(String workspaceFileName) throws WorkteamException;
}
