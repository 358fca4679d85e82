/*
 * Immutable bundle of the cluster, library and cache manager credentials used to log on for
 * refreshing.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

public class LogonParameters
{

    public LogonParameters( String clusterName, String libraryName,
     String cacheManagerUID, String cacheManagerDomain, String cacheManagerPassword )
    {
        // Names are upper-cased so session pool keys match whatever case was configured; a null
        // cluster or library name throws NullPointerException. Credentials are kept as given.
        myClusterName = clusterName.toUpperCase();
        myLibraryName = libraryName.toUpperCase();
        myUID = cacheManagerUID;
        myPassword = cacheManagerPassword;
        myDomain = cacheManagerDomain;
    }

    public String getClusterName()
    {
        return myClusterName;
    }

    public String getLibraryName()
    {
        return myLibraryName;
    }

    public String getUID()
    {
        return myUID;
    }

    public String getPassword()
    {
        return myPassword;
    }

    public String getDomain()
    {
        return myDomain;
    }

    private String myClusterName = null;
    private String myLibraryName = null;
    private String myUID = null;
    private String myDomain = null;
    private String myPassword = null;
}
