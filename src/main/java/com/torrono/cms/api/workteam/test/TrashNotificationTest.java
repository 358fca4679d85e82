/*
 * JUnit 3 integration test for the trash feature of a document library, with notification rules
 * attached to the objects under test. setUp switches the trash on and builds one folder holding
 * two documents, each with an initial and a checked-in version, all under a view-level security
 * policy. It then puts prescription event rules on the folder and both documents. Each test
 * deletes documents or a version, checks what trash searches report, and then recovers or purges
 * the items. tearDown waits, disables the rules, deletes whatever objects still exist and switches
 * the trash off again.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.TrashItem;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.EventRule;
import com.torrono.cms.api.workteam.notificationtest.Setup;
import com.torrono.cms.exceptions.workteam.ObjectNotFoundException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TrashNotificationTest extends TestCase
{
	/**
	 * Static so that setUp, the running test and tearDown share the same objects; setUp reassigns
	 * every field before each test.
	 */
	private static SecurityPolicy mySecurityPolicy;
	private static Project myProject;
	private static Folder myFolder;
	private static Document myDocument0;
	/**
	 * Ids are kept apart from the objects so a test can look the documents up again after they
	 * have been deleted or recovered.
	 */
	private static String myDocument0Id;
	private static Document myDocument1;
	private static String myDocument1Id;
	private static Version myVersion0;
	private static Version myVersion1;
	private static Version myVersion2;
	private static Version myVersion3;
	private static Setup mySetup;

	public TrashNotificationTest(String name)
	{
		super(name);
	}

	/**
	 * Only testVersion is added, so main runs that test alone; the other public test methods are
	 * left out of this suite.
	 */
	public static Test suite()
	{
		TestSuite suite = new TestSuite();

		// functionality test
		suite.addTest(new TrashNotificationTest("testVersion"));
		return suite;
	}

	public static void main(String[] args)
	{
		TestRunner.run(suite());
	}

	/**
	 * Any failure while building the fixture prints the stack trace and fails the test, so a test
	 * body never runs against a half-built folder.
	 */
	protected void setUp()
	{
		try
		{
			((LibraryImpl)ItSetup.getLibrary()).enableTrash(true);
			myProject = ItSetup.getProject();
			mySecurityPolicy = ItSetup.getWorkspace().createSecurityPolicy();
			mySecurityPolicy.setName("TRASH_SP");
			// VIEW is the policy's default level, and the folder and both documents are bound to
			// this policy below.
			mySecurityPolicy.setDefaultLevel(SecurityPolicy.Access.VIEW);
			mySecurityPolicy.verify();
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();

			myFolder = myProject.createFolder();
			myFolder.setName("TRASH_FOLDER");
			myFolder.setSecurityPolicy(mySecurityPolicy);
			myFolder.update();

			myDocument0 = myFolder.createDocument();
			File file = ItSetup.createTestFile("file1", "some text\r\n");
			// The initial version comes from the file, and verify, update and refresh then store
			// the document so that getId returns a stored id.
			myVersion0 = myDocument0.setInitialVersion(file);
			myVersion0.setApplicationFormat(getApplicationFormat("PDF"));
			myVersion0.setName("TRASH_VERSION0");
			myDocument0.setName("TRASH_DOC0");
			myDocument0.setSecurityPolicy(mySecurityPolicy);
			myDocument0.verify();
			myDocument0.update();
			myDocument0.refresh();
			myVersion0.refresh();
			myDocument0Id = myDocument0.getId();

			// A second version is checked in as ORIGINAL, so this document ends up with two
			// versions; testVersionPurge relies on that count of 2.
			myVersion1 = myDocument0.createVersion();
			myVersion1.setCheckInDueDate(new Date());
			myVersion1.setComment("comment");
			myVersion1.setFileExtension("txt");
			myVersion1.setApplicationFormat(getApplicationFormat("PDF"));
			myVersion1.setName("TRASH_VERSION1");
			myVersion1.setHasOLELinks(Boolean.TRUE);
			File file2 = ItSetup.createTestFile("file2", "some text\r\n");
			myVersion1.checkIn(file2, Version.Type.ORIGINAL, false);
			myVersion1.refresh();

			myDocument1 = myFolder.createDocument();
			// The name "file2" is used again here, the same name the second version of document 0
			// was checked in from.
			file = ItSetup.createTestFile("file2", "some text\r\n");
			myVersion2 = myDocument1.setInitialVersion(file);
			myVersion2.setApplicationFormat(getApplicationFormat("PDF"));
			myVersion2.setName("TRASH_VERSION2");
			myDocument1.setName("TRASH_DOC1");
			myDocument1.setSecurityPolicy(mySecurityPolicy);
			myDocument1.verify();
			myDocument1.update();
			myDocument1.refresh();
			myVersion2.refresh();
			myDocument1Id = myDocument1.getId();

			myVersion3 = myDocument1.createVersion();
			myVersion3.setCheckInDueDate(new Date());
			myVersion3.setComment("comment");
			myVersion3.setFileExtension("txt");
			myVersion3.setApplicationFormat(getApplicationFormat("PDF"));
			myVersion3.setName("TRASH_VERSION3");
			myVersion3.setHasOLELinks(Boolean.TRUE);
			File file3 = ItSetup.createTestFile("file3", "some text\r\n");
			myVersion3.checkIn(file3, Version.Type.ORIGINAL, false);
			myVersion3.refresh();

			// The same delivery priority and recipient list serve all three rules; only the event
			// set differs, with folder events for the folder and document events for both
			// documents.
			mySetup = new Setup();
			mySetup.getAdminUser();
			DeliveryPriority dp = ItSetup.getLibrary().getDeliveryPriority("Immediate");
			Collection recipients = new Vector();
			recipients.add(ItSetup.getLogonUser());
			Collection events = mySetup.getFolderEvents();

			// Each rule is changed in memory and stored with update; without that call the
			// recipients and events would not be saved.
			EventRule rule = myFolder.getPrescriptionEventRule();
			rule.setDeliveryPriority(dp);
			rule.setComment("my prescription rules on folder");
			rule.addAllRecipients(recipients);
			rule.addAllEvents(events);
			rule.update();

			// From here on, events holds the document events, and both document rules below reuse
			// this one collection.
			events = mySetup.getDocumentEvents();
			rule = myDocument0.getPrescriptionEventRule();
			rule.setDeliveryPriority(dp);
			rule.setComment("my prescription rules on document 0");
			rule.addAllRecipients(recipients);
			rule.addAllEvents(events);
			rule.update();

			rule = myDocument1.getPrescriptionEventRule();
			rule.setDeliveryPriority(dp);
			rule.setComment("my prescription rules on document 1");
			rule.addAllRecipients(recipients);
			rule.addAllEvents(events);
			rule.update();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		}
	}

	protected void tearDown()
	{
		try
		{
			// Pauses 120000 ms, which is two minutes, before any cleanup, so every test run takes
			// at least that long.
			Thread.sleep(120000);
			// A null reference means the document was purged during the test (testWorkspacePurge
			// clears both), so deleting it here is skipped.
			if ( myDocument0 != null )
			{
				// Each prescription rule is disabled before its object is deleted, children first
				// and then the folder.
				myDocument0.disablePrescriptionRule();
				// Passing false with a null name path differs from the tests, which pass true and
				// a path when they send documents to the trash.
				myFolder.deleteChild(myDocument0, false, null);
			}
			if ( myDocument1 != null )
			{
				myDocument1.disablePrescriptionRule();
				myFolder.deleteChild(myDocument1, false, null);
			}
			if ( myFolder != null )
			{
				myFolder.disablePrescriptionRule();
				myProject.deleteChild(myFolder, false, null);
			}
			// The policy is removed only after the folder and documents bound to it have been
			// deleted.
			ItSetup.getWorkspace().deleteSecurityPolicy(mySecurityPolicy);
			((LibraryImpl)ItSetup.getLibrary()).enableTrash(false);
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	public void testWorkspace()
	{
		try
		{
			Workspace ws = ItSetup.getWorkspace();
			// The trash must be empty at the start, so items left over from an earlier run fail
			// this check.
			Collection coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue("*********A", coll.size() == 0);

			// This three-entry path is handed to each delete; every trash item found later is
			// checked to have a non-empty name path.
			Vector namePath = new Vector();
			namePath.add("Project");
			namePath.add("Folder");
			namePath.add("Folder2");
			myFolder.deleteChild(myDocument0, true, namePath);
			myFolder.deleteChild(myDocument1, true, namePath);

			boolean found;
			try
			{
				// A trashed document must not be reachable by id; the lookup is expected to throw
				// ObjectNotFoundException, which sets found to false.
				Document document = (Document)ItSetup.getLibrary().getObjectById(myDocument0Id);
				found = true;
			}
			catch(ObjectNotFoundException e)
			{
				found = false;
			}

			Assert.assertTrue("Should not find trashed document", found == false);

			coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue("*******B", coll.size() == 2);

			Iterator iter = coll.iterator();
			while(iter.hasNext())
			{
				TrashItem item = (TrashItem)iter.next();
				Assert.assertNotNull("ACTOR", item.getActor());
				Assert.assertNotNull("DELETEDDATE", item.getDeletedDate());
				Assert.assertNotNull("NAME", item.getName());
				Assert.assertNull("DESCRIPTION", item.getDescription());
				Assert.assertNotNull("ITEMID", item.getItemId());
				Assert.assertTrue("NAMEPATH", item.getNamePath().size() > 0);

				// Each item goes back into myFolder, so afterwards the trash is empty and the
				// folder holds both documents again.
				ws.recoverDeletedItem(item, myFolder);
			}

			coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue("*******C", coll.size() == 0);

			Collection children = myFolder.getAllChildren(Document.class);
			Assert.assertTrue("*******D", children.size() == 2);

			// The documents are fetched again by id so that tearDown works on the recovered
			// objects rather than the references taken before the delete.
			myDocument0 = (Document)ItSetup.getLibrary().getObjectById(myDocument0Id);
			myDocument1 = (Document)ItSetup.getLibrary().getObjectById(myDocument1Id);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		}

	}

	public void testWorkspacePurge()
	{
		try
		{
			Workspace ws = ItSetup.getWorkspace();
			Collection coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue( coll.size() == 0);

			Collection children = myFolder.getAllChildren(Document.class);
			Assert.assertTrue( children.size() == 2);

			Vector namePath = new Vector();
			namePath.add("Project");
			namePath.add("Folder");
			namePath.add("Folder2");
			myFolder.deleteChild(myDocument0, true, namePath);
			myFolder.deleteChild(myDocument1, true, namePath);

			coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue( coll.size() == 2);

			// Trashed documents no longer count as children of the folder, so the count drops from
			// 2 to 0.
			children = myFolder.getAllChildren(Document.class);
			Assert.assertTrue( children.size() == 0);

			Iterator iter = coll.iterator();
			while(iter.hasNext())
			{
				TrashItem item = (TrashItem)iter.next();
				Assert.assertNotNull( item.getActor());
				Assert.assertNotNull( item.getDeletedDate());
				Assert.assertNull( item.getDescription());
				Assert.assertNotNull( item.getItemId());
				Assert.assertTrue( item.getNamePath().size() > 0);

				// Purging removes the item for good; the checks after the loop show neither trash
				// nor folder still holds it.
				ws.purgeTrashItem(item);
			}
			coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue( coll.size() == 0);

			children = myFolder.getAllChildren(Document.class);
			Assert.assertTrue( children.size() == 0);

			// Cleared so that tearDown skips the documents, which no longer exist, and goes
			// straight to the folder.
			myDocument0 = null;
			myDocument1 = null;	
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		}
	}

	public void testVersion()
	{
		try
		{
			Collection coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue( coll.size() == 0);

		// The id is read before deleting, because the lookup below has to use it after the version
		// has gone to the trash.
		String versionID = myVersion1.getId();

		myDocument0.deleteVersion(myVersion1);
		boolean found;
		try
		{
			Version version = (Version)ItSetup.getLibrary().getObjectById(versionID);
			found = true;
		}
		catch(ObjectNotFoundException e)
		{
			found = false;
		}

		Assert.assertTrue("Should not find trashed version", found == false);

		coll = myDocument0.searchDeletedVersions(new SearchArgument());
		Assert.assertTrue( coll.size() == 1);

		Iterator iter = coll.iterator();
		while(iter.hasNext())
		{
			TrashItem item = (TrashItem)iter.next();
			// Recovery is done through the owning document rather than the workspace; afterwards
			// the document's deleted-version search is empty again.
			myDocument0.recoverDeletedVersion(item);
		}

			coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue( coll.size() == 0);
	}
	catch(Exception e)
	{
		e.printStackTrace();
		Assert.fail();
	}
	}

	public void testVersionPurge()
	{
		try
		{
			Collection coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue( coll.size() == 0);

			// setUp gave document 0 two versions: the initial one and myVersion1.
			Collection versions = myDocument0.getAllVersions();
			Assert.assertTrue( versions.size() == 2);

			myDocument0.deleteVersion(myVersion1);

			coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue( coll.size() == 1);

			versions = myDocument0.getAllVersions();
			Assert.assertTrue( versions.size() == 1);

			Iterator iter = coll.iterator();
			while(iter.hasNext())
			{
				TrashItem item = (TrashItem)iter.next();
				// The version's trash item is purged through the workspace; the document keeps one
				// version, and its deleted-version list becomes empty.
				ItSetup.getWorkspace().purgeTrashItem(item);
			}

			coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue( coll.size() == 0);

			versions = myDocument0.getAllVersions();
			Assert.assertTrue( versions.size() == 1);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Returns the first format the library reports for the name; an empty collection makes
	 * Iterator.next throw NoSuchElementException, and setUp turns that into a failed test.
	 */
	private ApplicationFormat getApplicationFormat(String name) throws WorkteamException
	{
		Library library = ItSetup.getLibrary();
		Collection coll = library.getApplicationFormat(name);
		Iterator iter = coll.iterator();
		return (ApplicationFormat)iter.next();
	}
}
