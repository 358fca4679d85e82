/*
 * Read-through cache over an abstract map: getObject looks the key up and, on a miss, asks the key
 * itself to load the item, counting hits and misses. Only copies made by makeCacheCopy are stored.
 * Callers get a fresh copy attached to their library, so getObject never returns the stored
 * instance. Subclasses choose the map and how it evicts.
 */
package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.Library;

abstract
class ApplicationSubCache extends CacheStore {

	protected ApplicationSubCache( ApplicationCacheImpl cache ) {
		if ( cache == null ) {
			throw new IllegalStateException( "Cannot put ApplicationSubCache within null ApplicationCacheImpl" );
		}
	}

	protected CacheablePersistableItem getObject( Library l, ApplicationCacheKey ack, boolean bCanAdd ) throws GeneralException {
		CacheablePersistableItem cpiReturn = null;

		CacheablePersistableItem cpiCacheCopy = (CacheablePersistableItem)getFromMap( ack );
		if ( cpiCacheCopy == null ) {
			myCacheMisses++;
			cpiReturn = getItemFromJOM( l, ack );
			// When adding is not allowed, the loaded item is returned and the cache stays
			// unchanged, so the next lookup for this key misses again.
			if ( bCanAdd ) {
				cpiCacheCopy = cpiReturn.makeCacheCopy();
				putInMap( ack, cpiCacheCopy );
			}
		} else {
			myCacheHits++;
			// Each hit hands out its own copy, bound to the caller's library rather than to
			// whichever library first loaded it.
			cpiReturn = cpiCacheCopy.makeCacheCopy();
			cpiReturn.attachToLibrary( l );
		}

		return cpiReturn;
	}

	protected abstract boolean checkObject( ApplicationCacheKey ack );

	protected void addToCache( ApplicationCacheKey ack, CacheablePersistableItem aCacheablePersistableItem ) throws GeneralException {
		CacheablePersistableItem iCacheCopy = aCacheablePersistableItem.makeCacheCopy();
		putInMap( ack, iCacheCopy );
	}

	protected abstract void putInMap( ApplicationCacheKey ack, CacheablePersistableItem aCacheablePersistableItem );

	protected abstract Object getFromMap( ApplicationCacheKey ack );

	protected abstract void removeItem( ApplicationCacheKey ack );

	protected abstract void clear();

	protected abstract void reclaimCacheSpace();

	protected int getCacheHits() {
		return myCacheHits;
	}

	protected int getCacheMisses() {
		return myCacheMisses;
	}

	/**
	 * get the item from the JOM if it is not in the cache
	 * @param ack
	 * @return
	 * @throws GeneralException
	 */
	private CacheablePersistableItem getItemFromJOM( Library l, ApplicationCacheKey ack ) throws GeneralException {
		// The key must extend ApplicationCacheKeyImpl, because the load logic lives in its
		// getObjectFromJOM.
		ApplicationCacheKeyImpl acki = (ApplicationCacheKeyImpl)ack;
		CacheablePersistableItem it = acki.getObjectFromJOM( l );
		return it;
	}

	private int myCacheHits = 0;
	private int myCacheMisses = 0;
}
