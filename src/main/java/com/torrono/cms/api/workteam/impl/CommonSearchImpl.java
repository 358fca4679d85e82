/*
 * Wraps a library and a CommonSearchHelper, and forwards every search-argument getter and setter
 * to the helper. As a result, all search state lives in the helper, and this class adds only the
 * library reference. The one-argument constructor uses the fresh helper from the field
 * initializer. The two-argument constructor replaces it with the given helper, which may also be
 * held elsewhere. getSearchHelper exposes that helper, which is how request-all-types and results
 * are reached from here.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument.FullTextMatching;
import com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem;
import com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument.VersionSearchingMode;

import java.util.Collection;

/**
 * Defines a common API for profile and Workspace (Workspace) searches.
 */

public class CommonSearchImpl implements CommonSearch {
    public CommonSearchImpl(Library lib_) {
        myLibrary = lib_;
    }

    /**
     * The field initializer's default helper is created first and then replaced by helper_. The
     * helper is shared, not copied. A null helper_ makes every forwarding method throw
     * NullPointerException.
     */
    public CommonSearchImpl(Library lib_, CommonSearchHelper helper_) {
        myLibrary = lib_;
        myHelper = helper_;
    }

    //
    // Implement SearchRegion
    //

    public void setScope(Scope scope) {
        myHelper.setScope(scope);
    }

    public Scope getScope() {
        return myHelper.getScope();
    }

    public void setScopeList(java.util.Collection list) {
        myHelper.setScopeList(list);
    }

    public java.util.Collection getScopeList() {
        return myHelper.getScopeList();
    }

    public String getScopeProfileCondition() {
        return myHelper.getScopeProfileCondition();
    }

    public void setScopeProfileCondition(String condition_) {
        myHelper.setScopeProfileCondition(condition_);
    }

    public void setProfileCondition(String condition) {
        myHelper.setProfileCondition(condition);
    }

    public String getProfileCondition() {
        return myHelper.getProfileCondition();
    }

    public void setFullTextCondition(String condition) {
        myHelper.setFullTextCondition(condition);
    }

    public String getFullTextCondition() {
        return myHelper.getFullTextCondition();
    }

    public void setFullTextMatching(FullTextMatching option) {
        myHelper.setFullTextMatching(option);
    }

    public FullTextMatching getFullTextMatching() {
        return myHelper.getFullTextMatching();
    }

    public void setVersionMatchingMode(VersionSearchingMode mode) {
        myHelper.setVersionMatchingMode(mode);
    }

    //
    // Implement WorkspaceSearchArgument
    //

    public VersionSearchingMode getVersionMatchingMode() {
        return myHelper.getVersionMatchingMode();
    }

    public void setIncludeSubtypes(boolean bIncludeSubtypes) {
        myHelper.setIncludeSubtypes(bIncludeSubtypes);
    }


    public boolean getIncludeSubTypes() {
        return myHelper.getIncludeSubTypes();
    }

    public void setWorkspaceSortOrder(OrderCriteriaItem order) {
        myHelper.setWorkspaceSortOrder(order);
    }

    public OrderCriteriaItem getWorkspaceSortOrder() {
        return myHelper.getWorkspaceSortOrder();
    }

    //
    // Implement SearchReturnCriteria
    //

    public void setReturnedItems(Collection returnedItems) {
        // The helper copies the collection into its own array, so later changes to the caller's
        // collection are not seen.
        myHelper.setReturnedItems(returnedItems);
    }

    public Collection getReturnedItems() {
        // The helper builds a fresh Vector on each call.
        return myHelper.getReturnedItems();
    }

    public void setItemsToReturn(Integer itemsToReturn) {
        myHelper.setItemsToReturn(itemsToReturn);
    }

    public Integer getItemsToReturn() {
        return myHelper.getItemsToReturn();
    }

    public void setOrderBy(Collection orderBy) {
        myHelper.setOrderBy(orderBy);
    }

    /**
     * This is a new Vector in stored order. Editing it does not change the search; call setOrderBy
     * to do that.
     */
    public Collection getOrderBy() {
        return myHelper.getOrderBy();
    }

    public boolean getOverflow() {
        return myHelper.getOverflow();
    }

    public void setOverflow(boolean bOverflow_) {
        myHelper.setOverflow(bOverflow_);
    }

    //
    // Implement SearchArgument
    //

    public void cancelSearch() {
        myHelper.cancelSearch();
    }

    public boolean isSearchCancelled() {
        return myHelper.isSearchCancelled();
    }

    public void setMdaTypesToSearch(Collection mdaTypesToSearch) {
        myHelper.setMdaTypesToSearch(mdaTypesToSearch);
    }

    public Collection getMdaTypesToSearch() {
        // The helper returns its stored collection without copying, so changes made to it affect
        // this search.
        return myHelper.getMdaTypesToSearch();
    }

    //
    // Internal helpers
    //

    public CommonSearchHelper getSearchHelper() {
        // This returns the live helper, not a copy, so changes made through it are seen by every
        // getter here.
        return myHelper;
    }

    public Library getLibrary() {
        return myLibrary;
    }

    /**
     * Created for every instance, including those built by the two-argument constructor, where it
     * is discarded at once.
     */
    private CommonSearchHelper myHelper = new CommonSearchHelper();

    private Library myLibrary;
}
