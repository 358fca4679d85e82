package com.torrono.cms.fc.constants.CustomCallConstants.tree;

/**
 * This holds the String keys for the sub-tree call's results and request parameters, plus Long
 * twins in TablePropertyResults.
 */
public interface GetSubTree {
	
	/** These constants hold descriptions of the SIDs and their names sent back as part of the constants.
	 * They are NOT parameters (i.e. values set in the request) but exist only as results returned 
	 * in the response. 
	 * 
	 */
	public interface Results {
		/**
		 * Several keys contain spaces, such as "Name for SID". They must be used exactly as
		 * written.
		 */
		public static final String SID_TO_NAME = "SID_to_name";						/** array*/
		public static final String NAME_FOR_SID = "Name for SID";					/** String*/
		public static final String TYPE_ID_FOR_SID = "Type ID for SID";				/** int*/
		public static final String CONTENT_TYPE_FOR_SID = "ContentType for SID";	/** int*/
		public static final String IS_WORKSPACE_SUPERVISOR = "isWorkspaceOwnerOrSupervisor";	/** boolean*/
		public static final String NAME_TREE = "namedSIDs";							/** a nested object*/
		public static final String IS_FAKE_NAME = "isFake";							/** boolean*/
		public static final String ACCESS_MASK_NAME = "accessMask";					/** long, a bitmask defining permissions*/
		/**
		 * Codes 0, 1 and 2 mark folder, document and content element. IS_DOCUMENT and IS_CONTENT
		 * below repeat 1 and 2.
		 */
		public static final String IS_DOC_OR_CONTENT_NAME = "docOrContent";			/** int, 0 if folder, 1 if doc, 2 if content element*/
		public static final String TYPE_ID_NAME = "typeID";							/** long, identifies the type of the object*/
		public static final String CHILDREN_NAME = "children";						/** another object*/
		public static final String IS_EMPTY_NAME = "isEmpty";						/** boolean*/
		public static final String PARAMS_NAME = "params";							/** a parameters array*/
		/**
		 * This is the same "columnsToReturn" string as Parameters.FIELD_SID_LIST_NAME, so request
		 * and result share one key.
		 */
		public static final String FIELD_SID_LIST_NAME = "columnsToReturn";			/** an array listing properties to return*/
		public static final String OBJECT = "object";								/** the object in the tree representing a document*/
		public static final String VERSIONS = "versions";							/** an array listing the possible versions of a document*/
		
		public static final String CONTAINER_OVERFLOW = "containerOverflow";
		public static final String ITEM_OVERFLOW = "itemOverflow";
		
		public static final String PROJECT_OVERFLOW = "projectOverflow";
		
		/**
		 * IS_VERSION, at 4, lies outside the 0 to 2 range used by IS_DOC_OR_CONTENT_NAME, so it
		 * cannot be confused with those codes.
		 */
		public static final int IS_CONTENT = 2;
		public static final int IS_DOCUMENT = 1;
		public static final int IS_VERSION = 4;
		
		public static final String TREE_TABLE_RESULT = "ResultsAsTreeTable";
	}
	
	/**
	 * These are numeric twins of Results, numbered 200 to 217 in the same order, then 219. 218 is
	 * not assigned here, and PROJECT_OVERFLOW and TREE_TABLE_RESULT have no twin. Each number must
	 * stay distinct. new Long gives separate objects, so compare with equals(), not ==.
	 */
	public static interface TablePropertyResults {
		public static final Long SID_TO_NAME = new Long(200);						/** array*/
		public static final Long NAME_FOR_SID = new Long(201);						/** String*/
		public static final Long TYPE_ID_FOR_SID = new Long(202);					/** int*/
		public static final Long CONTENT_TYPE_FOR_SID = new Long(203);				/** int*/
		public static final Long IS_WORKSPACE_SUPERVISOR = new Long(204);			/** boolean*/
		public static final Long NAME_TREE = new Long(205);							/** a nested object*/
		public static final Long IS_FAKE_NAME = new Long(206);						/** boolean*/
		public static final Long ACCESS_MASK_NAME = new Long(207);					/** long, a bitmask defining permissions*/
		public static final Long IS_DOC_OR_CONTENT_NAME = new Long(208);			/** int, 0 if folder, 1 if doc, 2 if content element*/
		public static final Long TYPE_ID_NAME = new Long(209);						/** long, identifies the type of the object*/
		public static final Long CHILDREN_NAME = new Long(210);						/** another object*/
		public static final Long IS_EMPTY_NAME = new Long(211);						/** boolean*/
		public static final Long PARAMS_NAME = new Long(212);						/** a parameters table*/
		public static final Long FIELD_SID_LIST_NAME = new Long(213);				/** an array listing properties to return*/
		public static final Long OBJECT = new Long(214);							/** the object in the tree representing a document*/
		public static final Long VERSIONS = new Long(215);							/** an array listing the possible versions of a document*/
		
		public static final Long CONTAINER_OVERFLOW = new Long(216);
		public static final Long ITEM_OVERFLOW = new Long(217);
		
		/**
		 * TREE_NODE_TYPE_OBJECT_TYPE has no String counterpart in Results.
		 */
		public static final Long TREE_NODE_TYPE_OBJECT_TYPE = new Long(219);
	}

	/** These are the request parameters for the sub-tree custom call.
	 *
	 * 	 */
	public interface Parameters {
		public static final String DEPTH = "depth";							/**int optional: depth of search into the tree rooted at the parentSID.
																		If not specified use search-setting's Depth.*/
		public static final String RETURN_TYPES = "returnTypes";			/**ReturnTypeEnums[]: when present search only for items of the types identified*/
		public static final String EXPAND_TYPES = "expandTypes"; 			/**ReturnTypeEnums[]*/
		public static final String VERSION_TYPES = "versionTypes";			/**VersionTypeEnums[]*/
		public static final String WORKSPACE_LEVEL_FLAG = "workspaceLevelFlag";
		public static final String NAMETREE_SIDS = "nametreeSIDs";			/**long[]: list of SID to name mapping*/
		public static final String DOCUMENT_TYPE_SID = "documentTypeSID";	/**long optional: document type id*/
		public static final String PROPERTY_SIDS = "propertySIDs";			/**long[]: list of desired propertie's SIDs*/
		public static final String CONTENT_TYPE_SID = "contentTypeSID";		/**long optional: content id of the space*/
		public static final String PARENT_SID = "parentSID"; 				/**long: parent container for the search,
																				defaults to the top-level
																				of a replica on the target system*/
		public static final String FIELD_SID_LIST_NAME = "columnsToReturn"; //long[]
		public static final String MAX_ITEMS_PER_CONTAINER = "maxItemsPerContainer";
		public static final String SKIP_ITEMS = "skipItems";
		public static final String ORDER = "order";
		public static final String SINGLE_CONTENT_TYPE_FOLDER = "singleContentTypeFolder";
		public static final String MAX_SUB_CATEGORIES = "maxSubCategories";
		public static final String MAX_CATEGORIES = "maxCategories";
		public static final String LABEL_FILTER = "labelFilter";
		public static final String STATUS_FILTER = "taskStatusFilter";
		public static final String PROJECTS_IN_WORKSPACE = "projectsInWorkspace";
		public static final String RETURN_PROJECT_CHILDREN = "returnProjectChildren";
		/**
		 * The key is "UseTableProperty", with a capital first letter unlike the other parameters.
		 */
		public static final String USE_TABLE_PROPERTY = "UseTableProperty";
	}
	
	/** These are the class names for all of the subfolder object types not derived from CmContainer,
	 * excluding SavedSearchFOlder which is always an exact match.
	 * When searching the CONTENTTYPENAME special property for subfolders, we need to return all of these
	 * that don't belong to any space (i.e. they exist in the user view).
	 */
	public static interface FolderContentTypes {
		public static final String DOCUMENT_FOLDER = "documentFolder";
		public static final String DISCUSSION_FOLDER = "discussionFolder";
		public static final String BOOKMARK_FOLDER = "bookmarkFolder";
		public static final String WORKSPACE_BOOKMARK_FOLDER = "workspaceBookmarkFolder";
		public static final String CONTACT_FOLDER = "contactFolder";
		public static final String NEWS_FOLDER = "newsFolder";
		public static final String SURVEY_FOLDER = "surveyFolder";
	}
}
