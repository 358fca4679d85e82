/*
 * STAND-IN for the CMS server (see CmsServer): the workspace tree. A workspace search that names a
 * parent workspace (ArgParentWorkspace) finds the parent's children (single-level search) or all
 * its descendants, by the records' BASE::PARENT_WORKSPACE_RSID; without a parent it searches the
 * whole library. A search in a workspace (the message's workspace SID) leaves out the records of
 * the table that belong to another workspace (BASE::WORKSPACE_RSID).
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class Workspaces
{
	static List scope(RecordStore store_, String library_, DictionaryTable table_, Property parent_,
		Property singleLevel_, List found_)
	{
		DictionaryField parentField = RecordStore.field(table_, "PARENT_WORKSPACE_RSID");
		if (parent_ == null || parent_.isNull() || parentField == null)
			return found_;
		Long parentKey = new Long(parentField.getSID());
		boolean single = singleLevel_ instanceof BooleanProperty && !singleLevel_.isNull()
			&& ((BooleanProperty) singleLevel_).getData();
		Set below = new HashSet();
		below.add(new Integer(RecordStore.intValue(parent_)));
		if (!single)
		{
			// the parent's descendants: add children of what is below until nothing new comes
			List all = store_.search(library_, table_, null);
			DictionaryField sidField = RecordStore.field(table_, "SID");
			for (int size = 0; size != below.size();)
			{
				size = below.size();
				for (Iterator it = all.iterator(); it.hasNext();)
				{
					MapProperty r = (MapProperty) it.next();
					if (below.contains(parentOf(r, parentKey)))
						below.add(new Integer(RecordStore.intValue(r.get(new Long(sidField.getSID())))));
				}
			}
		}
		List result = new ArrayList();
		for (Iterator it = found_.iterator(); it.hasNext();)
		{
			MapProperty r = (MapProperty) it.next();
			if (below.contains(parentOf(r, parentKey)))
				result.add(r);
		}
		return result;
	}

	static List inWorkspace(DictionaryTable table_, Property workspace_, List found_)
	{
		DictionaryField workspaceField = RecordStore.field(table_, "WORKSPACE_RSID");
		if (workspace_ == null || workspace_.isNull() || workspaceField == null || RecordStore.intValue(workspace_) <= 0)
			return found_;
		Integer workspace = new Integer(RecordStore.intValue(workspace_));
		List result = new ArrayList();
		for (Iterator it = found_.iterator(); it.hasNext();)
		{
			MapProperty r = (MapProperty) it.next();
			Integer own = parentOf(r, new Long(workspaceField.getSID()));
			if (own == null || own.equals(workspace))
				result.add(r);
		}
		return result;
	}

	private static Integer parentOf(MapProperty record_, Long parentKey_)
	{
		Property p = record_.get(parentKey_);
		return p == null || p.isNull() ? null : new Integer(RecordStore.intValue(p));
	}
}
