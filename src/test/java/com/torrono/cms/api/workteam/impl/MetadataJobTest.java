package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.Document;

import java.util.Collection;
import java.util.Iterator;

public class MetadataJobTest extends CmsServerTestCase
{
    public void testExplore() throws Exception
    {
        Library library = logon();
        Collection types = library.getAllMetadataTypeDescriptions();
        System.out.println("metadata types " + types.size());
        for (Iterator it = types.iterator(); it.hasNext();)
            System.out.println("  " + ((TypeDescription) it.next()).getName());
        TypeDescription td = library.getItemTypeDescription(Document.class);
        System.out.println("doc type " + td.getName());
        System.out.println("cat types " + library.getAllCategoryTypeDescriptions().size());
        String name = unique("EVT");
        Metadata m = library.createMetadata("BASE::SYS_ACTION");
        m.setPropertyValue("BASE::ACTION", name);
        m.setPropertyValue("BASE::DESCRIPTION", "d");
        m.update();
        SearchArgument arg = new SearchArgument();
        arg.setProfileCondition("BASE::ACTION=\"" + name + "\"");
        Collection found = library.searchMetadata("BASE::SYS_ACTION", arg);
        System.out.println("found " + found.size());
        com.torrono.cms.api.workteam.RetentionRule rr = library.createRetentionRule();
        System.out.println("rr " + rr);
        rr.setName(unique("rr"));
        rr.update();
        System.out.println("all rr " + library.getAllRetentionRules().size());
        com.torrono.cms.api.workteam.LegalHold lh = library.createLegalHold();
        lh.setName(unique("lh"));
        lh.update();
        System.out.println("all lh " + library.getAllLegalHolds().size());
    }
}
