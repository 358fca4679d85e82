/*
 * Drives integration tests of the workteam search API against a live library: testSetUp builds or
 * renames a shared project, folder and three bookmarks, and each case configures a common or saved
 * search with profile conditions, scopes, returned fields and sort orders. Each case then runs the
 * search through a SearchExecuter or reads the stored result children, and checks counts or stored
 * settings. The cases share state only through static fields, so they work in the order suite()
 * lists them. Earlier cases set myWorkspace, myProject and mySavedSearchId for later ones, and
 * CleanUp deletes what was created and resets the fields to null. Each case reports a failure by
 * printing the stack trace and calling fail().
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.api.workteam.SearchResultReference;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.api.workteam.impl.SavedSearchImpl;
import com.torrono.cms.api.workteam.impl.SearchResultReferenceImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * A JUnit 3 TestCase whose suite is built by hand: each entry is a separate instance that names
 * the public method JUnit runs by reflection, so method names need not start with "test".
 */
public class SavedSearchTest extends TestCase
{
  /**
   * Static rather than instance fields because suite() creates a new SavedSearchTest for every
   * case, and only static state survives from one case to the next. testSetUp fills these fields,
   * and CleanUp deletes the objects and sets the fields back to null.
   */
  private static Folder myFolder;
  private static Bookmark myBookmark;
  private static Bookmark mySecondBookmark;
  private static Bookmark myThirdBookmark;
  private static Workspace myWorkspace;
  private static Project myProject;
  /**
   * Id recorded by convertCommonToSavedSearch and loaded again by
   * verifyRequestedFieldsInSavedSearchResults; it stays null if the converting case failed before
   * recording it or did not run first.
   */
  private static String mySavedSearchId;        

  /**
   * The name must match a public no-argument method exactly, case included, as in "CleanUp";
   * otherwise JUnit reports the case as a failure.
   */
  public SavedSearchTest(String name) 
  {
    super(name);
  }

/**
* Defines the suite that implicitly contains all tests.
*/
  public static Test suite() 
  {
    // Cases run in the order they are added, and that order carries state between them, so
    // reordering or inserting entries can break later cases.
    TestSuite suite= new TestSuite();
		

    // testCreateCommonSearch runs first and calls testSetUp, which assigns myWorkspace.
    // retrieveSavedSearch, verifySearchParamsFromSavedSearch and the replication id cases use
    // myWorkspace before calling testSetUp or without calling it. Placed ahead of any case that
    // calls testSetUp, they hit a NullPointerException, which their catch blocks turn into a
    // failure.
    suite.addTest(new SavedSearchTest("testCreateCommonSearch"));
		suite.addTest(new SavedSearchTest("testCreateSavedSearch"));
    // Must stay ahead of verifyRequestedFieldsInSavedSearchResults, which loads the saved search
    // by the id this case records.
    suite.addTest(new SavedSearchTest("convertCommonToSavedSearch"));
    suite.addTest(new SavedSearchTest("retrieveSavedSearch"));
    suite.addTest(new SavedSearchTest("verifySearchParamsFromSavedSearch"));
    suite.addTest(new SavedSearchTest("verifyRequestedFieldsInResults"));
    suite.addTest(new SavedSearchTest("verifyRequestedFieldsInSavedSearchResults"));
    suite.addTest(new SavedSearchTest("sortTest"));
    suite.addTest(new SavedSearchTest("workspaceTest"));
    suite.addTest(new SavedSearchTest("searchByReplicationIdTest"));
    
    suite.addTest(new SavedSearchTest("searchWithReplicationIdLookupTest"));
    suite.addTest(new SavedSearchTest("searchByReplicationIdTest2"));
    suite.addTest(new SavedSearchTest("searchByReplicationIdTest3"));

    // CleanUp must be last: it deletes the saved searches, bookmarks, folder and project and nulls
    // every static object field, so a case added after it would see null fields.
    suite.addTest(new SavedSearchTest("CleanUp"));

    return suite;
  }

  /**
   * Runs the suite with the text runner and then, from the finally block, calls ItSetup.cleanup
   * even if the run itself throws.
   */
  public static void main( String[] args ) 
  {
    try
    {

      junit.textui.TestRunner.run(SavedSearchTest.suite());
    }
    finally
    {
      try
      {
        // A WorkteamException from cleanup is only printed, so the process still reaches
        // System.exit.
        ItSetup.cleanup();
      }
      catch(WorkteamException w)
      {
        w.printStackTrace();
      }
    }
  
    // The exit status is 0 whether the tests passed or failed; the outcome is only in the runner's
    // printed summary.
    System.exit(0);
  }

  /**
   * Shared fixture builder that JUnit does not call on its own, because it is neither setUp nor
   * listed in suite(); each case that needs it calls it. Objects are created only while their
   * field is null, so repeated calls reuse one project, one folder and three bookmarks, and rename
   * and update them each time.
   */
  protected void testSetUp() 
  {
    System.out.println("TestSetup");
    try 
    {
      // Reassigned on every call, unlike the project, folder and bookmarks below, which are
      // created once and then reused.
      myWorkspace = ItSetup.getWorkspace();
    
      if(myProject==null)
      myProject = myWorkspace.createProject();

      SecurityPolicy securityPolicy = ItSetup.getSecurityPolicy();

      Random rad = new Random();
      // nextInt(99999) gives 0 to 99998. For example 4217 names both the project and the folder
      // "PROJECT4217". A new number is drawn on every call, so the project is renamed each time,
      // and searches built from myProject.getName() target the latest name.
      int i = rad.nextInt(99999);
    
      myProject.setName("PROJECT"+i);
      myProject.setSecurityPolicy(securityPolicy);
      // The project is verified before update and refreshed after it; the folder and bookmarks
      // below are only updated.
      myProject.verify();
      myProject.update();
      myProject.refresh();

      if(myFolder == null)
        myFolder = myProject.createFolder();

      myFolder.setName("PROJECT"+i);
      myFolder.setSecurityPolicy(securityPolicy);

      myFolder.update();

      if(myBookmark==null)
        myBookmark = myFolder.createBookmark();
	
        // The if above guards only the create call, so these setter and update lines run on every
        // call. The bookmark names PROJECTA, PROJECTB and PROJECTC stay fixed across calls, unlike
        // the project and folder names.
        myBookmark.setName("PROJECTA");
        myBookmark.setSecurityPolicy(securityPolicy);
        myBookmark.setUrl("my.yahoo.com");
        myBookmark.update();

      if(mySecondBookmark == null)
        mySecondBookmark = myFolder.createBookmark();

        mySecondBookmark.setName("PROJECTB");
        mySecondBookmark.setSecurityPolicy(securityPolicy);
        mySecondBookmark.setUrl("my.yahoo.com");  
        mySecondBookmark.update();

      if(myThirdBookmark==null)
        myThirdBookmark = myFolder.createBookmark();
  
        myThirdBookmark.setName("PROJECTC");
        myThirdBookmark.setSecurityPolicy(securityPolicy);
        myThirdBookmark.setUrl("my.yahoo.com");  
        myThirdBookmark.update();
    } 
    catch (Exception e) 
    { 
      // On any setup failure fail() throws JUnit's AssertionFailedError, an Error. The calling
      // case's catch(java.lang.Error) then prints the trace again and calls fail() once more.
      System.out.println(e.getMessage());
      e.printStackTrace(); 
      fail();
    }
  }

  public void testCreateCommonSearch()
  { 
    try
    {
      ItSetup.getLibrary();
      testSetUp();
      System.out.println("testCreateCommonSearch");
			
      // A common search is built from the library and executed directly; nothing is stored.
      CommonSearch wsRootedSearch = myWorkspace.getLibrary().createCommonSearch();
			
      // Matches on the project's current name inside escaped quotes; with the name from the
      // example above the condition reads APP::NAME = "PROJECT4217".
      wsRootedSearch.setProfileCondition("APP::NAME = \""+myProject.getName()+"\"");
			
      // WORKSPACE_LIST scope is paired with a scope list holding workspace ids; workspaceTest
      // pairs LIBRARY_LIST with library names instead.
      wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_LIST );

      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
      // Every item type asks for the same two field names.
      returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));
      // The Document, CatalogFolder and Project entries each share the same fieldNames array
      // object.
      returnedItems.add(new SearchArgument.SearchReturnedItem(CatalogFolder.class, fieldNames));
      returnedItems.add(new SearchArgument.SearchReturnedItem(Project.class, fieldNames));
      wsRootedSearch.setReturnedItems(returnedItems);
    
      List workspaceList = new LinkedList();
      workspaceList.add(myWorkspace.getId());
      wsRootedSearch.setScopeList(workspaceList);
   
      // ALL_VERSIONS widens the match to every version; the saved searches built later use
      // CURRENT_VERSION_ONLY.
      wsRootedSearch.setVersionMatchingMode(WorkspaceSearchArgument.VersionSearchingMode.ALL_VERSIONS);

      wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      SearchExecuter searchExecuter = myWorkspace.getLibrary().getSearchExecuter(wsRootedSearch);
			
      // The result count is printed but not asserted, so the case passes as long as building and
      // running the search throws nothing.
      Collection results = searchExecuter.getResults();
      System.out.println("results found: "+results.size());

    }
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
    catch(java.lang.Error e)
    {
      // Errors land here; fail() then marks the test failed.
      e.printStackTrace();
      System.out.println("Proper stackTrace");
      fail();
    }
  }

  public void testCreateSavedSearch()
  {
    try
    {
      ItSetup.getLibrary();
      testSetUp();
      System.out.println("testCreateSavedSearch");
			
      // Created under the project rather than the workspace; CleanUp's second loop finds searches
      // like this one through myProject and deletes them there.
      SavedSearch wsRootedSearch = myProject.createSavedSearch();
			
      wsRootedSearch.setProfileCondition("APP::NAME = \""+myProject.getName()+"\"");
			
      wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_LIST );

      List workspaceList = new LinkedList();
      workspaceList.add(myWorkspace.getId());
      wsRootedSearch.setScopeList(workspaceList);

      wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);
      
      wsRootedSearch. setSecurityPolicy(ItSetup.getSecurityPolicy());
      // The search is stored before BASE::SID is read. A null SID makes intValue throw
      // NullPointerException, which the catch below reports as a failure.
      wsRootedSearch.update();

      Integer sid = (Integer) wsRootedSearch.getPropertyValue("BASE::SID");
      System.out.println("Sid: "+sid.intValue());

      // A stored saved search is handed to getSearchExecuter exactly like an unsaved common
      // search.
      SearchExecuter searchExecuter = myWorkspace.getLibrary().getSearchExecuter(wsRootedSearch);
			
      Collection results = searchExecuter.getResults();
      System.out.println("Results found: "+results.size());

    }
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
    catch(java.lang.Error e)
    {
      e.printStackTrace();
      System.out.println("Proper stackTrace");
      fail();
    }
  }

  public void convertCommonToSavedSearch()
  {
    try
    {
      ItSetup.getLibrary();
      testSetUp();
			
      CommonSearch commonSearch = myWorkspace.getLibrary().createCommonSearch();
 
      commonSearch.setProfileCondition("APP::NAME = \""+myProject.getName()+"\"");

      commonSearch.setScope( CommonSearch.Scope.WORKSPACE_LIST );

      List workspaceList = new LinkedList();
      workspaceList.add(myWorkspace.getId());
      commonSearch.setScopeList(workspaceList);
      
      commonSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      // Go through a Workspace
      SavedSearch convertedSearch = myWorkspace.createSavedSearch();
      
      // The security policy is set on the empty saved search before saveSearch receives the
      // configured common search.
      convertedSearch. setSecurityPolicy(ItSetup.getSecurityPolicy());
      
      // The version mode is set after saveSearch and before update, so CURRENT_VERSION_ONLY is the
      // mode that update stores with the search.
      convertedSearch.saveSearch(commonSearch);
      
      convertedSearch.setVersionMatchingMode(WorkspaceSearchArgument.VersionSearchingMode.CURRENT_VERSION_ONLY);
      convertedSearch.update();

      // Recorded in the static field so verifyRequestedFieldsInSavedSearchResults can load this
      // search later by id.
      mySavedSearchId = convertedSearch.getId();                
      System.out.println("");
      System.out.println("SavedSearchId: "+mySavedSearchId);
    }
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
  }

  /**
   * Does not call testSetUp and relies on myWorkspace from an earlier case. It scans every
   * workspace child and keeps the last SavedSearch it meets, so with several saved searches the
   * one checked depends on iteration order; any other child only prints a line.
   */
  public void retrieveSavedSearch( )
  {
    try
    {
      SavedSearch savedSearch = null;

      Collection children = myWorkspace.getAllChildren();
      Iterator itChildren = children.iterator();
      while (itChildren.hasNext())
      {
        Object child = itChildren.next();
        if (child instanceof SavedSearch)
        {
          savedSearch = (SavedSearch)child;
        }
        else
          System.out.println("found other child");
      }

      // Each check uses Assert from the fc.base package with a message naming the missing part; a
      // thrown failure is reported through the catch below.
      Assert.isNotNull(savedSearch,"SavedSearchNotFound");

      CommonSearch.Scope scope = savedSearch.getScope();

      Assert.isNotNull(scope, "Scope is null.");

      String profileCondition = savedSearch.getProfileCondition();

      Assert.isNotNull(profileCondition, "Profile is null.");

      String ftsCondition = savedSearch.getFullTextCondition();

      Assert.isNotNull(ftsCondition, "FTS condition is null.");

      SearchArgument.FullTextMatching ftsMatching = savedSearch.getFullTextMatching();

      Assert.isNotNull(ftsMatching, "FTS Matching is null.");

    }
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
  }

  /**
   * Sets nearly every saved-search option on one new workspace search and stores it. It then reads
   * back all saved searches in the workspace and compares each stored copy, field by field, with
   * the in-memory object that was saved.
   */
  public void verifySearchParamsFromSavedSearch( )
  {
    System.out.println("verifySearchParamsFromSavedSearch");

    try
    {
      // The stored condition is compared later with equals, so it must come back as this exact
      // text.
      String profileCondition = "JAPP::NAME = \""+myProject.getName()+"\"";
      SavedSearch wsRootedSearch = myWorkspace.createSavedSearch();

      wsRootedSearch.setProfileCondition(profileCondition);
      
      wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_LIST );

      wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);      

      List mdaTypes = new LinkedList();
      mdaTypes.add("APP::LABEL");
      wsRootedSearch.setMdaTypesToSearch(mdaTypes);

      Vector orderByParameter = new Vector();
      SearchArgument.OrderCriteriaItem orderItem = new SearchArgument.OrderCriteriaItem("BASE::SID",true);
      orderByParameter.add(orderItem);
      wsRootedSearch.setOrderBy(orderByParameter);
      
      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
      returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));
      wsRootedSearch.setReturnedItems(returnedItems);
      
      // Order 1 and the name below are both compared against the stored copy at the end of the
      // loop.
      wsRootedSearch.setOrder(new Integer(1));
      
      wsRootedSearch.setName("SavedSearchForParameters88");

      List workspaceList = new LinkedList();
      workspaceList.add(myWorkspace.getId());
      wsRootedSearch.setScopeList(workspaceList);
      
      wsRootedSearch.setIncludeSubtypes(false);
      wsRootedSearch.setVersionMatchingMode(WorkspaceSearchArgument.VersionSearchingMode.CURRENT_VERSION_ONLY);
      
      // The second argument is the ascending flag, as getIsAscending shows below; false sorts the
      // workspace list by BASE::NAME in descending order.
      SearchArgument.OrderCriteriaItem workspaceOrder = new SearchArgument.OrderCriteriaItem("BASE::NAME",false);
      wsRootedSearch.setWorkspaceSortOrder(workspaceOrder);
      
      wsRootedSearch. setSecurityPolicy(ItSetup.getSecurityPolicy());
    
      wsRootedSearch.update();

      // Fetches only SavedSearch children, so the cast inside the loop holds; searches stored by
      // earlier cases are included too.
      Collection savedSearches = myWorkspace.getAllChildren(SavedSearch.class);
      Iterator savedSearchIterator = savedSearches.iterator();
      while(savedSearchIterator.hasNext())
      {
        SavedSearch ss = (SavedSearch)savedSearchIterator.next();

        // Only a search whose stored condition is non-null and differs is skipped. A search with a
        // null condition is not skipped; it falls through, and the equals check on the profile
        // condition further down then fails for it.
        if((ss.getProfileCondition()!=null)&&(!(ss.getProfileCondition().equals(profileCondition))))
          continue;

        System.out.println("actually performing parameter test.");
          
        boolean bExpandDocTypes = ss.getIncludeSubTypes();
        Assert.check(bExpandDocTypes==wsRootedSearch.getIncludeSubTypes(),"Got: "+bExpandDocTypes+" set: "+wsRootedSearch.getIncludeSubTypes());
            
        com.torrono.cms.api.workteam.WorkspaceSearchArgument.VersionSearchingMode gottenMode = ss.getVersionMatchingMode();
         
        // The modes are compared through getType rather than through the mode objects themselves.
        Assert.check(gottenMode.getType()==wsRootedSearch.getVersionMatchingMode().getType(),"Version modes don't match");
            
        String gottenWorkspaceSortOrderName = ss.getWorkspaceSortOrder().getPropertyName();
        boolean gottenWorkspaceSortIsAscending = ss.getWorkspaceSortOrder().getIsAscending();
         
        Assert.check(gottenWorkspaceSortOrderName.equals(wsRootedSearch.getWorkspaceSortOrder().getPropertyName()),"Workspace sort order name is wrong.");
        Assert.check(gottenWorkspaceSortIsAscending==wsRootedSearch.getWorkspaceSortOrder().getIsAscending(),"Workspace sort direction is wrong");
       
        String gottenProfileCondition = ss.getProfileCondition();          
            System.out.println("GottenProfile: "+gottenProfileCondition);   
    System.out.println("actualProfile: "+wsRootedSearch.getProfileCondition());
            
        Assert.check(wsRootedSearch.getProfileCondition().equals(gottenProfileCondition));
  
        CommonSearch.Scope gottenScope = ss.getScope();
        System.out.println("gottenScope: "+gottenScope.toString());
        System.out.println("actualScope: "+wsRootedSearch.getScope().toString());
         
        Assert.check(wsRootedSearch.getScope().equals(gottenScope));
     
        Collection list = ss.getScopeList();
        // Only the first element of each collection is compared; an empty collection makes
        // toArray()[0] throw ArrayIndexOutOfBoundsException, which the catch reports as a failure.
        String gottenId = (String)list.toArray()[0];
        String originalId = (String)wsRootedSearch.getScopeList().toArray()[0];
        
          System.out.println("gottenListItem: "+gottenId);
          System.out.println("actualListItem: "+originalId);
      
        Assert.check(gottenId.equals(originalId));
            
        String gottenFTCondition = ss.getFullTextCondition();
        String originalFTCondition = wsRootedSearch.getFullTextCondition();
        
          System.out.println("gottenFTC: "+gottenFTCondition);
          System.out.println("actualFTC: "+originalFTCondition);
        
        Assert.check(gottenFTCondition.equals(originalFTCondition));
            
        SearchArgument.FullTextMatching gottenFtm = ss.getFullTextMatching();
               
        Assert.check(wsRootedSearch.getFullTextMatching().equals(gottenFtm));
            
        String mdaType = (String)ss.getMdaTypesToSearch().toArray()[0];
        String originalMdaType = (String)wsRootedSearch.getMdaTypesToSearch().toArray()[0];
            
        Assert.check(mdaType.equals(originalMdaType));
            
        // test order by related stuff
        Collection gottenOrderBy = ss.getOrderBy();
        // Order criteria are compared with OrderCriteriaItem.equals on the first item of each
        // side; the names and directions are printed first to make a mismatch readable.
        Collection originalOrderBy = wsRootedSearch.getOrderBy();
            
        SearchArgument.OrderCriteriaItem gob = (SearchArgument.OrderCriteriaItem)gottenOrderBy.toArray()[0];
        SearchArgument.OrderCriteriaItem oob = (SearchArgument.OrderCriteriaItem)originalOrderBy.toArray()[0];
        System.out.println("go name: "+gob.getPropertyName()+" is ascending: "+gob.getIsAscending()+" oo name: "+oob.getPropertyName()+" is ascending: "+oob.getIsAscending());
          
        Assert.check(gob.equals(oob));
            
        // test returned items
        Collection gottenReturnedItems = ss.getReturnedItems();
        // The returned-item checks require at least two stored property types, because index 1 is
        // printed for both copies below.
        SearchArgument.SearchReturnedItem gottenReturnedItem = (SearchArgument.SearchReturnedItem)gottenReturnedItems.toArray()[0];
     
        Collection originalReturnedItems = wsRootedSearch.getReturnedItems();
        SearchArgument.SearchReturnedItem originalReturnedItem = (SearchArgument.SearchReturnedItem)originalReturnedItems.toArray()[0];
         
        String gotten = gottenReturnedItem.getItemType().toString();
        String actual = originalReturnedItem.getItemType().toString();
        System.out.println("gotten: "+gotten+" number of properties: "+gottenReturnedItem.getPropertyTypes().length);
        System.out.println("gotten prop: "+gottenReturnedItem.getPropertyTypes()[0]);
        System.out.println("gotten prop: "+gottenReturnedItem.getPropertyTypes()[1]);
        
        System.out.println("actual prop: "+originalReturnedItem.getPropertyTypes()[0]);
        System.out.println("actual prop: "+originalReturnedItem.getPropertyTypes()[1]);

        // Only the item type is asserted, compared through toString; the property names are
        // printed but not checked.
        Assert.check(gotten.equals(actual));
            
        Integer gottenOrder = ss.getOrder();
        Integer originalOrder = wsRootedSearch.getOrder();
            
        Assert.check(gottenOrder.equals(originalOrder));

        String gottenName = ss.getName();
        String originalName = wsRootedSearch.getName();
            
        Assert.check(gottenName.equals(originalName));
      }
    }    
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
  }

  /**
   * Runs one common search twice, first with subtypes included and then excluded, and asserts one
   * result and then none.
   */
  public void verifyRequestedFieldsInResults( )
  {
    try
    {
      ItSetup.getLibrary();
      testSetUp();
			
      System.out.println("verifyRequestedFieldsInResults");	
			
      CommonSearch wsRootedSearch = myWorkspace.getLibrary().createCommonSearch();

      // Matches either the current project name or the literal name ProjectA, joined with OR.
      wsRootedSearch.setProfileCondition("APP::NAME = \""+myProject.getName()+"\" OR APP::NAME=\"ProjectA\"");

      wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_LIST );

      List workspaceList = new LinkedList();
      workspaceList.add(myWorkspace.getId());
      wsRootedSearch.setScopeList(workspaceList);

      wsRootedSearch.setIncludeSubtypes(true);
                
      wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
      returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));
      wsRootedSearch.setReturnedItems(returnedItems);

      SearchExecuter searchExecuter = myWorkspace.getLibrary().getSearchExecuter(wsRootedSearch);
      Collection results = searchExecuter.getResults();

      // Check for bookmark
      Assert.check((results.size()==1),"Should have found bookmark:"+myBookmark.getName());

      // The flag is changed on the same search object, and a new executer is obtained from it for
      // the second run.
      wsRootedSearch.setIncludeSubtypes(false);
      searchExecuter = myWorkspace.getLibrary().getSearchExecuter(wsRootedSearch);
      results = searchExecuter.getResults();
      
      // shouldn't find any
      Assert.check(results.size()==0,"ResultsFound: "+results.size());	
      
      // For each result the loop loads the target Document by its result id, changes its
      // description and updates it, refreshes the reference, and asserts that BASE::DESCRIPTION
      // read from the reference equals the document's new description.
      Iterator resultIterator = results.iterator();
      while(resultIterator.hasNext())
      {
        SearchResultReference result = (SearchResultReference)resultIterator.next();

        // Check SearchResultReference.refresh

        result.refresh();
    
        // The result id is the key used to load the target object from the library in the next
        // step.
        System.out.println("Result ID: "+result.getResultID());

        // Go and modify a doc description
        
        Document doc = (Document)ItSetup.getLibrary().getObjectById(result.getResultID());
        
        // Set description to mod.
        doc.setDescription("mod'd");
        // The document is stored before the reference is refreshed, so the refreshed reference is
        // compared with the persisted description.
        doc.update();
      
        // description in reference
        result.refresh();  
        // A description that does not come back makes desc null, and the assertion message then
        // prints null next to the document's value.
        String desc = (String)result.getResultPropertyValue("BASE::DESCRIPTION");              
        
        Assert.check(doc.getDescription().equals(desc),desc+" "+doc.getDescription());
       
        System.out.println("Reason: "+result.getReason());
        System.out.println("ClassName: "+result.getResultClass().getName());
        
        // The same SID is read twice, once through the schema key constant and once by the name
        // "BASE::SID"; each value is cast to Integer.
        Integer sid = (Integer) result.getResultPropertyValue(SchemaDefines202.DOC_DOCUMENT$SID_KEY);
        System.out.println("Sid by long: "+sid.intValue());
       
        sid = (Integer) result.getResultPropertyValue("BASE::SID");
        System.out.println("Sid by name: "+sid.intValue());
      }
      System.out.println("results found: "+results.size());      
    }    
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
    catch(java.lang.Error e)
    {
      e.printStackTrace();
      System.out.println("Proper stackTrace");
      fail();
    }
  } 

  /**
   * Runs a LIKE search with a % wildcard over the workspace, sorted by APP::NAME ascending, and
   * asserts exactly three hits. The names are printed in returned order, but the sort order itself
   * is not asserted.
   */
  public void sortTest() 
  { 
    try
    {
      ItSetup.getLibrary();
      testSetUp();
			
      System.out.println("verifyRequestedFieldsInResults");	

      CommonSearch wsRootedSearch = myWorkspace.getLibrary().createCommonSearch();

      wsRootedSearch.setProfileCondition("APP::NAME like \"Project%\"");

      wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_LIST );

      List workspaceList = new LinkedList();
      workspaceList.add(myWorkspace.getId());
      wsRootedSearch.setScopeList(workspaceList);

      wsRootedSearch.setIncludeSubtypes(true);
                
      wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
      returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));
      wsRootedSearch.setReturnedItems(returnedItems);

      Collection orderByCollection = new Vector();
      orderByCollection.add(new SearchArgument.OrderCriteriaItem("APP::NAME",true));
      wsRootedSearch.setOrderBy(orderByCollection);

      SearchExecuter searchExecuter = myWorkspace.getLibrary().getSearchExecuter(wsRootedSearch);
      Collection results = searchExecuter.getResults();

      // Check for bookmarks
      Assert.check((results.size()==3),"Should have found 3  bookmarks not: "+results.size());

      // Each result prints the APP::NAME value taken from the reference, not from a loaded object.
      Iterator resultIterator = results.iterator();
      while(resultIterator.hasNext())
      {
        SearchResultReference result = (SearchResultReference)resultIterator.next();
       
        System.out.println("Name: "+result.getResultPropertyValue("APP::NAME"));
      }
      System.out.println("results found: "+results.size());      
    }    
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
    catch(java.lang.Error e)
    {
      e.printStackTrace();
      System.out.println("Proper stackTrace");
      fail();
    }
  }

  /**
   * Loads the saved search stored by convertCommonToSavedSearch and walks its result children. It
   * asserts that each result carries its workspace and its owner property.
   */
  public void verifyRequestedFieldsInSavedSearchResults( )
  {
    System.out.println("verifyRequestedFieldsInSavedSearchResults");			
    try
    {
      System.out.println("Got ss from Id: "+mySavedSearchId);
    
      // The cast requires the id to resolve to a saved search; a null or stale id fails here or
      // inside getObjectById.
      SavedSearch ss = (SavedSearch)ItSetup.getLibrary().getObjectById(mySavedSearchId);
      System.out.println("Got ss from Id: "+mySavedSearchId);
    
      WorkspaceSearchArgument.VersionSearchingMode mode = ss.getVersionMatchingMode();
      System.out.println("Version searching mode: "+mode.getType());
      
      // Results come from the saved search's own children, not from a SearchExecuter; CleanUp
      // deletes these same children before their search.
      Collection results = ss.getAllChildren();
      
      Iterator resultIterator = results.iterator();
      while(resultIterator.hasNext())
      {
        SearchResultReference result = (SearchResultReference)resultIterator.next();
        System.out.println("Result ID: "+result.getResultID());

        System.out.println("Reason: "+result.getReason());
        System.out.println("ClassName: "+result.getResultClass().getName());
    
        // The SID is fetched here but printed only after the workspace and owner checks.
        Integer sid = (Integer) result.getResultPropertyValue(SchemaDefines202.DOC_DOCUMENT$SID_KEY);

        // Fetch the properties out of the reference.
        Workspace resultWorkspace = result.getResultWorkspace();
        // Checks that the reference itself carries its workspace.
        Assert.isNotNull(resultWorkspace,"Result's Workspace did not come back.");   
        
        // The owner property comes back as an object that is cast to Trustee, not as a raw id; any
        // other type throws ClassCastException and the case fails.
        Trustee owner = (Trustee)result.getResultPropertyValue("BASE::OWNER_TRUSTEE_RSID");
        Assert.isNotNull(owner,"Result's owner did not come back.");
        
        System.out.println("Sid by long: "+sid.intValue());
       
        sid = (Integer) result.getResultPropertyValue("BASE::SID");
        System.out.println("Sid by name: "+sid.intValue());
      }
      System.out.println("results found: "+results.size());      
    }    
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
    catch(java.lang.Error e)
    {
      e.printStackTrace();
      System.out.println("Proper stackTrace");
      fail();
    }
  } 

  /**
   * Stores a saved search that looks for the workspace itself by SID across a library scope. It
   * reloads the search by id, executes it and expects exactly one hit.
   */
  public void workspaceTest( )
  {
    try
    {
      ItSetup.getLibrary();
      testSetUp();
			
      System.out.println("workspaceTest");	
    
      SavedSearch wsRootedSearch = myWorkspace.createSavedSearch();
      wsRootedSearch. setSecurityPolicy(ItSetup.getSecurityPolicy());
     
      Integer workspaceSid = (Integer) myWorkspace.getPropertyValue("BASE::SID");
      // The SID is concatenated without quotes, so a workspace SID of 57 gives BASE::SID = 57.
      wsRootedSearch.setProfileCondition("BASE::SID = "+workspaceSid);

      // LIBRARY_LIST scope takes library names, so the scope list holds the library's name rather
      // than a workspace id.
      wsRootedSearch.setScope( CommonSearch.Scope.LIBRARY_LIST );

      List libraryList = new LinkedList();
      libraryList.add(myWorkspace.getLibrary().getName());
      wsRootedSearch.setScopeList(libraryList);

      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::WORKSPACE_TYPE");
      returnedItems.add(new SearchArgument.SearchReturnedItem(Workspace.class, fieldNames));
      wsRootedSearch.setReturnedItems(returnedItems);

      wsRootedSearch.update();
 
      // Now find it again
      wsRootedSearch = (SavedSearch)myWorkspace.getLibrary().getObjectById(wsRootedSearch.getId());

      // The reloaded copy is executed, so the search runs with the settings as stored rather than
      // as held in memory.
      SearchExecuter searchExecuter = myWorkspace.getLibrary().getSearchExecuter(wsRootedSearch);
      Collection results = searchExecuter.getResults();

      Assert.check((results.size()==1),"Should have found 1 workspace not: "+results.size());

      Iterator resultIterator = results.iterator();
      while(resultIterator.hasNext())
      {
        SearchResultReference result = (SearchResultReference)resultIterator.next();
       
        System.out.println("SID: "+result.getResultPropertyValue("BASE::SID"));
      }
      System.out.println("results found: "+results.size());    
  }
  catch(Exception e)
  {
    e.printStackTrace();
    fail();
  }
    catch(java.lang.Error e)
    {
      e.printStackTrace();
      System.out.println("Proper stackTrace");
      fail();
    }
  }

  /**
   * Searches for items whose modifying user carries the logged-on user's replication id.
   * myWorkspace is used here before testSetUp is called, so an earlier case must already have set
   * it.
   */
  public void searchByReplicationIdTest( )
  { 
    try
    {
      ItSetup.getLibrary();
    
      User user = myWorkspace.getLibrary().getLoggedOnUser();
      
      // The user is refreshed before its BASE::REPLICATION_ID property is read.
      user.refresh();
    
      String repId = (String)user.getPropertyValue("BASE::REPLICATION_ID");
    
      System.out.println("RepID for searching: "+repId);	   

      testSetUp();
			
      System.out.println("searchByReplicationIdTest");
    
      CommonSearch wsRootedSearch = myWorkspace.getLibrary().createCommonSearch();
   
      // The id is quoted inside the condition; for an id abc the text is
      // APP::MODIFIED_BY_RSID.BASE::REPLICATION_ID = "abc".
      wsRootedSearch.setProfileCondition("APP::MODIFIED_BY_RSID.BASE::REPLICATION_ID = \""+repId+"\"");

      wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_LIST );

      List workspaceList = new LinkedList();
      workspaceList.add(myWorkspace.getId());
      wsRootedSearch.setScopeList(workspaceList);

      wsRootedSearch.setIncludeSubtypes(true);
                
      
      wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
      returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));
      wsRootedSearch.setReturnedItems(returnedItems);

      SearchExecuter searchExecuter = myWorkspace.getLibrary().getSearchExecuter(wsRootedSearch);
      Collection results = searchExecuter.getResults();
   
      // Check for bookmarks
      Assert.check((results.size()>0),"Should have found 3  bookmarks not: "+results.size());
    
      // Only a non-empty result is asserted; the message's count of three comes from the text
      // alone and is not checked.
      Iterator resultIterator = results.iterator();
      while(resultIterator.hasNext())
      {
        SearchResultReference result = (SearchResultReference)resultIterator.next();
        
        System.out.println("Name: "+result.getResultPropertyValue("APP::NAME"));
      }
      System.out.println("results found: "+results.size());      
    }    
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
    catch(java.lang.Error e)
    {
      e.printStackTrace();
      System.out.println("Proper stackTrace");
      fail();
    }
  } 

  /**
   * Same lookup expressed with getTrusteeSid, run across the workspaces of the library named in
   * the scope list, with a further condition set on the scope.
   */
  public void searchWithReplicationIdLookupTest( ) 
  { 
    try
    {
      ItSetup.getLibrary();
    
      User user = myWorkspace.getLibrary().getLoggedOnUser();
      
      user.refresh();
    
      String repId = (String)user.getPropertyValue("BASE::REPLICATION_ID");
    
      System.out.println("RepID for searching: "+repId);	   

      testSetUp();
			
      System.out.println("searchWithReplicationIdLookupTest");
    
      CommonSearch wsRootedSearch = myWorkspace.getLibrary().createCommonSearch();
   
      // Unlike the quoted form above, the id goes into getTrusteeSid without quotes, e.g.
      // getTrusteeSid(abc). The three parts must all hold, since they are joined with and and AND.
      wsRootedSearch.setProfileCondition("APP::MODIFIED_BY_RSID = getTrusteeSid("+repId+") and BASE::OWNER_TRUSTEE_RSID = getTrusteeSid("+repId+") AND BASE::SID > 0");
      System.out.println("condition: "+wsRootedSearch.getProfileCondition());
      
      // WORKSPACE_SEARCH_IN_LIBRARY_LIST is given a library name, even though the list variable is
      // called workspaceList.
      wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST );

      List workspaceList = new LinkedList();
      workspaceList.add(ItSetup.getLibrary().getName());
      wsRootedSearch.setScopeList(workspaceList);

      wsRootedSearch.setIncludeSubtypes(true);
                
      wsRootedSearch.setScopeProfileCondition("BASE::OWNER_TRUSTEE_RSID = getTrusteeSid("+repId+")");
                                                 
      wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
      returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));
      wsRootedSearch.setReturnedItems(returnedItems);

      SearchExecuter searchExecuter = myWorkspace.getLibrary().getSearchExecuter(wsRootedSearch);
      Collection results = searchExecuter.getResults();
   
      // Check for bookmarks
      Assert.check((results.size()>0),"Should have found 3  bookmarks not: "+results.size());
    
      Iterator resultIterator = results.iterator();
      while(resultIterator.hasNext())
      {
        SearchResultReference result = (SearchResultReference)resultIterator.next();
        
        System.out.println("Name: "+result.getResultPropertyValue("APP::NAME"));
      }
      System.out.println("results found: "+results.size());      
    }    
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
    catch(java.lang.Error e)
    {
      e.printStackTrace();
      System.out.println("Proper stackTrace");
      fail();
    }
  } 

  /**
   * Stores a saved search with two returned item types, Document and Note, where the Note entry
   * carries its own profile condition. It then prints the stored search argument, reloads the
   * search by id, executes it and asserts at least one hit.
   */
  public void searchByReplicationIdTest2( )
  { 
    try
    {
      ItSetup.getLibrary();
    
      User user = myWorkspace.getLibrary().getLoggedOnUser();
      
      user.refresh();
    
      String repId = (String)user.getPropertyValue("BASE::REPLICATION_ID");
    
      System.out.println("RepID for searching: "+repId);	   

      testSetUp();
			
      System.out.println("searchByReplicationIdTest2");
    
      SavedSearch wsRootedSearch = myWorkspace.createSavedSearch();
      
      wsRootedSearch. setSecurityPolicy(ItSetup.getSecurityPolicy());

      wsRootedSearch.setProfileCondition("BASE::OWNER_TRUSTEE_RSID.BASE::REPLICATION_ID = \""+repId+"\"");
      wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_LIST );

      List workspaceList = new LinkedList();
      workspaceList.add(myWorkspace.getId());
      wsRootedSearch.setScopeList(workspaceList);

      wsRootedSearch.setIncludeSubtypes(true);
                                                 
      wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      // Plain literals are enough here; the earlier cases wrapped the same names in new String
      // with the same effect.
      fieldNames[0] = "BASE::SID";
      fieldNames[1] = "BASE::OWNER_TRUSTEE_RSID";
      returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));

      String[] noteNames = new String[2];
      noteNames[0] = "APP::NAME";
      noteNames[1] = "APP::OWNER_TRUSTEE_RSID";
      SearchArgument.SearchReturnedItem noteType = new SearchArgument.SearchReturnedItem(Note.class, noteNames);
    // A condition attached to the returned item applies to the Note entry alone, on top of the
    // search-wide profile condition.
    noteType.setProfileCondition("APP::SID > 0");
	  returnedItems.add(noteType);
      wsRootedSearch.setReturnedItems(returnedItems);
      wsRootedSearch.update();
	
	  // Read after update, so it shows the search argument as stored for this search; it is only
	  // printed.
	  String searchArgument = (String)wsRootedSearch.getPropertyValue("APP::SEARCH_ARGUMENT");
	  System.out.println("SEARCHARG");
	  System.out.println(searchArgument);
	  
    // Now find it again
    wsRootedSearch = (SavedSearch)myWorkspace.getLibrary().getObjectById(wsRootedSearch.getId());

      // The reloaded copy runs, so both returned-item types and the Note condition must survive
      // storage for the search to behave as configured.
      SearchExecuter searchExecuter = myWorkspace.getLibrary().getSearchExecuter(wsRootedSearch);
      Collection results = searchExecuter.getResults();
   
      // Check for bookmarks
      Assert.check((results.size()>0),"Should have found 3 bookmarks not: "+results.size());
    
      Iterator resultIterator = results.iterator();
      while(resultIterator.hasNext())
      {
        SearchResultReference result = (SearchResultReference)resultIterator.next();
        
        System.out.println("Name: "+result.getResultPropertyValue("APP::NAME"));
      }
      System.out.println("results found: "+results.size());      
    }    
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
    catch(java.lang.Error e)
    {
      e.printStackTrace();
      System.out.println("Proper stackTrace");
      fail();
    }
  } 
  /**
   * Same flow as searchByReplicationIdTest2, but both the search condition and the Note item
   * condition match the owner through getTrusteeSid rather than through a replication id path.
   */
  public void searchByReplicationIdTest3( ) { 
    try { 

		ItSetup.getLibrary();
    
		User user = myWorkspace.getLibrary().getLoggedOnUser();
		user.refresh();
    
		String repId = (String)user.getPropertyValue("BASE::REPLICATION_ID");
    
		System.out.println("RepID for searching: "+repId);	   

		testSetUp();
			
		System.out.println("searchByReplicationIdTest2");
    
		SavedSearch wsRootedSearch = myWorkspace.createSavedSearch();
      
		wsRootedSearch. setSecurityPolicy(ItSetup.getSecurityPolicy());

		wsRootedSearch.setProfileCondition("BASE::OWNER_TRUSTEE_RSID = getTrusteeSid("+repId+")");

		wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_LIST );

		List workspaceList = new LinkedList();
		workspaceList.add(myWorkspace.getId());
		wsRootedSearch.setScopeList(workspaceList);

		wsRootedSearch.setIncludeSubtypes(true);
                                                 
		wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

		Collection returnedItems = new Vector();
		String[] fieldNames = new String[2];
		fieldNames[0] = "BASE::SID";
		fieldNames[1] = "BASE::OWNER_TRUSTEE_RSID";
		returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));

		String[] noteNames = new String[2];
		noteNames[0] = "APP::NAME";
		noteNames[1] = "APP::OWNER_TRUSTEE_RSID";
		SearchArgument.SearchReturnedItem noteType = new SearchArgument.SearchReturnedItem(Note.class, noteNames);
		// Here the Note entry filters on its own owner through getTrusteeSid instead of on a SID
		// bound.
		noteType.setProfileCondition("APP::OWNER_TRUSTEE_RSID = getTrusteeSid("+repId+")");
		returnedItems.add(noteType);
		wsRootedSearch.setReturnedItems(returnedItems);

		wsRootedSearch.update();
    	
		String searchArgument = (String)wsRootedSearch.getPropertyValue("APP::SEARCH_ARGUMENT");
		System.out.println("SEARCHARG");
		System.out.println(searchArgument);
		  
		// As in the previous case, the stored search is reloaded by id before it runs.
		wsRootedSearch = (SavedSearch)myWorkspace.getLibrary().getObjectById(wsRootedSearch.getId());

		SearchExecuter searchExecuter = myWorkspace.getLibrary().getSearchExecuter(wsRootedSearch);
		Collection results = searchExecuter.getResults();
   
		// Check for bookmarks
		Assert.check((results.size()>0),"Should have found 3 bookmarks not: "+results.size());
    
		Iterator resultIterator = results.iterator();
		while(resultIterator.hasNext()) {
			SearchResultReference result = (SearchResultReference)resultIterator.next();
			System.out.println("Name: "+result.getResultPropertyValue("APP::NAME"));
		}
		System.out.println("results found: "+results.size());      
    }    
    catch(Exception e) {
		e.printStackTrace();
		fail();
    }
    catch(java.lang.Error e) {
		e.printStackTrace();
		System.out.println("Proper stackTrace");
		fail();
    }
  } 

  /**
   * Tears down in two passes, first the saved searches under the workspace and then those under
   * the project, then the bookmarks, the folder and the project. At the end it nulls the static
   * fields.
   */
  public void CleanUp()
  {
    System.out.println("CleanUp");
      
    try
    {
        
      // Each search's result children are deleted before the search itself. The casts to
      // SearchResultReferenceImpl and SavedSearchImpl require those implementation classes; any
      // other type throws ClassCastException, which is reported as a failure.
      Collection savedSearches = myWorkspace.getAllChildren(SavedSearch.class);
      Iterator savedSearchIterator = savedSearches.iterator();
      while(savedSearchIterator.hasNext())
      {
        SavedSearch ss = (SavedSearch)savedSearchIterator.next();

          // delete all the children first

        Collection results = ss.getAllChildren();
        Iterator resultIterator = results.iterator();
        while(resultIterator.hasNext())
        {
          SearchResultReferenceImpl result = 
            (SearchResultReferenceImpl)resultIterator.next();

          result.delete();
        }
          
        SavedSearchImpl impl = (SavedSearchImpl)ss;

        impl.delete();
      } 
      
      // Test removal from project

      savedSearches = myProject.getAllChildren(SavedSearch.class);
      // Project searches go through myProject.deleteSavedSearch instead of a direct delete, after
      // their children are removed the same way as above.
      savedSearchIterator = savedSearches.iterator();
      while(savedSearchIterator.hasNext())
      {
        SavedSearch ss = (SavedSearch)savedSearchIterator.next();

          // Delete all the children first

        Collection results = ss.getAllChildren();
        Iterator resultIterator = results.iterator();
        while(resultIterator.hasNext())
        {
          SearchResultReferenceImpl result = 
            (SearchResultReferenceImpl)resultIterator.next();

          result.delete();
        }

        SavedSearchImpl impl = (SavedSearchImpl)ss;
        String id = impl.getId();
        
          System.out.println("ID: "+id);
          
        // The search is loaded again by its id, and that fresh instance is what deleteSavedSearch
        // receives.
        impl = (SavedSearchImpl)myProject.getLibrary().getObjectById(id);
      
        myProject.deleteSavedSearch(impl);
		
          System.out.println("Deleted ss from project");
      }      

      // Delete project

      myFolder.deleteBookmark(myBookmark);
      myFolder.deleteBookmark(mySecondBookmark);
      myFolder.deleteBookmark(myThirdBookmark);
      // Bookmarks are removed before their folder, the folder before the project, and the project
      // last from the workspace, following the containment built in testSetUp.
      myProject.deleteFolder(myFolder);
      myWorkspace.deleteProject(myProject);

       // Setting the fields to null makes the next testSetUp create fresh objects instead of
       // reusing deleted ones; mySavedSearchId is not reset.
       myFolder = null;
       myProject = null;
       myWorkspace = null;
       myBookmark = null;
       mySecondBookmark = null;
       myThirdBookmark = null;
    
    }    
    catch(Exception e)
    {
      e.printStackTrace();
      fail();
    }
    catch(java.lang.Error e)
    {
      e.printStackTrace();
      System.out.println("Proper stackTrace");
      fail();
    }
  }
}
