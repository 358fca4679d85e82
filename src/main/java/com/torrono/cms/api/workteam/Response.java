package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * This is the Response class.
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
 *   <td>TEXT</td>
 *   <td>system</td>
 *   <td>String</td>
 *   <td><code>Response.PROPERTY_TEXT</code></td>
 * </tr>
 * <tr>
 *   <td>RESPONDENT</td>
 *   <td>system</td>
 *   <td>Workspace[]</td>
 *   <td><code>Response.PROPERTY_RESPONDENT</code></td>
 * </tr>
 * </table>
 */

public interface Response extends Item {
	/**
	 * Sets the  Response's respondent User.
	 *
	 * @param respondent Respondent User who gave the response.
	 * @throws WorkteamException If system encounters problems or
	 * new value is invalid  or property is read
	 * only.
	 */
	public void setUser(User respondent) throws WorkteamException;

	/**
	 * Returns the Response's respondent User.
	 *
	 *
	 * @return The responder.
	 * @throws WorkteamException If system encounters problems
	 */
	public User getUser() throws WorkteamException;

}
