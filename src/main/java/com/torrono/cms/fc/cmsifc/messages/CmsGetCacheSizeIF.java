/*
 * Contract for CmsGetCacheSize, for reading the cluster SID and for getting or setting the int
 * result.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsGetCacheSizeIF 
{
	int getArgClusterSID();
	int getResCacheSize();
	void setResCacheSize(int ResCacheSize_);
}
