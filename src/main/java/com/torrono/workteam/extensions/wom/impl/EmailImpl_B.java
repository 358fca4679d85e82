package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.EmailImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Email_B;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * The representation of an EMail in the application domain.
 */
public class EmailImpl_B extends EmailImpl implements Email_B, BundleContainer {

    /**
     *  Helper instance modes.
     */
    private Helper  helper;

    /**
     * Represents object type in metadata
     */
    public static final String OBJECT_TYPE = "APP::EMAIL_ITDOCUMENT";
     
     /**
     * Static entry point to create document in Workteam objects for folder, inbox etc.
     *
     * @param context - context
	 * @param container  represents the container of the document (for e.g. inbox, folder etc)
	 * @param relTypeSID type of the relationship
     *
     * @return the newly created e-mail document.
     * @throws WorkteamException in the case of a relation creation failure
     */
	public static Document create (Context context, Item container, Long relTypeSID) 
		throws WorkteamException {
		Workspace	workspace = context.getJOMWorkspace();
		Library library =  context.getJOMLibrary();
		// The type has to be resolved first because createDocument needs its SID; OBJECT_TYPE
		// selects the e-mail document type.
		TypeDescription	td = library.getDocumentTypeDescription(OBJECT_TYPE);
		com.torrono.cms.t2.jom.ifc.Document jomDocument = workspace.createDocument(td.getSID());
		// The container and relTypeSID are used only here, where they go to the base constructor
		// with the new JOM document.
		return new EmailImpl_B(context, container, jomDocument, relTypeSID);
     }
   
   /**
     * Ctor
     */
    public EmailImpl_B (Context context, String id, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
        super (context, id, item);
        // helper is set only once the base constructor has returned, so nothing that constructor
        // reaches may use it. The context's item library must be a BundleLibrary, or the cast
        // throws ClassCastException.
        this.helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }

      /**
     * Ctor
     */
    public EmailImpl_B (Context context, Item parent, com.torrono.cms.t2.jom.ifc.Document jomDocument, Long relTypeSID)
        throws WorkteamException{
        
        super(context, parent, jomDocument, relTypeSID);
        // Same rule as above: base state first, then the helper for this instance.
        helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
    /**
     * Creates a new JOM version on every call and wraps it with this e-mail as owner.
     */
    public Version
	createVersion ()
   	   throws WorkteamException {
       
       return new VersionImpl_B(getContext(), this, getJomDocument().createVersion());
   	}
	/**
	 * Gets all versions of this e-mail from the bundle tree.
	 *
	 * @return a collection of Versions; empty if the e-mail is not in the tree.
	 * @throws WorkteamException if the fetch fails.
	 */
	 public Collection getAllVersions()
		throws WorkteamException {
		Collection		retColl = new Vector ();
		BundleLibrary	bLib = (BundleLibrary)getContext().getItLibrary();
		Bundle			bundle = bLib.getBundle();
		// Its result is dropped, so only the call's effect counts, and it stays before searchTree,
		// which finds this e-mail by ID.
		bundle.getTree();
		TreeNode		node = bundle.searchTree(getId());
		// When the e-mail is not in the tree, the empty Vector is returned rather than null.
		if (node != null)
			retColl = node.getAllVersions();
		return retColl;
	}
	/**
	 * Returns the highest-numbered version, or null if none exist. The start value of 0 and the
	 * strict comparison mean only positive numbers qualify, and ties keep the first one met.
	 * Versions 2, 5, 4 give version 5.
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
			// Integer.equals compares values, so the first version with that number is returned; a
			// null argument never matches and the result is null.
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
