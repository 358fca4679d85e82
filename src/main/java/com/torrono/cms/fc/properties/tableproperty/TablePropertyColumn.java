package com.torrono.cms.fc.properties.tableproperty;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * One table column: a Long id plus the list of its values, one per row. Equality, hashing and
 * ordering use only the id.
 */
public class TablePropertyColumn implements Comparable {
	public int hashCode() {
		// Ids that differ only in their upper 32 bits share a hash code. equals still compares the
		// full long.
		return m_longId.intValue();
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof TablePropertyColumn))
			return false;

		TablePropertyColumn column = (TablePropertyColumn) obj;

		if (column.getLongId().longValue() == this.getLongId().longValue())
			return true;
		else
			return false;
	}

	public int compareTo(Object o) {
		// This is called on o first, so a null argument throws NullPointerException. A non-column
		// argument returns -1, ordering this before it.
		if (o.equals(this))
			return 0;
		if (!(o instanceof TablePropertyColumn))
			return -1;

		TablePropertyColumn column = (TablePropertyColumn) o;

		return getLongId().compareTo(column.getLongId());
	}

	public TablePropertyColumn(Long id) {
		m_longId = id;
		m_listOfData = new ListProperty();
	}

	public TablePropertyColumn(long id) {
		m_longId = new Long(id);
		m_listOfData = new ListProperty();
	}

	/**
	 * constructor
	 * 
	 * @param id 
	 * @param list 
	 */
	public TablePropertyColumn(long id, ListProperty list) {
		m_longId = new Long(id);
		// The given list is kept, not copied, so later changes to it show in the column.
		m_listOfData = list;
	}

	/**
	 * constructor
	 * 
	 * @param id 
	 * @param list 
	 */
	public TablePropertyColumn(Long id, ListProperty list) {
		m_longId = id;
		m_listOfData = list;
	}
	
	
	/**
	 * Returns the long key
	 * 
	 * @return Long 
	 */
	public Long getLongId() {
		return m_longId;
	}

	/**
	 * One-way: nothing in this class resets the flag.
	 */
	public void setReadOnly() {
		m_isTableReadOnly = true;
	}

	/**
	 * Gets the property at the specified rowIndex
	 * 
	 * @param rowIndex 
	 * @throws IllegalArgumentException
	 *             if:
	 * <ul>
	 * <li> rowIndex >= this.size() or rowIndex < 0
	 * </ul>
	 */
	public Property getProperty(int rowIndex) {
		int size = this.size();
		if (rowIndex >= size || rowIndex < 0)
			throw new IllegalArgumentException("Invalid rowIndex, rowIndex="
					+ rowIndex + ", size=" + this.size());
		return (Property) m_listOfData.get(rowIndex);
	}

	/**
	 * Add the specified property at the specified rowIndex
	 * 
	 * <pre>
	 * Only adds the property if:
	 * rowIndex == size();
	 * If rowIndex < size(), then another call to this function
	 * has already addeed the property.
	 * If rowiIndex > size(), then there is a mismatch, and
	 * it results in a IllegalArgumentException
	 * 
	 * </pre>
	 * 
	 * @param rowIndex 
	 * @param value 
	 */
	public void addProperty(int rowIndex, Property value) {

		// Repeated calls for a row that already has its value are ignored, and so is a negative
		// rowIndex. Skipping ahead throws.
		if (this.size() == rowIndex)
			addProperty(value);
		else if (rowIndex > this.size())
			throw new IllegalArgumentException(
					"row is greater than size, rowIndex=" + rowIndex + ", size="
							+ this.size());
	}

	/**
	 * Adds a property to the end of the list
	 * 
	 * @param value 
	 */
	public void addProperty(Property value) {
		checkReadOnly();
		m_listOfData.addProperty(value);
	}

	/**
	 * Returns the size of the list
	 * 
	 * @return int 
	 */
	public int size() {
		return m_listOfData.size();
	}

	/**
	 * Returns the live list. TableProperty stores this same list in its data map.
	 */
	ListProperty getList() {
		return m_listOfData;
	}

	// check to see if we are modifying a read-only table
	private void checkReadOnly() {
		if (m_isTableReadOnly)
			throw new IllegalStateException(
					"Table is sealed and cannot be modified");
	}

	private Long m_longId;
	private ListProperty m_listOfData;
	// can not be modified once the table has been flagged as read-only
	private boolean m_isTableReadOnly = false;
}
