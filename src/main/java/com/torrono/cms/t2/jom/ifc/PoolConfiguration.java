package com.torrono.cms.t2.jom.ifc;

/**
 * This class holds information required to integrate the Maximizer capabilites
 * with the Product Connection Pool.
 * <p>
 * This class is required by the PooledConnectionContext class.
 * </p>
 * @see com.torrono.cms.t2.jom.ifc.PooledConnectionContext
 * 
 */
public class PoolConfiguration
{
    /**
     * Public constructor.
     * 
     * @param libName_
     * @param clusterName_
     * @param numConnections_
     * @param loginID_
     * @param password_
     */
    public PoolConfiguration(
            String libName_, String clusterName_, int numConnections_,
            String loginID_, String password_)
    {
        // Arguments are stored as given, with no validation. Null names or credentials and zero or
        // negative connection counts are all accepted. This constructor leaves myUseSSLConnection
        // at its initializer value, false.
        myLibraryName = libName_;
        myClusterName = clusterName_;
        myNumConnections = numConnections_;
        myLoginID = loginID_;
        myPassword = password_;
    }
    
	/**
	 * Same as the five-argument form plus the SSL flag. It is the only way to get a true result
	 * from getUseSSLConnection.
	 */
	public PoolConfiguration(
	          String libName_, String clusterName_, int numConnections_,
	          String loginID_, String password_, boolean useSSL_)
	  {
	      myLibraryName = libName_;
	      myClusterName = clusterName_;
	      myNumConnections = numConnections_;
	      myLoginID = loginID_;
	      myPassword = password_;
	      myUseSSLConnection = useSSL_;
	  }

    /**
     * Gets the name of the library associated to this configuration.
     * 
     * @return String containing the library name.
     */
    public String getLibraryName() { return myLibraryName; }
    
    /**
     * Gets the name of the cluster associated to this configuration.
     * 
     * @return String containing the cluster name.
     */
    public String getClusterName() { return myClusterName; }
    
    
    /**
     * False unless the object was built with the six-argument constructor and useSSL_ set to true.
     */
    public boolean getUseSSLConnection() { return myUseSSLConnection; }
 
    
    
    /**
     * Gets the number of connections associated to this configuration. This
     * number represents the number of connections being used in the connection
     * pool.
     * 
     * @return Integer containing the number of connections.
     */
    public int getNumConnections() { return myNumConnections; }

    /**
     * Gets the Maximizer/DocsMarketplace login id used to authenticate.
     * 
     * @return String containing the login id.
     */
    public String getLoginID() { return myLoginID; }

    /**
     * Gets the Maximizer/DocsMarketplace password used to authenticate.
     * 
     * @return String containing the password.
     */
    public String getPassword() { return myPassword; }
        
    // private data members
    String myLibraryName=null;
    /**
     * These fields are package-private, so classes in this package can change them after
     * construction. Every constructor overwrites these initializers, except the SSL flag in the
     * five-argument form.
     */
    String myClusterName=null;
    String myLoginID=null;
    String myPassword=null;
    int myNumConnections=-1;
    boolean myUseSSLConnection = false;
}
