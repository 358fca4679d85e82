/*
 * STAND-IN for the CMS server (see CmsServer): the owner a server gives to what a client inserts,
 * and the time it gives to what a client updates. A record that an Insert message carries with its
 * OWNER_TRUSTEE_RSID fields empty gets the user logged on to the connection as its owner, so that
 * searches by owner find it; a record (delta) that an Update message carries without MODIFIED_TIME,
 * where its table has one, gets the time of the update there.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.Enumeration;
import java.util.Iterator;

final class Owners
{
	private Owners()
	{
	}

	static void fill(RecordStore store_, Integer userSid_, String name_, RpcMessage m_)
	{
		boolean update = name_.startsWith("Update");
		if (!update && (userSid_ == null || !name_.startsWith("Insert")))
			return;
		for (Iterator it = m_.m_Argument.iterator(); it.hasNext();)
		{
			Object p = it.next();
			if (p instanceof MapProperty)
				fill(store_, userSid_, update, (MapProperty) p);
			else if (p instanceof ListProperty)
			{
				for (Iterator records = ((ListProperty) p).iterator(); records.hasNext();)
				{
					Object r = records.next();
					if (r instanceof MapProperty)
						fill(store_, userSid_, update, (MapProperty) r);
				}
			}
		}
	}

	private static void fill(RecordStore store_, Integer userSid_, boolean update_, MapProperty record_)
	{
		DictionaryTable table = store_.tableOf(record_);
		if (table == null)
			return;
		if (update_)
		{
			RecordStore.stamp(table, record_, false);
			return;
		}
		for (Enumeration e = table.getFieldElements(); e.hasMoreElements();)
		{
			DictionaryField f = (DictionaryField) e.nextElement();
			if (!f.getName().getName().equals("OWNER_TRUSTEE_RSID"))
				continue;
			Long key = new Long(f.getSID());
			Property owner = record_.get(key);
			if (owner == null || owner.isNull())
				record_.put(key, new IntProperty(userSid_.intValue()));
		}
	}
}
