/*
 * Key for trustees, built only from an Integer object SID. On a cache miss it fetches the trustee
 * from the server by that SID alone, so the stored type SID plays no part in the load.
 */
package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.Library;

class ApplicationCacheTrusteeKeyImpl extends ApplicationCacheKeyImpl {

	/**
	 * Constructor
	 */
	public ApplicationCacheTrusteeKeyImpl( String libraryName, Long typeSID, Integer objectSID ) {
		super( libraryName, typeSID, objectSID );
	}

	/**
	 * Get the actual item that is represented by this key object
	 * @param l
	 * @return
	 */
	protected CacheablePersistableItem getObjectFromJOM( Library l ) throws GeneralException {
		LibraryInternal li = (LibraryInternal)l;
		long objectSID = getObjectSID();
		int objectSIDAsInt = (int)objectSID;
		Integer trusteeSID = new Integer( objectSIDAsInt );
		CacheablePersistableItem piReturn = li.getTrusteeDirectFromServer( trusteeSID );

		return piReturn;
	}
}
