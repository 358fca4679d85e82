package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;

import java.io.File;
import java.io.FileOutputStream;

public class DocumentJobTest extends CmsServerTestCase
{
    public void testExplore() throws Exception
    {
        Library library = logon();
        Facility facility = library.createFacility();
        facility.setName(unique("fac"));
        facility.update();
        System.out.println("facility " + facility.getId());
        Workspace ws = facility.createWorkspace();
        ws.setName(unique("ws"));
        ws.update();
        System.out.println("ws " + ws.getId());
        com.torrono.cms.api.workteam.SecurityPolicy sp = ws.createSecurityPolicy();
        sp.setName(unique("sp"));
        sp.setDefaultLevel(com.torrono.cms.api.workteam.SecurityPolicy.Access.FULL_CONTROL);
        sp.update();
        Folder folder = ws.createFolder();
        folder.setName(unique("folder"));
        folder.setSecurityPolicy(sp);
        folder.update();
        System.out.println("folder " + folder.getId());
        Document doc = folder.createDocument();
        doc.setName(unique("doc"));
        File f = File.createTempFile("jobsC", ".txt");
        FileOutputStream out = new FileOutputStream(f);
        out.write("hello world bytes 12345".getBytes());
        out.close();
        Version v = doc.setInitialVersion(f);
        System.out.println("version " + v);
    }
}
