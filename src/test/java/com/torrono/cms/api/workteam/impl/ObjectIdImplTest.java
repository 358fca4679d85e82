/*
 * Checks object ids as parsed strings. They are made of '!'-separated segments, with typed parts
 * written as TYPE$SID. The first test maps ids of several kinds to their API interfaces and reads
 * the item type, SID and library name from a project id; a slash-separated text must be refused.
 * The second compares ids through LibraryImpl: case is ignored, while a different type or SID
 * makes ids differ, and a converted V3 id still equals and resolves like the original.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import junit.framework.TestCase;

/**
 * Object ids as the API reads them: the type they name (through LibraryImpl's type maps for
 * collaboration ids), their SID and library, and LibraryImpl's comparison, which goes by the
 * parsed id and not by the text.
 */
public class ObjectIdImplTest extends TestCase
{
    /**
     * A workspace id under facility 103; the project id adds APP::PROJECT$200 as its last part.
     */
    private static final String WORKSPACE_ID = "!VER:1:0!Workteam!COLLABORATION_TYPE!APP::FACILITY$103!BASE::WORKSPACE$105!";
    private static final String PROJECT_ID = "!VER:1:0!Workteam!COLLABORATION_TYPE!APP::FACILITY$103!BASE::WORKSPACE$105!APP::PROJECT$200!";

    public void testIdsAreParsedIntoTypeSidAndLibrary() throws Exception
    {
        assertEquals(Workspace.class, ObjectIdImpl.getObjectTypeById(WORKSPACE_ID));
        assertEquals(Project.class, ObjectIdImpl.getObjectTypeById(PROJECT_ID));
        // A BASE::VERSION_LABEL part resolves to Version, not to a type of its own.
        assertEquals(Version.class, ObjectIdImpl.getObjectTypeById("!VER:1:0!Workteam!COLLABORATION_TYPE!APP::FACILITY$103!BASE::VERSION_LABEL$5!"));
        assertEquals(Trustee.class, ObjectIdImpl.getObjectTypeById("!VER:1:0!Workteam!TRUSTEE_TYPE!BASE::TRUSTEE$7!"));
        assertEquals(Metadata.class, ObjectIdImpl.getObjectTypeById("!VER:1:0!Workteam!METADATA_TYPE!APP::CLIENT$12!"));

        assertEquals("APP::PROJECT", ObjectIdImpl.getObjectType(PROJECT_ID));
        // The SID is the number after '$' in the last part: 200 here.
        assertEquals(new Integer(200), ObjectIdImpl.getSID(PROJECT_ID));
        // The library segment Workteam comes back upper-cased as WORKTEAM.
        assertEquals("WORKTEAM", ObjectIdImpl.getLibraryNameById(PROJECT_ID));

        try
        {
            // Text not in the '!' format must throw a WorkteamException, not yield a partial
            // result.
            ObjectIdImpl.getObjectType("Workteam/BASE::WORKSPACE/105");
            fail("a text that is no object id was accepted");
        }
        catch (WorkteamException expected)
        {
        }
    }

    public void testIdsAreComparedByWhatTheyName() throws Exception
    {
        // Comparison and conversion need no session or connection here, so null arguments are
        // enough.
        LibraryImpl lib = new LibraryImpl(null, null);

        // Lower-casing the whole id still compares equal, so comparison ignores case.
        assertTrue(lib.compareObjectIds(PROJECT_ID, PROJECT_ID.toLowerCase()));
        assertFalse(lib.compareObjectIds(PROJECT_ID, WORKSPACE_ID));
        // Only the SID changes, from 200 to 201, and the ids must differ.
        assertFalse(lib.compareObjectIds(PROJECT_ID, PROJECT_ID.replace("$200", "$201")));

        // The converted id differs as text but must name the same project.
        String v3 = lib.convertToV3ObjectId(PROJECT_ID);
        assertFalse(v3.equals(PROJECT_ID));
        assertTrue(lib.compareObjectIds(v3, PROJECT_ID));
        assertEquals(Project.class, ObjectIdImpl.getObjectTypeById(v3));
    }
}
