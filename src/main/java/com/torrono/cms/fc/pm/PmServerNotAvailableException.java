package com.torrono.cms.fc.pm;

import java.rmi.RemoteException;

/**
 * Class PmServerNotAvailableException 
 */
public class PmServerNotAvailableException extends RemoteException {

	/**
	 * Constructor for PmServerNotAvailableException.
	 */
	public PmServerNotAvailableException() {
		// Default text when no detail is given. Since this is a RemoteException, remote methods'
		// throws clauses already cover it.
		super("PmServer is not available");
	}

	/**
	 * Constructor for PmServerNotAvailableException.
	 * @param s
	 */
	public PmServerNotAvailableException(String s) {
		super(s);
	}

	/**
	 * Constructor for PmServerNotAvailableException.
	 * @param s
	 * @param ex
	 */
	public PmServerNotAvailableException(String s, Throwable ex) {
		super(s, ex);
	}

}
