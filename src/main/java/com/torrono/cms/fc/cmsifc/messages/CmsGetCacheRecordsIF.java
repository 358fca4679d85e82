/*
 * Contract for CmsGetCacheRecords, for reading the cluster SID and for getting or replacing the
 * record list result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetCacheRecordsIF 
{
	int getArgClusterSID();
	ListProperty getResListOfRecord();
	void setResListOfRecord(ListProperty ResListOfRecord_);
}
