/*
 * Represents a project directory in the file-system container tree whose only child type is
 * folder. createFolderFile registers the child through the inherited createChild, makes the
 * directory at root path/name/folderName and returns a FolderFileImpl for it. The delete overloads
 * only call deleteChild.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.impl;

import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.ProjectFile;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;

public class ProjectFileImpl extends ContainerFileImpl implements ProjectFile {
    public ProjectFileImpl(String p_LocationPath)
            throws WorkteamException {
        super(p_LocationPath);
    }

    public String getContainerType() {
        return "project";
    }

    public FolderFile createFolderFile(String folderName)
            throws WorkteamException {
        // "folder" is the same string FolderFileImpl.getContainerType returns for the object built
        // below.
        createChild("folder", folderName);
        String p_DocumentPath = new StringBuffer().append(getRootPath()).append("/").append(getName()).append("/").append(folderName).toString();
        try {
            File dir = new File(p_DocumentPath);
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
        // The string goes to deleteChild as is, in the place where the other overload passes the
        // object's getName().
        deleteChild(folderFilePath);
    }
}
