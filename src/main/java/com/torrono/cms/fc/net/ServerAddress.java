package com.torrono.cms.fc.net;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.util.MapUtils;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * This class represents one or more Internet Protocol (IP) addresses for a
 * single endpoint in a TCP/IP network.  It provides access to the addresses
 * associated with a server and has the ability to look up a the address
 * name from an IP address and vice versa.
 *
 */
public class ServerAddress
    implements Serializable {

    /**
     * Public constructor for a ServerAddress.
     * Constructs a ServerAddress object style based for the local host.
     *
     * @exception  RuntimeException  thrown if {@link java.net.UnknownHostException} is thrown.
     */
    public ServerAddress() {

        // If the local host cannot be resolved this throws. Because ms_localServerAddress is built
        // with this constructor, the class then fails to initialize.
        try {
            // set the hostname from java.net.InetAddress.getHostName()
            // the hostname could be a numeric address
            m_hostName = InetAddress.getLocalHost().getHostName();
            init( InetAddress.getLocalHost() );
        } catch (UnknownHostException e) {
            throw new RuntimeException(e.getMessage());
        }
    }


    /**
     * Creates a ServerAddress object given the name of the host using
     * {@link java.net.InetAddress#getByName(String)}.
     *
     * @param host the specified host, may be a numeric address or name.
     * @exception  UnknownHostException  thrown if the name can't be resolved.
     * @see        java.net.InetAddress#getByName
     */
    public ServerAddress(String host)
        throws UnknownHostException {

        if( host == null ) {
            throw new IllegalArgumentException("host is null");
        }

        InetAddress address = null;

        if (host == null) {
            address = InetAddress.getLocalHost();
        } else if  (host.length() == 0) {
            address = InetAddress.getLocalHost();
            host = address.getHostName();
        } else {
            // The lookup uses the lower-cased name. m_hostName keeps the caller's text here and
            // init lowers it. An empty host resolves the local host and takes its name.
            address = InetAddress.getByName(host.toLowerCase());
        }

        m_hostName = host;
        init(address);
    }

    /**
     * Constructs a ServerAddress for the given address.
     * @param address host address to use
     */
    public ServerAddress(InetAddress address) {
        if (address == null) {
            throw new IllegalArgumentException("address is null");
        }
        // The stored name is the numeric address text, so init marks it as a raw IP and never
        // strips a domain from it.
        m_hostName = address.getHostAddress();
        init(address);
    }

    /**
     * Returns the local host machine object.  This method will bypass the need
     * to create a new one every time.
     *
     * @return The ServerAddress object of the local host.
     */
    public static ServerAddress getLocalServerAddress() {

        // Built once when the class loads, so its cached addresses stay fixed. containsAddress
        // still does a fresh lookup on each call.
        return ms_localServerAddress;
    }

    /**
     * Identifies local address for either local or loopback interface
     *
     * @return true if the address matches the address for the local host
     */
    public static boolean isLocalAddress(InetAddress inetAddr) {

        // Matches against every address the local host name resolves to at call time, not only the
        // first one.
        return getLocalServerAddress().containsAddress(inetAddr);
    }

    /**
     * Returns <code>true</code> if this ServerAddress object has a domain
     * name component.
     *
     * @return <code>true</code> if this object has a domain name.
     */
    public boolean hasDomainName() {

        return m_hasDomainName;
    }

    /**
     * Given an address name as a <code>String</code>, returns <code>true</code>
     * if the method can determine the address is a fully qualified domain name.
     * A fully qualified domain name has 'dot' characters.  A name is never
     * considered to have a domain when this object's own address name is a
     * numeric IP address.
     *
     * @param name the host address name.
     *
     * @return <code>true</code if the address is a domain name.
     */
    public boolean hasDomainName(String name) {

        boolean retval = false;

        if ((isNumericIp(getAddressName()) == false) &&
            (name.indexOf(".") != -1)) {
            retval = true;
        }

        return retval;
    }

    /**
     *
     * We now initialize the data intead of lazy construction.  The most
     * important data items are the m_inetAddresses, m_inetAddress, and
     * m_hashCode.
     */
    protected void init(InetAddress address) {

        // Convert the name to lowercase to do canonicalization of
        // the case.
        m_hostName = m_hostName.toLowerCase();
        // Expects m_hostName to be set before init runs. The short name defaults to the full name
        // and is replaced only when a domain is found.
        m_hostNameWithoutDomain = m_hostName;

        // First, instantiate m_inetAddress
        getInetAddress();

        // Now determine if the hostname is a raw IP address.
        if (isNumericIp(getAddressName())) {

            m_isRawIpAddress = true;

        } else {

            m_isRawIpAddress = false;
        }

        if (hasDomainName(getAddressName())) {

            m_hasDomainName = true;
            m_hostNameWithoutDomain = stripDomain(m_hostName);

        } else {

            m_hasDomainName = false;
        }

        // This is important that m_hostNameWithoutDomain is initialized
        // prior to doing the m_hashCode.
        m_hashCode = getAddressNameWithoutDomain().hashCode();

        // We will populate m_inetAddresses
        getAllAddresses();

        // The hashcode is based on the host address, when it resolves.
        calculateHashCode();
    }


    private void calculateHashCode() {

        // Use the hash of the host address text; an unresolved address keeps
        // the name based hash code.
        InetAddress addr = getInetAddress();
        if (addr != null) {
            m_hashCode = addr.getHostAddress().hashCode();
        }
    }

    private int getHashCodeFromName() {

        // This synchronized is because we use a Hashtable object
        synchronized (m_hashCodes) {

            Integer code = (Integer)m_hashCodes.get(getHostName());
            if (code == null) {
                code = new Integer(getHostAddress().hashCode());
                m_hashCodes.put(getHostName(), code);
            }
            return code.intValue();
        }
    }

    private int getHashCodeFromAddresses() {

        int code = Integer.MAX_VALUE;

        InetAddress [] addresses = getAllAddresses();

        // should not happen, but need to consider the case
        if (addresses == null) {
            throw new IllegalStateException(
                "m_inetAddresses not initialized before calculateHashCode() called");
        }

        // iterate through the address sets and get the lowest hash code..
        // The lowest one is chosen so this will prefer the low order address. This
        // can be changed to be the highest order address by changing '<' to '>'
        for (int i = 0; i < addresses.length; i++) {

            if (ms_logger.isDebugEnabled()) {

                ms_logger.debug("ServerAddress.getHashCodeFromAddresses(): " +
                                "addressName=" + getAddressName() +
                                " hostAddress[" + i + "]=" + addresses[i].getHostAddress() +
                                " hashCode[" + i + "]=" + addresses[i].hashCode());
            }

            if (addresses[i].hashCode() < code) {
                code = addresses[i].hashCode();
            }
        }

        if (ms_logger.isDebugEnabled()) {
            ms_logger.debug("ServerAddress.getHashCodeFromAddresses(): " +
                            "addressName=" + getAddressName() +
                            " hashCode=" + code);
        }

        return code;
    }

    /**
     * Retrieves the IP addresses of this host, given the host's name.
     * An array is returned if the name is resolved for more than one address.
     * The result is cached once resolved.
     *
     * @see java.net.InetAddress#getAllByName
     *
     * @return an array of IP addresses, or <code>null</code> if the name
     *         can't be resolved
     */
    public synchronized InetAddress[] getAllAddresses() {

        // A failed lookup returns null and leaves the cache empty, so the next call asks DNS
        // again. A successful result is kept for the object's lifetime.
        if (m_inetAddresses != null) {
            return m_inetAddresses;
        }

        try {
            m_inetAddresses = InetAddress.getAllByName(m_hostName);
        } catch (UnknownHostException e) {
            return m_inetAddresses;
        }

        return m_inetAddresses;
    }

    /**
     * Retrieves the IP addresses of this host, given the host's name.
     * An array is returned if the name is resolved for more than one address.
     * This method goes directly to the network to determine the current set of
     * addresses, even if the [m_inetAddresses] array has already been filled.
     * If the name can't be resolved, the cached addresses are returned.
     *
     * @see java.net.InetAddress#getAllByName
     *
     * @return an array of IP addresses
     */
    public synchronized InetAddress[] getCurrentAllAddresses() {

        InetAddress [] curAddresses;

        // Every call performs a lookup and never updates m_inetAddresses. On failure the cached
        // array is returned, which is null if no lookup has ever succeeded.
        try {
            curAddresses = InetAddress.getAllByName(m_hostName);
        } catch (UnknownHostException e) {
            curAddresses = getAllAddresses();
        }
        return curAddresses;
    }

    /**
     * Return whether two addresses are referring to the same physical resource
     * without actually creating two ServerAddress objects
     *
     * @param addr1 first IP address in string format
     * @param addr2 other IP address in string format
     * @return true if they are the same, false if they are different, or if
     * either of the addresses is invalid
     */
    public static boolean areAddrsEqual(String addr1, String addr2) {
        // Only addr1 is resolved; addr2 is compared as text through equals(String). A null addr1
        // raises IllegalArgumentException, which is not caught here.
        try {
            ServerAddress ipAddr1 = new ServerAddress(addr1);
            return ipAddr1.equals(addr2);
        } catch (UnknownHostException e) {
            return false;
        }
    }
    /**
     * Gets the unique host IP address name of this object.
     *
     * @return     the host name specified when constructing this object.
     */
    public String getAddressName() {
        return m_hostName;
    }

    /**
     * Gets the unique host IP address name of this object without the
     * domain part.  It is possible for this method to
     * return the same string as {@link #getAddressName}.
     *
     * @return     the host name specified when constructing this object.
     */
    public String getAddressNameWithoutDomain() {
        return m_hostNameWithoutDomain;
    }

    /**
     *  Returns a String object representing this IP address's text
     *  representation.
     *
     *  @return  The raw IP address in a text format, or <code>null</code> if
     *           the name can't be resolved.
     */
    public String getHostAddress() {

        InetAddress addr = getInetAddress();
        return (addr == null) ? null : addr.getHostAddress();
    }

    /**
     *  Returns a String object representing the current IP address's text
     *  representation.
     *
     *  @return  The raw IP address in a text format, or <code>null</code> if
     *           the name can't be resolved.
     */
    public String getCurrentHostAddress() {

        InetAddress addr = getCurrentInetAddress();
        return (addr == null) ? null : addr.getHostAddress();
    }

    /**
     * Gets the host name for an IP address.
     * If this object is a raw IP address, the host's IP address
     * is returned.
     *
     * @see #getHostAddress()
     *
     * @return  the host name, or this address's IP address.
     */
    public String getHostName() {

        // A raw IP name is returned as its address text, without asking DNS for a name.
        if (isRawIpAddress()) {
            return getHostAddress();
        } else {
            InetAddress addr = getInetAddress();
            return (addr == null) ? null : addr.getHostName();
        }
    }

    /**
    *Determines the IP address of a host, given the host's name.
    *  Note that this should only be used for 'normal' addresses.
    *
    * @return     An {@link java.net.InetAddress InetAddress} object
    *             constructed with the name of a host represented by this
    *             ServerAddress object, or <code>null</code> if the address
    *             can't be resolved.
    */
    public synchronized InetAddress getInetAddress() {

        // Null when the name does not resolve. Nothing is cached in that case, so later calls
        // retry the lookup.
        if (m_inetAddress != null ) {
            return m_inetAddress;
        }

        try {
            m_inetAddress = InetAddress.getByName(m_hostName);
        } catch (UnknownHostException e) {
            return m_inetAddress;
        }

        return m_inetAddress;
    }

    /**
    *Determines the current IP address of a host, given the host's name.
    *  Note that this should only be used for 'normal' addresses.
    *
    * @return     An {@link java.net.InetAddress InetAddress} object
    *             constructed with the name of a host represented by this
    *             ServerAddress object, or the cached address if the name
    *             can't be resolved.
    */
    public synchronized InetAddress getCurrentInetAddress() {

        InetAddress       addr;

        // Unlike getInetAddress, this always asks DNS and never replaces m_inetAddress.
        try {

            addr = InetAddress.getByName(m_hostName);

        } catch (UnknownHostException e) {

            addr = getInetAddress();
        }

        return addr;
    }

    /**
     * Returns a persistent hashcode represented by this address name.
     * 'sameness' of ServerAddress objects must be determined with this
     * as the first comparison.
     *
     * @return an integer hash code.
     */
    public int hashCode() {
        // Computed in init and recomputed by readObject, since the field is transient.
        return m_hashCode;
    }

    /**
     * Compares this ServerAddress object to the specified
     * <code>InetAddress</code>, <code>ServerAddress</code>, or <code>String</code>
     * object.
     *
     * The comparison of the input parameter with the address name starts from the
     * left.  So, if one name has a domain name and the other doesn't
     * it still returns true, provided the host prefix names are the "same".
     *
     * For example, "Host" will equal "host", "192.168.0.1" will equal
     * "192.168.0.1", "host" will not equal "other" and "host.domain.example"
     * will equal "host".
     *
     * @param   o   the object to compare this <code>ServerAddress</code>
     *             object against.
     * @return  <code>true</code> if the <code>objects</code> are the same;
     *          <code>false</code> otherwise.
     * @see     #hashCode()
     * @see     java.net.InetAddress#getHostName()
     */
    public boolean equals(Object o)
    {
        // Every argument is reduced to a name: a String as given, a ServerAddress by its address
        // name, an InetAddress by its numeric text. Any exception during the comparison yields
        // false rather than propagating.
        try {

            // short circuits
            if (o == this) {

                return true;
            }

            // convert to the string
            String addressNameArg = null;
            if (o instanceof String) {

                addressNameArg = (String)o;

            } else if (o instanceof ServerAddress) {

                addressNameArg = ((ServerAddress)o).getAddressName();

            } else  if (o instanceof InetAddress) {

                addressNameArg = ((InetAddress)o).getHostAddress();

            } else {

                return false;
            }

            String addressNameCopy = getAddressName();
            // Domains are stripped only when exactly one side has one. When both do, the full
            // names are compared, so "host.a.example" does not equal "host.b.example".
            boolean addrHasDomain = hasDomainName(addressNameArg);

            // if only one of the names has a domain part
            if (addrHasDomain != hasDomainName()) {

                // strip off the domain and use the stripped the names for the
                // comparison.
                if (addrHasDomain == true) {

                    addressNameArg = stripDomain(addressNameArg);
                }

                // This side's precomputed short name is used. When this side is the one without a
                // domain, it is the same as the full name.
                addressNameCopy = getAddressNameWithoutDomain();
            }

            if (addressNameCopy.equalsIgnoreCase(addressNameArg)) {

                if (ms_logger.isDebugEnabled() == true) {

                    ms_logger.debug(
                                "ServerAddress.equals()"
                                + " addrs are"
                                + " equal"
                                + " addr1="
                                + getAddressName()
                                + ", "
                                + "addr2="
                                + addressNameArg
                                + " )");
                }

                return true;
            }

            if (ms_logger.isDebugEnabled() == true) {

                ms_logger.debug(
                    "ServerAddress.equals()"
                    + " addrs are not"
                    + " equal"
                    + " addr1="
                    + getAddressName()
                    + ", "
                    + "addr2="
                    + addressNameArg
                    + " )");
            }

            return false;

        } catch (Exception e) {

            return false;
        }
    }

    /**
     * Sets whether this address is a raw IP address.
     */
    protected void setIsRawIpAddress(boolean flag) {
         m_isRawIpAddress = flag;
    }

    /**
     * This is a main method for testing the hashcodes of a pair of objects.
     * It prints whether equals and the hashcodes match.  The arguments for
     * the method are two servers.  If their DNS Entries cause different hashcodes
     * to be returned all is wrong.  For a short host name and its fully
     * qualified form, the hashcode and equals should match up.
     *
     */
    public static void main(String[] args) {

        try {

            // Expects two host arguments. A missing argument or a failed lookup ends in the stack
            // trace printed below.
            ServerAddress addr1 = new ServerAddress(args[0]);
            ServerAddress addr2 = new ServerAddress(args[1]);

            if (addr1.equals(addr2)) {

                System.out.println(args[0] + " equals " + args[1]);

            } else {

                System.out.println(args[0] + " does not equal " + args[1]);
            }

            if ((addr1.hashCode() == addr2.hashCode())) {

                System.out.println(args[0] + " hashcode equals " + args[1]
                                   + ", code=" + addr1.hashCode());

            } else {

                System.out.println(args[0] + " [code=" + addr1.hashCode() +"]"
                                   + " hashcode does not equal " + args[1]
                                   + " [code=" + addr2.hashCode() + "]");
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * identifies if the configured address corresponds to this InetAddress
     *
     * @param addr  the internet address to check
     * @return true if this InetAddress maps to this ServerAddress (or contains)
     */
    public boolean containsAddress(InetAddress addr) {

        // Uses a fresh lookup on every call, so address changes in DNS are seen, at the cost of
        // one lookup per call.
        InetAddress[] addresses = getCurrentAllAddresses();
        if (addresses == null) {
            return false;
        }
        for(int i = 0; i < addresses.length; i++) {

            if (addresses[i].equals(addr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A utility routine for locating a ServerAddress in a Map
     * in which the ServerAddress is used as a key object.
     *
     * @param map           the map that contains ServerAddresses that
     *                          may match. May not be null
     * @param address       the ServerAddress to match
     * @return the ServerAddress object in the map that matches the
     * InetAddress set of the input parameter or null if none match
     */
    public static ServerAddress findMatchingAddressInKeySet(Map map, ServerAddress address){

        // Returns the first key, in the copy's iteration order, whose current addresses include
        // the resolved address of address, or null if no key matches.
        Map mapCopy = MapUtils.cloneMap(map);
        Iterator it = mapCopy.keySet().iterator();
        while(it.hasNext()) {
            ServerAddress curAddress = (ServerAddress) it.next();
            if(curAddress.containsAddress(address.getInetAddress())) {
                return curAddress;
            }
        }
        return null;
    }

    /**
     * don't need to worry about duplicate values
     * it's done by getAllByName
     * @param addr1
     * @param addr2
     * @return true if equal
     */
    public static boolean compareInetAddressArrays(InetAddress[] addr1, InetAddress[] addr2) {
        // Order-insensitive: the arrays match when they have the same length and every addr1
        // element appears in addr2. Relies on neither array holding duplicates, since [a, a] and
        // [a, b] would compare equal.
        if(addr1.length != addr2.length) return false;
        for(int i = 0; i < addr1.length; i++) {
            boolean found = false;
            for(int j = 0; j < addr2.length; j++) {
                if(addr1[i].equals(addr2[j])) {
                    found = true;
                    break;
                }
            }
            if(!found) return false;
        }
        return true;
    }


    /**
     * This method returns true if the address name is a numeric
     * IP Address such with the form x.y.z.q.
     *
     * Note that this does not resolve the name to make a
     * determination.
     *
     * @return true if the address name is a raw IP address, false otherwise
     */
    public boolean isRawIpAddress() {
        return m_isRawIpAddress;
    }

    /**
     * Traverse the string to determine if this is an IP address
     *
     * @param host the host string
     * @return true if the string is a numeric ip address, false otherwise
     */
    public static boolean isNumericIp( String host ) {

        if( host == null ) {
            throw new IllegalArgumentException("host is null");
        }

        return IpAddressProperty.isNumericIp(host);
    }


    /**
     * Is this machine part of the named cluster?
     *
     * @param clusterName the name of the cluster
     * @return    true if host is part of the cluster
     * @exception UnknownHostException if there is a problem looking up the
     *                   host's machine name
     */
    public boolean isInCluster( String clusterName )
        throws UnknownHostException {

        ClusterAddress cluster = new ClusterAddress( clusterName );
        return isInCluster( cluster );
    }

    /**
     * The machine identified by the input address is part of the given cluster?
     *
     * @param cluster the cluster
     * @return    true if host is part of the cluster
     */
    public boolean isInCluster( ClusterAddress cluster ) {

        return( cluster.containsAddress( getInetAddress() ) );
    }

    /**
     * Check whether this server address match one of the addresses passed in
     * this array of ClusterAddress.
     *
     * @return true if it matches, false otherwise
     */
    public boolean matchesOneOfClusterAddresses( ClusterAddress [] clusterAddrs) {

        // Only cluster entries given as raw IPs are considered, matched by exact text against this
        // object's resolved address.
        for (int i = 0; i < clusterAddrs.length; i++) {
            if (clusterAddrs[i].isRawIpAddress() &&
                clusterAddrs[i].getClusterName().equals(getHostAddress())) {
                return true;
            }
        }

        return false;
    }

    /**
     * identifies if the host is valid.  We will flag this and throw an
     * exception for construction if we cannot resolve the name.  At that
     * time there is no object to return to identify an error.
     *
     * @return true if a valid address
     */
    public boolean isValidAddress() {
        return m_isValidAddress;
    }

    /**
     *
     * Checks if the address is valid, if not raises a RuntimeException
     */
    protected final void checkIfValid() {
         // Only readObject ever clears m_isValidAddress, when the name no longer resolves. Objects
         // built by a constructor always pass.
         if(!isValidAddress()) {
             throw new RuntimeException("Not a valid address");
         }
     }

     /**
      * Static Method to strip the domain from a string
      * if it is a fully qualified host name.
      *
      * @param  hostName the raw address ("host.domain.example")
      * @return the output
      */
     static public final String stripDomainFromHostName( String hostName) {
         // numeric addresses are returned unchanged
         if ( isNumericIp(hostName)==true) {
             return hostName;
         }

         // Unlike getHostNamePrefix, the result is lower-cased: "Host.Domain.Example" gives "host"
         // here and "Host" there.
         int indx = hostName.indexOf('.');

         if (indx != -1) {
             return hostName.substring(0, indx).toLowerCase();
         }
         return hostName.toLowerCase();
     }

    /**
     * strip the domain from a string if there is one
     *
     * @param  str the raw address ("host.domain.example")
     * @return the output
     */
    protected final CiString stripDomain(CiString str) {
        // Goes through this instance's hasDomainName, so on an object named by a numeric IP the
        // input comes back whole.
        if ( !hasDomainName(str.toString()))
            return str;
        int indx = str.indexOf('.');
        if (indx != -1)
            return str.substring(0, indx);
        return str;
    }

    /**
     * utility method for use from the class
     *
     * @param  str the raw address ("host.domain.example") or ("host")
     * or ("192.168.0.1")
     * @return "host" or "192.168.0.1"
     */
    protected final String stripDomain(String str) {

        if (!hasDomainName(str)) {
            return str;
        }

        int indx = str.indexOf('.');
        if (indx != -1) {
            return str.substring(0, indx);
        }

        return str;
    }

    /**
     * Static Method to convert a fully qualified hostname to a prefix
     *
     * @param  str the raw address ("host.domain.example")
     * @return "host" or 192.168.0.1
     */
    static public String getHostNamePrefix(String str) {

        // numeric addresses are returned unchanged
        if (isNumericIp(str) == true) {
            return str;
        }

        int indx = str.indexOf('.');

        if (indx != -1) {

            return str.substring(0, indx);
        }

        return str;
    }

    private void writeObject(ObjectOutputStream stream)
        throws IOException {

        if(ms_logger.isDebugEnabled()) {

            ms_logger.info("ServerAddress.isDebugEnabled=" + ms_logger.isDebugEnabled());
            ms_logger.info("ServerAddress.writeObject( hostName="
                + m_hostName + " )");
        }
        // Only the name is written. Addresses, hash and flags are rebuilt by readObject, so both
        // methods must keep this single-String format in step.
        stream.writeObject(m_hostName);

    }

    private void readObject(ObjectInputStream stream)
        throws IOException, ClassNotFoundException {

        InetAddress inetAddress = null;

        // The address fields are not written by writeObject, so they are cleared here and resolved
        // again against the reader's DNS.
        m_inetAddresses = null;
        m_inetAddress = null;
        m_isRawIpAddress = false;
        m_isValidAddress = true;

        m_hostName = (String) stream.readObject();

        if(m_hostName == null) {
            throw new InvalidObjectException("ServerAddress was null");
        } else if(ms_logger.isDebugEnabled()) {
            ms_logger.debug(m_hostName + "=ServerAddress.readObject()");
        }

        try {

            // A failed lookup does not fail deserialization. It only marks the address invalid for
            // checkIfValid.
            inetAddress = InetAddress.getByName(m_hostName);
            m_isValidAddress = true;

        } catch (Exception e) {

            m_isValidAddress = false;
        }

        init(inetAddress);
    }

    // Instance variables
    // Serialization version identifier
    static final long serialVersionUID = 3982794318674141230L;
    private String m_hostName;
    private transient String m_hostNameWithoutDomain;
    private InetAddress [] m_inetAddresses;
    private InetAddress m_inetAddress;
    /**
     * All transient fields are rebuilt by init when an object is read back.
     */
    private transient int m_hashCode = Integer.MAX_VALUE;
    private transient boolean m_isRawIpAddress = false;
    private transient boolean m_hasDomainName = false;
    private transient boolean m_isValidAddress = true;

    private static CmsLogger ms_logger = CmsLogger.getLogger( ServerAddress.class );

    // Class variables
    private static Hashtable           m_hashCodes = new Hashtable();
    private static ServerAddress       ms_localServerAddress = new ServerAddress();
}
