package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.TrashItem;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;

import java.util.Collection;
import java.util.Iterator;

/**
 * The trash, through the API against the program manager and the CMS server
 * stand-in (its library has trash on). A deleted document leaves its folder for the workspace's
 * trash, is found there by a trash search with its deletion date, and is recovered into the folder
 * again; another one is purged from the trash, after which recovering it is refused.
 */
public class TrashJobTest extends CmsServerTestCase
{
    public void testDeleteSearchAndRecover() throws Exception
    {
        Library library = logon();
        assertTrue(library.isTrashEnabled());
        Folder folder = DocumentFixture.folder(library);
        Workspace workspace = folder.getWorkspace();
        String name = unique("trashed");
        Document document = DocumentFixture.document(folder, name, "to the trash".getBytes());
        assertTrue(names(folder.getAllFolderContent()).indexOf(name) >= 0);

        // The trash record takes the document's current version, which the server holds.
        document.refresh();
        long before = System.currentTimeMillis();
        folder.deleteDocument(document);
        long after = System.currentTimeMillis();
        assertTrue(names(folder.getAllFolderContent()).indexOf(name) < 0);
        TrashItem trashed = find(workspace, name);
        assertEquals(document.getId(), trashed.getItemId());
        long deleted = trashed.getDeletedDate().getTime();
        assertTrue(before <= deleted && deleted <= after);

        workspace.recoverDeletedItem(trashed, folder);
        assertTrue(names(folder.getAllFolderContent()).indexOf(name) >= 0);
        assertEquals(0, countNamed(workspace.searchTrashItems(new SearchArgument()), name));

        String purged = unique("purged");
        Document other = DocumentFixture.document(folder, purged, "purged".getBytes());
        other.refresh();
        folder.deleteDocument(other);
        assertEquals(1, countNamed(workspace.searchTrashItems(new SearchArgument()), purged));
        TrashItem gone = find(workspace, purged);
        workspace.purgeAllTrashItems();
        assertEquals(0, countNamed(workspace.searchTrashItems(new SearchArgument()), purged));
        try
        {
            workspace.recoverDeletedItem(gone, folder);
            fail("a purged item was recovered");
        }
        catch (RecordNotFoundException e)
        {
        }
    }

    private static TrashItem find(Workspace workspace, String name) throws Exception
    {
        for (Iterator it = workspace.searchTrashItems(new SearchArgument()).iterator(); it.hasNext();)
        {
            TrashItem t = (TrashItem) it.next();
            if (name.equals(t.getName()))
                return t;
        }
        throw new AssertionError(name + " is not in the trash");
    }

    private static String names(Collection items) throws Exception
    {
        StringBuffer b = new StringBuffer(" ");
        for (Iterator it = items.iterator(); it.hasNext();)
            b.append(((Item) it.next()).getName()).append(' ');
        return b.toString();
    }

    private static int countNamed(Collection trashItems, String name) throws Exception
    {
        int n = 0;
        for (Iterator it = trashItems.iterator(); it.hasNext();)
            if (name.equals(((TrashItem) it.next()).getName()))
                n++;
        return n;
    }
}
