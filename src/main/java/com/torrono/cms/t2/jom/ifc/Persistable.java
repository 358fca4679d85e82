package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The Interface for Persistable
 * <p>
 * There are basically three ways of changing an item.  
 * (a) Insert, which is really a verification or insertion
 * (b) Update, which makes local changes persistent
 * (c) Refresh, which replaces local changes by values read from the library.
 * In addition, both in-library, and not in-library items can be deleted.
 * </p>
 * 
 */

public interface Persistable 
{
	/**
	 * Verify the instance against the library
	 * <p>
	 * This function is a verification only, not an insertion.
	 * Currently, it is used to verify the consistency of the items
	 * with respect to the library and meant to be used only by ITE.  
	 * At some point we may want to correct the verify and make into
	 * something else.
	 * </p>
	 * <p>
	 * Currently, it is used to verify the consistency of the items
	 * with respect to the library and meant to be used only by ITE.
	 * </p>
	 * @exception GeneralException
	 *               Throws one of exceptions supported by the library.
	 * 
	 */
	void verify() throws GeneralException;

	/**
	 * Insert an new instance into the library.
	 * @exception GeneralException
	 *               the standard superclasss of all productlib
	 *               exceptions
	 */
	void insert() throws GeneralException;

	/**
	 * Update the current version of the  item into the library.
	 * <p>
	 * The update method stores all changes done to the fields 
	 * within the current instance.  It is cheap to call this 
	 * method if the object is 'clean', i.e. there have been no changes
	 * since the instance was last read from the library or updated.
	 * </p>
	 * @exception GeneralException
	 *               the standard superclasss of all productlib
	 *               exceptions
	 */
	void update() throws GeneralException;

	/**
	 * Refresh the Item with the latest data.
	 * <p>
	 * The refresh method extracts any updates to the item from the 
	 * library and uses it to update the local copy.  This method 
	 * essentially replaces an stored, but changed values in the local
	 * memory image by values from the library and thereby resynchronizes
	 * the memory version with the library.
	 * </p>
	 * @exception GeneralException
	 *               the standard superclasss of all productlib
	 *               exceptions
	 */
	void refresh() throws GeneralException;

	/**
	 * Deletes the Object instance from the library.
	 * @exception GeneralException
	 *               the standard superclasss of all productlib
	 *               exceptions
	 */
	void delete() throws GeneralException;

	/**
	 * Disassociates the Item instance from the library by 'forgetting' the object 
	 * reference.
	 * @exception GeneralException
	 *               the standard superclasss of all productlib
	 *               exceptions
	 */
	void detachFromLibrary() throws GeneralException;

	/**
	 * Associates the Item instance with the library.
	 * @param library_
	 *           the target library the object is stored to
	 * @exception GeneralException
	 *               the standard superclasss of all productlib
	 *               exceptions
	 */
	void attachToLibrary(Library library_) throws GeneralException;
	
}
