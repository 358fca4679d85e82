/*
 * Catalog folder document that takes part in a bundle: children, parent and parent id, effective
 * access, worklet parameters and item overflow come from a BundleContainer.Helper built from the
 * context's library, which must be a BundleLibrary. Child collections pass through
 * adjustChildrenParent before they are returned. Document listing is a child listing filtered to
 * the workteam Document interface. The package-private create factory makes a new
 * APP::CATALOG_FOLDER document in the context's JOM workspace.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.CatalogFolderImpl;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.CatalogFolder_B;

import java.util.Collection;

public class CatalogFolderImpl_B extends CatalogFolderImpl implements CatalogFolder_B, BundleContainer {
	
	private BundleContainer.Helper helper;
	
	public static final String OBJECT_TYPE = "APP::CATALOG_FOLDER";
	
	/**
	 * Package-private, so only classes in this package can create folders this way. It creates the
	 * document from the SID of OBJECT_TYPE's type description.
	 */
	static CatalogFolder create(Context context, Item parent, 
			                       Long relTypeSID)
			throws WorkteamException {
		Library lib = context.getJOMLibrary();
		Workspace ws = context.getJOMWorkspace();
		TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
		return new CatalogFolderImpl_B(context, parent, ws.createDocument(td.getSID()), relTypeSID);
	}
	
	public CatalogFolderImpl_B(Context context, Item parent, Document project,
			Long reltype) {

		super(context, parent, project, reltype);
		helper = new BundleContainer.Helper(((BundleLibrary) context.getItLibrary()), this);
	}
	
	/**
	 * BundleLibraryImpl_B.findIdConstructor looks up this (Context, String, JOM Item) signature by
	 * reflection, so changing its parameters makes that lookup return null.
	 */
	public CatalogFolderImpl_B(Context context, String parentId,
			com.torrono.cms.t2.jom.ifc.Item item)		throws WorkteamException {
		super(context, parentId, item );
		helper = new BundleContainer.Helper(((BundleLibrary) context.getItLibrary()), this);
	}
	
	public Collection getAllChildren() throws WorkteamException {
		return adjustChildrenParent(helper.getAllChildren());
	}

	public Collection getAllChildren(Class itemClass) throws WorkteamException {
		return adjustChildrenParent(helper.getAllChildren(itemClass));
	}

	/**
	 * Casts the wrapped JOM item, which fails with ClassCastException if that item is not a JOM
	 * Document.
	 */
	Document getJOMDocument() { return (Document) getItem(); }
	
	/**
	 * Goes through getAllChildren(Class), so the returned documents also pass through
	 * adjustChildrenParent.
	 */
	public Collection getAllDocuments() throws WorkteamException {
		// Filters children by the Document interface.
		return getAllChildren(com.torrono.cms.api.workteam.Document.class);
	}
	
	public SecurityPolicy.Access getEffectiveAccess() throws WorkteamException { return helper.getEffectiveAccess(); }
	
	public Collection getAllEffectiveWorkletParameters() throws WorkteamException { return helper.getAllEffectiveWorkletParameters(); }
	
	public Item getParent() throws WorkteamException {
		return helper.getParent((Item)this);
	}
	
	public String getParentId() throws WorkteamException {
		return helper.getParentId((Item)this);
	}
	
	public boolean hasItemOverflow() throws WorkteamException {
		return helper.hasItemOverflow();
	}

}
