package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
* This interface defines the methods to call properties of CmsConfigEntrySearch
*/
public interface CmsConfigEntrySearchIF
{
	/**
	 * Only the two result members have setters here; the arguments are read-only through this
	 * interface and fixed by the constructor.
	 */
	public String getArgCondition();

	public ListProperty getArgColumns();            // (string)

	public ListProperty getArgOrder();            // (string)

	public int getArgRowsToSkip();

	public int getArgRowsToReturn();

	public boolean getResOverflow();

	public void setResOverflow(boolean ResOverflow_);

	public ListProperty getResConfigEntries();    // (CiConfigEntry)

	public void setResConfigEntries(ListProperty ResConfigEntries_);

}
