/*
 * Builds a paged list query for the security policies of one workspace. The arguments are the
 * workspace SID, a column list, an order list, a count of rows to skip and a count of rows to
 * return. The results are an overflow flag and a record list. Both constructors create all seven
 * slots under the Property.CLong keys declared at the end, and the typed getters cast and unwrap
 * them. The result setters replace the flag with a new BooleanProperty and replace the list by
 * removing and re-inserting it.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Get all security policies on a workspace
 */
public class CmsGetWorkspaceSecurityPolicies extends CmsMessage implements CmsGetWorkspaceSecurityPoliciesIF
{
	/**
	 * Constructor for a transmission message
	 */
	public CmsGetWorkspaceSecurityPolicies()
	{
		// Code cidCmsGetWorkspaceSecurityPolicies must match the properties constructor. All five arguments and both results are
		// created up front, so every getter finds its cast type.
		super(cidCmsGetWorkspaceSecurityPolicies, true, 0, intMessageVersion);

		setName("CmsGetWorkspaceSecurityPolicies");

		m_Argument.insert(ArgWorkspaceSID, new IntProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Argument.insert(ArgOrder, new ListProperty());
		m_Argument.insert(ArgRowsToSkip, new IntProperty());
		m_Argument.insert(ArgRowsToReturn, new IntProperty());

		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResRecordList, new ListProperty());
	}

	/**
	 * Constructor with properties
	 */
	public CmsGetWorkspaceSecurityPolicies
		( CiString ArgLibraryName_,
		  int ArgWorkspaceSID_,
		  ListProperty ArgColumns_,
		  ListProperty ArgOrder_,
		  int ArgRowsToSkip_,
		  int ArgRowsToReturn_)
	{
		super(cidCmsGetWorkspaceSecurityPolicies, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsGetWorkspaceSecurityPolicies");

		m_Argument.insert(ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_));
		// The column and order lists are inserted as given, while each of the three int values is
		// wrapped in a new IntProperty.
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Argument.insert(ArgOrder, ArgOrder_);
		m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

		// Results start as a default overflow flag and a default-constructed list, so the result
		// getters can cast them before any setter runs.
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResRecordList, new ListProperty());
	}

	public int getArgWorkspaceSID()
	{
		return ((IntProperty) m_Argument.get(ArgWorkspaceSID)).getData();
	}
	public ListProperty getArgColumns()
	{
		return (ListProperty) m_Argument.get(ArgColumns);
	}
	public ListProperty getArgOrder()
	{
		return (ListProperty) m_Argument.get(ArgOrder);
	}
	/**
	 * The skip and return counts are plain ints with no range check here, so zero or negative
	 * values pass through unchanged.
	 */
	public int getArgRowsToSkip()
	{
		return ((IntProperty) m_Argument.get(ArgRowsToSkip)).getData();
	}
	public int getArgRowsToReturn()
	{
		return ((IntProperty) m_Argument.get(ArgRowsToReturn)).getData();
	}

	public boolean getResOverflow()
	{
		return ((BooleanProperty) m_Result.get(ResOverflow)).getData();
	}
	public void setResOverflow(boolean ResOverflow_)
	{
		m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}
	public ListProperty getResRecordList()
	{
		return (ListProperty) m_Result.get(ResRecordList);
	}
	public void setResRecordList(ListProperty ResRecordList_)
	{
		m_Result.remove(ResRecordList);
		m_Result.insert(ResRecordList, ResRecordList_);
	}

	// Constants for argument ID's
	protected static final Long ArgWorkspaceSID = Property.CLong[3000];
	/**
	 * Argument keys are 3000 for the workspace SID and 2, 6, 4 and 5 for columns, order, skip and
	 * return; results use 1000 and 1001. Skip and return share keys 4 and 5 with the workgroup
	 * list message, but the workspace SID and order keys differ from that message.
	 */
	protected static final Long ArgColumns = Property.CLong[2];
	protected static final Long ArgOrder = Property.CLong[6];
	protected static final Long ArgRowsToSkip = Property.CLong[4];
	protected static final Long ArgRowsToReturn = Property.CLong[5];

	// Constants for result ID's
	protected static final Long ResOverflow = Property.CLong[1000];
	protected static final Long ResRecordList = Property.CLong[1001];
	
	/**
	 * Both constructors pass this to the superclass as the message version.
	 */
	protected static final int intMessageVersion = 1;
}
