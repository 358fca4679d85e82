/*
 * Message object that carries an integer alias SID and a column list as arguments and keeps a
 * DITLink as its single result. All of these values are held in the CmsMessage maps under
 * Property.CLong keys. Both constructors seed the result with a fresh DITLink, which a handler
 * later swaps out through setResAlias.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetAlias 
		extends CmsMessage
		implements CmsGetAliasIF
{
	public CmsGetAlias()
	{
		super(cidCmsGetAlias, true, 0, intMessageVersion);

		setName("CmsGetAlias");
		m_Argument.insert(ArgAliasSID, new IntProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		
		m_Result.insert(ResAlias, new DITLink());
	}

	public CmsGetAlias(CiString ArgLibraryName_, 
				int ArgAliasSID_, 
				ListProperty ArgColumns_)
	{
		// Casting null to IntProperty fixes which base constructor overload receives it.
		super(cidCmsGetAlias, ArgLibraryName_, (IntProperty)null, true, 0, intMessageVersion);

		setName("CmsGetAlias");
		m_Argument.insert(ArgAliasSID, new IntProperty(ArgAliasSID_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		
		m_Result.insert(ResAlias, new DITLink());
	}

	//Methods for arguments

	public int getArgAliasSID()
	{
		// Unboxes the stored IntProperty, and if an entry of any other type sits under this key,
		// the cast throws ClassCastException.
		return ((IntProperty)m_Argument.get(ArgAliasSID)).getData();
	}
	public ListProperty getArgColumns()
	{
		return (ListProperty)m_Argument.get(ArgColumns);
	}

	//Methods for results

	//Results with call by reference semantic, the old value is removed before inserting
	public DITLink getResAlias()
	{
		return (DITLink)m_Result.get(ResAlias);
	}
	public void setResAlias(DITLink ResAlias_)
	{
		m_Result.remove(ResAlias);
		m_Result.insert(ResAlias, ResAlias_);
	}
	//
	//Property keys
	//
	
	protected static final Long ArgAliasSID = Property.CLong[0];
	protected static final Long ArgColumns = Property.CLong[1];

	protected static final Long ResAlias = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
}
