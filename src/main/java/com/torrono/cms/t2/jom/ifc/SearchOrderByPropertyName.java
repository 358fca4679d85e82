package com.torrono.cms.t2.jom.ifc;

/**
 * This class represents ordering information for the search results. Multiple
 * instances of this type can be applied to a single query object. If bonsai
 * detects multiple SearchOrder objects, it will perform a nested sort using the
 * order of the parameters in the array as the order of performing the sort.
 * 
 */
public class SearchOrderByPropertyName
{

	/**
	 * Create a sort order for search results
	 * 
	 * @param argPropertyName
	 *          The property name to use for sorting
	 * @param argAscending
	 *          Set to true for ascending order, false for descending order
	 */
	public SearchOrderByPropertyName(String argPropertyName, boolean argAscending)
	{
		// The name is stored unchecked, so null or empty names are not rejected at construction.
		myName = argPropertyName;
		myIsAscending = argAscending;
	}

	/**
	 * @return Returns the property name.
	 */
	public String getPropertyName()
	{
		return myName;
	}

	/**
	 * @return Returns the ascending.
	 */
	public boolean isAscending()
	{
		return myIsAscending;
	}

	private String myName;

	private boolean myIsAscending;

	/**
	 * Pass these as the second constructor argument, e.g. ASCENDING sorts by the named property
	 * from low to high.
	 */
	public static boolean	ASCENDING		= true;
	public static boolean	DESCENDING	= false;
}
