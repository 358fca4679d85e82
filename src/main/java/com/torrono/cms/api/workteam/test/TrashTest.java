/*
 * Tests the library's trash for documents and versions. Trash is switched on for each test. setUp
 * builds a security policy and a folder holding two documents. Document 0 has two versions and a
 * bookmark, and document 1 has two versions. tearDown removes everything and switches trash off.
 * Each test moves items into trash, checks the counts returned by the trash searches, and then
 * recovers or purges those items.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Bookmark;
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

public class TrashTest extends TestCase {

	/**
	 * These fields are static, and setUp sets them again before each test. The purge test sets the
	 * document and bookmark fields to null so that tearDown skips them.
	 */
	private static SecurityPolicy mySecurityPolicy;
	private static Project myProject;
	private static Folder myFolder;
	private static Document myDocument0;
	private static String myDocument0Id;
	private static Document myDocument1;
	private static Bookmark myBookmark;
	private static String myDocument1Id;
	private static String myBookmarkId;
	private static Version myVersion0;
	private static Version myVersion1;
	private static Version myVersion2;
	private static Version myVersion3;
	 

	public TrashTest(String name) {
		super(name);
	}

	public static Test suite() {
		TestSuite suite = new TestSuite();
		
		suite.addTest(new TrashTest("testWorkspace"));
		suite.addTest(new TrashTest("testWorkspacePurge"));
		suite.addTest(new TrashTest("testVersion"));
		suite.addTest(new TrashTest("testVersionPurge"));
		
		return suite;
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	protected void setUp() {
		// setUp declares no checked exceptions, so any error while building the fixture is printed
		// and turned into a test failure.
		try {
			((LibraryImpl)ItSetup.getLibrary()).enableTrash(true);
			
			myProject = ItSetup.getProject();

			// The policy's default level is VIEW. It is applied to the folder, both documents and
			// the bookmark, so tearDown deletes it only after all of those objects.
			mySecurityPolicy = ItSetup.getWorkspace().createSecurityPolicy();
			mySecurityPolicy.setName("TRASH_SP");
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
			// setInitialVersion returns the document's first version. Its format and name are set
			// before the document's update, and the version is refreshed afterwards.
			myVersion0 = myDocument0.setInitialVersion(file);
			myVersion0.setApplicationFormat(getApplicationFormat("PDF"));
			myVersion0.setName("TRASH_VERSION0");
			myDocument0.setName("TRASH_DOC0");
			myDocument0.setSecurityPolicy(mySecurityPolicy);
			myDocument0.verify();
			myDocument0.update();
			myDocument0.refresh();
			myVersion0.refresh();

			myBookmark = myDocument0.createBookmark();
			myBookmark.setUrl("http://www.yahoo.com");
			myBookmark.setSecurityPolicy(mySecurityPolicy);
			myBookmark.update();
			myBookmark.refresh();

			// The ids are kept so objects can be looked up again after a trash round trip.
			// testWorkspace reloads the restored documents and bookmark through them.
			myDocument0Id = myDocument0.getId();
			myBookmarkId = myBookmark.getId();

			// A second version is checked in, so document 0 holds two versions. testVersionPurge
			// counts them before deleting this one.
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

			// Document 1 repeats the same steps without a bookmark. This gives the folder exactly
			// two documents, which the trash tests expect as two trash items.
			myDocument1 = myFolder.createDocument();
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
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	protected void tearDown() {
		try {
			// Objects are removed child before parent: the bookmark, then the documents, then the
			// folder. Each call passes false and no name path, and each step is skipped when its
			// field was set to null.
			if (myBookmark != null) {
				myDocument0.deleteChild(myBookmark, false, null);
			}
			if (myDocument0 != null) {
				myFolder.deleteChild(myDocument0, false, null);
			}
			if (myDocument1 != null) {
				myFolder.deleteChild(myDocument1, false, null);
			}
			if (myFolder != null) {
				myProject.deleteChild(myFolder, false, null);
			}
			// The policy is removed after every object that referenced it, and only then is the
			// library's trash switched off.
			ItSetup.getWorkspace().deleteSecurityPolicy(mySecurityPolicy);
			((LibraryImpl)ItSetup.getLibrary()).enableTrash(false);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();

			Assert.fail();
		}
	}

	public void testWorkspace() {
		try {
			Workspace ws = ItSetup.getWorkspace();
			// The trash must start empty, which holds only if earlier tests recovered or purged
			// everything they deleted.
			Collection coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue("*********A", coll.size() == 0);

			Vector namePath = new Vector();
			namePath.add("Project");
			namePath.add("Folder");
			namePath.add("Folder2");

			// Both documents are deleted with true and a name path. These two deletes are what the
			// count at B expects to find in the trash.
			myFolder.deleteChild(myDocument0, true, namePath);
			myFolder.deleteChild(myDocument1, true, namePath);

			boolean found;
			try {
				// A trashed document must no longer resolve by id. The lookup is expected to throw
				// ObjectNotFoundException, which sets found to false.
				Document document = (Document)ItSetup.getLibrary().getObjectById(myDocument0Id);
				found = true;
			} catch (ObjectNotFoundException e) {
				found = false;
			}

			Assert.assertTrue("Should not find trashed document", !found);
			coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue("*******B", coll.size() == 2);

			Iterator iter = coll.iterator();
			while (iter.hasNext()) {
				TrashItem item = (TrashItem)iter.next();
				Assert.assertNotNull("ACTOR", item.getActor());
				Assert.assertNotNull("DELETEDDATE", item.getDeletedDate());
				Assert.assertNotNull("NAME", item.getName());
				Assert.assertNull("DESCRIPTION", item.getDescription());
				Assert.assertNotNull("ITEMID", item.getItemId());
				Assert.assertTrue("NAMEPATH", item.getNamePath().size() > 0);
				// Each item is restored into the same folder, so afterwards the trash is empty and
				// the folder again has two documents.
				ws.recoverDeletedItem(item, myFolder);
			}

			coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue("*******C", coll.size() == 0);

			Collection children = myFolder.getAllChildren(Document.class);

			Assert.assertTrue("*******D", children.size() == 2);
			// The fields are reloaded by id so that tearDown deletes the restored objects, not the
			// references taken before deletion.
			myDocument0 = (Document)ItSetup.getLibrary().getObjectById(myDocument0Id);
			myDocument1 = (Document)ItSetup.getLibrary().getObjectById(myDocument1Id);
			myBookmark = (Bookmark)ItSetup.getLibrary().getObjectById(myBookmarkId);
		} catch (Exception e) {
			e.printStackTrace();

			Assert.fail();
		}
	}

	public void testWorkspacePurge() {
		try {
			Workspace ws = ItSetup.getWorkspace();
			Collection coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue(coll.size() == 0);

			Collection children = myFolder.getAllChildren(Document.class);

			Assert.assertTrue(children.size() == 2);

			Vector namePath = new Vector();
			namePath.add("Project");
			namePath.add("Folder");
			namePath.add("Folder2");

			// These are the same trash deletes as in testWorkspace. Afterwards the folder must
			// show no documents while the trash holds two items.
			myFolder.deleteChild(myDocument0, true, namePath);
			myFolder.deleteChild(myDocument1, true, namePath);
			coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue(coll.size() == 2);

			children = myFolder.getAllChildren(Document.class);

			Assert.assertTrue(children.size() == 0);

			Iterator iter = coll.iterator();
			while (iter.hasNext()) {
				TrashItem item = (TrashItem)iter.next();
				Assert.assertNotNull(item.getActor());
				Assert.assertNotNull(item.getDeletedDate());
				Assert.assertNull(item.getDescription());
				Assert.assertNotNull(item.getItemId());
				Assert.assertTrue(item.getNamePath().size() > 0);
				// Unlike recovery, purging leaves the folder empty after the loop, and the trash
				// is empty too.
				ws.purgeTrashItem(item);
			}

			coll = ws.searchTrashItems(new SearchArgument());
			Assert.assertTrue(coll.size() == 0);

			children = myFolder.getAllChildren(Document.class);

			Assert.assertTrue(children.size() == 0);
			// Both documents, and the bookmark under document 0, are gone. The fields are nulled
			// so tearDown does not try to delete them again.
			myBookmark = null;
			myDocument0 = null;
			myDocument1 = null;
		} catch (Exception e) {
			e.printStackTrace();

			Assert.fail();
		}
	}

	public void testVersion() {
		try {
			Collection coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue(coll.size() == 0);

			String versionID = myVersion1.getId();

			// deleteVersion sends version 1 of document 0 to trash. Its id must then fail to
			// resolve, and searchDeletedVersions must return exactly that one item.
			myDocument0.deleteVersion(myVersion1);

			boolean found;
			try {
				Version version = (Version)ItSetup.getLibrary().getObjectById(versionID);
				found = true;
			} catch (ObjectNotFoundException e) {
				found = false;
			}

			Assert.assertTrue("Should not find trashed version", !found);
			coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue(coll.size() == 1);

			Iterator iter = coll.iterator();
			while (iter.hasNext()) {
				TrashItem item = (TrashItem)iter.next();
				// Recovery goes through the document rather than the workspace, and it leaves no
				// deleted versions behind.
				myDocument0.recoverDeletedVersion(item);
			}

			coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue(coll.size() == 0);
		} catch (Exception e) {
			e.printStackTrace();

			Assert.fail();
		}
	}

	public void testVersionPurge() {
		try {
			Collection coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue(coll.size() == 0);

			Collection versions = myDocument0.getAllVersions();
			Assert.assertTrue(versions.size() == 2);

			myDocument0.deleteVersion(myVersion1);
			coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue(coll.size() == 1);

			versions = myDocument0.getAllVersions();
			Assert.assertTrue(versions.size() == 1);

			Iterator iter = coll.iterator();
			while (iter.hasNext()) {
				TrashItem item = (TrashItem)iter.next();
				// Deleted versions are purged through the same workspace call used for trashed
				// documents. Only version 0 remains on the document afterwards.
				ItSetup.getWorkspace().purgeTrashItem(item);
			}

			coll = myDocument0.searchDeletedVersions(new SearchArgument());
			Assert.assertTrue(coll.size() == 0);

			versions = myDocument0.getAllVersions();
			Assert.assertTrue(versions.size() == 1);
		} catch (Exception e) {
			e.printStackTrace();

			Assert.fail();
		}
	}

	/**
	 * Returns the first format the library reports for the name. If the collection is empty,
	 * Iterator.next throws NoSuchElementException, which each caller's catch turns into a failure.
	 */
	private ApplicationFormat getApplicationFormat(String name) throws WorkteamException {
		Library library = ItSetup.getLibrary();

		Collection coll = library.getApplicationFormat(name);
		Iterator iter = coll.iterator();

		ApplicationFormat format = (ApplicationFormat)iter.next();

		return format;
	}

}
