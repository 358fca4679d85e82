/*
 * Checks documents and their versions. setUp gives every test a fresh facility and folder, and
 * makes sure the logged-on user has a preferences facility before any check-out. The main test
 * creates a document from a file, checks that an update moves its modified date, reads the content
 * by copy and by check-out, and checks in a second version. Further tests replace version 1 in
 * place and refuse a document saved without an initial version. The bytes helper builds numbered
 * text content that every comparison checks byte for byte.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collection;

/**
 * Documents and versions, through the API against the program manager and the
 * CMS server stand-in. A document is created in a folder with its first version from a file; the
 * version's bytes come back by download and by check-out over the file transfer connection; an
 * update gives it a new modified date; a check-in with a new version adds a second version to the
 * document's version list.
 */
public class DocumentJobTest extends CmsServerTestCase
{
    private Folder folder;

    /**
     * Runs before each test, so every test works in its own facility and folder.
     */
    protected void setUp() throws Exception
    {
        super.setUp();
        Library library = logon();
        Facility facility = DocumentFixture.facility(library);
        folder = DocumentFixture.folder(library, facility);
        // Check-out and check-in keep a checkout summary in the user's preferences facility.
        User user = library.getLoggedOnUser();
        // The facility is set only when the user has none, so an existing preference is left as it
        // is.
        if (user.getPreferencesFacility() == null)
        {
            user.setPreferencesFacility(facility);
            user.update();
        }
    }

    public void testCreateFromFileDownloadCheckOutAndIn() throws Exception
    {
        // 5000 numbered lines make the content larger than a few bytes, and each line is distinct.
        byte[] first = bytes("first version ", 5000);
        Document document = folder.createDocument();
        String name = unique("document");
        document.setName(name);
        // The returned Version is kept so its number can be checked at the end, after a second
        // version exists.
        Version version = document.setInitialVersion(DocumentFixture.file(first));
        document.update();
        // A document that inherits its folder's security learns it from the server.
        document.refresh();
        // before and after bracket the update, so the server's modified date must fall between
        // them; this holds only if the server and the test read the same clock.
        long before = System.currentTimeMillis();
        document.setDescription("described");
        document.update();
        long after = System.currentTimeMillis();
        // Refreshing reloads the modified date that the update changed; without it the old value
        // would be compared.
        document.refresh();
        long modified = document.getModifiedDate().getTime();
        assertTrue(before <= modified && modified <= after);

        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        document.getLatestVersion().getCopy(copy);
        assertTrue(Arrays.equals(first, copy.toByteArray()));

        Version latest = document.getLatestVersion();
        ByteArrayOutputStream checkedOut = new ByteArrayOutputStream();
        latest.checkOut(checkedOut);
        assertTrue(Arrays.equals(first, checkedOut.toByteArray()));
        // Check-out both streams the content and marks the version as checked out.
        assertTrue(latest.isCheckedOut_b());

        byte[] second = bytes("second version ", 3);
        // Check-in with NEW_VERSION creates version 2 from the given stream and length, and
        // releases the check-out on the version it came from.
        Version created = latest.checkIn(new ByteArrayInputStream(second), second.length, Version.Type.NEW_VERSION, false);
        assertEquals(new Integer(2), created.getVersionNumber());
        assertFalse(latest.isCheckedOut_b());

        Collection versions = document.getAllVersions();
        assertEquals(2, versions.size());
        ByteArrayOutputStream secondCopy = new ByteArrayOutputStream();
        // Each version is fetched by number to prove check-in added content and left version 1
        // unchanged.
        document.getVersion(new Integer(2)).getCopy(secondCopy);
        assertTrue(Arrays.equals(second, secondCopy.toByteArray()));
        ByteArrayOutputStream firstCopy = new ByteArrayOutputStream();
        document.getVersion(new Integer(1)).getCopy(firstCopy);
        assertTrue(Arrays.equals(first, firstCopy.toByteArray()));
        assertEquals(name, document.getName());
        assertEquals(version.getVersionNumber(), new Integer(1));
    }

    public void testReplaceVersionReplacesTheNumberedVersion() throws Exception
    {
        byte[] first = bytes("first version ", 3);
        Document document = DocumentFixture.document(folder, unique("replaced"), first);
        document.refresh();
        byte[] second = bytes("second version ", 3);
        // importVersion reuses the latest version's application format and adds version 2.
        document.importVersion(DocumentFixture.file(second), document.getLatestVersion().getApplicationFormat());
        byte[] replacement = bytes("replacement ", 3);
        // Version 1 is overwritten in place; version 2 must be untouched, as the checks below
        // confirm.
        document.replaceVersion(1, new ByteArrayInputStream(replacement), replacement.length);

        ByteArrayOutputStream firstCopy = new ByteArrayOutputStream();
        document.getVersion(new Integer(1)).getCopy(firstCopy);
        assertTrue(Arrays.equals(replacement, firstCopy.toByteArray()));
        ByteArrayOutputStream secondCopy = new ByteArrayOutputStream();
        document.getVersion(new Integer(2)).getCopy(secondCopy);
        assertTrue(Arrays.equals(second, secondCopy.toByteArray()));
    }

    public void testDocumentWithoutVersionIsRefused() throws Exception
    {
        Document document = folder.createDocument();
        document.setName(unique("empty"));
        try
        {
            // The name alone is not enough: update must refuse a document with no initial version.
            document.update();
            fail("a document without an initial version was saved");
        }
        catch (WorkteamException e)
        {
            assertEquals("No initial version set.", e.getMessage());
        }
    }

    /**
     * Repeats text with a counter and newline, for example bytes("a ", 2) gives "a 0\na 1\n";
     * getBytes uses the platform default charset.
     */
    private static byte[] bytes(String text, int times)
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < times; i++)
            b.append(text).append(i).append('\n');
        return b.toString().getBytes();
    }
}
