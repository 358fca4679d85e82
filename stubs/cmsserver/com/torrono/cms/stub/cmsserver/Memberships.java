/*
 * STAND-IN for the CMS server (see CmsServer): groups and workgroups. A workgroup is a trustee
 * (DIT_TRUSTEE, DIT_CLASS 10) of the workspace it is inserted into (WORKSPACE_RSID); members of
 * groups and workgroups are DIT_GROUP_MEMBER records (GROUP_RSID, TRUSTEE_RSID). A realm trustee
 * (DIT_CLASS 11) roots the realm record (DIT_REALM, ROOT_TRUSTEE_RSID) inserted with it, or, when
 * it comes alone, a realm record of this library made for it.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITGroupMember;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class Memberships
{
	private static final int WORKGROUP_CLASS = 10;
	private static final int REALM_CLASS = 11;

	/** Answers the message if it is one of groups and workgroups; false otherwise. */
	static boolean handle(RecordStore store_, String name_, CmsMessage m_)
	{
		String lib = String.valueOf(m_.getArgLibraryName());
		DictionaryTable trustees = store_.tableOf(new DITTrustee());
		DictionaryTable members = store_.tableOf(new DITGroupMember());
		if (name_.equals("InsertTrustee") && ((DITTrustee) MessageHandler.arg(m_, "ArgTrustee")).getDITClass() == REALM_CLASS)
		{
			int sid = store_.insert(lib, trustees, (DITTrustee) MessageHandler.arg(m_, "ArgTrustee"));
			MessageHandler.put(m_, "ResTrusteeSID", new IntProperty(sid));
			DITRealm realm = new DITRealm();
			realm.setLibrary(new CiString(lib));
			realm.setIsMaster(false);
			realm.setRootTrusteeRSID(sid);
			store_.insert(lib, store_.tableOf(realm), realm);
		}
		else if (name_.equals("InsertAtomicDITRealm"))
		{
			int sid = store_.insert(lib, trustees, (DITTrustee) MessageHandler.arg(m_, "ArgTrustee"));
			DITRealm realm = (DITRealm) MessageHandler.arg(m_, "ArgDITRealmRecord");
			realm.setRootTrusteeRSID(sid);
			MessageHandler.put(m_, "ResDITRealmSID", new IntProperty(store_.insert(lib, store_.tableOf(realm), realm)));
			MessageHandler.put(m_, "ResDITrusteeSID", new IntProperty(sid));
		}
		else if (name_.equals("InsertWorkgroup"))
		{
			DITTrustee wg = (DITTrustee) MessageHandler.arg(m_, "ArgWorkgroup");
			wg.setWorkspaceRSID(sid(m_, "ArgWorkspaceSID"));
			MessageHandler.put(m_, "ResWorkgroupSID", new IntProperty(store_.insert(lib, trustees, wg)));
		}
		else if (name_.equals("GetWorkspaceWorkgroups"))
			MessageHandler.list(m_, "ResWorkgroupList", store_.search(lib, trustees, and(MessageHandler.condition(m_),
				"BASE::DIT_CLASS = " + WORKGROUP_CLASS + " AND BASE::WORKSPACE_RSID = " + sid(m_, "ArgWorkspaceSID"))));
		else if (name_.equals("GetWorkgroupWorkspace"))
		{
			MapProperty wg = store_.get(lib, trustees, sid(m_, "ArgWorkgroupSID"));
			if (wg != null)
			{
				DITTrustee t = new DITTrustee();
				t.copy(wg);
				MessageHandler.put(m_, "ResWorkspaceSID", new IntProperty(t.getWorkspaceRSID()));
			}
		}
		else if (name_.equals("AddToWorkgroup"))
			add(store_, lib, members, sid(m_, "ArgWorkgroupSID"), sid(m_, "ArgTrusteeSID"));
		else if (name_.equals("AddGroupMember"))
			add(store_, lib, members, sid(m_, "ArgGroupSID"), sid(m_, "ArgTrusteeSID"));
		else if (name_.equals("BulkAddToWorkgroup"))
		{
			for (Iterator it = ((ListProperty) MessageHandler.arg(m_, "ArgTrusteeSIDs")).iterator(); it.hasNext();)
				add(store_, lib, members, sid(m_, "ArgWorkgroupSID"), RecordStore.intValue((Property) it.next()));
		}
		else if (name_.equals("RemoveFromWorkgroup"))
			store_.delete(lib, members, member(sid(m_, "ArgWorkgroupSID"), sid(m_, "ArgTrusteeSID")));
		else if (name_.equals("RemoveGroupMember"))
			store_.delete(lib, members, member(sid(m_, "ArgGroupSID"), sid(m_, "ArgTrusteeSID")));
		else if (name_.equals("IsGroupMember"))
			MessageHandler.put(m_, "ResIsGroupMember", new BooleanProperty(
				!store_.search(lib, members, member(sid(m_, "ArgGroupSID"), sid(m_, "ArgTrusteeSID"))).isEmpty()));
		else if (name_.equals("GetGroupMembers"))
		{
			Set sids = new HashSet();
			for (Iterator it = store_.search(lib, members, "BASE::GROUP_RSID = " + sid(m_, "ArgTrusteeSID")).iterator(); it.hasNext();)
			{
				DITGroupMember gm = new DITGroupMember();
				gm.copy((MapProperty) it.next());
				sids.add(new Integer(gm.getTrusteeRSID()));
			}
			List found = new ArrayList();
			for (Iterator it = store_.search(lib, trustees, MessageHandler.condition(m_)).iterator(); it.hasNext();)
			{
				MapProperty t = (MapProperty) it.next();
				DITTrustee d = new DITTrustee();
				d.copy(t);
				if (sids.contains(new Integer(d.getSID())))
					found.add(t);
			}
			MessageHandler.list(m_, "ResMembers", found);
		}
		else if (name_.equals("DeleteWorkgroup"))
		{
			store_.delete(lib, trustees, sid(m_, "ArgWorkgroupSID"));
			store_.delete(lib, members, "BASE::GROUP_RSID = " + sid(m_, "ArgWorkgroupSID"));
		}
		else
			return false;
		return true;
	}

	private static void add(RecordStore store_, String lib_, DictionaryTable members_, int group_, int trustee_)
	{
		if (!store_.search(lib_, members_, member(group_, trustee_)).isEmpty())
			return;
		DITGroupMember gm = new DITGroupMember();
		gm.setGroupRSID(group_);
		gm.setTrusteeRSID(trustee_);
		store_.insert(lib_, members_, gm);
	}

	private static String member(int group_, int trustee_)
	{
		return "BASE::GROUP_RSID = " + group_ + " AND BASE::TRUSTEE_RSID = " + trustee_;
	}

	private static String and(String condition_, String more_)
	{
		return condition_ == null || condition_.trim().length() == 0 ? more_ : "(" + condition_ + ") AND " + more_;
	}

	private static int sid(CmsMessage m_, String slot_)
	{
		return RecordStore.intValue(MessageHandler.arg(m_, slot_));
	}
}
