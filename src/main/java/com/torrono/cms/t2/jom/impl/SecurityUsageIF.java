package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees;

import java.util.Collection;

/**
 * Package-private contract, so only types in this package can implement or call it. It holds two
 * parallel method groups with matching names and signatures: the policy* methods act on a security
 * policy, and the object* methods act on the object itself. Trustees are identified by Integer
 * SIDs. Access and denial levels are plain ints drawn from SecurityConstants, and each setter
 * accepts only its own family. Default-level setters take DEFAULT_ACCESS choices. Trustee access
 * setters take SECURITY_ACCESS. Denial setters take SECURITY_DENIAL. Passing a level from another
 * family makes the call fail with a GeneralException. The SID getters return raw Collections whose
 * elements are Integer. A trustee must already be attached before an access or denial right can be
 * set for it. When adding or changing a method in one group, keep the matching method in the other
 * group in step, so both views expose the same operations.
 */
interface SecurityUsageIF
{
    /**
     * Set the default level of access for this object or policy.  The default level of access is the underlying
     * rights which apply to a trustee when no SECURITY_ACCESS or SECURITY_DENIAL is explicitly set for the
     * trustee.  Thus, for example, if the default access is set to SECURITY_READ_ACCESS, then all trustees
     * have READ access rights to the object unless explicitly granted a different level of access or
     * explicitly denied READ access.
     * <p>
     * This must be one of the DEFAULT_ACCESS choices, such as
     * {@link com.torrono.cms.t2.jom.ifc.SecurityConstants#DEFAULT_NO_PERMISSION DEFAULT_NO_PERMISSION}.
     * <p>
     * @param nAccessLevel The level of access.
     * @see com.torrono.cms.t2.jom.ifc.SecurityConstants
     * @throws GeneralException
     **/
    public void policySetDefaultLevel(int nAccessLevel) throws GeneralException;

    /**
     * Get the default level of access for this security policy.
     * @return The default level of access.
     * @see #policySetDefaultLevel(int)
     **/
    public int policyGetDefaultLevel() throws GeneralException;

    /**
     * Set an access right for a trustee, who must already be attached to the security policy.  The
     * access level must be
     * {@link com.torrono.cms.t2.jom.ifc.SecurityConstants#SECURITY_ACCESS SECURITY_ACCESS},
     * or the call fails.
     * <p>
     * @param nTrusteeSID The trustee.
     * @param nAccessLevel The level of access.
     * @see com.torrono.cms.t2.jom.ifc.SecurityConstants
     * @throws GeneralException
     **/
    public void policySetTrusteeAccess(Integer nTrusteeSID, int nAccessLevel) throws GeneralException;

    /**
     * Remove any previously set access right for a trustee.
     * <p>
     * @param nTrusteeSID The trustee.
     * <p>
     * @see #policySetTrusteeAccess(Integer,int)
     * @throws GeneralException
     **/
    public void policyRemoveTrusteeAccess(Integer nTrusteeSID) throws GeneralException;

    /**
     * Set an denial right for a trustee, who must already be attached to the security policy.  The
     * access level must be
     * {@link com.torrono.cms.t2.jom.ifc.SecurityConstants#SECURITY_DENIAL SECURITY_DENIAL},
     * or the call fails.
     * <p>
     * @param nTrusteeSID The trustee.
     * @param nAccessLevel The level of access.
     * @see com.torrono.cms.t2.jom.ifc.SecurityConstants
     * @throws GeneralException
     **/
    public void policySetTrusteeDenial(Integer nTrusteeSID, int nAccessLevel) throws GeneralException;

    /**
     * Remove any previously set denial right for a trustee.
     * <p>
     * @param nTrusteeSID The trustee.
     * <p>
     * @see #policySetTrusteeDenial(Integer,int)
     * @throws GeneralException
     **/
    public void policyRemoveTrusteeDenial(Integer nTrusteeSID) throws GeneralException;

    /**
     * Return a collection of SIDs who have access rights set for a specific access level.
     * @param nAccessLevel The access level.  The access level must be one of the SECURITY_ACCESS
     * levels, such as SECURITY_FULL_ACCESS.
     * @return A Collection of Integer objects (as many as there are SIDs who have set the specified
     * access level right)
     * <p>
     * @throws GeneralException
     **/
    public Collection policyGetAccessTrusteeSIDs(int nAccessLevel) throws GeneralException;

    /**
     * Return a collection of SIDs who have access rights set for a specific denial level.
     * @param nDenialLevel The denial level.  The denial level must be one of the SECURITY_DENIAL
     * levels, such as SECURITY_WRITE_ACCESS.
     * @return A Collection of Integer objects (as many as there are SIDs who have set the specified
     * denial level right)
     * <p>
     * @throws GeneralException
     **/
    public Collection policyGetDenialTrusteeSIDs(int nDenialLevel) throws GeneralException;

    /**
     * Resolve a trustee to the specified access level, to determine whether
     * a trustee has (or does not have) the given access level.
     * <p>
     * This resolves the trustee's membership in any collective authority
     * groups, and then applies the access level, taking into account denial
     * levels, and the default access level.
     * <p>
     * This is used to determine whether to allow a given action, for example.
     * it does not return the actual access rights of the trustee, only whether or not
     * the trustee has the access rights specified.
     * <p>
     * @param nAccessLevel The access level right to investigate.
     * @param nTrusteeSID The trustee to investigate.
     * <p>
     * @return true if the trustee has the access level specified; false otherwise.
     * @see com.torrono.cms.t2.jom.ifc.SecurityConstants
     * <p>
     * @throws GeneralException
     **/
    public boolean policyResolveTrusteeAccess(int nAccessLevel, Integer nTrusteeSID) throws GeneralException;

    /**
     * Return the effective access level of a trustee.
     * <p>
     * @param nTrusteeSID The trustee.
     * @return The effective access level.
     **/
    public int policyGetTrusteeEffectiveAccess(Integer nTrusteeSID) throws GeneralException;

    /**
     * Return the trustees attached to the security policy.
     * <p>
     * @return A set of trustee SIDs (see {@link SecurityPolicyTrustees SecurityPolicyTrustees}).
     **/
    public SecurityPolicyTrustees policyGetAttachedTrustees() throws GeneralException;

    /**
     * Reloads this policy's security data from the server through the given client interface, for
     * the named library. The result comes back as a MapProperty. Both the interface and the
     * library name come from the caller rather than from the policy, so the caller decides which
     * connection and which library are used. Any failure is reported as a GeneralException.
     */
    public MapProperty policyRefreshSecurityPolicyFromServer(CMSClientInterface clientIfc,CiString sLibName) throws GeneralException;

    /**
     * Set the default level of access for this object or policy.  The default level of access is the underlying
     * rights which apply to a trustee when no SECURITY_ACCESS or SECURITY_DENIAL is explicitly set for the
     * trustee.  Thus, for example, if the default access is set to SECURITY_READ_ACCESS, then all trustees
     * have READ access rights to the object unless explicitly granted a different level of access or
     * explicitly denied READ access.
     * <p>
     * This must be one of the DEFAULT_ACCESS choices, such as
     * {@link com.torrono.cms.t2.jom.ifc.SecurityConstants#DEFAULT_NO_PERMISSION DEFAULT_NO_PERMISSION}.
     * <p>
     * @param nAccessLevel The level of access.
     * @see com.torrono.cms.t2.jom.ifc.SecurityConstants
     * @throws GeneralException
     **/
    public void objectSetDefaultLevel(int nAccessLevel) throws GeneralException;

    /**
     * Get the default level of access for this object.
     * @return The default level of access.
     * @see #objectSetDefaultLevel(int)
     **/
    public int objectGetDefaultLevel() throws GeneralException;

    /**
     * Set an access right for a trustee, who must already be attached to the security policy.  The
     * access level must be
     * {@link com.torrono.cms.t2.jom.ifc.SecurityConstants#SECURITY_ACCESS SECURITY_ACCESS},
     * or the call fails.
     * <p>
     * @param nTrusteeSID The trustee.
     * @param nAccessLevel The level of access.
     * @see com.torrono.cms.t2.jom.ifc.SecurityConstants
     * @throws GeneralException
     **/
    public void objectSetTrusteeAccess(Integer nTrusteeSID, int nAccessLevel) throws GeneralException;

    /**
     * Remove any previously set access right for a trustee.
     * <p>
     * @param nTrusteeSID The trustee.
     * <p>
     * @see #objectSetTrusteeAccess(Integer,int)
     * @throws GeneralException
     **/
    public void objectRemoveTrusteeAccess(Integer nTrusteeSID) throws GeneralException;

    /**
     * Set an denial right for a trustee, who must already be attached to the security policy.  The
     * access level must be
     * {@link com.torrono.cms.t2.jom.ifc.SecurityConstants#SECURITY_DENIAL SECURITY_DENIAL},
     * or the call fails.
     * <p>
     * @param nTrusteeSID The trustee.
     * @param nAccessLevel The level of access.
     * @see com.torrono.cms.t2.jom.ifc.SecurityConstants
     * @throws GeneralException
     **/
    public void objectSetTrusteeDenial(Integer nTrusteeSID, int nAccessLevel) throws GeneralException;

    /**
     * Remove any previously set denial right for a trustee.
     * <p>
     * @param nTrusteeSID The trustee.
     * <p>
     * @see #objectSetTrusteeDenial(Integer,int)
     * @throws GeneralException
     **/
    public void objectRemoveTrusteeDenial(Integer nTrusteeSID) throws GeneralException;

    /**
     * Return a collection of SIDs who have access rights set for a specific access level.
     * @param nAccessLevel The access level.  The access level must be one of the SECURITY_ACCESS
     * levels, such as SECURITY_FULL_ACCESS.
     * @return A Collection of Integer objects (as many as there are SIDs who have set the specified
     * access level right)
     * <p>
     * @throws GeneralException
     **/
    public Collection objectGetAccessTrusteeSIDs(int nAccessLevel) throws GeneralException;

    /**
     * Return a collection of SIDs who have access rights set for a specific denial level.
     * @param nDenialLevel The denial level.  The denial level must be one of the SECURITY_DENIAL
     * levels, such as SECURITY_WRITE_ACCESS.
     * @return A Collection of Integer objects (as many as there are SIDs who have set the specified
     * denial level right)
     * <p>
     * @throws GeneralException
     **/
    public Collection objectGetDenialTrusteeSIDs(int nDenialLevel) throws GeneralException;

    /**
     * Resolve a trustee to the specified access level, to determine whether
     * a trustee has (or does not have) the given access level.
     * <p>
     * This resolves the trustee's membership in any collective authority
     * groups, and then applies the access level, taking into account denial
     * levels, and the default access level.
     * <p>
     * This is used to determine whether to allow a given action, for example.
     * it does not return the actual access rights of the trustee, only whether or not
     * the trustee has the access rights specified.
     * <p>
     * @param nAccessLevel The access level right to investigate.
     * @param nTrusteeSID The trustee to investigate.
     * <p>
     * @return true if the trustee has the access level specified; false otherwise.
     * @see com.torrono.cms.t2.jom.ifc.SecurityConstants
     * <p>
     * @throws GeneralException
     **/
    public boolean objectResolveTrusteeAccess(int nAccessLevel, Integer nTrusteeSID) throws GeneralException;

    /**
     * Return the effective access level of a trustee.
     * <p>
     * @param nTrusteeSID The trustee.
     * @return The effective access level.
     **/
    public int objectGetTrusteeEffectiveAccess(Integer nTrusteeSID) throws GeneralException;

    /**
     * Return the trustees attached to the object.
     * <p>
     * @return A set of trustee SIDs (see {@link SecurityPolicyTrustees SecurityPolicyTrustees}).
     **/
    public SecurityPolicyTrustees objectGetAttachedTrustees() throws GeneralException;

    /**
     * Object-level counterpart of policyRefreshSecurityPolicyFromServer. It takes the same client
     * interface and library name arguments, returns the refreshed data as a MapProperty, and
     * reports failures as a GeneralException.
     */
    public MapProperty objectRefreshSecurityPolicyFromServer(CMSClientInterface clientIfc,CiString sLibName) throws GeneralException;
}
