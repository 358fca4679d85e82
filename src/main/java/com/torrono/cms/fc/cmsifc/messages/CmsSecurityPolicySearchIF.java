/*
 * Declares the accessors CmsSecurityPolicySearch implements: read-only query arguments, plus a
 * settable overflow flag and record list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsSecurityPolicySearchIF
{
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
