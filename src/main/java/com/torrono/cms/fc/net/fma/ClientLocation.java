package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.properties.IpAddressProperty;

/**
 * ClientLocation:
 *
 * Holds an FMA address, its port and the time of its last update.
 */
class ClientLocation
{
    private IpAddressProperty m_ipAddr;
    private long              m_updateTime;
    private int               m_nFMAPort;

    /**
     * Constructor.
     *
     * @param ipAddr_ the FMA address
     * @param nFMAPort_ the FMA port
     */
    public ClientLocation( IpAddressProperty ipAddr_, int nFMAPort_)
    {
        // The start time is written under the same lock that setUpdateTime and getUpdateTime take.
        synchronized (this) {
            m_updateTime = System.currentTimeMillis();
        }

        m_ipAddr = ipAddr_;
        m_nFMAPort = nFMAPort_;
    }

    /**
     * Set the given time into the m_updateTime data member.
     *
     * @param time_ the new time
     */
    public synchronized void setUpdateTime( long time_) { m_updateTime = time_; }

    /**
     * Get the address of this FMA server.
     *
     * @return the IP address property of the FMA server
     */
    public IpAddressProperty getAddress() { return m_ipAddr; }

    /** Get the time of this update. */
    public synchronized long getUpdateTime() { return m_updateTime; }

    /**
     * Get the FMA port of this location.
     *
     * @return the port number
     */
    public int getFMAPort() { return m_nFMAPort; }

    /**
     * Set the FMA port of this location.
     *
     * @param nFMAPort_ the port number
     */
    public void setFMAPort( int nFMAPort_) { m_nFMAPort = nFMAPort_; }

    /**
     * Compare the given object with the stored IP address and return true if they match.
     * The given object may be an IpAddressProperty or another ClientLocation.
     *
     * @param o_ the object to be compared.
     * @return true if the given address matches the stored address; false otherwise
     */
    public boolean equals( Object o_)
    {
        // Matching uses the address only, so port and update time are ignored. A bare
        // IpAddressProperty can therefore find its ClientLocation in a collection. Null or any
        // other type gives false.
        if( o_ instanceof IpAddressProperty) {
            IpAddressProperty addr = (IpAddressProperty)o_;
            if( addr.equals( m_ipAddr)) {
                return true;
            }
        }
        else if( o_ instanceof ClientLocation) {
            ClientLocation cl = (ClientLocation)o_;
            if( cl.m_ipAddr.equals( m_ipAddr)) {
                return true;
            }
        }

        return false;
    }
}
