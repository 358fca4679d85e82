package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.POException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.base.Timeout;
import com.torrono.cms.fc.cmsconnection.CmsClientPoolInitializer;
import com.torrono.cms.fc.cmsconnection.CmsConnection;
import com.torrono.cms.fc.cmsconnection.CmsConnectionPool;
import com.torrono.cms.fc.cmsconnection.CmsConnectionPoolMgr;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetConfigEntryNoAuthenticationIF;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Library;

/**
 * Exposes the CMS client connection pool manager.
 */

public class PoolManager
{
  /**
   * Assigned once in the static initializer below; class initialization runs that block before
   * getInstance can be called.
   */
  private static CmsSingleton ms_singleton;

  public PoolManager()
  {
    CmsSystem.getLocalHostName();
  }

  //--------------------------------------------
  public static PoolManager getInstance()
  {
    // The cast holds because the singleton is built with the PoolManager class in the static
    // block.
    return (PoolManager)(ms_singleton.getInstance());
  }


//--------------------------------------------
  /**
   * Checks if the connection pool is initialized.
   */
  public boolean isLibraryPoolInitialized(String libraryName, String clusterName) throws GeneralException
  {
    // TO DO
    // 1. init exceptions
    boolean bReturn = CmsClientPoolInitializer.getInstance().isInitialized( new CiString(libraryName), new CiString(clusterName) );
    return bReturn;
  }

  //--------------------------------------------
  /**
   * Checks if the pool is available for user connections.
   */
  public boolean isLibraryPoolAvailable(String libraryName)  throws GeneralException
  {
    // TO DO
    // 1. init exceptions
    boolean bReturn = CmsClientPoolInitializer.getInstance().isAvailable( new CiString(libraryName), getLibraryClusterName(libraryName) );
    return bReturn;
  }

  //--------------------------------------------
  /**
   * Checks if the pool is available for user connections.
   */
  public boolean isLibraryPoolAvailable(String libraryName, String clusterName) throws GeneralException
  {
    // TO DO
    // 1. init exceptions
    boolean bReturn = CmsClientPoolInitializer.getInstance().isAvailable( new CiString(libraryName), new CiString(clusterName) );
    return bReturn;
  }

  //--------------------------------------------
  /**
   * Waits until the pool is available.
   */
  public void waitUntilPoolAvailable(String libraryName, String clusterName)   throws GeneralException
  {
    // get the connection pool for the library
    CmsConnectionPoolMgr mgr = CmsConnectionPoolMgr.getInstance();
    CmsConnectionPool p = mgr.getConnectionPoolInCluster( new CiString(libraryName), new CiString(clusterName));
    // Every caller gets the same fixed Timeout of 60000, and the pool is looked up in the given
    // cluster only.
    p.waitUntilAvailable( new Timeout( 60000L ) );
  }

  //--------------------------------------------
  /**
   * Removes the specified user from the library connection pool in the specified cluster.
   */
  public void removeUserFromCache
    (
    CiString clusterName_,
    CiString libraryName_,
    String      domain_,
    String      UID_)
    throws GeneralException
  {
    CmsConnectionPoolMgr connectionPoolManager = CmsConnectionPoolMgr.getInstance();
    CmsConnectionPool p = null;
    p = connectionPoolManager.getConnectionPoolInCluster( libraryName_, clusterName_);
    CiString ciUID = new CiString(UID_);
    // A null domain is passed on as null rather than wrapped in a CiString; the UID is always
    // wrapped.
    CiString ciDomain = null;
    if( domain_ != null)
      ciDomain = new CiString(domain_);
    p.removeUserFromCache( ciDomain, ciUID);

  }

  //--------------------------------------------
  public Library getLoggedOnLibraryFor(
    String clusterName,
    String libraryName,
    String trusteeDomain,
    String trusteeUID,
    boolean bIsSystemUser_
    )   throws GeneralException
  {
    // This overload takes no password, and unlike the password overload it passes true as the
    // fifth argument to getConnection.
    CmsConnection c = null;
    CiString libName = new CiString(libraryName);
    CiString domain = (trusteeDomain == null) ? null : new CiString(trusteeDomain);

    // get the connection pool for the library
    CmsConnectionPool p = CmsConnectionPoolMgr.getInstance().getConnectionPoolInCluster(
      libName,
      new CiString(clusterName));


    // get connection for user
    c = p.getConnection(domain, new CiString(trusteeUID), new CiString(""), bIsSystemUser_, true, true);

    // construct & return the library implementation from the connection.
    LibraryImpl lReturn = new LibraryImpl(libName, c);
    return lReturn;
  }

  //--------------------------------------------
  /**
   * getLoggedOnLibraryFor
   */
  public Library getLoggedOnLibraryFor(
    String clusterName,
    String libraryName,
    String trusteeDomain,
    String trusteeUID,
    String password,
    boolean bIsSystemUser_
    )
    throws GeneralException
  {

    CmsConnection c = null;
    CiString libName = new CiString(libraryName);
    CiString domain = (trusteeDomain == null) ? null : new CiString(trusteeDomain);

    // get the connection pool for the library
    CmsConnectionPool p = CmsConnectionPoolMgr.getInstance().getConnectionPoolInCluster(
      libName,
      new CiString(clusterName));

   // When the trustee is the pool's own user and no domain is given, the pool's library connection
   // is reused and the password is not used here; every other trustee logs on through
   // getConnection.
   CiString poolOwnerUID = p.getUserId();
    // get connection for user
    if (poolOwnerUID.equals(trusteeUID) && domain == null)
    {
      c = p.getLibraryConnection(true); // create new connection if needed
    }
    else
    {
      c = p.getConnection(domain, new CiString(trusteeUID), new CiString(password), bIsSystemUser_, false, true);
    }

    // A null connection is turned into IllegalStateException, so a LibraryImpl is never built
    // without one.
    if( c == null )
    {
      throw new  IllegalStateException("Got null connection from connection pool");
    }

    // construct & return the library implementation from the connection.
    LibraryImpl lReturn = new LibraryImpl(libName, c);
    return lReturn;
  }


  //--------------------------------------------
  /**
   * getLoggedOnLibraryFor
   */
  public Library getLoggedOnLibraryFor(
    String libraryName,
    CiString replicationId,
    EnterpriseSessionImpl session
)
    throws GeneralException
  {

    CmsConnection c = null;
    CiString libName = new CiString(libraryName);

    // get the connection pool for the library
    CmsConnectionPool p = CmsConnectionPoolMgr.getInstance().getConnectionPoolInCluster(
      libName,
      new CiString(session.getServerName()));

   // Same owner rule as above, with UID and domain taken from the session; any other user is
   // served by the connection tied to replicationId.
   CiString poolOwnerUID = p.getUserId();
    // get connection for user
    if (poolOwnerUID.equals(session.getUID()) && session.getDomain() == null)
    {
      c = p.getLibraryConnection(true); // create new connection if needed
    }
    else
    {
      c = p.getReplicationIDConnection(replicationId, true);
    }

    if( c == null )
    {
      throw new  IllegalStateException("Got null connection from connection pool");
    }

    // construct & return the library implementation from the connection.
    LibraryImpl lReturn = new LibraryImpl(libName, c);
    return lReturn;
  }

  //--------------------------------------------
  /**
   * getLibraryForSID
   */
  public Library getLibraryForSID(
    String libraryName,
    long trusteeSID
    )
    throws GeneralException
  {
    // This pool is found by library name alone, without a cluster. The long SID is narrowed to
    // int, so values outside the int range keep only their low 32 bits.
    CmsConnection c = null;

    // get the connection pool for the library
    CmsConnectionPool p = CmsConnectionPoolMgr.getInstance().getConnectionPool(
            new CiString(libraryName));

    // get connection for user with SID
    c = p.getSIDConnection((int)trusteeSID, true);

    // construct & return the library implementation from the connection.
    LibraryImpl lReturn = new LibraryImpl(new CiString(libraryName), c);
    return lReturn;
  }


  //--------------------------------------------
  /**
   * Returns the library identified as the Point Of Entry library for the cluster.
   */
  public String getPOELibraryName(String clusterName) throws GeneralException
  {
    String strReturn = null;

    CiString cis = CmsConnectionPoolMgr.getInstance().getPoeLibraryName( new CiString(clusterName), true );
    // Never returns null: a missing POE library raises POException naming the cluster.
    if (cis != null)
    {
      strReturn = cis.toString();
    }
    else
    {
      throw new POException("No POE library identified for cluster name = " + clusterName);
    }
    return strReturn;
  }



  //--------------------------------------------
  /**
   * Returns the cluster to which the library belongs.
   */
  public CiString getLibraryClusterName(String libraryName)
  {
    // Also used by the one-argument isLibraryPoolAvailable to find the cluster when none is given.
    return CmsConnectionPoolMgr.getInstance().getLibraryCluster( new CiString(libraryName) );
  }

  //--------------------------------------------
  /**
   * Check if the workflow is configured for a given library cluster
   * @return  TRUE - If workflow is configured
   */
  public boolean isWorkflowConfiguredForCluster(CiString clusterName)
  {
    return (CmsConnectionPoolMgr.getInstance().isAnyWorkflowConfiguredInCluster(clusterName));
  }

  //--------------------------------------------
  /**
   * Check if the workflow is configured for a library.
   *  @return  TRUE - If workflow is configured
   */
  public boolean isWorkflowConfiguredForLibrary(CiString libraryName)
    throws GeneralException
  {
    CmsConnectionPool pool = CmsConnectionPoolMgr.getInstance().getConnectionPool(libraryName);
    // A library without a pool reports false instead of raising an error.
    if (pool != null)
      return (pool.isWorkflowConfigured());
    else return (false);
  }

  //---------------------------------------
  /**
   * checks if authenticated logon is allowed
   * @return TRUE  - if authenticated login is allowed
   *         FALSE - if authenticated login not allowed
   * @param  libraryName   - name of the DMS
   *
   */
  public boolean isAuthenticatedLogonAllowed(CiString libraryName) throws GeneralException
  {
    // get a cmsifc from the libraryPool
    final CmsConnectionPool connPool = CmsConnectionPoolMgr.getInstance().getConnectionPool(libraryName);

    // get a connection from the pool
    final CmsConnection cmsConn = connPool.getLibraryConnection(true);

    // get the cms client interface used to execute commands
    final CMSClientInterface cmsifc = cmsConn.getClientInterface();

    ListProperty columns = null;
    // config entry 29 holds the authenticated logon setting
    CmsGetConfigEntryNoAuthenticationIF message = cmsifc.getConfigEntryNoAuthentication(libraryName,  29L, columns);

    // result Object
    SYSConfigEntry entry = message.getResConfigEntry();

    // The match ignores case, and any stored value other than TRUE counts as not allowed.
    return (entry.getValue().equalsIgnoreCase("TRUE"));
  }

  static
  {
    // Runs once when the class is initialized.
    ms_singleton = new CmsSingleton(PoolManager.class);
  }
}
