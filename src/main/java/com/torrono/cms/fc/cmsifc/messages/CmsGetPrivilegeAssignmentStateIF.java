package com.torrono.cms.fc.cmsifc.messages;

/**
 * The interface of the <tt>CmsGetPrivilegeAssignmentState</tt> call.
 * <p>
 */
public interface CmsGetPrivilegeAssignmentStateIF {

	// member methods provide access to local data members

	/**
	 * Return the provided <tt>TrusteeSid</tt> argument. Sidentifier for the
	 * trustee
	 * 
	 * @return the ArgTrusteeSid
	 */
	int getArgTrusteeSID();

	/**
	 * Return the provided <tt>PrivilegeSid</tt> argument. Sidentifier for the
	 * privilege
	 * 
	 * @return the ArgPrivilegeSid
	 */
	long getArgPrivilegeSID();

	/**
	 * Return the <tt>DirectGrant</tt> result argument.
	 * PrivilegeAssignmentStatus
	 * 
	 * @return the ResDirectGrant
	 */
	int getResDirectGrant();

	/**
	 * Set the <tt>DirectGrant</tt> result argument.
	 * PrivilegeAssignmentStatus
	 * 
	 * @param ResDirectGrant_
	 *            the ResDirectGrant to set
	 */
	void setResDirectGrant(final int ResDirectGrant_);

	/**
	 * Return the <tt>InheritedGrant</tt> result argument.
	 * PrivilegeAssignmentStatus
	 * 
	 * @return the ResInheritedGrant
	 */
	int getResInheritedGrant();

	/**
	 * Set the <tt>InheritedGrant</tt> result argument.
	 * PrivilegeAssignmentStatus
	 * 
	 * @param ResInheritedGrant_
	 *            the ResInheritedGrant to set
	 */
	void setResInheritedGrant(final int ResInheritedGrant_);

}
