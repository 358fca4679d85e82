package com.torrono.cms.fc.properties.tableproperty;

import com.torrono.cms.fc.properties.Property;

/**
 * A view of one row. Values are read from the table on each call, not copied.
 */
public class TablePropertyRow {
	public TablePropertyRow(TableProperty table, int rowIndex) {
		m_table = table;

		// Only the upper bound is checked. A negative index passes here and fails later in
		// getCells or getProperty with IllegalArgumentException.
		if (rowIndex >= m_table.getTableLength())
			throw new IllegalArgumentException(
					"The row index is greater than the table length, rowIndex="
							+ rowIndex);

		m_rowIndex = rowIndex;
	}

	/**
	 * Gets the cells for this row
	 * 
	 * @return TablePropertyCell[] 
	 */
	public TablePropertyCell[] getCells() {
		return m_table.getCells(m_rowIndex);
	}

	/**
	 * Gets the row number
	 * 
	 * @return int 
	 */
	public int getRowNumber() {
		return m_rowIndex;
	}

	/**
	 * Gets cell as a property
	 * 
	 * @param key 
	 * @return Property 
	 */
	public Property getProperty(Long key) {
		return m_table.getProperty(key, m_rowIndex);
	}

	private TableProperty m_table;
	private int m_rowIndex;
}
