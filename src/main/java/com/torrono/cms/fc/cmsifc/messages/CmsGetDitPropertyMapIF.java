/*
 * Lists access to a property-map request's alias-map entry SID and columns and to its
 * DITPropertyMap result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetDitPropertyMapIF
{
	public int getArgAliasMapEntrySID();
	public ListProperty getArgColumns();

	public DITPropertyMap getResEntry();
	public void setResEntry(DITPropertyMap ResEntry_);
}
