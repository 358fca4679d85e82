package com.torrono.cms.t2.jom.ifc;

/**
 * A trustee and access level pair that is used in either security policy
 * objects or native security objects.
 * 
 */
public interface SecurityPolicyTrustee
{
	/**
	 * Gets the SID of the Trustee associated with this pair.
	 * 
	 * @return The SID of the Trustee. You can construct a Trustee object from
	 *         this SID as follows (where lib is a Library object):
	 *         
	 *         <pre>
	 *         Trustee trustee = ( Trustee ) lib.getItem( < the SID >)
	 *         </pre>
	 */
	public Integer getTrusteeSID();

	/**
	 * Gets the access level associated with this pair.
	 * 
	 * @return The access level. This value is a combination of "bit flags"
	 *         which can be tested using the class SecurityPolicy.ACLLevels. For
	 *         example, to determine if the access level has the browse privilege,
	 *         we can use the following method, where accessLevel is the return
	 *         value of this method.
	 *         
	 *         <pre>
	 *         private boolean hasBrowseFlag( final int accessLevel )
	 *         {
	 *         	return ( ( accessLevel &amp; com.torrono.cms.t2.jom.ifc.SecurityPolicy.ACLLevels.OBJECT_BROWSE ) != 0 );
	 *         }
	 *         </pre>
	 */
	public int getAccessLevel();
}
