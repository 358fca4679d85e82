/*
 * Represents a folder in the file-system container tree, which may hold documents and further
 * folders. Each create method calls the inherited createChild with the same type string the
 * returned class reports from getContainerType ("document" or "folder"). It then builds the child
 * path as root path, slash, name, slash, child name, creates a file or directory there, and wraps
 * that path in DocumentFileImpl or FolderFileImpl. The deletes pass a name string to deleteChild.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.impl;

import com.torrono.cms.api.workteam.utils.filecontainers.DocumentFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.util.FileCreator;

import java.io.File;

public class FolderFileImpl extends ContainerFileImpl implements FolderFile {
    public FolderFileImpl(String p_LocationPath)
            throws WorkteamException {
        super(p_LocationPath);
    }

    public String getContainerType() {
        return "folder";
    }

    public DocumentFile createDocumentFile(String documentName)
            throws WorkteamException {
        createChild("document", documentName);

        String p_DocumentPath = new StringBuffer().append(getRootPath()).append("/").append(getName()).append("/").append(documentName).toString();

        try {
            // Documents become plain files through FileCreator, while folders below are
            // directories made with mkdirs. Any exception from FileCreator is wrapped in
            // WorkteamException.
            FileCreator.createFile(p_DocumentPath, "");
        } catch (Exception se) {
            throw new WorkteamException(se);
        }

        DocumentFile doc = new DocumentFileImpl(p_DocumentPath);
        return doc;
    }

    public void deleteDocumentFile(DocumentFile p_DocumentFile) throws WorkteamException {

        deleteChild(p_DocumentFile.getName());
    }

    public void deleteDocumentFile(String documentFilePath)
            throws WorkteamException {
        deleteChild(documentFilePath);
    }

    public FolderFile createFolderFile(String folderName)
            throws WorkteamException {
        createChild("folder", folderName);
        String p_DocumentPath = new StringBuffer().append(getRootPath()).append("/").append(getName()).append("/").append(folderName).toString();
        try {
            File dir = new File(p_DocumentPath);
            // mkdirs also creates missing parent directories and returns false instead of throwing
            // when nothing is created, so only runtime exceptions reach the catch.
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

    public void deleteFolderFile(String folderFilePath) throws WorkteamException {
        deleteChild(folderFilePath);
    }
}
