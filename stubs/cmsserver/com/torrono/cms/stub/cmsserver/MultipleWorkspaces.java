/*
 * STAND-IN for the CMS server (see CmsServer): GetMultipleWorkspaces, with which the client looks
 * several workspaces up by SID at once. The answer lists the workspace records of the given SIDs
 * that the RecordStore's workspace table holds (paged by RowsToSkip/RowsToReturn), and once each
 * the records of their parent workspaces (BASE::PARENT_WORKSPACE_RSID). Columns and order are not
 * applied: whole records come back in the order of the SIDs.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class MultipleWorkspaces
{
	private MultipleWorkspaces()
	{
	}

	/** Answers GetMultipleWorkspaces; false for any other message. */
	static boolean handle(RecordStore store_, String name_, CmsMessage m_)
	{
		if (!name_.equals("GetMultipleWorkspaces"))
			return false;
		String library = String.valueOf(m_.getArgLibraryName());
		DictionaryTable table = store_.table(SchemaDefines202.WKS_WORKSPACE_KEY.longValue());
		Long parentKey = new Long(RecordStore.field(table, "PARENT_WORKSPACE_RSID").getSID());
		List found = new ArrayList();
		for (Iterator it = ((ListProperty) MessageHandler.arg(m_, "ArgWorkspaceSIDs")).iterator(); it.hasNext();)
		{
			MapProperty ws = store_.get(library, table, RecordStore.intValue((Property) it.next()));
			if (ws != null)
				found.add(ws);
		}
		ListProperty records = new ListProperty();
		ListProperty parents = new ListProperty();
		Set seen = new HashSet();
		for (Iterator it = Paging.page(m_, found).iterator(); it.hasNext();)
		{
			MapProperty ws = (MapProperty) it.next();
			records.insert(ws.copy());
			Property parentSid = ws.get(parentKey);
			if (parentSid == null || parentSid.isNull() || !seen.add(new Integer(RecordStore.intValue(parentSid))))
				continue;
			MapProperty parent = store_.get(library, table, RecordStore.intValue(parentSid));
			if (parent != null)
				parents.insert(parent.copy());
		}
		MessageHandler.put(m_, "ResRecordList", records);
		MessageHandler.put(m_, "ResParentRecordList", parents);
		return true;
	}
}
