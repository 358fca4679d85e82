package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.impl.BookmarkImpl;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Bookmark_B;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Bookmark whose versions, children and parent are read from the bundle tree
 * through a BundleContainer helper.
 */
public class BookmarkImpl_B
    extends BookmarkImpl
    implements Bookmark_B, BundleContainer
{
    /**
     * All bundle-tree lookups for children, parent, access and overflow go through this helper,
     * which holds the library and this bookmark.
     */
    private BundleContainer.Helper helper;

    public static final String OBJECT_TYPE = "APP::BOOKMARK_ITDOCUMENT";

    /**
     * Creates a new Bookmark for the specified context and JOM provided document
     *
     * @param aContext The context
     * @param parent The parent
     * @param aDocument The document
     * @param relTypeSID the relationship type SID
     */
    public BookmarkImpl_B(Context aContext, Item parent, com.torrono.cms.t2.jom.ifc.Document aDocument, Long relTypeSID)
        throws WorkteamException
    {
        super(aContext, parent, aDocument, relTypeSID);
        // The context's library must be a BundleLibrary, or this cast throws ClassCastException.
        // The helper is assigned only after the superclass constructor has returned.
        this.helper = new BundleContainer.Helper((BundleLibrary)aContext.getItLibrary(), this);
    }

    public BookmarkImpl_B(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException
    {
        super(context, parentID, item);
        // Same BundleLibrary requirement as the other constructor.
        this.helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
    /**
     * Creates a new bookmark object. 
     *
     * @param aContext the context
     * @param parent the object to which the child (this item) is related
     * @param relTypeSID the relationship type SID between this item and the parent 
     * @return The newly created document
     */
    static public Document create(Context aContext, Item parent, Long relTypeSID)
        throws WorkteamException
    {
        Workspace aWorkspace    = aContext.getJOMWorkspace();
        Library aLib             = aContext.getJOMLibrary();
        // The content type is looked up by OBJECT_TYPE, and its SID decides the type of the new
        // workspace document.
        TypeDescription td       = aLib.getContentTypeDescription(OBJECT_TYPE);

        // The new JOM document is wrapped as a bookmark under the given parent with the given
        // relationship type.
        com.torrono.cms.t2.jom.ifc.Document jb = aWorkspace.createDocument(td.getSID());
        return new BookmarkImpl_B(aContext, parent, jb, relTypeSID);
    }    

    
    /**
    * Gets all versions of the current document (incl the current version)
    *
    * @return collection of Version
    */
   
    public Collection getAllVersions()
    throws WorkteamException {
        Collection retColl = new Vector();
        
        final BundleLibrary bLib = (BundleLibrary)this.getContext().getItLibrary();
        Bundle bundle = bLib.getBundle();
        bundle.getTree();
        // If this bookmark's id is not in the bundle tree, the result is an empty Vector, never
        // null.
        TreeNode node = bundle.searchTree(this.getId());        
        if (node != null) {
            retColl = node.getAllVersions();
        }
        return retColl;
    }
    
    /**
     * Returns the latest version of this document
     *
     * @return the Version with the highest version number, or null if there is none
     */
    public Version getLatestVersion()
    throws WorkteamException {
        Version retVersion = null;
        // Starting at 0 means a version numbered 0 or below is never chosen. With no versions the
        // result is null.
        int latestVersionNumber = 0;

        Iterator iter = this.getAllVersions().iterator();
        
        while (iter.hasNext()) {
            Version nthVersion = (Version) iter.next();
            Integer nthVersionNumber = nthVersion.getVersionNumber();
            
            // The strict comparison keeps the first of equal numbers. For example, versions 1, 3,
            // 2 yield version 3.
            if (nthVersionNumber.intValue() > latestVersionNumber) {
                retVersion = nthVersion;
                latestVersionNumber = nthVersionNumber.intValue();
            }
        }
        
        return retVersion;
    }
   
    /**
     * Returns a version
     *
     * @param versionNumber The number of the version
     * @return The version for the given version number or null if the version doesn't exist
     * @throws WorkteamException An error occurred 
     */
    public Version getVersion(Integer versionNumber)
    throws WorkteamException {
        Version retVersion = null;
        
        Iterator iter = this.getAllVersions().iterator();
        
        while (iter.hasNext()) {
            Version version = (Version) iter.next();
            
            // Integer.equals compares values, so a null argument matches nothing and the result is
            // null. The first match wins.
            if (version.getVersionNumber().equals(versionNumber)) {
                retVersion = version;
                break;
            }
        }
        return retVersion;
    }

    public Collection getAllChildren()
        throws WorkteamException
    {
        return helper.getAllChildren();
    }
    
    public Collection getAllChildren(Class itemClass)
        throws WorkteamException
    {
        return helper.getAllChildren(itemClass);
    }
    
    public SecurityPolicy.Access getEffectiveAccess()
        throws WorkteamException
    {
        return helper.getEffectiveAccess();
    }
    
    public Collection getAllEffectiveWorkletParameters()
        throws WorkteamException
    {
        return helper.getAllEffectiveWorkletParameters();
    }
    
    public Item getParent()
        throws WorkteamException
    {
        // The parent comes from the bundle tree through the helper.
        return helper.getParent(this);
    }
    
    public String getParentId()
        throws WorkteamException
    {
        return helper.getParentId(this);
    }
    
    
    public boolean hasItemOverflow()
        throws WorkteamException
    {
        return helper.hasItemOverflow();
    }
    

}
