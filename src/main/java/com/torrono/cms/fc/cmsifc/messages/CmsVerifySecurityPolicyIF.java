/*
 * Declares the accessors of the security-policy message: the policy argument, and the field error
 * list through getter and setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsVerifySecurityPolicyIF
{


	//************Arguemnt Feld********************//
	public ACLSecurityPolicy getArgPolicyRecord();
	//************Result Field********************//
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}
