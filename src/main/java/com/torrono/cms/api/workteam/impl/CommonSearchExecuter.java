/*
 * Runs a CommonSearch against a library by passing every call on to one SearchExecuterHelper. The
 * constructor builds that helper from the same search and library, so results, paging and session
 * sync all act on the helper's state. saveResults first points the helper at the saved search,
 * then stores each result's custom-call data one at a time.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;

import java.util.Collection;
import java.util.Iterator;

public class CommonSearchExecuter implements SearchExecuter {
    private CommonSearch mySearch;
    private SearchExecuterHelper myHelper;
    private Library myLibrary;

    public CommonSearchExecuter(CommonSearch commonSearch_, Library lib_) {
        mySearch = commonSearch_;
        myLibrary = lib_;
        myHelper = new SearchExecuterHelper(mySearch, myLibrary);
    }

    public Collection getResults() throws WorkteamException {
        return myHelper.getResults();
    }

    /**
     * Each element must be a SearchResultReferenceImpl. Otherwise the cast throws partway through,
     * after the earlier elements have already been saved. The helper keeps convertedSearch_ as its
     * search after this returns, and mySearch is not set back on it.
     */
    public void saveResults(SavedSearch convertedSearch_, Collection results_) throws WorkteamException {
        myHelper.setMySearch(convertedSearch_);
        Iterator resultIterator = results_.iterator();
        while (resultIterator.hasNext()) {
            SearchResultReferenceImpl resultImpl = (SearchResultReferenceImpl) resultIterator.next();
            CustomCallResults ccr = resultImpl.getCCR();
            myHelper.saveResultReference(ccr);
        }
    }

    public void startNextPage() throws WorkteamException {
        myHelper.startNextPage();
    }

    public void startPreviousPage() throws WorkteamException {
        myHelper.startPreviousPage();
    }


    public void synchSession(EnterpriseSession session_) throws WorkteamException {
        myHelper.synchSession(session_);
    }

    public boolean isFirstPage() throws WorkteamException {
        return myHelper.isFirstPage();
    }

    public boolean isLastPage() throws WorkteamException {
        return myHelper.isLastPage();
    }
}
