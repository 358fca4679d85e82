/*
 * Represents a catalog folder that holds documents and nested catalog folders. Documents are not
 * created inside the folder: addDocument and removeDocument only link or unlink an existing
 * document in the workspace. Whenever a document child is wrapped, by createChild or by either
 * getAllChildren, its parent is set to the workspace item rather than this folder. Subfolders can
 * be created only by a user with the create-catalog-folder privilege or full control. The
 * supervised variants pass the supplied creation and modification times and users on to the new
 * folder.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class CatalogFolderImpl extends ContainerImpl implements CatalogFolder
{
    public static final String OBJECT_TYPE = "APP::CATALOG_FOLDER";    

    /**
     * Makes a new document of the catalog folder type in the workspace and wraps it under the
     * given parent and relation type.
     */
    static CatalogFolder create(Context context, Item parent, Long relTypeSID) throws WorkteamException
    {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
        return new CatalogFolderImpl(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }

    public CatalogFolderImpl(Context context, Item parent, Document project, Long relTypeSID)
    {
        super(context, parent, project, relTypeSID);
    }

    public CatalogFolderImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException
    {
        super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
    }
    
	/**
	 * The supervised fields are inherited and are set only after the superclass constructor has
	 * returned.
	 */
	public CatalogFolderImpl(Context context, Item parent, Document document, Long relTypeSID,
			Date supervisedCreationTime, Date supervisedModifiedTime, User supervisedOwner,
			User supervisedModifiedBy) throws WorkteamException
	{
		super(context, parent, document, relTypeSID);
		
        //	Supervised creation: keep the supplied audit attributes
        mySupervisedCreatedTime = supervisedCreationTime;
        mySupervisedModifiedTime = supervisedModifiedTime;
        
        mySupervisedOwner = supervisedOwner;        
        mySupervisedModifiedBy = supervisedModifiedBy;		
	}

    Document getJOMDocument()
    {
        return (Document) getItem();
    }

    /**
     * Links with this folder's SID as the first item and the document's SID as the second, under
     * the document-document relation. The document must be a DocumentImpl, or the cast throws.
     */
    public void addDocument(com.torrono.cms.api.workteam.Document document) throws WorkteamException
    {
        getContext().getJOMLibrary();
        Workspace ws = getContext().getJOMWorkspace();
        Long relTypeSID = getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT");
        DocumentImpl docImpl = (DocumentImpl) document;
        ws.linkItems(relTypeSID, getSID(), docImpl.getSID(), null, null);
    }

    /**
     * The reverse of addDocument: unlinks the same pair under the same relation type.
     */
    public void removeDocument(com.torrono.cms.api.workteam.Document document) throws WorkteamException
    {
        getContext().getJOMLibrary();
        Workspace ws = getContext().getJOMWorkspace();
        Long relTypeSID = getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT");
        DocumentImpl docImpl = (DocumentImpl) document;
        ws.unlinkItems(relTypeSID, getSID(), docImpl.getSID(), null, null);
    }

    /**
     * Builds the wrapper for a child by reflection. The library maps the item's type name to an
     * implementation class and supplies its default constructor. Returns null if no class is
     * mapped. Any failure, including one thrown by the constructor, is rethrown wrapped in
     * WorkteamException.
     */
    public Item createChild(Context context, Item parent, com.torrono.cms.t2.jom.ifc.Item item, Long relTypeSID) throws WorkteamException
    {
        try
        {
            LibraryImpl libImpl = (LibraryImpl) context.getItLibrary();
            Class cls = libImpl.findClassBasedOnItemType(item.getTypeDescription().getName());
            if (cls != null)
            {
                Constructor ct = libImpl.findDefaultConstructor(cls);
                // Documents are parented to the workspace rather than the catalog folder
                if (com.torrono.cms.api.workteam.Document.class.isAssignableFrom(cls))
                {
                    parent = context.getItWorkspace();
                }
                // The order must match the constructor that findDefaultConstructor returns:
                // context, parent, item, relation type SID.
                Object[] arglist = new Object[4];
                arglist[0] = context;
                arglist[1] = parent;
                arglist[2] = item;
                arglist[3] = relTypeSID;
                return (Item) ct.newInstance(arglist);
            }
            return null;
        }
        catch (Exception e)
        {
            throw new WorkteamException(e);
        }
    }

    /**
     * Changes the elements in place and returns the same collection. Every element must be an
     * ItemImpl, or the cast throws. Non-document children keep this folder as their parent.
     */
    public Collection adjustChildrenParent(Collection children) throws WorkteamException
    {
        Iterator iter = children.iterator();
        while (iter.hasNext())
        {
            ItemImpl itemImpl = (ItemImpl) iter.next();
            if (com.torrono.cms.api.workteam.Document.class.isAssignableFrom(itemImpl.getClass()))
            {
                itemImpl.setParent(getContext().getItWorkspace());
            }
        }
        return children;
    }

    public Collection getAllChildren() throws WorkteamException
    {
        // Both listing methods are overridden, so the inherited list and the class-filtered list
        // both come back with document parents pointing at the workspace.
        return adjustChildrenParent(super.getAllChildren());
    }

    public Collection getAllChildren(Class itemClass) throws WorkteamException
    {
        // Calls the inherited two-argument lookup with a null second argument, then adjusts the
        // parents.
        return adjustChildrenParent(getAllChildren(itemClass, null));
    }

    public Collection getAllDocuments() throws WorkteamException
    {
        // Documents are found by their wrapper class, so each one comes back with the workspace as
        // its parent.
        return getAllChildren(com.torrono.cms.api.workteam.Document.class);
    }

    public CatalogFolder createCatalogFolder() throws WorkteamException
    {
    	// The check runs before anything is created, so a refused user leaves the workspace
    	// unchanged.
    	if(!hasPrivilege(Privilege.PrivilegeTypes.CREATE_CATALOG_FOLDER))
    	{
    		throw new WorkteamException("User has insufficient privileges to create catalog folder");
    	}
    	
        return create(getContext(), this, getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
    }
    
    public CatalogFolder supervisedCreateCatalogFolder(Date createdTime, Date modifiedTime, User owner, User modifiedBy) throws WorkteamException
    {
    	if(!hasPrivilege(Privilege.PrivilegeTypes.CREATE_CATALOG_FOLDER))
    	{
    		throw new WorkteamException("User has insufficient privileges to create catalog folder");
    	}
    	
        // Applies the same privilege check as createCatalogFolder, then creates the folder with
        // the supplied audit values.
        return supervisedCreate(getContext(), this, getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"), createdTime, modifiedTime, owner, modifiedBy);
    }

    /**
     * Creates the document as create does, but through the eight-argument constructor so the audit
     * values are kept.
     */
    public static CatalogFolder supervisedCreate(Context context, Item parent, Long relTypeSID, Date createdTime,
			Date modifiedTime, User owner, User modifiedBy) throws WorkteamException
	{
        Library library = context.getJOMLibrary();
        Workspace workspace = context.getJOMWorkspace();
        TypeDescription td = library.getDocumentTypeDescription(OBJECT_TYPE);
        Document document = workspace.createDocument(td.getSID());
        return new CatalogFolderImpl(context, parent, document, relTypeSID, createdTime, modifiedTime, owner, modifiedBy);
	}

    /**
     * The folder must be a CatalogFolderImpl, or the cast throws.
     */
    public void deleteCatalogFolder(CatalogFolder catalogFolder) throws WorkteamException
    {
        ((CatalogFolderImpl) catalogFolder).delete();
    }

    public Collection getAllCatalogFolders() throws WorkteamException
    {
        return getAllChildren(CatalogFolder.class);
    }
    
    /**
     * The privilege and the logged-on user are looked up even when the user turns out to have full
     * control. Full control is checked first and short-circuits, so the effective-grant check runs
     * only for users without it.
     */
    private boolean hasPrivilege(Privilege.PrivilegeTypes privilegeType) throws WorkteamException
    {
    	com.torrono.cms.api.workteam.Library lib = getContext().getItLibrary();
    	Privilege priv = lib.getPrivilegeByType(privilegeType);
    	
    	UserImpl userImpl = (UserImpl) lib.getLoggedOnUser();
    	
        return  	doesLoggedOnUserHaveFullControl() ||
        			isPrivilegeEffectivelyGranted(userImpl, priv);
    }

}
