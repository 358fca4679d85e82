package com.torrono.cms.fc.net.rpc;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;

/**
 * RPC message for a two way or one way interaction.
 */
public class RpcMessage implements IRpcMessage {

	/**
	 * Version 1 RPC protocol
	 */
	public static final int RpcProtocolVersion1 = 1;

	/**
	 * RPC protocol method type for sending message
	 */
	public static final int RpcProtocolSend = 0;

	/**
	 * RPC protocol method type for reply
	 */
	public static final int RpcProtocolReply = 1;

	/**
	 * The protocol constants in IntProperty form, for code that works with properties and not with
	 * raw ints.
	 */
	public static final IntProperty PropRpcProtocolVersion1 = new IntProperty(
			RpcMessage.RpcProtocolVersion1);

	public static final IntProperty PropRpcProtocolSend = new IntProperty(
			RpcMessage.RpcProtocolSend);

	public static final IntProperty PropRpcProtocolReply = new IntProperty(
			RpcMessage.RpcProtocolReply);

	/**
	 * constant to represent success (no error) as the RPC returned
	 * resultCode.
	 */
	public static final int SUCCESS = 0;

	/**
	 * constant to represent dead lock error
	 */
	public static final int DEADLOCK = 1;

	/**
	 * This constant is the return value if an operation is aborted.
	 */
	public static final int ABORT = 2;

	/**
	 * This constant is the result value for ONEWAY, no RPC reply
	 */
	public static final int ONEWAY = 3;

	private boolean m_bOneWay = false;

	/**
	 * -1 marks an unset call ID. reset() restores it.
	 */
	private int m_nCallID = -1;

	private InetAddress m_serverAddress = null;

	public final MapProperty m_Argument = new MapProperty();

	public final MapProperty m_Result = new MapProperty();

	/**
	 * The return code starts as DEADLOCK, so a message whose reply was never read or set does not
	 * report SUCCESS.
	 */
	public final IntProperty m_nReturnCode = new IntProperty(
			RpcMessage.DEADLOCK);

	private String m_name = null;

	public void setName(String name_) {
		m_name = name_;
	}

	public String getName() {
		return m_name;
	}

	/**
	 * Construct a Rpc message.
	 */
	RpcMessage() {
	}

	/**
	 * Construct a two way Rpc message with specified callID.
	 * 
	 * @param nCallID_
	 *            Call ID number
	 */
	public RpcMessage(int nCallID_) {
		this(nCallID_, false);
	}

	/**
	 * Construct a Rpc message with specified callID and oneway direction.
	 * 
	 * @param nCallID_
	 *            Call ID expected for the method call
	 * @param bOneWay_
	 *            flag if the method call interaction is one way
	 */
	public RpcMessage(int nCallID_, boolean bOneWay_) {
		m_nCallID = nCallID_;
		m_bOneWay = bOneWay_;
	}

	/**
	 * Reset all attributes of RPCMessage.
	 */
	public void reset() {
		// reset() clears everything except the name.
		m_nCallID = -1;
		m_bOneWay = false;
		m_serverAddress = null;

		m_Argument.clear();
		m_Result.clear();

		// This restores the same initial code as construction, so a reused message behaves like a
		// new one.
		m_nReturnCode.setInt(RpcMessage.DEADLOCK);
	}

	/**
	 * Check if the method call interaction is oneway or not.
	 * 
	 * @return boolean
	 */
	public boolean isOneWay() {
		return m_bOneWay;
	}

	/**
	 * Get callID of rpc message.
	 * 
	 * @return int
	 */
	public int getCallID() {
		return m_nCallID;
	}

	/**
	 * Set call ID for RpcMessage.
	 * 
	 * @param nCallID_
	 *            expected call id.
	 */
	public void setCallID(int nCallID_) {
		m_nCallID = nCallID_;
	}

	/**
	 * Get successful server inetAddress
	 * 
	 * @return InetAddress
	 */
	public InetAddress getServerAddress() {
		return m_serverAddress;
	}

	/**
	 * Set successful server inetAddress
	 * 
	 * @param serverAddress
	 *            InetAddress
	 */
	public void setServerAddress(InetAddress serverAddress) {
		m_serverAddress = serverAddress;
	}

	/**
	 * Set message interaction one way
	 * 
	 * @param bOneWay_
	 *            flag if the method call interaction is one way
	 */
	public void setOneWay(boolean bOneWay_) {
		m_bOneWay = bOneWay_;
	}

	/**
	 * return the RPC resultCode. Its initial value is <code>DEADLOCK</code>
	 * until it is set with setReturnCode or read with readReturnCode.
	 */
	public int getReturnCode() {
		return m_nReturnCode.getData();
	}

	/**
	 * Set the RPC returnCode: code == RpcMessage.SUCCESS: success code ==
	 * RpcMessage.DEADLOCK deadlock error code == RpcMessage.ABORT abort by
	 * targetter for some unknown reason code == RpcMessage.ONEWAY abort by
	 * targetter if it is oneway interaction
	 * 
	 * The RpcMessage::m_nReturnCode is initialized to DEADLOCK when the
	 * RpcMessage is constructed.
	 * 
	 * @param code_
	 *            returned code
	 */
	public void setReturnCode(int code_) {
		m_nReturnCode.setInt(code_);
	}

	public MapProperty getResult() {
		return m_Result;
	}

	public void readArgument(DataInputStream dis_) throws IOException {
		m_Argument.readObject(dis_);
	}

	public void writeArgument(DataOutputStream dos_) throws IOException {
		m_Argument.writeObject(dos_);
	}

	public void readResult(DataInputStream dis_) throws IOException {
		m_Result.readObject(dis_);
	}

	public void writeResult(DataOutputStream dos_) throws IOException {
		m_Result.writeObject(dos_);
	}

	public void readReturnCode(DataInputStream dis_) throws IOException {
		m_nReturnCode.readObject(dis_);
	}

	public void writeReturnCode(DataOutputStream dos_) throws IOException {
		m_nReturnCode.writeObject(dos_);
	}

	public IRpcMessage newMessage() {
		try {
			// This needs a no-arg constructor that RpcMessage can reach. A subclass without one
			// causes IllegalAccessException or InstantiationException, which are rethrown as
			// RuntimeException.
			return (IRpcMessage) this.getClass().newInstance();
		} catch (InstantiationException e) {
			throw new RuntimeException("Received an InstantiationException");
		} catch (IllegalAccessException e2) {
			throw new RuntimeException("Received an IllegalAccessException");
		}
	}

	/**
	 * Builds a new instance of the same runtime class. The argument and result maps are copied
	 * with MapProperty.copy. The server address reference is shared, and the name is not carried
	 * over.
	 */
	public RpcMessage copy() {
		try {
			RpcMessage newMessage = ((RpcMessage) this.getClass().newInstance());
			newMessage.m_bOneWay = m_bOneWay;
			newMessage.m_nCallID = m_nCallID;
			newMessage.m_serverAddress = m_serverAddress;
			newMessage.m_Argument.copy(m_Argument);
			newMessage.m_Result.copy(m_Result);
			// The return code is copied as well, so a copy of a message that was answered keeps
			// its code and does not revert to DEADLOCK.
			newMessage.m_nReturnCode.copy(m_nReturnCode);
			return newMessage;
		} catch (InstantiationException e) {
			throw new RuntimeException("Copy not supported: " + e.getMessage());
		} catch (IllegalAccessException e2) {
			throw new RuntimeException("Copy not supported: " + e2.getMessage());
		}
	}

}
