/*
 * Read-only view over a JOM content item of type BASE::NOTIFICATION_MESSAGE. Each public getter
 * reads one BASE:: property through the inherited getPropertyValue and casts it to String, Date or
 * Integer. getNotificationEventType goes one step further: it takes the stored event-type SID and
 * resolves it through the context's library. Instances are built directly around existing content,
 * as NotificationListImpl does for each search result.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.api.workteam.notification.NotificationMessage;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;

import java.util.Date;

/**
 * Implementation of Notification Message Interface
 * 
 */

public class NotificationMessageImpl extends ItemBaseImpl implements
        NotificationMessage {

    /**
     * NotificationMessage content object.
     */
    private Content myMessage;

    /**
     * Unique identifier for this type of item.
     */
    public static final String OBJECT_TYPE = "BASE::NOTIFICATION_MESSAGE";

    /**
     * Property names under which the message's fields are stored on the content. The entries
     * ending in RSID and TSID are read back as Integer values.
     */
    private static final String COMMENT = "BASE::COMMENT";
    private static final String TIME = "BASE::ACTION_TIME";
    private static final String EVENT_TYPE_RSID = "BASE::EVENT_TYPE_RSID";
    private static final String EVENT_ACTOR_RSID = "BASE::EVENT_ACTOR_RSID";
    private static final String RECIPIENT_RSID = "BASE::RECIPIENT_RSID";
    private static final String OBSERVABLE_ITEM_RSID = "BASE::OBSERVABLE_ITEM_RSID";
    private static final String OBSERVABLE_ITEM_TSID = "BASE::OBSERVABLE_ITEM_TSID";  
    private static final String OBSERVABLE_ITEM_ID = "BASE::OBSERVABLE_ITEM_ID";
    private static final String OBSERVABLE_ITEM_DESCRIPTION = "BASE::OBSERVABLE_ITEM_DESCRIPTION";  

    public NotificationMessageImpl(Context c, Item parent, Content same) {
        super(c, same);
        myMessage = same;
    }

    public NotificationEventType getNotificationEventType() throws WorkteamException {
        // The context's library must be a LibraryImpl, otherwise the cast throws
        // ClassCastException. The event type is then looked up by the Integer held under
        // BASE::EVENT_TYPE_RSID.
        LibraryImpl itLib = (LibraryImpl) getContext().getItLibrary();
        return itLib.getNotificationEventType(getEventTypeSid());   
    }

    public String getComment() throws WorkteamException {
        return (String) getPropertyValue(COMMENT);
    }

    public Date getTime() throws WorkteamException {
        // The stored value must be a Date or null, since any other type fails the cast. The same
        // holds for each getter's cast in this class.
        return (Date) getPropertyValue(TIME);
    }

    public Integer getEventActorSid() throws WorkteamException {
        return (Integer) getPropertyValue(EVENT_ACTOR_RSID);
    }

    public String getObservableItemDescription() throws WorkteamException {
        return (String) getPropertyValue(OBSERVABLE_ITEM_DESCRIPTION);
    }

    public String getObservableItemId() throws WorkteamException {
        return (String) getPropertyValue(OBSERVABLE_ITEM_ID);
    }

    private Integer getReciptentSid() throws WorkteamException {
        return (Integer) getPropertyValue(RECIPIENT_RSID);
    }

    private Integer getEventTypeSid() throws WorkteamException {
        return (Integer) getPropertyValue(EVENT_TYPE_RSID);
    }

    private Integer getObservableItemSid() throws WorkteamException {
        return (Integer) getPropertyValue(OBSERVABLE_ITEM_RSID);
    }

    private Integer getObservableItemTypeSid() throws WorkteamException {
        return (Integer) getPropertyValue(OBSERVABLE_ITEM_TSID);
    }
}
