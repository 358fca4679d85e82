/*
 * Contract for CmsGetCacheClusterSid, for reading the cluster map and for getting or setting the
 * int result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.MapProperty;

public interface CmsGetCacheClusterSidIF 
{
	MapProperty getArgClusterInfo();
	int getResClusterSid();
	void setResClusterSid(int ResClusterSid_);
}
