package com.torrono.cms.t2.jom.ifc;

import java.util.Collection;

/**
 * Returns a collection of SecurityPolicyTrustee pair objects for retrieving a
 * security policy object's attached trustees. It is possible for a security
 * policy object's clauses to consist solely of inherited material. In that
 * case, this collection is empty.
 * 
 */
public interface SecurityPolicyTrustees
{
	/**
	 * Returns the collection of trustee/access level pairs in the access ACL for
	 * this security policy. It is possible that a security policy consists
	 * entirely of inherited material, in which case the returned collection may
	 * be empty.
	 * 
	 * @return A property value collection of objects representing trustee/access
	 *         level pairs in the access ACL.
	 */
	public Collection getAccessList();

	/**
	 * Returns the collection of trustee/access level pairs in the denial ACL for
	 * this security policy. It is possible that a security policy consists
	 * entirely of inherited material, in which case the returned collection may
	 * be empty.
	 * 
	 * @return A property value collection of objects representing trustee/access
	 *         level pairs in the denial ACL.
	 */
	public Collection getDenialList();

	/**
	 * Returns a string representation of the entire collection of trustee/access
	 * level pairs for this security policy.
	 * 
	 * @return The string representation of the entire collection of trustee/access
	 *         level pairs in the form of AccessList|DefaultAccess|InheritedPolicy|DeniedList.
	 *         
	 *         In the context of this string, AccessList means the string
	 *         representation of the Access ACL in the form of
	 *         TrusteeSID1,AccessLevel1;TrusteeSID2,AccessLevel2;.... DefaultAccess
	 *         is the default access level contained within this security policy.
	 *         InheritedPolicy means the string representation of this security
	 *         policy's inherited policy in the form of TrusteeSID1,AccessLevel1;TrusteeSID2,AccessLevel2;....
	 *         DeniedList means the string representation of the Denial ACL that is
	 *         in the form of TrusteeSID1,AccessLevel1;TrusteeSID2,AccessLevel2;....
	 */
	public String toString();
}
