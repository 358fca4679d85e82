package com.torrono.cms.t2.jom.ifc;

/**
 * Typed view over Results. securityPolicyAt saves casting each element.
 */
public interface SecurityPolicyResults extends Results
{

	/**
	 * Get the SecurityPolicy at the given position in the collection.
	 * 
	 * @param index
	 * @return
	 */
	public SecurityPolicy securityPolicyAt(int index);

}
