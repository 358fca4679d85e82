package com.torrono.cms.fc.constants.CustomCallConstants;

/**
 * public interface definitions for the RootedSearch API
 * 
 */
public interface RootedSearch
{
    /**
     * Results constants for the rootedSearch API
     */
    public interface Results
    {
        public static final String WORKSPACE_RESULT_SET          = "workspaceResults";
        /**
         * "workspaceSID" is the same string as Parameters.WORKSPACE_SID here and as
         * SavedSearchConstants.Parameters.WORKSPACE_SID.
         */
        public static final String WORKSPACE_SID                 = "workspaceSID";
        
        public static final String RESULT_SET                    = "resultSet";
        public static final String PARENT_SET                    = "parentSet";
        public static final String OVERFLOW                      = "overflow";
        public static final String NODE                          = "node";
        public static final String RELEVANCE                     = "relevance";
        public static final String PATH                          = "path";
        public static final String TYPE                          = "type";
        public static final String TYPESID                       = "typeSID";
        public static final String REASON                        = "reason";
        /**
         * "trusteeSids" is a different key from the parameter "trusteeReplicationIds".
         */
        public static final String TRUSTEE_SIDS                  = "trusteeSids";
    }

    /**
     * Parameter constants for the rootedSearch API
     */
    public interface Parameters
    {
        // rootedSearch-specific parameters  
        public static final String WORKSPACE_SID                 = "workspaceSID";
        /**
         * ALL_OBJECT_TYPES and OBJECT_TYPES are separate keys; "objectTypes" matches
         * GetObject.Parameters.OBJECT_TYPES.
         */
        public static final String ALL_OBJECT_TYPES              = "allObjectTypes";
        public static final String OBJECT_TYPES                  = "objectTypes";
        public static final String RETURN_COMMON_PROPERTIES_ONLY = "returnCommonPropertiesOnly";
        public static final String RETURN_PROPERTY_SIDS          = "returnPropertySIDs";
        /**
         * The constant name and its string differ: MDA_SID_LIST is sent as
         * "MdaTypesForReverseLookup".
         */
        public static final String MDA_SID_LIST                  = "MdaTypesForReverseLookup";
        /**
         * "parentSID" is also used by SavedSearchConstants.Parameters.PARENT_SID.
         */
        public static final String PARENT_SID                    = "parentSID";
        
        // boolean expressions with listed operands - see CMSBooleanOperator.java
        
        public static final String PROFILE_CONDITION             = "profileCondition";
        public static final String ROWS_TO_SKIP                  = "rowsToSkip";
        public static final String ROWS_TO_RETURN                = "rowsToReturn";
        public static final String ONE_LEVEL_ONLY                = "oneLevelOnly";
        public static final String FULLTEXTCONDITION             = "fullTextCondition";
        // Allows the Client to send some more info to the server.
        public static final String CLIENT_VERSION_NUMBER = "ClientVersionNumber";
        
        // Special Parameters for Archive Case
        public static final String WORKSPACECONDITION = "workspaceCondition";
        /**
         * Takes one of the applicant types FTS_DOCUMENT (1), FTS_MDA (2) or FTS_DOCUMENT_MDA (3)
         * defined below.
         */
        public static final String FTS_APPLICANTS = "FTS_APPLICANTS";
        
        // Enum to indicate the version searching mode: highest - 1, all versions - 2, current - 3
        public static final String VERSION_SEARCHING_MODE 		= "VersionSearchingMode";
        
        // Boolean to indicate the type extensions should be expanded.
        public static final String EXPAND_TYPES 		= "ExpandSubTypes";
        
        // Enum to indicate the type of result order.
        public static final String RESULT_ORDER 		= "ResultOrder";
        
        public static final String POTENTIAL_MATCH_WORKSPACE_SID_LIST = "PotentialMatchWorkspaceSidList";

        // Full Text search applicant types
        public static final int FTS_DOCUMENT = 1;
        public static final int FTS_MDA = 2;
        public static final int FTS_DOCUMENT_MDA = 3;
        
        
        // Version Searching modes
        public static final int VERSION_SEARCH_HIGHEST_VERSION = 1;
        /**
         * Values for VERSION_SEARCHING_MODE; keep them matching the numbers listed in its comment.
         */
        public static final int VERSION_SEARCH_ALL_VERSIONS = 2;
        public static final int VERSION_SEARCH_CURRENT_ONLY = 3;
        
        /**
         * PATH_SID, PATH_TYPE and PATH_TYPE_SID share their strings with Common.Results and
         * GetObject; PATH_NAME has no counterpart there.
         */
        public static final String PATH_SID                 = "pathSID";
        public static final String PATH_TYPE                 = "pathType";
        public static final String PATH_TYPE_SID            = "pathTypeSID";
        public static final String PATH_NAME                = "pathName";
        public static final String TRUSTEE_REPLICATION_IDS  = "trusteeReplicationIds";
    }
}
