/*
 * Checks audit logging through the library and document API. Each test logs on, builds what it
 * needs under a unique tag and reads the result back. Activity types are counted before and after
 * one is created. A document audit entry is made by its document, given a type and a message,
 * generated, and then found both on the document and through its workspace's search. Two edge
 * cases are pinned down: a name with a percent sign must come back as exactly one parameter, and a
 * null entry must be refused with a fixed message.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Audit entries through the API against the CMS server stand-in: the activity types that audit
 * entries name are created and listed; a document takes only document audit entries, which its
 * workspace's audit search finds.
 */
public class AuditJobTest extends CmsServerTestCase
{
    public void testActivityTypeIsCreatedAndFound() throws Exception
    {
        Library lib = logon();
        String tag = unique("AUD");
        // Counting first makes the check independent of types already in the library; the
        // assertion below expects exactly one more.
        int types = lib.getAllActivityTypes().size();
        ActivityType type = lib.createActivityType(tag + " activity");
        // The size check below only passes if this update stores the new type in the library.
        type.update();
        Collection all = lib.getAllActivityTypes();
        assertEquals(types + 1, all.size());
        ActivityType found = null;
        // Matches on the tagged description instead of object identity, so the type is found in
        // the fresh listing even if a different instance comes back.
        for (Iterator it = all.iterator(); it.hasNext();)
        {
            ActivityType t = (ActivityType) it.next();
            if ((tag + " activity").equals(t.getDescription()))
                found = t;
        }
        assertNotNull(found);
    }

    public void testDocumentAuditEntryKeepsItsActivityType() throws Exception
    {
        Library lib = logon();
        String tag = unique("AUD");
        ActivityType type = lib.createActivityType(tag + " checked");
        type.update();
        Document document = DocumentFixture.document(DocumentFixture.folder(lib), tag, "x".getBytes());
        // The cast expects a document to produce a DocumentAuditEntry from createAuditEntry.
        DocumentAuditEntry entry = (DocumentAuditEntry) document.createAuditEntry();
        entry.setActivityType(type);
        entry.setMessage(tag + " was checked");
        document.generateAuditEntry(entry);

        // The document is new from the fixture, so after one generate exactly one entry is
        // expected.
        Collection entries = document.getAllAuditEntries();
        assertEquals(1, entries.size());
        DocumentAuditEntry back = (DocumentAuditEntry) entries.iterator().next();
        assertEquals(tag + " checked", back.getActivityType().getDescription());
        assertEquals(tag + " was checked", back.getMessage(null));
        // Both sides are upper-cased, so the actor check ignores how the stored user name is
        // cased.
        assertEquals(USER.toUpperCase(), back.getActor().getName().toUpperCase());
        // An empty SearchArgument carries no condition; the fixture made a fresh workspace for
        // this document, so the single entry found must be this one.
        Collection inWorkspace = document.getWorkspace().searchDocumentAuditEntries(new SearchArgument());
        assertEquals(tag + " was checked", ((DocumentAuditEntry) inWorkspace.iterator().next()).getMessage(null));
        assertEquals(1, inWorkspace.size());
    }

    public void testDocumentNameWithAPercentSignStaysOneParameter() throws Exception
    {
        Library lib = logon();
        // The percent sign is the case under test; the whole name, sign included, must arrive as
        // one parameter.
        String name = unique("AUD") + " 50% done";
        ActivityType type = lib.createActivityType(name);
        type.update();
        Document document = DocumentFixture.document(DocumentFixture.folder(lib), name, "x".getBytes());
        DocumentAuditEntry entry = (DocumentAuditEntry) document.createAuditEntry();
        entry.setActivityType(type);
        document.generateAuditEntry(entry);

        DocumentAuditEntry back = (DocumentAuditEntry) document.getAllAuditEntries().iterator().next();
        // Copying into an ArrayList lets List.equals compare element by element in order, whatever
        // collection getParameters returns; one element equal to the name is expected.
        assertEquals(Collections.singletonList(name), new ArrayList(back.getParameters()));
    }

    public void testOnlyDocumentAuditEntriesAreGenerated() throws Exception
    {
        Library lib = logon();
        Document document = DocumentFixture.document(DocumentFixture.folder(lib), unique("AUD"), "x".getBytes());
        try
        {
            // A null entry is no DocumentAuditEntry, so generation must fail with a
            // WorkteamException instead of storing anything.
            document.generateAuditEntry(null);
            fail("generated an audit entry that is none");
        }
        catch (WorkteamException e)
        {
            assertEquals("The object supplied must be an instance of DocumentAuditEntry", e.getMessage());
        }
    }
}
