package com.torrono.cms.fc.properties.tableproperty;

import com.torrono.cms.fc.properties.Property;

/**
 * Immutable key/value pair for one cell. The value may be the shared null property for an empty
 * cell.
 */
public class TablePropertyCell {
	public TablePropertyCell(Long key, Property value) {
		m_key = key;
		m_value = value;
	}

	/**
	 * Gets the key (Long) for this cell
	 * 
	 * @return Long 
	 */
	public Long getKey() {
		return m_key;
	}

	/**
	 * Gets the value (Property) for this cell
	 * 
	 * @return Property 
	 */
	public Property getValue() {
		return m_value;
	}

	private Long m_key;
	private Property m_value;
}
