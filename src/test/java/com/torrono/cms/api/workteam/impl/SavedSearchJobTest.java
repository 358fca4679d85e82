/*
 * Checks that saved searches and reports keep the settings they were given, and that running a
 * report stores its results as the report's children. setUp builds a new facility, workspace and
 * security policy for every test, all named from one unique tag. Each search or report adds one
 * letter to that tag for its own name, so one test's items stay apart from another's. Each test
 * sets properties, writes them with update and reloads them with refresh before asserting, so
 * every check compares values read back from the server, not the client's own fields.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Report;
import com.torrono.cms.api.workteam.ReportResult;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Saved searches and reports through the API against the CMS server stand-in: the search they keep
 * is written to the server as XML and read back from it; running a report goes through the
 * workspace filter bean and finds the one item of the scope that matches, as a report result; a
 * second run leaves only its own results as the report's children.
 */
public class SavedSearchJobTest extends CmsServerTestCase
{
    /**
     * Unique prefix for every name made here; the profile conditions match notes named exactly
     * this tag, so items left by other tests or runs are not found.
     */
    private Library lib;
    private String tag;
    private Facility facility;
    private Workspace workspace;
    /**
     * Created with FULL_CONTROL as its default level, and given to every saved search and report
     * the tests make.
     */
    private SecurityPolicy policy;

    /**
     * Runs before each test; super.setUp comes first so the base test case is prepared before
     * logon, then each container is written with update before a child is created under it.
     */
    protected void setUp() throws Exception
    {
        super.setUp();
        lib = logon();
        tag = unique("SS");
        facility = lib.createFacility();
        facility.setName(tag + "F");
        facility.update();
        workspace = facility.createWorkspace();
        workspace.setName(tag + "W");
        workspace.update();
        policy = workspace.createSecurityPolicy();
        policy.setName(tag + "P");
        policy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        policy.update();
    }

    /**
     * Round trip of each setting a saved search keeps: name, profile condition, scope, scope list,
     * full-text matching, item count and returned item types with their properties.
     */
    public void testSavedSearchKeepsItsSearchOnTheServer() throws Exception
    {
        SavedSearch search = workspace.createSavedSearch();
        search.setName(tag + "S");
        search.setSecurityPolicy(policy);
        search.setProfileCondition("APP::NAME = \"" + tag + "\"");
        search.setScope(CommonSearch.Scope.WORKSPACE_LIST);
        // With WORKSPACE_LIST scope the scope list holds workspace ids; here it holds only the
        // workspace setUp made.
        search.setScopeList(Collections.singletonList(workspace.getId()));
        search.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);
        search.setItemsToReturn(new Integer(7));
        search.setReturnedItems(Collections.singletonList(
            new SearchArgument.SearchReturnedItem(Document.class, new String[] {"APP::NAME"})));
        search.update();

        // refresh replaces the local values with what the server stored, so each assertion below
        // fails if a setting was lost on the way out or back.
        search.refresh();
        assertEquals(tag + "S", search.getName());
        assertEquals("APP::NAME = \"" + tag + "\"", search.getProfileCondition());
        assertEquals(CommonSearch.Scope.WORKSPACE_LIST, search.getScope());
        assertEquals(Collections.singletonList(workspace.getId()), search.getScopeList());
        // Full-text matching is compared by its type value, so any instance that comes back with
        // the same type passes.
        assertEquals(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA.getType(),
            search.getFullTextMatching().getType());
        assertEquals(new Integer(7), search.getItemsToReturn());
        SearchArgument.SearchReturnedItem item =
            (SearchArgument.SearchReturnedItem) search.getReturnedItems().iterator().next();
        assertEquals(Document.class, item.getItemType());
        assertEquals("APP::NAME", item.getPropertyTypes()[0]);
        // Exactly one SavedSearch child shows that update stored a single item in the workspace.
        assertEquals(1, savedSearchesIn(workspace));
    }

    /**
     * saveSearch copies a common search into the saved search; the check is that its workspace
     * sort order survives, here on APP::NAME with false, which reads back as not ascending.
     */
    public void testSavedSearchKeepsTheSortOrderOfTheSearchItSaves() throws Exception
    {
        CommonSearch common = lib.createCommonSearch();
        common.setProfileCondition("APP::NAME = \"" + tag + "\"");
        common.setWorkspaceSortOrder(new SearchArgument.OrderCriteriaItem("APP::NAME", false));
        SavedSearch search = workspace.createSavedSearch();
        search.setName(tag + "O");
        search.setSecurityPolicy(policy);
        search.saveSearch(common);
        search.update();

        search.refresh();
        assertEquals("APP::NAME = \"" + tag + "\"", search.getProfileCondition());
        assertEquals("APP::NAME", search.getWorkspaceSortOrder().getPropertyName());
        assertFalse(search.getWorkspaceSortOrder().getIsAscending());
    }

    /**
     * A second update with new returned items must replace the old list, not add to it: after the
     * Document entry is swapped for a Note entry, one item remains, and it is the Note with its
     * single property.
     */
    public void testSavedSearchKeepsOnlyItsNewReturnedTypes() throws Exception
    {
        SavedSearch search = workspace.createSavedSearch();
        search.setName(tag + "T");
        search.setSecurityPolicy(policy);
        search.setReturnedItems(Collections.singletonList(
            new SearchArgument.SearchReturnedItem(Document.class, new String[] {"APP::NAME"})));
        search.update();
        search.refresh();

        search.setReturnedItems(Collections.singletonList(
            new SearchArgument.SearchReturnedItem(Note.class, new String[] {"APP::NAME"})));
        search.update();
        search.refresh();
        Collection items = search.getReturnedItems();
        assertEquals(1, items.size());
        SearchArgument.SearchReturnedItem item = (SearchArgument.SearchReturnedItem) items.iterator().next();
        assertEquals(Note.class, item.getItemType());
        assertEquals(Arrays.asList(new String[] {"APP::NAME"}), Arrays.asList(item.getPropertyTypes()));
    }

    /**
     * Once returned item types are given, the search helper's request-all-types flag must be false
     * after the round trip; the flag is reached through the implementation class.
     */
    public void testSavedSearchWithReturnedTypesDoesNotRequestAllTypes() throws Exception
    {
        SavedSearch search = workspace.createSavedSearch();
        search.setName(tag + "A");
        search.setSecurityPolicy(policy);
        search.setReturnedItems(Collections.singletonList(
            new SearchArgument.SearchReturnedItem(Document.class, new String[] {"APP::NAME"})));
        search.update();
        search.refresh();
        assertFalse(((SavedSearchImpl) search).getSearchHelper().getRequestAllTypes());
    }

    public void testReportKeepsItsScheduleAndRunsItsSearch() throws Exception
    {
        // The current time is cut to whole seconds before it is stored, e.g. 1234567 ms becomes
        // 1234000, and the assertion after refresh compares against this cut value.
        Date first = new Date(System.currentTimeMillis() / 1000 * 1000);
        Report report = workspace.createReport();
        report.setName(tag + "R");
        report.setSecurityPolicy(policy);
        report.setProfileCondition("APP::NAME = \"" + tag + "\"");
        // A facility list scope narrowed by a workspace condition: only workspaces of this
        // facility named tag plus W are searched, which is the one workspace setUp made.
        report.setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_FACILITY_LIST);
        report.setScopeList(Collections.singletonList(facility.getId()));
        report.setScopeProfileCondition("BASE::NAME = \"" + tag + "W\"");
        report.setItemsToReturn(new Integer(5));
        report.setFirstExecutionDate(first);
        report.setExecutionInterval(90);
        report.update();

        report.refresh();
        assertEquals(90, report.getExecutionInterval());
        assertEquals(first, report.getFirstExecutionDate());
        assertEquals(CommonSearch.Scope.WORKSPACE_SEARCH_IN_FACILITY_LIST, report.getScope());
        assertEquals("BASE::NAME = \"" + tag + "W\"", report.getScopeProfileCondition());

        // The note is created after the report is saved, so the match can only come from running
        // the report's search now.
        Note note = workspace.createNote();
        note.setName(tag);
        note.update();
        // For a report the library hands back a ReportExecuter; getResults runs the search and
        // returns ReportResult objects whose result id is the matched item's id.
        SearchExecuter executer = lib.getSearchExecuter(report);
        assertTrue(executer instanceof ReportExecuter);
        Collection results = executer.getResults();
        assertEquals(1, results.size());
        ReportResult result = (ReportResult) results.iterator().next();
        assertEquals(note.getId(), result.getResultID());

        Note second = workspace.createNote();
        second.setName(tag);
        second.update();
        // Trace of the children: the first run left one result, this run finds two notes, and the
        // report then has exactly two children, not three, holding the ids of both notes.
        assertEquals(2, lib.getSearchExecuter(report).getResults().size());
        Collection children = report.getAllChildren();
        // Collected into a set so the ids are compared without depending on the order of the
        // children.
        Collection ids = new HashSet();
        for (Iterator it = children.iterator(); it.hasNext();)
            ids.add(((ReportResult) it.next()).getResultID());
        assertEquals(2, children.size());
        assertEquals(new HashSet(Arrays.asList(new String[] {note.getId(), second.getId()})), ids);
    }

    /**
     * A stored report result is fetched again through the library by its own id and must still
     * name the matched note and its class.
     */
    public void testReportResultIsLoadedAgainByItsId() throws Exception
    {
        Report report = workspace.createReport();
        report.setName(tag + "I");
        report.setSecurityPolicy(policy);
        report.setProfileCondition("APP::NAME = \"" + tag + "\"");
        report.setScope(CommonSearch.Scope.WORKSPACE_LIST);
        report.setScopeList(Collections.singletonList(workspace.getId()));
        report.update();
        Note note = workspace.createNote();
        note.setName(tag);
        note.update();
        assertEquals(1, lib.getSearchExecuter(report).getResults().size());
        ReportResult result = (ReportResult) report.getAllChildren().iterator().next();

        ReportResult loaded = (ReportResult) lib.getObjectById(result.getId());
        assertEquals(note.getId(), loaded.getResultID());
        assertEquals(Note.class, loaded.getResultClass());
    }

    /**
     * A report saved with no first execution date or interval throws from getExecutionInterval;
     * the method returns a plain int, so there is no null to signal the missing value.
     */
    public void testUnscheduledReportHasNoExecutionInterval() throws Exception
    {
        Report report = workspace.createReport();
        report.setName(tag + "U");
        report.setSecurityPolicy(policy);
        report.update();
        try
        {
            report.getExecutionInterval();
            fail("an unscheduled report gave an execution interval");
        }
        catch (WorkteamException e)
        {
            assertEquals("ExecutionInterval is undefined.", e.getMessage());
        }
    }

    /**
     * Counts only direct children that are SavedSearch objects, skipping any other kind; an empty
     * workspace gives 0.
     */
    private static int savedSearchesIn(Workspace workspace_) throws Exception
    {
        int count = 0;
        for (Iterator it = workspace_.getAllChildren().iterator(); it.hasNext();)
            if (it.next() instanceof SavedSearch)
                count++;
        return count;
    }
}
