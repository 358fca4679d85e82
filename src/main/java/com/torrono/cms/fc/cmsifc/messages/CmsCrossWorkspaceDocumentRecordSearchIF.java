package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Gives read access to the search arguments and get and set access to the results. There are no
 * argument setters, so arguments are supplied through the constructor.
 */
public interface
    CmsCrossWorkspaceDocumentRecordSearchIF
{
    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ArgWorkspaceSIDs:
     *  List of Integer */
    ListProperty getArgWorkspaceSIDs();

    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ArgCondition:
     *  String of condition in SQL syntax (omitting WHERE) */
    String getArgCondition();

    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ArgFullTextSearchCriteria */
    String getArgFullTextSearchCriteria();

    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ArgColumns:
     *  List of CmsDMSColumnAttrVO, list of columns to be selected. */
    ListProperty getArgColumns();

    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ArgOrder:
     *  List of string, list of columns to order by. */
    ListProperty getArgOrder();

    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ArgAllVersions:
     *  Boolean, if TRUE then search for all versions else only current versions. Default FALSE. */
    boolean getArgAllVersions();

    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ArgDocumentTypeSIDs:
     *  List of Integer */
    ListProperty getArgDocumentTypeSIDs();

    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ArgRowsToSkip:
     *  Skip the number of rows specified.
     *  CMS may re-prioritize the order of returned rows anytime it needs for performance.
     *  Therefore, any application that wishes to provide \"Page Navigation\" for large
     *  volume must resubmit the query and compare key information to find the relative
     *  position of each row.
     */
    int getArgRowsToSkip();

    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ArgRowsToReturn:
     *  This provides for integration with JDBC's maximum rows method 
     *    to constrain the number of results.  It is determined by one of the following, 
     *    presented in decreasing order of precedence: 
     *  1.  If this value is nonzero, then it is presented.
     *  2.  If this value is zero, then the product default is presented by JDBC.
     *  3.  Otherwise, the server constraint is presented by JDBC.
     */
    int getArgRowsToReturn();

    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ResOverflow:
     *  *
     *Boolean to indicate the row set was truncated by the application server.
     *  This can occur in the following two cases:
     *  1.  If maximum rows was explicitly limited by this search metadata, then
     *  truncation should be expected.  The user may wish to increase this value
     *  iteratively until "overflow" stops occurring.
     *  2. Server side security limit was exceeded.  Advising the user to add additional
     *  select criteria may resolve this case.
     *  3.  Both cases may be possible at the same time.
     *  * */
    boolean getResOverflow();
    /**
     * True when the returned rows were cut short for either cause listed above. False means the
     * list was not truncated for the given skip and limit.
     */
    void setResOverflow(boolean ResOverflow_);

    /** Get method CmsCrossWorkspaceDocumentRecordSearch.ResResultList:
     *  List of  List of Property, associated type */
    ListProperty getResResultList();
    /**
     * Replaces the whole result list. Each element is itself a list of properties, one per
     * returned row.
     */
    void setResResultList(ListProperty ResResultList_);

}
