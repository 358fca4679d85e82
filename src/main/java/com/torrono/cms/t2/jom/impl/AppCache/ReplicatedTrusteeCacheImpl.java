package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;

/**
This class implements a cache of Trustee keys for replicated objects,
keyed by Library name and replication id.

*/
public class ReplicatedTrusteeCacheImpl {

    /**
     * Returns the one shared instance created at class load. The constructor is private, so no
     * other instance can exist.
     */
    public static ReplicatedTrusteeCacheImpl getInstance() {

	return INSTANCE;

    }

    private ReplicatedTrusteeCacheImpl() {
    }
    /**
     * Return the Trustee key based on replication id and Library name.
     * This key will be used for this trustee for looking up objects directly
     * from the JOM cache.
     *
     * @param libName
     * @param replicationId
     * @return ApplicationCacheKey, or null if not cached
     */
    public ApplicationCacheKey getTrusteeKeyForJomCache(String libName, String replicationId) {

	// This key must be built exactly as in addToCache, or stored entries are never found.
	// StringBuffer appends a null name as "null".
	String key = new StringBuffer().append(String.valueOf(libName).length()).
	    append(':').append(libName).
	    append(replicationId).toString();

	ApplicationCacheKey returnKey = (ApplicationCacheKey)m_cache.get(key);
	
	// track our cache hits and misses for performance monitoring
	
	if (returnKey == null)
	    {
		// A null value stored through addToCache is also counted as a miss.
		m_cacheMiss++;
	    }
	else
	    {
		m_cacheHit++;
	    }
	return returnKey;
    }

    /**
     * This method adds a new object to our cache, keyed by the
     * Library name and the replication id.
     *
     * @param libName
     * @param replicationId
     * @param trusteeKey
     */
    public void addToCache(String libName, String replicationId, ApplicationCacheKey trusteeKey) {

	String key = new StringBuffer().append(String.valueOf(libName).length()).
	    append(':').append(libName).
	    append(replicationId).toString();

	m_cache.put(key,trusteeKey);
    }


    /**
     * return the number of cache misses for this execution.
     *
     * @return int
     */
    public int getCacheMisses() {
	return m_cacheMiss;
    }

    /**
     * return the number of cache hits for this execution.
     *
     * @return int
     */
    public int getCacheHits() {
	return m_cacheHit;
    }
    
    /**
     * Counters start at zero and cover the whole life of this instance.
     */
    private static ReplicatedTrusteeCacheImpl INSTANCE = new ReplicatedTrusteeCacheImpl();
    private java.util.HashMap m_cache = new java.util.HashMap();
    private int m_cacheMiss = 0;
    private int m_cacheHit = 0;

}
