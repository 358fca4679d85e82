/*
 * Identifies a cached item by library name, type SID and object SID, with value equality and a
 * hash so the key can index the cache maps. Subclasses supply how the item is loaded when a lookup
 * misses. Library names are upper-cased on construction, so keys built from "lib" and "LIB" are
 * equal.
 */
package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.Library;

abstract
class ApplicationCacheKeyImpl implements ApplicationCacheKey {

	/**
	 * Constructor
	 */
	public ApplicationCacheKeyImpl( String libraryName, Long typeSID, Long objectSID ) {
		myLibraryName = libraryName.toUpperCase();
		myTypeSID = typeSID.longValue();
		myObjectSID = objectSID.longValue();
	}

	/**
	 * Constructor
	 */
	public ApplicationCacheKeyImpl( String libraryName, Long typeSID, Integer objectSID ) {
		// The Integer SID is widened to long, so Integer 42 and Long 42 give equal keys.
		int objectSIDInt = objectSID.intValue();
		long objectSIDLong = objectSIDInt;
		myLibraryName = libraryName.toUpperCase();
		myTypeSID = typeSID.longValue();
		myObjectSID = objectSIDLong;
	}

	/*
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Adds the three parts and truncates the sum to int. For a library name hashing to h, type
		// 5 and object 7, the result is h + 5007. Equal keys always hash alike, because the same
		// fields decide equals.
		int nReturn = (int) ( myLibraryName.hashCode() + 1000 * myTypeSID + myObjectSID );
		return nReturn;
	}

	/*
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals( Object o ) {
		boolean bReturn = false;

		// Any subclass instance is compared by the three fields alone, so a metadata key and a
		// trustee key with the same parts are equal.
		if ( o instanceof ApplicationCacheKeyImpl ) {
			ApplicationCacheKeyImpl ackiOther = (ApplicationCacheKeyImpl)o;
			if ( (myObjectSID == ackiOther.myObjectSID) && 
				 (myTypeSID == ackiOther.myTypeSID) &&
				 myLibraryName.equals( ackiOther.myLibraryName ) ) {
				bReturn = true;
			}
		}

		return bReturn;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		String strReturn = new StringBuffer( "Library = " ).append( myLibraryName ).append( ",\tType = " ).append( myTypeSID ).append( ",\tObject = " ).append( myObjectSID ).toString(); 

		return strReturn;
	}

	/**
	 * get the library name
	 * @return
	 */
	protected String getLibraryName() {
		return myLibraryName;
	}

	/**
	 * get the type SID
	 * @return
	 */
	protected long getTypeSID() {
		return myTypeSID;
	}

	/**
	 * get the object SID
	 * @return
	 */
	protected long getObjectSID() {
		return myObjectSID;
	}

	/**
	 * Get the actual item that is represented by this key object
	 * @param l
	 * @return
	 */
	protected abstract CacheablePersistableItem getObjectFromJOM( Library l ) throws GeneralException;

	protected String myLibraryName = null;
	protected long myTypeSID = -3L;
	protected long myObjectSID = -3L;
}
