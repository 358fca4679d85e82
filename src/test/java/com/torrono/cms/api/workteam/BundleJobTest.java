/*
 * Tests bundle libraries made with makeBundleLibrary: one keeps the source library's name and user
 * and maps item type names to bundle classes, prepBundle loads a workspace subtree to a given
 * depth as bundle objects, and a lookup before prepBundle fails. Each test builds its items
 * through the ordinary library first, then reads them back through a bundle.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.workteam.extensions.wom.impl.BundleArgument;
import com.torrono.workteam.extensions.wom.impl.BundleLibrary;
import com.torrono.workteam.extensions.wom.impl.BundleLibraryImpl_B;
import com.torrono.workteam.extensions.wom.impl.FolderImpl_B;
import com.torrono.workteam.extensions.wom.impl.NoteImpl_B;

import java.util.Collection;

/**
 * A bundle library made from a logged-on library (wom), through the API
 * against the CMS server stand-in.
 */
public class BundleJobTest extends CmsServerTestCase
{
    public void testABundleLibraryServesTheBundleClassesOfTheLibrary() throws Exception
    {
        Library lib = logon();
        Library bundleLib = lib.makeBundleLibrary();
        assertTrue(bundleLib instanceof BundleLibrary);
        assertEquals(lib.getName(), bundleLib.getName());
        assertEquals(lib.getLoggedOnUser().getName(), bundleLib.getLoggedOnUser().getName());
        // The type-to-class lookups are called on BundleLibraryImpl_B, so the bundle is cast to
        // it; the mapping runs both ways, APP::FOLDER to FolderImpl_B and FolderImpl_B back to
        // APP::FOLDER.
        BundleLibraryImpl_B impl = (BundleLibraryImpl_B) bundleLib;
        assertEquals(FolderImpl_B.class, impl.findClassBasedOnItemType("APP::FOLDER"));
        assertEquals(NoteImpl_B.class, impl.findClassBasedOnItemType("APP::NOTE"));
        assertEquals("APP::FOLDER", impl.findTypeNameBasedOnItemClass(FolderImpl_B.class));
    }

    public void testPrepBundleLoadsTheWorkspaceWithItsFolderAndNote() throws Exception
    {
        Workspace ws = JobFixtures.createWorkspace(logon(), "wsTree");
        Folder folder = JobFixtures.createFolder(ws);
        Note note = folder.createNote();
        note.setName(unique("note"));
        // The note is updated before prepBundle runs, so the bundle is loaded only after all three
        // items have been saved.
        note.update();
        // With depth 2 the test expects workspace, folder and note: exactly one folder under the
        // root and one note under that folder, each matched by name.
        Workspace root = prepBundle(ws, 2);
        assertEquals(ws.getName(), root.getName());
        Collection top = root.getAllChildren();
        assertEquals(1, top.size());
        Folder folderBack = (Folder) top.iterator().next();
        assertTrue(folderBack instanceof FolderImpl_B);
        assertEquals(folder.getName(), folderBack.getName());
        Collection inFolder = folderBack.getAllChildren();
        assertEquals(1, inFolder.size());
        assertEquals(note.getName(), ((Note) inFolder.iterator().next()).getName());
    }

    public void testAMessageOfABundleFindsItsReplyBesideAPostWithoutParent() throws Exception
    {
        Workspace ws = JobFixtures.createWorkspace(logon(), "wsThread");
        DiscussionThread thread = ws.createDiscussionThread();
        thread.setName(unique("thread"));
        thread.setSecurityPolicy(JobFixtures.createPolicy(ws));
        thread.update();
        Message post = thread.createMessage();
        post.setName(unique("post"));
        post.update();
        Message reply = post.createMessage();
        reply.setName(unique("reply"));
        reply.update();
        // With depth 3 the test expects workspace, thread, post and reply in the bundle; the first
        // child of the root is taken as the thread.
        DiscussionThread threadBack = (DiscussionThread) prepBundle(ws, 3).getAllChildren().iterator().next();
        Message postBack = null;
        for (java.util.Iterator it = threadBack.getAllMessages().iterator(); it.hasNext();)
        {
            Message m = (Message) it.next();
            // The post is picked out by name among the thread's messages; if no name matches,
            // postBack stays null and getAllReplyMessages throws NullPointerException.
            if (m.getName().equals(post.getName()))
                postBack = m;
        }
        Collection replies = postBack.getAllReplyMessages();
        assertEquals(1, replies.size());
        assertEquals(reply.getName(), ((Message) replies.iterator().next()).getName());
    }

    public void testALookupBeforePrepBundleIsRefused() throws Exception
    {
        Workspace ws = JobFixtures.createWorkspace(logon(), "wsBundle");
        BundleLibrary bundleLib = (BundleLibrary) ws.getLibrary().makeBundleLibrary();
        try
        {
            ((Library) bundleLib).getObjectById(ws.getId());
            // Reached only when getObjectById returns instead of throwing; the test needs the
            // lookup to fail with the exact message checked below.
            fail("looked up an id in a bundle library without bundle");
        }
        catch (WorkteamException e)
        {
            assertEquals("Bundle uninitialized. You must call prepBundle()", e.getMessage());
        }
    }

    /** Loads ws and its children down to depth into a new bundle and returns the bundle's root. */
    private static Workspace prepBundle(Workspace ws, int depth) throws Exception
    {
        // Each call makes a fresh bundle library; the argument gives the root item by id and the
        // depth, and prepBundle has to run before getBundleRoot or any lookup, as the last test
        // shows.
        BundleLibrary bundleLib = (BundleLibrary) ws.getLibrary().makeBundleLibrary();
        BundleArgument arg = new BundleArgument();
        arg.setRootParent(ws.getId());
        arg.setDepth(depth);
        bundleLib.prepBundle(arg);
        return (Workspace) bundleLib.getBundleRoot();
    }
}
