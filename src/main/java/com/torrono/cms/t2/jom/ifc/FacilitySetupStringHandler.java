package com.torrono.cms.t2.jom.ifc;

/**
 * This class is used for specifying the names and descriptions of facilities
 * to be created during a library setup.
 */
public class FacilitySetupStringHandler {

    /**
     * Read-only. The constructor fixes every value, and no setters exist.
     */
    public String  getAdminWorkgroupName() { return m_strAdminWorkgroupName; }
    public String  getWorkspaceCreatorWorkgroupName() { return m_strWkspceCreatorWorkgroupName; }
    public String  getTrusteeBrowserWorkgroupName() { return m_strTrusteeBrowserWorkgroupName; }
    public String  getPublicSecurityPolicyDesc() { return m_strPublicSecurityPolicyDesc; }
    public String  getPrivateSecurityPolicyDesc() { return m_strPrivateSecurityPolicyDesc; }
    public String  getViewSecurityPolicyDesc(){return m_strViewSecurityPolicyDesc;}

    /**
     * Constructor where the administrator can specify all the names
     * and descriptions of the facilities.
     */
    public FacilitySetupStringHandler(String strAdminWorkgroupName, String strWorkspaceCreatorWorkgroupName,
                                      String strTrusteeBrowserWorkgroupName, String strPublicSecurityPolicyDesc,
                                      String strPrivateSecurityPolicyDesc,String strViewSecurityPolicyDesc)
    {
        m_strAdminWorkgroupName = strAdminWorkgroupName;
        m_strWkspceCreatorWorkgroupName = strWorkspaceCreatorWorkgroupName;
        m_strTrusteeBrowserWorkgroupName = strTrusteeBrowserWorkgroupName;
        m_strPublicSecurityPolicyDesc = strPublicSecurityPolicyDesc;
        m_strPrivateSecurityPolicyDesc = strPrivateSecurityPolicyDesc;
        m_strViewSecurityPolicyDesc = strViewSecurityPolicyDesc;
    }

    /**
     * Creates a handler where the names and descriptions
     * are set to the default English-based values.
     */
    public static FacilitySetupStringHandler createDefaultEnglishSetup()
    {
        // Argument order must match the constructor: the three workgroup names first, then the
        // public, private and view policy descriptions.
        return new FacilitySetupStringHandler(ADMINISTRATORS, WORKSPACE_CREATORS,TRUSTEE_BROWSERS,
                                              PUBLIC_DESCRIPTION, PRIVATE_DESCRIPTION, VIEW_DESCRIPTION);
    }


    private String m_strAdminWorkgroupName;
    private String m_strWkspceCreatorWorkgroupName;
    private String m_strTrusteeBrowserWorkgroupName;
    private String m_strPublicSecurityPolicyDesc;
    private String m_strPrivateSecurityPolicyDesc;
    private String m_strViewSecurityPolicyDesc;

    // Default English-based names and descriptions for facilities
    private static final String ADMINISTRATORS = "Administrators";
    /**
     * Read only by createDefaultEnglishSetup. Any other wording has to go through the public
     * constructor.
     */
    private static final String WORKSPACE_CREATORS = "Workspace Creators";
    private static final String TRUSTEE_BROWSERS = "Trustee Browsers";
    private static final String PUBLIC_DESCRIPTION = "Full access to all members";
    private static final String PRIVATE_DESCRIPTION = "Full access to owner and no access to others";
    private static final String VIEW_DESCRIPTION = "View access to all users";


}
