/*
 * Key for metadata items. On a cache miss it loads the item straight from the server through the
 * library's internal interface, passing the type SID and the object SID narrowed back to an
 * Integer.
 */
package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.Library;

class ApplicationCacheMetadataKeyImpl extends ApplicationCacheKeyImpl {

	/**
	 * Constructor
	 */
	public ApplicationCacheMetadataKeyImpl( String libraryName, Long typeSID, Long objectSID ) {
		super( libraryName, typeSID, objectSID );
	}

	/**
	 * Constructor
	 */
	public ApplicationCacheMetadataKeyImpl( String libraryName, Long typeSID, Integer objectSID ) {
		super( libraryName, typeSID, objectSID );
	}

	/**
	 * Get the actual item that is represented by this key object
	 * @param l
	 * @return
	 */
	protected CacheablePersistableItem getObjectFromJOM( Library l ) throws GeneralException {
		// The library must be a LibraryInternal; any other implementation raises
		// ClassCastException here.
		LibraryInternal li = (LibraryInternal)l;
		long objectSID = getObjectSID();
		int objectSIDAsInt = (int)objectSID;
		Integer metadataSID = new Integer( objectSIDAsInt );
		Long metadataTypeSID = new Long( getTypeSID() );
		CacheablePersistableItem piReturn = li.getMetadataDirectFromServer( metadataTypeSID, metadataSID );

		return piReturn;
	}
}
