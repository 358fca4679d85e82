/*
 * Contract for a message sent by ClientConnection.call: its call id and one-way flag shape the
 * request, writeArgument follows the header, and a two-way reply is consumed by readReturnCode
 * then readResult.
 */
package com.torrono.cms.fc.net.rpc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface IRpcMessage {

    public boolean isOneWay();

    public int getCallID();

    public IRpcMessage newMessage();

    public int getReturnCode();

    public void readArgument(DataInputStream dis_) throws IOException;

    public void writeArgument(DataOutputStream dos_) throws IOException;

    public void readResult(DataInputStream dis_) throws IOException;

    public void writeResult(DataOutputStream dos_) throws IOException;

    public void readReturnCode(DataInputStream dis_) throws IOException;

    public void writeReturnCode(DataOutputStream dos_) throws IOException;
}
