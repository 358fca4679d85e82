package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.List;

/**
 * Interface that represents a tree node in the table property tree. This tree
 * models the Table Properties as outlined below. The tree is heterogenous,
 * i.e., different kinds of rows will have different set of columns.
 * 
 * <pre>
 * I. Item SID (epr)
 *   a. Tables in the item
 *   b. Order of each row at the time of retrieval, 0-based
 *   
 *   II. Table property (tpr)
 *     a. Order of each col at the time of retrieval, 0-based
 *     
 *     III. Columns
 *       (integer col, value)
 *       (boolean col, value)
 *       (long col, value)
 * </pre>
 */
public interface TablePropertyTreeNode
{
	/**
	 * Get the data for an integer column for a row.
	 * 
	 * @param columnSID
	 *          The SID of the column whose data is to be returned
	 * @return The integer data value.
	 */
	public Integer getIntProperty(Long columnSID);

	/**
	 * Get the data for a boolean column for a row.
	 * 
	 * @param columnSID
	 *          The SID of the column whose data is to be returned
	 * @return The Boolean data value.
	 */
	public Boolean getBooleanProperty(Long columnSID);

	/**
	 * Get the data for a long column for a row.
	 * 
	 * @param columnSID
	 *          The SID of the column whose data is to be returned
	 * @return The long property value, if boolean, then 0=false,!=0=true
	 */
	public Long getLongProperty(Long columnSID);

	/**
	 * Get the data for a list column for a row.
	 * 
	 * @param columnSID
	 *          The SID of the column whose data is to be returned
	 * @return The list. The list contains Item SIDs.
	 */
	public List getList(Long columnSID);

	/**
	 * Get the children of this table property tree node.
	 * 
	 * @return The child nodes of this node. If this is an item node, the children
	 *         represent the Table Property Nodes. If this is a Table Property
	 *         Node, the children represent Rows. If this is a Row Node, there are
	 *         no children and column data can be obtained.
	 */
	public TablePropertyTreeNode[] getChildren();

	/**
	 * @param library
	 * @param returningItemSID
	 * @param returningTableSID
	 * @param returningColSID
	 * @param returningRowSID
	 * 
	 * @return Item object
	 * 
	 * @throws GeneralException
	 */
	public Item getItemResultFromTableTreeNode(Library library, Long returningItemSID, Long returningTableSID, Long returningColSID, Integer returningRowSID)
			throws GeneralException;

}
