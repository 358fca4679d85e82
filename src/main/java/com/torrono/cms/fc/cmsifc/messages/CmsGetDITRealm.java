/*
 * Defines a request for one DIT realm, chosen by an int SID and a column list, with a DITRealm
 * object as its result stored directly in the result slot. Both constructors fill all three slots,
 * so each getter's cast meets the type it expects.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetDITRealm extends CmsMessage
		implements CmsGetDITRealmIF
{
	public CmsGetDITRealm()
	{
		super(cidCmsGetDITRealm, true, 0, intMessageVersion);
		setName("CmsGetDITRealm");
		m_Argument.insert(ArgDITRealmSID, new IntProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Result.insert(ResRealm, new DITRealm());
	}

	public CmsGetDITRealm(CiString ArgLibraryName_, int ArgDITRealmSID_, ListProperty ArgColumns_)
	{
		// Passes the library name and null for the third superclass argument. The column list is
		// inserted as given, not wrapped as the SID is.
		super(cidCmsGetDITRealm, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsGetDITRealm");
		m_Argument.insert(ArgDITRealmSID, new IntProperty(ArgDITRealmSID_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Result.insert(ResRealm, new DITRealm());
	}

	public int getArgDITRealmSID()
	{
		return ((IntProperty) m_Argument.get(ArgDITRealmSID)).getData();
	}

	public ListProperty getArgColumns()
	{
		return (ListProperty) m_Argument.get(ArgColumns);
	}

	public DITRealm getResRealm()
	{
		return (DITRealm) m_Result.get(ResRealm);
	}

	/**
	 * Removes the current realm, then inserts the given one under the same key.
	 */
	public void setResRealm(DITRealm ResRealm_)
	{
		m_Result.remove(ResRealm);
		m_Result.insert(ResRealm, ResRealm_);
	}

	protected static final Long ArgDITRealmSID = Property.CLong[0];
	protected static final Long ArgColumns = Property.CLong[1];

	protected static final Long ResRealm = Property.CLong[1000];

	protected static final int intMessageVersion = 1;
}
