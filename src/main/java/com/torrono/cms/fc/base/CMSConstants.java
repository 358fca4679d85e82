package com.torrono.cms.fc.base;

/**
 * The <code>CMSConstants</code> interface declares general CMS constants.
 **/
public interface CMSConstants
{

    /* General Constants */
    /**
     * Separates strings for RDNs.
     */
	public static final String IMANSEPARATOR = "/";

    /**
     * Separates strings from LDAPs, DNs.
     */
	public static final String LDAPSEPARATOR = ",";

    /**
     * Yes Answer.
     */
    public static final int ANSWER_YES = 0;
    
    /**
     * No Answer.
     */
    public static final int ANSWER_NO = 1;
    
    /**
     * No Answer.
     */
    public static final int ANSWER_NO_1 = 2;

    /**
     * Error in answer.
     */
    public static final int ANSWER_ERROR = -1;

    /**
     * By name.
     */
    public static final int COMPARE_NAME = 0x01;
    
    /**
     * By type. 
     */
    public static final int COMPARE_TYPE = 0x02;
    
    /**
     * By location. 
     */
    public static final int COMPARE_LOCATION = 0x04;

    /**
     * By class. 
     */
    public static final int COMPARE_CLASS = 0x08;

    /**
     * By service type. 
     */
    public static final int COMPARE_SERVICE_TYPE = 0x10;
    
    /**
     * By all main attributes. 
     */
    public static final int COMPARE_MAIN_ATTRIBUTES = 
        COMPARE_NAME | COMPARE_TYPE | COMPARE_LOCATION | COMPARE_CLASS | 
        COMPARE_SERVICE_TYPE;
        
    /**
     * By all main attributes and membership.
     */
    public static final int COMPARE_MEMBERSHIP = 0x20;
    
    /**
     * By all attributes. 
     */
    public static final int COMPARE_ATTRIBUTES = 0x40;

    /**
     * By all attributes and memebership.
     */
    public static final int COMPARE_ALL = 
        COMPARE_MAIN_ATTRIBUTES | COMPARE_MEMBERSHIP | COMPARE_ATTRIBUTES;
    
    // Error Values.
    /**
     * Unknown in SID.
     */
    public static final int UNKNOWN_SID = -2;

    /**
     * Tree Error.
     */
    public static final int TREE_ERROR = -1000;


    /* Iterators */
    /**
     * Organizational tree node iterator size.
     */
    public static final int ORGTREEITERATORSTEP = 1000;

    /**
     * Directory Service node iterator size.
     */
    public static final int	DSTREEITERATORSTEP = 1000; 

    /**
     * Organizational tree sync flags.
     */
    public static final  int ADJUST_NO = 0; 
    /**
     * The values act as bits: ADJUST_ALL is 3, which is ADJUST_IMNAME | ADJUST_SUBSCRIPTION.
     */
    public static final  int ADJUST_IMNAME = 1;
    public static final  int ADJUST_SUBSCRIPTION = 2;
    public static final  int ADJUST_ALL = 3;
    
    /**
     * These two values are alternatives, not bits.
     */
    public static final  int ROOT_INCLUDED = 0;
    public static final  int ROOT_EXCLUDED = 1;

    /**
     * Organizational tree sync results.
     */
    public static final  int UPDATE_NO = 0; 
    /**
     * Powers of two, so several results combine with |; for example UPDATE_RDN | UPDATE_PASSWORD
     * is 96, and UPDATE_NO (0) means nothing changed.
     */
    public static final  int UPDATE_SERVICETYPE = 1; 
    public static final  int UPDATE_DSLOCATION = 2; 
    public static final  int UPDATE_DSDN = 4; 
    public static final  int UPDATE_DSTYPE = 8; 
    public static final  int UPDATE_IMCLASS = 16; 
    public static final  int UPDATE_RDN = 32; 
    public static final  int UPDATE_PASSWORD = 64; 
    public static final  int UPDATE_ENABLEF = 128; 
    public static final  int UPDATE_ACCESSTYPE = 256; 
    public static final  int UPDATE_ATTRIBUTES = 512; 
    public static final  int UPDATE_MEMBERSHIP = 1024; 

    /* Org Tree Node Classes Constants */
    public static final int	UNKNOWNCLASS = -1;
    /**
     * There is no class 9. LASTCLASS is one above the highest class, so it can serve as an
     * exclusive upper bound.
     */
    public static final int	TREEBASECLASS = 0;
    public static final int	PERSONCLASS = 1;
    public static final int	GROUPCLASS = 2;
    public static final int	OUCLASS = 3;
    public static final int	ORGANIZATIONCLASS = 4;
    public static final int	DOMAINCLASS = 5;
    public static final int	COUNTRYCLASS = 6;
    public static final int	LOCALITYCLASS = 7;
    public static final int CONTAINERCLASS = 8;
    public static final int WORKGROUPCLASS = 10;
    public static final int REALMCLASS = 11;
    public static final int INTERNALCLASS = 12;
    public static final int LASTCLASS = 13;

    /* Trustee Types */
    public static final int TRUSTEE_FIRST_TYPE = 0;  
    /**
     * TRUSTEE_FIRST_TYPE (0) and TRUSTEE_LAST_TYPE (6) lie just outside the real types 1 to 5, so
     * a type t is valid when FIRST < t < LAST.
     */
    public static final int TRUSTEE_TYPE_SYSTEM = 1;   
    public static final int TRUSTEE_TYPE_DIRECTORY = 2;  
    public static final int TRUSTEE_TYPE_DIRECTORY_ROOT = 3;  
    public static final int TRUSTEE_TYPE_NATIVE = 4;  
    public static final int TRUSTEE_TYPE_REPLICATED = 5;  
    public static final int TRUSTEE_LAST_TYPE = 6;  

    /**
     * These are fixed keys, not a sequence: 10, 22, 23 and 25 to 28 are not assigned here, so no
     * key can be derived by counting.
     */
    public static final int ConfigEntry$EXPIRE_AFTER_DAYS_KEY = 1;
    public static final int ConfigEntry$MAX_PWD_FAILURES_KEY = 2;
    public static final int ConfigEntry$DISABLE_SAFE_STRING_KEY = 3;
    public static final int ConfigEntry$ENABLE_VERSION_REPLACEMENT = 4;
    public static final int ConfigEntry$URL_PREFIX = 5;
    public static final int ConfigEntry$ENABLE_SELF_NOMINATION = 6;
    public static final int ConfigEntry$WORKSPACE_MEMBERS_ARE_SUPERVISORS = 7;
    public static final int ConfigEntry$RELEVANCE_LIMIT_FOR_SEARCHES = 8;
    public static final int ConfigEntry$USE_TRASH_FOR_DOCUMENT_AND_VERSION_DELETIONS = 9;
    public static final int ConfigEntry$TRUSTEE_EXPIRE_AFTER_DAYS = 11;
    public static final int ConfigEntry$3_0_TRUSTEE_BROWSE_MODE = 12;
    public static final int ConfigEntry$EMAIL_DOMAIN = 13;
    public static final int ConfigEntry$OEM = 14;
    public static final int ConfigEntry$EMAIL_IMPORT_FORMAT = 15;
    public static final int ConfigEntry$EMAIL_MIME_EXTENSION = 16;
    public static final int ConfigEntry$ENABLE_PDF_SERVER = 17;
    public static final int ConfigEntry$ALL_WORKSPACES_ARE_RM_CONTAINERS = 18;
    public static final int ConfigEntry$DESTRUCTION_AUDIT_LOG = 19;
    public static final int ConfigEntry$ENABLE_WORKROUTE = 20;
    public static final int ConfigEntry$ENABLE_RM = 21;
    public static final int ConfigEntry$DELETE_FROM_NOTES_ON_SAVE_TO_MP = 24;
    public static final int ConfigEntry$ALLOW_AUTHENTICATED_LOGON = 29;
    
    /**
     * SIDs 0 to 5 and 7 are defined in this interface; 6 is not.
     */
    public final static int TREE_BASE_SID = 0;
    
    public final static int TRUSTEE_LOCAL_SID = 1;
    
    public final static int TRUSTEE_DIRECTORY_SID = 2;
    
    public final static int TRUSTEE_SYSTEM_SID = 3;
    
    public final static int TRUSTEE_WORKSPACE_SID = 4;    
    
    public final static int TRUSTEE_ADMIN_SID = 5;
    
    /* RM SIDs - for checking ACL
     */
    public final static int TRUSTEE_RM_ADMIN_SID = 7;
    
    	/*
	Integer version - so that we don't have to create a new object each time we need one.
	*/
	public static final Integer TRUSTEE_RM_ADMIN_SID_INTEGER = new Integer(TRUSTEE_RM_ADMIN_SID);
    
    /**
     * These are shared static instances created once when the interface is initialized. The name
     * "RM ADMIN" contains a space.
     */
    public static final CiString TREE_BASE_RDN = new CiString("ROOT");
    
    public static final CiString TRUSTEE_LOCAL_RDN = new CiString("LOCAL");
    
    public static final CiString TRUSTEE_DIRECTORY_RDN = new CiString("DIRECTORY");
    
    public static final CiString TRUSTEE_SYSTEM_RDN = new CiString("SYSTEM");
    
    public static final CiString TRUSTEE_WORKSPACE_RDN = new CiString("WORKSPACE");      
    
    public static final CiString TRUSTEE_ADMIN_RDN = new CiString("ADMIN");
    
    public static final CiString TRUSTEE_TOOL_USER_RDN = new CiString("TOOLUSER");
    
    public static final CiString TRUSTEE_PROXY_USER_RDN = new CiString("PROXYUSER");   
    
	public static final CiString TRUSTEE_RM_ADMIN_RDN = new CiString("RM ADMIN");

      /**
       * System configuration document type id (for package configurations)
       */
      public static final long CONFIG_DOCUMENT_TYPE = 60699;

      /**
       * In order to allow for configurable security, we define three possible values:
       * None, Ownership, and Secured.
       * 1. None, means just that - no security checking. Anyone can open anything.
       * 2. Ownership, creating a document or workspace assigns that object to the creating user. Only that user can open the object.
       * 3. Secured, document management security with a more complex set of rules.
       */
      public static final int SecurityType$None = 0;
      /**
       * The three values rise with the amount of checking, from 0 for None to 2 for Secured.
       */
      public static final int SecurityType$Ownership = 1;
      public static final int SecurityType$Secured = 2;
      
      public static final String CMS_PROGRAM_NAME = "cms";
      public static final String DEFAULT_DB_OBJECT_OWNER = "WORKSITEMP";
}
