package com.torrono.cms.fc.properties.tableproperty;

import java.util.Iterator;

/**
 * Iterates rows from 0 up to the table length. Creating it seals the table.
 */
public class TablePropertyIterator implements Iterator {
	/**
	 * constructor
	 * 
	 * @param table 
	 */
	public TablePropertyIterator(TableProperty table) {
		m_table = table;

		// Throws IllegalStateException if the columns have unequal lengths. The table cannot be
		// modified afterwards.
		m_table.setTableReadOnly();
	}

	/**
	 * gets the next row
	 * 
	 */
	public Object next() {
		return nextRow();
	}

	/**
	 * gets the next row
	 * 
	 * @return TablePropertyRow 
	 */
	public TablePropertyRow nextRow() {
		// Past the end, getRow throws IllegalArgumentException rather than NoSuchElementException.
		TablePropertyRow row = m_table.getRow(m_rowIndex);
		m_rowIndex++;
		return row;
	}

	/**
	 * gets the number of rows in this table
	 * 
	 * @return int 
	 */
	public int rows() {
		return m_table.getTableLength();
	}

	/**
	 * determines whether it has more rows in this table
	 * 
	 * @return boolean 
	 */
	public boolean hasNext() {
		if (m_rowIndex >= m_table.getTableLength()) {
			return false;
		} else {
			return true;
		}
	}

	public void remove() {
		throw new UnsupportedOperationException("method not supported");
	}

	private int m_rowIndex = 0;
	private TableProperty m_table;
}
