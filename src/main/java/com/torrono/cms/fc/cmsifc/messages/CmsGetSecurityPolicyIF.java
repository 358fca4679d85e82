/*
 * Declares getters for the policy SID and column list arguments, and a get and set pair for the
 * ACLSecurityPolicy result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetSecurityPolicyIF
{
	
	public int getArgPolicySID();
	
	public ListProperty getArgColumns();
	
	public ACLSecurityPolicy getResPolicy();
	
	public void setResPolicy(ACLSecurityPolicy cResPolicy);
	
}
