/*
 * Checks projects, folders and their content in a fresh workspace. The workspace helper also
 * stores the security policy the tests then attach to each project and folder. Projects are
 * created, verified, stored, listed and deleted. Folders are created in a project, take subfolders
 * and content, and deleting a subfolder must leave the other content in place. A project stored
 * with no security must fail with InvalidSecurityUsageStateException. The names helper turns any
 * item collection into a comma-joined string, so each listing is checked with a single equality.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.security.InvalidSecurityUsageStateException;

import java.util.Collection;
import java.util.Iterator;

/**
 * Projects in a workspace, and folders with their content, through the
 * API against the CMS server stand-in.
 */
public class ProjectFolderJobTest extends CmsServerTestCase
{
    /**
     * Set by workspace() on each call; the tests must call it before attaching the policy to
     * anything.
     */
    private SecurityPolicy policy;

    /**
     * The policy is stored with FULL_CONTROL as its default level, so every item created under it
     * can be updated and deleted.
     */
    private Workspace workspace() throws Exception
    {
        Library lib = logon();
        Facility facility = lib.createFacility();
        facility.setName(unique("FAC"));
        facility.update();
        Workspace ws = facility.createWorkspace();
        ws.setName(unique("WS"));
        ws.update();
        policy = ws.createSecurityPolicy();
        policy.setName(unique("SP"));
        policy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        policy.update();
        return ws;
    }

    public void testProjects() throws Exception
    {
        Workspace ws = workspace();
        String name = unique("PRJ");
        Project project = ws.createProject();
        project.setName(name);
        project.setDescription("project described");
        project.setSecurityPolicy(policy);
        // verify runs before update, so a validation failure would surface without storing
        // anything.
        project.verify();
        project.update();
        project.refresh();
        assertEquals(name, project.getName());
        assertEquals("project described", project.getDescription());
        assertEquals(name, names(ws.getAllProjects()));
        ws.deleteProject(project);
        // After deletion the listing is empty, so names returns the empty string.
        assertEquals("", names(ws.getAllProjects()));
    }

    public void testFolders() throws Exception
    {
        Workspace ws = workspace();
        Project project = ws.createProject();
        project.setName(unique("PRJ"));
        project.setSecurityPolicy(policy);
        project.update();
        String name = unique("FLD");
        Folder folder = project.createFolder();
        folder.setName(name);
        folder.setSecurityPolicy(policy);
        folder.update();
        folder.refresh();
        assertEquals(name, folder.getName());
        assertEquals(name, names(project.getAllFolders()));

        Folder sub = folder.createFolder();
        sub.setName(name + "sub");
        sub.setSecurityPolicy(policy);
        sub.update();
        // The subfolder is listed under its parent folder, not under the project.
        assertEquals(name + "sub", names(folder.getAllSubFolders()));

        Note note = folder.createNote();
        note.setName(name + "note");
        note.update();
        assertEquals(name + "note", names(folder.getAllFolderContent()));
        // Deleting the subfolder must remove only it; the note in the same folder stays, as the
        // next two checks confirm.
        folder.deleteFolder(sub);
        assertEquals("", names(folder.getAllSubFolders()));
        assertEquals(name + "note", names(folder.getAllFolderContent()));
    }

    public void testProjectWithoutSecurityIsRefused() throws Exception
    {
        Project project = workspace().createProject();
        project.setName(unique("PRJ"));
        try
        {
            // The project has only a name, so storing it must fail before it is saved.
            project.update();
            fail("a project without a security policy was stored");
        }
        catch (InvalidSecurityUsageStateException e)
        {
            // a project takes a security policy or native security first
        }
    }

    /**
     * Joins item names with commas, for example items named A and B give "A,B"; an empty
     * collection gives "".
     */
    private static String names(Collection items) throws Exception
    {
        StringBuffer b = new StringBuffer();
        for (Iterator it = items.iterator(); it.hasNext();)
            b.append(b.length() == 0 ? "" : ",").append(((Item) it.next()).getName());
        return b.toString();
    }
}
