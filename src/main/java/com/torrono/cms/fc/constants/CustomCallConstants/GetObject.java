/*
 * Holds the integer object-type codes and the request and reply keys for an object lookup call.
 */
package com.torrono.cms.fc.constants.CustomCallConstants;

public interface GetObject
{

    /**
     * Interface fields are implicitly public static final, so these bare int declarations are
     * constants just like the String ones below.
     */
    public interface Types
    {

        /**
         * -1 marks an unknown type. The valid codes run from 1 to 8, so 0 is not assigned here.
         */
        int InvalidType         = -1;
        
        int DocumentType        = 1;
        int ContentType         = 2;
        int WorkspaceType       = 3;
        int VersionType         = 4;
        int FacilityType        = 5;
        int CatalogType         = 6;
        /**
         * VersionLabel has no "Type" suffix but is part of the same code sequence.
         */
        int VersionLabel        = 7;
        int AttachmentType      = 8;
    }
    
    public interface Results
    {
        /**
         * Results reuses "object", "objectType", "objectTypeSID" and "path" from Parameters, so
         * one key string names a field in both the request and the reply.
         */
        public static final String FOUND                   = "found";
        public static final String OBJECT                  = "object";
        public static final String OBJECT_PARENT           = "objectParent";
        public static final String OBJECT_TYPE             = "objectType";
        public static final String OBJECT_TYPE_SID         = "objectTypeSID";
        public static final String PATH                    = "path";
        public static final String PATH_SID                = "pathSID";
        public static final String PATH_TYPE               = "pathType";
        public static final String PATH_TYPE_SID           = "pathTypeSID";
    }
    
    public interface Parameters
    {
        public static final String OBJECT                  = "object";
        public static final String OBJECT_SID              = "objectSID";
        public static final String OBJECT_PARENT_SID       = "objectParentSID";
        public static final String OBJECT_TYPE             = "objectType";
        public static final String OBJECT_TYPES            = "objectTypes";
        public static final String OBJECT_TYPE_SID         = "objectTypeSID";
        public static final String PATH                    = "path";
        public static final String SID                     = "SID";
        public static final String VERSION_FOR_ID          = "VersionForId";
    }
}
