/*
 * STAND-IN for the CMS server (see CmsServer): documents and content records inserted on their own
 * or as children of a container through a relationship type (APP::REL_DOCUMENT_DOCUMENT and the
 * others of AppSchema), and the searches for them. A child insert keeps the row parent SID ->
 * child SID under its relationship type, which a child delete (RopDeleteChild) takes away with the
 * child record; a link (LinkRelationshipChild) adds such a row and an unlink takes it away; a child
 * document inserted without security of its own takes its parent's; a relationship children search
 * answers the child records
 * of the parent (from the relationship's child table), a document search the documents of the
 * workspace, each as a DOCResult. Conditions are plain ANDs of NS::FIELD = value (or <>; the value null
 * stands for no value), matched by the records' own field names; any other condition matches every record.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCResult;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Children
{
	private static final Pattern TERM = Pattern.compile(
		"\\s*\\(?\\s*((?:\\w+::)?\\w+)\\s*(=|<>)\\s*(\"[^\"]*\"|'[^']*'|-?\\d+|TRUE|FALSE|NULL)\\s*\\)?\\s*", Pattern.CASE_INSENSITIVE);

	private final RecordStore m_store;
	private final DictionaryTable m_documents;
	/** rows { upper-cased library, relationship type SID (Long), parent SID (Integer), child SID (Integer) } */
	private final List m_relations = new ArrayList();

	Children(RecordStore store_)
	{
		m_store = store_;
		m_documents = store_.table(SchemaDefines202.DOC_DOCUMENT_KEY.longValue());
	}

	/** Answers the document and content inserts and searches; false for any other message. */
	boolean handle(String name_, CmsMessage m_)
	{
		String library = String.valueOf(m_.getArgLibraryName());
		if (name_.equals("InsertDocumentRecord") || name_.equals("RopInsertChildDocument")
			|| name_.equals("SupervisedInsertDocumentRecord") || name_.equals("SupervisedInsertChildDocument"))
			insertDocument(library, m_);
		else if (name_.equals("InsertContentRecord") || name_.equals("RopInsertChildContent"))
			insertContent(library, m_);
		else if (name_.equals("LinkRelationshipChild"))
			relate(library, RecordStore.longValue(MessageHandler.arg(m_, "ArgRelationshipTypeSID")), (int) RecordStore.longValue(MessageHandler.arg(m_, "ArgParentRecordSID")),
				(int) RecordStore.longValue(MessageHandler.arg(m_, "ArgChildRecordSID")));
		else if (name_.equals("UnlinkRelationshipChild"))
			unlink(library, RecordStore.longValue(MessageHandler.arg(m_, "ArgRelationshipTypeSID")), (int) RecordStore.longValue(MessageHandler.arg(m_, "ArgParentRecordSID")),
				(int) RecordStore.longValue(MessageHandler.arg(m_, "ArgChildRecordSID")));
		else if (name_.startsWith("GetRelationshipChildren"))
			children(library, m_);
		else if (name_.equals("RopDeleteChild"))
			deleteChild(library, m_);
		else if (name_.startsWith("DocumentRecordSearch"))
			searchDocuments(library, m_, new ArrayList());
		else if (name_.startsWith("ContentRecordSearch"))
		{
			DictionaryTable table = m_store.table(RecordStore.longValue(MessageHandler.arg(m_, "ArgTableSID")));
			List found = new ArrayList();
			for (Iterator it = m_store.search(library, table, null).iterator(); it.hasNext();)
			{
				MapProperty r = (MapProperty) it.next();
				if (matches(r, MessageHandler.condition(m_)) && inWorkspace(r, m_))
					found.add(r);
			}
			MessageHandler.list(m_, "ResRecordList", found);
		}
		else
			return false;
		return true;
	}

	/** After any handler: a child insert (ArgParentSID, ArgRelationshipTypeSID) keeps its relationship row. */
	void relate(CmsMessage m_)
	{
		Property parent = MessageHandler.arg(m_, "ArgParentSID");
		Property relType = MessageHandler.arg(m_, "ArgRelationshipTypeSID");
		Long childKey = MessageHandler.key(m_,
			MessageHandler.key(m_, "ResDocumentNumber") != null ? "ResDocumentNumber" : "ResContentRecordSID");
		Property child = childKey == null ? null : m_.m_Result.get(childKey);
		if (parent == null || parent.isNull() || relType == null || relType.isNull() || child == null || child.isNull())
			return;
		synchronized (m_relations)
		{
			m_relations.add(new Object[] { String.valueOf(m_.getArgLibraryName()).toUpperCase(),
				new Long(RecordStore.longValue(relType)), new Integer((int) RecordStore.longValue(parent)), new Integer((int) RecordStore.longValue(child)) });
		}
		inheritSecurity(String.valueOf(m_.getArgLibraryName()), (int) RecordStore.longValue(parent), (int) RecordStore.longValue(child));
	}

	/** A child document inserted without security of its own (usage state 0) takes its parent document's. */
	private void inheritSecurity(String library_, int parent_, int child_)
	{
		MapProperty parent = m_store.get(library_, m_documents, parent_);
		MapProperty child = m_store.get(library_, m_documents, child_);
		Long usage = SchemaDefines202.DOC_DOCUMENT$SECURITY_USAGE_STATE_KEY;
		Long policy = SchemaDefines202.DOC_DOCUMENT$SECURITY_POLICY_RSID_KEY;
		if (parent == null || child == null || (!RecordStore.isNull(child.get(usage)) && RecordStore.intValue(child.get(usage)) != 0)
			|| RecordStore.isNull(parent.get(usage)))
			return;
		child.put(usage, parent.get(usage).copy());
		if (!RecordStore.isNull(parent.get(policy)))
			child.put(policy, parent.get(policy).copy());
	}

	/** Keeps the row parent -> child under the relationship type (a trashed child's recovery). */
	void relate(String library_, long relType_, int parent_, int child_)
	{
		synchronized (m_relations)
		{
			m_relations.add(new Object[] { library_.toUpperCase(), new Long(relType_), new Integer(parent_),
				new Integer(child_) });
		}
	}

	/** Takes away the row parent -> child under the relationship type. */
	private void unlink(String library_, long relType_, int parent_, int child_)
	{
		synchronized (m_relations)
		{
			for (Iterator it = m_relations.iterator(); it.hasNext();)
			{
				Object[] row = (Object[]) it.next();
				if (row[0].equals(library_.toUpperCase()) && ((Long) row[1]).longValue() == relType_
					&& ((Integer) row[2]).intValue() == parent_ && ((Integer) row[3]).intValue() == child_)
					it.remove();
			}
		}
	}

	/** Puts back rows that unrelate took away. */
	void relateAgain(String library_, List rows_)
	{
		synchronized (m_relations)
		{
			m_relations.addAll(rows_);
		}
	}

	/** The rows { library, relationship type SID, parent SID, child SID } of the parent and child (-1: any). */
	List rows(String library_, int parent_, int child_)
	{
		List found = new ArrayList();
		synchronized (m_relations)
		{
			for (Iterator it = m_relations.iterator(); it.hasNext();)
			{
				Object[] row = (Object[]) it.next();
				if (row[0].equals(library_.toUpperCase()) && (parent_ < 0 || ((Integer) row[2]).intValue() == parent_)
					&& (child_ < 0 || ((Integer) row[3]).intValue() == child_))
					found.add(row);
			}
		}
		return found;
	}

	/** The documents above the record by its first parent row, from the top of the workspace down. */
	List documentsAbove(String library_, int sid_)
	{
		List documents = new ArrayList();
		Set seen = new HashSet();
		seen.add(new Integer(sid_));
		for (int child = sid_;;)
		{
			List up = rows(library_, -1, child);
			MapProperty doc = up.isEmpty() ? null
				: m_store.get(library_, m_documents, ((Integer) ((Object[]) up.get(0))[2]).intValue());
			if (doc == null || !seen.add(new Integer(RecordStore.intValue(doc.get(SchemaDefines202.DOC_DOCUMENT$SID_KEY)))))
				break;
			documents.add(0, doc);
			child = RecordStore.intValue(doc.get(SchemaDefines202.DOC_DOCUMENT$SID_KEY));
		}
		return documents;
	}

	/** Takes away and returns the rows of which the record is the child (a trashed child). */
	List unrelate(String library_, int child_)
	{
		List removed = new ArrayList();
		synchronized (m_relations)
		{
			for (Iterator it = m_relations.iterator(); it.hasNext();)
			{
				Object[] row = (Object[]) it.next();
				if (row[0].equals(library_.toUpperCase()) && ((Integer) row[3]).intValue() == child_)
				{
					removed.add(row);
					it.remove();
				}
			}
		}
		return removed;
	}

	/** After any handler: a document just inserted without an owner is owned by the connection's user. */
	void own(StubServer.Connection conn_, CmsMessage m_)
	{
		Long number = MessageHandler.key(m_, "ResDocumentNumber");
		Property sid = number == null || !m_.getClass().getName().matches(".*Insert.*Document.*") ? null
			: m_.m_Result.get(number);
		if (RecordStore.isNull(sid) || conn_.userSid == null)
			return;
		String library = String.valueOf(m_.getArgLibraryName());
		MapProperty doc = m_store.get(library, m_documents, (int) RecordStore.longValue(sid));
		if (doc != null && RecordStore.isNull(doc.get(SchemaDefines202.DOC_DOCUMENT$OWNER_TRUSTEE_RSID_KEY)))
			doc.put(SchemaDefines202.DOC_DOCUMENT$OWNER_TRUSTEE_RSID_KEY, new IntProperty(conn_.userSid.intValue()));
	}

	void insertDocument(String library_, CmsMessage m_)
	{
		MapProperty doc = (MapProperty) MessageHandler.arg(m_, "ArgDOCRecord");
		Property type = MessageHandler.arg(m_, "ArgDocumentTypeSID");
		if (RecordStore.isNull(doc.get(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY)) && type != null && !type.isNull())
			doc.put(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY, new LongProperty(RecordStore.longValue(type)));
		if (RecordStore.isNull(doc.get(SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY)) && workspace(m_) > 0)
			doc.put(SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY, new IntProperty(workspace(m_)));
		int policy = policy(library_, m_);
		if (policy > 0)
			doc.put(SchemaDefines202.DOC_DOCUMENT$SECURITY_POLICY_RSID_KEY, new IntProperty(policy));
		useSecurity(doc, MessageHandler.arg(m_, "ArgSecurityUsageState"));
		MessageHandler.put(m_, "ResDocumentNumber", new IntProperty(m_store.insert(library_, m_documents, doc)));
		if (policy > 0)
			MessageHandler.put(m_, "ResSecurityPolicySID", new IntProperty(policy));
	}

	/** A security usage state of 1 or 2 is kept on the document record; any other leaves the record as it is. */
	static void useSecurity(MapProperty doc_, Property usage_)
	{
		if (!RecordStore.isNull(usage_) && (RecordStore.longValue(usage_) == 1 || RecordStore.longValue(usage_) == 2))
			doc_.put(SchemaDefines202.DOC_DOCUMENT$SECURITY_USAGE_STATE_KEY, new IntProperty((int) RecordStore.longValue(usage_)));
	}

	private void insertContent(String library_, CmsMessage m_)
	{
		DictionaryTable table = m_store.table(RecordStore.longValue(MessageHandler.arg(m_, "ArgTableSID")));
		MapProperty record = (MapProperty) MessageHandler.arg(m_, "ArgCONRecord");
		DictionaryField workspace = RecordStore.field(table, "WORKSPACE_RSID");
		if (workspace != null && RecordStore.isNull(record.get(new Long(workspace.getSID()))) && workspace(m_) > 0)
			record.put(new Long(workspace.getSID()), new IntProperty(workspace(m_)));
		int policy = policy(library_, m_);
		DictionaryField policyField = RecordStore.field(table, "SECURITY_POLICY_RSID");
		if (policy > 0 && policyField != null)
			record.put(new Long(policyField.getSID()), new IntProperty(policy));
		MessageHandler.put(m_, "ResContentRecordSID", new IntProperty(m_store.insert(library_, table, record)));
		if (policy > 0)
			MessageHandler.put(m_, "ResSecurityPolicySID", new IntProperty(policy));
	}

	/** The SID of the native policy (security usage 1) that the insert carries, stored as a record; else -1. */
	private int policy(String library_, CmsMessage m_)
	{
		Property usage = MessageHandler.arg(m_, "ArgSecurityUsageState");
		Property policy = MessageHandler.arg(m_, "ArgSecurityPolicy");
		if (usage == null || usage.isNull() || RecordStore.longValue(usage) != 1 || !(policy instanceof MapProperty))
			return -1;
		return m_store.insert(library_, m_store.tableOf((MapProperty) policy), (MapProperty) policy);
	}

	/** Takes away the row parent -> child and the child record (a document with its row in DOC_DOCUMENT). */
	private void deleteChild(String library_, CmsMessage m_)
	{
		long relType = RecordStore.longValue(MessageHandler.arg(m_, "ArgRelationshipTypeSID"));
		int parent = (int) RecordStore.longValue(MessageHandler.arg(m_, "ArgParentSID"));
		int child = (int) RecordStore.longValue(MessageHandler.arg(m_, "ArgChildSID"));
		synchronized (m_relations)
		{
			for (Iterator it = m_relations.iterator(); it.hasNext();)
			{
				Object[] row = (Object[]) it.next();
				if (row[0].equals(library_.toUpperCase()) && ((Long) row[1]).longValue() == relType
					&& ((Integer) row[2]).intValue() == parent && ((Integer) row[3]).intValue() == child)
					it.remove();
			}
		}
		CMSRelationshipType type = dictionary().findRelationshipTypeBySID(new Long(relType));
		m_store.delete(library_, m_store.table(type.getChildTableRSID()), child);
	}

	private void children(String library_, CmsMessage m_)
	{
		long relType = RecordStore.longValue(MessageHandler.arg(m_, "ArgRelationshipTypeSID"));
		int parent = (int) RecordStore.longValue(MessageHandler.arg(m_, "ArgParentRecordSID"));
		CMSRelationshipType type = dictionary().findRelationshipTypeBySID(new Long(relType));
		DictionaryTable table = m_store.table(type.getChildTableRSID());
		List found = new ArrayList();
		List rows;
		synchronized (m_relations)
		{
			rows = new ArrayList(m_relations);
		}
		for (Iterator it = rows.iterator(); it.hasNext();)
		{
			Object[] row = (Object[]) it.next();
			if (!row[0].equals(library_.toUpperCase()) || ((Long) row[1]).longValue() != relType
				|| ((Integer) row[2]).intValue() != parent)
				continue;
			MapProperty child = m_store.get(library_, table, ((Integer) row[3]).intValue());
			if (child != null && matches(child, MessageHandler.condition(m_)) && ofTypes(child, m_))
				found.add(child);
		}
		MessageHandler.list(m_, "ResRecordList", found);
	}

	/** The documents of the workspace that match, the deleted ones given (Trash) among them. */
	void searchDocuments(String library_, CmsMessage m_, List deleted_)
	{
		List found = new ArrayList();
		List records = new ArrayList(m_store.search(library_, m_documents, null));
		records.addAll(deleted_);
		for (Iterator it = records.iterator(); it.hasNext();)
		{
			MapProperty r = (MapProperty) it.next();
			if (matches(r, MessageHandler.condition(m_)) && ofTypes(r, m_) && inWorkspace(r, m_))
				found.add(r);
		}
		ListProperty results = new ListProperty();
		for (Iterator it = Paging.page(m_, found).iterator(); it.hasNext();)
		{
			DOCDocument d = new DOCDocument();
			d.copy((Property) it.next());
			DOCResult result = new DOCResult();
			result.setDocument(d);
			results.insert(result);
		}
		MessageHandler.put(m_, "ResResultList", results);
	}

	/** A document of one of the message's document types (all when it names none); content always. */
	private static boolean ofTypes(MapProperty record_, CmsMessage m_)
	{
		Property types = MessageHandler.arg(m_, "ArgDocumentTypeSIDs");
		Property type = record_.get(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY);
		if (!(types instanceof ListProperty) || ((ListProperty) types).size() == 0 || type == null)
			return true;
		for (Iterator it = ((ListProperty) types).iterator(); it.hasNext();)
			if (!RecordStore.isNull(type) && RecordStore.longValue((Property) it.next()) == RecordStore.longValue(type))
				return true;
		return false;
	}

	/** In the message's workspace, when the message names one and the record has a workspace field. */
	private boolean inWorkspace(MapProperty record_, CmsMessage m_)
	{
		int workspace = workspace(m_);
		if (workspace <= 0)
			return true;
		for (Enumeration e = record_.keys(); e.hasMoreElements();)
		{
			Long key = (Long) e.nextElement();
			DictionaryField f = dictionary().findFieldBySID(key);
			if (f != null && f.getName().getName().equals("WORKSPACE_RSID") && !RecordStore.isNull(record_.get(key)))
				return RecordStore.intValue(record_.get(key)) == workspace;
		}
		return true;
	}

	/** The record matches the plain AND of NS::FIELD = value terms; any other condition matches all. */
	boolean matches(MapProperty record_, String condition_)
	{
		if (condition_ == null || condition_.trim().length() == 0)
			return true;
		String[] parts = condition_.trim().split("(?i)\\s+AND\\s+");
		List terms = new ArrayList();
		for (int i = 0; i < parts.length; i++)
		{
			Matcher m = TERM.matcher(parts[i]);
			if (!m.matches())
				return true;
			terms.add(m);
		}
		for (Iterator it = terms.iterator(); it.hasNext();)
		{
			Matcher m = (Matcher) it.next();
			String value = m.group(3);
			if (value.startsWith("\"") || value.startsWith("'"))
				value = value.substring(1, value.length() - 1);
			Property p = fieldValue(record_, m.group(1));
			// NS::FIELD = null matches a record without a value, <> null one with a value
			if (m.group(3).equalsIgnoreCase("NULL"))
			{
				if ((p == null || p.isNull()) != m.group(2).equals("="))
					return false;
				continue;
			}
			if (p == null || p.isNull() || RecordStore.text(p).trim().equalsIgnoreCase(value) != m.group(2).equals("="))
				return false;
		}
		return true;
	}

	/** The record's value of the field named NS::FIELD (or FIELD in any namespace). */
	private Property fieldValue(MapProperty record_, String name_)
	{
		boolean full = name_.indexOf("::") > 0;
		for (Enumeration e = record_.keys(); e.hasMoreElements();)
		{
			Long key = (Long) e.nextElement();
			DictionaryField f = dictionary().findFieldBySID(key);
			if (f != null && (full ? f.getName().getFullName() : f.getName().getName()).equalsIgnoreCase(name_))
				return record_.get(key);
		}
		return null;
	}

	/** The workspace SID the message carries (reserved argument 4001), or -1. */
	private static int workspace(CmsMessage m_)
	{
		Property p = MessageHandler.arg(m_, "ArgWorkspaceSID");
		return p == null || p.isNull() ? -1 : (int) RecordStore.longValue(p);
	}

	private CMSDictionary dictionary()
	{
		return m_store.getDictionary();
	}

}
