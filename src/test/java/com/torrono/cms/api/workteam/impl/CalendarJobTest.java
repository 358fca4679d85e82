/*
 * Checks that a calendar saved in the inherited workspace keeps its name, start hour, start
 * minutes and week date, and holds the two events created through it. Event type and location come
 * back, and the stored end time is derived from the start time and the duration. A start hour of
 * 24 must be refused, leaving the calendar's start hour unset.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Date;

/**
 * A calendar and its events, through the API against the CMS server stand-in.
 */
public class CalendarJobTest extends WorkspaceItemsTestCase
{
    public void testCalendarWithEvents() throws Exception
    {
        Calendar calendar = myWorkspace.createCalendar();
        String name = unique("CAL");
        calendar.setName(name);
        calendar.setWeekOfDate(new Date(1699833600000L));
        calendar.setStartHour(new Short((short) 8));
        calendar.setStartMinutes(new Short((short) 30));
        calendar.setSecurityPolicy(myPolicy);
        calendar.update();

        Event meeting = calendar.createEvent();
        meeting.setName(unique("meeting"));
        meeting.setType(Event.Type.MEETING);
        meeting.setLocation("Room 4");
        // The duration is in seconds: 5400 s is 90 minutes.
        meeting.setDuration(new Integer(5400));
        // the end follows from the start and the duration in seconds
        meeting.setStartTime(new Date(1700000000000L));
        meeting.setSecurityPolicy(myPolicy);
        meeting.update();
        Event call = calendar.createEvent();
        call.setName(unique("call"));
        call.setType(Event.Type.APPOINTMENT);
        call.setSecurityPolicy(myPolicy);
        call.update();

        Calendar found = (Calendar) myWorkspace.getAllChildren(Calendar.class).iterator().next();
        assertEquals(name, found.getName());
        assertEquals(new Short((short) 8), found.getStartHour());
        assertEquals(new Short((short) 30), found.getStartMinutes());
        assertEquals(new Date(1699833600000L), found.getWeekOfDate());
        // Both events were stored with update, so the calendar read back from the workspace counts
        // two.
        assertEquals(2, found.getAllEvents().size());
        // Reads from the original calendar object and takes the first event as the meeting, so the
        // check depends on events coming back in creation order.
        Event event = (Event) calendar.getAllEvents().iterator().next();
        assertEquals("Room 4", event.getLocation());
        assertEquals(Event.Type.MEETING.getCode(), event.getType().getCode());
        // Expected end is start plus duration in milliseconds: 1700000000000 + 5400 × 1000 =
        // 1700005400000.
        assertEquals(new Date(1700005400000L), event.getPropertyValue("APP::END_TIME"));
    }

    public void testStartHourOutOfRangeIsRefused() throws Exception
    {
        Calendar calendar = myWorkspace.createCalendar();
        try
        {
            calendar.setStartHour(new Short((short) 24));
            fail("hour 24 accepted");
        }
        catch (WorkteamException e)
        {
            // A refused hour must not be kept: the setter throws and the start hour stays null.
            assertNull(calendar.getStartHour());
        }
    }
}
