package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * The interface of the <tt>CmsGetPrivileges</tt> call.
 * <p>
 */
public interface CmsGetPrivilegesIF {

	// member methods provide access to local data members

	/**
	 * Return the <tt>Privileges</tt> result argument. List of privileges.
	 * 
	 * @return the ResPrivileges
	 */
	ListProperty getResPrivileges();

	/**
	 * Set the <tt>Privileges</tt> result argument. List of privileges.
	 * 
	 * @param ResPrivileges_
	 *            the ResPrivileges to set
	 */
	void setResPrivileges(final ListProperty ResPrivileges_);

}
