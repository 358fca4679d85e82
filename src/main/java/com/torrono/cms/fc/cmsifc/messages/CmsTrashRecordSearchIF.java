/*
 * Accessors for a trash-record search message: getters for the condition, column, order and paging
 * inputs, and get/set pairs for the overflow flag and the record list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsTrashRecordSearchIF
{
	public String getArgCondition();

	public ListProperty getArgColumns();

	public ListProperty getArgOrder();

	public int getArgRowsToSkip();

	public int getArgRowsToReturn();

	public boolean getResOverflow();

	public void setResOverflow(boolean Value);

	public ListProperty getResRecordList();

	public void setResRecordList(ListProperty Value);

}
