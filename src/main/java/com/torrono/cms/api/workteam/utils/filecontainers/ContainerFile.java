/*
 * Declares the shared contract for containers stored as files: access to the parent container,
 * root and absolute paths, two type values, name, comment, extension, application format,
 * free-form properties and a security config, plus updateConfigOnDisk and reload for writing and
 * rereading saved state.
 */
package com.torrono.cms.api.workteam.utils.filecontainers;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Top level interface for all file containers
 */
public interface ContainerFile extends Container {

	public ContainerFile getParentContainerFile() throws WorkteamException;

	public String getRootPath() ;

	public String getAbsolutePathTofile();

	public void setRootPath(String rootPath);

	/**
	 * This type has no setter here, unlike getContainerType below, so implementations decide where
	 * it comes from.
	 */
	public String getFileContainerType();

	public String getContainerType();

	public void setContainerType(String type);

	public String getName() throws WorkteamException;

	public void setName(String name) throws WorkteamException;

	public String getComment();

	public void setComment(String comment);

	/**
	 * The accessor pair is spelled "Extention"; DocumentFile adds a separately spelled
	 * setFileExtension and getFileExtension, so implementers must provide both pairs.
	 */
	public String getFileExtention();

	public void setFileExtention(String fileExtension);

	public ApplicationFormat getApplicationFormat() throws WorkteamException;

	public void setApplicationFormat(ApplicationFormat applicationFormat) throws WorkteamException;

	public void setFileContainerProperty(String property, String value) throws WorkteamException;

	/**
	 * The setters here declare no saving, so whether a change reaches disk before this call is
	 * left to each implementation.
	 */
	public void updateConfigOnDisk() throws WorkteamException;

	public FileSecurityConfig getFileSecurityConfig();

	public void setFileSecurityConfig(FileSecurityConfig config);

	public void reload() throws WorkteamException;

}
