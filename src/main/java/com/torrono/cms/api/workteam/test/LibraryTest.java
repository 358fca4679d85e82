/*
 * Integration tests for the repository library returned by ItSetup. They cover its configuration
 * flags and values, user lookup, trustee and workspace searches, application formats, password
 * checks, facilities, and metadata and category type descriptions. Each test gets its library from
 * ItSetup, and most wrap their work in a try block whose catch prints the exception and fails the
 * test. suite() fixes which tests run when main starts the text runner. Workspaces and facilities
 * that a test creates are deleted before it ends, so repeated runs do not pile up objects.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class LibraryTest extends TestCase {

  /**
   * Constructor for LibraryTest.
   * 
   * @param name name of the test method to run
   */
  public LibraryTest(String name) {
    super(name);
  }
  
  /**
   * The suite is built from an explicit list of method names, so test02SearchTrusteesFullText is
   * not run through suite() or main. A name with no matching method would fail only when the
   * runner reaches it.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();
    suite.addTest(new LibraryTest("test01"));
      suite.addTest(new LibraryTest("test02SearchTrustees"));
    suite.addTest(new LibraryTest("test03ApplicationFormat"));
    suite.addTest(new LibraryTest("test05CheckPassword"));
    suite.addTest(new LibraryTest("testSearchWorkspaces"));
    suite.addTest(new LibraryTest("testFacility"));
    suite.addTest(new LibraryTest("testMetadataTypeDecsriptions"));
    suite.addTest(new LibraryTest("testCategoryTypeDescriptions"));
    return suite;
  }
  
  public static void main(String[] args) {
    TestRunner.run(suite());
  }

	public void test01() {
        try {
            Library lib = ItSetup.getLibrary();
            // These assertions fix the expected configuration: document version replace on, and
            // the PDF server, trash and safe-string-disabled flags all off.
            assertTrue(lib.isDocumentVersionReplaceEnabled());
            assertFalse(lib.isPDFServerEnabled());
            assertFalse(lib.isTrashEnabled());
            assertFalse(lib.isSafeStringDisabled());
            
            // Config values are looked up by numeric key and come back as boxed objects. The key
            // 1L must yield an Integer and 8L a Float.
            assertTrue(lib.getConfigValue(1L) instanceof Integer);
            assertTrue(lib.getConfigValue(8L) instanceof Float);
            
	      System.out.println("URL Prefix: " +lib.getUrlPrefix());
	      assertNotNull(lib.getUrlPrefix());
	      
	      System.out.println("Email Domain: " +lib.getEmailDomain());
	      assertNotNull(lib.getEmailDomain());
	      
	      System.out.println("Email Import Format: " +lib.getEmailImportFormat());
	      assertNotNull(lib.getEmailImportFormat());

	      System.out.println("Email MIME Extension: " +lib.getEmailMIMEExtension());
	      assertNotNull(lib.getEmailMIMEExtension());

	      Workspace workspace = ItSetup.getWorkspace();
	      workspace.getName();
		  Collection coll1 = lib.getAllWorkspaces();
		  assertNotNull(coll1);

		  // get user by login id
		  User user0 = (User)ItSetup.getUsers().get(0);
		  // The fixture user list must hold at least two users, or get(1) throws and the catch
		  // block fails the test.
		  User user1 = (User)ItSetup.getUsers().get(1);
		  // The lookup goes through the admin library, passing each fixture user's first name as
		  // the login id. The second call uses the two-argument overload with the same value for
		  // both arguments, and each result's first name must match the input.
		  User retUser = ItSetup.getAndSetAdminLibrary().getUserByLoginId(user0.getFirstName());
		  assertNotNull(retUser);
		  assertTrue(user0.getFirstName().equals(retUser.getFirstName()));
		  retUser = ItSetup.getAndSetAdminLibrary().getUserByLoginId(user1.getFirstName(), user1.getFirstName());
		  assertNotNull(retUser);
		  assertTrue(user1.getFirstName().equals(retUser.getFirstName()));
      } catch (Exception e) {
		  System.out.println(e.getMessage());
		  e.printStackTrace();
		  Assert.fail();
      }
    }
    
    public void test02SearchTrustees() {
        try {			
			Library myLib = ItSetup.getAndSetAdminLibrary();
	        // An empty SearchArgument carries no condition, so the search spans all trustees
	        // visible to the admin library, and at least one is required.
	        Collection allTrustees = myLib.searchTrustees(new SearchArgument());
	        Assert.assertTrue(allTrustees.size()>0);
			// The loop body only casts. If any element is not a Trustee, the ClassCastException
			// reaches the catch block and fails the test with its message.
			for (Iterator myIter = allTrustees.iterator(); myIter.hasNext(); ) {
				Trustee newTrustee = (Trustee)myIter.next();
			}
			
	        SearchArgument sa= new SearchArgument();
	        // The profile condition uses the BASE::field syntax with LIKE and % wildcards, so it
	        // matches trustees whose RDN contains "username" anywhere.
	        sa.setProfileCondition("BASE::RDN LIKE \"%username%\"");
	        
	        allTrustees = myLib.searchTrustees(sa);
	        Assert.assertTrue(allTrustees.size()>0);
 			for (Iterator myIter = allTrustees.iterator(); myIter.hasNext(); ) {
				Trustee newTrustee = (Trustee)myIter.next();
			}
		 } catch(Exception ex) {
		   ex.printStackTrace();
		   Assert.fail(ex.getMessage());
        }       		
    }

    /**
     * The method waits 60 seconds and then searches the full-text index for person trustees only.
     * It runs only when called by name.
     */
    public void test02SearchTrusteesFullText() {
          try {
              // wait 60 seconds before searching
              try {
                // An interrupted sleep is ignored and the search still runs, possibly after a
                // shorter wait.
                Thread.sleep(60000);
              } catch(InterruptedException e) {
                // eat this exception
              }
              // start the test at this point
              System.out.println("Doing the LibraryTest FullTextTrusteeSearchTest");
              CmsLog.info.println("Doing the LibraryTest FullTextTrusteeSearchTest");
              Library myLib = ItSetup.getLibrary();
              SearchArgument sa = new SearchArgument();
              // The five terms form one full-text condition. At most 100 items are requested, and
              // the failure message carries the actual size.
              sa.setFullTextCondition("username0 username1 username2 username3 username4");
              Integer itemsToReturn = new Integer(100);
              sa.setItemsToReturn(itemsToReturn);
              Collection trusteeTypes = new Vector();
              trusteeTypes.add(Trustee.EnumTrusteeClass.PERSONCLASS);
              Collection allTrustees= myLib.searchTrusteesByFullText(sa, trusteeTypes);
              Assert.assertTrue("Size: " + allTrustees.size(),allTrustees.size()>0);
              for (Iterator myIter = allTrustees.iterator(); myIter.hasNext(); ) {
                    Trustee newTrustee = (Trustee)myIter.next();
              }
        } catch(Exception ex) {
              ex.printStackTrace();
              Assert.fail(ex.getMessage());
        }          
    }

  	public void test03ApplicationFormat() {
  		  try {
          Library library = ItSetup.getLibrary();
          Collection coll = library.getAllApplicationFormats();
          // At least one format must exist. Only the first one returned is checked, and its name
          // must equal its toString() value.
          Assert.assertTrue(!coll.isEmpty());
          Iterator iter = coll.iterator();
	      ApplicationFormat format = (ApplicationFormat)iter.next();
	      Assert.assertTrue(format.getName().equals(format.toString()));
	      } catch(Exception e) {
		        System.out.println(e.getMessage());
		        e.printStackTrace();
		        Assert.fail();
	      }
	}
	
  	public void test05CheckPassword() {
		  try {
	        Library lib = ItSetup.getLibrary();
	        User user = ItSetup.getLogonUser();
	        // A wrong password must yield false. booleanValue() unboxes the returned Boolean, so a
	        // null result would throw and fail the test through the catch block.
	        Assert.assertTrue(!lib.checkPassword("blahblah").booleanValue());
	      } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
          }
	}
  
  public void testSearchWorkspaces() {
    // The references are declared outside the try block so that finally can delete whatever was
    // created before a failure. References that are still null are skipped.
    Library lib = null;
    Workspace tr0 = null;
    Workspace tr1 = null;
    Workspace tr2 = null;
    try {
      lib = ItSetup.getLibrary();
      
      tr0 = lib.createWorkspace();
      tr0.setName("TR0");
      tr0.update();
      
      tr1 = lib.createWorkspace();
      tr1.setName("TR1");
      tr1.update();
      
      tr2 = lib.createWorkspace();
      tr2.setName("TR2");
      tr2.update();
      
      SearchArgument sArg = new SearchArgument();
      // An exact name match must find one workspace, and the LIKE "%TR%" search exactly three.
      // Both counts hold only if no other workspace in the library has a name containing TR.
      sArg.setProfileCondition("BASE::NAME = \"TR2\"");
      Collection retColl = lib.searchWorkspaces(sArg);
      Assert.assertTrue(retColl.size() == 1);
      
      sArg = new SearchArgument();
      sArg.setProfileCondition("BASE::NAME LIKE \"%TR%\"");
      retColl = lib.searchWorkspaces(sArg);
      Assert.assertTrue(retColl.size() == 3);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    } finally {
      deleteWorkspaceQuietly(lib, tr0);
      deleteWorkspaceQuietly(lib, tr1);
      deleteWorkspaceQuietly(lib, tr2);
    }
  }

  /**
   * Null arguments make this a no-op. A delete failure is printed and swallowed, so the remaining
   * deletes still run and the test's own outcome is not replaced by a cleanup error.
   */
  private static void deleteWorkspaceQuietly(Library lib, Workspace ws) {
    if (lib == null || ws == null) {
      return;
    }
    try {
      lib.deleteWorkspace(ws);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public void testFacility() {
    try {
      Library lib = ItSetup.getLibrary();
      Facility f0 = lib.createFacility();
      f0.setName("FACILITY0");
      f0.update();
      // The id from the saved facility is resolved again through getObjectById. The cast throws if
      // the object returned is of another type.
      String id = f0.getId();
      System.out.println(id);
      f0 = (Facility)lib.getObjectById(id);
      Assert.assertTrue(f0 instanceof Facility);
      Facility f1 = lib.createFacility();
      f1.setName("FACILITY1");
      f1.update();
      Collection coll = lib.getAllFacilities();
      // At least three facilities after creating two means at least one existed beforehand. That
      // same baseline is what the check for at least one after both deletes relies on.
      Assert.assertTrue(coll.size() >= 3);
      lib.deleteFacility(f0);
      lib.deleteFacility(f1);
      coll = lib.getAllFacilities();
      Assert.assertTrue(coll.size() >= 1);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }
  
  public void testMetadataTypeDecsriptions() {
    try {
      Library lib = ItSetup.getLibrary();
      // At least one metadata type description must exist.
      Collection coll = lib.getAllMetadataTypeDescriptions();
      Assert.assertTrue(coll.size() > 0);
      coll = lib.getAllMetadataRelationshipTypeDescriptions();
      // this assertion is implementation dependent!
      Assert.assertTrue(coll.size() == 0);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }
  
  public void testCategoryTypeDescriptions() {
    try {
      Library lib = ItSetup.getLibrary();
      Collection coll = lib.getAllCategoryTypeDescriptions();
      Assert.assertTrue(coll.size() > 0);
      // The first category type and the first category relationship type are each fetched again by
      // name, and both lookups must return non-null. Both collections must be non-empty, or next()
      // throws.
      TypeDescription td = (TypeDescription) coll.iterator().next();
      TypeDescription td1 = lib.getCategoryTypeDescription(td.getName());
      Assert.assertTrue(td1 != null);
      coll = lib.getAllCategoryRelationshipTypeDescriptions();
      Assert.assertTrue(coll.size() > 0);
      td = (TypeDescription) coll.iterator().next();
      td1 = lib.getCategoryRelationshipTypeDescription(td.getName());
      Assert.assertTrue(td1 != null);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }
  
  
  
}
