/*
 * Message object that carries one int cluster SID as its argument and returns a ListProperty of
 * records. Both values are held in the CmsMessage maps under Property.CLong keys 0 and 1000. Both
 * constructors pass false as the base constructor's boolean and seed the result with an empty
 * list, which a handler replaces through setResListOfRecord.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetCacheRecords 
		extends CmsMessage
		implements CmsGetCacheRecordsIF
{
	public CmsGetCacheRecords()
	{
		super(cidCmsGetCacheRecords, false, 0, intMessageVersion);

		setName("CmsGetCacheRecords");
		m_Argument.insert(ArgClusterSID, new IntProperty());
		
		m_Result.insert(ResListOfRecord, new ListProperty());
	}

	public CmsGetCacheRecords(CiString ArgLibraryName_, 
				int ArgClusterSID_)
	{
		super(cidCmsGetCacheRecords, ArgLibraryName_, (IntProperty)null, false, 0, intMessageVersion);

		setName("CmsGetCacheRecords");
		// Wraps the int in a new IntProperty so that getArgClusterSID can cast and unbox it.
		m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
		
		m_Result.insert(ResListOfRecord, new ListProperty());
	}

	//Methods for arguments

	public int getArgClusterSID()
	{
		return ((IntProperty)m_Argument.get(ArgClusterSID)).getData();
	}

	//Methods for results

	//Results with call by reference semantic, the old value is removed before inserting
	public ListProperty getResListOfRecord()
	{
		return (ListProperty)m_Result.get(ResListOfRecord);
	}
	public void setResListOfRecord(ListProperty ResListOfRecord_)
	{
		m_Result.remove(ResListOfRecord);
		m_Result.insert(ResListOfRecord, ResListOfRecord_);
	}
	//
	//Property keys
	//
	
	protected static final Long ArgClusterSID = Property.CLong[0];

	protected static final Long ResListOfRecord = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
}
