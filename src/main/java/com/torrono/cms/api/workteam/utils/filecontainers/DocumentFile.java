/*
 * Extends ContainerFile for a single document, adding ways to set its content from a File or a
 * stream of known length, and string accessors for version id, application format, file extension
 * and worksite name.
 */
package com.torrono.cms.api.workteam.utils.filecontainers;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.InputStream;

public interface DocumentFile extends ContainerFile{

	public void setDocument(File documentFile) throws WorkteamException;

	/**
	 * The length is passed separately from the stream, so callers must know the byte count before
	 * the stream is read.
	 */
	public void setDocument(InputStream documentFileFromClient,long length) throws WorkteamException;

	public void setVersionId(String versionId) throws WorkteamException;

	/**
	 * String form, alongside the inherited setApplicationFormat that takes an ApplicationFormat.
	 */
	public void setApplicationFormatString(String applicationFormat) throws WorkteamException;

	public void setFileExtension(String fileExtension) throws WorkteamException;

	public void setWorksiteName(String worksiteName) throws WorkteamException;

	public String getVersionId() throws WorkteamException;

	public String getApplicationFormatString() throws WorkteamException;

	public String getFileExtension() throws WorkteamException;

	public String getWorksiteName() throws WorkteamException;

}
