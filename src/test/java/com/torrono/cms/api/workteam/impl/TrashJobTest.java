package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.TrashItem;
import com.torrono.cms.api.workteam.Workspace;

import java.util.Collection;
import java.util.Iterator;

/**
 * Job 25 of issue 11: the trash, through the API against the program manager and the CMS server
 * stand-in (its library has trash on). A deleted document leaves its folder for the workspace's
 * trash, is found there by a trash search, and is recovered into the folder again; another one is
 * purged from the trash.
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
        folder.deleteDocument(document);
        assertTrue(names(folder.getAllFolderContent()).indexOf(name) < 0);
        TrashItem trashed = null;
        for (Iterator it = workspace.searchTrashItems(new SearchArgument()).iterator(); it.hasNext();)
        {
            TrashItem t = (TrashItem) it.next();
            if (name.equals(t.getName()))
                trashed = t;
        }
        assertNotNull(trashed);
        assertEquals(document.getId(), trashed.getItemId());

        workspace.recoverDeletedItem(trashed, folder);
        assertTrue(names(folder.getAllFolderContent()).indexOf(name) >= 0);
        assertEquals(0, countNamed(workspace.searchTrashItems(new SearchArgument()), name));

        String purged = unique("purged");
        Document other = DocumentFixture.document(folder, purged, "purged".getBytes());
        other.refresh();
        folder.deleteDocument(other);
        assertEquals(1, countNamed(workspace.searchTrashItems(new SearchArgument()), purged));
        workspace.purgeAllTrashItems();
        assertEquals(0, countNamed(workspace.searchTrashItems(new SearchArgument()), purged));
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
