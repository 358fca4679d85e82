package com.torrono.cms.fc.constants.CustomCallConstants;

/**
 *  
 * Contains constants for searching events of all audited objects except for ScreenAuditRecords
 */
public interface SearchDocumentAuditEntries
{

    /**
     * These keys are upper-case strings, unlike those of most other calls here.
     */
    public interface Results
    {
        /**
         * RECORDS contains all matching records for the query
         */
        public static final String RECORDS = "RECORDS";
        
        /**
         * OVERFLOW is set to true if the query overflowed and was not entirely 
         * satisfied. The records field contains all of the results that were obtained.
         */
        public static final String OVERFLOW  = "OVERFLOW";
         
    }
    
    /**
     * ITEMS_TO_SKIP is applied before ITEMS_TO_RETURN, so skipping 20 and returning 10 yields
     * matches 21 to 30.
     */
    public interface Parameters
    {
        /**
         * PROFILE_CONDITION is used to select the records from the SearchLibrary
         * database that are contained in the result set to a query, and the properties
         * for each record that are returned by the server. 
         * All can be used to request all of the defined properties for the records,
         * or a CMSVector of CMSBooleanTerm elements can be specified that describe
         * the properties for each record that should be returned by the server and 
         * the context that is used to evaluate them.
         * Default is All.
         */
        public static final String PROFILE_CONDITION  = "PROFILE_CONDITION";
        
        /**
         * ITEMS_TO_RETURN is used to specify the maximum number of records that the 
         * server should send back to a client. By default, the call will return all possible matches.
         */
        public static final String ITEMS_TO_RETURN  = "ITEMS_TO_RETURN";
        
        /**
         * ITEMS_TO_SKIP permits the client to page through the result set. 
         * The records field in the response will contain a maximum of ITEMS_TO_RETURN items, skipping past the first ITEMS_TO_SKIP
         * matches generated from executing the query.
         */
        public static final String ITEMS_TO_SKIP  = "ITEMS_TO_SKIP";
        
        /**
         * SEARCH_ORDER is used to specify the order in which events are returned by the server.
         * This can be in either Descending Date Order or Ascending Date Order. 
         * The default value is Descending Date.
         */
        public static final String SEARCH_ORDER = "SEARCH_ORDER";
    }

}
