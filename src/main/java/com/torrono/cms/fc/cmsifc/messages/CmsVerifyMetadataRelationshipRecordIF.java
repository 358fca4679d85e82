/*
 * Declares the accessors of the metadata-relationship message: workspace SID property, table SID
 * as a primitive long, relationship map, and the field error list with its setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsVerifyMetadataRelationshipRecordIF
{


	//************Arguemnt Feld********************//
	public IntProperty getArgWorkspaceSIDProp();
	public long getArgTableSID();
	public MapProperty getArgMDARelRecord();
	//************Result Field********************//
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}
