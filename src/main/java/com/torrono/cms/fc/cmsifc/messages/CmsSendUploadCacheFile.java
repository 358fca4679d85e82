/*
 * Defines a message whose arguments are a file location string and a cluster SID. It carries back
 * three results: an int cookie, an IpAddressProperty port and a field-error list. Both
 * constructors create all five entries up front, so each getter finds a property of the type it
 * casts to. The result entries can be changed through the setters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * CmsSendUploadCacheFile message definition
 */
public class CmsSendUploadCacheFile
	extends
		CmsMessage
	implements
		CmsSendUploadCacheFileIF
{
	/**
	 * Empty form: every key gets a default-constructed property, and the superclass gets no
	 * library name.
	 */
	public CmsSendUploadCacheFile()
	{
		super(cidCmsSendUploadCacheFile, true, 0, intMessageVersion);
		setName("CmsSendUploadCacheFile");
		m_Argument.insert(ArgFileLocation, new StringProperty());
		m_Argument.insert(ArgClusterSID, new IntProperty());
		m_Result.insert(ResFxCookie, new IntProperty());
		m_Result.insert(ResFxPort, new IpAddressProperty());
		m_Result.insert(ResFieldErrorList, new ListProperty());
	}

	/**
	 * Passes the library name to CmsMessage with null in the second position. Both arguments are
	 * wrapped in new properties, and the results start empty.
	 */
	public CmsSendUploadCacheFile(CiString ArgLibraryName_, String ArgFileLocation_, int ArgClusterSID_)
	{
		super(cidCmsSendUploadCacheFile, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsSendUploadCacheFile");
		m_Argument.insert(ArgFileLocation, new StringProperty(ArgFileLocation_));
		m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
		m_Result.insert(ResFxCookie, new IntProperty());
		m_Result.insert(ResFxPort, new IpAddressProperty());
		m_Result.insert(ResFieldErrorList, new ListProperty());
	}

	public String getArgFileLocation()
	{
		return ((StringProperty)m_Argument.get(ArgFileLocation)).getData();
	}

	public int getArgClusterSID()
	{
		return ((IntProperty)m_Argument.get(ArgClusterSID)).getData();
	}

	public int getResFxCookie()
	{
		return ((IntProperty)m_Result.get(ResFxCookie)).getData();
	}

	public void setResFxCookie(int ResFxCookie_)
	{
		m_Result.put(ResFxCookie, new IntProperty(ResFxCookie_));
	}

	/**
	 * Returns the whole IpAddressProperty rather than an unwrapped value, so callers receive the
	 * property object.
	 */
	public IpAddressProperty getResFxPort()
	{
		return (IpAddressProperty)m_Result.get(ResFxPort);
	}

	/**
	 * Replaces the entry by remove then insert, storing the given object under the key.
	 * setResFxCookie instead puts a freshly wrapped IntProperty.
	 */
	public void setResFxPort(IpAddressProperty ResFxPort_)
	{
		m_Result.remove(ResFxPort);
		m_Result.insert(ResFxPort, ResFxPort_);
	}

	public ListProperty getResFieldErrorList()
	{
		return (ListProperty)m_Result.get(ResFieldErrorList);
	}

	public void setResFieldErrorList(ListProperty ResFieldErrorList_)
	{
		m_Result.remove(ResFieldErrorList);
		m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
	}

	/**
	 * Argument keys use slots 0 and 1, and result keys use slots 1000 to 1002.
	 */
	protected static final Long ArgFileLocation = Property.CLong[0];
	protected static final Long ArgClusterSID = Property.CLong[1];
	protected static final Long ResFxCookie = Property.CLong[1000];
	protected static final Long ResFxPort = Property.CLong[1001];
	protected static final Long ResFieldErrorList = Property.CLong[1002];
	protected static final int intMessageVersion = 1;
}
