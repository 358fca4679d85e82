package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Provides a mechanism to create and deliver notification events independent of data modification.
 * These are called Custom events.
 */
public class CustomEventUtility extends NotifiableUtility
{
    /**
     * Constructor
     * @param context  The context in which the Items are contained
     * @param item     This item parameter should be a none null refernce to an Item object
     * @exception WorkteamException if an error is encountered loading the notification event from the WorkSite server.
     */
    public CustomEventUtility
        ( Context   context
        , Item      item) throws WorkteamException
    {
        // With no separate parent given, the item serves as its own parent when the event is
        // updated.
        super(context, item);
        myContext = context;
        myItem = item;
        myParentItem = item;
    }

    /**
     * Constructor
     * @param context     The context in which the Items are contained
     * @param item        The item
     * @param parentItem  The item's parent
     * @exception WorkteamException if an error is encountered loading the notification event from the WorkSite server.
     */
    public CustomEventUtility
        ( Context   context
        , Item      item
        , Item      parentItem) throws WorkteamException
    {
        super(context, item);
        myContext = context;
        myItem = item;
        myParentItem = parentItem;
    }

    /**
     * Sends a message to a collection of teams which uses their user
     * preferences for delivery, subject and body.
     * Delivery priority = User preference
     * @param eventTypeName   The specified event type
     * @param trusteeColl     The collection of recipient
     * @param subject         The subject
     * @param text            The body
     */
    public NotificationEventItem sendNotification(String eventTypeName, Collection trusteeColl, String subject, String text) throws WorkteamException
    {
        NotificationEventType eventType = getEventType(eventTypeName);
        // This delivers according to each recipient's own preference, while broadcast() uses
        // immediate delivery.
        return fireEvent(eventType, trusteeColl, "User_Preference", subject, text);
    }

    /**
    * Broadcasts a message to a collection of teams which uses the values set
    * by the caller for delivery, subject and body.
    * Delivery priority = Immediate
    * @param eventTypeName   The specified event type
    * @param trusteeColl     The collection of recipient
    * @param subject         The subject
    * @param text            The body
    */
    public NotificationEventItem broadcast(String eventTypeName, Collection trusteeColl,
    String subject, String text) throws WorkteamException
    {
        NotificationEventType eventType = getEventType(eventTypeName);
        return fireEvent(eventType, trusteeColl, "Immediate", subject, text);
    }

    /**
    * Broadcasts the specified notification to a collection of trustees using
    * their user preferences.
    * Delivery priority = User Preference
    *
    * @param eventTypeName The specified event_type
    * @param trusteeColl The collection of recipients
    * @param parameter The event parameter
    */
    public NotificationEventItem fireCustomEvent(String eventTypeName, Collection trusteeColl, String parameter) throws WorkteamException
    {
        NotificationEventType eventType = getEventType(eventTypeName);
        // Subject and body are left null; the parameter string carries the event's information.
        return fireEvent(eventType, trusteeColl, "User_Preference", null, null, parameter);
    }

    /**
    * Broadcasts the specified notification to a collection of trustees using
    * their user preferences.
    * Delivery priority = User Preference
    * Parameter = empty string
    *
    * @param eventTypeName The specified event_type
    * @param trusteeColl The collection of recipients
    */
    public NotificationEventItem fireCustomEvent(String eventTypeName, Collection trusteeColl) throws WorkteamException
    {
        // The parameter defaults to an empty string, not null.
        return fireCustomEvent(eventTypeName, trusteeColl, "");
    }

    /**
     * Retrieves the specified custom notification event
     * @param eventTypeName The name of the notification event
     * @return The notification event type object
     */
    public NotificationEventType getEventType(String eventTypeName) throws WorkteamException
    {
        Library library = myContext.getItLibrary();
        // Event types are resolved by name through the library of this utility's context.
        NotificationEventType eventType = library.getNotificationEventType(eventTypeName);
        return eventType;
    }

    /**
     * This method fires a given event to given recipients with specific parameters.
     * The recipients and the parameters are user configurable.
      */
    private NotificationEventItem fireEvent(NotificationEventType eventType, Collection trusteeColl, String deliveryPriority, String subject, String text) throws WorkteamException
    {
        // Subject-and-body events always carry an empty parameter.
        return fireEvent(eventType, trusteeColl, deliveryPriority, subject, text, "");
    }

   /**
     * This method fires a given event to given recipients with specific parameters.
     * The recipients and the parameters are user configurable.
     * And the parameters of the NotificationEventItem may contained meta information
      */
    private NotificationEventItem fireEvent(NotificationEventType eventType, Collection trusteeColl,
                                                                    String deliveryPriority, String subject, String text, String parameter) throws WorkteamException
    {
        // The item is marked as custom and fully populated before it is handed to updateEvent,
        // which receives the item and parent fixed at construction. The same object is returned to
        // the caller.
        NotificationEventItem eventItem = NotificationEventItem.create(myContext, eventType);
        eventItem.setIsCustomEvent(true);

        eventItem.setEventTypeSid(eventType);
        eventItem.addAllRecipients(trusteeColl);
        eventItem.setDeliveryPriority(deliveryPriority);
        eventItem.setSubject(subject);
        eventItem.setBody(text);
        eventItem.setParameter(parameter);

        super.updateEvent(eventItem, myItem, myParentItem);

        return eventItem;
    }

    /**
     * Private variables
     */
    private Context myContext;
    /**
     * Field initializers run after super(...) returns, so these are still null while the
     * superclass constructor runs. The constructor bodies then assign them.
     */
    private Item myItem = null;
    private Item myParentItem = null;
}
