/*
 * Exercises paged searching three ways: a library workspace search with skip and row counts, a
 * common search over a facility's workspaces paged through its executer, and a single workspace's
 * item search. Each test tags names or descriptions with a unique value, so only its own items can
 * match. Results are compared as ordered lists, so the tests also expect items back in the order
 * they were created. The executer must have fetched a page with getResults before the page can be
 * moved.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.api.workteam.SearchResult;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.PageBoundaryException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Search and common search with paging through the API against the CMS server stand-in. The
 * workspace search pages on the server (RowsToSkip, RowsToReturn, Overflow); the common search
 * filters the workspaces and searches each of them by bean calls, paged by the executer.
 */
public class SearchJobTest extends CmsServerTestCase
{
    /**
     * Five workspaces named tag plus W0 to W4 share the tag as their description, so byDescription
     * can select them by skip and row counts.
     */
    public void testWorkspaceSearchPages() throws Exception
    {
        Library lib = logon();
        String tag = unique("PAGE");
        Facility facility = lib.createFacility();
        facility.setName(tag + "F");
        facility.update();
        for (int i = 0; i < 5; i++)
        {
            Workspace ws = facility.createWorkspace();
            ws.setName(tag + "W" + i);
            ws.setDescription(tag);
            ws.update();
        }

        // Skip 1 and return 2 gives W1 and W2; W3 and W4 still follow, so overflow is set on the
        // argument.
        SearchArgument page = byDescription(tag, 1, 2);
        assertEquals(names(tag, new int[] {1, 2}), names(lib.searchWorkspaces(page)));
        assertTrue(page.getOverflow());

        // Skip 4 and return 2 leaves only W4 with nothing after it, so overflow stays false
        // although fewer rows came back than asked for.
        SearchArgument last = byDescription(tag, 4, 2);
        assertEquals(names(tag, new int[] {4}), names(lib.searchWorkspaces(last)));
        assertFalse(last.getOverflow());

        // Zero rows to return brings back all 5 workspaces, and no overflow is reported.
        SearchArgument all = byDescription(tag, 0, 0);
        assertEquals(5, lib.searchWorkspaces(all).size());
        assertFalse(all.getOverflow());
    }

    /**
     * Notes one and three match by name and the middle note does not; the matching note in the
     * outside workspace is left out because that workspace lacks the tag description the scope
     * condition asks for.
     */
    public void testCommonSearchInFacilityFindsTheMatchingItemsPageByPage() throws Exception
    {
        Library lib = logon();
        String tag = unique("CS");
        Facility facility = lib.createFacility();
        facility.setName(tag + "F");
        facility.update();
        Workspace ws = facility.createWorkspace();
        ws.setName(tag + "W");
        ws.setDescription(tag);
        ws.update();
        Note one = note(ws, tag);
        note(ws, tag + "other");
        Note three = note(ws, tag);
        Workspace outside = facility.createWorkspace();
        outside.setName(tag + "X");
        outside.update();
        note(outside, tag);

        CommonSearch search = lib.createCommonSearch();
        search.setProfileCondition("APP::NAME = \"" + tag + "\"");
        search.setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_FACILITY_LIST);
        search.setScopeList(Collections.singletonList(facility.getId()));
        search.setScopeProfileCondition("BASE::DESCRIPTION = \"" + tag + "\"");
        // One item per page: the first page holds note one with overflow set, the next holds note
        // three, and the one after that is empty.
        search.setItemsToReturn(new Integer(1));
        SearchExecuter executer = lib.getSearchExecuter(search);
        assertTrue(executer instanceof CommonSearchExecuter);
        Collection first = executer.getResults();
        assertEquals(1, first.size());
        assertTrue(search.getOverflow());
        // startNextPage moves the executer on; the following getResults fetches that page.
        executer.startNextPage();
        Collection second = executer.getResults();
        assertEquals(1, second.size());
        SearchResultReferenceImpl a = (SearchResultReferenceImpl) first.iterator().next();
        SearchResultReferenceImpl b = (SearchResultReferenceImpl) second.iterator().next();
        assertEquals(one.getId(), a.getResultID());
        assertEquals(three.getId(), b.getResultID());
        assertEquals(ws.getId(), a.getResultWorkspaceID());
        // Paging past the last match gives an empty page rather than an exception.
        executer.startNextPage();
        assertEquals(0, executer.getResults().size());
    }

    /**
     * Searches the items of one workspace by profile condition; the two matching notes come back
     * in creation order, and the first result also carries its name.
     */
    public void testWorkspaceItemSearchFindsTheItemsMatchingItsCondition() throws Exception
    {
        Library lib = logon();
        String tag = unique("RS");
        Facility facility = lib.createFacility();
        facility.setName(tag + "F");
        facility.update();
        Workspace ws = facility.createWorkspace();
        ws.setName(tag + "W");
        ws.update();
        Note one = note(ws, tag);
        note(ws, tag + "other");
        Note three = note(ws, tag);

        SearchArgument arg = new SearchArgument();
        arg.setProfileCondition("APP::NAME = \"" + tag + "\"");
        SearchResultList found = ws.search(arg);
        assertEquals(2, found.size());
        assertFalse(found.didOverFlow());
        Iterator it = found.iterator();
        SearchResult first = (SearchResult) it.next();
        assertEquals(one.getId(), first.getId());
        assertEquals(tag, first.getName());
        assertEquals(three.getId(), ((SearchResult) it.next()).getId());
    }

    /**
     * The executer needs a fetched page before it can move: startPreviousPage before any
     * getResults throws PageBoundaryException, and the message names getResults().
     */
    public void testPageChangeBeforeResultsIsRefused() throws Exception
    {
        Library lib = logon();
        CommonSearch search = lib.createCommonSearch();
        search.setScope(CommonSearch.Scope.WORKSPACE_LIST);
        search.setItemsToReturn(new Integer(10));
        SearchExecuter executer = lib.getSearchExecuter(search);
        try
        {
            executer.startPreviousPage();
            fail("changed page before any results were fetched");
        }
        catch (PageBoundaryException e)
        {
            assertTrue(e.getMessage().indexOf("getResults()") >= 0);
        }
    }

    private static Note note(Workspace ws_, String name_) throws Exception
    {
        Note note = ws_.createNote();
        note.setName(name_);
        note.update();
        return note;
    }

    /**
     * Builds a description search with the given skip and row counts, wrapped as Integers; the
     * first test passes 0 rows to ask for everything.
     */
    private static SearchArgument byDescription(String tag_, int skip_, int rows_)
    {
        SearchArgument arg = new SearchArgument();
        arg.setProfileCondition("BASE::DESCRIPTION = \"" + tag_ + "\"");
        arg.setItemsToSkip(new Integer(skip_));
        arg.setItemsToReturn(new Integer(rows_));
        return arg;
    }

    /**
     * Expected names in the given order, e.g. tag T with indexes 1 and 2 gives TW1 and TW2.
     */
    private static List names(String tag_, int[] indexes_)
    {
        List names = new ArrayList();
        for (int i = 0; i < indexes_.length; i++)
            names.add(tag_ + "W" + indexes_[i]);
        return names;
    }

    /**
     * Reads each workspace's name in iteration order, so a result list in a different order fails
     * the comparison.
     */
    private static List names(Collection workspaces_) throws Exception
    {
        List names = new ArrayList();
        for (Iterator it = workspaces_.iterator(); it.hasNext();)
            names.add(((Workspace) it.next()).getName());
        return names;
    }
}
