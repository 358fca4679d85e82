/*
 * Holds the string keys for configuration-document custom calls: request fields under Parameters
 * and reply fields under Results.
 */
package com.torrono.cms.fc.constants.CustomCallConstants;

public interface Documents
{
    public interface Results
    {
        public static final String CONFIG_DOC_VERSION_SID = "ConfigDocumentVersionSID";
        public static final String CONFIG_DOC_VERSION_NO = "ConfigDocumentVersionNumber";
    }

    public interface Parameters
    {
        public static final String CONFIG_DOCUMENT = "ConfigDocument";
        /**
         * The "_su" and "_sp" suffixes pair a base key with its security usage and security policy
         * entries; "ConfigDocument" gives "ConfigDocument_su", and the delta key follows the same
         * pattern.
         */
        public static final String CONFIG_DOC_SECURITY_USAGE = "ConfigDocument_su";
        public static final String CONFIG_DOC_SECURITY_POLICY = "ConfigDocument_sp";
        public static final String CONFIG_DOC_DELTA = "ConfigDocumentDelta";
        public static final String CONFIG_DOC_DELTA_SU = "ConfigDocumentDelta_su";
        public static final String CONFIG_DOC_DELTA_SP = "ConfigDocumentDelta_sp";
        public static final String CONFIG_DOC_SID = "ConfigDocumentSID";
        public static final String CONFIG_DOC_VERSION = "ConfigDocumentVersion";
        public static final String CONFIG_DOC_FX_COOKIE = "ConfigDocumentFxCookie";
        /**
         * Ends in "Sid", while CONFIG_DOC_SID ends in "SID"; the keys are case-sensitive.
         */
        public static final String CONFIG_DOC_STORAGE_SID = "ConfigDocumentStorageSid";
        public static final String CONFIG_DOC_CHECKOUT = "ConfigDocumentCheckout";
    }

}
