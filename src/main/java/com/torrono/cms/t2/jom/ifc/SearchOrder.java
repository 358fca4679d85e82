package com.torrono.cms.t2.jom.ifc;

/**
 * This class represents ordering information for the search results. Multiple
 * instances of this type can be applied to a single query object. If bonsai
 * detects multiple SearchOrder objects, it will perform a nested sort using the
 * order of the parameters in the vector as the order in which to perform the
 * sort.
 * 
 */
public class SearchOrder
{

	/**
	 * Creates a sort order for search results.
	 * 
	 * @param argPropertySID
	 *          The property SID that will be used for sorting.
	 * @param argAscending
	 *          Set to true to sort in ascending order, false for descending order.
	 */
	public SearchOrder(Long argPropertySID, boolean argAscending)
	{
		// The SID and direction are stored as given. A null SID is not rejected here.
		mySID = argPropertySID;
		myIsAscending = argAscending;
	}

	/**
	 * @return Returns the propertySID.
	 */
	public Long getPropertySID()
	{
		return mySID;
	}

	/**
	 * @return Returns the ascending.
	 */
	public boolean isAscending()
	{
		return myIsAscending;
	}

	private Long mySID;

	private boolean myIsAscending;

	/**
	 * Named flags for the second constructor argument, e.g. new SearchOrder(sid,
	 * SearchOrder.DESCENDING) sorts that property high to low.
	 */
	public static boolean	ASCENDING	= true;
	public static boolean	DESCENDING	= false;
}
