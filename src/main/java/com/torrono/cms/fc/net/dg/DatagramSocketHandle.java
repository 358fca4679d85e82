/*
 * Gives access to a datagram socket that can be replaced by a new one.
 */
package com.torrono.cms.fc.net.dg;

import java.io.IOException;
import java.net.DatagramSocket;

public interface DatagramSocketHandle
{
	DatagramSocket getDatagramSocket() throws IOException;
	void recreateDatagramSocket() throws IOException;
}
