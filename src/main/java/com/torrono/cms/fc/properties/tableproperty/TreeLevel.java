package com.torrono.cms.fc.properties.tableproperty;

/**
 * Immutable position in a numbered outline. getNextRow and downOneLevel return new objects, so a
 * cached level string never goes stale.
 */
public class TreeLevel {

	public TreeLevel() {
	}

	/**
	 * A fresh child starts at id -1, so its first getNextRow gives id 0, which is shown as 1.
	 */
	private TreeLevel(TreeLevel parentLevel) {
		m_parentLevel = parentLevel;
	}

	/**
	 * Builds the next sibling. It shares the given level's parent and takes id row + 1, so id 0
	 * becomes id 1 and "1.1" becomes "1.2".
	 */
	private TreeLevel(TreeLevel parentLevel, int row) {
		m_parentLevel = parentLevel.getParentLevel();
		m_id = row + 1;
	}

	private TreeLevel getParentLevel() {
		return m_parentLevel;
	}

	/**
	 * Returns the parent object itself, so the next getNextRow on it continues the parent's
	 * numbering.
	 */
	public TreeLevel upOneLevel() {
		return m_parentLevel;
	}

	public TreeLevel downOneLevel() {
		return new TreeLevel(this);
	}

	// the next row is a sibling of this one, with the same parent and the following id
	public TreeLevel getNextRow() {
		return new TreeLevel(this, getId());
	}

	public int getId() {
		return m_id;
	}

	// Level strings are constructed by appending the id of the current level to the
	// level string of the parent, separated by dots. Eg. 2.3.1
	public String getLevelString() {
		if (m_levelString != null) {
			// no need to calculate this again
			return m_levelString;
		}
		if (m_parentLevel == null) {
			// we are at level one, level string is just the id
			// we add one because id is zero based
			m_levelString = Integer.toString(getId() + 1);
		} else {
			String parentLevelString = m_parentLevel.getLevelString();
			m_levelString =
					  parentLevelString
								+ "."
								// we add one because id is zero based
								+ (getId() + 1);
		}
		return m_levelString;
	}

	// Testing code to test level string generation
	public static void main(String[] args) {
		TreeLevel level = new TreeLevel();
		int lev = 5;
		int rowCount = 3;
		for (int i = 0; i < lev; i++) {
			level = level.getNextRow();
			System.out.println(i + ":level=" + level.getLevelString());
			level = level.downOneLevel();
			for (int j = 0; j < rowCount; j++) {
				level = level.getNextRow();
				System.out.println(i + ":level=" + level.getLevelString());
			}
			level = level.upOneLevel();
		}
	}

	// id is a zero based id of this element
	// -1 means that no row has been added at this level yet
	private int m_id = -1;
	// cached level string; one is added to each id for display purposes
	private String m_levelString = null;

	private TreeLevel m_parentLevel;
}
