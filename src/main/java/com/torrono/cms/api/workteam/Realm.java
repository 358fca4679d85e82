package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * This is the Realm class.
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
 *   <td>TRUSTEE_NAME</td>
 *   <td>system</td>
 *   <td>String</td>
 *   <td><code>Trustee.PROPERTY_TRUSTEE_NAME</code></td>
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
 *   <td>TRUSTEE_FULL_NAME</td>
 *   <td>system</td>
 *   <td>String</td>
 *   <td><code>Trustee.PROPERTY_TRUSTEE_FULL_NAME</code></td>
 * </tr>
 * <tr>
 *   <td>SECURITY_POLICY</td>
 *   <td>system</td>
 *   <td>SecurityPolicy</td>
 *   <td><code>Item.SECURITY_POLICY</code></td>
 * </tr>
 * <tr>
 *   <td>IS_MASTER</td>
 *   <td>system</td>
 *   <td>Boolean</td>
 *   <td><code>Realm.PROPERTY_IS_MASTER</code></td>
 * </tr>
 * </table>
 */
public interface Realm extends TrusteeContainer {
	/**
	 * Sets this Realm's is master property
	 *
	 * @param isMaster              Boolean flag, indicating whether this Realm is master realm.
	 * @throws WorkteamException If new value is null
	 */
	public void setIsMaster(Boolean isMaster) throws WorkteamException;


	/**
	 * Returns whether this Realm is a master realm
	 *
	 *
	 * @return if true,            this is a master realm.
	 * @throws WorkteamException If system encounters problems
	 */
	public Boolean getIsMaster() throws WorkteamException;

	
	/**
	 * Sets the Realm's master Library Name.
	 *
	 * @param  masterLibraryName   the Library object we wish to refer to.
	 * @throws WorkteamException If the new name is longer than 32 characters an exception is thrown.
	 */
	public void setMasterLibraryName(String masterLibraryName) throws WorkteamException;


	/**
	 * Returns the Realm's master library name       .
	 *
	 *
	 * @return the realm's master library
	 * @throws WorkteamException If system encounters problems
	 */
	public String getMasterLibraryName() throws WorkteamException;





}
