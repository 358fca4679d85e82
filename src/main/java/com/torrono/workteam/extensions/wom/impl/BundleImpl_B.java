/*
 * Builds an in-memory tree of workteam items under a root parent from one server custom call and
 * lets callers look nodes up by object id. init turns a BundleArgument into custom call
 * parameters: paging and depth limits, returned types with their properties, ordering, and label
 * and status filters. It then calls CmsGetSubtreeBean, wraps the returned workspace, and builds
 * TreeNodeImpl_B nodes. The nodes come either from a tree-table property or from nested "children"
 * results, chosen by a system property. Every node built is stored in map under its SID and type
 * SID, which getObjectById and searchTree read. init also fills nameTree from the server's
 * named-SID path, so tree and nameTree stay null until init has run.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Milestone;
import com.torrono.cms.api.workteam.ProjectItem;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.impl.CategoryImpl;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.ItemImpl;
import com.torrono.cms.api.workteam.impl.ObjectIdImpl;
import com.torrono.cms.api.workteam.impl.PathNode;
import com.torrono.cms.api.workteam.impl.TypeDescriptionImpl;
import com.torrono.cms.api.workteam.impl.WorkspaceImpl;
import com.torrono.cms.exceptions.workteam.ObjectNotFoundException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.constants.CustomCallConstants.tree.GetSubTree;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.fc.properties.tableproperty.TreeTableProperty;
import com.torrono.cms.fc.properties.tableproperty.TreeTablePropertyNode;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.TablePropertyTreeNode;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.cms.t2.jom.impl.TablePropertyTreeNodeImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class BundleImpl_B implements Bundle {
	/**
	 * Maps ItemKey to TreeNodeImpl_B. Both createTree overloads write to it and findNodeById reads
	 * from it. init never clears it.
	 */
	private Map map = new HashMap();
	private TreeNodeImpl_B tree;
	/**
	 * A Vector of Bundle.NameTreeNode, one for each entry of the namedSIDs result, kept in the
	 * server's order.
	 */
	private Collection nameTree;
	/**
	 * Holds the result of the custom call made in init. The TablePropertyTreeNode overload of
	 * createTree reads projectOverflow from this field, so it must be set before any tree is
	 * built.
	 */
	private CustomCallResults ccr;
	private BundleLibraryImpl_B lib;
	/**
	 * Created anew in each init and shared by the workspace wrapper and every tree node. It
	 * carries the workspace that the null-parent branches of createTree read back.
	 */
	private Context context;
	/**
	 * Names of the results read from the custom call output.
	 */
	private final static String IS_EMPTY_NAME = "isEmpty";
	private final static String CHILDREN_NAME = "children";
	private final static String NAME_TREE = "namedSIDs";
	private final static String NAME_FOR_SID = "Name for SID";
	private final static String CONTENT_TYPE = "ContentType for SID";
	private final static String TYPE_ID_FOR_SID = "Type ID for SID";
	private final static String SID_TO_NAME = "SID_to_name";
	private final static String IS_WORKSPACE_SUPERVISOR = "isWorkspaceOwnerOrSupervisor";

	public BundleImpl_B(BundleLibraryImpl_B lib) {
		this.lib = lib;
	}

	/**
	 * Synchronized with getObjectById, so a lookup never runs while init is rebuilding the tree
	 * and map.
	 */
	public synchronized void init(BundleArgument arg) throws WorkteamException {
		// create custom call
		CustomCallParameters ccp = lib.getJOMLibrary().createCustomCallParameters();

		// get parent
		String rootParentId = arg.getRootParent();
		// The root's class decides whether the call is made at workspace level or below a parent
		// item.
		Class rootParentClass = lib.getObjectTypeById(rootParentId);
		boolean isRootWorkspace = com.torrono.cms.api.workteam.Workspace.class.isAssignableFrom(rootParentClass);

		boolean isRootCatalog = Catalog.class.isAssignableFrom(rootParentClass);
		boolean bUseTableProperty = true;
		// Table-property mode stays on unless the system property equals "false", ignoring case.
		// An absent value or any other value keeps it on. The same flag later chooses how
		// createTree parses the results.
		String useTableProperty = CmsSystem.
				getSystemProperty("UseTablePropertyForBundle");
		if (useTableProperty != null && useTableProperty.equalsIgnoreCase("false"))
			bUseTableProperty = false;

		ccp.setParameter("UseTableProperty", new Boolean(bUseTableProperty));

		// set max child items
		ccp.setParameter("maxItemsPerContainer", new Integer(arg.getMaxChildItems()));

		// set parent
		Integer wsSID = null;
		// A workspace root sends the call to its own SID. Any other root sends the call with
		// NULL_SID and names the root through parentSID.
		if (isRootWorkspace) {
			wsSID = ObjectIdImpl.getSID(rootParentId);
			ccp.setParameter("workspaceLevelFlag", new Boolean(true));

			// set catalog depth limitations
			if (isRootCatalog && arg instanceof CatalogBundleArgument) {
				CatalogBundleArgument catArg = (CatalogBundleArgument) arg;
				// For a catalog root, this replaces the maxItemsPerContainer set above from
				// getMaxChildItems with the catalog folder limit.
				ccp.setParameter("maxItemsPerContainer", new Integer(catArg.getMaxCatalogFolders()));
				ccp.setParameter("maxSubCategories", new Integer(catArg.getMaxSubCatalogFolders()));
			}
		} else {
			wsSID = Item.NULL_SID;
			ccp.setParameter("workspaceLevelFlag", new Boolean(false));
			ccp.setParameter("parentSID", ObjectIdImpl.getSID(rootParentId));

			// set catalog depth limitations
			if (arg instanceof CatalogBundleArgument) {
				CatalogBundleArgument catArg = (CatalogBundleArgument) arg;
				ccp.setParameter("maxCategories", new Integer(catArg.getMaxCatalogFolders()));
				// Below a parent, a catalog argument replaces maxItemsPerContainer with the
				// document limit, and maxCategories carries the folder limit.
				ccp.setParameter("maxItemsPerContainer", new Integer(catArg.getMaxDocuments()));
			}
		}

		// set depth
		ccp.setParameter("depth", new Integer(arg.getDepth()));

		// skipItems
		ccp.setParameter("skipItems", new Integer(arg.getChildItemsToSkip()));

		// These zero-length arrays only give toArray the element type.
		CustomCallParameters[] documentTypes = new CustomCallParameters[0];
		CustomCallParameters[] contentTypes = new CustomCallParameters[0];

		// Document-type entries are sent as expandTypes and content-type entries as returnTypes.
		// Using sets makes equal parameter objects collapse.
		Set documentTypesH = new HashSet();
		Set contentTypesH = new HashSet();

		Collection items = arg.getReturnedItems();
		Iterator iter = items.iterator();

		int i = 0;
		while (iter.hasNext()) {
			CustomCallParameters typeCCP = lib.getJOMLibrary().createCustomCallParameters();

			Set typeH = null;
			BundleArgument.ReturnedItem itemR = (BundleArgument.ReturnedItem) iter.next();
			Class itemClass = itemR.getItemType();

			TypeDescription td = null;
			// ProjectItem and Container map to fixed document type names instead of the library's
			// class lookup.
			if (itemClass.equals(ProjectItem.class)) {
				td = lib.getJOMLibrary().getDocumentTypeDescription("APP::PROJECT_ITEM");
				typeCCP.setParameter("documentTypeSID", td.getSID());
				typeH = documentTypesH;
			} else if (itemClass.equals(Container.class)) {
				td = lib.getJOMLibrary().getDocumentTypeDescription("APP::PROJECT_CONTAINER");
				typeCCP.setParameter("documentTypeSID", td.getSID());
				typeH = documentTypesH;
			} else {
				td = lib.findTypeBasedOnItemClass(itemClass);

				String code = lib.findTypeCodeBasedOnItemClass(itemClass);
				// Type code "D" sends the type's SID as a document type. Type code "C" sends its
				// table SID as a content type.
				if (code.equals("D")) {
					typeCCP.setParameter("documentTypeSID", td.getSID());
					typeH = documentTypesH;
				} else if (code.equals("C")) {
					typeCCP.setParameter("contentTypeSID", td.getTableSID());
					typeH = contentTypesH;
				}
			}

			Long[] propSids = new Long[0];
			Set propSidsH = new HashSet();
			Collection props = itemR.getPropertyTypes();
			Iterator propsIter = props.iterator();
			// Each requested property name is resolved to its property SID through the item type's
			// description, and repeated names collapse in the set.
			while (propsIter.hasNext())
				propSidsH.add(td.getPropertyDescription((String) propsIter.next()).getSID());

			typeCCP.setParameter("propertySIDs", (Long[]) propSidsH.toArray(propSids));

			typeH.add(typeCCP);

			i++;
		}
		ccp.setParameter("returnTypes", (CustomCallParameters[]) contentTypesH.toArray(contentTypes));
		ccp.setParameter("expandTypes", (CustomCallParameters[]) documentTypesH.toArray(documentTypes));

		TypeDescription td = lib.findTypeBasedOnItemClass(
				Document.class);
		// versionTypes always holds exactly three SIDs, in this order: Document, Email, Bookmark.
		Long[] vTypes = new Long[3];
		vTypes[0] = td.getSID();

		td = lib.findTypeBasedOnItemClass(
				Email.class);
		vTypes[1] = td.getSID();

		td = lib.findTypeBasedOnItemClass(
				Bookmark.class);
		vTypes[2] = td.getSID();

		ccp.setParameter("versionTypes", vTypes);

		// set order
		Collection orderItems = arg.getOrderCriteria();
		// The order array keeps the iteration order of the criteria, so the first criterion sorts
		// first.
		SearchOrderByPropertyName[] oArray = new SearchOrderByPropertyName[orderItems.size()];
		int index = 0;
		for (Iterator oIter = orderItems.iterator(); oIter.hasNext(); ) {
			BundleArgument.OrderCriteriaItem oItem = (BundleArgument.OrderCriteriaItem) oIter.next();
			SearchOrderByPropertyName sobpn = new SearchOrderByPropertyName(oItem.getPropertyName(), oItem.getIsAscending());

			oArray[index++] = sobpn;
		}
		ccp.setParameter("order", oArray);

		// set singleContentTypeFolder
		ccp.setParameter("singleContentTypeFolder", arg.getSingleContentType());

		// set labelFilter
		Integer[] lArray = new Integer[arg.getLabelFilters().size()];
		index = 0;
		for (Iterator lIter = arg.getLabelFilters().iterator(); lIter.hasNext(); ) {
			// Each label filter must be a CategoryImpl, and only its SID is sent.
			CategoryImpl label = (CategoryImpl) lIter.next();
			lArray[index++] = label.getSID();
		}
		ccp.setParameter("labelFilter", lArray);

		// set taskStatusFilter
		Collection statusFiltersCollection = arg.getStatusFilters();
		// taskStatusFilter is set only when filters exist. Any element that is neither a
		// Task.Status nor a Milestone.Status ends init with a WorkteamException before the server
		// is called.
		if (statusFiltersCollection.size() > 0) {
			String[] statusFilter = new String[statusFiltersCollection.size()];
			index = 0;
			for (Iterator iterator = statusFiltersCollection.iterator(); iterator.hasNext(); ) {
				Object o = iterator.next();
				if (o instanceof Task.Status) {
					Task.Status status = (Task.Status) o;
					statusFilter[index] = status.getCode();
					index++;
				} else if (o instanceof Milestone.Status) {
					Milestone.Status status = (Milestone.Status) o;
					statusFilter[index] = status.getCode();
					index++;
				} else throw new WorkteamException("Not a Task or Milestone Status object.");
			}
			ccp.setParameter("taskStatusFilter", statusFilter);

		}
		// set projectsInWorkspace
		ccp.setParameter("projectsInWorkspace", new Integer(arg.getNumberOfProjectsInWorkspace()));
		ccp.setParameter("returnProjectChildren", new Boolean(arg.getReturnProjectChildren()));	

		// do custom call
		long lBegin = System.currentTimeMillis();
		// This is the single round trip. Everything after it, including the tree building, reads
		// this.ccr.
		this.ccr = lib.getJOMLibrary().customCall(wsSID, "com.torrono.cms.t1.service.compositebeans.workteam.tree", "CmsGetSubtreeBean", ccp);
		long lEnd = System.currentTimeMillis();
		CmsLog.info.println("Time for bundle: " + (lEnd - lBegin));
		// get workspace
		Workspace jomWS = ccr.getWorkspaceResult(lib.getJOMLibrary(), "workspace");
		// The workspace type picks the wrapper class, and a non-null parent RSID means a parent
		// workspace was also returned.
		Integer wsType = (Integer) jomWS.getPropertyValue("BASE::WORKSPACE_TYPE");
		Integer parentSID = (Integer) jomWS.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");

		// create tree
		wsSID = jomWS.getSID();

		com.torrono.cms.api.workteam.Workspace ws = null;
		BundleLibraryImpl_B libImpl = lib;

		context = new Context(lib);

		// set parent workspace
		if (parentSID != null) {
			// The parent workspace is always wrapped as a FacilityImpl_B.
			Workspace jomParentWS = ccr.getWorkspaceResult(libImpl.getJOMLibrary(), "workspaceParent");

			ws = new FacilityImpl_B(context, jomParentWS);
		}

		// A facility workspace replaces the parent wrapper with a wrapper of itself.
		if (wsType.equals(WorkspaceImpl.FACILITY_WORKSPACE))
			ws = new FacilityImpl_B(context, jomWS);

		// Default and catalog workspaces take the current ws, which is the parent facility or
		// null, as their parent, and read the supervisor flag from the results. Any other type
		// leaves ws as the parent wrapper or null.
		if (wsType.equals(WorkspaceImpl.DEFAULT_WORKSPACE)) {
			ws = new WorkspaceImpl_B(context, ws, jomWS);
			((WorkspaceImpl_B) ws).setIsSupervisor(ccr.getBooleanResult(IS_WORKSPACE_SUPERVISOR));
		} else if (wsType.equals(WorkspaceImpl.CATALOG_WORKSPACE)) {
			ws = new CatalogImpl_B(context, ws, jomWS);
			((CatalogImpl_B) ws).setIsSupervisor(ccr.getBooleanResult(IS_WORKSPACE_SUPERVISOR));
		}

		// This must come before createTree, because the null-parent branches take the workspace
		// from the context.
		context.setItWorkspace(ws);
		nameTree = new Vector();

		CustomCallResults[] names = ccr.getCustomCallResultsArray(NAME_TREE);


		// The emptiness check runs only after the workspace is wrapped, and an empty result throws
		// before any tree node is built.
		if (ccr.getBooleanResult(IS_EMPTY_NAME)) {
			throw new ObjectNotFoundException("Object not found on server", rootParentId);
		}


		if (isRootWorkspace)
			this.tree = createTree((Container) null, ccr, bUseTableProperty);
		else {
			new ObjectIdImpl(lib);

			//array can have zero element or more than one element
			//we have to find the parent 
			String parentId = null;

			// When the path has two or more entries, the one before the last describes the root's
			// parent. For example, with names A, B, C, entry B gives the SID, type id and name for
			// a PathNode with 0 as its second value. With one entry or none, the workspace id is
			// used.
			if (names.length > 1) {
				//suffix is the sid of folder
				//though we get sid of parent we can create parent of leaf level folder only
				PathNode parentNode = new PathNode(
						names[names.length - 2].getIntegerResult(SID_TO_NAME),
						new Integer(0),
						names[names.length - 2].getLongResult(TYPE_ID_FOR_SID),
						names[names.length - 2].getStringResult(NAME_FOR_SID)
				);
				parentId = ObjectIdImpl.getIDFromPathNoType(context, parentNode);
			} else parentId = ws.getId();
			Class parentClass = ObjectIdImpl.getObjectTypeById(parentId);
			Object treeParent = null;
			// A workspace parent is passed as the ws object and any other parent as its id string,
			// so the matching TreeNodeImpl_B constructor is used.
			if (com.torrono.cms.api.workteam.Workspace.class.
					isAssignableFrom(parentClass)) {
				treeParent = ws;
			} else {
				treeParent = parentId;
			}
			this.tree = createTree(treeParent, ccr, bUseTableProperty);
		}

		// Each name entry gets an object id built from the workspace id, its type name and its SID
		// as text.
		for (int j = 0; j < names.length; j++) {
			TypeDescription type = lib.getJOMLibrary().getDocumentTypeDescription(names[j].getLongResult(TYPE_ID_FOR_SID));
			String objId = ObjectId.getObjectId(ws.getId(), type.getName(), names[j].getIntegerResult(SID_TO_NAME).toString());
			Bundle.NameTreeNode node = new Bundle.NameTreeNode(names[j].getStringResult(NAME_FOR_SID), objId, names[j].getStringResult(CONTENT_TYPE));

			nameTree.add(node);
		}

	}

	/**
	 * Rebuilds the same key that createTree stores by going from the id's type string to a class,
	 * then to the type description SID, and pairing that with the id's SID. It returns null when
	 * no node has that key.
	 */
	private TreeNodeImpl_B findNodeById(String id) throws WorkteamException {
		String typeStr = ObjectIdImpl.getObjectType(id);

		Class objClass = lib.findClassBasedOnItemType(typeStr);
		TypeDescription td = lib.findTypeBasedOnItemClass(objClass);
		Integer sid = ObjectIdImpl.getSID(id);

		ItemKey key = new ItemKey(sid, td.getSID());
		return (TreeNodeImpl_B) map.get(key);
	}

	/**
	 * Returns null when the id matches no node built by the last tree construction, or by an
	 * earlier one, since the map is never cleared.
	 */
	public synchronized com.torrono.cms.api.workteam.Item getObjectById(String id) throws WorkteamException {
		TreeNodeImpl_B node;
		com.torrono.cms.api.workteam.Item retItem = null;
		node = findNodeById(id);
		if (node!=null) {
			retItem = node.getItem();
		}
		return retItem;
	}

	// helper method
	private TreeNodeImpl_B createTree(Object womParent, CustomCallResults ccr, boolean bUseTreeProperty_) throws WorkteamException {

		// In both modes the root node is registered in map before its children, and children keep
		// the result order.
		TreeNodeImpl_B retTree;
		// In table mode the root is the first child node of ResultsAsTreeTable, and the
		// projectOverflow flag is passed to every node.
		if (bUseTreeProperty_) {
			TreeTableProperty tree = ccr.getTreeTableProperty("ResultsAsTreeTable");
			Boolean bProjectOverflow = ccr.getBooleanResult("projectOverflow");
			TreeTablePropertyNode[] roots = tree.getChildNodes();
			TreeTablePropertyNode root = roots[0];
			TablePropertyTreeNode node = new TablePropertyTreeNodeImpl(root);
			// The parent's runtime type picks the constructor: a String id, null for the context
			// workspace, or anything else cast to Container.
			if (womParent instanceof String) {
				retTree = new TreeNodeImpl_B(context, (String) womParent, node, bProjectOverflow.booleanValue());
			} else if (womParent == null) {
				retTree = new TreeNodeImpl_B(context, node, context.getItWorkspace(), bProjectOverflow.booleanValue());
			} else {
				retTree = new TreeNodeImpl_B(context, (Container) womParent, node, bProjectOverflow.booleanValue());
			}
			com.torrono.cms.api.workteam.Item item = retTree.getItem();
			ItemImpl itemImpl = (ItemImpl) item;
			TypeDescriptionImpl typeDescImpl = (TypeDescriptionImpl) itemImpl.getTypeDescription();
			// This key uses the same SID and type-SID pair that findNodeById derives from an
			// object id.
			ItemKey key = new ItemKey(itemImpl.getSID(), typeDescImpl.getSID());

			map.put(key, retTree);
			TablePropertyTreeNode[] children = node.getChildren();
			Vector childV = new Vector();
			for (int i = 0; i < children.length; i++) {
				Boolean bIsVersion = children[i].
						getBooleanProperty(GetSubTree.TablePropertyResults.TREE_NODE_TYPE_OBJECT_TYPE);
				// A child is expanded only when its TREE_NODE_TYPE_OBJECT_TYPE flag is present and
				// false. Children whose flag is null or true are left out of the tree and the map.
				if (bIsVersion != null && bIsVersion != true) {
					// Every child is created with this node's item as its Container parent.
					TreeNodeImpl_B childNode = createTree((Container) item, children[i], bUseTreeProperty_);
					itemImpl = (ItemImpl) childNode.getItem();
					typeDescImpl = (TypeDescriptionImpl) itemImpl.getTypeDescription();
					childV.add(childNode);
				}
			}
			retTree.setChildNodes(childV);
			return retTree;
		} else {
			// In nested mode each result carries its own children under the "children" key, and
			// each child result is handled by a recursive call to this same method.
			if (womParent instanceof String) {
				retTree = new TreeNodeImpl_B(context, (String) womParent, ccr);
			} else if (womParent == null) {
				retTree = new TreeNodeImpl_B(context, ccr, context.getItWorkspace());
			} else {
				retTree = new TreeNodeImpl_B(context, (Container) womParent, ccr);
			}
			com.torrono.cms.api.workteam.Item item = retTree.getItem();
			ItemImpl itemImpl = (ItemImpl) item;
			TypeDescriptionImpl typeDescImpl = (TypeDescriptionImpl) itemImpl.getTypeDescription();
			ItemKey key = new ItemKey(itemImpl.getSID(), typeDescImpl.getSID());

			map.put(key, retTree);

			CustomCallResults[] ccrArray = ccr.getCustomCallResultsArray(CHILDREN_NAME);

			Vector childV = new Vector();
			for (int i = 0; i < ccrArray.length; i++) {
				TreeNodeImpl_B childNode = createTree((Container) item, ccrArray[i], bUseTreeProperty_);
				itemImpl = (ItemImpl) childNode.getItem();
				typeDescImpl = (TypeDescriptionImpl) itemImpl.getTypeDescription();

				childV.add(childNode);
			}
			retTree.setChildNodes(childV);
			return retTree;
		}
	}

	/**
	 * The recursive step for table mode. It reads projectOverflow from the field ccr rather than
	 * from a parameter, so it relies on init having stored the call result.
	 */
	private TreeNodeImpl_B createTree(Object womParent, TablePropertyTreeNode node, boolean bUseTreeProperty_) throws WorkteamException {
		TreeNodeImpl_B retTree;
		boolean bProjectOverflow = ccr.getBooleanResult("projectOverflow").booleanValue();
		if (womParent instanceof String) {
			retTree = new TreeNodeImpl_B(context, (String) womParent, node, bProjectOverflow);
		} else if (womParent == null) {
			retTree = new TreeNodeImpl_B(context, node, context.getItWorkspace(), bProjectOverflow);
		} else {
			retTree = new TreeNodeImpl_B(context, (Container) womParent, node, bProjectOverflow);
		}
		com.torrono.cms.api.workteam.Item item = retTree.getItem();
		ItemImpl itemImpl = (ItemImpl) item;
		TypeDescriptionImpl typeDescImpl = (TypeDescriptionImpl) itemImpl.getTypeDescription();
		ItemKey key = new ItemKey(itemImpl.getSID(), typeDescImpl.getSID());

		map.put(key, retTree);

		TablePropertyTreeNode[] childArray = node.getChildren();
		Vector childV = new Vector();
		for (int i = 0; i < childArray.length; i++) {
			Boolean bIsVersion = childArray[i].
					getBooleanProperty(GetSubTree.TablePropertyResults.TREE_NODE_TYPE_OBJECT_TYPE);
			// Uses the same rule as the root level: only children flagged present and false become
			// nodes.
			if (bIsVersion != null && bIsVersion != true) {
				TreeNodeImpl_B childNode = createTree((Container) item, childArray[i], bUseTreeProperty_);
				itemImpl = (ItemImpl) childNode.getItem();
				typeDescImpl = (TypeDescriptionImpl) itemImpl.getTypeDescription();

				childV.add(childNode);
			}
		}

		retTree.setChildNodes(childV);

		return retTree;
	}

	public TreeNode getTree() {
		return tree;
	}

	public Collection getNameTree() {
		return nameTree;
	}

	/**
	 * Uses the same lookup as getObjectById but returns the node itself, or null. It is not
	 * synchronized.
	 */
	public TreeNode searchTree(String id) throws WorkteamException {
		return findNodeById(id);
	}

	/**
	 * Two keys are equal only when both the item SID and the type SID match. The hash uses only
	 * the SID, so items of different types with the same SID share a bucket but stay distinct
	 * entries.
	 */
	class ItemKey {
		private Integer sid;
		private Long typeSID;

		public ItemKey(Integer sid, Long typeSID) {
			this.sid = sid;
			this.typeSID = typeSID;
		}

		public boolean equals(Object o) {
			ItemKey cmpKey = (ItemKey) o;
			return this.getTypeSID().equals(cmpKey.getTypeSID()) &&
					this.getSID().equals(cmpKey.getSID());

		}

		public int hashCode() {
			return this.getSID().hashCode();
		}

		public Integer getSID() {
			return sid;
		}

		public Long getTypeSID() {
			return typeSID;
		}
	}
}
