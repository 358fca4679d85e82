package com.torrono.cms.fc.base;

/**
 * Thread group for threads of a CMS application.
 */
public class CmsApplicationThreadGroup extends ThreadGroup {

	/**
	 * Constructor for CmsApplicationThreadGroup.
	 * @param name_
	 */
	public CmsApplicationThreadGroup(String name_) {
		super(name_);
	}
	
	/**
	 * Constructor for CmsApplicationThreadGroup.
	 * @param group_ 
	 * @param name_
	 */
	public CmsApplicationThreadGroup(CmsApplicationThreadGroup group_, String name_) {
		// The parent must be a CmsApplicationThreadGroup, so a nested group's parent is always of
		// this type.
		super(group_, name_);
	}
}
