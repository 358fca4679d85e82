/*
 * Integration tests for catalog folders, run in a fixed order. testSetUp builds a facility, a
 * catalog, a security policy, three uploaded documents and a catalog folder, and keeps them all in
 * static fields. testDocument adds and removes documents, testCatalogFolder creates and deletes
 * nested folders, and testCatalogFolderID checks a subfolder's id and parent link. That subfolder
 * is kept for cleanup, and testCleanup deletes everything in dependency order.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class CatalogFolderTest extends TestCase 
{
	public CatalogFolderTest(String testName) 
	{
		super(testName);
	}

	/**
	 * The order is fixed because each test relies on objects from testSetUp and testCleanup
	 * deletes them; testCatalogFolder must also run before testCatalogFolderID, which adds a
	 * subfolder that would change its count.
	 */
	public static Test suite() 
	{
		TestSuite suite = new TestSuite();
		suite.addTest(new CatalogFolderTest("testSetUp"));
		suite.addTest(new CatalogFolderTest("testDocument"));
		suite.addTest(new CatalogFolderTest("testCatalogFolder"));
		suite.addTest(new CatalogFolderTest("testCatalogFolderID"));
		
		suite.addTest(new CatalogFolderTest("testCleanup"));		
		return suite;
	}	

	public static void main (String[] args)
	{
		TestRunner.run(suite());
	}
	
	public void testSetUp()
	{
		try
		{
			lib = ItSetup.getLibrary();

			facility = lib.createFacility();
			facility.setName("FACILITY_TEST");
			facility.update();

			catalog = facility.createCatalog();
			catalog.setName("CATALOG_TEST");
			catalog.update();
			catalog.refresh();

			sp = catalog.createSecurityPolicy();
			sp.setName("TEST_SP");
			// Full control by default, assigned to every document and folder created here.
			sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
			sp.verify();
			sp.update();
			sp.refresh();
			
			// Each document is built the same way: the test file is streamed into catalog.upload
			// to get a handle, and the handle becomes the document's initial version before the
			// document is updated.
			doc0 = catalog.createDocument();
			File file = ItSetup.createTestFile ("file1", "some text\r\n");
			FileInputStream in = new FileInputStream(file);
			FxHandle handle;
			try
			{
				handle = catalog.upload(in, file.length());
			}
			finally
			{
				// Closing in finally releases the file stream even when upload throws.
				in.close();
			}
			Version version = doc0.setInitialVersion(handle);
			// The format is set on the returned version before the document's update call.
			version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
			doc0.setSecurityPolicy(sp);	
			doc0.update();
			doc0.refresh();
			
			doc1 = catalog.createDocument();
			file = ItSetup.createTestFile ("file1", "some text\r\n");
			in = new FileInputStream(file);
			try
			{
				handle = catalog.upload(in, file.length());
			}
			finally
			{
				in.close();
			}
			version = doc1.setInitialVersion(handle);
			version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
			doc1.setSecurityPolicy(sp);	
			doc1.update();
			doc1.refresh();
			
			doc2 = catalog.createDocument();
			file = ItSetup.createTestFile ("file1", "some text\r\n");
			in = new FileInputStream(file);
			try
			{
				handle = catalog.upload(in, file.length());
			}
			finally
			{
				in.close();
			}
			version = doc2.setInitialVersion(handle);
			version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
			doc2.setSecurityPolicy(sp);	
			doc2.update();
			doc2.refresh();

			catFolder = catalog.createCatalogFolder();
			catFolder.setName("CATALOGFOLDER");
			catFolder.setSecurityPolicy(sp);
			catFolder.update();
			
			// Replaces the local folder with the instance loaded by id, so the later tests use
			// that one.
			catFolder = (CatalogFolder)lib.getObjectById(catFolder.getId());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Fails without a message; the stack trace printed just before is the only detail.
			Assert.fail();
		}
	}
	
	public void testDocument ()
	{
		try
		{
			// Removing a document from the folder only changes the folder's list; the documents
			// themselves are deleted through the catalog in testCleanup.
			catFolder.addDocument(doc0);
			catFolder.addDocument(doc1);
			catFolder.addDocument(doc2);
			Collection coll = catFolder.getAllDocuments();
			Assert.assertTrue(coll.size()==3);
			catFolder.removeDocument(doc2);
			coll = catFolder.getAllDocuments();
			Assert.assertTrue(coll.size()==2);
			catFolder.removeDocument(doc0);
			catFolder.removeDocument(doc1);
			coll = catFolder.getAllDocuments();
			Assert.assertTrue(coll.size()==0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	public void testCatalogFolder()
	{
		try
	    {
	        CatalogFolder folder0 = catFolder.createCatalogFolder();
	        folder0.setName("FOLDER0");
	        folder0.setSecurityPolicy(sp);
	        folder0.update();
	        CatalogFolder folder1 = catFolder.createCatalogFolder();
	        folder1.setName("FOLDER1");
	        folder1.setSecurityPolicy(sp);
	        folder1.update();
	        
	        Collection coll = catFolder.getAllCatalogFolders();
	        // Exactly 2 expects catFolder to have no other subfolders yet, which the suite order
	        // ensures.
	        Assert.assertTrue(coll.size() == 2);
	        catFolder.deleteCatalogFolder(folder0);
	        catFolder.deleteCatalogFolder(folder1);
	        
	        coll = catFolder.getAllCatalogFolders();
	        Assert.assertTrue(coll.size() == 0);
	    }
	    catch(Exception ex)
	    {
	        ex.printStackTrace();
	        Assert.fail(ex.getMessage());
	    }
	    
	}
	
	
	
	public void testCatalogFolderID()
	{
		try
		{
			// Kept in a static field so that testCleanup can delete it.
			subFolder = catFolder.createCatalogFolder();
			subFolder.setName("CATALOGFOLDER");
			subFolder.setSecurityPolicy(sp);
			subFolder.update();

			String folderID = subFolder.getId();

			CatalogFolder retrievedFolder = (CatalogFolder)lib.getObjectById(folderID);
			Assert.assertEquals(folderID,retrievedFolder.getId());

			// Get the parent object of the retrievedFolder
			CatalogFolder parentFolder = (CatalogFolder)retrievedFolder.getParent();

			// Check if the parent object is same as the folder object created by getObjectById 
			Assert.assertEquals(catFolder.getId(),parentFolder.getId());

			// Assert the parentId with the parentId of the created folder
			Assert.assertEquals(catFolder.getId(),retrievedFolder.getParentId());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Assert.fail(ex.getMessage());
		}
	}
	
	public void testCleanup()
	{
		try
		{
			// Deletes subFolder first, then the documents, and only then catFolder. The security
			// policy is deleted after every object assigned it, then the catalog and finally the
			// facility.
			catFolder.deleteCatalogFolder(subFolder);
			catalog.deleteDocument(doc0);
			catalog.deleteDocument(doc1);
			catalog.deleteDocument(doc2);
			catalog.deleteCatalogFolder(catFolder);
			catalog.deleteSecurityPolicy(sp);
			facility.deleteCatalog(catalog);
			lib.deleteFacility(facility);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Assert.fail(ex.getMessage());
		}
	}

	/**
	 * These are static because JUnit creates a new instance per test method, so setup state has to
	 * outlive the instance that created it.
	 */
	private static Library			lib;
	private static Facility			facility;
	private static SecurityPolicy	sp;
	private static Catalog			catalog;
	private static Document			doc0;
	private static Document			doc1;
	private static Document			doc2;
	private static CatalogFolder	catFolder;
	private static CatalogFolder	subFolder;
}
