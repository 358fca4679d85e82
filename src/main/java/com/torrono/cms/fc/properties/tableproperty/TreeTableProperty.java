package com.torrono.cms.fc.properties.tableproperty;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class TreeTableProperty extends Property {

	public TreeTableProperty() {
		super();
		setNull(false);
	}

	// Append all the contents of a passed in table onto the current table
	public void appendTableProperty(TableProperty table) {
		TablePropertyIterator it = table.tablePropertyIterator();
		while (it.hasNext()) {
			TablePropertyRow row = it.nextRow();
			TablePropertyCell[] cells = row.getCells();
			for (int i = 0; i < cells.length; i++) {
				addProperty(cells[i].getKey(), (cells[i].getValue()));
			}
			endRow();
		}
	}

	protected void resetData() {
	}

	public int getPropertyType() {
		return TreeTablePropertyType;
	}

	@Override
	public void writeObject(DataOutputStream dos_) throws IOException {
		// readObject expects the same order: base data, the table, one parent int per row, then
		// the level list.
		super.writeObject(dos_);
		m_tableProperty.writeObject(dos_);

		// also need to write out all the parents
		Iterator it = m_parentList.iterator();
		while (it.hasNext()) {
			Integer i = (Integer) it.next();
			dos_.writeInt(i.intValue());
		}
		// Level strings are written only when debug logging is on. Otherwise an empty list takes
		// their place, so readers must cope with missing level strings.
		if (ms_logger.isDebugEnabled()) {
			m_levelIds.writeObject(dos_);
		}
		else {
			EMPTY_LIST_PROPERTY.writeObject(dos_);
		}
	}

	public void readObject(DataInputStream dis_) throws IOException {
		super.readObject(dis_);
		m_tableProperty = new TableProperty();
		m_tableProperty.readObject(dis_);

		// now read in all the parents that should be equal to the Table Length
		int tableLength = m_tableProperty.getTableLength();
		m_parentList = new ArrayList();
		for (int i = 0; i < tableLength; i++) {
			int parentVal = dis_.readInt();
			m_parentList.add(new Integer(parentVal));
		}
		m_levelIds = new ListProperty();
		m_levelIds.readObject(dis_);

		// A table that has been read is sealed. The building state (current level and parent
		// stack) is not restored, so the table cannot be extended.
		setTableReadOnly();
	}

	public void addColumn(Long key) {
		addColumn(new TablePropertyColumn(key));
	}

	void addColumn(TablePropertyColumn column) {
		m_tableProperty.addColumn(column);
	}

	/** Get a row
	 *
	 * @param rowIndex a value of type 'int'
	 * @return a value of type 'TablePropertyRow'
	 */
	protected TablePropertyRow getRow(int rowIndex) {
		// Negative indexes are not rejected here. The root node avoids calling this with -1.
		if (rowIndex >= getTableLength()) {
			throw new IllegalArgumentException("rowIndex is greater than table length, rowIndex="
			                                   + rowIndex);
		}
		return m_tableProperty.getRow(rowIndex);
	}

	public void addProperty(Long fieldKey, Property value) {
		checkReadOnly();
		m_tableProperty.addProperty(fieldKey, value);
	}

	public void addNullProperty(Long fieldKey) {
		checkReadOnly();
		m_tableProperty.addNullProperty(fieldKey);
	}

	public TreeTablePropertyNode getRootNode() {
		if (m_rootNode == null) {
			m_rootNode = new TreeTablePropertyNode(this, ROOT_PARENT_ID);
		}
		return m_rootNode;
	}

	public TreeTablePropertyNode[] getChildNodes() {
		return getRootNode().getChildNodes();
	}

	public void addString(Long fieldKey, String value) {
		addProperty(fieldKey, new StringProperty(value));
	}

	public void addLong(Long fieldKey, long value) {
		addProperty(fieldKey, new LongProperty(value));
	}

	public void addInt(Long fieldKey, int value) {
		addProperty(fieldKey, new IntProperty(value));
	}

	public void addBoolean(Long fieldKey, boolean value) {
		addProperty(fieldKey, new BooleanProperty(value));
	}

	public int getTableWidth() {
		return m_tableProperty.getTableWidth();
	}

	public int getTableLength() {
		return m_tableProperty.getTableLength();
	}

	private void checkReadOnly() {
		if (m_isTableReadOnly) {
			throw new IllegalStateException("Table is sealed and cannot be modified");
		}
	}

	public void setTableReadOnly() {
		if (m_isTableReadOnly) {
			// already read-only
			return;
		}
		m_tableProperty.setTableReadOnly();
		m_isTableReadOnly = true;
	}

	public void setAutoAddColumn(boolean flag) {
		m_tableProperty.setAutoAddColumn(flag);
	}

	public boolean isAutoAddColumnEnabled() {
		return m_tableProperty.isAutoAddColumnEnabled();
	}

	public void goDownOneLevel() {
		checkReadOnly();
		// the next element is added as a child to the last added element
		// the id's are zero based, so the id of the last added element is the length minus one
		Integer parentId = new Integer(m_tableProperty.getTableLength() - 1);
		m_parents.push(parentId);

		m_currentTreeLevel = m_currentTreeLevel.downOneLevel();
	}

	public void goUpOneLevel() {
		checkReadOnly();
		if (m_parents.size() == 0) {
			throw new IllegalStateException("Cannot go up any more levels, already at the top level");
		}
		m_parents.pop();

		m_currentTreeLevel = m_currentTreeLevel.upOneLevel();
	}

	// Ends one row
	public void endRow() {
		checkReadOnly();
		m_tableProperty.endRow();

		if (m_parents.size() == 0) {
			m_parentList.add(ROOT_PARENT_ID);
		} else {
			// lastElement is the top of the stack, which is the innermost open parent.
			Integer parent = (Integer) m_parents.lastElement();
			m_parentList.add(new Integer(parent.intValue()));
		}

		// The level advances before it is recorded. The first row after a new table or a
		// goDownOneLevel therefore gets id 0, shown as "1" or "<parent>.1".
		m_currentTreeLevel = m_currentTreeLevel.getNextRow();
		addLevelString();
	}

	/**
	 * Linear scan over all rows, and children come back in row order. Walking the whole tree this
	 * way is quadratic in the row count.
	 */
	protected Integer[] getChildIds(Integer parentId) {
		List childIds = new ArrayList();
		int curRow = 0;
		Iterator it = m_parentList.iterator();
		while (it.hasNext()) {
			Integer curParent = (Integer) it.next();
			if (curParent.intValue() == parentId.intValue()) {
				childIds.add(new Integer(curRow));
			}
			curRow++;
		}
		// now copy them into an integer array
		Integer[] retList = new Integer[childIds.size()];
		childIds.toArray(retList);
		return retList;
	}

	protected StringProperty getTreeLevel(int row) {
		// Returns null when level strings were not stored, for example after reading a table
		// written without debug logging.
		if (row >= m_levelIds.size()) {
			return null;
		}
		return (StringProperty) m_levelIds.get(row);
	}

	private void addLevelString() {
		checkReadOnly();
		m_levelIds.addProperty(new StringProperty(m_currentTreeLevel.getLevelString()));
	}

	private TableProperty m_tableProperty = new TableProperty();
	// this is the List of parents, one entry per row: the zero based index of the parent row,
	// or ROOT_PARENT_ID if the row is a child of the top level
	private List m_parentList = new ArrayList();
	// level strings generated by endRow; they are only written out in debug mode
	private ListProperty m_levelIds = new ListProperty();
	private TreeLevel m_currentTreeLevel = new TreeLevel();
	private TreeTablePropertyNode m_rootNode = null;
	private Stack m_parents = new Stack();
	private boolean m_isTableReadOnly = false;

	protected static Integer ROOT_PARENT_ID = new Integer(-1);
	// since we don't always save the level strings, an empty list prop is written instead
	private static ListProperty EMPTY_LIST_PROPERTY = new ListProperty();

	private static CmsLogger ms_logger = CmsLogger.getLogger(TreeTableProperty.class);

}
