/*
 * Packages one DITTrustee as the argument of a CmsMessage, with a ListProperty of field errors as
 * its result. The trustee is stored in the inherited m_Argument map under ArgTrustee and the list
 * in m_Result under ResFieldErrorList, and each is read back by key with a cast. The full
 * constructor passes null as the base constructor's third argument, and both constructors start
 * the error list empty.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsVerifyTrustee extends CmsMessage implements CmsVerifyTrusteeIF
{
 
    	public CmsVerifyTrustee()
    	{
        	// Both constructors pass cidCmsVerifyTrustee first, so keep them equal. The empty trustee default
        	// lets the getter's cast succeed.
        	super(cidCmsVerifyTrustee, true, 0, intMessageVersion);
        	setName("CmsVerifyTrustee");
        	m_Argument.insert(ArgTrustee, new DITTrustee() );
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public CmsVerifyTrustee(CiString ArgLibraryName_, DITTrustee ArgTrustee_)
	{
		super(cidCmsVerifyTrustee,ArgLibraryName_,null, true, 0,intMessageVersion);
        	setName("CmsVerifyTrustee");
        	m_Argument.insert(ArgTrustee, ArgTrustee_);
		 
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public DITTrustee getArgTrustee(){ return (DITTrustee)m_Argument.get(ArgTrustee);}
	//************Result Field********************//
	public ListProperty getResFieldErrorList(){return (ListProperty)m_Result.get(ResFieldErrorList);}
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) { m_Result.remove(ResFieldErrorList); m_Result.insert(ResFieldErrorList,ResFieldErrorList_);}
	

	/**
	 * Uses position 2 of Property.CLong, as the security-policy and workspace messages do; the
	 * workgroup message stores its DITTrustee at position 0 instead.
	 */
	protected static final Long ArgTrustee=Property.CLong[2];
	protected static final Long ResFieldErrorList=Property.CLong[1000];
	protected static final int intMessageVersion=1;
	}
