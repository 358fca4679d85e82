/*
 * Message object that carries one int cluster SID as its argument and returns one int, both
 * wrapped in IntProperty objects in the CmsMessage maps under keys 0 and 1000. It matches
 * CmsGetCacheRecords in its argument and its base constructor values. It differs only in returning
 * a single int through put instead of a replaceable list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetCacheSize 
		extends CmsMessage
		implements CmsGetCacheSizeIF
{
	public CmsGetCacheSize()
	{
		super(cidCmsGetCacheSize, false, 0, intMessageVersion);

		setName("CmsGetCacheSize");
		m_Argument.insert(ArgClusterSID, new IntProperty());
		
		m_Result.insert(ResCacheSize, new IntProperty());
	}

	public CmsGetCacheSize(CiString ArgLibraryName_, 
				int ArgClusterSID_)
	{
		super(cidCmsGetCacheSize, ArgLibraryName_, (IntProperty)null, false, 0, intMessageVersion);

		setName("CmsGetCacheSize");
		m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
		
		m_Result.insert(ResCacheSize, new IntProperty());
	}

	//Methods for arguments

	public int getArgClusterSID()
	{
		return ((IntProperty)m_Argument.get(ArgClusterSID)).getData();
	}

	//Methods for results

	//Results with call by value semantic
	public int getResCacheSize()
	{
		return ((IntProperty)m_Result.get(ResCacheSize)).getData();
	}
	/**
	 * Stores a new IntProperty with put, which getResCacheSize then casts and unboxes.
	 */
	public void setResCacheSize(int ResCacheSize_)
	{
		m_Result.put(ResCacheSize, new IntProperty(ResCacheSize_));
	}
	//
	//Property keys
	//
	
	protected static final Long ArgClusterSID = Property.CLong[0];

	protected static final Long ResCacheSize = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
}
