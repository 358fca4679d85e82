/*
 * Checks metadata, categories and type descriptions against the library's dictionary. A metadata
 * object of BASE::SYS_ACTION is stored with a unique action and found again by a profile-condition
 * search on that property. Type descriptions are read for the metadata type and for Document. A
 * category of the first category type in the library is created in the inherited workspace and
 * found again by name. A note labelled with a category reads its label back after a refresh, and
 * an unknown metadata type must be refused with an error that names it.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Collections;

/**
 * Metadata, categories and type descriptions, through the API against the
 * program manager and the CMS server stand-in. A metadata object of a metadata type the library's
 * dictionary holds is created and found again by a search on its property; the type descriptions
 * come from that dictionary. A category of a workspace is created and found again in it; a note
 * labelled with a category reads the label back.
 */
public class MetadataJobTest extends WorkspaceItemsTestCase
{
    /**
     * A metadata type the library's dictionary holds; an unknown name is refused, as the last test
     * shows.
     */
    private static final String TYPE = "BASE::SYS_ACTION";

    public void testCreateAndSearchMetadataAndDescribeTypes() throws Exception
    {
        Library library = logon();
        // A unique action value makes the search below match exactly this object.
        String action = unique("ACTION");
        Metadata metadata = library.createMetadata(TYPE);
        metadata.setPropertyValue("BASE::ACTION", action);
        metadata.setPropertyValue("BASE::DESCRIPTION", "made by " + getName());
        metadata.update();

        SearchArgument byAction = new SearchArgument();
        // The value is quoted inside the condition, so the search compares it as one string.
        byAction.setProfileCondition("BASE::ACTION=\"" + action + "\"");
        Collection found = library.searchMetadata(TYPE, byAction);
        assertEquals(1, found.size());
        Metadata again = (Metadata) found.iterator().next();
        assertEquals("made by " + getName(), again.getPropertyValue("BASE::DESCRIPTION"));

        assertEquals(TYPE, library.getMetadataTypeDescription(TYPE).getName());
        // Item types are described by API interface; Document maps to APP::ITDOCUMENT, which
        // carries BASE::SID.
        TypeDescription documentType = library.getItemTypeDescription(Document.class);
        assertEquals("APP::ITDOCUMENT", documentType.getName());
        assertNotNull(documentType.getPropertyDescription("BASE::SID"));
        assertFalse(library.getAllCategoryTypeDescriptions().isEmpty());
    }

    public void testCategoryOfAWorkspaceIsFoundAgain() throws Exception
    {
        // Uses whichever category type the library lists first, so the test needs at least one
        // category type to exist.
        String type = ((TypeDescription) myLibrary.getAllCategoryTypeDescriptions().iterator().next()).getName();
        Category category = myWorkspace.createCategory(type);
        String name = unique("LABEL");
        category.setName(name);
        category.update();

        SearchArgument byName = new SearchArgument();
        byName.setProfileCondition("BASE::NAME=\"" + name + "\"");
        Collection found = myWorkspace.searchCategory(type, byName);
        assertEquals(1, found.size());
        Category again = (Category) found.iterator().next();
        assertEquals(name, again.getName());
        // A new category is expected to come back enabled without setIsEnabled being called.
        assertEquals(Boolean.TRUE, again.getIsEnabled());
    }

    public void testNoteIsLabelledWithACategory() throws Exception
    {
        Category label = myWorkspace.createCategory("APP::LABEL");
        label.setName(unique("LABEL"));
        label.update();
        Note note = myWorkspace.createNote();
        note.setName(unique("NOTE"));
        note.setSecurityPolicy(myPolicy);
        note.setLabels(Collections.singletonList(label));
        note.update();

        // Refreshing reloads the note, so the labels checked are the stored ones, not the list
        // just set.
        note.refresh();
        Collection labels = note.getLabels();
        assertEquals(1, labels.size());
        assertEquals(label.getName(), ((Category) labels.iterator().next()).getName());
    }

    public void testUnknownMetadataTypeIsRefused() throws Exception
    {
        try
        {
            logon().createMetadata("BASE::NO_SUCH_TYPE");
            fail("metadata of an unknown type was created");
        }
        catch (WorkteamException e)
        {
            // The message must contain the unknown type name; its exact wording is not fixed.
            assertTrue(e.getMessage(), e.getMessage().indexOf("BASE::NO_SUCH_TYPE") >= 0);
        }
    }
}
