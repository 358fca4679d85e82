/*
 * Declares the accessors CmsSelfNominationEnabledWorkspaceSearch implements. A parent-workspace
 * argument, returned as an IntProperty, joins the usual query arguments, alongside a settable
 * overflow flag and record list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * CmsSelfNominationEnabledWorkspaceSearch message interface
 */
public interface CmsSelfNominationEnabledWorkspaceSearchIF
{
	public IntProperty getArgParentWorkspace();
	public String		getArgCondition();
	public ListProperty	getArgColumns();
	public ListProperty	getArgOrder();
	public int			getArgRowsToSkip();
	public int			getArgRowsToReturn();

	public boolean	getResOverflow();
	public void		setResOverflow(boolean ResOverflow);

	public ListProperty	getResRecordList();
	public void			setResRecordList(ListProperty ResRecordList);
}
