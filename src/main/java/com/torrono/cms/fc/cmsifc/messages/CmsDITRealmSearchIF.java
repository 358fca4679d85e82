package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Order entries here are CiString values, while the cross-workspace document search takes plain
 * strings. An order list built for one of them does not fit the other.
 */
public interface
    CmsDITRealmSearchIF
{
    /** Get method CmsDITRealmSearch.ArgCondition:
     *  Condition String in SQL syntax (omitting WHERE) */
    String getArgCondition();

    /** Get method CmsDITRealmSearch.ArgColumns:
     *  List of CmsDITColumnAttrVO, list of columns to be selected. */
    ListProperty getArgColumns();

    /** Get method CmsDITRealmSearch.ArgOrder:
     *  List of CiString, list of columns to order by. */
    ListProperty getArgOrder();

    /** Get method CmsDITRealmSearch.ArgRowsToSkip:
     *  Skip the number of rows specified.
     *  CMS may re-prioritize the order of returned rows anytime it needs for performance.
     *  Therefore, any application that wishes to provide \"Page Navigation\" for large
     *  volume must resubmit the query and compare key information to find the relative
     *  position of each row.
     */
    int getArgRowsToSkip();

    /** Get method CmsDITRealmSearch.ArgRowsToReturn:
     *  This provides for integration with JDBC's maximum rows method 
     * to constrain the number of results.  It is determined by one of the following, 
     * presented in decreasing order of precedence: 
     * 1.  If this value is nonzero, then it is presented.
     * 2.  If this value is zero, then the product default is presented by JDBC.
     * 3.  Otherwise, the server constraint is presented by JDBC.
     */
    int getArgRowsToReturn();

    /** Get method CmsDITRealmSearch.ResOverflow:
     *  
     * Boolean to indicate the row set was truncated by the application server.
     * This can occur in the following two cases:
     * 1.  If maximum rows was explicitly limited by this search metadata, then
     * truncation should be expected.  The user may wish to increase this value
     * iteratively until "overflow" stops occurring.
     * 2. Server side security limit was exceeded.  Advising the user to add additional
     * select criteria may resolve this case.
     * 3.  Both cases may be possible at the same time.
     *  */
    boolean getResOverflow();
    /**
     * True when the entries list was cut short for either cause described above.
     */
    void setResOverflow(boolean ResOverflow_);

    /** Get method CmsDITRealmSearch.ResEntries:
     *  List of CmsDITRealmResult */
    ListProperty getResEntries();
    /**
     * Replaces the whole list; each element is a CmsDITRealmResult, as the getter describes.
     */
    void setResEntries(ListProperty ResEntries_);

}
