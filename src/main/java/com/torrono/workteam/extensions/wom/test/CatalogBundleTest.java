/*
 * Integration test that builds a sample catalog (a security policy, worklet parameters, a note,
 * two documents, nested catalog folders and a frame), then asks a bundle library to prepare
 * bundles rooted at the catalog and at one folder and prints each resulting tree. Every fixture
 * object lives in a static field, because JUnit makes a new instance per test method, so the
 * bundle tests and the cleanup read what testSetUp stored. suite() fixes the order: setup, the two
 * bundle tests, then cleanup. Any exception prints a stack trace and fails the current test.
 */
package com.torrono.workteam.extensions.wom.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Parameter;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.WorkletData;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.test.ItSetup;
import com.torrono.cms.exceptions.library.NoSuchPropertyException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.workteam.extensions.wom.impl.Bundle;
import com.torrono.workteam.extensions.wom.impl.BundleArgument;
import com.torrono.workteam.extensions.wom.impl.BundleDocument;
import com.torrono.workteam.extensions.wom.impl.BundleLibrary;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class CatalogBundleTest extends TestCase {
      
    public CatalogBundleTest(String name){
        super(name);
    }


    /**
     * bundleTest2 and bundleTest3 do not start with "test", so JUnit's automatic method discovery
     * would skip them and they run only through this suite. The order here is required, because
     * later tests read fields that testSetUp assigns.
     */
    public static Test suite(){
    	
    	TestSuite suite = new TestSuite();
    
    	suite.addTest(new CatalogBundleTest("testSetUp"));
    	
		suite.addTest(new CatalogBundleTest("bundleTest2"));
		suite.addTest(new CatalogBundleTest("bundleTest3"));
    
    	suite.addTest(new CatalogBundleTest("testCleanup"));
    	
        return suite;
    }

  
    public static void main(String args[]) {
       
        TestRunner.run(suite());    
    }
  
  	/**
  	 * Returns only the first format the library reports for the name. An empty collection makes
  	 * iter.next() throw NoSuchElementException.
  	 */
  	private ApplicationFormat getApplicationFormat(String name) throws WorkteamException {
  		Library library = ItSetup.getLibrary();
  		Collection coll = library.getApplicationFormat(name);
  		Iterator iter = coll.iterator();
  		return (ApplicationFormat)iter.next();
  	}
  
  	/**
  	 * Assigned once in testSetUp and shared by every later test instance. They stay null if setup
  	 * fails before reaching them.
  	 */
  	private static BundleLibrary bLib;
  	private static Library lib;
  	private static Facility facility;
  	private static Catalog catalog;
  	private static User user;
  	private static SecurityPolicy sp;

  	private static Frame frame;
  	private static Document doc0;
  	private static Document doc1;
  	private static CatalogFolder folder0;
  	private static CatalogFolder folder1;
  	private static CatalogFolder folder2;
  	private static Note note;
  
  	public void testSetUp() {

		try {

			lib = ItSetup.getLibrary();

			facility = ItSetup.getFacility();

			catalog = facility.createCatalog();
			catalog.setName("CATALOG_TEST");

			catalog.update();
			catalog.refresh();


		//security policy
			sp = catalog.createSecurityPolicy();
			sp.setName("TEST_SP");
			// Every object created below is given this policy, so each one gets full control by
			// default.
			sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
			sp.verify();
			sp.update();
			sp.refresh();

		// add parameters to workletdata
			WorkletData wd = catalog.getWorkletData();
			// Keyed by parameter name, so a second parameter with the same name would replace the
			// first before setAllParameters is called.
			HashMap pMap = new HashMap();	

			Parameter param0 = wd.createParameter();
			param0.setName("param0");
			param0.setValue("obj0");
			pMap.put(param0.getName(), param0);
		
			Parameter param1 = wd.createParameter();
			param1.setName("param1");
			param1.setValue("obj1");
			pMap.put(param1.getName(), param1);
	
			wd.setAllParameters(null, pMap);

		 
			// note
			note = catalog.createNote();
			note.setText("The catalog bundle TEST NOTE.");
			note.setSecurityPolicy(sp);
			note.update();

		// create documents
			doc0 = catalog.createDocument();
			// Both documents upload the same one-line test file. The stream is closed in finally,
			// so it is released even when upload throws.
			File file = ItSetup.createTestFile("file1", "some text\r\n");
			FileInputStream in = new FileInputStream(file);
			FxHandle handle;
			try {
				handle = catalog.upload(in, file.length());
			} finally {
				in.close();
			}
     		// The uploaded handle becomes the document's first version, and that version's format
     		// is set to the PDF format from ItSetup.
     		Version version = doc0.setInitialVersion(handle);
     		version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
			doc0.setSecurityPolicy(sp);
 			doc0.setName("Document0");
     		doc0.update();
			doc0.refresh();
		
			doc1 = catalog.createDocument();
			file = ItSetup.createTestFile("file1", "some text\r\n");
			in = new FileInputStream(file);
			try {
				handle = catalog.upload(in, file.length());
			} finally {
				in.close();
			}
     		version = doc1.setInitialVersion(handle);
     		version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
			doc1.setSecurityPolicy(sp);
 			doc1.setName("Document1");
     		doc1.update();		
			doc1.refresh();		

		// catalog folder0
			folder0 = catalog.createCatalogFolder();
			folder0.setName("FOLDER0");
			folder0.setSecurityPolicy(sp);
			folder0.update();
			// doc1 is linked here and again in folder2 below, so it appears twice in the tree.
			// testCleanup removes both links before deleting doc1.
			folder0.addDocument(doc0);
			folder0.addDocument(doc1);

		// catalog frame
			frame = folder0.createFrame();
			frame.setName("BundleFrame");
			frame.setSecurityPolicy(sp);
			frame.verify();
			frame.update();
			frame.refresh();
		
		// catalog folder1
			folder1 = catalog.createCatalogFolder();
			folder1.setName("FOLDER1");
			folder1.setSecurityPolicy(sp);
			folder1.update();
		
			// folder2 is created under folder0, not under the catalog. The tree is catalog →
			// folder0 → folder2, and folder1 sits directly under the catalog with no documents.
			folder2 = folder0.createCatalogFolder();
			folder2.setName("SUBFOLDER");
			folder2.setSecurityPolicy(sp);
			folder2.update();
			folder2.addDocument(doc1);

			// The cast fails with ClassCastException if makeBundleLibrary returns another Library
			// type. The catch below turns that into a test failure.
			bLib = (BundleLibrary)lib.makeBundleLibrary();

			Assert.assertNotNull(bLib);
			Assert.assertNotNull(bLib.getLibrary());
				
		}
		catch (Exception e) {
     		// Objects created before the exception are left in the store, because only testCleanup
     		// deletes them and it needs every field set.
     		System.out.println(e.getMessage());
	 		e.printStackTrace();
			Assert.fail();
        }

 	}
 
	public void bundleTest2() {
	// bundle rooted at the catalog
		try
		{
			System.out.println("Getting bundle at WorkspaceLevel.");
	 		BundleArgument bArg = new BundleArgument();
			// Depth 2 from the catalog, limited to Container, Note, Frame and Document items. Each
			// type is given an empty property-type vector.
			bArg.setDepth(2);

			Vector itemV = new Vector();

			BundleArgument.ReturnedItem rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Container.class);
			
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			
			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Note.class);
			
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			
			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Frame.class);
			
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			
			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Document.class);
				
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			
			bArg.setReturnedItems(itemV);
			// The root is given by id, so the catalog must already be stored, which
			// catalog.update() in testSetUp ensures.
			bArg.setRootParent(catalog.getId());

	 		// prepBundle must run before getBundleRoot. The root is cast to Container, so a
	 		// non-container root would fail the test.
	 		bLib.prepBundle(bArg);

			System.out.println("Dumping project tree......");
			
			dumpTree((Container)bLib.getBundleRoot());

} 	catch (Exception ex) {
		ex.printStackTrace();
		Assert.fail();
}
	} // ===== bundleTest2 =====
	
 	
	/**
	 * Same request as bundleTest2, but rooted at folder0 and listing only Container and Document.
	 * The note and the frame are not requested here.
	 */
	public void bundleTest3() {
	// bundle rooted at folder0
		try
		{
			System.out.println("Getting bundle at Folder0.");
	 		BundleArgument bArg = new BundleArgument();
			bArg.setDepth(2);

			Vector itemV = new Vector();

			BundleArgument.ReturnedItem rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Container.class);
			
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			
			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Document.class);
				
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			
			bArg.setReturnedItems(itemV);
			bArg.setRootParent(folder0.getId());

	 		bLib.prepBundle(bArg);

			System.out.println("Dumping folder name tree.......");
			System.out.println();
			System.out.println("Dumping folder tree......");
			
			dumpTree((Container)bLib.getBundleRoot());

} 	catch (Exception ex) {
		ex.printStackTrace();
		Assert.fail();
}
} // ===== bundleTest3 =====

	   
 /**
  * Order matters: the frame and folder2's link to doc1 go first, then folder2, the note and
  * folder1, then each document after it is unlinked from folder0, then folder0 and the policy, and
  * the catalog last. The first exception stops the sequence and leaves later objects in place.
  */
 public void testCleanup() {
    try {

		folder0.deleteFrame(frame);
		folder2.removeDocument(doc1);
		
		folder0.deleteCatalogFolder(folder2);
		
		catalog.deleteNote(note);
		
		catalog.deleteCatalogFolder(folder1);
	
		folder0.removeDocument(doc0);
		catalog.deleteDocument(doc0);
		folder0.removeDocument(doc1);
		catalog.deleteDocument(doc1);
		
		catalog.deleteCatalogFolder(folder0);
		catalog.deleteSecurityPolicy(sp);

		facility.deleteCatalog(catalog);
			
      	}
    	
    catch (Exception ex) {
        ex.printStackTrace();
        Assert.fail();
    	} // === testCleanup()
  }

	/**
	 * Every element must be a Bundle.NameTreeNode, otherwise the cast throws ClassCastException.
	 * Prints three lines per node.
	 */
	private void dumpNameTree(Collection tree) {
		Iterator iter = tree.iterator();
		while (iter.hasNext()) {
			Bundle.NameTreeNode node = (Bundle.NameTreeNode)iter.next();
			System.out.println("Name: " + node.getName());
			System.out.println("Id: " + node.getId());
			System.out.println("contentType: " + node.getContentType());
		}
	} // == dumpNameTree()
	
	/**
	 * Depth-first printer. A Version prints its format, checkout state and review. A
	 * BundleDocument recurses into each of its versions, and a Container recurses into each child.
	 * From the catalog root, this reaches folder0, then doc0, then doc0's versions.
	 */
	private void dumpTree(Item root) {
		
		try {
			
			System.out.println("Class: " + root.getClass().getName());

			System.out.println("Id: " + root.getId());

			System.out.println("Name: " + root.getName());

			if (root.getParent() != null)
				System.out.println("Parent: " + root.getParent().getClass());
		
			// A missing worklet registration is caught here, so the walk continues instead of
			// failing the test.
			try {
				System.out.println(
					"WorkletRegistration: " + root.getWorkletRegistration());
			}
			catch (NoSuchPropertyException npe) {
				System.out.println("Object has no WorkletRegistration !");
			}
			
			if (root instanceof Workspace) {
			}

			if (root instanceof Version) {
				ApplicationFormat appFormat = ((Version)root).getApplicationFormat();
				// A null format is concatenated and prints as "ApplicationFormat: null".
				if (appFormat == null)
					System.out.println("ApplicationFormat: " + appFormat);
				else
					System.out.println("ApplicationFormat: " + appFormat.getName());
				
				 User user = ((Version)root).getCheckedOutBy();
				 if (user == null)
				 	System.out.println("Not checked out");
				 else
				 	System.out.println("Checked out by: " + user.getName());
				
				 Review r = ((Version)root).getReview();
				 if (r == null) 
				 	System.out.println("No active review");
				 else {
				 	System.out.println("Has active review:");
				 	// Review logs are read only when an active review exists. A null collection is
				 	// reported separately from a count of zero.
				 	Collection rlogs = ((Version)root).getReviewLogs();
				 	if (rlogs == null)
				 		System.out.println("No Review Logs");
					 else
				 		System.out.println("Number of Review Logs: " + rlogs.size());
				 }
				
			}

			// These instanceof checks are independent, not else-if, so an item that is both a
			// BundleDocument and a Container is walked both ways.
			if (root instanceof BundleDocument) {
				System.out.println();
				BundleDocument doc = (BundleDocument)root;
				Collection versions = doc.getAllVersions();

				Iterator iter = versions.iterator();
				while (iter.hasNext())
					dumpTree((Version)iter.next());
			}
			
			if (root instanceof Folder) {
			}

			if (root instanceof Container) {
				Collection coll = ((Container)root).getAllChildren();
				// A null child collection throws AssertionFailedError, which the WorkteamException
				// catch below does not intercept.
				Assert.assertNotNull(coll);
		
				Iterator iter = coll.iterator();
				
				int i = 0;
				while (iter.hasNext()) {
					System.out.println();
					dumpTree((Item)iter.next());
					i++;
				}
			}
			System.out.println();
			
		}
			catch (WorkteamException e) {
			// Only WorkteamException is caught here, so the first failing item fails the whole
			// test. Other runtime exceptions propagate to the calling test's catch.
			e.printStackTrace();
			Assert.fail();
		}
			
	} // === dumpTree()
}
