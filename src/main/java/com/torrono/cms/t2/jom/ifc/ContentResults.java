package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * This interface represents subclass of Results, which holds the results
 * of a relationship search.
 */
public interface ContentResults extends Results {
	/**
	 * Returns a single Document Content Object.
	 * @param index_ the index of the array of Documents as an int.
	 * @return the Document requested.
	 */
	Content contentAt(int index_)
		throws GeneralException;
}
