/*
 * Checks notifications: a workspace broadcast, an event rule of a folder, a reminder rule of a
 * task, and lookup of an unknown delivery priority. The broadcast is verified one layer down, by
 * casting to LibraryImpl and WorkspaceImpl and searching the underlying workspace content for the
 * notification event's subject. Each rule is fetched from its item, changed, updated and fetched
 * again to compare. The two private helpers make a fresh facility with a workspace and a
 * full-control policy named after the test's unique tag.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.EventRule;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.api.workteam.notification.ReminderRule;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;

import java.util.Collection;
import java.util.Collections;

/**
 * Notifications through the API against the CMS server stand-in: a workspace broadcast stores the
 * notification event of the broadcast event type for its recipients; an item's event and reminder
 * rules are stored and found again by the item and owner. The event types and delivery priorities
 * are library data a server ships with its installation.
 */
public class NotificationJobTest extends CmsServerTestCase
{
    public void testBroadcastStoresItsEvent() throws Exception
    {
        Library lib = logon();
        String tag = unique("BC");
        Workspace workspace = workspace(lib, tag);

        // Sends to the logged-on user alone; the unique tag in the subject is what the search
        // below finds.
        workspace.broadcastMessage(Collections.singletonList(lib.getLoggedOnUser()), tag + " subject", tag + " body");

        // Casting to LibraryImpl reaches the underlying library, whose content type description
        // supplies the SID the content search needs.
        Long eventType = ((LibraryImpl) lib).getJOMLibrary().getContentTypeDescription("BASE::NOTIFICATION_EVENT").getSID();
        ContentResults events = ((WorkspaceImpl) workspace).getJOMWorkspace().searchContent(eventType,
            new SearchArgument("BASE::SUBJECT = \"" + tag + " subject\""));
        // The tagged subject makes exactly one matching event expected.
        assertEquals(1, events.size());
        Content event = events.contentAt(0);
        assertEquals(tag + " body", event.getPropertyValue("BASE::BODY"));
        // A broadcast is stored as a custom event, marked by this flag.
        assertEquals(Boolean.TRUE, event.getPropertyValue("BASE::IS_CUSTOM_EVENT"));
        assertEquals(lib.getNotificationEventType("WorkspaceBroadcastEvent").getName(), "WorkspaceBroadcastEvent");
    }

    public void testEventRuleOfAFolderIsStoredAndFoundAgain() throws Exception
    {
        Library lib = logon();
        String tag = unique("ER");
        NotificationEventType created = lib.getNotificationEventType("DocumentCreationEvent");
        DeliveryPriority priority = lib.getDeliveryPriority("Immediate");
        Workspace workspace = workspace(lib, tag);
        Folder folder = workspace.createFolder();
        folder.setName(tag + "Folder");
        folder.setSecurityPolicy(policy(workspace, tag));
        folder.update();
        // the folder's subscription rule, stored first, is not its prescription rule (no owner)
        EventRule mine = folder.getSubscriptionEventRule();
        mine.setComment(tag + " mine");
        mine.update();
        assertFalse(folder.hasPrescriptionEventRule().booleanValue());

        EventRule rule = folder.getPrescriptionEventRule();
        rule.setComment(tag + " comment");
        rule.setDeliveryPriority(priority);
        // The same event type is added four times, twice singly and twice through addAllEvents;
        // the stored rule must hold it only once.
        rule.addEvent(created);
        rule.addEvent(created);
        rule.addAllEvents(java.util.Arrays.asList(new Object[] { created, created }));
        rule.addRecipient(lib.getLoggedOnUser());
        rule.update();

        assertTrue(folder.hasPrescriptionEventRule().booleanValue());
        EventRule found = folder.getPrescriptionEventRule();
        assertEquals(tag + " comment", found.getComment());
        assertEquals("Immediate", found.getDeliveryPriority().getName());
        // A prescription rule has no owner, unlike the subscription reminder rule below, whose
        // owner is the logged-on user.
        assertNull(found.getRuleOwner());
        Collection events = found.getAllEvents();
        assertEquals(1, events.size());
        assertEquals("DocumentCreationEvent", ((NotificationEventType) events.iterator().next()).getName());
        Collection recipients = found.getAllRecipients();
        assertEquals(1, recipients.size());
        assertEquals(lib.getLoggedOnUser().getName(), ((User) recipients.iterator().next()).getName());
        // Storing the prescription rule must leave the subscription rule's comment unchanged.
        assertEquals(tag + " mine", folder.getSubscriptionEventRule().getComment());
    }

    public void testReminderRuleOfATaskIsStoredAndFoundAgain() throws Exception
    {
        Library lib = logon();
        String tag = unique("RR");
        Workspace workspace = workspace(lib, tag);
        SecurityPolicy policy = policy(workspace, tag);
        TaskList list = workspace.createTaskList();
        list.setName(tag + "List");
        list.setSecurityPolicy(policy);
        list.update();
        Task task = list.createTask();
        task.setName(tag + "Task");
        task.setSecurityPolicy(policy);
        task.update();

        ReminderRule rule = task.getSubscriptionReminderRule();
        rule.setComment(tag + " comment");
        // Offset 15 with unit MINUTES means a reminder 15 minutes from the task's reference time.
        rule.setOffset(new Integer(15));
        rule.setOffsetUnit(ReminderRule.OffsetUnit.MINUTES);
        rule.update();

        // Only the subscription reminder rule was stored, so the prescription one must still be
        // absent.
        assertTrue(task.hasSubscriptionReminderRule().booleanValue());
        assertFalse(task.hasPrescriptionReminderRule().booleanValue());
        ReminderRule found = task.getSubscriptionReminderRule();
        assertEquals(tag + " comment", found.getComment());
        assertEquals(new Integer(15), found.getOffset());
        // assertSame works because OffsetUnit values come back as the same constant instances.
        assertSame(ReminderRule.OffsetUnit.MINUTES, found.getOffsetUnit());
        assertEquals(lib.getLoggedOnUser().getName(), found.getRuleOwner().getName());
    }

    public void testUnknownDeliveryPriorityIsRefused() throws Exception
    {
        Library lib = logon();
        String name = unique("NoSuchPriority");
        try
        {
            // The name is unique, so no such priority can exist and the lookup must throw.
            lib.getDeliveryPriority(name);
            fail("found a delivery priority nobody made");
        }
        catch (WorkteamException e)
        {
            assertEquals("Could not find the record by name " + name, e.getMessage());
        }
    }

    /**
     * Makes a fresh facility and workspace named after the tag, so tests do not share them.
     */
    private static Workspace workspace(Library lib, String tag) throws Exception
    {
        Facility facility = lib.createFacility();
        facility.setName(tag + "F");
        facility.update();
        Workspace workspace = facility.createWorkspace();
        workspace.setName(tag + "W");
        workspace.update();
        return workspace;
    }

    /**
     * A full-control default level lets the logged-on user create the folder, task list and task
     * under this policy.
     */
    private static SecurityPolicy policy(Workspace workspace, String tag) throws Exception
    {
        SecurityPolicy policy = workspace.createSecurityPolicy();
        policy.setName(tag + "SP");
        policy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        policy.update();
        return policy;
    }
}
