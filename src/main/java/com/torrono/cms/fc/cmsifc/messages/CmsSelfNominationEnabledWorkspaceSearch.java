/*
 * Defines a message whose arguments are a parent workspace, held as an IntProperty, plus a
 * condition string, column and order lists, and skip and return row counts. Its results are an
 * overflow flag and a record list. Both constructors insert an entry for every key, so each
 * getter's cast finds the property type it expects. Arguments are only read after construction;
 * the result entries can be replaced through the two setters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * CmsSelfNominationEnabledWorkspaceSearch message definition
 */
public class CmsSelfNominationEnabledWorkspaceSearch
	extends
		CmsMessage
	implements
		CmsSelfNominationEnabledWorkspaceSearchIF
{
	/**
	 * Creates an empty message with a default-constructed property under every key. The superclass
	 * receives no library name or workspace.
	 */
	public CmsSelfNominationEnabledWorkspaceSearch()
	{
		super(cidCmsSelfNominationEnabledWorkspaceSearch, true, 0, intMessageVersion);
		setName("CmsSelfNominationEnabledWorkspaceSearch");
		m_Argument.insert(ArgParentWorkspace, new IntProperty());
		m_Argument.insert(ArgCondition, new StringProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Argument.insert(ArgOrder, new ListProperty());
		m_Argument.insert(ArgRowsToSkip, new IntProperty());
		m_Argument.insert(ArgRowsToReturn, new IntProperty());
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResRecordList, new ListProperty());
	}

	/**
	 * The library name goes to CmsMessage with null in the workspace position; the parent
	 * workspace is stored as an argument instead. The parent-workspace property and both lists go
	 * to insert as passed. The condition and row counts are wrapped in new properties.
	 */
	public CmsSelfNominationEnabledWorkspaceSearch(CiString ArgLibraryName_, IntProperty ArgParentWorkspace_, String ArgCondition_, ListProperty ArgColumns_, ListProperty ArgOrder_, int ArgRowsToSkip_, int ArgRowsToReturn_)
	{
		super(cidCmsSelfNominationEnabledWorkspaceSearch, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsSelfNominationEnabledWorkspaceSearch");
		m_Argument.insert(ArgParentWorkspace, ArgParentWorkspace_);
		m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Argument.insert(ArgOrder, ArgOrder_);
		m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResRecordList, new ListProperty());
	}

	/**
	 * Returns the IntProperty object itself rather than its int, unlike the row-count getters,
	 * which unwrap with getData.
	 */
	public IntProperty getArgParentWorkspace()
	{
		return (IntProperty)m_Argument.get(ArgParentWorkspace);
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
	 * Drops the existing record-list entry, then inserts the given list under the same key. The
	 * overflow setter uses put with a new BooleanProperty instead.
	 */
	public void setResRecordList(ListProperty ResRecordList_)
	{
		m_Result.remove(ResRecordList);
		m_Result.insert(ResRecordList, ResRecordList_);
	}

	/**
	 * ArgParentWorkspace takes slot 0, which CmsSecurityPolicySearch leaves unused. The other
	 * argument slots, 2 to 6, match that class, and result slots start at 1000.
	 */
	protected static final Long ArgParentWorkspace = Property.CLong[0];
	protected static final Long ArgCondition = Property.CLong[3];
	protected static final Long ArgColumns = Property.CLong[2];
	protected static final Long ArgOrder = Property.CLong[6];
	protected static final Long ArgRowsToSkip = Property.CLong[4];
	protected static final Long ArgRowsToReturn = Property.CLong[5];
	protected static final Long ResOverflow = Property.CLong[1000];
	protected static final Long ResRecordList = Property.CLong[1001];
	protected static final int intMessageVersion = 1;
}
