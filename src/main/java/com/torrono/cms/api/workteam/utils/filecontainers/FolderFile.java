/*
 * Adds to ContainerFile creation of document and folder children, and deletion of either kind by
 * object or by name, so folders can nest.
 */
package com.torrono.cms.api.workteam.utils.filecontainers;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface FolderFile extends ContainerFile {
	public DocumentFile createDocumentFile(String documentName) throws WorkteamException;

	public void deleteDocumentFile(DocumentFile documentFile) throws WorkteamException;

	public void deleteDocumentFile(String documentFileName) throws WorkteamException;

	public FolderFile createFolderFile(String folderName) throws WorkteamException;

	public void deleteFolderFile(FolderFile folderFile) throws WorkteamException;

	public void deleteFolderFile(String folderFileName) throws WorkteamException;
}
