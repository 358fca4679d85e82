/*
 * Typed contract for CmsGetAlias, for reading the alias SID and column list and for getting or
 * replacing the DITLink result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetAliasIF 
{
	int getArgAliasSID();
	ListProperty getArgColumns();
	DITLink getResAlias();
	void setResAlias(DITLink ResAlias_);
}
