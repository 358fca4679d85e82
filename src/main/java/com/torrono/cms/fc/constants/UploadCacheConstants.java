package com.torrono.cms.fc.constants;

/**
 *
 * Constants used by the upload cache.
 *
 */
public class UploadCacheConstants
{
    private UploadCacheConstants()
    {
        // This constructor is private so the class cannot be instantiated.  We want a namespace here,
        // not a class.
    }

    /*
     * Retrieval codes
     */
    public static final int RESIDES_LOCALLY = 0;
    /**
     * Retrieval codes 0 to 2 must stay distinct; give any new code an unused value.
     */
    public static final int RESIDES_IN_REMOTE_UPLOAD_CACHE = 1;
    public static final int TRANSFER_IN_PROGRESS = 2;

    /*
     * Application name
     */
    public static final String APPLICATION_NAME = "UploadCacheManager";

    /*
     * Upload cache virtual file server and workspace SIDs
     */
    public static final int UPLOAD_CACHE_VIRTUAL_FS_SID = -8;
    /**
     * Shares the value -8 with UPLOAD_CACHE_VIRTUAL_FS_SID, so which one a -8 means depends on
     * where it is used.
     */
    public static final int UPLOAD_CACHE_VIRTUAL_WORKSPACE = -8;

    public interface parameters
    {
        /*
         * These parameters are used by the upload cache transactions
         */
        public static final String CLUSTER_SID = "clusterSidParameter";
        public static final String IS_STREAM_LOCAL = "isStreamLocalParameter";
        public static final String CACHE_PATHS = "uploadCacheParameter";

    }
}
