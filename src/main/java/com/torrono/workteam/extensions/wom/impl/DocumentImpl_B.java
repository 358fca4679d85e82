package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.DocumentImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Document_B;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * The representation of a Document_B within the app domain realm.
 */
public class DocumentImpl_B extends DocumentImpl implements Document_B, BundleDocument {
    /**
     *  Helper instance modes.
     */
    private BundleContainer.Helper  helper;
    /**
     *  Represents document type in JOM
     */
    public static final String OBJECT_TYPE = "APP::ITDOCUMENT";

   /**
     * Static entry point to create document in Workteam objects for folder, inbox etc.
     *
     * @param context - context
	 * @param container  represents the container of the document (for e.g. inbox, folder etc)
	 * @param relTypeSID type of the relationship
     *
     * @return the newly created document.
     * @throws WorkteamException in the case of a relation creation failure
     */
    public static Document create (Context context, Item container, Long relTypeSID) throws WorkteamException {
		Workspace	workspace = context.getJOMWorkspace();
		Library library =  context.getJOMLibrary();
		// The type is looked up by OBJECT_TYPE first because createDocument takes that type's SID,
		// not its name.
		TypeDescription	td = library.getDocumentTypeDescription(OBJECT_TYPE);
		com.torrono.cms.t2.jom.ifc.Document jomDocument = workspace.createDocument(td.getSID());
		// The container and relTypeSID are used only here, where they are handed to the base
		// constructor along with the new JOM document.
		return new DocumentImpl_B(context, container, jomDocument, relTypeSID);
	}
   
    /**
     * Ctor
     */
    public  DocumentImpl_B (Context context, String id, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
        super(context, id, item);
        // helper is assigned only after the base constructor returns, so nothing that constructor
        // reaches may rely on it. The cast requires the context's item library to be a
        // BundleLibrary; any other library throws ClassCastException here.
        helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
    /**
     * Ctor
     */
    public DocumentImpl_B (Context context, Item parent, com.torrono.cms.t2.jom.ifc.Document jomDocument, Long relTypeSID)
        throws WorkteamException{
        super(context, parent, jomDocument, relTypeSID);
        // Same order and cast rule as the other constructor: base state first, then a helper bound
        // to this instance.
        helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }
	/**
     * Returns a new JOM document as the latest version of this document.
     *
     * @return a Version instance.
     * @throws WorkteamException in the case of a metadata processing failure
     */
        public Version	createVersion ()
   	   throws WorkteamException {
       
       // Every call creates a new JOM version and wraps it with this document as its owner.
       return new VersionImpl_B(getContext(), this, getJomDocument().createVersion());
   	}
	/**
	 * Gets all versions of this document from the bundle tree.
	 *
	 * @return a collection of Versions; empty if the document is not in the tree.
	 * @throws WorkteamException if the fetch fails.
	 */
	 public Collection getAllVersions()
		throws WorkteamException {
		      Collection		retColl = new Vector ();
		      BundleLibrary	bLib = (BundleLibrary)getContext().getItLibrary();
		      Bundle			bundle = bLib.getBundle();
		      // The result is dropped, so only the call's effect counts; it stays ahead of
		      // searchTree, which looks this document up by its ID.
		      bundle.getTree();
		      TreeNode			node = bundle.searchTree(getId());
		      
		      // A document missing from the tree gets the fresh empty Vector, never null, so
		      // callers can iterate without a check.
		      if (node != null)
			   retColl = node.getAllVersions();
		      return retColl;
			}
     /**
      * Returns the highest-numbered version, or null when there are none. Because the search
      * starts at 0 and uses a strict greater-than, only positive numbers can win, and on a tie the
      * first version met is kept. Versions 1, 3, 2 give version 3.
      */
     public Version
	getLatestVersion ()
		throws WorkteamException {
		Version		retVersion = null;
		int			latestVersionNumber = 0;
		Iterator	iter = getAllVersions().iterator();
		
		while (iter.hasNext()) {
			Version	nthVersion = (Version)iter.next();
			Integer	nthVersionNumber = nthVersion.getVersionNumber();
			if (nthVersionNumber.intValue() > latestVersionNumber) {
				// This is the newest version so far.
				retVersion = nthVersion;
				latestVersionNumber = nthVersionNumber.intValue();
			}
		}
		return retVersion;
	}
    /**
	 * Gets the version corresponding to the provided version number.
	 *
	 * @param versionNumber the version number searched for.
	 * @return a corresponding <code>Version</code>, <code>null</code> if the version does not exist.
	 * @throws WorkteamException if the version could not be determined.
	 */
	public Version
	getVersion (Integer versionNumber)
		throws WorkteamException {
		Version		retVersion = null;
		
		Iterator	iter = getAllVersions().iterator();
		while (iter.hasNext()) {
			Version	version = (Version)iter.next();
			// Integer.equals compares values, so the first version with the same number is
			// returned. A null versionNumber matches nothing and yields null.
			if (version.getVersionNumber().equals(versionNumber)) {
				retVersion = version;
				break;
			}
		}
		return retVersion;
	}
        
    /**
     * @see com.torrono.cms.api.workteam.Container#getAllChildren()
     */
    public Collection getAllChildren () throws WorkteamException {
        return helper.getAllChildren ();
    }

    /**
     * @see com.torrono.cms.api.workteam.Container#getAllChildren(java.lang.Class)
     */
    public Collection getAllChildren (Class itemClass) throws WorkteamException {
        return helper.getAllChildren (itemClass);
    }

    /**
     * Gets the item's effective access for the user associated with the Context used to fetch the item.  This merges
     * the item's native access with the access policies inherited from parents.
     *
     * @return the resulting effective access.
     * @throws WorkteamException if the access can not be determined.
     */
    public SecurityPolicy.Access
    getEffectiveAccess ()
        throws WorkteamException {
        return helper.getEffectiveAccess();
    }


    /**
     * Gets a collection of all effective workplan parameters associated with this item.  This
     * includes the merge of the item's natively assigned parameters with all parameters inherited.
     *
     * @return a collection of <code>WorkletParameter</code>s.
     * @throws WorkteamException if the parameters can't be evaluated.
     */
    public Collection
    getAllEffectiveWorkletParameters () throws WorkteamException {
        return helper.getAllEffectiveWorkletParameters ();
    }

   /**
    * Gets the container object directly containing this container.
    *
    * @return a <code>Folder</code> or a <code>Workspace</code>.
    * @throws WorkteamException in the case of a metat processing error.
    */
    public Item
    getParent ()
        throws WorkteamException {
        return helper.getParent(this);
    }

    /**
     * Gets the direct parent of this document through its folders.
     *
     * @return  the <code>String</code> ID of the parent container.
     * @throws  WorkteamException in the case of a metadata retrieval failure.
     */
    public String
    getParentId ()
        throws WorkteamException {
        return helper.getParentId(this);
    }

    /**
     * Determins if the most recent attemp to fetch children in this container overflowed (i.e. the fetched
     * children were truncated to a maximum number of items fetched.
     *
     * @return <code>true</code> if the children did overflow; <code>false</code> if the children were completely
     *          fetched.
     * @throws WorkteamException in the case of a failure to return the verification.
     */
    public boolean
    hasItemOverflow ()
        throws WorkteamException {
        return helper.hasItemOverflow();
    }
}
