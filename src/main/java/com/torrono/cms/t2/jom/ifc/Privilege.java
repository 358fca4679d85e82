package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The Interface for the Privilege block represents an individual
 * Privilege block that defines its properties; this block constitute
 * the banks.imp file which defines the base set of Privileges that
 * exist in a Maximizer system.
 * 
 *  Right now we can only getSID particular Privilege, e.g. Add/Modify Facility
 *  and determine whether it is enabled or not.
 * 
 * 
 * 
 * 
 */



public interface Privilege extends PersistableItem {
	/**
	 * Value used whenever a null privilege handle of some type is specified in
	 * a call.
	 * 
	 * @see StrongLibrary#getPrivilegeDeclarations
	 */
	public static final long ILLEGAL_SID = -2;

	/**
	 * The privilege type identifier for Library privilege types (stored in
	 * cnfdb.privs).
	 */
	public static final int LIBRARY_TYPE = 0x0001;

	/**
	 * The privilege type identifier for privileges that are granted by default.
	 */
	public static final int GRANTED_BY_DEFAULT_TYPE = 0x0002;

	/**
	 * The privilege type identifier for privileges that apply to
	 * system users but not for other trusted subjects. This is an
	 * advisory flag from the library policy.
	 */
	public static final int APPLIES_TO_SYSTEM_USER_TYPE = 0x0004;

	/**
	 * The privilege type identifier for privilege types that apply to
	 * enterpise users but not to others. This is an advisory flag from
	 * the library policy.
	 */
	public static final int APPLIES_TO_ENTERPRISE_USER = 0x0008;
	
	/**
	 * Standard privilege SIDs, useful for permission checking.
	 */
	public static class PrivilegeTypes
	{
		
		/**
		 * The SIDs are not listed in numeric order. Together they cover every value from 0x01 to
		 * 0x11, then 0x18 and 0x19. Read the whole list before choosing a new value, because a
		 * duplicate compiles without complaint.
		 */
		public final static long  WORKSPACE_ADMIN_SID = 0x00000001;
		public final static long  ADD_CHILD_WORKSPACE_SID = 0x00000007;
		
		public final static long CREATE_MODIFY_OBJECT_SID = 0x00000002;

        public final static long DELETE_OBJECT_SID = 0x00000003;
        
        public final static long CHANGE_OBJECT_OWNERSHIP_SID = 0x00000004;

		public final static long SECURITY_POLICY_ADMIN_SID = 0x00000005;
		
		public final static long CHANGE_OWN_PASSWORD_SID = 0x00000009;
		
		public final static long CHANGE_OWN_PROFILE_SID = 0x0000000A;
		
		public final static long METADATA_ADMIN_SID = 0x00000008;
		
		// the privs below refer to table access and also to the primary call
		public final static long INSERT_RECORDS_SID = 0x0000000B;
		
		public final static long DELETE_RECORDS_SID = 0x0000000C;
		
		public final static long UPDATE_RECORDS_SID = 0x0000000D;
		
		public final static long TOUCH_RECORDS_SID = 0x0000000E;
		
		public final static long GET_RECORDS_SID = 0x0000000F;
		
		public final static long CATEGORY_ADMIN_SID = 0x00000006;
		
		public final static long CONTEXT_SWITCHING_SID = 0x00000010;
		
		//this is even lower level (e.g., apphandler)
		public final static long DOWNLOAD_ANY_FILE_SID = 0x00000011;
		
		public final static long WORKSPACE_SUPERVISOR_SID = 0x00000018;
		
		public final static long FACILITY_MEMBERSHIP_BROWSE_SID = 0x00000019;
		
		

	/**
	 * Private constructor: the class only carries constants and cannot be instantiated from
	 * outside.
	 */
	private PrivilegeTypes(){};
	};	

	/**
	 * This returns Integer, while getPrivilegeSID, ILLEGAL_SID and the PrivilegeTypes constants
	 * are Long or long. Compare against the matching one, and widen rather than narrow.
	 */
	Integer getSID();

	/**
	 * Get the planned SID ID for the facility.
	 * 
	 * @return SID ID for the facility.
	 */
	Long getPrivilegeSID();

	/**
	 * Get the Name for the facility.
	 * 
	 * @return Name for the facility.
	 */
	String getName();

	/**
	 * Whether this is Facility type facility.
	 * 
	 * @return returns true if this privilege is for Facilities only.
	 */
	boolean getIsLibraryPrivilege();

	/**
	 * Whether this is privilege is granted by default.
	 * 
	 * @return returns true if this privilege will be granted by default to all
	 *         new users.
	 */
	boolean getIsGrantedByDefault();

	/**
	 * Whether this is privilege is applied to system users.
	 * 
	 * @return returns true if this privilege applies to system users
	 */
	boolean getAppliesToSystemUser();

	/**
	 * Whether this is privilege is applied to enterprise users.
	 * 
	 * @return returns true if this privilege applies to enterprise users
	 */
	boolean getAppliesToEnterpriseUser();

	// ------------------- updatable properties:
	//
	void setPropertyValue(Long propertySid_, Object value_)
			throws GeneralException;

	/**
	 * Name-keyed overload of the SID-keyed setter above.
	 */
	void setPropertyValue(String propertyName_, Object value_)
			throws GeneralException;

	// PersistableItem:

	void update() throws GeneralException;

	/**
	 * These redeclare the Persistable lifecycle methods with identical signatures, so one
	 * implementation satisfies both interfaces.
	 */
	void verify() throws GeneralException;

        void insert() throws GeneralException;
        void refresh() throws GeneralException;
        void delete() throws GeneralException;

}
