/*
 * Mutable holder of a single path string, empty by default; the constructor and the setter store
 * any value, null included.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml;

public class FileRootConfig {

	private String path = "";

	public FileRootConfig() {
		super();
	}

	public FileRootConfig(String path) {
		super();
		this.path = path;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
