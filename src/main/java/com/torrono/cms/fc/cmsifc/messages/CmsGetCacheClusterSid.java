/*
 * Message object that sends a MapProperty of cluster information as its one argument and returns
 * an int result under key index 1000. Both values are kept in the CmsMessage maps. A handler reads
 * the map with getArgClusterInfo and answers through setResClusterSid.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetCacheClusterSid 
		extends CmsMessage
		implements CmsGetCacheClusterSidIF
{
	public CmsGetCacheClusterSid()
	{
		super(cidCmsGetCacheClusterSid, true, 0, intMessageVersion);

		setName("CmsGetCacheClusterSid");
		m_Argument.insert(ArgClusterInfo, new MapProperty());
		
		m_Result.insert(ResClusterSid, new IntProperty());
	}

	public CmsGetCacheClusterSid(CiString ArgLibraryName_, 
				MapProperty ArgClusterInfo_)
	{
		super(cidCmsGetCacheClusterSid, ArgLibraryName_, (IntProperty)null, true, 0, intMessageVersion);

		setName("CmsGetCacheClusterSid");
		// The caller's MapProperty is inserted as given, without being wrapped or built anew.
		m_Argument.insert(ArgClusterInfo, ArgClusterInfo_);
		
		m_Result.insert(ResClusterSid, new IntProperty());
	}

	//Methods for arguments

	public MapProperty getArgClusterInfo()
	{
		return (MapProperty)m_Argument.get(ArgClusterInfo);
	}

	//Methods for results

	//Results with call by value semantic
	public int getResClusterSid()
	{
		return ((IntProperty)m_Result.get(ResClusterSid)).getData();
	}
	/**
	 * Stores the value in a new IntProperty with put, following the value-result pattern instead
	 * of removing and then inserting.
	 */
	public void setResClusterSid(int ResClusterSid_)
	{
		m_Result.put(ResClusterSid, new IntProperty(ResClusterSid_));
	}
	//
	//Property keys
	//
	
	protected static final Long ArgClusterInfo = Property.CLong[0];

	protected static final Long ResClusterSid = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
}
