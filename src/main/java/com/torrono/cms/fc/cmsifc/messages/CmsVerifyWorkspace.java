/*
 * Packages a WKSWorkspace record as the argument of a CmsMessage, with a ListProperty of field
 * errors as its result. The record goes into the inherited m_Argument map under ArgWKSRecord and
 * the error list into m_Result under ResFieldErrorList, and each accessor works through those keys
 * with a cast. The full constructor passes null as the base constructor's third argument, and both
 * constructors start the error list empty.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsVerifyWorkspace extends CmsMessage implements CmsVerifyWorkspaceIF
{
 
    	public CmsVerifyWorkspace()
    	{
        	// Both constructors pass cidCmsVerifyWorkspace first, so keep them equal. The empty workspace default
        	// lets the getter's cast succeed.
        	super(cidCmsVerifyWorkspace, true, 0, intMessageVersion);
        	setName("CmsVerifyWorkspace");
        	m_Argument.insert(ArgWKSRecord, new WKSWorkspace() );
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public CmsVerifyWorkspace(CiString ArgLibraryName_, WKSWorkspace ArgWKSRecord_)
	{
		super(cidCmsVerifyWorkspace,ArgLibraryName_,null, true, 0,intMessageVersion);
        	setName("CmsVerifyWorkspace");
        	m_Argument.insert(ArgWKSRecord, ArgWKSRecord_);
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public WKSWorkspace getArgWKSRecord(){ return (WKSWorkspace)m_Argument.get(ArgWKSRecord);}
	//************Result Field********************//
	public ListProperty getResFieldErrorList(){return (ListProperty)m_Result.get(ResFieldErrorList);}
	/**
	 * Replacing by remove then insert leaves the key holding the given list, which
	 * getResFieldErrorList then returns.
	 */
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) { m_Result.remove(ResFieldErrorList); m_Result.insert(ResFieldErrorList,ResFieldErrorList_);}
	

	protected static final Long ArgWKSRecord=Property.CLong[2];
	protected static final Long ResFieldErrorList=Property.CLong[1000];
	protected static final int intMessageVersion=1;
	}
