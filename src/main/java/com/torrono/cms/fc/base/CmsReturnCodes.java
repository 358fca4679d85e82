/*
 * Defines the int result codes shared across the CMS layers: three plain outcomes, 1 to 3, then
 * error codes grouped by component, each group starting on a multiple of one hundred under a
 * comment naming it. CmsRuntimeException stores one of these values as its code, defaults to
 * IMC_FAILURE, and passes the code to CmsCodes.getString to build the start of its message. Codes
 * travel only as ints, so every name needs its own value. For most codes the group can be read
 * from the hundreds, e.g. 412 / 100 = 4 places 412 in CMS Common.
 */
package com.torrono.cms.fc.base;

/**
 * Only constants live here, so every field is implicitly public, static and final whether or not
 * the modifiers are written, and a class that implements the interface can use the names
 * unqualified.
 */
public interface CmsReturnCodes {
	// simple
	public final static int IMC_SUCCESS = 1;
	/**
	 * 2 is also the code a CmsRuntimeException reports when it is built without one, as with the
	 * no-argument, message-only and Exception-only constructors.
	 */
	public final static int IMC_FAILURE = 2;
	/**
	 * IMC_CANCEL is the third plain outcome and, like 1 and 2, lies below every hundred-wide error
	 * block.
	 */
	public final static int IMC_CANCEL = 3;

	// SqlFactory
	public final static int IMC_SQL_FACTORY_UNEXPECTED_COMPARISON_OPERATOR = 100;
	/**
	 * SqlFactory codes run from 100 to 118 with no gaps; a new one for this group would take 119
	 * and must stay below 200, where VerifyRecord begins.
	 */
	public final static int IMC_SQL_FACTORY_UNEXPECTED_TOKEN = 101;
	public final static int IMC_SQL_FACTORY_TYPE_MISMATCH = 102;
	public final static int IMC_SQL_FACTORY_MISSING_CONDITION = 103;
	public final static int IMC_SQL_FACTORY_MISSING_CLOSE_PARENTHESIS = 104;
	public final static int IMC_SQL_FACTORY_MISSING_OPEN_PARENTHESIS = 105;
	public final static int IMC_SQL_FACTORY_UNEXPECTED_BOOLEAN_OPERATOR = 106;
	public final static int IMC_SQL_FACTORY_UNEXPECTED_CLOSE_PARENTHESIS = 107;
	public final static int IMC_SQL_FACTORY_MISSING_BOOLEAN_OPERATOR = 108;
	public final static int IMC_SQL_FACTORY_SYNTAX_ERROR = 109;
	public final static int IMC_SQL_FACTORY_UNEXPECTED_END_OF_STRING = 110;
	public final static int IMC_SQL_FACTORY_INVALID_NUMBER_REPRESENTATION = 111;
	public final static int IMC_SQL_FACTORY_INVALID_FIELD_NAME = 112;
	public final static int IMC_SQL_FACTORY_INVALID_CHARACTER = 113;
	public final static int IMC_SQL_FACTORY_INVALID_TIMESTAMP_SPECIFICATION = 114;
	public final static int IMC_SQL_FACTORY_MISSING_VALUE = 115;
	public final static int IMC_SQL_FACTORY_MISSING_COMMA = 116;
	public final static int IMC_SQL_FACTORY_MISSING_TOKEN = 117;
	public final static int IMC_SQL_FACTORY_INVALID_MV_TABLE = 118;

	// VerifyRecord
	public final static int IMC_VERIFY_RECORD_INVALID = 200;
	/**
	 * VerifyRecord holds 200 to 217. Pairs such as 201 (MISSING_REQUIRED_FIELD) and 202
	 * (NULL_REQUIRED_FIELD) are separate values, so a caller reading getCode() can tell the two
	 * conditions apart without parsing the message.
	 */
	public final static int IMC_VERIFY_RECORD_MISSING_REQUIRED_FIELD = 201;
	public final static int IMC_VERIFY_RECORD_NULL_REQUIRED_FIELD = 202;
	public final static int IMC_VERIFY_RECORD_FIELD_NOT_FOUND = 203;
	public final static int IMC_VERIFY_RECORD_TYPE_MISMATCH = 204;
	public final static int IMC_VERIFY_RECORD_FIELD_LENGTH_EXCEEDED = 205;
	public final static int IMC_VERIFY_RECORD_MISSING_REQUIRED_FIELD_IN_RELATION = 206;
	public final static int IMC_VERIFY_RECORD_NOT_NULL = 207;
	public final static int IMC_VERIFY_RECORD_INVALID_VALUE_FOR_RELATION = 208;
	public final static int IMC_VERIFY_RECORD_LIST_EXPECTED = 209;
	public final static int IMC_VERIFY_RECORD_EMPTY_LIST = 210;
	public final static int IMC_VERIFY_RECORD_NULL_MV = 211;
	public final static int IMC_VERIFY_RECORD_LIST_OF_MAPS_EXPECTED = 212;
	public final static int IMC_VERIFY_RECORD_INVALID_MAP_FOR_ORDER_LIST = 213;
	public final static int IMC_VERIFY_RECORD_INVALID_FIELD_FOR_ORDER_LIST = 214;
	public final static int IMC_VERIFY_RECORD_NON_NULL_SYSTEM_FIELD = 215;
	public final static int IMC_VERIFY_RECORD_INVALID_ACCESS_LEVEL = 216;
	public final static int IMC_VERIFY_RECORD_INHERITING_FIELD_CANNOT_BE_UPDATED = 217;

	// VerifyProfile
	public final static int IMC_VERIFY_PROFILE_MISSING_REQUIRED_FIELD = 300;
	/**
	 * VerifyProfile holds 300 to 306; its 300 and 301 repeat the names of 201 and 202 under a
	 * different prefix, so a test against 201 will not match a profile failure.
	 */
	public final static int IMC_VERIFY_PROFILE_NULL_REQUIRED_FIELD = 301;
	public final static int IMC_VERIFY_PROFILE_NULL_TYPE_FIELD = 302;
	public final static int IMC_VERIFY_PROFILE_INVALID_TYPE_SUBTYPE = 303;
	public final static int IMC_VERIFY_PROFILE_EMPTY_LIST = 304;
	public final static int IMC_VERIFY_PROFILE_INVALID_ACL_POLICY = 305;
	/**
	 * 306 here and IMC_CMS_COMMON_INVALID_WORKSPACE at 406 share a suffix but are distinct ints,
	 * and each reaches CmsCodes.getString as its own value when an exception is built with it.
	 */
	public final static int IMC_VERIFY_PROFILE_INVALID_WORKSPACE = 306;

	// CMS Common
	public final static int IMC_CMS_COMMON_NOT_ENOUGH_PERMISSION = 400;
	/**
	 * CMS Common is the largest group, 400 to 438 without gaps (39 codes); the next free value is
	 * 439, and the group ends at 499, below CMS Content.
	 */
	public final static int IMC_CMS_COMMON_DOCUMENT_NOT_FOUND = 401;
	public final static int IMC_CMS_COMMON_INVALID_TYPE_SUBTYPE = 402;
	public final static int IMC_CMS_COMMON_INVALID_FIELD_IN_DOCUMENT = 403;
	public final static int IMC_CMS_COMMON_CANNOT_CHANGE_DOCUMENT_STATUS = 404;
	public final static int IMC_CMS_COMMON_ATTACHMENT_NOT_FOUND = 405;
	public final static int IMC_CMS_COMMON_INVALID_WORKSPACE = 406;
	public final static int IMC_CMS_COMMON_INVALID_ACL_POLICY = 407;
	public final static int IMC_CMS_COMMON_INVALID_TRUSTEE = 408;
	public final static int IMC_CMS_COMMON_TRUSTEE_NOT_IN_WORKSPACE = 409;
	public final static int IMC_CMS_COMMON_DOCUMENT_NOT_EMPTY = 410;
	public final static int IMC_CMS_COMMON_VERSION_NOT_FOUND = 411;
	public final static int IMC_CMS_COMMON_RELATIONSHIP_ALREADY_EXISTS = 412;
	public final static int IMC_CMS_COMMON_CANNOT_CREATE_UNIQUE_SID = 413;
	public final static int IMC_CMS_COMMON_RETRY_FAILURE = 414;
	public final static int IMC_CMS_COMMON_TRUSTEE_INVALID_SERVICE_TYPE = 415;
	public final static int IMC_CMS_COMMON_TRUSTEE_INVALID_CLASS = 416;
	public final static int IMC_CMS_COMMON_TRUSTEE_INVALID_ACCESS_TYPE = 417;
	public final static int IMC_CMS_COMMON_TRUSTEE_INVALID_CONTAINER = 418;
	public final static int IMC_CMS_COMMON_TRUSTEE_INVALID_TRUSTEE = 419;
	public final static int IMC_CMS_COMMON_TRUSTEE_INVALID_GROUP = 420;
	public final static int IMC_CMS_COMMON_TRUSTEE_DUPLICATE_DN = 421;
	public final static int IMC_CMS_COMMON_TRUSTEE_NOT_FOUND = 422;
	public final static int IMC_CMS_COMMON_GROUP_NOT_FOUND = 423;
	public final static int IMC_CMS_COMMON_TRUSTEE_ALREADY_MEMBER_OF_GROUP = 424;
	public final static int IMC_CMS_COMMON_TRUSTEE_NOT_MEMBER_OF_GROUP = 425;
	public final static int IMC_CMS_COMMON_TRUSTEE_HAS_CHILDREN = 426;
	public final static int IMC_CMS_COMMON_TRUSTEE_HAS_MEMBERS = 427;
	public final static int IMC_CMS_COMMON_TRUSTEE_BELONGS_TO_GROUPS = 428;
	public final static int IMC_CMS_COMMON_RECORD_NOT_FOUND = 429;
	public final static int IMC_CMS_COMMON_INVALID_FIELD_FOR_UPDATE = 430;
	public final static int IMC_CMS_COMMON_NOT_TRUSTEE_FIELD = 431;
	public final static int IMC_CMS_COMMON_EXPIRED_PASSWORD = 432;
	public final static int IMC_CMS_COMMON_TOO_MANY_LOGON_FAILURES = 433;
	public final static int IMC_CMS_COMMON_LOCKED_OUT_PASSWORD = 434;
	public final static int IMC_CMS_COMMON_INVALID_UPDATE_DELTA = 435;
	public final static int IMC_CMS_COMMON_WORKSPACE_NOT_FOUND = 436;
	public final static int IMC_CMS_COMMON_MUST_BE_OWNER = 437;
	public final static int IMC_CMS_COMMON_TRUSTEE_INVALID_TYPE = 438;

	// CMS Content
	public final static int IMC_CMS_CONTENT_MISSING_WORKSPACE = 500;
	/**
	 * CMS Content uses only 500 and 501, so 502 to 599 remain free for this group.
	 */
	public final static int IMC_CMS_CONTENT_MISSING_SECURITY_POLICY = 501;

	// IFC Message
	public final static int IMC_RPC_MESSAGE_VERSION_MISMATCH = 600;
	/**
	 * The group labelled IFC Message uses the IMC_RPC_MESSAGE_ prefix for 600 to 610; find these
	 * codes by number or prefix, since the label does not match the names.
	 */
	public final static int IMC_RPC_MESSAGE_CANNOT_ENCODE = 601;
	public final static int IMC_RPC_MESSAGE_CANNOT_DECODE = 602;
	public final static int IMC_RPC_MESSAGE_CANNOT_SEND = 603;
	public final static int IMC_RPC_MESSAGE_CANNOT_RECEIVE = 604;
	public final static int IMC_RPC_MESSAGE_TIMEOUT = 605;
	public final static int IMC_RPC_MESSAGE_ABORTED = 606;
	public final static int IMC_RPC_MESSAGE_LOST_CONNECTION = 607;
	public final static int IMC_RPC_MESSAGE_NO_SERVER = 608;
	public final static int IMC_RPC_MESSAGE_NO_HANDLER = 609;
	public final static int IMC_RPC_MESSAGE_CANNOT_LOGON = 610;

	// IFC Protocol
	public final static int IMC_CMS_PROTOCOL_VERSION_NOT_SUPPORTED = 700;
	/**
	 * IFC Protocol codes take 700 to 716 under the IMC_CMS_PROTOCOL_ prefix, with no gaps.
	 */
	public final static int IMC_CMS_PROTOCOL_TRUSTED_OPTION_NOT_AVAILABLE = 701;
	public final static int IMC_CMS_PROTOCOL_USER_NOT_FOUND = 702;
	public final static int IMC_CMS_PROTOCOL_INVALID_LIBRARY_NAME = 703;
	public final static int IMC_CMS_PROTOCOL_LIBRARY_NOT_AVAILABLE = 704;
	public final static int IMC_CMS_PROTOCOL_INVALID_RESPONSE = 705;
	public final static int IMC_CMS_PROTOCOL_INVALID_TIME_SHIFT_PARAM = 706;
	public final static int IMC_CMS_PROTOCOL_DICTIONARY_NOT_AVAILABLE = 707;
	public final static int IMC_CMS_PROTOCOL_INVALID_TABLE = 708;
	public final static int IMC_CMS_PROTOCOL_INVALID_COLUMN = 709;
	public final static int IMC_CMS_PROTOCOL_NO_TRUSTEE = 710;
	public final static int IMC_CMS_PROTOCOL_INVALID_CONTAINER_TYPE = 711;
	public final static int IMC_CMS_PROTOCOL_ACCESS_DENIED = 712;
	public final static int IMC_CMS_PROTOCOL_INVALID_CONTENT_TYPE = 713;
	public final static int IMC_CMS_PROTOCOL_INVALID_AGGREGATE_FUNCTION = 714;
	public final static int IMC_CMS_PROTOCOL_INVALID_FIELD_TYPE_FOR_AGGREGATE_FUNCTION = 715;
	public final static int IMC_CMS_PROTOCOL_CALL_OUT_OF_SEQUENCE = 716;

	// CMS File Server
	public final static int IMC_FILE_SERVER_ERROR = 800;
	/**
	 * The File Server group mixes IMC_FILE_SERVER_ names (800 to 802) with names starting
	 * IMC_FILE_XACTION_ and IMC_FILE_XFER_ (803 to 806); all seven share the 800 block.
	 */
	public final static int IMC_FILE_SERVER_INVALID = 801;
	public final static int IMC_FILE_SERVER_UNAVAILABLE = 802;
	public final static int IMC_FILE_XACTION_FAILURE = 803;
	public final static int IMC_FILE_XFER_FAILURE = 804;
	public final static int IMC_FILE_XFER_ABORTED = 805;
	public final static int IMC_FILE_XFER_TIMEOUT = 806;

	// CMS Database
	public final static int IMC_DATABASE_ERROR = 900;
	/**
	 * ERROR, INVALID and UNAVAILABLE at 900 to 902 follow the same order as 800 to 802 in the file
	 * server group, so each equals the matching file server code plus 100.
	 */
	public final static int IMC_DATABASE_INVALID = 901;
	public final static int IMC_DATABASE_UNAVAILABLE = 902;

	// CMS Server
	public final static int IMC_SECURITY_ASSIGNMENT_FAILURE = 1000;
	/**
	 * CMS Server codes run from 1000 to 1030; blocks stay a hundred wide past 999, so this group
	 * ends at 1099.
	 */
	public final static int IMC_OPERATION_NOT_ALLOWED = 1001;
	public final static int IMC_DOCUMENT_IN_USE = 1002;
	public final static int IMC_INVALID_PARAM = 1003;
	public final static int IMC_DOCUMENT_NOT_LOCKED = 1004;
	public final static int IMC_DOC_NOT_CHECKEDOUT = 1005;
	public final static int IMC_DOC_ARCHIVED = 1006;
	public final static int IMC_DOC_LOCKED = 1007;
	public final static int IMC_DOC_CHECKEDOUT = 1008;
	public final static int IMC_NEXT_VERSION_DENIED = 1009;
	public final static int IMC_EDIT_DATE_TIME_MISMATCH = 1010;
	public final static int IMC_NO_PRIVILEGE = 1011;
	public final static int IMC_ARCHIVED = 1012;
	public final static int IMC_NOT_ARCHIVED = 1013;
	public final static int IMC_CANNOT_RESTORE_FROM_ARCHIVE = 1014;
	public final static int IMC_REQUESTED_RESTORE = 1015;
	public final static int IMC_NOT_RESTORED = 1016;
	public final static int IMC_FOLDER_IS_NOT_LEAF = 1017;
	/**
	 * 1018 and IMC_INVALID_FT_QUERY at 1303 in Index Search are different values, so a check for
	 * one does not catch the other.
	 */
	public final static int IMC_INVALID_FULL_TEXT_QUERY = 1018;
	public final static int IMC_INVALID_REPLACE = 1019;
	public final static int IMC_NO_FILE_SERVER_AVAILABLE = 1020;
	public final static int IMC_DIFFERENT_MD_MOD_TIMES = 1021;
	public final static int IMC_DIFFERENT_CONTENT_TIMES = 1022;
	public final static int IMC_EMPTY_UPDATE_DELTA = 1023;
	public final static int IMC_DEADLOCK = 1024;
	public final static int IMC_GRANT_ALREADY_PRESENT = 1025;
	public final static int IMC_REVOKE_ALREADY_PRESENT = 1026;
	public final static int IMC_GRANT_NOT_FOUND = 1027;
	public final static int IMC_REVOKE_NOT_FOUND = 1028;
	public final static int IMC_NON_UNIQUE_ADS_DOMAIN_UID = 1029;
	public final static int IMC_NON_UNIQUE_UID = 1030;

	// IFC RPC Manager
	public final static int IMC_CMS_RPC_INVALID_LIBRARY = 1100;
	/**
	 * IFC RPC Manager holds 1100 to 1108. Its transaction pair 1103 and 1104 has namesakes at 1201
	 * and 1202 in the IFC CMS Interface group, and each pair keeps its own values.
	 */
	public final static int IMC_CMS_RPC_ALREADY_LOGGED_ON = 1101;
	public final static int IMC_CMS_RPC_NULL_TRUSTEE = 1102;
	public final static int IMC_CMS_RPC_TRANSACTION_ALREADY_IN_PROGRESS = 1103;
	public final static int IMC_CMS_RPC_NO_TRANSACTION_IN_PROGRESS = 1104;
	public final static int IMC_CMS_RPC_CANNOT_BEGIN_TRANSACTION = 1105;
	public final static int IMC_CMS_RPC_CANNOT_INCREASE_ISOLATION_LEVEL = 1106;
	public final static int IMC_CMS_RPC_INVALID_ISOLATION_LEVEL = 1107;
	public final static int IMC_CMS_RPC_NOT_AUTHENTICATED = 1108;

	// IFC CMS Interface
	public final static int IMC_CMS_IFC_ABORTED_IN_PROGRESS_TRANSACTION = 1200;
	public final static int IMC_CMS_IFC_TRANSACTION_ALREADY_IN_PROGRESS = 1201;
	public final static int IMC_CMS_IFC_NO_TRANSACTION_IN_PROGRESS = 1202;

	// Index Search
	public final static int IMC_INDEX_PROMISCUOUS = 1300;
	/**
	 * Index Search holds 1300 to 1304, including IMC_INVALID_FT_QUERY at 1303, which lacks the
	 * IMC_INDEX_ prefix its neighbours use.
	 */
	public final static int IMC_INDEX_PARTIAL_RESULT = 1301;
	public final static int IMC_INDEX_SEARCH_TIMEOUT = 1302;
	public final static int IMC_INVALID_FT_QUERY = 1303;
	public final static int IMC_INDEX_UNAVAILABLE = 1304;

	// IFC Pool and Ifc Context
	public final static int IMC_IFC_POOL_INVALID_CONNECTION = 1400;
	/**
	 * IFC Pool and Ifc Context share the 1400 block: 1400 belongs to the pool and 1401 to 1402 to
	 * the context, told apart by the IMC_IFC_POOL_ and IMC_CTX_ prefixes.
	 */
	public final static int IMC_CTX_CANNOT_SWITCH_CONTEXT = 1401;
	public final static int IMC_CTX_NO_LIBRARY = 1402;

	// Org tree
	public final static int IMC_ORG_TREE_WRONG_PARAMETERS = 1500;
	/**
	 * Org tree owns only 1500 and 1501. LBR setup continues in the same hundred from 1502, so a
	 * new Org tree code cannot take 1502 to 1508 and would have to start at 1509 or later.
	 */
	public final static int IMC_ORG_TREE_WRONG_SERVICE_TYPE = 1501;

	// LBR setup
	public final static int IMC_LBR_SETUP_WRONG_DICTIONARY = 1502;
	/**
	 * LBR setup runs from 1502 to 1508 and shares the hundreds digit 15 with Org tree, so dividing
	 * a code by 100 does not separate these two groups.
	 */
	public final static int IMC_LBR_SETUP_NO_DRIVER = 1503;
	public final static int IMC_LBR_SETUP_WRONG_FIELD_TYPE = 1504;
	public final static int IMC_LBR_SETUP_WRONG_DATA = 1505;
	public final static int IMC_LBR_SETUP_WRONG_TABLE_NAME = 1506;
	public final static int IMC_LBR_SETUP_IO_ERROR = 1507;
	public final static int IMC_LBR_SETUP_FILE_NOT_FOUND = 1508;

	// RCC Service
	public final static int IMC_IDX_WORKSPACE_DRE_NOT_FOUND = 1600;
	/**
	 * The RCC Service group uses the IMC_IDX_ prefix for 1600 to 1605, so its label and its names
	 * differ.
	 */
	public final static int IMC_IDX_DRE_ERROR = 1601;
	public final static int IMC_IDX_DRE_OFFLINE = 1602;
	public final static int IMC_IDX_DRE_NOT_FOUND = 1603;
	public final static int IMC_IDX_WORKSPACE_ALREADY_ASSIGNED = 1604;
	public final static int IMC_IDX_WORKSPACE_NOT_ASSIGNED_TO_DRE = 1605;

	// ROP (parent/child) application
	public final static int IMC_ROP_PARENT_NOT_FOUND = 1700;
	/**
	 * ROP codes take 1700 to 1702, the highest block; a new group would begin at 1800.
	 */
	public final static int IMC_ROP_CHILD_HAS_MORE_THAN_ONE_PARENT = 1701;
	public final static int IMC_ROP_CHILD_TYPE_NOT_SUPPORTED = 1702;

}
