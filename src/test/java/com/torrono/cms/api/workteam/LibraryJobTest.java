/*
 * Each test logs on through CmsServerTestCase.logon or a SimpleSession. Together they check
 * read-only library settings, the server clock, the trash switch, configuration entries that are
 * absent, lookup by object id for several kinds of object, refusal of a malformed id, and the
 * workflow manager of a SimpleSession before and after logoff. The lookup test builds its own
 * workspace, folder, document, note and contact, so every id it resolves belongs to an object it
 * has just made.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.exceptions.recordnotfound.ConfigEntryNotFoundException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.ByteArrayInputStream;
import java.util.Date;

/**
 * Library information and configuration values, server time and
 * trash; lookup by object id (a user, a folder, a document in it, a note, a contact, a version);
 * the session's workflow manager.
 */
public class LibraryJobTest extends CmsServerTestCase
{
    public void testLibraryInformationConfigurationServerTimeAndTrash() throws Exception
    {
        Library library = logon();
        assertEquals(LIBRARY.toUpperCase(), library.getName().toUpperCase());
        // These expectations depend on how the library is configured: each of these settings must
        // read as off.
        assertEquals(Boolean.FALSE, library.getConfigValue(Library.ENABLE_VERSION_REPLACEMENT));
        assertFalse(library.isDocumentVersionReplaceEnabled());
        assertFalse(library.isWorkspaceSelfNominationEnabled());
        assertFalse(library.isSafeStringDisabled());
        assertFalse(library.isPDFServerEnabled());

        // The accepted window is one minute either side of local time. For example, a local time
        // of 1,000,000 gives before = 940,000, so the server time must lie strictly between
        // 940,000 and 1,060,000.
        long before = System.currentTimeMillis() - 60000;
        Date serverTime = library.getServerTime();
        assertTrue(serverTime.getTime() > before && serverTime.getTime() < before + 120000);

        assertTrue(library.isTrashEnabled());
        ((LibraryImpl) library).enableTrash(false);
        assertTrue(library.isTrashEnabled());
        ((LibraryImpl) library).enableTrash(true);
        assertTrue(library.isTrashEnabled());
    }

    public void testMissingConfigurationEntry() throws Exception
    {
        Library library = logon();
        // Two absent entries behave differently: no OEM settings yields null, while the missing
        // URL prefix throws ConfigEntryNotFoundException.
        assertNull(library.getOEMSettings());
        try
        {
            library.getUrlPrefix();
            fail("a configuration entry the library does not have was read");
        }
        catch (ConfigEntryNotFoundException e)
        {
            // not configured
        }
    }

    public void testLookupByObjectId() throws Exception
    {
        Library library = logon();
        User user = library.getLoggedOnUser();
        String id = user.getId();

        Object found = library.getObjectById(id);
        assertTrue(found instanceof User);
        assertEquals(user.getName(), ((User) found).getName());
        // For a user's id, getObjectTypeById answers Trustee.class, not User.class.
        assertEquals(Trustee.class, library.getObjectTypeById(id));
        assertTrue(library.compareObjectIds(id, ((User) found).getId()));
        // The session resolves the library from an object id and returns the same library the test
        // logged on to.
        assertEquals(library.getName(), library.getSession().getLibraryById(id).getName());

        JobFixtures.ensureFormat(library, "TEXT", "txt");
        Workspace ws = JobFixtures.createWorkspace(library, "wsLookup");
        Folder folder = JobFixtures.createFolder(ws);
        Document document = folder.createDocument();
        document.setName(unique("lookup"));
        // The initial version is a single byte with length 1; the TEXT format was ensured above.
        document.setInitialVersion(new ByteArrayInputStream(new byte[] { 'x' }), 1);
        document.update();
        assertEquals(folder.getName(), ((Folder) library.getObjectById(folder.getId())).getName());
        Document back = (Document) library.getObjectById(document.getId());
        assertEquals(document.getName(), back.getName());
        // A document looked up by id knows its parent, which must be the folder it was created in.
        assertEquals(folder.getName(), back.getParent().getName());

        Note note = ws.createNote();
        note.setName(unique("note"));
        note.update();
        assertEquals(note.getName(), ((Note) library.getObjectById(note.getId())).getName());
        Contact contact = folder.createContact();
        contact.setName(unique("contact"));
        contact.update();
        Contact contactBack = (Contact) library.getObjectById(contact.getId());
        assertEquals(contact.getName(), contactBack.getName());
        assertEquals(folder.getName(), contactBack.getParent().getName());
        // A version id resolves to a Version whose number matches the document's latest version
        // and whose parent is the document.
        Version version = (Version) library.getObjectById(document.getLatestVersion().getId());
        assertEquals(document.getLatestVersion().getVersionNumber(), version.getVersionNumber());
        assertEquals(document.getName(), version.getParent().getName());
    }

    public void testMalformedObjectId() throws Exception
    {
        Library library = logon();
        try
        {
            // A string that is not in object-id form must raise a WorkteamException.
            library.getObjectById("no object id");
            fail("a malformed object id was looked up");
        }
        catch (WorkteamException e)
        {
            // refused
        }
    }

    public void testWorkflowManagerOfTheSession() throws Exception
    {
        SimpleSession session = SessionManager.getInstance().createSimpleSession(APP, CLUSTER);
        session.logon(USER, PASSWORD);
        WorkflowManager manager = session.getWorkflowManager();
        // Repeated calls on a logged-on session hand back the same instance.
        assertSame(manager, session.getWorkflowManager());
        session.logoff();
        try
        {
            session.getWorkflowManager();
            fail("a logged-off session handed out its workflow manager");
        }
        catch (WorkteamException e)
        {
            // logged off
        }
    }

    public void testWorkflowTemplateListsOfTheSession() throws Exception
    {
        SimpleSession session = SessionManager.getInstance().createSimpleSession(APP, CLUSTER);
        session.logon(USER, PASSWORD);
        // CmsGetTemplatesByStateBean with the published state; the stand-in's templateList is empty
        assertTrue(session.getWorkflowManager().getAllPublishedWorkflowTemplates().isEmpty());
        session.logoff();
    }
}
