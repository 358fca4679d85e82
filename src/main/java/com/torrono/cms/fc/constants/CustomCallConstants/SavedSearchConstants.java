/*
 * Holds the keys for saved-search custom calls: runnable report list, report and report type in
 * replies, and workspace, parent, result references and run limits in requests.
 */
package com.torrono.cms.fc.constants.CustomCallConstants;

public interface SavedSearchConstants
{

    public interface Results
    {
        public static final String RUNNABLE_REPORT_LIST = "RunnableReportList";
        public static final String RUNNABLE_REPORT = "RunnableReport";
        public static final String REPORT_TYPE = "ReportType";
    }

    public interface Parameters
    {
        /**
         * "workspaceSID" and "parentSID" are the same strings as RootedSearch.Parameters uses.
         */
        public static final String WORKSPACE_SID                = "workspaceSID";
        public static final String PARENT_SID                   = "parentSID";
        public static final String SEARCH_RESULT_LIST           = "SearchResultList";   
        public static final String SEARCH_RESULT_REFERENCE      = "SearchResultReference";   
        /**
         * Sent as "IndividualSearchResultReferenceImpl".
         */
        public static final String INDIVIDUAL_SRR               = "IndividualSearchResultReferenceImpl";
        public static final String SECURITY_POLICY_SID          = "SecurityPolicySid";
        public static final String DELETE_EXISTING_CHILDREN     = "DeleteExistingChildren";
        public static final String NUMBER_OF_REQUESTED_REPORTS  = "NumberOfRequestedReports";
        /**
         * Sent as "MaximumNextRunTime", not as the constant name.
         */
        public static final String MAXIMUM_RUN_TIME_OF_REPORT   = "MaximumNextRunTime";
    }
}
