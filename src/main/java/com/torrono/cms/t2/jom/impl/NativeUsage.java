/*
 * Implements SecurityUsageIF so that each object* method first checks that a security policy was
 * supplied and then forwards to the matching private* method on SecurityPolicyImpl, returning that
 * result unchanged. Every policy* method throws InvalidSecurityUsageStateException without reading
 * or changing anything. The policy reference is final and set once at construction. A null policy
 * is accepted by the constructor and only rejected when an object* method is called.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.security.InvalidSecurityUsageStateException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees;

import java.util.Collection;

/**
 * Security usage in which the object methods delegate to the security
 * policy and the policy methods are not supported.
 */
public class NativeUsage implements  SecurityUsageIF {

	/**
	 * May be null. Every object* method guards against that before dereferencing it.
	 */
	private final SecurityPolicyImpl mySecurityPolicyImpl;

	/**
	 * Creates a native security policy usage.
	 * 
	 * @param securityPolicyImpl The security policy the object methods act on
	 */
	NativeUsage(SecurityPolicyImpl securityPolicyImpl) {
		mySecurityPolicyImpl = securityPolicyImpl;
	}

	public void objectSetDefaultLevel(int defaultLevel) throws GeneralException {
		// The guard must run before delegation, so a missing policy surfaces as
		// InvalidSecurityUsageStateException instead of a NullPointerException.
		ensureSecurityPolicyIsValid();
		mySecurityPolicyImpl.privateSetDefaultLevel(defaultLevel);
	}

	public int objectGetDefaultLevel() throws GeneralException {
		ensureSecurityPolicyIsValid();
		int returnLevel = mySecurityPolicyImpl.privateGetDefaultLevel();
		return returnLevel;
	}

	public void objectSetTrusteeAccess(Integer trusteeSID, int accessLevel)
			throws GeneralException {
		ensureSecurityPolicyIsValid();

		// Access grants and denials go through separate private methods, so setting one here does
		// not call the other's removal.
		mySecurityPolicyImpl.privateSetTrusteeAccess(trusteeSID, accessLevel);
	}

	public void objectRemoveTrusteeAccess(Integer trusteeSID)
			throws GeneralException {
		ensureSecurityPolicyIsValid();

		mySecurityPolicyImpl.privateRemoveTrusteeAccess(trusteeSID);
	}

	public void objectSetTrusteeDenial(Integer trusteeSID, int accessLevel)
			throws GeneralException {
		ensureSecurityPolicyIsValid();

		mySecurityPolicyImpl.privateSetTrusteeDenial(trusteeSID, accessLevel);
	}

	public void objectRemoveTrusteeDenial(Integer trusteeSID)
			throws GeneralException {
		ensureSecurityPolicyIsValid();

		mySecurityPolicyImpl.privateRemoveTrusteeDenial(trusteeSID);
	}

	public Collection objectGetAccessTrusteeSIDs(int accessLevel)
			throws GeneralException {
		ensureSecurityPolicyIsValid();

		// The collection comes straight from the policy for the given access level, and nothing
		// here filters or wraps it.
		Collection accessTrustees = mySecurityPolicyImpl
				.privateGetAccessTrusteeSIDs(accessLevel);

		return accessTrustees;
	}

	public Collection objectGetDenialTrusteeSIDs(int accessLevel)
			throws GeneralException {
		ensureSecurityPolicyIsValid();

		Collection denialTrustees = mySecurityPolicyImpl
				.privateGetDenialTrusteeSIDs(accessLevel);

		return denialTrustees;
	}

	public boolean objectResolveTrusteeAccess(int accessLevel,
			Integer trusteeSID) throws GeneralException {
		ensureSecurityPolicyIsValid();

		// Resolution for the trustee at the requested level is done entirely by the policy, and
		// this method only passes the boolean through.
		boolean bResult = mySecurityPolicyImpl.privateResolveTrusteeAccess(
				accessLevel, trusteeSID);

		return bResult;
	}

	public int objectGetTrusteeEffectiveAccess(Integer trusteeSID)
			throws GeneralException {
		ensureSecurityPolicyIsValid();

		int nResult = mySecurityPolicyImpl
				.privateGetTrusteeEffectiveAccess(trusteeSID);

		return nResult;
	}

	public SecurityPolicyTrustees objectGetAttachedTrustees()
			throws GeneralException {
		ensureSecurityPolicyIsValid();

		// Returns the policy's attached trustees object as is.
		return mySecurityPolicyImpl.privateGetAttachedTrustees();
	}

	public MapProperty objectRefreshSecurityPolicyFromServer(
			CMSClientInterface cmsifc, CiString libName)
			throws GeneralException {
		ensureSecurityPolicyIsValid();

		// The ACL is fetched first and then applied to the policy's properties. The same map is
		// then returned, so the caller sees exactly what was applied.
		MapProperty acl = mySecurityPolicyImpl.privateRefreshFromServer(cmsifc,
				libName);
		mySecurityPolicyImpl.refreshProperties(acl);
		return acl;
	}

	// Policy methods
	public void policySetDefaultLevel(int defaultLevel) throws GeneralException {
		// From here on every policy* method rejects the call outright, since this usage only
		// supports the object* path.
		throw new InvalidSecurityUsageStateException();
	}

	public int policyGetDefaultLevel() throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	public void policySetTrusteeAccess(Integer trusteeSID, int accessLevel)
			throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	public void policyRemoveTrusteeAccess(Integer trusteeSID)
			throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	public void policySetTrusteeDenial(Integer trusteeSID, int accessLevel)
			throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	public void policyRemoveTrusteeDenial(Integer trusteeSID)
			throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	public Collection policyGetAccessTrusteeSIDs(int accessLevel)
			throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	public Collection policyGetDenialTrusteeSIDs(int accessLevel)
			throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	public boolean policyResolveTrusteeAccess(int accessLevel,
			Integer trusteeSID) throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	public int policyGetTrusteeEffectiveAccess(Integer trusteeSID)
			throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	public SecurityPolicyTrustees policyGetAttachedTrustees()
			throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	public MapProperty policyRefreshSecurityPolicyFromServer(
			CMSClientInterface cmsifc, CiString libName)
			throws GeneralException {
		throw new InvalidSecurityUsageStateException();
	}

	/*
	 * Throws if this usage was created without a security policy.
	 */
	private void ensureSecurityPolicyIsValid()
			throws InvalidSecurityUsageStateException {
		// The field is final, so this null state can only come from construction and never changes
		// afterwards.
		if (mySecurityPolicyImpl == null) {
			throw new InvalidSecurityUsageStateException();
		}
	}
}
