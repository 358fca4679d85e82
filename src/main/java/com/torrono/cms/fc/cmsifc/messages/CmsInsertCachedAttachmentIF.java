/*
 * Declares the accessors of the cached-attachment message: five int argument getters and the
 * error-list getter and setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/*
 * This message = CmsInsertCachedAttachment
 */
public interface CmsInsertCachedAttachmentIF {
	public int getArgFxHandle();
	public int getArgClusterSID();
	public int getArgAttachmentSID();
	public int getArgUploadCacheStreamSID();
	public int getArgFileServerSID();
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}
