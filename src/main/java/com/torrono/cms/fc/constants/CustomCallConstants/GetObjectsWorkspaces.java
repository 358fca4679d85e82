package com.torrono.cms.fc.constants.CustomCallConstants;

/**
 * Constants for the getObjectsWorkspaces custom call
 */
public interface GetObjectsWorkspaces
{

    /**
     * Workspace, facility and catalog SIDs come back as three separate vectors, each under its own
     * key.
     */
    public interface Results
    {
        /**
         * Response field containing a vector of workspace SIDs.
         */
        public static final String WORKSPACE_SIDS = "workspaceSIDs";

        /**
         * Response field containing a vector of facility SIDs.
         */
        public static final String FACILITY_SIDS = "facilitySIDs";

        /**
         * Response field containing a vector of catalog SIDs.
         */
        public static final String CATALOG_SIDS = "catalogSIDs";
    }

    public interface Parameters
    {
        /**
         * API Parameter containing a vector of object SIDs.
         */
        public static final String OBJECT_SIDS = "objectSIDs";
    }
}
