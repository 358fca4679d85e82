/*
 * Tests facilities, workspaces and workgroups through the logged-on library. A facility must be
 * stored before a workspace can be created in it. The tests verify, store and refresh each object,
 * then check that it is found by listing, by id and by a name search, and that a member added to a
 * workspace or a workgroup reads back. The helper names joins a collection's names with commas, so
 * a collection of one compares equal to that single name.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;

import java.util.Collection;
import java.util.Iterator;

/**
 * Facilities and workspaces are created, browsed and searched, and get members
 * and workgroups, through the API against the CMS server stand-in.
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
        // The refresh rereads the facility, so the name checked is the stored one.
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

        // names yields exactly the workspace name only if the new facility holds that one
        // workspace alone.
        assertEquals(wsName, names(facility.getAllWorkspaces()));
        assertEquals(wsName, names(lib.getWorkspacesById(java.util.Collections.singletonList(ws.getId()))));

        SearchArgument byName = new SearchArgument();
        // The profile condition puts the name inside double quotes.
        byName.setProfileCondition("BASE::NAME = \"" + wsName + "\"");
        assertEquals(wsName, names(lib.searchWorkspaces(byName)));

        User me = lib.getLoggedOnUser();
        ws.addUserMember(me);
        assertEquals(me.getName(), names(ws.getAllUserMembers()));

        Workgroup wg = ws.createWorkgroup();
        String wgName = unique("WG");
        wg.setName(wgName);
        wg.verify();
        wg.update();
        wg.addMember(me);
        assertEquals(wgName, names(ws.getAllWorkgroups()));
        assertTrue(wg.isMember_b(me));
    }

    public void testEditOfASearchedWorkspaceSurvivesAddingAMember() throws Exception
    {
        Library lib = logon();
        Facility facility = lib.createFacility();
        facility.setName(unique("FAC"));
        facility.update();
        Workspace ws = facility.createWorkspace();
        String wsName = unique("WS");
        ws.setName(wsName);
        ws.setDescription("described");
        ws.update();

        SearchArgument byName = new SearchArgument();
        byName.setProfileCondition("BASE::NAME = \"" + wsName + "\"");
        // The workspace is taken from the search result, not from the created object. Its
        // description edit, made before adding a member and never followed by update, must still
        // read back after addUserMember.
        Workspace found = (Workspace) lib.searchWorkspaces(byName).iterator().next();
        found.setDescription("edited");
        found.addUserMember(lib.getLoggedOnUser());
        assertEquals("edited", found.getDescription());
    }

    public void testNoWorkspaceInAFacilityNotStoredYet() throws Exception
    {
        Facility facility = logon().createFacility();
        facility.setName(unique("FAC"));
        try
        {
            // The facility was named but never stored, so creating a workspace in it throws
            // IllegalStateException with exactly this message.
            facility.createWorkspace();
            fail("a workspace was made in a facility without a SID");
        }
        catch (IllegalStateException e)
        {
            assertEquals("SID is Not Set in Parent.", e.getMessage());
        }
    }

    private static String names(Collection items) throws Exception
    {
        StringBuffer b = new StringBuffer();
        for (Iterator it = items.iterator(); it.hasNext();)
        {
            Object o = it.next();
            // Items give their names through Item and trustees through Trustee. A comma goes
            // before every name but the first, so two entries a and b give a,b.
            b.append(b.length() == 0 ? "" : ",").append(o instanceof Item ? ((Item) o).getName() : ((Trustee) o).getName());
        }
        return b.toString();
    }
}
