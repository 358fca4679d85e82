package com.torrono.cms.t2.jom.ifc;

/**
 * The Interface for Results block represents encapsulates the collection of
 * <code>Realm</code> instances.
 * 
 * 
 * 
 */
public interface RealmResults extends Results{
	/**
	 * Get the <code>Realm</code> at the given index
	 * 
	 * @param index_
	 *            the index in the range of 0 to (getSize()-1).
	 * @return a Realm instance
	 */
	Realm realmAt(int index_);
}
