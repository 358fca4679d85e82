/*
 * Describes the upload-cache table with constant values: its table SID, primary-key property, full
 * name and short name. Property descriptions are looked up for that table SID through the
 * inherited helper, and getTypeDescription builds a new instance on every call without checking
 * anything.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines31;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;

public class UploadCacheType extends TypeDescriptionImpl
{
	/* File scope */
	UploadCacheType(LibraryContext argContext)
	{
		super(argContext);
	}

	public Long getSID()
	{
		return TABLE_SID;
	}

	public PropertyDescription[] getAllPropertyDescriptions()
	{
		return getAllPropertyDescriptionsForTable(TABLE_SID);
	}

	/**
	 * Names the upload-cache SID property as the primary key; the same key is read as the cache
	 * SID by UploadCacheImpl.
	 */
	Long getPrimaryKeyPropertySID()
	{
		return SchemaDefines31.SYS_UPLOAD_CACHE$SID_KEY;
	}

	public String getName()
	{
		return TYPE_NAME;
	}

	public String getShortName()
	{
		return SHORT_TYPE_NAME;
	}

	static UploadCacheType getTypeDescription(LibraryContext argContext)
		throws GeneralException
	{
		return new UploadCacheType(argContext);
	}

	private static final Long TABLE_SID = SchemaDefines31.SYS_UPLOAD_CACHE_KEY;
	private static final String TYPE_NAME = "BASE::SYSUPLOADCACHE";
	private static final String SHORT_TYPE_NAME = "SYSUPLOADCACHE";
}
