package com.torrono.cms.api.workteam;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * CommonSearch holds the criteria used to find the items that match them.
 */
public interface CommonSearch {
	/**
	 * Sets the scope which this search will be conducted over.
	 * @param aScope a Scope
	 */
	void setScope(Scope aScope);
	/**
	 * Gets the scope for this search.
	 * @return the Scope
	 */
	Scope getScope();
	/**
	 * Sets the collection of elements to search over.
	 * @param aList a Collection of elements
	 */
	void setScopeList(Collection aList);
	/**
	 * Gets the collection of elements to search over.
	 * @return a Collection of elements over which the search will be done.
	 */
	Collection getScopeList();
	/**
	 * Sets the profile condition for this search.
	 * @param aCondition the profile condition.
	 */
	public void setProfileCondition(String aCondition);
	/**
	 * Gets the profile condition for this search.
	 * @return the profile condition.
	 */
	String getProfileCondition();
	/**
	 * Sets the full text condition for this search.
	 * @param fullTextCondition String
	 */
	void setFullTextCondition(String fullTextCondition);
	/**
	 * Gets the full text condition for this search.
	 * @return the full text condition
	 */
	String getFullTextCondition();
	/**
	 * Sets the scope profile condition for this search.
	 * @param aScopeProfileCondition String
	 */
	void setScopeProfileCondition(String aScopeProfileCondition);
	/**
	 * Gets the scope profile condition for this search.
	 * @return the scope profile condition
	 */
	String getScopeProfileCondition();
	/**
	 * Sets the mode for the full text matching.
	 * @param aFullTextMatching a FullTextMatching
	 */
	void setFullTextMatching(SearchArgument.FullTextMatching aFullTextMatching);
	/**
	 * Gets the mode for full text search.
	 * @return the mode of the full text search
	 */
	SearchArgument.FullTextMatching getFullTextMatching();
	/**
	 * Sets the mode in which you are searching for versions.
	 * @param aVersionMatchingMode a VersionSearchingMode
	 */
	void setVersionMatchingMode(WorkspaceSearchArgument.VersionSearchingMode aVersionMatchingMode);
	/**
	 * Gets the mode in which you are searching for versions.
	 * @return the mode in which you are searching for versions.
	 */
	WorkspaceSearchArgument.VersionSearchingMode getVersionMatchingMode();
	/**
	 * Sets the items to return in this search.
	 * @param aReturnedItems a Collection of the items to return
	 */
	void setReturnedItems(Collection aReturnedItems);
	/**
	 * Gets the items to return in this search.
	 * @return a Collection containing the items to return.
	 */
	Collection getReturnedItems();
	/**
	 * Sets the total number of items to return in this search.
	 * @param anItemsToReturn an Integer
	 */
	void setItemsToReturn(Integer anItemsToReturn);
	/**
	 * Gets the total number of items to return in this search.
	 * @return an Integer of the total number of items to return for this
	 * search.
	 */
	Integer getItemsToReturn();
	/**
	 * Sets the flag indicating whether subtypes should be included in the
	 * results of this search.
	 * @param anIncludeSubtypes a boolean.
	 */
	void setIncludeSubtypes(boolean anIncludeSubtypes);
	/**
	 * Gets a boolean showing whether subtypes of the type of search being
	 * done should be included also.
	 * @return a boolean for whether subtypes should be included.
	 */
	boolean getIncludeSubTypes();
	/**
	 * Sets the order in which the returned items from this search should be
	 * sorted.
	 * @param anOrder an OrderCriteriaItem
	 */
	void setWorkspaceSortOrder(SearchArgument.OrderCriteriaItem anOrder);
	/**
	 * Gets the order in which the returned items are expected to be sorted.
	 * @return an OrderCriteriaitem showing the order in which returned items
	 * will be sorted.
	 */
	SearchArgument.OrderCriteriaItem getWorkspaceSortOrder();
	/**
	 * To set Order By.
	 * @param anOrderby collection objects using OrderCriteriaItem.
	 */
	void setOrderBy(Collection anOrderby);
	/**
	 * The overflow flag is read back through getOverflow.
	 */
	void setOverflow(boolean overflow);
	/**
	 * Cancellation is read back through isSearchCancelled. Neither method declares an exception.
	 */
	void cancelSearch();
	/**
	 * To get Order By.
	 * @return collection objects using OrderCriteriaItem.
	 */
	Collection getOrderBy();
	boolean isSearchCancelled();
	/**
	 * To set the types of mda to search.
	 * @param aMdaTypesToSearch collection objects of type mdaType to search.
	 */ 
	void setMdaTypesToSearch(Collection aMdaTypesToSearch);
	boolean getOverflow();
	/**
	 * To get the types of mda to search.
	 * @return collection objects of type mdaType to search.
	 */
	Collection getMdaTypesToSearch();
	/**
	 * Named search scopes. The constructor is private, so only the constants below exist. Each
	 * name must be unique, and a repeated name throws IllegalArgumentException while the class is
	 * being initialised.
	 */
	class Scope {
		private Scope(String aName) {
			// Static fields initialise in textual order. myUsedNames is declared after the
			// constants, so it is still null when the first constant is built, and this check
			// creates the set.
			if (myUsedNames == null) {
				myUsedNames = new HashSet();
			}
			if (myUsedNames.contains(aName)) {
				throw new IllegalArgumentException("name already in use ("+ aName + ")");
			}
			myName = aName;
			myUsedNames.add(myName);
		}
		/**
		 * toString gives the display name, for example "Library List" for LIBRARY_LIST.
		 */
		public String toString() {
			return myName;
		}
		/**
		 * Scopes are equal when their names match. A null or non-Scope argument gives false.
		 */
		public boolean equals(Object obj) {
			boolean result = false;
			if (obj != null && obj instanceof Scope) {
				Scope scope = (Scope) obj;
				result = myName.equals(scope.myName);
			}
			return result;
		}
		private final String myName;
		public static final Scope LIBRARY_LIST = new Scope("Library List");
		public static final Scope WORKSPACES_IN_FACILITY_LIST = new Scope("Workspaces in Facility List");
		public static final Scope WORKSPACE_LIST = new Scope("Workspace List");
		public static final Scope ROOTEDWORKSPACE_LIST = new Scope("Rooted Workspace List");
		public static final Scope SUBSCRIBED_WORKSPACES = new Scope("Subscribed Workspaces");
		public static final Scope WORKSPACE_SEARCH_IN_FACILITY_LIST = new Scope("Workspace Search in Facility List");
		public static final Scope WORKSPACE_SEARCH_IN_LIBRARY_LIST = new Scope("Workspace Search in Library List");
		private static Set myUsedNames = new HashSet();
	}
}
