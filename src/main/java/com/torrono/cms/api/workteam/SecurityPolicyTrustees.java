package com.torrono.cms.api.workteam;

import java.util.Collection;

/*
 * This class encapsulates the different trustees that are attached to this SecurityPolicy. The class divides
 * the two collections that reside on the Security Policy.  A trustee is
 * either granted access, or denied access to the item that this SecurityPolicy guards.  Multiple instances of the same
 * trustee may exist, and they must be uniquely combined into a single SecurityPolicyTrustees instance which will have
 * the trustees and their proper access levels.
 */
public interface SecurityPolicyTrustees
{
	/**
	 * This method returns security actions related to <code>Trustees</code> which have been granted access
	 * to the item associated with this <code>SecurityPolicy</code>.
	 *
	 *
	 * @return the <code>Collection</code> of <code>SecurityPolicyTrustee</code> instances which have been
	 * explicitly granted access to this <code>SecurityPolicy</code>
	 */
	Collection getAccessList();

	/**
	 * This method returns security actions related to <code>Trustees</code> which have been denied access
	 * to the item associated with this <code>SecurityPolicy</code>.
	 *
	 *
	 * @return the <code>Collection</code> of <code>SecurityPolicyTrustee</code> instances which have been
	 * explicitly denied access to this <code>SecurityPolicy</code>
	 */
	Collection getDenialList();

	/**
	 * This method pretty prints the various trustees attached to this <code>SecurityPolicy</code> instance.
	 * Useful for debugging purposes.
	 *
	 *
	 * @return <code>String</code> containing access and denial lists.
	 */
	String toString();

}
