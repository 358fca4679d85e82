/*
 * Represents a workspace directory in the file-system container tree, which may hold folders and
 * projects. Each create method calls createChild with the child's type string, makes the directory
 * at root path/name/child name with mkdirs, and returns a FolderFileImpl or ProjectFileImpl for
 * that path. Each delete overload hands deleteChild either the object's getName() or the given
 * string unchanged.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.impl;

import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.ProjectFile;
import com.torrono.cms.api.workteam.utils.filecontainers.WorkspaceFile;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;

public class WorkspaceFileImpl extends ContainerFileImpl implements WorkspaceFile {
    public WorkspaceFileImpl(String p_LocationPath)
            throws WorkteamException {
        super(p_LocationPath);
    }

    public String getContainerType() {
        return "workspace";
    }

    public FolderFile createFolderFile(String folderName)
            throws WorkteamException {
        // The type strings passed to createChild here and in createProjectFile match what
        // FolderFileImpl and ProjectFileImpl return from getContainerType.
        createChild("folder", folderName);
        String p_DocumentPath = new StringBuffer().append(getRootPath()).append("/").append(getName()).append("/").append(folderName).toString();
        try {
            File dir = new File(p_DocumentPath);
            // mkdirs creates any missing parents and returns false rather than throwing when
            // nothing is made, so the catch only sees runtime exceptions.
            dir.mkdirs();
        } catch (Exception se) {
            throw new WorkteamException(se);
        }

        FolderFile doc = new FolderFileImpl(p_DocumentPath);
        return doc;
    }

    public void deleteFolderFile(FolderFile p_FolderFile) throws WorkteamException {
        deleteChild(p_FolderFile.getName());
    }

    public void deleteFolderFile(String folderFilePath)
            throws WorkteamException {
        deleteChild(folderFilePath);
    }

    public ProjectFile createProjectFile(String projectName)
            throws WorkteamException {
        createChild("project", projectName);
        String p_DocumentPath = new StringBuffer().append(getRootPath()).append("/").append(getName()).append("/").append(projectName).toString();
        try {
            File dir = new File(p_DocumentPath);
            // With root /w, workspace name ws1 and project p1, the directory is /w/ws1/p1, and the
            // returned ProjectFileImpl is given that full path.
            dir.mkdirs();
        } catch (Exception se) {
            throw new WorkteamException(se);
        }

        ProjectFile doc = new ProjectFileImpl(p_DocumentPath);
        return doc;
    }

    public void deleteProjectFile(ProjectFile p_ProjectFile) throws WorkteamException {
        deleteChild(p_ProjectFile.getName());
    }

    public void deleteProjectFile(String projectFilePath)
            throws WorkteamException {
        deleteChild(projectFilePath);
    }
}
