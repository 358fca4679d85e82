package com.torrono.cms.t2.jom.ifc;

/**
 * This interface represents the key object used to retrieve values
 * from the ApplicationCache.
 */
public interface ApplicationCacheKey {
	/**
	 * Get the hash code of this key.
	 * @return the hash code of this key.
	 */
	int hashCode();
	
	/**
	 * Compares this key to the provided key.
	 * @param key_ the key to compare.
	 * @return true if the two keys have the same value, otherwise, false.
	 */
	boolean equals(Object key_);
	
	/**
	 * Get a text representation of this key.
	 * @return a text string with the important values of this key.
	 */
	String toString();
}
