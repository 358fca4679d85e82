package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * This is the <code>SecurityPolicyTrustee</code> class.
 * This class combines a Trustee and its respective SecurityPolicy.Access level.<br>
 * It is used to return trustees attached to the security policy, along with their
 * security policy access levels.
 *
 */

public interface SecurityPolicyTrustee {
	/**
	 * When a trustee is returned from a collection of access trustees on the workspace or matter,
	 * a Trustee.TrusteeType is returned to indicate whether the <code>Trustee</code> return is a group or user.
	 *
	 *
	 *@returns A <code>Trustee</code> instance for the item that included with the security policy of the trustee.
	 */
	Trustee getTrustee() throws WorkteamException;

	/**
	 * When a trustee is returned from a collection of access trustees on the workspace, an access level is returned.
	 * This access level returned, as well as the <code>Trustee</code> requesting access, can be used to return a
	 * ProfileCopy of the object requested.
	 *
	 *
	 * @return A <code>SecurityPolicy.Access</code> instance for the item that included for the trustee.
	 */
	SecurityPolicy.Access getAccessLevel()
		throws WorkteamException;
}
