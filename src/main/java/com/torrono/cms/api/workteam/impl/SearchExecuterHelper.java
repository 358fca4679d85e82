/*
 * Runs a content search across the workspaces chosen by a CommonSearch's scope and hands the
 * matches back one page at a time, forwards or backwards. On the first getResults call the scope
 * is resolved per library into filtered workspaces and optional search roots. These are flattened
 * into one {workspace -> root} entry per root and sorted by the workspace sort property, and each
 * later call searches those entries in order from a cursor made of a workspace position and a
 * result offset. Callers alternate getResults with startNextPage or startPreviousPage, which reset
 * the page quota and move the cursors; backward pages are built in one pass and then handed out as
 * queued per-workspace chunks. Profile conditions are translated per library and cached, Report
 * searches also store each batch of matches in chunks through custom calls, and a session given to
 * synchSession is applied on the next getResults.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySearchArgument;
import com.torrono.cms.api.workteam.Report;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.SubscriptionsItem;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.exceptions.workteam.InvalidScopeException;
import com.torrono.cms.exceptions.workteam.PageBoundaryException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.util.Jdk11CompatObjectComparator;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescription;
import com.torrono.cms.t2.jom.impl.ContentImpl;
import com.torrono.cms.t2.jom.impl.ContentType;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Each instance keeps the cursor and queue state of one search run, so getResults, the page-change
 * methods and isFirstPage/isLastPage must be called on the same instance in sequence.
 */
public class SearchExecuterHelper {

    /**
     * Splits scope id lists by library, both for processScope and for the single-workspace
     * shortcut in getResults.
     */
    private SearchHelper myHelper;
    
    /**
     * Set after each workspace search. Forward, it is true when that search returned matches;
     * backward, it is true when the built page began inside the workspace rather than at its
     * start. isFirstPage reads it.
     */
    private boolean myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = false;
    
    /**
     * Becomes true at the first forward search that returns matches; myFirstMatchingPage is
     * recorded at that moment and is not moved afterwards.
     */
    private boolean myFoundFirst = false;
    /**
     * Set once a forward search of the last workspace in the list returns fewer results than asked
     * for; after that, myLastMatchingPage and myLastMatchingIndex stop changing.
     */
    private boolean myReachedEnd = false;
    
    /**
     * Position in myListOfSearchedWorkspaces of the workspace that produced the first match.
     */
    private int myFirstMatchingPage = 0;
    
    /**
     * Position in myListOfSearchedWorkspaces of the latest workspace that produced matches before
     * myReachedEnd was set.
     */
    private int myLastMatchingPage = 0;
    
    /**
     * Result offset just past the latest match in that workspace: the skip count of that search
     * plus the number it returned, e.g. skip 20 with 5 results gives 25.
     */
    private int myLastMatchingIndex;
    
    /**
     * Page size that getPageSize uses when the search's items-to-return value is 0.
     */
    private static int MAX_MATCHES = 100000;
    
    /**
     * Session registered by synchSession(EnterpriseSession); it is read only while
     * myNewSessionAdded is true.
     */
    private EnterpriseSession mySession;
    
    /**
     * Signals that workspaces, result references and myLibrary still have to be rebound to
     * mySession; synchSession() clears it once that is done.
     */
    private boolean myNewSessionAdded = false;
    
    /**
     * Matches still missing from the current page. It starts at the page size and falls by each
     * chunk returned, so zero means the page is full; startNextPage rejects a nonzero value.
     */
    private int myNumberOfMatchesRequested = 0;
    
    /**
     * Forward cursor: index in myListOfSearchedWorkspaces of the workspace the next forward search
     * starts in.
     */
    private int myLastWorkspaceSearchedIndex = 0;
    
    /**
     * Forward cursor: number of results of that workspace already returned, used as the skip count
     * of the next search.
     */
    private int myLastWorkspaceResultIndex = 0;
    
    /**
     * Workspace index where the current page started. startNextPage saves it and
     * getPreviousResults moves it back; the backward walk begins here.
     */
    private int myPreviousPageWorkspaceSearchedIndex = 0;
    
    /**
     * Result offset in that workspace where the current page started; getPreviousResults asks for
     * this many results of the workspace and keeps the last ones.
     */
    private int myPreviousPageWorkspaceResultIndex = 0;
    
    /**
     * True while a backward page is being handed out chunk by chunk from myFauxPreviousResults
     * instead of by searching.
     */
    private boolean myFauxGetResultForPreviousPages = false;

    
    /**
     * Queue of result collections, one per workspace and in forward order; getResults removes the
     * head on each call in faux mode.
     */
    private List myFauxPreviousResults = new LinkedList();
    
    /**
     * Set by the first getResults call and not reset afterwards; both page-change methods refuse
     * to run before it.
     */
    private boolean myPageCookie = false;
    
    /**
     * true for forward paging through getNextResults, false after startPreviousPage so that
     * getResults uses getPreviousResults.
     */
    private boolean mySearchDirection = true;

    /**
     * Flattened, sorted scope. Each element is a single-entry Map from a Workspace to one root id,
     * with "" meaning the whole workspace; both cursors index into it.
     */
    private List myListOfSearchedWorkspaces = new LinkedList();
    
    /**
     * Running sequence number given to each result reference through setOrder; it keeps growing
     * across pages and across saveResultReference calls.
     */
    private int myOrderCount = 0;
    
    /**
     * Search parent of the last result list seen by createResultReferences; it is passed to each
     * new result reference.
     */
    private Container mySearchParent;
    
    
    /**
     * Context of the last result list seen by createResultReferences; instantiateReferences builds
     * every reference with it.
     */
    private Context myContext;
    
    /**
     * Library the search runs from. Other libraries are reached through its session, and
     * synchSession() swaps it for the library of the same name in a new session.
     */
    private Library myLibrary;
    
    /**
     * Once true, getResults skips resolving the scope and reuses myListOfSearchedWorkspaces.
     */
    private boolean myWorkspacesAlreadyFiltered;
    
    /**
     * false for Report searches: getNextResults then keeps searching further workspaces until the
     * page quota is met, rather than returning after the first workspace that yields matches.
     */
    private boolean myReturnResultsAsAvailable;
    
    /**
     * Search definition read throughout; for Report searches, instantiateReferences and
     * insertChunkOfReportResults cast it to SavedSearch.
     */
    private CommonSearch mySearch;

    /**
     * Resolved scope as Library -> (Workspace -> List of root id strings), built by processScope
     * or by the single-workspace shortcut; synchSession() walks it to rebind the workspaces.
     */
    private Map myWorkspacesMap;
    
    //The map is of String name of library and Value is the
    //specific map that will contain the document profile
    //condition and subsequently a map of the requested
    //types and their specific profile condition.
    private Map myMapOfLibrariesAndConditions = new HashMap();
    
    /**
     * Translates the search's profile conditions per library into myMapOfLibrariesAndConditions.
     */
    private TrusteeLookupHelper myTrusteeLookupHelper = new TrusteeLookupHelper();
    
    /**
     * Cleared after the first chunk of report results is stored, so stored results are deleted
     * only before the first chunk this helper writes.
     */
    private boolean myDeleteExistingChildren = true;
    
    /**
     * Number of report results sent per custom call by instantiateReferences.
     */
    private int CHUNK_SIZE = 500;
    
    
    /**
     * Decides whether results come back as soon as any workspace yields matches, and sets the
     * first page quota from the search's item count. search_ must already have its items-to-return
     * value, because getPageSize reads it here.
     */
    public SearchExecuterHelper(CommonSearch search_, Library lib_){
        
        myHelper = new SearchHelper();
        
        // Report is tested first, so it takes precedence over the SavedSearch branch.
        if (search_ instanceof Report)
            myReturnResultsAsAvailable = false;
        else if (search_ instanceof SavedSearch)
            myReturnResultsAsAvailable = true;
        else
            myReturnResultsAsAvailable = true;
        
        mySearch = search_;
        
        myLibrary = lib_;
        
        myNumberOfMatchesRequested = getPageSize();
        
    }

    /**
     * Returns the configured item count and treats 0 as MAX_MATCHES; e.g. 0 gives 100000 and 25
     * gives 25.
     */
    private int getPageSize() {
        if (mySearch.getItemsToReturn().intValue() == 0)
            return MAX_MATCHES;
        return mySearch.getItemsToReturn().intValue();
    }

    /**
     * Resolves the scope into Library -> (Workspace -> root ids) by splitting the scope list per
     * library and running the filter search in each library. The scopes differ in how ids are
     * grouped, whether ids are roots inside workspaces, and which workspace condition is used. Any
     * scope name not matched below raises InvalidScopeException.
     */
    public Map processScope(CommonSearch.Scope scope_, String scopeProfileCondition_, Collection scopeList_) throws WorkteamException {
        Map mapResults = new HashMap();
        // Scopes are matched by their display string, so the dispatch depends on the exact text
        // Scope.toString() returns.
        String scopeName = scope_.toString();
        String emptyCondition = "";
        
        // Library List is grouped by getLibrariesFromList and processed with the library-list flag
        // set, which makes the workspace condition empty.
        if ( scopeName.equals("Library List")){
            boolean bIsRooted = false;
            boolean bIsLibList = true;
            Map mapLibAndIds = myHelper.getLibrariesFromList(scopeList_, myLibrary);
            // obtain the containers that the ids in the scope list refers to.
            Iterator itKeys = mapLibAndIds.keySet().iterator();
            Library lib;
            List libraryScopeList;
            while (itKeys.hasNext()){
                lib = (Library) itKeys.next();
                libraryScopeList = (List) mapLibAndIds.get(lib);

                processRootedWorkspaceListScope(lib, libraryScopeList, bIsRooted,  bIsLibList, emptyCondition, mapResults);
            }
            return mapResults;
        } else if ( scopeName.equals("Workspaces in Facility List") ){
            boolean bIsRooted = false;
            boolean bIsLibList = false;
            Map mapLibAndIds = myHelper.splitScopeByLibrary(scopeList_, myLibrary);
            // obtain the containers that the ids in the scope list refers to.
            Iterator itKeys = mapLibAndIds.keySet().iterator();
            
            Library lib;
            List libraryScopeList;
            while (itKeys.hasNext()){
                lib = (Library) itKeys.next();
                libraryScopeList = (List) mapLibAndIds.get(lib);

                processRootedWorkspaceListScope(lib, libraryScopeList, bIsRooted,  bIsLibList, emptyCondition, mapResults);
            }
            return mapResults;
        } else if ( scopeName.equals("Workspace List")){
                boolean bIsRooted = false;
                boolean bIsLibList = false;
                Map mapLibAndIds = myHelper.splitScopeByLibrary(scopeList_, myLibrary);
                // obtain the containers that the ids in the scope list refers to.
                Iterator itKeys = mapLibAndIds.keySet().iterator();
                
                Library lib;
                List libraryScopeList;
                while (itKeys.hasNext()){
                    lib = (Library) itKeys.next();
                    libraryScopeList = (List) mapLibAndIds.get(lib);
                    processRootedWorkspaceListScope(lib, libraryScopeList, bIsRooted,  bIsLibList, emptyCondition, mapResults);
                }
                return mapResults;
        } else if ( scopeName.equals("Rooted Workspace List") ){
            boolean bIsRooted = true;
            boolean bIsLibList = false;
            Map mapLibAndIds = getLibrariesFromRootedObjectList(scopeList_);
            // obtain the containers that the ids in the scope list refers to.
            Iterator itKeys = mapLibAndIds.keySet().iterator();
            
            Library lib;
            List libraryScopeList;
            while (itKeys.hasNext()){
                lib = (Library) itKeys.next();
                libraryScopeList = (List) mapLibAndIds.get(lib);

                processRootedWorkspaceListScope(lib, libraryScopeList, bIsRooted,  bIsLibList, emptyCondition, mapResults);                
            }
            return mapResults;
        } else if ( scopeName.equals("Subscribed Workspaces") ){
            boolean bRooted = false;
            boolean bIsLibList = false;
            List subscriptionList = new LinkedList();
            // Subscriptions of the user logged on to myLibrary.
            Collection subscribedWorkspaces = myLibrary.getLoggedOnUser().getSubscriptions().getAllItems();
            Iterator itSubscribedWorkspaces = subscribedWorkspaces.iterator();
            while (itSubscribedWorkspaces.hasNext()){
                SubscriptionsItem subscrptItem = (SubscriptionsItem) itSubscribedWorkspaces.next();
                Workspace ws = subscrptItem.getWorkspace();
                if (ws == null){
                    continue;
                }
                String workspaceId = ws.getId();
                subscriptionList.add(workspaceId);
            }

            // The collected workspace ids are then treated like a Workspace List.
            Map mapLibAndIds = myHelper.splitScopeByLibrary(subscriptionList, myLibrary);
            // obtain the containers that the ids in the scope list refers to.
            Iterator itKeys = mapLibAndIds.keySet().iterator();
            
            Library lib;
            List libraryScopeList;
            while (itKeys.hasNext()){
                lib = (Library) itKeys.next();
                libraryScopeList = (List) mapLibAndIds.get(lib);

                processRootedWorkspaceListScope(lib, libraryScopeList, bRooted,  bIsLibList, emptyCondition, mapResults);
            }
            return mapResults;
        } else if ( scopeName.equals("Workspace Search in Facility List") ){
            boolean bIsRooted = false;
            boolean bIsLibList = false;
            Map mapLibAndIds = myHelper.splitScopeByLibrary(scopeList_, myLibrary);
            // obtain the containers that the ids in the scope list refers to.
            Iterator itKeys = mapLibAndIds.keySet().iterator();
            
            Library lib;
            List libraryScopeList;
            while (itKeys.hasNext()){
                lib = (Library) itKeys.next();
                libraryScopeList = (List) mapLibAndIds.get(lib);

                // executeFilterSearch also appends the search's scope profile condition, so for
                // this scope the same condition ends up on both sides of the AND, e.g. "B AND B".
                processRootedWorkspaceListScope(lib, libraryScopeList, bIsRooted,  bIsLibList, scopeProfileCondition_, mapResults);
            }
            return mapResults;
        } else if ( scopeName.equals("Workspace Search in Library List") ){
            boolean bIsRooted = false;
            Map mapLibAndIds = myHelper.getLibrariesFromList(scopeList_, myLibrary);
            // obtain the containers that the ids in the scope list refers to.
            Iterator itKeys = mapLibAndIds.keySet().iterator();
            
            Library lib;
            List libraryScopeList;
            while (itKeys.hasNext()){
                lib = (Library) itKeys.next();
                libraryScopeList = (List) mapLibAndIds.get(lib);

                processRootedWorkspaceListScope(lib, libraryScopeList, bIsRooted,  true, scopeProfileCondition_, mapResults);
            }
            return mapResults;
        }
        
        // Reached for any scope name not listed above.
        throw new InvalidScopeException("Scope is Either Not Set or is Invalid for This Search.");
        
    }
    
    /**
     * Groups ids by the library whose name ObjectIdImpl derives from each id, looked up in the
     * current session; an unknown library name fails the Assert. Within each list the order
     * follows scopeList_, e.g. ids from libraries A, B, A give A->[id1, id3] and B->[id2].
     */
    private Map getLibrariesFromRootedObjectList(Collection scopeList_) throws WorkteamException {
        Map resultMap = new HashMap();
        
        Iterator itScopeList = scopeList_.iterator();
        while (itScopeList.hasNext()){
            String id = (String) itScopeList.next();
            String libName = ObjectIdImpl.getLibraryNameById(id);
            
            Library requestedLib = myLibrary.getSession().getLibraryByName(libName);
            Assert.isNotNull(requestedLib,"Did not get needed library: " + libName);
            
            // The list is created on the first id of each library.
            List scopeList = (List) resultMap.get(requestedLib);
            if ( scopeList == null ){
                resultMap.put( requestedLib, new LinkedList() );
                scopeList = (List) resultMap.get(requestedLib);
            }
            scopeList.add(id);
        }
        return resultMap;
    }
    
    /**
     * Collects the workspaces of lib_ that are in scope (listed, containing the listed roots,
     * or within the listed facilities) and satisfy the workspace condition, and stores them
     * together with their search roots in mapResults under lib_.
     * 
     * @param lib_
     * @param scopeList_
     * @param bIsRooted_
     * @param bIsLibraryList_
     * @param wsCondition_
     * @param mapResults (OUT) the result of the filter
     * @throws com.torrono.cms.exceptions.workteam.WorkteamException
     */
    private void processRootedWorkspaceListScope(Library lib_, List scopeList_, boolean bIsRooted_, boolean bIsLibraryList_, String wsCondition_, Map mapResults ) throws WorkteamException{
        // SIDs of the workspaces in scope; the filter search is restricted to these.
        HashSet workspaceSidSet = new HashSet();
        
        // the key is the ID of the workspace, and the value is the list of root ids
        // from the scope list that lie in that workspace
        Map mapOfRoots = new HashMap();
        
        // Profile conditions are translated once per library and cached by library name;
        // executeFilterSearch and convertReturnedItems read that cache entry.
        Map libSpecificMapOfConditions = (Map)myMapOfLibrariesAndConditions.get(lib_.getName());
        
        if (libSpecificMapOfConditions == null){
            parseProfileConditions(lib_);
        }
        
        
        // if is rooted scope, we need to build a table (map) that contains the list of roots that 
        // is the same workspace. 
        // iterate through scopeList_ asking for workspaceID to be returned from the getObjectsWorkspaceIDs() 
        // method call. Then populate mapOfRoots map where the key for the map is workspace ID and the value is
        // List of ids that were in the scopeList_.
        if ( bIsRooted_ ){
            Iterator scopeListIterator = scopeList_.iterator();
            // One batch call maps each root id to the ObjectId of its workspace; a root with no
            // entry is rejected with an exception rather than dropped.
            Map mapOfWorkspaceIds = lib_.getObjectsWorkspaceIDs(scopeList_);
            scopeListIterator = scopeList_.iterator();
            while (scopeListIterator.hasNext()){
                String rootId = (String)scopeListIterator.next();
                
                ObjectId wsId = (ObjectId) mapOfWorkspaceIds.get(rootId);
                if ( wsId == null){
                    throw new WorkteamException("Invalid Search Root: " + rootId);
                }
                
                // Keyed by the workspace id string so setRoots can find the roots through
                // ws.getId(); several roots in one workspace share one list.
                String workspaceId = wsId.toString();
                List listOfRoots = (List) mapOfRoots.get(workspaceId);
                if ( listOfRoots == null ){
                    listOfRoots = new LinkedList();
                    mapOfRoots.put(workspaceId, listOfRoots);
                }
                listOfRoots.add(rootId);
                
            }
        }
        
        
        // If the scope list contains facilities, we need to get the workspaces that are within those facilities, and if it 
        // contains workspaces, we need to filter on those workspaces.
        Collection workspaces = null;
        
        // determine if it is containing Facilities.
        boolean bFacilities = false;
        // Only the first id is inspected: if it is a facility, the whole list is treated as
        // facilities. An empty list takes the workspace path with an empty id list.
        if ( scopeList_.size() > 0 ){
            String id = (String)scopeList_.get(0);
            String typeStr = ObjectIdImpl.getObjectType(id);
            if ( typeStr.equals("APP::FACILITY")){
                bFacilities = true;
            }
        }
        
        if ( bFacilities ){
            workspaces = lib_.getFacilitiesById(scopeList_);
        } else {
            List workspaceList = null;
            // For rooted scopes the workspaces are fetched through each root's workspace id, so a
            // workspace holding several roots is listed once per root.
            if ( bIsRooted_ ){
                Map mapOfIds = lib_.getObjectsWorkspaceIDs(scopeList_);
                workspaceList  = new LinkedList();
                Iterator scopeIterator = scopeList_.iterator();
                while (scopeIterator.hasNext()){
                    String id = (String)scopeIterator.next();
                    ObjectId wsOID = (ObjectId) mapOfIds.get(id);
                    if ( wsOID == null ){
                        throw new WorkteamException("Invalid Search Root: " + id );
                    }
                    String wsId = wsOID.toString();
                    workspaceList.add(wsId);
                }                
            } else {
                workspaceList = scopeList_;
            }
            workspaces = lib_.getWorkspacesById(workspaceList);
        }
        
        
        // The SIDs restrict the filter search to exactly these workspaces.
        Iterator workspaceIterator = workspaces.iterator();
        while ( workspaceIterator.hasNext() ){
            Workspace ws = (Workspace)workspaceIterator.next();
            // The cast assumes BASE::SID holds an Integer for each workspace.
            Integer sid = (Integer) ws.getPropertyValue("BASE::SID");
            workspaceSidSet.add(sid);
        }
        
        
        Map wsAndRoots = new HashMap();        
        
        // Library lists ignore wsCondition_ and filter with an empty condition; the other scopes
        // pass wsCondition_ through.
        if ( bIsLibraryList_ ){
            String condition = "";
                        
            setRoots( condition, workspaceSidSet, bIsRooted_,  mapOfRoots, lib_,  wsAndRoots);
            mapResults.put(lib_, wsAndRoots);
        } else {
            setRoots( wsCondition_, workspaceSidSet, bIsRooted_,  mapOfRoots, lib_,  wsAndRoots);
            mapResults.put(lib_, wsAndRoots);
        }
    }
    
    /**
     * Collects the document profile condition of the search and the type specific
     * profile conditions of the returned items, and stores their library specific
     * form for lib_ in myMapOfLibrariesAndConditions.
     * @param lib_ 
     * @throws com.torrono.cms.exceptions.workteam.WorkteamException 
     */
    private void parseProfileConditions(Library lib_) throws WorkteamException {
        // Keyed by item class; Document.class holds the search-wide profile condition, which may
        // be null or empty.
        Map existingConditions = new HashMap();
        existingConditions.put(Document.class, mySearch.getProfileCondition());
        //add Typebased conditions
        Collection requestedItems = mySearch.getReturnedItems();
        if (requestedItems != null){
            Iterator itTypes = requestedItems.iterator();
            while (itTypes.hasNext()){
                SearchArgument.SearchReturnedItem type = (SearchArgument.SearchReturnedItem)itTypes.next();
                String typeSpecificCondition = type.getProfileCondition();
                // Empty type conditions are skipped. If two returned items share a class, the
                // later one's condition wins, and a returned item of type Document replaces the
                // search-wide condition.
                if (typeSpecificCondition != null && typeSpecificCondition.length() > 0){
                    Class typeClass = type.getItemType();
                    existingConditions.put(typeClass, typeSpecificCondition);
                }
            }
        }
        
        //translate the conditions for this library
        myTrusteeLookupHelper.getLibrarySpecificCondition(lib_, existingConditions, myMapOfLibrariesAndConditions);
        
    }    
    
    /**
     * Runs the filter search for lib_ and records, for each workspace it returns, the roots to
     * search within it, where "" means the whole workspace. Workspaces in scope that the condition
     * filters out get no entry.
     */
    private void setRoots(String condition_, Set setWorkspaceSids, boolean bIsRooted_, Map mapOfRoots_, Library lib_,  Map wsAndRoots_) throws WorkteamException {
        //get collection of workspace objects using the filter arguments
        Collection workspaceCollection = executeFilterSearch(lib_, condition_, setWorkspaceSids);
        Iterator wsIterator = workspaceCollection.iterator();
        while ( wsIterator.hasNext()){
            Workspace ws = (Workspace)wsIterator.next();
            // Rooted scopes keep the roots found for this workspace; a matching workspace with no
            // roots still gets a single "" entry.
            if ( bIsRooted_ ){
                List listOfRoots = (List) mapOfRoots_.get(ws.getId());
                if ( listOfRoots == null ){
                    listOfRoots = new LinkedList();
                    listOfRoots.add("");
                } else {
                    // This adds to the list held in mapOfRoots_ itself.
                    if ( listOfRoots.size() == 0){
                        listOfRoots.add(""); 
                    }
                }
                // replace null entries in the roots list with an empty string
                List filteredList = new LinkedList();
                Iterator rootIterator = listOfRoots.iterator();
                while (rootIterator.hasNext()){
                    String rootID = (String)rootIterator.next();
                    if ( rootID == null  ){
                        rootID = "";
                    }
                    filteredList.add(rootID);
                }
                
                wsAndRoots_.put(ws, filteredList);
            } else{
                // Non-rooted scopes search each matching workspace once, from its top.
                List listOfRoots = new LinkedList();
                listOfRoots.add("");
                wsAndRoots_.put(ws, listOfRoots);
            }
        }
    }
    
    /**
     * Runs a library-level search restricted to the given workspace SIDs and returns the
     * workspaces that pass the workspace condition, the library-specific document profile
     * condition, the full-text condition and the returned-item types. parseProfileConditions(lib_)
     * must have run first, since the document condition is read from the cache.
     */
    private Collection executeFilterSearch(Library lib_, String condition_, Set setOfWorkspaceSids_) throws WorkteamException {
        LibrarySearchArgument sa = new LibrarySearchArgument();
        
        String profileCondition = mySearch.getScopeProfileCondition();
        
        // The scope profile condition is ANDed onto condition_: "A" and "B" give "A AND B", and an
        // empty condition_ gives just "B".
        if ( profileCondition != null && profileCondition.length() > 0){
            if ( condition_ != null && condition_.length() > 0 ){
                condition_ = condition_ + " AND " + profileCondition;
            } else {
                condition_ = profileCondition;
            }
        }
        
        Map docMap = (Map) myMapOfLibrariesAndConditions.get(lib_.getName());
        String libSpecificProfileCondition = (String)docMap.get(Document.class);
        
        
        // The combined workspace condition is translated for lib_ separately from the cached
        // document conditions.
        condition_ = fixAllWorkspaceCondition(lib_, condition_);
        sa.setWorkspaceCondition(condition_);
        sa.setProfileCondition(libSpecificProfileCondition);
        sa.setFullTextCondition(mySearch.getFullTextCondition());
        sa.setFullTextMatching(mySearch.getFullTextMatching());
        sa.setMdaTypesToSearch(mySearch.getMdaTypesToSearch());
        
        // The SID-restricted search is called on LibraryImpl, hence the cast.
        LibraryImpl libImpl = (LibraryImpl)lib_;
        
        // Returned items carry their library-specific type conditions through
        // convertReturnedItems.
        if ( mySearch.getReturnedItems() != null && mySearch.getReturnedItems().size() > 0){
            SearchArgument.SearchReturnedItem[] returnedItems = convertReturnedItems(mySearch.getReturnedItems(), lib_);
            sa.setReturnedItems(returnedItems);
        }
        
        Collection workspaces = libImpl.search(sa, setOfWorkspaceSids_);
        
        return workspaces;
    }
    /**
     * Translates a workspace condition for lib_ through a fresh TrusteeLookupHelper and result
     * map, so myMapOfLibrariesAndConditions is left untouched. The translated text is read back
     * under lib_'s name and Workspace.class.
     */
    private String fixAllWorkspaceCondition(Library lib_, String condition_) throws WorkteamException {
        Map typeAndAWFSConditionMap = new HashMap();
        typeAndAWFSConditionMap.put(Workspace.class, condition_);
        TrusteeLookupHelper helper = new TrusteeLookupHelper();
        Map resultingConditionsMap = new HashMap();
        helper.getLibrarySpecificCondition(lib_, typeAndAWFSConditionMap, resultingConditionsMap);
        Map workspaceMap = (Map)resultingConditionsMap.get(lib_.getName());
        
        String result = (String)workspaceMap.get(Workspace.class);
        return result;
    }
    
    
    /**
     * Returns the next chunk of the current page. Forward paging searches workspaces from the
     * cursor, while backward paging builds the whole previous page once and then returns it one
     * workspace chunk per call. Callers call it repeatedly until the page quota reaches zero, and
     * an empty collection comes back instead of null.
     */
    public Collection getResults() throws WorkteamException {
        
        Collection results = null;
        
        // Marks that results were requested, which unlocks startNextPage and startPreviousPage.
        myPageCookie = true;
        
        // Queued chunks of a previous page built by getPreviousResults are served without
        // searching again.
        if ( myFauxGetResultForPreviousPages ){
            
            
            Collection results2 = null;

            if ( myFauxPreviousResults.size() > 0 ){
                results2 = (Collection)myFauxPreviousResults.remove(0);

                // After a session change, the head chunk and every queued chunk are rebound to the
                // new library with a fresh Context at once, because synchSession() clears the
                // pending flag and later calls would skip this.
                if ( myNewSessionAdded ){
                    // synchSession() runs first so that myLibrary already points into the new
                    // session.
                    synchSession();

                    // The Vector copy lets the head chunk and all queued chunks be walked in one
                    // pass.
                    Collection cResults = new Vector(results2);
                    Iterator itQueued = myFauxPreviousResults.iterator();
                    while (itQueued.hasNext())
                        cResults.addAll((Collection)itQueued.next());
                    Iterator itResults = cResults.iterator();

                    SearchResultReferenceImpl impl;
                    while (itResults.hasNext()){
                        impl = (SearchResultReferenceImpl)itResults.next();
                        impl.attachToLibrary(myLibrary);

                        Context newContext = new Context(myLibrary);
                        impl.setContext(newContext);
                    }
                }
            }
            
            // Leaving faux mode once the queue is empty makes the next call search again and lets
            // isFirstPage evaluate.
            if (myFauxPreviousResults.size() == 0 ){
                myFauxGetResultForPreviousPages = false;
            }
            
            if ( results2 == null ){
                results2 = new Vector();
            }
            return results2;
        } 
        
        // The scope is resolved until myWorkspacesAlreadyFiltered is set below; after that, calls
        // reuse the sorted workspace list and the cursors.
        if ( ! myWorkspacesAlreadyFiltered ){
            CommonSearch.Scope scope = mySearch.getScope();
            String scopeProfileCondition = mySearch.getScopeProfileCondition();
            Collection scopeList = mySearch.getScopeList();
            
            // A Workspace List with a single id skips the filter search and loads that workspace
            // directly, searching it from its top.
            if ( scope.toString().equals("Workspace List") && scopeList.size() == 1){
                myWorkspacesMap = new HashMap();
                //do not do a full table scan
                Map mapLibAndIds = myHelper.splitScopeByLibrary(scopeList, myLibrary);
                Iterator libIterator = mapLibAndIds.keySet().iterator();
                while (libIterator.hasNext()){
                    Library lib = (Library)libIterator.next();
                    // Conditions still have to be cached for the library, because getNextResults
                    // reads them.
                    parseProfileConditions(lib);
                    
                    List subScopeList = (List) mapLibAndIds.get(lib);
                    // Splitting a one-id list yields one library with one id.
                    Assert.check( subScopeList.size() == 1);
                    
                    String id = (String)subScopeList.get(0);
                    
                    // The workspace is loaded by id and used without a filter search.
                    Workspace ws = (Workspace)lib.getObjectById(id);
                    
                    Map wsAndRoot = new HashMap();
                    List listOfRoots = new LinkedList();
                    listOfRoots.add("");
                    wsAndRoot.put(ws, listOfRoots);
                    myWorkspacesMap.put(lib, wsAndRoot);
                    
                }
                
            } else {
                myWorkspacesMap = processScope(scope, scopeProfileCondition, scopeList);
            }
                
            // Flattens to one single-entry map per (workspace, root) pair so each root is searched
            // as its own step; e.g. workspace W with roots r1 and r2 gives {W->r1} and {W->r2}.
            Iterator keyIterator = myWorkspacesMap.keySet().iterator();
            while (keyIterator.hasNext()){
                Library library = (Library)keyIterator.next();
                Map workspacesAndRoots = (Map)myWorkspacesMap.get(library);
                Iterator workspaceAndRootIterator = workspacesAndRoots.keySet().iterator();
                while (workspaceAndRootIterator.hasNext()){
                    Workspace ws = (Workspace)workspaceAndRootIterator.next();
                    List listOfIds = (List) workspacesAndRoots.get(ws);
                    
                    
                    Iterator itIds = listOfIds.iterator();
                    while (itIds.hasNext()){
                        String rootId = (String)itIds.next();
                        Map wsAndRootMap = new HashMap();
                        wsAndRootMap.put( ws, rootId );
                        myListOfSearchedWorkspaces.add(wsAndRootMap);
                    }

                }
            }
            
            
            // Sorted by the workspace sort property; both cursors are positions in this sorted
            // list.
            myListOfSearchedWorkspaces = orderListOfWorkspaces();
        }
        
        
        // Rebinds to a new session, if one is pending, before any workspace is searched.
        synchSession();
        
        // A new argument is built per call; getNextResults or getPreviousResults fill in the
        // per-workspace settings: profile condition, returned items, search parent, skip and
        // count.
        WorkspaceSearchArgument sa = new WorkspaceSearchArgument();

        sa.setFullTextCondition(mySearch.getFullTextCondition());
        sa.setFullTextMatching( mySearch.getFullTextMatching() );
        
        sa.setMdaTypesToSearch(mySearch.getMdaTypesToSearch());
        
        Collection order = new Vector();
        // Builds a "property isAscending" string from the first order item only; setOrderCriteria
        // is called again below with the full order-by collection, which replaces it.
        if ( mySearch.getOrderBy() != null && mySearch.getOrderBy().size() > 0 ){
            Iterator it = mySearch.getOrderBy().iterator();
            if ( it.hasNext() ){
                SearchArgument.OrderCriteriaItem orderItem = (SearchArgument.OrderCriteriaItem)it.next();
                String strOrder = orderItem.getPropertyName() + " " + orderItem.getIsAscending();
                order.add(  strOrder );
            }
            sa.setOrderCriteria(order);
        }
        
        // Replaced per workspace by the library-specific condition.
        sa.setProfileCondition(mySearch.getProfileCondition());
        
        WorkspaceSearchArgument.VersionSearchingMode mode = mySearch.getVersionMatchingMode();
        sa.setVersionSearchMode(mode);
        
        Collection orderByCollection = mySearch.getOrderBy();
        sa.setOrderCriteria(orderByCollection);
        
        boolean bExpandTypes = mySearch.getIncludeSubTypes();
        sa.setExpandTypes(bExpandTypes);
        
        // Set before searching, so a search that fails does not cause the scope to be resolved
        // again on the next call.
        myWorkspacesAlreadyFiltered = true;
        
        // Direction is set by startNextPage or startPreviousPage and starts out forward.
        if ( mySearchDirection )
            results = getNextResults(sa);
        else
            results = getPreviousResults(sa);
        
        if (results == null)
            results = new Vector();
       
        return results;
    }
    
    /**
     * Applies a session registered by synchSession(EnterpriseSession). Every resolved workspace is
     * reattached to the library of the same name in that session and given a new Context, and
     * myLibrary is switched too. The entries of myListOfSearchedWorkspaces hold the same Workspace
     * objects, so they follow along; nothing happens when no session is pending.
     */
    private void synchSession() throws WorkteamException{

        if ( myNewSessionAdded ){
            Iterator keyIterator = myWorkspacesMap.keySet().iterator();
            while (keyIterator.hasNext()){
                Library library = (Library)keyIterator.next();
                
                String libName = library.getName();
                // Libraries are matched by name, because the map keys are the Library objects of
                // the old session.
                Library newLib = mySession.getLibraryByName(libName);
                
                Map workspacesAndRoots = (Map)myWorkspacesMap.get(library);
                Iterator workspaceAndRootIterator = workspacesAndRoots.keySet().iterator();
                while (workspaceAndRootIterator.hasNext()){
                    Workspace ws = (Workspace)workspaceAndRootIterator.next();
                    ws.attachToLibrary(newLib);
                    
                    WorkspaceImpl impl = (WorkspaceImpl) ws;
                    Context context = new Context(newLib);
                    impl.setContext(context);
                }
            }
            myLibrary = mySession.getLibraryByName(myLibrary.getName());
            
            myNewSessionAdded = false;
        }
    }
    
    
    
    /**
     * Sorts myListOfSearchedWorkspaces by the workspace sort property and then puts back entries
     * whose sort key collided. The key is the property value as text, then the library name, then
     * the workspace SID, all upper-cased; e.g. an Integer 42 in library lib with SID 7 gives
     * "42LIB7". Entries for one workspace with several roots share a key, so only the first goes
     * into the TreeMap and the rest are inserted beside it afterwards.
     */
    private List orderListOfWorkspaces() throws WorkteamException{
        
        TreeMap sortedMap = new TreeMap(Jdk11CompatObjectComparator.getInstance());
        
        // The search must have a workspace sort order; its property name is read from each
        // workspace.
        String propertyName = mySearch.getWorkspaceSortOrder().getPropertyName();
        
        Vector matchesWithDuplicateKeys = new Vector();
        
        Iterator lstIterator = myListOfSearchedWorkspaces.iterator();
        while (lstIterator.hasNext()){
            Map elementMap = (Map)lstIterator.next();
            
            Iterator mapIterator = elementMap.keySet().iterator();
            if ( !mapIterator.hasNext() ){
                throw new WorkteamException("Unexpected internal state.");
            }
            
            Workspace workspace = (Workspace) mapIterator.next();
            String libName = workspace.getLibrary().getName();
            Integer workspaceSid = (Integer) workspace.getPropertyValue("BASE::SID");
            
            Object keyToSortBy = workspace.getPropertyValue(propertyName);
            
            // Values of other types, and null, add nothing, so such workspaces sort by library
            // name and SID alone.
            String key = "";
            if ( keyToSortBy instanceof Boolean ){
                Boolean value = (Boolean) keyToSortBy;
                key = value.toString();
            } else if ( keyToSortBy instanceof Date ){
                Date value = (Date) keyToSortBy;
                key = key + value.getTime();
            } else if ( keyToSortBy instanceof Long ){
                Long value = (Long) keyToSortBy;
                key = key + value.longValue();
            } else if ( keyToSortBy instanceof Integer ){
                Integer value = (Integer) keyToSortBy;
                key = key + value.intValue();
            } else if ( keyToSortBy instanceof Float ){
                Float value = (Float) keyToSortBy;
                key = key + value.floatValue();
            }else if ( keyToSortBy instanceof String ){
                key = (String)keyToSortBy;
            }
            
            // Appending library name and SID separates workspaces whose property values are equal.
            key = key + libName;
            key = key + workspaceSid.toString();

            String keyInCaps = key.toUpperCase();
            
            keyToSortBy = keyInCaps;
            
            // A colliding key is held aside instead of overwriting the earlier entry.
            Object priorEntry = sortedMap.get(keyToSortBy);
            
            if ( priorEntry != null ){
                matchesWithDuplicateKeys.add(elementMap);
            } else{
                sortedMap.put(keyToSortBy, elementMap);
            }
            

        }
        
        
        myListOfSearchedWorkspaces = new LinkedList();
        // Drains in key order: smallest first when ascending, largest first otherwise.
        while ( sortedMap.size() > 0 ){
            Object key = null;
            
            if ( mySearch.getWorkspaceSortOrder().getIsAscending() )
                key = sortedMap.firstKey();
            else
                key = sortedMap.lastKey();
            
            Map element = (Map)sortedMap.remove(key);
            myListOfSearchedWorkspaces.add(element);
        }
        
        
        //reinsert any duplicate workspaces
        for ( int i = 0; i < myListOfSearchedWorkspaces.size(); i++ ){
            // Each held-aside entry for the workspace at position i is inserted at i, just before
            // that entry. Several of them end up in reverse order, e.g. held d1, d2 before entry e
            // give [d2, d1, e]. The index loop later meets e again, when no held entries remain
            // for it.
            Vector removalList = new Vector();
            
            Map elementMap = (Map)myListOfSearchedWorkspaces.get(i);
            Iterator keyIterator = elementMap.keySet().iterator();
            while (keyIterator.hasNext()){
                Workspace ws = (Workspace)keyIterator.next();
                
                Iterator dupeIterator = matchesWithDuplicateKeys.iterator();
                while ( dupeIterator.hasNext() ){
                    Map dupe = (Map)dupeIterator.next();
                    
                    Iterator itDupeKeys = dupe.keySet().iterator();
                    while (itDupeKeys.hasNext()){
                        Workspace wsDupe = (Workspace)itDupeKeys.next();
                        
                        // Relies on Workspace.equals to recognize the same workspace.
                        if ( wsDupe.equals(ws)){
                            myListOfSearchedWorkspaces.add(i, dupe);
                            
                            removalList.add(dupe);
                        }
                        
                    }
                }
                
                //remove all duplicates we've just placed
                Iterator removalIterator = removalList.iterator();
                // Removal happens after the loop so the held vector is not changed while it is
                // being iterated.
                while (removalIterator.hasNext()){
                    Object removee = removalIterator.next();
                    matchesWithDuplicateKeys.remove(removee);
                }
                
            }
            
            
        }
        
        
        return myListOfSearchedWorkspaces;
    }
    
    
    /**
     * Copies the returned items into an array in collection order. Each item that has its own
     * profile condition is replaced by a new item with the same type and fields and that condition
     * in lib_'s translated form; items without one are passed as they are. The cache entry for
     * lib_ must already exist.
     */
    private SearchArgument.SearchReturnedItem[] convertReturnedItems(Collection returnedItems_, Library lib_) throws WorkteamException {
        SearchArgument.SearchReturnedItem[] results = new SearchArgument.SearchReturnedItem[returnedItems_.size()];
        
        SearchArgument.SearchReturnedItem returnedItem;
        
        Iterator itReturnedItems = returnedItems_.iterator();
        int i = 0;
        while (itReturnedItems.hasNext()){
            returnedItem = (SearchArgument.SearchReturnedItem)itReturnedItems.next();
            
            if (returnedItem.getProfileCondition() != null && returnedItem.getProfileCondition().length() > 0){
                //we've got a profile condition that is specific to this type..
                Class type =  returnedItem.getItemType();
                String[] fields = returnedItem.getPropertyTypes();
                
                Map typeMap = (Map)myMapOfLibrariesAndConditions.get(lib_.getName());
                // Looked up by item class, so items sharing a class get the same translated
                // condition.
                String profileCondition = (String)typeMap.get(type);
                returnedItem = new SearchArgument.SearchReturnedItem(type, fields, profileCondition);  
            }
            results[i] = returnedItem;
            i++;
        }
        
        return results;
    }    
    
    /**
     * Builds the page that ends where the current page starts by walking workspaces backwards from
     * myPreviousPageWorkspaceSearchedIndex. In each workspace it asks for the first
     * myPreviousPageWorkspaceResultIndex results, keeps those needed from the end, and moves the
     * previous-page pointers to where the built page starts. Chunks are queued in forward order;
     * the first is returned now and the rest by later getResults calls, or null when nothing was
     * found.
     */
    private Collection getPreviousResults(WorkspaceSearchArgument sa_) throws WorkteamException {
        // Set early so getResults serves the queue; it is cleared below once the queue is drained.
        myFauxGetResultForPreviousPages = true;
        Collection results = null;
        
        Integer ZERO = new Integer(0);
        
        List chunksOfResults = new LinkedList();        
        
        if ( ! mySearch.isSearchCancelled() ){
            
            // Includes the workspace the current page starts in; e.g. a start index of 3 gives
            // positions 0..3, walked as 3, 2, 1, 0.
            List lstRemainingWorkspaces = myListOfSearchedWorkspaces.subList(0, myPreviousPageWorkspaceSearchedIndex + 1);
            int outerIndex = lstRemainingWorkspaces.size();
            
            //Walk the workspaces backwards, building a chunk of results per workspace.
            //Only the last matches of the workspace that completes the page are kept,
            //so the loop only needs to continue while matches are still missing.
            
            outerIndex = outerIndex - 1;
            while ( myNumberOfMatchesRequested > 0 && outerIndex >= 0 ){
                Map workspacesAndRoots = (Map)lstRemainingWorkspaces.get(outerIndex);
                
                
                Iterator workspaceAndRootIterator = workspacesAndRoots.keySet().iterator();
                while (workspaceAndRootIterator.hasNext() && myNumberOfMatchesRequested > 0){
                    // The count asked for is the offset at which the current page began in this
                    // workspace, so only results before that point come back.
                    sa_.setItemsToReturn(new Integer(myPreviousPageWorkspaceResultIndex));
                    sa_.setItemsToSkip(ZERO);
                    
                    Workspace ws = (Workspace)workspaceAndRootIterator.next();
                    String rootId = (String)workspacesAndRoots.get(ws);
                    
                    WorkspaceImpl wsImpl = (WorkspaceImpl)ws;
                    // A non-empty root narrows the search to that container; an empty root does
                    // not change sa_'s search parent.
                    if ( rootId != null && rootId.length() > 0 ){
                        Container root = (Container)wsImpl.getLibrary().getObjectById(rootId);
                        sa_.setSearchParent(root);
                    }
                    
                    // Each workspace uses its own library's cached condition, since the workspaces
                    // may belong to different libraries.
                    Map docMap = (Map) myMapOfLibrariesAndConditions.get( wsImpl.getLibrary().getName());
                    String libSpecificCondition = (String)docMap.get(Document.class);
                    sa_.setProfileCondition(libSpecificCondition);

                    if ( mySearch.getReturnedItems() != null && mySearch.getReturnedItems().size() > 0){
                        SearchArgument.SearchReturnedItem[] returnedItems = convertReturnedItems(mySearch.getReturnedItems(), wsImpl.getLibrary());
                        sa_.setReturnedItems(returnedItems);
                    } else {
                        SearchArgument.SearchReturnedItem[] returnedItems = null;
                        sa_.setReturnedItems(returnedItems);
                    }                

                    SearchArgument newSearchArgument = null;
                    // The type filter is applied only when returned items are set, because it
                    // walks that array.
                    if ( sa_.getReturnedItems() != null && sa_.getReturnedItems().length > 0 ){
                        newSearchArgument = filterTypesBasedOnWorkspaceType(sa_, wsImpl);
                    } else {
                        newSearchArgument = sa_;
                    }

                    SearchResultList interimResults = wsImpl.search(newSearchArgument,0);
                    
                    Collection resultReferences = createResultReferences(interimResults);
                    
                    // This workspace has enough results to finish the page, so the last
                    // myNumberOfMatchesRequested are kept. E.g. 10 results with 4 needed keeps
                    // positions 6..9 in order and sets the result index to 6, where the built page
                    // starts.
                    if ( myNumberOfMatchesRequested <= resultReferences.size() ){
                        //take the missing matches from the end of this workspace's results
                        
                        Object[] resultsArray = resultReferences.toArray();
                        
                        int index = resultsArray.length;
                        Collection subCollection = new Vector();
                        
                        int resultCounter = 0;
                        while (resultCounter < myNumberOfMatchesRequested){
                            index--;
                            subCollection.add(resultsArray[index]);
                            resultCounter++;
                        }
                        
                        //need to make reverse collection of subColleciton
                        Iterator itSubCollection = subCollection.iterator();
                        List lstSubCollection = new LinkedList();
                        while (itSubCollection.hasNext()){
                            lstSubCollection.add(0, itSubCollection.next());
                        }
                        subCollection = lstSubCollection;
                        
                        resultReferences = subCollection;
                        
                        myPreviousPageWorkspaceResultIndex = index;
                        
                        // Taking results down to position 0 moves the start pointer to the
                        // previous workspace position, and the offset stays 0.
                        if ( myPreviousPageWorkspaceResultIndex == 0 ){
                            myPreviousPageWorkspaceSearchedIndex = myPreviousPageWorkspaceSearchedIndex - 1;
                            myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = false;
                        }else{
                            myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = true;
                        }

                    } else if ( myPreviousPageWorkspaceSearchedIndex > 0 ){
                        //we have run out of search results because we've reached the end of the workspace
                        //move current pointer to next workspace
                        myPreviousPageWorkspaceResultIndex = 0;
                        myPreviousPageWorkspaceSearchedIndex = myPreviousPageWorkspaceSearchedIndex - 1;
                        myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = false;
                    }
                    
                    // In the short case every result of this workspace counts toward the page, and
                    // the walk continues at the next lower position.
                    myNumberOfMatchesRequested = myNumberOfMatchesRequested - resultReferences.size();

                    // Chunks are collected from the highest position downwards; the loop below
                    // reverses them.
                    chunksOfResults.add(resultReferences);
                }
                
                outerIndex = outerIndex - 1;
            }
        } 
        

        //reorder
        results = new Vector();
        // Inserting each non-empty chunk at the front turns the backward walk into forward order,
        // e.g. chunks found at positions 3 then 2 are queued as [2, 3].
        Iterator itChunks = chunksOfResults.iterator();
        while (itChunks.hasNext()){
            Collection collectionOfResults = (Collection)itChunks.next();
            if ( collectionOfResults != null && collectionOfResults.size() > 0 ){
                myFauxPreviousResults.add(0, collectionOfResults);
            } 
        }

        
        
        // An empty queue means no earlier results were found, so faux mode ends and getResults
        // returns an empty collection.
        if ( myFauxPreviousResults.size() == 0 ){
            results = null;
            myFauxGetResultForPreviousPages = false;
        } else if ( myFauxPreviousResults.size() > 0){
            results = (Collection)myFauxPreviousResults.remove(0);
            if ( myFauxPreviousResults.size() == 0 ){
                myFauxGetResultForPreviousPages = false;
            }
        } else {
            results = null;
        }
        
        return results;
    }
    
    
    
    
    /**
     * Searches workspaces from the forward cursor, asking each for the matches still missing with
     * the current result offset as skip count, and advances the cursor by what it got. A workspace
     * that fills the quota exactly keeps the cursor in it for the next page; one that returns
     * fewer is treated as exhausted. It also records the first and last matching positions for
     * isFirstPage and isLastPage, and returns null when nothing was found.
     */
    private Collection getNextResults(WorkspaceSearchArgument sa_) throws WorkteamException {
        Collection results = null;
        
        if ( ! mySearch.isSearchCancelled() ){
            
            List lstRemainingWorkspaces = myListOfSearchedWorkspaces.subList(myLastWorkspaceSearchedIndex, myListOfSearchedWorkspaces.size());
            Iterator workspaceIterator = lstRemainingWorkspaces.iterator();
            // For non-report searches the loop stops after the first workspace that yields
            // results; for reports it goes on through the remaining workspaces, but the inner loop
            // does no searching once the quota is met.
            while (workspaceIterator.hasNext() && ((results == null && myReturnResultsAsAvailable) || ( !myReturnResultsAsAvailable ) )){
                Map workspacesAndRoots = (Map)workspaceIterator.next();
                
                Iterator workspaceAndRootIterator = workspacesAndRoots.keySet().iterator();
                
                while (workspaceAndRootIterator.hasNext() && myNumberOfMatchesRequested > 0){
                    // Asks for exactly the missing number while skipping those already returned
                    // from this workspace; e.g. quota 10 and offset 20 asks for results 20..29.
                    Integer numberOfMatchesNeeded = new Integer(myNumberOfMatchesRequested);
                    sa_.setItemsToReturn(numberOfMatchesNeeded);
                    sa_.setItemsToSkip(new Integer(myLastWorkspaceResultIndex));
                    
                    Workspace ws = (Workspace)workspaceAndRootIterator.next();
                    String rootId = (String)workspacesAndRoots.get(ws);
                    
                    WorkspaceImpl wsImpl = (WorkspaceImpl)ws;
                    
                    
                    
                    Map docMap = (Map) myMapOfLibrariesAndConditions.get( wsImpl.getLibrary().getName());
                    String libSpecificCondition = (String)docMap.get(Document.class);
                    sa_.setProfileCondition(libSpecificCondition);         
                    
                    
                    
                    if ( mySearch.getReturnedItems() != null && mySearch.getReturnedItems().size() > 0){
                        SearchArgument.SearchReturnedItem[] returnedItems = convertReturnedItems(mySearch.getReturnedItems(), wsImpl.getLibrary());
                        sa_.setReturnedItems(returnedItems);
                    } else {
                        SearchArgument.SearchReturnedItem[] returnedItems = null;
                        sa_.setReturnedItems(returnedItems);
                    }                
                    
                    
                    // The search parent is set only for non-empty roots.
                    if ( rootId != null && rootId.length() > 0 ){
                        Container root = (Container)wsImpl.getLibrary().getObjectById(rootId);
                        sa_.setSearchParent(root);
                    }

                    SearchArgument newSearchArgument = null;
                    if ( sa_.getReturnedItems() != null && sa_.getReturnedItems().length > 0 ){
                        newSearchArgument = filterTypesBasedOnWorkspaceType(sa_, wsImpl);
                    } else {
                        newSearchArgument = sa_;
                    }

                    
                    SearchResultList interimResults = wsImpl.search(newSearchArgument,0);
                    
                    // Tracks whether the most recent search found anything; isFirstPage reads it.
                    if ( interimResults.size() > 0 )
                        myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = true;
                    else
                        myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = false;
                    
                    // Records the workspace position of the first match, once per run.
                    if ( interimResults.size() > 0 && ! myFoundFirst ){
                        //we've just found the page where the first match was found
                        //so set the global data
                        myFirstMatchingPage = myLastWorkspaceSearchedIndex;
                        
                        myFoundFirst = true;
                    }

                    if ( interimResults.size() > 0 && ! myReachedEnd ){
                        //remember the position of the latest match found
                        myLastMatchingPage = myLastWorkspaceSearchedIndex;
                        myLastMatchingIndex = myLastWorkspaceResultIndex + interimResults.size();
                    }
                    
                    // Fewer results than asked for from the last workspace in the list means the
                    // forward search has no more results. This test comes after the last-match
                    // record above, so the final workspace's matches are still recorded.
                    if ( interimResults.size() < myNumberOfMatchesRequested && myLastWorkspaceSearchedIndex + 1 == myListOfSearchedWorkspaces.size() ){
                        //we've just found the last page
                        myReachedEnd = true;
                    }                    
                    
                    
                    
                    Collection resultReferences= createResultReferences(interimResults);
                    
                    // A full answer means the workspace may hold more, so the cursor stays in it
                    // with the offset advanced, e.g. offset 10 plus 10 results gives 20. If
                    // exactly that many were left, the next call gets none from it and then moves
                    // on.
                    if ( numberOfMatchesNeeded.intValue() == resultReferences.size()){
                        Collection subCollection = new Vector();
                        Iterator itReferences = resultReferences.iterator();
                        int resultCounter = 0;
                        while (itReferences.hasNext() && resultCounter < myNumberOfMatchesRequested){
                            subCollection.add( itReferences.next() );
                            resultCounter++;
                        }
                        
                        resultReferences = subCollection;
                        
                        //resume in the same workspace after the results taken so far
                        myLastWorkspaceResultIndex = myLastWorkspaceResultIndex + subCollection.size();

                    } else {
                        //move workspace pointer, because the last workspace is exhausted.
                        myLastWorkspaceResultIndex = 0;
                        myLastWorkspaceSearchedIndex++;
                    }
                    
                    // A short workspace gives all its results, and the remaining quota carries
                    // over to the next workspace.
                    myNumberOfMatchesRequested = myNumberOfMatchesRequested - resultReferences.size();
                    
                    if ( results == null )
                        results = resultReferences;
                    else
                        results.addAll(resultReferences);
                    
                    // An empty collection is turned back into null so that the non-report loop
                    // condition moves on to the next workspace.
                    if ( results.size() == 0 ){
                        results = null;
                    }
                }
            }
        } 
        
        return results;
    }
    
    /**
     * Builds a copy of the search argument whose returned items are reduced
     * to the types that apply when searching the given workspace.
     * @param sa_
     * @param ws_
     * @throws com.torrono.cms.exceptions.workteam.WorkteamException
     * @return the reduced search argument
     */
    private SearchArgument filterTypesBasedOnWorkspaceType(WorkspaceSearchArgument sa_, Workspace ws_) throws WorkteamException {
        // Fields are copied one by one into a fresh argument so that the shared sa_ keeps its full
        // returned-item list for the next workspace.
        WorkspaceSearchArgument result = new WorkspaceSearchArgument();
        
        result.setFullTextCondition(sa_.getFullTextCondition());
        result.setFullTextMatching( sa_.getFullTextMatching() );

        result.setMdaTypesToSearch(sa_.getMdaTypesToSearch());
        
        result.setItemsToReturn(sa_.getItemsToReturn());
        
        result.setProfileCondition(sa_.getProfileCondition());
        
        result.setOrderCriteria(sa_.getOrderCriteria());
        
        result.setSearchParent(sa_.getSearchParent());
        result.setWorkspaceCondition(sa_.getWorkspaceCondition());
        
        result.setOrderBy(sa_.getOrderBy());
        result.setExpandTypes(sa_.getExpandTypes());
        result.setItemsToSkip(sa_.getItemsToSkip());
        result.setItemsToReturn(sa_.getItemsToReturn());
        
        //mode can either be all, highest or current
        if ( sa_.getVersionSearchMode() == 2 ){
            result.setVersionSearchMode(WorkspaceSearchArgument.VersionSearchingMode.ALL_VERSIONS);
        } else if ( sa_.getVersionSearchMode() == 3 ){
            result.setVersionSearchMode(WorkspaceSearchArgument.VersionSearchingMode.CURRENT_VERSION_ONLY);
        } else {
            // Any mode other than 2 or 3 becomes HIGHEST_VERSION.
            result.setVersionSearchMode(WorkspaceSearchArgument.VersionSearchingMode.HIGHEST_VERSION);
        }
        
        SearchArgument.SearchReturnedItem[] requestedItems = sa_.getReturnedItems();
        
        Collection validTypesForWorkspaceType = new Vector();
        
        // Both branches keep the same type codes, and the codes are looked up through myLibrary,
        // not through ws_'s library.
        if ( ws_ instanceof CatalogImpl ){
            //keep only the items whose type code is D, V or C
            for (int i = 0; i < requestedItems.length; i++){
                SearchArgument.SearchReturnedItem requestedType = requestedItems[i];
                
                LibraryImpl libImpl = (LibraryImpl)myLibrary;
                String code = libImpl.findTypeCodeBasedOnItemClass(requestedType.getItemType());
                
                if (code.equals("D")){
                    validTypesForWorkspaceType.add(requestedType);
                } else if (code.equals("V")){
                    validTypesForWorkspaceType.add(requestedType);                
                } else if (code.equals("C")){
                    validTypesForWorkspaceType.add(requestedType);                
                }
            }
            
        } else {
            //keep only the items whose type code is D, V or C
            for (int i = 0; i < requestedItems.length; i++){
                SearchArgument.SearchReturnedItem requestedType = requestedItems[i];
                
                LibraryImpl libImpl = (LibraryImpl)myLibrary;
                String code = libImpl.findTypeCodeBasedOnItemClass(requestedType.getItemType());
                
                
                
                if (code.equals("D")){
                    validTypesForWorkspaceType.add(requestedType);
                } else if (code.equals("V")){
                    validTypesForWorkspaceType.add(requestedType);                
                } else if (code.equals("C")){
                    validTypesForWorkspaceType.add(requestedType);                
                }
            }            
        }

        // The filtered items keep the order of requestedItems; e.g. items with codes D, X, C give
        // a two-element array.
        SearchArgument.SearchReturnedItem[] filteredRequestedTypes = new SearchArgument.SearchReturnedItem[validTypesForWorkspaceType.size()];
        Iterator itValidTypes = validTypesForWorkspaceType.iterator();
        int i = 0;
        while (itValidTypes.hasNext()){
            SearchArgument.SearchReturnedItem requestedType = (SearchArgument.SearchReturnedItem)itValidTypes.next();
            filteredRequestedTypes[i] = requestedType;
            i++;
        }

        result.setReturnedItems(filteredRequestedTypes);
        return result;
    }   
    
    
    /**
     * Converts one workspace search result into result references and sets the search's overflow
     * flag when the result list overflowed. It first stores the list's Context and search parent
     * in fields, which instantiateReferences and later saveResultReference calls use.
     */
    private Collection createResultReferences(SearchResultList interimResults_) throws WorkteamException{
        if ( interimResults_.didOverFlow() )
            mySearch.setOverflow(true);
        
        SearchResultListImpl listImpl = (SearchResultListImpl)interimResults_;
        
        myContext = listImpl.getContext();
        
        mySearchParent = listImpl.getSearchParent();
        
        CustomCallResults[] ccrArray = listImpl.getCustomCallResults();
        
        return instantiateReferences(ccrArray);
    }    

    
    /**
     * Builds a reference for one raw result using the Context and search parent from the last
     * processed result list. For Report searches this also stores the reference through
     * insertChunkOfReportResults, and each call uses up one order number; the built reference is
     * not returned.
     */
    public void saveResultReference(CustomCallResults ccr_) throws WorkteamException{
        CustomCallResults[] ccrArray = new CustomCallResults[1];
        ccrArray[0] = ccr_;
        instantiateReferences(ccrArray);
    }
    
    /**
     * Wraps raw results as SearchResultReferenceImpl objects numbered by myOrderCount. For Report
     * searches each reference also gets a persistable content item that carries the report's
     * workspace RSID and security policy, and all references are stored in chunks before being
     * returned.
     */
    private Collection instantiateReferences(CustomCallResults[] ccrArray) throws WorkteamException{
        Collection results = new Vector();
        
        if ( mySearch instanceof Report ){
            SavedSearch savedSearch = (SavedSearch) mySearch;
            
            // Type, property and relationship descriptions are looked up once per call and shared
            // by all the references.
            ContentType type = (ContentType) myContext.getJOMLibrary().getContentTypeDescription("APP::REPORT_RESULT");
            PropertyDescription workspaceDescription = type.getPropertyDescription("APP::WORKSPACE_RSID");
            // The saved search's security policy and workspace RSIDs are applied to each stored
            // result.
            Integer securityPolicyRsid = (Integer) savedSearch.getPropertyValue("BASE::SECURITY_POLICY_RSID");
            Integer workspaceRsid = (Integer) savedSearch.getPropertyValue("BASE::WORKSPACE_RSID");
            
            RelationshipTypeDescription relationDescription = null;

            relationDescription = myContext.getJOMLibrary().getRelationshipTypeDescription( "APP::REL_DOCUMENT_REPORT_RESULT" );
            
            Long relTypeSid = relationDescription.getSID();
            
            for (int i = 0; i < ccrArray.length; i++){
                CustomCallResults ccr = ccrArray[i];
    
                MapProperty mpContent = new MapProperty();
                mpContent.put(workspaceDescription.getSID(), new IntProperty(workspaceRsid));
                
                ContentImpl jomImpl = new ContentImpl( type,mpContent );
                jomImpl.setPolicySecurity(securityPolicyRsid);
                
                SearchResultReferenceImpl resultReference = new SearchResultReferenceImpl(myContext, savedSearch, mySearchParent, ccr, jomImpl, relTypeSid, myLibrary);
                
                //set to object to a persistable state
                resultReference.setPersistable();
                
                // Order numbers continue from earlier calls, so they keep rising across the whole
                // run of this helper.
                Integer unique = new Integer(myOrderCount);
                myOrderCount++;
                resultReference.setOrder(unique);
                
                resultReference.attachToLibrary(myLibrary);
                resultReference.setXml();
                
                results.add(resultReference);
            }
            
            //store the report results in chunks of CHUNK_SIZE
            Iterator itResults = results.iterator();
            // E.g. 1200 references are sent as chunks of 500, 500 and 200.
            while (itResults.hasNext()){
                List lstChunkOfSearchResults = new LinkedList();
                for ( int i = 0; i < CHUNK_SIZE && itResults.hasNext(); i++ ){
                    Object srr = itResults.next();
                    lstChunkOfSearchResults.add(srr);
                }
                 insertChunkOfReportResults(lstChunkOfSearchResults);
            }
        } else {
            for (int i = 0; i < ccrArray.length; i++){
                CustomCallResults ccr = ccrArray[i];
                SearchResultReferenceImpl resultReference = new SearchResultReferenceImpl(myContext, mySearchParent, ccr, myLibrary);
                Integer unique = new Integer(myOrderCount);
                myOrderCount++;
                resultReference.setOrder(unique);
                results.add(resultReference);
            }
        }
        
        return results;
    }
    
    
    /**
     * Stores one chunk of report results under the saved search through a custom call in the saved
     * search's workspace. It passes each reference's item, the security policy SID and the saved
     * search SID as parent. Before the first chunk of this helper's run it calls the delete bean
     * for that parent, so a rerun replaces earlier stored results while later chunks add to them.
     */
    private void insertChunkOfReportResults(List lstOfResults) throws WorkteamException {
        SavedSearch savedSearch = (SavedSearch) mySearch;
        LibraryImpl libImpl = (LibraryImpl)myLibrary;
        CustomCallParameters ccp = libImpl.getJOMLibrary().createCustomCallParameters();
        
        Integer workspaceSid = (Integer) savedSearch.getPropertyValue("BASE::WORKSPACE_RSID");
        Integer parentSid = (Integer) savedSearch.getPropertyValue("BASE::SID");
        
        CustomCallParameters[] srr = new CustomCallParameters[lstOfResults.size()];
        for (int i = 0; i < lstOfResults.size(); i++){
            SearchResultReferenceImpl srrImpl = (SearchResultReferenceImpl)lstOfResults.get(i);
            srr[i] = libImpl.getJOMLibrary().createCustomCallParameters();
            // Each entry wraps the reference's content item under the parameter name
            // IndividualSearchResultReferenceImpl.
            srr[i].setParameter("IndividualSearchResultReferenceImpl", srrImpl.myItem);
        }
        
        
        Integer intSecPolicySid = (Integer) savedSearch.getPropertyValue("BASE::SECURITY_POLICY_RSID");
        ccp.setParameter("SecurityPolicySid", intSecPolicySid);
        ccp.setParameter("SearchResultList", srr);
        ccp.setParameter("parentSID", parentSid);
        
        // The delete comes before the insert. The flag is cleared only after the insert call
        // returns, so a failing first insert leaves the next chunk to delete again.
        if ( myDeleteExistingChildren ){
            CustomCallParameters ccpDelete = libImpl.getJOMLibrary().createCustomCallParameters();
            ccpDelete.setParameter("parentSID", parentSid);
            libImpl.getJOMLibrary().customCall(workspaceSid, "com.torrono.cms.t1.service.compositebeans.workteam.reportexecution", "CmsDeleteSavedSearchResultsBean", ccpDelete); 
        }
        
        libImpl.getJOMLibrary().customCall(workspaceSid, "com.torrono.cms.t1.service.compositebeans.workteam.reportexecution", "CmsSetSavedSearchResultsBean", ccp);    
        
        myDeleteExistingChildren = false;
    }
    
    /**
     * Replaces only the search definition; the page quota and myReturnResultsAsAvailable keep the
     * values derived from the earlier search until a page change recomputes the quota.
     */
    public void setMySearch(CommonSearch search_){
        mySearch = search_;
    }
    
    
    /**
     * Moves to the next page. It requires the current page to be filled and getResults to have
     * been called, resets the quota, switches to forward searching and drops any queued backward
     * chunks. The forward cursor becomes the start of the new page, which getPreviousResults later
     * walks back from.
     */
    public void startNextPage() throws WorkteamException {
        isStateValidForStartNextPage();
        
        myFauxGetResultForPreviousPages = false;
        
        myNumberOfMatchesRequested = getPageSize();
        mySearchDirection = true;
        myFauxPreviousResults.clear();
        
        
        myPreviousPageWorkspaceSearchedIndex = myLastWorkspaceSearchedIndex;
        myPreviousPageWorkspaceResultIndex = myLastWorkspaceResultIndex;
        
    }    
    
    /**
     * Moves to the previous page. It resets the quota, switches to backward searching and puts the
     * forward cursor back to where the current page started; unlike startNextPage, it allows an
     * unfilled page.
     */
    public void startPreviousPage() throws WorkteamException{
        isStateValidForStartPreviousPage();
        
        myNumberOfMatchesRequested = getPageSize();
        mySearchDirection = false;
        
        // The forward cursor returns to the current page's start before the backward build changes
        // the previous-page pointers.
        myLastWorkspaceSearchedIndex = myPreviousPageWorkspaceSearchedIndex;
        myLastWorkspaceResultIndex = myPreviousPageWorkspaceResultIndex;
        
    }    
    
    private void isStateValidForStartPreviousPage() throws WorkteamException{
        if ( ! myPageCookie)
            throw new PageBoundaryException("getResults() must be called before a page change can occur.");
    }
    
    /**
     * Refuses while any of the current page is unretrieved, so a caller keeps calling getResults
     * until the quota reaches zero.
     */
    private void isStateValidForStartNextPage() throws WorkteamException{
        if (myNumberOfMatchesRequested != 0 )
            throw new PageBoundaryException("Unretrieved results: " + myNumberOfMatchesRequested);
        
        if ( ! myPageCookie)
            throw new PageBoundaryException("getResults() must be called before a page change can occur.");
    }
    
    /**
     * Only records the session; synchSession() does the rebinding at the start of the next
     * getResults.
     */
    public void synchSession(EnterpriseSession sesssion_) throws WorkteamException{
        myNewSessionAdded = true;
        mySession = sesssion_;
    }


    /**
     * Reports whether the current page starts at the first match. It answers false before any
     * match is found and while a backward page still has queued chunks. Otherwise the page is
     * first when it starts at offset 0 of a workspace at or before the first matching one with
     * results found in the current workspace, or when it starts in workspace 0 below the
     * configured item count.
     */
    public boolean isFirstPage() throws WorkteamException{
        boolean bIsFirst = false;
        
        //test if we've found the first result yet
        if ( myFoundFirst 
           && ( (myFauxGetResultForPreviousPages && myFauxPreviousResults.size() == 0) || !myFauxGetResultForPreviousPages) ){
    
            // With an items-to-return value of 0 the second test cannot hold, since the start
            // offset is never negative.
            if ( myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace 
                    && myPreviousPageWorkspaceSearchedIndex <= myFirstMatchingPage 
                    && myPreviousPageWorkspaceResultIndex == 0)
                bIsFirst = true;
            else if ( myPreviousPageWorkspaceSearchedIndex == 0
                    && myPreviousPageWorkspaceResultIndex < mySearch.getItemsToReturn().intValue())
                bIsFirst = true;
        }
        
        return bIsFirst;
    }
    
    /**
     * True once the end was reached and the forward cursor lies beyond the last matching
     * workspace, or in it at or past the offset after its last match. E.g. if the last matches end
     * at offset 37 of workspace 4, a cursor at workspace 4, offset 37 counts as last.
     */
    public boolean isLastPage() throws WorkteamException{
        boolean bIsLast = false;
        
        if ( myReachedEnd 
                && ( myLastWorkspaceSearchedIndex > myLastMatchingPage 
                    || ( myLastWorkspaceSearchedIndex == myLastMatchingPage && myLastWorkspaceResultIndex >= myLastMatchingIndex ) ) ){
            return true;
        }
        
        return bIsLast;
    }

}
