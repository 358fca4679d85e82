/*
 * Holds an IPv4 address and a port, with the null flag inherited from Property. writeObject packs
 * the address's four bytes into one big-endian int and the port into two bytes. readObject unpacks
 * them, rebuilds a dotted-quad string and resolves it through InetAddress.getByName. equals and
 * hashCode use the address and port only when the property is non-null. The static helper
 * isNumericIp checks that a string has the shape of a dotted quad.
 */
package com.torrono.cms.fc.properties;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class IpAddressProperty extends Property
{
    /**
     * If getByName throws here, the exception is swallowed and the default address stays null.
     */
    private static InetAddress DEFAULT_DATA_ADDRESS;
    static
    {
        try
        {
            DEFAULT_DATA_ADDRESS = InetAddress.getByName("0.0.0.0");
        }
        catch (UnknownHostException uhex)
        {
            
        }
    }
    private static final int DEFAULT_DATA_PORT = 0;

    private InetAddress m_data_address;
    private int m_data_port;

    // Constructors
    public IpAddressProperty()
    {
        super();
        resetData();
    }
    public IpAddressProperty(IpAddressProperty ipProp_)
    {
        super(ipProp_);
        m_data_address = ipProp_.m_data_address;
        m_data_port = ipProp_.m_data_port;
    }
    /**
     * Marks the property non-null right away, whatever address is passed.
     */
    public IpAddressProperty(InetAddress inAddr_, int port_)
    {
        super();
        setNull(false);
        m_data_address = inAddr_;
        m_data_port = port_;
    }

    // Overridden Property Methods
    public int getPropertyType()
    {
        return IpAddressPropertyType;
    }
    public void copy(Property prop_)
    {
        if (!(prop_ instanceof IpAddressProperty)
            || !isValidPropertyType(prop_.getPropertyType()))
            throw new IllegalArgumentException("copy() argument must be a valid IpAddressProperty");

        super.copy(prop_);
        IpAddressProperty ipProp = (IpAddressProperty) prop_;
        // setIpAddressProperty copies only the address and port. The null flag comes from the
        // earlier base copy.
        this.setIpAddressProperty(ipProp);
    }

    // Property Methods
    public InetAddress getDataAddress() { return m_data_address; }
    public int getDataPort() { return m_data_port; }
    public void setDataAddress(InetAddress newAddr_)
    {
        setNull(false);
        m_data_address = newAddr_;
    }
    public void setDataPort(int newPort_)
    {
        setNull(false);
        m_data_port = newPort_;
    }

    // Serialization
    public void writeObject(DataOutputStream dos_) throws IOException
    {
        super.writeObject(dos_);
        byte[] addrBuf = m_data_address.getAddress();
        int addr = ((addrBuf[0] << 24) & 0xFF000000)
            | ((addrBuf[1] << 16) & 0x00FF0000)
            | ((addrBuf[2] << 8) & 0x0000FF00)
            | ((addrBuf[3]) & 0x000000FF);
        dos_.writeInt(addr);
        // writeShort keeps the low 16 bits. A port of 65535 is written as 0xFFFF and read back as
        // 65535 by readUnsignedShort.
        dos_.writeShort(m_data_port);
    }
    public void readObject(DataInputStream dis_) throws IOException
    {
        super.readObject(dis_);
        int addr = dis_.readInt();
        short[] addrBuf = new short[4];
        addrBuf[0] = (short)((addr >>> 24) & 0x000000FF);
        addrBuf[1] = (short)((addr >>> 16) & 0x000000FF);
        addrBuf[2] = (short)((addr >>> 8) & 0x000000FF);
        addrBuf[3] = (short)(addr & 0x000000FF);
        StringBuffer strAddrBuf = new StringBuffer();
        strAddrBuf.append(Short.toString(addrBuf[0])).append(".");
        strAddrBuf.append(Short.toString(addrBuf[1])).append(".");
        strAddrBuf.append(Short.toString(addrBuf[2])).append(".");
        strAddrBuf.append(Short.toString(addrBuf[3]));
        m_data_address = InetAddress.getByName(strAddrBuf.toString());
        m_data_port = dis_.readUnsignedShort();
    }

    //// Overridden methods from Object
    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (o == null || o.getClass() != ipAddressPropertyClass)
            return false;
        IpAddressProperty ipProp = (IpAddressProperty) o;
        if (ipProp.isNull() != isNull())
            return false;

        if (isNull())
            return true;

        return (ipProp.m_data_address.equals(m_data_address)
            && ipProp.m_data_port == m_data_port);
    }

    public int hashCode()
    {
        // All null instances hash to 0, which matches equals treating them as equal.
        if (isNull()) return 0;

        return ( m_data_address.hashCode() + m_data_port);
    }

    public String toString()
    {
        return m_data_address.toString() + ":" + m_data_port;
    }

    //// Protected methods
    protected void resetData()
    {
        m_data_address = DEFAULT_DATA_ADDRESS;
        m_data_port = DEFAULT_DATA_PORT;
    }

    //// Private methods
    private void setIpAddressProperty(IpAddressProperty ipProp_)
    {
        if(ipProp_ == null)
            setNull();
        else
        {
            m_data_address = ipProp_.getDataAddress();
            m_data_port = ipProp_.getDataPort();
        }
    }
    
    //// Other methods
    // True for dotted-quad IPv4 strings with four parts of at most 255 each.
    public static boolean isNumericIp(String host)
    {
        int hitDots = 0;
        char data[] = host.toCharArray();
        for (int i=0; i<data.length; i++)
        {
            char c = data[i];
            int b = 0;
            if (c < '0' || c > '9')
                return false;
            while (true)
            {
                if (c == '.')
                    break;
                if (c < '0' || c > '9')
                    return false;
                b = b*10 + c - '0';
                i++;
                if (i >= data.length)
                    break;
                c = data[i];
            }
            if (b > 255)
                return false;
            hitDots ++;
        }
        // "1.2.3.4." still counts 4 parts, because the outer i++ runs past the final dot. That is
        // why the trailing dot is rejected here. An empty string counts 0 parts and fails.
        if ((hitDots != 4) || host.endsWith("."))
            return false;

        return true;
    }

    /**
     * Lets equals demand an exact class match rather than an instanceof test.
     */
    static Class ipAddressPropertyClass = IpAddressProperty.class;
}
