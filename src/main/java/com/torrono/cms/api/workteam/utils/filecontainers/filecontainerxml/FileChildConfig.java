/*
 * Mutable holder of four strings, id, name, type and path, read and written through getters and
 * setters that do no checks.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml;

public class FileChildConfig {

	/**
	 * Each field starts as "", so a default-constructed child returns empty strings, not null; the
	 * four-argument constructor and the setters store whatever they get, null included.
	 */
	private String id = "";

	private String name = "";

	private String type = "";

	private String path = "";

	public FileChildConfig() {
		super();
	}

	public FileChildConfig(String id, String name, String type, String path) {
		super();
		this.id = id;
		this.name = name;
		this.type = type;
		this.path = path;
	}

	/**
	 * Returns a new child with the same id, name, type and path.
	 */
	public FileChildConfig cloneConfig() {
		// Strings are immutable, so sharing the references gives an independent copy: setters
		// called on the clone leave this object unchanged.
		return new FileChildConfig(this.id, this.name, this.type, this.path);
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
