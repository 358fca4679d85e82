package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The CategoryResults interface represents the list of
 * results returned from a search.
 */
public interface CategoryResults
   extends Results {
   /**
    * Get the Category at a given index.
    * @param index_ the index of this Category within the ResultSet.
    * @return the Category.
    * @exception GeneralException if an internal error occurs.
    */
   Category categoryAt(int index_)
         throws GeneralException;
}
