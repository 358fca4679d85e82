package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;

import java.net.InetAddress;

/**
 * This class is used to obtain "tickets" allowing to move the
 * content of files across the network.
 * The FxHandle contains a port number, a "cookie", and
 * other information in order to transfer the file.
 */

public class FxHandle
{
    /** Default constructor (not to be used) */
    public FxHandle()
    {
        // Fails an assertion on every use. A handle needs a cookie, address and file sizes.
        Assert.check( false, "This constructor should not be used." );
    }
    /** Constructor 
     * */
    public FxHandle( int nCookie_, IpAddressProperty ipProp_, 
            ListProperty fileSizes_, boolean isCompressionEnabled_ )
    {
        m_nCookie = nCookie_;
        // Port and address are the data endpoint of ipProp_, not its other address fields.
        m_nPort = ipProp_.getDataPort();
        m_address = ipProp_.getDataAddress();
        m_bIsCompressionEnabled = isCompressionEnabled_;
        // Also sets the file count, which is the number of sizes in this list. Both transfer loops
        // go by it.
        m_FileSizes = fileSizes_;
    }
    /** Constructor 
     * */
    public FxHandle( int nCookie_, IpAddressProperty ipProp_, 
            ListProperty fileSizes_, boolean isCompressionEnabled_,
            int nFileServerSID_ )
    {
        m_nCookie = nCookie_;
        m_nPort = ipProp_.getDataPort();
        m_address = ipProp_.getDataAddress();
        m_bIsCompressionEnabled = isCompressionEnabled_;
        m_FileSizes = fileSizes_;
        // Only this constructor sets the file server SID. The other leaves it at -1.
        m_nFileServerSID = nFileServerSID_;
    }
    /** Port number for the file transfer. */
    public int getPort()
    {
        return m_nPort;
    }

    /** Data address */
    public InetAddress getAddress()
    {
        return m_address;
    }

    /** The "cookie" identifying this transfer. */
    public int getCookie()
    {
        return m_nCookie;
    }

    /** Is compression enabled? */
    public boolean isCompressionEnabled()
    {
        return m_bIsCompressionEnabled;
    }

    public int getFileServerSID() { return m_nFileServerSID; }

    /** Get the file sizes */
    public ListProperty getFileSizes()
    {
        return m_FileSizes;
    }

    /** Get the file size at the specified index */
    public long getFileSize( int index_ )
    {
        // Every element must be a LongProperty. index_ must be below getNumberOfFiles().
        return ((LongProperty)m_FileSizes.elementAt( index_ )).getLong();
    }

    /** Get the number of files involved in the transfer represented
        by this handle. */
    public int getNumberOfFiles()
    {
        return m_FileSizes.size();
    }

    private int m_nCookie       = 0;
    private int m_nPort         = 0;
    private InetAddress m_address;
    private boolean m_bIsCompressionEnabled = false;
    private ListProperty m_FileSizes = null;

    private int m_nFileServerSID = -1;
}
