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

import java.lang.reflect.Field;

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
		MapProperty parent = store_.get(library, table, intValue(m_.m_Argument.get(key(m_, "ArgParentWorkspaceSID"))));
		MapProperty child = store_.get(library, table, intValue(m_.m_Argument.get(key(m_, "ArgChildWorkspaceSID"))));
		ListProperty found = new ListProperty();
		if (parent != null && child != null)
		{
			found.insert(parent.copy());
			found.insert(child.copy());
		}
		m_.m_Result.put(key(m_, "ResLstWKSRecord"), found);
		return true;
	}

	private static int intValue(Property p_)
	{
		if (p_ instanceof LongProperty)
			return (int) ((LongProperty) p_).getData();
		return p_ instanceof IntProperty ? ((IntProperty) p_).getData() : -1;
	}

	private static Long key(CmsMessage m_, String name_)
	{
		try
		{
			Field f = m_.getClass().getDeclaredField(name_);
			f.setAccessible(true);
			return (Long) f.get(null);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(name_ + ": " + e);
		}
	}
}
