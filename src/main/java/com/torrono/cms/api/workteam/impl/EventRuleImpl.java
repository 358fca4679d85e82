/*
 * Stores a notification rule as a JOM content object. The event types it reacts to and the
 * recipients it notifies are kept as collections of integer SIDs in item properties, not as
 * objects. Each add or remove reads the current SID collection, changes it, and writes it back.
 * Adds skip SIDs already present, so the collections hold no duplicates through these methods.
 * getAllEvents turns the stored SIDs back into NotificationEventType objects through a metadata
 * search for each SID. create builds fresh content and the constructor records the owning user
 * before any other property is set.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.EventRule;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.MetadataResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
  * Event Rule is a rule stored as content created with createContent.
  */	
 class EventRuleImpl extends RuleImpl implements EventRule {
	
	 public static final String OBJECT_TYPE = "BASE::EVENT_RULE";
	private static final String NOTIFICATION_EVENT_TYPE = "BASE::NOTIFICATION_EVENT_TYPE";
	private static final String RECIPIENT_RSID = "BASE::RECIPIENT_RSID";
	private static final String EVENT_TYPE_RSID = "BASE::EVENT_TYPE_RSID";
	private static final String EVENT_NAME = "BASE::EVENT_NAME";
	/**
	 * Metadata column used in the search condition that resolves an event type SID.
	 */
	private static final String SID = "BASE::SID";

	/**
	   * For creating new Eventrule
	   * @param context
	   * @param parent
	   * @param user
	   * @return EventRuleImpl
	   * @throws WorkteamException
	   */

	  public static EventRuleImpl create(Context context, Item parent, User user)
	      throws WorkteamException {
	    Workspace workspace = context.getJOMWorkspace();
	    Library library = context.getJOMLibrary();
	    TypeDescription typeDescr = library.getContentTypeDescription(OBJECT_TYPE);
	    // Builds the rule from the content type BASE::EVENT_RULE, using createContent rather than
	    // createDocument as EventImpl does.
	    Content content = workspace.createContent(typeDescr.getSID());
	    
	    return new EventRuleImpl(context, parent, content, user);
	  }	

	/**
	 * content must be created outside
	 * @param context
	 * @param parent
	 * @param content
	 * @param user
	 * @throws WorkteamException
	 */   
    public EventRuleImpl(Context context, Item parent, Content content, User user) throws WorkteamException{
		// No relation type SID is passed. The given user is stored as BASE::PSEUDO_OWNER_RSID
		// right away.
		super(context,parent,content,null);
        setPropertyValue("BASE::PSEUDO_OWNER_RSID", user);
	}


	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#setDeliveryPriority(com.torrono.cms.api.workteam.notification.DeliveryPriority)
	 */
	public void setDeliveryPriority(DeliveryPriority type)
		throws WorkteamException {
        // Only the priority's SID is stored. The argument must be a DeliveryPriorityImpl or the
        // cast fails.
        setPropertyValue("BASE::DELIVERY_PRIORITY_RSID", ((DeliveryPriorityImpl)type).getSID());
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#addEvent(com.torrono.cms.api.workteam.notification.NotificationEventType)
	 */
	public void addEvent(NotificationEventType eventType)
		throws WorkteamException {
        Integer sid = ((NotificationEventTypeImpl)eventType).getSID();
		Collection coll = getPropertyValueCollection(EVENT_TYPE_RSID);
		// The property is rewritten only when the SID is new.
		if(!coll.contains(sid))
		{
			coll.add(sid);
			setPropertyValue(EVENT_TYPE_RSID,coll);
		}
		
	}

	
	public void addAllEvents(Collection eventList)
		throws WorkteamException {
		// A null or empty list returns without touching the stored property.
		if(eventList == null || eventList.isEmpty())
		return;
			
		Integer sid=null;
		Collection eventSidList = getPropertyValueCollection(EVENT_TYPE_RSID);
		
			for(Iterator iter = eventList.iterator();iter.hasNext();)
			{
				NotificationEventType eventType = (NotificationEventType)iter.next();
				sid = ((NotificationEventTypeImpl)eventType).getSID();
				// The growing collection is checked inside the loop, so duplicates inside
				// eventList are skipped as well. The property is written once after the loop, even
				// when nothing was added.
				if(!eventSidList.contains(sid))
					eventSidList.add(sid);	
			}
					setPropertyValue(EVENT_TYPE_RSID,eventSidList);
		
	}


	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#removeEvent(com.torrono.cms.api.workteam.notification.NotificationEventType)
	 */
	public void removeEvent(NotificationEventType eventType)
		throws WorkteamException {
		// A null event type is ignored. The property is written back only when the SID was
		// present.
		if(eventType != null)
		{
			Integer  sid = ((NotificationEventTypeImpl)eventType).getSID();
			Collection coll = getPropertyValueCollection(EVENT_TYPE_RSID);
			if(coll.contains(sid))
			{
				coll.remove(sid);
				setPropertyValue(EVENT_TYPE_RSID,coll);
				}			
			}
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#getAllEvents()
	 */
	public Collection getAllEvents() throws WorkteamException {
        Collection eventTypeColl = new Vector();
        Collection resultList = getPropertyValueCollection(EVENT_TYPE_RSID 	) ;
        
        // Order follows the stored SID collection. One SID that cannot be resolved makes the whole
        // call throw.
        for (Iterator iter = resultList.iterator(); iter.hasNext();) {
			Integer sid = (Integer) iter.next();
			eventTypeColl.add(getEventType(sid));
		}
		return eventTypeColl;
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#addRecipient(com.torrono.cms.api.workteam.User)
	 */
	public void addRecipient( User user )
		throws WorkteamException { 
        addUniqueTrustee(user);
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#addRecipient(com.torrono.cms.api.workteam.Group)
	 */
	public void addRecipient( Group group )
		throws WorkteamException { 
        addUniqueTrustee(group);
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#addRecipient(com.torrono.cms.api.workteam.Workgroup)
	 */
	public void addRecipient( Workgroup workgroup )
		throws WorkteamException { 
        addUniqueTrustee(workgroup);
	}
    
    /* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#removeRecipient(com.torrono.cms.api.workteam.User)
	 */
	public void removeRecipient( User user )
		throws WorkteamException { 
    		removeTrustee(user);
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#removeRecipient(com.torrono.cms.api.workteam.Group)
	 */
	public void removeRecipient( Group group )
		throws WorkteamException { 
    		removeTrustee(group);
	}

	/* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#removeRecipient(com.torrono.cms.api.workteam.Workgroup)
	 */
	public void removeRecipient( Workgroup workgroup )
		throws WorkteamException { 
    		removeTrustee(workgroup);
	}   
    /* (non-Javadoc)
	 * @see com.torrono.cms.api.workteam.notification.EventRule#getAllRecipients()
	 */
	public Collection getAllRecipients() throws WorkteamException {
        Collection trusteeSidColl = getPropertyValueCollection(RECIPIENT_RSID);
        // No trustee class filter is passed, unlike the filtered member lookups in EventImpl.
        return TrusteeImpl.getAllTrustees(getContext(), trusteeSidColl, null);
    }
    
    public void addAllRecipients(Collection recipients) throws WorkteamException {
		if(recipients != null)
        {
	        for(Iterator iter = recipients.iterator();iter.hasNext();)
	        {
		        // Each element must be a Trustee. Each one goes through addUniqueTrustee, so the
		        // property may be written once per element.
		        Trustee trustee = (Trustee)iter.next();
		        addUniqueTrustee(trustee);
	        }
        }
        
    }
    /**
     * Same effect as addRecipient(User). The numbered variants below only forward to the matching
     * add or remove.
     */
    public void addRecipient1( User user )
	throws WorkteamException { 
        addRecipient(user);
}

/* (non-Javadoc)
 * @see com.torrono.cms.api.workteam.notification.EventRule#addRecipient(com.torrono.cms.api.workteam.Group)
 */
public void addRecipient2( Group group )
	throws WorkteamException { 
        addRecipient(group);
}
 
/* (non-Javadoc)
 * @see com.torrono.cms.api.workteam.notification.EventRule#addRecipient(com.torrono.cms.api.workteam.Workgroup)
 */
public void addRecipient3( Workgroup workgroup )
	throws WorkteamException { 
       addRecipient(workgroup);
}

/* (non-Javadoc)
 * @see com.torrono.cms.api.workteam.notification.EventRule#removeRecipient(com.torrono.cms.api.workteam.User)
 */
public void removeRecipient1( User user )
	throws WorkteamException { 
        removeTrustee(user);
}

/* (non-Javadoc)
 * @see com.torrono.cms.api.workteam.notification.EventRule#removeRecipient(com.torrono.cms.api.workteam.Group)
 */
public void removeRecipient2( Group group )
	throws WorkteamException { 
       removeTrustee(group);
}

/* (non-Javadoc)
 * @see com.torrono.cms.api.workteam.notification.EventRule#removeRecipient(com.torrono.cms.api.workteam.Workgroup)
 */
public void removeRecipient3( Workgroup workgroup )
	throws WorkteamException { 
       removeTrustee(workgroup);
}

private void addUniqueTrustee(Trustee trustee) throws WorkteamException
{
	// Recipients are identified by the SID of a TrusteeImpl. Adding a trustee whose SID is already
	// stored changes nothing.
	Integer sid = ((TrusteeImpl)trustee).getSID();
	Collection resultList = getPropertyValueCollection(RECIPIENT_RSID) ;
	if(!resultList.contains(sid))
	{
	    resultList.add(sid);
		setPropertyValue(RECIPIENT_RSID,resultList);
	}
}
/**
 * remove trustee using its sid
 * @param trustee
 * @throws WorkteamException
 */
private void removeTrustee(Trustee trustee ) throws WorkteamException
{  if(trustee != null)
   {
	    Collection resultList = getPropertyValueCollection(RECIPIENT_RSID) ;
		Integer sid = ((TrusteeImpl)trustee).getSID();
		// The collection is written back even when the SID was not present, in which case it is
		// unchanged.
		resultList.remove(sid);
		setPropertyValue(RECIPIENT_RSID,resultList);
	}
}

private NotificationEventType getEventType(Integer sid) throws WorkteamException {
	MetadataResults results = searchEventType(NOTIFICATION_EVENT_TYPE, sid );
	// Exactly one metadata match is required. No match or several matches both raise the same "not
	// found" exception.
	if(results.size() == 1)
	{
			com.torrono.cms.api.workteam.Library library = getContext().getItLibrary();
			Metadata metadata = (Metadata)results.itemAt(0);
			return new NotificationEventTypeImpl(library,metadata);
	}
	throw new WorkteamException("NOTIFICATION_EVENT_TYPE not found");
}
private MetadataResults  searchEventType(String type, Integer sid) throws WorkteamException {
	Context context = getContext();
	Library library = context.getJOMLibrary();
	TypeDescription typeDescr = library.getMetadataTypeDescription(type);
	SearchArgument args = new SearchArgument();
	// Builds a condition such as "BASE::SID = 42" for sid 42 and searches the metadata type named
	// by the caller.
	args.setCondition(SID+" = "+ sid);
	return library.searchMetadata(typeDescr.getSID(), args);
}
private Integer getEventTypeSid(NotificationEventType eventType) throws WorkteamException
{
	return ((NotificationEventTypeImpl)eventType).getSID();
}
}
