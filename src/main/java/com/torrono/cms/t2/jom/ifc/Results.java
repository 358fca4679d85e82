package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.Collection;

/**
 * The Interface for the Results block represents encapsulates the collection of
 * <code>Item</code> instances.
 * 
 * 
 * 
 */
public interface Results {
	/**
	 * Get the size of the <code>Results</code>
	 * 
	 * @return the number of <code>Item</code> instances included in this block.
	 */
	int size();
	/**
	 * Get <code>Item</code> at the given index
	 * 
	 * @param index_
	 *            the index in the range (0 to size()-1).
	 * @return the <code>Item</code> instance at the given index	 * 
	 * @throws <code>GeneralException</code> exception from the Library
	 */
	Item itemAt(int index_) throws GeneralException;

	/**
	 * Checks whether the results overflowed.
	 * 
	 * @return true if the results overflowed
	 */
	boolean didOverflow();

	/**
	 * Express the contents of this Results instance as a Collection of Content
	 * instances.
	 * <p>
	 * This function is meant for those who like to work on collections.
	 * Conversion of the entire collection may be a performance penalty if the
	 * set is relatively large and full random access is not needed. Thus when a
	 * list of Items needs to be retrieved, we will not include the entire collection 
	 * in the default retrieval.
	 * </p>
	 * @return A Collection of Content instances contained in this set of results.
	 * Should never return null. In case of error, throws one of the thrown exceptions.
	 * It is guaranteed that all of the instances will be access type moral equivalents
	 * of Content.RetrieveType.DEFERRED_COLLECTION
	 * @throws GeneralException
	 * forwards a {@link GeneralException} exception from the Library
	 */
	Collection toCollection() throws GeneralException;

}
