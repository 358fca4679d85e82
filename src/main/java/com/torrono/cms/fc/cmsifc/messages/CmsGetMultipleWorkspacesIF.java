package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * The Interface of the CmsGetMultipleWorkspaces message.
 * <p>  
 */
public interface CmsGetMultipleWorkspacesIF{
	//member methods provide access to local data members

	/**
	 * Return  the WorkspaceSID list.
	 * @return Return  the WorkspaceSID list
	 */
	ListProperty getArgWorkspaceSIDs();

	/**
	 * Return  the Column list.
	 * @return Return  the Column list
	 */
	ListProperty getArgColumns();

	/**
	 * Return  the Order for the search.
	 * @return Return  the Order for the search
	 */
	ListProperty getArgOrder();

	/**
	 * Return  the number of rows to be skipped.
	 * @return Return  the number of rows to be skipped
	 */
	int getArgRowsToSkip();

	/**
	 * Return  Number of rows to be returned.
	 * @return Return  Number of rows to be returned
	 */
	int getArgRowsToReturn();

	/**
	 * Return  Flag indicating whether number of rows is greater than MaxRows.
	 * @return Return  Flag indicating whether number of rows is greater than MaxRows
	 */
	boolean getResOverflow(); 

	/**
	 * Set  Flag indicating whether number of rows is greater than MaxRows.
	 * @param	ResOverflow_ Flag indicating whether number of rows is greater than MaxRows to be set.
	 */
	void setResOverflow(boolean ResOverflow_);

	/**
	 * Return  the list of records.
	 * @return Return  the list of records
	 */
	ListProperty getResRecordList(); 

	/**
	 * Set  the list of records.
	 * @param	ResRecordList_ the list of records to be set.
	 */
	void setResRecordList(ListProperty ResRecordList_);

	/**
	 * Return  the list of parent records.
	 * @return Return  the list of parent records
	 */
	ListProperty getResParentRecordList(); 

	/**
	 * Set  the list of parent records.
	 * @param	ResParentRecordList_ the list of parent records to be set.
	 */
	void setResParentRecordList(ListProperty ResParentRecordList_);
}
