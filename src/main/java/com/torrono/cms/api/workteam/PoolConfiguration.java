/*
 * Holds the settings for one pool entry: library and cluster names, connection count, login ID,
 * password and an SSL flag. Values are set only through the constructors and read through the
 * getters.
 */
package com.torrono.cms.api.workteam;

/**
 * PoolConfiguration encapsulates all parameters required for configuring a pool in the
 * ConnectionPool.
 *
 */
public class PoolConfiguration {

  /**
   * This constructor leaves the SSL flag at its default of false.
   */
  public PoolConfiguration(  String libName_,
                             String clusterName_,
                             int    numConnections_,
                             String loginID_,
                             String password_ )
  {
      myLibraryName    = libName_;
      myClusterName    = clusterName_;
      myNumConnections = numConnections_;
      myLoginID        = loginID_;
      myPassword       = password_;
  }

  public PoolConfiguration(  String libName_,
                             String clusterName_,
                             int    numConnections_,
                             String loginID_,
                             String password_,
                             boolean useSSL_ )
  {
      myLibraryName    = libName_;
      myClusterName    = clusterName_;
      myNumConnections = numConnections_;
      myLoginID        = loginID_;
      myPassword       = password_;
      myUseSSLConnection = useSSL_;
  }


  public String getLibraryName()
  {
      return myLibraryName;
  }

  public String getClusterName()
  {
      return myClusterName;
  }

  public int getNumConnections()
  {
      return myNumConnections;
  }

  public String getLoginID()
  {
      return myLoginID;
  }

  public String getPassword()
  {
      return myPassword;
  }

    public boolean getUseSSLConnection()
    {
        return myUseSSLConnection;
    }


  ///////////////////////////////////////////////////////////////////////////
  //
  //  Members
  //
  ///////////////////////////////////////////////////////////////////////////

  String         myLibraryName    = null;
  /**
   * The fields have package access, so same-package code can change them after construction.
   */
  String         myClusterName    = null;
  String         myLoginID        = null;
  String         myPassword       = null;
  /**
   * Both constructors overwrite -1, so it is only seen if a field initializer is read before
   * assignment, which never happens here.
   */
  int            myNumConnections = -1;
  boolean        myUseSSLConnection = false; // do not use SSL connection by default
}
