package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * A <CODE>DiagnosticApplicationCache</CODE> object is very similar to a regular ApplicationCache <CODE>findObject</CODE> object,
 * except that it performs some additional debugging functions.  Note that this subclass does <b>not</b>
 * make any guarantees on the robustness of the cache, and therefore this object should only be used for
 * debugging purposes and only uses the lowest level of caching, user-by-user caching.
 */
public interface DiagnosticApplicationCache extends ApplicationCache {
   /**
    * Disables the refresh thread for the cache.
    */
   void disableRefreshThread();
   /**
    * Enables the refresh thread for the cache.
    */	
   void enableRefreshThread();
   
   /**
    * Returns the value associated with the key parameter from the diagnostic
    * application cache.
    * @param library_ the library to retrieve the item from.
    * @param key_ the index key of the <CODE>Object</CODE> to retrieve from the cache.
    * @return the <CODE>Object</CODE> contained in the cache.
    */
   Persistable getObject(Library library_, ApplicationCacheKey key_)
      throws GeneralException;
	/**
	 * Removes an item from the diagnostic application cache.
	 * @param key_ the index key of the <CODE>Object</CODE> to remove from the cache.
	 */
   void removeItemFromCache(ApplicationCacheKey key_);
	/**
	 * Adds an item to the diagnostic application cache.
	 * @param key_ the index key of the <CODE>Object</CODE> to add to the cache.
 	 * @param item_ the <CODE>Object</CODE> to add to the cache.
	 */
   void addItemToCache(ApplicationCacheKey key_, CacheablePersistableItem item_)
      throws GeneralException;

   /**
    * Checks whether the <CODE>Object</CODE> associated with the key
    * parameter exists in the diagnostic application cache.
    * @param key_ the index key of the <CODE>Object</CODE> to check
    * in the cache.
    * @return true if the <CODE>Object</CODE> associated with the query is found.
    */
   boolean checkObject(ApplicationCacheKey key_);
   
   /**
    * Gets the number of cache hits on this object.
    * @return the number of cache hits
    */
   int getCacheHits();

   /**
    * Gets the number of cache misses on this object.
    * @return the number of cache misses
    */
   int getCacheMisses();
}
