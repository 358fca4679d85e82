/*
 * Integration test that creates one object of each of several kinds: a contact, a document with
 * its initial version, a project, a catalog, and a catalog document with its version. It checks
 * that each of these, along with the shared folder, workspace and facility, can be fetched again
 * through the library by its numeric SID. It also checks that the library's batch workspace-id
 * lookup agrees with each item's own workspace. State passes between tests through static fields,
 * so the order in suite() is required. testSetup creates the objects, test01SetProperties fills in
 * the contact, test02 and test03 read everything back, and test04Delete removes what testSetup
 * created.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.Contact;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.objectid.ObjectId;

import java.util.Collection;
import java.util.Map;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class GetObjectBySIDTest extends TestCase {
	/**
	 * Static so that objects made in testSetup stay reachable from the later test instances, which
	 * JUnit creates one per method.
	 */
	private static Folder myFolder;
	private static Contact myContact;
	private static Library myLibrary;
	private static Workspace myWorkspace;
	private static Facility myFacility;
	private static Document myDocument;
	private static Version myVersion;
	private static Catalog myCatalog;
	private static Document myCatalogDocument;
	private static Version myCatalogVersion;
	private static CatalogFolder myCatalogFolder;
	private static Project myProject;

	public GetObjectBySIDTest(String name) {
		super(name);
	}

	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(new GetObjectBySIDTest("testSetup"));
		suite.addTest(new GetObjectBySIDTest("test01SetProperties"));
		suite.addTest(new GetObjectBySIDTest("test02GetObjects"));
		suite.addTest(new GetObjectBySIDTest("test03GetWorkspaces"));
		suite.addTest(new GetObjectBySIDTest("test04Delete"));

		return suite;
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public void testSetup() {
		try {
			myFolder = ItSetup.getFolder();
			// The contact is only created here; it is filled in and saved in test01SetProperties.
			myContact = myFolder.createContact();
			myLibrary = ItSetup.getLibrary();
			myWorkspace = ItSetup.getWorkspace();
			myFacility = ItSetup.getFacility();

			// create a document
			myDocument = myFolder.createDocument();
			myDocument.setName("document");
			myDocument.setDescription("This document1 is for a CISCO meeting");
			// The document shares the folder's security policy object.
			myDocument.setSecurityPolicy(myFolder.getSecurityPolicy());

			java.io.File file1 = ItSetup.createTestFile("file1",
					"some crazy text\r\n");

			// setInitialVersion returns the version to configure. Its fields are set before the
			// document's verify, update and refresh, and the version is never saved on its own.
			myVersion = myDocument.setInitialVersion(file1);
			myVersion.setCheckInDueDate(new java.util.Date());
			myVersion.setComment("comment");
			myVersion.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
			myVersion.setName("name");

			myDocument.verify();
			myDocument.update();
			myDocument.refresh();

			myProject = myWorkspace.createProject();
			myProject.setName("myProject");
			myProject.setDescription("myProject");
			myProject.setSecurityPolicy(myFolder.getSecurityPolicy());
			// Saved with update alone, without verify or refresh.
			myProject.update();

			myCatalog = myFacility.createCatalog();
			myCatalog.setName("AAAA");
			myCatalog.update();

			myCatalogDocument = myCatalog.createDocument();

			myCatalogDocument.setName("document");
			myCatalogDocument.setDescription("This document1 is for a CISCO meeting");
			// The catalog document gets a native access level instead of a policy object like the
			// folder's.
			myCatalogDocument.setNativeSecurityPolicy(SecurityPolicy.Access.FULL_CONTROL);

			java.io.File file2 = ItSetup.createTestFile("file2",
					"some crazy text\r\n");

			myCatalogVersion = myCatalogDocument.setInitialVersion(file2);
			myCatalogVersion.setCheckInDueDate(new java.util.Date());
			myCatalogVersion.setComment("comment");
			myCatalogVersion.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
			myCatalogVersion.setName("name");

			myCatalogDocument.verify();
			myCatalogDocument.update();
			myCatalogDocument.refresh();
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	public void test01SetProperties() {
		try {
			myContact.setSecurityPolicy(ItSetup.getSecurityPolicy());
			myContact.setDescription("Insert Contact");
			myContact.setSalutation("Mr.");
			myContact.setSuffix("Senor");
			myContact.setFirstName(("Henry"));
			myContact.setLastName("Ford");
			myContact.setMiddleInitial("M");
			myContact.setCompany("Sample Corp");
			myContact.setJobTitle("Software engineer");
			myContact.setEmailAddress("xxx@company.example");
			myContact.setURLString("http://www.company.example");
			myContact.setFaxNumber("555-010-0100");
			myContact.setHomePhoneNumber("555-010-0100");
			myContact.setMobileNumber("555-010-0199");
			myContact.setOfficePhoneNumber("555-010-0199 extention 0000");
			myContact.setPagerNumber("555-010-0199");
			myContact.setStreet("1 Sample street");
			myContact.setCity("Chicago");
			myContact.setState("IL");
			myContact.setCountry("U.S.A.");
			myContact.setZipCode("60001");
			myContact.setAdditionalInfo("This is a test");
			myContact.setDescription("Update contact");
			myContact.verify();
			myContact.update();
			myContact.refresh();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	public void test02GetObjects() {
		try {
			// The contact is the only item looked up by APP::SID; every other item here uses
			// BASE::SID.
			getObject(myProject, "BASE::SID");
			getObject(myFolder, "BASE::SID");
			getObject(myContact, "APP::SID");
			getObject(myWorkspace, "BASE::SID");
			getObject(myFacility, "BASE::SID");
			getObject(myDocument, "BASE::SID");
			getObject(myVersion, "BASE::SID");
			getObject(myCatalog, "BASE::SID");
			getObject(myCatalogDocument, "BASE::SID");
			getObject(myCatalogVersion, "BASE::SID");
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail(e.getMessage());
		}
	}

	public void test03GetWorkspaces() {
		try {
			// Six ids of mixed kinds go into one batch, so a single getObjectsWorkspaceIDs call
			// covers all of them.
			Collection ids = new Vector();
			// Test Folder, Document, Contact, Version, Trustee, and Security
			// Policy types.
			ids.add(myFolder.getId());
			ids.add(myDocument.getId());
			ids.add(myContact.getId());
			ids.add(myVersion.getId());
			ids.add(ItSetup.getLogonUser().getId());
			ids.add(myFolder.getSecurityPolicy().getId());
			// Elapsed time is only printed, never asserted.
			long start = System.currentTimeMillis();
			Map mapWorkspaceIDs = myLibrary.getObjectsWorkspaceIDs(ids);
			long elapsed = System.currentTimeMillis() - start;
			System.out.println("getObjectsWorkspaceIDs elapsed (Folder + Document + Contact + Version + Trustee + Security Policy) = "
					+ elapsed + "ms");

			// Only these four items are asserted. The security policy and logged-on user entries
			// below are printed but not checked.
			checkWorkspaceID(myFolder, mapWorkspaceIDs);
			checkWorkspaceID(myDocument, mapWorkspaceIDs);
			checkWorkspaceID(myContact, mapWorkspaceIDs);
			checkWorkspaceID(myVersion, mapWorkspaceIDs);
			// Test Trustee and Security Policy types.
			System.out
					.println("SP workspace id: "
							+ mapWorkspaceIDs.get(myFolder.getSecurityPolicy()
									.getId()));
			System.out.println("SP facility id: "
					+ myLibrary.getFacilityID(myFolder.getSecurityPolicy()
							.getId()));
			System.out.println("Logged on user workspace id: "
					+ mapWorkspaceIDs.get(ItSetup.getLogonUser().getId()));

			// Test single item (Document type)
			ids = new Vector();
			ids.add(myDocument.getId());
			start = System.currentTimeMillis();
			mapWorkspaceIDs = myLibrary.getObjectsWorkspaceIDs(ids);
			elapsed = System.currentTimeMillis() - start;
			System.out.println("getObjectsWorkspaceIDs elapsed (Document only) = "
					+ elapsed + "ms");
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail(e.getMessage());
		}
	}

	/**
	 * Fails, naming the item id, if the map has no ObjectId for the item. Otherwise the ObjectId's
	 * string form must equal the id of the workspace the item reports.
	 */
	private void checkWorkspaceID(Item item, Map mapWorkspaceIDs)
			throws WorkteamException {
		String itemID = item.getId();
		ObjectId workspaceID = (ObjectId) mapWorkspaceIDs.get(itemID);
		Assert.assertNotNull("Workspace ID not found for: " + itemID, workspaceID);
		System.out.println("Item workspace id: " + workspaceID);
		Workspace workspace = item.getWorkspace();
		Assert.assertEquals(workspace.getId(), workspaceID.toString());
	}

	/** Looks the item up by its SID and checks that the same item comes back. */
	private void getObject(Item item, String sidProperty)
			throws WorkteamException {

		// The property value is cast to Integer, so a value stored as any other type throws
		// ClassCastException and the calling test fails.
		Integer sid = (Integer) item.getPropertyValue(sidProperty);
		String type = item.getTypeDescription().getName();
		// A facility or catalog is looked up under a fixed type name instead of its type
		// description's name. For example, a catalog always uses APP::CATALOG.
		if (item instanceof Facility) {
			type = "APP::FACILITY";
		} else if (item instanceof Catalog) {
			type = "APP::CATALOG";
		}

		// Comparing ids checks that the SID resolves to the same stored item, whichever object
		// instance comes back.
		Item retrievedItem = (Item) myLibrary.getObjectBySID(type, sid);
		Assert.assertEquals(item.getId(), retrievedItem.getId());
	}

	/**
	 * The catalog document is deleted before the catalog that holds it. The folder, workspace and
	 * facility come from ItSetup and are left in place.
	 */
	public void test04Delete() {
		try {
			myFolder.deleteContact(myContact);
			myFolder.deleteDocument(myDocument);
			myCatalog.deleteDocument(myCatalogDocument);
			myFacility.deleteCatalog(myCatalog);
			myWorkspace.deleteProject(myProject);
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}
}
