/*
 * Tests that the logged-on user's subscriptions, favorites and worklists are stored and read back.
 * setUp gives each test a fresh tag, a facility named after the tag, and the user, with that
 * facility set as the user's preferences facility. Every item a test creates has a name starting
 * with the tag. The helper mine keeps only the read-back entries whose names start with the tag
 * plus a prefix, so entries left by other tests do not change the counts. Each check reads the
 * collection again from the user rather than using the objects it added, so it sees what was
 * stored.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Favorites;
import com.torrono.cms.api.workteam.FavoritesItem;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Subscriptions;
import com.torrono.cms.api.workteam.SubscriptionsItem;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.Worklist;
import com.torrono.cms.api.workteam.WorklistItem;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Subscriptions, favorites and worklists of the logged-on user through the API against the CMS
 * server stand-in. They are content records of the user's preferences facility, found again by
 * their owner, which the server sets on insert.
 */
public class UserCollectionsJobTest extends CmsServerTestCase
{
    private Library lib;
    /**
     * Unique for each test; every name the test creates starts with it, which lets mine leave out
     * other tests' entries.
     */
    private String tag;
    /**
     * A stored facility, set as the user's preferences facility in setUp; the workspaces that the
     * tests create are made in it too.
     */
    private Facility facility;
    private User user;

    protected void setUp() throws Exception
    {
        super.setUp();
        lib = logon();
        tag = unique("UC");
        facility = lib.createFacility();
        facility.setName(tag + "F");
        facility.update();
        // The preferences facility is set and the user is stored before any test touches the
        // user's collections.
        user = lib.getLoggedOnUser();
        user.setPreferencesFacility(facility);
        user.update();
    }

    public void testSubscriptionsAreKeptAndRemoved() throws Exception
    {
        Workspace first = workspace("1");
        Workspace second = workspace("2");
        // The user's accessible library list is set to a list holding only this library's name,
        // and stored before subscribing.
        user.setPropertyValue("BASE::ACCESSIBLE_LIBRARY_LIST", Collections.singletonList(lib.getName()));
        user.update();
        Subscriptions subscriptions = user.getSubscriptions();
        subscriptions.addItem(subscriptions.createSubscriptionsItem(tag + "S1", first.getId()));
        SubscriptionsItem removed = subscriptions.createSubscriptionsItem(tag + "S2", second.getId());
        subscriptions.addItem(removed);
        // Both subscriptions, named tag+S1 and tag+S2, are counted from a fresh read through the
        // user.
        assertEquals(2, mine(user.getSubscriptions().getAllItems(), "S").size());

        // Removing the second leaves only the first. It still points at the first workspace's id
        // and reads back as ACTIVE with that workspace's name.
        subscriptions.removeItem(removed);
        List left = mine(user.getSubscriptions().getAllItems(), "S");
        assertEquals(1, left.size());
        SubscriptionsItem kept = (SubscriptionsItem) left.get(0);
        assertEquals(first.getId(), kept.getObjectId());
        assertEquals(SubscriptionsItem.Status.ACTIVE, kept.getStatus());
        assertEquals(first.getName(), kept.getWorkspace().getName());
    }

    public void testSubscriptionsDisplayedPropertiesAreReadBackAsNames() throws Exception
    {
        List names = new ArrayList();
        names.add("BASE::NAME");
        names.add("BASE::CREATED_TIME");
        // The displayed properties are given as property names.
        user.getSubscriptions().setDisplayedProperties(names);

        Subscriptions back = user.getSubscriptions();
        // The list read back must equal the names set, in the same order; copying it into an
        // ArrayList makes equals compare two lists whatever collection type is returned.
        assertEquals(names, new ArrayList(back.getDisplayedProperties()));
        // Writing back what was read must leave the list unchanged, so the form that
        // getDisplayedProperties returns is accepted as input again.
        back.setDisplayedProperties(back.getDisplayedProperties());
        assertEquals(names, new ArrayList(user.getSubscriptions().getDisplayedProperties()));
    }

    public void testFavoritesKeepTheirFolders() throws Exception
    {
        Favorites favorites = user.getFavorites();
        // A favorites folder that will hold a nested folder, tag+B, and one plain entry, tag+C.
        Favorites outer = favorites.createFavorites(tag + "A", "outer.ico");
        favorites.addItem(outer);
        outer.addItem(outer.createFavorites(tag + "B", "inner.ico"));
        ApplicationFormat format = createFormat(tag + "FF", "favorites format", "htm");
        // an entry that is not a folder is inserted by the InsertContent bean
        outer.addItem(outer.createFavoritesItem(tag + "C", "http://localhost/" + tag, FavoritesItem.Type.URL,
            "page.ico", "_blank", Boolean.TRUE, format));

        // Exactly one top-level folder with the prefix A must be found.
        List found = mine(user.getFavorites().getAllItems(), "A");
        assertEquals(1, found.size());
        Favorites outerBack = (Favorites) found.get(0);
        // The folder read back is cast to FavoritesItem to read its icon.
        assertEquals("outer.ico", ((FavoritesItem) outerBack).getIcon());
        List inner = mine(outerBack.getAllItems(), "B");
        assertEquals(1, inner.size());
        assertEquals(tag + "A", ((FavoritesItem) inner.get(0)).getParent().getName());
        List entries = mine(outerBack.getAllItems(), "C");
        assertEquals(1, entries.size());
        FavoritesItem entry = (FavoritesItem) entries.get(0);
        // The entry reads back as a plain FavoritesItem, not as a folder.
        assertFalse(entry instanceof Favorites);
        assertEquals("http://localhost/" + tag, entry.getUrl());
        assertEquals(FavoritesItem.Type.URL, entry.getType());
        assertEquals("_blank", entry.getTarget());
        assertEquals(Boolean.TRUE, entry.getSelected());
        assertEquals(tag + "FF", entry.getApplicationFormat().getName());
        assertEquals(tag + "A", entry.getParent().getName());

        // a change to it goes through the UpdateContent bean
        entry.setUrl("http://localhost/" + tag + "/new");
        // The entry is read again through the user, the outer folder and the prefix C. No update
        // call follows setUrl, so the new URL shows that the setter itself stored the change,
        // while the target stays as it was.
        FavoritesItem changed = (FavoritesItem) mine(((Favorites) mine(user.getFavorites().getAllItems(), "A").get(0))
            .getAllItems(), "C").get(0);
        assertEquals("http://localhost/" + tag + "/new", changed.getUrl());
        assertEquals("_blank", changed.getTarget());

        // so does a new format for it
        ApplicationFormat other = createFormat(tag + "FG", "other favorites format", "txt");
        // As with the URL, the new format is stored without a separate update call.
        changed.setApplicationFormat(other);
        FavoritesItem reformatted = (FavoritesItem) mine(((Favorites) mine(user.getFavorites().getAllItems(), "A").get(0))
            .getAllItems(), "C").get(0);
        assertEquals(tag + "FG", reformatted.getApplicationFormat().getName());
    }

    public void testWorklistKeepsTheNewestUpToItsSize() throws Exception
    {
        // With the maximum size set to 2, the loop adds three items, tag+W0 to tag+W2, each with a
        // document string that differs by i.
        ApplicationFormat format = createFormat(tag + "AF", "worklist format", "txt");
        Worklist worklist = user.getLastVisitedWorklist();
        worklist.setMaxSize(2);
        for (int i = 0; i < 3; i++)
            worklist.addItem(worklist.createWorklistItem(tag + "W" + i, "!V3!WORKTEAM!C!F$" + (9000 + i) + "!",
                new Date(), format));

        // Only two items remain, newest first: W2 then W1, and W0, the oldest, is dropped.
        Collection back = user.getLastVisitedWorklist().getAllItems();
        assertEquals(2, back.size());
        Iterator it = back.iterator();
        assertEquals(tag + "W2", ((WorklistItem) it.next()).getName());
        assertEquals(tag + "W1", ((WorklistItem) it.next()).getName());
    }

    public void testWorklistItemKeepsAChangedFormat() throws Exception
    {
        ApplicationFormat first = createFormat(tag + "F1", "first format", "txt");
        ApplicationFormat second = createFormat(tag + "F2", "second format", "htm");
        Worklist worklist = user.getDocumentWorklist();
        worklist.addItem(worklist.createWorklistItem(tag + "D", "!V3!WORKTEAM!C!F$9100!", new Date(), first));

        Collection items = user.getDocumentWorklist().getAllItems();
        assertEquals(1, items.size());
        ((WorklistItem) items.iterator().next()).setApplicationFormat(second);
        // After setApplicationFormat on the read-back item, a fresh read still has one item, now
        // with the second format.
        items = user.getDocumentWorklist().getAllItems();
        assertEquals(1, items.size());
        WorklistItem back = (WorklistItem) items.iterator().next();
        assertEquals(tag + "D", back.getName());
        assertEquals(tag + "F2", back.getApplicationFormat().getName());
    }

    public void testNewSubscriptionHasNoWorkspacePropertiesYet() throws Exception
    {
        // The item is created but never added, so it has not been read back from the server.
        SubscriptionsItem item = user.getSubscriptions().createSubscriptionsItem(tag + "N", workspace("N").getId());
        try
        {
            item.getPropertyValue("BASE::NAME");
            fail("a subscription not read back gave a workspace property");
        }
        catch (WorkteamException e)
        {
            // The message is compared exactly.
            assertEquals("Item not in a state to return property values", e.getMessage());
        }
    }

    /**
     * Creates and stores a workspace in this test's facility, named the tag, then W, then the
     * suffix.
     */
    private Workspace workspace(String suffix_) throws Exception
    {
        Workspace ws = facility.createWorkspace();
        ws.setName(tag + "W" + suffix_);
        ws.update();
        return ws;
    }

    /**
     * Creates and stores an application format in the logged-on library with the given name,
     * description and extension.
     */
    private ApplicationFormat createFormat(String name_, String description_, String extension_) throws Exception
    {
        ApplicationFormat format = lib.createApplicationFormat();
        format.setName(name_);
        format.setDescription(description_);
        format.setExtension(extension_);
        format.update();
        return format;
    }

    /** The items of this test whose names are the tag followed by the prefix. */
    private List mine(Collection items_, String prefix_)
    {
        List mine = new ArrayList();
        for (Iterator it = items_.iterator(); it.hasNext();)
        {
            Object item = it.next();
            // Each item must be a SubscriptionsItem or a FavoritesItem, since anything else fails
            // the second cast.
            String name = item instanceof SubscriptionsItem ? ((SubscriptionsItem) item).getName()
                : ((FavoritesItem) item).getName();
            // Matches by prefix: with the tag T and the prefix S, both TS1 and TS2 are kept.
            if (name.startsWith(tag + prefix_))
                mine.add(item);
        }
        return mine;
    }
}
