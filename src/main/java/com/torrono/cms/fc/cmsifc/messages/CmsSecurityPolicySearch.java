/*
 * Defines a request/response message. m_Argument holds the search arguments: a condition string,
 * column and order lists, and skip and return row counts. m_Result holds an overflow flag and a
 * record list. Both constructors insert an entry under every key, so each getter's cast finds a
 * property of the type it expects. The arguments are only read after construction, while the two
 * result entries can be replaced through their setters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsSecurityPolicySearch
	extends
		CmsMessage
	implements
		CmsSecurityPolicySearchIF
{
	/**
	 * Builds an empty message with a default-constructed property under each argument and result
	 * key. No library name or workspace goes to the superclass.
	 */
	public CmsSecurityPolicySearch()
	{
		super(cidCmsSecurityPolicySearch, true, 0, intMessageVersion);
		setName("CmsSecurityPolicySearch");
		m_Argument.insert(ArgCondition, new StringProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Argument.insert(ArgOrder, new ListProperty());
		m_Argument.insert(ArgRowsToSkip, new IntProperty());
		m_Argument.insert(ArgRowsToReturn, new IntProperty());
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResRecordList, new ListProperty());
	}

	/**
	 * Unlike the no-argument form, this passes the library name and the workspace SID, wrapped in
	 * an IntProperty, to CmsMessage. The condition and row counts are wrapped in new properties,
	 * but both lists go to insert as passed. Results still start as empty properties.
	 */
	public CmsSecurityPolicySearch(CiString ArgLibraryName_, int ArgWorkspaceSID_, String ArgCondition_, ListProperty ArgColumns_, ListProperty ArgOrder_, int ArgRowsToSkip_, int ArgRowsToReturn_)
	{
		super(cidCmsSecurityPolicySearch, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
		setName("CmsSecurityPolicySearch");
		m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Argument.insert(ArgOrder, ArgOrder_);
		m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResRecordList, new ListProperty());
	}

	public String getArgCondition()
	{
		return ((StringProperty)m_Argument.get(ArgCondition)).getData();
	}

	public ListProperty getArgColumns()
	{
		return (ListProperty)m_Argument.get(ArgColumns);
	}

	public ListProperty getArgOrder()
	{
		return (ListProperty)m_Argument.get(ArgOrder);
	}

	public int getArgRowsToSkip()
	{
		return ((IntProperty)m_Argument.get(ArgRowsToSkip)).getData();
	}

	public int getArgRowsToReturn()
	{
		return ((IntProperty)m_Argument.get(ArgRowsToReturn)).getData();
	}

	public boolean getResOverflow()
	{
		return ((BooleanProperty)m_Result.get(ResOverflow)).getData();
	}

	public void setResOverflow(boolean ResOverflow_)
	{
		m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}

	public ListProperty getResRecordList()
	{
		return (ListProperty)m_Result.get(ResRecordList);
	}

	/**
	 * Removes the current entry and inserts the caller's list under the same key, whereas
	 * setResOverflow calls put with a newly built BooleanProperty.
	 */
	public void setResRecordList(ListProperty ResRecordList_)
	{
		m_Result.remove(ResRecordList);
		m_Result.insert(ResRecordList, ResRecordList_);
	}

	/**
	 * Keys are slots of Property.CLong. Arguments use slots 2 to 6 and results start at 1000, so
	 * no argument key equals a result key.
	 */
	protected static final Long ArgCondition = Property.CLong[3];
	protected static final Long ArgColumns = Property.CLong[2];
	protected static final Long ArgOrder = Property.CLong[6];
	protected static final Long ArgRowsToSkip = Property.CLong[4];
	protected static final Long ArgRowsToReturn = Property.CLong[5];
	protected static final Long ResOverflow = Property.CLong[1000];
	protected static final Long ResRecordList = Property.CLong[1001];
	protected static final int intMessageVersion = 1;
}
