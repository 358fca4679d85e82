/*
 * Wraps a JOM content item of type BASE::NOTIFICATION_LIST and finds notification messages for it
 * by searching the context's JOM workspace for BASE::NOTIFICATION_MESSAGE content. The create
 * method builds new list content, records the workspace SID on it and calls update. Snooze time
 * goes through the inherited property access. Both message queries funnel into searchRecords,
 * which wraps each result in a NotificationMessageImpl and returns a Vector of these in result
 * order.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.notification.NotificationList;
import com.torrono.cms.api.workteam.notification.NotificationMessage;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Date;
import java.util.Vector;

/**
 * Implementation of NotificationList Interface.
 * 
 */
class NotificationListImpl extends ItemBaseImpl implements NotificationList
{
    /**
     * NotificationList content object.
     */
	private Content myList;
	
	/**
	 * Context used to reach the JOM workspace and library.
	 */
	private Context myContext;
	
	/** Unique identifier for this type of item.
	 */
	public static final String OBJECT_TYPE = "BASE::NOTIFICATION_LIST";
	
	private static final String WORKSPACE_RSID 	= "BASE::WORKSPACE_RSID";
	private static final String SNOOZE_TIME 			= "BASE::SNOOZE_TIME";
	
	
	/**
	 * The steps run in a fixed order: the content is created from the type's SID, wrapped, and
	 * given the workspace SID property. Only then is update called, so update sees that property.
	 */
	public static NotificationListImpl create(Context c, Item parent) throws WorkteamException
    {
        Workspace ws = c.getJOMWorkspace();
        Library lib = c.getJOMLibrary();
        TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);
        Content same = ws.createContent(td.getSID());
        NotificationListImpl rv = new NotificationListImpl(c, parent, same);
        rv.setPropertyValue(WORKSPACE_RSID, ws.getSID());
        rv.update();
        return rv;
    }
	
    public NotificationListImpl(Context c, Item parent, Content same) throws WorkteamException
    {
        super(c, same);
        myList = same;
        myContext = c;
    }
	
    public void removeNotificationMessage(NotificationMessage notificationMessage) throws WorkteamException
    {
        // Only NotificationMessageImpl instances are accepted. Any other NotificationMessage
        // implementation fails here with a ClassCastException before anything is deleted.
        NotificationMessageImpl msgImpl = (NotificationMessageImpl)notificationMessage;
        
        msgImpl.delete();
    }
	
    public Collection getAllNotificationMessages() throws WorkteamException
    {
        SearchArgument sArg = new SearchArgument();
        // No condition is set, so the search is bounded only by the message type used in
        // searchRecords and this items-to-return value of 0.
        sArg.setItemsToReturn(0);
        return searchRecords(sArg);
        
    }
	
    public Collection getNotificationMessages(com.torrono.cms.api.workteam.SearchArgument args) throws WorkteamException 
    {
		return getMessages(args);
	} 
	
	public void setSnoozeTime(Date time) throws WorkteamException{
		setPropertyValue(SNOOZE_TIME,time);
	}
	
	public Date getSnoozeTime() throws WorkteamException
	
	{
		return (Date)getPropertyValue(SNOOZE_TIME);
	
	}
	
	private Collection getMessages(com.torrono.cms.api.workteam.SearchArgument args)  throws WorkteamException
	{
	    // Copies exactly four fields from the API search argument into a JOM search argument:
	    // profile condition, full-text condition, items to return and items to skip.
	    SearchArgument jomSearchArg = new SearchArgument();
	    
	    jomSearchArg.setCondition(args.getProfileCondition());
	    jomSearchArg.setFullTextCondition(args.getFullTextCondition());
	    jomSearchArg.setItemsToReturn(args.getItemsToReturn());
	    jomSearchArg.setItemsToSkip(args.getItemsToSkip());  
	    return searchRecords(jomSearchArg);
	}
	
	private Collection searchRecords(SearchArgument args)    throws WorkteamException
	{
	    Collection coll = new Vector();
	    Workspace ws = myContext.getJOMWorkspace();
	    Library lib = myContext.getJOMLibrary();
        TypeDescription td = lib.getContentTypeDescription(NotificationMessageImpl.OBJECT_TYPE);
	    // Results are selected by the message type and the given argument only; nothing here ties
	    // them to this list's content.
	    ContentResults results = ws.searchContent(td.getSID(), args);
	    for(int i = 0; i < results.size(); i++)
	    {
	        // Results are read by index from 0 to size minus one. Each wrapper gets a null parent
	        // and this item's context.
	        NotificationMessageImpl impl = new NotificationMessageImpl(getContext(), null, results.contentAt(i) );
	        coll.add(impl);
	    }
	    return coll;
	}
}
