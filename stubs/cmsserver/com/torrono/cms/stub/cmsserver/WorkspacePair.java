/*
 * STAND-IN for the CMS server (see CmsServer): GetParentAndChildWorkspace, with which the client
 * looks a workspace up by its object id (facility SID and workspace SID): the answer lists the
 * two workspace records, parent first, from the RecordStore's workspace table.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;


final class WorkspacePair
{
	private WorkspacePair()
	{
	}

	/** Answers GetParentAndChildWorkspace; false for any other message. */
	static boolean handle(RecordStore store_, String name_, CmsMessage m_)
	{
		if (!name_.equals("GetParentAndChildWorkspace"))
			return false;
		String library = String.valueOf(m_.getArgLibraryName());
		DictionaryTable table = store_.table(SchemaDefines202.WKS_WORKSPACE_KEY.longValue());
		MapProperty parent = store_.get(library, table, intValue(MessageHandler.arg(m_, "ArgParentWorkspaceSID")));
		MapProperty child = store_.get(library, table, intValue(MessageHandler.arg(m_, "ArgChildWorkspaceSID")));
		ListProperty found = new ListProperty();
		if (parent != null && child != null)
		{
			found.insert(parent.copy());
			found.insert(child.copy());
		}
		MessageHandler.put(m_, "ResLstWKSRecord", found);
		return true;
	}

	private static int intValue(Property p_)
	{
		if (p_ instanceof LongProperty)
			return (int) ((LongProperty) p_).getData();
		return p_ instanceof IntProperty ? ((IntProperty) p_).getData() : -1;
	}

}
