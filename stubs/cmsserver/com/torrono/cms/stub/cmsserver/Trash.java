/*
 * STAND-IN for the CMS server (see CmsServer): the trash. Trashing an object (TrashObject) stores
 * its trash record and takes the object's record out of its table and out of its parents'
 * relationships, so that gets and searches no longer find it (a document search that asks for
 * deleted documents still does); recovering (RecoverTrashRecord) puts the record back as a child of
 * the given parent and drops the trash record; purging (PurgeTrashRecord) drops both. Either one
 * naming a trash record that is not there (already recovered or purged) is refused with the
 * record-not-found error. Trash records themselves are searched and read like any record.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.fc.base.CmsReturnCodes;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines31;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Trash
{
	private final RecordStore m_store;
	private final Children m_children;
	private final DictionaryTable m_trashRecords;
	/** "LIBRARY/trash record SID" -> { table, object record, relationship rows it had } */
	private final Map m_trashed = new HashMap();

	Trash(RecordStore store_, Children children_)
	{
		m_store = store_;
		m_children = children_;
		m_trashRecords = store_.tableOf(new TMGTrashRecord());
	}

	/** Answers TrashObject, RecoverTrashRecord, PurgeTrashRecord and the document searches that ask for deleted
	 * documents too; false for any other message. */
	boolean handle(String name_, CmsMessage m_) throws StubError
	{
		String library = String.valueOf(m_.getArgLibraryName());
		Property deleted = MessageHandler.arg(m_, "ArgReturnDeletedDocuments");
		if (name_.startsWith("DocumentRecordSearch") && deleted instanceof BooleanProperty && ((BooleanProperty) deleted).getData())
			m_children.searchDocuments(library, m_, trashed(library, m_store.table(SchemaDefines202.DOC_DOCUMENT_KEY.longValue())));
		else if (name_.equals("TrashObject"))
		{
			DictionaryTable table = m_store.table(RecordStore.longValue(MessageHandler.arg(m_, "ArgObjectTableSID")));
			int objectSid = (int) RecordStore.longValue(MessageHandler.arg(m_, "ArgObjectSID"));
			MapProperty record = (MapProperty) MessageHandler.arg(m_, "ArgTrashRecord");
			record.put(SchemaDefines31.TMG_TRASH_RECORD$OBJECT_TABLE_RSID_KEY, new LongProperty(table.getSID()));
			if (table.getSID() == SchemaDefines202.DOC_VERSION_KEY.longValue())
				record.put(SchemaDefines31.TMG_TRASH_RECORD$VERSION_RSID_KEY, new IntProperty(objectSid));
			else
				record.put(SchemaDefines31.TMG_TRASH_RECORD$DOCUMENT_RSID_KEY, new IntProperty(objectSid));
			int trashSid = m_store.insert(library, m_trashRecords, record);
			MapProperty object = m_store.get(library, table, objectSid);
			m_store.delete(library, table, objectSid);
			List relations = m_children.unrelate(library, objectSid);
			synchronized (m_trashed)
			{
				m_trashed.put(key(library, trashSid), new Object[] { table, object, relations });
			}
			MessageHandler.put(m_, "ResTrashRecordSID", new IntProperty(trashSid));
		}
		else if (name_.equals("RecoverTrashRecord") || name_.equals("PurgeTrashRecord"))
		{
			int trashSid = (int) RecordStore.longValue(MessageHandler.arg(m_, "ArgTrashRecordSID"));
			Object[] trashed;
			synchronized (m_trashed)
			{
				trashed = (Object[]) m_trashed.remove(key(library, trashSid));
			}
			if (!m_store.delete(library, m_trashRecords, trashSid))
				throw new StubError(CmsReturnCodes.IMC_CMS_COMMON_RECORD_NOT_FOUND,
					new RecordNotFoundException("No trash record " + trashSid + " in " + library));
			if (trashed == null || trashed[1] == null || name_.startsWith("Purge"))
				return true;
			int objectSid = m_store.insert(library, (DictionaryTable) trashed[0], (MapProperty) trashed[1]);
			Property parent = MessageHandler.arg(m_, "ArgParentSID");
			Property relType = MessageHandler.arg(m_, "ArgRelationshipTypeSID");
			if (parent != null && !parent.isNull() && RecordStore.longValue(parent) > 0 && relType != null && !relType.isNull())
				m_children.relate(library, RecordStore.longValue(relType), (int) RecordStore.longValue(parent), objectSid);
			else
				m_children.relateAgain(library, (List) trashed[2]);
		}
		else
			return false;
		return true;
	}

	/** The records of the table that are in the library's trash. */
	private List trashed(String library_, DictionaryTable table_)
	{
		List found = new ArrayList();
		synchronized (m_trashed)
		{
			for (Iterator it = m_trashed.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry e = (Map.Entry) it.next();
				Object[] trashed = (Object[]) e.getValue();
				if (((String) e.getKey()).startsWith(library_.toUpperCase() + "/") && trashed[0] == table_ && trashed[1] != null)
					found.add(trashed[1]);
			}
		}
		return found;
	}

	private static String key(String library_, int sid_)
	{
		return library_.toUpperCase() + "/" + sid_;
	}

}
