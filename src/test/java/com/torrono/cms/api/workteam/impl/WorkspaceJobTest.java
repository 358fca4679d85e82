package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Workspace;

/**
 * Facilities and workspaces through the API against the CMS server stand-in.
 */
public class WorkspaceJobTest extends CmsServerTestCase
{
    public void testCreateFacilityAndWorkspace() throws Exception
    {
        Library lib = logon();
        String facilityName = unique("FAC");
        Facility facility = lib.createFacility();
        facility.setName(facilityName);
        facility.verify();
        facility.update();
        facility.refresh();
        assertEquals(facilityName, facility.getName());

        String wsName = unique("WS");
        Workspace ws = facility.createWorkspace();
        ws.setName(wsName);
        ws.setDescription("described");
        ws.verify();
        ws.update();
        ws.refresh();
        assertEquals(wsName, ws.getName());
        assertEquals("described", ws.getDescription());
    }
}
