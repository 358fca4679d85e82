package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * This interface represents subclass of Results, which holds the results
 * of a relationship search.
 */

public interface CategoryRelationshipResults
   extends Results {
   /**
    * Returns a single CategoryRelationship.
    * @param index_ the position in the result list to select the CategoryRelationship.
    * @return the CategoryRelationship requested.
    */
   CategoryRelationship categoryRelationshipAt(int index_)
         throws GeneralException;
}
