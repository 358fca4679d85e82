/*
 * Declares the accessor contract of the library-list message: a getter and a setter for each of
 * its seven results. Lists are exchanged as ListProperty objects, and the other results as
 * CiString or int values.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetLibraryListIF {

	ListProperty getResRemoteLibraries();

	void setResRemoteLibraries(ListProperty ResRemoteLibraries_);

	ListProperty getResLocalLibraries();

	void setResLocalLibraries(ListProperty ResLocalLibraries_);

	ListProperty getResAvailableLibraries();

	void setResAvailableLibraries(ListProperty ResAvailableLibraries_);

	CiString getResPoeLibrary();

	void setResPoeLibrary(CiString ResPoeLibrary_);

	CiString getResWorkflowLibrary();

	void setResWorkflowLibrary(CiString ResWorkflowLibrary_);

	/**
	 * Because the port is a plain int, this accessor cannot express an absent value.
	 */
	int getResWorkflowPort();

	void setResWorkflowPort(final int ResWorkflowPort_);

	CiString getResWorkflowServerName();

	void setResWorkflowServerName(CiString ResWorkflowServerName_);

}
