package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;

/**
 * Objects implementing this interface know how
 * to create themselves on the server, AND to add themselves
 * to their parent.
 */
interface ContainableIF
	{
	/**
	 * The child creates itself on the server and links itself under the parent described by ccp_,
	 * as one step.
	 */
	public void createAndLink(CMSClientInterface cmsifc_, CreateChildParam ccp_)
			throws GeneralException;
	}
