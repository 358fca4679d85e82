/*
 * Creates notification events for one workspace item and finds or creates the event rules that
 * observe it. Each fire method builds a NotificationEventItem through its factory and may set a
 * parameter. It then passes the event to updateEvent, which records the observed item, its
 * container and the logged-on user as actor. The event is returned without calling persist. Rule
 * lookup builds a condition on the item SID, its type SID and an owner SID, and searches
 * BASE::EVENT_RULE contents. It returns the first match, or creates a new rule and sets a has-rule
 * flag on the folder or document. Methods that read myItem need an instance built with an Item.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.notification.EventRule;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

class  NotifiableUtility 
{
	/**
	 * Passed to setItemsToReturn as the row limit for every rule search.
	 */
	private static final int ALL_ROWS = 0;
	
	/**
	 * myItem is set only by the Item constructor and myItemId only by the ObjectId constructor;
	 * the other field stays null.
	 */
	private Context myContext;
	private Item myItem;
    private ObjectId myItemId;
	
	public NotifiableUtility (Context context, Item item) throws WorkteamException
	{
		myContext = context;
		myItem = item;
	}
    
    /**
     * Leaves myItem null, so only calls that never read it, such as fireSystemEventInternal, suit
     * an instance built this way.
     */
    public NotifiableUtility (Context context, ObjectId itemId)
    {
        myContext = context;
        myItemId = itemId;   	
    }
	
	public NotificationEventItem fireEvent(NotificationEventType eventType) throws WorkteamException
	{
		NotificationEventItem eventItem = NotificationEventItem.create(myContext, eventType);
		// The item's direct parent is recorded as the event's container.
		updateEvent( eventItem, myItem, myItem.getParent() );
		return eventItem;
	}
	
	/**
	 * Climbs parents until one is a Folder; the loop only exits on a Folder, so the check below
	 * holds whenever it is reached. Example: version, then document, then folder returns that
	 * folder.
	 */
	public Folder getFolder() throws WorkteamException
	{
		Folder folder = null;
		Item parent = myItem.getParent();
		while( !( parent instanceof Folder ) )
			parent = parent.getParent();
			
		if ( parent instanceof Folder )
		{
			folder = (Folder)parent;
		}
		
		return folder;		
	}
	
	public NotificationEventItem fireSystemEvent(String eventTypeName, String parameter) throws WorkteamException
	{
		return fireSystemEvent(eventTypeName,parameter,null);
	}
	
	public NotificationEventItem fireSystemEvent(String eventTypeName, String parameter, Item p) throws WorkteamException
	{
		Library library = myContext.getItLibrary();
		NotificationEventType eventType = library.getNotificationEventType(eventTypeName);
		NotificationEventItem eventItem = NotificationEventItem.create(myContext, eventType);
		
		//this should work, since given Item will always be inherit from Item class
		Item item = myItem;
		Item parent = p;
			
		// A Version is not observed itself; its parent takes its place as the observed item.
		if ( myItem instanceof Version )
		{
			item = myItem.getParent();
		}
		/***
		 * known system even doesn't depend on whether given parent is null or not. If the user 
		 * pass the parent explicitly, we will utlize it. Other wise, we will extract the parent 
		 * from item and use that
		 */
		if ( parent == null ){
		    // Creation and restore events take the container from the possibly substituted item,
		    // as the default branch does.
		    if ( eventTypeName.equals("DocumentCreationEvent") || eventTypeName.equals("DocumentRestoredEvent") )
		        parent = item.getParent();
		    else
		    if ( eventTypeName.equals("DocumentDeletionEvent") ){
		    		// For deletion both the observed item and the container become myItem's own
		    		// parent, so the event points at where the deleted item lived.
		    		parent = myItem.getParent();
		    		item = parent; //because this is interested in retrieving obbservation item. 
		    }
		    else
		        parent = item.getParent();
		}
		
		eventItem.setParameter(parameter);	
		updateEvent( eventItem, item, parent );
		return eventItem;
	}
	
	public NotificationEventItem fireSystemEventInternal(String eventTypeName, String parameter)
	throws WorkteamException
	{
		Library library = myContext.getItLibrary();
		NotificationEventType eventType = library.getNotificationEventType(eventTypeName);
		NotificationEventItem eventItem = NotificationEventItem.create(myContext, eventType);
		
		eventItem.setParameter(parameter);	
		// Observable ids are passed as null; the ObjectId overload of setObservableItem fills the
		// four properties itself.
		updateEvent( eventItem, (ObjectId)null, (ObjectId)null );
		return eventItem;		
	}	
	
	public void updateEvent(NotificationEventItem eventItem, Item observableItem, Item parentItem) throws WorkteamException
	{
		eventItem.setObservableItem(observableItem, parentItem);
		eventItem.setActor( getLoggedOnUser() );		
	}
    
    public void updateEvent(NotificationEventItem eventItem, ObjectId itemId, ObjectId itemParentId) throws WorkteamException
    {
        eventItem.setObservableItem(itemId, itemParentId);
        eventItem.setActor( getLoggedOnUser() );        
    }   	
	
	/**
	 * A prescription rule is one whose owner is null, so both the user and the SID passed are
	 * null.
	 */
	public EventRule getPrescriptionEventRule( ) throws WorkteamException
	{
		return searchEventRule(null, null);
	}
	
	public EventRule getSubscriptionEventRule() throws WorkteamException
	{
		return searchEventRule(getLoggedOnUser(), getLoggedOnUserSid());
	}	
	
	private EventRule searchEventRule(User user, Integer userSid) throws WorkteamException
	{
		SearchArgument args = getSearchArgument(user, userSid);
		ContentResults results = searchRule(args);
		return getEventRule(results, user);		
	}
	
	/**
	 * Example: item SID 42, type SID 7 and user SID 5 give "BASE::OBSERVABLE_ITEM_RSID=42 and
	 * BASE::OBSERVABLE_ITEM_TSID=7 and BASE::PSEUDO_OWNER_RSID=5".
	 */
	private SearchArgument getSearchArgument(User user, Integer userSid) throws WorkteamException
	{
		SearchArgument args = new SearchArgument();
		args.setItemsToReturn( ALL_ROWS );
		
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("BASE::OBSERVABLE_ITEM_RSID");
		strBuffer.append("=");
		strBuffer.append(getParentRSid());
		strBuffer.append( " and ");
		strBuffer.append("BASE::OBSERVABLE_ITEM_TSID");
		strBuffer.append("=");		
		strBuffer.append( getParentTypeSid() );
		strBuffer.append( " and ");		
		strBuffer.append("BASE::PSEUDO_OWNER_RSID");	
		strBuffer.append("=");			
		// A null SID is appended as the text "null", which is what the prescription search sends.
		strBuffer.append(userSid);		
		
		args.setCondition(strBuffer.toString());
		
		return args;		
	}	
	
	private EventRule getEventRule(ContentResults results, User user) throws WorkteamException
	{
		// With several matches, only the first result is used.
		if (results.size() > 0)
		{
			return new EventRuleImpl(myContext, null, results.contentAt(0), user);
		}
		else
		{
			return createEventRule(user);
		}		
	} 
	
	private ContentResults searchRule(SearchArgument args) throws WorkteamException
	{
	    com.torrono.cms.t2.jom.ifc.Library library = myContext.getJOMLibrary();
		Workspace workspace = myContext.getJOMWorkspace();
	
		TypeDescription typeDescr = library.getContentTypeDescription("BASE::EVENT_RULE");
		return workspace.searchContent(typeDescr.getSID(), args);		
	}
	
	/**
	 * The new rule observes myItem, and the owning folder or document is then flagged as having a
	 * rule.
	 */
	private EventRule createEventRule(User user) throws WorkteamException
	{
		EventRule rule = EventRuleImpl.create(myContext, myItem, user);
		
		EventRuleImpl ruleImpl = (EventRuleImpl)rule;
		ruleImpl.setObservableItem(myItem);
		setHasRuleFlag(user);
		return ruleImpl;		
	}
	
	private void setHasRuleFlag(User user) throws WorkteamException
	{
		// Only folders and documents can carry rules; any other item type raises a
		// WorkteamException naming it.
		if( myItem instanceof Folder)
		{
			setFlagOnFolder(user);			
		}
		else if( myItem instanceof Document )
		{
			setFlagOnDocument(user);			
		}
		else
			throw new WorkteamException("Error: The Item " + myItem.getName() + " doesn't have Rule");		
	}
	
	private void setFlagOnFolder(User user) throws WorkteamException
	{
		FolderImpl folderImpl = (FolderImpl)myItem;
		
		// A null user means a prescription rule. An exception from that setter is printed and not
		// rethrown, so verify and save still run.
		if (user == null)
		{
			try{
				folderImpl.setHasPrescriptionRule(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				e.getMessage();
			}
		}
		else
		{
			folderImpl.setHasSubscriptionRule(true);
		}
		
		// The folder is verified before update is called; the document path calls modify instead.
		folderImpl.verify();
		folderImpl.update();
	}
	
	private void setFlagOnDocument(User user) throws WorkteamException
	{
		DocumentImpl docImpl = (DocumentImpl)myItem;
		
		if (user == null)
		{
			try{
				docImpl.setHasPrescriptionRule(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				e.getMessage();
			}
		}
		else
		{
			docImpl.setHasSubscriptionRule(true);
		}

		docImpl.verify();
		docImpl.modify();		
	}
	
	private User getLoggedOnUser() throws WorkteamException
	{
		return myContext.getItLibrary().getLoggedOnUser();
	}	
	
	private Integer getLoggedOnUserSid() throws WorkteamException
	{
		// The SID is read from the TrusteeImpl behind the logged-on user.
		TrusteeImpl trusteeImpl = (TrusteeImpl)getLoggedOnUser();
		return trusteeImpl.getSID();
	}		
	
	/**
	 * Returns the SID of myItem itself, which the search matches against the observable-item RSID.
	 */
	private Integer getParentRSid() throws WorkteamException
	{
		return((ItemImpl)myItem).getSID();
	}
	
	private Long getParentTypeSid() throws WorkteamException
	{
		com.torrono.cms.api.workteam.TypeDescription typeDescr = myItem.getTypeDescription();
		TypeDescriptionImpl typeDescrImpl = (TypeDescriptionImpl)typeDescr;
		return typeDescrImpl.getSID();
	}
}
