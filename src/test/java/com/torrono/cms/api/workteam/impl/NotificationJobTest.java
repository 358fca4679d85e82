package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;

import java.util.Collections;

/**
 * Notifications through the API against the CMS server stand-in: a workspace broadcast stores the
 * notification event of the broadcast event type for its recipients. The event type and the
 * delivery priority it names are library data a server ships; the test adds them when the
 * stand-in lacks them.
 */
public class NotificationJobTest extends CmsServerTestCase
{
    public void testBroadcastStoresItsEvent() throws Exception
    {
        Library lib = logon();
        String tag = unique("BC");
        if (lib.getNotificationEventType("WorkspaceBroadcastEvent") == null)
        {
            Metadata type = lib.createMetadata("BASE::NOTIFICATION_EVENT_TYPE");
            type.setPropertyValue("BASE::EVENT_NAME", "WorkspaceBroadcastEvent");
            type.setPropertyValue("BASE::IS_CUSTOM", Boolean.TRUE);
            type.update();
        }
        try
        {
            lib.getDeliveryPriority("Immediate");
        }
        catch (WorkteamException e)
        {
            Metadata priority = lib.createMetadata("BASE::DELIVERY_PRIORITY");
            priority.setPropertyValue("BASE::DELIVERY_PRIORITY_NAME", "Immediate");
            priority.update();
        }
        Facility facility = lib.createFacility();
        facility.setName(tag + "F");
        facility.update();
        Workspace workspace = facility.createWorkspace();
        workspace.setName(tag + "W");
        workspace.update();

        workspace.broadcastMessage(Collections.singletonList(lib.getLoggedOnUser()), tag + " subject", tag + " body");

        Long eventType = ((LibraryImpl) lib).getJOMLibrary().getContentTypeDescription("BASE::NOTIFICATION_EVENT").getSID();
        ContentResults events = ((WorkspaceImpl) workspace).getJOMWorkspace().searchContent(eventType,
            new SearchArgument("BASE::SUBJECT = \"" + tag + " subject\""));
        assertEquals(1, events.size());
        Content event = events.contentAt(0);
        assertEquals(tag + " body", event.getPropertyValue("BASE::BODY"));
        assertEquals(Boolean.TRUE, event.getPropertyValue("BASE::IS_CUSTOM_EVENT"));
        assertEquals(lib.getNotificationEventType("WorkspaceBroadcastEvent").getName(), "WorkspaceBroadcastEvent");
    }

    public void testUnknownDeliveryPriorityIsRefused() throws Exception
    {
        Library lib = logon();
        String name = unique("NoSuchPriority");
        try
        {
            lib.getDeliveryPriority(name);
            fail("found a delivery priority nobody made");
        }
        catch (WorkteamException e)
        {
            assertEquals("Could not find the record by name " + name, e.getMessage());
        }
    }
}
