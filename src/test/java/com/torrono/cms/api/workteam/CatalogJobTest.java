/*
 * Tests catalogs through the API: a facility lists a catalog made in it, a catalog folder holds
 * its subfolder and a document filed into it, a catalog search finds that document, and a search
 * for workspaces is refused. Both tests build their catalog with createCatalog, which updates the
 * facility before creating the catalog under it.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.ByteArrayInputStream;
import java.util.Collection;

/**
 * A catalog in a facility, its catalog folders and the documents filed in
 * them, and the catalog search, through the API against the CMS server stand-in.
 */
public class CatalogJobTest extends CmsServerTestCase
{
    private Catalog createCatalog(Library lib_) throws Exception
    {
        Facility facility = lib_.createFacility();
        facility.setName(unique("catalogFacility"));
        facility.update();
        Catalog catalog = facility.createCatalog();
        catalog.setName(unique("catalog"));
        catalog.update();
        return catalog;
    }

    public void testCatalogFoldersHoldTheDocumentsFiledInThem() throws Exception
    {
        Library lib = logon();
        JobFixtures.ensureFormat(lib, "TEXT", "txt");
        Catalog catalog = createCatalog(lib);
        Facility facility = (Facility) catalog.getParent();
        boolean listed = false;
        // listed turns true once any catalog of the facility has the new name and then stays true,
        // e.g. catalogs [x, new, y] give false, true, true.
        for (java.util.Iterator it = facility.getAllCatalogs().iterator(); it.hasNext();)
            listed |= ((Catalog) it.next()).getName().equals(catalog.getName());
        assertTrue("the facility lists its catalog", listed);

        // One policy is set on both the folder and the document; the subfolder is created from the
        // folder and gets no policy of its own.
        SecurityPolicy policy = JobFixtures.createPolicy(catalog);
        String folderName = unique("catalogFolder");
        CatalogFolder folder = catalog.createCatalogFolder();
        folder.setName(folderName);
        folder.setSecurityPolicy(policy);
        folder.update();
        CatalogFolder sub = folder.createCatalogFolder();
        sub.setName(unique("subFolder"));
        sub.update();
        Document doc = catalog.createDocument();
        String docName = unique("catalogDoc");
        doc.setName(docName);
        doc.setSecurityPolicy(policy);
        byte[] bytes = "catalogued".getBytes("UTF-8");
        // The length passed is the byte count, 10 for the ASCII text "catalogued" in UTF-8.
        doc.setInitialVersion(new ByteArrayInputStream(bytes), bytes.length);
        doc.update();
        // The document is created under the catalog and updated first, and only then filed into
        // the folder with addDocument.
        folder.addDocument(doc);

        Collection folders = catalog.getAllCatalogFolders();
        // Only the top folder counts at this level; the subfolder shows up one level down, under
        // folderBack.
        assertEquals(1, folders.size());
        CatalogFolder folderBack = (CatalogFolder) folders.iterator().next();
        assertEquals(folderName, folderBack.getName());
        assertEquals(1, folderBack.getAllCatalogFolders().size());
        Collection docs = folderBack.getAllDocuments();
        assertEquals(1, docs.size());
        assertEquals(docName, ((Document) docs.iterator().next()).getName());

        SearchArgument arg = new SearchArgument();
        // The search asks for Document items with the APP::NAME attribute and expects exactly the
        // one filed document back.
        arg.setReturnedItems(new SearchArgument.SearchReturnedItem[] {
            new SearchArgument.SearchReturnedItem(Document.class, new String[] { "APP::NAME" }) });
        SearchResultList found = catalog.search(arg);
        assertEquals(1, found.size());
        assertEquals(docName, ((SearchResult) found.iterator().next()).getName());
    }

    public void testASearchForItemsOfNoDocumentOrContentTypeIsRefused() throws Exception
    {
        Catalog catalog = createCatalog(logon());
        SearchArgument arg = new SearchArgument();
        arg.setReturnedItems(new SearchArgument.SearchReturnedItem[] {
            new SearchArgument.SearchReturnedItem(Workspace.class, new String[0]) });
        try
        {
            catalog.search(arg);
            fail("searched for workspaces in a catalog");
        }
        catch (WorkteamException e)
        {
            // Class.toString of an interface gives "interface " plus the full name, so the
            // expected text is "Invalid class type: interface
            // com.torrono.cms.api.workteam.Workspace".
            assertEquals("Invalid class type: " + Workspace.class, e.getMessage());
        }
    }
}
