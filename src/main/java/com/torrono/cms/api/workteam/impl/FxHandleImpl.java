/*
 * Holds a JOM FxHandle and a file size, both set once in the constructor and returned unchanged by
 * the two getters.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.FxHandle;

public class FxHandleImpl implements FxHandle
    {
    public FxHandleImpl(com.torrono.cms.t2.jom.ifc.FxHandle handle_, long fileSize_)
	{
	myHandle = handle_;
	myFileSize = fileSize_;
	}
    public com.torrono.cms.t2.jom.ifc.FxHandle getJomHandle() { return myHandle; }
    public long getFileSize() { return myFileSize; }
    /**
     * These null and zero initializers run before the constructor body, so the constructor's
     * arguments always replace them.
     */
    private com.torrono.cms.t2.jom.ifc.FxHandle myHandle = null;
    private long myFileSize = 0;
    }
