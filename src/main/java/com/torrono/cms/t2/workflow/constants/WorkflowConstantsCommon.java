/*
 * Shared constants for the workflow code. They cover display names for the workflow facility,
 * workspace and default file server, and table and field names carrying the APP:: prefix for
 * roles, running processes and template deployment. They also hold short key strings, node-type
 * selector values, and the JavaScript snippets run with a process id at init and commit. The
 * domain separator values are taken from EngineSessionManager, so both classes always agree on how
 * a domain and a user name are joined.
 */
package com.torrono.cms.t2.workflow.constants;

public interface WorkflowConstantsCommon
{
    public static final String GLOBAL_WORKFLOW_FACILITY_NAME      =
        "Enterprise Workflow";
    public static final String GLOBAL_WORKFLOW_WORKSPACE_NAME     =
        "Workflow Forms";
    public static final String GLOBAL_DEFAULT_FILESERVER_NAME     =
        "DEFSERVER";
    /**
     * Role table and its role-name field; the _AllWorkspaceMembers value is a role name kept
     * alongside them.
     */
    public static final String WF_ROLE_TABLE_NAME             = "APP::WF_ROLE";
    public static final String WF_ROLE_ROLE_NAME_FIELD        =
        "APP::ROLE_NAME";
    public static final String WF_ROLE_ALL_WORKSPACE_MEMBERS  =
        "_AllWorkspaceMembers";
    /**
     * Running-process table and its columns, from the process id through domain, user id and
     * password.
     */
    public static final String RUNNING_PROCESS_TABLE_NAME     =
        "APP::RUNNING_PROCESS";
    public static final String RUNNING_PROCESS_ID_FIELD       =
        "APP::PROCESS_RSID";
    public static final String RUNNING_PROCESS_LIBRARY_NAME_FIELD =
        "APP::LIBRARY_NAME";
    public static final String RUNNING_PROCESS_WORKSPACE_MONIKER_FIELD =
        "APP::WORKSPACE_MONIKER";
    public static final String RUNNING_PROCESS_DOMAIN_FIELD   =
        "APP::DOMAIN";
    public static final String RUNNING_PROCESS_UID_FIELD      =
        "APP::UID";    
    public static final String RUNNING_PROCESS_PASSWORD_FIELD =
        "APP::PASSWORD";
    
    public static final String DEPLOYED_TEMPLATES_CATEGORY_NAME =
        "APP::TEMPLATE_DEPLOYMENT"; 
    public static final String TEMPLATE_RSID = "APP::TEMPLATE_VERSION_RSID";
    
    /**
     * Plain camel-case key names, kept apart from the APP:: table and field names above.
     */
    public static final String WORKFLOW_NODE                   = "workflowNode";
    public static final String DISPATCH                        = "dispatch";
    public static final String DATASOURCE                      = "datasource";
    public static final String OPERATION                       = "operation";
    public static final String OBJECT_ID                       = "objectId";
    public static final String ZOOM                            = "zoom" ;
    public static final String WORK_ITEM_ID                    = "workItemId";
    
    public static final String ROOT_ROLE                   = "All Roles";
    public static final int DUPLACATE_ATTACHMENT_ERROR_CODE = 10461;
    
    /**
     * Alias of EngineSessionManager's "__", whose length is 2, so DomainParser splits "dom__alice"
     * at index 3 and takes the user name from index 3 + 2, giving "dom" and "alice".
     */
    public static final String DOMAIN_SEPARATOR =
        com.torrono.cms.t2.workflow.engine.EngineSessionManager.
        DOMAIN_SEPARATOR;
    public static final int DOMAIN_SEPARATOR_LENGTH =
        com.torrono.cms.t2.workflow.engine.EngineSessionManager.
        DOMAIN_SEPARATOR_LENGTH;

    /**
     * Selector values: 0 picks every node type, 1 only the modifiable ones.
     */
    public static final int ALL_NODE_TYPES                     = 0;    
    public static final int MODIFIABLE_NODE_TYPES              = 1;
    
    public static final String _IM_UDA_SET_PROCESS_OWNER = 
        "_IM_UDA_SET_PROCESS_OWNER";
    
    public static final String WORKSPACE_OWNER = "workspaceOwner";

    public static final String DEPLOYER        = "deployer";    
    
    /**
     * JavaScript run by the engine's script host, which supplies getProcessId(); it reaches the
     * Java helper through Packages, and the \n breaks end each statement.
     */
    public static final String INIT_SCRIPT     =
        "var initScriptHelper = new Packages.com.imanage.cms.t2.workflow." +
            "engine.javascripthelper.InitScriptHelper();\n" +
            "var processId = getProcessId();\n" +
            "initScriptHelper.executeInit(processId);\n";
    
    /**
     * Commit-time script that gets the admin session manager singleton and removes the current
     * process id from the CMS.
     */
    public static final String COMMIT_SCRIPT   =
        "var cmsSessionManager = Packages." +
            "com.torrono.cms.t2.workflow.cms." +
            "WfAdminSessionManager;\n" +
        "var processId = getProcessId();\n" +
        "cmsSessionManager.getInstance().removeFromCms(processId);";
    
    /**
     * Legacy pair of the two scripts above, naming the helper classes by older package paths; the
     * script bodies do the same steps.
     */
    public static final String LEGACY_INIT_SCRIPT     =
        "var initScripHelper = new Packages.com.imanage.workflow.engine." +
            "javascripthelper.InitScriptHelper();\n" +
            "var processId = getProcessId();\n" +
            "initScripHelper.executeInit(processId);\n";
    
    public static final String LEGACY_COMMIT_SCRIPT   =
        "var cmsSessionManager = Packages." +
            "com.torrono.workflow.cms.CmsWfAdminSessionManager;\n" +
        "var processId = getProcessId();\n" +
        "cmsSessionManager.getInstance().removeFromCms(processId);";

}
