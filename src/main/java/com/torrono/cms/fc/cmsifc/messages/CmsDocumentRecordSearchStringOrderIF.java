/*
 * Accessors for the string-order document record search: getters expose its arguments, and the two
 * setters store the overflow flag and result list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public abstract interface CmsDocumentRecordSearchStringOrderIF
{
	public abstract String getArgCondition();
	public abstract String getArgFullTextSearchCriteria();
	public abstract ListProperty getArgColumns();
	/**
	 * Sort order is split into two lists, names and flags, instead of the single order list of the
	 * plain document record search.
	 */
	public abstract ListProperty getArgOrderPropertyNames();
	public abstract ListProperty getArgOrderPropertyFlags();
	public abstract boolean getArgAllVersions();
	public abstract ListProperty getArgDocumentTypeSIDs();
	public abstract int getArgRowsToSkip();
	public abstract int getArgRowsToReturn();
	public abstract boolean getResOverflow();
	public abstract void setResOverflow(boolean ResOverflow_);
	public abstract ListProperty getResResultList();
	public abstract void setResResultList(ListProperty ResResultList_);

}
