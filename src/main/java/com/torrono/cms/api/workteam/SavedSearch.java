package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * This is the SavedSearch class.
 * <p/>
 * This class has inherited the following fields from parent class <code>Folder</code> (refer
 * to <code>Folder</code> class in the BPI Specs).
 * <p/>
 * <b>Property Name:</b>
 * <table border=1 id="table1">
 * <tr>
 *   <td><b>Property Name</b></td>
 *   <td><b>Property Type</b></td>
 *   <td><b>Data Type</b></td>
 *   <td><b>Constant</b></td>
 * </tr>
 * <tr>
 *   <td>DESCRIPTION</td>
 *   <td>system</td>
 *   <td>String</td>
 *   <td><code>Item.PROPERTY_DESCRIPTION</code></td>
 * </tr>
 * <tr>
 *   <td>NAME</td>
 *   <td>system</td>
 *   <td>String</td>
 *   <td><code>Item.PROPERTY_NAME</code></td>
 * </tr>
 * <tr>
 *   <td>QUERY_SPECIFICATION</td>
 *   <td>system</td>
 *   <td>String</td>
 *   <td><code>SavedSearch.PROPERTY_QUERY_SPECIFICATION</code></td>
 * </tr>
 * <tr>
 *   <td>QUERY_DISPLAY_PARAMETERS</td>
 *   <td>system</td>
 *   <td>String</td>
 *   <td><code>SavedSearch.PROPERTY_QUERY_DISPLAY_PARAMETERS</code></td>
 * </tr>
 * <tr>
 *   <td>SECURITY_POLICY</td>
 *   <td>system</td>
 *   <td>SecurityPolicy</td>
 *   <td><code>SavedSearch.SECURITY_POLICY</code></td>
 * </tr>
 * </table>
 */

public interface SavedSearch extends CommonSearch, Container
{

    /**
     *
     * @param search    Search object with search criteria parameters. Note that
     *                  when setting the search, a COPY of the search object is taken
     */
    public void saveSearch(CommonSearch search);


	/**
	 * Returns a simple search string of this report.
	 *
	 *
	 * @return The search expression.
	 */
	String getOrigin() throws WorkteamException;

	/**
	 * Sets query display parameter for this report.
	 *
	 * @param displayParameters Query display parameter
	 */
	void setDisplayParameters(String displayParameters)
		throws WorkteamException;

	/**
	 * Gets query display parameter for this report.
	 *
	 *
	 * @return Query display parameter
	 */
	String getDisplayParameters() throws WorkteamException;

	/**
	 * Sets the origin, or the complete text search string, for the report
     *
	 * @param origin The complete text search string
	 */
	void setOrigin(String origin) throws WorkteamException;


}
