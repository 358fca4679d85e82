/*
 * Keeps the list of container configurations and finds or removes one by name, scanning in order.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class FileContainerConfigurations implements Cloneable {

	private Collection fileContainerConfigs = new ArrayList();

	/**
	 * Stores the given collection itself, not a copy.
	 */
	public FileContainerConfigurations(Collection fileContainerConfigs) {
		super();
		this.fileContainerConfigs = fileContainerConfigs;
	}

	public FileContainerConfigurations() {
		super();
	}

	public Collection getFileContainerConfigs() {
		return this.fileContainerConfigs;
	}

	public void setFileContainerConfigs(Collection fileContainerConfigs) {
		this.fileContainerConfigs = fileContainerConfigs;
	}

	/**
	 * Returns the first config whose name equals the argument, or null; a null argument throws
	 * because equals is called on it.
	 */
	public FileContainerConfig getContainerConfig(String name) {
		Iterator it = fileContainerConfigs.iterator();
		while(it.hasNext()) {
			FileContainerConfig fileContainerConfig = (FileContainerConfig) it.next();
			if(name.equals(fileContainerConfig.getName())) {
				return fileContainerConfig;
			}
		}
		return null;
	}


	/**
	 * Removes only the first match; the break is needed because advancing the iterator after
	 * remove would throw ConcurrentModificationException.
	 */
	public void removeContainerConfig(String name) {
		Iterator it = fileContainerConfigs.iterator();
		while(it.hasNext()) {
			FileContainerConfig fileContainerConfig = (FileContainerConfig) it.next();
			if(name.equals(fileContainerConfig.getName())) {
				this.fileContainerConfigs.remove(fileContainerConfig);
				break;
			}
		}
	}

}
