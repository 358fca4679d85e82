package com.torrono.cms.fc.constants.CustomCallConstants;

/**
 * Constants common across multiple custom calls
 */
public interface Common
{
    /**
     * The path keys "pathSID", "pathType" and "pathTypeSID" are the same strings used in
     * GetObject.Results and RootedSearch.Parameters, so change them together.
     */
    public interface Results
    {
        /**
         * Workspace object SID
         */
        public static final String SID = "SID";
        
        /**
         * Workspace (Name) - object name of the workspace object
         */
        public static final String WORKSPACE_NAME = "workspace";

        /**
         * Workspace Parent (Name) - object name of the workspace object that
         * the workspace object is contained in.
         */
        public static final String WORKSPACE_PARENT_NAME = "workspaceParent";

        /**
         * PathSID - object SID of another object encoded in the path. For example, a linked catalog SID in hierarchy.full_path
         */
        public static final String PATH_SID = "pathSID";
        
        /**
         * PathType - name of the object type specified in PathTypeSID.
         */
        public static final String PATH_TYPE = "pathType";
        
        /**
         * PathTypeSID - SID of the object type.
         */
        public static final String PATH_TYPE_SID = "pathTypeSID";
    }

    /**
     * TYPE_SID carries the SID of the object type and TYPE carries its user-facing name; they are
     * sent under separate keys.
     */
    public interface Parameters
    {
        /**
         * Parameter indicating a type-specific condition. 
         */
        public static final String TYPE_SPECIFIC_CONDITION = "TypeSpecificCondition";

        /**
         * Parameter indicating the objectTypeSID 
         */
        public static final String TYPE_SID = "typeSID";

        /**
         * Parameter indicating a DESC User Facing type name for the object.
         * Eg: Issue or Review
         */
        public static final String TYPE = "type";

        /**
         * Parameter indicating the version of the message passed from DMS to iWQ
         */
        public static final String MESSAGE_VERSION = "MessageVersionNumber";

    }
}
