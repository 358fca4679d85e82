package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.SYSAuditLog;
import com.torrono.cms.fc.cmsdictionary.WKSAuditLog;

/**
 * Numeric codes for object classes, trustee types, SIDs, configuration keys, right bits,
 * namespaces and audit actions. Each value must stay as it is because code compares these numbers
 * directly.
 */
public class ConstInitializer
	{
	/**
	 * Class codes. There is no code 9, and LASTCLASS (13) is larger than every class code declared
	 * here.
	 */
	public final static int UNKNOWNCLASS = -1;
	public final static int TREEBASECLASS = 0;
	public final static int PERSONCLASS = 1;
	public final static int GROUPCLASS = 2;
	public final static int OUCLASS = 3;
	public final static int ORGANIZATIONCLASS = 4;
	public final static int DOMAINCLASS = 5;
	public final static int COUNTRYCLASS = 6;
	public final static int LOCALITYCLASS = 7;
	public final static int CONTAINERCLASS = 8;
    public final static int WORKGROUPCLASS = 10;
	public static final int LASTCLASS = 13;
	public static final int REALMCLASS = 11;
	/**
	 * Trustee type codes start at 1, so 0 is not a trustee type.
	 */
	public final static int TRUSTEE_TYPE_SYSTEM = 1;
	public final static int TRUSTEE_TYPE_DIRECTORY = 2;
	public final static int TRUSTEE_TYPE_DIRECTORY_ROOT = 3;
    public final static int TRUSTEE_TYPE_NATIVE = 4;
    public final static int TRUSTEE_TYPE_REPLICATED = 5;
	/**
	 * Well-known SIDs, each with a distinct value. There is no 6, and RM_ADMIN_SID is 7.
	 */
	public static final int ADMIN_SID = 5;
	public static final int DIRECTORY_SID = 2;
	public static final int TREE_BASE_SID = 0;
	public static final int LOCAL_SID = 1;
	public static final int SYSTEM_SID = 3;
	public static final int WORKSPACE_SID = 4;
    public static final int RM_ADMIN_SID = 7;
	public final static int EXPIRE_AFTER_DAYS = 1;
	/*
	* System configuration keys.
	*/
	public final static int TRUSTEE_EXPIRE_AFTER_DAYS=11;
	/**
	 * Configuration keys are plain integer ids, not ordered. The numbers skip 10, 12 and 22–28,
	 * and 11 is TRUSTEE_EXPIRE_AFTER_DAYS above.
	 */
	public final static int MAX_PWD_FAILURES_KEY=2;
	public final static int DISABLE_SAFE_STRING_KEY=3;
	public final static int ENABLE_VERSION_REPLACEMENT=4;
	public final static int URL_PREFIX=5;
	public final static int ENABLE_SELF_NOMINATION = 6;
	public final static int WORKSPACE_MEMBERS_ARE_SUPERVISORS=7;
	public final static int RELEVANCE_LIMIT_FOR_SEARCHES=8;
	public final static int USE_TRASH_FOR_DOCUMENT_AND_VERSION_DELETIONS=9;
	public final static int EMAIL_DOMAIN=13;
	public final static int OEM=14;
	public final static int EMAIL_IMPORT_FORMAT=15;
	public final static int EMAIL_MIME_EXTENSION=16;
	public final static int ENABLE_PDF_SERVER=17;
	public final static int ALL_WORKSPACES_ARE_RM_CONTAINERS=18;
	public final static int DESTRUCTION_AUDIT_LOG=19;
	public final static int ENABLE_WORKROUTE=20;
	public final static int ENABLE_RM = 21;
    public final static int DELETE_FROM_NOTES_ON_SAVE_TO_MP = 24;
    public final static int ALLOW_AUTHENTICATED_LOGON = 29;
	/**
	 * Bits for security rights
	 */
	public final static int NONE =  0;
	/**
	 * Each right is a single bit, so rights combine with | and are tested with &. For example,
	 * OBJECT_BROWSE | STREAM_READ = 0x44000000. The highest bit used is 0x40000000, so a
	 * combination never sets the sign bit and stays positive.
	 */
	public final static int OBJECT_BROWSE =  0x40000000;
	public final static int OBJECT_MODIFY =  0x20000000;
	public final static int OBJECT_DELETE =  0x10000000;
	public final static int OBJECT_SECURITY =  0x08000000;
	public final static int STREAM_READ =  0x04000000;
	public final static int STREAM_WRITE = 0x02000000;
	public final static int CHILD_VIEW = 0x01000000;
	public final static int CHILD_ADD = 0x00800000;
	public final static int CHILD_REMOVE = 0x00400000;
	/**
	 * NOTFOUND_NAMESPACE and NULL_NAMESPACE share -1, outside the valid range
	 * MIN_NAMESPACE..MAX_NAMESPACE (0..2).
	 */
	public static final int NOTFOUND_NAMESPACE = -1;
	public static final int BASE_NAMESPACE = 0;
	public static final int APP_NAMESPACE = 1;
	public static final int EXT_NAMESPACE = 2;
	public static final int NULL_NAMESPACE = -1;
	public static final int MIN_NAMESPACE = 0;
	public static final int MAX_NAMESPACE = 2;
	
	public static final int SystemAccessType = 1;
	public static final int UserAccessType = 2;
	// Trustee / Group constants and types.
	//	Null Constants
	/**
	* Null Sid Constant.
	*/
	public static final Integer NULL_SID = new Integer(-1);
	/**
	* Null TypeSid Constant.
	*/
	public static final Long NULL_TYPE_SID = new Long(-1);

	/**
	 * Isolation levels rise with strictness, 0..3. REPEATABLE_READ (2) is declared after
	 * SERIALIZABLE (3), but its value is lower.
	 */
	public static final int NO_TRANSACTION = -1;
	public static final int READ_UNCOMMITTED = 0;
	public static final int READ_COMMITTED = 1;
	public static final int SERIALIZABLE = 3;
	public static final int REPEATABLE_READ = 2;
	/**
	 * Aggregate function codes 1..5. MAX here is an aggregate, not an upper bound.
	 */
	public static final int MAX = 1;
	public static final int MIN = 2;
	public static final int COUNT = 3;
    public static final int SUM = 4;
    public static final int AVG = 5;
	
//	 Standard (unmasked) Sid values for each Sid type.
	/**
	* Workspace Sid Value for User Rights:<ul><li>
	* (ADMIN_SID,1) - Workspace Admin</li>
	* </ul>
	*/
	public static final long WORKSPACE_ADMIN_SID = 1;
	/**
	* Node Sid Value for Workspace Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,7) - Workspace Add Child</li>
	* </ul>
	*/
	public static final long ADD_CHILD_WORKSPACE_SID = 7;
	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,2) - Document Create/Modify</li>
	* </ul>
	*/
	public static final long CREATE_MODIFY_OBJECT_SID = 2;
	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,3) - Document Delete</li>
	* </ul>
	*/
	public static final long DELETE_OBJECT_SID = 3;
	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,4) - Document Change Ownership</li>
	* </ul>
	*/
	public static final long CHANGE_OBJECT_OWNERSHIP_SID = 4;
	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,5) - Document Change Security</li>
	* </ul>
	*/
	public static final long SECURITY_POLICY_ADMIN_SID = 5;

	public static final long CHANGE_OWN_PASSWORD_SID = 9;
	public static final long CHANGE_OWN_PROFILE_SID = 10;
	public static final long METADATA_ADMIN_SID = 8;

	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,11) - Records Insert</li>
	* </ul>
	*/
	public static final long INSERT_RECORDS_SID = 11;
	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,12) - Records Delete</li>
	* </ul>
	*/
	public static final long DELETE_RECORDS_SID = 12;
	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,13) - Records Update</li>
	* </ul>
	*/
	public static final long UPDATE_RECORDS_SID = 13;
	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,14) - Records Touch</li>
	* </ul>
	*/
	public static final long TOUCH_RECORDS_SID = 14;
	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,15) - Records Get</li>
	* </ul>
	*/
	public static final long GET_RECORDS_SID = 15;
	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,6) - Record Category Admin</li>
	* </ul>
	*/
	public static final long CATEGORY_ADMIN_SID = 6;
	/**
	* Node Sid Value for Document Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,16) - Records Context Switching</li>
	* </ul>
	*/
	public static final long CONTEXT_SWITCHING_SID = 16;
	
	public static final long DOWNLOAD_ANY_FILE_SID = 17;
	/**
	* Node Sid Value for Workspace Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,24) - Workspace Supervisor</li>
	* </ul>
	*/
	public static final long WORKSPACE_SUPERVISOR_SID = 24;
	/**
	* Node Sid Value for Workspace Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,25) - Facility Membership Browse</li>
	* </ul>
	*/
	public static final long FACILITY_MEMBERSHIP_BROWSE_SID = 25;
	/**
	* Node Sid Value for Workspace Access per Namespace:<ul><li>
	* (BASE_NAMESPACE,-2) - illegal robject right</li>
	* </ul>
	*/
	public static final long PRIVILEGE_ILLEGAL_SID = -2;
	
	/**
	 * Flag bits (1, 2, 4, 8) that combine with |. For example, LIBRARY_TYPE |
	 * GRANTED_BY_DEFAULT_TYPE = 3.
	 */
	public static final int LIBRARY_TYPE = 1;
	public static final int GRANTED_BY_DEFAULT_TYPE = 2;
	public static final int APPLIES_TO_SYSTEM_USER_TYPE = 4;
	public static final int APPLIES_TO_ENTERPRISE_USER = 8;
	
	public static final int REALM_FULL_REPLICATION_STATE_SID = 0;
	public static final int REALM_DELTA_REPLICATION_STATE_SID = 1;
	public static final int REALM_DOES_NOT_APPLY_SID = 2;

    public static final int STRING_STORAGE_TYPE_DOES_NOT_APPLY = -1;
	public static final int STRING_STORAGE_TYPE_MIXED_CASE = 3;
	public static final int STRING_STORAGE_TYPE_UPPER_CASE = 1;
	public static final int STRING_STORAGE_TYPE_LOWER_CASE = 2;

	public static final int SECURITY_USAGE_STATE_POLICY = 2;
	public static final int SECURITY_USAGE_STATE_NATIVE = 1;
	public static final int SECURITY_USAGE_STATE_UNDEFINED = 0;
	
	public static final int CONTENT_SECURITY_TYPE_NONE = 0;
	public static final int CONTENT_SECURITY_TYPE_OWNERSHIP = 1;
	public static final int CONTENT_SECURITY_TYPE_SECURED = 2;
	
	/**
	 * RENDITION_TYPE_BOTH (3) equals RENDITION_TYPE_HTML | RENDITION_TYPE_PDF (1 | 2).
	 */
	public static final int RENDITION_TYPE_NONE = 0;
	public static final int RENDITION_TYPE_HTML = 1;
	public static final int RENDITION_TYPE_PDF = 2;
	public static final int RENDITION_TYPE_BOTH = 3;
		
	public static final int ConfigEntryValueTypeString = 0;
	public static final int ConfigEntryValueTypeInteger = 1;
	public static final int ConfigEntryValueTypeBoolean = 2;
	public static final int ConfigEntryValueTypeFloat = 3;
	public static final int ConfigEntryValueTypeDate = 4;
	public static final int ConfigEntryValueTypeLong = 5;
		
	/**
	 * Taken from SYSAuditLog so the codes match its values.
	 */
	public static final int ActionInsert = SYSAuditLog.ActionInsert;
	public static final int ActionUpdate = SYSAuditLog.ActionUpdate;
	public static final int ActionDelete = SYSAuditLog.ActionDelete;
	public static final int ActionDestroy = SYSAuditLog.ActionDestroy;
	public static final int ActionLogin = SYSAuditLog.ActionLogin;
	public static final int ActionLoginFailure = SYSAuditLog.ActionLoginFailure;
	public static final int ActionLogout = SYSAuditLog.ActionLogout;

	public static final int WorkspaceActive = 1;
	public static final int WorkspaceFrozen = 0;
	
	/**
	 * Records-management action codes 1..9, declared separately from the SYSAuditLog actions
	 * above.
	 */
	public static final int ActionDeclareRecord = 1;
	public static final int ActionUndeclareRecord = 2;
	public static final int ActionPutLegalHold = 3;
	public static final int ActionWithdrawLegalHold = 4;
	public static final int ActionRMInsert = 5;
	public static final int ActionRMUpdate = 6;
	public static final int ActionRMDelete = 7;
	public static final int ActionRMDestroy = 8;
	public static final int ActionRecomputeDestructionTime = 9;
	
	/**
	 * Taken from WKSAuditLog so the values match its markers.
	 */
	public static final Integer IntServerValue = WKSAuditLog.IntServerValue;
	public static final Long LongServerValue = WKSAuditLog.LongServerValue;
	public static final String StringServerValue = WKSAuditLog.StringServerValue;
	}
