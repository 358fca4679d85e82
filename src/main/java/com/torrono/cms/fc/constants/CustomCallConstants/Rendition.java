package com.torrono.cms.fc.constants.CustomCallConstants;

/**
 * Not the same type as com.torrono.cms.fc.constants.Rendition; use the full name where both are
 * needed.
 */
public interface Rendition
{
    public interface Results
    {
        public static final String DOC_VERSION_SID = "DocumentVersionSID";
    }

    public interface Parameters
    {
        public static final String DOCUMENT_SID                     = "DocumentSid";
        public static final String DOCUMENT_VERSION_SID             = "DocumentVersionSid";
        public static final String DOCUMENT_RENDITION_VALUE         = "DocumentRenditionValue";
    }
}
