/*
 * Each test logs on and works on the library directly. The tests cover a home page with a note and
 * a layout change, a layout naming a trustee that must be refused, a config document in a new
 * facility found by its path, and a locale string found through metadata search but not through
 * searchLocaleStrings. They also check that a missing locale is refused and that an application
 * format can be created, listed and deleted. Unique names and paths keep each by-name, by-path or
 * by-tag lookup to a single hit across runs.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

/**
 * Home pages and their layouts, config documents, locale strings and application formats.
 */
public class HomePageJobTest extends CmsServerTestCase
{
    public void testHomePageWithNoteAndLayout() throws Exception
    {
        Library library = logon();
        HomePage home = library.createHomePage();
        home.setName(unique("Home"));
        home.setNativeSecurityPolicy(SecurityPolicy.Access.FULL_CONTROL);
        home.update();
        Note note = home.createNote();
        String noteName = unique("HomeNote");
        note.setName(noteName);
        // The note inherits its security policy from the home page, which was given full control
        // just above.
        note.setIsSecurityPolicyInherited(Boolean.TRUE);
        note.update();

        Collection notes = home.getAllNotes();
        assertEquals(1, notes.size());
        assertEquals(noteName, ((Note) notes.iterator().next()).getName());

        // ChildLayout places the note's id at position 1 of "left"; passing means changeLayout
        // accepted a content id.
        home.changeLayout(Collections.singletonList(new Container.ChildLayout(note.getId(), "left", new Integer(1))));
        library.deleteHomePage(home);
    }

    public void testLayoutOfATrusteeIsRefused() throws Exception
    {
        Library library = logon();
        HomePage home = library.createHomePage();
        home.setName(unique("Home"));
        home.setNativeSecurityPolicy(SecurityPolicy.Access.FULL_CONTROL);
        home.update();
        try
        {
            // The logged-on user's id is a trustee id, not the id of a document or content, so
            // this layout must be refused.
            home.changeLayout(Collections.singletonList(
                new Container.ChildLayout(library.getLoggedOnUser().getId(), "left", new Integer(1))));
            fail("a trustee was laid out on a home page");
        }
        catch (WorkteamException e)
        {
            // only documents and contents have a layout
        }
    }

    public void testConfigDocumentIsStoredAndFoundByPath() throws Exception
    {
        Library library = logon();
        Facility facility = library.createFacility();
        facility.setName(unique("ConfigFacility"));
        facility.update();
        // A unique path makes getAllConfigDocumentsByPath return exactly one document.
        String path = "/config/" + unique("app");
        ConfigDocument config = facility.createConfigDocument();
        config.setName(unique("Config"));
        config.setPath(path);
        config.setValue("on");
        config.setData("<settings/>");
        // The logged-on user becomes the single trustee, which is checked by name below.
        config.addTrustee(library.getLoggedOnUser());
        config.update();

        Collection found = facility.getAllConfigDocumentsByPath(path, true);
        assertEquals(1, found.size());
        ConfigDocument back = (ConfigDocument) found.iterator().next();
        assertEquals(config.getId(), back.getId());
        assertEquals(path, back.getPath());
        assertEquals("on", back.getValue());
        assertEquals("<settings/>", back.getData());
        Collection trustees = back.getTrustees();
        assertEquals(1, trustees.size());
        // Both names are upper-cased, so a difference in case between the constant and the stored
        // name does not fail the test.
        assertEquals(USER.toUpperCase(), ((Trustee) trustees.iterator().next()).getName().toUpperCase());

        // Only the value changes; the data is checked afterwards to show that update leaves the
        // other fields as they were.
        back.setValue("off");
        back.update();
        ConfigDocument changed = (ConfigDocument) facility.getAllConfigDocumentsByPath(path, true).iterator().next();
        assertEquals("off", changed.getValue());
        assertEquals("<settings/>", changed.getData());
    }

    public void testLocaleStrings() throws Exception
    {
        Library library = logon();
        String tag = unique("tag");
        LocaleString text = library.createLocaleString(Locale.GERMANY, "test-provider", "auditlog", tag);
        text.setMessage("Hallo {0}");
        // A parameter count of 1 matches the single {0} placeholder in the message.
        text.setParameterCount(new Integer(1));
        text.update();

        SearchArgument byTag = new SearchArgument();
        // The condition matches BASE::TAG against the unique tag, in double quotes, so the
        // metadata search finds only this string.
        byTag.setProfileCondition("BASE::TAG = \"" + tag + "\"");
        Collection found = library.searchMetadata("BASE::LOCALE_STRING", byTag);
        assertEquals(1, found.size());
        Metadata back = (Metadata) found.iterator().next();
        assertEquals("Hallo {0}", back.getPropertyValue("BASE::MESSAGE"));
        // Locale.GERMANY is stored as the code "de_DE".
        assertEquals("de_DE", back.getPropertyValue("BASE::LOCALE_CODE"));

        // searchLocaleStrings keeps to the audit log strings of the library's own provider
        byTag.setProfileCondition("BASE::TAG = \"" + tag + "\"");
        assertEquals(0, library.searchLocaleStrings(byTag).size());
    }

    public void testLocaleStringNeedsALocale() throws Exception
    {
        try
        {
            // The null locale must be refused by createLocaleString itself, before any update.
            logon().createLocaleString(null, "test-provider", "auditlog", unique("tag"));
            fail("a locale string without a locale was made");
        }
        catch (WorkteamException e)
        {
            // a locale code is required
        }
    }

    public void testApplicationFormats() throws Exception
    {
        Library library = logon();
        String name = unique("Format");
        ApplicationFormat format = library.createApplicationFormat();
        format.setName(name);
        format.setExtension("xyz");
        format.setDescription("a test format");
        format.update();

        Collection byName = library.getApplicationFormat(name);
        assertEquals(1, byName.size());
        assertEquals("xyz", ((ApplicationFormat) byName.iterator().next()).getExtension());
        boolean listed = false;
        // The flag is OR-ed on every pass, so it stays true once the name has been seen; the loop
        // does not stop early.
        for (Iterator it = library.getAllApplicationFormats().iterator(); it.hasNext();)
            listed |= name.equals(((ApplicationFormat) it.next()).getName());
        assertTrue(listed);

        library.deleteApplicationFormat(format);
        // After deletion, the lookup by name returns an empty collection rather than throwing.
        assertEquals(0, library.getApplicationFormat(name).size());
    }
}
