/*
 * Copies a datagram's payload, length, address and port into an existing packet or into a new
 * packet sized to the payload.
 */
package com.torrono.cms.fc.net.dg;

import java.net.DatagramPacket;

public class DatagramPacketUtil
{
	/**
	 * Copy from into to.
	 */
	public static void copyPacket(final DatagramPacket from, DatagramPacket to)
	{
		to.getData();
		// Copying starts at index 0 of both buffers; a target buffer shorter than the source
		// length makes arraycopy throw.
		System.arraycopy( from.getData(), 0, to.getData(), 0, from.getLength() );
		to.setLength( from.getLength() );
		to.setAddress( from.getAddress() );
		to.setPort( from.getPort() );
	}

	public static DatagramPacket getPacketCopy(DatagramPacket packet)
	{
		// A 100-byte datagram held in an 8192-byte buffer yields a 100-byte copy.
		final byte[] byteBuf = new byte[packet.getLength()];
		System.arraycopy( packet.getData(), 0, byteBuf, 0, byteBuf.length );
		final DatagramPacket p = new DatagramPacket( byteBuf, byteBuf.length );
		p.setAddress( packet.getAddress() );
		p.setPort( packet.getPort() );
		return p;
	}
}
