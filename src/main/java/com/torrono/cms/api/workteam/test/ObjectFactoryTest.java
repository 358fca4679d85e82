/*
 * Checks that object ids built by ObjectIdFactory match the ids the workteam API reports for a
 * security policy, a document, workspaces and a facility. setUp builds fresh fixtures before each
 * test: a facility, a full-control security policy, a workspace, and a document whose initial
 * version is uploaded from a small test file. tearDown deletes them again. Each test compares
 * ObjectIdFactory.create's string form with getId, then rebuilds the id from primitives through
 * createObjectItemId and compares again. Mismatches and unexpected exceptions are gathered in a
 * passed flag and reported through Assert.fail.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.FacilityImpl;
import com.torrono.cms.api.workteam.impl.ItemBaseImpl;
import com.torrono.cms.api.workteam.impl.ItemImpl;
import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.api.workteam.impl.WorkspaceImpl;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.verification.InvalidObjectIdException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.util.ObjectIdFactory;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ObjectFactoryTest extends TestCase {
  /**
   * The fixtures are static, so they are shared by every instance that suite() creates, but setUp
   * reassigns all of them before each test.
   */
  private static  Library lib;
  private static  Folder myFolder;
  private static  Document myDocument;
  private static  Facility facility;
  private static  SecurityPolicy sp;
  private static  Workspace ws0;

  public ObjectFactoryTest(String name) {
		super(name);
  }

  /**
   * Tests run in the order they are added here, and main runs only the methods named in this list.
   */
  public static Test suite() {
  	TestSuite suite = new TestSuite();
  	suite.addTest(new ObjectFactoryTest("testSecurityPolicy"));
  	suite.addTest(new ObjectFactoryTest("testDocument"));
  	suite.addTest(new ObjectFactoryTest("testWorkspace"));
  	suite.addTest(new ObjectFactoryTest("testFacilityWorkspace"));
  	suite.addTest(new ObjectFactoryTest("testFacility"));
  	return suite;
  }

  public static void main(String[] args) {
  	TestRunner.run(suite());
  }

  /**
   * Any exception while building fixtures is printed and turned into Assert.fail, so the test
   * fails instead of running on half-built state.
   */
  protected void setUp() {
    try {
      lib = ItSetup.getLibrary();
      facility = lib.createFacility();
      facility.setName("FACILITY_TEST");
      facility.update();
      
      // The policy is verified before update, and the same verify, update and refresh order is
      // used by init for the document.
      sp = facility.createSecurityPolicy();
      sp.setName("TEST_SP");
      sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      sp.verify();
      sp.update();
      sp.refresh();

      ws0 = facility.createWorkspace();
      ws0.setName("WORKSPACE_TEST0");
      ws0.update();

      // Get a folder from bootstrap utilities
      myFolder = ItSetup.getFolder();

      // Create test document
      myDocument   = myFolder.createDocument();

      // The file's length is passed to upload as the byte count of the stream read from it.
      File file = ItSetup.createTestFile("file1", "some text\r\n");
      
      FileInputStream in = new FileInputStream(file);
      // The content goes through ItSetup's workspace, not ws0, and the stream is closed once the
      // handle comes back.
      FxHandle fxhandle = ItSetup.getWorkspace().upload(in, file.length());
      in.close();
      
      // The document gets its first version from the uploaded handle, and its format is the first
      // match for the name given to getApplicationFormat.
      Version version = myDocument.setInitialVersion(fxhandle);
      version.setApplicationFormat(getApplicationFormat("PDF"));

      // The document gets ItSetup's policy and is saved here, so it is persisted before any test
      // reads its id.
      init(myDocument);
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
    
  }

  /**
   * The workspace and policy are deleted before the facility that created them, and the document
   * last. A failure here also fails the test.
   */
  protected void tearDown() {
    try {
      facility.deleteWorkspace(ws0);
      facility.deleteSecurityPolicy(sp);
      lib.deleteFacility(facility);
      
      myFolder.deleteDocument(myDocument);
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }

  }

  public void testSecurityPolicy() {
  	boolean passed = true;
  	try 
  	{
  	  System.out.println("testSecurityPolicy ObjectID is:" + sp.getId());
  	  
      Library library = sp.getLibrary();
      // The casts to impl classes reach internal SIDs and items. A ClassCastException lands in the
      // generic catch and marks the test failed.
      Integer wsSID = ((WorkspaceImpl)sp.getWorkspace()).getSID();
      // Built from the JOM library, the owning workspace's SID and the policy's item, this id
      // should print the same as getId.
      ObjectId oid = ObjectIdFactory.create(((LibraryImpl)library).getJOMLibrary(), wsSID, ((ItemBaseImpl)sp).getItem());
      String oidStr = oid.toString();
  	  if (!(oidStr).equals(sp.getId())) {
  	  	passed = false;
  	  }
  		
      Item item = ((ItemBaseImpl)sp).getItem();
      TypeDescription td = item.getTypeDescription();
      // This is the same id rebuilt from primitives: library, workspace SID, item SID, the integer
      // 1 and the type description's SID.
      ObjectIdFactory.ObjectItemId oiid = ObjectIdFactory.createObjectItemId(((LibraryImpl)library).getJOMLibrary(), wsSID, item.getSID(), new Integer(1), td.getSID());
      if (!(oidStr).equals(oiid.getId())) {
        passed = false;
      }
  	} catch (WorkteamException e) {
  	 	System.out.println("Exception :" + e); 
  	 	e.printStackTrace();
   	 	passed = false;
  	} catch (Exception e) {
   	 	System.out.println("Exception :" + e); 
    	e.printStackTrace();
   	 	passed = false;
  	} 
  	if (!passed) {
  		Assert.fail();
  	}
  }
  
  public void testDocument() {
    boolean passed = true;
    try 
    {
      System.out.println("testDocument ObjectID is:" + myDocument.getId());
      
      Library library = myDocument.getLibrary();
      Integer wsSID = ((WorkspaceImpl)myDocument.getWorkspace()).getSID();
      // Same check as for the security policy, using ItemImpl instead of ItemBaseImpl to reach the
      // document's item.
      ObjectId oid = ObjectIdFactory.create(((LibraryImpl)library).getJOMLibrary(), wsSID, ((ItemImpl)myDocument).getItem());
      String oidStr = oid.toString();
      if (!(oidStr).equals(myDocument.getId())) {
    	  passed = false;
      }

      Item item = ((ItemImpl)myDocument).getItem();
      TypeDescription td = item.getTypeDescription();
      // The document also uses 1 as the fixed integer, as the security policy does.
      ObjectIdFactory.ObjectItemId oiid = ObjectIdFactory.createObjectItemId(((LibraryImpl)library).getJOMLibrary(), wsSID, item.getSID(), new Integer(1), td.getSID());
      if (!(oidStr).equals(oiid.getId())) {
        passed = false;
      }
    } catch (WorkteamException e) {
      System.out.println("Exception :" + e); 
      e.printStackTrace();
      passed = false;
    } catch (Exception e) {
      System.out.println("Exception :" + e); 
      e.printStackTrace();
      passed = false;
    } 
    if (!passed) {
      Assert.fail();
    } 
  }
  
  public void testWorkspace() {
    boolean passed = true;
    try 
    {
      System.out.println("testWorkspace ObjectID is:" + myDocument.getId());

      // test for exception
      try {
        // If InvalidObjectIdException is thrown it is only printed. If nothing is thrown the test
        // goes on, and any other exception type reaches the outer catches and fails it.
        ObjectIdFactory.create(null, null);
      } catch (InvalidObjectIdException e) {
        System.out.println("Exception thrown correctly for null values" + e);
      }

      Library library = myDocument.getLibrary();
      Workspace workspace = myDocument.getWorkspace();
      Item item = ((WorkspaceImpl)workspace).getItem();
      // For a workspace, the item's own SID is passed where the other tests pass the owning
      // workspace's SID.
      ObjectId oid = ObjectIdFactory.create(((LibraryImpl)library).getJOMLibrary(), item.getSID(), item);
      String oidStr = oid.toString();
      if (!(oidStr).equals(workspace.getId())) {
        passed = false;
      }

      System.out.println("Using ObjectIdFactory to get workspace by workspace id...");
      TypeDescription td = item.getTypeDescription();
      // This call reads the static lib from ItSetup, while the library local above came from the
      // document.
      ObjectIdFactory.ObjectItemId oiid = ObjectIdFactory.createObjectItemId(((LibraryImpl)lib).getJOMLibrary(), item.getSID(), item.getSID(), new Integer(3), td.getSID());
      if (!(oidStr).equals(oiid.getId())) {
        passed = false;
      }
      // Assert.fail throws AssertionFailedError, which is an Error and not an Exception, so it
      // escapes the catches below and fails the test at once.
      if (!oid.hasRootFacilityId()) {
        Assert.fail();
      }      
    } catch (WorkteamException e) {
      System.out.println("Exception :" + e); 
      e.printStackTrace();
      passed = false;
    } catch (Exception e) {
      System.out.println("Exception :" + e); 
      e.printStackTrace();
      passed = false;
    } 
    if (!passed) {
      Assert.fail();
    }
  }
  
  public void testFacilityWorkspace() {
    boolean passed = true;
    // This flag must end up true, or the test fails even when every id matched.
    boolean exceptionThrown = false;
    try 
    {
      System.out.println("testFacilityWorkspace ObjectID is:" + ws0.getId());
      Item item = ((WorkspaceImpl)ws0).getItem();
      ObjectId oid = ObjectIdFactory.create(((LibraryImpl)lib).getJOMLibrary(), item.getSID(), item);
      String oidStr = oid.toString();
      if (!(oidStr).equals(ws0.getId())) {
        passed = false;
      }

      System.out.println("Using ObjectIdFactory to get workspace of a facility by workspace id...");
      TypeDescription td = item.getTypeDescription();
      try {
        // These arguments match the call below except for 5 in place of 3, and the call is
        // expected to throw. Its result is ignored.
        ObjectIdFactory.createObjectItemId(((LibraryImpl)lib).getJOMLibrary(), item.getSID(), item.getSID(), new Integer(5), td.getSID());
      } catch (InvalidObjectIdException e) {
        System.out.println("Exception thrown correctly for wrong item type sid." + e);
        exceptionThrown = true;
      }

      // With 3, as in testWorkspace, the rebuilt id must equal ws0's id.
      ObjectIdFactory.ObjectItemId oiid = ObjectIdFactory.createObjectItemId(((LibraryImpl)lib).getJOMLibrary(), item.getSID(), item.getSID(), new Integer(3), td.getSID());
      if (!(oidStr).equals(oiid.getId())) {
        passed = false;
      }
      if (!oid.hasRootFacilityId()) {
        Assert.fail();
      }      
    } catch (WorkteamException e) {
      System.out.println("Exception :" + e); 
      e.printStackTrace();
      passed = false;
    } catch (Exception e) {
      System.out.println("Exception :" + e); 
      e.printStackTrace();
      passed = false;
    } 
    if (!passed) {
      Assert.fail();
    }
    if (!exceptionThrown) {
      Assert.fail();
    }
  }
  
  public void testFacility() {
    boolean passed = true;
    boolean exceptionThrown = false;
    try 
    {
      System.out.println("testFacility ObjectID is:" + facility.getId());
      System.out.println("Using ObjectIdFactory to get facility by item id...");
      // The facility's item is cast to the JOM Workspace type so the two-argument create, without
      // a SID, can be used.
      com.torrono.cms.t2.jom.ifc.Workspace witem = (com.torrono.cms.t2.jom.ifc.Workspace)((FacilityImpl)facility).getItem();
      ObjectId foid = ObjectIdFactory.create(((LibraryImpl)lib).getJOMLibrary(), witem);
      String foidStr = foid.toString();
      if (!foidStr.equals(facility.getId())) {
        passed = false;
      }
      System.out.println("Using ObjectIdFactory to get facility by item id...");
      Item fitem = ((FacilityImpl)facility).getItem();
      // The same facility id must come out of the three-argument form, which takes the item's SID.
      foid = ObjectIdFactory.create(((LibraryImpl)lib).getJOMLibrary(), fitem.getSID(), fitem);
      foidStr = foid.toString();
      if (!foidStr.equals(facility.getId())) {
        passed = false;
      }
      System.out.println("Using ObjectIdFactory to get facility by facility id primitives...");
      TypeDescription ftd = fitem.getTypeDescription();
      // For the facility, 5 is the value that must produce a matching id, while for ws0 it had to
      // be rejected.
      ObjectIdFactory.ObjectItemId foiid = ObjectIdFactory.createObjectItemId(((LibraryImpl)lib).getJOMLibrary(), fitem.getSID(), fitem.getSID(), new Integer(5), ftd.getSID());
      if (!foidStr.equals(foiid.getId())) {
        passed = false;
      }
      try {
        System.out.println("Using ObjectIdFactory with bogus id primitives...");
        ftd = fitem.getTypeDescription();
        // The item SID is replaced with 500, and the call must throw InvalidObjectIdException to
        // set exceptionThrown. The reassigned foid is not checked again.
        foid = ObjectIdFactory.create(((LibraryImpl)lib).getJOMLibrary(), fitem.getSID(), new Integer(500), new Integer(5), ftd.getSID());
      } catch (InvalidObjectIdException e) {
        System.out.println("Exception thrown correctly for wrong item type sid." + e);
        exceptionThrown = true;
      }
      
    } catch (WorkteamException e) {
      System.out.println("Exception :" + e); 
      e.printStackTrace();
      passed = false;
    } catch (Exception e) {
      System.out.println("Exception :" + e); 
      e.printStackTrace();
      passed = false;
    } 
    if (!passed) {
      Assert.fail();
    }
    if (!exceptionThrown) {
      Assert.fail();
    }
  }
  
  /**
   * The item is given ItSetup's policy, then verified, saved and reloaded, so later getId calls
   * see a persisted object.
   */
  private void init(com.torrono.cms.api.workteam.Item item) throws WorkteamException {
    item.setSecurityPolicy(ItSetup.getSecurityPolicy());
    item.verify();
    item.update();
    item.refresh();
  }
  
  /**
   * Only the first format returned for the name is used. An empty collection makes iter.next()
   * throw NoSuchElementException.
   */
  private ApplicationFormat getApplicationFormat(String name)
        throws WorkteamException {
        Library library = ItSetup.getLibrary();
        Collection coll = library.getApplicationFormat(name);
        Iterator iter = coll.iterator();
        return (ApplicationFormat) iter.next();
  }
  
  /**
   * The local lib shadows the static field, so this lookup leaves the fixture untouched. A null
   * lookup result is returned as is, without verify or update.
   */
  private NotificationEventType getEvent(String eventTypeName)
        throws WorkteamException {
        NotificationEventType event = null;
        Library lib = ItSetup.getLibrary();
        event = lib.getNotificationEventType(eventTypeName);
        if (event != null) {
            event.verify();
            event.update();    
        }
        return event;        
  }
}
