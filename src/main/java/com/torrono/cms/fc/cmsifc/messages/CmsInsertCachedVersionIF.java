/*
 * Declares the accessors of the cached-version message: five int argument getters and the
 * error-list getter and setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/*
 * This message = CmsInsertCachedVersion
 */
public interface CmsInsertCachedVersionIF {
	public int getArgFxHandle();
	public int getArgClusterSID();
	public int getArgVersionStreamSID();
	public int getArgUploadCacheStreamSID();
	public int getArgFileServerSID();
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}
