/*
 * JUnit 3 suite that builds a document fixture across two libraries, stores several scheduled
 * reports with different search scopes, optionally reads their results back, and then deletes what
 * it built. All shared objects live in static fields because JUnit builds a fresh instance for
 * each test method; testSetup fills them, the scope tests read them, and testCleanup tears them
 * down. The order fixed in suite() is therefore required: testSetup must run first and testCleanup
 * last. Most scope tests only check that a report can be configured, stored and reloaded without
 * an exception. getResultsTest and ScopeTestLibraryList also inspect results, and they do so only
 * when the ReportEngineRunning system property is true.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.Report;
import com.torrono.cms.api.workteam.ReportResult;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchResultReference;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Subscriptions;
import com.torrono.cms.api.workteam.SubscriptionsItem;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.VersionLabel;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Each test method runs as its own instance, created by name in suite(). State therefore has to be
 * static for later methods to see what testSetup created.
 */
public class ReportTest extends TestCase
{
    /**
     * Set only in testSetup, from the ReportEngineRunning system property. It gates getResultsTest
     * and ScopeTestLibraryList, the two tests that wait for scheduled runs and then read report
     * children.
     */
    private static boolean bReportGeneratorIsRunning = false ;
    /**
     * vLabel0 and vLabel1 belong to facility, while vLabel2 and vLabel3 belong to poeFacility.
     * Each pair uses the names DRAFT and FINITO, so the name alone does not tell which facility a
     * label came from.
     */
    private static VersionLabel vLabel0 = null ;
    private static VersionLabel vLabel1 = null ;
    private static VersionLabel vLabel2 = null ;
    private static VersionLabel vLabel3 = null ;
    /**
     * docLabel is an APP::LABEL category of ws1 and is attached to the documents in
     * myOtherBigFolder. docLabel3 is the same kind of category in ws3 and is attached to the
     * documents in myBigFolder.
     */
    private static Category docLabel = null ;
    private static Category docLabel3 = null ;
    /**
     * Cap passed to setItemsToReturn by most report tests. forwardPageTest passes its own 10000
     * instead, and ScopeTestWorkspaceInFacilityList sets no cap at all.
     */
    private static Integer MAX_RESULTS = new Integer( 100000);
    
     /**
      * testSetup is added first because every other test reads the static fixtures it creates. If
      * a test is run alone by name, those fields are still null and the test fails on its first
      * use of them. testCleanup is added last so nothing is deleted while a test still needs it.
      */
     public static Test suite() 
    {
        TestSuite suite = new TestSuite();
        suite.addTest(new ReportTest("testSetup"));
        suite.addTest(new ReportTest("ScopeTestWorkspaceInFacilityList"));
        suite.addTest(new ReportTest("ScopeTestWorkspaceList"));
        suite.addTest(new ReportTest("ScopeTestRootedWorkspaceList"));
        suite.addTest(new ReportTest("ScopeTestSubscribedWorkspaces"));
        suite.addTest(new ReportTest("ScopeTestWorkspaceSearchInLibraryList"));
        suite.addTest(new ReportTest("forwardPageTest"));
        suite.addTest(new ReportTest("getResultsTest"));
        suite.addTest(new ReportTest("ScopeTestLibraryList"));
        
        
 
        suite.addTest(new ReportTest("testCleanup"));
        
        return suite;
    }


    /**
     * Runs the whole ordered suite with the text runner. This is the way to get testSetup and
     * testCleanup around the other tests.
     */
    public static void main(String[] argv) 
    {
        TestRunner.run(suite());
    }

 
    /**
     * The name is the method that JUnit calls by reflection when this instance runs.
     */
    public ReportTest(String name) 
    {
        super(name);
    }

    /**
     * Fixture objects shared by all tests. testSetup assigns them, the report tests read them, and
     * testCleanup deletes them. Objects whose names start with poe live in the WorkteamPoe
     * library, and the others live in the library from ItSetup.
     */
    public static Project myProject = null ;
    public static Project poeProject = null ;
    public static SecurityPolicy spPoe  = null ;
    public static SecurityPolicy securityPolicy = null ;
    public static Library lib = null ;
    public static Library poeLib = null ;
    public static Facility facility = null ;
    public static Facility poeFacility = null ;
    public static Workspace ws0 = null ;
    public static Workspace ws1 = null ;
    public static Workspace ws2 = null ;
    public static Workspace ws3 = null ;
    public static Workspace ws4 = null ;
    public static Workspace ws5 = null ;
    public static Workspace ws6 = null ;
    public static Folder myBigFolder = null ;
    public static Folder myOtherBigFolder = null ;
    public static User  user = null ;
    /**
     * testSetup creates subscription items only for ws0 through ws5. item6 is never assigned, and
     * ws6 has no subscription.
     */
    public static Subscriptions subscriptions =null ;
    public static SubscriptionsItem    item0 =null ;
    public static SubscriptionsItem    item1 =null ;
    public static SubscriptionsItem    item2 =null ;
    public static SubscriptionsItem    item3 =null ;
    public static SubscriptionsItem    item4 =null ;
    public static SubscriptionsItem    item5 =null ;
    public static SubscriptionsItem    item6 =null ;
    
    public void testSetup()
    {
        try
        {
        	// Only the value true, in any letter case, turns the results tests on. An absent
        	// property leaves the flag false, and those two tests then pass without doing
        	// anything.
        	String reportEngineIsRunning  = System.getProperty("ReportEngineRunning");
        	System.out.println( "Is reportEngine running "  + reportEngineIsRunning);
        	if (reportEngineIsRunning != null && reportEngineIsRunning.equalsIgnoreCase("true") )
        		bReportGeneratorIsRunning = true ;
        	
            // lib and facility come from the shared ItSetup helper. testCleanup does not delete
            // them, only what this class creates inside them.
            lib = ItSetup.getLibrary();
            facility = ItSetup.getFacility();
            ws0 = facility.createWorkspace();
            ws0.setName("WS0");
            ws0.update();
            ws1 = facility.createWorkspace();
            ws1.setName("WS1");
            ws1.update();
            vLabel0 = facility.createVersionLabel();
            vLabel0.setName( "DRAFT");
            vLabel0.setDescription( "DRAFT");
            vLabel0.update();
            vLabel1 = facility.createVersionLabel();
            vLabel1.setName( "FINITO");
            vLabel1.setDescription( "FINITO");
            vLabel1.update();
            
             // ws2 is created after the two version labels. It only takes part as a scope entry
             // and as a subscription.
             ws2 = facility.createWorkspace();
            ws2.setName("WS2");
            ws2.update();
  
             // A second library is looked up by the fixed name WorkteamPoe, and a new facility is
             // created in it. The fixture therefore spans two libraries, which the library-list
             // and facility-list scopes later name together.
             poeLib = ItSetup.getSession().getLibraryByName( "WorkteamPoe");
            poeFacility = poeLib.createFacility();
            poeFacility.setName("PoeFacility");
            poeFacility.update();
             // Version labels are created per facility. The poe documents get labels from
             // poeFacility rather than vLabel0 and vLabel1.
             vLabel2 = poeFacility.createVersionLabel();
            vLabel2.setName( "DRAFT");
            vLabel2.setDescription( "DRAFT");
            vLabel2.update();
            vLabel3 = poeFacility.createVersionLabel();
            vLabel3.setName( "FINITO");
            vLabel3.setDescription( "FINITO");
            vLabel3.update();
            // lVec carries docLabel from ws1 and is later passed to setLabels on each of the 10
            // documents in myOtherBigFolder.
            Vector lVec = new Vector();
            // Creates a category of kind APP::LABEL in ws1. Every report asks for APP::LABEL_RSID
            // on documents, folders and projects, and getResultsTest tries to read that property
            // back.
            docLabel = ws1.createCategory( "APP::LABEL" );
            docLabel.setName( "LABEL1");
            docLabel.update();
            lVec.add( docLabel);
            
            ws3 = poeFacility.createWorkspace();
            ws3.setName("WS3");
            ws3.update();
            // lVec3 carries the ws3 category for the 45 documents in myBigFolder, keeping each
            // document's labels inside its own workspace.
            Vector lVec3 = new Vector();
            docLabel3 = ws3.createCategory( "APP::LABEL" );
            docLabel3.setName( "LABEL1");
            docLabel3.update();
            lVec3.add( docLabel3);
            
            // ws4, ws5 and ws6 hold no content. They exist only as entries in scope lists and
            // subscriptions.
            ws4 = poeFacility.createWorkspace();
            ws4.setName("WS4");
            ws4.update();
            ws5 = poeFacility.createWorkspace();
            ws5.setName("WS5");
            ws5.update();
            ws6 = poeFacility.createWorkspace();
            ws6.setName("WS6");
            ws6.update();
            //set default facility
            
            user = lib.getSession().getLoggedOnUser();
            // Makes facility the logged-on user's preferred facility before the subscriptions are
            // built.
            user.setPreferencesFacility( facility );
            subscriptions = user.getSubscriptions();
            // Items are created for ws0 through ws5 and then added in the same order. ws6 is
            // deliberately left out, so it is a workspace in poeFacility with no subscription.
            item0 =  subscriptions.createSubscriptionsItem( "ws0" , ws0.getId());
            item1 =  subscriptions.createSubscriptionsItem( "ws1" , ws1.getId());
            item2 =  subscriptions.createSubscriptionsItem( "ws2" , ws2.getId());
            item3 =  subscriptions.createSubscriptionsItem( "ws3" , ws3.getId());
            item4 =  subscriptions.createSubscriptionsItem( "ws4" , ws4.getId());
            item5 =  subscriptions.createSubscriptionsItem( "ws5" , ws5.getId());
            subscriptions.addItem( item0 );
            subscriptions.addItem( item1 );
            subscriptions.addItem( item2 );
            subscriptions.addItem( item3 );
            subscriptions.addItem( item4 );
            subscriptions.addItem( item5 );

            Vector dVec = new Vector();
            dVec.add( "BASE::NAME");
            dVec.add( "BASE::CREATED_TIME");
            // The subscription list shows name and creation time. It is sorted by facility first,
            // then by name, then by creation time. The refresh afterwards reloads the subscription
            // object once all of these settings are in place.
            subscriptions.setDisplayedProperties( dVec );
            Vector oVec = new Vector();
            oVec.add( Subscriptions.OrderType.FACILITY );
            oVec.add( new Subscriptions.OrderType("BASE::NAME"));
            oVec.add( new Subscriptions.OrderType("BASE::CREATED_TIME"));
            subscriptions.setOrderBy( oVec );

            subscriptions.refresh();
            
            // The project and its security policy live in ws1. The policy defaults to
            // FULL_CONTROL, so the same user can later delete everything that carries it.
            myProject = ws1.createProject();
            securityPolicy = ws1.createSecurityPolicy();
            securityPolicy.setName("TEST_SP");
            securityPolicy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            securityPolicy.update();
            Random rad = new Random();
            // The random suffix, from 0 to 99998, varies the project name between runs. The same
            // iNt is reused for poeProject, so both projects share one name, and a condition on
            // myProject.getName() can match objects in both libraries.
            int iNt = rad.nextInt(99999);
            myProject.setName("PROJECT" + iNt);
            myProject.setSecurityPolicy( securityPolicy );
            // verify is called before update, and refresh afterwards reloads the stored project.
            myProject.verify();
            myProject.update();
            myProject.refresh();
            
            myOtherBigFolder = myProject.createFolder();
            // The current time in milliseconds makes the folder name differ from run to run.
            myOtherBigFolder.setName("name: " + System.currentTimeMillis());
            myOtherBigFolder.setSecurityPolicy( securityPolicy );
            myOtherBigFolder.update();
            
            // One small temporary file serves as version 1 of every document in both folders. It
            // is scheduled for deletion when the JVM exits.
            File file = ItSetup.createTestFile("tmpFile", "sparce test file.");
            jdk11Util.deleteFileOnExit( file );
            Document doc;
            // The set of version labels from facility, applied to version 1 of each document in
            // ws1.
            HashSet hSet = new HashSet();
            hSet.add( vLabel0 );
            hSet.add( vLabel1 );
            
            //so this folder will get 10 documents
            for (int i = 0; i < 10; i++)
            {
                // Each document is stored with update before its labels are set and version 1 is
                // fetched. All of them share the name pageDoc, which is the name that
                // ScopeTestWorkspaceInFacilityList and forwardPageTest search for.
                doc = myOtherBigFolder.createDocument();
                doc.setSecurityPolicy( securityPolicy );
                doc.setName("pageDoc");
                doc.setInitialVersion1( file );
                doc.update();
                doc.setLabels( lVec );
                Version version1 = doc.getVersion( new Integer(1) );
                version1.setVersionLabels( hSet );
                version1.update();
            }
            // This mirrors the ws1 setup inside ws3: a policy named TEST_SP, a project with the
            // same PROJECT name, and a folder whose name carries a timestamp.
            spPoe = ws3.createSecurityPolicy();
            spPoe.setName("TEST_SP");
            spPoe.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
            spPoe.update();
            poeProject = ws3.createProject();
            poeProject.setName("PROJECT" + iNt);
            poeProject.setSecurityPolicy( spPoe );
            poeProject.update();
            myBigFolder = poeProject.createFolder();
            myBigFolder.setName("name" + System.currentTimeMillis());
            myBigFolder.setSecurityPolicy( spPoe );
            myBigFolder.update();
            
            
            // A new set is built because vLabel2 and vLabel3 belong to poeFacility, the facility
            // that ws3 and these documents are under.
            hSet = new HashSet();
            hSet.add( vLabel2 );
            hSet.add( vLabel3 );
            // Puts 45 pageDoc documents into myBigFolder, making 55 pageDoc documents in all
            // across the two libraries, 10 in ws1 and 45 in ws3.
            for ( int i =0; i < 45; i++) 
            {
                doc = myBigFolder.createDocument();
                doc.setSecurityPolicy( spPoe );
                doc.setName("pageDoc");
                doc.setInitialVersion1( file );
                doc.update();
                doc.setLabels( lVec3 );
                Version v = doc.getVersion( new Integer(1) );
                v.setVersionLabels( hSet );
                v.update();
            }//build up folder 1 with a few docs so we can test the pageing
            
        }
        
        catch ( java.lang.Exception e )
        {
            e.printStackTrace();
            fail();
        }
    }
    
    
    /**
     * Does nothing unless the report engine flag is set. In suite order it runs after
     * forwardPageTest, so the ws3 reports it reads are the one that forwardPageTest stored.
     */
    public void getResultsTest()
    {
    	if ( bReportGeneratorIsRunning )
    	{	
        System.out.println( "getResultsTest" );
        
        try
        {
        	try {
				// Pauses 65 seconds before reading the reports, ignoring any interruption. The
				// reports it reads carry a schedule and a next execution date of the time they
				// were stored.
				Thread.sleep( 65000 );
			} catch (InterruptedException e) {}
			Collection reports = ws3.getAllChildren(Report.class);
        	Iterator itReports = reports.iterator();
        	while ( itReports.hasNext() )
        	{
        		Report report = (Report) itReports.next();
        		Collection returnedItems = report.getReturnedItems();
        		returnedItems.iterator();
        		// The report's children are its results. A null or empty collection only prints a
        		// message and never fails the test.
        		Collection reportResults = report.getAllChildren();
                if (reportResults != null && reportResults.size() != 0)
                {
                    System.out.println( "SearchResults: " + reportResults.size());
                    Iterator itResults = reportResults.iterator();
                    while ( itResults.hasNext() )
                    {
                        Object o = itResults.next();
                        System.out.println( "SearchResult class: " + o.getClass().getName());
                        // Each child is cast to ReportResult. A child of another type throws
                        // ClassCastException, which the WorkteamException handler below does not
                        // catch, so JUnit records it as an error.
                        ReportResult rr = (ReportResult)o;
                        System.out.println( "SearchResult resultID: " + rr.getResultID());
                        Workspace ws = rr.getResultWorkspace();
                        System.out.println( "WS id: " + ws.getId());
                        // The owner property is cast to Trustee. A null value would throw on
                        // getId, which is outside the inner try.
                        Trustee t = (Trustee)rr.getResultPropertyValue("BASE::OWNER_TRUSTEE_RSID");
                        System.out.println( "OWner id: " + t.getId());
                        
                        Object mvObject;
                        // A WorkteamException from either lookup is handled the same way as a null
                        // value: a message is printed and the loop moves on.
                        try
                        {
                            mvObject =  rr.getResultPropertyValue("APP::LABEL_RSID");
                            if ( mvObject != null )
                            {
                                System.out.println( "Found mv field: " + mvObject.getClass().getName());
                            }
                            else
                                System.out.println("Did not find any mv objects" );

                            // The VERSION. prefix reads the version-level field that each report
                            // requests through the Version.class returned item, BASE::LABELS_RSID.
                            mvObject =  rr.getResultPropertyValue("VERSION.BASE::LABELS_RSID");
                            if ( mvObject != null )
                            {
                            	assertNotNull( mvObject );
                                System.out.println( "Found mv field: " + mvObject.getClass().getName());
                            }
                            else
                                System.out.println("Did not find any mv objects" );
                        }
                        catch (WorkteamException e)
                        {
                            System.out.println("Did not find any mv objects" );
                            
                        }
                        
                    }
                }
                else
                    System.out.println("no search results!");
                
                //clean up this report an get ready fro the next one
                
                report.deleteAllChildren();
            
        	}
        	   
        }
        catch (WorkteamException ph)
        {
        	// A WorkteamException outside the inner lookups fails the test, using the exception's
        	// own stack text as the message.
        	Assert.fail( ph.getStackTraceAsString( ));
            
        }
    	}
    }
    
    /**
     * Runs last before cleanup, and only when the report engine flag is set. It stores a ws1
     * report over both libraries and then reads the children of the reloaded report.
     */
    public void ScopeTestLibraryList()
    {
    	if ( bReportGeneratorIsRunning )
    	{
        try
        {
            System.out.println( "ScopeTestLibraryList" );

            Report savedSearch = ws1.createReport();
            savedSearch.setSecurityPolicy( securityPolicy );
            // The condition BASE::SID > 0 matches any object with a positive SID, so this scope is
            // not narrowed by name the way the other tests are.
            savedSearch.setProfileCondition(  "BASE::SID > 0");
            savedSearch.setScope( CommonSearch.Scope.LIBRARY_LIST    );
            Collection returnedItems = new Vector();

            String[] fieldNames;

            // Documents, folders and projects each return SID, owner and the APP::LABEL field.
            // Versions return only their labels, and those are read back below under the VERSION.
            // prefix.
            fieldNames  = new String[3];
            fieldNames[ 0 ] = new String("BASE::SID");
            fieldNames[ 1 ] = new String("BASE::OWNER_TRUSTEE_RSID");
            fieldNames[ 2 ] = new String("APP::LABEL_RSID");
            returnedItems.add( new SearchArgument.SearchReturnedItem(Document.class, fieldNames) );
            returnedItems.add( new SearchArgument.SearchReturnedItem(Folder.class, fieldNames) );
            returnedItems.add( new SearchArgument.SearchReturnedItem(Project.class, fieldNames) );

            String[] verFieldNames;

            verFieldNames  = new String[1];
            verFieldNames[ 0 ] = "BASE::LABELS_RSID";

            returnedItems.add( new SearchArgument.SearchReturnedItem(Version.class, verFieldNames) );



            savedSearch.setReturnedItems( returnedItems );

            List libraryList = new LinkedList();

            // For this scope the list holds library names. The facility-list and workspace-list
            // scopes take ids instead, and the rooted list takes project ids.
            libraryList.add( ItSetup.getLibrary().getName());
            libraryList.add( poeLib.getName());
            
            savedSearch.setScopeList( libraryList );
            savedSearch.setFullTextMatching( SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA );

            // Every report test uses this same schedule string and sets the next execution date to
            // the time of storing.
            savedSearch.setPropertyValue( "APP::SCHEDULE","1.0 1 0,10,20,30,40,50 * * * * * *"  );
            savedSearch.setPropertyValue(  "APP::NEXT_EXECUTION_DATE", new Date( System.currentTimeMillis() ) );
            savedSearch.setItemsToReturn( MAX_RESULTS );
            savedSearch.update();
            
            // Reloads the report by id, so the children read below come from the stored object
            // rather than the local one.
            savedSearch = (Report)lib.getObjectById( savedSearch.getId());
            
            try {
    			// Pauses 100 seconds, ignoring any interruption, before listing the children.
    			Thread.sleep( 100000 );
    		} catch (InterruptedException e) {}
            
            Object mvObject;
            
            Collection children = savedSearch.getAllChildren();
            Iterator itChildren = children.iterator();
            while ( itChildren.hasNext())
            {
            	Object o = itChildren.next();
            	System.out.print( "CHild: " + o.getClass().getName());
            	// Here children are cast to SearchResultReference, not ReportResult. A failed cast
            	// lies outside the inner try and reaches the outer catch, while any exception from
            	// the lookup itself is only printed.
            	SearchResultReference srr = (SearchResultReference) o;
            	try
            	{
            		mvObject = srr.getResultPropertyValue( "VERSION.BASE::LABELS_RSID");
            		if ( mvObject != null )
                    {
                        System.out.println( "Found mv field: " + mvObject.getClass().getName());
                    }
                    else
                        System.out.println("Did not find any mv objects" );
            	}
            	catch ( Exception e)
            	{
            		System.out.println("Did not find any mv objects" );
            	}
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            fail();
        }
        catch (Error e)
        {
            e.printStackTrace();
            fail();

        }
    	}
    }

	/**
	 * Stores a ws1 report over the workspaces of both facilities, given by id. The condition
	 * matches the project name or pageDoc, so it can cover both projects and all 55 documents. No
	 * item cap is set, and the test only checks that storing and reloading succeed.
	 */
	public void ScopeTestWorkspaceInFacilityList()
    {
        try
        {
            System.out.println( "ScopeTestWorkspaceInFacilityList" );

            SavedSearch wsRootedSearch = ws1.createReport();
            
            
            wsRootedSearch.setSecurityPolicy( securityPolicy );
            wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName() + "\" OR APP::NAME = \"pageDoc\"");
            wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST );

            List facilityList = new LinkedList();

            facilityList.add( facility.getId());
            facilityList.add( poeFacility.getId());
            wsRootedSearch.setScopeList( facilityList );

            wsRootedSearch.setFullTextMatching( SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA );

            wsRootedSearch.setPropertyValue( "APP::SCHEDULE","1.0 1 0,10,20,30,40,50 * * * * * *"  );
            wsRootedSearch.setPropertyValue(  "APP::NEXT_EXECUTION_DATE", new Date( System.currentTimeMillis() ) );

            Collection returnedItems = new Vector();

            String[] fieldNames;

            fieldNames  = new String[3];
            fieldNames[ 0 ] = new String("BASE::SID");
            fieldNames[ 1 ] = new String("BASE::OWNER_TRUSTEE_RSID");
            fieldNames[ 2 ] = new String("APP::LABEL_RSID");
            returnedItems.add( new SearchArgument.SearchReturnedItem(Document.class, fieldNames) );
            returnedItems.add( new SearchArgument.SearchReturnedItem(Folder.class, fieldNames) );
            returnedItems.add( new SearchArgument.SearchReturnedItem(Project.class, fieldNames) );

            String[] verFieldNames;

            verFieldNames  =  new String[1];
            verFieldNames[ 0 ] = "BASE::LABELS_RSID";

            returnedItems.add( new SearchArgument.SearchReturnedItem(Version.class, verFieldNames) );

            wsRootedSearch.setReturnedItems( returnedItems );


            wsRootedSearch.update();
            
            // Re-reads the stored report by id through lib. Any exception from the lookup or the
            // cast fails the test.
            wsRootedSearch = (SavedSearch)lib.getObjectById( wsRootedSearch.getId());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            fail();
        }
        catch (Error e)
        {
            e.printStackTrace();
            fail();

        }
    }

	/**
	 * The scope lists ws0 through ws4 by id, spanning both facilities. ws5 and ws6 are left out.
	 * Success means the report stored and reloaded without an exception.
	 */
	public void ScopeTestWorkspaceList()
	{
		try {
			System.out.println("ScopeTestWorkspaceList");

			SavedSearch wsRootedSearch = ws1.createReport();

			wsRootedSearch.setSecurityPolicy(securityPolicy);
			wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName() + "\"");
			wsRootedSearch.setScope(CommonSearch.Scope.WORKSPACE_LIST);

			List workspaceList = new LinkedList();

			workspaceList.add(ws0.getId());
			workspaceList.add(ws1.getId());
			workspaceList.add(ws2.getId());
			workspaceList.add(ws3.getId());
			workspaceList.add(ws4.getId());
			wsRootedSearch.setScopeList(workspaceList);

			wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

			wsRootedSearch.setPropertyValue("APP::SCHEDULE", "1.0 1 0,10,20,30,40,50 * * * * * *");
			wsRootedSearch.setPropertyValue("APP::NEXT_EXECUTION_DATE", new Date(System.currentTimeMillis()));
			wsRootedSearch.setItemsToReturn(MAX_RESULTS);

			Collection returnedItems = new Vector();

			String[] fieldNames;

			fieldNames = new String[3];
			fieldNames[0] = new String("BASE::SID");
			fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
			fieldNames[2] = new String("APP::LABEL_RSID");
			returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));
			returnedItems.add(new SearchArgument.SearchReturnedItem(Folder.class, fieldNames));
			returnedItems.add(new SearchArgument.SearchReturnedItem(Project.class, fieldNames));

			String[] verFieldNames;

			verFieldNames = new String[1];
			verFieldNames[0] = "BASE::LABELS_RSID";

			returnedItems.add(new SearchArgument.SearchReturnedItem(Version.class, verFieldNames));

			wsRootedSearch.setReturnedItems(returnedItems);


			wsRootedSearch.update();

			wsRootedSearch = (SavedSearch) lib.getObjectById(wsRootedSearch.getId());
		}
		catch (Exception e) {
			e.printStackTrace();
			fail();
		}
		catch (Error e) {
			e.printStackTrace();
			fail();

		}
	}

	public void ScopeTestRootedWorkspaceList()
	{
		try {
			System.out.println("ScopeTestRootedWorkspaceList");

			SavedSearch wsRootedSearch = ws1.createReport();

			wsRootedSearch.setSecurityPolicy(securityPolicy);
			wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName() + "\"");
			wsRootedSearch.setScope(CommonSearch.Scope.ROOTEDWORKSPACE_LIST);

			List workspaceList = new LinkedList();

			// The rooted-workspace scope is given project ids, one from each library, rather than
			// workspace ids. Unlike the sibling tests, this one does not reload the report after
			// update.
			workspaceList.add(myProject.getId());
			workspaceList.add(poeProject.getId());
			wsRootedSearch.setScopeList(workspaceList);

			wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

			wsRootedSearch.setPropertyValue("APP::SCHEDULE", "1.0 1 0,10,20,30,40,50 * * * * * *");
			wsRootedSearch.setPropertyValue("APP::NEXT_EXECUTION_DATE", new Date(System.currentTimeMillis()));
			wsRootedSearch.setItemsToReturn(MAX_RESULTS);

			Collection returnedItems = new Vector();

			String[] fieldNames;

			fieldNames = new String[3];
			fieldNames[0] = new String("BASE::SID");
			fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
			fieldNames[2] = new String("APP::LABEL_RSID");
			returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));
			returnedItems.add(new SearchArgument.SearchReturnedItem(Folder.class, fieldNames));
			returnedItems.add(new SearchArgument.SearchReturnedItem(Project.class, fieldNames));

			String[] verFieldNames;

			verFieldNames = new String[1];
			verFieldNames[0] = "BASE::LABELS_RSID";

			returnedItems.add(new SearchArgument.SearchReturnedItem(Version.class, verFieldNames));

			wsRootedSearch.setReturnedItems(returnedItems);


			wsRootedSearch.update();


		}
		catch (Exception e) {
			e.printStackTrace();
			fail();
		}
		catch (Error e) {
			e.printStackTrace();
			fail();

		}
	}

	/**
	 * Uses the subscribed-workspaces scope, which relates to the ws0 to ws5 items from testSetup,
	 * but still passes an explicit list holding only ws1's id.
	 */
	public void ScopeTestSubscribedWorkspaces()
    {
		try {
			System.out.println("ScopeTestSubscribedWorkspaces");

			SavedSearch wsRootedSearch = ws1.createReport();

			wsRootedSearch.setSecurityPolicy(securityPolicy);
			wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName() + "\"");
			wsRootedSearch.setScope(CommonSearch.Scope.SUBSCRIBED_WORKSPACES);

			List workspaceList = new LinkedList();

			workspaceList.add(ws1.getId());
			wsRootedSearch.setScopeList(workspaceList);

			wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

			wsRootedSearch.setPropertyValue("APP::SCHEDULE", "1.0 1 0,10,20,30,40,50 * * * * * *");
			wsRootedSearch.setPropertyValue("APP::NEXT_EXECUTION_DATE", new Date(System.currentTimeMillis()));
			wsRootedSearch.setItemsToReturn(MAX_RESULTS);


			Collection returnedItems = new Vector();

			String[] fieldNames;

			fieldNames = new String[3];
			fieldNames[0] = new String("BASE::SID");
			fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
			fieldNames[2] = new String("APP::LABEL_RSID");
			returnedItems.add(new SearchArgument.SearchReturnedItem(Document.class, fieldNames));
			returnedItems.add(new SearchArgument.SearchReturnedItem(Folder.class, fieldNames));
			returnedItems.add(new SearchArgument.SearchReturnedItem(Project.class, fieldNames));

			String[] verFieldNames;

			verFieldNames = new String[1];
			verFieldNames[0] = "BASE::LABELS_RSID";

			returnedItems.add(new SearchArgument.SearchReturnedItem(Version.class, verFieldNames));

			wsRootedSearch.setReturnedItems(returnedItems);

			wsRootedSearch.update();

			wsRootedSearch = (SavedSearch) lib.getObjectById(wsRootedSearch.getId());
		} catch (Exception e)
		{
			// This handler alone also logs through CmsLog.err and prints the message before
			// failing.
			CmsLog.err.printException( e );
			String msg = e.getMessage();
			System.out.print( msg );
			e.printStackTrace();
			fail();
		}
    catch (Error e)
    {
        e.printStackTrace();
        fail();

    }
    }

    /**
     * The scope searches the listed libraries for workspaces, filtered by the scope profile
     * condition BASE::SID > 1, and then applies the name condition inside those workspaces. Only
     * ws1's library is listed.
     */
    public void ScopeTestWorkspaceSearchInLibraryList()
    {
        try
        {
            System.out.println( "ScopeTestWorkspaceSearchInLibraryList" );
            
            SavedSearch wsRootedSearch = ws1.createReport();
            wsRootedSearch.setSecurityPolicy( securityPolicy );
            wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName() + "\"");
            wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST );

            wsRootedSearch.setScopeProfileCondition( "BASE::SID > 1" );

            List workspaceList = new LinkedList();

            String stLibName = ws1.getLibrary().getName();
            workspaceList.add( stLibName );
            wsRootedSearch.setScopeList( workspaceList );

            wsRootedSearch.setFullTextMatching( SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA );

            
            wsRootedSearch.setPropertyValue( "APP::SCHEDULE","1.0 1 0,10,20,30,40,50 * * * * * *"  );
            wsRootedSearch.setPropertyValue(  "APP::NEXT_EXECUTION_DATE", new Date( System.currentTimeMillis() ) );
            wsRootedSearch.setItemsToReturn( MAX_RESULTS );




            Collection returnedItems = new Vector();

            String[] fieldNames;

            fieldNames  = new String[3];
            fieldNames[ 0 ] = new String("BASE::SID");
            fieldNames[ 1 ] = new String("BASE::OWNER_TRUSTEE_RSID");
            fieldNames[ 2 ] = new String("APP::LABEL_RSID");
            returnedItems.add( new SearchArgument.SearchReturnedItem(Document.class, fieldNames) );
            returnedItems.add( new SearchArgument.SearchReturnedItem(Folder.class, fieldNames) );
            returnedItems.add( new SearchArgument.SearchReturnedItem(Project.class, fieldNames) );

            String[] verFieldNames;

            verFieldNames  = new String[1];
            verFieldNames[ 0 ] = "BASE::LABELS_RSID";

            returnedItems.add( new SearchArgument.SearchReturnedItem(Version.class, verFieldNames) );

            wsRootedSearch.setReturnedItems( returnedItems );


            wsRootedSearch.update();
            
            wsRootedSearch = (SavedSearch)lib.getObjectById( wsRootedSearch.getId());
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
            fail();

        }
        catch (Error e)
        {
            e.printStackTrace();
            fail();

        }
    }
    
    public void forwardPageTest()
    {
        try
        {
            System.out.println( "" );
            System.out.println( "" );
            System.out.println( "forwardPageTest" );
            
            // The report is created in ws3 under spPoe. It searches both libraries for pageDoc, so
            // it can match the 10 documents in ws1 and the 45 in ws3. It is the ws3 report that
            // getResultsTest later reads and clears.
            SavedSearch wsRootedSearch = ws3.createReport();
            wsRootedSearch.setSecurityPolicy( spPoe );
            wsRootedSearch.setProfileCondition("APP::NAME =  \"pageDoc\"");
            wsRootedSearch.setScope( CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST );
            wsRootedSearch.setScopeProfileCondition( "BASE::SID > 1" );
            wsRootedSearch.setItemsToReturn( new Integer( 10000 ));
            

            List libNameList = new LinkedList();

            // ws1's library gives the ItSetup library's name and ws3's library gives WorkteamPoe,
            // so both names go into the scope list.
            String stLibName = ws1.getLibrary().getName();
            libNameList.add( stLibName );
            stLibName = ws3.getLibrary().getName();
            libNameList.add( stLibName );
            wsRootedSearch.setScopeList( libNameList );

            wsRootedSearch.setFullTextMatching( SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA );

            
            // This schedule string ends with a trailing space, unlike the others.
            wsRootedSearch.setPropertyValue( "APP::SCHEDULE","1.0 1 0,10,20,30,40,50 * * * * * * " );
            wsRootedSearch.setPropertyValue(  "APP::NEXT_EXECUTION_DATE",  new Date( System.currentTimeMillis() ) );

            Collection returnedItems = new Vector();

            String[] fieldNames;

            fieldNames  = new String[3];
            fieldNames[ 0 ] = new String("BASE::SID");
            fieldNames[ 1 ] = new String("BASE::OWNER_TRUSTEE_RSID");
            fieldNames[ 2 ] = new String("APP::LABEL_RSID");
            returnedItems.add( new SearchArgument.SearchReturnedItem(Document.class, fieldNames) );
            returnedItems.add( new SearchArgument.SearchReturnedItem(Folder.class, fieldNames) );
            returnedItems.add( new SearchArgument.SearchReturnedItem(Project.class, fieldNames) );

            String[] verFieldNames;

            verFieldNames  = new String[1];
            verFieldNames[ 0 ] = "BASE::LABELS_RSID";

            returnedItems.add( new SearchArgument.SearchReturnedItem(Version.class, verFieldNames) );

            wsRootedSearch.setReturnedItems( returnedItems );


            wsRootedSearch.update();
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
            fail();

        }
        catch (Error e)
        {
            e.printStackTrace();
            fail();

        }
    }

    /**
     * Deletion runs from the inside out. Report results go before their workspace is emptied,
     * folder contents before their project, and workspace children before their policy and
     * category. Version labels and workspaces go before their facility, and poeFacility is last.
     * Any exception stops the sequence, leaving the remaining objects in place, and fails the
     * test.
     */
    public void testCleanup()
    {
        try
        {    

            // Subscriptions are removed first, while their workspaces still exist.
            user.deleteSubscriptions( subscriptions );
        	// Each ws1 report is emptied of its results before ws1.deleteAllChildren removes the
        	// reports themselves.
        	Collection reports = ws1.getAllChildren(Report.class);
        	Iterator itReports = reports.iterator();
        	while ( itReports.hasNext() )
        	{
        		Report rpt = (Report)itReports.next();
        		rpt.deleteAllChildren();
        	}
            myOtherBigFolder.deleteAllChildren();
            myProject.deleteAllChildren();
            ws1.deleteAllChildren();
            ws1.deleteSecurityPolicy( securityPolicy );
            
            myBigFolder.deleteAllChildren();
            poeProject.deleteAllChildren();
            
            reports = ws3.getAllChildren(Report.class);
        	itReports = reports.iterator();
        	while ( itReports.hasNext() )
        	{
        		Report rpt = (Report)itReports.next();
        		rpt.deleteAllChildren();
        	}
            ws3.deleteAllChildren();

            // The category and the policy are removed only after every ws3 document and project
            // that used them has been deleted.
            ws3.deleteCategory( docLabel3);
            ws3.deleteSecurityPolicy( spPoe );
            
            // ws0 holds no content, so it can be deleted directly. docLabel is removed before ws1,
            // and both version labels of facility are removed before its workspaces.
            facility.deleteWorkspace( ws0 );
            ws1.deleteCategory( docLabel );
            facility.deleteVersionLabel( vLabel0 );
            facility.deleteVersionLabel( vLabel1 );
            facility.deleteWorkspace( ws1 );
            facility.deleteWorkspace( ws2 );
            poeFacility.deleteVersionLabel( vLabel2 );
            poeFacility.deleteVersionLabel( vLabel3 );
            poeFacility.deleteWorkspace( ws3 );
            poeFacility.deleteWorkspace( ws4 );
            poeFacility.deleteWorkspace( ws5 );
            poeFacility.deleteWorkspace( ws6 );
            // The facility created in WorkteamPoe is deleted last, after all four of its
            // workspaces and both version labels. The library and the facility from ItSetup stay
            // in place.
            poeLib.deleteFacility( poeFacility );
            
            
        }
        
        catch (Exception e)
        {
            e.printStackTrace();

            fail();

        }
        
        
        
    }
}
