/*
 * STAND-IN for the CMS server (see CmsServer): what it answers. Session, library list, dictionary,
 * challenge and authentication are answered for real against the users in its settings; records are
 * kept by RecordStore; every other message gets success with its empty result slots.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.exceptions.base.AuthenticationFailedException;
import com.torrono.cms.exceptions.recordnotfound.ConfigEntryNotFoundException;
import com.torrono.cms.fc.base.CmsReturnCodes;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.Schema;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDictionary;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLibraryList;
import com.torrono.cms.fc.crypt.Authenticate;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.PropertyTypes;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

class MessageHandler
{
	private final StubSettings m_settings;
	private final CMSDictionary m_dictionary = new CMSDictionary();
	private final RecordStore m_store;
	private final Privileges m_privileges = new Privileges();
	private final Documents m_documents;
	private final MetadataRecords m_metadata;
	private final Children m_children;
	private final Trash m_trash;
	private final String m_dictionaryKey = "cms-stand-in-" + System.currentTimeMillis();

	MessageHandler(StubSettings settings_)
	{
		m_settings = settings_;
		Schema.loadDictionary(m_dictionary);
		AppSchema.load(m_dictionary);
		RmSchema.load(m_dictionary);
		WorkteamMetadataSchema.load(m_dictionary);
		WorkflowSchema.load(m_dictionary);
		LibraryMetadataSchema.load(m_dictionary);
		ActivityLogSchema.load(m_dictionary);
		ConfigDocuments.load(m_dictionary);
		NotificationRuleSchema.load(m_dictionary);
		RmSchema.loadVersionFormat(m_dictionary);
		m_store = new RecordStore(m_dictionary);
		m_children = new Children(m_store);
		m_documents = new Documents(m_store, m_children);
		m_trash = new Trash(m_store, m_children);
		m_metadata = new MetadataRecords(m_store);
		DictionaryTable trustees = m_store.tableOf(new DITTrustee());
		for (Iterator it = settings_.users.keySet().iterator(); it.hasNext();)
		{
			String uid = (String) it.next();
			DITTrustee t = new DITTrustee();
			t.setUID(new CiString(uid));
			t.setDomain(new CiString(""));
			t.setRdn(uid);
			t.setLabel(uid);
			t.setDITClass(1);
			t.setTrusteeType(1);
			t.setParentTrusteeRSID(settings_.enterpriseUsers.contains(uid) ? Trustees.ENTERPRISE_SID : Trustees.SYSTEM_SID);
			t.setIsEnabled(true);
			t.setIsDeleted(false);
			m_store.insert(settings_.library, trustees, t);
			m_store.insert(settings_.poeLibrary, trustees, t);
		}
		ConfigEntries.seed(settings_, m_store);
		Trustees.seed(settings_, m_store);
		GlobalWorkspace.seed(settings_, m_store);
		NotificationTypes.seed(settings_, m_store);
	}

	void handle(StubServer.Connection conn_, RpcMessage message_) throws StubError
	{
		String name = message_.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 4);
		Owners.fill(m_store, conn_.userSid, name, message_);
		if (Sessions.handle(conn_, name, message_))
			return;
		if (message_ instanceof CmsGetLibraryList)
			libraryList((CmsGetLibraryList) message_);
		else if (message_ instanceof CmsGetDictionary)
		{
			CmsGetDictionary m = (CmsGetDictionary) message_;
			m.setResDictionary(m_dictionary);
			m.setResDictionaryKey(m_dictionaryKey);
		}
		else if (name.equals("GetChallenge") || name.equals("CtxGetChallenge"))
		{
			conn_.challengeUid = uid(message_);
			conn_.challenge = new Authenticate().getChallenge(conn_.challengeUid);
			put(message_, "ResChallenge", new com.torrono.cms.fc.properties.CipherKeyProperty(conn_.challenge));
		}
		else if (name.equals("SessionAuthentication") || name.equals("CtxSessionAuthentication"))
			authenticate(conn_, message_);
		else if (message_ instanceof com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod)
		{
			if (!ConfigDocuments.answer(m_store, (com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod) message_)
				&& !RecordBeans.answer(m_store, m_children, conn_.userSid, (com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod) message_)
				&& !Subtrees.answer(m_store, m_children, conn_.userSid, (com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod) message_)
				&& !Searches.answer(m_store, m_children, (com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod) message_))
				CompositeCalls.answerOrRefuse((com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod) message_);
		}
		else if (name.equals("GetServerTime"))
			put(message_, "ResServerTime", new TimeProperty(new Date()));
		else if (name.equals("GetNextRecordSID"))
			put(message_, "ResRecordSID", new IntProperty(m_store.nextSid()));
		else if (!m_documents.handle(conn_, name, (CmsMessage) message_)
			&& !m_metadata.handle(name, (CmsMessage) message_) && !m_trash.handle(name, (CmsMessage) message_)
			&& !m_children.handle(name, (CmsMessage) message_) && !ContentRecords.handle(m_store, name, (CmsMessage) message_)
			&& !Memberships.handle(m_store, name, (CmsMessage) message_) && !m_privileges.handle(name, (CmsMessage) message_)
			&& !WorkspacePair.handle(m_store, name, (CmsMessage) message_)
			&& !MultipleWorkspaces.handle(m_store, name, (CmsMessage) message_))
			records(name, (CmsMessage) message_);
		if (message_ instanceof CmsMessage)
		{
			m_children.relate((CmsMessage) message_);
			m_children.own(conn_, (CmsMessage) message_);
		}
	}

	private void libraryList(CmsGetLibraryList m_)
	{
		ListProperty all = new ListProperty();
		all.insert(new CiStringProperty(new CiString(m_settings.library)));
		all.insert(new CiStringProperty(new CiString(m_settings.poeLibrary)));
		m_.setResAvailableLibraries(all);
		m_.setResLocalLibraries(new ListProperty(all));
		m_.setResRemoteLibraries(new ListProperty());
		m_.setResPoeLibrary(new CiString(m_settings.poeLibrary));
	}

	private void authenticate(StubServer.Connection conn_, RpcMessage m_) throws StubError
	{
		String uid = uid(m_);
		String password = (String) m_settings.users.get(uid.toUpperCase());
		CipherKey encrypted = password != null ? CipherKey.computeEncryptedPassword(password)
			: Trustees.encryptedPassword(m_store, String.valueOf(((CmsMessage) m_).getArgLibraryName()), m_settings.library, uid);
		CipherKey response = ((com.torrono.cms.fc.properties.CipherKeyProperty) arg(m_, "ArgResponse")).getData();
		if (encrypted == null || conn_.challenge == null || !uid.equalsIgnoreCase(conn_.challengeUid)
			|| !new Authenticate().validateResponse(conn_.challenge, encrypted, response))
			throw new StubError(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_RESPONSE, new AuthenticationFailedException("Logon failed for " + uid));
		String library = String.valueOf(((CmsMessage) m_).getArgLibraryName());
		DictionaryTable trustees = m_store.tableOf(new DITTrustee());
		List found = m_store.search(library, trustees, "BASE::UID = \"" + uid + "\"");
		if (found.isEmpty())
			found = m_store.search(m_settings.library, trustees, "BASE::UID = \"" + uid + "\"");
		DITTrustee t = new DITTrustee();
		t.copy((Property) found.get(0));
		conn_.userSid = new Integer(t.getSID());
		Sessions.authenticated(conn_, m_.getClass().getName().substring(m_.getClass().getName().lastIndexOf('.') + 4), t.getSID());
		put(m_, "ResTrustee", t);
	}

	/** Generic records (300-308), the typed Insert/Get/Update/Delete/Search families, and the workspace's
	 * records-container flag (SetWorkspaceRMContainer). */
	private void records(String name_, CmsMessage m_) throws StubError
	{
		String library = String.valueOf(m_.getArgLibraryName());
		Property tableArg = arg(m_, "ArgTableSID");
		DictionaryTable table = tableArg != null ? m_store.table(longValue(tableArg)) : null;
		if (name_.equals("InsertRecord"))
			m_store.insert(library, table, (MapProperty) arg(m_, "ArgRecord"));
		else if (name_.equals("InsertMultipleRecords"))
		{
			for (Iterator it = ((ListProperty) arg(m_, "ArgRecords")).iterator(); it.hasNext();)
				m_store.insert(library, table, (MapProperty) it.next());
		}
		else if (name_.equals("GetRecords") || name_.equals("GetMVRecords"))
			list(m_, "ResListOfRecord", m_store.search(library, table, condition(m_)));
		else if (name_.equals("UpdateRecords"))
			put(m_, "ResRowCount", new IntProperty(m_store.update(library, table, condition(m_), (MapProperty) arg(m_, "ArgDelta"))));
		else if (name_.equals("DeleteRecords"))
			put(m_, "ResRowCount", new IntProperty(m_store.delete(library, table, condition(m_))));
		else if (name_.equals("SetWorkspaceRMContainer"))
		{
			MapProperty ws = m_store.get(library, m_store.table(SchemaDefines202.WKS_WORKSPACE_KEY.longValue()),
				(int) longValue(arg(m_, "ArgWorkspaceSID")));
			if (ws != null)
				ws.put(SchemaDefines40.WKS_WORKSPACE$IS_RECORDS_CONTAINER_KEY, new BooleanProperty(true));
		}
		else if (name_.startsWith("Insert"))
		{
			MapProperty record = firstRecord(m_.m_Argument);
			if (record == null)
				return;
			int sid = m_store.insert(library, m_store.tableOf(record), record);
			Field f = slot(m_, "Res", "SID");
			if (f != null)
				put(m_, f.getName(), new IntProperty(sid));
		}
		else
		{
			String noun = name_.endsWith("Search") ? name_.substring(0, name_.length() - 6)
				: name_.replaceFirst("^(Get|Update|Delete)", "");
			DictionaryTable t = tableOfNoun(noun);
			if (t == null || noun.equals(name_))
				return;
			Field sidSlot = slot(m_, "Arg", "SID");
			int sid = sidSlot == null ? -1 : (int) longValue(argAt(m_, sidSlot));
			if (name_.endsWith("Search"))
			{
				Field resList = listSlot(m_);
				if (resList != null)
					list(m_, resList.getName(), Workspaces.inWorkspace(t, arg(m_, "ArgWorkspaceSID"),
						Workspaces.scope(m_store, library, t, arg(m_, "ArgParentWorkspace"),
						arg(m_, "ArgPerformSingleLevelSearch"), m_store.search(library, t, condition(m_)))));
			}
			else if (name_.startsWith("Get"))
			{
				MapProperty found = m_store.get(library, t, sid);
				if (found == null && noun.startsWith("ConfigEntry"))
					throw new StubError(CmsReturnCodes.IMC_CMS_COMMON_RECORD_NOT_FOUND,
						new ConfigEntryNotFoundException("No configuration entry " + sid + " in " + library));
				Field res = recordSlot(m_);
				if (found != null && res != null)
				{
					MapProperty reply = (MapProperty) m_.m_Result.get(key(res));
					reply.copy(found);
				}
			}
			else if (name_.startsWith("Update"))
			{
				MapProperty found = m_store.get(library, t, sid);
				Property delta = arg(m_, "ArgRecordDelta");
				if (found != null && delta instanceof MapProperty)
					RecordStore.merge(found, (MapProperty) delta);
			}
			else if (name_.startsWith("Delete"))
				m_store.delete(library, t, sid);
		}
	}

	/** The table of Cms<noun>'s Get message, from the typed record in its result slots. */
	private DictionaryTable tableOfNoun(String noun_)
	{
		try
		{
			CmsMessage get = (CmsMessage) Class.forName("com.torrono.cms.fc.cmsifc.messages.CmsGet" + noun_).newInstance();
			MapProperty r = firstRecord(get.m_Result);
			return r == null ? null : m_store.tableOf(r);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private static MapProperty firstRecord(MapProperty slots_)
	{
		for (Iterator it = slots_.iterator(); it.hasNext();)
		{
			Object p = it.next();
			if (p instanceof MapProperty && isRecord((MapProperty) p))
				return (MapProperty) p;
		}
		return null;
	}

	private static boolean isRecord(MapProperty p_)
	{
		int type = p_.getPropertyType();
		return type > PropertyTypes.FirstCMSType && type < PropertyTypes.FirstCMSType + PropertyTypes.PROPERTY_TYPE_INCREMENT;
	}

	private Field recordSlot(CmsMessage m_)
	{
		Field[] fields = slots(m_);
		for (int i = 0; i < fields.length; i++)
		{
			Object p = fields[i].getName().startsWith("Res") ? m_.m_Result.get(key(fields[i])) : null;
			if (p instanceof MapProperty && isRecord((MapProperty) p))
				return fields[i];
		}
		return null;
	}

	private Field listSlot(CmsMessage m_)
	{
		Field[] fields = slots(m_);
		for (int i = 0; i < fields.length; i++)
			if (fields[i].getName().startsWith("Res") && m_.m_Result.get(key(fields[i])) instanceof ListProperty
				&& !fields[i].getName().equals("ResFieldErrorList"))
				return fields[i];
		return null;
	}

	/** The first slot named prefix...suffix, in the message class's own fields. */
	private static Field slot(CmsMessage m_, String prefix_, String suffix_)
	{
		Field[] fields = slots(m_);
		for (int i = 0; i < fields.length; i++)
			if (fields[i].getName().startsWith(prefix_) && fields[i].getName().endsWith(suffix_)
				&& !fields[i].getName().equals("ArgParentWorkspace"))
				return fields[i];
		return null;
	}

	private static Field[] slots(CmsMessage m_)
	{
		Field[] fields = m_.getClass().getDeclaredFields();
		java.util.List keep = new java.util.ArrayList();
		for (int i = 0; i < fields.length; i++)
			if (Modifier.isStatic(fields[i].getModifiers()) && fields[i].getType() == Long.class
				&& (fields[i].getName().startsWith("Arg") || fields[i].getName().startsWith("Res")))
				keep.add(fields[i]);
		return (Field[]) keep.toArray(new Field[keep.size()]);
	}

	static Long key(Field f_)
	{
		try
		{
			f_.setAccessible(true);
			return (Long) f_.get(null);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e.toString());
		}
	}

	private static Field named(RpcMessage m_, String name_)
	{
		for (Class c = m_.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				return c.getDeclaredField(name_);
			}
			catch (NoSuchFieldException e)
			{
				// look in the superclass
			}
		}
		return null;
	}

	/** The slot key that the message class (or a superclass) declares under that name, or null. */
	static Long key(RpcMessage m_, String name_)
	{
		Field f = named(m_, name_);
		return f == null ? null : key(f);
	}

	static Property arg(RpcMessage m_, String name_)
	{
		Long key = key(m_, name_);
		return key == null ? null : m_.m_Argument.get(key);
	}

	private static Property argAt(RpcMessage m_, Field f_)
	{
		return m_.m_Argument.get(key(f_));
	}

	/** Puts the value in the message's result slot of that name, when the message has one. */
	static void put(RpcMessage m_, String name_, Property value_)
	{
		Long key = key(m_, name_);
		if (key != null)
			m_.m_Result.put(key, value_);
	}

	static void list(RpcMessage m_, String name_, List records_)
	{
		ListProperty l = new ListProperty();
		for (Iterator it = Paging.page(m_, records_).iterator(); it.hasNext();)
			l.insert(((Property) it.next()).copy());
		put(m_, name_, l);
	}

	static String condition(RpcMessage m_)
	{
		Property p = arg(m_, "ArgCondition");
		return p instanceof StringProperty && !p.isNull() ? ((StringProperty) p).getData() : null;
	}

	private static String uid(RpcMessage m_)
	{
		return String.valueOf(arg(m_, "ArgTrusteeUID"));
	}

	private static long longValue(Property p_)
	{
		if (p_ instanceof LongProperty)
			return ((LongProperty) p_).getData();
		if (p_ instanceof IntProperty)
			return ((IntProperty) p_).getData();
		return Long.parseLong(p_.toString().trim());
	}
}
