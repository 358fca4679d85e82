/*
 * Sub-cache backed by an AgedHashMap bounded by the given upper and lower limits. Each map
 * operation delegates to that map, and reclaimCacheSpace calls its shrink.
 */
package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;

class BoundApplicationSubCache extends ApplicationSubCache {

	protected BoundApplicationSubCache( ApplicationCacheImpl cache, int upperLimit, int lowerLimit ) {
		super( cache );
		// The map constructor takes the lower limit first, the reverse of this constructor's
		// parameter order.
		myMap = new AgedHashMap( lowerLimit, upperLimit );
	}

	protected boolean checkObject( ApplicationCacheKey ack ) {
		boolean bReturn = myMap.check( ack );
		return bReturn;
	}

	protected void putInMap( ApplicationCacheKey ack, CacheablePersistableItem aCacheablePersistableItem ) {
		myMap.put( ack, aCacheablePersistableItem );
	}

	protected Object getFromMap( ApplicationCacheKey ack ) {
		Object oReturn = myMap.get( ack );
		return oReturn;
	}

	protected void removeItem( ApplicationCacheKey ack ) {
		myMap.remove( ack );
	}

	protected void clear() {
		myMap.clear();
	}

	protected void reclaimCacheSpace() {
		myMap.shrink();
	}

	private AgedHashMap myMap = null;
}
