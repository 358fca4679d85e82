/*
 * Represents a calendar document: a week start date, a start hour, a start minute and child
 * events. A calendar comes from create, which makes a new document of the calendar type in the
 * workspace, or from the constructor that wraps an existing item under a parent ID. The three
 * properties are read and written through the inherited property accessors, keyed by the constant
 * names below. The hour and minute setters check the range before anything is written. Events are
 * children linked to the calendar through the document-document relation type.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Date;

public class CalendarImpl extends ContainerImpl implements Calendar
{
    public static final String OBJECT_TYPE = "APP::CALENDAR";

    private Library lib;
    private Workspace ws;

    private static final String WEEK_OF_DATE = "APP::WEEK_START_DATE";
    private static final String START_HOUR = "APP::START_HOUR";
    private static final String START_MINUTES = "APP::START_MINUTE";
    private static final String EVENT = "APP::EVENT";

    /**
     * Looks up the calendar type by name in the library, creates an empty document of that type in
     * the workspace and wraps it under the given parent and relation type.
     */
    static Calendar create(Context context, Item parent, Long relTypeSID) throws WorkteamException
    {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
        return new CalendarImpl(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }

    public CalendarImpl(Context context, Item parent, Document calendar, Long relTypeSID)
    {
        super(context, parent, calendar, relTypeSID);
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();
    }

    /**
     * Wraps an item that already exists, naming the relation type by string instead of passing its
     * SID.
     */
    public CalendarImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException
    {
        super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
        lib = context.getJOMLibrary();

        ws = context.getJOMWorkspace();
    }

    /**
     * The wrapped item is cast to Document, so this holds only for items that are documents.
     */
    public Document getJOMDocument()
    {
        return (Document) getItem();
    }

    public void setWeekOfDate(Date weekOfDate) throws WorkteamException
    {
        setPropertyValue(WEEK_OF_DATE, weekOfDate);
    }

    public Date getWeekOfDate() throws WorkteamException
    {
        return (Date) getPropertyValue(WEEK_OF_DATE);
    }

    /**
     * A null hour throws NullPointerException at intValue before the range check. 23 is stored,
     * while 24 or -1 throw and leave the stored value unchanged.
     */
    public void setStartHour(Short hour) throws WorkteamException
    {
        int hourInt = hour.intValue();
        if (hourInt < 0 || hourInt > 23)
        {
            throw new WorkteamException("Start hour must be in the 0-23 range");
        }
        setPropertyValue(START_HOUR, hour);
    }

    public Short getStartHour() throws WorkteamException
    {
        return (Short) getPropertyValue(START_HOUR);
    }

    /**
     * The same check as the start hour with a 0-59 range: 59 is accepted and 60 is rejected before
     * the write.
     */
    public void setStartMinutes(Short minutes) throws WorkteamException
    {
        int minutesInt = minutes.intValue();
        if (minutesInt < 0 || minutesInt > 59)
        {
            throw new WorkteamException("Start minutes must be in the 0-59 range");
        }
        setPropertyValue(START_MINUTES, minutes);
    }

    public Short getStartMinutes() throws WorkteamException
    {
        return (Short) getPropertyValue(START_MINUTES);
    }

    public Event createEvent() throws WorkteamException
    {
        Event itEvent = null;
        // The new event gets this calendar as its parent and the SID of the document-document
        // relation, looked up by name.
        itEvent = EventImpl.create(getContext(), this, getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
        return itEvent;
    }

    /**
     * The cast means only events built by this implementation can be deleted; any other Event
     * throws ClassCastException.
     */
    public void deleteEvent(Event event) throws WorkteamException
    {
        ((EventImpl) event).delete();
    }

    /**
     * Returns only the children whose wrapper is an Event, using the inherited class-filtered
     * lookup.
     */
    public Collection getAllEvents() throws WorkteamException
    {
        return getAllChildren(Event.class);
    }

    /**
     * Finds an event among the children by name through the inherited lookup.
     */
    public Event getEvent(String name) throws WorkteamException
    {
        return (Event) getChild(Event.class, name);
    }

}
