/*
 * STAND-IN for the CMS server (see CmsServer): the search beans, answered from the RecordStore after
 * CompositeCalls has logged the call (MessageHandler asks it first).
 * CmsRootedSearchBean searches one workspace (workspaceSID), CmsCatalogSearchBean the catalog the
 * call names (its workspace SID), both alike: the workspace's documents (DOC_DOCUMENT) and the
 * records of every content table whose workspace field names it; below a container (parentSID, 0:
 * the whole workspace) only what lies below it by the relationship rows that Children keeps (all
 * levels, or one with oneLevelOnly). With allObjectTypes false only the objectTypes come back:
 * documents of the type typeSID (type 1) and records of the content type typeSID (type 2), these
 * also matching their TypeSpecificCondition. Each record must match profileCondition. The matches,
 * by SID, are paged by rowsToSkip and rowsToReturn (0: all) with overflow when more follow; each
 * result holds node (a DOCResult with the document and no version, or the content record),
 * typeSID (document or content type), type, relevance 0, reason 1 (profile) and path (the
 * documents above it from the top of the workspace: pathSID, pathType, pathTypeSID, pathName).
 * CmsAllWorkspaceFilterSearchBean answers the workspaces (resultSet, each as workspaceResults)
 * that lie in its scope (PotentialMatchWorkspaceSidList: the listed workspaces and those whose
 * parent is listed; an empty list: all), match workspaceCondition and, when the call gives a
 * profileCondition or names objectTypes, hold at least one record that the rooted search above
 * would find there; paged by rowsToSkip and rowsToReturn; parentSet holds the parents (facilities)
 * of the workspaces answered.
 * CmsGetObjectByIdV3Bean looks up the objectSID of the objectType (1 document, 2 content record of
 * the content type objectTypeSID, 4 version) and answers found, the record as object with its
 * objectType and objectTypeSID (a document's own document type), its workspace (workspace; a
 * version's is its document's), the workspace's parent (workspaceParent) and its path as above (a
 * version's ends with its document); other object types (labels, attachments) are not found.
 * CmsSearchDocumentAuditEntriesBean answers the document activity log records (RECORDS) of the
 * call's workspace that match PROFILE_CONDITION, by SID, paged by ITEMS_TO_SKIP and ITEMS_TO_RETURN
 * with OVERFLOW; SEARCH_ORDER is not applied.
 * Conditions are matched as Children matches them: plain ANDs of NS::FIELD = value (or <>), by the
 * record's own fields; any other condition matches every record. Not done: full text
 * (fullTextCondition, FTS_APPLICANTS), metadata reverse lookup (MdaTypesForReverseLookup), version
 * results (type 4 and VersionSearchingMode), subtypes (ExpandSubTypes), ResultOrder,
 * returnPropertySIDs (whole records come back), access evaluation.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.exceptions.composite.CmsCompositeApiException;
import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCResult;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeMap;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeParameters;
import com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryIdentifier;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import static com.torrono.cms.stub.cmsserver.Subtrees.bool;
import static com.torrono.cms.stub.cmsserver.Subtrees.intValue;
import static com.torrono.cms.stub.cmsserver.Subtrees.longValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Searches
{
	/** the kinds of a result's type (jom typeIDs) */
	private static final int DOCUMENT = 1;
	private static final int CONTENT = 2;
	private static final int VERSION = 4;

	private final RecordStore m_store;
	private final Children m_children;
	private final CmsCompositeParameters m_in;
	private final String m_library;
	private final DictionaryTable m_documents;

	private Searches(RecordStore store_, Children children_, CmsExecuteCompositeMethod m_) throws CmsCompositeApiException
	{
		m_store = store_;
		m_children = children_;
		m_in = new CmsCompositeParameters(m_.getArgParameters());
		m_library = String.valueOf(m_.getArgLibraryName());
		m_documents = store_.table(SchemaDefines202.DOC_DOCUMENT_KEY.longValue());
	}

	/** Answers CmsAllWorkspaceFilterSearchBean, CmsRootedSearchBean, CmsCatalogSearchBean, CmsGetObjectByIdV3Bean and
	 * CmsSearchDocumentAuditEntriesBean; false for any other bean. */
	static boolean answer(RecordStore store_, Children children_, CmsExecuteCompositeMethod m_)
	{
		String bean = m_.getArgClass();
		if (!bean.equals("CmsAllWorkspaceFilterSearchBean") && !bean.equals("CmsRootedSearchBean")
			&& !bean.equals("CmsCatalogSearchBean") && !bean.equals("CmsGetObjectByIdV3Bean")
			&& !bean.equals("CmsSearchDocumentAuditEntriesBean"))
			return false;
		CompositeCalls.answer(m_);
		try
		{
			Searches search = new Searches(store_, children_, m_);
			CmsCompositeMap results = bean.equals("CmsAllWorkspaceFilterSearchBean") ? search.workspaces()
				: bean.equals("CmsGetObjectByIdV3Bean") ? search.object()
				: bean.equals("CmsSearchDocumentAuditEntriesBean")
				? search.auditEntries(MessageHandler.arg(m_, "ArgWorkspaceSID"))
				: search.rooted(MessageHandler.arg(m_, "ArgWorkspaceSID"));
			m_.setResResults(results.getPropertyList());
		}
		catch (CmsCompositeApiException e)
		{
			throw new IllegalStateException(e.toString());
		}
		return true;
	}

	/** The rooted (or catalog) search in workspaceSID, else in the call's workspace. */
	private CmsCompositeMap rooted(Property callWorkspace_) throws CmsCompositeApiException
	{
		List found = items(intValue(parameter("workspaceSID") != null ? parameter("workspaceSID") : callWorkspace_));
		List page = page(found, "rowsToSkip", "rowsToReturn");
		ListProperty resultSet = new ListProperty();
		for (Iterator it = page.iterator(); it.hasNext();)
			resultSet.insert(result((Object[]) it.next()).getPropertyList());
		CmsCompositeMap results = new CmsCompositeMap();
		results.addProperty("resultSet", resultSet);
		results.addProperty("overflow", new BooleanProperty(skip(found, "rowsToSkip") + page.size() < found.size()));
		return results;
	}

	/** The document, content record or version objectSID, its workspace with the workspace's parent, and its path. */
	private CmsCompositeMap object() throws CmsCompositeApiException
	{
		int sid = intValue(parameter("objectSID"));
		int kind = intValue(parameter("objectType"));
		CMSContentType type = kind == CONTENT
			? m_store.getDictionary().findContentTableBySID(new Long(longValue(parameter("objectTypeSID")))) : null;
		MapProperty record = kind == DOCUMENT ? m_store.get(m_library, m_documents, sid)
			: type != null ? m_store.get(m_library, m_store.table(type.getTableRSID()), sid)
			: kind == VERSION ? m_store.get(m_library, m_store.table(SchemaDefines202.DOC_VERSION_KEY.longValue()), sid)
			: null;
		MapProperty document = kind == VERSION && record != null
			? m_store.get(m_library, m_documents, intValue(record.get(SchemaDefines202.DOC_VERSION$DOCUMENT_RSID_KEY))) : record;
		DictionaryTable workspaces = m_store.table(SchemaDefines202.WKS_WORKSPACE_KEY.longValue());
		MapProperty found = document == null ? null : m_store.get(m_library, workspaces, intValue(document.get(
			type != null ? new Long(type.getWorkspaceFieldRSID()) : SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY)));
		CmsCompositeMap results = new CmsCompositeMap();
		results.addProperty("found", new BooleanProperty(found != null));
		if (found == null)
			return results;
		Subtrees.workspace(m_store, m_library, found, results);
		results.addProperty("object", record.copy());
		results.addProperty("objectType", new IntProperty(kind));
		results.addProperty("objectTypeSID", new LongProperty(kind == DOCUMENT
			? longValue(record.get(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY)) : longValue(parameter("objectTypeSID"))));
		List above = m_children.documentsAbove(m_library, kind == VERSION ? sid(document) : sid);
		if (kind == VERSION)
			above.add(document);
		results.addProperty("path", path(above));
		return results;
	}

	/** The workspace's document activity log records that match the profile condition, paged. */
	private CmsCompositeMap auditEntries(Property workspace_) throws CmsCompositeApiException
	{
		CMSContentType type = m_store.getDictionary().findContentTableByName(
			new DictionaryName(DictionaryIdentifier.APP_NAMESPACE, "DOCUMENT_ACTIVITY_LOG"));
		List found = new ArrayList();
		collect(found, m_store.table(type.getTableRSID()), new Long(type.getWorkspaceFieldRSID()), CONTENT, type.getSID(),
			intValue(workspace_), null, string(parameter("PROFILE_CONDITION")), null);
		List page = page(found, "ITEMS_TO_SKIP", "ITEMS_TO_RETURN");
		ListProperty records = new ListProperty();
		for (Iterator it = page.iterator(); it.hasNext();)
			records.insert(((MapProperty) ((Object[]) it.next())[0]).copy());
		CmsCompositeMap results = new CmsCompositeMap();
		results.addProperty("RECORDS", records);
		results.addProperty("OVERFLOW", new BooleanProperty(skip(found, "ITEMS_TO_SKIP") + page.size() < found.size()));
		return results;
	}

	private CmsCompositeMap workspaces() throws CmsCompositeApiException
	{
		DictionaryTable table = m_store.table(SchemaDefines202.WKS_WORKSPACE_KEY.longValue());
		Set scope = new HashSet();
		Property list = parameter("PotentialMatchWorkspaceSidList");
		if (list instanceof ListProperty)
			for (Iterator it = ((ListProperty) list).iterator(); it.hasNext();)
				scope.add(new Integer(intValue((Property) it.next())));
		Property condition = parameter("workspaceCondition");
		String profile = string(parameter("profileCondition"));
		boolean byItems = (profile != null && profile.trim().length() > 0) || !bool(parameter("allObjectTypes"));
		List found = new ArrayList();
		for (Iterator it = m_store.search(m_library, table, null).iterator(); it.hasNext();)
		{
			WKSWorkspace ws = new WKSWorkspace();
			ws.copy((Property) it.next());
			Integer parent = ws.isParentWorkspaceRSIDNull() ? null : new Integer(ws.getParentWorkspaceRSID());
			if ((scope.isEmpty() || scope.contains(new Integer(ws.getSID())) || scope.contains(parent))
				&& m_children.matches(ws, string(condition)) && (!byItems || !items(ws.getSID()).isEmpty()))
				found.add(ws);
		}
		ListProperty resultSet = new ListProperty();
		ListProperty parentSet = new ListProperty();
		Set parents = new HashSet();
		for (Iterator it = page(found, "rowsToSkip", "rowsToReturn").iterator(); it.hasNext();)
		{
			WKSWorkspace ws = (WKSWorkspace) it.next();
			resultSet.insert(workspaceResult(ws));
			MapProperty parent = ws.isParentWorkspaceRSIDNull() ? null
				: m_store.get(m_library, table, ws.getParentWorkspaceRSID());
			if (parent != null && parents.add(new Integer(ws.getParentWorkspaceRSID())))
			{
				WKSWorkspace p = new WKSWorkspace();
				p.copy(parent);
				parentSet.insert(workspaceResult(p));
			}
		}
		CmsCompositeMap results = new CmsCompositeMap();
		results.addProperty("resultSet", resultSet);
		results.addProperty("parentSet", parentSet);
		return results;
	}

	private static ListProperty workspaceResult(WKSWorkspace ws_) throws CmsCompositeApiException
	{
		CmsCompositeMap entry = new CmsCompositeMap();
		entry.addProperty("workspaceResults", ws_);
		return entry.getPropertyList();
	}

	/** The matching documents and content records of the workspace, by SID: { record, kind, type SID, SID }. */
	private List items(int workspace_) throws CmsCompositeApiException
	{
		Set below = null;
		int parent = intValue(parameter("parentSID"));
		if (parent > 0)
			below = below(parent, bool(parameter("oneLevelOnly")));
		String profile = string(parameter("profileCondition"));
		boolean all = bool(parameter("allObjectTypes"));
		List found = new ArrayList();
		if (all)
		{
			collect(found, m_documents, SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY, DOCUMENT, -1, workspace_, below,
				profile, null);
			for (Enumeration e = m_store.getDictionary().getContentTableElements(); e.hasMoreElements();)
			{
				CMSContentType type = (CMSContentType) e.nextElement();
				collect(found, m_store.table(type.getTableRSID()), new Long(type.getWorkspaceFieldRSID()), CONTENT,
					type.getSID(), workspace_, below, profile, null);
			}
		}
		else if (parameter("objectTypes") instanceof ListProperty)
		{
			for (Iterator it = ((ListProperty) parameter("objectTypes")).iterator(); it.hasNext();)
			{
				CmsCompositeParameters objectType = new CmsCompositeParameters((ListProperty) it.next());
				int kind = intValue(objectType.getParameter("type"));
				long typeSid = longValue(objectType.getParameter("typeSID"));
				String condition = objectType.contains("TypeSpecificCondition")
					? string(objectType.getParameter("TypeSpecificCondition")) : null;
				if (kind == DOCUMENT)
					collect(found, m_documents, SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY, DOCUMENT, typeSid,
						workspace_, below, profile, condition);
				CMSContentType type = kind == CONTENT ? m_store.getDictionary().findContentTableBySID(new Long(typeSid)) : null;
				if (type != null)
					collect(found, m_store.table(type.getTableRSID()), new Long(type.getWorkspaceFieldRSID()), CONTENT,
						typeSid, workspace_, below, profile, condition);
			}
		}
		Collections.sort(found, new Comparator()
		{
			public int compare(Object a_, Object b_)
			{
				return ((Integer) ((Object[]) a_)[3]).intValue() - ((Integer) ((Object[]) b_)[3]).intValue();
			}
		});
		return found;
	}

	/** Adds the table's records of the workspace (and below the container) that match, of the type (-1: any document type). */
	private void collect(List found_, DictionaryTable table_, Long workspaceKey_, int kind_, long typeSid_, int workspace_,
		Set below_, String profile_, String typeCondition_)
	{
		Long sidKey = new Long(RecordStore.field(table_, "SID").getSID());
		for (Iterator it = m_store.search(m_library, table_, null).iterator(); it.hasNext();)
		{
			MapProperty r = (MapProperty) it.next();
			Integer sid = new Integer(intValue(r.get(sidKey)));
			if (intValue(r.get(workspaceKey_)) != workspace_ || (below_ != null && !below_.contains(sid)))
				continue;
			long type = kind_ == DOCUMENT ? longValue(r.get(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY)) : typeSid_;
			if ((kind_ == DOCUMENT && typeSid_ >= 0 && type != typeSid_) || !m_children.matches(r, profile_)
				|| !m_children.matches(r, typeCondition_))
				continue;
			found_.add(new Object[] { r, new Integer(kind_), new Long(type), sid });
		}
	}

	/** The SIDs below the container by the relationship rows (its children only, or all levels). */
	private Set below(int parent_, boolean oneLevel_)
	{
		Set below = new LinkedHashSet();
		List todo = new ArrayList();
		todo.add(new Integer(parent_));
		while (!todo.isEmpty())
		{
			int parent = ((Integer) todo.remove(0)).intValue();
			for (Iterator it = m_children.rows(m_library, parent, -1).iterator(); it.hasNext();)
			{
				Integer child = (Integer) ((Object[]) it.next())[3];
				if (below.add(child) && !oneLevel_)
					todo.add(child);
			}
		}
		return below;
	}

	/** One entry of resultSet for the item { record, kind, type SID, SID }. */
	private CmsCompositeMap result(Object[] item_) throws CmsCompositeApiException
	{
		MapProperty record = (MapProperty) item_[0];
		int kind = ((Integer) item_[1]).intValue();
		CmsCompositeMap entry = new CmsCompositeMap();
		if (kind == DOCUMENT)
		{
			DOCDocument d = new DOCDocument();
			d.copy(record);
			DOCResult node = new DOCResult();
			node.setDocument(d);
			entry.addProperty("node", node);
		}
		else
			entry.addProperty("node", record.copy());
		entry.addProperty("typeSID", new LongProperty(((Long) item_[2]).longValue()));
		entry.addProperty("type", new IntProperty(kind));
		entry.addProperty("relevance", new IntProperty(0));
		entry.addProperty("reason", new IntProperty(1));
		entry.addProperty("path", path(m_children.documentsAbove(m_library, ((Integer) item_[3]).intValue())));
		return entry;
	}

	/** The documents (from the top of the workspace down), each as a result list. */
	private ListProperty path(List documents_) throws CmsCompositeApiException
	{
		ListProperty path = new ListProperty();
		DictionaryField name = RecordStore.field(m_documents, "NAME");
		for (Iterator it = documents_.iterator(); it.hasNext();)
		{
			MapProperty doc = (MapProperty) it.next();
			CmsCompositeMap node = new CmsCompositeMap();
			node.addProperty("pathSID", new IntProperty(sid(doc)));
			node.addProperty("pathType", new IntProperty(DOCUMENT));
			node.addProperty("pathTypeSID", new LongProperty(longValue(doc.get(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY))));
			Property value = name == null ? null : doc.get(new Long(name.getSID()));
			if (value != null && !value.isNull())
				node.addProperty("pathName", new StringProperty(RecordStore.text(value)));
			path.insert(node.getPropertyList());
		}
		return path;
	}

	/** The items from the parameter skip_ on, at most the parameter rows_ of them (0: all). */
	private List page(List items_, String skip_, String rows_)
	{
		int from = Math.min(skip(items_, skip_), items_.size());
		int rows = intValue(parameter(rows_));
		return items_.subList(from, rows > 0 ? Math.min(from + rows, items_.size()) : items_.size());
	}

	private int skip(List items_, String skip_)
	{
		return Math.min(Math.max(intValue(parameter(skip_)), 0), items_.size());
	}

	private static int sid(MapProperty document_)
	{
		return intValue(document_.get(SchemaDefines202.DOC_DOCUMENT$SID_KEY));
	}

	/** The call's named parameter, or null. */
	private Property parameter(String name_)
	{
		try
		{
			return m_in.contains(name_) ? m_in.getParameter(name_) : null;
		}
		catch (CmsCompositeApiException e)
		{
			throw new IllegalStateException(e.toString());
		}
	}

	private static String string(Property p_)
	{
		return p_ == null || p_.isNull() ? null : p_.getString();
	}
}
