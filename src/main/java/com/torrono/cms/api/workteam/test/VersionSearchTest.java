/*
 * Tests version search within one document. For each test, setUp creates a document in the shared
 * folder with an initial PDF version and gives it a new VIEW policy, and tearDown deletes both.
 * Each test checks in a version named name and searches the document's versions by an APP::NAME
 * profile condition. The tests vary how ordering is given and whether the result count is capped.
 * Each test then renames the version and saves it.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;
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

public class VersionSearchTest extends TestCase {

	private static SecurityPolicy mySecurityPolicy;
	private static Folder			 myFolder;
	private static Document		 myDocument;
	 

	public VersionSearchTest(String name) {
		super(name);
	}

	public static Test suite() {
		TestSuite suite = new TestSuite();
		
		suite.addTest(new VersionSearchTest("test01SearchByName"));
		suite.addTest(new VersionSearchTest("test01SearchByName2"));
		suite.addTest(new VersionSearchTest("test02SearchByNameWithItemLimit"));
				
		return suite;
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	protected void setUp() {
		try {
			// The folder comes from ItSetup and is shared. Only the document and the policy are
			// created here, and tearDown deletes both after each test.
			myFolder = ItSetup.getFolder();
			
			myDocument = myFolder.createDocument();
			File file	  = ItSetup.createTestFile("file1", "some text\r\n");
			// The initial version gets its format before the document is first updated with its
			// policy.
			Version version = myDocument.setInitialVersion(file);
			version.setApplicationFormat(getApplicationFormat("PDF"));

			mySecurityPolicy = ItSetup.getWorkspace().createSecurityPolicy();
			mySecurityPolicy.setName("DOCUMENT_SECURITY");
			mySecurityPolicy.setDefaultLevel(SecurityPolicy.Access.VIEW);
			mySecurityPolicy.verify();
			mySecurityPolicy.update();
			mySecurityPolicy.refresh();

			myDocument.setSecurityPolicy(mySecurityPolicy);
			myDocument.verify();
			myDocument.update();
			myDocument.refresh();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();

			Assert.fail();
		}
	}

	protected void tearDown() {
		try {
			myFolder.deleteDocument(myDocument);
			ItSetup.getWorkspace().deleteSecurityPolicy(mySecurityPolicy);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();

			Assert.fail();
		}
	}

	public void test01SearchByName() {

		try {
			Version version = myDocument.createVersion();
			Assert.assertNotNull(version);

			version.setCheckInDueDate(new Date());
			version.setComment("comment");
			version.setFileExtension("txt");
			version.setApplicationFormat(getApplicationFormat("PDF"));
			version.setName("name");
			version.setHasOLELinks(Boolean.TRUE);
			File file2  = ItSetup.createTestFile("file2", "some text\r\n");
			// checkIn returns the version to keep using. The checkOut and NEW_VERSION check-in
			// that follow add another version, so the search can match more than one, as the
			// assertion requires.
			version = version.checkIn(file2, Version.Type.ORIGINAL, false);
			version.checkOut(file2);
			version.checkIn(file2, Version.Type.NEW_VERSION, false);

			SearchArgument sa = new SearchArgument();
			// The condition matches versions whose APP::NAME equals name, and the results are
			// ordered by the same field.
			sa.setProfileCondition("APP::NAME = \"name\"");
			sa.setOrderBy("APP::NAME");

			Collection coll = myDocument.searchVersions(sa);
			// If fewer than two versions match, the message reports the actual count, for example
			// Size: 1.
			Assert.assertTrue(new StringBuffer().append("Size: ").append(coll.size()).toString(), coll.size() > 1);

			// The version is renamed away from the searched name and saved.
			version.setName("TEST_VERSION");
			version.update();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();

			Assert.fail();
		}
	}

	public void test01SearchByName2() {

		try {
			Version version = myDocument.createVersion();
			Assert.assertNotNull(version);

			version.setCheckInDueDate(new Date());
			version.setComment("comment");
			version.setFileExtension("txt");
			version.setApplicationFormat(getApplicationFormat("PDF"));
			version.setName("name");
			version.setHasOLELinks(Boolean.TRUE);
			File file2  = ItSetup.createTestFile("file2", "some text\r\n");
			version = version.checkIn(file2, Version.Type.ORIGINAL, false);
			version.checkOut(file2);
			version.checkIn(file2, Version.Type.NEW_VERSION, false);

			SearchArgument sa = new SearchArgument();
			sa.setProfileCondition("APP::NAME = \"name\"");
			// This is the same search as test01SearchByName, but ordering is given as a list of
			// OrderCriteriaItem entries, each a field name and a flag, instead of an order-by
			// string.
			Vector oVec = new Vector();
			SearchArgument.OrderCriteriaItem  orderItem = new SearchArgument.OrderCriteriaItem("APP::NAME", true);
			oVec.add(orderItem);
			sa.setOrderCriteria(oVec);

			Collection coll = myDocument.searchVersions(sa);
			Assert.assertTrue(new StringBuffer().append("Size: ").append(coll.size()).toString(), coll.size() > 1);

			version.setName("TEST_VERSION");
			version.update();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();

			Assert.fail();
		}
	}

	public void test02SearchByNameWithItemLimit() {

		try {
			Version version = myDocument.createVersion();
			Assert.assertNotNull(version);

			version.setCheckInDueDate(new Date());
			version.setComment("comment");
			version.setFileExtension("txt");
			version.setApplicationFormat(getApplicationFormat("PDF"));
			version.setName("name");
			version.setHasOLELinks(Boolean.TRUE);
			File file2  = ItSetup.createTestFile("file2", "some text\r\n");
			version = version.checkIn(file2, Version.Type.ORIGINAL, false);

			SearchArgument sa = new SearchArgument();
			// setItemsToReturn caps the search at one result, so the assertion below requires
			// exactly one version even if more match the condition.
			sa.setItemsToReturn(new Integer(1));
			sa.setProfileCondition("APP::NAME = \"name\"");
			sa.setOrderBy("APP::NAME");

			Collection coll = myDocument.searchVersions(sa);
			Assert.assertTrue(coll.size() == 1);

			version = (Version)coll.iterator().next();
			// The found version is refreshed before its name and description are printed.
			version.refresh();
			System.out.println(new StringBuffer().append("Name: ").append(version.getName()).toString());
			System.out.println(new StringBuffer().append("Description: ").append(version.getDescription()).toString());

			version.setName("TEST_VERSION");
			version.update();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();

			Assert.fail();
		}
	}

	/**
	 * This is the same lookup as in TrashTest: it returns the first format for the name, and
	 * Iterator.next throws NoSuchElementException if none is returned.
	 */
	private ApplicationFormat getApplicationFormat(String name) throws WorkteamException {
		Library library = ItSetup.getLibrary();

		Collection coll = library.getApplicationFormat(name);
		Iterator iter = coll.iterator();

		ApplicationFormat format = (ApplicationFormat)iter.next();

		return format;
	}

}
