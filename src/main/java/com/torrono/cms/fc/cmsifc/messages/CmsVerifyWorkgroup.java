/*
 * Packages a workgroup given as a DITTrustee and a workspace SID as the arguments of a CmsMessage,
 * with a ListProperty of field errors as its result. Both values live in the inherited m_Argument
 * map: the workgroup at Property.CLong position 0 and the SID, wrapped in an IntProperty, at
 * position 1. The base constructor receives null as its third argument. getArgWorkspaceSID unwraps
 * the IntProperty to a plain int.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsVerifyWorkgroup extends CmsMessage implements CmsVerifyWorkgroupIF
{
 
    	public CmsVerifyWorkgroup()
    	{
        	// Both constructors pass cidCmsVerifyWorkgroup first, so keep them equal. The empty defaults keep both
        	// getter casts valid.
        	super(cidCmsVerifyWorkgroup, true, 0, intMessageVersion);
        	setName("CmsVerifyWorkgroup");
        	m_Argument.insert(ArgWorkgroup, new DITTrustee() );
		m_Argument.insert(ArgWorkspaceSID, new IntProperty() );
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public CmsVerifyWorkgroup(CiString ArgLibraryName_, DITTrustee ArgWorkgroup_, int ArgWorkspaceSID_)
	{
		super(cidCmsVerifyWorkgroup,ArgLibraryName_,null, true, 0,intMessageVersion);
        	setName("CmsVerifyWorkgroup");
        	m_Argument.insert(ArgWorkgroup, ArgWorkgroup_);
		// Wrapping the int lets it sit in the property map; the getter reverses it, so 7 passed
		// here is returned as 7 by getArgWorkspaceSID.
		m_Argument.insert(ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_) );
	 
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public DITTrustee getArgWorkgroup(){ return (DITTrustee)m_Argument.get(ArgWorkgroup);}
	public int getArgWorkspaceSID(){ return ((IntProperty)m_Argument.get(ArgWorkspaceSID)).getData();}
	//************Result Field********************//
	public ListProperty getResFieldErrorList(){return (ListProperty)m_Result.get(ResFieldErrorList);}
	/**
	 * Removes the current result entry before inserting the replacement under the same key.
	 */
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) { m_Result.remove(ResFieldErrorList); m_Result.insert(ResFieldErrorList,ResFieldErrorList_);}
	

	protected static final Long ArgWorkgroup=Property.CLong[0];
	protected static final Long ArgWorkspaceSID=Property.CLong[1];
	protected static final Long ResFieldErrorList=Property.CLong[1000];
	protected static final int intMessageVersion=1;
	}
