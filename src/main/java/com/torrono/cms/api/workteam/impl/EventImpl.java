/*
 * Models a calendar event stored as a JOM document, with start time, duration, end time, location,
 * type, organizer and members kept as item properties. Setting either the start time or the
 * duration recomputes the end time once both are known. Members added between saves are recorded
 * in a pending list. The overridden setPropertyValue also records any trustees in a new MEMBERS
 * value that were not members before. update() then inserts a new document or modifies an existing
 * one, passes an attendee-invitation custom event for the pending members when that is enabled,
 * and clears the list. Reminder rules are reached through RemindableUtility and are deleted with
 * the event.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.notification.ReminderRule;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class EventImpl extends ContainerImpl implements Event {
	
	/**
	 * Document type name looked up in the JOM library when a new event document is created.
	 */
	public static final String OBJECT_TYPE = "APP::EVENT";
	private Library lib;
	private Workspace ws;
	private RemindableUtility myRemindableUtility;
    
	private static final String START_TIME = "APP::START_TIME";
	private static final String DURATION = "APP::DURATION";
	private static final String END_TIME = "APP::END_TIME"; 
    private static final String LOCATION = "APP::LOCATION" ;
    private static final String MEMBERS = "APP::MEMBER_RSID";
    private static final String ORGANIZER = "APP::ORGANIZER_RSID";
    private static final String TYPE = "APP::TYPE";
    /**
     * Boolean properties that say whether a reminder rule exists. A missing value is read as false
     * by the has…ReminderRule methods.
     */
    private static final String HAS_PRESCRIPTION_REMINDER_RULE ="BASE::HAS_PRESCRIPTION_RULE";
    private static final String HAS_SUBSCRIPTION_REMINDER_RULE ="BASE::HAS_SUBSCRIPTION_RULE";
    
    /**
     * For creating new event
     * @param context
     * @param parent
     * @param relTypeSID
     * @return Event
     * @throws WorkteamException
     */
    static Event create(
		Context context,
		Item parent ,
		Long relTypeSID)	throws WorkteamException
    {
    	// Creates an empty event document of the APP::EVENT type and wraps it. It is stored only
    	// when update() later finds the item still has the null SID and calls insert.
    	Library lib = context.getJOMLibrary();
    	Workspace ws =  context.getJOMWorkspace();
		
    	TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
    	return new EventImpl(context,parent,ws.createDocument(td.getSID()),relTypeSID);
    }
    private static Long getTypeSid(Context context) throws WorkteamException {
    	Library library = context.getJOMLibrary();
    	TypeDescription td = library.getDocumentTypeDescription(OBJECT_TYPE);
		return td.getSID();
	}
   /**
    * @param context
    * @param parent
    * @param event
    * @param relTypeSID
    */
    public EventImpl( Context context , Item parent, Document event,Long relTypeSID) throws WorkteamException {
		// The parent must be an ItemImpl, because its underlying item is read through a cast.
		super(context,parent,event,relTypeSID);
		constructor(context, ((ItemImpl) parent).getItem());
	}
    
   
    /**
     * to instantiate item itself
     * @param context 
     * @param parentID
     * @param item
     * @throws WorkteamException
     */
    public EventImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
      
        // An event loaded from an existing item is always attached through the
        // APP::REL_DOCUMENT_DOCUMENT relation type.
        super(context, parentID, item,"APP::REL_DOCUMENT_DOCUMENT");
        constructor(context, item);
       
    }
    /**
     * put all code that is common between two constructor here
     * @param context
     * @param item
     * @throws WorkteamException
     */
	private void constructor(Context context, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
		lib = context.getJOMLibrary();
    	ws =  context.getJOMWorkspace();
		// Both helpers get this instance, so reminder-rule lookups and custom events act on this
		// event.
		myRemindableUtility = new RemindableUtility(context, this);
		myCustomEventUtility = new CustomEventUtility(context, this);
	}
 
    public void setType(Event.Type type) throws WorkteamException {
		
		// Only the type's integer code is stored. getType rebuilds a TypeImpl from it.
		setPropertyValue( TYPE , new Integer(type.getCode()));

	}

    public Event.Type getType() throws WorkteamException {

		// Returns null rather than a default type when the property was never set.
		Event.Type retType = null;

		Integer type = (Integer) getPropertyValue(TYPE);
		if (type != null)
			retType = new TypeImpl(type.intValue());
		return retType;
	}

    public void setOrganizer(User organizer) throws WorkteamException {

		setPropertyValue( ORGANIZER, organizer);

	}

    public User getOrganizer() throws WorkteamException {

		return (User) getPropertyValue(ORGANIZER);

	}

    public void setStartTime(Date startTime) throws WorkteamException {
		
		setPropertyValue( START_TIME, startTime);
		// End time is derived only when both start and duration are present. Otherwise the stored
		// END_TIME keeps its previous value. For example, a start at 10:00:00 with a duration of
		// 5400 gives an end at 11:30:00.
		Integer duration = getDuration();
		if(startTime != null && duration != null )
		{
			// The 1000L literal makes the multiplication use long arithmetic. With a duration of
			// 3,000,000 s, int math would overflow past 2,147,483,647 ms, while long math gives
			// 3,000,000,000 ms.
			long newEndTimeL = startTime.getTime() +  duration.intValue()*1000L;
			setPropertyValue( END_TIME, new Date(newEndTimeL));
		}
	
	}


    public Date getStartTime() throws WorkteamException {

		return (Date) getPropertyValue(START_TIME);

	}

    public void setDuration(Integer durationInSeconds) throws WorkteamException {
		
		// Mirror of setStartTime. The duration is stored first, then the end time is recomputed if
		// a start time already exists.
		setPropertyValue( DURATION,durationInSeconds);
		Date startTime = getStartTime();
		if(startTime != null && durationInSeconds != null )
		{
			long newEndTimeL = startTime.getTime() +  durationInSeconds.intValue()*1000L;
			setPropertyValue( END_TIME, new Date(newEndTimeL));
		}

	}


    public Integer getDuration() throws WorkteamException {

		return (Integer) getPropertyValue(DURATION);

	}

    public void setLocation(String location) throws WorkteamException {
	
		setPropertyValue(LOCATION, location);
	
	}

    public String getLocation() throws WorkteamException {

		return (String) getPropertyValue(LOCATION);
	
	}

    public void setMembers(Collection members) throws WorkteamException {
        // Calls the superclass directly and so skips this class's setPropertyValue override. That
        // keeps the new-member tracking out of this path, because addTrusteeMember records its
        // addition itself.
        super.setPropertyValue(MEMBERS , members);
    }

    public Collection getAllMembers() throws WorkteamException {
        return getPropertyValueCollection(MEMBERS);
     
    }
	/**
	 * Get all user members of this event. There are users in this collection only
	 * if they have been explicitly added as members.
	 * @return Collection of User trustees added as members of this event 
	 * @throws WorkteamException
	 */ 
    public Collection getAllUserMembers() throws WorkteamException {
        // Reads the MEMBERS collection from the underlying item and lets
        // TrusteeImpl.getAllTrustees keep only person-class trustees. The group, workgroup and
        // container variants below differ only in the class filter.
        Collection allMembers = getItem().getPropertyValueCollection(MEMBERS);
		return TrusteeImpl.getAllTrustees(getContext(), allMembers, Trustee.EnumTrusteeClass.PERSONCLASS);
    }
 
	/**
	 * Get all group members of this event. There are groups in this collection only
	 * if they have been explicitly added as members.
	 * @return Collection of Group trustees added as members of this event 
	 * @throws WorkteamException
	 */ 
    public Collection getAllGroupMembers() throws WorkteamException {
        Collection allMembers = getItem().getPropertyValueCollection(MEMBERS);
		return TrusteeImpl.getAllTrustees(getContext(), allMembers, Trustee.EnumTrusteeClass.GROUPCLASS);
    }
 
	/**
	 * Get all workgroup members of this event. There are workgroups in this collection only
	 * if they have been explicitly added as members.
	 * @return Collection of Workgroup trustees added as members of this event 
	 * @throws WorkteamException
	 */ 
    public Collection getAllWorkgroupMembers() throws WorkteamException {
        Collection allMembers = getItem().getPropertyValueCollection(MEMBERS);
		return TrusteeImpl.getAllTrustees(getContext(), allMembers, Trustee.EnumTrusteeClass.WORKGROUPCLASS);
    }
 
	/**
	 * Get all trustee container members of this event. There are containers in this collection only
	 * if they have been explicitly added as members.
	 * @return Collection of group, workgroup trustees added as members of this event 
	 * @throws WorkteamException
	 */ 
    public Collection getAllTrusteeContainerMembers() throws WorkteamException {
        Collection allMembers = getItem().getPropertyValueCollection(MEMBERS);
    	return TrusteeImpl.getAllTrustees(getContext(), allMembers, Trustee.EnumTrusteeClass.ALLCONTAINERCLASSES);
    }
    /**
	 * Add the trustee to the members collection unless it is already a member.
	 * 
	 * @param trusteeToAdd trustee to add
	 * 
	 */
	private void addTrusteeMember( Trustee trusteeToAdd ) throws WorkteamException {
		// The collection returned for MEMBERS is changed in place and then written back through
		// setMembers.
		Collection allMembers = getAllMembers() ;
		//check that trustee already exist in the collection.
		Iterator myIter = allMembers.iterator();
		Trustee trustee;
		while(true)
		{
			// Linear search by equals. A trustee that is already a member returns early, so it is
			// neither written again nor queued for invitation.
			if(!myIter.hasNext()) break;
			trustee  = (Trustee)myIter.next();
			if(trustee.equals(trusteeToAdd))
			{
				 return;
			}
		}

        
		allMembers.add(trusteeToAdd);
        this.setMembers(allMembers);
        // Queues the trustee so the next update() can include it in the attendee-invitation event.
        myNewMemberList.add(trusteeToAdd);
	} //end method
        
	private void removeTrusteeMember( Trustee trusteeToRemove ) throws WorkteamException {
		Collection allMembers = getAllMembers() ;
		//find the trustee in the collection.
		Iterator myIter = allMembers.iterator();
		Trustee trustee= null;
		boolean bFound = false;
		while(true)
		{
			if(!myIter.hasNext()) break;
			trustee  = (Trustee)myIter.next();
			if(trustee.equals(trusteeToRemove))
			{
				bFound = true;
				break;
			}
		}
		if(bFound)
		{
		  // Removes the element found in the collection, which equals the argument, and writes the
		  // collection back only when a match existed.
		  allMembers.remove(trustee);
          setMembers(allMembers);
		}
        
        // Runs even when the trustee was not a member. A member added and then removed before
        // update() is therefore not invited.
        myNewMemberList.remove(trusteeToRemove);

	} //end method
    
    public void addMember(TrusteeContainer trusteeContainer)  throws WorkteamException 
    {
    	addTrusteeMember(trusteeContainer);
    }

	public void removeMember(TrusteeContainer trusteeContainer)  throws WorkteamException 
	{
	   removeTrusteeMember(trusteeContainer);
	}
	public void addMember(User user) throws WorkteamException {
    	addTrusteeMember(user);
	}

	public void removeMember(User user) throws WorkteamException {
        removeTrusteeMember(user);
	}

	public void addMember(Group group) throws WorkteamException {
    	addTrusteeMember(group);
	}

	public void removeMember(Group group) throws WorkteamException {
        removeTrusteeMember(group);
	}

	public void addMember(Workgroup workgroup) throws WorkteamException {
    	addTrusteeMember(workgroup);
	}

	public void removeMember(Workgroup workgroup) throws WorkteamException {
        removeTrusteeMember(workgroup);
	}
    public void addMember(Collection memberColl) throws WorkteamException  {

        for (Iterator iter = memberColl.iterator(); iter.hasNext();) {
			Object object = iter.next();
			// Elements that are not Trustee instances are skipped without error. Each trustee goes
			// through the same duplicate check as a single add.
			if(object instanceof Trustee)
			{
				Trustee trustee = (Trustee)object;
				addTrusteeMember(trustee);
			}
		}
	}

	public Boolean hasPrescriptionReminderRule() throws WorkteamException{
    	Boolean hasRule = (Boolean)getPropertyValue(HAS_PRESCRIPTION_REMINDER_RULE);
		// An unset flag counts as no rule.
		if(hasRule == null)
		{
			return new Boolean(false);	
		}
		return hasRule;
	}

	public Boolean hasSubscriptionReminderRule() throws WorkteamException{
    	Boolean hasRule = (Boolean)getPropertyValue(HAS_SUBSCRIPTION_REMINDER_RULE);
		if(hasRule == null)
		{
			return new Boolean(false);	
		}
		return hasRule;
	}
    public ReminderRule getPrescriptionReminderRule() throws WorkteamException{
		return myRemindableUtility.getPrescriptionReminderRule();
	}
    public ReminderRule getSubscriptionReminderRule() throws WorkteamException{
		return myRemindableUtility.getSubscriptionReminderRule();
	}
	public void disableSubscriptionRule() throws WorkteamException {
		RuleImpl rule = null;
		if(hasSubscriptionReminderRule())
		{
			rule = (RuleImpl)getSubscriptionReminderRule();
			// The rule is deleted before the flag is cleared. update() then saves the flag, which
			// also sends any pending invitation event.
			rule.delete();
			setHasSubscriptionRule(false);
			update();			
		}
	}
	public void disablePrescriptionRule() throws WorkteamException {
		RuleImpl rule = null;
		if(hasPrescriptionReminderRule())
		{
			rule = (RuleImpl)getPrescriptionReminderRule();
			rule.delete();
			setHasPrescriptionReminderRule(false);
			update();			
		}
	}
	public void update() throws WorkteamException {
		ArrayList notifyColl = new ArrayList();
		// The invitation event is built only when invitations are enabled and at least one member
		// was added since the last save. Its result is passed to insert or modify.
		if(IsAttendeeInvitationEventEnabled() && !myNewMemberList.isEmpty())
			notifyColl.add(myCustomEventUtility.fireCustomEvent("EventAttendeeInvitationEvent" , myNewMemberList));
		
		// An item whose SID still equals NULL_SID has not been stored yet. Both reminder flags are
		// set to false before the first insert.
		if(getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)){
			setHasSubscriptionRule(false);
			setHasPrescriptionReminderRule(false);
			super.insert(null,notifyColl);}
		else
			super.modify(null,notifyColl);
		
		// Cleared after the save so the same members are not invited again by the next update().
		myNewMemberList.clear();
	}

	public void delete() throws WorkteamException {
		// Reminder rules are removed first, while this event's properties can still be read to
		// find them.
		deleteReminderRule();
		super.delete();
	}
	
	private void deleteReminderRule() throws WorkteamException
	{
		if(hasPrescriptionReminderRule())
		{
			RuleImpl rule = (RuleImpl)getPrescriptionReminderRule();
			rule.delete();
		}
		if(hasSubscriptionReminderRule())
		{
			RuleImpl rule = (RuleImpl)getSubscriptionReminderRule();
			rule.delete();
		}
		
	}
	protected void setHasPrescriptionReminderRule(boolean hasPrescriptionRule) throws WorkteamException{
		setPropertyValue(HAS_PRESCRIPTION_REMINDER_RULE, new Boolean(hasPrescriptionRule));
	}
	
	protected void setHasSubscriptionRule(boolean hasSubscriptionRule) throws WorkteamException{
		setPropertyValue(HAS_SUBSCRIPTION_REMINDER_RULE, new Boolean(hasSubscriptionRule));
	}

	/**
	 * Non-static inner subclass of Event.Type, used by getType to rebuild a type from its stored
	 * code.
	 */
	public class TypeImpl extends Event.Type{
		TypeImpl(int type)
		{
			super(type);
		}		
	}
	
	public void enableAttendeeInvitationEvent() throws WorkteamException {
		// Invitations start enabled through the field initializer. This switch only affects which
		// update() calls build the invitation event.
		if(!myIsAttendeeInvitationEventEnabled)
		{
			myIsAttendeeInvitationEventEnabled = true;
		}

	}

	public void disableAttendeeInvitationEvent() throws WorkteamException {
		if(myIsAttendeeInvitationEventEnabled)
		{
			myIsAttendeeInvitationEventEnabled = false;
		}
	}
	
	public boolean IsAttendeeInvitationEventEnabled() throws WorkteamException {
		return myIsAttendeeInvitationEventEnabled;
	}
	
	 public void setPropertyValue(String propertyName, Object value) throws WorkteamException {
			// The current members are read before the write, so the new value can be compared with
			// what was already there.
			Collection allMemberColl = getAllMembers();
		 
			super.setPropertyValue(propertyName,value);
		 
		 	// For MEMBERS, each element of an array or Collection value is checked against that
		 	// snapshot. For example, with old members {A} and a new value [A, B], only B is
		 	// queued. Other property names are just stored.
		 	if(value != null)
		 	{
				//when members are set, remember the ones not already present
		 		if(propertyName.equals(MEMBERS))
		 		{
				// check if value is array
				if(value.getClass().isArray())		
				{
					Object[] valueArray = (Object[]) value;
					for(int i=0;i<valueArray.length;i++)
					{
						Object object = valueArray[i];
						addToNewAttendeeList(allMemberColl, object);
					}
					return;
				}

		 		//check if the value is a collection 
		 		if(value instanceof Collection)
				{
		 						Iterator iter = ((Collection)value).iterator();
		 						while(iter.hasNext())
								{
									Object object = iter.next();
										addToNewAttendeeList(allMemberColl, object);
								}	
		 				}
					}
		 		}
		 	}
    	
    private void addToNewAttendeeList(Collection allMemberColl,
			Object object) {
		// Non-Trustee elements are ignored. Membership is checked with the snapshot's contains,
		// which relies on equals.
		if(object instanceof Trustee)
		{
			if(!allMemberColl.contains(object))
				myNewMemberList.add(object);
		}
	
	}
	/**
	 * Members added since the last update(). It is filled by addTrusteeMember and the MEMBERS
	 * override, trimmed by removeTrusteeMember, and emptied by update().
	 */
	private Collection myNewMemberList = new Vector();
    private boolean myIsAttendeeInvitationEventEnabled  = true;
	private CustomEventUtility myCustomEventUtility;

}
