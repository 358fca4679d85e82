/*
 * STAND-IN for the CMS server (see CmsServer): get, update and delete of one content record
 * (Get/Update/DeleteContentRecord). Content records are kept per content table, so the table comes
 * from the message's ArgTableSID and the record from its ArgContentRecordSID.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.MapProperty;

final class ContentRecords
{
	private ContentRecords()
	{
	}

	/** Answers Get/Update/DeleteContentRecord; false for any other message. */
	static boolean handle(RecordStore store_, String name_, CmsMessage m_)
	{
		if (!name_.equals("GetContentRecord") && !name_.equals("UpdateContentRecord")
			&& !name_.equals("DeleteContentRecord"))
			return false;
		String library = String.valueOf(m_.getArgLibraryName());
		DictionaryTable table = store_.table(RecordStore.longValue(MessageHandler.arg(m_, "ArgTableSID")));
		int sid = (int) RecordStore.longValue(MessageHandler.arg(m_, "ArgContentRecordSID"));
		MapProperty found = table == null ? null : store_.get(library, table, sid);
		if (found == null)
			return true;
		if (name_.equals("GetContentRecord"))
			((MapProperty) m_.m_Result.get(MessageHandler.key(m_, "ResCONRecord"))).copy(found);
		else if (name_.equals("UpdateContentRecord"))
			RecordStore.merge(found, (MapProperty) MessageHandler.arg(m_, "ArgDelta"));
		else
			store_.delete(library, table, sid);
		return true;
	}

}
