/*
 * Wraps a lower-level cache control object and forwards cluster-library registration to it. Both
 * four-argument registration methods end in the five-argument form, and only that form calls the
 * wrapped object.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CacheControl;

public class CacheControlImpl implements CacheControl
{
    private com.torrono.cms.t2.jom.ifc.CacheControl myJomCacheControl;

    public CacheControlImpl(com.torrono.cms.t2.jom.ifc.CacheControl jomCacheControl)
    {      
        myJomCacheControl = jomCacheControl;
    }
    
    public void addClusterLibrary(String clusterName, String libraryName, String cacheManagerUID, String cacheManagerPassword)
    {
        // Without a domain the cache manager account is passed on with a null domain.
        addClusterLibrary(clusterName, libraryName, cacheManagerUID, null, cacheManagerPassword);
    }

    public void addClusterLibrary(String clusterName, String libraryName, String cacheManagerUID, String cacheManagerDomain, String cacheManagerPassword)
    {
        myJomCacheControl.addClusterLibrary(clusterName, libraryName, cacheManagerUID, cacheManagerDomain, cacheManagerPassword);
    }

    public void addClusterLibrary2(String clusterName, String libraryName, String cacheManagerUID, String cacheManagerPassword)
    {
        // Behaves the same as the four-argument addClusterLibrary, so the domain is null here too.
        addClusterLibrary(clusterName, libraryName, cacheManagerUID, cacheManagerPassword);
    }

    /**
     * Gives callers the wrapped object itself.
     */
    public com.torrono.cms.t2.jom.ifc.CacheControl getJomCacheControl()
    {
        return myJomCacheControl;
    }
}
