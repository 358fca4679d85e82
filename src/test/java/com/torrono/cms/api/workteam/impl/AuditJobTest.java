package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;

/**
 * Audit entries through the API against the CMS server stand-in: an activity type is created, a
 * document's audit entry of that type is written and found again among the document's entries.
 */
public class AuditJobTest extends CmsServerTestCase
{
    public void testDocumentAuditEntryIsWrittenAndFound() throws Exception
    {
        Library lib = logon();
        String tag = unique("AUD");
        int types = lib.getAllActivityTypes().size();
        ActivityType type = lib.createActivityType(tag + " activity");
        type.update();
        assertEquals(types + 1, lib.getAllActivityTypes().size());

        Document document = DocumentFixture.document(DocumentFixture.folder(lib), tag, "audited".getBytes());
        DocumentAuditEntry entry = (DocumentAuditEntry) document.createAuditEntry();
        entry.setActivityType(type);
        entry.setApplication(APP);
        entry.setLocation("127.0.0.1");
        entry.setComment(tag + " comment");
        document.generateAuditEntry(entry);

        Collection entries = document.getAllAuditEntries();
        DocumentAuditEntry found = null;
        for (Iterator it = entries.iterator(); it.hasNext();)
        {
            DocumentAuditEntry e = (DocumentAuditEntry) it.next();
            if ((tag + " comment").equals(e.getComment()))
                found = e;
        }
        assertNotNull(found);
        assertEquals(APP, found.getApplication());
        assertEquals("127.0.0.1", found.getLocation());
        assertEquals(tag + " activity", found.getActivityType().getDescription());
    }

    public void testOnlyDocumentAuditEntriesAreGenerated() throws Exception
    {
        Library lib = logon();
        Document document = DocumentFixture.document(DocumentFixture.folder(lib), unique("AUD"), "x".getBytes());
        try
        {
            document.generateAuditEntry(null);
            fail("generated an audit entry that is none");
        }
        catch (WorkteamException e)
        {
            assertEquals("The object supplied must be an instance of DocumentAuditEntry", e.getMessage());
        }
    }
}
