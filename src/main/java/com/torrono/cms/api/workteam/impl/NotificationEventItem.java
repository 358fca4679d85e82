/*
 * Wraps a BASE::NOTIFICATION_EVENT content record as one notification event. create makes the
 * record, and the constructor stores the event type SID and sets the processed and error flags to
 * false. Callers then fill in the observed item and container, actor, parameter, recipients and
 * priority through property setters. Each item is stored as a pair of record SID and type SID.
 * Recipients are kept as a collection of trustee SIDs without duplicates. persist writes the
 * record only when the event type is enabled.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.WKSAuditLog;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/***
 * This class represent a workspace object that when instantiated, 
 * user would like to generate an event.
 *
 */
public class NotificationEventItem extends ItemBaseImpl
{
	/**
	 * Kept so that persist can check whether the type is enabled.
	 */
	private NotificationEventType eventType;
	private Context myContext; 
	public final static String OBJECT_TYPE = "BASE::NOTIFICATION_EVENT";

	/**
	 * Define the object property key 
	 */
	private static final String EVENT_TYPE = "BASE::NOTIFICATION_EVENT_TYPE";
	private static final String EVENT_TYPE_RSID = "BASE::EVENT_TYPE_RSID";	
	private static final String CREATED_TIME = "BASE::CREATED_TIME";
	private static final String MODIFIED_TIME = "BASE::MODIFIED_TIME";	
	private static final String EVENT_ACTOR_RSID = "BASE::EVENT_ACTOR_RSID";
	private static final String PROCESSED = "BASE::PROCESSED";
	private static final String ERROR = "BASE::ERROR";
	private static final String OBSERVABLE_ITEM_RSID = "BASE::OBSERVABLE_ITEM_RSID";
	private static final String OBSERVABLE_ITEM_TSID = "BASE::OBSERVABLE_ITEM_TSID";
    public final static String OBSERVABLE_ITEM_PARENT_RSID = "BASE::OBSERVABLE_ITEM_PARENT_RSID";
    public final static String OBSERVABLE_ITEM_PARENT_TSID  = "BASE::OBSERVABLE_ITEM_PARENT_TSID";
	private static final String PARAMETER = "BASE::PARAMETER";
	private static final String SUBJECT = "BASE::SUBJECT";
	private static final String BODY = "BASE::BODY";
	private static final String RECIPIENT_RSID = "BASE::RECIPIENT_RSID";
	private static final String DELIVERY_PRIORITY_RSID = "BASE::DELIVERY_PRIORITY_RSID";			
	private static final String IS_CUSTOM_EVENT = "BASE::IS_CUSTOM_EVENT";			
	
	public static NotificationEventItem create(Context context, NotificationEventType event) throws WorkteamException
	{
		Workspace workspace = context.getJOMWorkspace();
		Library library = context.getJOMLibrary();
		TypeDescription td = library.getContentTypeDescription(OBJECT_TYPE);
		Content content = workspace.createContent(td.getSID());
		
		return new NotificationEventItem( context, content, event );
	}
	
	public NotificationEventItem(Context context, Content content, NotificationEventType event ) throws WorkteamException
	{
		super(context, content);
		// The type SID is written first, then both status flags start at false for every new
		// event.
		setEventTypeSid(event);	

		setProcessed(false);
		setError(false);
		eventType = event;
		myContext = context;
	}
	
	public void setEventTypeSid(NotificationEventType eventType) throws WorkteamException
	{
		// A null event type leaves EVENT_TYPE_RSID unset but still builds the object.
		if ( eventType != null )
		{
			NotificationEventTypeImpl eventImpl = (NotificationEventTypeImpl)eventType;
			setPropertyValue(EVENT_TYPE_RSID, eventImpl.getSID());
		}
	}
	
	
    /**
     * Both arguments must be ItemImpl instances whose type descriptions are TypeDescriptionImpl.
     * Four properties result: the item SID and type SID, and the container SID and type SID.
     */
    public void setObservableItem(Item item, Item parentItem) throws WorkteamException
    {	
		Integer observableItemSid = ( (ItemImpl)item).getSID();		
		
		TypeDescriptionImpl td = (TypeDescriptionImpl) item.getTypeDescription();			
		
		setPropertyValue(OBSERVABLE_ITEM_RSID, observableItemSid);	
		
		setPropertyValue(OBSERVABLE_ITEM_TSID, td.getSID());	
        
        Integer containerItemSid = ((ItemImpl)parentItem).getSID();
        TypeDescriptionImpl containerType = (TypeDescriptionImpl)parentItem.getTypeDescription();       
        setPropertyValue(OBSERVABLE_ITEM_PARENT_RSID, containerItemSid);   
        setPropertyValue(OBSERVABLE_ITEM_PARENT_TSID, containerType.getSID());  
    }
	
	/**
	 * The two ids are not read; all four observable properties are filled from WKSAuditLog
	 * constants.
	 */
	public void setObservableItem(ObjectId itemId, ObjectId itemParentId) throws WorkteamException
    {
		setPropertyValue(OBSERVABLE_ITEM_RSID, WKSAuditLog.IntServerValue);	
		setPropertyValue(OBSERVABLE_ITEM_TSID, WKSAuditLog.LongServerValue);	
		setPropertyValue(OBSERVABLE_ITEM_PARENT_RSID, WKSAuditLog.IntServerValue);	
		setPropertyValue(OBSERVABLE_ITEM_PARENT_TSID, WKSAuditLog.LongServerValue);	
    }
    	
	/**
	 * Writes only the item RSID; the type and parent properties keep whatever values they had.
	 */
	public void setObservableItemSid(Integer sid) throws WorkteamException
	{
		setPropertyValue(OBSERVABLE_ITEM_RSID, sid);				
	}
    	  
	/**
	 * Writes the SIDs, names and table SIDs of the item and its container to standard output,
	 * without changing any property.
	 */
	private void printEventParentItem(Item item, Item parentItem) throws WorkteamException
	{
		Integer observableItemSid = ( (ItemImpl)item).getSID();		
		TypeDescriptionImpl td = (TypeDescriptionImpl) item.getTypeDescription();		

		Integer containerItemSid = ((ItemImpl)parentItem).getSID();
		TypeDescriptionImpl containerType = (TypeDescriptionImpl) parentItem.getTypeDescription();		
		
		System.out.println("\nIn NotificationEventItem ");
		System.out.println("Item that triger the event = " + td.getName());
		System.out.println("Item sid = " + observableItemSid);
		System.out.println("Item type sid = " + td.getSID());
		System.out.println("Item table sid = " + td.getJomTypeDescription().getTableSID());
		
		System.out.println("\n Item container sid = " + containerItemSid);
		System.out.println("Item container name = " + containerType.getName());
		System.out.println("Item container type sid= " + containerType.getSID());
		System.out.println("Item container table sid= " + containerType.getJomTypeDescription().getTableSID());	
	}
	
	public void setActor( Trustee actor ) throws WorkteamException
	{
		// Stores the trustee's SID, read from its TrusteeImpl, as the actor.
		setPropertyValue(EVENT_ACTOR_RSID, ( (TrusteeImpl)actor).getSID() );
	}
	
	public Trustee getActor() throws WorkteamException
	{
		// Reverses setActor by looking up the trustee with the stored SID through the library,
		// then returning it as a User.
		Integer sid = (Integer)getPropertyValue(EVENT_ACTOR_RSID);
		LibraryImpl libImpl = (LibraryImpl) getContext().getItLibrary();
		
		return (User)libImpl.getTrustee( sid );
	}

	public Date getCreateTime() throws WorkteamException
	{
		return (Date)getPropertyValue(CREATED_TIME);
	}
	
	public Date getModifiedTime() throws WorkteamException
	{
		return (Date)getPropertyValue(MODIFIED_TIME);
	}
	
	/**
	 * Returns the observed item's RSID, the same property the rule search in NotifiableUtility
	 * matches on.
	 */
	public Integer getParentRSid() throws WorkteamException
	{
		return (Integer) getPropertyValue(OBSERVABLE_ITEM_RSID); 
	}			
	
	public Integer getParentTypeSid() throws WorkteamException
	{
		// The value is read as any Number and narrowed to Integer, and null stays null. Example: a
		// stored Long 12 returns Integer 12.
		Number typeSid = (Number) getPropertyValue(OBSERVABLE_ITEM_TSID);
		return typeSid == null ? null : Integer.valueOf(typeSid.intValue());
	}	
	
	private void setProcessed(boolean isProcessed) throws WorkteamException
	{
		setPropertyValue(PROCESSED, new Boolean(isProcessed));
	}
	
	private void setError(boolean hasError) throws WorkteamException
	{
		setPropertyValue(ERROR, new Boolean(hasError));
	}
	
	protected void setParameter( String value ) throws WorkteamException
	{
		setPropertyValue(PARAMETER, value);
	}
	
	protected void setSubject( String value ) throws WorkteamException
	{
		setPropertyValue(SUBJECT, value);
	}
	
	protected void setBody(String value) throws WorkteamException
	{
		setPropertyValue(BODY, value);		
	}
	
	protected void persist() throws WorkteamException
	{		
		// This is the only call to update in this class. Any enabled value other than TRUE skips
		// it, so the event is not written.
		if ( eventType.getIsEnabled().equals(Boolean.TRUE))
			update();
	}
	
	/**
	 * A null collection does nothing. Trustee elements go in by their SID, Integer elements are
	 * taken as SIDs, and any other element is skipped.
	 */
	public void addAllRecipients(Collection recipients) throws WorkteamException
	{
		Object obj = null;
		Trustee trustee = null;
		Integer trusteeSID = null;
	
		if ( recipients != null )
		{
			Iterator iter = recipients.iterator();
			while( iter.hasNext() )
			{
				obj = iter.next();
				if ( obj instanceof Trustee )
				{
					trustee = (Trustee)obj;	
					addUniqueTrustee(trustee);				
				}
				else
					if (obj instanceof Integer )
					{
						trusteeSID = (Integer)obj;
						addUniqueTrustee(trusteeSID);
					}
			}
		}
	}

	private void addUniqueTrustee(Integer trusteeSID) throws WorkteamException
	{
		// Reads the whole list, adds the SID only if it is absent, and writes the list back.
		// Example: with [3, 5], adding 5 changes nothing and adding 8 gives [3, 5, 8].
		Collection resultList = getPropertyValueCollection(RECIPIENT_RSID);
		if (!resultList.contains(trusteeSID))
		{
			resultList.add(trusteeSID);
			setPropertyValue(RECIPIENT_RSID, resultList);			
		}		
	}
	
	private void addUniqueTrustee(Trustee trustee) throws WorkteamException
	{
		addUniqueTrustee(((TrusteeImpl)trustee).getSID());
	}
	
	public void setDeliveryPriority(String priorityName) throws WorkteamException
	{
		// The priority name is resolved through the library, and the SID of the
		// DeliveryPriorityImpl is stored.
		Integer priorityRSid = getDeliveryPriorityRsid(priorityName);
		setPropertyValue(DELIVERY_PRIORITY_RSID, priorityRSid);						
	}
	
	public void setIsCustomEvent(boolean isCustomEvent) throws WorkteamException
	{
		setPropertyValue(IS_CUSTOM_EVENT, new Boolean( isCustomEvent ) );		
	}
	
	private Integer getDeliveryPriorityRsid(String priorityName) throws WorkteamException
	{
		com.torrono.cms.api.workteam.Library lib = myContext.getItLibrary();
		DeliveryPriority priority = lib.getDeliveryPriority(priorityName);
		
		return((DeliveryPriorityImpl)priority).getSID();		
	}
}
