/*
 * Creates security policies, users, groups, realms and privileges under fresh unique names and
 * reads them back from the server. Most tests get a new facility and workspace from the workspace
 * helper, so a count of policies in that workspace covers only the ones the test made. Users and
 * groups are created as children of the root trustee and cast to their type by trustee class. The
 * names helper joins trustee names with commas so a group's membership can be checked as one
 * string.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.Realm;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;

/**
 * Security policies, privileges, trustees, groups and realms through the API
 * against the CMS server stand-in.
 */
public class SecurityTrusteeJobTest extends CmsServerTestCase
{
    /**
     * Policies are made from a workspace, so each caller gets a new facility and a new workspace
     * in it; the facility is written with update before the workspace is created under it.
     */
    private static Workspace workspace(Library lib) throws Exception
    {
        Facility facility = lib.createFacility();
        facility.setName(unique("FAC"));
        facility.update();
        Workspace ws = facility.createWorkspace();
        ws.setName(unique("WS"));
        ws.update();
        return ws;
    }

    /**
     * The policy is checked with verify, written and reloaded; the trustee grant must survive, so
     * resolveTrusteeAccess reports FULL_CONTROL for the logged-on user. Deleting the policy takes
     * the workspace's count from 1 to 0.
     */
    public void testSecurityPolicies() throws Exception
    {
        Library lib = logon();
        Workspace ws = workspace(lib);
        User me = lib.getLoggedOnUser();
        String name = unique("SP");
        SecurityPolicy sp = ws.createSecurityPolicy();
        sp.setName(name);
        sp.setDescription("policy described");
        sp.setDefaultLevel(SecurityPolicy.Access.VIEW);
        sp.addTrusteeAccess(me, SecurityPolicy.Access.FULL_CONTROL);
        sp.verify();
        sp.update();
        sp.refresh();
        assertEquals(name, sp.getName());
        assertEquals("policy described", sp.getDescription());
        // Access levels are compared by code, so any instance carrying VIEW's code passes.
        assertEquals(SecurityPolicy.Access.VIEW.getCode(), sp.getDefaultLevel().getCode());
        assertTrue(sp.resolveTrusteeAccess(SecurityPolicy.Access.FULL_CONTROL, me));
        Collection all = ws.getAllSecurityPolicies();
        assertEquals(1, all.size());
        assertEquals(name, ((SecurityPolicy) all.iterator().next()).getName());
        ws.deleteSecurityPolicy(sp);
        assertEquals(0, ws.getAllSecurityPolicies().size());
    }

    /**
     * Access levels nest: FULL_CONTROL holds VIEW, MODIFY and DELETE, while DELETE does not hold
     * FULL_CONTROL, so hasAccessLevel only holds from a higher level down to a lower one.
     */
    public void testFullControlDefaultLevelHoldsTheLowerLevels() throws Exception
    {
        Library lib = logon();
        SecurityPolicy sp = workspace(lib).createSecurityPolicy();
        sp.setName(unique("SP"));
        sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        sp.update();
        sp.refresh();
        SecurityPolicy.Access level = sp.getDefaultLevel();
        assertTrue(level.hasAccessLevel(SecurityPolicy.Access.VIEW));
        assertTrue(level.hasAccessLevel(SecurityPolicy.Access.MODIFY));
        assertTrue(level.hasAccessLevel(SecurityPolicy.Access.DELETE));
        assertFalse(SecurityPolicy.Access.DELETE.hasAccessLevel(SecurityPolicy.Access.FULL_CONTROL));
    }

    /**
     * NO_ACCESS cannot be granted to a trustee; addTrusteeAccess throws at once, before any
     * update.
     */
    public void testNoAccessIsRefusedForATrustee() throws Exception
    {
        Library lib = logon();
        SecurityPolicy sp = workspace(lib).createSecurityPolicy();
        try
        {
            sp.addTrusteeAccess(lib.getLoggedOnUser(), SecurityPolicy.Access.NO_ACCESS);
            fail("NO_ACCESS was granted");
        }
        catch (WorkteamException e)
        {
            assertEquals("Cannot specify NO_ACCESS for trustee", e.getMessage());
        }
    }

    public void testTrusteesGroupsPrivilegesRealms() throws Exception
    {
        Library lib = logon();
        TrusteeContainer root = lib.getRootTrustee();
        String uid = unique("U");
        // The trustee class chooses the kind of child made: PERSONCLASS gives a User here and
        // GROUPCLASS a Group below.
        User user = (User) root.createChildTrustee(Trustee.EnumTrusteeClass.PERSONCLASS);
        user.setName(uid);
        user.setFirstName("First" + uid);
        user.update();
        user.refresh();
        assertEquals("First" + uid, user.getFirstName());

        String gid = unique("G");
        Group group = (Group) root.createChildTrustee(Trustee.EnumTrusteeClass.GROUPCLASS);
        group.setName(gid);
        group.update();
        group.addMember(user);
        assertTrue(group.isMember(user));
        // With a single member the joined string is just that user's name, with no comma.
        assertEquals(uid, names(group.getAllMembers()));
        group.removeMember(user);
        assertFalse(group.isMember(user));

        Realm realm = lib.createRealm();
        String rid = unique("R");
        realm.setName(rid);
        realm.update();
        realm.setMasterLibraryName(LIBRARY);
        realm.setIsMaster(Boolean.TRUE);
        realm.refresh();
        assertEquals(rid, realm.getName());
        // Compared in upper case, so the check holds whatever case the library name comes back in.
        assertEquals(LIBRARY.toUpperCase(), realm.getMasterLibraryName().toUpperCase());
        assertEquals(Boolean.TRUE, realm.getIsMaster());

        Collection privileges = lib.getAllPrivileges();
        assertFalse(privileges.isEmpty());
        // Looks a privilege up by type; its getPrivilegeType returns the code of the type asked
        // for.
        Privilege admin = lib.getPrivilegeByType(Privilege.PrivilegeTypes.WORKSPACE_ADMIN);
        assertEquals(Privilege.PrivilegeTypes.WORKSPACE_ADMIN.getCode(), admin.getPrivilegeType());
    }

    /**
     * Joins names with a comma between them and none in front; an empty collection gives an empty
     * string.
     */
    private static String names(Collection trustees) throws Exception
    {
        StringBuffer b = new StringBuffer();
        for (Iterator it = trustees.iterator(); it.hasNext();)
            b.append(b.length() == 0 ? "" : ",").append(((Trustee) it.next()).getName());
        return b.toString();
    }
}
