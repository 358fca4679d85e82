/*
 * Holds the request keys for layout custom calls. Results is declared but left empty, so no reply
 * keys are defined here.
 */
package com.torrono.cms.fc.constants.CustomCallConstants;

public interface LayoutParameters
{
    
    public interface Results
    {

    }
    
    public interface Parameters
    {

        public static final String ITEM_RSID            = "itemRSID";
        public static final String ITEM_TYPE_RSID       = "itemTypeRSID";
        /**
         * Some upper-case keys use the constant name itself as the string, such as "IS_WORKSPACE"
         * and "CHILD_SID", while others, like itemRSID, are camel case.
         */
        public static final String IS_WORKSPACE         = "IS_WORKSPACE";
        public static final String CONTAINER_SID        = "CONTAINER_SID";
        public static final String CHILDREN             = "CHILDREN";
        public static final String CHILD_SID            = "CHILD_SID";
        public static final String COLUMN_NAME          = "COLUMN_NAME";
        public static final String ORDER                = "ORDER";
        public static final String RELATIONSHIP         = "RELATIONSHIP";
        /**
         * Sent as "RELATIONSHIP_TYPE_SID", not as the constant name.
         */
        public static final String RELATIONSHIP_TYPE    = "RELATIONSHIP_TYPE_SID";
        public static final String REGISTRATION_ONLY    = "registrationOnly";
        public static final String CONTAINER_RSID       = "containerRSID";
        public static final String CONTAINER_TYPE_RSID  = "containerTypeRSID";
        public static final String DEFAULT_PARAMETERS   = "defaultParameters"; 
        public static final String TRUSTEE_RSID         = "trusteeRSID";
        /**
         * The companion flag to WORKLET_REGISTRATION_RSID on the next line.
         */
        public static final String IS_WORKLET_REGISTRATION_RSID_NULL = "isWorkletRegistrationRSIDNull";
        public static final String WORKLET_REGISTRATION_RSID = "workletRegistrationRSID";
        public static final String PARAMETERS           = "parameters";
        public static final String NAME = "name";
        public static final String VALUE = "value";
        

    }
}
