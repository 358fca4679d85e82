package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.Privilege;

/**
 * The interface of the <tt>CmsGetPrivilege</tt> call.
 * <p>
 */
public interface CmsGetPrivilegeIF {
   
	// member methods provide access to local data members
   
	/**
	 * Return the provided <tt>PrivilegeSid</tt> argument. Unique identifier of the privilege to be retrieved.
	 * @return the ArgPrivilegeSid
	 */
	long getArgPrivilegeSid();
   
	/**
	 * Return the provided <tt>TargetObjectSid</tt> argument. Unique identifier of the object to which the privilege is being applied.
	 * @return the ArgTargetObjectSid
	 */
	long getArgTargetObjectSid();
   
	/**
	 * Return the <tt>Privilege</tt> result argument. Details of the privilege.
	 * @return the ResPrivilege
	 */
	Privilege getResPrivilege();
   
	/**
	 * Set the <tt>Privilege</tt> result argument. Details of the privilege.
	 * @param	ResPrivilege_ the ResPrivilege to set
	 */
	void setResPrivilege(final Privilege ResPrivilege_);
   
}
