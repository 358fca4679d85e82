/*
 * Holds the string keys for review, version and attachment custom calls. Parameters names the
 * fields a request carries, and Results names the fields a reply carries, so both ends of a call
 * spell each key the same way. Interface fields are implicitly public, static and final. Keys are
 * compared as exact strings, so the string value counts, not the constant name.
 */
package com.torrono.cms.fc.constants.CustomCallConstants;

public interface DocReview
{
    /**
     * Several names here have a plural and a singular form with different strings, such as
     * "Reviews" and "Review", and "ReviewLists" and "ReviewList".
     */
    public interface Results
    {

        public static final String RES_FX_COOKIE                  = "ResFxCookie";
        public static final String RES_FX_PORT                    = "ResFxPort";
        /**
         * Sent as "ResServerAddress", without the "Fx" that the constant name and its neighbours
         * carry.
         */
        public static final String RES_FX_SERVER_ADDRESS          = "ResServerAddress";
        public static final String RES_FILE_SIZE_LIST             = "ResFileSizeList";
        public static final String RES_STREAM_SIDs                = "ResStreamSIDs";
        public static final String RES_FILE_NAME_LIST             = "ResFileNameList";
        public static final String RES_MODIFIED_TIME              = "ResModifiedTime";
        public static final String VERSION                        = "Version";
        public static final String NOT_USED                       = "NOTUSED";
        public static final String VERSION_TYPE_ID_NAME           = "VersionTypeIDName";
        /**
         * The same string as Parameters.REVIEW_SID, so either constant names the same key.
         */
        public static final String REVIEW_SID                     = "ReviewSID";
        public static final String VERSION_REVIEW_STATUS          = "VersionReviewStatus";
        public static final String VERSION_MODIFIED_TIME          = "VersionModifiedTime";
        public static final String REVIEW_OWNER_SID               = "ReviewOwnerSID";
        public static final String REVIEW_NAME                    = "ReviewName";
        public static final String REVIEW_LOG_SID                 = "ReviewLogSID";
        public static final String ATTACHMENT_SID                 = "AttachmentSID";
        public static final String REVIEW_REQUEST_NEEDED          = "ReviewRequestNeeded";
        public static final String REVIEW_REQUEST_TRUSTEE_SID     = "ReviewRequestTrusteeSID";
        public static final String REVIEW_TYPE_SID                = "ReviewTypeSID";
        public static final String REVIEW_COMPLETE                = "ReviewComplete";
        public static final String REVIEW_APPROVED                = "ReviewApproved";
        /**
         * The same string as Parameters.VERSION_SID.
         */
        public static final String VERSION_SID                    = "VersionSID";
        public static final String VERSION_NUMBER                 = "VersionNumber";
        public static final String DOCUMENT_SID                   = "DocumentSID";
        public static final String DOCUMENT_TYPE_SID              = "DocumentTypeSID";
        public static final String DOCUMENT_NAME                  = "DocumentName";
        public static final String REVIEWS                        = "Reviews";
        public static final String REVIEWLISTS                    = "ReviewLists";
        public static final String WORKSPACES                     = "Workspaces";
        /**
         * "Review" differs only in case from Parameters.REVIEW ("review"), so the two are distinct
         * keys.
         */
        public static final String REVIEW                         = "Review";
        public static final String REVIEW_TYPE                    = "ReviewType";
        public static final String REVIEWLIST                     = "ReviewList";
        public static final String REVIEWLIST_TYPE                = "ReviewListType";
        public static final String REVIEWLIST_TYPE_SID            = "ReviewListTypeSID";
        public static final String WORKSPACE                      = "Workspace";
        public static final String REVIEW_OVERFLOW                = "ReviewOverflow";
        /**
         * Match this exact string, whose spelling differs from the constant name, by using the
         * constant rather than retyping it.
         */
        public static final String UPLOAD_CACHE_STREAM_NAMES      = "UploadCacheStremaNames";
    }

    public interface Parameters
    {
        public static final String REVIEW_SID                     = "ReviewSID";
        /**
         * Unlike REVIEW_SID, the RSID keys here start with a lower-case letter: "reviewRSID" and
         * "versionRSID".
         */
        public static final String REVIEW_RSID                    = "reviewRSID";
        public static final String VERSION_RSID                   = "versionRSID";
        public static final String REVIEW                         = "review";
        public static final String VERSION_SID                    = "VersionSID";
        public static final String REVIEW_LOG                     = "reviewLog";
        public static final String REVIEW_LOG_DELTA               = "reviewLogDelta";
        public static final String ATTACHMENT_SENT                = "AttachmentSent";
        public static final String ATTACHMENT_UPLOADED            = "AttachmentUploaded";
        public static final String ATTACHMENT                     = "Attachment";
        public static final String ATTACHMENT_COOKIE              = "AttachmentCookie";
        /**
         * Sent as "AttachmentFileServerSID", even though the constant name ends in RSID.
         */
        public static final String ATTACHMENT_FILE_SERVER_RSID    = "AttachmentFileServerSID";
        public static final String REVIEWS_TO_RETURN              = "ReviewsToReturn";
        public static final String REVIEWS_TO_SKIP                = "ReviewsToSkip";
        public static final String AUDIT_RECORDS                  = "auditRecords";
        public static final String NOTIFICATION_RECORDS           = "notificationRecords";
        public static final String RECORD                         = "record";
    }
}
