/*
 * Declares the accessors for a query message. Getters return the condition, column lists, two
 * order lists and skip and return row counts. Paired getters and setters carry three results: an
 * overflow flag, a record list and a map of workspaces.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsSYSAuditLogSearchIF
{
	public String			getArgCondition();
	public ListProperty		getArgColumns();
	public ListProperty		getArgOrderPropertyNames();
	public ListProperty		getArgOrderPropertyFlags();
	public int				getArgRowsToSkip();
	public int				getArgRowsToReturn();

	public boolean	getResOverflow();
	public void		setResOverflow(boolean ResOverflow);

	public ListProperty	getResRecordList();
	public void			setResRecordList(ListProperty ResRecordList);

	public MapProperty	getResWorkspaces();
	public void			setResWorkspaces(MapProperty ResWorkspaces);



}
