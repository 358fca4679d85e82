/*
 * STAND-IN for the CMS server (see CmsServer): metadata and metadata relationship records
 * (Insert/Get/Update/Delete Metadata[Relationship]Record, Metadata[Relationship]RecordSearch). Their
 * records are untyped maps; the table comes from the message's ArgTableSID, and they are kept in
 * the RecordStore like all other records. Categories are metadata records of category tables.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;

class MetadataRecords
{
	private final RecordStore m_store;

	MetadataRecords(RecordStore store_)
	{
		m_store = store_;
	}

	/** Answers the metadata record messages; false for any other. */
	boolean handle(String name_, CmsMessage m_)
	{
		if (name_.indexOf("MetadataRecord") < 0 && name_.indexOf("MetadataRelationshipRecord") < 0)
			return false;
		Property tableArg = MessageHandler.arg(m_, "ArgTableSID");
		DictionaryTable table = tableArg instanceof LongProperty && !tableArg.isNull()
			? m_store.table(((LongProperty) tableArg).getData()) : null;
		if (table == null)
			return false;
		String library = String.valueOf(m_.getArgLibraryName());
		Field sidSlot = slot(m_, "Arg", "RecordSID");
		int sid = sidSlot == null ? -1 : RecordStore.intValue(m_.m_Argument.get(MessageHandler.key(sidSlot)));
		if (name_.startsWith("Insert"))
		{
			int newSid = m_store.insert(library, table, (MapProperty) firstMap(m_.m_Argument, m_, "Arg"));
			m_.m_Result.put(MessageHandler.key(slot(m_, "Res", "SID")), new IntProperty(newSid));
		}
		else if (name_.startsWith("Get"))
		{
			MapProperty found = m_store.get(library, table, sid);
			if (found != null)
				m_.m_Result.put(MessageHandler.key(slot(m_, "Res", "Record")), found.copy());
		}
		else if (name_.startsWith("Update"))
		{
			MapProperty found = m_store.get(library, table, sid);
			if (found != null)
				RecordStore.merge(found, (MapProperty) firstMap(m_.m_Argument, m_, "Arg"));
		}
		else if (name_.startsWith("Delete"))
			m_store.delete(library, table, sid);
		else if (name_.endsWith("Search"))
		{
			List found = m_store.search(library, table, MessageHandler.condition(m_));
			ListProperty l = new ListProperty();
			for (Iterator it = Paging.page(m_, found).iterator(); it.hasNext();)
				l.insert(((Property) it.next()).copy());
			m_.m_Result.put(MessageHandler.key(slot(m_, "Res", "RecordList")), l);
		}
		else
			return false;
		return true;
	}

	/** The first map slot of the message's own Arg or Res slots that is not a list. */
	private static Property firstMap(MapProperty slots_, CmsMessage m_, String prefix_)
	{
		Field[] fields = m_.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++)
		{
			if (!Modifier.isStatic(fields[i].getModifiers()) || fields[i].getType() != Long.class
				|| !fields[i].getName().startsWith(prefix_))
				continue;
			Property p = slots_.get(MessageHandler.key(fields[i]));
			if (p instanceof MapProperty)
				return p;
		}
		return null;
	}

	/** The message class's first slot named prefix...suffix. */
	private static Field slot(CmsMessage m_, String prefix_, String suffix_)
	{
		Field[] fields = m_.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++)
			if (Modifier.isStatic(fields[i].getModifiers()) && fields[i].getType() == Long.class
				&& fields[i].getName().startsWith(prefix_) && fields[i].getName().endsWith(suffix_))
				return fields[i];
		return null;
	}

}
