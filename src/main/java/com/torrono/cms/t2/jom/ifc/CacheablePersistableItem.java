package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * Persistables which support caching may be cached by the server-side when
 * the enhanced caching feature is used.  If this is the case, the server-side
 * may decide to maintain local copies of the Fileable items.  This gives two
 * advantages:
 * 1) Future persistable objects which are dependent upon this item can be
 * cached by the server-side.
 * 2) There is a slight performance boost on each get-call.
 * But, one drawback to this procedure is that references cannot be made from
 * other threads to the commonly-held Fileable item.  To prevent this problem,
 * the preferred approach for making a copy for the cache is to use
 * the CacheablePersistableItem.makeCacheCopy() method.
 */
public interface CacheablePersistableItem
   extends PersistableItem {
   /**
    * This function is the same as the makePersistableItem function except that
    * the copy will not remove Tag information.
    * However, this method is still slow, and comes with large amounts of overhead.
    * @return a new PersistableItem that is a copy of this item
    * @exception GeneralException if an error occurs.
    */
   CacheablePersistableItem makeCacheCopy()
         throws GeneralException;

   /**
    * This function is the same as the makeCacheCopy function except that
    * the copy will not remove Tag information.
    * However, this method is still slow, and comes with large amounts of overhead.
    * @return a new PersistableItem that is a copy of this item
    * @exception GeneralException if an error occurs.
    */
   CacheablePersistableItem makeCopy()
         throws GeneralException;
}
