/*
 * Lists access to a content-record request's table SID, record SID and columns, and to its
 * MapProperty result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsGetContentRecordIF
{
	public long getArgTableSID();
	public int getArgContentRecordSID();
	public ListProperty getArgColumns();

	public MapProperty getResCONRecord();
	public void setResCONRecord(MapProperty ResCONRecord_);
}
