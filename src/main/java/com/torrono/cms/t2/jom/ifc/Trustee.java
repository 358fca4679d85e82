package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.Collection;

/**
 * This interface represents a Trustee object, i.e., an application-level
 * representation of a User, Group, Organization Unit, etc.
 * 
 */
public interface Trustee extends CacheablePersistableItem
{

	/**
	 * When setting the PropertyBatch.myTrusteeType, use one of the following
	 * constants.
	 * 
	 */
	public static class DITClassConstants
	{
		/**
		 * A private constructor in each holder class below means only the constants are used; none
		 * is instantiated.
		 */
		private DITClassConstants()
		{
		}

		/**
		 * UNKNOWNCLASS is -1, below every valid class value. The values are not contiguous: 9 and
		 * 12 have no constant, so never assume every integer up to LASTCLASS names a class.
		 */
		public static final int	UNKNOWNCLASS		= -0x00000001;	// unknown
		public static final int	TREEBASECLASS		= 0;
		public static final int	PERSONCLASS			= 1;
		public static final int	GROUPCLASS			= 2;
		public static final int	OUCLASS					= 3;
		public static final int	ORGANIZATIONCLASS	= 4;
		public static final int	DOMAINCLASS			= 5;
		public static final int	COUNTRYCLASS		= 6;
		public static final int	LOCALITYCLASS		= 7;
		public static final int	CONTAINERCLASS	= 8;
		public static final int	WORKGROUPCLASS	= 10;
		/**
		 * LASTCLASS is 13, above every other constant here including REALMCLASS at 11, so a range
		 * check against it admits all of them.
		 */
		public static final int	LASTCLASS				= 13;						// Class ID of the last factory
		public static final int	REALMCLASS			= 11;
	}

	/**
	 * When setting the PropertyBatch.myTrusteeType, use one of the following
	 * constants.
	 * 
	 */
	public static class DITSchemaConstants
	{
		private DITSchemaConstants()
		{
		}

		/**
		 * Schema types run from 1 to 5 with no zero value. They are a separate numbering from
		 * DITClassConstants, even though both are documented for PropertyBatch.myTrusteeType, so a
		 * value is only meaningful with its class.
		 */
		public static final int	TRUSTEE_TYPE_SYSTEM					= 1;	// Special Internal Bonsai
																																		// DIT types
		public static final int	TRUSTEE_TYPE_DIRECTORY			= 2;	// Real Directory - Not Replicated
		public static final int	TRUSTEE_TYPE_DIRECTORY_ROOT	= 3;	// Special root types for trustees
																																		// when importing from AD
		public static final int	TRUSTEE_TYPE_NATIVE					= 4;	// Native DIT types (not
																																		// importable)
		public static final int	TRUSTEE_TYPE_REPLICATED			= 5;	// Replicated DIT types
	}

	public static class MaxFieldLengths
	{
		private MaxFieldLengths()
		{
		}

		/**
		 * MAX_UID_LENGTH is 50 and MAX_PASSWORD_LENGTH is 128. Checking input against these before
		 * calls such as changePassword keeps values within the stated maxima.
		 */
		public static final int	MAX_UID_LENGTH			= 50;
		public static final int	MAX_PASSWORD_LENGTH	= 128;
	}

	/**
	 * These are the SIDs of "known" Trustees, i.e., Trustees that are reserved in
	 * the database.
	 * 
	 */
	public static class KnownTrustees
	{
		/**
		 * These SIDs are int constants, while methods such as isMember take Integer. Autoboxing
		 * converts them, e.g. isMember(KnownTrustees.ADMIN_SID).
		 */
		private KnownTrustees()
		{
		}

		/**
		 * The reserved SIDs are 0 to 5 and 7; 6 has no constant here. TREE_BASE_SID and
		 * TREEBASECLASS are both 0, but one is a SID and the other a class value, so never mix
		 * them up.
		 */
		public static final int	ADMIN_SID					= 5;
		public static final int	DIRECTORY_SID			= 2;
		public static final int	TREE_BASE_SID			= 0;
		public static final int	LOCAL_SID					= 1;
		public static final int	SYSTEM_SID				= 3;
		public static final int	WORKSPACE_SID			= 4;
		public static final int	RM_ADMIN_SID			= 7;
	}

	/**
	 * Returns the parent Trustee, if any
	 * 
	 * @return The parent Trustee
	 * @throws GeneralException
	 */
	public Trustee getParentTrustee() throws GeneralException;

	/**
	 * This search searches through all children trustees
	 * 
	 * @param searchArg -
	 *          <code>SearchArgument</code> that defines the search
	 * @return - <code>TrusteeResults</code> -- returns the search results
	 *         set
	 * @throws GeneralException
	 */
	public TrusteeResults searchChildrenTrustees(SearchArgument searchArg) throws GeneralException;

	/**
	 * Takes only the new value, unlike Session.changeLoginPassword, which also takes the old
	 * password and a confirmation. MaxFieldLengths.MAX_PASSWORD_LENGTH is 128.
	 */
	public void changePassword(String newPassword) throws GeneralException;

	/**
	 * @param groupSID
	 *          The SID of the group to add the user to
	 */
	public void addGroupMembership(Integer groupSID) throws GeneralException;

	/**
	 * @param groupSID
	 *          The SID of the group to remove the user from
	 */
	public void removeGroupMembership(Integer groupSID) throws GeneralException;

	/**
	 * Searches the set of direct members of this group.
	 * 
	 * @param oSearch
	 * @return
	 * @throws GeneralException
	 */
	public TrusteeResults searchGroupMembership(SearchArgument oSearch) throws GeneralException;

	/**
	 * Searches the groups this trustee belongs to.
	 * 
	 * @param ctrl
	 * @return TrusteeResults -- the results with isMemberOf attribute related to
	 *         each group
	 * @throws GeneralException
	 */
	public TrusteeResults searchParentGroups(SearchControl ctrl) throws GeneralException;

	/**
	 * Determines whether this trustee is a member of the given group.
	 * 
	 * @param groupSID
	 * @return
	 * @throws GeneralException
	 */
	public boolean isGroupMember(Integer groupSID) throws GeneralException;

	/**
	 * Determines whether this trustee is a member of the given trustee.
	 * 
	 * @return true or false; whether or not this trustee is a member
	 * @throws GeneralException
	 */
	public boolean isMember(Integer trusteeSID) throws GeneralException;

	/**
	 * Adds a privilege grant to this Trustee on the given privilege for the given
	 * object.
	 * 
	 * @throws GeneralException
	 * 
	 * @param privilegeSID
	 * @param objectSID
	 */
	public void addPrivilegeGrant(Long privilegeSID, Long objectSID) throws GeneralException;

	/**
	 * This removes the given privilege from the list of granted privileges for the
	 * given object.
	 * 
	 * @param privilegeSID
	 * @param objectSID
	 * @throws GeneralException
	 */
	public void removePrivilegeGrant(Long privilegeSID, Long objectSID) throws GeneralException;

	/**
	 * Adds a privilege denial
	 * 
	 * 
	 * @param privilegeSID
	 * @param objectSID
	 * 
	 * @throws GeneralException
	 */
	public void addPrivilegeRevoke(Long privilegeSID, Long objectSID) throws GeneralException;

	/**
	 * Removes a privilege denial.
	 * 
	 * 
	 * @param privilegeSID
	 * @param objectSID
	 * @throws GeneralException
	 */
	public void removePrivilegeRevoke(Long privilegeSID, Long objectSID) throws GeneralException;

	/**
	 * This checks whether or not this Trustee has the given privilege on the
	 * given object. The check is done "transitively", i.e., all groups this user
	 * belongs to are also considered.
	 * 
	 * @param privilegeSID
	 * @param objectSID
	 * @throws GeneralException
	 */
	public boolean hasPrivilege(Long privilegeSID, Long objectSID) throws GeneralException;

	/**
	 * Returns an array of PrivilegeAssignment objects that represent the
	 * privileges that are explicitly assigned to this Trustee as a privilege
	 * grant or a privilege revoke
	 * 
	 * 
	 * @return PrivilegeAssignment[]
	 * @throws GeneralException
	 */
	public PrivilegeAssignment[] getAllPrivilegeAssignmentsArray() throws GeneralException;

	/**
	 * Returns a collection of PrivilegeAssignment objects that represent the
	 * privileges that are explicitly assigned to this Trustee as privilege grants
	 * and privilege revokes
	 * 
	 * @return
	 * @throws GeneralException
	 */
	public Collection getAllPrivilegeAssignments() throws GeneralException;

	/**
	 * Returns an array of PrivilegeAssignment objects that represent the
	 * effective privileges that are assigned to this Trustee
	 * 
	 * @return
	 * @throws GeneralException
	 */
	public PrivilegeAssignment[] getAllEffectivePrivilegeAssignments() throws GeneralException;

	/**
	 * Returns a collection of PrivilegeAssignment objects that represent the
	 * effective privileges that are assigned to this Trustee for the given
	 * workspace
	 * 
	 * @param workspaceSID
	 * @return
	 * @throws GeneralException
	 */
	public Collection getAllEffectiveWorkspacePrivilegeAssignments(Integer workspaceSID) throws GeneralException;

	/**
	 * Return PrivilegeState object for the given privilege on this trustee, this
	 * would represent when the user explicitly grants or explicitly denies a
	 * privilege to the trustee
	 * 
	 * @param privilegeSID
	 * @return
	 * @throws GeneralException
	 */
	public PrivilegeState getPrivilegeAssignmentState(Long privilegeSID) throws GeneralException;

	/**
	 * Find all the TrusteeLink objects for this trustee. A TrusteeLink object is
	 * returned for every group that this trustee is an immediate member of as well
	 * as all trustees followed by resolvers (e.g. PersonResolver).
	 * 
	 * @see TrusteeLink
	 * @return TrusteeLinkResults
	 * @throws GeneralException
	 */
	public TrusteeLinkResults getAllTrusteeLinks() throws GeneralException;

	/**
	 * Adds the trustee identified by the given SID to the managed set of this
	 * user. The ManagedBy field is ignored for the following trustees: system
	 * directory, workspaces top node, admin, and tree base.
	 * 
	 * @param trusteeSID
	 * @throws GeneralException
	 */
	public void addManagerOf(Integer trusteeSID) throws GeneralException;

	/**
	 * Removes the trustee with the given SID from this manager
	 * 
	 * @param trusteeSID
	 * @throws GeneralException
	 */
	public void removeManagerOf(Integer trusteeSID) throws GeneralException;

	/**
	 * Returns all the Trustees which are managers of this Trustee.
	 * 
	 * 
	 * @return
	 * @throws GeneralException
	 */
	public Collection getTrusteeManagerSIDs() throws GeneralException;

	/**
	 * Returns the set of Trustees that this Trustee has designated as managed.
	 * 
	 * 
	 * @return
	 * @throws GeneralException
	 */
	public Collection getManagedTrusteeSIDs() throws GeneralException;

	/**
	 * Determines if the given trustee is a manager of this trustee. Will also
	 * search transitive membership for inherited management, if the trustee had
	 * the manager relationship available. If it is one of the special trustees
	 * (directory, local or workspaces) they do not respect manager relationships
	 * and therefore this returns a false for this case
	 * 
	 * 
	 * @param trusteeSID
	 * @return
	 * @throws GeneralException
	 */
	public Boolean isManagedBy(Integer trusteeSID) throws GeneralException;

	/**
	 * Determines if the given trustee is a manager of this trustee. The search is
	 * not transitive and only examines managers that are explicitly activated. If
	 * the trustee is one of the special trustees (directory, local or workspaces)
	 * they do not respect manager relationships and therefore this returns a
	 * false for this case
	 * 
	 * @param trusteeSID
	 * @return
	 * @throws GeneralException
	 */
	public Boolean isDirectlyManagedBy(Integer trusteeSID) throws GeneralException;

	/**
	 * Logical deleting an objects means to change the status of the object to
	 * deleted. Physical deletion is supported by the remove method.
	 * 
	 * @throws GeneralException
	 */
	public void logicalDelete() throws GeneralException;

	/**
	 * Each inheritance accessor has two overloads: one takes a property SID (Long) and one a
	 * property name (String).
	 */
	public Boolean getIsPropertyInherited(Long propertySID) throws GeneralException;

	public Boolean getIsPropertyInherited(String propertyName) throws GeneralException;

	/**
	 * Takes a Boolean. To mark the property unset, use setIsPropertyInheritedNull rather than
	 * relying on a null argument here.
	 */
	public void setIsPropertyInherited(Long inSID, Boolean isPropertyInherited) throws GeneralException;

	public void setIsPropertyInherited(String inPropertyName, Boolean isPropertyInherited) throws GeneralException;

	/**
	 * The Null pair tests and sets the unset state directly. Test it before unboxing the Boolean
	 * from getIsPropertyInherited into a primitive.
	 */
	public boolean getIsPropertyInheritedNull(Long propertySID) throws GeneralException;

	public boolean getIsPropertyInheritedNull(String inPropertyName) throws GeneralException;

	/**
	 * 
	 * @param inSID
	 * @throws GeneralException
	 */
	public void setIsPropertyInheritedNull(Long inSID) throws GeneralException;

	/**
	 * 
	 * @param inPropertyName
	 * @throws GeneralException
	 */
	public void setIsPropertyInheritedNull(String inPropertyName) throws GeneralException;

}
