/*
 * Checked exception carrying an optional message text.
 */
package com.torrono.cms.fc.net.rpc;

public class NoRpcMessageFoundException extends Exception {

	public NoRpcMessageFoundException() {
		super();
	}

	public NoRpcMessageFoundException(String strMsg_) {
		super(strMsg_);
	}

}
