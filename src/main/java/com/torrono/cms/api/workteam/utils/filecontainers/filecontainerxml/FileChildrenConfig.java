/*
 * Wraps a collection of FileChildConfig entries, with lookup by name and removal by name and type
 * together.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class FileChildrenConfig implements Cloneable{
	private Collection children = new ArrayList();

	public FileChildrenConfig() {
		super();
	}

	public FileChildrenConfig(Collection children) {
		super();
		// Keeps the caller's collection itself, so later changes made through either reference are
		// seen by both.
		this.children = children;
	}

	public Collection getChildren() {
		return this.children;
	}

	public void setChildren(Collection children) {
		this.children = children;
	}

	/**
	 * Linear scan that returns the first child with an equal name, or null if none matches; a
	 * stored child with a null name throws.
	 */
	public FileChildConfig getChild(String childName) {
		Iterator it = children.iterator();
		while(it.hasNext()) {
			FileChildConfig child = (FileChildConfig) it.next();
			if(child.getName().equals(childName)) {
				return child;
			}
		}
		return null;
	}

	public void removeChild(FileChildConfig fileChildConfig) {
		Iterator it = children.iterator();
		while(it.hasNext()) {
			FileChildConfig child = (FileChildConfig) it.next();
			// Matches on name and type, so a different object with the same two values still
			// removes the stored entry.
			if(child.getName().equals(fileChildConfig.getName()) &&
					child.getType().equals(fileChildConfig.getType())) {
				this.children.remove(child);
				// Stopping here is needed: after remove, advancing the same ArrayList iterator
				// would throw ConcurrentModificationException.
				break;
			}
		}
	}
}
