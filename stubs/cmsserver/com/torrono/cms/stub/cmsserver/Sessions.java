/*
 * STAND-IN for the CMS server (see CmsServer): the trustees a connection acts for. A session
 * authentication sets the connection's session trustee, a context authentication its context
 * trustee; a message that carries a context user (CmsMessageBase arg 4005, -2 for none) switches
 * the context trustee. CmsGetSessionTrusteeSids reports both (-2 when unassigned), which the
 * connection pools compare with what the client believes.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

class Sessions
{
	private static final int UNASSIGNED_SID = -2;
	/** CmsMessageBase.ArgCtxUserSID */
	private static final Long CTX_USER_SID = new Long(4005);

	/** Applies the context user the message carries; answers CmsGetSessionTrusteeSids (true then). */
	static boolean handle(StubServer.Connection conn_, String name_, RpcMessage m_)
	{
		Property ctx = m_.m_Argument.get(CTX_USER_SID);
		if (ctx instanceof IntProperty && !ctx.isNull())
		{
			int sid = ((IntProperty) ctx).getData();
			conn_.contextSid = sid == UNASSIGNED_SID ? null : new Integer(sid);
		}
		if (!name_.equals("GetSessionTrusteeSids"))
			return false;
		m_.m_Result.put(Property.CLong[1000], new IntProperty(sid(conn_.sessionSid)));
		m_.m_Result.put(Property.CLong[1001], new IntProperty(sid(conn_.contextSid)));
		return true;
	}

	/** Records whom a (context) authentication has logged on. */
	static void authenticated(StubServer.Connection conn_, String name_, int trusteeSid_)
	{
		if (name_.startsWith("Ctx"))
			conn_.contextSid = new Integer(trusteeSid_);
		else
		{
			conn_.sessionSid = new Integer(trusteeSid_);
			conn_.contextSid = null;
		}
	}

	private static int sid(Integer sid_)
	{
		return sid_ == null ? UNASSIGNED_SID : sid_.intValue();
	}
}
