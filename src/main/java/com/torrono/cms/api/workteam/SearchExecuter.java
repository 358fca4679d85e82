package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * SearchExecuter
 * An object of this class is returned while performing a search to allow paging through all results. It is used to
 * start a Search with no limit to the Number of result items. This requires some more system
 * resources and hence paging through results is less scalable than specifying a specific number of desired results.
 * To Use the SearchExecuter the desired items to skip (0) and items to return (-1) should be specified in the
 * SearchArgument and then any of the 3 search methods should be invoked with this search argument.
 * A Collection of ArrayList of queried items (per call) can be obtained by calling the
 * getResults method on the returned SearchExecuter.
 * For Example:
 * <code> //myLib is of type Library.
 * myLib.beginSearch(searchArgs).getResults();
 * </code>
 *
 */
public interface SearchExecuter {

    /*
     * Returns a Collection of ArrayList of result sets (per page of items).
     *
     * @return Collection Collection of ArrayLists of result items.
     */
    Collection getResults() throws WorkteamException;

    /*
     * Goes to the next page of Items. If there are no more pages a
     * WorkteamException is raised with exception code ILLEGAL_OPERATION.
     *
     */
    void startNextPage() throws WorkteamException;

    /*
     * Goes to the previous page of items
     *
     */
    void startPreviousPage() throws WorkteamException;
    /*
     * Tells the SearchExecutor to synchronize its session with enSession
     * @param enSession The enterprise session to be set as the SearchExecutor session
    */
    void synchSession(EnterpriseSession enSession)
            throws WorkteamException;


    /*
     * Tells whether there are are no previous pages
     * @return true if it is the first page false otherwise
    */
    boolean isFirstPage() throws WorkteamException;

    /*
     * Tells whether there are are no more pages
     * @return true if it is the last page false otherwise.
    */
    boolean isLastPage() throws WorkteamException;
}
