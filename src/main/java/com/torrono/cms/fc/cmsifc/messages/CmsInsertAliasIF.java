/*
 * Declares the accessors of the alias-insert message: one argument getter, plus a getter and
 * setter pair for the error list and for the alias SID.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.properties.ListProperty;

/*
 * This message = CmsInsertAlias.
 */
public interface CmsInsertAliasIF {
	public DITLink getArgAlias();
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
	public int getResAliasSID();
	public void setResAliasSID(int ResAliasSID_);
}
