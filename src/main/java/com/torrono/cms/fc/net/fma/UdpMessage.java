package com.torrono.cms.fc.net.fma;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;

/**
 * Defines a message for UDP. All UDP messages must be a subclass of <code>UdpMessage</code>.
 */
public abstract class UdpMessage
{
	/* The protocol version Fma always use */
	public static final int UdpProtocolVersion1 = 1;
	// Udp Message Send.
	public static final int UdpProtocolSend = 0;
	// Udp Message Reply.
	public static final int UdpProtocolReply = 1;

	// FMA return codes
	public static final int SUCCESS = 0;
	public static final int FAILURE = 1;
	public static final int CANTENCODE = 2;
	public static final int CANTDECODE = 3;
	public static final int DATASENDERROR = 4;
	public static final int DATARECVERROR = 5;
	public static final int VERSIONMISMATCH = 6;
	public static final int CALLFAILURE = 7;
	public static final int CALLTIMEOUT = 8;
	public static final int INVALIDDATA = 9;
	public static final int NOTSUPPORTED = 10;
	public static final int DATANOTAVAILABLE = 11;
	public static final int DATATYPEMISMATCH = 12;

	/** Flag for calling direction - One-way or two-way. */
	private boolean m_bOneWay = false;

	/** The message ID.  The message ID uniquely identifies an UDP message. */
	private int m_nCallID;

	/** The transaction identifier associated with the message.  It is used to match reply messages to send messages. */
	private int m_nXid = 1;

	/** The remote IP address to which the message is sent */
	private InetAddress m_remoteAddr;

	/** The UDP port associated with the remote IP address */
	private int m_remotePort = -1;

	/** The map for all of the arguments of the UDP message. */
	protected final MapProperty m_Argument = new MapProperty();

	/** The map for all of the result data of the UDP message. */
	protected final MapProperty m_Result = new MapProperty();

	/** The returned code for the UDP message. */
	protected final IntProperty m_nReturnCode = new IntProperty();

	/**
	 * Create a new UDP message.
	 *
	 * @param nCallID_  The ID that identifies the message.
	 * @param bOneWay_ The one-way flag.  If true, the message is one-way, loosely corresponding to a UDP call. If false, the message is two-way, loosely corresponding to a UDP send.
	 */
	public UdpMessage(final int nCallID_, final boolean bOneWay_)
	{
		m_nCallID = nCallID_;
		m_bOneWay = bOneWay_;
	}

	/**
	Returns the one-way flag.  If the call is a one-way call, it always returns true.
	@return the value of the one-way flag.
	*/
	public boolean isOneWay()
	{
		return m_bOneWay;
	}

	/**
	Returns a message ID
	@return the value of the message ID.
	*/
	public int getCallID()
	{
		return m_nCallID;
	}

	/**
	Returns an UDP transaction ID. This ID associated with the message.  It is used to match reply messages
	to send messages.  Each call decrements the stored value and returns it.
	@return the value of the transaction ID.
	*/
	public int getXID()
	{
		return --m_nXid;
	}

	/**
	 * Return an UDP call's returned code.
	 * @return The code returned from an UDP call.
	 */
	public int getReturnCode()
	{
		return m_nReturnCode.getData();
	}

	/**
	Returns the remote IP address to which the message is being sent.
	@return the value of the address.
	*/
	public InetAddress getRemoteAddress()
	{
		return m_remoteAddr;
	}

	/**
	Returns the UDP port associated with the remote IP address.
	@return the value of the port.
	*/
	public int getRemotePort()
	{
		return m_remotePort;
	}

	/**
	Sets the remote IP address
	@param addr the value of the address.
	*/
	public void setRemoteAddress(InetAddress addr)
	{
		m_remoteAddr = addr;
	}

	/**
	Sets the UDP port associated with the remote IP address.
	@param port the value of the port.
	*/
	public void setRemotePort(int port)
	{
		m_remotePort = port;
	}

	/**
	 * Get ready for UDP Message. this function should be
	 * overwritten in leaf subclass.
	 * @param m_service_ The service performing the call.
	 * @return true if success.
	 */
	public boolean processMessage(final UdpService m_service_)
	{
		return false;
	}

	/**
	 * Create a new UdpMessage of the same class as this one. This is needed
	 * because sometimes the subClass must be instantiated before the current message can be decoded.
	 * @return A new message of the same class type as this message.
	 */
	public UdpMessage newMessage()
	{
		try
		{
			return (UdpMessage)getClass().newInstance();
		}
		catch(InstantiationException e1)
		{
			throw new RuntimeException("Received an InstantiationException");
		}
		catch(IllegalAccessException e2)
		{
			throw new RuntimeException("Received an IllegalAccessException");
		}
	}

	/**
	 * Initialize the UdpMessage. This should be called at the end of the Subclass'
	 * constructor.
	 */
	protected abstract void initialize();

	/**
	Read in the argument of the message.

	@param dis_  A data input stream.
	@throws IOException If an I/O error occurs.
	*/
	public void readArgument(final DataInputStream dis_) throws IOException
	{
		m_Argument.readObject(dis_);
	}

	/**
	Write out the argument of the message.

	@param dos_  A data output stream.
	@throws IOException If an I/O error occurs.
	*/
	public void writeArgument(final DataOutputStream dos_) throws IOException
	{
		m_Argument.writeObject(dos_);
	}

	/**
	Read in the result of the message.

	@param dis_  A data input stream.
	@throws IOException If an I/O error occurs.
	*/
	public void readResult(final DataInputStream dis_) throws IOException
	{
		m_Result.readObject(dis_);
	}

	/**
	Write out the result of the message.

	@param dos_  A data output stream.
	@throws IOException If an I/O error occurs.
	*/
	public void writeResult(final DataOutputStream dos_) throws IOException
	{
		m_Result.writeObject(dos_);
	}

	/**
	Read in the return code of the message.

	@param dis_  A data input stream.
	@throws IOException If an I/O error occurs.
	*/
	public void readReturnCode(final DataInputStream dis_) throws IOException
	{
		m_nReturnCode.readObject(dis_);
	}

	/**
	Write out the return code of the message.

	@param dos_  A data output stream.
	@throws IOException If an I/O error occurs.
	*/
	public void writeReturnCode(final DataOutputStream dos_) throws IOException
	{
		m_nReturnCode.writeObject(dos_);
	}
}
