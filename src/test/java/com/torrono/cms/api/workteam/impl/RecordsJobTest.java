package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.api.workteam.SearchArgument;

import java.util.Collection;

/**
 * Records management, through the API against the program manager and the CMS
 * server stand-in. A retention rule and a legal hold are created and found by name; a document is
 * declared as a record under the rule and put on the hold, and reads back as both, naming
 * them; its workspace is marked as a records container.
 */
public class RecordsJobTest extends CmsServerTestCase
{
    public void testRetentionRuleLegalHoldAndDeclareAsRecord() throws Exception
    {
        Library library = logon();
        RetentionRule rule = library.createRetentionRule();
        String ruleName = unique("rule");
        rule.setName(ruleName);
        rule.setDuration(new Integer(7));
        rule.setDurationUnit(new Character('Y'));
        rule.update();
        LegalHold hold = library.createLegalHold();
        String holdName = unique("hold");
        hold.setName(holdName);
        hold.update();

        SearchArgument byName = new SearchArgument();
        byName.setProfileCondition("BASE::NAME=\"" + ruleName + "\"");
        Collection rules = library.searchRetentionRules(byName);
        assertEquals(1, rules.size());
        assertEquals(new Integer(7), ((RetentionRule) rules.iterator().next()).getDuration());
        assertEquals(new Character('Y'), ((RetentionRule) rules.iterator().next()).getDurationUnit());
        byName.setProfileCondition("BASE::NAME=\"" + holdName + "\"");
        assertEquals(1, library.searchLegalHolds(byName).size());

        Folder folder = DocumentFixture.folder(library);
        Document document = DocumentFixture.document(folder, unique("record"), "record".getBytes());
        assertFalse(document.isDeclaredAsRecord());
        document.declareAsRecord(rule);
        document.putLegalHold(hold);
        document.refresh();
        assertTrue(document.isDeclaredAsRecord());
        assertTrue(document.isOnLegalHold());
        assertEquals(holdName, document.getLegalHold().getName());
        assertEquals(ruleName, document.getRetentionRule().getName());

        assertFalse(library.isRecordsContainer(folder.getWorkspace()));
        folder.getWorkspace().markAsRecordsContainer();
        assertTrue(library.isRecordsContainer(folder.getWorkspace()));
    }

    public void testFolderIsDeclaredAsRecordWithoutARetentionRule() throws Exception
    {
        Folder folder = DocumentFixture.folder(logon());
        assertFalse(folder.isDeclaredAsRecord());
        folder.declareAsRecord(null);
        folder.refresh();
        assertTrue(folder.isDeclaredAsRecord());
    }
}
