/*
 * STAND-IN for the CMS server (see CmsServer): an error reply, a return code other than 1 and the
 * exception whose class name, message and stack the client turns back into that exception.
 */
package com.torrono.cms.stub.cmsserver;

class StubError extends Exception
{
	private final int m_code;

	StubError(int code_, Throwable cause_)
	{
		super(cause_);
		m_code = code_;
	}

	int getCode()
	{
		return m_code;
	}
}
