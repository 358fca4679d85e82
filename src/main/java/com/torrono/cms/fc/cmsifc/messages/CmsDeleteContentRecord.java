/*
 * Builds the message that deletes a content record, identified by a table SID and a record SID
 * along with the workspace SID given to the superclass. The message has no result slot.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsDeleteContentRecord extends CmsMessage implements CmsDeleteContentRecordIF
{

	public CmsDeleteContentRecord()
	{
		super(cidCmsDeleteContentRecord, true, 0, intMessageVersion);

		setName("CmsDeleteContentRecord");
		// The table SID is a long and the record SID an int, so entries 0 and 1 hold a
		// LongProperty and an IntProperty, and each getter casts to the matching type.
		m_Argument.insert(ArgTableSID, new LongProperty());
		m_Argument.insert(ArgContentRecordSID, new IntProperty());
	}

	public CmsDeleteContentRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, long ArgTableSID_,
			int ArgContentRecordSID_)
	{
		// The workspace SID goes to the superclass as an IntProperty along with the library name.
		super(cidCmsDeleteContentRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

		setName("CmsDeleteContentRecord");
		m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
		m_Argument.insert(ArgContentRecordSID, new IntProperty(ArgContentRecordSID_));
	}

	public long getArgTableSID()
	{
		return ((LongProperty) m_Argument.get(ArgTableSID)).getData();
	}

	public int getArgContentRecordSID()
	{
		return ((IntProperty) m_Argument.get(ArgContentRecordSID)).getData();
	}

	protected static final Long ArgTableSID = Property.CLong[0];
	protected static final Long ArgContentRecordSID = Property.CLong[1];

	protected static final int intMessageVersion = 1;

}
