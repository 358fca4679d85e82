/*
 * Wraps the command-interface file handle, refusing null at construction. It forwards the file
 * count, the file server SID and the cookie getters to that wrapped handle.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.t2.jom.ifc.FxHandle;

public class FxHandleImpl implements FxHandle {

	public FxHandleImpl(final com.torrono.cms.fc.cmsifc.FxHandle argHandle) {
		if (argHandle == null) {
			throw new IllegalArgumentException("file handle is null");
		}
		myFxHandle = argHandle;
	}
	
	/**
	 * Exposes the wrapped lower-level handle for code that needs the command-interface type.
	 */
	public com.torrono.cms.fc.cmsifc.FxHandle getFxHandle() {
		return myFxHandle;
	}

	public int getNumberOfFiles() {
		return myFxHandle.getNumberOfFiles();
	}

	public int getFileServerSID() {
		return myFxHandle.getFileServerSID();
	}

	public int getCookie() {
		return myFxHandle.getCookie();
	}

	// data
	private final com.torrono.cms.fc.cmsifc.FxHandle myFxHandle;

}
