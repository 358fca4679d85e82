package com.torrono.cms.fc.constants.CustomCallConstants;

/**
 * Constants for the Search WorkspaceMembers call
 *
 */
public
interface
SearchWorkspaceMembers
{
    /**
     * Results mixes upper-case keys with the lower-case "members", so copy each string exactly.
     */
    public
    interface
    Results
    {
        /*
         *  Response field containing Flag for whether or not this call overflowed
         */
        public static final String FTS_OVERFLOW = "FTS_OVERFLOW";
        // Trustee object, the SID allows for RSID, not RSFileID
        public static final String RESULT_TRUSTEES = "RESULT_TRUSTEES";
        /**
         * The key used to get to the members vector.
         */
        public static final String MEMBERS = "members";
    }
    
    /**
     * Each parameter string equals its constant name, except CONDITION, which is "condition".
     */
    public
    interface
    Parameters
    {    
        // boolean expression with listed operands - see CMSBooleanOperator.java
        public static final String FULL_TEXT_CONDITION = "FULL_TEXT_CONDITION";
        // Returns only the trustee SIDs of the resulting search
        public static final String FILTER_MEMBERS = "FILTER_MEMBERS";
        public static final String FTS_RESULT_SIZE = "FTS_RESULT_SIZE";
        public static final String TRUSTEE_TYPES = "TRUSTEE_TYPES";
        // Key value to get for the condition expression tree.
        public static final String CONDITION = "condition";
        // Expanded API parameters for Paging and controlling result depth.
        public static final String RESULTS_TO_RETURN = "RESULTS_TO_RETURN";
        public static final String RESULTS_TO_SKIP= "RESULTS_TO_SKIP";
        public static final String RETRIEVE_MORE_THAN_ONE_LEVEL = "RETRIEVE_MORE_THAN_ONE_LEVEL";
        
        // The parent trustee's SID who is included in the result set, all it parents calculated from '0'
        public static final String PARENT_TRUSTEE_SID = "PARENT_TRUSTEE_SID";
        
        // Flag for pushing filtering to the DB layer
        public static final String ENABLE_FILTERING = "ENABLE_FILTERING";
    }
}
