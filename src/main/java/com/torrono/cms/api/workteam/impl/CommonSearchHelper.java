/*
 * Holds every parameter of a profile or workspace search: scope, conditions, full-text matching,
 * version mode, returned items, ordering, limits, MDA types and results, plus a cancel flag. Field
 * initializers and the instance block set the defaults before any constructor body runs. The full
 * constructor then overwrites nearly all of them with copies of its arguments, and clone relies on
 * that constructor. Scope is stored as a string and turned back into a Scope by matching labels.
 * Getters for returned items and order criteria build new Vectors each time, but the scope list,
 * MDA types and results are returned as the live collections.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.api.workteam.SearchArgument.FullTextMatching;
import com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem;
import com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument.VersionSearchingMode;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class CommonSearchHelper implements CommonSearch, java.lang.Cloneable {

    /**
     * Copies through the copying constructor, so lists and arrays are new but their elements are
     * shared. Workspace sort order and the request-all-types flag are copied after construction.
     * The cancelled flag is not passed, so the clone is never cancelled.
     */
    public Object clone() {
        CommonSearchHelper copy = new CommonSearchHelper(
           myScopeName,
           myScopeList,
           myReturnedItems,
           myFullTextCondition,
           myProfileCondition,
           myScopeProfileCondition,
           myFullTextMatching,
           myOrderBy,
           myDidOverflow,
           myItemsToReturn,
           myMdaTypesToSearch,
           myIncludeSubTypes,
           myVersionSearchingMode,
           myResults);
        copy.myWorkspaceSortOrder = myWorkspaceSortOrder;
        copy.myRequestAllTypes = myRequestAllTypes;
        return copy;
    }

    public CommonSearchHelper() {
    }

    /**
     * Any null list, array, collection or fullTextMatching_ argument causes a
     * NullPointerException. The condition strings, scope name and items limit are taken as given.
     */
    public CommonSearchHelper(
        String scopeName_,
        List scopeList_,
        SearchReturnedItem[] returnedItems_,
        String fullTextCondition_,
        String profileCondition_,
        String workspaceCondition_,
        FullTextMatching fullTextMatching_,
        OrderCriteriaItem[] orderBy_,
        boolean didOverflow_,
        Integer itemsToReturn_,
        Collection mdaTypesToSearch_,
        boolean expandDocTypes_,
        VersionSearchingMode versionMode_,
        Collection results_) {

        // copy values over

        myScopeName = scopeName_;

        myScopeList = new LinkedList();
        Iterator scopeListIterator = scopeList_.iterator();
        while (scopeListIterator.hasNext()) {
            // Every scope entry is cast to String, so a non-String entry throws ClassCastException
            // here, although setScopeList accepts any element.
            String scopeItem = (String) scopeListIterator.next();
            myScopeList.add(scopeItem);
        }

        // copy the array contents *without* copying the array
        myReturnedItems = new SearchReturnedItem[returnedItems_.length];
        for (int i = 0; i < returnedItems_.length; i++) {
            myReturnedItems[i] = returnedItems_[i];
        }

        myVersionSearchingMode = versionMode_;
        myIncludeSubTypes = expandDocTypes_;

        myFullTextCondition = fullTextCondition_;
        myProfileCondition = profileCondition_;
        myScopeProfileCondition = workspaceCondition_;
        // A new FullTextMatching is built from the argument's type, so this search does not share
        // that matching object with the source.
        myFullTextMatching = new FullTextMatching(fullTextMatching_.getType());

        // copy the array contents *without* copying the array
        myOrderBy = new OrderCriteriaItem[orderBy_.length];
        for (int i = 0; i < orderBy_.length; i++) {
            myOrderBy[i] = orderBy_[i];
        }

        myDidOverflow = didOverflow_;

        myItemsToReturn = itemsToReturn_;

        // The MDA types and results go into new LinkedLists in iteration order. The elements are
        // shared, but adding to or removing from one search's list does not affect the other.
        myMdaTypesToSearch = new LinkedList();


        Iterator itMdaTypes = mdaTypesToSearch_.iterator();
        while ( itMdaTypes.hasNext() ) {
            myMdaTypesToSearch.add( itMdaTypes.next() );
        }

        myResults = new LinkedList();

        Iterator itResults = results_.iterator();
        while ( itResults.hasNext() ) {
            myResults.add( itResults.next() );
        }
    }

    //
    // Implement SearchArgument
    //

    public void cancelSearch() {
        // Nothing in this class clears the flag once it is set.
        myIsCancelled = true;
    }

    public boolean isSearchCancelled() {
        return myIsCancelled;
    }


    //
    // Implement SearchRegion
    // (assumes constants are matched to string values)
    //

    public void setScope(Scope scope) {
        // Stores the Scope's string form. getScope can map it back only if that string equals one
        // of the labels matched below.
        myScopeName = scope.toString();
    }

    /**
     * Matching is exact and case-sensitive. Any other string returns null, including the initial
     * empty name, so a new helper with no setScope call reports a null scope.
     */
    public Scope getScope() {
        /* Scope.LIBRARY_LIST = "Library List"
        * Scope.WORKSPACES_IN_FACILITY_LIST = "Workspaces in Facility List"
        * Scope.WORKSPACE_LIST = "Workspace List"
        * Scope.ROOTEDWORKSPACE_LIST = "Rooted Workspace List"
        * Scope.SUBSCRIBED_WORKSPACES = "Subscribed Workspaces"
        * Scope.WORKSPACE_SEARCH_IN_FACILITY_LIST ="Workspace Search in Facility List"
        * Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST = "Workspace Search in Library List"
        * */

        if (myScopeName.equals("Library List")) {
            return Scope.LIBRARY_LIST;
        }
        else if (myScopeName.equals("Workspaces in Facility List")) {
            return Scope.WORKSPACES_IN_FACILITY_LIST;
        } else if (myScopeName.equals("Workspace List")) {
            return Scope.WORKSPACE_LIST;
        }
        else if (myScopeName.equals("Rooted Workspace List")) {
            return Scope.ROOTEDWORKSPACE_LIST;
        }
        else if (myScopeName.equals("Subscribed Workspaces")) {
            return Scope.SUBSCRIBED_WORKSPACES;
        }
        else if (myScopeName.equals("Workspace Search in Facility List")) {
            return Scope.WORKSPACE_SEARCH_IN_FACILITY_LIST;
        }
        else if (myScopeName.equals("Workspace Search in Library List")) {
            return Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST;
        }
        return null;
    }

    /**
     * Copies into a new list, so later changes to scopeList_ do not reach this search. Unlike the
     * constructor, elements are not cast to String.
     */
    public void setScopeList(java.util.Collection scopeList_) {
        myScopeList = new LinkedList();

        Iterator scopeIterator = scopeList_.iterator();
        while (scopeIterator.hasNext()) {
            myScopeList.add(scopeIterator.next());
        }
    }

    /**
     * Returns the internal list itself, so changes the caller makes alter this search's scope.
     */
    public java.util.Collection getScopeList() {
        return myScopeList;
    }

    public void setProfileCondition(String condition) {
        myProfileCondition = condition;
    }

    public String getProfileCondition() {
        return myProfileCondition;
    }

    public void setFullTextCondition(String condition) {
        myFullTextCondition = condition;
    }

    public String getFullTextCondition() {
        return myFullTextCondition;
    }

    public void setScopeProfileCondition(String condition) {
        myScopeProfileCondition = condition;
    }

    public String getScopeProfileCondition() {
        return myScopeProfileCondition;
    }

    public void setFullTextMatching(FullTextMatching option) {
        // Keeps the caller's object, unlike the constructor, which builds a new one.
        myFullTextMatching = option;
    }

    public FullTextMatching getFullTextMatching() {
        return myFullTextMatching;
    }

    public void setVersionMatchingMode(VersionSearchingMode mode) {
        myVersionSearchingMode = mode;
    }

    //
    // Implement WorkspaceSearchArgument
    //

    public VersionSearchingMode getVersionMatchingMode() {
        return myVersionSearchingMode;
    }

    public void setIncludeSubtypes(boolean bIncludeSubtypes) {
        myIncludeSubTypes = bIncludeSubtypes;
    }


    public boolean getIncludeSubTypes() {
        return myIncludeSubTypes;
    }

    public void setWorkspaceSortOrder(OrderCriteriaItem order) {
        myWorkspaceSortOrder = order;
    }

    public OrderCriteriaItem getWorkspaceSortOrder() {
        return myWorkspaceSortOrder;
    }

    //
    // Implement SearchReturnCriteria
    //

    public void setReturnedItems(SearchReturnedItem[] returnedItems) {
        // This overload keeps the caller's array, so later writes to that array change this
        // search. The Collection overload copies instead.
        myReturnedItems = returnedItems;
    }

    public void setReturnedItems(Collection returnedItems) {
        // The new array is sized from size(), then filled in iteration order. For example, a
        // two-element list gives an array of length 2 with its first element at index 0.
        myReturnedItems = new SearchReturnedItem[returnedItems.size()];

        Iterator myIter = returnedItems.iterator();
        int i = 0;
        while (myIter.hasNext()) {
            myReturnedItems[i++] = (SearchReturnedItem) myIter.next();
        }
    }

    public Collection getReturnedItems() {
        // Builds a new Vector on each call, so changes to the returned collection do not affect
        // the stored array.
        Vector results = new Vector();
        for (int i = 0; i < myReturnedItems.length; i++)
            results.add(myReturnedItems[i]);

        return results;
    }


    public void setItemsToReturn(Integer itemsToReturn) {
        myItemsToReturn = itemsToReturn;
    }

    public Integer getItemsToReturn() {
        return myItemsToReturn;
    }

    public void setOrderBy(Collection orderBy_) {
        // Copies the criteria into a new array in iteration order. Every element must be an
        // OrderCriteriaItem or the cast throws.
        myOrderBy = new OrderCriteriaItem[orderBy_.size()];

        int i = 0;
        Iterator it = orderBy_.iterator();
        while (it.hasNext()) {
            OrderCriteriaItem orderBy = (OrderCriteriaItem) it.next();
            myOrderBy[i] = orderBy;
            i++;
        }
    }

    public Collection getOrderBy() {
        // Returns a new Vector each time, in array order. For example, criteria set as [A, B] come
        // back as [A, B].
        Collection result = new Vector();

        for (int i = 0; i < myOrderBy.length; i++) {
            OrderCriteriaItem orderBy = myOrderBy[i];
            result.add(orderBy);
        }
        return result;
    }


    //
    // implement SearchResultsContainer
    //

    public Collection getResults() {
        // The live collection is returned. No setter exists here, so only the full constructor
        // fills it with other content.
        return myResults;
    }


    //
    // implement SearchResultsInfo
    //

    public void setOverflow(boolean bDidOverflow_) {
        myDidOverflow = bDidOverflow_;
    }

    public boolean getOverflow() {
        return myDidOverflow;
    }

    public void setMdaTypesToSearch(Collection mdaTypesToSearch) {
        // Keeps the caller's collection rather than copying it, so caller changes show up here and
        // in getMdaTypesToSearch.
        myMdaTypesToSearch = mdaTypesToSearch;
    }

    public Collection getMdaTypesToSearch() {
        return myMdaTypesToSearch;
    }

    public boolean getRequestAllTypes() {
        return myRequestAllTypes;
    }

    public void setRequestAllTypes(boolean bRequestAllTypes_) {
        myRequestAllTypes = bRequestAllTypes_;
    }

     //--------------- fields ---------------------------
    private boolean myIncludeSubTypes = true;
    private boolean myRequestAllTypes = false ;

    private OrderCriteriaItem myWorkspaceSortOrder;
    private SearchReturnedItem[] myReturnedItems;
    private String myFullTextCondition;
    private String myProfileCondition;
    private String myScopeProfileCondition;
    private List myScopeList;
    private String myScopeName;
    private VersionSearchingMode myVersionSearchingMode;
    private FullTextMatching myFullTextMatching;
    private OrderCriteriaItem[] myOrderBy;
    private boolean myDidOverflow;
    private Integer myItemsToReturn;
    private Collection myMdaTypesToSearch;
    private Collection myResults;

    private boolean myIsCancelled;


    //-------------------default initialization of fields-------------------------------------------- ---------
    {


        // The default workspace sort is on the BASE::NAME property with the flag set to true.
        // clone copies this field outside the constructor.
        myWorkspaceSortOrder = new SearchArgument.OrderCriteriaItem("BASE::NAME", true);

        // Empty arrays and collections as defaults let the no-argument helper answer getters, and
        // be cloned, without NullPointerException.
        myReturnedItems = new SearchArgument.SearchReturnedItem[0];

        myFullTextCondition = "";

        myProfileCondition = "";

        myScopeProfileCondition = "";

        myScopeList = new LinkedList();

        myScopeName = "";

        myVersionSearchingMode = WorkspaceSearchArgument.VersionSearchingMode.HIGHEST_VERSION;

        myFullTextMatching = SearchArgument.FullTextMatching.DOCUMENT_ONLY;

        myOrderBy = new OrderCriteriaItem[0];

        myDidOverflow = false;

        // The limit starts at zero.
        myItemsToReturn = new Integer(0);

        myMdaTypesToSearch = new Vector();

        myResults = new Vector();

        myIsCancelled = false;

    }
}
