/*
 * Holds a service record as a map of six typed sub-properties under fixed Long keys taken from
 * CLong. initialize puts this object's own field instances into the map, so changing a field also
 * changes its map entry. equals and hashCode look only at the IP address, service name and cluster
 * name. Load, server name and time since update play no part in identity.
 */
package com.torrono.cms.fc.properties;

public class FmaServiceProperty extends MapProperty
{
    public static final Long KeyServiceIpAddress = CLong[0];
    public static final Long KeyServiceName = CLong[1];
    public static final Long KeyClusterName = CLong[2];
    public static final Long KeyServerName = CLong[3];
    public static final Long KeyLoad = CLong[4];
    public static final Long KeyTimeSinceUpdate = CLong[5];

    public final IpAddressProperty m_ServiceIpAddress = new IpAddressProperty();
    public final CiStringProperty m_strServiceName = new CiStringProperty();
    public final CiStringProperty m_strClusterName = new CiStringProperty();
    public final CiStringProperty m_strServerName = new CiStringProperty();
    public final IntProperty m_nLoad = new IntProperty();
    public final IntProperty m_nTimeSinceUpdate = new IntProperty();

    public FmaServiceProperty()
    {
        super();
        initialize();
    }

    public FmaServiceProperty(FmaServiceProperty obj_)
    {
        super(obj_);
        // initialize runs after the base copy so the keys map to this object's own fields. Only
        // then are the source's values copied into those fields.
        initialize();
        m_ServiceIpAddress.copy(obj_.m_ServiceIpAddress);
        m_strServiceName.copy(obj_.m_strServiceName);
        m_strClusterName.copy(obj_.m_strClusterName);
        m_strServerName.copy(obj_.m_strServerName);
        m_nLoad.copy(obj_.m_nLoad);
        m_nTimeSinceUpdate.copy(obj_.m_nTimeSinceUpdate);
    }

    protected void initialize()
    {
        put(KeyServiceIpAddress, m_ServiceIpAddress);
        put(KeyServiceName, m_strServiceName);
        put(KeyClusterName, m_strClusterName);
        put(KeyServerName, m_strServerName);
        put(KeyLoad, m_nLoad);
        put(KeyTimeSinceUpdate, m_nTimeSinceUpdate);
    }

    // Overridden Property Methods
    public int getPropertyType()
    {
        return FmaServicePropertyType;
    }

    // Object methods
    public boolean equals(Object mprop_)
    {
        if (mprop_ == this)
            return true;
        // Besides the same runtime class and a valid type code, the two maps must also hold the
        // same number of entries.
        if (mprop_ == null
                || mprop_.getClass() != getClass()
                || !isValidPropertyType(((Property)mprop_).getPropertyType())
                || ((FmaServiceProperty)mprop_).size() != size())
        {
            return false;
        }
        
        FmaServiceProperty prop = (FmaServiceProperty)mprop_;
        // Two objects that are both null are equal. Otherwise the IP address, service name and
        // cluster name must all match, whatever the other three fields hold.
        if ((prop.isNull() && isNull())
            || (   prop.m_ServiceIpAddress.equals(m_ServiceIpAddress)
                && prop.m_strServiceName.equals(m_strServiceName)
                && prop.m_strClusterName.equals(m_strClusterName)))
        {
            return true;
        }
        return false;
    }

    public int hashCode()
    {
        // Combines the IP property's hash with the hash of the service name's text followed by the
        // cluster name's text.
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(m_strServiceName.toString()).append(m_strClusterName.toString());
        return m_ServiceIpAddress.hashCode() + strBuf.toString().hashCode();
    }
}
