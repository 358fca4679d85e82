/*
 * Defines a request for one content record, addressed by a long table SID and an int record SID
 * and narrowed by a column list. Its result is a MapProperty stored directly in its slot. Unlike
 * most messages here, the full constructor hands a workspace SID to the superclass, wrapped in an
 * IntProperty, instead of null. The getters cast each slot back to the type the constructor put
 * there.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetContentRecord extends CmsMessage
		implements CmsGetContentRecordIF
{
	public CmsGetContentRecord()
	{
		super(cidCmsGetContentRecord, true, 0, intMessageVersion);
		setName("CmsGetContentRecord");
		m_Argument.insert(ArgTableSID, new LongProperty());
		// The record SID is held as an int property and the table SID as a long one; the getters
		// cast to exactly these types.
		m_Argument.insert(ArgContentRecordSID, new IntProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Result.insert(ResCONRecord, new MapProperty());
	}

	public CmsGetContentRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, long ArgTableSID_, int ArgContentRecordSID_, ListProperty ArgColumns_)
	{
		// The workspace SID is not kept in the argument container, so this class has no getter for
		// it.
		super(cidCmsGetContentRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
		setName("CmsGetContentRecord");
		m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
		m_Argument.insert(ArgContentRecordSID, new IntProperty(ArgContentRecordSID_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Result.insert(ResCONRecord, new MapProperty());
	}

	public long getArgTableSID()
	{
		return ((LongProperty) m_Argument.get(ArgTableSID)).getData();
	}

	public int getArgContentRecordSID()
	{
		return ((IntProperty) m_Argument.get(ArgContentRecordSID)).getData();
	}

	public ListProperty getArgColumns()
	{
		return (ListProperty) m_Argument.get(ArgColumns);
	}

	public MapProperty getResCONRecord()
	{
		return (MapProperty) m_Result.get(ResCONRecord);
	}

	/**
	 * Removes the current map, then inserts the given one under the same key.
	 */
	public void setResCONRecord(MapProperty ResCONRecord_)
	{
		m_Result.remove(ResCONRecord);
		m_Result.insert(ResCONRecord, ResCONRecord_);
	}

	protected static final Long ArgTableSID = Property.CLong[0];
	protected static final Long ArgContentRecordSID = Property.CLong[1];
	protected static final Long ArgColumns = Property.CLong[2];

	protected static final Long ResCONRecord = Property.CLong[1000];

	protected static final int intMessageVersion = 1;
}
