package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SearchResult;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.impl.ItemPair;

/**
 * One search result as the server's search beans return it: the "node" item (with its "type" and
 * "typeSID"), its "path" from the workspace, "relevance" and "reason". The items are read from the
 * call results on first use. As in SearchResultReferenceImpl, a version of a document reports
 * the document as its item and the version as its sub item.
 */
public class SearchResultImpl implements SearchResult
{
    private Context myContext;
    private CustomCallResults myCcr;

    private boolean myIsLoaded = false;
    private com.torrono.cms.t2.jom.ifc.Item myJomItem;
    private com.torrono.cms.t2.jom.ifc.Item myJomSubItem;
    private com.torrono.cms.t2.jom.ifc.Item myOrigItem;
    private Item myItem;
    private Item mySubItem;

    public SearchResultImpl(Context context, CustomCallResults ccr)
    {
        myContext = context;
        myCcr = ccr;
    }

    private void load() throws WorkteamException
    {
        if (myIsLoaded)
            return;
        ItemPair itemPair = myCcr.getItemPairResults(myContext.getJOMLibrary(), "node", "typeSID", "type",
                                                     myContext.getJOMWorkspace().getSID());
        myJomItem = itemPair.getPrimaryItem();
        myOrigItem = myJomItem;
        myJomSubItem = itemPair.getSecondaryItem();

        if (myJomItem instanceof Version)
        {
            String typeName = myJomSubItem.getTypeDescription().getName();
            if (typeName.equals("APP::EMAIL_ITDOCUMENT") || typeName.equals("APP::ITDOCUMENT"))
            {
                myJomItem = myJomSubItem;
                myJomSubItem = myOrigItem;
            }
            else
            {
                myJomItem = myJomSubItem;
                myJomSubItem = null;
            }
        }
        myIsLoaded = true;
    }

    /**
     * One node per "path" entry plus a final node for the result itself, named as the result.
     */
    public PathNode[] getPath() throws WorkteamException
    {
        load();
        return SearchResultReferenceImpl.getPath(myCcr, myOrigItem.getSID(), getNodeName(myOrigItem));
    }

    /**
     * The name of the result's own node, when the search returned it: APP::NAME for documents,
     * contents and attachments, BASE::NAME for the others (as ItemBaseImpl.getName reads it).
     */
    private static String getNodeName(com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException
    {
        String nameProperty = ((item instanceof com.torrono.cms.t2.jom.ifc.Document)
                || (item instanceof com.torrono.cms.t2.jom.ifc.Content)
                || (item instanceof com.torrono.cms.t2.jom.ifc.Attachment)) ? "APP::NAME" : "BASE::NAME";
        return item.containsProperty(nameProperty) ? (String) item.getPropertyValue(nameProperty) : null;
    }

    /**
     * Position in getPath() of the node of the main item: the last node, or the one before it
     * when the result is a version.
     */
    private int getItemNodeIndex(PathNode[] path) throws WorkteamException
    {
        int last = path.length - 1;
        String lastId = ObjectIdImpl.getIDFromPath(myContext, path[last]);
        if (last > 0 && ObjectIdImpl.getObjectTypeById(lastId).getName()
                .equals("com.torrono.cms.api.workteam.Version"))
            return last - 1;
        return last;
    }

    public String getId() throws WorkteamException
    {
        PathNode[] path = getPath();
        return ObjectIdImpl.getIDFromPath(myContext, path[getItemNodeIndex(path)]);
    }

    public Item getItem() throws WorkteamException
    {
        if (myItem == null)
        {
            PathNode[] path = getPath();
            int index = getItemNodeIndex(path);
            String parentId = (index > 0) ? ObjectIdImpl.getIDFromPath(myContext, path[index - 1]) : null;
            myItem = ContainerImpl.createChild(myContext, parentId, myJomItem);
        }
        return myItem;
    }

    public Item getSubItem() throws WorkteamException
    {
        load();
        if (myJomSubItem == null)
            return getItem();
        if (mySubItem == null)
            mySubItem = ContainerImpl.createChild(myContext, getId(), myJomSubItem);
        return mySubItem;
    }

    public String getName() throws WorkteamException
    {
        return getItem().getName();
    }

    public String getDescription() throws WorkteamException
    {
        return getItem().getDescription();
    }

    public Object getPropertyValue(String propertyType) throws WorkteamException
    {
        return getItem().getPropertyValue(propertyType);
    }

    public Integer getRelevance() throws WorkteamException
    {
        return myCcr.getIntegerResult("relevance");
    }

    public Integer getReason() throws WorkteamException
    {
        return myCcr.getIntegerResult("reason");
    }
}
