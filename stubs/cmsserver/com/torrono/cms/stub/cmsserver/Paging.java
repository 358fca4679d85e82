/*
 * STAND-IN for the CMS server (see CmsServer): paging of the records a search answers with. A
 * message that carries RowsToSkip and RowsToReturn gets the matching records from RowsToSkip on,
 * at most RowsToReturn of them (0: all the rest), and its Overflow slot says whether more follow.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.List;

final class Paging
{
	private Paging()
	{
	}

	/** The page of records_ that m_ asks for; sets m_'s Overflow slot when it has one. */
	static List page(RpcMessage m_, List records_)
	{
		int size = records_.size();
		int from = Math.min(Math.max(intArg(m_, "ArgRowsToSkip"), 0), size);
		int rows = intArg(m_, "ArgRowsToReturn");
		int to = rows > 0 ? Math.min(from + rows, size) : size;
		Long overflow = MessageHandler.key(m_, "ResOverflow");
		if (overflow != null && m_.m_Result.get(overflow) instanceof BooleanProperty)
			m_.m_Result.put(overflow, new BooleanProperty(to < size));
		return records_.subList(from, to);
	}

	private static int intArg(RpcMessage m_, String name_)
	{
		Property p = MessageHandler.arg(m_, name_);
		return p instanceof IntProperty && !p.isNull() ? ((IntProperty) p).getData() : 0;
	}
}
