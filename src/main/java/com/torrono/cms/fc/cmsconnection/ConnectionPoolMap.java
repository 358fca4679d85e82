package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.util.MapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provide a map of connection pools, mapping cluster/library names
 * to pools. This map stores connection pools so that a cluster + library
 * can have only one pool.
 * Many pools can access the same library.
 */
public class ConnectionPoolMap {

   /**
    * Return whether the pool with the given name exists in the map.
    *
    * @param libraryName library name for the map.
    *
    * @return boolean whether there is a pool.
    */
   public synchronized boolean containsPool(CiString libraryName) {
      // Checks the library only, so this is true when any cluster has a pool for it.
      return m_clusterListsPerLibrary.containsKey(libraryName);
   }

   /**
    * Add to the map the given connection pool.
    * If the pool already exists in the map, it will not be added.
    *
    * @param pool - pool to add.
    */
   public synchronized void addConnectionPool(CmsConnectionPool pool) {
      // add the pool
      CmsConnectionPool oldPool = (CmsConnectionPool)m_allPools.put(getLibraryClusterKey(pool), pool);

      // if pool already existed, then we're done with the adding of the pool.
      if (oldPool != null) {
         // put has already stored the new pool under the key; the earlier one goes back, so the
         // map and the cluster list are left unchanged.
         m_allPools.put(getLibraryClusterKey(pool), oldPool);
         return;
      }

      // add to the list of clusters for this libary.
      List clusterList = getClusterList(pool.getLibraryName());
      if (clusterList == null) {
         clusterList = new ArrayList();
         m_clusterListsPerLibrary.put(pool.getLibraryName(), clusterList);
      }

      if (clusterList.contains(pool.getClusterName())) {
         // Reached only when the cluster list and m_allPools disagree.
         throw new IllegalStateException( "The list already contained cluster " + pool.getClusterName());
      }

      clusterList.add(pool.getClusterName());
   }

   /**
    * Return the CmsConnectionPool based on the library name.
    * If the library has no existing connection pool, then
    * return null.
    *
    * @param libraryName library name for which to get the pool.
    *
    * @return pool found in the map or null if map doesn't contain pool.
    */
   public synchronized CmsConnectionPool getConnectionPool(CiString libraryName) {
      // Throws IllegalStateException when the library has pools on more than one cluster.
      CiString clusterName = getClusterName(libraryName);
      return getConnectionPool(libraryName, clusterName);
   }

   /**
    * Return the CmsConnectionPool based on the library name and cluster name.
    *
    * @param libraryName library name for which to get the pool.
    * @param clusterName cluster name for which to get the pool.
    *
    * @return pool found in the map or null if map doesn't contain pool.
    */
   public synchronized CmsConnectionPool getConnectionPool(CiString libraryName, CiString clusterName) {
      return (CmsConnectionPool)m_allPools.get(getLibraryClusterKey(clusterName, libraryName));
   }

   /**
    * Return the list of connection pools that exist.
    *
    * @return The current pools collection.
    */
   public synchronized Map getPools() {
      return MapUtils.cloneMap(m_allPools);
   }

   /**
    * Remove the connectionPool from the map.
    *
    * @param pool - to remove.
    */
   public synchronized void removeConnectionPool(CmsConnectionPool pool) {
      removeConnectionPool(pool.getLibraryName(), pool.getClusterName());
   }

   /**
    * Not synchronized itself; its only caller is.
    */
   private void removeConnectionPool(CiString library, CiString clusterName) {
      // remove the pool
      CmsConnectionPool oldPool = (CmsConnectionPool)m_allPools.remove(getLibraryClusterKey(clusterName, library));

      // if pool didn't exist, then we're done with the removal of the pool.
      if (oldPool == null) {
         return;
      }

      // remove from the list of clusters for this libary.
      List clusterList = getClusterList(library);
      clusterList.remove(clusterName);

      if (clusterList.size() == 0) {
         // Empty lists are dropped, so containsPool reports false once the last cluster is gone.
         m_clusterListsPerLibrary.remove(library);
      }
   }

   public synchronized CiString getClusterName(CiString libraryName) {
      List clusterList = getClusterList(libraryName);
      if (clusterList == null) {
         return null;
      }
      if (clusterList.size() > 1) {
         throw new IllegalStateException("There are " + clusterList.size() + " pools defined for library " + libraryName);
      }

      CiString clusterName = (CiString)clusterList.get(0);
      return clusterName;
   }

   private List getClusterList(CiString libraryName) {
      List clusterList = (List)m_clusterListsPerLibrary.get(libraryName);
      return clusterList;
   }

   private CiString getLibraryClusterKey(CiString clusterName, CiString libraryName) {
      StringBuffer buf = new StringBuffer();
      // Cluster comes first in the key, while the parameters of the public methods put the library
      // first.
      buf.append(clusterName);
      buf.append(":");
      buf.append(libraryName);
      return new CiString(buf.toString());
   }
     
   private CiString getLibraryClusterKey(CmsConnectionPool pool) {
      return getLibraryClusterKey(pool.getClusterName(), pool.getLibraryName());
   }
     
   /**
    * Both maps change together. m_allPools is keyed "cluster:library"; cluster "c1" and library
    * "lib" give "c1:lib". m_clusterListsPerLibrary lists the cluster names of each library.
    */
   private Map m_allPools = Collections.synchronizedMap(new HashMap());
   private Map m_clusterListsPerLibrary = Collections.synchronizedMap(new HashMap());

}
