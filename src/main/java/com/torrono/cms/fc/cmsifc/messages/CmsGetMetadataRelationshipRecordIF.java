/*
 * Declares the accessors of the relationship-record message. The arguments are read-only, and the
 * single map result can be read and replaced.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsGetMetadataRelationshipRecordIF {

	IntProperty getArgWorkspaceSIDProp();

	long getArgTableSID();

	/**
	 * The relationship record SID is an int, while the table SID is a long.
	 */
	int getArgMetadataRelationshipRecordSID();

	ListProperty getArgColumns();

	MapProperty getResMDARelRecord();

	void setResMDARelRecord(MapProperty ResMDARelRecord_);

}
