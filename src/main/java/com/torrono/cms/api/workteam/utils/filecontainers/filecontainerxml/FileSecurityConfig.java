package com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml;

/**
 * The security policy of a container: the default access level (its numeric code as text) and the
 * policy name.
 */
public class FileSecurityConfig {

	private String level = "";

	private String name = "";

	public FileSecurityConfig() {
		super();
	}

	public FileSecurityConfig(String level, String name) {
		super();
		this.level = level;
		this.name = name;
	}

	public String getLevel() {
		return this.level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
