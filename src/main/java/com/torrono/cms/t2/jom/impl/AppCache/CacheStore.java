package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.Library;

/**
 * CacheStore
 */
abstract
class CacheStore {

	/**
	 * Default Constructor 
	 */
	protected CacheStore() {

	}

	/**
	 * get an object from the cache, or if need be, go get it from the JOM
	 * @param ack
	 * @return
	 * @throws GeneralException
	 */
	protected abstract CacheablePersistableItem getObject( Library l, ApplicationCacheKey ack, boolean bCanAdd ) throws GeneralException;

	/**
	 * see if an object is in the cache or not
	 * @param ack
	 * @return
	 */
	protected abstract boolean checkObject( ApplicationCacheKey ack );

	/**
	 * add an item to the cache
	 * @param ack
	 * @param aCacheablePersistableItem
	 * @throws GeneralException
	 */
	protected abstract void addToCache( ApplicationCacheKey ack, CacheablePersistableItem aCacheablePersistableItem ) throws GeneralException;

	/**
	 * remove an item from the cache
	 * @param ack
	 */
	protected abstract void removeItem( ApplicationCacheKey ack );

	/**
	 * clear the thing
	 */
	protected abstract void clear();

	/**
	 * reclaim some cache space
	 *
	 */
	protected abstract void reclaimCacheSpace();

	/**
	 * get the cache hits for stats
	 * @return
	 */
	protected abstract int getCacheHits();

	/**
	 * get the cache misses for stats
	 * @return
	 */
	protected abstract int getCacheMisses();

}
