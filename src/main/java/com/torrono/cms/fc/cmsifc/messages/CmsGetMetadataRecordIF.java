/*
 * Declares the accessors of the metadata-record message. The four arguments are read-only, and the
 * one map result can be read and replaced.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsGetMetadataRecordIF {

	/**
	 * Returns a property object rather than an int value.
	 */
	IntProperty getArgWorkspaceSIDProp();

	long getArgTableSID();

	int getArgMetadataRecordSID();

	ListProperty getArgColumns();

	MapProperty getResMDARecord();

	void setResMDARecord(MapProperty ResMDARecord_);

}
