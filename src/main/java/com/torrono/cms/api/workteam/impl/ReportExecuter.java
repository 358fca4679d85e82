package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;

import java.util.Collection;
import java.util.Iterator;

/**
 * Every SearchExecuter call is delegated to one SearchExecuterHelper built in the constructor, so
 * paging position and results live in the helper, not in this class.
 */
public class ReportExecuter implements SearchExecuter
{
	/**
	 * Construct a executer with a savedSearch_ and library_ which it can use to
	 * obtain the result set.
	 * 
	 * @param savedSearch_
	 * @param library_
	 */
	public ReportExecuter(SavedSearch savedSearch_, Library library_)
	{
		mySearch = savedSearch_;
		myLibrary = library_;
		myHelper = new SearchExecuterHelper(mySearch, library_);
	}

	/**
	 * @see com.torrono.cms.api.workteam.SearchExecuter#getResults()
	 */
	public Collection getResults() throws WorkteamException
	{
		return myHelper.getResults();
	}

	/**
	 * <p>
	 * Convert the Search Result References into Document/Folder references and
	 * add them to the Search
	 * </p>
	 * 
	 * @param convertedSearch
	 * @param results
	 * @throws WorkteamException
	 * 
	 * @see com.torrono.cms.api.workteam.SearchExecuter#saveResults(com.torrono.cms.api.workteam.SavedSearch,
	 *      java.util.Collection)
	 */
	public void saveResults(SavedSearch convertedSearch, Collection results)
			throws WorkteamException
	{
		// The helper is pointed at convertedSearch before any reference is saved, so references go
		// to that search rather than the one given to the constructor. The change stays in effect
		// for later calls on this executer.
		myHelper.setMySearch(convertedSearch);

		// A null collection throws NullPointerException here, after the helper has already been
		// repointed.
		Iterator resultIterator = results.iterator();
		//
		// for each Search Result Reference, get the CCR from it.
		// Convert the CCR to a Document or Folder Reference and
		// add it to the Search.
		//
		while (resultIterator.hasNext())
		{
			// Every element must be a SearchResultReferenceImpl. Any other type throws
			// ClassCastException, and references saved before it stay saved.
			SearchResultReferenceImpl resultImpl = (SearchResultReferenceImpl) resultIterator
					.next();
			CustomCallResults ccr = resultImpl.getCCR();
			myHelper.saveResultReference(ccr);

		}
	}

	/**
	 * @see com.torrono.cms.api.workteam.SearchExecuter#startNextPage()
	 */
	public void startNextPage() throws WorkteamException
	{
		myHelper.startNextPage();
	}

	/**
	 * @see com.torrono.cms.api.workteam.SearchExecuter#startPreviousPage()
	 */
	public void startPreviousPage() throws WorkteamException
	{
		myHelper.startPreviousPage();
	}

	/**
	 * @see com.torrono.cms.api.workteam.SearchExecuter#isFirstPage()
	 */
	public boolean isFirstPage() throws WorkteamException
	{
		return myHelper.isFirstPage();
	}

	/**
	 * @see com.torrono.cms.api.workteam.SearchExecuter#isLastPage()
	 */
	public boolean isLastPage() throws WorkteamException
	{
		return myHelper.isLastPage();
	}

	/**
	 * @see com.torrono.cms.api.workteam.SearchExecuter#synchSession(com.torrono.cms.api.workteam.EnterpriseSession)
	 */
	public void synchSession(EnterpriseSession session) throws WorkteamException
	{
		myHelper.synchSession(session);
	}

	private SavedSearch mySearch;

	private SearchExecuterHelper myHelper;

	private Library myLibrary;

}
