/*
 * Builds a paged search over data record extension records, driven by a condition string. The
 * arguments are the condition, column and order lists, and counts of rows to skip and to return.
 * The results are an overflow flag and a list of records. Both constructors fill all seven slots
 * under the Property.CLong keys at the end. The result setters replace the flag with put and
 * replace the list by removing it and inserting the new one.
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
 * IDX Search Data Record Extension records
 */
public class CmsIDXDreRecordSearch 
	extends CmsMessage
	implements CmsIDXDreRecordSearchIF
{
	/**
	 * Constructor for a transmission message
	 */
	public CmsIDXDreRecordSearch()
	{
		// Code cidCmsIDXDreRecordSearch must match the properties constructor. There is no SID argument, only the
		// condition, columns, order and row counts.
		super(cidCmsIDXDreRecordSearch, true, 0, intMessageVersion);

		setName("CmsIDXDreRecordSearch");

		m_Argument.insert(ArgCondition, new StringProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Argument.insert(ArgOrder, new ListProperty());
		m_Argument.insert(ArgRowsToSkip, new IntProperty());
		m_Argument.insert(ArgRowsToReturn, new IntProperty());

		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResDreRecords, new ListProperty());
	}

	/**
	 * Constructor with properties
	 */
	public CmsIDXDreRecordSearch
		( CiString ArgLibraryName_,
		  String ArgCondition_,
		  ListProperty ArgColumns_,
		  ListProperty ArgOrder_,
		  int ArgRowsToSkip_,
		  int ArgRowsToReturn_)
	{
		super(cidCmsIDXDreRecordSearch, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsIDXDreRecordSearch");

		// The String and int arguments are wrapped in new properties, while the two lists are
		// inserted unwrapped.
		m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Argument.insert(ArgOrder, ArgOrder_);
		m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResDreRecords, new ListProperty());
	}

	public String getArgCondition()
	{
		return ((StringProperty) m_Argument.get(ArgCondition)).getData();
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
	 * Neither count is checked here; getArgRowsToSkip and getArgRowsToReturn return whatever int
	 * was stored, including zero or a negative value.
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
	public ListProperty getResDreRecords()
	{
		return (ListProperty) m_Result.get(ResDreRecords);
	}
	public void setResDreRecords(ListProperty ResDreRecords_)
	{
		// Removes the current list before inserting the new one, as the other list results in this
		// package do.
		m_Result.remove(ResDreRecords);
		m_Result.insert(ResDreRecords, ResDreRecords_);
	}

	// Constants for argument ID's
	protected static final Long ArgCondition = Property.CLong[3];
	/**
	 * Argument keys are 3 for the condition, 2 for columns, 6 for order, and 4 and 5 for the row
	 * counts. Key 3 is the order key in the workgroup list message, and key 6 matches the order
	 * key in the security policy message.
	 */
	protected static final Long ArgColumns = Property.CLong[2];
	protected static final Long ArgOrder = Property.CLong[6];
	protected static final Long ArgRowsToSkip = Property.CLong[4];
	protected static final Long ArgRowsToReturn = Property.CLong[5];

	// Constants for result ID's
	protected static final Long ResOverflow = Property.CLong[1000];
	protected static final Long ResDreRecords = Property.CLong[1001];
	
	protected static final int intMessageVersion = 1;
}
