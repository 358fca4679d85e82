/*
 * Packages an ACLSecurityPolicy as the argument of a CmsMessage, with a ListProperty of field
 * errors as its result. Unlike the metadata and workgroup messages, this class keeps no workspace
 * SID in m_Argument. The full constructor wraps that SID in an IntProperty and hands it to the
 * CmsMessage constructor, and only the policy goes into m_Argument under ArgPolicyRecord. The
 * error list lives in m_Result and starts empty in both constructors.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsVerifySecurityPolicy extends CmsMessage implements CmsVerifySecurityPolicyIF
{
 
    	public CmsVerifySecurityPolicy()
    	{
        	// Both constructors pass cidCmsVerifySecurityPolicy first, so keep them equal. The empty policy default lets
        	// the getter's cast succeed.
        	super(cidCmsVerifySecurityPolicy, true, 0, intMessageVersion);
        	setName("CmsVerifySecurityPolicy");
        	m_Argument.insert(ArgPolicyRecord, new ACLSecurityPolicy() );
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public CmsVerifySecurityPolicy(CiString ArgLibraryName_,int ArgWorkspaceSID_, ACLSecurityPolicy ArgPolicyRecord_)
	{
		super(cidCmsVerifySecurityPolicy,ArgLibraryName_,new IntProperty(ArgWorkspaceSID_), true, 0,intMessageVersion);
        	setName("CmsVerifySecurityPolicy");
        	m_Argument.insert(ArgPolicyRecord, ArgPolicyRecord_);
		m_Result.insert(ResFieldErrorList, new ListProperty());
	} 

	public ACLSecurityPolicy getArgPolicyRecord(){ return (ACLSecurityPolicy)m_Argument.get(ArgPolicyRecord);}
	//************Result Field********************//
	public ListProperty getResFieldErrorList(){return (ListProperty)m_Result.get(ResFieldErrorList);}
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) { m_Result.remove(ResFieldErrorList); m_Result.insert(ResFieldErrorList,ResFieldErrorList_);}
	

	/**
	 * Only the policy is stored here, at Property.CLong position 2; the workspace SID takes no key
	 * among this class's m_Argument entries.
	 */
	protected static final Long ArgPolicyRecord=Property.CLong[2];
	protected static final Long ResFieldErrorList=Property.CLong[1000];
	protected static final int intMessageVersion=1;
	}
