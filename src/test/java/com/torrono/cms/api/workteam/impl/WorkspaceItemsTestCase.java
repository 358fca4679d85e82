package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;

/**
 * Base of the tests whose items live in a workspace: each test logs on and gets a facility, a
 * workspace and a full-control security policy of its own for the items it creates.
 */
public abstract class WorkspaceItemsTestCase extends CmsServerTestCase
{
    protected Library myLibrary;
    protected Workspace myWorkspace;
    protected SecurityPolicy myPolicy;

    protected void setUp() throws Exception
    {
        super.setUp();
        myLibrary = logon();
        Facility facility = myLibrary.createFacility();
        facility.setName(unique("FAC"));
        facility.update();
        myWorkspace = facility.createWorkspace();
        myWorkspace.setName(unique("WS"));
        myWorkspace.update();
        myPolicy = myWorkspace.createSecurityPolicy();
        myPolicy.setName(unique("SP"));
        myPolicy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        myPolicy.update();
    }
}
