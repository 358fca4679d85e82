package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * The <tt>CmsGetRecords</tt> call.
 * <p>
 * 
 * This call returns up to <tt>RowsToReturn</tt> records from a library table
 * specified by <tt>TableSid</tt> that satisfy the specified
 * <tt>ArgCondition</tt> starting from a position specified by
 * <tt>RowsToSkip</tt>. If <tt>ArgCondition</tt> is omitted, all records are
 * returned.
 * 
 * <p>
 * 
 * Argument annotations:
 * 
 * <dl>
 * 
 * <dt>ArgTableSid
 * 
 * <dd>Unique identifier of the table from which records are to be read.
 * 
 * <dt>ArgColumns
 * 
 * <dd>List of column SIDs to be returned.
 * 
 * <dt>ArgCondition
 * 
 * <dd>Condition that the records must satisfy. If omitted, all the records in
 * the table are returned.
 * 
 * <dt>ArgRowsToSkip
 * 
 * <dd>Number of rows that are to be skipped before starting to retrieve records
 * from the table.
 * 
 * <dt>ArgRowsToReturn
 * 
 * <dd>Number of records to be returned starting from <tt>ArgRowsToSkip</tt>.
 * 
 * <dt>ArgOrder
 * 
 * <dd>List of column SOrder objects specifying the order of the returned
 * records.
 * 
 * </dl>
 * 
 * <p>
 * 
 * Response annotations:
 * 
 * <dl>
 * 
 * <dt>ResOverflow
 * 
 * <dd>True if there are more records, beyond the <tt>RowsToReturn</tt>,
 * otherwise False.
 * 
 * <dt>ResListOfRecord
 * 
 * <dd>List of up to <tt>RowsToReturn</tt> records.
 * 
 * </dl>
 * 
 * <p>
 *
 */
public class CmsGetRecords extends CmsMessage implements CmsGetRecordsIF {

	/**
	 * Constructor.
	 */
	public CmsGetRecords() {
		// Message number 303 and the version are the same in both constructors.
		super(cidCmsGetRecords, true, 0, CmsGetRecords.intMessageVersion);
		setName("CmsGetRecords");
		m_Argument.insert(CmsGetRecords.ArgTableSID, new LongProperty());
		// The condition gets a default StringProperty. According to the class description, an
		// omitted condition returns all records of the table.
		m_Argument.insert(CmsGetRecords.ArgCondition, new StringProperty());
		m_Argument.insert(CmsGetRecords.ArgColumns, new ListProperty());
		m_Argument.insert(CmsGetRecords.ArgOrder, new ListProperty());
		// Paging works like this: RowsToSkip 20 and RowsToReturn 10 ask for matching rows 21 to
		// 30.
		m_Argument.insert(CmsGetRecords.ArgRowsToSkip, new IntProperty());
		m_Argument.insert(CmsGetRecords.ArgRowsToReturn, new IntProperty());
		// ResOverflow tells whether more matching records lie beyond RowsToReturn. In the example
		// above it is true when a row 31 exists.
		m_Result.insert(CmsGetRecords.ResOverflow, new BooleanProperty());
		m_Result.insert(CmsGetRecords.ResListOfRecord, new ListProperty());

	}

	/**
	 * Constructor of the CmsMessage
	 * 
	 * @param ArgLibraryName_
	 *            Name of the library to perform this work for.
	 * @param ArgTableSID_
	 *            Unique identifier of the table from which records are to be
	 *            read.
	 * @param ArgCondition_
	 *            Condition that the records must satisfy. If omitted, all the
	 *            records in the table are returned.
	 * @param ArgColumns_
	 *            List of column SIDs to be returned.
	 * @param ArgOrder_
	 *            List of column Order objects specifying the order of the
	 *            returned records.
	 * @param ArgRowsToSkip_
	 *            Number of rows that are to be skipped before starting to
	 *            retrieve records from the table.
	 * @param ArgRowsToReturn_
	 *            Number of records to be returned starting from
	 *            <tt>ArgRowsToSkip</tt>.
	 * 
	 */
	public CmsGetRecords(final CiString ArgLibraryName_,

	final long ArgTableSID_,

	final String ArgCondition_,

	final ListProperty ArgColumns_,

	final ListProperty ArgOrder_,

	final int ArgRowsToSkip_,

	final int ArgRowsToReturn_

	) {
		super(cidCmsGetRecords, ArgLibraryName_, null, true, 0,
				CmsGetRecords.intMessageVersion);
		setName("CmsGetRecords");
		m_Argument.insert(CmsGetRecords.ArgTableSID, new LongProperty(
				ArgTableSID_));
		// Only the condition string is wrapped in a new StringProperty.
		m_Argument.insert(CmsGetRecords.ArgCondition, new StringProperty(
				ArgCondition_));
		// The column and order lists are stored as passed, while the scalars are wrapped in new
		// properties. getArgColumns and getArgOrder return these same ListProperty entries.
		m_Argument.insert(CmsGetRecords.ArgColumns, ArgColumns_);
		m_Argument.insert(CmsGetRecords.ArgOrder, ArgOrder_);
		m_Argument.insert(CmsGetRecords.ArgRowsToSkip, new IntProperty(
				ArgRowsToSkip_));
		m_Argument.insert(CmsGetRecords.ArgRowsToReturn, new IntProperty(
				ArgRowsToReturn_));
		m_Result.insert(CmsGetRecords.ResOverflow, new BooleanProperty());
		m_Result.insert(CmsGetRecords.ResListOfRecord, new ListProperty());

	}

	// methods
	/**
	 * Return the provided <tt>TableSid</tt> argument. Unique identifier of the
	 * table from which records are to be read.
	 * 
	 * @return the ArgTableSid
	 */
	@Override
	public long getArgTableSID() {
		// fetch the data from the membervariable
		return ((LongProperty) m_Argument.get(CmsGetRecords.ArgTableSID))
				.getData();
	}

	/**
	 * Return the provided <tt>Condition</tt> argument. Condition that the
	 * records must satisfy. If omitted, all the records in the table are
	 * returned.
	 * 
	 * @return the ArgCondition
	 */
	@Override
	public String getArgCondition() {
		// fetch the data from the membervariable
		return ((StringProperty) m_Argument.get(CmsGetRecords.ArgCondition))
				.getData();
	}

	/**
	 * Return the provided <tt>Columns</tt> argument. List of column SIDs to be
	 * returned.
	 * 
	 * @return the ArgColumns
	 */
	@Override
	public ListProperty getArgColumns() {
		// fetch the data from the membervariable
		return (ListProperty) m_Argument.get(CmsGetRecords.ArgColumns);
	}

	/**
	 * Return the provided <tt>Order</tt> argument. List of column SOrder
	 * objects specifying the order of the returned records.
	 * 
	 * @return the ArgOrder
	 */
	@Override
	public ListProperty getArgOrder() {
		// fetch the data from the membervariable
		return (ListProperty) m_Argument.get(CmsGetRecords.ArgOrder);
	}

	/**
	 * Return the provided <tt>RowsToSkip</tt> argument. Number of rows that are
	 * to be skipped before starting to retrieve records from the table.
	 * 
	 * @return the ArgRowsToSkip
	 */
	@Override
	public int getArgRowsToSkip() {
		// fetch the data from the membervariable
		return ((IntProperty) m_Argument.get(CmsGetRecords.ArgRowsToSkip))
				.getData();
	}

	/**
	 * Return the provided <tt>RowsToReturn</tt> argument. Number of records to
	 * be returned starting from <tt>RowsToSkip</tt>.
	 * 
	 * @return the ArgRowsToReturn
	 */
	@Override
	public int getArgRowsToReturn() {
		// fetch the data from the membervariable
		return ((IntProperty) m_Argument.get(CmsGetRecords.ArgRowsToReturn))
				.getData();
	}

	/**
	 * Return the <tt>Overflow</tt> result argument. True if there are more
	 * records, beyond the <tt>RowsToReturn</tt>, otherwise False.
	 * 
	 * @return the ResOverflow
	 */
	@Override
	public boolean getResOverflow() {
		// fetch the data from the membervariable
		return ((BooleanProperty) m_Result.get(CmsGetRecords.ResOverflow))
				.getData();
	}

	/**
	 * Set the <tt>Overflow</tt> result argument. True if there are more
	 * records, beyond the <tt>RowsToReturn</tt>, otherwise False.
	 * 
	 * @param ResOverflow_
	 *            the ResOverflow to set
	 */
	@Override
	public void setResOverflow(final boolean ResOverflow_) {
		// save the data to the membervariable
		m_Result.put(CmsGetRecords.ResOverflow, new BooleanProperty(
				ResOverflow_));

	}

	/**
	 * Return the <tt>ListOfRecord</tt> result argument. List of up to
	 * <tt>RowsToReturn</tt> records.
	 * 
	 * @return the ResListOfRecord
	 */
	@Override
	public ListProperty getResListOfRecord() {
		// fetch the data from the membervariable
		return (ListProperty) m_Result.get(CmsGetRecords.ResListOfRecord);
	}

	/**
	 * Set the <tt>ListOfRecord</tt> result argument. List of up to
	 * <tt>RowsToReturn</tt> records.
	 * 
	 * @param ResListOfRecord_
	 *            the ResListOfRecord to set
	 */
	@Override
	public void setResListOfRecord(final ListProperty ResListOfRecord_) {
		// save the data to the membervariable
		m_Result.remove(CmsGetRecords.ResListOfRecord);
		// The old list is removed and the caller's list is inserted under the same key.
		// getResListOfRecord casts it back to ListProperty.
		m_Result.insert(CmsGetRecords.ResListOfRecord, ResListOfRecord_);

	}

	// member data type definition of the CmsMessage
	protected static final Long ArgTableSID = Property.CLong[1];

	/**
	 * The key indices do not follow declaration or parameter order. They are TableSID 1, Columns
	 * 2, Condition 3, RowsToSkip 4, RowsToReturn 5 and Order 6, with index 0 unused. Each key must
	 * stay unique within m_Argument.
	 */
	protected static final Long ArgCondition = Property.CLong[3];

	protected static final Long ArgColumns = Property.CLong[2];

	protected static final Long ArgOrder = Property.CLong[6];

	protected static final Long ArgRowsToSkip = Property.CLong[4];

	protected static final Long ArgRowsToReturn = Property.CLong[5];

	/**
	 * The result keys are 1000 and 1001, apart from all argument keys.
	 */
	protected static final Long ResOverflow = Property.CLong[1000];

	protected static final Long ResListOfRecord = Property.CLong[1001];

	protected static final int intMessageVersion = 1;

}
