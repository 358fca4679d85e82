/*
 * Holds a list of name and value properties, with lookup by name and an add that replaces an
 * existing value.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class FilePropertiesConfig {

	private Collection propteries = new ArrayList();

	public FilePropertiesConfig() {
		super();
	}

	/**
	 * The getter is getProperties but the setter is spelled setPropteries.
	 */
	public Collection getProperties() {
		return this.propteries;
	}

	public void setPropteries(Collection propteries) {
		this.propteries = propteries;
	}

	/**
	 * Returns the first property whose name equals the argument, or null; a stored property with a
	 * null name throws.
	 */
	public FilePropertyConfig getProperty(String name) {
		Iterator it = propteries.iterator();
		while(it.hasNext()) {
			FilePropertyConfig property = (FilePropertyConfig) it.next();
			if (property.getName().equals(name)) {
				return property;
			}
		}
		return null;
	}

	/**
	 * Updates in place when the name exists, otherwise appends, so names stay unique; adding
	 * "version" twice leaves one entry holding the second value.
	 */
	public void addProperty(String name, String value) {
		FilePropertyConfig filePropertyConfig = this.getProperty(name);
		if(filePropertyConfig != null) {
			filePropertyConfig.setValue(value);
		}
		else {
			filePropertyConfig = new FilePropertyConfig(name, value);
			this.propteries.add(filePropertyConfig);
		}
	}

}
