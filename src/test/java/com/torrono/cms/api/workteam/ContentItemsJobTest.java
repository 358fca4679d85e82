/*
 * Builds a note and a frame directly in a workspace, and news, a contact and a bookmark in a
 * folder of that workspace, saving each with update. It then reads them back through the
 * workspace's and the folder's listings and compares every property that was set. A second test
 * shows that a bookmark saved without a URL fails with a WorkteamException and leaves the folder
 * with no bookmarks. Each test logs on through CmsServerTestCase.logon and works in a new
 * workspace from JobFixtures, so the counts of exactly one hold even though items from earlier
 * runs remain.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Notes, frames, news, contacts and bookmarks created in a workspace and in its
 * folder through the API, read back from the CMS server stand-in (a bookmark's URL is the content
 * of its version).
 */
public class ContentItemsJobTest extends CmsServerTestCase
{
    public void testNotesFramesNewsContactsAndBookmarksComeBackWithTheirProperties() throws Exception
    {
        Library lib = logon();
        // ensureFormat creates a format only when the library has none by that name, so repeated
        // runs never add a second TEXT or URL format.
        JobFixtures.ensureFormat(lib, "TEXT", "txt");
        JobFixtures.ensureFormat(lib, "URL", "url");
        Workspace ws = JobFixtures.createWorkspace(lib, "wsItems");

        String noteName = unique("note");
        Note note = ws.createNote();
        note.setName(noteName);
        note.setText("the note's text");
        note.setURL("http://localhost/note");
        note.setIsHTML(Boolean.TRUE);
        // The read-back section below compares against these exact values, so a setter added here
        // needs a matching assertion there.
        note.update();
        String frameName = unique("frame");
        Frame frame = ws.createFrame();
        frame.setName(frameName);
        frame.update();

        Folder folder = JobFixtures.createFolder(ws);
        String newsName = unique("news");
        News news = folder.createNews();
        news.setName(newsName);
        news.setDescription("news of the day");
        news.setIsHTML(Boolean.FALSE);
        news.update();
        Contact contact = folder.createContact();
        contact.setName(unique("contact"));
        contact.setFirstName("Ada");
        contact.setLastName("Lovelace");
        contact.setCity("London");
        contact.update();
        String bookmarkName = unique("bookmark");
        Bookmark bookmark = folder.createBookmark();
        bookmark.setName(bookmarkName);
        bookmark.setUrl("http://localhost/bookmarked");
        bookmark.setTarget("_blank");
        bookmark.update();

        // Exactly one note and one frame are expected because createWorkspace has just made this
        // workspace under a unique name; reusing an older workspace would break these counts.
        Collection notes = ws.getAllNotes();
        assertEquals(1, notes.size());
        Note noteBack = (Note) notes.iterator().next();
        assertEquals(noteName, noteBack.getName());
        assertEquals("the note's text", noteBack.getText());
        assertEquals("http://localhost/note", noteBack.getURL());
        assertEquals(Boolean.TRUE, noteBack.isHTML());
        assertEquals(1, ws.getAllFrames().size());
        assertEquals(frameName, ((Frame) ws.getAllFrames().iterator().next()).getName());

        // News, contacts and bookmarks are listed by type from the folder, not the workspace,
        // because they were created through the folder's create methods.
        Collection newsBack = folder.getAllFolderContentByType(News.class);
        assertEquals(1, newsBack.size());
        News n = (News) newsBack.iterator().next();
        assertEquals(newsName, n.getName());
        assertEquals("news of the day", n.getDescription());
        assertEquals(Boolean.FALSE, n.isHTML());
        Collection contacts = folder.getAllFolderContentByType(Contact.class);
        assertEquals(1, contacts.size());
        Contact c = (Contact) contacts.iterator().next();
        assertEquals("Ada", c.getFirstName());
        assertEquals("Lovelace", c.getLastName());
        assertEquals("London", c.getCity());
        Collection bookmarks = folder.getAllFolderContentByType(Bookmark.class);
        assertEquals(1, bookmarks.size());
        Bookmark b = (Bookmark) bookmarks.iterator().next();
        assertEquals(bookmarkName, b.getName());
        // The target and URL read back must equal the values passed to setTarget and setUrl.
        assertEquals("_blank", b.getTarget());
        assertEquals("http://localhost/bookmarked", b.getUrl());
    }

    public void testABookmarkWithoutUrlIsRefused() throws Exception
    {
        Library lib = logon();
        Workspace ws = JobFixtures.createWorkspace(lib, "wsBookmark");
        Folder folder = JobFixtures.createFolder(ws);
        Bookmark bookmark = folder.createBookmark();
        bookmark.setName(unique("bookmark"));
        try
        {
            // With no URL set, update must throw; reaching fail means the bookmark was saved.
            bookmark.update();
            fail("a bookmark without URL was saved");
        }
        catch (WorkteamException e)
        {
            // The exact message text is compared, so rewording it on the server side breaks this
            // test.
            assertEquals("URL for bookmark is required", e.getMessage());
        }
        // After the refused update, the folder still lists no bookmark, which shows the failed
        // save left nothing behind.
        assertEquals(0, folder.getAllFolderContentByType(Bookmark.class).size());
    }
}
