package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What the document tests start from, made through the API as a caller makes it: the library's
 * TEXT format (which new versions get by default), a facility, a workspace with a security policy,
 * a folder, and documents with a first version from a file. Names are unique per call.
 */
public final class DocumentFixture
{
    private DocumentFixture()
    {
    }

    public static Folder folder(Library library) throws Exception
    {
        return folder(library, facility(library));
    }

    static Facility facility(Library library) throws Exception
    {
        if (library.getApplicationFormat("TEXT").isEmpty())
        {
            ApplicationFormat text = library.createApplicationFormat();
            text.setName("TEXT");
            text.setExtension("txt");
            text.update();
        }
        Facility facility = library.createFacility();
        facility.setName("facility" + System.nanoTime());
        facility.update();
        return facility;
    }

    static Folder folder(Library library, Facility facility) throws Exception
    {
        Workspace workspace = facility.createWorkspace();
        workspace.setName("workspace" + System.nanoTime());
        workspace.update();
        SecurityPolicy policy = workspace.createSecurityPolicy();
        policy.setName("policy" + System.nanoTime());
        policy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        policy.update();
        Folder folder = workspace.createFolder();
        folder.setName("folder" + System.nanoTime());
        folder.setSecurityPolicy(policy);
        folder.update();
        return folder;
    }

    public static Document document(Folder folder, String name, byte[] content) throws Exception
    {
        Document document = folder.createDocument();
        document.setName(name);
        document.setInitialVersion(file(content));
        document.update();
        return document;
    }

    static File file(byte[] content) throws Exception
    {
        File f = File.createTempFile("document", ".txt");
        f.deleteOnExit();
        FileOutputStream out = new FileOutputStream(f);
        out.write(content);
        out.close();
        return f;
    }
}
