/*
 * Holds the settings of one workspace search, set once from a CommonSearch in the constructor and
 * then read or replaced through plain getters and setters, plus a cancellation flag. Collections
 * are stored by reference, not copied, so later changes to a passed collection show through the
 * getters.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class WorkspaceSearchImpl {

	/**
	 * Starts false; cancelSearch sets it, and nothing in this class clears it again.
	 */
	private boolean mySearchCancelled = false;

	/**
	 * The constructor replaces this empty Vector with whatever getOrderBy returns, null included.
	 */
	private Collection myOrder = new Vector();

	/**
	 * Stored without checks, so a null or zero count passes straight through to callers.
	 */
	private Integer myPageSize;

	private String myProfileCondition;

	private Collection myScopeList;

	private CommonSearch.Scope myScope;

	private SearchArgument.SearchReturnedItem myRequestedProperties;

	public WorkspaceSearchImpl(CommonSearch search_) {

		setScope(search_.getScope());
		setScopeList(search_.getScopeList());
		setOrderBy(search_.getOrderBy());
		setItemsToReturn(search_.getItemsToReturn());
		setProfileCondition(search_.getProfileCondition());
		Collection requestedFields = search_.getReturnedItems();
		// Exactly one returned item is kept; two or more print an error and leave requested
		// properties null, and an empty or null collection changes nothing.
		if (requestedFields != null && requestedFields.size() > 0) {

			if (requestedFields.size() == 1) {
				Iterator itRequestedFields = requestedFields.iterator();
				SearchArgument.SearchReturnedItem sri = (SearchArgument.SearchReturnedItem) itRequestedFields
						.next();
				setRequestedProperties(sri);
			} else // more than one returned item was requested
			{
				CmsLog.err
						.println("Requested fields for objects other than workspaces.");
			}
		}
	}

	public void setScope(CommonSearch.Scope scope) {

		myScope = scope;
	}

	public CommonSearch.Scope getScope() {

		return myScope;
	}

	public void setScopeList(Collection list) {

		myScopeList = list;
	}

	public Collection getScopeList() {

		return myScopeList;
	}

	public void setProfileCondition(String condition) {

		myProfileCondition = condition;
	}

	public String getProfileCondition() {
		return myProfileCondition;
	}

	public void setItemsToReturn(Integer itemsToReturn) {

		myPageSize = itemsToReturn;
	}

	public Integer getItemsToReturn() {
		return myPageSize;
	}

	public void setOrderBy(Collection orderBy) {

		myOrder = orderBy;

	}

	public Collection getOrderBy() {

		return myOrder;
	}

	/**
	 * Only records the request; searches must poll isSearchCancelled to stop.
	 */
	public void cancelSearch() {

		mySearchCancelled = true;

	}

	public boolean isSearchCancelled() {
		return mySearchCancelled;
	}

	/**
	 * @param requestedType_ the property that will be returned for the search.
	 */
	public void setRequestedProperties(
			SearchArgument.SearchReturnedItem requestedType_) {
		myRequestedProperties = requestedType_;

	}

	public SearchArgument.SearchReturnedItem getRequestedProperties() {

		return myRequestedProperties;
	}

}
