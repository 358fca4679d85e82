package com.torrono.cms.fc.net;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLogger;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * This class abstracts the logical machine (cluster of actual 
 * machines) used by IM to work together
 * Internally, the actual machines used in this cluster are 
 * stored as ServerAddresses.
 */  
public class ClusterAddress implements Serializable
{ 
    //--------------------------------------------------------------------------
    // Public Static Methods
    //--------------------------------------------------------------------------

    /**
     * this is a helper method to facilitate creating a ClusterAddress 
     * object for the local machine.  This method creates a new ClusterAddress
     * object every time it is called.
     */
    public static ClusterAddress getLocalClusterAddress()
    {
        return (new ClusterAddress(ServerAddress.getLocalServerAddress()));
    }
    
    /*
     * Debugging main method
     */
    public static void main(String args[]) 
    {
        if (args.length != 1)
        {
            System.out.println("ClusterAddress hostname");
            return;
        }
        
        String clusterName = args[0];
        ClusterAddress caServerNames = null;
        try
        {
            caServerNames = new ClusterAddress(clusterName);
        }
        catch (UnknownHostException uhe)
        {
            uhe.printStackTrace();
            return;
        }
        List lstServerNames = caServerNames.getServerNamesInCluster();
        for (Iterator it = lstServerNames.iterator(); it.hasNext();)
        {
            CiString cisServerName = ((CiString)it.next());
            System.out.println(" ServerName: " + cisServerName);
        }
    }
    
//------------------------------------------------------------------------------
// Public Constructors
//------------------------------------------------------------------------------

    public ClusterAddress()
    {
        m_serverAddress = ServerAddress.getLocalServerAddress();
        initCluster();
    }
    
    /**
     * This constructor will create a ClusterAddress object from the 
     * <code>inetAddress_</code> specified by the user.
     *
     * @param inetAddress_ The inet address of the logical cluster
     */
    public ClusterAddress(String inetAddress_) throws UnknownHostException  
    {
        m_serverAddress = new ServerAddress(inetAddress_);
        initCluster();
    }
    
    /**
     * This constructor will create a ClusterAddress object from the 
     * <code>inetAddress_</code> specified by the user.
     *
     * @param inetAddress_ The inet address of the logical cluster
     */
    public ClusterAddress(CiString inetAddress_) throws UnknownHostException  
    {
        m_serverAddress = new ServerAddress(inetAddress_.toString());
        initCluster();
    }
    
    /**
     * This constructor will create a ClusterAddress object from the 
     * remote ServerAddress specified by the user.
     *
     * @param server_ The remote server address
     */
    public ClusterAddress(ServerAddress server_)     
    {
        m_serverAddress = server_ ;
        initCluster();
    }

//------------------------------------------------------------------------------
// Package declared methods
//------------------------------------------------------------------------------

    /*
     * This method initializes the cluster name and the hashCode for this cluster
     */
    protected void initCluster() 
    {
        InetAddress address = m_serverAddress.getInetAddress();
        if (m_clusterName == null) 
        {
            m_clusterName = m_serverAddress.getAddressName();
            if (m_clusterName == null)
            {
                m_clusterName = address.getHostAddress();
            }
        }
        
        m_clusterName = m_clusterName.toLowerCase();
        
        if (ServerAddress.isNumericIp(m_clusterName))
        {
            m_serverAddress.setIsRawIpAddress(true);
        }
        else
        {
            m_clusterName = m_clusterName;
        }
        
        calculateHashCode();
    }

    /**
     * This method will return the list of servers (machines) that
     * this cluster is composed of.  The type of objects in this list are 
     * CiString's, each representing the host name.  
     * @return A list of CiStrings representing each server in this cluster.
     */
    public synchronized List getServerNamesInCluster()
    {
        if (m_serversInCluster != null)  
        {
            return m_serversInCluster;
        }
        
        Hashtable servers = new Hashtable();
        InetAddress serverAddrs[] = m_serverAddress.getCurrentAllAddresses(); 
        if (serverAddrs == null)
        {
            return new ArrayList();
        }
        for (int i = 0; i < serverAddrs.length; i++)
        {
            if (m_debug)
            {
                ms_logger.debug("ClusterAddress.getServerNamesInCluster(): " +
                                "found server " + 
                                serverAddrs[i].getHostName() + " in cluster " +
                                getClusterName());
            }
            String hostName = serverAddrs[i].getHostName();
            if (hostName == null)
            {
                hostName = serverAddrs[i].getHostAddress();
            }
            CiString serverName = new CiString(hostName);
            servers.put(serverName, serverName);
        }
        
        m_serversInCluster = new ArrayList(servers.values());
        return m_serversInCluster;
    }
    
    
    /**
     * This method just returns the cluster name of this ClusterAddress object.
     * @return the name of this cluster
     */
    public String getClusterName()
    {
        return m_clusterName;
    }
    
    /**
     * This method just returns the cluster name (without domain name) 
     * of this ClusterAddress object.
     * @return the name of this cluster
     */
    public String getClusterNameWithoutDomain() 
    {
        return m_serverAddress.stripDomain(m_clusterName);
    }
    
    
    /**
     * This method will return true if the cluster contains the <code>addr_</code>
     * This is useful in debugging and asserting that the server that has
     * been routed to is one that belongs to the cluster.
     *
     * @param addr_ The address of the server to check if it belongs to the cluster
     * @return true if the address of addr_ belongs to this cluster
     */
    public boolean containsAddress(InetAddress addr_) 
    {
        return m_serverAddress.containsAddress(addr_);
    }


    /**
     * Tells whether the enclosed server address is a raw IP address.
     * 
     * @return true if the address is a raw IP address, false, 
     * otherwise
     */
    public boolean isRawIpAddress()
    {
        return m_serverAddress.isRawIpAddress();
    }


    /** 
     * Convenience method which simply defers to the enclosed ServerAddress, and
     * returns an array of all available InetAddress's for the name of this server.
     *
     * @return array of all available server addresses
     */
    public InetAddress[] getAllAddresses()
    {
        return m_serverAddress.getCurrentAllAddresses();
    }
    //========================================================================== 
    // Public and protected overriden methods
    //========================================================================== 
    
    /**
     * Computes the cached hash code, from the server address for raw IP
     * addresses and from the cluster name without domain otherwise.
     */
    private void calculateHashCode() 
    {
        if (m_serverAddress.isRawIpAddress())
        {
            m_hashCode = m_serverAddress.hashCode();
        }
        else
        {
            m_hashCode = getClusterNameWithoutDomain().hashCode();
        }
    }
    /**
     * This method will return the hashCode of this object
     * which is dependent on whether the cluster is a raw IP address or not.
     * <p> 
     * For a raw IP address the hashcode of the server address is used.
     * <p>
     * Otherwise the hashcode is calculated from the cluster name
     * without domain.
     */
    public int hashCode() 
    {
        return m_hashCode;
    }
    
    /**
     * This method will allow us to check to see if two ClusterAddress objects
     * are equal.  For a raw IP address the other name is resolved and checked
     * for this address; otherwise the cluster names without domain are compared. 
     *
     * @param o_ The object to compare this against
     * @return True of false whether this and other objects are equal
     */
    public boolean equals(Object o_)
    {
        try 
        {
            if (o_ == this)
            {
                return true;
            }

            String clusterName = null;
            if (o_ instanceof String)
            {
                clusterName = (String)o_;
            }
            else if (o_ instanceof ClusterAddress)
            {
                clusterName = ((ClusterAddress)o_).getClusterName();
            }
            else
            {
                return false;
            }
            
            if (m_serverAddress.isRawIpAddress())
            {
                ServerAddress sa = (new ServerAddress(clusterName));
                if (!sa.containsAddress(m_serverAddress.getInetAddress())) 
                {
                    return false;
                }
                return true;                
            }
            clusterName = (m_serverAddress.stripDomain(clusterName.toLowerCase()));
            if (m_debug)
            {
                ms_logger.debug("Comparing clusterNames in " +
                                "ClusterAddress.equals, <thisCluster=" 
                                + getClusterNameWithoutDomain() + "> <otherCluster=" + 
                                clusterName + ">");
            }
            
            if (clusterName.equalsIgnoreCase(getClusterNameWithoutDomain()))
            {
                return true;
            }              
            return false;
        }
        catch (Exception e)
        {
        }
        return false;
    }

    
    /**
     * This method checks to see if the cluster of this object matches
     * one of the ClusterAddress objects in <code>clusterAddrs_</code>.
     *
     * @param clusterAddrs_ The array of ClusterAddress's to check this against
     * @return true if one of <code>clusterAddr_</code> matches this object
     */
    public boolean matchesOneOfClusterAddresses(ClusterAddress clusterAddrs_[])
    {
        for (int i = 0; i < clusterAddrs_.length; i++)
        {
            if (this.equals(clusterAddrs_[i]))
            {
                return true;
            }
        }
        return false;
    }
    
    //==========================================================================
    //  Private Methods
    //========================================================================== 
    
    private void writeObject(ObjectOutputStream stream_) throws IOException
    {
        if (m_debug)
        {
            ms_logger.debug("ClusterAddress.writeObject(" +
                            " clusterName=" + m_clusterName + ")");
        }
        stream_.writeObject(m_serverAddress);
    }
    
    
    private void readObject(ObjectInputStream stream_) 
        throws IOException, ClassNotFoundException
    {
        m_debug = ms_logger.isDebugEnabled();
        m_serverAddress = (ServerAddress) stream_.readObject();
        if (m_serverAddress == null)
        {
            throw new InvalidObjectException("Not able to read the server " + 
                                             "address");
        }
        initCluster();
        if (m_debug)
        {
            ms_logger.debug(m_clusterName + "=ClusterAddress.readObject()");
        }
    }


//==============================================================================
// Private Variables
//==============================================================================
    /// Cluster name 
    private String m_clusterName = null;

    /// Cached list of the servernames
    private List m_serversInCluster = null;

    /// Cached HashCode to facilitate fast lookups
    private int m_hashCode;

    /// Should we debug?
    private boolean m_debug = ms_logger.isDebugEnabled();



    // A cluster can consist of DNS entries, or raw IP addresses
    private ServerAddress m_serverAddress = null;

    /// Logger instance
    private static CmsLogger ms_logger = CmsLogger.getLogger(ClusterAddress.class);

    /// Serial Version UID
    static final long serialVersionUID = -344040949611114488L;

}
