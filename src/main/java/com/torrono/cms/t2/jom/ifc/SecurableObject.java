package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.Collection;

/**
 * Represents an Object to which ACLs can be attached. This is the base
 * interface implemented by Folders, Documents, etc.
 * 
 */
public interface SecurableObject
{
	/**
	 * This method sets the native security mechanism used by this object and
	 * refreshes this object.
	 * 
	 * @param level
	 *          The native security level. Use the SecurityPolicy.ACLLevels class
	 *          to set values.
	 * 
	 * @throws GeneralException
	 */
	public void setNativeSecurity(int level) throws GeneralException;

	/**
	 * This method sets the security policy for this object and refreshes this
	 * object.
	 * 
	 * @param securityPolicySID
	 *          The SID of the security policy used
	 * 
	 * @throws GeneralException
	 */
	public void setPolicySecurity(Integer securityPolicySID) throws GeneralException;

	/**
	 * Takes a constant from SecurityPolicy.ACLLevels, the same kind of value getDefaultLevel
	 * returns.
	 */
	public void setDefaultLevel(int level) throws GeneralException;

	/**
	 * accessLevels is a bit mask of ACLLevels flags, e.g. OBJECT_BROWSE | STREAM_READ = 0x44000000
	 * grants both rights in one call.
	 */
	public void setTrusteeAccess(Integer trusteeSID, int accessLevels) throws GeneralException;

	public void removeTrusteeAccess(Integer trusteeSID) throws GeneralException;

	/**
	 * Denial takes the same ACLLevels bit mask as access but records it in the separate denial
	 * ACL.
	 */
	public void setTrusteeDenial(Integer trusteeSID, int accessLevels) throws GeneralException;

	public void removeTrusteeDenial(Integer trusteeSID) throws GeneralException;

	/**
	 * accessLevel is an ACLLevels value. The collection lists trustee SIDs, as
	 * SecurityPolicy.getAccessTrusteeSIDs describes.
	 */
	public Collection getAccessTrusteeSIDs(int accessLevel) throws GeneralException;

	public Collection getDenialTrusteeSIDs(int accessLevel) throws GeneralException;

	/**
	 * Determines if the given trustee is contained in the Access ACL or Denial
	 * ACL, or if either are inherited.
	 * 
	 * @param accessLevel
	 * @param trusteeSid
	 * @return
	 * @throws GeneralException
	 */
	public boolean resolveTrusteeAccess(int accessLevel, Integer trusteeSid) throws GeneralException;

	/**
	 * Lists only directly attached trustees. When security is entirely inherited, both lists in
	 * the result can be empty.
	 */
	public SecurityPolicyTrustees getAttachedTrustees() throws GeneralException;

	/**
	 * This method gets the default security policy level used by this object.
	 * 
	 * @return One of the constants in the
	 *         com.torrono.cms.t2.jom.ifc.SecurityPolicy.ACLLevels class.
	 * @throws GeneralException
	 */
	public int getDefaultLevel() throws GeneralException;

	/**
	 * This method gets the security usage state of this object.
	 * 
	 * @return One of the constants in the
	 *         com.torrono.cms.t2.jom.ifc.SecurityPolicy.SecurityUsageStates
	 *         class.
	 */
	public int getSecurityUsageState();
}
