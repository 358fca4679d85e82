package com.torrono.cms.fc.cmsdictionary;

/**
 * Adds the fixed privilege SIDs and the bit flags carried in the type field. SIDs are long to
 * match getSID(), and the flags are int to match getType(). ILLEGAL_SID is -2, outside the 1 to 25
 * range of defined SIDs.
 */
public class Privilege extends PrivilegeBase
{
	/**
	 * Illegal SID
	 */
	public static final long ILLEGAL_SID = -2;
	
	/**
	 * Administer Workspaces
	 */
	static public final long WORKSPACE_ADMIN_SID = 1;

	/**
	 * Create and Modify objects
	 */
	static public final long CREATE_MODIFY_OBJECT_SID = 2;

	/**
	 * Delete Object
	 */
	static public final long DELETE_OBJECT_SID = 3;

	/**
	 * Change Object Ownership
	 */
	static public final long CHANGE_OBJECT_OWNERSHIP_SID = 4;

	/**
	 * Administer SecurityPolicies
	 */
	static public final long SECURITY_POLICY_ADMIN_SID = 5;

	/**
	 * Administer Categories
	 */
	static public final long CATEGORY_ADMIN_SID = 6;

	/**
	 * Add Child Workspaces
	 */
	static public final long ADD_CHILD_WORKSPACE_SID = 7;

	/**
	 * Administer Metadata
	 */
	static public final long METADATA_ADMIN_SID = 8;

	/**
	 * Change Own Password
	 */
	static public final long CHANGE_OWN_PASSWORD_SID = 9;

	/**
	 * Change Own Profile
	 */
	static public final long CHANGE_OWN_PROFILE_SID = 10;

	/**
	 * Insert Records
	 */
	static public final long INSERT_RECORDS_SID = 11;

	/**
	 * Delete Records
	 */
	static public final long DELETE_RECORDS_SID = 12;

	/**
	 * Update Records
	 */
	static public final long UPDATE_RECORDS_SID = 13;

	/**
	 * Touch Records
	 */
	static public final long TOUCH_RECORDS_SID = 14;

	/**
	 * Get Records
	 */
	static public final long GET_RECORDS_SID = 15;

	/**
	 * Context Switching
	 */
	static public final long CONTEXT_SWITCHING_SID = 16;

	/**
	 * Download any file
	 */
	static public final long DOWNLOAD_ANY_FILE_SID = 17;

	/**
	 * Cache Management
	 */
	static public final long CACHE_MANAGEMENT_SID = 18;

	/**
	 * Replication Management
	 */
	static public final long REPLICATION_MANAGEMENT_SID = 19;

	/**
	 * Root Workspace Change Owner
	 */
	static public final long ROOT_WORKSPACE_CHANGE_OWNER_SID = 20;

	/**
	 * Workspace Change Owner
	 */
	static public final long WORKSPACE_CHANGE_OWNER_SID = 21;

	/**
	 * Get Any Record
	 */
	static public final long GET_ANY_RECORD_SID = 22;

	/**
	 * Rendition Management
	 */
	static public final long RENDITION_MANAGEMENT_SID = 23;

	/**
	 * Workspace Supervisor
	 */
	static public final long WORKSPACE_SUPERVISOR_SID = 24;

	/**
	 * Facility Membership Browse
	 */
	static public final long FACILITY_MEMBERSHIP_BROWSE_SID = 25;

	/**
	 * <p><strong>Library</strong> privilege bit.
	 */
	public final static int Library = 0x0000001;

	/**
	 * <p><strong>GrantedByDefault</strong> privilege bit.
	 */
	public final static int GrantedByDefault = 0x0000002;

	/**
	 * <p><strong>AppliesToSystemUser</strong> privilege bit.
	 */
	public final static int AppliesToSystemUser = 0x0000004;

	/**
	 * <p><strong>AppliesToEnterpriseUser</strong> privilege bit.
	 */
	public final static int AppliesToEnterpriseUser = 0x0000008;

	/**
	 * <p>Check the <strong>library</strong> value of the privilege.
	 *
	 * @return <code>true</code> if this is a Library privilege, else
	 *   <code>false</code>.
	 */
	public boolean getIsLibraryPrivilege()
	{
		// The flags are independent bits, so several may be set at once. For a type of 0x5, this
		// method and getAppliesToSystemUser() return true, while getIsGrantedByDefault() returns
		// false.
		int nType = getType();
		boolean bReturn = ((nType & Library) != 0);
		return bReturn;
	}

	/**
	 * <p>Check the <strong>GrantedByDefault</strong> value of the privilege.
	 *
	 * @return <code>true</code> if this privilege is granted by default,
	 *   else <code>false</code>.
	 */
	public boolean getIsGrantedByDefault()
	{
		// Tests only bit 0x2, so other bits set in the type do not affect the result.
		int nType = getType();
		boolean bReturn = ((nType & GrantedByDefault) != 0);
		return bReturn;
	}

	/**
	 * <p>Check the <strong>AppliesToSystemUser</strong> value of the
	 *   privilege.
	 *
	 * @return <code>true</code> if this privilege applies to a System User,
	 *   else <code>false</code>.
	 */
	public boolean getAppliesToSystemUser()
	{
		int nType = getType();
		boolean bReturn = ((nType & AppliesToSystemUser) != 0);
		return bReturn;
	}

	/**
	 * <p>Check the <strong>AppliesToEnterpriseUser</strong> value of the
	 *   privilege.
	 *
	 * @return <code>true</code> if this privilege applies to an Enterprise
	 *   User, else <code>false</code>.
	 */
	public boolean getAppliesToEnterpriseUser()
	{
		// Bit 0x8 is the highest flag defined here, so all four checks ignore higher bits of the
		// type.
		int nType = getType();
		boolean bReturn = ((nType & AppliesToEnterpriseUser) != 0);
		return bReturn;
	}
}
