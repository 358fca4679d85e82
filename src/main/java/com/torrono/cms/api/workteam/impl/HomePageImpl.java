package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.HomePage;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * Implementation for the HomePage object.
 */
public class HomePageImpl extends ContainerImpl 
	implements HomePage  {

    public static final String OBJECT_TYPE = "APP::HOME_PAGE";  

    /**
     * A home page is a container backed by a JOM Document of type APP::HOME_PAGE, built through
     * the document type description as FolderImpl does.
     */
    static HomePage create(Context context, Item parent, Long relTypeSID) throws WorkteamException {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
        return new HomePageImpl(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }

    /**
     * Constructor to create an internal HomePageImpl class
     * @param context    user context
     * @param parent     parent object
     * @param item       a document that provides the content
     * @param relTypeSID relationship to use between this and parent
     */
    public HomePageImpl(Context context, Item parent, Document item, Long relTypeSID) {
		super(context, parent, item, relTypeSID);
    }

    /**
     * Constructor for contents loading
     * @param context the user context
     * @param parentID id of the parent of this object
     * @param item_ item that provides the content
     */
    public HomePageImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item_) {
		// Unlike FolderImpl and FrameImpl, no relation name is passed, so the three-argument
		// ContainerImpl constructor decides it.
		super(context, parentID, item_);
    }

}
