/*
 * STAND-IN for the CMS server (see CmsServer): documents, their versions and the versions' bytes.
 * Upload messages get a cookie and the file transfer port (FileTransfer); the message that then
 * names the cookie (insert of a document with its version, import, check-in, replace) stores the
 * uploaded bytes under the version's SID, and a download or check-out sends them back. Document
 * and version records live in the RecordStore like all other records; a document's versions are
 * the DOC_VERSION records whose DOCUMENT_RSID is its SID, numbered from 1.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.base.CmsReturnCodes;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40BaseExtensions;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Documents
{
	private final RecordStore m_store;
	private final Children m_children;
	private final FileTransfer m_transfer;
	private final DictionaryTable m_documents;
	private final DictionaryTable m_versions;
	private final DictionaryTable m_attachments;
	/** "LIBRARY/table SID/record SID" -> List of byte[] */
	private final Map m_contents = new HashMap();

	Documents(RecordStore store_, Children children_)
	{
		m_store = store_;
		m_children = children_;
		m_transfer = new FileTransfer();
		m_documents = store_.table(SchemaDefines202.DOC_DOCUMENT_KEY.longValue());
		m_versions = store_.table(SchemaDefines202.DOC_VERSION_KEY.longValue());
		m_attachments = store_.table(SchemaDefines202.ATH_ATTACHMENT_KEY.longValue());
	}

	/** Answers the document, version and file transfer messages; false for any other. */
	boolean handle(StubServer.Connection conn_, String name_, CmsMessage m_) throws StubError
	{
		String library = String.valueOf(m_.getArgLibraryName());
		if (name_.equals("UploadVersion") || name_.equals("UploadVersionBySID") || name_.equals("UploadAttachment"))
			upload(m_);
		else if (name_.endsWith("DocumentVersion"))
			insertDocument(library, m_);
		else if (name_.equals("ImportVersion"))
		{
			MapProperty v = newVersion(library, intArg(m_, "ArgDocumentNumber"), (MapProperty) MessageHandler.arg(m_, "ArgVersion"),
				uploaded(m_));
			reply(m_, "ResNewVersion", v);
		}
		else if (name_.equals("CheckinVersionBySID"))
			checkin(conn_, library, m_);
		else if (name_.equals("CheckoutVersionBySID") || name_.equals("DownloadVersionBySID"))
		{
			MapProperty v = version(library, intArg(m_, "ArgVersionSID"));
			if (name_.startsWith("Checkout"))
			{
				merge(v, m_, "ArgVersionDelta");
				v.put(SchemaDefines202.DOC_VERSION$CHECKED_OUT_BY_TRUSTEE_RSID_KEY, new IntProperty(userSid(conn_)));
				v.put(SchemaDefines202.DOC_VERSION$CHECKOUT_LOCATION_KEY, new StringProperty(String.valueOf(MessageHandler.arg(m_, "ArgCheckOutLocation"))));
				reply(m_, "ResCheckedOutVersion", v);
			}
			download(m_, "ResFileSizeList", contents(library, m_versions, intArg(m_, "ArgVersionSID")));
		}
		else if (name_.equals("UndoCheckoutVersionBySID"))
		{
			MapProperty v = version(library, intArg(m_, "ArgVersionSID"));
			merge(v, m_, "ArgVersionDelta");
			v.put(SchemaDefines202.DOC_VERSION$CHECKED_OUT_BY_TRUSTEE_RSID_KEY, nullInt());
			reply(m_, "ResVersion", v);
		}
		else if (name_.equals("ReplaceVersion") || name_.equals("ReplaceCurrentVersion"))
		{
			MapProperty v = name_.equals("ReplaceVersion") ? version(library, intArg(m_, "ArgVersionSID"))
				: latest(library, intArg(m_, "ArgDocumentNumber"));
			merge(v, m_, "ArgRecordDelta");
			store(library, m_versions, v, uploaded(m_));
			reply(m_, "ResVersion", v);
		}
		else if (name_.equals("GetDocumentVersions"))
			reply(m_, "ResVersionList", list(versions(library, intArg(m_, "ArgDocumentNumber"))));
		else if (name_.equals("GetLatestVersionRecord"))
			reply(m_, "ResVersion", latest(library, intArg(m_, "ArgDocumentNumber")));
		else if (name_.equals("GetVersionRecord"))
		{
			List all = versions(library, intArg(m_, "ArgDocumentNumber"));
			int number = intArg(m_, "ArgVersionNumber");
			if (number < 1 || number > all.size())
				throw new StubError(CmsReturnCodes.IMC_FAILURE, new com.torrono.cms.exceptions.recordnotfound.VersionNotFoundException());
			reply(m_, "ResVersion", (MapProperty) all.get(number - 1));
		}
		else if (name_.startsWith("VersionRecordSearch"))
		{
			List found = new ArrayList();
			int document = intArg(m_, "ArgDocumentSID");
			Property condition = MessageHandler.arg(m_, "ArgCondition");
			String text = condition == null || condition.isNull() ? null : ((StringProperty) condition).getData();
			for (Iterator it = m_store.search(library, m_versions, text).iterator(); it.hasNext();)
			{
				MapProperty v = (MapProperty) it.next();
				if (document <= 0 || intField(v, SchemaDefines202.DOC_VERSION$DOCUMENT_RSID_KEY) == document)
					found.add(v);
			}
			reply(m_, "ResResultList", list(found));
		}
		else if (name_.equals("UpdateVersionBySID"))
			merge(version(library, intArg(m_, "ArgVersionSID")), m_, "ArgRecordDelta");
		else if (name_.equals("DeleteVersionBySID"))
			deleteVersion(library, intArg(m_, "ArgVersionSID"));
		else if (name_.equals("GetDocumentRecord"))
			reply(m_, "ResDOCRecord", document(library, intArg(m_, "ArgDocumentNumber")));
		else if (name_.equals("DeleteDocumentRecord"))
		{
			int docSid = intArg(m_, "ArgDocumentNumber");
			for (Iterator it = versions(library, docSid).iterator(); it.hasNext();)
				deleteVersion(library, intField((MapProperty) it.next(), SchemaDefines202.DOC_VERSION$SID_KEY));
			m_store.delete(library, m_documents, docSid);
		}
		else if (name_.equals("UpdateDocumentRecord"))
			merge(document(library, intArg(m_, "ArgDocumentNumber")), m_, "ArgRecordDelta");
		else if (name_.equals("DeclareDocumentRecord") || name_.equals("SetLegalHoldOnDocumentRecord"))
		{
			// Declaring sets the document's retention rule and record time, a legal hold its hold
			// and hold time; undeclaring or withdrawing clears them.
			MapProperty doc = document(library, intArg(m_, "ArgDocumentSID"));
			boolean declare = name_.startsWith("Declare");
			boolean set = ((BooleanProperty) MessageHandler.arg(m_, declare ? "ArgDeclare" : "ArgSet")).getData();
			int sid = intArg(m_, declare ? "ArgRetentionRuleSID" : "ArgLegalHoldSID");
			if (doc != null)
			{
				doc.put(declare ? SchemaDefines40BaseExtensions.DOC_DOCUMENT$RETENTION_RULE_RSID_KEY
					: SchemaDefines40BaseExtensions.DOC_DOCUMENT$LEGAL_HOLD_RSID_KEY, set ? new IntProperty(sid) : nullInt());
				TimeProperty time = new TimeProperty(new Date());
				if (!set)
					time.setNull();
				doc.put(declare ? SchemaDefines40.DOC_DOCUMENT$RECORD_TIME_KEY : SchemaDefines40.DOC_DOCUMENT$LEGAL_HOLD_TIME_KEY, time);
			}
			MessageHandler.put(m_, "ResExecutedAction", new BooleanProperty(doc != null));
		}
		else if (name_.equals("ImportAttachment"))
		{
			int sid = m_store.insert(library, m_attachments, (MapProperty) MessageHandler.arg(m_, "ArgathAttachment"));
			store(library, m_attachments, m_store.get(library, m_attachments, sid), uploaded(m_));
			MessageHandler.put(m_, "ResAttachmentSID", new IntProperty(sid));
		}
		else if (name_.equals("DownloadAttachment"))
		{
			List files = contents(library, m_attachments, intArg(m_, "ArgAttachmentSID"));
			download(m_, null, files);
			MessageHandler.put(m_, "ResFileSize", new LongProperty(files.isEmpty() ? 0L : ((byte[]) files.get(0)).length));
		}
		else
			return false;
		return true;
	}

	private void upload(CmsMessage m_)
	{
		Property sizes = MessageHandler.arg(m_, "ArgFileSizes");
		long[] lengths;
		if (sizes instanceof ListProperty)
		{
			ListProperty l = (ListProperty) sizes;
			lengths = new long[l.size()];
			for (int i = 0; i < lengths.length; i++)
				lengths[i] = RecordStore.longValue((Property) l.elementAt(i));
		}
		else
			lengths = new long[] { RecordStore.longValue(MessageHandler.arg(m_, "ArgFileSize")) };
		MessageHandler.put(m_, "ResFxCookie", new IntProperty(m_transfer.expectUpload(lengths)));
		MessageHandler.put(m_, "ResFxPort", m_transfer.port());
	}

	private void download(CmsMessage m_, String sizeSlot_, List files_)
	{
		ListProperty sizes = new ListProperty();
		for (Iterator it = files_.iterator(); it.hasNext();)
			sizes.insert(new LongProperty((long) ((byte[]) it.next()).length));
		if (sizeSlot_ != null)
			MessageHandler.put(m_, sizeSlot_, sizes);
		MessageHandler.put(m_, "ResFxCookie", new IntProperty(m_transfer.offerDownload(files_)));
		MessageHandler.put(m_, "ResFxPort", m_transfer.port());
	}

	/** Insert of a document with its first version (plain, child of a parent, supervised). */
	private void insertDocument(String library_, CmsMessage m_)
	{
		m_children.insertDocument(library_, m_);
		int docSid = RecordStore.intValue(m_.m_Result.get(MessageHandler.key(m_, "ResDocumentNumber")));
		// A child that names no security of its own (usage 0) inherits its parent's.
		MapProperty doc = document(library_, docSid);
		MapProperty parent = document(library_, intArg(m_, "ArgParentSID"));
		if (doc != null && parent != null && intField(doc, SchemaDefines202.DOC_DOCUMENT$SECURITY_USAGE_STATE_KEY) <= 0
			&& intField(parent, SchemaDefines202.DOC_DOCUMENT$SECURITY_USAGE_STATE_KEY) > 0
			&& parent.get(SchemaDefines202.DOC_DOCUMENT$SECURITY_POLICY_RSID_KEY) != null)
		{
			doc.put(SchemaDefines202.DOC_DOCUMENT$SECURITY_USAGE_STATE_KEY,
				parent.get(SchemaDefines202.DOC_DOCUMENT$SECURITY_USAGE_STATE_KEY).copy());
			doc.put(SchemaDefines202.DOC_DOCUMENT$SECURITY_POLICY_RSID_KEY,
				parent.get(SchemaDefines202.DOC_DOCUMENT$SECURITY_POLICY_RSID_KEY).copy());
		}
		MapProperty v = newVersion(library_, docSid, (MapProperty) MessageHandler.arg(m_, "ArgVersion"), uploaded(m_));
		MessageHandler.put(m_, "ResVersionNumber", new IntProperty(intField(v, SchemaDefines202.DOC_VERSION$VERSION_NUMBER_KEY)));
		MessageHandler.put(m_, "ResVersionSID", new IntProperty(intField(v, SchemaDefines202.DOC_VERSION$SID_KEY)));
	}

	private void checkin(StubServer.Connection conn_, String library_, CmsMessage m_)
	{
		MapProperty v = version(library_, intArg(m_, "ArgVersionSID"));
		merge(v, m_, "ArgVersionDelta");
		List files = uploaded(m_);
		Property create = MessageHandler.arg(m_, "ArgCreateNewVersion");
		if (create instanceof BooleanProperty && ((BooleanProperty) create).getData())
		{
			MapProperty nv = newVersion(library_, intField(v, SchemaDefines202.DOC_VERSION$DOCUMENT_RSID_KEY),
				(MapProperty) MessageHandler.arg(m_, "ArgNewVersion"), files);
			Property keep = MessageHandler.arg(m_, "ArgCheckout");
			if (keep instanceof BooleanProperty && ((BooleanProperty) keep).getData())
				nv.put(SchemaDefines202.DOC_VERSION$CHECKED_OUT_BY_TRUSTEE_RSID_KEY, new IntProperty(userSid(conn_)));
			reply(m_, "ResNewVersion", nv);
		}
		else
			store(library_, m_versions, v, files);
		v.put(SchemaDefines202.DOC_VERSION$CHECKED_OUT_BY_TRUSTEE_RSID_KEY, nullInt());
		reply(m_, "ResCheckedInVersion", v);
	}

	/** Adds a version to the document, numbered after its last one, with these files. */
	private MapProperty newVersion(String library_, int docSid_, MapProperty version_, List files_)
	{
		int number = versions(library_, docSid_).size() + 1;
		MapProperty v = version_ == null ? new com.torrono.cms.fc.cmsdictionary.DOCVersion() : version_;
		v.put(SchemaDefines202.DOC_VERSION$SID_KEY, new IntProperty(0));
		v.put(SchemaDefines202.DOC_VERSION$DOCUMENT_RSID_KEY, new IntProperty(docSid_));
		v.put(SchemaDefines202.DOC_VERSION$VERSION_NUMBER_KEY, new IntProperty(number));
		v.put(SchemaDefines202.DOC_VERSION$CREATED_TIME_KEY, new TimeProperty(new Date()));
		v.put(SchemaDefines202.DOC_VERSION$MODIFIED_TIME_KEY, new TimeProperty(new Date()));
		v.put(SchemaDefines202.DOC_VERSION$CHECKED_OUT_BY_TRUSTEE_RSID_KEY, nullInt());
		int sid = m_store.insert(library_, m_versions, v);
		MapProperty stored = m_store.get(library_, m_versions, sid);
		store(library_, m_versions, stored, files_);
		MapProperty doc = m_store.get(library_, m_documents, docSid_);
		if (doc != null)
			doc.put(SchemaDefines202.DOC_DOCUMENT$CURRENT_VERSION_KEY, new IntProperty(number));
		return stored;
	}

	/** Keeps the files as the record's content and sets a version's size and stream count. */
	private void store(String library_, DictionaryTable table_, MapProperty record_, List files_)
	{
		if (files_ == null || record_ == null)
			return;
		int sid = intField(record_, RecordStore.field(table_, "SID").getSID());
		synchronized (m_contents)
		{
			m_contents.put(key(library_, table_, sid), files_);
		}
		if (table_ != m_versions)
			return;
		long size = 0;
		for (Iterator it = files_.iterator(); it.hasNext();)
			size += ((byte[]) it.next()).length;
		record_.put(SchemaDefines202.DOC_VERSION$VERSION_SIZE_KEY, new LongProperty(size));
		record_.put(SchemaDefines202.DOC_VERSION$NUMBER_OF_STREAMS_KEY, new IntProperty(files_.size()));
		record_.put(SchemaDefines202.DOC_VERSION$STREAM_MODIFIED_TIME_KEY, new TimeProperty(new Date()));
	}

	private void deleteVersion(String library_, int sid_)
	{
		m_store.delete(library_, m_versions, sid_);
		synchronized (m_contents)
		{
			m_contents.remove(key(library_, m_versions, sid_));
		}
	}

	private List contents(String library_, DictionaryTable table_, int sid_)
	{
		synchronized (m_contents)
		{
			List files = (List) m_contents.get(key(library_, table_, sid_));
			return files == null ? Collections.EMPTY_LIST : files;
		}
	}

	/** The files uploaded under the message's ArgFxCookie, or null when it names none. */
	private List uploaded(CmsMessage m_)
	{
		Property cookie = MessageHandler.arg(m_, "ArgFxCookie");
		return cookie == null || cookie.isNull() ? null : m_transfer.takeUpload((int) RecordStore.longValue(cookie));
	}

	/** The document's versions by number. */
	private List versions(String library_, int docSid_)
	{
		List found = m_store.search(library_, m_versions, "BASE::DOCUMENT_RSID = " + docSid_);
		List sorted = new ArrayList(found);
		Collections.sort(sorted, new java.util.Comparator()
		{
			public int compare(Object a_, Object b_)
			{
				return intField((MapProperty) a_, SchemaDefines202.DOC_VERSION$VERSION_NUMBER_KEY)
					- intField((MapProperty) b_, SchemaDefines202.DOC_VERSION$VERSION_NUMBER_KEY);
			}
		});
		return sorted;
	}

	private MapProperty latest(String library_, int docSid_)
	{
		List all = versions(library_, docSid_);
		return all.isEmpty() ? null : (MapProperty) all.get(all.size() - 1);
	}

	private MapProperty version(String library_, int sid_)
	{
		return m_store.get(library_, m_versions, sid_);
	}

	private MapProperty document(String library_, int sid_)
	{
		return m_store.get(library_, m_documents, sid_);
	}

	private static String key(String library_, DictionaryTable table_, int sid_)
	{
		return library_.toUpperCase() + "/" + table_.getSID() + "/" + sid_;
	}

	private static void merge(MapProperty record_, CmsMessage m_, String deltaSlot_)
	{
		Property delta = MessageHandler.arg(m_, deltaSlot_);
		if (record_ != null && delta instanceof MapProperty)
			RecordStore.merge(record_, (MapProperty) delta);
	}

	/** Copies the record into the typed record of the result slot. */
	private static void reply(CmsMessage m_, String slot_, MapProperty record_)
	{
		if (record_ == null)
			return;
		Property target = m_.m_Result.get(MessageHandler.key(m_, slot_));
		if (target instanceof MapProperty)
			((MapProperty) target).copy(record_);
		else
			MessageHandler.put(m_, slot_, record_.copy());
	}

	private static void reply(CmsMessage m_, String slot_, ListProperty records_)
	{
		MessageHandler.put(m_, slot_, records_);
	}

	private static ListProperty list(List records_)
	{
		ListProperty l = new ListProperty();
		for (Iterator it = records_.iterator(); it.hasNext();)
			l.insert(((Property) it.next()).copy());
		return l;
	}

	private static int intField(MapProperty record_, Long key_)
	{
		Property p = record_.get(key_);
		return p == null || p.isNull() ? -1 : RecordStore.intValue(p);
	}

	private static int intField(MapProperty record_, long key_)
	{
		return intField(record_, new Long(key_));
	}

	private static IntProperty nullInt()
	{
		IntProperty p = new IntProperty();
		p.setNull();
		return p;
	}

	private static int userSid(StubServer.Connection conn_)
	{
		return conn_.userSid == null ? -1 : conn_.userSid.intValue();
	}

	private static int intArg(CmsMessage m_, String name_)
	{
		Property p = MessageHandler.arg(m_, name_);
		return p == null || p.isNull() ? -1 : (int) RecordStore.longValue(p);
	}

}
