/*
 * Holds the survey response keys. A request carries choice and text response maps plus a security
 * policy SID, and a reply returns the response SIDs of each kind.
 */
package com.torrono.cms.fc.constants.CustomCallConstants;

public interface SurveyResponse
{

    public interface Results
    {
        public static final String CHOICE_RESPONSE_SIDS = "choiceResponseSids";
        
        public static final String TEXT_RESPONSE_SIDS   = "textResponseSids";
    }

    public interface Parameters {
        public static final String CHOICE_RESPONSE_MAP = "choiceResponseMap";
        public static final String TEXT_RESPONSE_MAP = "textResponseMap";
        public static final String SECURITY_POLICY_SID = "securityPolicySid";
    }
}
