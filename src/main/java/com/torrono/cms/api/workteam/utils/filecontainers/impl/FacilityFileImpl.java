/*
 * Represents a facility directory in the file-system container tree whose children are workspaces.
 * createWorkspaceFile registers the child through the inherited createChild, makes the matching
 * directory under the root path and name, and returns a WorkspaceFileImpl for it. The delete
 * overloads only call deleteChild.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.impl;

import com.torrono.cms.api.workteam.utils.filecontainers.FacilityFile;
import com.torrono.cms.api.workteam.utils.filecontainers.WorkspaceFile;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;

public class FacilityFileImpl extends ContainerFileImpl implements FacilityFile {
    public FacilityFileImpl(String p_LocationPath)
            throws WorkteamException {
        super(p_LocationPath);
    }

    public String getContainerType() {
        return "facility";
    }

    public WorkspaceFile createWorkspaceFile(String workspaceName)
            throws WorkteamException {
        // createChild runs before the directory exists on disk. A failure there stops the method
        // before anything is created.
        createChild("workspace", workspaceName);
        String p_DocumentPath = new StringBuffer().append(getRootPath()).append("/").append(getName()).append("/").append(workspaceName).toString();
        try {
            File dir = new File(p_DocumentPath);
            dir.mkdirs();
        } catch (Exception se) {
            throw new WorkteamException(se);
        }

        WorkspaceFile doc = new WorkspaceFileImpl(p_DocumentPath);
        return doc;
    }

    public void deleteWorkspaceFile(WorkspaceFile p_WorkspaceFile) throws WorkteamException {
        deleteChild(p_WorkspaceFile.getName());
    }

    public void deleteWorkspaceFile(String workspaceFilePath)
            throws WorkteamException {
        // The string goes to deleteChild as is, in the place where the other overload passes the
        // object's getName().
        deleteChild(workspaceFilePath);
    }
}
