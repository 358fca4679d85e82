package com.torrono.cms.fc.constants.CustomCallConstants;

/**
 * Key strings for the inbox calls. The _su and _sp suffixes mark security usage and security
 * policy, a convention Documents.Parameters follows too.
 */
public interface Mail
{

    /**
     * INBOX_WORKSPACE uses the key "workspace", the same string as Common.Results.WORKSPACE_NAME,
     * rather than an inbox-prefixed name.
     */
    public interface Results
    {
      
        /**
         * Workspace object that represents inbox
         */
        public static final String INBOX                   = "inbox";
        
        /**
         * Type Sid of the object type
         */
        public static final String INBOX_TYPE_SID          = "inboxTypeSID";
        
        /**
         * Name of the object type (UserFacingType)
         */
        public static final String INBOX_TYPE              = "inboxType"; 
                                    
        /**
        * Workspace object that represents inbox                    
        */
        public static final String INBOX_WORKSPACE          = "workspace";    
    }
    
    
    /**
     * Here INBOX ("inbox") carries the workspace SID, while Results.INBOX, under the same string,
     * holds the object. INBOX_PARENT_SID is a workspace or a trustee SID depending on
     * INBOX_PARENT_IS_WORKSPACE, so set both together.
     */
    public interface Parameters
    {
             
        /**
         * Parameter that represents the workspace SID of the inbox
         */
        public static final String INBOX                          = "inbox";
        
        /**
         * Parameter that represents the Object SID of the inbox
         */
        public static final String INBOX_SID                      = "inboxSID";

        /**
         * Parameter that represents the Security Usage of the object
         */
        public static final String INBOX_SECURITY_USAGE           = "inbox_su";

        /**
         * Parameter that represents the Security domain (Security Policy Sid)
         * String of the inbox
         */
        public static final String INBOX_SECURITY_POLICY          = "inbox_sp";

        /**
         * Parameter that represents the Object name
         */
        public static final String INBOX_NAME                     = "inboxName";
        
        /**
         * Parameter that represents the type of object (Desc ) of the inbox. Eg: Mailbox
         */
        public static final String INBOX_TYPE                     = "inboxType";

        /**
         * Parameter that represents the type of object (TypeSoid) of the inbox
         */
        public static final String INBOX_TYPE_SID                 = "inboxTypeSID";

        /**
         * Parameter that represents the object delta.
         */
        public static final String INBOX_DELTA                    = "inboxDelta";

        /**
         * Parameter that represents the delta of the Security Usage field of the object
         */
        public static final String INBOX_DELTA_SECURITY_USAGE      = "inboxDelta_su";

        /**
         * Parameter that represents the delta of the Security domain (Security Policy Sid)
         * field of the Inbox
         */
        public static final String INBOX_DELTA_SECURITY_POLICY     = "inboxDelta_sp";

        /**
         * Parameter to indicate if the container of Inbox is a workspace or a Trustee (group).
         * True if the container is a workspace. False otherwise.
         */
        public static final String INBOX_PARENT_IS_WORKSPACE       = "inboxParentIsWorkspace";

        /**
         * Parameter that represents the parent workspace or trustee of the inbox
         */
        public static final String INBOX_PARENT_SID               = "inboxParentSid";

        /**
         * Parameter that represents the relationship between the Inbox and its parent.(iwList)
         */
        public static final String INBOX_RELATION_TYPE            = "inboxRelationshipType";
        
        /**
         * Parameter that represents the RMLocation type
         */
        public static final String RM_LOCATION          = "rmLocation";
        
        /*
         *  Parameter that represents the RMLocationType enum val  RMRecord = 0 , RMObject = 1 ... RMCommon = 2
         *  
         */
        
        public static final String RM_APPLICATION       = "rmApplication";

    }
}
