package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.api.workteam.SearchResultReference;
import com.torrono.cms.exceptions.workteam.InvalidScopeException;
import com.torrono.cms.exceptions.workteam.PageBoundaryException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.util.Jdk11CompatObjectComparator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import com.torrono.cms.api.workteam.Workspace;

public class WorkspaceSearchExecuter implements SearchExecuter {

	/**
	 * The number of matches requested is internal to this Search Executer
	 * instance.
	 * <p>
	 * In the case of a workspace search, each workspace must be queried
	 * consecutively. We cannot request a total of 10 across multiple workspaces
	 * for a single search. The number of matches requested will change as the
	 * search progresses. If the number of matches being searched for is 10 and
	 * the first workspace returns only 1 result, then the next requested
	 * matches will be 9.
	 * <p>
	 * 
	 * The SearchExecuter can only guarantee that the size of the returned
	 * current page will be less than or equal to the original number of matches
	 * requested. For example, if 100 results were requested and only 75 were
	 * matches, then a response of 75 will be given and the isLastPage() API
	 * call will return true.
	 */
	private int myNumberOfMatchesRequested = 0;

	/**
	 * List of Parent Objects that must be searched for this Search
	 */
	private List mySearchParents = new LinkedList();

	/**
	 * Have the scope properties been evaluated?
	 */
	private boolean myScopeProcessed = false;

	/**
	 * this boolean is set to enable the isFirstPage() API.
	 * <p>
	 * if this property is false, then the methods and variables dealing with
	 * isFirstPage() may be skipped
	 */
	private boolean myFoundFirst = false;

	private boolean myReachedEnd = false;

	private int myFirstMatchingPage = 0;

	private int myLastMatchingPage = 0;

	private int myLastMatchingIndex;

	/**
	 * this index specifies which member of the scope that was most recently
	 * searched for Workspace Results
	 * <p>
	 * This can be used in conjunction with myPreviousPageWorkspaceSearchedIndex
	 * for comparing the first page of the results in order to Provide
	 * isFirstPage API support.
	 */
	private int myLastParentSearchedIndex = 0;

	/**
	 * This variable is used in conjunction with myLastParentSearchedIndex in
	 * order to contain state information for ending a search at any point that
	 * may arise. A single parent can hold more matching Workspaces than fit on
	 * one page, thus necessitating the need for this state information.
	 */
	private int myLastParentResultIndex = 0;

	private int myPreviousPageWorkspaceSearchedIndex = 0;

	// NOTE: is this really needed since each workspace is searched? This is
	// only needed in the case where we are hitting, say, 5 and the first
	// parent returns like 9.
	private int myPreviousPageWorkspaceResultIndex = 0;

	private boolean myReturnResultsAsAvailable = true;

	/**
	 * this is set to true once the first workspace result has been encountered
	 * for the current workspace being searched. This information is needed in
	 * order to execute isFirstPage().
	 */
	private boolean myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = false;

	/**
	 * this is set to true when getResults() is called.
	 * <p>
	 * A page change is rejected with an exception until this has been set.
	 */
	private boolean myPageCookie = false;

	/**
	 * this boolean is set to true whenever a new session is supplied through
	 * synchSession(EnterpriseSession). When this is true, this
	 * SearchExecuter must update its internal references to the Session and
	 * Libraries as well as all Searchable objects that are dependants of the
	 * library (workspaces and Facilities in this case)
	 */
	private boolean myNewSessionAdded = false;

	private EnterpriseSession mySession;

	private boolean myFauxGetResultForPreviousPages = false;

	private List myFauxPreviousResults = new LinkedList();

	private boolean myDirectionIsForward = true;

	Library myLibrary = null;

	CommonSearch mySearch = null;

	Collection myResults = null;

	private Map myMapOfLibrariesAndConditions = new HashMap();

	private TrusteeLookupHelper myTrusteeLookupHelper = new TrusteeLookupHelper();

	private int MAX_MATCHES = 20000;

	/**
	 * @param search_
	 *            contains the user-configurable properties for the search. This
	 *            is needed to perform a Workspace Search.
	 * @param lib_
	 *            contains the library that the search executer will be executed
	 *            against.
	 */
	public WorkspaceSearchExecuter(CommonSearch search_, Library lib_) {

		mySearch = search_;
		myLibrary = lib_;
		myNumberOfMatchesRequested = getPageSize();
	}

	private int getPageSize() {
		// An item count of zero means no page limit was asked for, so the page size becomes
		// MAX_MATCHES (20000) instead of zero, which would stop the search loop at once.
		if (mySearch.getItemsToReturn().intValue() == 0)
			return MAX_MATCHES;
		return mySearch.getItemsToReturn().intValue();
	}

	/**
	 * Execute the search
	 * @return collection of SearchResultReference objects, empty if nothing
	 *         matched.
	 * 
	 * @throws WorkteamException
	 */
	public Collection getResults() throws WorkteamException {

		/*
		 * set the Page Cookie to true in order to start the page change
		 * processing
		 */
		myPageCookie = true;

		/*
		 * Results gathered ahead by a previous-page search are held in a
		 * local queue, and then returned by the following calls while the
		 * user scrolls back (using the Page Previous button)
		 */
		if (myFauxGetResultForPreviousPages) {
			Collection results = null;
			if (myFauxPreviousResults.size() > 0) {

				results = (Collection) myFauxPreviousResults.remove(0);

				/*
				 * check to see if a refresh happened, update the SRR.Context
				 * objects to hold the new library if this is true
				 */
				if (myNewSessionAdded) {

					// update all internal references
					// to the Library to the new instance
					synchSession();

					Collection cResults = new Vector(results);
					Iterator itQueued = myFauxPreviousResults.iterator();
					while (itQueued.hasNext())
						cResults.addAll((Collection) itQueued.next());

					Iterator itResults = cResults.iterator();
					while (itResults.hasNext()) {
						SearchResultReferenceImpl impl = (SearchResultReferenceImpl) itResults
								.next();
						impl.attachToLibrary(myLibrary);
						Context newContext = new Context(myLibrary);
						impl.setContext(newContext);
					}
				}

			}
			// Once the last queued chunk has been handed out, the flag is cleared so the next call
			// runs a live search again.
			if (myFauxPreviousResults.size() == 0)
				myFauxGetResultForPreviousPages = false;

			if (results == null)
				results = new Vector();

			return results;
		}

		// 1.0 Process Scope Properties to get a list of Objects to search
		if (!myScopeProcessed) {
			processScope();
		}

		// 1.1 check to see if a refresh happened, update all internal references
		// to the Library to the new instance
		synchSession();

		// 2.0 Generate Search Argument for each parent scope object based on
		// the common search object
		SearchArgument sa = new SearchArgument();
		sa.setItemsToReturn(mySearch.getItemsToReturn());
		sa.setMdaTypesToSearch(mySearch.getMdaTypesToSearch());

		// Get the OrderBy Clause and format it into a string to build a first
		// cut for the Search
		Collection order = new Vector();
		if (mySearch.getOrderBy() != null && mySearch.getOrderBy().size() > 0) {
			Iterator it = mySearch.getOrderBy().iterator();
			if (it.hasNext()) {
				SearchArgument.OrderCriteriaItem orderItem = (SearchArgument.OrderCriteriaItem) it
						.next();
				String strOrder = orderItem.getPropertyName() + " "
						+ orderItem.getIsAscending();
				order.add(strOrder);
			}
			sa.setOrderCriteria(order);
		}
		sa.setProfileCondition(mySearch.getProfileCondition());
		Collection orderByCollection = mySearch.getOrderBy();
		sa.setOrderCriteria(orderByCollection);

		Collection requestedTypes = mySearch.getReturnedItems();
		
		SearchArgument.SearchReturnedItem[] sri = null;

		if (requestedTypes != null && requestedTypes.size() > 0) {

			Iterator itTypes = requestedTypes.iterator();
			sri = new SearchArgument.SearchReturnedItem[requestedTypes.size()];

			int i = 0;
			while (itTypes.hasNext()) {
				sri[i] = (SearchArgument.SearchReturnedItem) itTypes.next();
				i++;

			}
			sa.setReturnedItems(sri);
		}
		// 3.0 Execute the Searches
		myScopeProcessed = true;

		/*
		 * separate the searches for next and previous results since each one
		 * maintains a different view on the state of the search. The methods
		 * are therefore completely separate.
		 */
		Collection results = null;
		if (myDirectionIsForward) {
			results = getNextResults(sa);
		} else
			results = getPreviousResults(sa);

		if (results == null)
			results = new Vector();

		return results;

	}

	/**
	 * processScope is responsible for processing the current search based on
	 * the ScopeList and Scope properties in order to generate a list of objects
	 * to search
	 */
	private void processScope() throws WorkteamException {

		// 1 Verify that the requested Scope is valid for the search
		verifyValidScope();

		// 2 retrieve values from search properties
		CommonSearch.Scope scope = mySearch.getScope();
		Collection scopeList = mySearch.getScopeList();

		// Facility IDs are put into a TreeMap used as a sorted set, with empty filler values.
		// Duplicate IDs collapse, and parents are searched in comparator order.
		if (scope.toString().equals(
				CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST.toString())) {

			TreeMap sortedMap = new TreeMap(Jdk11CompatObjectComparator
					.getInstance());

			Iterator itScopeList = scopeList.iterator();

			Object fillerObject = "";

			while (itScopeList.hasNext()) {
				String facilityID = (String) itScopeList.next();

				sortedMap.put(facilityID, fillerObject);
			}

			while (sortedMap.size() > 0) {
				String facilityID = (String) sortedMap.firstKey();
				sortedMap.remove(facilityID);

				// Load each object though the session
				Map scopeItem = new HashMap();
				Library lib = myLibrary.getSession().getLibraryById(facilityID);
				scopeItem.put(lib, facilityID);

				mySearchParents.add(scopeItem);
			}

		} else // case of Library List objects
		{
			TreeMap sortedMap = new TreeMap(Jdk11CompatObjectComparator
					.getInstance());

			// Convert strings to Libraries
			SearchHelper helper = new SearchHelper();
			Map libMap = helper.getLibrariesFromList(scopeList, myLibrary);

			Iterator itKeys = libMap.keySet().iterator();

			while (itKeys.hasNext()) {

				Library lib = (Library) itKeys.next();

				Map scopeItem = new HashMap();
				// In the library-list case there is no facility, so the value is null. Libraries
				// are keyed by name, so two libraries with the same name keep only the last one.
				scopeItem.put(lib, null);

				sortedMap.put(lib.getName(), scopeItem);

			}

			// put the list of Libraries in alphabetical order
			while (sortedMap.size() > 0) {
				Object key = sortedMap.firstKey();

				Map scopeItem = (Map) sortedMap.get(key);

				sortedMap.remove(key);

				mySearchParents.add(scopeItem);
			}

		}
		return;
	}

	private void verifyValidScope() throws WorkteamException {

		// verify this is a valid scope for this type of search
		if (!(mySearch.getScope().toString()
				.equals(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST
						.toString()) || mySearch.getScope().toString().equals(
				CommonSearch.Scope.LIBRARY_LIST.toString()))) {
			throw new InvalidScopeException("Scope is "
					+ "Either Not Set or is Invalid for This Search.");
		}
	}

	/**
	 * getNextResults retrieves the next results, searching the remaining
	 * scope parents in order starting where the previous page stopped.
	 */
	private Collection getNextResults(SearchArgument sa_)
			throws WorkteamException {

		Collection results = null;

		if (!mySearch.isSearchCancelled()) {

			// The remaining parents are taken as a view that starts at the cursor left by the
			// previous page.
			List lstRemainingParents = mySearchParents.subList(
					myLastParentSearchedIndex, mySearchParents.size());

			int index = 0;

			// The condition is captured before the loop because setProfileCondition overwrites it
			// with each library's rewritten form. Without this, later libraries would be given an
			// earlier library's condition.
			String originalCondition = sa_.getProfileCondition();

			// With myReturnResultsAsAvailable set, the loop stops after the first non-empty chunk.
			// Otherwise it keeps going across parents until the page quota reaches zero.
			while (index < lstRemainingParents.size()
					&& ((results == null && myReturnResultsAsAvailable) || (!myReturnResultsAsAvailable))
					&& myNumberOfMatchesRequested > 0) {

				Map libAndId = (Map) lstRemainingParents.get(index);

				// increment the index to get ready for the next search
				index++;

				Integer numberOfMatchesNeeded = new Integer(
						myNumberOfMatchesRequested);

				sa_.setItemsToReturn(numberOfMatchesNeeded);
				// The skip resumes inside a parent that held more matches than the previous page
				// took.
				sa_.setItemsToSkip(new Integer(myLastParentResultIndex));

				// take a look at the map.... there will be only one key.

				Assert.check(libAndId.size() == 1);

				Iterator itKey = libAndId.keySet().iterator();

				Library libKey = (Library) itKey.next();

				Collection chunkOfResults = null;

				String libSpecificCondition = parseCondition(libKey,
						originalCondition);

				sa_.setProfileCondition(libSpecificCondition);

				if (mySearch.getScope().toString().equals(
						CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST
								.toString())) {
					String facilityId = (String) libAndId.get(libKey);
					FacilityImpl facility = (FacilityImpl) libKey
							.getObjectById(facilityId);

					chunkOfResults = facility.searchWorkspaces(false, sa_);
				} else {
					LibraryImpl libImpl = (LibraryImpl) libKey;

					chunkOfResults = libImpl
							.searchWorkspacesRegardlessOfParent(sa_, sa_
									.getOrderCriteria());
				}

				if (chunkOfResults.size() > 0)
					myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = true;
				else
					myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = false;

				if (chunkOfResults.size() > 0 && !myFoundFirst) {
					// set the current index position of myParents as the first
					// element
					myFirstMatchingPage = myLastParentSearchedIndex;
					myFoundFirst = true;
				}

				if (chunkOfResults.size() > 0 && !myReachedEnd) {

					myLastMatchingPage = myLastParentSearchedIndex;

					// This records the end offset of the matches seen in the last matching parent.
					// For example, a skip of 10 plus a chunk of 4 gives 14, which isLastPage
					// compares against.
					myLastMatchingIndex = myLastParentResultIndex
							+ chunkOfResults.size();

				}

				// A short chunk from the final parent means there is nothing further to fetch.
				if (chunkOfResults.size() < myNumberOfMatchesRequested
						&& myLastParentSearchedIndex + 1 == mySearchParents
								.size()) {

					myReachedEnd = true;

				}

				Collection resultReferences = convertResultsToSearchResultReferences(chunkOfResults);

				// create the subList here
				if (numberOfMatchesNeeded.intValue() == resultReferences.size()) {

					Collection subCollection = new Vector();
					Iterator itReferences = resultReferences.iterator();

					for (int resultCounter = 0; resultCounter < myNumberOfMatchesRequested; resultCounter++) {
						subCollection.add(itReferences.next());
					}

					resultReferences = subCollection;

					myLastParentResultIndex += subCollection.size();

				} else {
					// restart on the next parent.
					myLastParentResultIndex = 0;
					myLastParentSearchedIndex++;

				}

				// For example, with 10 requested and 4 returned, 6 are still owed to the next
				// parent.
				myNumberOfMatchesRequested -= resultReferences.size();
				if (results == null)
					results = resultReferences;
				else
					results.addAll(resultReferences);

				// An empty collection is turned back into null so the loop condition continues to
				// the next parent.
				if (results.size() == 0)
					results = null;
			}

		}

		return results;

	}

	private Collection getPreviousResults(SearchArgument sa_)
			throws WorkteamException {

		// Constant values
		final Integer ZERO = new Integer(0);

		String originalCondition = sa_.getProfileCondition();

		// The flag is set before searching so that any chunks beyond the first are served from the
		// queue by later getResults calls.
		myFauxGetResultForPreviousPages = true;
		List chunksOfResults = new LinkedList();
		Collection results = null;
		if (!mySearch.isSearchCancelled()) {

			// This walks backward from the parent where the previous page started, including that
			// parent, down to the first parent.
			List lstRemainingParents = mySearchParents.subList(0,
					myPreviousPageWorkspaceSearchedIndex + 1);

			for (int outerIndex = lstRemainingParents.size() - 1; outerIndex >= 0; outerIndex--) {

				Map libAndId = (Map) lstRemainingParents.get(outerIndex);

				// take a look at the map.... there will be only one key.

				Assert.check(libAndId.size() == 1);

				Iterator libAndIdIterator = libAndId.keySet().iterator();

				while (libAndIdIterator.hasNext()
						&& myNumberOfMatchesRequested > 0) {
					// Every item before the page's starting offset is requested from offset 0. The
					// last N of them form the preceding page.
					sa_.setItemsToReturn(new Integer(
							myPreviousPageWorkspaceResultIndex));

					sa_.setItemsToSkip(ZERO);

					Library lib = (Library) libAndIdIterator.next();

					String libSpecificCondition = parseCondition(lib,
							originalCondition);

					sa_.setProfileCondition(libSpecificCondition);

					Collection chunkOfResults = null;

					if (mySearch.getScope().toString().equals(
							CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST
									.toString())) {
						String facilityId = (String) libAndId.get(lib);
						FacilityImpl facility = (FacilityImpl) lib
								.getObjectById(facilityId);

						chunkOfResults = facility.searchWorkspaces(false, sa_);
					} else {

						LibraryImpl libImpl = (LibraryImpl) lib;

						chunkOfResults = libImpl
								.searchWorkspacesRegardlessOfParent(sa_, sa_
										.getOrderCriteria());

					}

					Collection resultReferences = convertResultsToSearchResultReferences(chunkOfResults);

					// Items are taken from the end and then reversed back into search order. For
					// example, with an offset of 12 and a page of 5, items 7 to 11 are returned,
					// and the new offset becomes 7.
					if (myNumberOfMatchesRequested <= resultReferences.size()) {

						Object[] resultsArray = resultReferences.toArray();
						int index = resultsArray.length;

						Collection subCollection = new Vector();

						for (int resultCounter = 0; resultCounter < myNumberOfMatchesRequested; resultCounter++) {
							index--;
							subCollection.add(resultsArray[index]);
						}

						// reverse the order of the collection
						Iterator itSubCollection = subCollection.iterator();
						List lstSubCollection = new LinkedList();
						while (itSubCollection.hasNext()) {
							lstSubCollection.add(0, itSubCollection.next());
						}
						subCollection = lstSubCollection;

						resultReferences = subCollection;

						// set where you would find the next item to return
						myPreviousPageWorkspaceResultIndex = index;

						// check for workspace index rollover here
						if (myPreviousPageWorkspaceResultIndex == 0) {
							myPreviousPageWorkspaceSearchedIndex--;
							// set here because the current parent is not
							// getting searched, only the next UP parent
							myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = false;
						} else {
							myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = true;
						}

					} // end of check for all results needed are >= a result
						// count
					// from the current workspace
					else if (myPreviousPageWorkspaceSearchedIndex > 0) {

						// set the result index to the beginning of the
						// workspace and continue the search....reset has
						// occurred
						myPreviousPageWorkspaceResultIndex = 0;

						// move the index back to the previous workspace for
						// faster processing of the next results BUT only if you
						// are not at the first results
						myPreviousPageWorkspaceSearchedIndex--;

						// set here because the current parent is not getting
						// searched, only the next UP parent
						myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace = false;
					}
					myNumberOfMatchesRequested -= resultReferences.size();

					chunksOfResults.add(resultReferences);
				}
			}
		} // end of if (!mySearch.isSearchCancelled())

		results = new Vector();
		Iterator itChunks = chunksOfResults.iterator();
		while (itChunks.hasNext()) {

			Collection collectionOfResults = (Collection) itChunks.next();

			if (collectionOfResults != null && collectionOfResults.size() > 0) {
				// Chunks were gathered newest-first, so inserting at the head restores
				// earliest-first order in the queue.
				myFauxPreviousResults.add(0, collectionOfResults);
			}

		}

		if (myFauxPreviousResults.size() == 0) {
			results = null;
			myFauxGetResultForPreviousPages = false;
		} else if (myFauxPreviousResults.size() > 0) {
			// The first chunk is returned now, and the rest stay queued for the following
			// getResults calls.
			results = (Collection) myFauxPreviousResults.remove(0);
			if (myFauxPreviousResults.size() == 0) {
				myFauxGetResultForPreviousPages = false;
			}
		} else
			results = null;

		return results;
	}

	/**
	 * WorkspaceSearch only searches one page at a time so any changes in page
	 * require verification that they are legal. This requires checking that the
	 * context is valid before the page changes are allowed to occur.
	 */
	public void startNextPage() throws WorkteamException {

		// 1. ensure that no results are pending
		isStateValidForStartNextPage();

		myFauxGetResultForPreviousPages = false;

		myNumberOfMatchesRequested = getPageSize();
		myDirectionIsForward = true;
		myFauxPreviousResults.clear();

		// now we have 'passed' the last page
		// we will set the Workspace processing as state information
		// and the result processing as an index into the Workspace
		// state information
		myPreviousPageWorkspaceSearchedIndex = myLastParentSearchedIndex;
		myPreviousPageWorkspaceResultIndex = myLastParentResultIndex;
	}

	public void startPreviousPage() throws WorkteamException {

		// 1. ensure that getResults() has already been called
		isStateValidForStartPreviousPage();

		myNumberOfMatchesRequested = getPageSize();
		myDirectionIsForward = false;

		/*
		 * reorder the following information if needed 1. Get the most recently
		 * returned parent results and then keep parsing for earlier information
		 * 2. Get the reversed result index for results from the most recently
		 * searched parent. 3. Restart getNextResults() functionality from the
		 * modified state information.
		 */
		myLastParentSearchedIndex = myPreviousPageWorkspaceSearchedIndex;
		myLastParentResultIndex = myPreviousPageWorkspaceResultIndex;

	}

	private void isStateValidForStartPreviousPage() throws WorkteamException {
		// 1. ensure that getResults() has already been called
		if (!(myPageCookie)) {
			throw new PageBoundaryException(
					"getResults() must be called before a page change can occur.");
		}
	}

	private void isStateValidForStartNextPage() throws WorkteamException {
		// 1. ensure that all results have already been returned
		if (myNumberOfMatchesRequested != 0) {
			throw new PageBoundaryException("Unretrieved results: "
					+ myNumberOfMatchesRequested);
		}

		// 2. ensure that getResults() has already been called
		if (!(myPageCookie)) {
			throw new PageBoundaryException(
					"getResults() must be called before a page change can occur.");

		}

	}

	public boolean isFirstPage() throws WorkteamException {

		boolean bIsFirst = false;

		// This applies only once some match has been found and no queued previous-page chunks
		// remain.
		if (myFoundFirst
				&& ((myFauxGetResultForPreviousPages && myFauxPreviousResults
						.size() == 0) || (!myFauxGetResultForPreviousPages))) {

			if (myHaveDiscoveredSomeWorkspaceResultsInCurrentWorkspace
					&& myPreviousPageWorkspaceSearchedIndex <= myFirstMatchingPage
					&& myPreviousPageWorkspaceResultIndex == 0)
				bIsFirst = true;
			else if (myPreviousPageWorkspaceSearchedIndex < 0)
				bIsFirst = true;
		}

		return bIsFirst;
	}

	public boolean isLastPage() throws WorkteamException {
		// Ok we reached the end of the search but did we actually find a result
		// within the last Parent? If not then we have not reached the last page
		// yet. if so then we have seen their results but is the current
		// searchResultIndex > myLastMatchingIndex? If so, then we have reached
		// it
		if (myReachedEnd
				&& (myLastParentSearchedIndex > myLastMatchingPage || (myLastParentSearchedIndex == myLastMatchingPage && myLastParentResultIndex >= myLastMatchingIndex))) {
			return true;
		} else
			return false;

	}

	public void synchSession(EnterpriseSession session_)
			throws WorkteamException {

		// The parents themselves are re-resolved lazily by the private synchSession on the next
		// getResults call, which is triggered by myNewSessionAdded.
		myLibrary = session_.getLibraryByName(myLibrary.getName());

		mySession = session_;

		myNewSessionAdded = true;

	}

	private String parseCondition(Library lib_, String originalCondition)
			throws WorkteamException {

		// Rewritten conditions are cached per library name, so a library's condition is computed
		// on first use and reused afterwards. TrusteeLookupHelper fills
		// myMapOfLibrariesAndConditions.
		Map mapOfTypesAndConditions = (Map) myMapOfLibrariesAndConditions
				.get(lib_.getName());

		if (mapOfTypesAndConditions == null) {
			mapOfTypesAndConditions = new HashMap();
			mapOfTypesAndConditions.put(
					Workspace.class, originalCondition);

			myTrusteeLookupHelper.getLibrarySpecificCondition(lib_,
					mapOfTypesAndConditions, myMapOfLibrariesAndConditions);
		}

		Map mapOfTypeAndConditions = (Map) myMapOfLibrariesAndConditions
				.get(lib_.getName());
		String libSpecificCondition = (String) mapOfTypeAndConditions
				.get(Workspace.class);

		return libSpecificCondition;
	}

	/**
	 * A null or empty input gives an empty Vector. Every element must be a WorkspaceImpl, or the
	 * cast fails.
	 */
	private Vector convertResultsToSearchResultReferences(
			Collection workspaceCollection_) throws WorkteamException {
		Vector vSearchResults = new Vector();

		if (workspaceCollection_ == null || workspaceCollection_.size() <= 0)
			return vSearchResults;

		Iterator itWorkspaces = workspaceCollection_.iterator();

		while (itWorkspaces.hasNext()) {

			WorkspaceImpl ws = (WorkspaceImpl) itWorkspaces.next();

			SearchResultReference resultReference = new SearchResultReferenceImpl(
					ws.getContext(), ws, ws.getLibrary());

			vSearchResults.add(resultReference);
		}
		return vSearchResults;
	}

	private void synchSession() throws WorkteamException {

		if (myNewSessionAdded) {

			// iterate through the List of Search Parents
			Iterator keyIterator = mySearchParents.iterator();

			// each item in the list is a map having only 1 member
			// so we take the iterator of the keyset and look for
			// their first iteration
			while (keyIterator.hasNext()) {
				Map item = (Map) keyIterator.next();

				Assert.check(item.size() == 1);

				// take a look at the map.... there will be only one key.

				Iterator itLib = item.keySet().iterator();

				Library existingLib = (Library) itLib.next();

				Library newLib = mySession
						.getLibraryByName(existingLib.getName());

				String facID = (String) item.get(existingLib);

				// The key is the Library object, so the entry is removed and re-added under the
				// new session's library of the same name, keeping the facility ID.
				item.remove(existingLib);

				item.put(newLib, facID);

			}
			myLibrary = mySession.getLibraryByName(myLibrary.getName());
			myNewSessionAdded = false;

		}
		return;
	}

}
