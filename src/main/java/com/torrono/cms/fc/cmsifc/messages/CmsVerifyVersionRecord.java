/*
 * Packages a DOCVersion record as the argument of a CmsMessage, with a ListProperty of field
 * errors as its result. The version record sits in m_Argument under ArgVersionRecord. The
 * workspace SID from the full constructor is wrapped in an IntProperty and passed to the
 * CmsMessage constructor instead of being stored as an argument. Both constructors insert an empty
 * ListProperty result, so the getter returns a list before the setter is called.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsVerifyVersionRecord extends CmsMessage implements CmsVerifyVersionRecordIF
{
 
    	public CmsVerifyVersionRecord()
    	{
        	// Both constructors pass cidCmsVerifyVersionRecord first, so keep them equal. The empty version default lets
        	// the getter's cast succeed.
        	super(cidCmsVerifyVersionRecord, true, 0, intMessageVersion);
        	setName("CmsVerifyVersionRecord");
        	m_Argument.insert(ArgVersionRecord, new DOCVersion() );
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public CmsVerifyVersionRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, DOCVersion ArgVersionRecord_)
	{
		super(cidCmsVerifyVersionRecord,ArgLibraryName_,new IntProperty(ArgWorkspaceSID_), true, 0,intMessageVersion);
        	setName("CmsVerifyVersionRecord");
        	m_Argument.insert(ArgVersionRecord, ArgVersionRecord_);
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	/**
	 * Returns the record the constructor inserted; an entry of another type under this key makes
	 * the cast throw ClassCastException.
	 */
	public DOCVersion getArgVersionRecord(){ return (DOCVersion)m_Argument.get(ArgVersionRecord);}
	//************Result Field********************//
	public ListProperty getResFieldErrorList(){return (ListProperty)m_Result.get(ResFieldErrorList);}
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) { m_Result.remove(ResFieldErrorList); m_Result.insert(ResFieldErrorList,ResFieldErrorList_);}
	

	protected static final Long ArgVersionRecord=Property.CLong[0];
	protected static final Long ResFieldErrorList=Property.CLong[1000];
	protected static final int intMessageVersion=1;
	}
