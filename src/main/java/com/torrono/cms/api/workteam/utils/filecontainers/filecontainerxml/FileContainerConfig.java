/*
 * Holds one container's saved configuration: id, name, type and path strings, and nested root,
 * security, children, date and properties parts, exposed through plain getters and setters with no
 * checks.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml;

public class FileContainerConfig implements Cloneable{
	/**
	 * The strings start empty, so after the no-argument constructor their getters return "" rather
	 * than null.
	 */
	private String id = "";

	private String name = "";

	private String type = "";

	private String path = "";

	/**
	 * The nested parts start null, so callers must check before using getRoot, getSecuritypolicy,
	 * getChildren, getDate or getProperties.
	 */
	private FileRootConfig root = null;

	private FileSecurityConfig securitypolicy = null;

	private FileChildrenConfig children = null;

	private FileDateConfig date = null;

	private FilePropertiesConfig properties = null;

	public FileContainerConfig()
	{
		super();
	}

	/**
	 * Assigns all nine values exactly as given, nulls included, without copying the nested
	 * objects.
	 */
	public FileContainerConfig(String id, String name, String type,
			String path, FileRootConfig root,
			FileSecurityConfig securitypolicy, FileChildrenConfig children,
			FileDateConfig date, FilePropertiesConfig properties) {
		super();
		this.id = id;
		this.name = name;
		this.type = type;
		this.path = path;
		this.root = root;
		this.securitypolicy = securitypolicy;
		this.children = children;
		this.date = date;
		this.properties = properties;
	}

	public FilePropertiesConfig getProperties() {
		return properties;
	}

	public void setProperties(FilePropertiesConfig properties) {
		this.properties = properties;
	}

	public FileDateConfig getDate() {
		return date;
	}

	public void setDate(FileDateConfig date) {
		this.date = date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public FileRootConfig getRoot() {
		return root;
	}

	public void setRoot(FileRootConfig root) {
		this.root = root;
	}

	/**
	 * The property is spelled "securitypolicy" in both accessors, while ContainerFile names it
	 * getFileSecurityConfig.
	 */
	public FileSecurityConfig getSecuritypolicy() {
		return securitypolicy;
	}

	public void setSecuritypolicy(FileSecurityConfig securitypolicy) {
		this.securitypolicy = securitypolicy;
	}

	public FileChildrenConfig getChildren() {
		return children;
	}

	public void setChildren(FileChildrenConfig children) {
		this.children = children;
	}
}
