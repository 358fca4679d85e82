package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * Represents a Container to which ACLs can be attached
 * 
 */
public interface SecurableContainer extends Container
{
	/**
	 * Determines whether the given child tree node (object) will inherit security
	 * through to its descendents. This property can also be set for table
	 * property tree children.
	 * 
	 * @param sidChild
	 *          The SID of the node that will be updated.
	 * @param iValue
	 *          0 means inheritance is disabled. 1 means inheritance is enabled.
	 * 
	 * @throws GeneralException
	 */
	public void setChildInheritSecurity(Long sidChild, Integer iValue) throws GeneralException;

}
