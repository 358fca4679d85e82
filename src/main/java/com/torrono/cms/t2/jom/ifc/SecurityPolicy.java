package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.Collection;

/**
 * This interface represents a Security Policy item.
 * 
 */
public interface SecurityPolicy extends PersistableItem
{

	/**
	 * Constants that are used to designate levels of security
	 * 
	 */
	public static class ACLLevels
	{
		/**
		 * The private constructor means ACLLevels cannot be instantiated from outside; it only
		 * holds constants.
		 */
		private ACLLevels()
		{
		}

		/**
		 * Each level is one distinct bit, so levels combine with | and are tested with &. For
		 * example, OBJECT_MODIFY | OBJECT_DELETE = 0x30000000. NONE has no bit set, so (x & NONE)
		 * != 0 is always false.
		 */
		public static final int	NONE							= 0;
		public static final int	OBJECT_BROWSE			= 1073741824;	// 0x40000000
		public static final int	OBJECT_MODIFY			= 536870912;	// 0x20000000
		public static final int	OBJECT_DELETE			= 268435456;	// 0x10000000
		public static final int	OBJECT_SECURITY		= 134217728;	// 0x08000000
		public static final int	STREAM_READ				= 67108864;		// 0x04000000
		public static final int	STREAM_WRITE			= 33554432;		// 0x02000000
		public static final int	CHILD_VIEW				= 16777216;		// 0x01000000
		public static final int	CHILD_ADD					= 8388608;		// 0x00800000
		/**
		 * The nine flags occupy bits 22 to 30. Bit 31 and the low 22 bits are not used by these
		 * constants, so a mask built only from them stays positive.
		 */
		public static final int	CHILD_REMOVE			= 4194304;		// 0x00400000
	}

	/**
	 * Constants that are used to designate the types of Security State.
	 * 
	 */
	public static class SecurityUsageStates
	{
		/**
		 * As with ACLLevels, only the constants are meant to be used.
		 */
		private SecurityUsageStates()
		{
		}

		/**
		 * Unlike ACLLevels, these are plain enumerated values, not bit flags.
		 * getSecurityUsageState returns exactly one of them, so compare with == rather than &.
		 */
		public static final int	POLICY				= 2;
		public static final int	NATIVE				= 1;
		public static final int	UNDEFINED			= 0;
	}

	/**
	 * This method sets the access levels for the given trustee. The trustee is
	 * identified by TrusteeSID and the access levels for the trustee are
	 * indicated by accessLevels. If the trustee that is to be set or modified
	 * does not belong to this domain, then an exception is thrown. If a
	 * parameter/value does not exist, then a SQL error is thrown. If access
	 * levels are added successfully, this changes the security policy trustees of
	 * the object represented by this ACLItem.
	 * 
	 * @param trusteeSID
	 * @param accessLevels
	 * @throws GeneralException
	 */
	public void setTrusteeAccess(Integer trusteeSID, int accessLevels) throws GeneralException;

	/**
	 * This method resets the security policy trustees' list for the object
	 * represented by this ACLItem. If the dit_sid does not exist or belong in
	 * this domain, then an exception is thrown. If trustee or access levels does
	 * not exist, then a SQL error is thrown.
	 * 
	 * @param trusteeSID
	 * @throws GeneralException
	 */
	public void removeTrusteeAccess(Integer trusteeSID) throws GeneralException;

	/**
	 * Sets some of the levels in the denial ACL for this trustee.
	 * 
	 * @param trusteeSID
	 * @param accessLevels
	 * @throws GeneralException
	 */
	public void setTrusteeDenial(Integer trusteeSID, int accessLevels) throws GeneralException;

	/**
	 * Removes a trustee from the denial ACL.
	 * 
	 * @param trusteeSID
	 * @throws GeneralException
	 */
	public void removeTrusteeDenial(Integer trusteeSID) throws GeneralException;

	/**
	 * This method returns as a collection the access ACL for the given access
	 * level. AccessLevel can be one of the access levels defined in the class
	 * "ACLLevels" of this interface.
	 * 
	 * @param accessLevel
	 * @return A Collection of Integers that are the trustee SIDs that have the
	 *         given access
	 * @throws GeneralException
	 */
	public Collection getAccessTrusteeSIDs(int accessLevel) throws GeneralException;

	/**
	 * This method returns the denial policy for the given access level. The
	 * denial policy contains all the trustee's IDs and access levels which you
	 * want to deny.
	 * 
	 * @param accessLevel
	 * @return A Collection of Integers that are the trustee SIDs that are denied
	 *         the given access
	 * @throws GeneralException
	 */
	public Collection getDenialTrusteeSIDs(int accessLevel) throws GeneralException;

	/**
	 * Determines if this trustee has access, assuming transitive rules of access.
	 * The trustee is found in either the access ACL or the denial ACL for this
	 * access level.
	 * 
	 * @param accessLevel
	 * @param trusteeSID
	 * @return
	 * @throws GeneralException
	 */
	public boolean resolveTrusteeAccess(int accessLevel, Integer trusteeSID) throws GeneralException;

	/**
	 * This method returns the highest access level that a given trustee is
	 * granted
	 * 
	 * @param trusteeSID
	 * @return activated access level of given trustee
	 * @throws GeneralException
	 */
	public int getTrusteeEffectiveAccess(Integer trusteeSID) throws GeneralException;

	/**
	 * Returns the set of Trustees that are directly in the Access ACL and Denial
	 * ACLs. The Trustees will not include those that refer to this policy through
	 * security inheritance (e.g., through indirection of one policy to
	 * another)
	 * 
	 * @return
	 * @throws GeneralException
	 */
	public SecurityPolicyTrustees getAttachedTrustees() throws GeneralException;

	/**
	 * This method sets the default level for this security policy. Possible
	 * values are represented by the integer constants in the class
	 * SecurityPolicy.ACLLevels.
	 * 
	 * @param accessLevel
	 * @throws GeneralException
	 */
	public void setDefaultLevel(int accessLevel) throws GeneralException;
}
