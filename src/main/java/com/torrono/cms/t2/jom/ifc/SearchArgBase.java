package com.torrono.cms.t2.jom.ifc;

import java.lang.reflect.Array;

/**
 * Base class for search arguments: return properties, search order and
 * the number of items to skip and to return.
 * 
 * 
 * 
 */

public abstract class SearchArgBase
{
	/**
	 * Instance initializers may use the static defaults declared below, because those exist before
	 * any instance. The defaults are null return properties, null order, skip 0 and return 0.
	 */
	protected Long[] myReturnPropertySIDs = DEFAULT_RETURN_PROPERTIES;
	protected SearchOrder[] mySearchOrder = DEFAULT_SEARCH_ORDER;
	protected int myRowsToSkip = DEFAULT_ITEMS_TO_SKIP;
	protected int myRowsToReturn = DEFAULT_ITEMS_TO_RETURN;

	/**
	 * Not used in this class; SearchArgument inherits it as the default for both of its
	 * conditions.
	 */
	public static final String DEFAULT_CONDITION = "";
	/**
	 * Standard default return properties (all properties).
	 */
	public static final Long[] DEFAULT_RETURN_PROPERTIES = null;
	/**
	 * Defines the default sort order.
	 */
	public static final SearchOrder[] DEFAULT_SEARCH_ORDER = null;
	/**
	 * Defines the number of items to skip in the result set.
	 */
	public static final int DEFAULT_ITEMS_TO_SKIP = 0;
	/**
	 * Defines the number of items to return from the result set.
	 */
	public static final int DEFAULT_ITEMS_TO_RETURN = 0;

        public SearchArgBase()
	{
	}
        /**
         * Preselects every property of the description as a return property. A null
         * typeDescription throws NullPointerException.
         */
        public SearchArgBase(TypeDescription typeDescription)
        {
		// Get the properties from the passed in TypeDescription and set it.
		addAllPropertiesFrom(typeDescription);
	}


        /**
         * This method is private, so the constructor calls no overridable method. It replaces the
         * list rather than merging, keeping the order getAllPropertyDescriptions gives. An empty
         * description yields an empty array, which differs from the null default that means all
         * properties.
         */
        private void addAllPropertiesFrom(TypeDescription td_) {
		PropertyDescription[] pda = td_.getAllPropertyDescriptions();
		myReturnPropertySIDs = new Long[pda.length];
		for (int i = 0; i < pda.length; i++) {
			PropertyDescription pd = pda[i];
			myReturnPropertySIDs[i] = pd.getSID();
		}
	}

	/**
	 * Sets the properties to return.
	 * 
	 * @param returnProperties_
	 *            A list of property sids where each sid is a Long.
	 */
	public void setReturnProperties(Long[] returnProperties_) {
		setReturnPropertiesPrivate(returnProperties_);
	}

	/**
	 * Sets the properties to return.
	 * 
	 * @param returnProperties_
	 *            A list of property sids where each sid is a Long.
	 */
	public void setReturnProperties(Object[] returnProperties_) {
		// All elements are checked before anything is stored, so a rejected array leaves the old
		// setting. A null array throws NullPointerException here; pass null through the Long[]
		// overload to restore the default.
		for (int i = 0; i < returnProperties_.length; i++) {
			Object element = returnProperties_[i];
			if (!(element instanceof Long)) {
				throw new IllegalArgumentException(
						"properties must be instances of Long");
			}
		}
		setReturnPropertiesPrivate(returnProperties_);
	}

	/**
	 * Sets the sort sequence to be used. Sorting can be done on any property.
	 * This behaviour can be modified by restricting the set of propties that is
	 * returned.
	 */
	public void setSearchOrder(SearchOrder[] searchOrder_) {
		setSearchOrderPrivate(searchOrder_);
	}

	/**
	 * Sets the sort sequence to be used. Sorting can be done on any property.
	 * This behaviour can be modified by restricting the set of propties that is
	 * returned.
	 */
	public void setSearchOrder(Object[] searchOrder_) {
		// Same check-then-store order as setReturnProperties(Object[]).
		for (int i = 0; i < searchOrder_.length; i++) {
			Object element = searchOrder_[i];
			if (!(element instanceof SearchOrder)) {
				throw new IllegalArgumentException(
						"elements must be instances of SearchOrder");
			}
		}
		setSearchOrderPrivate(searchOrder_);
	}

	/**
	 * Sets the number of items to skip.
	 * 
	 * @param itemsToSkip_
	 *            The number of items to skip.
	 */
	public void setItemsToSkip(int itemsToSkip_) {
		// Stored without a range check; negative values are passed on unchanged.
		myRowsToSkip = itemsToSkip_;
	}

	/**
	 * Sets the number of items to return.
	 * 
	 * @param itemsToReturn_
	 *            the number of items to return. Zero (0) means that all are
	 *            returned. This is the default.
	 */
	public void setItemsToReturn(int itemsToReturn_) {
		// Zero, the default, means return all items.
		myRowsToReturn = itemsToReturn_;
	}

	/**
	 * Gets the settings for returning properties.
	 * 
	 * @return array of SIDs. The result set represented by the
	 *         <code>FolderResults</code> enclosing block will in general contain
	 *         only those properties which are specified in this setting.
	 */
	public Long[] getAllReturnProperties() {
		// Returns the stored array, not a copy, so caller changes alter this argument. Null means
		// all properties.
		return myReturnPropertySIDs;
	}

	/**
	 * Gets the settings for retrieving content.
	 * 
	 * @return array of SearchOrder. The result set represented by the
	 *         <code>FolderResults</code> enclosing block will in general contain
	 *         only those properties which are specified in this setting.
	 */
	public SearchOrder[] getSearchOrder() {
		// Returns the stored array, not a copy; null means the default order.
		return mySearchOrder;
	}

	/**
	 * Returns the number of items to skip.
	 * 
	 * @return Number of items skipped by <code>Results</code>
	 */
	public int getItemsToSkip() {
		return myRowsToSkip;
	}

	/**
	 * Returns the number of items to return.
	 * 
	 * @return Number of items to return.
	 */
	public int getItemsToReturn() {
		return myRowsToReturn;
	}

	/**
	 * Helper function that sets the properties to return either from a
	 * Long[] or an Object[].
	 * 
	 * @param argArray_
	 *            The array or arrays
	 */
	private void setReturnPropertiesPrivate(Object argArray_) {
		// Copies into a new Long[] so later edits to the caller's array have no effect. Null
		// restores the all-properties default.
		if (argArray_ != null) {
			int length = Array.getLength(argArray_);
			myReturnPropertySIDs = new Long[length];
			for (int i = 0; i < length; i++) {
				myReturnPropertySIDs[i] = (Long) Array
						.get(argArray_, i);
			}
		} else {
			myReturnPropertySIDs = null;
		}
	}

	/**
	 * Helper function that sets the search order either from a
	 * SearchOrder[] or an Object[].
	 * 
	 * @param argArray_
	 *            The array or arrays
	 */
	private void setSearchOrderPrivate(Object argArray_) {
		// Copies the same way; null restores the default order.
		if (argArray_ != null) {
			int size = Array.getLength(argArray_);
			mySearchOrder = new SearchOrder[size];
			for (int i = 0; i < size; i++) {
				mySearchOrder[i] = (SearchOrder) Array.get(argArray_, i);
			}
		} else {
			mySearchOrder = null;
		}
	}

	public boolean getSearchOnlyEnabledMetadata() {
		return myGetOnlyEnabledMetadata;
	}

	public void setSearchOnlyEnabledMetadata(boolean bSearchMd_) {
		myGetOnlyEnabledMetadata = bSearchMd_;
	}

	/**
	 * False by default.
	 */
	private boolean myGetOnlyEnabledMetadata = false;
}
