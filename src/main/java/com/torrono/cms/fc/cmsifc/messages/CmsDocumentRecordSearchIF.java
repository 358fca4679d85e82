/*
 * Accessors for a document record search message: getters read the condition, full-text criteria,
 * columns, order, version, type and paging arguments, and the setters store the overflow flag and
 * result list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public abstract interface CmsDocumentRecordSearchIF
{
	public abstract String getArgCondition();
	public abstract String getArgFullTextSearchCriteria();
	public abstract ListProperty getArgColumns();
	public abstract ListProperty getArgOrder();
	public abstract boolean getArgAllVersions();
	public abstract ListProperty getArgDocumentTypeSIDs();
	public abstract int getArgRowsToSkip();
	public abstract int getArgRowsToReturn();
	public abstract boolean getResOverflow();
	public abstract void setResOverflow(boolean ResOverflow_);
	public abstract ListProperty getResResultList();
	public abstract void setResResultList(ListProperty ResResultList_);
	/**
	 * Its key in the implementing class is CLong[1002], after both result keys, yet the value is
	 * held among the arguments.
	 */
	public abstract boolean getArgReturnDeletedDocuments();
}
