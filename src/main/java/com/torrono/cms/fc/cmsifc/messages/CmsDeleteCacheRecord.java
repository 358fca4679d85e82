/*
 * Builds the message that deletes a cache row by its SID and reports a row count. The SID sits
 * under entry 0 of m_Argument and the count under entry 1000 of m_Result, both as IntProperty.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsDeleteCacheRecord extends CmsMessage implements CmsDeleteCacheRecordIF
{

	public CmsDeleteCacheRecord()
	{
		// Passes false as the second superclass argument, where the other messages here pass true.
		super(cidCmsDeleteCacheRecord, false, 0, intMessageVersion);

		setName("CmsDeleteCacheRecord");
		m_Argument.insert(ArgRowSID, new IntProperty());

		m_Result.insert(ResRowCount, new IntProperty());
	}

	public CmsDeleteCacheRecord(CiString ArgLibraryName_, int ArgRowSID_)
	{
		// No workspace SID is passed; the superclass gets null in that position.
		super(cidCmsDeleteCacheRecord, ArgLibraryName_, null, false, 0, intMessageVersion);

		setName("CmsDeleteCacheRecord");
		m_Argument.insert(ArgRowSID, new IntProperty(ArgRowSID_));

		m_Result.insert(ResRowCount, new IntProperty());
	}

	public int getArgRowSID()
	{
		return ((IntProperty) m_Argument.get(ArgRowSID)).getData();
	}

	public int getResRowCount()
	{
		return ((IntProperty) m_Result.get(ResRowCount)).getData();
	}

	/**
	 * Replaces the result slot that both constructors created empty.
	 */
	public void setResRowCount(int ResRowCount_)
	{
		m_Result.put(ResRowCount, new IntProperty(ResRowCount_));
	}

	protected static final Long ArgRowSID = Property.CLong[0];

	protected static final Long ResRowCount = Property.CLong[1000];

	protected static final int intMessageVersion = 1;

}
