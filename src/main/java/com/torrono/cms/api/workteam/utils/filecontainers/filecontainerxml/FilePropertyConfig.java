/*
 * Mutable name and value pair of strings; both start as "", so the no-argument constructor yields
 * empty strings, while the other constructor and the setters store any value, null included.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml;

public class FilePropertyConfig {

	private String name = "";

	private String value = "";

	public FilePropertyConfig() {
		super();
	}

	public FilePropertyConfig(String name, String value) {
		super();
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
