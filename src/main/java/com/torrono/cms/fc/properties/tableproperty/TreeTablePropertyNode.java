package com.torrono.cms.fc.properties.tableproperty;

import com.torrono.cms.fc.properties.StringProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A view of one row of a TreeTableProperty. Children are looked up by row index on every call and
 * nothing is cached.
 */
public class TreeTablePropertyNode {
  /**
   *
   * @param table a value of type 'TreeTableProperty'
   * @param parentId a value of type 'Integer'
   */
  public TreeTablePropertyNode(TreeTableProperty table, Integer parentId) {
    m_table = table;
    // ROOT_PARENT_ID (-1) always passes this check, and other negative values are not rejected.
    if (parentId.intValue() >= m_table.getTableLength()) {
      throw new IllegalArgumentException("parentId is greater than the table length, parentId="
        + parentId);
    }
    m_parentId = parentId;

    // Compared by value, since -1 may arrive as a different Integer instance from ROOT_PARENT_ID.
    if (m_parentId.intValue() == TreeTableProperty.ROOT_PARENT_ID.intValue()) {
      m_isRootNode = true;
    }
  }

  // will return an array of Tree Table nodes for all the children of the current level
  // if there are no children, will return an array of zero size
  public TreeTablePropertyNode[] getChildNodes() {
    List childRows = new ArrayList();
    Integer[] childIds = m_table.getChildIds(m_parentId);
    for (int i = 0; i < childIds.length; i++) {
      childRows.add(new TreeTablePropertyNode(m_table, childIds[i]));
    }
    TreeTablePropertyNode[] nodes = new TreeTablePropertyNode[childRows.size()];
    childRows.toArray(nodes);
    return nodes;
  }

  public boolean hasChildren() {
    Integer[] childIds = m_table.getChildIds(m_parentId);
    if (childIds.length > 0) {
      return true;
    }
    return false;
  }

  // Returns true if the current node is the root node, and there is no data associated with it
  public boolean isRootNode() {
    return m_isRootNode;
  }

  // if the node is the root node, then there is no row to associate with it
  // return null
  public TablePropertyRow getRow() {
    if (isRootNode()) {
      return null;
    }
    return m_table.getRow(m_parentId);
  }

  // returns a string describing the level for this particular node
  public String getLevelString() {
    StringProperty treeLevelProperty = m_table.getTreeLevel(m_parentId);
    // Empty when no level string was stored for this row, as in tables read back without debug
    // logging.
    if ( (treeLevelProperty == null) || (treeLevelProperty.isNull())) {
      return "";
    }

    return treeLevelProperty.toString();
  }

  private TreeTableProperty m_table;
  // index of the table row this node is associated with, which is the parent of its
  // child nodes; ROOT_PARENT_ID for the root node
  private Integer m_parentId;
  private boolean m_isRootNode = false;
}
