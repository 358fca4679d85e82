package com.torrono.cms.t2.jom.ifc;

/**
 * A special SearchArgument object for the method StorageBin.searchBySid(). If
 * no Workspace SIDs are specified, the server is requested to search all
 * Workspaces. Attempts to set the search order, itemsToSkip or itemsToReturn
 * result in an UnsupportedOperationException. The typeDescription can be
 * optionally set.
 * 
 */
public class SearchBySidArgument extends SearchArgBase
{
	/**
	 * Constructs a SearchBySidArgument term with no selection terms or Workspace
	 * SIDs and no TypeDescription, i.e., the search will be performed across all
	 * Workspaces and will select any Item of any Workspace.
	 */
	public SearchBySidArgument()
	{
		// The no-argument constructor starts from an empty array, not null. So getCondition
		// returns a zero-length array, which asks for a search across all Workspaces.
		myCondition = DEFAULT_CONDITION;
	}

	/**
	 * Constructs a SearchBySidArgument term with an array of selection terms
	 * and/or Workspace SIDs, and with no TypeDescription. (When the server
	 * performs the search with this object, it will select any Item of a
	 * Workspace, narrowed by the given selection terms).
	 * 
	 * @param condition
	 *          The selection terms and/or Workspace SIDs that the search is
	 *          targeted at. To search across all Workspaces in the given Library,
	 *          and select all Items of any type, pass an array of zero length.
	 */
	public SearchBySidArgument(Integer[] condition)
	{
		// The array is stored by reference without a copy. A null argument stays null and does not
		// fall back to the empty default.
		myCondition = condition;
	}

	/**
	 * Constructs a SearchBySidArgument term with an array of predicates and/or
	 * Workspace SIDs, and a TypeDescription. (When the server performs the search
	 * with this object, it will select only Items that conform to the given
	 * TypeDescription, narrowed by the given predicates).
	 * 
	 * @param condition
	 *          The selection terms and/or Workspace SIDs that identify the
	 *          subspace of Items that the search is targeted at. To search across
	 *          all Workspaces in the given Library, and select all Items of any
	 *          type, pass an array of zero length.
	 * @param typeDescription
	 *          The TypeDescription of Items that the search will be targeted at.
	 */
	public SearchBySidArgument(Integer[] condition, TypeDescription typeDescription)
	{
		super(typeDescription);
		myCondition = condition;
	}

	/**
	 * Sets the selection subspace. See the constructor for a full description of
	 * selection subspaces and how to set the subspace.
	 * 
	 * @param condition
	 *          The subspace of Items to search across and the predicates to be
	 *          used to narrow that subspace.
	 */
	public void setCondition(Integer[] condition)
	{
		// The caller's array is kept by reference, as in the constructors, so later edits to that
		// array change this argument.
		myCondition = condition;
	}

	/**
	 * Gets the selection subspace. See the constructor for a full description of
	 * selection subspaces.
	 * 
	 * @return The subspace of Items to search across and the predicates to be
	 *         used to narrow that subspace.
	 */
	public Integer[] getCondition()
	{
		// Returns the stored array itself, so a caller that modifies it changes the condition sent
		// to the server.
		return myCondition;
	}

	/**
	 * Does not support search results ordering.
	 * 
	 */
	public void setSearchOrder(SearchOrder[] searchOrder)
	{
		// Ordering is refused in both overloads, whatever the argument, so never pass this class
		// where an order is always applied.
		throw new UnsupportedOperationException();
	}

	/**
	 * @see #setSearchOrder(SearchOrder[])
	 */
	public void setSearchOrder(Object[] searchOrder)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Skip and return counts are refused the same way; any value, including 0, throws.
	 */
	public void setItemsToSkip(int itemsToSkip)
	{
		throw new UnsupportedOperationException();
	}

	public void setItemsToReturn(int itemsToReturn)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Each instance gets its own zero-length array. myCondition stays null until a constructor
	 * assigns it.
	 */
	private Integer[] DEFAULT_CONDITION = new Integer[0];
	private Integer[] myCondition;

}
