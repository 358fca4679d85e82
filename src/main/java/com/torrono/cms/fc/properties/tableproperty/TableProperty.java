package com.torrono.cms.fc.properties.tableproperty;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.NullProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Table stored as columns keyed by Long id, each a list of Property values, one per row. Rows are
 * built by calling addProperty for the columns of the current row and then endRow. After
 * setTableReadOnly the table cannot change and every column holds exactly the row count.
 */
public class TableProperty extends Property {

	/**
	 * Creates an empty TableProperty
	 */
	public TableProperty() {
		super();
		setNull(false);
	}

	/**
	 * Constructor
	 * 
	 * @param map 
	 */
	public TableProperty(MapProperty map) {
		super();
		initialize(map);
	}

	public void setAutoAddColumn(boolean b) {
		m_isAutoAddColumnEnabled = b;
	}

	// builds the columns from the map, in increasing key order
	private void initialize(MapProperty map) {
		// Keys must be Long and values ListProperty, otherwise the casts below throw
		// ClassCastException.
		TreeMap sortedColumns = new TreeMap();

		Enumeration e = map.keys();
		while (e.hasMoreElements()) {
			Long key = (Long) e.nextElement();
			ListProperty list = (ListProperty) map.get(key);
			TablePropertyColumn column = new TablePropertyColumn(key, list);
			sortedColumns.put(key, column);
		}

		// add all the columns
		Iterator it = sortedColumns.values().iterator();
		while (it.hasNext()) {
			TablePropertyColumn column = (TablePropertyColumn) it.next();
			// addColumn raises the row count to the longest list. Lists of unequal length are only
			// rejected when the table is sealed.
			addColumn(column);
		}
	}

	/**
	 * Returns an iterator over the rows of this table
	 * 
	 * @return TablePropertyIterator Returns the tablepropertyiterator for this
	 *         table
	 */
	public Iterator iterator() {
		return this.tablePropertyIterator();
	}

	/**
	 * Returns an iterator over the rows of this table
	 * 
	 * @return TablePropertyIterator Returns the tablepropertyiterator for this
	 *         table
	 */
	public TablePropertyIterator tablePropertyIterator() {
		return new TablePropertyIterator(this);
	}

	/**
	 * Iterating seals the source table, so its columns must be of equal length and it cannot be
	 * changed afterwards. Appending a table with rows to itself therefore throws on the first
	 * addProperty. Keys missing here are auto-added (when enabled) and back-filled with nulls.
	 * Columns absent from the source get nulls from endRow.
	 */
	public void appendTableProperty(TableProperty table) {
		TablePropertyIterator it = table.tablePropertyIterator();
		while (it.hasNext()) {
			TablePropertyRow row = it.nextRow();
			TablePropertyCell[] cells = row.getCells();
			for (int i = 0; i < cells.length; i++) {
				addProperty(cells[i].getKey(), cells[i].getValue());
			}
			endRow();
		}
	}

	protected void resetData() {

	}

	public int getPropertyType() {
		return TablePropertyType;
	}

	public void writeObject(DataOutputStream dos_) throws IOException {
		// Sealing first guarantees that every column has the same length before the data is
		// written. A table with an open row throws here, and the table stays read-only after
		// writing.
		setTableReadOnly();
		super.writeObject(dos_);
		// Only the column map is written. The row count is rebuilt from the list sizes on read.
		m_data.writeObject(dos_);
	}

	public void readObject(DataInputStream dis_) throws IOException {
		super.readObject(dis_);
		MapProperty map = new MapProperty();
		map.readObject(dis_);
		// Columns must be added before sealing, because addColumn rejects a sealed table. Reading
		// into a table that already has one of these column ids throws.
		initialize(map);
		setTableReadOnly();
	}

	public void addColumn(Long key) {
		// The new column is empty and is not back-filled. Adding it after rows exist makes the
		// next endRow or setTableReadOnly throw.
		addColumn(new TablePropertyColumn(key));
	}

	/**
	 * Adds a the column
	 * 
	 * @param column 
	 */
	void addColumn(TablePropertyColumn column) {
		checkReadOnly();

		TablePropertyColumn curColumn = (TablePropertyColumn) m_columns
				.get(column.getLongId());
		if (curColumn != null)
			throw new IllegalArgumentException("Column "
					+ column.getLongId() + " has already been added");

		// m_columns and m_data hold the same list for each id, keyed by Long and long
		// respectively.
		m_columns.put(column.getLongId(), column);

		m_data.put(column.getLongId().longValue(), column.getList());

		int columnSize = column.getList().size();
		// The row count follows the longest column added. For example, columns of 3 and 5 entries
		// give 5 rows, and the 3-entry column later fails the length check.
		if (columnSize > m_currentRow) {
			m_currentRow = columnSize;
		}
	}

	/**
	 * Gets a property
	 * 
	 * @param fieldKey 
	 * @param rowIndex 
	 * @return Property 
	 */
	public Property getProperty(Long fieldKey, int rowIndex) {
		// On a modifiable table this throws while a row is open, that is, after addProperty
		// without endRow.
		checkSize();

		// getColumn either returns a column or throws. On a modifiable table with auto-add, an
		// unknown key adds a column of nulls here.
		TablePropertyColumn row = getColumn(fieldKey);
		if (row == null)
			throw new IllegalArgumentException("Invalid field key, key="
					+ fieldKey.toString());

		// the following will throw an IllegalArgumentException is rowIndex is
		// invalid
		return row.getProperty(rowIndex);
	}

	/**
	 * Gets a row
	 * 
	 * @param rowIndex 
	 * @return TablePropertyRow 
	 */
	public TablePropertyRow getRow(int rowIndex) {
		TablePropertyRow row = new TablePropertyRow(this, rowIndex);
		return row;
	}

	/**
	 * Gets the cells corresponding to the specified row
	 * 
	 * @param rowIndex - The row index
	 * @return TablePropertyCell[] 
	 */
	public TablePropertyCell[] getCells(int rowIndex) {
		List resultList = new ArrayList();

		TablePropertyCell[] resultArray;

		// Cells come out in HashMap iteration order, not key order. A table with no columns yields
		// an empty array without checking rowIndex.
		Iterator it = m_columns.keySet().iterator();
		while (it.hasNext()) {
			Long key = (Long) it.next();
			TablePropertyColumn column = (TablePropertyColumn) m_columns
					.get(key);

			// this will get the property in the specified row
			// it will throw IllegalArgumentException if the rowIndex is invalid
			Property value = column.getProperty(rowIndex);

			resultList.add(new TablePropertyCell(key, value));
		}

		resultArray = (TablePropertyCell[]) resultList
				.toArray(new TablePropertyCell[resultList.size()]);
		return resultArray;
	}

	/**
	 * Adds in null values for columns to complete the row and increments row
	 * pointer
	 * 
	 * @throw IllegalStateException if:
	 * <ul>
	 * <li> if a column length is not equal to m_currentRow or m_currentRow + 1
	 * </ul>
	 * 
	 */
	public void endRow() {
		checkReadOnly();

		Iterator it = m_columns.values().iterator();

		while (it.hasNext()) {
			TablePropertyColumn column = (TablePropertyColumn) it.next();

			// Each column must hold either m_currentRow entries (no value given this row, so it
			// gets a null) or one more (value given). With no columns this only advances the row
			// count.
			int columnSize = column.size();
			// fill any rows that are missing
			if (columnSize == m_currentRow) {
				column.addProperty(NULL_PROPERTY);
			} else if (columnSize != m_currentRow + 1) // it should contain 1
														// value
			{
				throw new IllegalStateException(
						"Column length is not valid, expected length="
								+ m_currentRow + " or " + (m_currentRow + 1)
								+ ", size=" + columnSize);
			}
		}

		m_currentRow++;
	}

	/**
	 * Adds a property to the current row
	 * 
	 * @param fieldKey 
	 * @param value 
	 */
	public void addProperty(Long fieldKey, Property value) {
		checkReadOnly();

		TablePropertyColumn row = getColumn(fieldKey);

		// check to see if we are out of sync
		// the column is not at the current row
		if (row.size() != m_currentRow) {
			if (row.size() == m_currentRow + 1)
				throw new IllegalStateException(
						"This row already contains a property value for column="
								+ fieldKey + ", call endRow() to advance to "
								+ "the next row");
			else
				throw new IllegalStateException("The column with key="
						+ fieldKey + " is not at the correct row, row="
						+ (row.size() + 1) + ", expectedRow="
						+ (m_currentRow + 1));
		}

		row.addProperty(value);
	}

	/**
	 * Unlike addProperty, this does not check the column's position, so it can push a column
	 * ahead. endRow then throws for that column.
	 */
	public void addNullProperty(Long fieldKey) {
		checkReadOnly();

		TablePropertyColumn row = getColumn(fieldKey);
		row.addProperty(TableProperty.NULL_PROPERTY);
	}

	/**
	 * add a string value
	 * 
	 * @param key 
	 * @param value 
	 */
	public void addString(Long key, String value) {
		addProperty(key, new StringProperty(value));
	}

	/**
	 * add a long value as a long
	 * 
	 * @param key 
	 * @param value 
	 */
	public void addLong(Long key, long value) {
		addProperty(key, new LongProperty(value));
	}

	/**
	 * add an int value as a int
	 * 
	 * @param key 
	 * @param value 
	 */
	public void addInt(Long key, int value) {
		addProperty(key, new IntProperty(value));
	}

	/**
	 * Returns the width of the table, this is the number of columns
	 * 
	 * @return int 
	 */
	public int getTableWidth() {
		return m_columns.size();
	}

	/**
	 * Returns the length of the table, this is the number of rows
	 * 
	 * @return int 
	 */
	public int getTableLength() {
		// Counts only rows closed by endRow or raised by addColumn. A pending row is not counted,
		// and it makes checkSize throw on a modifiable table.
		checkSize();
		return m_currentRow;
	}

	private MapProperty getMapProperty() {
		MapProperty mapCopy = (MapProperty) m_data.copy();
		return mapCopy;
	}

	/**
	 * Get the column with the key specified. If the column does not exist and
	 * auto-add is enabled on a modifiable table, the column is added and back
	 * filled with null values.
	 * 
	 * @param fieldKey - The key for the column to be returned
	 * @return TablePropertyColumn - Returns the column
	 * @throws IllegalArgumentException if the column does not exist and cannot
	 *             be added
	 */
	private TablePropertyColumn getColumn(Long fieldKey) {
		TablePropertyColumn column = (TablePropertyColumn) m_columns
				.get(fieldKey);
		if (column == null) {
			// Auto-add is refused on a sealed table, where an unknown key always throws.
			if (isAutoAddColumnEnabled() && !isTableReadOnly()) {
				this.addColumn(fieldKey);
				column = (TablePropertyColumn) m_columns.get(fieldKey);
				// back fill the column
				while (column.size() != m_currentRow) {
					column.addProperty(TableProperty.NULL_PROPERTY);
				}
			} else {
				throw new IllegalArgumentException("Field "
						+ fieldKey.toString() + " does not exist");
			}
		}

		return column;
	}

	// check to see if we are modifying a read-only table
	private void checkReadOnly() {
		if (m_isReadOnly)
			throw new IllegalStateException(
					"Table is sealed and cannot be modified");
	}

	/**
	 * Calling this again is harmless. It fails if any column is not exactly m_currentRow long,
	 * such as when values were added since the last endRow. It also seals each column, so direct
	 * writes to a column are refused.
	 */
	public void setTableReadOnly() {
		// do not change the state if it has already been set to read-only
		if (m_isReadOnly)
			return;

		Iterator it = m_columns.values().iterator();
		while (it.hasNext()) {
			TablePropertyColumn column = (TablePropertyColumn) it.next();
			// every column must have exactly m_currentRow entries
			if (column.size() != m_currentRow)
				throw new IllegalStateException(
						"The columns in the table are not of the same length, expected length="
								+ m_currentRow + ", length of column "
								+ column.getLongId() + "=" + column.size());

			// set the state of all the columns
			column.setReadOnly();
		}
		m_isReadOnly = true;
	}

	public boolean isTableReadOnly() {
		return m_isReadOnly;
	}

	// make sure that each column is of the same length
	protected synchronized void checkSize() {
		// do not check if the data is sealed
		if (isReadOnly())
			return;

		int size = -1;

		Iterator it = m_columns.values().iterator();
		while (it.hasNext()) {
			TablePropertyColumn column = (TablePropertyColumn) it.next();
			if (column.size() == m_currentRow)
				continue;
			throw new IllegalStateException(
					"The columns in the table are not of the same length");
		}
	}

	public boolean isAutoAddColumnEnabled() {
		return m_isAutoAddColumnEnabled;
	}

	/**
	 * Auto-add is on by default.
	 */
	private boolean m_isAutoAddColumnEnabled = true;
	/**
	 * Number of completed rows, which is also the index of the row being filled.
	 */
	private int m_currentRow = 0;
	private boolean m_isReadOnly = false;
	private Map m_columns = new HashMap();
	// hold the actual data in the table
	private MapProperty m_data = new MapProperty();
	/**
	 * One shared instance fills every empty cell.
	 */
	private static Property NULL_PROPERTY = NullProperty.NULL_PROPERTY;

}
