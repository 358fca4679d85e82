package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Extension interface to Library to support Bundles. Provides the
 * helper methods needed by the Bundle implementation.
 */

public interface BundleLibrary extends Library
{
	/**
	 * Must run before getObjectById and getBundleRoot, which need the bundle it sets up.
	 */
	public abstract void prepBundle(BundleArgument args) throws WorkteamException;
	public abstract Item getBundleRoot() throws WorkteamException;
	/**
	 * Makes this library use the other library's bundle.
	 */
	public abstract void shareBundle(BundleLibrary newBundleLib);
	public abstract Object getObjectById(String s) throws WorkteamException;
	public abstract Bundle getBundle();
	public abstract Class findClassBasedOnItemType(String objectType) throws WorkteamException;
	public abstract Library getLibrary() throws WorkteamException;
}
