/*
 * Packages an IDXDre record as the argument of a CmsMessage, with a ListProperty of field errors
 * as its result. The record sits in the inherited m_Argument map under ArgDreRecord and the list
 * in m_Result under ResFieldErrorList, and every accessor reads or writes through those keys with
 * a cast to the expected type. Both constructors seed an empty ListProperty, so
 * getResFieldErrorList returns a list before any setter call.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.IDXDre;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsVerifyIDXDreRecord extends CmsMessage implements CmsVerifyIDXDreRecordIF
{
 
    	public CmsVerifyIDXDreRecord()
    	{
        	// Both constructors pass cidCmsVerifyIDXDreRecord first, so keep the two values equal. The empty defaults
        	// let each getter's cast succeed before real arguments are set.
        	super(cidCmsVerifyIDXDreRecord, true, 0, intMessageVersion);
        	setName("CmsVerifyIDXDreRecord");
        	m_Argument.insert(ArgDreRecord, new IDXDre() );
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public CmsVerifyIDXDreRecord(CiString ArgLibraryName_, IDXDre ArgDreRecord_)
	{
		super(cidCmsVerifyIDXDreRecord,ArgLibraryName_,null, true, 0,intMessageVersion);
        	setName("CmsVerifyIDXDreRecord");
       
       	 m_Argument.insert(ArgDreRecord, ArgDreRecord_);
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public IDXDre getArgDreRecord(){ return (IDXDre)m_Argument.get(ArgDreRecord);}
	//************Result Field********************//
	public ListProperty getResFieldErrorList(){return (ListProperty)m_Result.get(ResFieldErrorList);}
	/**
	 * Removes the current entry before inserting, so the key ends up holding the passed list.
	 */
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) { m_Result.remove(ResFieldErrorList); m_Result.insert(ResFieldErrorList,ResFieldErrorList_);}
	

	protected static final Long ArgDreRecord=Property.CLong[0];
	protected static final Long ResFieldErrorList=Property.CLong[1000];
	protected static final int intMessageVersion=1;
	}
