package com.torrono.cms.api.workteam;

/**
 * What the job tests of workspace items need around them, made through the API as ItSetup makes
 * it: a library's application format, a workspace in a new facility, a full-control security policy of the workspace, a folder
 * under that policy. Names are unique per call.
 */
final class JobFixtures
{
    private JobFixtures()
    {
    }

    static Workspace createWorkspace(Library lib_, String prefix_) throws Exception
    {
        Facility facility = lib_.createFacility();
        facility.setName(CmsServerTestCase.unique(prefix_ + "Facility"));
        facility.update();
        Workspace ws = facility.createWorkspace();
        ws.setName(CmsServerTestCase.unique(prefix_));
        ws.update();
        return ws;
    }

    /** The library's application format of the name; made once (the stand-in starts without formats). */
    static void ensureFormat(Library lib_, String name_, String extension_) throws Exception
    {
        if (lib_.getApplicationFormat(name_).isEmpty())
        {
            ApplicationFormat format = lib_.createApplicationFormat();
            format.setName(name_);
            format.setExtension(extension_);
            format.update();
        }
    }

    static SecurityPolicy createPolicy(Workspace ws_) throws Exception
    {
        SecurityPolicy policy = ws_.createSecurityPolicy();
        policy.setName(CmsServerTestCase.unique("policy"));
        policy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        policy.update();
        return policy;
    }

    static Folder createFolder(Workspace ws_) throws Exception
    {
        Folder folder = ws_.createFolder();
        folder.setName(CmsServerTestCase.unique("folder"));
        folder.setSecurityPolicy(createPolicy(ws_));
        folder.update();
        return folder;
    }
}
