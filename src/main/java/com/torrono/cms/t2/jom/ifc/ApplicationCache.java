package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.Collection;

/**
 * Each user of the Java Object Model Services has access to the single
 * ApplicationCache object. Each ApplicationCache has one or more
 * cachelets associated with it. Each cachelet
 * represents a single cluster and single library.
 * Each cachelet can be enabled and disabled independently.
 * The cluster name, library name and SID are used as retrieval keys
 * for retrieving objects from the cache.
 */
public interface ApplicationCache {
   /**
    * Creates a CacheControl object that is associated with the cachelet
    * for the current connecting library and cluster, or a CacheControl object
    * that controls other library and cluster combinations.
    * @param expiredObjectsRemovedDuringIdleCycle_ the number of expired
    * elements to be removed per idle event
    * @param idleTimeMinutes_ the length of time between cache idle events
    * when expired objects are removed
    * @param idleTimeExpiry_ amount of time in minutes the object remains valid
    * in the cache between the last idle period
    * for this cachelet
    * @param sessionExpiry_ amount of time in minutes the object remains in
    * the cache from the time it was put in
    * the cache. If the object isn't removed for some other
    * reason by this time it won't be valid to retrieve
    * unless the idleTime is positive and has not expired.
    * @return the CacheControl object
    */
   CacheControl makeCacheControl(
      int expiredObjectsRemovedDuringIdleCycle_,
      int idleTimeMinutes_,
      int idleTimeExpiry_,
      int sessionExpiry_)
      ;
   
   /**
    * Creates a CacheControl object that is associated with the cachelet
    * for the current connecting library and cluster, or a CacheControl object
    * that controls other library and cluster combinations.
    * The cache is not idle time cleaned.
    * @param expiredObjectsRemovedDuringIdleCycle_ the number of expired
    * elements to be removed per idle event
    * @param sessionExpiry_ amount of time in minutes the object remains in
    * the cache from the time it was put in
    * the cache. If the object isn't removed for some other
    * reason by this time it won't be valid to retrieve
    * unless the idleTime is positive and has not expired.
    * @return the CacheControl object
    */
   CacheControl makeCacheControl(int expiredObjectsRemovedDuringIdleCycle_, int sessionExpiry_);

   /**
    * Retrieves whether or not the cachelet is enabled for the current
    * connecting library and cluster.
    * @return true if the cachelet is enabled, false otherwise
    */
   boolean isCaching();

   
   /**
    * Turns on caching for the library and cluster combinations described by a CacheControl
    * obtained from makeCacheControl.
    */
   void enable(CacheControl cacheControl) throws GeneralException;

   void prepCache(Collection keys_) throws GeneralException;

   /**
    * Same as prepCache(Collection), with an extra flag passed through as segregateByUser_.
    */
   void prepCache(Collection keys_, boolean segregateByUser_) throws GeneralException;	
   
   /**
    * keys_ is an untyped Collection; it is meant to hold ApplicationCacheKey objects made by this
    * cache's makeKey methods.
    */
   Collection getObjectsFromKeys(Library library_, Collection keys_) throws GeneralException;
   
   /**
    * The same key can be built with the class id as an Integer or as a Long.
    */
   ApplicationCacheKey makeKey(Library library_, Long sid_, Integer classId_) throws GeneralException;

   ApplicationCacheKey makeKey(Library library_, Long sid_, Long classId_) throws GeneralException;

   /**
    * Builds the key from an existing persistable item instead of from a SID and class id.
    */
   ApplicationCacheKey makeKey(Library library_, PersistableItem persistableItem_) throws GeneralException;
   
   /**
    * Trustee and configuration entry keys are built from a trustee name, not from a Library.
    */
   ApplicationCacheKey makeTrusteeKey(String trusteeName_, Integer policyKey_) throws GeneralException;

   ApplicationCacheKey makeConfigurationEntryKey(String trusteeName_, Long entryId_) throws GeneralException;

   /**
    * Unlike the other key builders, this method and makeCategoryKey declare no GeneralException.
    */
   ApplicationCacheKey makeMetadataKey(String propertyName_, Long classId_, Integer propertyType_);

   ApplicationCacheKey makeCategoryKey(String path_, Integer workspaceRSID_, Long relatedId_, Integer catMask_);
   
	/**
	 * Empties the whole cache, not just the cachelet for the current library and cluster.
	 */
	void clear();
}
