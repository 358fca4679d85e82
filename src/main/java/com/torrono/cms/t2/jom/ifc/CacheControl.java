package com.torrono.cms.t2.jom.ifc;

/**
 * The CacheControl object controls the various subcaches
 * for each cluster library combination for enabling and disabling
 * at the normal level.
 */
public interface CacheControl {
   /**
    * Adds a subcache to the CacheControl object.
    * @param classId_ the class to cache, example DocumentRO_SID.
    * @param size_ the maximum size of the cache.
    * @param idleTime_ the maximum time that the object is in the cache. If
    * zero, the object is not timed out by this parameter.
    */
   void addSubCache(
         long classId_,
         int size_,
         int idleTime_);

   /**
    * Adds a library and cluster to the CacheControl object.
    * @param clusterName_ the name of the cluster
    * @param libraryName_ the name of the library
    * @param authMode_ the authentication mode
    * @param password_ the password
    * @param domain_ the domain
    */
   void addClusterLibrary(String clusterName_, String libraryName_, String authMode_, String password_, String domain_);
}
