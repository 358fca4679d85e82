package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * The interface of the <tt>CmsGetRecords</tt> call.
 * <p>
 */
public interface CmsGetRecordsIF {

	// member methods provide access to local data members

	/**
	 * Return the provided <tt>TableSid</tt> argument. Unique identifier of the
	 * table from which records are to be read.
	 * 
	 * @return the ArgTableSid
	 */
	long getArgTableSID();

	/**
	 * Return the provided <tt>Condition</tt> argument. Condition that the
	 * records must satisfy. If omitted, all the records in the table are
	 * returned.
	 * 
	 * @return the ArgCondition
	 */
	String getArgCondition();

	/**
	 * Return the provided <tt>Columns</tt> argument. List of column SIDs to be
	 * returned.
	 * 
	 * @return the ArgColumns
	 */
	ListProperty getArgColumns();

	/**
	 * Return the provided <tt>Order</tt> argument. List of column SOrder
	 * objects specifying the order of the returned records.
	 * 
	 * @return the ArgOrder
	 */
	ListProperty getArgOrder();

	/**
	 * Return the provided <tt>RowsToSkip</tt> argument. Number of rows that are
	 * to be skipped before starting to retrieve records from the table.
	 * 
	 * @return the ArgRowsToSkip
	 */
	int getArgRowsToSkip();

	/**
	 * Return the provided <tt>RowsToReturn</tt> argument. Number of records to
	 * be returned starting from <tt>RowsToSkip</tt>.
	 * 
	 * @return the ArgRowsToReturn
	 */
	int getArgRowsToReturn();

	/**
	 * Return the <tt>Overflow</tt> result argument. True if there are more
	 * records, beyond the <tt>RowsToReturn</tt>, otherwise False.
	 * 
	 * @return the ResOverflow
	 */
	boolean getResOverflow();

	/**
	 * Set the <tt>Overflow</tt> result argument. True if there are more
	 * records, beyond the <tt>RowsToReturn</tt>, otherwise False.
	 * 
	 * @param ResOverflow_
	 *            the ResOverflow to set
	 */
	void setResOverflow(final boolean ResOverflow_);

	/**
	 * Return the <tt>ListOfRecord</tt> result argument. List of up to
	 * <tt>RowsToReturn</tt> records.
	 * 
	 * @return the ResListOfRecord
	 */
	ListProperty getResListOfRecord();

	/**
	 * Set the <tt>ListOfRecord</tt> result argument. List of up to
	 * <tt>RowsToReturn</tt> records.
	 * 
	 * @param ResListOfRecord_
	 *            the ResListOfRecord to set
	 */
	void setResListOfRecord(final ListProperty ResListOfRecord_);

}
