/*
 * STAND-IN for the CMS server (see CmsServer): the subtree bean (tree.CmsGetSubtreeBean) with which
 * a bundle (wom BundleImpl_B) loads a workspace or a document with what lies below it, answered
 * from the RecordStore after CompositeCalls has logged the call (MessageHandler asks it first). The
 * root is the call's workspace (workspaceLevelFlag) or the document that parentSID names. The
 * answer holds the workspace record (workspace) and its parent's (workspaceParent), whether the
 * logged-on user owns the workspace (isWorkspaceOwnerOrSupervisor), isEmpty (only that, true, when
 * the root is not in the store), the root document's path from the top of its workspace
 * (namedSIDs: SID, name, document type and content type of each document on it), projectOverflow
 * (false) and the tree (ResultsAsTreeTable): the root; below a workspace its documents and content
 * records marked APP::PARENT_IS_TEAMROOM; below a document its children by the relationship rows
 * that Children keeps; down to depth levels, each container's children from skipItems on and at
 * most maxItemsPerContainer of them (0: all), with itemOverflow when more follow; below a document
 * of one of the versionTypes its versions as version nodes. When expandTypes (document types) or
 * returnTypes (content types) name types, only items of those types come back. Order, label,
 * status and project parameters are not applied, the access mask is 0 (no access evaluation), and
 * only the table form of the tree is built (UseTableProperty).
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.exceptions.composite.CmsCompositeApiException;
import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeMap;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeNameValueProperty;
import com.torrono.cms.fc.cmsifc.messages.CmsExecuteCompositeMethod;
import com.torrono.cms.fc.constants.CustomCallConstants.tree.GetSubTree;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.tableproperty.TreeTableProperty;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class Subtrees
{
	/** the kinds of the tree's docOrContent column (jom TablePropertyTreeNodeImpl) */
	private static final int DOCUMENT = 1;
	private static final int CONTENT = 2;
	private static final int WORKSPACE = 3;
	private static final int VERSION = 4;

	private final RecordStore m_store;
	private final Children m_children;
	private final CmsExecuteCompositeMethod m_message;
	private final String m_library;
	private final DictionaryTable m_documents;
	private final Set m_documentTypes;
	private final Set m_contentTypes;
	private final Set m_versionTypes;

	private Subtrees(RecordStore store_, Children children_, CmsExecuteCompositeMethod m_)
	{
		m_store = store_;
		m_children = children_;
		m_message = m_;
		m_library = String.valueOf(m_.getArgLibraryName());
		m_documents = store_.table(SchemaDefines202.DOC_DOCUMENT_KEY.longValue());
		m_documentTypes = types(GetSubTree.Parameters.EXPAND_TYPES, GetSubTree.Parameters.DOCUMENT_TYPE_SID);
		m_contentTypes = types(GetSubTree.Parameters.RETURN_TYPES, GetSubTree.Parameters.CONTENT_TYPE_SID);
		m_versionTypes = longs(parameter(GetSubTree.Parameters.VERSION_TYPES));
	}

	/** Answers the subtree bean for the user logged on to the connection; false for any other bean. */
	static boolean answer(RecordStore store_, Children children_, Integer userSid_, CmsExecuteCompositeMethod m_)
	{
		if (!m_.getArgClass().equals("CmsGetSubtreeBean"))
			return false;
		CompositeCalls.answer(m_);
		try
		{
			m_.setResResults(new Subtrees(store_, children_, m_).results(userSid_).getPropertyList());
		}
		catch (CmsCompositeApiException e)
		{
			throw new IllegalStateException(e.toString());
		}
		return true;
	}

	private CmsCompositeMap results(Integer userSid_) throws CmsCompositeApiException
	{
		CmsCompositeMap results = new CmsCompositeMap();
		DictionaryTable workspaces = m_store.table(SchemaDefines202.WKS_WORKSPACE_KEY.longValue());
		boolean workspaceLevel = bool(parameter(GetSubTree.Parameters.WORKSPACE_LEVEL_FLAG));
		MapProperty root = workspaceLevel ? null
			: m_store.get(m_library, m_documents, intValue(parameter(GetSubTree.Parameters.PARENT_SID)));
		int workspaceSid = workspaceLevel ? intValue(MessageHandler.arg(m_message, "ArgWorkspaceSID"))
			: intValue(root == null ? null : root.get(SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY));
		MapProperty found = m_store.get(m_library, workspaces, workspaceSid);
		if (found == null || (!workspaceLevel && root == null))
		{
			results.addProperty(GetSubTree.Results.IS_EMPTY_NAME, new BooleanProperty(true));
			return results;
		}
		WKSWorkspace workspace = workspace(m_store, m_library, found, results);
		results.addProperty(GetSubTree.Results.IS_WORKSPACE_SUPERVISOR, new BooleanProperty(userSid_ != null
			&& !workspace.isOwnerTrusteeRSIDNull() && workspace.getOwnerTrusteeRSID() == userSid_.intValue()));
		results.addProperty(GetSubTree.Results.IS_EMPTY_NAME, new BooleanProperty(false));
		results.addProperty(GetSubTree.Results.NAME_TREE, workspaceLevel ? new ListProperty() : path(root));
		results.addProperty(GetSubTree.Results.PROJECT_OVERFLOW, new BooleanProperty(false));
		TreeTableProperty tree = new TreeTableProperty();
		int depth = intValue(parameter(GetSubTree.Parameters.DEPTH));
		if (workspaceLevel)
		{
			List top = depth > 0 ? top(workspaceSid) : new ArrayList();
			List page = page(top);
			row(tree, workspace, WORKSPACE, SchemaDefines202.WKS_WORKSPACE_KEY.longValue(), top.size() > skip() + page.size());
			if (depth > 0)
				below(tree, new ArrayList(), page, depth);
		}
		else
			node(tree, root, m_documents, depth);
		results.addProperty(GetSubTree.Results.TREE_TABLE_RESULT, tree);
		return results;
	}

	/** The documents and content records of the workspace marked APP::PARENT_IS_TEAMROOM, of the named types. */
	private List top(int workspace_)
	{
		List tables = new ArrayList();
		tables.add(new Object[] { m_documents, SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY });
		for (Enumeration e = m_store.getDictionary().getContentTableElements(); e.hasMoreElements();)
		{
			CMSContentType type = (CMSContentType) e.nextElement();
			tables.add(new Object[] { m_store.table(type.getTableRSID()), new Long(type.getWorkspaceFieldRSID()) });
		}
		List found = new ArrayList();
		for (Iterator t = tables.iterator(); t.hasNext();)
		{
			Object[] table = (Object[]) t.next();
			DictionaryField teamroom = field((DictionaryTable) table[0], "APP::PARENT_IS_TEAMROOM");
			if (teamroom == null)
				continue;
			for (Iterator it = m_store.search(m_library, (DictionaryTable) table[0], null).iterator(); it.hasNext();)
			{
				MapProperty r = (MapProperty) it.next();
				if (intValue(r.get((Long) table[1])) == workspace_ && bool(r.get(new Long(teamroom.getSID())))
					&& wanted(r, (DictionaryTable) table[0]))
					found.add(new Object[] { r, table[0] });
			}
		}
		return found;
	}

	/** A row for the record and, depth_ levels down, rows for what lies below it. */
	private void node(TreeTableProperty tree_, MapProperty record_, DictionaryTable table_, int depth_)
	{
		if (table_.getSID() != m_documents.getSID())
		{
			row(tree_, record_, CONTENT, m_store.getDictionary().findContentTableByImplementingTableSID(
				new Long(table_.getSID())).getSID(), false);
			return;
		}
		DOCDocument doc = new DOCDocument();
		doc.copy(record_);
		List children = depth_ > 0 ? below(doc.getSID()) : new ArrayList();
		List page = page(children);
		row(tree_, doc, DOCUMENT, doc.getDocumentTypeRSID(), children.size() > skip() + page.size());
		if (depth_ > 0)
			below(tree_, m_versionTypes.contains(new Long(doc.getDocumentTypeRSID())) ? versions(doc.getSID())
				: new ArrayList(), page, depth_);
	}

	/** Rows for the versions and the items (records with their tables) one level below the last row. */
	private void below(TreeTableProperty tree_, List versions_, List items_, int depth_)
	{
		tree_.goDownOneLevel();
		for (Iterator it = versions_.iterator(); it.hasNext();)
			row(tree_, (MapProperty) it.next(), VERSION, SchemaDefines202.DOC_VERSION_KEY.longValue(), false);
		for (Iterator it = items_.iterator(); it.hasNext();)
		{
			Object[] item = (Object[]) it.next();
			node(tree_, (MapProperty) item[0], (DictionaryTable) item[1], depth_ - 1);
		}
		tree_.goUpOneLevel();
	}

	/** The children of the document by the relationship rows, of the named types: { record, table }. */
	private List below(int parent_)
	{
		List found = new ArrayList();
		for (Iterator it = m_children.rows(m_library, parent_, -1).iterator(); it.hasNext();)
		{
			Object[] row = (Object[]) it.next();
			CMSRelationshipType type = m_store.getDictionary().findRelationshipTypeBySID((Long) row[1]);
			DictionaryTable table = m_store.table(type.getChildTableRSID());
			MapProperty child = m_store.get(m_library, table, ((Integer) row[3]).intValue());
			if (child != null && wanted(child, table))
				found.add(new Object[] { child, table });
		}
		return found;
	}

	private boolean wanted(MapProperty record_, DictionaryTable table_)
	{
		if (m_documentTypes.isEmpty() && m_contentTypes.isEmpty())
			return true;
		if (table_.getSID() == m_documents.getSID())
			return m_documentTypes.contains(new Long(longValue(record_.get(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY))));
		return m_contentTypes.contains(new Long(table_.getSID()));
	}

	/** The version records of the document. */
	private List versions(int document_)
	{
		List found = new ArrayList();
		for (Iterator it = m_store.search(m_library, m_store.table(SchemaDefines202.DOC_VERSION_KEY.longValue()), null)
			.iterator(); it.hasNext();)
		{
			MapProperty v = (MapProperty) it.next();
			if (intValue(v.get(SchemaDefines202.DOC_VERSION$DOCUMENT_RSID_KEY)) == document_)
			{
				DOCVersion version = new DOCVersion();
				version.copy(v);
				found.add(version);
			}
		}
		return found;
	}

	/** The items from skipItems on, at most maxItemsPerContainer of them (0: all). */
	private List page(List items_)
	{
		int from = Math.min(skip(), items_.size());
		int max = intValue(parameter(GetSubTree.Parameters.MAX_ITEMS_PER_CONTAINER));
		return items_.subList(from, max > 0 ? Math.min(from + max, items_.size()) : items_.size());
	}

	private int skip()
	{
		return Math.max(intValue(parameter(GetSubTree.Parameters.SKIP_ITEMS)), 0);
	}

	private static void row(TreeTableProperty tree_, MapProperty record_, int kind_, long typeSid_, boolean itemOverflow_)
	{
		tree_.addProperty(GetSubTree.TablePropertyResults.OBJECT, record_);
		tree_.addLong(GetSubTree.TablePropertyResults.TYPE_ID_NAME, typeSid_);
		tree_.addInt(GetSubTree.TablePropertyResults.IS_DOC_OR_CONTENT_NAME, kind_);
		tree_.addBoolean(GetSubTree.TablePropertyResults.TREE_NODE_TYPE_OBJECT_TYPE, kind_ == VERSION);
		tree_.addBoolean(GetSubTree.TablePropertyResults.IS_FAKE_NAME, false);
		tree_.addInt(GetSubTree.TablePropertyResults.ACCESS_MASK_NAME, 0);
		tree_.addProperty(GetSubTree.TablePropertyResults.PARAMS_NAME, new ListProperty());
		tree_.addBoolean(GetSubTree.TablePropertyResults.ITEM_OVERFLOW, itemOverflow_);
		tree_.addBoolean(GetSubTree.TablePropertyResults.CONTAINER_OVERFLOW, false);
		tree_.endRow();
	}

	/** The documents from the top of the workspace down to the document, each as a result list. */
	private ListProperty path(MapProperty document_) throws CmsCompositeApiException
	{
		List documents = m_children.documentsAbove(m_library, intValue(document_.get(SchemaDefines202.DOC_DOCUMENT$SID_KEY)));
		documents.add(document_);
		ListProperty path = new ListProperty();
		for (Iterator it = documents.iterator(); it.hasNext();)
		{
			MapProperty doc = (MapProperty) it.next();
			CmsCompositeMap entry = new CmsCompositeMap();
			entry.addProperty(GetSubTree.Results.SID_TO_NAME,
				new IntProperty(intValue(doc.get(SchemaDefines202.DOC_DOCUMENT$SID_KEY))));
			entry.addProperty(GetSubTree.Results.NAME_FOR_SID, new StringProperty(text(doc, "APP::NAME")));
			entry.addProperty(GetSubTree.Results.TYPE_ID_FOR_SID,
				new LongProperty(longValue(doc.get(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY))));
			entry.addProperty(GetSubTree.Results.CONTENT_TYPE_FOR_SID, new StringProperty(text(doc, "APP::CONTENT_TYPE")));
			path.insert(entry.getPropertyList());
		}
		return path;
	}

	private String text(MapProperty record_, String fullName_)
	{
		DictionaryField f = field(m_documents, fullName_);
		Property p = f == null ? null : record_.get(new Long(f.getSID()));
		return p == null || p.isNull() ? null : RecordStore.text(p);
	}

	private static DictionaryField field(DictionaryTable table_, String fullName_)
	{
		for (Enumeration e = table_.getFieldElements(); e.hasMoreElements();)
		{
			DictionaryField f = (DictionaryField) e.nextElement();
			if (f.getName().getFullName().equalsIgnoreCase(fullName_))
				return f;
		}
		return null;
	}

	/** The SIDs under key_ in each parameter list of the named list parameter. */
	private Set types(String name_, String key_)
	{
		Set found = new HashSet();
		Property types = parameter(name_);
		if (types instanceof ListProperty)
			for (Iterator it = ((ListProperty) types).iterator(); it.hasNext();)
			{
				Property sid = parameter((ListProperty) it.next(), key_);
				if (sid != null && !sid.isNull())
					found.add(new Long(longValue(sid)));
			}
		return found;
	}

	private static Set longs(Property list_)
	{
		Set found = new HashSet();
		if (list_ instanceof ListProperty)
			for (Iterator it = ((ListProperty) list_).iterator(); it.hasNext();)
				found.add(new Long(longValue((Property) it.next())));
		return found;
	}

	/** The value of the call's named parameter, or null. */
	private Property parameter(String name_)
	{
		return parameter(m_message.getArgParameters(), name_);
	}

	/** The value of the named parameter in a composite parameter list, or null. */
	private static Property parameter(ListProperty parameters_, String name_)
	{
		for (Enumeration e = parameters_.elements(); e.hasMoreElements();)
		{
			MapProperty pair = (MapProperty) e.nextElement();
			if (name_.equals(((StringProperty) pair.get(CmsCompositeNameValueProperty.NAME_KEY)).getString()))
				return pair.get(CmsCompositeNameValueProperty.VALUE_KEY);
		}
		return null;
	}

	/** Adds the workspace record as workspace and its parent workspace, when it has one, as workspaceParent. */
	static WKSWorkspace workspace(RecordStore store_, String library_, MapProperty found_, CmsCompositeMap results_)
		throws CmsCompositeApiException
	{
		WKSWorkspace workspace = new WKSWorkspace();
		workspace.copy(found_);
		results_.addProperty("workspace", workspace);
		MapProperty parent = workspace.isParentWorkspaceRSIDNull() ? null
			: store_.get(library_, store_.table(SchemaDefines202.WKS_WORKSPACE_KEY.longValue()), workspace.getParentWorkspaceRSID());
		if (parent != null)
		{
			WKSWorkspace parentWorkspace = new WKSWorkspace();
			parentWorkspace.copy(parent);
			results_.addProperty("workspaceParent", parentWorkspace);
		}
		return workspace;
	}

	/** The flag, false when it is missing or null. */
	static boolean bool(Property p_)
	{
		return p_ instanceof BooleanProperty && !p_.isNull() && ((BooleanProperty) p_).getData();
	}

	static long longValue(Property p_)
	{
		return p_ instanceof LongProperty && !p_.isNull() ? ((LongProperty) p_).getData() : intValue(p_);
	}

	/** The number, -1 when it is missing or null. */
	static int intValue(Property p_)
	{
		if (p_ == null || p_.isNull())
			return -1;
		if (p_ instanceof LongProperty)
			return (int) ((LongProperty) p_).getData();
		return RecordStore.intValue(p_);
	}
}
