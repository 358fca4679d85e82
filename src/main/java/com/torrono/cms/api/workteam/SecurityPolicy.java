package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * This is the SecurityPolicy class.
 * <p/>
 * <b>Property Name:</b>
 * <table border=1 id="table1">
 * <tr>
 * <td><b>Property Name</b></td>
 * <td><b>Property Type</b></td>
 * <td><b>Data Type</b></td>
 * <td><b>Constant</b></td>
 * </tr>
 * <tr>
 * <td>DESCRIPTION</td>
 * <td>system</td>
 * <td>String</td>
 * <td><code>SecurityPolicy.PROPERTY_DESCRIPTION</code></td>
 * </tr>
 * <tr>
 * <td>DEFAULT_LEVEL</td>
 * <td>system</td>
 * <td>Integer</td>
 * <td><code>SecurityPolicy.PROPERTY_DEFAULT_LEVEL</code></td>
 * </tr>
 * <tr>
 * <td>NAME</td>
 * <td>system</td>
 * <td>String</td>
 * <td><code>SecurityPolicy.PROPERTY_NAME</code></td>
 * </tr>
 * </table>
 */

public interface SecurityPolicy
{

	/**
	 * Trustee Access class, comprised of access levels expressed through bit flags.
	 */
	public static class Access
	{
		/**
		 * Each level's bit pattern is shifted into the upper 16 bits; for example, 0x4500 << 16 is
		 * 0x45000000. Every pattern's top hex digit is below 8, so every code stays a positive
		 * int.
		 */
		public final static Access VIEW = new Access(0x4500 << 16);

		/**
		 * Contains every VIEW bit: 0x45C0 & 0x4500 = 0x4500, so hasAccessLevel(VIEW) is true here.
		 */
		public final static Access MODIFY_CHILDREN = new Access(0x45C0 << 16);

		/**
		 * Contains MODIFY_CHILDREN: 0x67C0 & 0x45C0 = 0x45C0.
		 */
		public final static Access MODIFY = new Access(0x67C0 << 16);

		/**
		 * A single bit, 0x0800, that VIEW, MODIFY_CHILDREN, MODIFY and DELETE do not contain
		 * (0x77C0 & 0x0800 = 0); it contains none of their bits either.
		 */
		public final static Access FULL_CONTROL = new Access(0x0800 << 16);

		/**
		 * Contains MODIFY: 0x77C0 & 0x67C0 = 0x67C0.
		 */
		public final static Access DELETE = new Access(0x77C0 << 16);

		/**
		 * With code 0, every level, NO_ACCESS included, passes hasAccessLevel(NO_ACCESS), since x
		 * & 0 == 0; NO_ACCESS itself passes for no other level.
		 */
		public final static Access NO_ACCESS = new Access(0);

		/**
		 * Access does not override equals, so an object holding the same code as a constant is not
		 * equal to it; compare levels by this code or by hasAccessLevel.
		 */
		public int getCode()
		{
			return myCode;
		}

		/**
		 * Determines if this access level has the access level defined by the parameter;
		 *
		 * @return boolean            flag to determine if the access level exists in this instance.
		 * @param accessLevel         the access level to be tested
		 */
		public boolean hasAccessLevel(Access accessLevel)
		{
			// True when every bit of accessLevel is also set here, or when this level holds the
			// FULL_CONTROL bit; other extra bits here do not matter. DELETE.hasAccessLevel(VIEW)
			// is true (0x77C0 & 0x4500 = 0x4500), while VIEW.hasAccessLevel(DELETE) is false
			// (0x4500 & 0x77C0 = 0x4500, not 0x77C0).
			int compCode = accessLevel.getCode();
			return ((myCode & compCode) == compCode) || ((myCode & FULL_CONTROL.getCode()) != 0);
		}

		/**
		 * Protected, so besides the constants above, only this package and subclasses can build
		 * other codes.
		 */
		protected Access(int code)
		{
			this.myCode = code;
		}

		private int myCode;
	}

	void refresh() throws WorkteamException;

	void update() throws WorkteamException;

	void verify() throws WorkteamException;


	/**
	 * Gets the type description of this security policy.
	 *
	 *
	 * @return The type description containing the field and item type information supported by this security policy. Only a
	 * reference to the object is passed, not a copy. This should not be used to create new items.
	 */
	TypeDescription getTypeDescription() throws WorkteamException;

	/**
	 * Gets a collection of PropertyDescription objects for this SecurityPolicy
	 *
	 *
	 * @return Collection of PropertyDescriptions
	 */
	Collection getAllPropertyDescriptions() throws WorkteamException;

	/**
	 * <p/>
	 * Determines if the property field defined by "propertyName" is available.
	 *
	 * @param propertyName Name of the property
	 * @return True if the field is accessible. False if it is not accessible and no value will be retrieved.
	 */
	boolean containsProperty(String propertyName);


	/**
	 * Determines if the property field defined by "propertyName" has a value.
	 *
	 * @return True if the field does not have a value, null is returned, if queried.
	 */
	boolean isPropertyValueNull(String propertyName)
		throws WorkteamException;

	void setPropertyValueNull(String propertyName)
		throws WorkteamException;



    Object getPropertyValue(String propertyName)
		throws WorkteamException;

	
	Collection getPropertyValueCollection(
		String propertyName)
		throws WorkteamException;

	/**
	 * Set the value of a field in the work team's SecurityPolicy instance.
	 *
	 * @param propertyName  Name of the property
	 * @param value         Object instance with the value for the field.
	 */
	void setPropertyValue(String propertyName, Object value)
		throws WorkteamException;

	/**
	 * Set the name for the security policy
	 *
	 * @param name Name of the security policy.
	 */
	void setName(String name) throws WorkteamException;

	/**
	 * Get the name for the security policy
	 *
	 *
	 * @return Name of the security policy.
	 */
	String getName() throws WorkteamException;

	/**
	 * Sets the description of a SecurityPolicy
	 *
	 * @param description Description of security policy
	 */
	void setDescription(String description)
		throws WorkteamException;

	/**
	 * This method creates an Access instance from a collection.
	 */
	Access createAccess(Collection props);

	/**
	 * Get the description of a SecurityPolicy instance
	 *
	 *
	 * @return Description of security policy
	 */
	String getDescription() throws WorkteamException;

	/**
	 * This method will add an <code>Access</code> instance and its individual <code>Trustee</code> subject to that
	 * <code>Access</code>
	 *
	 * @param trustee   the trustee which will have access to the          <code>SecurityPolicy</code> instance.
	 * @param  access the access level for this trustee. (See SecurityPolicy.Access)
	 */
	void addTrusteeAccess(Trustee trustee, Access access)
		throws WorkteamException;

	/**
	 * This method will add a <code>denied Access</code> instance and its individual <code>Trustee</code>
	 *
	 * @param trustee   the trustee which is not allowed access to the      <code>SecurityPolicy</code> instance.
	 * @param  access the access level for this trustee. (See SecurityPolicy.Access)
	 */
	void addTrusteeDenial(Trustee trustee, Access access)
		throws WorkteamException;

	/**
	 * This method will remove the  Trustee from this SecurityPolicy
	 *
	 * @param trustee   the trustee to be removed from this SecurityPolicy
	 */
	void removeTrusteeAccess(Trustee trustee)
		throws WorkteamException;

	/**
	 * This method removes any denial access this user may have to this SecurityPolicy
	 *
	 * @param trustee the trustee to be removed from this denied access
	 */
	void removeTrusteeDenial(Trustee trustee)
		throws WorkteamException;

	/**
	 * This method will change the Access for the Trustee  and needs an Access instance.
	 *
	 * @param trustee  the trustee whose access to this SecurityPolicy is to be changed.
	 * @param  access the new access level for this trustee. (See SecurityPolicy.Access)
	 */
	void changeTrusteeAccess(Trustee trustee, Access access)
		throws WorkteamException;

	/**
	 * This method will change the denied Access for the Trustee  and needs an Access instance.
	 *
	 * @param trustee  the Trustee whose access to this SecurityPolicy is to be changed.
	 * @param  access the new denied access level for this trustee. (See SecurityPolicy.Access)
	 */
	void changeTrusteeDenial(Trustee trustee, Access access)
		throws WorkteamException;

	/**
	 * This method returns a SecurityPolicyTrustees wrapper instance to store Trustee information for this SecurityPolicy
	 *
	 *
	 * @return the trustees which are attached to this SecurityPolicy
	 */
	SecurityPolicyTrustees getAttachedTrustees()
		throws WorkteamException;

	/**
	 * This method will return all the authorized Trustees for this SecurityPolicy as a Collection of Trustee instances
	 *
	 * @param access the access level to be checked ( See Access)
	 * @return Collection of trustees which are allowed access to this SecurityPolicy.
	 */
	Collection getAllTrusteeAccess(Access access)
		throws WorkteamException;

	/**
	 * This method will return all the denied Trustees for this SecurityPolicy as a Collection of Trustee instances
	 *
	 * @param access the access level to be checked ( See Access)
	 * @return Collection of trustees which are denied access to this SecurityPolicy.
	 */
	Collection getAllTrusteeDenial(Access access)
		throws WorkteamException;

	/**
	 * This method will verify whether a Trustee is within the trustees group or not for this access level.
	 *
	 * @param access                          the access level to check
	 * @param trustee                         the trustee to check for in this SecurityPolicy
	 */
	boolean resolveTrusteeAccess(Access access, Trustee trustee)
		throws WorkteamException;

	/**
	 * Returns the unique log id of this SecurityPolicy
	 *
	 * @throws WorkteamException throws exception if SecurityPolicy ceases to
	 * exist if not able to generate id.
	 */
	String getId() throws WorkteamException;

	/**
	 * This method will change the Access for this SecurityPolicy.
	 *
	 * @param  access the new access level for this SecurityPolicy. (See Access)
	 */
	void setDefaultLevel(Access access)
		throws WorkteamException;

	/**
	 * Returns the library of this Security Policy.
	 *
	 *
	 * @return the library under which this item resides.
	 */
	Library getLibrary();



	/**
	 * Accesses the workspace under which this Security Policy resides. This
	 * can be obtained on the Library object by viewing the
	 * <code>Library.RETURNED_ITEM_WORKSPACE</code> returned item.
	 *
	 *
	 * @return Access to the workspace under which this item resides.
	 */
	Workspace getWorkspace() throws WorkteamException;


	/**
	 * This method will return the default access level <code>Access</code> for the SecurityPolicy.
	 *
	 * @return the <code>Access</code> for the default access level.
	 */
	Access getDefaultLevel()
		throws WorkteamException;

}
